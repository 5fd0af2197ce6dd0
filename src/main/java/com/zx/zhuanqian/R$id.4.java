/*
 * Maps view-id names to int resource ids in the Android R.id form, one public static final int per
 * name and no methods or state, so callers only read the constants. Every value has the 0x7F
 * application-package byte, and all of them share the high half 0x7F09. The fields are in
 * ascending byte (ASCII) order of name. The values rise by exactly one per field, so this section
 * runs from 0x7F0907BE to 0x7F090929 with no gaps.
 */
package com.zx.zhuanqian;

/**
 * Every field is static final and set from a literal, so each is a compile-time constant. Java
 * copies the int into each class that reads it when that class is compiled. A class built against
 * an older value keeps the older int until it is recompiled.
 */
public final class R$id {
    /**
     * This is the first field of the section, at 0x7F0907BE. Each later field is its predecessor
     * plus one, so any value can be checked by counting. For example, the next line is 0x7F0907BE
     * + 1 = 0x7F0907BF.
     */
    public static final int valvozo_task_ad_web_tips = 0x7F0907BE;
    /**
     * A name that is a prefix of another sorts first, so _tips comes before _tips_close and
     * _tips_layout. The same rule puts valvozo_task_exchange before its _rate and _title variants
     * below.
     */
    public static final int valvozo_task_ad_web_tips_close = 0x7F0907BF;
    public static final int valvozo_task_ad_web_tips_layout = 0x7F0907C0;
    public static final int valvozo_task_ad_web_title = 0x7F0907C1;
    public static final int valvozo_task_ad_web_top = 0x7F0907C2;
    /**
     * webview follows web_tips, web_title and web_top, even though its stem is shorter, because
     * '_' (0x5F) is lower than 'v' (0x76) where the names diverge.
     */
    public static final int valvozo_task_ad_webview = 0x7F0907C3;
    public static final int valvozo_task_exchange = 0x7F0907C4;
    public static final int valvozo_task_exchange_rate = 0x7F0907C5;
    public static final int valvozo_task_exchange_rate_layout = 0x7F0907C6;
    public static final int valvozo_task_exchange_title = 0x7F0907C7;
    public static final int valvozo_task_golds = 0x7F0907C8;
    public static final int valvozo_task_golds_title = 0x7F0907C9;
    public static final int valvozo_task_income_devider = 0x7F0907CA;
    public static final int valvozo_task_income_tab = 0x7F0907CB;
    public static final int valvozo_task_income_viewpager = 0x7F0907CC;
    public static final int valvozo_task_middle_space = 0x7F0907CD;
    public static final int valvozo_task_money = 0x7F0907CE;
    public static final int valvozo_task_money_title = 0x7F0907CF;
    public static final int valvozo_task_record_amount = 0x7F0907D0;
    public static final int valvozo_task_record_empty = 0x7F0907D1;
    public static final int valvozo_task_record_recycler = 0x7F0907D2;
    public static final int valvozo_task_record_refresh = 0x7F0907D3;
    public static final int valvozo_task_record_time = 0x7F0907D4;
    public static final int valvozo_task_record_title = 0x7F0907D5;
    public static final int valvozo_task_withdraw = 0x7F0907D6;
    /**
     * valvozo_team_ names come after every valvozo_task_ name because the stems first differ at
     * 'a' versus 'e'.
     */
    public static final int valvozo_team_orders_tab = 0x7F0907D7;
    public static final int valvozo_team_orders_viewpager = 0x7F0907D8;
    /**
     * appKey keeps its uppercase K. Ordering compares bytes, but here the order is settled
     * earlier, at 'a' against the 'c' of clipboard on the next line.
     */
    public static final int valvozo_test_appKey = 0x7F0907D9;
    public static final int valvozo_test_clipboard = 0x7F0907DA;
    public static final int valvozo_test_javascript1 = 0x7F0907DB;
    public static final int valvozo_test_javascript2 = 0x7F0907DC;
    public static final int valvozo_test_javascript3 = 0x7F0907DD;
    public static final int valvozo_test_javascript4 = 0x7F0907DE;
    /**
     * javascript5 comes before javascript_enter1 because the digit '5' (0x35) is lower than '_'
     * (0x5F). So the five numbered javascript ids take 0x7F0907DB–0x7F0907DF, and the five enter
     * ids follow at 0x7F0907E0–0x7F0907E4.
     */
    public static final int valvozo_test_javascript5 = 0x7F0907DF;
    public static final int valvozo_test_javascript_enter1 = 0x7F0907E0;
    public static final int valvozo_test_javascript_enter2 = 0x7F0907E1;
    public static final int valvozo_test_javascript_enter3 = 0x7F0907E2;
    public static final int valvozo_test_javascript_enter4 = 0x7F0907E3;
    public static final int valvozo_test_javascript_enter5 = 0x7F0907E4;
    public static final int valvozo_test_open_taobao = 0x7F0907E5;
    public static final int valvozo_test_pid = 0x7F0907E6;
    public static final int valvozo_test_push_client_id = 0x7F0907E7;
    public static final int valvozo_test_push_client_id_copy = 0x7F0907E8;
    public static final int valvozo_test_result = 0x7F0907E9;
    public static final int valvozo_test_server_address_settings = 0x7F0907EA;
    public static final int valvozo_test_server_address_status = 0x7F0907EB;
    public static final int valvozo_test_set_sessionid = 0x7F0907EC;
    public static final int valvozo_test_set_sessionid_set = 0x7F0907ED;
    public static final int valvozo_test_testcase = 0x7F0907EE;
    public static final int valvozo_test_testcase_run = 0x7F0907EF;
    public static final int valvozo_tlj_invite_copy_share_url = 0x7F0907F0;
    public static final int valvozo_tlj_invite_header_bg = 0x7F0907F1;
    public static final int valvozo_tlj_invite_recyclerview = 0x7F0907F2;
    public static final int valvozo_tlj_invite_share_custom_poster = 0x7F0907F3;
    public static final int valvozo_tmall_code = 0x7F0907F4;
    public static final int valvozo_tmall_copy_shop_title = 0x7F0907F5;
    public static final int valvozo_tmall_copy_tmall_code = 0x7F0907F6;
    public static final int valvozo_tmall_desc = 0x7F0907F7;
    public static final int valvozo_tmall_enter = 0x7F0907F8;
    public static final int valvozo_tmall_img = 0x7F0907F9;
    public static final int valvozo_tmall_notice = 0x7F0907FA;
    /**
     * The four small_stepN ids come before selection_steps because small and steps first differ at
     * 'm' versus 't'.
     */
    public static final int valvozo_tmall_selection_small_step1 = 0x7F0907FB;
    public static final int valvozo_tmall_selection_small_step2 = 0x7F0907FC;
    public static final int valvozo_tmall_selection_small_step3 = 0x7F0907FD;
    public static final int valvozo_tmall_selection_small_step4 = 0x7F0907FE;
    public static final int valvozo_tmall_selection_steps = 0x7F0907FF;
    /**
     * The entry part carries across a byte here: 0x7F0907FF + 1 = 0x7F090800. The low 16 bits go
     * from 0x07FF to 0x0800, so the sequence stays dense across this line.
     */
    public static final int valvozo_tmall_shop = 0x7F090800;
    public static final int valvozo_tmall_step1_img = 0x7F090801;
    public static final int valvozo_tmall_step2_img = 0x7F090802;
    public static final int valvozo_tmall_step3_img = 0x7F090803;
    public static final int valvozo_tmall_step4_img = 0x7F090804;
    public static final int valvozo_tmall_step5_img = 0x7F090805;
    public static final int valvozo_tmall_step6_img = 0x7F090806;
    public static final int valvozo_transform_nothing = 0x7F090807;
    public static final int valvozo_transform_tips = 0x7F090808;
    public static final int valvozo_ttly_order_avatar = 0x7F090809;
    public static final int valvozo_ttly_order_id = 0x7F09080A;
    public static final int valvozo_ttly_order_pay = 0x7F09080B;
    public static final int valvozo_ttly_order_reward = 0x7F09080C;
    public static final int valvozo_ttly_order_time = 0x7F09080D;
    public static final int valvozo_ttly_orders_empty = 0x7F09080E;
    public static final int valvozo_ttly_orders_recycler = 0x7F09080F;
    public static final int valvozo_ttly_orders_refresh = 0x7F090810;
    public static final int valvozo_ttly_orders_tab = 0x7F090811;
    public static final int valvozo_ttly_orders_title = 0x7F090812;
    public static final int valvozo_ttly_orders_viewpager = 0x7F090813;
    public static final int valvozo_tutor_help_img = 0x7F090814;
    public static final int valvozo_verify_notice_select = 0x7F090815;
    public static final int valvozo_vip_app_desc_bg = 0x7F090816;
    public static final int valvozo_vip_app_desc_logo = 0x7F090817;
    public static final int valvozo_vip_app_desc_title = 0x7F090818;
    public static final int valvozo_vip_app_desc_video = 0x7F090819;
    public static final int valvozo_vip_arrow_desc = 0x7F09081A;
    public static final int valvozo_vip_arrow_layout = 0x7F09081B;
    public static final int valvozo_vip_arrow_sub_layout = 0x7F09081C;
    public static final int valvozo_vip_example1 = 0x7F09081D;
    public static final int valvozo_vip_example2 = 0x7F09081E;
    public static final int valvozo_vip_example3 = 0x7F09081F;
    public static final int valvozo_vip_highest_desc = 0x7F090820;
    public static final int valvozo_vip_highest_layout = 0x7F090821;
    public static final int valvozo_vip_highest_title = 0x7F090822;
    public static final int valvozo_vip_icon = 0x7F090823;
    public static final int valvozo_vip_info_bg = 0x7F090824;
    /**
     * level3_icon sorts before level_1 because '3' (0x33) is below '_' (0x5F). The four level3_
     * ids therefore sit between info_bg and the level_N group rather than after it.
     */
    public static final int valvozo_vip_level3_icon = 0x7F090825;
    public static final int valvozo_vip_level3_info_bg = 0x7F090826;
    public static final int valvozo_vip_level3_level = 0x7F090827;
    public static final int valvozo_vip_level3_nikename = 0x7F090828;
    public static final int valvozo_vip_level_1 = 0x7F090829;
    public static final int valvozo_vip_level_2 = 0x7F09082A;
    public static final int valvozo_vip_level_3 = 0x7F09082B;
    /**
     * level_arrow1 follows level_3 because digits sort below lowercase letters ('3' is 0x33, 'a'
     * is 0x61).
     */
    public static final int valvozo_vip_level_arrow1 = 0x7F09082C;
    public static final int valvozo_vip_level_arrow2 = 0x7F09082D;
    public static final int valvozo_vip_life_gif_1 = 0x7F09082E;
    public static final int valvozo_vip_life_gif_2 = 0x7F09082F;
    public static final int valvozo_vip_life_gif_3 = 0x7F090830;
    public static final int valvozo_vip_life_level_1 = 0x7F090831;
    public static final int valvozo_vip_life_level_2 = 0x7F090832;
    public static final int valvozo_vip_life_level_3 = 0x7F090833;
    public static final int valvozo_vip_life_level_arrow1 = 0x7F090834;
    public static final int valvozo_vip_life_level_arrow2 = 0x7F090835;
    public static final int valvozo_vip_life_title_1 = 0x7F090836;
    public static final int valvozo_vip_life_title_2 = 0x7F090837;
    public static final int valvozo_vip_life_title_3 = 0x7F090838;
    public static final int valvozo_vip_main = 0x7F090839;
    public static final int valvozo_vip_middle = 0x7F09083A;
    public static final int valvozo_vip_middle2 = 0x7F09083B;
    public static final int valvozo_vip_msg_desc = 0x7F09083C;
    public static final int valvozo_vip_msg_icon = 0x7F09083D;
    public static final int valvozo_vip_msg_layout = 0x7F09083E;
    public static final int valvozo_vip_nikename = 0x7F09083F;
    public static final int valvozo_vip_progress_title = 0x7F090840;
    /**
     * progressbar comes after progress_title because, where the names diverge, '_' (0x5F) is lower
     * than 'b' (0x62).
     */
    public static final int valvozo_vip_progressbar = 0x7F090841;
    public static final int valvozo_vip_promote = 0x7F090842;
    public static final int valvozo_vip_promote_num = 0x7F090843;
    public static final int valvozo_vip_space1 = 0x7F090844;
    public static final int valvozo_vip_title = 0x7F090845;
    public static final int valvozo_vip_title_bg = 0x7F090846;
    public static final int valvozo_vip_unlock_1 = 0x7F090847;
    public static final int valvozo_vip_unlock_2 = 0x7F090848;
    public static final int valvozo_vip_unlock_3 = 0x7F090849;
    /**
     * The update_ names come before the upgrade_ names because the stems first differ at 'd'
     * versus 'g'.
     */
    public static final int valvozo_vip_update_btn = 0x7F09084A;
    public static final int valvozo_vip_update_btn_desc = 0x7F09084B;
    public static final int valvozo_vip_upgrade_layout = 0x7F09084C;
    public static final int valvozo_vip_upgrade_list = 0x7F09084D;
    public static final int valvozo_vip_user_highest = 0x7F09084E;
    public static final int valvozo_vip_user_info_layout = 0x7F09084F;
    public static final int valvozo_vip_user_level = 0x7F090850;
    public static final int valvozo_webview_progress = 0x7F090851;
    /**
     * The three account_ ids sort ahead of the seven ids with the next stem, 0x7F090855 to
     * 0x7F09085B, because 'c' is below 'l' at the second letter.
     */
    public static final int valvozo_withdraw_account_alipay = 0x7F090852;
    public static final int valvozo_withdraw_account_title = 0x7F090853;
    public static final int valvozo_withdraw_account_wx = 0x7F090854;
    public static final int valvozo_withdraw_alipay_account = 0x7F090855;
    public static final int valvozo_withdraw_alipay_change = 0x7F090856;
    public static final int valvozo_withdraw_alipay_icon = 0x7F090857;
    public static final int valvozo_withdraw_alipay_layout = 0x7F090858;
    public static final int valvozo_withdraw_alipay_modify = 0x7F090859;
    public static final int valvozo_withdraw_alipay_name = 0x7F09085A;
    public static final int valvozo_withdraw_alipay_select = 0x7F09085B;
    /**
     * valvozo_withdraw_all follows those seven ids because the strings diverge at the third
     * letter, where 'i' is below 'l'.
     */
    public static final int valvozo_withdraw_all = 0x7F09085C;
    public static final int valvozo_withdraw_amount = 0x7F09085D;
    public static final int valvozo_withdraw_desc = 0x7F09085E;
    public static final int valvozo_withdraw_desc_title = 0x7F09085F;
    public static final int valvozo_withdraw_editor = 0x7F090860;
    public static final int valvozo_withdraw_failed_back = 0x7F090861;
    public static final int valvozo_withdraw_failed_help = 0x7F090862;
    public static final int valvozo_withdraw_failed_reason = 0x7F090863;
    public static final int valvozo_withdraw_flag = 0x7F090864;
    public static final int valvozo_withdraw_help = 0x7F090865;
    public static final int valvozo_withdraw_limit_bg1 = 0x7F090866;
    public static final int valvozo_withdraw_limit_bg2 = 0x7F090867;
    public static final int valvozo_withdraw_limit_bg3 = 0x7F090868;
    public static final int valvozo_withdraw_limit_condition_desc = 0x7F090869;
    public static final int valvozo_withdraw_limit_condition_progressbar = 0x7F09086A;
    public static final int valvozo_withdraw_limit_desc = 0x7F09086B;
    public static final int valvozo_withdraw_limit_example1 = 0x7F09086C;
    public static final int valvozo_withdraw_limit_example2 = 0x7F09086D;
    public static final int valvozo_withdraw_limit_example3 = 0x7F09086E;
    public static final int valvozo_withdraw_limit_example4 = 0x7F09086F;
    /**
     * example_title follows example4 because '4' (0x34) sorts below '_' (0x5F). item_example then
     * follows it, since 'e' is below 'i'.
     */
    public static final int valvozo_withdraw_limit_example_title = 0x7F090870;
    public static final int valvozo_withdraw_limit_item_example = 0x7F090871;
    public static final int valvozo_withdraw_limit_item_progress_amount = 0x7F090872;
    public static final int valvozo_withdraw_limit_item_progress_lock = 0x7F090873;
    public static final int valvozo_withdraw_limit_item_progress_time = 0x7F090874;
    public static final int valvozo_withdraw_limit_item_progress_withdraw = 0x7F090875;
    public static final int valvozo_withdraw_limit_item_rule_reward = 0x7F090876;
    public static final int valvozo_withdraw_limit_item_rule_time = 0x7F090877;
    public static final int valvozo_withdraw_limit_progress_1 = 0x7F090878;
    public static final int valvozo_withdraw_limit_progress_2 = 0x7F090879;
    public static final int valvozo_withdraw_limit_progress_3 = 0x7F09087A;
    public static final int valvozo_withdraw_limit_progress_4 = 0x7F09087B;
    public static final int valvozo_withdraw_limit_progress_5 = 0x7F09087C;
    public static final int valvozo_withdraw_limit_progress_6 = 0x7F09087D;
    /**
     * progress_title comes after progress_6 because '6' (0x36) is below 't' (0x74).
     * progress_title_1 to _4 then follow it, since a prefix sorts first.
     */
    public static final int valvozo_withdraw_limit_progress_title = 0x7F09087E;
    public static final int valvozo_withdraw_limit_progress_title_1 = 0x7F09087F;
    public static final int valvozo_withdraw_limit_progress_title_2 = 0x7F090880;
    public static final int valvozo_withdraw_limit_progress_title_3 = 0x7F090881;
    public static final int valvozo_withdraw_limit_progress_title_4 = 0x7F090882;
    /**
     * rule and rule_1 to rule_6 form a run of seven consecutive values, 0x7F090883 to 0x7F090889,
     * ahead of rule_title.
     */
    public static final int valvozo_withdraw_limit_rule = 0x7F090883;
    public static final int valvozo_withdraw_limit_rule_1 = 0x7F090884;
    public static final int valvozo_withdraw_limit_rule_2 = 0x7F090885;
    public static final int valvozo_withdraw_limit_rule_3 = 0x7F090886;
    public static final int valvozo_withdraw_limit_rule_4 = 0x7F090887;
    public static final int valvozo_withdraw_limit_rule_5 = 0x7F090888;
    public static final int valvozo_withdraw_limit_rule_6 = 0x7F090889;
    public static final int valvozo_withdraw_limit_rule_title = 0x7F09088A;
    /**
     * rule_title1 has no underscore before its digit, unlike progress_title_1 above. Its place is
     * fixed by that spelling: it directly follows rule_title, which is its prefix.
     */
    public static final int valvozo_withdraw_limit_rule_title1 = 0x7F09088B;
    public static final int valvozo_withdraw_limit_rule_title2 = 0x7F09088C;
    public static final int valvozo_withdraw_limit_space1 = 0x7F09088D;
    public static final int valvozo_withdraw_limit_space2 = 0x7F09088E;
    public static final int valvozo_withdraw_limit_space3 = 0x7F09088F;
    public static final int valvozo_withdraw_limit_space4 = 0x7F090890;
    public static final int valvozo_withdraw_limit_title = 0x7F090891;
    public static final int valvozo_withdraw_main_btn = 0x7F090892;
    public static final int valvozo_withdraw_main_desc = 0x7F090893;
    public static final int valvozo_withdraw_main_layout = 0x7F090894;
    public static final int valvozo_withdraw_main_recycler = 0x7F090895;
    public static final int valvozo_withdraw_main_title = 0x7F090896;
    public static final int valvozo_withdraw_main_total = 0x7F090897;
    public static final int valvozo_withdraw_note = 0x7F090898;
    public static final int valvozo_withdraw_record_account = 0x7F090899;
    public static final int valvozo_withdraw_record_amount = 0x7F09089A;
    public static final int valvozo_withdraw_record_arrive = 0x7F09089B;
    public static final int valvozo_withdraw_record_balance = 0x7F09089C;
    public static final int valvozo_withdraw_record_desc = 0x7F09089D;
    public static final int valvozo_withdraw_record_name = 0x7F09089E;
    public static final int valvozo_withdraw_record_recycler = 0x7F09089F;
    public static final int valvozo_withdraw_record_tax = 0x7F0908A0;
    public static final int valvozo_withdraw_record_time = 0x7F0908A1;
    public static final int valvozo_withdraw_record_title = 0x7F0908A2;
    /**
     * status, submit and success are ordered by their second and third letters. 't' is below 'u',
     * so status comes first; then 'b' is below 'c', so submit precedes success.
     */
    public static final int valvozo_withdraw_status = 0x7F0908A3;
    public static final int valvozo_withdraw_submit = 0x7F0908A4;
    public static final int valvozo_withdraw_success_accelerate = 0x7F0908A5;
    public static final int valvozo_withdraw_success_back = 0x7F0908A6;
    public static final int valvozo_withdraw_success_reason = 0x7F0908A7;
    public static final int valvozo_withdraw_tab = 0x7F0908A8;
    public static final int valvozo_withdraw_title = 0x7F0908A9;
    public static final int valvozo_withdraw_viewpager = 0x7F0908AA;
    /**
     * This is the last valvozo_ field, at 0x7F0908AB. Counting from 0x7F0907BE gives 0x8AB − 0x7BE
     * + 1 = 238 fields in the group, one value per field.
     */
    public static final int valvozo_withdraw_wx_select = 0x7F0908AB;
    /**
     * With the test_ prefix, these four names sort after every valvozo_ name, because s comes after
     * a. Their values continue directly from the last valvozo_ id.
     */
    public static final int test_checkbox_android_button_tint = 0x7F0908AC;
    public static final int test_checkbox_app_button_tint = 0x7F0908AD;
    public static final int test_radiobutton_android_button_tint = 0x7F0908AE;
    public static final int test_radiobutton_app_button_tint = 0x7F0908AF;
    /**
     * text follows the test_ fields because test and text differ at the third letter, and 's'
     * (0x73) is below 'x' (0x78).
     */
    public static final int text = 0x7F0908B0;
    public static final int text2 = 0x7F0908B1;
    /**
     * Names are compared by byte value, not case-insensitively. The order runs text2 ('2', 0x32),
     * textEnd ('E', 0x45), the two 'S' names, textTop ('T', 0x54), then text_input_ ('_', 0x5F)
     * and textinput ('i', 0x69). That is why the camel-case names come before the underscore
     * names.
     */
    public static final int textEnd = 0x7F0908B2;
    public static final int textSpacerNoButtons = 0x7F0908B3;
    public static final int textSpacerNoTitle = 0x7F0908B4;
    public static final int textStart = 0x7F0908B5;
    public static final int textTop = 0x7F0908B6;
    /**
     * The three text_input_ icon ids take 0x7F0908B7 to 0x7F0908B9 and are separate from the
     * textinput_ ids that follow. The single underscore decides both their spelling and their
     * place.
     */
    public static final int text_input_end_icon = 0x7F0908B7;
    public static final int text_input_error_icon = 0x7F0908B8;
    public static final int text_input_start_icon = 0x7F0908B9;
    public static final int textinput_counter = 0x7F0908BA;
    public static final int textinput_error = 0x7F0908BB;
    public static final int textinput_helper_text = 0x7F0908BC;
    public static final int textinput_placeholder = 0x7F0908BD;
    public static final int textinput_prefix_text = 0x7F0908BE;
    public static final int textinput_suffix_text = 0x7F0908BF;
    /**
     * time comes first as the prefix of the next two names. time_button then precedes timepicker
     * because '_' (0x5F) is below 'p' (0x70).
     */
    public static final int time = 0x7F0908C0;
    public static final int time_button = 0x7F0908C1;
    public static final int timepicker = 0x7F0908C2;
    /**
     * title starts a run in which uppercase continuations come first. The order is
     * titleDividerNoCustom ('D'), titleProgress ('P'), titleView ('V'), then titleViewReplaceId as
     * the longer name, and only then title_bar and the other underscore names.
     */
    public static final int title = 0x7F0908C3;
    public static final int titleDividerNoCustom = 0x7F0908C4;
    public static final int titleProgress = 0x7F0908C5;
    public static final int titleView = 0x7F0908C6;
    public static final int titleViewReplaceId = 0x7F0908C7;
    public static final int title_bar = 0x7F0908C8;
    public static final int title_close_lin = 0x7F0908C9;
    public static final int title_container = 0x7F0908CA;
    public static final int title_template = 0x7F0908CB;
    /**
     * This is the only tm_ field, at 0x7F0908CC. The toake_ group begins right after it, at
     * 0x7F0908CD.
     */
    public static final int tm_common_web_browser_layout = 0x7F0908CC;
    /**
     * The toake_ prefix sorts after tm_ and before toggle, because a comes before g. This places
     * these fields here rather than next to the valvozo_ group, and their values follow that
     * position.
     */
    public static final int toake_dialog_contact_turtor_copy = 0x7F0908CD;
    public static final int toake_dialog_contact_turtor_layout = 0x7F0908CE;
    public static final int toake_dialog_contact_turtor_wx = 0x7F0908CF;
    public static final int toake_exchange_devider1 = 0x7F0908D0;
    public static final int toake_fans_mine_devider1 = 0x7F0908D1;
    public static final int toake_fans_mine_devider2 = 0x7F0908D2;
    public static final int toake_fans_mine_search_btn = 0x7F0908D3;
    public static final int toake_fans_mine_search_notice = 0x7F0908D4;
    public static final int toake_fans_mine_today = 0x7F0908D5;
    public static final int toake_fans_mine_today_title = 0x7F0908D6;
    public static final int toake_fans_mine_total = 0x7F0908D7;
    public static final int toake_fans_mine_total_title = 0x7F0908D8;
    public static final int toake_fans_mine_valid = 0x7F0908D9;
    public static final int toake_fans_mine_valid_title = 0x7F0908DA;
    public static final int toake_invite_title = 0x7F0908DB;
    public static final int toake_local_shops_city = 0x7F0908DC;
    public static final int toake_match_mine_middle = 0x7F0908DD;
    public static final int toake_ranking_devider = 0x7F0908DE;
    public static final int toake_ranking_filter_devider = 0x7F0908DF;
    public static final int toake_task_exchange_title = 0x7F0908E0;
    public static final int toake_task_income_title = 0x7F0908E1;
    public static final int toake_tlj_invite_title = 0x7F0908E2;
    public static final int toake_vip_highest_medal = 0x7F0908E3;
    public static final int toake_withdraw_devider = 0x7F0908E4;
    public static final int toake_withdraw_devider2 = 0x7F0908E5;
    public static final int toake_withdraw_devider3 = 0x7F0908E6;
    public static final int toake_withdraw_main_title = 0x7F0908E7;
    public static final int toake_withdraw_title = 0x7F0908E8;
    /**
     * toggle resumes the plain names directly after the last toake_ id: 0x7F0908E8 + 1 =
     * 0x7F0908E9.
     */
    public static final int toggle = 0x7F0908E9;
    public static final int toolBar = 0x7F0908EA;
    /**
     * top sorts before topPanel, topRecycler and topToBottom as their common prefix, and those
     * three order as 'P' < 'R' < 'T'. total comes after all of them because 't' follows 'p'.
     */
    public static final int top = 0x7F0908EB;
    public static final int topPanel = 0x7F0908EC;
    public static final int topRecycler = 0x7F0908ED;
    public static final int topToBottom = 0x7F0908EE;
    public static final int total = 0x7F0908EF;
    public static final int touch_outside = 0x7F0908F0;
    /**
     * transitionToEnd and transitionToStart come before the transition_ names because 'T' (0x54)
     * is below '_' (0x5F). Within the underscore names, the order follows the letters c, l, p, s
     * and t.
     */
    public static final int transitionToEnd = 0x7F0908F1;
    public static final int transitionToStart = 0x7F0908F2;
    public static final int transition_current_scene = 0x7F0908F3;
    public static final int transition_layout_save = 0x7F0908F4;
    public static final int transition_position = 0x7F0908F5;
    public static final int transition_scene_layoutid_cache = 0x7F0908F6;
    public static final int transition_transform = 0x7F0908F7;
    /**
     * triangle sorts after the transition names because 'a' is below 'i' at the third letter. It
     * sorts before the tt_ names because 'r' is below 't' at the second letter.
     */
    public static final int triangle = 0x7F0908F8;
    /**
     * The tt_ group starts here at 0x7F0908F9 and runs to 0x7F090929: 0x30 + 1 = 49 consecutive
     * values.
     */
    public static final int tt_ad_container = 0x7F0908F9;
    /**
     * ad_container precedes ad_content_layout because, after the shared letters, 'a' is below 'e'.
     */
    public static final int tt_ad_content_layout = 0x7F0908FA;
    public static final int tt_ad_logo = 0x7F0908FB;
    public static final int tt_ad_logo_layout = 0x7F0908FC;
    public static final int tt_app_detail_back_tv = 0x7F0908FD;
    public static final int tt_app_developer_tv = 0x7F0908FE;
    public static final int tt_app_name_tv = 0x7F0908FF;
    public static final int tt_app_privacy_back_tv = 0x7F090900;
    public static final int tt_app_privacy_title = 0x7F090901;
    public static final int tt_app_privacy_tv = 0x7F090902;
    public static final int tt_app_privacy_url_tv = 0x7F090903;
    /**
     * app_version_tv is the last tt_app_ name. It still comes before tt_appdownloader_ because '_'
     * (0x5F) sorts below 'd' (0x64).
     */
    public static final int tt_app_version_tv = 0x7F090904;
    public static final int tt_appdownloader_action = 0x7F090905;
    public static final int tt_appdownloader_desc = 0x7F090906;
    public static final int tt_appdownloader_download_progress = 0x7F090907;
    public static final int tt_appdownloader_download_progress_new = 0x7F090908;
    public static final int tt_appdownloader_download_size = 0x7F090909;
    public static final int tt_appdownloader_download_status = 0x7F09090A;
    public static final int tt_appdownloader_download_success = 0x7F09090B;
    public static final int tt_appdownloader_download_success_size = 0x7F09090C;
    public static final int tt_appdownloader_download_success_status = 0x7F09090D;
    public static final int tt_appdownloader_download_text = 0x7F09090E;
    public static final int tt_appdownloader_icon = 0x7F09090F;
    public static final int tt_appdownloader_root = 0x7F090910;
    /**
     * backup_ precedes battery_ because the names first differ at 'c' versus 't'.
     */
    public static final int tt_backup_draw_bg = 0x7F090911;
    public static final int tt_battery_time_layout = 0x7F090912;
    /**
     * download_btn and its _stub variant sit next to each other as prefix and extension. The
     * tt_browser_ group as a whole precedes tt_bu_ because 'r' is below 'u'.
     */
    public static final int tt_browser_download_btn = 0x7F090913;
    public static final int tt_browser_download_btn_stub = 0x7F090914;
    public static final int tt_browser_progress = 0x7F090915;
    public static final int tt_browser_titlebar_dark_view_stub = 0x7F090916;
    public static final int tt_browser_titlebar_view_stub = 0x7F090917;
    public static final int tt_browser_webview = 0x7F090918;
    public static final int tt_browser_webview_loading = 0x7F090919;
    public static final int tt_bu_close = 0x7F09091A;
    public static final int tt_bu_desc = 0x7F09091B;
    public static final int tt_bu_dislike = 0x7F09091C;
    public static final int tt_bu_download = 0x7F09091D;
    public static final int tt_bu_icon = 0x7F09091E;
    public static final int tt_bu_img = 0x7F09091F;
    public static final int tt_bu_img_1 = 0x7F090920;
    public static final int tt_bu_img_2 = 0x7F090921;
    /**
     * img_1 to img_3 come before img_container and img_content because digits sort below letters.
     * container then precedes content because 'a' is below 'e'.
     */
    public static final int tt_bu_img_3 = 0x7F090922;
    public static final int tt_bu_img_container = 0x7F090923;
    public static final int tt_bu_img_content = 0x7F090924;
    public static final int tt_bu_name = 0x7F090925;
    public static final int tt_bu_score = 0x7F090926;
    public static final int tt_bu_score_bar = 0x7F090927;
    public static final int tt_bu_title = 0x7F090928;
    /**
     * total_title follows title because 'i' is below 'o'. As the last field, its value 0x7F090929
     * is the highest declared here.
     */
    public static final int tt_bu_total_title = 0x7F090929;
}
