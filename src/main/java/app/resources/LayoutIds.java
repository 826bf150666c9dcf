/*
 * Gathers the app's layout resource ids as int constants, each one copying the R.layout value of
 * the same name. Screens such as SplashActivity, AboutActivity, MapActivity and SearchView inflate
 * their layouts through these constants.
 */
package app.resources;

import com.ditie.find.subway.wuhan.free.R;

/**
 * Layout ids, one constant per layout of the packaged resources, each naming its R value.
 */
public final class LayoutIds {
  public static final int activity_about = R.layout.activity_about;
  public static final int activity_map = R.layout.activity_map;
  public static final int activity_show_result_line = R.layout.activity_show_result_line;
  public static final int activity_splash = R.layout.activity_splash;
  public static final int activity_station_edit_selected = R.layout.activity_station_edit_selected;
  public static final int activity_station_info = R.layout.activity_station_info;
  public static final int activity_stationselect = R.layout.activity_stationselect;
  public static final int activity_xieyi = R.layout.activity_xieyi;
  public static final int activity_yinsi = R.layout.activity_yinsi;
  public static final int alerdialog = R.layout.alerdialog;
  public static final int item_bean_list = R.layout.item_bean_list;
  public static final int mapdialog = R.layout.mapdialog;
  /**
   * SearchView inflates this into itself, so it must contain the input, delete mark, tips list and
   * back button ids that SearchView looks up.
   */
  public static final int search_view = R.layout.search_view;
  /**
   * SplashActivity inflates this as the consent dialog's content, so it must hold contentTv,
   * okView and notView.
   */
  public static final int splash_consent = R.layout.splash_consent;
  public static final int textview_selection_line = R.layout.textview_selection_line;
  public static final int textview_seletct = R.layout.textview_seletct;
}
