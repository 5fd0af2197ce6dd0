package com.valvozo.shopping;

public final class R {

  public static final class mipmap {
    public static final int valvozo_details_cczc = 2131558402;

    public static final int valvozo_details_dida = 2131558403;

    public static final int valvozo_details_eleme = 2131558404;

    public static final int valvozo_details_fresh = 2131558405;

    public static final int valvozo_details_jiayouzhan = 2131558406;

    public static final int valvozo_details_jingdong = 2131558407;

    public static final int valvozo_details_juhuasuan = 2131558408;

    public static final int valvozo_details_kaola = 2131558409;

    public static final int valvozo_details_kaquan = 2131558410;

    public static final int valvozo_details_kdj = 2131558411;

    public static final int valvozo_details_meituan = 2131558412;

    public static final int valvozo_details_mthb = 2131558413;

    public static final int valvozo_details_mttg = 2131558414;

    public static final int valvozo_details_normal = 2131558415;

    public static final int valvozo_details_pinduoduo = 2131558416;

    public static final int valvozo_details_qzdy = 2131558417;

    public static final int valvozo_details_suning = 2131558418;

    public static final int valvozo_details_taobao = 2131558419;

    public static final int valvozo_details_tmall = 2131558420;

    public static final int valvozo_details_weipinhui = 2131558421;

    public static final int valvozo_icon_cczc = 2131558422;

    public static final int valvozo_icon_dida = 2131558423;

    public static final int valvozo_icon_eleme = 2131558424;

    public static final int valvozo_icon_fresh = 2131558425;

    public static final int valvozo_icon_jiayouzhan = 2131558426;

    public static final int valvozo_icon_jingdong = 2131558427;

    public static final int valvozo_icon_juhuasuan = 2131558428;

    public static final int valvozo_icon_kaola = 2131558429;

    public static final int valvozo_icon_kaquan = 2131558430;

    public static final int valvozo_icon_kdj = 2131558431;

    public static final int valvozo_icon_meituan = 2131558432;

    public static final int valvozo_icon_mthb = 2131558433;

    public static final int valvozo_icon_mttg = 2131558434;

    public static final int valvozo_icon_normal = 2131558435;

    public static final int valvozo_icon_pinduoduo = 2131558436;

    public static final int valvozo_icon_qzdy = 2131558437;

    public static final int valvozo_icon_suning = 2131558438;

    public static final int valvozo_icon_taobao = 2131558439;

    public static final int valvozo_icon_tmall = 2131558440;

    public static final int valvozo_icon_weipinhui = 2131558441;

    public static final int valvozo_income_cczc = 2131558442;

    public static final int valvozo_income_dida = 2131558443;

    public static final int valvozo_income_eleme = 2131558444;

    public static final int valvozo_income_fresh = 2131558445;

    public static final int valvozo_income_jd = 2131558446;

    public static final int valvozo_income_jhs = 2131558447;

    public static final int valvozo_income_jiayouzhan = 2131558448;

    public static final int valvozo_income_kaola = 2131558449;

    public static final int valvozo_income_kaquan = 2131558450;

    public static final int valvozo_income_kdj = 2131558451;

    public static final int valvozo_income_meituan = 2131558452;

    public static final int valvozo_income_mthb = 2131558453;

    public static final int valvozo_income_mttg = 2131558454;

    public static final int valvozo_income_normal = 2131558455;

    public static final int valvozo_income_pdd = 2131558456;

    public static final int valvozo_income_qzdy = 2131558457;

    public static final int valvozo_income_suning = 2131558458;

    public static final int valvozo_income_taobao = 2131558459;

    public static final int valvozo_income_tm = 2131558460;

    public static final int valvozo_income_weipinhui = 2131558461;

    public static final int valvozo_share_cczc = 2131558466;

    public static final int valvozo_share_dida = 2131558467;

    public static final int valvozo_share_eleme = 2131558468;

    public static final int valvozo_share_fresh = 2131558469;

    public static final int valvozo_share_jiayouzhan = 2131558470;

    public static final int valvozo_share_jingdong = 2131558471;

    public static final int valvozo_share_juhuasuan = 2131558472;

    public static final int valvozo_share_kaola = 2131558473;

    public static final int valvozo_share_kaquan = 2131558474;

    public static final int valvozo_share_kdj = 2131558475;

    public static final int valvozo_share_meituan = 2131558476;

    public static final int valvozo_share_mthb = 2131558477;

    public static final int valvozo_share_mttg = 2131558478;

    public static final int valvozo_share_normal = 2131558479;

    public static final int valvozo_share_pinduoduo = 2131558480;

    public static final int valvozo_share_qzdy = 2131558481;

    public static final int valvozo_share_suning = 2131558482;

    public static final int valvozo_share_taobao = 2131558483;

    public static final int valvozo_share_tmall = 2131558484;

    public static final int valvozo_share_weipinhui = 2131558485;

    private mipmap() {
    }
  }

  public static final class plurals {
    public static final int mtrl_badge_content_description = 2131623936;

    private plurals() {
    }
  }

  public static final class string {
    public static final int NoGoods = 2131755010;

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

    public static final int after_the_coupon = 2131755038;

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

    public static final int androidx_startup = 2131755118;

    public static final int app_name = 2131755119;

    public static final int appbar_scrolling_view_behavior = 2131755120;

    public static final int banner_adapter_null_error = 2131755151;

    public static final int banner_adapter_use_error = 2131755152;

    public static final int bottom_sheet_behavior = 2131755156;

    public static final int bottomsheet_action_expand_halfway = 2131755157;

    public static final int character_counter_content_description = 2131755162;

    public static final int character_counter_overflowed_content_description = 2131755163;

    public static final int character_counter_pattern = 2131755164;

    public static final int chip_text = 2131755165;

    public static final int clear_text_end_icon_content_description = 2131755166;

    public static final int clickToCollapse = 2131755167;

    public static final int clickToExpand = 2131755168;

    public static final int collect = 2131755173;

    public static final int comprehensive = 2131755189;

    public static final int coupon = 2131755195;

    public static final int currencySymbols = 2131755202;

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

    public static final int fgh_mask_bottom = 2131755217;

    public static final int fgh_mask_top_pull = 2131755218;

    public static final int fgh_mask_top_release = 2131755219;

    public static final int fgh_text_game_over = 2131755220;

    public static final int fgh_text_loading = 2131755221;

    public static final int fgh_text_loading_failed = 2131755222;

    public static final int fgh_text_loading_finish = 2131755223;

    public static final int fragmentation_stack_help = 2131755224;

    public static final int fragmentation_stack_view = 2131755225;

    public static final int getCoupon = 2131755228;

    public static final int goodsDetail = 2131755236;

    public static final int gravity_center = 2131755241;

    public static final int gravity_left = 2131755242;

    public static final int gravity_right = 2131755243;

    public static final int hasSold = 2131755245;

    public static final int hide_bottom_view_on_scroll_behavior = 2131755246;

    public static final int homePage = 2131755248;

    public static final int icon_content_description = 2131755249;

    public static final int indicator_color_error = 2131755254;

    public static final int indicator_null_error = 2131755255;

    public static final int item_view_role_description = 2131755258;

    public static final int jingdong = 2131755271;

    public static final int jingdong_hot_sales = 2131755272;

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

    public static final int message = 2131755301;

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

    public static final int onKeyLogin = 2131755349;

    public static final int oneKeyLoginDes = 2131755350;

    public static final int originalPrice = 2131755353;

    public static final int password_toggle_content_description = 2131755354;

    public static final int path_password_eye = 2131755355;

    public static final int path_password_eye_mask_strike_through = 2131755356;

    public static final int path_password_eye_mask_visible = 2131755357;

    public static final int path_password_strike_through = 2131755358;

    public static final int pinduoduo = 2131755368;

    public static final int predictToEarn = 2131755370;

    public static final int priceValue = 2131755372;

    public static final int salesNumber = 2131755381;

    public static final int search = 2131755387;

    public static final int search_menu_title = 2131755390;

    public static final int share = 2131755393;

    public static final int shoppingPage = 2131755404;

    public static final int shopping_index_search_desc = 2131755405;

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

    public static final int status_bar_notification_info_overflow = 2131755588;

    public static final int stickyContentView = 2131755589;

    public static final int stickyHeadView = 2131755590;

    public static final int stickyNavView = 2131755591;

    public static final int taobao = 2131755593;

    public static final int taobao_hot_sale = 2131755594;

    public static final int tljDialogTips = 2131755600;

    public static final int updateVIP = 2131755717;

    public static final int updateVipToEarn = 2131755718;

    public static final int wph = 2131755724;

    public static final int yuan = 2131755726;

    private string() {
    }
  }

  public static final class xml {
    public static final int download_files_public = 2131951616;

    public static final int lib_provider_paths = 2131951621;

    public static final int standalone_badge = 2131951625;

    public static final int standalone_badge_gravity_bottom_end = 2131951626;

    public static final int standalone_badge_gravity_bottom_start = 2131951627;

    public static final int standalone_badge_gravity_top_start = 2131951628;

    public static final int standalone_badge_offset = 2131951629;

    public static final int web_files_public = 2131951632;

    private xml() {
    }
  }
}
