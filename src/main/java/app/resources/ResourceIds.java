/*
 * Holds a flat table of named int identifiers that other code reads by name and passes wherever a
 * numeric identifier is expected. Every member is a public static final int set to a literal, so
 * each is a compile-time constant that the compiler copies into the classes that use it; editing a
 * value here does nothing for those classes until they are recompiled too. The values rise
 * strictly from each line to the next, so no two names share a number, but the sequence has holes.
 * There is no shared mutable state, no methods and no required call order.
 */
package app.resources;

/**
 * The class is final, so no subclass can add or shadow identifiers; every member is static, so
 * callers read them as ResourceIds.name and never need an instance.
 */
public final class ResourceIds {
    /**
     * The smallest value in the table, 2131230726; every later line holds a larger number, up to
     * 2131231121 on the last line.
     */
    public static final int aboutContainer = 2131230726;
    public static final int accessibility_action_clickable_span = 2131230727;
    /**
     * The numbered custom-action names sort as text, not as numbers, so the values follow that
     * text order: _0 is 2131230728, _1 is 2131230729, then _10 through _19 take 2131230730 to
     * 2131230739 before _2 appears.
     */
    public static final int accessibility_custom_action_0 = 2131230728;
    public static final int accessibility_custom_action_1 = 2131230729;
    public static final int accessibility_custom_action_10 = 2131230730;
    public static final int accessibility_custom_action_11 = 2131230731;
    public static final int accessibility_custom_action_12 = 2131230732;
    public static final int accessibility_custom_action_13 = 2131230733;
    public static final int accessibility_custom_action_14 = 2131230734;
    public static final int accessibility_custom_action_15 = 2131230735;
    public static final int accessibility_custom_action_16 = 2131230736;
    public static final int accessibility_custom_action_17 = 2131230737;
    public static final int accessibility_custom_action_18 = 2131230738;
    public static final int accessibility_custom_action_19 = 2131230739;
    /**
     * Here _2 is 2131230740, not _0 plus 2 (2131230730, which belongs to _10), so code must not
     * compute one of these identifiers from its suffix. It should reference each constant by name,
     * or build a lookup array from the named constants in the order it needs.
     */
    public static final int accessibility_custom_action_2 = 2131230740;
    public static final int accessibility_custom_action_20 = 2131230741;
    public static final int accessibility_custom_action_21 = 2131230742;
    public static final int accessibility_custom_action_22 = 2131230743;
    public static final int accessibility_custom_action_23 = 2131230744;
    public static final int accessibility_custom_action_24 = 2131230745;
    public static final int accessibility_custom_action_25 = 2131230746;
    public static final int accessibility_custom_action_26 = 2131230747;
    public static final int accessibility_custom_action_27 = 2131230748;
    public static final int accessibility_custom_action_28 = 2131230749;
    public static final int accessibility_custom_action_29 = 2131230750;
    public static final int accessibility_custom_action_3 = 2131230751;
    public static final int accessibility_custom_action_30 = 2131230752;
    public static final int accessibility_custom_action_31 = 2131230753;
    public static final int accessibility_custom_action_4 = 2131230754;
    public static final int accessibility_custom_action_5 = 2131230755;
    public static final int accessibility_custom_action_6 = 2131230756;
    public static final int accessibility_custom_action_7 = 2131230757;
    public static final int accessibility_custom_action_8 = 2131230758;
    /**
     * The last custom action, _31 down to _9 in text order, ends at 2131230759. Of the 32 numbered
     * actions, _0 through _31, all lie in the run 2131230728 to 2131230759 with no hole.
     */
    public static final int accessibility_custom_action_9 = 2131230759;
    /**
     * The value 2131230760 is skipped, so action_bar is 2131230761. A value's distance from
     * aboutContainer is therefore not its position in this list: 2131230761 minus 2131230726 is
     * 35, yet only 33 constants sit between the two.
     */
    public static final int action_bar = 2131230761;
    public static final int action_bar_activity_content = 2131230762;
    public static final int action_bar_container = 2131230763;
    public static final int action_bar_root = 2131230764;
    public static final int action_bar_spinner = 2131230765;
    public static final int action_bar_subtitle = 2131230766;
    public static final int action_bar_title = 2131230767;
    public static final int action_container = 2131230768;
    public static final int action_context_bar = 2131230769;
    public static final int action_divider = 2131230770;
    public static final int action_image = 2131230771;
    public static final int action_menu_divider = 2131230772;
    public static final int action_menu_presenter = 2131230773;
    public static final int action_mode_bar = 2131230774;
    public static final int action_mode_bar_stub = 2131230775;
    public static final int action_mode_close_button = 2131230776;
    public static final int action_settings = 2131230777;
    public static final int action_text = 2131230778;
    public static final int actions = 2131230779;
    public static final int activity_chooser_view_content = 2131230780;
    /**
     * adContainer comes before add because an uppercase C sorts ahead of a lowercase d in
     * character-code order. The same ordering places mainLayout ahead of main_layout further down.
     */
    public static final int adContainer = 2131230781;
    public static final int add = 2131230782;
    public static final int alertTitle = 2131230783;
    /**
     * Two more values are skipped here (2131230784 and 2131230785), so async is 2131230786 while
     * alertTitle above it is 2131230783.
     */
    public static final int async = 2131230786;
    public static final int avatarImg = 2131230787;
    public static final int banner_ad_container = 2131230788;
    public static final int blocking = 2131230790;
    public static final int bt_cancelnotify_notify = 2131230792;
    public static final int bt_continue_alerdialoog = 2131230793;
    public static final int bt_find_findfragment = 2131230794;
    public static final int bt_seemap_findfragmentB = 2131230795;
    public static final int bt_seestation_findfragmentB = 2131230796;
    public static final int buttonPanel = 2131230797;
    /**
     * The eight card_dong constants run from _0 to _7 on the consecutive values 2131230799 to
     * 2131230806. With single-digit suffixes, text order and numeric order agree, so card_dong_0
     * plus n equals card_dong_n only for n from 0 to 7; there is no card_dong_8.
     */
    public static final int card_dong_0 = 2131230799;
    public static final int card_dong_1 = 2131230800;
    public static final int card_dong_2 = 2131230801;
    public static final int card_dong_3 = 2131230802;
    public static final int card_dong_4 = 2131230803;
    public static final int card_dong_5 = 2131230804;
    public static final int card_dong_6 = 2131230805;
    public static final int card_dong_7 = 2131230806;
    /**
     * Three values, 2131230807 to 2131230809, are unused between card_dong_7 and checkbox, another
     * point where counting by subtraction gives the wrong answer.
     */
    public static final int checkbox = 2131230810;
    public static final int checked = 2131230811;
    public static final int chronometer = 2131230812;
    public static final int closeAdContainer = 2131230815;
    public static final int closeAdIv = 2131230816;
    public static final int content = 2131230818;
    public static final int contentPanel = 2131230819;
    public static final int contentTv = 2131230820;
    public static final int custom = 2131230821;
    public static final int customPanel = 2131230822;
    public static final int decor_content_parent = 2131230823;
    public static final int default_activity_button = 2131230824;
    public static final int desIv = 2131230825;
    public static final int dialog_button = 2131230826;
    public static final int download_confirm_close = 2131230828;
    public static final int download_confirm_confirm = 2131230829;
    public static final int download_confirm_content = 2131230830;
    public static final int download_confirm_holder = 2131230831;
    public static final int download_confirm_progress_bar = 2131230832;
    public static final int download_confirm_reload_button = 2131230833;
    public static final int download_confirm_root = 2131230834;
    public static final int edit_query = 2131230835;
    public static final int et_end_findfragment = 2131230838;
    public static final int et_name_login = 2131230839;
    public static final int et_name_register = 2131230840;
    public static final int et_password_login = 2131230841;
    public static final int et_password_register = 2131230842;
    public static final int et_passwordagain_register = 2131230843;
    public static final int et_start_findfragment = 2131230844;
    public static final int et_yanzhengma_zhuce = 2131230845;
    public static final int expand_activities_button = 2131230846;
    public static final int expanded_menu = 2131230847;
    public static final int find_fragment = 2131230851;
    public static final int forever = 2131230852;
    public static final int group_divider = 2131230853;
    public static final int home = 2131230854;
    public static final int ic_back = 2131230856;
    public static final int icon = 2131230857;
    public static final int icon_group = 2131230858;
    public static final int image = 2131230860;
    public static final int image_icon = 2131230861;
    public static final int info = 2131230862;
    public static final int invisible = 2131230863;
    public static final int italic = 2131230864;
    public static final int item_search_tv_title = 2131230865;
    public static final int iv_back_about = 2131230866;
    public static final int iv_back_morenews = 2131230867;
    public static final int iv_back_news = 2131230868;
    public static final int iv_back_result = 2131230869;
    public static final int iv_back_selection = 2131230870;
    public static final int iv_back_show = 2131230871;
    public static final int iv_back_station = 2131230872;
    public static final int iv_delete_postcontent = 2131230873;
    public static final int iv_dong_resultline = 2131230874;
    public static final int iv_huoche_notifycontent = 2131230875;
    public static final int iv_item_avatar = 2131230876;
    public static final int iv_item_avatar_show = 2131230877;
    public static final int iv_line_notifycontent = 2131230878;
    public static final int iv_map_map = 2131230879;
    public static final int iv_menu_main = 2131230880;
    public static final int iv_notify_menu = 2131230881;
    public static final int iv_photo_menu = 2131230882;
    public static final int iv_photo_newscontent = 2131230883;
    public static final int iv_photo_zhuce = 2131230884;
    public static final int iv_refresh_morenews = 2131230885;
    public static final int iv_refresh_show = 2131230886;
    public static final int iv_zhuanhuan_findfragment = 2131230887;
    /**
     * line1, line2 and line3 are consecutive, and lineContainer follows them because the digit
     * characters sort before uppercase letters.
     */
    public static final int line1 = 2131230889;
    public static final int line2 = 2131230890;
    public static final int line3 = 2131230891;
    public static final int lineContainer = 2131230892;
    /**
     * lineView, lineView1 and lineView2 are three distinct identifiers (2131230893, 2131230894,
     * 2131230895). Dropping or adding the digit in a reference silently picks a different value
     * instead of failing to compile.
     */
    public static final int lineView = 2131230893;
    public static final int lineView1 = 2131230894;
    public static final int lineView2 = 2131230895;
    public static final int listMode = 2131230896;
    public static final int list_item = 2131230897;
    public static final int listview_stationselect1 = 2131230898;
    public static final int listview_stationselect2 = 2131230899;
    public static final int ll_addimage_itempost = 2131230900;
    public static final int ll_bottom_moretitle = 2131230901;
    public static final int ll_bottom_show = 2131230902;
    public static final int ll_result = 2131230903;
    public static final int ll_selection = 2131230904;
    public static final int llv_ll_login = 2131230905;
    public static final int loginBtn = 2131230906;
    public static final int look_fuwu = 2131230907;
    public static final int look_yinsi = 2131230908;
    public static final int lv_gonggao_news = 2131230909;
    public static final int lv_newlist_morenews = 2131230910;
    public static final int lv_show_listviews = 2131230911;
    public static final int lv_showresultline_showresultline = 2131230912;
    public static final int lv_stations_notify = 2131230913;
    public static final int lv_toplist_morenews = 2131230914;
    public static final int lv_tuijian_news = 2131230915;
    public static final int lv_zhishi_news = 2131230916;
    /**
     * mainLayout (2131230917) and main_layout (2131230918) differ only by case and an underscore,
     * yet they are separate values. A reference that uses the wrong spelling still compiles and
     * resolves to the other number.
     */
    public static final int mainLayout = 2131230917;
    public static final int main_layout = 2131230918;
    public static final int main_lv_search_results = 2131230919;
    public static final int main_search_layout = 2131230920;
    public static final int message = 2131230922;
    /**
     * mhp_1 is 2131230923 and follows message at 2131230922. The next value, 2131230924, is unused
     * before more_gonggao_news.
     */
    public static final int mhp_1 = 2131230923;
    public static final int more_gonggao_news = 2131230925;
    public static final int more_tuijian_news = 2131230926;
    public static final int more_zhishi_news = 2131230927;
    public static final int multiply = 2131230928;
    public static final int none = 2131230930;
    public static final int normal = 2131230931;
    public static final int notView = 2131230932;
    public static final int notification_background = 2131230933;
    public static final int notification_main_column = 2131230934;
    public static final int notification_main_column_container = 2131230935;
    public static final int off = 2131230936;
    public static final int okView = 2131230937;
    public static final int on = 2131230938;
    public static final int parentPanel = 2131230939;
    public static final int pop_listview = 2131230940;
    public static final int progress = 2131230941;
    public static final int progress_circular = 2131230942;
    public static final int progress_horizontal = 2131230943;
    public static final int pwdLayout = 2131230944;
    public static final int radio = 2131230945;
    /**
     * The three rb*_bottom constants are consecutive, 2131230946 to 2131230948, and rg_bottom
     * (2131230952) is listed later only because of name order. Its value has no arithmetic link to
     * the three above.
     */
    public static final int rb1_bottom = 2131230946;
    public static final int rb2_bottom = 2131230947;
    public static final int rb3_bottom = 2131230948;
    public static final int rb_huancheng_result = 2131230949;
    public static final int rb_xianlu_result = 2131230950;
    public static final int relativeLayout1 = 2131230951;
    public static final int rg_bottom = 2131230952;
    public static final int rg_gerder_register = 2131230953;
    public static final int rg_showresultline = 2131230954;
    public static final int right_icon = 2131230956;
    public static final int right_side = 2131230957;
    public static final int rl_morenews = 2131230958;
    public static final int rl_news = 2131230959;
    public static final int rl_station = 2131230960;
    public static final int screen = 2131230961;
    public static final int scrollIndicatorDown = 2131230962;
    public static final int scrollIndicatorUp = 2131230963;
    public static final int scrollView = 2131230964;
    public static final int search_badge = 2131230965;
    public static final int search_bar = 2131230966;
    public static final int search_btn_back = 2131230967;
    public static final int search_button = 2131230968;
    public static final int search_close_btn = 2131230969;
    public static final int search_edit_frame = 2131230970;
    public static final int search_et_input = 2131230971;
    public static final int search_go_btn = 2131230972;
    public static final int search_iv_delete = 2131230973;
    public static final int search_lv_tips = 2131230974;
    public static final int search_mag_icon = 2131230975;
    public static final int search_plate = 2131230976;
    public static final int search_src_text = 2131230977;
    public static final int search_voice_btn = 2131230978;
    public static final int select_dialog_listview = 2131230979;
    public static final int settings = 2131230980;
    public static final int shortcut = 2131230981;
    /**
     * Values 2131230982 to 2131230984 are unused, so show_line_container1 is 2131230985 while
     * shortcut above it is 2131230981. The four containers themselves are consecutive from
     * 2131230985 to 2131230988.
     */
    public static final int show_line_container1 = 2131230985;
    public static final int show_line_container2 = 2131230986;
    public static final int show_line_container3 = 2131230987;
    public static final int show_line_container4 = 2131230988;
    public static final int skip_view = 2131230989;
    /**
     * small_card_1 through small_card_8 occupy 2131230990 to 2131230997. Because these names start
     * at 1, small_card_1 plus (n minus 1) gives small_card_n for n from 1 to 8.
     */
    public static final int small_card_1 = 2131230990;
    public static final int small_card_2 = 2131230991;
    public static final int small_card_3 = 2131230992;
    public static final int small_card_4 = 2131230993;
    public static final int small_card_5 = 2131230994;
    public static final int small_card_6 = 2131230995;
    public static final int small_card_7 = 2131230996;
    public static final int small_card_8 = 2131230997;
    public static final int sp_choosecity_findfragment = 2131230998;
    public static final int spacer = 2131230999;
    public static final int splash_container = 2131231000;
    public static final int split_action_bar = 2131231001;
    public static final int src_atop = 2131231002;
    public static final int src_in = 2131231003;
    public static final int src_over = 2131231004;
    /**
     * station_name_card_1 to _8 take 2131231006 to 2131231013. A hole at 2131231005 separates them
     * from src_over.
     */
    public static final int station_name_card_1 = 2131231006;
    public static final int station_name_card_2 = 2131231007;
    public static final int station_name_card_3 = 2131231008;
    public static final int station_name_card_4 = 2131231009;
    public static final int station_name_card_5 = 2131231010;
    public static final int station_name_card_6 = 2131231011;
    public static final int station_name_card_7 = 2131231012;
    public static final int station_name_card_8 = 2131231013;
    /**
     * The station_sign_card run follows station_name_card directly, so station_sign_card_n is
     * station_name_card_n plus 8 for n from 1 to 8. For example, 2131231006 plus 8 gives
     * 2131231014. That relation comes only from the current values and name order, not from any
     * rule here.
     */
    public static final int station_sign_card_1 = 2131231014;
    public static final int station_sign_card_2 = 2131231015;
    public static final int station_sign_card_3 = 2131231016;
    public static final int station_sign_card_4 = 2131231017;
    public static final int station_sign_card_5 = 2131231018;
    public static final int station_sign_card_6 = 2131231019;
    public static final int station_sign_card_7 = 2131231020;
    public static final int station_sign_card_8 = 2131231021;
    /**
     * 2131231022 is unused, so submenuarrow is 2131231023, one past the gap after
     * station_sign_card_8 at 2131231021.
     */
    public static final int submenuarrow = 2131231023;
    public static final int submit_area = 2131231024;
    public static final int tabMode = 2131231025;
    /**
     * The tag_* constants are ordinary int values like the rest. Nothing in this class keeps them
     * from being passed where any other identifier here is expected.
     */
    public static final int tag_accessibility_actions = 2131231026;
    public static final int tag_accessibility_clickable_spans = 2131231027;
    public static final int tag_accessibility_heading = 2131231028;
    public static final int tag_accessibility_pane_title = 2131231029;
    public static final int tag_screen_reader_focusable = 2131231030;
    public static final int tag_transition_group = 2131231031;
    public static final int tag_unhandled_key_event_manager = 2131231032;
    public static final int tag_unhandled_key_listeners = 2131231033;
    /**
     * text and text2 are 2131231034 and 2131231035. There is no text1, so a reference that assumes
     * one does not compile.
     */
    public static final int text = 2131231034;
    public static final int text2 = 2131231035;
    public static final int textSpacerNoButtons = 2131231036;
    public static final int textSpacerNoTitle = 2131231037;
    public static final int time = 2131231038;
    public static final int title = 2131231039;
    public static final int titleDividerNoCustom = 2131231040;
    public static final int title_template = 2131231041;
    /**
     * 2131231042 is unused, so topPanel is 2131231043 while title_template is 2131231041.
     */
    public static final int topPanel = 2131231043;
    public static final int trb_men_register = 2131231044;
    public static final int trb_women_register = 2131231045;
    /**
     * From tv_allresult_resultline at 2131231046 onward, the values stay consecutive through up at
     * 2131231114 with no gaps.
     */
    public static final int tv_allresult_resultline = 2131231046;
    public static final int tv_bus_station = 2131231047;
    public static final int tv_cancle_mapdialog = 2131231048;
    public static final int tv_cancletop_postconstent = 2131231049;
    public static final int tv_end_mapdialog = 2131231050;
    public static final int tv_fangxiang1_station = 2131231051;
    public static final int tv_fangxiang2_station = 2131231052;
    public static final int tv_firsttime1_station = 2131231053;
    public static final int tv_firsttime2_station = 2131231054;
    public static final int tv_food_station = 2131231055;
    public static final int tv_gonggao_news = 2131231056;
    public static final int tv_hotel_station = 2131231057;
    public static final int tv_item_content = 2131231058;
    public static final int tv_item_content_show = 2131231059;
    public static final int tv_item_delete = 2131231060;
    public static final int tv_item_posttime = 2131231061;
    public static final int tv_item_posttime_show = 2131231062;
    public static final int tv_item_title_show = 2131231063;
    public static final int tv_item_username = 2131231064;
    public static final int tv_item_username_show = 2131231065;
    public static final int tv_jingdian_station = 2131231066;
    public static final int tv_kaaddress_station = 2131231067;
    public static final int tv_lasttime1_station = 2131231068;
    public static final int tv_lasttime2_station = 2131231069;
    public static final int tv_loaction_notify = 2131231070;
    public static final int tv_login_menu = 2131231071;
    public static final int tv_newsbody_news = 2131231072;
    public static final int tv_newstitle_news = 2131231073;
    public static final int tv_nextpage_moretitle = 2131231074;
    public static final int tv_nextpage_show = 2131231075;
    public static final int tv_nitfy_menu = 2131231076;
    public static final int tv_notify_resultline = 2131231077;
    public static final int tv_page_moretitle = 2131231078;
    public static final int tv_page_show = 2131231079;
    public static final int tv_post_morenewstitle = 2131231080;
    public static final int tv_postername_postcontent = 2131231081;
    public static final int tv_propage_moretitle = 2131231082;
    public static final int tv_propage_show = 2131231083;
    public static final int tv_replay_show = 2131231084;
    public static final int tv_replaycount_postcontent = 2131231085;
    /**
     * tv_result_line (2131231086) is a separate identifier from the numbered run. tv_result_line_1
     * to _8 follow it at 2131231087 to 2131231094, so tv_result_line plus n gives tv_result_line_n
     * for n from 1 to 8, by current values only.
     */
    public static final int tv_result_line = 2131231086;
    public static final int tv_result_line_1 = 2131231087;
    public static final int tv_result_line_2 = 2131231088;
    public static final int tv_result_line_3 = 2131231089;
    public static final int tv_result_line_4 = 2131231090;
    public static final int tv_result_line_5 = 2131231091;
    public static final int tv_result_line_6 = 2131231092;
    public static final int tv_result_line_7 = 2131231093;
    public static final int tv_result_line_8 = 2131231094;
    public static final int tv_settop_postconstent = 2131231095;
    public static final int tv_start_mapdialog = 2131231096;
    public static final int tv_station_textviewresult = 2131231097;
    public static final int tv_time_newscontent = 2131231098;
    public static final int tv_time_postcontent = 2131231099;
    public static final int tv_title_menu = 2131231100;
    public static final int tv_title_newscontent = 2131231101;
    /**
     * Names that differ by one letter, such as the postcontent and postconstent endings in this
     * block, are separate constants with separate values. References must use the spelling exactly
     * as declared.
     */
    public static final int tv_title_postcontent = 2131231102;
    public static final int tv_titleall_morenews = 2131231103;
    public static final int tv_titleall_news = 2131231104;
    public static final int tv_titleall_station = 2131231105;
    public static final int tv_top_postconstent = 2131231106;
    public static final int tv_toregister_title = 2131231107;
    public static final int tv_tuijian_news = 2131231108;
    public static final int tv_washroom_station = 2131231109;
    public static final int tv_zhishi_news = 2131231110;
    /**
     * txt_item is 2131231111. After it the run reaches up at 2131231114, and the next hole
     * follows.
     */
    public static final int txt_item = 2131231111;
    public static final int unchecked = 2131231112;
    public static final int uniform = 2131231113;
    public static final int up = 2131231114;
    /**
     * 2131231115 is unused, so version_name is 2131231116.
     */
    public static final int version_name = 2131231116;
    public static final int visible = 2131231117;
    public static final int webView = 2131231118;
    public static final int wishlist = 2131231119;
    /**
     * The largest value is 2131231121, preceded by the unused 2131231120. It lies 16252526 below
     * Integer.MAX_VALUE (2147483647), so every constant here fits in an int and stays positive.
     * Because all are constant expressions and pairwise distinct, any of them may serve as a case
     * label, and several together in one switch cause no duplicate-label error.
     */
    public static final int wrap_content = 2131231121;
}
