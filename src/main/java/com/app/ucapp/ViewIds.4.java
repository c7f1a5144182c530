package com.app.ucapp;

/**
 * Holds one int constant per name. Each field with an initializer is a compile-time constant, so
 * any class that reads it gets the number copied in when that class is compiled. Changing a number
 * here reaches that class only after it is recompiled as well. Because these are constants, they
 * can serve as switch case labels. Two labels in one switch may not share a value, so giving two
 * names here the same number would stop such a switch from compiling, and any == test would treat
 * the two names as one.
 */
public final class ViewIds {
    /**
     * The initialized values rise by exactly one from each entry to the next, in the order the
     * names appear. This one is 2131362930, so course_recommend_detail_tv_ask two lines down is
     * 2131362930 + 2 = 2131362932. Names are sorted by raw character code, so a value can be
     * checked against its neighbours.
     */
    public static final int course_recommend_detail_lv_item_tv_title = 2131362930;
    public static final int course_recommend_detail_lv_item_tv_yuan = 2131362931;
    public static final int course_recommend_detail_tv_ask = 2131362932;
    public static final int course_recommend_detail_tv_mid01 = 2131362933;
    public static final int course_recommend_detail_tv_right01 = 2131362934;
    public static final int course_remindlist_item_iv_taskStatus = 2131362935;
    public static final int course_remindlist_item_tv_courseLiveStatus = 2131362936;
    public static final int course_remindlist_item_tv_subTitle = 2131362937;
    public static final int course_remindlist_item_tv_teacher = 2131362938;
    public static final int course_remindlist_item_tv_time = 2131362939;
    public static final int course_remindlist_item_tv_title = 2131362940;
    public static final int course_right_btn;
    public static final int course_right_btn2;
    public static final int course_subject_appbarLayout = 2131362943;
    public static final int course_subject_backdrop = 2131362944;
    public static final int course_subject_collaps = 2131362945;
    public static final int course_subject_item_process1 = 2131362946;
    public static final int course_subject_item_process2 = 2131362947;
    public static final int course_subject_item_process3 = 2131362948;
    public static final int course_subject_item_text = 2131362949;
    public static final int course_subject_item_time = 2131362950;
    public static final int course_subject_spinner_item = 2131362951;
    public static final int course_subject_spinner_item_divider = 2131362952;
    public static final int course_subject_spinner_item_text = 2131362953;
    public static final int course_title;
    public static final int course_total_count = 2131362955;
    public static final int course_video_status = 2131362956;
    public static final int coverImage = 2131362957;
    public static final int create_bulletin_btn = 2131362958;
    public static final int cropInside = 2131362959;
    public static final int cropOutside = 2131362960;
    public static final int current = 2131362961;
    public static final int currentPrice = 2131362962;
    public static final int current_time = 2131362963;
    public static final int custom = 2131362964;
    public static final int customPanel = 2131362965;
    public static final int custom_scrollview = 2131362966;
    /**
     * This shows the character-code ordering rule: dataBinding, dataView, data_view. 'B' (66)
     * sorts before 'V' (86), and 'V' sorts before '_' (95). The values follow the same order:
     * 2131362967, 2131362968, 2131362969.
     */
    public static final int dataBinding = 2131362967;
    /**
     * dataView and data_view differ only by case and an underscore, yet each has its own value:
     * 2131362968 and 2131362969. Code that reads one never matches a value that was set up under
     * the other, so the two names cannot stand in for each other.
     */
    public static final int dataView = 2131362968;
    public static final int data_view = 2131362969;
    public static final int date = 2131362970;
    public static final int deadline = 2131362971;
    public static final int decode = 2131362972;
    public static final int decode_failed = 2131362973;
    public static final int decode_succeeded = 2131362974;
    public static final int decor_content_parent = 2131362975;
    public static final int default_activity_button = 2131362976;
    public static final int default_content = 2131362977;
    public static final int degree = 2131362978;
    public static final int degree_mark = 2131362979;
    public static final int del_view = 2131362980;
    public static final int delete;
    public static final int delete_btn = 2131362982;
    public static final int delete_member_btn = 2131362983;
    public static final int description = 2131362984;
    public static final int design_bottom_sheet = 2131362985;
    public static final int design_menu_item_action_area = 2131362986;
    public static final int design_menu_item_action_area_stub = 2131362987;
    public static final int design_menu_item_text = 2131362988;
    public static final int design_navigation_view = 2131362989;
    public static final int dialogBtn = 2131362990;
    public static final int dialogDivider = 2131362991;
    public static final int dialogLeftBtn = 2131362992;
    public static final int dialogNum = 2131362993;
    public static final int dialogPrice = 2131362994;
    public static final int dialogProdName = 2131362995;
    public static final int dialogRightBtn = 2131362996;
    public static final int dialogRoot = 2131362997;
    public static final int dialogText = 2131362998;
    public static final int dialogThumbImage = 2131362999;
    /**
     * dialogTitle (2131363000) and dialog_title (2131363048) are separate constants with different
     * numbers, in the same way as dataView and data_view. The same goes for editText and edittext,
     * and for emptyIv and empty_iv. Renaming or merging any of these pairs changes which number a
     * caller gets.
     */
    public static final int dialogTitle = 2131363000;
    public static final int dialog_back = 2131363001;
    public static final int dialog_cancel = 2131363002;
    public static final int dialog_download_newapk_btn_cancel = 2131363003;
    public static final int dialog_download_newapk_progressbar = 2131363004;
    public static final int dialog_exceptional_cancel = 2131363005;
    public static final int dialog_exceptional_submit_layou = 2131363006;
    public static final int dialog_gallery_btn_cancel = 2131363007;
    public static final int dialog_gallery_btn_save = 2131363008;
    public static final int dialog_home_advisor_image = 2131363009;
    public static final int dialog_home_teacher_btn_cancel = 2131363010;
    public static final int dialog_introduction_title_layout = 2131363011;
    public static final int dialog_line = 2131363012;
    public static final int dialog_loading_iv_loading = 2131363013;
    public static final int dialog_loading_tv_loading = 2131363014;
    public static final int dialog_new_quizzes_one = 2131363015;
    public static final int dialog_new_quizzes_one_content = 2131363016;
    public static final int dialog_new_quizzes_title = 2131363017;
    public static final int dialog_new_quizzes_two = 2131363018;
    public static final int dialog_new_quizzes_two_content = 2131363019;
    public static final int dialog_new_quizzes_viewpager = 2131363020;
    public static final int dialog_point_video_loading_layout = 2131363021;
    public static final int dialog_point_video_noData_layout = 2131363022;
    public static final int dialog_point_video_recyclerview = 2131363023;
    public static final int dialog_question_detail_tv_cancle = 2131363024;
    public static final int dialog_question_detail_tv_confirm = 2131363025;
    public static final int dialog_question_detail_tv_content = 2131363026;
    public static final int dialog_question_detail_tv_title = 2131363027;
    public static final int dialog_section_select_btn_cancel = 2131363028;
    public static final int dialog_section_select_btn_done = 2131363029;
    public static final int dialog_section_select_listview = 2131363030;
    public static final int dialog_section_select_rl_top = 2131363031;
    public static final int dialog_share_iv_bbs = 2131363032;
    public static final int dialog_share_iv_close = 2131363033;
    public static final int dialog_share_iv_group = 2131363034;
    public static final int dialog_share_iv_icon = 2131363035;
    public static final int dialog_share_iv_save = 2131363036;
    public static final int dialog_share_iv_wechat = 2131363037;
    public static final int dialog_share_iv_wxtimeline = 2131363038;
    public static final int dialog_share_layout_items = 2131363039;
    public static final int dialog_share_ll_bbs = 2131363040;
    public static final int dialog_share_ll_group = 2131363041;
    public static final int dialog_share_ll_save = 2131363042;
    public static final int dialog_share_ll_wechat = 2131363043;
    public static final int dialog_share_ll_wxtimeline = 2131363044;
    public static final int dialog_share_tv_cancel = 2131363045;
    public static final int dialog_share_tv_group = 2131363046;
    public static final int dialog_share_tv_save = 2131363047;
    public static final int dialog_title = 2131363048;
    public static final int dialog_view = 2131363049;
    public static final int dimensions = 2131363050;
    public static final int direct = 2131363051;
    public static final int disableHome = 2131363052;
    public static final int disabled = 2131363053;
    public static final int discuss_question_analy_content = 2131363054;
    public static final int discuss_question_analy_llyt = 2131363055;
    public static final int discuss_question_count = 2131363056;
    public static final int discuss_question_count_all = 2131363057;
    public static final int discuss_question_input = 2131363058;
    public static final int discuss_question_input_relt = 2131363059;
    public static final int dismiss = 2131363060;
    public static final int disturb_iv = 2131363061;
    public static final int disturb_sb = 2131363062;
    public static final int divider = 2131363063;
    public static final int divider_analysis = 2131363064;
    public static final int divider_bulletin_line = 2131363065;
    public static final int divider_contact_date = 2131363066;
    public static final int divider_contact_name = 2131363067;
    public static final int divider_contact_phone = 2131363068;
    public static final int divider_contact_time = 2131363069;
    public static final int divider_line = 2131363070;
    public static final int dividingLine = 2131363071;
    public static final int division_long = 2131363072;
    public static final int division_short = 2131363073;
    public static final int done = 2131363074;
    public static final int draweeView = 2131363075;
    public static final int dummy = 2131363076;
    public static final int duration = 2131363077;
    public static final int duration_image_tip = 2131363078;
    public static final int duration_progressbar = 2131363079;
    public static final int edit = 2131363080;
    /**
     * editText (2131363081) and editTextLayout (2131363082) sit next to each other because a name
     * that is a prefix of another sorts first. editTextNight (2131363083) follows because 'L' (76)
     * comes before 'N' (78).
     */
    public static final int editText = 2131363081;
    public static final int editTextLayout = 2131363082;
    public static final int editTextNight = 2131363083;
    public static final int edit_group_name_btn = 2131363084;
    public static final int edit_query = 2131363085;
    public static final int edit_search = 2131363086;
    public static final int edit_team_desc_arrow = 2131363087;
    public static final int edit_team_img_arrow = 2131363088;
    /**
     * edittext comes after edit_team_img_arrow because '_' (95) sorts before 't' (116). The values
     * agree: 2131363088, then 2131363089.
     */
    public static final int edittext = 2131363089;
    public static final int education = 2131363090;
    public static final int education_mark = 2131363091;
    public static final int emoji = 2131363092;
    public static final int emotion_key_board_layout = 2131363093;
    public static final int emptyImage = 2131363094;
    public static final int emptyIv = 2131363095;
    public static final int emptyTv = 2131363096;
    public static final int emptyView = 2131363097;
    public static final int empty_iv = 2131363098;
    public static final int empty_rl = 2131363099;
    public static final int empty_tv = 2131363100;
    public static final int empty_view;
    public static final int encode_failed = 2131363102;
    public static final int encode_succeeded = 2131363103;
    public static final int end = 2131363104;
    public static final int end_padder = 2131363105;
    public static final int ensure_btn = 2131363106;
    public static final int enterAlways = 2131363107;
    public static final int enterAlwaysCollapsed = 2131363108;
    public static final int entry = 2131363109;
    public static final int errorView;
    public static final int error_page = 2131363111;
    public static final int error_page_back = 2131363112;
    public static final int estimate_score_count;
    public static final int estimate_score_title;
    /**
     * et_Address sorts before et_accountting_entry_first because uppercase letters come before
     * lowercase in character code order ('A' is 65, 'a' is 97). Its value, 2131363115, is one less
     * than the next entry, 2131363116, which matches that order.
     */
    public static final int et_Address = 2131363115;
    public static final int et_accountting_entry_first = 2131363116;
    public static final int et_advice_content;
    public static final int et_answer = 2131363118;
    public static final int et_area = 2131363119;
    public static final int et_ask = 2131363120;
    public static final int et_chat = 2131363121;
    public static final int et_chat_sun = 2131363122;
    public static final int et_code;
    public static final int et_content = 2131363124;
    public static final int et_course_search = 2131363125;
    public static final int et_detail = 2131363126;
    public static final int et_feed_back = 2131363127;
    public static final int et_feedback = 2131363128;
    public static final int et_fill_in_blank_first = 2131363129;
    public static final int et_id_number = 2131363130;
    public static final int et_identity_num;
    public static final int et_input_code = 2131363132;
    public static final int et_mistak_detail = 2131363133;
    public static final int et_new_phone_num = 2131363134;
    public static final int et_nickname = 2131363135;
    public static final int et_nps_other;
    public static final int et_old_phone_num = 2131363137;
    public static final int et_password;
    public static final int et_phone;
    public static final int et_post_search = 2131363140;
    public static final int et_pwd_again = 2131363141;
    public static final int et_pwd_new;
    public static final int et_pwd_new_confirm;
    public static final int et_pwd_old;
    public static final int et_receive_name = 2131363145;
    public static final int et_remark = 2131363146;
    public static final int et_report_error = 2131363147;
    public static final int et_search = 2131363148;
    public static final int et_short_answer = 2131363149;
    public static final int et_signature = 2131363150;
    public static final int et_user_area = 2131363151;
    public static final int et_user_name = 2131363152;
    public static final int et_user_num;
    public static final int et_user_pwd = 2131363154;
    public static final int et_verification_code = 2131363155;
    public static final int etv_analysis_content = 2131363156;
    public static final int etv_correct_answer = 2131363157;
    public static final int etv_reference_answer = 2131363158;
    public static final int etv_student_answer = 2131363159;
    public static final int examView = 2131363160;
    public static final int exam_count_down = 2131363161;
    public static final int exam_fail_content = 2131363162;
    public static final int exam_fail_refresh = 2131363163;
    public static final int exam_find_result = 2131363164;
    public static final int exam_find_result_layout = 2131363165;
    public static final int exam_paper_agree = 2131363166;
    public static final int exam_paper_agree_llyt = 2131363167;
    public static final int exam_paper_llyt = 2131363168;
    public static final int exam_paper_name = 2131363169;
    public static final int exam_paper_rule = 2131363170;
    public static final int exam_paper_score = 2131363171;
    public static final int exam_paper_start = 2131363172;
    public static final int exam_paper_time = 2131363173;
    public static final int exam_result_dialog = 2131363174;
    public static final int exam_result_list = 2131363175;
    public static final int exam_scroll = 2131363176;
    public static final int exam_subject = 2131363177;
    public static final int exam_subject_layout = 2131363178;
    public static final int exam_synthesise_question_sliding_image = 2131363179;
    public static final int exam_synthesise_question_sliding_layout = 2131363180;
    public static final int exam_tiku_analysis_play_video_layout = 2131363181;
    public static final int exam_time_mark = 2131363182;
    public static final int exam_time_tv = 2131363183;
    public static final int exam_title = 2131363184;
    public static final int exam_tool_bar = 2131363185;
    public static final int exam_work_divider = 2131363186;
    public static final int exercise_detail_viewPager = 2131363187;
    public static final int exit = 2131363188;
    public static final int exitUntilCollapsed = 2131363189;
    public static final int expand = 2131363190;
    public static final int expand_activities_button = 2131363191;
    public static final int expanded_menu = 2131363192;
    public static final int explain = 2131363193;
    public static final int extra_no_net = 2131363194;
    public static final int fab = 2131363195;
    public static final int fab_crop = 2131363196;
    public static final int fab_label = 2131363197;
    public static final int failed_text = 2131363198;
    public static final int failed_view = 2131363199;
    public static final int failure_img = 2131363200;
    public static final int faq_card_list = 2131363201;
    public static final int faq_card_question = 2131363202;
    public static final int faq_title = 2131363203;
    public static final int feedbackView = 2131363204;
    public static final int feedback_icon_toast_image = 2131363205;
    public static final int ffwd = 2131363206;
    public static final int file_down_progress = 2131363207;
    public static final int file_down_status_img = 2131363208;
    public static final int file_download = 2131363209;
    public static final int file_img = 2131363210;
    public static final int file_layout = 2131363211;
    public static final int file_loc_tips = 2131363212;
    public static final int file_name = 2131363213;
    public static final int file_size = 2131363214;
    public static final int file_tip_tv = 2131363215;
    public static final int file_tv = 2131363216;
    public static final int file_type_img = 2131363217;
    public static final int fill = 2131363218;
    public static final int fill_horizontal = 2131363219;
    public static final int fill_in_blank_question_type = 2131363220;
    public static final int fill_vertical = 2131363221;
    public static final int filled = 2131363222;
    public static final int filter_result_no_data = 2131363223;
    public static final int finish_task_tip = 2131363224;
    public static final int finish_textView = 2131363225;
    public static final int first_name = 2131363226;
    public static final int fitBottomStart = 2131363227;
    public static final int fitCenter = 2131363228;
    public static final int fitEnd = 2131363229;
    public static final int fitStart = 2131363230;
    public static final int fitXY = 2131363231;
    public static final int fixed = 2131363232;
    public static final int flMainContainer = 2131363233;
    public static final int fl_act_wxb = 2131363234;
    public static final int fl_book;
    public static final int fl_calendar_class_detail = 2131363236;
    public static final int fl_content = 2131363237;
    public static final int fl_content_act_section_info_new = 2131363238;
    public static final int fl_courseware_container = 2131363239;
    public static final int fl_data = 2131363240;
    public static final int fl_inner = 2131363241;
    public static final int fl_more_operation_act_new_video = 2131363242;
    public static final int fl_my_order = 2131363243;
    public static final int fl_progress = 2131363244;
    public static final int fl_share = 2131363245;
    public static final int fl_sign_head = 2131363246;
    public static final int fl_test_activity1 = 2131363247;
    public static final int fl_zxing_container = 2131363248;
    public static final int flag = 2131363249;
    public static final int flip = 2131363250;
    public static final int fm_no_data = 2131363251;
    public static final int fm_no_network = 2131363252;
    public static final int fm_recycler = 2131363253;
    public static final int focusCrop = 2131363254;
    public static final int follow = 2131363255;
    public static final int footer = 2131363256;
    public static final int footer_ll_content = 2131363257;
    public static final int footer_postlist_pbar = 2131363258;
    public static final int footer_postlist_tv_note = 2131363259;
    public static final int forever = 2131363260;
    public static final int founders = 2131363261;
    public static final int fragment_content = 2131363262;
    public static final int fragment_course_package_detail_exam_layout = 2131363263;
    public static final int fragment_course_package_detail_exam_ll_no_data = 2131363264;
    public static final int fragment_course_package_detail_exam_rv = 2131363265;
    public static final int fragment_download_done_btn_delete = 2131363266;
    public static final int fragment_download_done_btn_select_all = 2131363267;
    public static final int fragment_download_done_iv_now_logo = 2131363268;
    public static final int fragment_download_done_listview = 2131363269;
    public static final int fragment_download_done_listview_empty = 2131363270;
    public static final int fragment_download_done_ll_bottom = 2131363271;
    public static final int fragment_download_done_rl_control = 2131363272;
    public static final int fragment_download_done_rl_empty = 2131363273;
    public static final int fragment_download_done_rl_now = 2131363274;
    public static final int fragment_download_done_tv_now_stream = 2131363275;
    public static final int fragment_download_done_tv_now_text = 2131363276;
    public static final int fragment_download_done_tv_space = 2131363277;
    public static final int fragment_download_done_view_midline = 2131363278;
    public static final int fragment_exam_synthesise_question_layout = 2131363279;
    public static final int fragment_exam_synthesise_question_title = 2131363280;
    public static final int fragment_exam_synthesise_question_topic_of_dry = 2131363281;
    public static final int fragment_exam_synthesise_question_view_page = 2131363282;
    public static final int fragment_gallery_btn_down = 2131363283;
    public static final int fragment_gallery_btn_retry = 2131363284;
    public static final int fragment_gallery_imageview = 2131363285;
    public static final int fragment_home_coupon_btn_cancel = 2131363286;
    public static final int fragment_home_coupon_imageview = 2131363287;
    public static final int fragment_home_mine_iv_avatar = 2131363288;
    public static final int fragment_home_mine_layout_toolbar = 2131363289;
    public static final int fragment_home_mine_rl_feed_back = 2131363290;
    public static final int fragment_home_mine_rl_setting = 2131363291;
    public static final int fragment_home_mine_rl_testing = 2131363292;
    public static final int fragment_home_mine_tv_class = 2131363293;
    public static final int fragment_home_mine_tv_name = 2131363294;
    public static final int fragment_home_mine_tv_no_login = 2131363295;
    public static final int fragment_home_mine_tv_signature = 2131363296;
    public static final int fragment_home_rv_package = 2131363297;
    public static final int fragment_home_teacher_btn_cancel = 2131363298;
    public static final int fragment_home_teacher_webview = 2131363299;
    public static final int fragment_home_vip_btn_login = 2131363300;
    public static final int fragment_home_vip_divider01 = 2131363301;
    public static final int fragment_home_vip_divider02 = 2131363302;
    public static final int fragment_home_vip_gridView_image = 2131363303;
    public static final int fragment_home_vip_gridView_text = 2131363304;
    public static final int fragment_home_vip_gv_recommend = 2131363305;
    public static final int fragment_home_vip_internet_error = 2131363306;
    public static final int fragment_home_vip_internet_error_button = 2131363307;
    public static final int fragment_home_vip_internet_error_image = 2131363308;
    public static final int fragment_home_vip_internet_error_text = 2131363309;
    public static final int fragment_home_vip_ll_hide = 2131363310;
    public static final int fragment_home_vip_ll_login = 2131363311;
    public static final int fragment_home_vip_ll_package_header = 2131363312;
    public static final int fragment_home_vip_lv_remind = 2131363313;
    public static final int fragment_home_vip_padding = 2131363314;
    public static final int fragment_home_vip_progressView = 2131363315;
    public static final int fragment_home_vip_rl_reminding = 2131363316;
    public static final int fragment_home_vip_scrollView = 2131363317;
    public static final int fragment_home_vip_tv_day = 2131363318;
    public static final int fragment_home_vip_tv_monthandyear = 2131363319;
    public static final int fragment_home_vip_tv_progress = 2131363320;
    public static final int fragment_home_vip_tv_slogan = 2131363321;
    public static final int fragment_home_vip_tv_week = 2131363322;
    public static final int fragment_homepage_btn_backToTop = 2131363323;
    public static final int fragment_homepage_btn_coupon = 2131363324;
    public static final int fragment_homepage_list_view = 2131363325;
    public static final int fragment_message_mymessage_layout_toolbar = 2131363326;
    public static final int fragment_message_tv_title = 2131363327;
    public static final int fragment_onlive_float_rl_bottom = 2131363328;
    public static final int fragment_onlive_float_rl_top = 2131363329;
    public static final int fragment_onlive_quizz_head = 2131363330;
    public static final int fragment_onlive_quizz_head_divider = 2131363331;
    public static final int fragment_onlive_quizz_list = 2131363332;
    public static final int fragment_onlive_quizz_no_network_layout = 2131363333;
    public static final int fragment_onlive_quizz_rl_empty = 2131363334;
    public static final int fragment_onlive_quizz_webview = 2131363335;
    public static final int fragment_onlive_video_ranking_rl_empty = 2131363336;
    public static final int fragment_point_video_head_image_view = 2131363337;
    public static final int fragment_point_video_head_view_layout = 2131363338;
    public static final int fragment_point_video_loading_image = 2131363339;
    public static final int fragment_point_video_loading_layout = 2131363340;
    public static final int fragment_point_video_noData_image = 2131363341;
    public static final int fragment_point_video_noData_layout = 2131363342;
    public static final int fragment_point_video_recyclerview = 2131363343;
    public static final int fragment_post_floor_editlayout = 2131363344;
    /**
     * This is the highest value in the class, 2131363345. The initialized values run from
     * 2131362930 up to here, a span of 2131363345 − 2131362930 + 1 = 416 consecutive integers.
     * Even the largest value is about sixteen million below Integer.MAX_VALUE (2147483647), so int
     * arithmetic on these numbers stays well clear of overflow.
     */
    public static final int fragment_post_floor_layout_edit = 2131363345;
}
