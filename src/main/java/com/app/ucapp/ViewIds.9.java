package com.app.ucapp;

/**
 * Holds one int constant per name. Every initialized entry is a compile-time constant, so Java
 * copies its value into each class that reads it. Changing a value here has no effect on those
 * classes until they are compiled again. The class is final, so it cannot be subclassed to add or
 * hide entries.
 */
public final class ViewIds {
    /**
     * The initialized values run upward by exactly one, in declaration order, starting here. For
     * example, ll_tag_layout is 2131364910 and ll_teacher is 2131364911, and the pattern holds
     * through pbServiceProgress at 2131365353. Inserting a name in the middle while keeping that
     * step would shift every later value by one. Any code compiled against the old numbers would
     * then refer to the wrong entry.
     */
    public static final int ll_tag_layout = 2131364910;

    public static final int ll_teacher = 2131364911;

    public static final int ll_term = 2131364912;

    public static final int ll_test;

    public static final int ll_tips = 2131364914;

    public static final int ll_title = 2131364915;

    public static final int ll_toast_icon_bg = 2131364916;

    public static final int ll_toolbar = 2131364917;

    public static final int ll_top = 2131364918;

    public static final int ll_tvs = 2131364919;

    public static final int ll_type = 2131364920;

    public static final int ll_update = 2131364921;

    public static final int ll_user_info = 2131364922;

    public static final int ll_vip;

    public static final int ll_vip_course = 2131364924;

    public static final int ll_vp = 2131364925;

    public static final int ll_wrong = 2131364926;

    public static final int ll_wx = 2131364927;

    /**
     * Names are ordered by character code, not alphabetically by word. ll_wx comes before
     * llyt_user_name because '_' (95) is lower than 'y' (121). A new entry must follow the same
     * rule to keep its value in step with its position.
     */
    public static final int llyt_user_name = 2131364928;

    public static final int loading = 2131364929;

    public static final int loading_content = 2131364930;

    public static final int loading_img = 2131364931;

    public static final int loading_progress_bar = 2131364932;

    public static final int loading_text = 2131364933;

    public static final int loading_title = 2131364934;

    public static final int login_btn = 2131364935;

    public static final int logo_share_target = 2131364936;

    public static final int long_rule_line = 2131364937;

    public static final int long_rule_line_horizontal = 2131364938;

    /**
     * lookAllClassType sorts before look_teacher_rl because uppercase 'A' (65) is lower than '_'
     * (95). The ordering is therefore case-sensitive, and camelCase and snake_case names
     * interleave by code point.
     */
    public static final int lookAllClassType = 2131364939;

    public static final int look_teacher_rl = 2131364940;

    public static final int lottery_area = 2131364941;

    public static final int lottery_bg = 2131364942;

    public static final int lottie_anim = 2131364943;

    public static final int lottie_layer_name = 2131364944;

    public static final int lottie_weibo = 2131364945;

    public static final int ltr = 2131364946;

    public static final int lv_address_IM;

    public static final int lv_address_community;

    public static final int lv_address_mobile;

    public static final int lv_address_order_result;

    public static final int lv_address_tiku;

    public static final int lv_address_uCenter;

    public static final int lv_folder_list = 2131364953;

    public static final int lv_follow = 2131364954;

    public static final int lv_gallery = 2131364955;

    public static final int lv_topic = 2131364956;

    public static final int lv_user_mark = 2131364957;

    public static final int ly_kvml = 2131364958;

    public static final int ly_root = 2131364959;

    public static final int ly_tool = 2131364960;

    public static final int m_add_or_send_fl = 2131364961;

    public static final int m_age_tv = 2131364962;

    public static final int m_arcFrameLayout = 2131364963;

    public static final int m_arrow_iv = 2131364964;

    public static final int m_audio_iv = 2131364965;

    public static final int m_avatar_bg_ll = 2131364966;

    public static final int m_back_btn = 2131364967;

    public static final int m_bbs_influence_tv = 2131364968;

    public static final int m_blacklist_sb = 2131364969;

    public static final int m_btn_ll = 2131364970;

    public static final int m_bulletin_root = 2131364971;

    public static final int m_cancel_btn = 2131364972;

    public static final int m_cancel_iv = 2131364973;

    public static final int m_cancel_rl = 2131364974;

    public static final int m_cancel_tv = 2131364975;

    public static final int m_center_tv = 2131364976;

    public static final int m_channel_guide_iv = 2131364977;

    public static final int m_circle_percent_rl1 = 2131364978;

    public static final int m_circle_percent_rl2 = 2131364979;

    public static final int m_circle_percent_rl3 = 2131364980;

    public static final int m_clear_tv = 2131364981;

    public static final int m_command_group = 2131364982;

    public static final int m_consult_list = 2131364983;

    public static final int m_consult_tip_tv = 2131364984;

    public static final int m_content_ll = 2131364985;

    public static final int m_continue_btn = 2131364986;

    public static final int m_copy_btn = 2131364987;

    public static final int m_deny_btn = 2131364988;

    public static final int m_detail_btn = 2131364989;

    public static final int m_divider_line = 2131364990;

    public static final int m_divider_ll = 2131364991;

    public static final int m_drawer_layout = 2131364992;

    public static final int m_edit_bulletin = 2131364993;

    public static final int m_edit_text = 2131364994;

    public static final int m_evaluate_root = 2131364995;

    public static final int m_excellent_rate_tv = 2131364996;

    public static final int m_faq_qs_list = 2131364997;

    public static final int m_faq_tips_tv = 2131364998;

    public static final int m_faq_type_tv = 2131364999;

    public static final int m_follow_btn = 2131365000;

    public static final int m_gender_tv = 2131365001;

    public static final int m_grid_view = 2131365002;

    public static final int m_group_active_tv = 2131365003;

    public static final int m_group_class_intro_wtv = 2131365004;

    public static final int m_group_class_tv = 2131365005;

    public static final int m_group_data_ll = 2131365006;

    public static final int m_group_divide_line1 = 2131365007;

    public static final int m_group_divide_line2 = 2131365008;

    public static final int m_group_divide_line3 = 2131365009;

    public static final int m_group_divide_line4 = 2131365010;

    public static final int m_group_head_sdv = 2131365011;

    public static final int m_group_mem_more_tv = 2131365012;

    public static final int m_group_numbers_tv = 2131365013;

    public static final int m_group_owner_intro_tv = 2131365014;

    public static final int m_group_owner_name_tv = 2131365015;

    public static final int m_group_owner_sdv = 2131365016;

    public static final int m_group_owner_tv = 2131365017;

    public static final int m_guide_iv = 2131365018;

    public static final int m_iknow2_tv = 2131365019;

    public static final int m_iknow_tv = 2131365020;

    public static final int m_indexBar = 2131365021;

    public static final int m_learn_gv = 2131365022;

    public static final int m_learn_tv = 2131365023;

    public static final int m_left_time_tv = 2131365024;

    public static final int m_loadingView = 2131365025;

    public static final int m_loc_gv = 2131365026;

    public static final int m_loc_tv = 2131365027;

    public static final int m_major_name_tv = 2131365028;

    public static final int m_message_count_tv = 2131365029;

    public static final int m_next_page_iv = 2131365030;

    public static final int m_nick_edit = 2131365031;

    public static final int m_notice_cancel_btn = 2131365032;

    public static final int m_notice_content_tv = 2131365033;

    public static final int m_notice_list_view = 2131365034;

    public static final int m_notice_rl = 2131365035;

    public static final int m_notice_time_tv = 2131365036;

    public static final int m_please_stay_iv = 2131365037;

    public static final int m_province_tv = 2131365038;

    public static final int m_qs_tv = 2131365039;

    public static final int m_rb_1 = 2131365040;

    public static final int m_rb_2 = 2131365041;

    public static final int m_rb_3 = 2131365042;

    public static final int m_rb_4 = 2131365043;

    public static final int m_record_or_et_fl = 2131365044;

    public static final int m_recyclerView = 2131365045;

    public static final int m_recycler_view_left = 2131365046;

    public static final int m_recycler_view_right = 2131365047;

    public static final int m_report_tv = 2131365048;

    public static final int m_screening_tv = 2131365049;

    public static final int m_sdy_tv = 2131365050;

    public static final int m_searchView = 2131365051;

    public static final int m_share_content = 2131365052;

    public static final int m_share_img = 2131365053;

    public static final int m_share_rl = 2131365054;

    public static final int m_share_title = 2131365055;

    public static final int m_start_record_btn = 2131365056;

    public static final int m_subject_name = 2131365057;

    public static final int m_subject_name_tv = 2131365058;

    public static final int m_submit_btn = 2131365059;

    public static final int m_swipe_layout = 2131365060;

    public static final int m_teacher_iv = 2131365061;

    public static final int m_teacher_name_tv = 2131365062;

    public static final int m_team_img = 2131365063;

    public static final int m_team_img_tv = 2131365064;

    public static final int m_time_tv = 2131365065;

    public static final int m_tip_tv = 2131365066;

    public static final int m_title_tv = 2131365067;

    public static final int m_toolbar = 2131365068;

    public static final int m_toolbar_title = 2131365069;

    public static final int m_unread_iv = 2131365070;

    public static final int m_vertical_divider_line = 2131365071;

    public static final int m_video_fl = 2131365072;

    public static final int m_voice_iv = 2131365073;

    public static final int m_voice_level_rl = 2131365074;

    public static final int m_voice_level_tv = 2131365075;

    public static final int m_withdraw_tv = 2131365076;

    /**
     * main follows m_withdraw_tv because '_' (95) sorts below 'a' (97). This is why every "m_"
     * entry sits ahead of the "ma…" names.
     */
    public static final int main = 2131365077;

    public static final int main_view = 2131365078;

    public static final int majorIntroduceLayout = 2131365079;

    public static final int majorIntroduceTv = 2131365080;

    public static final int majorMoney = 2131365081;

    public static final int majorName = 2131365082;

    public static final int majorNameHeader = 2131365083;

    public static final int majorRecyclerView = 2131365084;

    public static final int major_introduce = 2131365085;

    public static final int major_multiple_tv = 2131365086;

    public static final int mall_appbar = 2131365087;

    public static final int manualOnly = 2131365088;

    public static final int many_to_many_child_analysis = 2131365089;

    public static final int mapBottomVideoImage = 2131365090;

    public static final int margin = 2131365091;

    public static final int mark;

    public static final int markLayout = 2131365093;

    /**
     * mark_layout and markLayout differ only in spelling style, but they are separate constants:
     * 2131365094 and 2131365093. They are not interchangeable. Comparing one against the other
     * with == is always false.
     */
    public static final int mark_layout = 2131365094;

    public static final int market_webView = 2131365095;

    public static final int masked = 2131365096;

    public static final int max_rv = 2131365097;

    public static final int mcvCalendar = 2131365098;

    public static final int medalMainList = 2131365099;

    public static final int medal_btn_show = 2131365100;

    /**
     * medal_btn_show_ differs from medal_btn_show only by a trailing underscore. The shorter name
     * sorts first and takes the lower value: 2131365100, then 2131365101. Dropping or adding the
     * underscore when referring to it selects the other entry.
     */
    public static final int medal_btn_show_ = 2131365101;

    public static final int medal_detail_finish = 2131365102;

    public static final int medal_detail_frame_lt = 2131365103;

    public static final int medal_detail_pager = 2131365104;

    public static final int medal_detail_pointer = 2131365105;

    public static final int medal_detail_text_mid = 2131365106;

    public static final int medal_detail_tip = 2131365107;

    public static final int medal_detail_title = 2131365108;

    public static final int medal_detail_viewpager_image = 2131365109;

    public static final int medal_detail_viewpager_layout = 2131365110;

    public static final int medal_dialog_share_iv_bbs = 2131365111;

    public static final int medal_dialog_share_iv_group = 2131365112;

    public static final int medal_dialog_share_iv_wechat = 2131365113;

    public static final int medal_dialog_share_iv_wxtimeline = 2131365114;

    public static final int medal_dialog_share_layout_items = 2131365115;

    public static final int medal_dialog_share_ll_bbs = 2131365116;

    public static final int medal_dialog_share_ll_group = 2131365117;

    public static final int medal_dialog_share_ll_wechat = 2131365118;

    public static final int medal_dialog_share_ll_wxtimeline = 2131365119;

    public static final int medal_header = 2131365120;

    public static final int medal_item_center = 2131365121;

    public static final int medal_item_click_area = 2131365122;

    public static final int medal_item_display_center = 2131365123;

    public static final int medal_item_display_left = 2131365124;

    public static final int medal_item_display_right = 2131365125;

    public static final int medal_item_layout_center = 2131365126;

    public static final int medal_item_left = 2131365127;

    public static final int medal_item_number = 2131365128;

    public static final int medal_item_right = 2131365129;

    public static final int medal_item_type = 2131365130;

    public static final int medal_share_header = 2131365131;

    public static final int medal_share_pic = 2131365132;

    public static final int medal_share_shut = 2131365133;

    public static final int media_actions = 2131365134;

    public static final int mediacontroller_progress = 2131365135;

    public static final int member_avatar = 2131365136;

    public static final int member_deep_layer_iv = 2131365137;

    public static final int member_identity = 2131365138;

    public static final int member_identity_iv = 2131365139;

    public static final int member_name = 2131365140;

    public static final int message = 2131365141;

    public static final int message_content_layout = 2131365142;

    public static final int message_count = 2131365143;

    public static final int message_header_image_view = 2131365144;

    public static final int message_notify = 2131365145;

    public static final int message_source = 2131365146;

    public static final int message_thumbnail_image_view = 2131365147;

    public static final int message_tips_tv = 2131365148;

    public static final int message_whole_layout = 2131365149;

    public static final int middle = 2131365150;

    public static final int middle_line = 2131365151;

    public static final int mineButton = 2131365152;

    public static final int mineIndicator = 2131365153;

    public static final int mine_ads_item_img;

    public static final int mine_banner;

    public static final int mine_banner_bottom_div = 2131365156;

    public static final int mine_banner_clyt;

    public static final int mine_banner_indicator;

    public static final int mine_tv_level = 2131365159;

    public static final int mine_tv_sunland_currency = 2131365160;

    public static final int mini = 2131365161;

    public static final int mirror = 2131365162;

    /**
     * The name is kept exactly as written. It sorts before the "mistake_" entries because '_' (95)
     * is lower than 'e' (101). Renaming it would move it in the ordering.
     */
    public static final int mistak_type_list = 2131365163;

    public static final int mistake_course_analysis = 2131365164;

    public static final int mistake_course_analysis_relyt = 2131365165;

    public static final int mistake_course_exercise = 2131365166;

    public static final int mistake_course_num = 2131365167;

    public static final int mistake_course_title = 2131365168;

    public static final int mistake_dialog_bottom_avatar = 2131365169;

    public static final int mistake_dialog_bottom_desc_warn = 2131365170;

    public static final int mistake_dialog_cancel = 2131365171;

    public static final int mistake_dialog_order_desc = 2131365172;

    public static final int mistake_dialog_order_llyt_two = 2131365173;

    public static final int mistake_dialog_random_desc = 2131365174;

    public static final int mistake_dialog_random_llyt = 2131365175;

    public static final int mistake_dialog_start = 2131365176;

    public static final int mistake_dialog_title = 2131365177;

    public static final int mistake_no_data = 2131365178;

    public static final int mistake_no_network = 2131365179;

    public static final int mistake_recycler = 2131365180;

    public static final int mistake_title = 2131365181;

    public static final int miter = 2131365182;

    public static final int mock_exam_name = 2131365183;

    public static final int mock_item_right_btn;

    public static final int mock_time;

    public static final int money = 2131365186;

    public static final int moneyLayout = 2131365187;

    public static final int month = 2131365188;

    public static final int monthGridView = 2131365189;

    public static final int most_popular_course_list = 2131365190;

    public static final int mp_video = 2131365191;

    public static final int msg = 2131365192;

    public static final int msg_not_dis_rl = 2131365193;

    public static final int msg_not_dis_v = 2131365194;

    public static final int msg_recycler_view = 2131365195;

    public static final int mtrl_child_content_container = 2131365196;

    public static final int mtrl_internal_children_alpha_tag = 2131365197;

    public static final int multiply = 2131365198;

    public static final int my_cancel = 2131365199;

    public static final int my_coupons_list = 2131365200;

    public static final int my_dynamic_circle = 2131365201;

    public static final int my_gift_empty_view = 2131365202;

    public static final int my_gift_listView = 2131365203;

    public static final int my_group_data_ll = 2131365204;

    public static final int my_name = 2131365205;

    public static final int my_teacher_ic = 2131365206;

    public static final int name;

    public static final int name_edit_tscript = 2131365208;

    public static final int name_layout = 2131365209;

    public static final int name_pop_tscript = 2131365210;

    public static final int name_share_target = 2131365211;

    public static final int name_tscript = 2131365212;

    public static final int name_tv = 2131365213;

    public static final int nav_container = 2131365214;

    public static final int navigation_header_container = 2131365215;

    public static final int nest = 2131365216;

    public static final int nest_advice;

    public static final int nest_comprehensive = 2131365218;

    public static final int nest_many_to_many = 2131365219;

    public static final int nest_scroll = 2131365220;

    public static final int never = 2131365221;

    public static final int new_exam_half_right_icon = 2131365222;

    public static final int new_exam_half_right_lable = 2131365223;

    public static final int new_exam_result_total_score = 2131365224;

    public static final int new_exam_right_icon = 2131365225;

    public static final int new_exam_right_lable = 2131365226;

    public static final int new_exam_un_support_icon = 2131365227;

    public static final int new_exam_un_support_icon_lable = 2131365228;

    public static final int new_exam_wrong_icon = 2131365229;

    public static final int new_exam_wrong_lable = 2131365230;

    public static final int new_float_video_land_chat_gift_number = 2131365231;

    public static final int new_float_video_land_chat_gift_view = 2131365232;

    public static final int new_float_video_land_chat_text_content = 2131365233;

    public static final int new_float_video_land_chat_text_name = 2131365234;

    public static final int new_fragment_more_normal = 2131365235;

    public static final int new_fragment_to_back_imageview = 2131365236;

    public static final int new_fragment_video_float_bottom_layout = 2131365237;

    public static final int new_fragment_video_float_bottom_point_layout = 2131365238;

    public static final int new_fragment_video_float_iv_change = 2131365239;

    public static final int new_fragment_video_float_iv_small_window_im = 2131365240;

    public static final int new_fragment_video_float_iv_switch = 2131365241;

    public static final int new_fragment_video_float_play = 2131365242;

    public static final int new_fragment_video_float_show_right_iv = 2131365243;

    public static final int new_fragment_video_float_speed_change = 2131365244;

    public static final int new_fragment_video_float_top_layout = 2131365245;

    public static final int new_fragment_video_float_viewstub = 2131365246;

    public static final int new_framgment_video_float_show_layout = 2131365247;

    public static final int next = 2131365248;

    public static final int next_knowledge = 2131365249;

    public static final int nickName = 2131365250;

    public static final int nick_name_tv = 2131365251;

    public static final int nick_tv = 2131365252;

    public static final int noDataView = 2131365253;

    public static final int noNetLayout = 2131365254;

    public static final int no_bulletin_iv = 2131365255;

    public static final int no_bulletin_rl = 2131365256;

    public static final int no_bulletin_tv = 2131365257;

    public static final int no_bulletin_tv1 = 2131365258;

    public static final int no_data = 2131365259;

    public static final int no_data_img = 2131365260;

    public static final int no_data_iv = 2131365261;

    public static final int no_data_rl = 2131365262;

    public static final int no_data_text = 2131365263;

    public static final int no_data_tv = 2131365264;

    public static final int no_info = 2131365265;

    public static final int no_net = 2131365266;

    public static final int no_net_layout = 2131365267;

    /**
     * no_net_layout, no_net_layout_ and no_net_layout_out are three distinct values: 2131365267,
     * 2131365268 and 2131365269. A lookup by one of them never matches the others.
     */
    public static final int no_net_layout_ = 2131365268;

    public static final int no_net_layout_out = 2131365269;

    public static final int no_sessions = 2131365270;

    public static final int node_list = 2131365271;

    public static final int none = 2131365272;

    public static final int normal = 2131365273;

    public static final int normalView;

    public static final int not_into_group_layout = 2131365275;

    public static final int notice_tv = 2131365276;

    public static final int notification_background = 2131365277;

    public static final int notification_main_column = 2131365278;

    public static final int notification_main_column_container = 2131365279;

    public static final int notify_content = 2131365280;

    public static final int notify_count = 2131365281;

    public static final int notify_goto_detail = 2131365282;

    public static final int notify_image = 2131365283;

    public static final int notify_item_date = 2131365284;

    public static final int notify_item_name = 2131365285;

    public static final int notify_item_phone = 2131365286;

    public static final int notify_item_time = 2131365287;

    public static final int notify_name = 2131365288;

    public static final int notify_no_date = 2131365289;

    public static final int notify_no_date_img = 2131365290;

    public static final int notify_no_network = 2131365291;

    public static final int notify_recycleview = 2131365292;

    public static final int notify_skip = 2131365293;

    public static final int notify_time = 2131365294;

    public static final int notify_title = 2131365295;

    public static final int nps_cb = 2131365296;

    public static final int nps_list;

    public static final int nps_rating_bar;

    public static final int num = 2131365299;

    public static final int num_exercise_rightlist = 2131365300;

    public static final int num_people = 2131365301;

    public static final int offline_divider = 2131365302;

    public static final int offline_tv = 2131365303;

    public static final int old_exam_quest_count = 2131365304;

    public static final int onAttachStateChangeListener = 2131365305;

    public static final int onDateChanged = 2131365306;

    public static final int open = 2131365307;

    public static final int openIndicator = 2131365308;

    public static final int open_course_count = 2131365309;

    public static final int option = 2131365310;

    public static final int optionContent = 2131365311;

    public static final int optionLayout = 2131365312;

    public static final int optionRecyclerView = 2131365313;

    public static final int optionResult = 2131365314;

    public static final int optionTitle = 2131365315;

    public static final int orderId = 2131365316;

    public static final int orderIdTv = 2131365317;

    public static final int orderInfoLayout = 2131365318;

    public static final int orderList = 2131365319;

    public static final int order_number = 2131365320;

    public static final int origin_pic = 2131365321;

    public static final int origin_pic_checkbox = 2131365322;

    public static final int outerLayout = 2131365323;

    public static final int outline = 2131365324;

    public static final int package_empty_view = 2131365325;

    public static final int package_tv = 2131365326;

    public static final int packed = 2131365327;

    public static final int page = 2131365328;

    public static final int pagerEmoji = 2131365329;

    public static final int pair_name = 2131365330;

    public static final int pair_value = 2131365331;

    public static final int paperCount = 2131365332;

    public static final int paperName = 2131365333;

    public static final int paperScore = 2131365334;

    public static final int parallax = 2131365335;

    public static final int parent = 2131365336;

    public static final int parentPanel = 2131365337;

    public static final int parent_matrix = 2131365338;

    public static final int password_edit_tscript = 2131365339;

    public static final int password_pop_tscript = 2131365340;

    public static final int password_tscript = 2131365341;

    public static final int pause = 2131365342;

    /**
     * payBtn (2131365343) and pay_btn (2131365345) are unrelated entries despite the similar
     * names. Each must be used where that exact name is meant.
     */
    public static final int payBtn = 2131365343;

    public static final int payNoNetworkView = 2131365344;

    public static final int pay_btn = 2131365345;

    public static final int pay_count_down_rl = 2131365346;

    public static final int pay_unfinished_tip = 2131365347;

    public static final int paymentDetailsRl = 2131365348;

    public static final int paymentIcon = 2131365349;

    public static final int paymentName = 2131365350;

    public static final int paymentRl = 2131365351;

    public static final int pbProgress = 2131365352;

    /**
     * This is the highest value shown, 2131365353. That leaves 2147483647 − 2131365353 = 16118294
     * before Integer.MAX_VALUE. Arithmetic that adds more than that to an entry wraps to a
     * negative int.
     */
    public static final int pbServiceProgress = 2131365353;

}
