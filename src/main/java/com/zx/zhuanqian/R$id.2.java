/*
 * Gives each view id name a fixed int resource id, so code can look up a view or key by name
 * rather than by raw number. The values rise by one per name in ASCII order of the names. They run
 * without gaps from 0x7f090389 to 0x7f0904e7, which makes 351 entries in this class. Nothing here
 * runs or holds state. Each field is a compile-time constant, so any class that reads one stores
 * the literal in its own bytecode and keeps the old number until that class is recompiled.
 */
package com.zx.zhuanqian;

/**
 * Resource identifier constants for views, covering the shopping sprint, shopping tlj
 * and valvozo related view ids, along with a run of general layout and widget ids.
 */
public final class R$id {
    /**
     * 0x7f090389 splits into package byte 0x7f, type byte 0x09 and entry index 0x0389 (905). Every
     * constant in this class shares the 0x7f09 high half, so only the low 16 bits tell these ids
     * apart. Comparing two of them is a plain int comparison.
     */
    public static final int shopping_sprint_dialog_right_btn = 0x7f090389;
    public static final int shopping_sprint_dialog_title = 0x7f09038a;
    public static final int shopping_sprint_introduce_sign = 0x7f09038b;
    /**
     * img1 through img8 take 0x7f09038c to 0x7f090393 in digit order, since '1' (0x31) to '8'
     * (0x38) sort the same way numerically and by character. A name ending img10 would sort
     * between img1 and img2, because '0' (0x30) is less than '2' (0x32).
     */
    public static final int shopping_sprint_intruduce_img1 = 0x7f09038c;
    public static final int shopping_sprint_intruduce_img2 = 0x7f09038d;
    public static final int shopping_sprint_intruduce_img3 = 0x7f09038e;
    public static final int shopping_sprint_intruduce_img4 = 0x7f09038f;
    public static final int shopping_sprint_intruduce_img5 = 0x7f090390;
    public static final int shopping_sprint_intruduce_img6 = 0x7f090391;
    public static final int shopping_sprint_intruduce_img7 = 0x7f090392;
    public static final int shopping_sprint_intruduce_img8 = 0x7f090393;
    /**
     * 'r' (0x72) sorts after 'i' (0x69), so the rule_ names follow the intruduce_ ones.
     * shopping_sprint_rule_bg therefore lands right after img8, at 0x7f090394.
     */
    public static final int shopping_sprint_rule_bg = 0x7f090394;
    public static final int shopping_sprint_rule_btn = 0x7f090395;
    public static final int shopping_sprint_rule_desc = 0x7f090396;
    public static final int shopping_sprint_rule_header = 0x7f090397;
    public static final int shopping_sprint_rule_title = 0x7f090398;
    public static final int shopping_sprint_service_desc = 0x7f090399;
    public static final int shopping_sprint_service_img = 0x7f09039a;
    public static final int shopping_sprint_service_qr = 0x7f09039b;
    public static final int shopping_sprint_service_scan = 0x7f09039c;
    public static final int shopping_sprint_vip_title = 0x7f09039d;
    public static final int shopping_sprint_vip_title_back = 0x7f09039e;
    public static final int shopping_sprint_vip_title_rule = 0x7f09039f;
    /**
     * 's' (0x73) is less than 't' (0x74), so every shopping_sprint_ name comes before every
     * shopping_tlj_ name. The tlj run covers 0x7f0903a0 to 0x7f0903b7: 0x3b7 - 0x3a0 + 1 gives 24
     * ids.
     */
    public static final int shopping_tlj_activity_pay_btn = 0x7f0903a0;
    public static final int shopping_tlj_activity_pay_success_desc = 0x7f0903a1;
    public static final int shopping_tlj_activity_pay_success_invite = 0x7f0903a2;
    public static final int shopping_tlj_activity_pay_success_layout = 0x7f0903a3;
    public static final int shopping_tlj_activity_pay_success_logo = 0x7f0903a4;
    public static final int shopping_tlj_activity_pay_success_title = 0x7f0903a5;
    public static final int shopping_tlj_appeal_rule_bg = 0x7f0903a6;
    public static final int shopping_tlj_appeal_rule_desc = 0x7f0903a7;
    public static final int shopping_tlj_appeal_rule_header = 0x7f0903a8;
    public static final int shopping_tlj_appeal_rule_title = 0x7f0903a9;
    public static final int shopping_tlj_record_title = 0x7f0903aa;
    public static final int shopping_tlj_record_title_back = 0x7f0903ab;
    public static final int shopping_tlj_record_title_rule = 0x7f0903ac;
    /**
     * desc0 to desc4 take five consecutive values, 0x7f0903ad to 0x7f0903b1. 'd' sorts before 't',
     * so the whole desc set precedes the title set.
     */
    public static final int shopping_tlj_rule_desc0 = 0x7f0903ad;
    public static final int shopping_tlj_rule_desc1 = 0x7f0903ae;
    public static final int shopping_tlj_rule_desc2 = 0x7f0903af;
    public static final int shopping_tlj_rule_desc3 = 0x7f0903b0;
    public static final int shopping_tlj_rule_desc4 = 0x7f0903b1;
    /**
     * A name that is a prefix of another sorts first. shopping_tlj_rule_title therefore takes
     * 0x7f0903b2, ahead of shopping_tlj_rule_title0 at 0x7f0903b3.
     */
    public static final int shopping_tlj_rule_title = 0x7f0903b2;
    public static final int shopping_tlj_rule_title0 = 0x7f0903b3;
    public static final int shopping_tlj_rule_title1 = 0x7f0903b4;
    public static final int shopping_tlj_rule_title2 = 0x7f0903b5;
    public static final int shopping_tlj_rule_title3 = 0x7f0903b6;
    public static final int shopping_tlj_rule_title4 = 0x7f0903b7;
    /**
     * "shop" and "shor" differ at 'p' (0x70) versus 'r' (0x72). shortcut therefore follows every
     * shopping_ id and takes the next value, 0x7f0903b8.
     */
    public static final int shortcut = 0x7f0903b8;
    /**
     * The order showCustom, showHome, showTitle comes from the capitals after "show": C (0x43) < H
     * (0x48) < T (0x54). The comparison is by character code, not by dictionary rules.
     */
    public static final int showCustom = 0x7f0903b9;
    public static final int showHome = 0x7f0903ba;
    public static final int showTitle = 0x7f0903bb;
    /**
     * "sh" sorts before "si" because 'h' (0x68) < 'i' (0x69). sin therefore follows the show names
     * at 0x7f0903bc.
     */
    public static final int sin = 0x7f0903bc;
    public static final int skipCollapsed = 0x7f0903bd;
    public static final int skipped = 0x7f0903be;
    public static final int slide = 0x7f0903bf;
    public static final int smallLabel = 0x7f0903c0;
    /**
     * snackbar_action and snackbar_text sit side by side because they share the prefix snackbar_
     * and differ first at 'a' versus 't'.
     */
    public static final int snackbar_action = 0x7f0903c1;
    public static final int snackbar_text = 0x7f0903c2;
    public static final int snap = 0x7f0903c3;
    public static final int snapMargins = 0x7f0903c4;
    public static final int south = 0x7f0903c5;
    /**
     * space takes 0x7f0903c6 ahead of space1 because it is a prefix of space1. space1 and space2
     * then precede spaceBottom because the digits '1' (0x31) and '2' (0x32) are less than 'B'
     * (0x42).
     */
    public static final int space = 0x7f0903c6;
    public static final int space1 = 0x7f0903c7;
    public static final int space2 = 0x7f0903c8;
    public static final int spaceBottom = 0x7f0903c9;
    public static final int spaceCouponDown = 0x7f0903ca;
    public static final int spaceCouponTop = 0x7f0903cb;
    public static final int spaceExpand = 0x7f0903cc;
    public static final int spaceListHeader = 0x7f0903cd;
    public static final int spaceTop = 0x7f0903ce;
    /**
     * Every uppercase letter (0x41 to 0x5a) sorts before every lowercase letter (0x61 to 0x7a). So
     * spacer comes after spaceTop, because 'T' (0x54) < 'r' (0x72). As a result, all the camelCase
     * space names sit between space2 and spacer.
     */
    public static final int spacer = 0x7f0903cf;
    /**
     * "spac" and "spec" differ at 'a' (0x61) versus 'e' (0x65), so
     * special_effects_controller_view_tag follows spacer at 0x7f0903d0.
     */
    public static final int special_effects_controller_view_tag = 0x7f0903d0;
    public static final int spline = 0x7f0903d1;
    /**
     * spline and split_action_bar share "spli" and differ at 'n' (0x6e) versus 't' (0x74). spline
     * therefore takes the lower value, 0x7f0903d1.
     */
    public static final int split_action_bar = 0x7f0903d2;
    public static final int spread = 0x7f0903d3;
    public static final int spread_inside = 0x7f0903d4;
    public static final int spring = 0x7f0903d5;
    /**
     * spring and sprint_ share "sprin" and differ at 'g' (0x67) versus 't' (0x74). The sprint_
     * names therefore start after spring, at 0x7f0903d6.
     */
    public static final int sprint_intruduce_layout = 0x7f0903d6;
    public static final int sprint_intruduce_title = 0x7f0903d7;
    public static final int sprint_vip_date = 0x7f0903d8;
    public static final int sprint_vip_img1 = 0x7f0903d9;
    public static final int sprint_vip_img2 = 0x7f0903da;
    /**
     * progress_bg, progress_list, progress_list1, progress_list2 and progressbar run in that
     * order. '_' (0x5f) sorts before 'b' (0x62), so progressbar follows every progress_ name and
     * takes 0x7f0903df.
     */
    public static final int sprint_vip_progress_bg = 0x7f0903db;
    public static final int sprint_vip_progress_list = 0x7f0903dc;
    public static final int sprint_vip_progress_list1 = 0x7f0903dd;
    public static final int sprint_vip_progress_list2 = 0x7f0903de;
    public static final int sprint_vip_progressbar = 0x7f0903df;
    public static final int sprint_vip_promote = 0x7f0903e0;
    public static final int sprint_vip_promote_num = 0x7f0903e1;
    public static final int sprint_vip_title = 0x7f0903e2;
    public static final int sprint_vip_upgrade_btn = 0x7f0903e3;
    public static final int sprint_vip_upgrade_space1 = 0x7f0903e4;
    public static final int sprint_vip_upgrade_title = 0x7f0903e5;
    public static final int square = 0x7f0903e6;
    public static final int src_atop = 0x7f0903e7;
    public static final int src_in = 0x7f0903e8;
    public static final int src_over = 0x7f0903e9;
    /**
     * "src" and "srl" differ at 'c' (0x63) versus 'l' (0x6c), so the srl_classics_ names follow
     * src_over and start at 0x7f0903ea.
     */
    public static final int srl_classics_arrow = 0x7f0903ea;
    public static final int srl_classics_center = 0x7f0903eb;
    public static final int srl_classics_progress = 0x7f0903ec;
    public static final int srl_classics_title = 0x7f0903ed;
    public static final int srl_classics_update = 0x7f0903ee;
    /**
     * "sr" and "ss" differ at 'r' (0x72) versus 's' (0x73). The ssdk_ names therefore come after
     * every srl_ name.
     */
    public static final int ssdk_sina_web_title_id = 0x7f0903ef;
    /**
     * Within ssdk_sms_id_, clCountry comes first because 'c' is the lowest leading letter here.
     * et_put_identify follows, then the iv and ll names, then tv_title.
     */
    public static final int ssdk_sms_id_clCountry = 0x7f0903f0;
    public static final int ssdk_sms_id_et_put_identify = 0x7f0903f1;
    public static final int ssdk_sms_id_ivSearch = 0x7f0903f2;
    public static final int ssdk_sms_id_iv_clear = 0x7f0903f3;
    public static final int ssdk_sms_id_llSearch = 0x7f0903f4;
    public static final int ssdk_sms_id_llTitle = 0x7f0903f5;
    public static final int ssdk_sms_id_ll_back = 0x7f0903f6;
    public static final int ssdk_sms_id_tv_title = 0x7f0903f7;
    public static final int standard = 0x7f0903f8;
    /**
     * start is a prefix of the next four names and takes 0x7f0903f9 ahead of them.
     * startHorizontal, startToEnd and startVertical then sort by their capitals H < T < V.
     */
    public static final int start = 0x7f0903f9;
    public static final int startHorizontal = 0x7f0903fa;
    public static final int startToEnd = 0x7f0903fb;
    public static final int startVertical = 0x7f0903fc;
    /**
     * '_' (0x5f) lies between the uppercase and lowercase ranges. start_layout therefore follows
     * startVertical, because 'V' (0x56) < '_'.
     */
    public static final int start_layout = 0x7f0903fd;
    /**
     * "star" and "stat" differ at 'r' (0x72) versus 't' (0x74), so staticLayout follows
     * start_layout. It is followed by staticPostLayout, since 'L' < 'P'.
     */
    public static final int staticLayout = 0x7f0903fe;
    public static final int staticPostLayout = 0x7f0903ff;
    /**
     * 0x7f0903ff + 1 gives 0x7f090400. The carry into the third hex digit is ordinary addition,
     * because the entry index is a plain 16-bit count within the type.
     */
    public static final int statusBar = 0x7f090400;
    /**
     * statusBar comes before status_bar_latest_event_content because 'B' (0x42) < '_' (0x5f). An
     * uppercase letter at a given position sorts ahead of an underscore there.
     */
    public static final int status_bar_latest_event_content = 0x7f090401;
    public static final int stickyContentView = 0x7f090402;
    public static final int stickyHeadView = 0x7f090403;
    public static final int stickyNavView = 0x7f090404;
    public static final int stop = 0x7f090405;
    public static final int stretch = 0x7f090406;
    /**
     * stub1 and stub2 precede stubCenter because the digits (0x31, 0x32) sort below 'C' (0x43).
     * After that, the capitals C < L < M < R < T set the order.
     */
    public static final int stub1 = 0x7f090407;
    public static final int stub2 = 0x7f090408;
    public static final int stubCenter = 0x7f090409;
    public static final int stubLeft = 0x7f09040a;
    public static final int stubMentor = 0x7f09040b;
    public static final int stubRecycler = 0x7f09040c;
    public static final int stubRight = 0x7f09040d;
    public static final int stubTitle = 0x7f09040e;
    public static final int stubTop = 0x7f09040f;
    /**
     * "stu" and "sub" differ at 't' (0x74) versus 'u' (0x75), so submenuarrow follows stubTop at
     * 0x7f090410.
     */
    public static final int submenuarrow = 0x7f090410;
    public static final int submit_area = 0x7f090411;
    public static final int supportScrollUp = 0x7f090412;
    public static final int surface_container = 0x7f090413;
    public static final int tab = 0x7f090414;
    public static final int tabMode = 0x7f090415;
    /**
     * tagLayoutHistory comes before tag_accessibility_actions because 'L' (0x4c) < '_' (0x5f). It
     * takes 0x7f090416, one value ahead of the tag_ run.
     */
    public static final int tagLayoutHistory = 0x7f090416;
    /**
     * Each id here carries the 0x7f package byte. View.setTag(int, Object) accepts such a value as
     * a key, while it rejects keys whose top byte marks the framework or no package.
     */
    public static final int tag_accessibility_actions = 0x7f090417;
    public static final int tag_accessibility_clickable_spans = 0x7f090418;
    public static final int tag_accessibility_heading = 0x7f090419;
    public static final int tag_accessibility_pane_title = 0x7f09041a;
    /**
     * "tag_a" and "tag_l" differ at 'a' versus 'l'. The tag_layout_helper_bg entry therefore
     * follows the four tag_accessibility_ names.
     */
    public static final int tag_layout_helper_bg = 0x7f09041b;
    public static final int tag_on_apply_window_listener = 0x7f09041c;
    public static final int tag_on_receive_content_listener = 0x7f09041d;
    public static final int tag_on_receive_content_mime_types = 0x7f09041e;
    public static final int tag_screen_reader_focusable = 0x7f09041f;
    public static final int tag_state_description = 0x7f090420;
    public static final int tag_transition_group = 0x7f090421;
    public static final int tag_unhandled_key_event_manager = 0x7f090422;
    public static final int tag_unhandled_key_listeners = 0x7f090423;
    public static final int tag_window_insets_animation_callback = 0x7f090424;
    /**
     * The valvozo_ ids begin here at 0x7f090425 and run to the end of the table. Adding or removing
     * any name that sorts before "valvozo_" shifts every value from here on by one per name.
     */
    public static final int valvozo_about_agreement = 0x7f090425;
    public static final int valvozo_about_privacy = 0x7f090426;
    public static final int valvozo_about_update = 0x7f090427;
    public static final int valvozo_about_update_flag = 0x7f090428;
    public static final int valvozo_about_update_tv = 0x7f090429;
    public static final int valvozo_about_version = 0x7f09042a;
    /**
     * active_ and activity_ share "activ" and differ at 'e' (0x65) versus 'i' (0x69). Every
     * active_ name therefore sorts below every activity_ name.
     */
    public static final int valvozo_active_editor = 0x7f09042b;
    public static final int valvozo_active_help = 0x7f09042c;
    public static final int valvozo_active_invite_select = 0x7f09042d;
    public static final int valvozo_active_phone_select = 0x7f09042e;
    public static final int valvozo_active_skip = 0x7f09042f;
    public static final int valvozo_active_submit = 0x7f090430;
    public static final int valvozo_activity_back = 0x7f090431;
    public static final int valvozo_activity_other = 0x7f090432;
    public static final int valvozo_activity_title = 0x7f090433;
    public static final int valvozo_activity_webview = 0x7f090434;
    public static final int valvozo_agentweb_webview_back = 0x7f090435;
    public static final int valvozo_agentweb_webview_close = 0x7f090436;
    public static final int valvozo_agentweb_webview_title = 0x7f090437;
    public static final int valvozo_barrage_view_holder = 0x7f090438;
    /**
     * valvozo_binded_mobile is a prefix of the next four names and takes 0x7f090439. change, desc,
     * img and title then follow in letter order.
     */
    public static final int valvozo_binded_mobile = 0x7f090439;
    public static final int valvozo_binded_mobile_change = 0x7f09043a;
    public static final int valvozo_binded_mobile_desc = 0x7f09043b;
    public static final int valvozo_binded_mobile_img = 0x7f09043c;
    public static final int valvozo_binded_mobile_title = 0x7f09043d;
    public static final int valvozo_change_mobile_code_editor = 0x7f09043e;
    public static final int valvozo_change_mobile_desc = 0x7f09043f;
    public static final int valvozo_change_mobile_editor = 0x7f090440;
    public static final int valvozo_change_mobile_getcode = 0x7f090441;
    public static final int valvozo_change_mobile_help = 0x7f090442;
    public static final int valvozo_change_mobile_submit = 0x7f090443;
    public static final int valvozo_coupon_name = 0x7f090444;
    public static final int valvozo_del_account_code_editor = 0x7f090445;
    public static final int valvozo_del_account_getcode = 0x7f090446;
    public static final int valvozo_del_account_help = 0x7f090447;
    public static final int valvozo_del_account_submit = 0x7f090448;
    public static final int valvozo_del_account_tip = 0x7f090449;
    /**
     * "del_" and "dele" differ at '_' (0x5f) versus 'e' (0x65). valvozo_delete_account therefore
     * follows all the del_account_ names and lands at 0x7f09044a.
     */
    public static final int valvozo_delete_account = 0x7f09044a;
    public static final int valvozo_dialog_accelerator_desc = 0x7f09044b;
    public static final int valvozo_dialog_accelerator_invite = 0x7f09044c;
    public static final int valvozo_dialog_accelerator_title = 0x7f09044d;
    public static final int valvozo_dialog_accelerator_video = 0x7f09044e;
    public static final int valvozo_dialog_alipay_account_devider1 = 0x7f09044f;
    public static final int valvozo_dialog_alipay_account_devider2 = 0x7f090450;
    public static final int valvozo_dialog_alipay_account_editor = 0x7f090451;
    public static final int valvozo_dialog_alipay_cancel = 0x7f090452;
    public static final int valvozo_dialog_alipay_code_editor = 0x7f090453;
    public static final int valvozo_dialog_alipay_confirm = 0x7f090454;
    public static final int valvozo_dialog_alipay_get_code = 0x7f090455;
    public static final int valvozo_dialog_alipay_mobile = 0x7f090456;
    public static final int valvozo_dialog_alipay_name_editor = 0x7f090457;
    public static final int valvozo_dialog_authorize_btn = 0x7f090458;
    public static final int valvozo_dialog_authorize_desc = 0x7f090459;
    public static final int valvozo_dialog_authorize_left = 0x7f09045a;
    public static final int valvozo_dialog_authorize_right = 0x7f09045b;
    public static final int valvozo_dialog_authorize_title = 0x7f09045c;
    /**
     * "common_bo" and "common_bt" differ at 'o' versus 't', so both bottom_btn ids come before
     * btn_confirm. Among them, _1 and _2 sort by digit.
     */
    public static final int valvozo_dialog_common_bottom_btn_1 = 0x7f09045d;
    public static final int valvozo_dialog_common_bottom_btn_2 = 0x7f09045e;
    public static final int valvozo_dialog_common_btn_confirm = 0x7f09045f;
    public static final int valvozo_dialog_common_btn_quite = 0x7f090460;
    public static final int valvozo_dialog_contact_turtor_avatar = 0x7f090461;
    public static final int valvozo_dialog_contact_turtor_nick = 0x7f090462;
    public static final int valvozo_dialog_contact_turtor_title = 0x7f090463;
    /**
     * amount is a prefix of amount_layout and amount_title, so it takes 0x7f090464 first. confirm,
     * num, the num_ names and title then follow in letter order.
     */
    public static final int valvozo_dialog_gold_exchange_amount = 0x7f090464;
    public static final int valvozo_dialog_gold_exchange_amount_layout = 0x7f090465;
    public static final int valvozo_dialog_gold_exchange_amount_title = 0x7f090466;
    public static final int valvozo_dialog_gold_exchange_confirm = 0x7f090467;
    public static final int valvozo_dialog_gold_exchange_num = 0x7f090468;
    public static final int valvozo_dialog_gold_exchange_num_layout = 0x7f090469;
    public static final int valvozo_dialog_gold_exchange_num_title = 0x7f09046a;
    public static final int valvozo_dialog_gold_exchange_title = 0x7f09046b;
    public static final int valvozo_dialog_id_verify_desc = 0x7f09046c;
    public static final int valvozo_dialog_id_verify_flag = 0x7f09046d;
    public static final int valvozo_dialog_id_verify_title = 0x7f09046e;
    public static final int valvozo_dialog_invitecode_confirm_avatar = 0x7f09046f;
    public static final int valvozo_dialog_invitecode_confirm_nick = 0x7f090470;
    public static final int valvozo_dialog_invitecode_confirm_title = 0x7f090471;
    /**
     * "comfirm" and "confirm" appear in separate names across this class, such as
     * valvozo_dialog_load_error_comfirm and valvozo_dialog_alipay_confirm. Each spelling is its own
     * id, and a lookup only matches the exact name that the layout declares.
     */
    public static final int valvozo_dialog_load_error_comfirm = 0x7f090472;
    public static final int valvozo_dialog_load_error_desc = 0x7f090473;
    public static final int valvozo_dialog_load_error_img = 0x7f090474;
    public static final int valvozo_dialog_month_income_details_btn = 0x7f090475;
    public static final int valvozo_dialog_month_income_details_profit = 0x7f090476;
    public static final int valvozo_dialog_month_income_details_profit_title = 0x7f090477;
    public static final int valvozo_dialog_month_income_details_tax = 0x7f090478;
    public static final int valvozo_dialog_month_income_details_tax_devider = 0x7f090479;
    public static final int valvozo_dialog_month_income_details_tax_title = 0x7f09047a;
    public static final int valvozo_dialog_month_income_details_withdraw = 0x7f09047b;
    public static final int valvozo_dialog_month_income_details_withdraw_title = 0x7f09047c;
    public static final int valvozo_dialog_network_invalid_cancel = 0x7f09047d;
    public static final int valvozo_dialog_network_invalid_comfirm = 0x7f09047e;
    public static final int valvozo_dialog_network_invalid_desc = 0x7f09047f;
    public static final int valvozo_dialog_network_invalid_img = 0x7f090480;
    public static final int valvozo_dialog_order_search_cancel_btn = 0x7f090481;
    public static final int valvozo_dialog_order_search_desc = 0x7f090482;
    public static final int valvozo_dialog_order_search_flag = 0x7f090483;
    public static final int valvozo_dialog_order_search_title = 0x7f090484;
    public static final int valvozo_dialog_popup_cancel = 0x7f090485;
    public static final int valvozo_dialog_popup_confirm = 0x7f090486;
    public static final int valvozo_dialog_popup_title = 0x7f090487;
    public static final int valvozo_dialog_privacy_desc = 0x7f090488;
    public static final int valvozo_dialog_privacy_title = 0x7f090489;
    public static final int valvozo_dialog_sex_cancel = 0x7f09048a;
    public static final int valvozo_dialog_sex_comfirm = 0x7f09048b;
    public static final int valvozo_dialog_sex_female = 0x7f09048c;
    public static final int valvozo_dialog_sex_male = 0x7f09048d;
    public static final int valvozo_dialog_share_cancel = 0x7f09048e;
    public static final int valvozo_dialog_share_pyq = 0x7f09048f;
    public static final int valvozo_dialog_share_save = 0x7f090490;
    public static final int valvozo_dialog_share_title = 0x7f090491;
    public static final int valvozo_dialog_share_wx = 0x7f090492;
    public static final int valvozo_dialog_sign_bg = 0x7f090493;
    public static final int valvozo_dialog_sign_confirm = 0x7f090494;
    public static final int valvozo_dialog_sign_desc = 0x7f090495;
    public static final int valvozo_dialog_sign_money = 0x7f090496;
    public static final int valvozo_dialog_smart_search_cancel_btn = 0x7f090497;
    public static final int valvozo_dialog_smart_search_header = 0x7f090498;
    /**
     * team_explain1 comes before team_explain_inactive because '1' (0x31) < '_' (0x5f). It is the
     * lowest value in the explain_ group, 0x7f090499.
     */
    public static final int valvozo_dialog_team_explain1 = 0x7f090499;
    public static final int valvozo_dialog_team_explain_inactive = 0x7f09049a;
    public static final int valvozo_dialog_team_explain_inactive_desc = 0x7f09049b;
    public static final int valvozo_dialog_team_explain_increase = 0x7f09049c;
    public static final int valvozo_dialog_team_explain_increase_desc = 0x7f09049d;
    public static final int valvozo_dialog_team_explain_invalid = 0x7f09049e;
    public static final int valvozo_dialog_team_explain_invalid_desc = 0x7f09049f;
    public static final int valvozo_dialog_team_explain_level = 0x7f0904a0;
    public static final int valvozo_dialog_team_explain_level_desc = 0x7f0904a1;
    /**
     * level_desc takes 0x7f0904a1 ahead of level_desc2 because it is a prefix of it.
     */
    public static final int valvozo_dialog_team_explain_level_desc2 = 0x7f0904a2;
    /**
     * space1 to space4 take 0x7f0904a3 to 0x7f0904a6 in digit order, followed by sum at
     * 0x7f0904a7.
     */
    public static final int valvozo_dialog_team_explain_space1 = 0x7f0904a3;
    public static final int valvozo_dialog_team_explain_space2 = 0x7f0904a4;
    public static final int valvozo_dialog_team_explain_space3 = 0x7f0904a5;
    public static final int valvozo_dialog_team_explain_space4 = 0x7f0904a6;
    public static final int valvozo_dialog_team_explain_sum = 0x7f0904a7;
    /**
     * valvozo_dialog_team_explain_ and valvozo_dialog_team_explan_ form two separate runs. The
     * explain_ names come first because 'i' (0x69) is less than 'n' (0x6e). Both runs have their
     * own values, and code must use the exact form that its layout declares.
     */
    public static final int valvozo_dialog_team_explan_btn = 0x7f0904a8;
    public static final int valvozo_dialog_team_explan_increase = 0x7f0904a9;
    public static final int valvozo_dialog_team_explan_increase_desc = 0x7f0904aa;
    public static final int valvozo_dialog_team_explan_level = 0x7f0904ab;
    public static final int valvozo_dialog_team_explan_level_desc = 0x7f0904ac;
    public static final int valvozo_dialog_team_explan_level_desc1 = 0x7f0904ad;
    public static final int valvozo_dialog_team_explan_level_desc2 = 0x7f0904ae;
    public static final int valvozo_dialog_team_explan_sum = 0x7f0904af;
    public static final int valvozo_dialog_team_explan_title = 0x7f0904b0;
    public static final int valvozo_dialog_team_explan_valid = 0x7f0904b1;
    public static final int valvozo_dialog_team_explan_valid_desc = 0x7f0904b2;
    /**
     * "team_e" and "team_m" differ at 'e' versus 'm'. The team_member_ run therefore begins once
     * the explan_ run ends, at 0x7f0904b3.
     */
    public static final int valvozo_dialog_team_member_avatar = 0x7f0904b3;
    public static final int valvozo_dialog_team_member_devider = 0x7f0904b4;
    /**
     * estimate_tm and estimate_tw differ at 'm' (0x6d) versus 'w' (0x77). Each is followed at once
     * by its own _title variant, because a prefix sorts ahead of its extensions.
     */
    public static final int valvozo_dialog_team_member_estimate_tm = 0x7f0904b5;
    public static final int valvozo_dialog_team_member_estimate_tm_title = 0x7f0904b6;
    public static final int valvozo_dialog_team_member_estimate_tw = 0x7f0904b7;
    public static final int valvozo_dialog_team_member_estimate_tw_title = 0x7f0904b8;
    public static final int valvozo_dialog_team_member_invite_total = 0x7f0904b9;
    public static final int valvozo_dialog_team_member_invite_total_bg = 0x7f0904ba;
    public static final int valvozo_dialog_team_member_invite_total_desc = 0x7f0904bb;
    public static final int valvozo_dialog_team_member_inviter = 0x7f0904bc;
    public static final int valvozo_dialog_team_member_nick = 0x7f0904bd;
    public static final int valvozo_dialog_team_member_phone = 0x7f0904be;
    public static final int valvozo_dialog_team_member_phone_copy = 0x7f0904bf;
    public static final int valvozo_dialog_team_member_phone_layout = 0x7f0904c0;
    public static final int valvozo_dialog_team_member_time = 0x7f0904c1;
    public static final int valvozo_dialog_team_member_top_bg = 0x7f0904c2;
    public static final int valvozo_dialog_team_member_wx = 0x7f0904c3;
    public static final int valvozo_dialog_team_member_wx_copy = 0x7f0904c4;
    /**
     * 't' comes after 's' in team_ versus ttly_, and ttly_ precedes tutor_ because 't' (0x74) <
     * 'u' (0x75). This puts the two ttly_withdraw ids at 0x7f0904c5 and 0x7f0904c6.
     */
    public static final int valvozo_dialog_ttly_withdraw_desc = 0x7f0904c5;
    public static final int valvozo_dialog_ttly_withdraw_note_btn = 0x7f0904c6;
    public static final int valvozo_dialog_tutor_avatar = 0x7f0904c7;
    public static final int valvozo_dialog_tutor_detail_layout = 0x7f0904c8;
    public static final int valvozo_dialog_tutor_get = 0x7f0904c9;
    public static final int valvozo_dialog_tutor_nick = 0x7f0904ca;
    public static final int valvozo_dialog_tutor_nothing = 0x7f0904cb;
    public static final int valvozo_dialog_tutor_title = 0x7f0904cc;
    public static final int valvozo_dialog_tutor_wx = 0x7f0904cd;
    public static final int valvozo_dialog_tutor_wx_btn = 0x7f0904ce;
    public static final int valvozo_dialog_update_bottom = 0x7f0904cf;
    public static final int valvozo_dialog_update_confirm_btn = 0x7f0904d0;
    public static final int valvozo_dialog_update_desc = 0x7f0904d1;
    public static final int valvozo_dialog_update_header = 0x7f0904d2;
    /**
     * The update_ names sort bottom, confirm_btn, desc, header, progress, title. The progress id
     * lands at 0x7f0904d3.
     */
    public static final int valvozo_dialog_update_progress = 0x7f0904d3;
    public static final int valvozo_dialog_update_title = 0x7f0904d4;
    public static final int valvozo_dialog_verify_notice_btn = 0x7f0904d5;
    public static final int valvozo_dialog_verify_notice_desc1 = 0x7f0904d6;
    public static final int valvozo_dialog_verify_notice_desc2 = 0x7f0904d7;
    public static final int valvozo_dialog_verify_notice_rule = 0x7f0904d8;
    public static final int valvozo_dialog_verify_notice_select = 0x7f0904d9;
    public static final int valvozo_dialog_verify_notice_title = 0x7f0904da;
    /**
     * withdraw_arrive takes 0x7f0904db ahead of withdraw_arrive_title, because it is a prefix of
     * that name.
     */
    public static final int valvozo_dialog_withdraw_arrive = 0x7f0904db;
    public static final int valvozo_dialog_withdraw_arrive_title = 0x7f0904dc;
    public static final int valvozo_dialog_withdraw_help_btn = 0x7f0904dd;
    public static final int valvozo_dialog_withdraw_help_desc = 0x7f0904de;
    public static final int valvozo_dialog_withdraw_help_title = 0x7f0904df;
    /**
     * Each of account and amount precedes its own _layout and _title forms. arrive_layout then
     * follows by letter, so the info_ group runs 0x7f0904e0 to 0x7f0904e7.
     */
    public static final int valvozo_dialog_withdraw_info_account = 0x7f0904e0;
    public static final int valvozo_dialog_withdraw_info_account_layout = 0x7f0904e1;
    public static final int valvozo_dialog_withdraw_info_amount = 0x7f0904e2;
    public static final int valvozo_dialog_withdraw_info_amount_layout = 0x7f0904e3;
    public static final int valvozo_dialog_withdraw_info_amount_title = 0x7f0904e4;
    public static final int valvozo_dialog_withdraw_info_arrive_layout = 0x7f0904e5;
    public static final int valvozo_dialog_withdraw_info_confirm = 0x7f0904e6;
    /**
     * At 0x7f0904e7, entry 0x04e7 (1255) is the highest value in this class. Adding a name that
     * sorts after valvozo_dialog_withdraw_info_name changes none of the values above.
     */
    public static final int valvozo_dialog_withdraw_info_name = 0x7f0904e7;
}
