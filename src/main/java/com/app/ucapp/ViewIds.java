package com.app.ucapp;

/**
 * Every field is a distinct int, and together they form one run of 341 values from 2131361792
 * (ALT) to 2131362132, each one greater than the line before (2131362132 - 2131361792 = 340). The
 * names are sorted by character code: uppercase letters, then '_', then lowercase letters. So ALT
 * through Translate and _empty come before every lowercase name, and FILL and FUNCTION come before
 * FixedBehind because 'I' (73) and 'U' (85) sort before 'i' (105). The class is final, so it
 * cannot be subclassed, but with no constructor declared it still gets the default public one.
 */
public final class ViewIds {
    /**
     * Each field is a static final int with a constant initializer, which makes it a compile-time
     * constant. The Java compiler copies the number into every class that reads it, so a changed
     * value only reaches other classes once they are recompiled. Being constant expressions, these
     * fields can also be used as switch case labels. Two fields with the same value would then be
     * rejected as duplicate labels in the same switch.
     */
    public static final int ALT = 2131361792;
    public static final int CTRL = 2131361793;
    public static final int FILL = 2131361794;
    public static final int FUNCTION = 2131361795;
    public static final int FixedBehind = 2131361796;
    public static final int FixedFront = 2131361797;
    public static final int META = 2131361798;
    public static final int MatchLayout = 2131361799;
    public static final int SHIFT = 2131361800;
    public static final int STROKE = 2131361801;
    public static final int SYM = 2131361802;
    public static final int Scale = 2131361803;
    public static final int Translate = 2131361804;
    /**
     * _empty sits between the uppercase and lowercase names because '_' (95) falls between 'Z'
     * (90) and 'a' (97). It is the fourteenth field, so its value is ALT + 13 = 2131361805.
     */
    public static final int _empty = 2131361805;
    public static final int ablum_detail_iv_user_teacher = 2131361806;
    public static final int accessibility_action_clickable_span = 2131361807;
    /**
     * The numeric suffix of these names is not an offset from _0. The names sort as strings, so _1
     * is followed by _10 through _19, and only then by _2. For example, _0 = 2131361808, _1 =
     * 2131361809, _10 = 2131361810, _2 = 2131361820 and _9 = 2131361839. Look each constant up by
     * name; computing 2131361808 + N gives the wrong field for every N from 2 to 31.
     */
    public static final int accessibility_custom_action_0 = 2131361808;
    public static final int accessibility_custom_action_1 = 2131361809;
    public static final int accessibility_custom_action_10 = 2131361810;
    public static final int accessibility_custom_action_11 = 2131361811;
    public static final int accessibility_custom_action_12 = 2131361812;
    public static final int accessibility_custom_action_13 = 2131361813;
    public static final int accessibility_custom_action_14 = 2131361814;
    public static final int accessibility_custom_action_15 = 2131361815;
    public static final int accessibility_custom_action_16 = 2131361816;
    public static final int accessibility_custom_action_17 = 2131361817;
    public static final int accessibility_custom_action_18 = 2131361818;
    public static final int accessibility_custom_action_19 = 2131361819;
    public static final int accessibility_custom_action_2 = 2131361820;
    public static final int accessibility_custom_action_20 = 2131361821;
    public static final int accessibility_custom_action_21 = 2131361822;
    public static final int accessibility_custom_action_22 = 2131361823;
    public static final int accessibility_custom_action_23 = 2131361824;
    public static final int accessibility_custom_action_24 = 2131361825;
    public static final int accessibility_custom_action_25 = 2131361826;
    public static final int accessibility_custom_action_26 = 2131361827;
    public static final int accessibility_custom_action_27 = 2131361828;
    public static final int accessibility_custom_action_28 = 2131361829;
    public static final int accessibility_custom_action_29 = 2131361830;
    public static final int accessibility_custom_action_3 = 2131361831;
    public static final int accessibility_custom_action_30 = 2131361832;
    public static final int accessibility_custom_action_31 = 2131361833;
    public static final int accessibility_custom_action_4 = 2131361834;
    public static final int accessibility_custom_action_5 = 2131361835;
    public static final int accessibility_custom_action_6 = 2131361836;
    public static final int accessibility_custom_action_7 = 2131361837;
    public static final int accessibility_custom_action_8 = 2131361838;
    public static final int accessibility_custom_action_9 = 2131361839;
    public static final int accountting_entry_question_type = 2131361840;
    public static final int action0 = 2131361841;
    public static final int action_bar = 2131361842;
    public static final int action_bar_activity_content = 2131361843;
    public static final int action_bar_container = 2131361844;
    public static final int action_bar_root = 2131361845;
    public static final int action_bar_spinner = 2131361846;
    public static final int action_bar_subtitle = 2131361847;
    public static final int action_bar_title = 2131361848;
    public static final int action_container = 2131361849;
    public static final int action_context_bar = 2131361850;
    public static final int action_divider = 2131361851;
    public static final int action_image = 2131361852;
    public static final int action_menu_divider = 2131361853;
    public static final int action_menu_presenter = 2131361854;
    public static final int action_mode_bar = 2131361855;
    public static final int action_mode_bar_stub = 2131361856;
    public static final int action_mode_close_button = 2131361857;
    public static final int action_settings = 2131361858;
    public static final int action_text = 2131361859;
    /**
     * This is the first actionbar name, and it follows action_text. The reason is that '_' (95)
     * sorts before 'b' (98), so all action_ names come before all actionbar names.
     */
    public static final int actionbarAppOnline = 2131361860;
    public static final int actionbarButtonBack = 2131361861;
    public static final int actionbarButtonBack_schedule = 2131361862;
    public static final int actionbarDivider = 2131361863;
    public static final int actionbarTitle = 2131361864;
    public static final int actionbarTitle_schedule = 2131361865;
    public static final int actions = 2131361866;
    /**
     * The capital T puts this name before activity_about_version_layout, since uppercase sorts
     * before lowercase. Field names are case-sensitive, and
     * activity_zalrerex_video_subvideo_close_teacher is not declared here.
     */
    public static final int activity_Zalrerex_video_subvideo_close_teacher = 2131361867;
    public static final int activity_about_version_layout = 2131361868;
    /**
     * The double underscore after detail is part of the name, and it sorts this field ahead of
     * activity_answer_detail_btn_backToTop because '_' (95) is lower than 'b' (98). A reference
     * spelled with a single underscore names a field that does not exist here and will not
     * compile.
     */
    public static final int activity_answer_detail__header_tv_ask_content = 2131361869;
    public static final int activity_answer_detail_btn_backToTop = 2131361870;
    public static final int activity_answer_detail_editlayout = 2131361871;
    public static final int activity_answer_detail_header_ll_ask_content = 2131361872;
    public static final int activity_answer_detail_iv_nothing = 2131361873;
    public static final int activity_answer_detail_main = 2131361874;
    public static final int activity_answer_detail_null = 2131361875;
    public static final int activity_answer_detail_null_iv = 2131361876;
    public static final int activity_answer_detail_rl_bottom = 2131361877;
    public static final int activity_answer_detail_rl_nothing = 2131361878;
    public static final int activity_answer_detail_rv = 2131361879;
    public static final int activity_answer_detail_tv_nothing = 2131361880;
    public static final int activity_bbs_container = 2131361881;
    public static final int activity_calendar_for_course_list = 2131361882;
    public static final int activity_calendar_for_month_content = 2131361883;
    public static final int activity_calendar_for_month_date_layout = 2131361884;
    public static final int activity_calendar_for_month_layout = 2131361885;
    public static final int activity_calendar_for_month_left_onclick = 2131361886;
    public static final int activity_calendar_for_month_right_onclick = 2131361887;
    public static final int activity_calendar_for_month_show_title_layout = 2131361888;
    public static final int activity_calendar_for_month_to_today = 2131361889;
    public static final int activity_calendar_for_month_view_layout = 2131361890;
    public static final int activity_calendar_for_week = 2131361891;
    public static final int activity_calendar_for_week_month = 2131361892;
    public static final int activity_calendar_for_week_year = 2131361893;
    public static final int activity_change_new_password = 2131361894;
    public static final int activity_change_new_password_again = 2131361895;
    public static final int activity_change_old_password = 2131361896;
    public static final int activity_chooser_view_content = 2131361897;
    public static final int activity_course_package_batch_course_check = 2131361898;
    public static final int activity_course_package_batch_course_data_list = 2131361899;
    public static final int activity_course_package_batch_course_name = 2131361900;
    public static final int activity_course_package_batch_course_nume_layout = 2131361901;
    public static final int activity_course_package_batch_course_volume = 2131361902;
    public static final int activity_course_package_batch_list = 2131361903;
    public static final int activity_course_package_batch_no_data = 2131361904;
    public static final int activity_course_package_data_download_checkbox = 2131361905;
    public static final int activity_course_package_data_download_layout = 2131361906;
    public static final int activity_course_package_data_image = 2131361907;
    public static final int activity_course_package_data_index_layout = 2131361908;
    public static final int activity_course_package_data_name = 2131361909;
    public static final int activity_course_package_data_speed = 2131361910;
    public static final int activity_course_package_data_status = 2131361911;
    public static final int activity_course_package_index_name = 2131361912;
    public static final int activity_course_package_index_status = 2131361913;
    public static final int activity_course_package_index_status_image = 2131361914;
    public static final int activity_course_package_index_status_layout = 2131361915;
    public static final int activity_course_package_index_volume = 2131361916;
    public static final int activity_course_packagelist_btn_login = 2131361917;
    public static final int activity_course_packagelist_iv_nodata = 2131361918;
    public static final int activity_course_packagelist_rl_nodata = 2131361919;
    public static final int activity_course_packagelist_tv_nodata = 2131361920;
    public static final int activity_download_done_layout = 2131361921;
    public static final int activity_download_done_title = 2131361922;
    public static final int activity_download_done_viewpager = 2131361923;
    public static final int activity_download_return_image = 2131361924;
    public static final int activity_download_return_text = 2131361925;
    public static final int activity_download_right_text = 2131361926;
    public static final int activity_downloading_btn_delete = 2131361927;
    public static final int activity_downloading_btn_selectall = 2131361928;
    public static final int activity_downloading_line = 2131361929;
    public static final int activity_downloading_listview = 2131361930;
    public static final int activity_downloading_rl_bottom = 2131361931;
    public static final int activity_downloading_rl_control = 2131361932;
    public static final int activity_duration_layout = 2131361933;
    public static final int activity_exam_fragment_layout = 2131361934;
    public static final int activity_exam_layout = 2131361935;
    public static final int activity_exam_layout_nodata = 2131361936;
    public static final int activity_exam_ranklist_ll_background = 2131361937;
    public static final int activity_exam_ranklist_rv_rank = 2131361938;
    /**
     * Here alphabetical order happens to match rank order for the three names: first = 2131361939,
     * sec = 2131361940, third = 2131361941. The homework ranklist names further down do not keep
     * this order.
     */
    public static final int activity_exam_ranklist_tv_first = 2131361939;
    public static final int activity_exam_ranklist_tv_sec = 2131361940;
    public static final int activity_exam_ranklist_tv_third = 2131361941;
    public static final int activity_exam_result_btn_refresh = 2131361942;
    public static final int activity_exam_result_header_bac = 2131361943;
    /**
     * The five star ids sit in order because single-digit prefixes sort numerically: star k =
     * 2131361943 + k for k = 1..5 (1star = 2131361944, 5star = 2131361948). This arithmetic holds
     * only for these five fields.
     */
    public static final int activity_exam_result_header_iv_1star = 2131361944;
    public static final int activity_exam_result_header_iv_2star = 2131361945;
    public static final int activity_exam_result_header_iv_3star = 2131361946;
    public static final int activity_exam_result_header_iv_4star = 2131361947;
    public static final int activity_exam_result_header_iv_5star = 2131361948;
    public static final int activity_exam_result_header_ll_complete = 2131361949;
    public static final int activity_exam_result_header_ll_ing = 2131361950;
    public static final int activity_exam_result_header_ll_middle_data = 2131361951;
    public static final int activity_exam_result_header_ll_middle_view = 2131361952;
    public static final int activity_exam_result_header_ll_ranking = 2131361953;
    public static final int activity_exam_result_header_ll_result_message = 2131361954;
    public static final int activity_exam_result_header_tv_analysis = 2131361955;
    public static final int activity_exam_result_header_tv_answer_time = 2131361956;
    public static final int activity_exam_result_header_tv_correct_rate = 2131361957;
    public static final int activity_exam_result_header_tv_date = 2131361958;
    public static final int activity_exam_result_header_tv_score = 2131361959;
    public static final int activity_exam_result_header_tv_student_ranking = 2131361960;
    public static final int activity_exam_result_header_tv_tips = 2131361961;
    public static final int activity_exam_result_header_tv_title = 2131361962;
    public static final int activity_exam_result_header_tv_total_score = 2131361963;
    public static final int activity_exam_result_ll_empty = 2131361964;
    public static final int activity_exam_result_rv_result = 2131361965;
    public static final int activity_feed_back = 2131361966;
    public static final int activity_fill_up_address = 2131361967;
    public static final int activity_for_change_nickname_copy_content = 2131361968;
    public static final int activity_for_onlive_video_line = 2131361969;
    public static final int activity_for_onlive_video_ok = 2131361970;
    public static final int activity_gensee_immediately_imageview = 2131361971;
    public static final int activity_gensee_immediately_text = 2131361972;
    public static final int activity_gensee_red_envelope_image = 2131361973;
    public static final int activity_gensee_sliding_layout = 2131361974;
    public static final int activity_gensee_video_caching_image = 2131361975;
    public static final int activity_gensee_video_close_teacher = 2131361976;
    public static final int activity_gensee_video_course_feed_back_layout = 2131361977;
    public static final int activity_gensee_video_danmakuview = 2131361978;
    public static final int activity_gensee_video_gift_full_screen_anim = 2131361979;
    public static final int activity_gensee_video_gift_full_screen_anim_layout = 2131361980;
    public static final int activity_gensee_video_gift_show_layout = 2131361981;
    public static final int activity_gensee_video_gsdocview = 2131361982;
    public static final int activity_gensee_video_guide_the_figure_choose_line = 2131361983;
    public static final int activity_gensee_video_layout = 2131361984;
    public static final int activity_gensee_video_ll_line_layout = 2131361985;
    public static final int activity_gensee_video_ll_switch = 2131361986;
    public static final int activity_gensee_video_loading_image = 2131361987;
    public static final int activity_gensee_video_make_missed_lesson_feed_back = 2131361988;
    public static final int activity_gensee_video_make_missed_lesson_feed_back_cancel = 2131361989;
    public static final int activity_gensee_video_make_missed_lesson_feed_back_layout = 2131361990;
    public static final int activity_gensee_video_make_missed_pro = 2131361991;
    public static final int activity_gensee_video_make_missed_webview = 2131361992;
    public static final int activity_gensee_video_make_title = 2131361993;
    public static final int activity_gensee_video_open_feed_back = 2131361994;
    public static final int activity_gensee_video_open_teacher_window_image = 2131361995;
    public static final int activity_gensee_video_read_book_image = 2131361996;
    public static final int activity_gensee_video_recommended_course_time = 2131361997;
    public static final int activity_gensee_video_recommended_read_time = 2131361998;
    public static final int activity_gensee_video_rl_float = 2131361999;
    public static final int activity_gensee_video_rl_mainvideo = 2131362000;
    public static final int activity_gensee_video_rl_subvideo = 2131362001;
    public static final int activity_gensee_video_rl_subvideo_layout = 2131362002;
    public static final int activity_gensee_video_rl_warning = 2131362003;
    public static final int activity_gensee_video_rl_window = 2131362004;
    public static final int activity_gensee_video_rl_window_layout = 2131362005;
    /**
     * This field and activity_gensee_video_close_teacher (2131361976) are separate fields with
     * separate values, 30 apart. Code that handles one of them by id does not handle the other.
     */
    public static final int activity_gensee_video_subvideo_close_teacher = 2131362006;
    public static final int activity_gensee_video_tab_chat = 2131362007;
    public static final int activity_gensee_video_tab_feedback = 2131362008;
    public static final int activity_gensee_video_tab_introd = 2131362009;
    public static final int activity_gensee_video_tab_quizz = 2131362010;
    public static final int activity_gensee_video_tab_ranking = 2131362011;
    public static final int activity_gensee_video_teacher_name = 2131362012;
    public static final int activity_gensee_video_tx_show_choose = 2131362013;
    public static final int activity_gensee_video_view_video = 2131362014;
    public static final int activity_gensee_video_viewpager = 2131362015;
    public static final int activity_gensee_video_whole = 2131362016;
    public static final int activity_group_homework_nodata = 2131362017;
    public static final int activity_group_homework_nodata_image = 2131362018;
    public static final int activity_group_homework_nonetwork = 2131362019;
    public static final int activity_group_homework_recycler = 2131362020;
    public static final int activity_homework_ranklist_rv_rank = 2131362021;
    /**
     * These five follow name order, not rank order: fifth = 2131362022, first = 2131362023, fourth
     * = 2131362024, sec = 2131362025, third = 2131362026. Code that walks ranks by adding to one
     * of these values gets the wrong view id.
     */
    public static final int activity_homework_ranklist_tv_fifth = 2131362022;
    public static final int activity_homework_ranklist_tv_first = 2131362023;
    public static final int activity_homework_ranklist_tv_fourth = 2131362024;
    public static final int activity_homework_ranklist_tv_sec = 2131362025;
    public static final int activity_homework_ranklist_tv_third = 2131362026;
    public static final int activity_homework_result_ll_number = 2131362027;
    public static final int activity_homework_result_rv_answer_sheet = 2131362028;
    public static final int activity_homework_result_tv_encourage = 2131362029;
    public static final int activity_homework_result_tv_homework_detail = 2131362030;
    public static final int activity_homework_result_tv_right_number = 2131362031;
    public static final int activity_homework_result_tv_right_number_concreat = 2131362032;
    public static final int activity_homework_result_tv_right_rate = 2131362033;
    public static final int activity_homework_result_tv_total_number = 2131362034;
    public static final int activity_homework_result_tv_use_time = 2131362035;
    public static final int activity_homework_result_tv_win_rate = 2131362036;
    public static final int activity_image_gallery_tv_indicate = 2131362037;
    public static final int activity_image_gallery_viewpager = 2131362038;
    public static final int activity_image_view = 2131362039;
    public static final int activity_main = 2131362040;
    public static final int activity_mangment_btn_audio = 2131362041;
    public static final int activity_mangment_btn_audio_text = 2131362042;
    public static final int activity_mangment_btn_audio_view = 2131362043;
    public static final int activity_mangment_btn_course = 2131362044;
    public static final int activity_mangment_btn_course_text = 2131362045;
    public static final int activity_mangment_btn_course_view = 2131362046;
    public static final int activity_mangment_btn_courseware = 2131362047;
    public static final int activity_mangment_btn_courseware_text = 2131362048;
    public static final int activity_mangment_btn_courseware_view = 2131362049;
    public static final int activity_mangment_btn_resource = 2131362050;
    public static final int activity_mangment_btn_resource_text = 2131362051;
    public static final int activity_mangment_btn_resource_view = 2131362052;
    public static final int activity_mangment_viewPager = 2131362053;
    public static final int activity_message_system_btn_login = 2131362054;
    public static final int activity_message_system_iv_nodata = 2131362055;
    public static final int activity_message_system_rl_nodata = 2131362056;
    public static final int activity_message_system_tv_nodata = 2131362057;
    public static final int activity_multi_coupon_listview = 2131362058;
    public static final int activity_my_gift = 2131362059;
    public static final int activity_new_homework_bottom_title = 2131362060;
    public static final int activity_new_homework_nodata_layout = 2131362061;
    public static final int activity_new_homework_title = 2131362062;
    public static final int activity_new_homework_viewpager = 2131362063;
    public static final int activity_new_immediately_text = 2131362064;
    public static final int activity_new_ppt_loading_layout = 2131362065;
    public static final int activity_new_schedule_all_date = 2131362066;
    public static final int activity_new_schedule_all_date_layout = 2131362067;
    public static final int activity_new_schedule_all_date_layout_show = 2131362068;
    public static final int activity_new_schedule_all_date_line = 2131362069;
    public static final int activity_new_schedule_all_date_list = 2131362070;
    public static final int activity_new_schedule_all_date_list_no_data = 2131362071;
    public static final int activity_new_schedule_all_date_show = 2131362072;
    public static final int activity_new_schedule_all_date_title = 2131362073;
    public static final int activity_new_schedule_alldate_show_title = 2131362074;
    public static final int activity_new_schedule_date = 2131362075;
    public static final int activity_new_schedule_select_date_layout = 2131362076;
    public static final int activity_new_video_bottom_eumn_layout = 2131362077;
    public static final int activity_new_video_bottom_touying = 2131362078;
    public static final int activity_new_video_close_teacher = 2131362079;
    public static final int activity_new_video_free_view_layout = 2131362080;
    public static final int activity_new_video_gift_full_screen_anim = 2131362081;
    public static final int activity_new_video_gift_full_screen_anim_layout = 2131362082;
    public static final int activity_new_video_image = 2131362083;
    public static final int activity_new_video_iv_more_operation = 2131362084;
    public static final int activity_new_video_iv_quizzess = 2131362085;
    public static final int activity_new_video_ll_switch = 2131362086;
    public static final int activity_new_video_loading_image = 2131362087;
    public static final int activity_new_video_loading_layout = 2131362088;
    public static final int activity_new_video_mainvideo = 2131362089;
    public static final int activity_new_video_right_bottom_chat_btn = 2131362090;
    public static final int activity_new_video_right_bottom_feed_back_btn = 2131362091;
    public static final int activity_new_video_right_bottom_layout = 2131362092;
    public static final int activity_new_video_right_bottom_quizzes_btn = 2131362093;
    public static final int activity_new_video_right_bottom_quizzes_im = 2131362094;
    public static final int activity_new_video_right_center_layout = 2131362095;
    public static final int activity_new_video_right_layout = 2131362096;
    public static final int activity_new_video_right_video_layout = 2131362097;
    public static final int activity_new_video_rl_chat_layout = 2131362098;
    public static final int activity_new_video_rl_docview = 2131362099;
    public static final int activity_new_video_rl_docview_layout = 2131362100;
    public static final int activity_new_video_rl_float = 2131362101;
    public static final int activity_new_video_rl_mainvideo = 2131362102;
    public static final int activity_new_video_rl_window = 2131362103;
    public static final int activity_new_video_rl_window_layout = 2131362104;
    public static final int activity_new_video_tab_chat = 2131362105;
    public static final int activity_new_video_tab_chat_text = 2131362106;
    public static final int activity_new_video_tab_chat_view = 2131362107;
    public static final int activity_new_video_tab_introd = 2131362108;
    public static final int activity_new_video_tab_introd_text = 2131362109;
    public static final int activity_new_video_tab_introd_view = 2131362110;
    public static final int activity_new_video_v_divider = 2131362111;
    public static final int activity_new_video_viewpager = 2131362112;
    public static final int activity_nice_topic_list_error_rl = 2131362113;
    public static final int activity_nice_topic_list_et_search = 2131362114;
    public static final int activity_nice_topic_list_et_search_pop = 2131362115;
    public static final int activity_nice_topic_list_item_child_error_iv = 2131362116;
    public static final int activity_nice_topic_list_item_child_error_tv = 2131362117;
    public static final int activity_nice_topic_list_item_child_iv_icon = 2131362118;
    public static final int activity_nice_topic_list_item_child_more_red_point = 2131362119;
    public static final int activity_nice_topic_list_item_child_more_tv = 2131362120;
    public static final int activity_nice_topic_list_item_child_more_tv_all = 2131362121;
    public static final int activity_nice_topic_list_item_child_red_point = 2131362122;
    public static final int activity_nice_topic_list_item_child_rl = 2131362123;
    public static final int activity_nice_topic_list_item_child_tv_content = 2131362124;
    public static final int activity_nice_topic_list_item_child_tv_num = 2131362125;
    public static final int activity_nice_topic_list_item_child_tv_title = 2131362126;
    public static final int activity_nice_topic_list_item_gray_view = 2131362127;
    public static final int activity_nice_topic_list_item_group_all = 2131362128;
    public static final int activity_nice_topic_list_item_group_all_iv = 2131362129;
    public static final int activity_nice_topic_list_item_group_all_iv_indicator = 2131362130;
    public static final int activity_nice_topic_list_item_group_all_ll = 2131362131;
    /**
     * The largest value, 2131362132, is 16121515 below Integer.MAX_VALUE (2147483647). New values
     * placed after it still fit in a positive int. The values are written as literals, so
     * inserting a name in sorted position does not renumber the fields after it. The new field
     * must still get a value not already held by any of these 341 fields. Reusing the next number
     * in the run would collide with the field that already has it.
     */
    public static final int activity_nice_topic_list_item_group_all_tv_title = 2131362132;
}
