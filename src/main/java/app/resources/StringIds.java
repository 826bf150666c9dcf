package app.resources;

import com.ditie.find.subway.wuhan.free.R;

/**
 * String ids, one constant per string the code reads, each naming its R value.
 */
public final class StringIds {
  /**
   * Names follow the string resources exactly; renaming a string means renaming its constant here.
   */
  public static final int splash_consent = R.string.splash_consent;
  public static final int yonghuxieyi = R.string.yonghuxieyi;
}
