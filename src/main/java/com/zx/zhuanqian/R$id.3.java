/*
 * Gives each view name used on these screens a fixed int identifier, as one public static final
 * int per name, so Java code can refer to a view by constant instead of by string. All values
 * share the upper 16 bits 0x7f09 and differ only in the low 16 bits, which rise by exactly one
 * from each field to the next. Names are laid out in ASCII order, so a field's place in the list
 * fixes its value. The class has no state or methods beyond these fields, and each field is a
 * compile-time constant, so javac copies its value into any class that reads it.
 */
package com.zx.zhuanqian;

/**
 * Generated view identifiers for the valvozo screens.
 */
public final class R$id {

    /**
     * Android packs a resource id as a package byte, a type byte and a 16-bit entry, so 0x7f0904e8
     * splits into 0x7f, 0x09 and 0x04e8. Every field below keeps the same first two bytes, and
     * only the entry part moves.
     */
    public static final int valvozo_dialog_withdraw_info_name_layout          = 0x7f0904e8;
    /**
     * info_name_layout comes before info_tax_layout because 'n' is below 't', and each next field
     * is the previous value plus one, so 0x4e8 + 1 gives 0x4e9 here.
     */
    public static final int valvozo_dialog_withdraw_info_tax_layout           = 0x7f0904e9;
    public static final int valvozo_dialog_withdraw_info_title                = 0x7f0904ea;
    /**
     * Digits sort below the underscore ('1' is 0x31, '_' is 0x5F), so condition1 through
     * condition4 take 0x4eb to 0x4ee before condition_desc takes 0x4ef.
     */
    public static final int valvozo_dialog_withdraw_limit_condition1          = 0x7f0904eb;
    public static final int valvozo_dialog_withdraw_limit_condition2          = 0x7f0904ec;
    public static final int valvozo_dialog_withdraw_limit_condition3          = 0x7f0904ed;
    public static final int valvozo_dialog_withdraw_limit_condition4          = 0x7f0904ee;
    public static final int valvozo_dialog_withdraw_limit_condition_desc      = 0x7f0904ef;
    /**
     * A name that is a prefix of another sorts first, so condition_title at 0x4f0 sits just ahead
     * of condition_title2 at 0x4f1.
     */
    public static final int valvozo_dialog_withdraw_limit_condition_title     = 0x7f0904f0;
    public static final int valvozo_dialog_withdraw_limit_condition_title2    = 0x7f0904f1;
    /**
     * The withdraw_limit run ends before withdraw_tax because 'l' is below 't', and withdraw_tax
     * at 0x4f2 precedes withdraw_tax_title at 0x4f3 by the prefix rule.
     */
    public static final int valvozo_dialog_withdraw_tax                       = 0x7f0904f2;
    public static final int valvozo_dialog_withdraw_tax_title                 = 0x7f0904f3;
    /**
     * The dialog_wx names follow every dialog_withdraw name because the second letters compare as
     * 'i' below 'x'.
     */
    public static final int valvozo_dialog_wx_help_btn                        = 0x7f0904f4;
    public static final int valvozo_dialog_wx_help_code                       = 0x7f0904f5;
    public static final int valvozo_dialog_wx_update_confirm                  = 0x7f0904f6;
    public static final int valvozo_dialog_wx_update_editor                   = 0x7f0904f7;
    public static final int valvozo_dialog_wx_update_notice                   = 0x7f0904f8;
    /**
     * The exchange names come after every dialog name since 'd' is below 'e', and inside this run
     * all, editor, note and submit follow the letters a, e, n, s for 0x4f9 to 0x4fc.
     */
    public static final int valvozo_exchange_all                              = 0x7f0904f9;
    public static final int valvozo_exchange_editor                           = 0x7f0904fa;
    public static final int valvozo_exchange_note                             = 0x7f0904fb;
    public static final int valvozo_exchange_submit                           = 0x7f0904fc;
    /**
     * fans_details at 0x4fd is a prefix of fans_details_layout at 0x4fe, and both come before
     * fans_devider at 0x4ff because "deta" and "devi" first differ at 't' below 'v'.
     */
    public static final int valvozo_fans_details                              = 0x7f0904fd;
    public static final int valvozo_fans_details_layout                       = 0x7f0904fe;
    public static final int valvozo_fans_devider                              = 0x7f0904ff;
    public static final int valvozo_fans_empty                                = 0x7f090500;
    /**
     * The fans_filter run spans 0x501 to 0x523 inclusive, which is 0x23 or 35 fields, one for each
     * name from filter_bottom to filter_today.
     */
    public static final int valvozo_fans_filter_bottom                        = 0x7f090501;
    public static final int valvozo_fans_filter_cancel                        = 0x7f090502;
    public static final int valvozo_fans_filter_commission_layout             = 0x7f090503;
    /**
     * commission_layout, commission_myself and commission_team sort by 'l', 'm', 't', and each
     * bare name sits just before its _title twin, for example myself at 0x504 and myself_title at
     * 0x505.
     */
    public static final int valvozo_fans_filter_commission_myself             = 0x7f090504;
    public static final int valvozo_fans_filter_commission_myself_title       = 0x7f090505;
    public static final int valvozo_fans_filter_commission_team               = 0x7f090506;
    public static final int valvozo_fans_filter_commission_team_title         = 0x7f090507;
    /**
     * commission_total follows commission_team_title because "tea" is below "tot" at the second
     * letter, so the total pair takes 0x508 and 0x509.
     */
    public static final int valvozo_fans_filter_commission_total              = 0x7f090508;
    public static final int valvozo_fans_filter_commission_total_title        = 0x7f090509;
    public static final int valvozo_fans_filter_confirm                       = 0x7f09050a;
    public static final int valvozo_fans_filter_controller                    = 0x7f09050b;
    public static final int valvozo_fans_filter_details                       = 0x7f09050c;
    public static final int valvozo_fans_filter_empty                         = 0x7f09050d;
    /**
     * filter_image at 0x50e and filter_image_mask at 0x50f follow the prefix rule; the separate
     * fans_image and fans_image_mask names further down get their own values 0x524 and 0x525, so
     * equal suffixes under different prefixes never share an id.
     */
    public static final int valvozo_fans_filter_image                         = 0x7f09050e;
    public static final int valvozo_fans_filter_image_mask                    = 0x7f09050f;
    public static final int valvozo_fans_filter_inviters                      = 0x7f090510;
    public static final int valvozo_fans_filter_inviters_title                = 0x7f090511;
    public static final int valvozo_fans_filter_level                         = 0x7f090512;
    /**
     * filter_level sorts before filter_life because 'e' is below 'i', and filter_money before
     * filter_name because 'm' is below 'n'.
     */
    public static final int valvozo_fans_filter_life                          = 0x7f090513;
    public static final int valvozo_fans_filter_middle                        = 0x7f090514;
    public static final int valvozo_fans_filter_money                         = 0x7f090515;
    public static final int valvozo_fans_filter_name                          = 0x7f090516;
    public static final int valvozo_fans_filter_peason                        = 0x7f090517;
    /**
     * ranking at 0x518, ranking_level at 0x519 and ranking_title at 0x51a come before
     * filter_recycler because "ra" is below "re".
     */
    public static final int valvozo_fans_filter_ranking                       = 0x7f090518;
    public static final int valvozo_fans_filter_ranking_level                 = 0x7f090519;
    public static final int valvozo_fans_filter_ranking_title                 = 0x7f09051a;
    public static final int valvozo_fans_filter_recycler                      = 0x7f09051b;
    public static final int valvozo_fans_filter_refresh                       = 0x7f09051c;
    /**
     * sort_high_to_low takes 0x51d and sort_low_to_high takes 0x51e since 'h' is below 'l';
     * sort_title at 0x51f follows both.
     */
    public static final int valvozo_fans_filter_sort_high_to_low              = 0x7f09051d;
    public static final int valvozo_fans_filter_sort_low_to_high              = 0x7f09051e;
    public static final int valvozo_fans_filter_sort_title                    = 0x7f09051f;
    /**
     * thismonth precedes time ('h' below 'i'), time precedes title ('m' below 't'), and title
     * precedes today ('i' below 'o'), giving 0x520 through 0x523.
     */
    public static final int valvozo_fans_filter_thismonth                     = 0x7f090520;
    public static final int valvozo_fans_filter_time                          = 0x7f090521;
    public static final int valvozo_fans_filter_title                         = 0x7f090522;
    public static final int valvozo_fans_filter_today                         = 0x7f090523;
    /**
     * fans_image follows the last fans_filter name at 0x523 because "fi" is below "im", so it
     * takes 0x524.
     */
    public static final int valvozo_fans_image                                = 0x7f090524;
    public static final int valvozo_fans_image_mask                           = 0x7f090525;
    public static final int valvozo_fans_level                                = 0x7f090526;
    public static final int valvozo_fans_life                                 = 0x7f090527;
    /**
     * The fans_mine names back, filter, help and title run from 0x528 to 0x52b in plain letter
     * order.
     */
    public static final int valvozo_fans_mine_back                            = 0x7f090528;
    public static final int valvozo_fans_mine_filter                          = 0x7f090529;
    public static final int valvozo_fans_mine_help                            = 0x7f09052a;
    public static final int valvozo_fans_mine_title                           = 0x7f09052b;
    public static final int valvozo_fans_name                                 = 0x7f09052c;
    public static final int valvozo_fans_progress                             = 0x7f09052d;
    public static final int valvozo_fans_progress_title                       = 0x7f09052e;
    public static final int valvozo_fans_recycler                             = 0x7f09052f;
    public static final int valvozo_fans_refresh                              = 0x7f090530;
    /**
     * search_bar_bg and search_bar_layout precede search_btn because "ba" is below "bt" at the
     * second letter.
     */
    public static final int valvozo_fans_search_bar_bg                        = 0x7f090531;
    public static final int valvozo_fans_search_bar_layout                    = 0x7f090532;
    public static final int valvozo_fans_search_btn                           = 0x7f090533;
    public static final int valvozo_fans_search_clear                         = 0x7f090534;
    public static final int valvozo_fans_search_content                       = 0x7f090535;
    public static final int valvozo_fans_search_empty                         = 0x7f090536;
    public static final int valvozo_fans_search_recycler                      = 0x7f090537;
    public static final int valvozo_fans_search_refresh                       = 0x7f090538;
    public static final int valvozo_fans_tab                                  = 0x7f090539;
    /**
     * this_month_all comes before fans_time because "this" and "time" first differ at 'h' below
     * 'i', so the four this_month fields fill 0x53a to 0x53d and fans_time gets 0x53e.
     */
    public static final int valvozo_fans_this_month_all                       = 0x7f09053a;
    public static final int valvozo_fans_this_month_all_title                 = 0x7f09053b;
    public static final int valvozo_fans_this_month_estimate                  = 0x7f09053c;
    public static final int valvozo_fans_this_month_estimate_title            = 0x7f09053d;
    public static final int valvozo_fans_time                                 = 0x7f09053e;
    /**
     * today_estimate and its title take 0x53f and 0x540, ahead of today_invite at 0x541 since 'e'
     * is below 'i'.
     */
    public static final int valvozo_fans_today_estimate                       = 0x7f09053f;
    public static final int valvozo_fans_today_estimate_title                 = 0x7f090540;
    public static final int valvozo_fans_today_invite                         = 0x7f090541;
    public static final int valvozo_fans_today_invite_title                   = 0x7f090542;
    /**
     * total precedes type because 'o' is below 'y', and valid precedes viewpager because 'a' is
     * below 'i', closing the fans names at 0x546.
     */
    public static final int valvozo_fans_total                                = 0x7f090543;
    public static final int valvozo_fans_type                                 = 0x7f090544;
    public static final int valvozo_fans_valid                                = 0x7f090545;
    public static final int valvozo_fans_viewpager                            = 0x7f090546;
    /**
     * favorites follows every fans name because "fan" and "fav" differ at 'n' below 'v', so the
     * favorites run opens at 0x547.
     */
    public static final int valvozo_favorites_commission                      = 0x7f090547;
    public static final int valvozo_favorites_container                       = 0x7f090548;
    public static final int valvozo_favorites_coupon                          = 0x7f090549;
    /**
     * delete_btn, delete_flag and delete_layout take 0x54a to 0x54c, and deleteall_flag follows at
     * 0x54d because '_' (0x5F) is below 'a' (0x61).
     */
    public static final int valvozo_favorites_delete_btn                      = 0x7f09054a;
    public static final int valvozo_favorites_delete_flag                     = 0x7f09054b;
    public static final int valvozo_favorites_delete_layout                   = 0x7f09054c;
    public static final int valvozo_favorites_deleteall_flag                  = 0x7f09054d;
    public static final int valvozo_favorites_empty                           = 0x7f09054e;
    public static final int valvozo_favorites_icon                            = 0x7f09054f;
    public static final int valvozo_favorites_invalid_layout                  = 0x7f090550;
    public static final int valvozo_favorites_price                           = 0x7f090551;
    public static final int valvozo_favorites_recycler                        = 0x7f090552;
    public static final int valvozo_favorites_refresh                         = 0x7f090553;
    public static final int valvozo_favorites_shopname                        = 0x7f090554;
    public static final int valvozo_favorites_title                           = 0x7f090555;
    /**
     * upMoney sorts after title because 't' is below 'u', and before valid_layout because 'u' is
     * below 'v'.
     */
    public static final int valvozo_favorites_upMoney                         = 0x7f090556;
    public static final int valvozo_favorites_valid_layout                    = 0x7f090557;
    /**
     * fragment follows favorites because "fa" is below "fr", so fragment_back takes 0x558.
     */
    public static final int valvozo_fragment_back                             = 0x7f090558;
    public static final int valvozo_fragment_fans_search_devider              = 0x7f090559;
    public static final int valvozo_fragment_fans_search_title                = 0x7f09055a;
    /**
     * The order_search fields fill 0x55b to 0x561 and orders_filter comes after them at 0x562,
     * since "order_" and "orders" differ at '_' below 's'.
     */
    public static final int valvozo_fragment_order_search_btn                 = 0x7f09055b;
    public static final int valvozo_fragment_order_search_devider             = 0x7f09055c;
    public static final int valvozo_fragment_order_search_num                 = 0x7f09055d;
    public static final int valvozo_fragment_order_search_num_bg              = 0x7f09055e;
    /**
     * step1_title and step2_title sort by their digit, and both come before order_search_title
     * because "st" is below "ti".
     */
    public static final int valvozo_fragment_order_search_step1_title         = 0x7f09055f;
    public static final int valvozo_fragment_order_search_step2_title         = 0x7f090560;
    public static final int valvozo_fragment_order_search_title               = 0x7f090561;
    public static final int valvozo_fragment_orders_filter                    = 0x7f090562;
    public static final int valvozo_fragment_other                            = 0x7f090563;
    public static final int valvozo_fragment_title                            = 0x7f090564;
    /**
     * verified_id and verified_name come before verify_btn because "verifie" and "verify" differ
     * at 'e' below 'y'.
     */
    public static final int valvozo_fragment_verified_id                      = 0x7f090565;
    public static final int valvozo_fragment_verified_name                    = 0x7f090566;
    public static final int valvozo_fragment_verify_btn                       = 0x7f090567;
    public static final int valvozo_fragment_verify_id                        = 0x7f090568;
    public static final int valvozo_fragment_verify_name                      = 0x7f090569;
    public static final int valvozo_guide_help                                = 0x7f09056a;
    public static final int valvozo_guide_tab                                 = 0x7f09056b;
    public static final int valvozo_guide_viewpager                           = 0x7f09056c;
    public static final int valvozo_guide_webview                             = 0x7f09056d;
    /**
     * iden_mobile at 0x56e is a prefix of each iden_mobile_ name after it, so it comes first and
     * the rest follow at 0x56f to 0x572.
     */
    public static final int valvozo_iden_mobile                               = 0x7f09056e;
    public static final int valvozo_iden_mobile_code_editor                   = 0x7f09056f;
    public static final int valvozo_iden_mobile_getcode                       = 0x7f090570;
    public static final int valvozo_iden_mobile_help                          = 0x7f090571;
    public static final int valvozo_iden_mobile_submit                        = 0x7f090572;
    /**
     * incentive sorts before income because "ince" and "inco" differ at 'e' below 'o';
     * desc2_layout sits between desc2 and desc3 because it extends desc2 and '2' is below '3'.
     */
    public static final int valvozo_incentive_desc1                           = 0x7f090573;
    public static final int valvozo_incentive_desc2                           = 0x7f090574;
    public static final int valvozo_incentive_desc2_layout                    = 0x7f090575;
    public static final int valvozo_incentive_desc3                           = 0x7f090576;
    public static final int valvozo_incentive_logo                            = 0x7f090577;
    public static final int valvozo_incentive_start                           = 0x7f090578;
    public static final int valvozo_incentive_title                           = 0x7f090579;
    /**
     * The income run spans 0x57a to 0x5c9 inclusive, which is 0x50 or 80 fields.
     */
    public static final int valvozo_income_avatar                             = 0x7f09057a;
    public static final int valvozo_income_branch_empty                       = 0x7f09057b;
    public static final int valvozo_income_branch_header                      = 0x7f09057c;
    public static final int valvozo_income_branch_recycler                    = 0x7f09057d;
    public static final int valvozo_income_branch_refresh                     = 0x7f09057e;
    public static final int valvozo_income_branch_total                       = 0x7f09057f;
    public static final int valvozo_income_branch_total_title                 = 0x7f090580;
    public static final int valvozo_income_commission                         = 0x7f090581;
    public static final int valvozo_income_commission_title                   = 0x7f090582;
    public static final int valvozo_income_compare_title                      = 0x7f090583;
    public static final int valvozo_income_detail_income_title                = 0x7f090584;
    /**
     * The detail pairs order jd, pdd, taobao by 'j', 'p', 't', and in each pair estimate precedes
     * num because 'e' is below 'n'.
     */
    public static final int valvozo_income_detail_jd_estimate                 = 0x7f090585;
    public static final int valvozo_income_detail_jd_num                      = 0x7f090586;
    public static final int valvozo_income_detail_pdd_estimate                = 0x7f090587;
    public static final int valvozo_income_detail_pdd_num                     = 0x7f090588;
    public static final int valvozo_income_detail_taobao_estimate             = 0x7f090589;
    public static final int valvozo_income_detail_taobao_num                  = 0x7f09058a;
    public static final int valvozo_income_detail_total                       = 0x7f09058b;
    public static final int valvozo_income_detail_total_title                 = 0x7f09058c;
    /**
     * detail_total_title holds 0x58c and details_list follows at 0x58d, the first of the details
     * names.
     */
    public static final int valvozo_income_details_list                       = 0x7f09058d;
    public static final int valvozo_income_details_recycler                   = 0x7f09058e;
    public static final int valvozo_income_devider                            = 0x7f09058f;
    /**
     * estimate, estimate_num, estimate_num_title and estimate_title take 0x590 to 0x593, since
     * "num" sorts below "title" after the shared prefix.
     */
    public static final int valvozo_income_estimate                           = 0x7f090590;
    public static final int valvozo_income_estimate_num                       = 0x7f090591;
    public static final int valvozo_income_estimate_num_title                 = 0x7f090592;
    public static final int valvozo_income_estimate_title                     = 0x7f090593;
    public static final int valvozo_income_fans_level                         = 0x7f090594;
    public static final int valvozo_income_fans_level_title                   = 0x7f090595;
    public static final int valvozo_income_fans_nick                          = 0x7f090596;
    public static final int valvozo_income_fans_nick_title                    = 0x7f090597;
    public static final int valvozo_income_icon                               = 0x7f090598;
    public static final int valvozo_income_layout                             = 0x7f090599;
    public static final int valvozo_income_line                               = 0x7f09059a;
    public static final int valvozo_income_main_back                          = 0x7f09059b;
    public static final int valvozo_income_main_enter                         = 0x7f09059c;
    public static final int valvozo_income_main_header                        = 0x7f09059d;
    public static final int valvozo_income_main_recycler                      = 0x7f09059e;
    public static final int valvozo_income_main_title                         = 0x7f09059f;
    public static final int valvozo_income_main_total                         = 0x7f0905a0;
    public static final int valvozo_income_main_total_title                   = 0x7f0905a1;
    public static final int valvozo_income_mine_back                          = 0x7f0905a2;
    /**
     * mine_bg1 at 0x5a3 and mine_bg2 at 0x5a4 come before mine_bg_devider1 at 0x5a5 because both
     * digits sort below '_'.
     */
    public static final int valvozo_income_mine_bg1                           = 0x7f0905a3;
    public static final int valvozo_income_mine_bg2                           = 0x7f0905a4;
    public static final int valvozo_income_mine_bg_devider1                   = 0x7f0905a5;
    public static final int valvozo_income_mine_bg_devider2                   = 0x7f0905a6;
    public static final int valvozo_income_mine_bg_devider3                   = 0x7f0905a7;
    public static final int valvozo_income_mine_detail_arrow                  = 0x7f0905a8;
    public static final int valvozo_income_mine_detail_bg                     = 0x7f0905a9;
    public static final int valvozo_income_mine_detail_title                  = 0x7f0905aa;
    /**
     * The mine_devider names follow the mine_detail names because "det" is below "dev".
     */
    public static final int valvozo_income_mine_devider1                      = 0x7f0905ab;
    public static final int valvozo_income_mine_devider2                      = 0x7f0905ac;
    public static final int valvozo_income_mine_devider3                      = 0x7f0905ad;
    public static final int valvozo_income_mine_devider4                      = 0x7f0905ae;
    public static final int valvozo_income_mine_help                          = 0x7f0905af;
    public static final int valvozo_income_mine_lastmonth_title               = 0x7f0905b0;
    public static final int valvozo_income_mine_lastmonth_verify              = 0x7f0905b1;
    public static final int valvozo_income_mine_lastmonth_verify_title        = 0x7f0905b2;
    public static final int valvozo_income_mine_thismonth_title               = 0x7f0905b3;
    public static final int valvozo_income_mine_thismonth_verify              = 0x7f0905b4;
    public static final int valvozo_income_mine_thismonth_verify_title        = 0x7f0905b5;
    public static final int valvozo_income_mine_title                         = 0x7f0905b6;
    /**
     * mine_today_title and mine_yesterday_title follow mine_title because "ti" is below "to" and
     * 't' is below 'y'.
     */
    public static final int valvozo_income_mine_today_title                   = 0x7f0905b7;
    public static final int valvozo_income_mine_yesterday_title               = 0x7f0905b8;
    public static final int valvozo_income_note                               = 0x7f0905b9;
    public static final int valvozo_income_number                             = 0x7f0905ba;
    public static final int valvozo_income_price                              = 0x7f0905bb;
    public static final int valvozo_income_price_title                        = 0x7f0905bc;
    /**
     * settle_time precedes settle_title because "tim" is below "tit", so the settle run takes
     * 0x5bd to 0x5c1 in the order shown.
     */
    public static final int valvozo_income_settle                             = 0x7f0905bd;
    public static final int valvozo_income_settle_num                         = 0x7f0905be;
    public static final int valvozo_income_settle_num_title                   = 0x7f0905bf;
    public static final int valvozo_income_settle_time                        = 0x7f0905c0;
    public static final int valvozo_income_settle_title                       = 0x7f0905c1;
    public static final int valvozo_income_source                             = 0x7f0905c2;
    public static final int valvozo_income_source_money                       = 0x7f0905c3;
    public static final int valvozo_income_status                             = 0x7f0905c4;
    /**
     * tab, time, title and tlj_title take 0x5c5 to 0x5c8, with tlj after title since 'i' is below
     * 'l', and viewpager ends the income run at 0x5c9.
     */
    public static final int valvozo_income_tab                                = 0x7f0905c5;
    public static final int valvozo_income_time                               = 0x7f0905c6;
    public static final int valvozo_income_title                              = 0x7f0905c7;
    public static final int valvozo_income_tlj_title                          = 0x7f0905c8;
    public static final int valvozo_income_viewpager                          = 0x7f0905c9;
    /**
     * Every 'valvozo_invite_' name comes before any 'valvozo_invitecode_' name, again because the
     * underscore sorts below 'c'. That is why this run ends at 0x5d9 and the invitecode run starts
     * at 0x5da.
     */
    public static final int valvozo_invite_code                               = 0x7f0905ca;
    /**
     * copy_code follows code because "cod" is below "cop", and copy_share_url follows copy_code
     * because 'c' is below 's'.
     */
    public static final int valvozo_invite_copy_code                          = 0x7f0905cb;
    public static final int valvozo_invite_copy_share_url                     = 0x7f0905cc;
    public static final int valvozo_invite_poster_bg                          = 0x7f0905cd;
    public static final int valvozo_invite_poster_bg_color                    = 0x7f0905ce;
    public static final int valvozo_invite_poster_code                        = 0x7f0905cf;
    public static final int valvozo_invite_poster_left                        = 0x7f0905d0;
    public static final int valvozo_invite_poster_right                       = 0x7f0905d1;
    public static final int valvozo_invite_poster_select                      = 0x7f0905d2;
    public static final int valvozo_invite_qr_code                            = 0x7f0905d3;
    public static final int valvozo_invite_recyclerview                       = 0x7f0905d4;
    public static final int valvozo_invite_share_custom_poster                = 0x7f0905d5;
    public static final int valvozo_invite_share_poster                       = 0x7f0905d6;
    public static final int valvozo_invite_share_poster_bg                    = 0x7f0905d7;
    public static final int valvozo_invite_share_poster_code                  = 0x7f0905d8;
    public static final int valvozo_invite_share_poster_qr_code               = 0x7f0905d9;
    /**
     * The invitecode run spans 0x5da to 0x5ec inclusive, 19 fields, in plain letter order from
     * apply_btn to title2.
     */
    public static final int valvozo_invitecode_apply_btn                      = 0x7f0905da;
    public static final int valvozo_invitecode_apply_layout                   = 0x7f0905db;
    public static final int valvozo_invitecode_bg1                            = 0x7f0905dc;
    public static final int valvozo_invitecode_bg2                            = 0x7f0905dd;
    public static final int valvozo_invitecode_desc1                          = 0x7f0905de;
    public static final int valvozo_invitecode_desc2                          = 0x7f0905df;
    public static final int valvozo_invitecode_done_desc                      = 0x7f0905e0;
    public static final int valvozo_invitecode_done_title                     = 0x7f0905e1;
    public static final int valvozo_invitecode_editor                         = 0x7f0905e2;
    public static final int valvozo_invitecode_header                         = 0x7f0905e3;
    public static final int valvozo_invitecode_header_bg                      = 0x7f0905e4;
    public static final int valvozo_invitecode_requirement_desc               = 0x7f0905e5;
    public static final int valvozo_invitecode_requirement_layout             = 0x7f0905e6;
    public static final int valvozo_invitecode_requirement_progress           = 0x7f0905e7;
    public static final int valvozo_invitecode_space1                         = 0x7f0905e8;
    public static final int valvozo_invitecode_space2                         = 0x7f0905e9;
    public static final int valvozo_invitecode_space3                         = 0x7f0905ea;
    public static final int valvozo_invitecode_title1                         = 0x7f0905eb;
    public static final int valvozo_invitecode_title2                         = 0x7f0905ec;
    /**
     * js_share follows invitecode because 'i' is below 'j'; js_share_invite_code at 0x5f0 is a
     * field separate from valvozo_invite_code at 0x5ca, so matching word endings never merge ids.
     */
    public static final int valvozo_js_share_bg                               = 0x7f0905ed;
    public static final int valvozo_js_share_desc                             = 0x7f0905ee;
    public static final int valvozo_js_share_invite                           = 0x7f0905ef;
    public static final int valvozo_js_share_invite_code                      = 0x7f0905f0;
    public static final int valvozo_js_share_invite_title                     = 0x7f0905f1;
    public static final int valvozo_js_share_qr                               = 0x7f0905f2;
    /**
     * layout_item activity, fragment and local_detail_head order by 'a', 'f', 'l', and the whole
     * layout group precedes life because "la" is below "li".
     */
    public static final int valvozo_layout_item_activity_title                = 0x7f0905f3;
    public static final int valvozo_layout_item_fragment_title                = 0x7f0905f4;
    public static final int valvozo_layout_item_local_detail_head             = 0x7f0905f5;
    /**
     * life_promote_copy_share_url takes 0x5f6, a value distinct from invite_copy_share_url at
     * 0x5cc even though the two names end the same way.
     */
    public static final int valvozo_life_promote_copy_share_url               = 0x7f0905f6;
    public static final int valvozo_life_promote_desc                         = 0x7f0905f7;
    public static final int valvozo_life_promote_devider                      = 0x7f0905f8;
    public static final int valvozo_life_promote_header                       = 0x7f0905f9;
    public static final int valvozo_life_promote_share_custom_poster          = 0x7f0905fa;
    public static final int valvozo_life_promote_title                        = 0x7f0905fb;
    /**
     * This name sorts before all the 'valvozo_local_' names because 'k' (0x6B) is below 'l' (0x6C).
     * Its value 0x5fc sits just ahead of valvozo_local_detail_coupon_detail at 0x5fd.
     */
    public static final int valvozo_locak_search_tv                           = 0x7f0905fc;
    public static final int valvozo_local_detail_coupon_detail                = 0x7f0905fd;
    public static final int valvozo_local_detail_coupon_discount              = 0x7f0905fe;
    public static final int valvozo_local_detail_coupon_img                   = 0x7f0905ff;
    public static final int valvozo_local_detail_coupon_original              = 0x7f090600;
    public static final int valvozo_local_detail_coupon_price                 = 0x7f090601;
    /**
     * coupon_price_titile at 0x602 follows coupon_price at 0x601 by the prefix rule and precedes
     * coupon_reduce at 0x603 because 'p' is below 'r'.
     */
    public static final int valvozo_local_detail_coupon_price_titile          = 0x7f090602;
    public static final int valvozo_local_detail_coupon_reduce                = 0x7f090603;
    public static final int valvozo_local_detail_head_area                    = 0x7f090604;
    public static final int valvozo_local_detail_head_coupon                  = 0x7f090605;
    public static final int valvozo_local_detail_head_group                   = 0x7f090606;
    public static final int valvozo_local_detail_head_img                     = 0x7f090607;
    /**
     * rating_bar_red and rating_bar_yellow come before rating_num because "rating_b" is below
     * "rating_n", and red precedes yellow because 'r' is below 'y'.
     */
    public static final int valvozo_local_detail_head_rating_bar_red          = 0x7f090608;
    public static final int valvozo_local_detail_head_rating_bar_yellow       = 0x7f090609;
    public static final int valvozo_local_detail_head_rating_num              = 0x7f09060a;
    public static final int valvozo_local_detail_head_save                    = 0x7f09060b;
    public static final int valvozo_local_detail_head_title                   = 0x7f09060c;
    /**
     * The 'valvozo_local_details_' names come after every 'valvozo_local_detail_' name, for the same
     * underscore ordering seen in the income block.
     */
    public static final int valvozo_local_details_coupon_layout               = 0x7f09060d;
    public static final int valvozo_local_details_coupon_recycler             = 0x7f09060e;
    public static final int valvozo_local_details_group_layout                = 0x7f09060f;
    public static final int valvozo_local_details_group_recycler              = 0x7f090610;
    /**
     * local_empty follows the local_details names because "det" is below "emp", and it takes
     * 0x611.
     */
    public static final int valvozo_local_empty                               = 0x7f090611;
    public static final int valvozo_local_recycler                            = 0x7f090612;
    public static final int valvozo_local_refresh                             = 0x7f090613;
    public static final int valvozo_local_search_back                         = 0x7f090614;
    public static final int valvozo_local_search_bar_bg                       = 0x7f090615;
    public static final int valvozo_local_search_bar_layout                   = 0x7f090616;
    public static final int valvozo_local_search_btn                          = 0x7f090617;
    public static final int valvozo_local_search_clear                        = 0x7f090618;
    public static final int valvozo_local_search_content                      = 0x7f090619;
    public static final int valvozo_local_search_empty                        = 0x7f09061a;
    /**
     * search_history at 0x61b is a prefix of search_history_container at 0x61c, and search_no_data
     * follows at 0x61d since 'h' is below 'n'.
     */
    public static final int valvozo_local_search_history                      = 0x7f09061b;
    public static final int valvozo_local_search_history_container            = 0x7f09061c;
    public static final int valvozo_local_search_no_data                      = 0x7f09061d;
    public static final int valvozo_local_search_recycler                     = 0x7f09061e;
    public static final int valvozo_local_search_refresh                      = 0x7f09061f;
    public static final int valvozo_local_shop_area                           = 0x7f090620;
    /**
     * shop_coupon1 to shop_coupon5 take 0x621 to 0x625 before shop_coupon_content at 0x626,
     * because digits sort below '_'.
     */
    public static final int valvozo_local_shop_coupon1                        = 0x7f090621;
    public static final int valvozo_local_shop_coupon2                        = 0x7f090622;
    public static final int valvozo_local_shop_coupon3                        = 0x7f090623;
    public static final int valvozo_local_shop_coupon4                        = 0x7f090624;
    public static final int valvozo_local_shop_coupon5                        = 0x7f090625;
    public static final int valvozo_local_shop_coupon_content                 = 0x7f090626;
    public static final int valvozo_local_shop_coupon_img                     = 0x7f090627;
    public static final int valvozo_local_shop_distance                       = 0x7f090628;
    public static final int valvozo_local_shop_img                            = 0x7f090629;
    public static final int valvozo_local_shop_rating_bar_red                 = 0x7f09062a;
    public static final int valvozo_local_shop_rating_bar_yellow              = 0x7f09062b;
    public static final int valvozo_local_shop_rating_num                     = 0x7f09062c;
    public static final int valvozo_local_shop_save                           = 0x7f09062d;
    public static final int valvozo_local_shop_title                          = 0x7f09062e;
    /**
     * local_shop_title holds 0x62e and local_shops_no_permission follows at 0x62f, since "shop_"
     * and "shops" differ at '_' below 's'.
     */
    public static final int valvozo_local_shops_no_permission                 = 0x7f09062f;
    public static final int valvozo_local_shops_permission_btn                = 0x7f090630;
    public static final int valvozo_local_shops_search                        = 0x7f090631;
    public static final int valvozo_local_shops_search_layout                 = 0x7f090632;
    public static final int valvozo_local_shops_tab                           = 0x7f090633;
    public static final int valvozo_local_shops_viewpager                     = 0x7f090634;
    /**
     * main sorts after local because 'l' is below 'm', and before match because "mai" is below
     * "mat".
     */
    public static final int valvozo_main_bottom_tab                           = 0x7f090635;
    public static final int valvozo_match_avatar                              = 0x7f090636;
    /**
     * countdown_day at 0x637 and countdown_day_desc at 0x638 both come before countdown_desc at
     * 0x639, because "day" and "desc" differ at 'a' below 'e'.
     */
    public static final int valvozo_match_countdown_day                       = 0x7f090637;
    public static final int valvozo_match_countdown_day_desc                  = 0x7f090638;
    public static final int valvozo_match_countdown_desc                      = 0x7f090639;
    public static final int valvozo_match_countdown_hour                      = 0x7f09063a;
    public static final int valvozo_match_countdown_hour_desc                 = 0x7f09063b;
    public static final int valvozo_match_countdown_minute                    = 0x7f09063c;
    public static final int valvozo_match_countdown_minute_desc               = 0x7f09063d;
    public static final int valvozo_match_countdown_second                    = 0x7f09063e;
    public static final int valvozo_match_countdown_second_desc               = 0x7f09063f;
    /**
     * fullscreen, head, head2 and invite_bg order by 'f', 'h', 'i', with head2 right after head by
     * the prefix rule.
     */
    public static final int valvozo_match_fullscreen                          = 0x7f090640;
    public static final int valvozo_match_head                                = 0x7f090641;
    public static final int valvozo_match_head2                               = 0x7f090642;
    public static final int valvozo_match_invite_bg                           = 0x7f090643;
    public static final int valvozo_match_invite_btn                          = 0x7f090644;
    public static final int valvozo_match_invite_desc                         = 0x7f090645;
    public static final int valvozo_match_layout                              = 0x7f090646;
    public static final int valvozo_match_list_ranking_money                  = 0x7f090647;
    public static final int valvozo_match_list_ranking_name                   = 0x7f090648;
    public static final int valvozo_match_list_ranking_order_img              = 0x7f090649;
    /**
     * The last value is 0x7f09064a, and 0x64a minus 0x4e8 is 354, which matches 355 fields each
     * exactly one above the one before. Every value is therefore distinct, and keeping the names
     * in order means a new name pushes each later value up by one; because these are compile-time
     * constants, classes that read them keep the old numbers until they are recompiled.
     */
    public static final int valvozo_match_list_ranking_order_layout           = 0x7f09064a;

}
