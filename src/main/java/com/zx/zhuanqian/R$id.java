/*
 * Maps view and widget names to fixed int identifiers for the com.zx.zhuanqian package. The class
 * holds only public static final int fields, so it has no state to set up and no call order to
 * keep. Every value in it is one greater than the value just above it, and the names appear in
 * character-code order. Other code can read the fields directly or compare them with ints it
 * receives. Because each field is a compile-time constant, the compiler copies its value into the
 * classes that read it.
 */
package com.zx.zhuanqian;

/**
 * Resource identifier constants for views and widgets.
 */
public final class R$id {

    /**
     * Lowest identifier in the block, and the start of one unbroken run: every following constant
     * is exactly one more than the line above it. Worked through, 452 constants run from
     * 0x7f0901c5 here to 0x7f090388 at the end, because 0x388 - 0x1c5 = 0x1c3 = 451 steps. In
     * decimal this value is 2131296709, which is how it shows when an int identifier is printed
     * without hex formatting.
     */
    public static final int ignoreRequest = 0x7f0901c5;
    /**
     * The bare name image comes before image1 because a name that is a prefix of another sorts
     * first. The numbered names image1 to image9 then take consecutive values, so image9 - image1
     * = 0x1cf - 0x1c7 = 8. Only nine numbered entries exist, so single-digit order and numeric
     * order agree here.
     */
    public static final int image = 0x7f0901c6;
    public static final int image1 = 0x7f0901c7;
    public static final int image2 = 0x7f0901c8;
    public static final int image3 = 0x7f0901c9;
    public static final int image4 = 0x7f0901ca;
    public static final int image5 = 0x7f0901cb;
    public static final int image6 = 0x7f0901cc;
    public static final int image7 = 0x7f0901cd;
    public static final int image8 = 0x7f0901ce;
    public static final int image9 = 0x7f0901cf;
    /**
     * imageAction follows image9 because the digit '9' (0x39) has a lower character code than the
     * capital 'A' (0x41). Capital letters also sort before lowercase ones, so every camel-case
     * imageX name comes before any image_ or images name further down.
     */
    public static final int imageAction = 0x7f0901d0;
    public static final int imageArrow = 0x7f0901d1;
    public static final int imageArrow1 = 0x7f0901d2;
    public static final int imageArrow2 = 0x7f0901d3;
    public static final int imageBack = 0x7f0901d4;
    public static final int imageBackground = 0x7f0901d5;
    public static final int imageBackgroundHeader = 0x7f0901d6;
    public static final int imageBottom = 0x7f0901d7;
    public static final int imageClose = 0x7f0901d8;
    public static final int imageCode = 0x7f0901d9;
    public static final int imageCondition = 0x7f0901da;
    public static final int imageContainer = 0x7f0901db;
    public static final int imageDecode = 0x7f0901dc;
    public static final int imageDelete = 0x7f0901dd;
    public static final int imageDivider1 = 0x7f0901de;
    public static final int imageDivider2 = 0x7f0901df;
    public static final int imageDivider3 = 0x7f0901e0;
    public static final int imageExpand = 0x7f0901e1;
    public static final int imageFlag = 0x7f0901e2;
    public static final int imageFreeOrderTimer = 0x7f0901e3;
    public static final int imageGoods = 0x7f0901e4;
    public static final int imageHeader = 0x7f0901e5;
    public static final int imageHeaderBg = 0x7f0901e6;
    public static final int imageHot = 0x7f0901e7;
    public static final int imageHotFlag = 0x7f0901e8;
    public static final int imageHotTag = 0x7f0901e9;
    public static final int imageHotTitle = 0x7f0901ea;
    public static final int imageIcon = 0x7f0901eb;
    public static final int imageLogo = 0x7f0901ec;
    public static final int imageMsg = 0x7f0901ed;
    public static final int imageNetwork = 0x7f0901ee;
    public static final int imageNoData = 0x7f0901ef;
    public static final int imageNoticeCoupon = 0x7f0901f0;
    public static final int imagePriceDown = 0x7f0901f1;
    public static final int imagePriceUp = 0x7f0901f2;
    public static final int imageProcess1 = 0x7f0901f3;
    public static final int imageProcess2 = 0x7f0901f4;
    public static final int imageProcess3 = 0x7f0901f5;
    public static final int imageProcess4 = 0x7f0901f6;
    public static final int imageRight = 0x7f0901f7;
    public static final int imageSalesNumberDown = 0x7f0901f8;
    public static final int imageSalesNumberUp = 0x7f0901f9;
    public static final int imageShare = 0x7f0901fa;
    public static final int imageSign = 0x7f0901fb;
    public static final int imageStoreIcon = 0x7f0901fc;
    public static final int imageSubsidy = 0x7f0901fd;
    public static final int imageTag = 0x7f0901fe;
    public static final int imageThumb = 0x7f0901ff;
    public static final int imageTips = 0x7f090200;
    public static final int imageTitle = 0x7f090201;
    public static final int imageTitleLeft = 0x7f090202;
    public static final int imageTitleRight = 0x7f090203;
    public static final int imageView = 0x7f090204;
    public static final int imageWechatIcon = 0x7f090205;
    /**
     * image_content and image_gif come after imageWechatIcon because '_' (0x5f) is above every
     * capital letter. They come before images because '_' is below every lowercase letter. Names
     * that differ only in style, such as imageContainer and image_content, are separate fields
     * with separate values (0x1db and 0x206). A lookup must use the exact spelling.
     */
    public static final int image_content = 0x7f090206;
    public static final int image_gif = 0x7f090207;
    public static final int images = 0x7f090208;
    public static final int immediateStop = 0x7f090209;
    /**
     * These are constant variables, so a class that reads immersionBarId is compiled with the
     * literal 0x7f09020a in place of a field access. If a value here changes, classes that were
     * compiled against the old value keep using it until they are compiled again.
     */
    public static final int immersionBarId = 0x7f09020a;
    public static final int immersion_fits_layout_overlap = 0x7f09020b;
    public static final int immersion_navigation_bar_view = 0x7f09020c;
    public static final int immersion_status_bar_view = 0x7f09020d;
    public static final int included = 0x7f09020e;
    public static final int indexPageView = 0x7f09020f;
    public static final int indicator = 0x7f090210;
    public static final int indicator_container = 0x7f090211;
    public static final int info = 0x7f090212;
    public static final int invisible = 0x7f090213;
    public static final int inward = 0x7f090214;
    public static final int isexpand = 0x7f090215;
    public static final int italic = 0x7f090216;
    /**
     * The three item_tab groups each take three consecutive ids in the same order: color_text,
     * then layout, then text. The same member of the next tab therefore sits three higher. For
     * example, item_tab_1_text is 0x219, item_tab_2_text is 0x21c and item_tab_3_text is 0x21f.
     */
    public static final int item_tab_1_color_text = 0x7f090217;
    public static final int item_tab_1_layout = 0x7f090218;
    public static final int item_tab_1_text = 0x7f090219;
    public static final int item_tab_2_color_text = 0x7f09021a;
    public static final int item_tab_2_layout = 0x7f09021b;
    public static final int item_tab_2_text = 0x7f09021c;
    public static final int item_tab_3_color_text = 0x7f09021d;
    public static final int item_tab_3_layout = 0x7f09021e;
    public static final int item_tab_3_text = 0x7f09021f;
    public static final int item_touch_helper_previous_elevation = 0x7f090220;
    /**
     * ivAppIcon and iv_app_icon are two fields with two values, 0x221 and 0x223, which differ by 2
     * because iv_ad sorts between them. A view tagged with one will not match a comparison against
     * the other.
     */
    public static final int ivAppIcon = 0x7f090221;
    public static final int iv_ad = 0x7f090222;
    public static final int iv_app_icon = 0x7f090223;
    public static final int iv_back = 0x7f090224;
    public static final int iv_chatcontent = 0x7f090225;
    public static final int iv_close = 0x7f090226;
    public static final int iv_detail_back = 0x7f090227;
    public static final int iv_dobber = 0x7f090228;
    public static final int iv_icon_image = 0x7f090229;
    public static final int iv_image = 0x7f09022a;
    public static final int iv_info_feed = 0x7f09022b;
    /**
     * The zero-padded suffixes 01, 02 and 03 sort correctly as text, so iv_info_feed01 to
     * iv_info_feed03 get 0x22c, 0x22d and 0x22e, one above each other. The unpadded iv_info_feed
     * comes just before them at 0x22b.
     */
    public static final int iv_info_feed01 = 0x7f09022c;
    public static final int iv_info_feed02 = 0x7f09022d;
    public static final int iv_info_feed03 = 0x7f09022e;
    public static final int iv_plush = 0x7f09022f;
    public static final int iv_plush_image = 0x7f090230;
    public static final int iv_privacy_back = 0x7f090231;
    public static final int iv_red_point = 0x7f090232;
    public static final int iv_tab_down = 0x7f090233;
    public static final int iv_tab_icon = 0x7f090234;
    public static final int iv_userhead = 0x7f090235;
    /**
     * jpy_splash_img precedes jpy_splash_logo because 'i' sorts before 'l'. Their values are
     * adjacent (0x236 and 0x237), but neither value carries any meaning from the words in its
     * name; only the int itself is compared.
     */
    public static final int jpy_splash_img = 0x7f090236;
    public static final int jpy_splash_logo = 0x7f090237;
    public static final int jumpToEnd = 0x7f090238;
    public static final int jumpToStart = 0x7f090239;
    public static final int kepler_dialog_content = 0x7f09023a;
    public static final int kepler_dialog_message = 0x7f09023b;
    public static final int kepler_negativeButton = 0x7f09023c;
    public static final int kepler_positiveButton = 0x7f09023d;
    public static final int labelGroup = 0x7f09023e;
    public static final int labeled = 0x7f09023f;
    public static final int lander_foxBr = 0x7f090240;
    public static final int largeLabel = 0x7f090241;
    public static final int launch_product_query = 0x7f090242;
    /**
     * Constant int fields such as these can be used as case labels in a switch over a view's id.
     * This works because the compiler accepts them as constant expressions. The layer names from
     * layer up to layerVip fill 0x243 to 0x24f without a break.
     */
    public static final int layer = 0x7f090243;
    public static final int layerCoupon = 0x7f090244;
    public static final int layerDetail = 0x7f090245;
    public static final int layerId = 0x7f090246;
    public static final int layerInnerBackground = 0x7f090247;
    public static final int layerInnerBackgroundBottom = 0x7f090248;
    public static final int layerLevel = 0x7f090249;
    public static final int layerListTitle = 0x7f09024a;
    public static final int layerOuterBackground = 0x7f09024b;
    public static final int layerOuterBackgroundBottom = 0x7f09024c;
    public static final int layerPriority = 0x7f09024d;
    public static final int layerTitle = 0x7f09024e;
    public static final int layerVip = 0x7f09024f;
    /**
     * The layout block mixes camel case and underscore names. layoutTitle (0x272) ends the
     * camel-case run and layout_bottom (0x273) follows it, because '_' sorts after every capital.
     * The run is 0x250 to 0x275, which is 38 constants.
     */
    public static final int layout = 0x7f090250;
    public static final int layoutBottom = 0x7f090251;
    public static final int layoutButton = 0x7f090252;
    public static final int layoutCard = 0x7f090253;
    public static final int layoutComment = 0x7f090254;
    public static final int layoutCondition = 0x7f090255;
    public static final int layoutContainer = 0x7f090256;
    public static final int layoutCoupon = 0x7f090257;
    public static final int layoutDetailDescriptionTitle = 0x7f090258;
    public static final int layoutDrag = 0x7f090259;
    public static final int layoutDragParent = 0x7f09025a;
    public static final int layoutExpand = 0x7f09025b;
    public static final int layoutFooter = 0x7f09025c;
    public static final int layoutGoods = 0x7f09025d;
    public static final int layoutGoodsImage = 0x7f09025e;
    public static final int layoutHeader = 0x7f09025f;
    public static final int layoutHistory = 0x7f090260;
    public static final int layoutHot = 0x7f090261;
    public static final int layoutImage = 0x7f090262;
    public static final int layoutIntroduce = 0x7f090263;
    public static final int layoutItem1 = 0x7f090264;
    public static final int layoutItem2 = 0x7f090265;
    public static final int layoutItem3 = 0x7f090266;
    public static final int layoutNickName = 0x7f090267;
    public static final int layoutNoData = 0x7f090268;
    public static final int layoutOneKeyLogin = 0x7f090269;
    public static final int layoutOverlay = 0x7f09026a;
    public static final int layoutPrice = 0x7f09026b;
    public static final int layoutRecommend = 0x7f09026c;
    public static final int layoutRedPacket = 0x7f09026d;
    public static final int layoutSalesNumber = 0x7f09026e;
    public static final int layoutShare = 0x7f09026f;
    public static final int layoutSteps = 0x7f090270;
    public static final int layoutTab = 0x7f090271;
    public static final int layoutTitle = 0x7f090272;
    public static final int layout_bottom = 0x7f090273;
    public static final int layout_frame = 0x7f090274;
    public static final int layout_top = 0x7f090275;
    /**
     * left, leftBottom, leftRecycler, leftToRight and leftTop are ordered by the first character
     * that differs after left: nothing, then 'B', 'R', 'T' and 'T'. leftToRight comes before
     * leftTop because 'R' is below 'p'. The values 0x276 to 0x27a follow that order.
     */
    public static final int left = 0x7f090276;
    public static final int leftBottom = 0x7f090277;
    public static final int leftRecycler = 0x7f090278;
    public static final int leftToRight = 0x7f090279;
    public static final int leftTop = 0x7f09027a;
    public static final int legacy = 0x7f09027b;
    /**
     * The life_tlj group holds 19 consecutive identifiers, 0x27c to 0x28e, because 0x28e - 0x27c =
     * 18. Names inside the group sort on their suffix, which is why area_btn comes first and
     * rule_header comes last.
     */
    public static final int life_tlj_area_btn = 0x7f09027c;
    public static final int life_tlj_pay_logo = 0x7f09027d;
    public static final int life_tlj_pay_success_desc = 0x7f09027e;
    public static final int life_tlj_pay_success_title = 0x7f09027f;
    public static final int life_tlj_purchase_bg = 0x7f090280;
    public static final int life_tlj_purchase_btn = 0x7f090281;
    public static final int life_tlj_purchase_buy_money = 0x7f090282;
    public static final int life_tlj_purchase_buy_title = 0x7f090283;
    public static final int life_tlj_purchase_desc_img = 0x7f090284;
    public static final int life_tlj_purchase_header = 0x7f090285;
    public static final int life_tlj_purchase_layout = 0x7f090286;
    public static final int life_tlj_purchase_money_unit = 0x7f090287;
    public static final int life_tlj_purchase_raw_money = 0x7f090288;
    public static final int life_tlj_purchase_space = 0x7f090289;
    public static final int life_tlj_purchase_study_img = 0x7f09028a;
    public static final int life_tlj_purchase_title = 0x7f09028b;
    public static final int life_tlj_return_btn = 0x7f09028c;
    public static final int life_tlj_rule_bg = 0x7f09028d;
    public static final int life_tlj_rule_header = 0x7f09028e;
    /**
     * linBootom is used as spelled. Code that reads it must use the same spelling, and it sorts
     * before lin_dialog because 'B' is below '_'.
     */
    public static final int linBootom = 0x7f09028f;
    public static final int lin_dialog = 0x7f090290;
    public static final int line = 0x7f090291;
    /**
     * line1 and line3 have adjacent values (0x292 and 0x293). The digit in a name says nothing
     * about how far apart the values are; only the sort position of the name decides the value.
     */
    public static final int line1 = 0x7f090292;
    public static final int line3 = 0x7f090293;
    public static final int linear = 0x7f090294;
    public static final int listMode = 0x7f090295;
    public static final int list_item = 0x7f090296;
    public static final int ll_browser_controller = 0x7f090297;
    public static final int ll_browser_jf = 0x7f090298;
    public static final int ll_custom_view = 0x7f090299;
    public static final int ll_download = 0x7f09029a;
    public static final int ll_jf_container = 0x7f09029b;
    public static final int ll_jf_enter = 0x7f09029c;
    public static final int ll_tap = 0x7f09029d;
    public static final int loadListener = 0x7f09029e;
    public static final int loading = 0x7f09029f;
    public static final int loading_handle_list = 0x7f0902a0;
    /**
     * The login_ fields run from 0x2a1 to 0x2a4 in the order agree, agreement, privacy, wetch.
     * login_agree comes before login_agreement because it is a prefix of it.
     */
    public static final int login_agree = 0x7f0902a1;
    public static final int login_agreement = 0x7f0902a2;
    public static final int login_privacy = 0x7f0902a3;
    public static final int login_wetch = 0x7f0902a4;
    public static final int ltr = 0x7f0902a5;
    public static final int lv_jf_message_container = 0x7f0902a6;
    public static final int ly_indicators = 0x7f0902a7;
    public static final int main_line = 0x7f0902a8;
    public static final int mainframe_error_container_id = 0x7f0902a9;
    public static final int mainframe_error_viewsub_id = 0x7f0902aa;
    public static final int masked = 0x7f0902ab;
    public static final int match_constraint = 0x7f0902ac;
    public static final int match_parent = 0x7f0902ad;
    /**
     * The material_clock and material_timepicker names take 0x2ae to 0x2c0 in one unbroken run.
     * Values for any one dialog are not grouped apart from the rest; they only share the block
     * through their common prefix.
     */
    public static final int material_clock_display = 0x7f0902ae;
    public static final int material_clock_face = 0x7f0902af;
    public static final int material_clock_hand = 0x7f0902b0;
    public static final int material_clock_period_am_button = 0x7f0902b1;
    public static final int material_clock_period_pm_button = 0x7f0902b2;
    public static final int material_clock_period_toggle = 0x7f0902b3;
    public static final int material_hour_text_input = 0x7f0902b4;
    public static final int material_hour_tv = 0x7f0902b5;
    public static final int material_label = 0x7f0902b6;
    public static final int material_minute_text_input = 0x7f0902b7;
    public static final int material_minute_tv = 0x7f0902b8;
    public static final int material_textinput_timepicker = 0x7f0902b9;
    public static final int material_timepicker_cancel_button = 0x7f0902ba;
    public static final int material_timepicker_container = 0x7f0902bb;
    public static final int material_timepicker_edit_text = 0x7f0902bc;
    public static final int material_timepicker_mode_button = 0x7f0902bd;
    public static final int material_timepicker_ok_button = 0x7f0902be;
    public static final int material_timepicker_view = 0x7f0902bf;
    public static final int material_value_index = 0x7f0902c0;
    public static final int media_actions = 0x7f0902c1;
    public static final int media_controller_compat_view_tag = 0x7f0902c2;
    public static final int message = 0x7f0902c3;
    public static final int message_tv = 0x7f0902c4;
    public static final int mid_pro = 0x7f0902c5;
    public static final int middle = 0x7f0902c6;
    public static final int min = 0x7f0902c7;
    public static final int mini = 0x7f0902c8;
    public static final int mnGestureView = 0x7f0902c9;
    /**
     * The four mobcommon_authorize_dialog fields end in accept_tv, content_tv, reject_tv and
     * title_tv. They sort in that order and take 0x2ca to 0x2cd.
     */
    public static final int mobcommon_authorize_dialog_accept_tv = 0x7f0902ca;
    public static final int mobcommon_authorize_dialog_content_tv = 0x7f0902cb;
    public static final int mobcommon_authorize_dialog_reject_tv = 0x7f0902cc;
    public static final int mobcommon_authorize_dialog_title_tv = 0x7f0902cd;
    public static final int month = 0x7f0902ce;
    public static final int month_grid = 0x7f0902cf;
    public static final int month_navigation_bar = 0x7f0902d0;
    public static final int month_navigation_fragment_toggle = 0x7f0902d1;
    public static final int month_navigation_next = 0x7f0902d2;
    public static final int month_navigation_previous = 0x7f0902d3;
    public static final int month_title = 0x7f0902d4;
    public static final int more_select_item_image = 0x7f0902d5;
    public static final int more_select_item_text = 0x7f0902d6;
    public static final int motion_base = 0x7f0902d7;
    /**
     * The mtrl_ names take 0x2d8 to 0x2ee. As with every value in the block, each is positive: the
     * largest value, 0x7f090388, is below Integer.MAX_VALUE (0x7fffffff), so signed comparisons
     * and sorting by value keep the same order as the names.
     */
    public static final int mtrl_anchor_parent = 0x7f0902d8;
    public static final int mtrl_calendar_day_selector_frame = 0x7f0902d9;
    public static final int mtrl_calendar_days_of_week = 0x7f0902da;
    public static final int mtrl_calendar_frame = 0x7f0902db;
    public static final int mtrl_calendar_main_pane = 0x7f0902dc;
    public static final int mtrl_calendar_months = 0x7f0902dd;
    public static final int mtrl_calendar_selection_frame = 0x7f0902de;
    public static final int mtrl_calendar_text_input_frame = 0x7f0902df;
    public static final int mtrl_calendar_year_selector_frame = 0x7f0902e0;
    public static final int mtrl_card_checked_layer_id = 0x7f0902e1;
    public static final int mtrl_child_content_container = 0x7f0902e2;
    public static final int mtrl_internal_children_alpha_tag = 0x7f0902e3;
    public static final int mtrl_motion_snapshot_view = 0x7f0902e4;
    public static final int mtrl_picker_fullscreen = 0x7f0902e5;
    public static final int mtrl_picker_header = 0x7f0902e6;
    public static final int mtrl_picker_header_selection_text = 0x7f0902e7;
    public static final int mtrl_picker_header_title_and_selection = 0x7f0902e8;
    public static final int mtrl_picker_header_toggle = 0x7f0902e9;
    public static final int mtrl_picker_text_input_date = 0x7f0902ea;
    public static final int mtrl_picker_text_input_range_end = 0x7f0902eb;
    public static final int mtrl_picker_text_input_range_start = 0x7f0902ec;
    public static final int mtrl_picker_title_text = 0x7f0902ed;
    public static final int mtrl_view_tag_bottom_padding = 0x7f0902ee;
    public static final int multiply = 0x7f0902ef;
    public static final int my_profile_tracker = 0x7f0902f0;
    public static final int navigation = 0x7f0902f1;
    public static final int navigation_header_container = 0x7f0902f2;
    public static final int nested_scrolling_child = 0x7f0902f3;
    public static final int never = 0x7f0902f4;
    public static final int neverCompleteToEnd = 0x7f0902f5;
    public static final int neverCompleteToStart = 0x7f0902f6;
    public static final int noScroll = 0x7f0902f7;
    public static final int noState = 0x7f0902f8;
    public static final int none = 0x7f0902f9;
    public static final int normal = 0x7f0902fa;
    public static final int north = 0x7f0902fb;
    public static final int notification_background = 0x7f0902fc;
    public static final int notification_main_column = 0x7f0902fd;
    public static final int notification_main_column_container = 0x7f0902fe;
    public static final int numberIndicator = 0x7f0902ff;
    /**
     * Very short names such as off (0x300) and on (0x301) follow the same character order as the
     * long ones: "of" sorts before "on" because 'f' is below 'n'.
     */
    public static final int off = 0x7f090300;
    public static final int on = 0x7f090301;
    public static final int open_auth_btn_cancel = 0x7f090302;
    public static final int open_auth_btn_close = 0x7f090303;
    public static final int open_auth_btn_grant = 0x7f090304;
    public static final int open_auth_desc = 0x7f090305;
    public static final int open_auth_rl = 0x7f090306;
    public static final int open_auth_title = 0x7f090307;
    /**
     * options1 to options3 come before optionspicker because digits sort below lowercase letters.
     * This gives 0x308, 0x309 and 0x30a, then 0x30b.
     */
    public static final int options1 = 0x7f090308;
    public static final int options2 = 0x7f090309;
    public static final int options3 = 0x7f09030a;
    public static final int optionspicker = 0x7f09030b;
    public static final int outline = 0x7f09030c;
    public static final int outmost_container = 0x7f09030d;
    public static final int outward = 0x7f09030e;
    public static final int overshoot = 0x7f09030f;
    public static final int packed = 0x7f090310;
    public static final int parallax = 0x7f090311;
    public static final int parent = 0x7f090312;
    public static final int parentPanel = 0x7f090313;
    public static final int parentRelative = 0x7f090314;
    public static final int parent_matrix = 0x7f090315;
    public static final int password_toggle = 0x7f090316;
    public static final int path = 0x7f090317;
    public static final int pathRelative = 0x7f090318;
    public static final int peekHeight = 0x7f090319;
    public static final int percent = 0x7f09031a;
    public static final int permission_list = 0x7f09031b;
    public static final int pin = 0x7f09031c;
    public static final int player = 0x7f09031d;
    public static final int position = 0x7f09031e;
    public static final int postLayout = 0x7f09031f;
    public static final int poster = 0x7f090320;
    public static final int pressed = 0x7f090321;
    public static final int privacy_webview = 0x7f090322;
    public static final int progress = 0x7f090323;
    public static final int progressBar = 0x7f090324;
    public static final int progress_circular = 0x7f090325;
    public static final int progress_horizontal = 0x7f090326;
    public static final int quit = 0x7f090327;
    public static final int radio = 0x7f090328;
    /**
     * radioFirst, radioGroup and radioSecond take 0x329 to 0x32b. Their order comes from the
     * letters F, G and S, not from the words first and second, so radioSecond comes after
     * radioGroup.
     */
    public static final int radioFirst = 0x7f090329;
    public static final int radioGroup = 0x7f09032a;
    public static final int radioSecond = 0x7f09032b;
    public static final int ratio = 0x7f09032c;
    public static final int rbSavedImages = 0x7f09032d;
    public static final int rbTextCopied = 0x7f09032e;
    public static final int reDownloadClose = 0x7f09032f;
    public static final int reDownloadNew = 0x7f090330;
    public static final int reRight = 0x7f090331;
    public static final int reRightImg = 0x7f090332;
    public static final int reaPacketState = 0x7f090333;
    public static final int rectangles = 0x7f090334;
    public static final int recycler = 0x7f090335;
    public static final int recyclerAttachScrollerId = 0x7f090336;
    public static final int recyclerParent = 0x7f090337;
    public static final int recyclerView = 0x7f090338;
    public static final int refresh = 0x7f090339;
    public static final int refreshListener = 0x7f09033a;
    public static final int replay_text = 0x7f09033b;
    public static final int resourcesDelegate = 0x7f09033c;
    public static final int restart_preview = 0x7f09033d;
    public static final int retry_btn = 0x7f09033e;
    public static final int retry_layout = 0x7f09033f;
    public static final int return_scan_result = 0x7f090340;
    public static final int reverseSawtooth = 0x7f090341;
    public static final int right = 0x7f090342;
    public static final int rightBottom = 0x7f090343;
    public static final int rightRecycler = 0x7f090344;
    public static final int rightToLeft = 0x7f090345;
    public static final int rightTop = 0x7f090346;
    public static final int right_icon = 0x7f090347;
    public static final int right_side = 0x7f090348;
    public static final int ripple = 0x7f090349;
    /**
     * The rl_ fields run from 0x34a to 0x350 in character order. For example, rl_jf_bottom comes
     * before rl_jf_nav, which comes before rl_jf_send_message.
     */
    public static final int rl_ad_container = 0x7f09034a;
    public static final int rl_black_bg = 0x7f09034b;
    public static final int rl_browser_root = 0x7f09034c;
    public static final int rl_indicator = 0x7f09034d;
    public static final int rl_jf_bottom = 0x7f09034e;
    public static final int rl_jf_nav = 0x7f09034f;
    public static final int rl_jf_send_message = 0x7f090350;
    public static final int rounded = 0x7f090351;
    public static final int row_index_key = 0x7f090352;
    public static final int rtl = 0x7f090353;
    public static final int rtv_msg_tip = 0x7f090354;
    public static final int rv_topbar = 0x7f090355;
    public static final int rvb_banner_image_view_id = 0x7f090356;
    public static final int save_non_transition_alpha = 0x7f090357;
    public static final int save_overlay_view = 0x7f090358;
    public static final int sawtooth = 0x7f090359;
    public static final int scale = 0x7f09035a;
    public static final int screen = 0x7f09035b;
    public static final int scroll = 0x7f09035c;
    public static final int scrollIndicatorDown = 0x7f09035d;
    public static final int scrollIndicatorUp = 0x7f09035e;
    public static final int scrollView = 0x7f09035f;
    public static final int scroll_view = 0x7f090360;
    public static final int scrollable = 0x7f090361;
    /**
     * sdk_more_select, sdk_more_select_lay_id and sdk_more_select_lin take 0x364, 0x365 and 0x366.
     * The shortest name comes first, and of the two longer ones lay_id comes before lin because
     * 'a' is below 'i'. sdk_title and sdk_title_id follow the same prefix-first order.
     */
    public static final int sdk_back = 0x7f090362;
    public static final int sdk_closed = 0x7f090363;
    public static final int sdk_more_select = 0x7f090364;
    public static final int sdk_more_select_lay_id = 0x7f090365;
    public static final int sdk_more_select_lin = 0x7f090366;
    public static final int sdk_title = 0x7f090367;
    public static final int sdk_title_id = 0x7f090368;
    public static final int sdk_title_tabs_layout = 0x7f090369;
    public static final int sdk_xiangqing = 0x7f09036a;
    /**
     * The search_ fields fill 0x36b to 0x376. These are 12 consecutive values, because 0x376 -
     * 0x36b = 11.
     */
    public static final int search_badge = 0x7f09036b;
    public static final int search_bar = 0x7f09036c;
    public static final int search_book_contents_failed = 0x7f09036d;
    public static final int search_book_contents_succeeded = 0x7f09036e;
    public static final int search_button = 0x7f09036f;
    public static final int search_close_btn = 0x7f090370;
    public static final int search_edit_frame = 0x7f090371;
    public static final int search_go_btn = 0x7f090372;
    public static final int search_mag_icon = 0x7f090373;
    public static final int search_plate = 0x7f090374;
    public static final int search_src_text = 0x7f090375;
    public static final int search_voice_btn = 0x7f090376;
    public static final int second = 0x7f090377;
    public static final int select_dialog_listview = 0x7f090378;
    public static final int selected = 0x7f090379;
    public static final int selection_type = 0x7f09037a;
    public static final int sharedValueSet = 0x7f09037b;
    public static final int sharedValueUnset = 0x7f09037c;
    /**
     * sharesdk_agreement_dialog_accept_tv and reject_tv are adjacent, at 0x37d and 0x37e. They
     * sort after sharedValueUnset because 's' (0x73) is above 'V' (0x56).
     */
    public static final int sharesdk_agreement_dialog_accept_tv = 0x7f09037d;
    public static final int sharesdk_agreement_dialog_reject_tv = 0x7f09037e;
    public static final int shopping_layout_sprint_service = 0x7f09037f;
    public static final int shopping_sprint_condition_desc = 0x7f090380;
    public static final int shopping_sprint_condition_title1 = 0x7f090381;
    public static final int shopping_sprint_condition_title2 = 0x7f090382;
    public static final int shopping_sprint_dialog_btn = 0x7f090383;
    public static final int shopping_sprint_dialog_btn_layout = 0x7f090384;
    public static final int shopping_sprint_dialog_desc = 0x7f090385;
    public static final int shopping_sprint_dialog_img = 0x7f090386;
    public static final int shopping_sprint_dialog_left_btn = 0x7f090387;
    /**
     * Highest identifier in the block, 0x7f090388, which is 2131297160 in decimal. It is 451 above
     * the first field, which is what keeps all 452 values distinct, so comparing ids tells any two
     * names apart. A second name given a value already in the block could not be told apart from
     * the first by any code that compares these ints.
     */
    public static final int shopping_sprint_dialog_logo = 0x7f090388;
}
