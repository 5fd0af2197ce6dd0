/*
 * Declares a fixed table of named int constants that other code reads by field name; the class has
 * no behaviour of its own. Every field is a static final int with a literal value, which makes it
 * a compile-time constant. The compiler copies such a number into each class that reads it, so
 * editing a value here does not reach those classes until they are recompiled too. Names are
 * listed in ASCII order, uppercase before lowercase, and the values rise strictly in that same
 * order, which keeps every value unique.
 */
package com.valvozo;

/**
 * Final with a private constructor, so it can be neither subclassed nor instantiated. Readers go
 * straight to the static fields, as in R$string.app_name, without creating any object.
 */
public final class R$string {
    /**
     * The first three names start with uppercase letters, which sort before every lowercase letter
     * in ASCII. They therefore head the list and take the lowest values, starting at 2131755008
     * and rising by one per field to 2131755010 for NoGoods.
     */
    public static final int CodeAdvertisement = 2131755008;
    public static final int Illegal_info = 2131755009;
    public static final int NoGoods = 2131755010;
    /**
     * The abc_ block runs without gaps from 2131755011 to 2131755037, one value per name in sorted
     * order. Code that compares an incoming int against these constants can rely on no two fields
     * in this class sharing a value.
     */
    public static final int abc_action_bar_home_description = 2131755011;
    public static final int abc_action_bar_up_description = 2131755012;
    public static final int abc_action_menu_overflow_description = 2131755013;
    public static final int abc_action_mode_done = 2131755014;
    public static final int abc_activity_chooser_view_see_all = 2131755015;
    public static final int abc_activitychooserview_choose_application = 2131755016;
    public static final int abc_capital_off = 2131755017;
    public static final int abc_capital_on = 2131755018;
    public static final int abc_menu_alt_shortcut_label = 2131755019;
    public static final int abc_menu_ctrl_shortcut_label = 2131755020;
    public static final int abc_menu_delete_shortcut_label = 2131755021;
    public static final int abc_menu_enter_shortcut_label = 2131755022;
    public static final int abc_menu_function_shortcut_label = 2131755023;
    public static final int abc_menu_meta_shortcut_label = 2131755024;
    public static final int abc_menu_shift_shortcut_label = 2131755025;
    public static final int abc_menu_space_shortcut_label = 2131755026;
    public static final int abc_menu_sym_shortcut_label = 2131755027;
    public static final int abc_prepend_shortcut_label = 2131755028;
    public static final int abc_search_hint = 2131755029;
    public static final int abc_searchview_description_clear = 2131755030;
    public static final int abc_searchview_description_query = 2131755031;
    public static final int abc_searchview_description_search = 2131755032;
    public static final int abc_searchview_description_submit = 2131755033;
    public static final int abc_searchview_description_voice = 2131755034;
    public static final int abc_shareactionprovider_share_with = 2131755035;
    public static final int abc_shareactionprovider_share_with_application = 2131755036;
    public static final int abc_toolbar_collapse_description = 2131755037;
    /**
     * after_the_coupon sorts between abc_toolbar_collapse_description and agentweb_camera because
     * 'f' falls between 'b' and 'g' at the second character. Its value, 2131755038, likewise sits
     * between their values, 2131755037 and 2131755039.
     */
    public static final int after_the_coupon = 2131755038;
    /**
     * The agentweb_ block occupies 2131755039 through 2131755057. Because these are compile-time
     * constants, a switch statement may use them as case labels. Any renumbering must therefore be
     * matched by recompiling every class that holds such a switch.
     */
    public static final int agentweb_camera = 2131755039;
    public static final int agentweb_cancel = 2131755040;
    public static final int agentweb_click_open = 2131755041;
    public static final int agentweb_coming_soon_download = 2131755042;
    public static final int agentweb_current_downloaded_length = 2131755043;
    public static final int agentweb_current_downloading_progress = 2131755044;
    public static final int agentweb_default_page_error = 2131755045;
    public static final int agentweb_download = 2131755046;
    public static final int agentweb_download_fail = 2131755047;
    public static final int agentweb_download_task_has_been_exist = 2131755048;
    public static final int agentweb_file_chooser = 2131755049;
    public static final int agentweb_file_download = 2131755050;
    public static final int agentweb_honeycomblow = 2131755051;
    public static final int agentweb_leave = 2131755052;
    public static final int agentweb_leave_app_and_go_other_page = 2131755053;
    public static final int agentweb_loading = 2131755054;
    public static final int agentweb_max_file_length_limit = 2131755055;
    public static final int agentweb_tips = 2131755056;
    public static final int agentweb_trickter = 2131755057;
    /**
     * ali_auth_ sorts before alisdk_ because '_' (95) is lower than 's' (115) in ASCII. That is
     * why 2131755058 to 2131755060 come before the alisdk_message_ block.
     */
    public static final int ali_auth_sms_code_success_hint = 2131755058;
    public static final int ali_auth_sms_veri_title = 2131755059;
    public static final int ali_auth_verification_reGetCode = 2131755060;
    /**
     * The alisdk_message_ entries mostly come in groups of four that share a number, with the
     * suffixes _action, _message, _name and _type in alphabetical order. For 10008 the values
     * therefore run 2131755061, 2131755062, 2131755063 and 2131755064.
     */
    public static final int alisdk_message_10008_action = 2131755061;
    public static final int alisdk_message_10008_message = 2131755062;
    public static final int alisdk_message_10008_name = 2131755063;
    public static final int alisdk_message_10008_type = 2131755064;
    public static final int alisdk_message_10009_action = 2131755065;
    public static final int alisdk_message_10009_message = 2131755066;
    public static final int alisdk_message_10009_name = 2131755067;
    public static final int alisdk_message_10009_type = 2131755068;
    /**
     * The number in this name sorts as text, not as an integer. 14 lands after 10009 because '0'
     * is below '4' at the second character, and before 17 and 801. So 2131755069 sits between the
     * 10009 and 17 groups, and this group has only a _message field.
     */
    public static final int alisdk_message_14_message = 2131755069;
    public static final int alisdk_message_17_action = 2131755070;
    public static final int alisdk_message_17_message = 2131755071;
    public static final int alisdk_message_17_name = 2131755072;
    public static final int alisdk_message_17_type = 2131755073;
    /**
     * The 801 through 808 groups each hold the full four suffixes, so each group starts four
     * higher than the one before. 801 starts at 2131755074 and 808 starts at 2131755102.
     */
    public static final int alisdk_message_801_action = 2131755074;
    public static final int alisdk_message_801_message = 2131755075;
    public static final int alisdk_message_801_name = 2131755076;
    public static final int alisdk_message_801_type = 2131755077;
    public static final int alisdk_message_802_action = 2131755078;
    public static final int alisdk_message_802_message = 2131755079;
    public static final int alisdk_message_802_name = 2131755080;
    public static final int alisdk_message_802_type = 2131755081;
    public static final int alisdk_message_803_action = 2131755082;
    public static final int alisdk_message_803_message = 2131755083;
    public static final int alisdk_message_803_name = 2131755084;
    public static final int alisdk_message_803_type = 2131755085;
    public static final int alisdk_message_804_action = 2131755086;
    public static final int alisdk_message_804_message = 2131755087;
    public static final int alisdk_message_804_name = 2131755088;
    public static final int alisdk_message_804_type = 2131755089;
    public static final int alisdk_message_805_action = 2131755090;
    public static final int alisdk_message_805_message = 2131755091;
    public static final int alisdk_message_805_name = 2131755092;
    public static final int alisdk_message_805_type = 2131755093;
    public static final int alisdk_message_806_action = 2131755094;
    public static final int alisdk_message_806_message = 2131755095;
    public static final int alisdk_message_806_name = 2131755096;
    public static final int alisdk_message_806_type = 2131755097;
    public static final int alisdk_message_807_action = 2131755098;
    public static final int alisdk_message_807_message = 2131755099;
    public static final int alisdk_message_807_name = 2131755100;
    public static final int alisdk_message_807_type = 2131755101;
    public static final int alisdk_message_808_action = 2131755102;
    public static final int alisdk_message_808_message = 2131755103;
    public static final int alisdk_message_808_name = 2131755104;
    public static final int alisdk_message_808_type = 2131755105;
    /**
     * The 809 group carries only a _message field, at 2131755106, just like group 14. Code that
     * expects all four suffixes for every number would find no _action, _name or _type field for
     * these two.
     */
    public static final int alisdk_message_809_message = 2131755106;
    /**
     * aliuser_ precedes aliusersdk_ because the '_' (95) after the shared prefix sorts ahead of
     * 's' (115). The two blocks span 2131755107 to 2131755112 and 2131755113 to 2131755115.
     */
    public static final int aliuser_cancel = 2131755107;
    public static final int aliuser_common_ok = 2131755108;
    public static final int aliuser_network_error = 2131755109;
    public static final int aliuser_param_invalid = 2131755110;
    public static final int aliuser_ssl_error_info = 2131755111;
    public static final int aliuser_ssl_error_title = 2131755112;
    public static final int aliusersdk_api_unauthorized = 2131755113;
    public static final int aliusersdk_network_error = 2131755114;
    public static final int aliusersdk_session_error = 2131755115;
    /**
     * allGoodsRakeBack follows every ali-prefixed name because 'l' comes after 'i' at the third
     * character. Its value, 2131755116, continues the run by one.
     */
    public static final int allGoodsRakeBack = 2131755116;
    public static final int andOrder = 2131755117;
    /**
     * androidx_startup follows andOrder because uppercase 'O' (79) sorts before lowercase 'r'
     * (114). This gives andOrder 2131755117 and androidx_startup 2131755118.
     */
    public static final int androidx_startup = 2131755118;
    public static final int app_name = 2131755119;
    public static final int appbar_scrolling_view_behavior = 2131755120;
    /**
     * The auth_sdk_message_ groups repeat the four-suffix pattern. 10003 takes 2131755121 to
     * 2131755124, and each later numbered group starts four higher, so 10101 starts at 2131755141.
     * The qr_ entries come after all the numbered ones because digits sort before letters.
     */
    public static final int auth_sdk_message_10003_action = 2131755121;
    public static final int auth_sdk_message_10003_message = 2131755122;
    public static final int auth_sdk_message_10003_name = 2131755123;
    public static final int auth_sdk_message_10003_type = 2131755124;
    public static final int auth_sdk_message_10004_action = 2131755125;
    public static final int auth_sdk_message_10004_message = 2131755126;
    public static final int auth_sdk_message_10004_name = 2131755127;
    public static final int auth_sdk_message_10004_type = 2131755128;
    public static final int auth_sdk_message_10005_action = 2131755129;
    public static final int auth_sdk_message_10005_message = 2131755130;
    public static final int auth_sdk_message_10005_name = 2131755131;
    public static final int auth_sdk_message_10005_type = 2131755132;
    public static final int auth_sdk_message_10010_action = 2131755133;
    public static final int auth_sdk_message_10010_message = 2131755134;
    public static final int auth_sdk_message_10010_name = 2131755135;
    public static final int auth_sdk_message_10010_type = 2131755136;
    public static final int auth_sdk_message_10015_action = 2131755137;
    public static final int auth_sdk_message_10015_message = 2131755138;
    public static final int auth_sdk_message_10015_name = 2131755139;
    public static final int auth_sdk_message_10015_type = 2131755140;
    public static final int auth_sdk_message_10101_action = 2131755141;
    public static final int auth_sdk_message_10101_message = 2131755142;
    public static final int auth_sdk_message_10101_name = 2131755143;
    public static final int auth_sdk_message_10101_type = 2131755144;
    public static final int auth_sdk_message_qr_expired = 2131755145;
    public static final int auth_sdk_message_qr_expired_sub = 2131755146;
    public static final int auth_sdk_message_qr_login_success = 2131755147;
    public static final int auth_sdk_message_qr_refresh = 2131755148;
    public static final int auth_sdk_message_qr_scaned = 2131755149;
    public static final int auth_sdk_message_qr_scaned_sub = 2131755150;
    public static final int banner_adapter_null_error = 2131755151;
    public static final int banner_adapter_use_error = 2131755152;
    public static final int bindPhoneNumber = 2131755153;
    /**
     * bindPhoneNumberWithCount follows bindPhoneNumber because a name that extends another name
     * sorts after it. The same rule places copy before copyComment and create before createShare.
     */
    public static final int bindPhoneNumberWithCount = 2131755154;
    public static final int bottom_hint = 2131755155;
    public static final int bottom_sheet_behavior = 2131755156;
    public static final int bottomsheet_action_expand_halfway = 2131755157;
    public static final int button_ok = 2131755158;
    public static final int buy = 2131755159;
    public static final int cancel = 2131755160;
    public static final int cashBack = 2131755161;
    public static final int character_counter_content_description = 2131755162;
    public static final int character_counter_overflowed_content_description = 2131755163;
    public static final int character_counter_pattern = 2131755164;
    public static final int chip_text = 2131755165;
    public static final int clear_text_end_icon_content_description = 2131755166;
    /**
     * clickToCollapse, clickToExpand and clickToGetCoupon precede click_to_restart because 'T'
     * (84) sorts below '_' (95). They take 2131755167 to 2131755169 in that order.
     */
    public static final int clickToCollapse = 2131755167;
    public static final int clickToExpand = 2131755168;
    public static final int clickToGetCoupon = 2131755169;
    public static final int click_to_restart = 2131755170;
    /**
     * The run skips from 2131755170 at click_to_restart to 2131755173 here. No field in this class
     * holds 2131755171 or 2131755172, so adding one to a constant does not always yield another
     * field's value.
     */
    public static final int collect = 2131755173;
    /**
     * com_ names sort before comprehensive because '_' (95) is lower than 'p' (112). This puts
     * 2131755174 through 2131755188 ahead of 2131755189.
     */
    public static final int com_alibc_auth_actiivty_auth_ok = 2131755174;
    public static final int com_alibc_auth_actiivty_cancel = 2131755175;
    public static final int com_alibc_auth_actiivty_get = 2131755176;
    public static final int com_taobao_nb_sdk_loading_progress_message = 2131755177;
    public static final int com_taobao_tae_sdk_alert_message = 2131755178;
    public static final int com_taobao_tae_sdk_authorize_title = 2131755179;
    public static final int com_taobao_tae_sdk_bind_title = 2131755180;
    public static final int com_taobao_tae_sdk_confirm = 2131755181;
    public static final int com_taobao_tae_sdk_confirm_cancel = 2131755182;
    public static final int com_taobao_tae_sdk_loading_progress_message = 2131755183;
    public static final int com_taobao_tae_sdk_logout_fail_message = 2131755184;
    public static final int com_taobao_tae_sdk_network_not_available_message = 2131755185;
    public static final int com_taobao_tae_sdk_ssl_error_info = 2131755186;
    public static final int com_taobao_tae_sdk_ssl_error_title = 2131755187;
    public static final int com_taobao_tae_sdk_system_exception = 2131755188;
    public static final int comprehensive = 2131755189;
    public static final int copy = 2131755190;
    public static final int copyComment = 2131755191;
    public static final int copyGoodsTitle = 2131755192;
    public static final int copyRecommendText = 2131755193;
    public static final int copyWechatNumber = 2131755194;
    public static final int coupon = 2131755195;
    public static final int create = 2131755196;
    public static final int createShare = 2131755197;
    /**
     * The values jump by five here, from 2131755197 for createShare to 2131755202. No field in
     * this class takes any of the four values in between.
     */
    public static final int currencySymbols = 2131755202;
    /**
     * downloadLink precedes download_click_open because uppercase 'L' (76) sorts below '_' (95).
     * The download_ block then runs from 2131755204 to 2131755212 without gaps.
     */
    public static final int downloadLink = 2131755203;
    public static final int download_click_open = 2131755204;
    public static final int download_coming_soon_download = 2131755205;
    public static final int download_current_downloaded_length = 2131755206;
    public static final int download_current_downloading_progress = 2131755207;
    public static final int download_download_fail = 2131755208;
    public static final int download_file_download = 2131755209;
    public static final int download_paused = 2131755210;
    public static final int download_tips = 2131755211;
    public static final int download_trickter = 2131755212;
    public static final int error_icon_content_description = 2131755213;
    public static final int exposed_dropdown_menu_content_description = 2131755214;
    public static final int fab_transformation_scrim_behavior = 2131755215;
    public static final int fab_transformation_sheet_behavior = 2131755216;
    /**
     * The fgh_ block, 2131755217 to 2131755223, comes after fab_ because 'g' follows 'a' at the
     * second character. The fragmentation_ entries follow at 2131755224 and 2131755225.
     */
    public static final int fgh_mask_bottom = 2131755217;
    public static final int fgh_mask_top_pull = 2131755218;
    public static final int fgh_mask_top_release = 2131755219;
    public static final int fgh_text_game_over = 2131755220;
    public static final int fgh_text_loading = 2131755221;
    public static final int fgh_text_loading_failed = 2131755222;
    public static final int fgh_text_loading_finish = 2131755223;
    public static final int fragmentation_stack_help = 2131755224;
    public static final int fragmentation_stack_view = 2131755225;
    public static final int friendCircle = 2131755226;
    public static final int friendSource = 2131755227;
    public static final int getCoupon = 2131755228;
    public static final int getCouponFirst = 2131755229;
    public static final int getCouponOnGoodsDetailPage = 2131755230;
    public static final int give_up_affirm = 2131755231;
    public static final int give_up_goon = 2131755232;
    public static final int give_up_message = 2131755233;
    public static final int give_up_title = 2131755234;
    /**
     * goPyqShare precedes goodsDetail because uppercase 'P' (80) sorts below lowercase 'o' (111).
     * It takes 2131755235, and goodsDetail takes 2131755236.
     */
    public static final int goPyqShare = 2131755235;
    public static final int goodsDetail = 2131755236;
    public static final int goodsImages = 2131755237;
    public static final int goodsLink = 2131755238;
    /**
     * This is another step of two: goodsLink holds 2131755238 and googsComment holds 2131755240,
     * and no field here holds 2131755239. The name sorts after goodsLink because 'd' precedes 'g'
     * at the fourth character.
     */
    public static final int googsComment = 2131755240;
    public static final int gravity_center = 2131755241;
    public static final int gravity_left = 2131755242;
    public static final int gravity_right = 2131755243;
    public static final int hasSelectedImagesNumber = 2131755244;
    public static final int hasSold = 2131755245;
    public static final int hide_bottom_view_on_scroll_behavior = 2131755246;
    public static final int history = 2131755247;
    public static final int homePage = 2131755248;
    public static final int icon_content_description = 2131755249;
    public static final int ijkplayer_dummy = 2131755250;
    public static final int imagesHasSaved = 2131755251;
    public static final int immediateCoupon = 2131755252;
    public static final int immediatePromotion = 2131755253;
    public static final int indicator_color_error = 2131755254;
    public static final int indicator_null_error = 2131755255;
    public static final int init_success = 2131755256;
    public static final int inviteCode = 2131755257;
    public static final int item_view_role_description = 2131755258;
    /**
     * item_view_role_description ends at 2131755258 and jingdong begins at 2131755271. That leaves
     * twelve values between them that no field in this class holds.
     */
    public static final int jingdong = 2131755271;
    public static final int jingdong_hot_sales = 2131755272;
    /**
     * jumpToPyq, at 2131755276, follows jingdong_hot_sales, at 2131755272. This leaves a further
     * three values unused by this class.
     */
    public static final int jumpToPyq = 2131755276;
    public static final int kepler_check_net = 2131755277;
    public static final int life = 2131755278;
    public static final int localLife = 2131755279;
    public static final int login = 2131755280;
    /**
     * loginout takes 2131755282, two above login at 2131755280. It sorts after login because a
     * name that extends another name comes later.
     */
    public static final int loginout = 2131755282;
    public static final int loginout_success = 2131755283;
    /**
     * The material_ block runs contiguously from 2131755284 to 2131755298. The
     * material_timepicker_ entries sort after material_slider_ because 't' follows 's'.
     */
    public static final int material_clock_display_divider = 2131755284;
    public static final int material_clock_toggle_content_description = 2131755285;
    public static final int material_hour_selection = 2131755286;
    public static final int material_hour_suffix = 2131755287;
    public static final int material_minute_selection = 2131755288;
    public static final int material_minute_suffix = 2131755289;
    public static final int material_slider_range_end = 2131755290;
    public static final int material_slider_range_start = 2131755291;
    public static final int material_timepicker_am = 2131755292;
    public static final int material_timepicker_clock_mode_description = 2131755293;
    public static final int material_timepicker_hour = 2131755294;
    public static final int material_timepicker_minute = 2131755295;
    public static final int material_timepicker_pm = 2131755296;
    public static final int material_timepicker_select_time = 2131755297;
    public static final int material_timepicker_text_input_mode_description = 2131755298;
    /**
     * message, at 2131755301, sits three above the last material_ value. No field in this class
     * holds 2131755299 or 2131755300.
     */
    public static final int message = 2131755301;
    public static final int mine = 2131755302;
    /**
     * msg_camera_framework_bug, at 2131755309, skips six values after mine at 2131755302. The next
     * field, at 2131755311, skips one more.
     */
    public static final int msg_camera_framework_bug = 2131755309;
    /**
     * The mtrl_ block runs without gaps from 2131755311 to 2131755345. mtrl_picker_ names follow
     * the mtrl_exceed_ ones because 'p' follows 'e'.
     */
    public static final int mtrl_badge_numberless_content_description = 2131755311;
    public static final int mtrl_chip_close_icon_content_description = 2131755312;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131755313;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131755314;
    public static final int mtrl_picker_a11y_next_month = 2131755315;
    public static final int mtrl_picker_a11y_prev_month = 2131755316;
    public static final int mtrl_picker_announce_current_selection = 2131755317;
    public static final int mtrl_picker_cancel = 2131755318;
    public static final int mtrl_picker_confirm = 2131755319;
    public static final int mtrl_picker_date_header_selected = 2131755320;
    public static final int mtrl_picker_date_header_title = 2131755321;
    public static final int mtrl_picker_date_header_unselected = 2131755322;
    public static final int mtrl_picker_day_of_week_column_header = 2131755323;
    public static final int mtrl_picker_invalid_format = 2131755324;
    public static final int mtrl_picker_invalid_format_example = 2131755325;
    public static final int mtrl_picker_invalid_format_use = 2131755326;
    public static final int mtrl_picker_invalid_range = 2131755327;
    public static final int mtrl_picker_navigate_to_year_description = 2131755328;
    public static final int mtrl_picker_out_of_range = 2131755329;
    public static final int mtrl_picker_range_header_only_end_selected = 2131755330;
    public static final int mtrl_picker_range_header_only_start_selected = 2131755331;
    public static final int mtrl_picker_range_header_selected = 2131755332;
    public static final int mtrl_picker_range_header_title = 2131755333;
    public static final int mtrl_picker_range_header_unselected = 2131755334;
    public static final int mtrl_picker_save = 2131755335;
    public static final int mtrl_picker_text_input_date_hint = 2131755336;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131755337;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131755338;
    public static final int mtrl_picker_text_input_day_abbr = 2131755339;
    public static final int mtrl_picker_text_input_month_abbr = 2131755340;
    public static final int mtrl_picker_text_input_year_abbr = 2131755341;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131755342;
    public static final int mtrl_picker_toggle_to_day_selection = 2131755343;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131755344;
    public static final int mtrl_picker_toggle_to_year_selection = 2131755345;
    public static final int network_connection_error = 2131755346;
    public static final int no_url = 2131755347;
    public static final int not_login = 2131755348;
    /**
     * onKeyLogin precedes oneKeyLoginDes because uppercase 'K' (75) sorts below lowercase 'e'
     * (101) at the third character. This gives 2131755349 and 2131755350.
     */
    public static final int onKeyLogin = 2131755349;
    public static final int oneKeyLoginDes = 2131755350;
    public static final int openAppSelf = 2131755351;
    public static final int order = 2131755352;
    public static final int originalPrice = 2131755353;
    public static final int password_toggle_content_description = 2131755354;
    /**
     * The path_password_ entries take 2131755355 to 2131755358. path_password_eye comes first
     * because it is a prefix of the two path_password_eye_mask_ names.
     */
    public static final int path_password_eye = 2131755355;
    public static final int path_password_eye_mask_strike_through = 2131755356;
    public static final int path_password_eye_mask_visible = 2131755357;
    public static final int path_password_strike_through = 2131755358;
    /**
     * The pickerview_ block, 2131755359 to 2131755366, is contiguous. Its suffixes are listed
     * alphabetically rather than by any time unit order.
     */
    public static final int pickerview_cancel = 2131755359;
    public static final int pickerview_day = 2131755360;
    public static final int pickerview_hours = 2131755361;
    public static final int pickerview_minutes = 2131755362;
    public static final int pickerview_month = 2131755363;
    public static final int pickerview_seconds = 2131755364;
    public static final int pickerview_submit = 2131755365;
    public static final int pickerview_year = 2131755366;
    public static final int piece = 2131755367;
    public static final int pinduoduo = 2131755368;
    public static final int placeHolder = 2131755369;
    public static final int predictToEarn = 2131755370;
    public static final int priceAfterCoupon = 2131755371;
    public static final int priceValue = 2131755372;
    public static final int quit = 2131755373;
    public static final int recharge = 2131755374;
    public static final int rechargePhoneBillHint = 2131755375;
    public static final int rechargePhoneData = 2131755376;
    public static final int rechargePhoneFee = 2131755377;
    public static final int recommendReason = 2131755378;
    public static final int replay = 2131755379;
    public static final int retry = 2131755380;
    public static final int salesNumber = 2131755381;
    public static final int salesPrice = 2131755382;
    public static final int saveImages = 2131755383;
    public static final int saveQRCodeAndEnterMiniProgram = 2131755384;
    public static final int scanWithWeChat = 2131755385;
    public static final int scan_failed = 2131755386;
    public static final int search = 2131755387;
    public static final int searchHint = 2131755388;
    public static final int searchNow = 2131755389;
    public static final int search_menu_title = 2131755390;
    public static final int seekbar_add = 2131755391;
    public static final int seekbar_minus = 2131755392;
    public static final int share = 2131755393;
    public static final int shareAndEarn = 2131755394;
    public static final int shareGoodsTips = 2131755395;
    public static final int shareImage = 2131755396;
    public static final int shareImageAndTextTo = 2131755397;
    public static final int shareTextHasCopied = 2131755398;
    public static final int shareTo = 2131755399;
    public static final int shareToFriend = 2131755400;
    /**
     * shoppingPage, at 2131755404, follows shareToFriend, at 2131755400. No field in this class
     * holds the three values between them.
     */
    public static final int shoppingPage = 2131755404;
    public static final int shopping_index_search_desc = 2131755405;
    /**
     * The srl_ block runs contiguously from 2131755406 to 2131755422. The component and content
     * entries come before footer, and footer comes before header, because of 'c', 'f' and 'h' at
     * the fifth character.
     */
    public static final int srl_component_falsify = 2131755406;
    public static final int srl_content_empty = 2131755407;
    public static final int srl_footer_failed = 2131755408;
    public static final int srl_footer_finish = 2131755409;
    public static final int srl_footer_loading = 2131755410;
    public static final int srl_footer_nothing = 2131755411;
    public static final int srl_footer_pulling = 2131755412;
    public static final int srl_footer_refreshing = 2131755413;
    public static final int srl_footer_release = 2131755414;
    public static final int srl_header_failed = 2131755415;
    public static final int srl_header_finish = 2131755416;
    public static final int srl_header_loading = 2131755417;
    public static final int srl_header_pulling = 2131755418;
    public static final int srl_header_refreshing = 2131755419;
    public static final int srl_header_release = 2131755420;
    public static final int srl_header_secondary = 2131755421;
    public static final int srl_header_update = 2131755422;
    /**
     * This is the widest jump in the class. srl_header_update holds 2131755422 and this field
     * holds 2131755588, leaving 165 values between them that no field here holds. The sort order
     * is unaffected, because srl precedes sta.
     */
    public static final int status_bar_notification_info_overflow = 2131755588;
    public static final int stickyContentView = 2131755589;
    public static final int stickyHeadView = 2131755590;
    public static final int stickyNavView = 2131755591;
    /**
     * taoPsw precedes taobao because uppercase 'P' (80) sorts below lowercase 'b' (98). This gives
     * 2131755592 and 2131755593.
     */
    public static final int taoPsw = 2131755592;
    public static final int taobao = 2131755593;
    public static final int taobao_hot_sale = 2131755594;
    public static final int testUrl = 2131755595;
    public static final int textHasClip = 2131755596;
    public static final int tips_not_wifi = 2131755597;
    public static final int tips_not_wifi_cancel = 2131755598;
    public static final int tips_not_wifi_confirm = 2131755599;
    /**
     * top_hint takes 2131755601, skipping 2131755600 after tips_not_wifi_confirm at 2131755599.
     */
    public static final int top_hint = 2131755601;
    /**
     * After top_hint the values jump by 116, to 2131755717. updateVIP precedes updateVipToEarn
     * because 'I' (73) sorts below 'i' (105).
     */
    public static final int updateVIP = 2131755717;
    public static final int updateVipToEarn = 2131755718;
    public static final int useImmediately = 2131755719;
    public static final int video_loading_failed = 2131755720;
    public static final int viewDetails = 2131755721;
    public static final int waitCashBack = 2131755722;
    public static final int wechatFriend = 2131755723;
    public static final int wph = 2131755724;
    /**
     * yuan holds the highest value in the class, 2131755726. No field here holds 2131755725, which
     * lies between it and wph at 2131755724.
     */
    public static final int yuan = 2131755726;

    /**
     * Declared private and empty, so no code outside this class can create an instance. Every
     * field is static, so an instance would carry nothing anyway.
     */
    private R$string() {
    }
}
