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

  /**
   * Each value packs three fields in the Android resource id layout: the top byte is the package,
   * the next byte is the resource type, and the low 16 bits are the entry index within that type.
   * For example, 0x7f0a0155 splits into package 0x7f, type 0x0a and entry 0x0155, which is 341.
   * Every value here has the same 0x7f0a prefix, so all of these entries share one package and one
   * type, and only the low half tells them apart. These are compile-time constants, so javac
   * copies the number into every class that reads it instead of looking it up at run time. A
   * changed value therefore only reaches callers that are recompiled against this class. Because
   * they are constant expressions, they can also be used directly as switch case labels.
   */
  public static final int activity_nice_topic_list_item_group_follow = 0x7f0a0155;
  /**
   * Entries are in ascending name order, and each one's index is one more than the entry before
   * it. Adding, removing or renaming a name in the middle shifts the index of every later entry.
   * The numbers have to match the resource table the app is packaged with, so they should not be
   * edited one at a time by hand.
   */
  public static final int activity_nice_topic_list_item_group_follow_tv_title = 0x7f0a0156;
  public static final int activity_nice_topic_list_item_group_normal_iv = 0x7f0a0157;
  public static final int activity_nice_topic_list_item_group_normal_iv_indicator = 0x7f0a0158;
  public static final int activity_nice_topic_list_item_group_normal_ll = 0x7f0a0159;
  public static final int activity_nice_topic_list_item_group_normal_tv_title = 0x7f0a015a;
  public static final int activity_nice_topic_list_iv_nodata_pop = 0x7f0a015b;
  public static final int activity_nice_topic_list_iv_search = 0x7f0a015c;
  public static final int activity_nice_topic_list_iv_search_dele_pop = 0x7f0a015d;
  public static final int activity_nice_topic_list_iv_search_pop = 0x7f0a015e;
  public static final int activity_nice_topic_list_ll_nodata_pop = 0x7f0a015f;
  public static final int activity_nice_topic_list_lv = 0x7f0a0160;
  public static final int activity_nice_topic_list_rl_result_pop = 0x7f0a0161;
  public static final int activity_nice_topic_list_rl_search_pop = 0x7f0a0162;
  public static final int activity_nice_topic_list_tv_cancel = 0x7f0a0163;
  public static final int activity_nice_topic_list_tv_cancel_pop = 0x7f0a0164;
  /**
   * The order is plain character order, not word order. That is why the on_video_chat group sorts
   * after the nice_topic_list group, since 'o' comes after 'n'.
   */
  public static final int activity_on_video_chat = 0x7f0a0165;
  public static final int activity_on_video_chat_layout = 0x7f0a0166;
  public static final int activity_on_video_chat_send_btn = 0x7f0a0167;
  public static final int activity_post_search = 0x7f0a0168;
  public static final int activity_protocol_btn_submit = 0x7f0a0169;
  public static final int activity_protocol_checkbox = 0x7f0a016a;
  public static final int activity_protocol_confirm_btn_back = 0x7f0a016b;
  public static final int activity_protocol_confirm_btn_confirm = 0x7f0a016c;
  public static final int activity_protocol_confirm_iv_warn = 0x7f0a016d;
  public static final int activity_protocol_confirm_ll_controls = 0x7f0a016e;
  public static final int activity_protocol_confirm_scrollview = 0x7f0a016f;
  public static final int activity_protocol_confirm_tv_area = 0x7f0a0170;
  public static final int activity_protocol_confirm_tv_area_title = 0x7f0a0171;
  public static final int activity_protocol_confirm_tv_attention = 0x7f0a0172;
  public static final int activity_protocol_confirm_tv_city = 0x7f0a0173;
  public static final int activity_protocol_confirm_tv_city_title = 0x7f0a0174;
  public static final int activity_protocol_confirm_tv_email = 0x7f0a0175;
  public static final int activity_protocol_confirm_tv_email_title = 0x7f0a0176;
  public static final int activity_protocol_confirm_tv_licenseid = 0x7f0a0177;
  public static final int activity_protocol_confirm_tv_licenseid_title = 0x7f0a0178;
  public static final int activity_protocol_confirm_tv_licensetype = 0x7f0a0179;
  public static final int activity_protocol_confirm_tv_licensetype_title = 0x7f0a017a;
  public static final int activity_protocol_confirm_tv_mobile = 0x7f0a017b;
  public static final int activity_protocol_confirm_tv_mobile_title = 0x7f0a017c;
  public static final int activity_protocol_confirm_tv_name = 0x7f0a017d;
  public static final int activity_protocol_confirm_tv_name_title = 0x7f0a017e;
  public static final int activity_protocol_confirm_tv_note = 0x7f0a017f;
  public static final int activity_protocol_confirm_tv_period = 0x7f0a0180;
  public static final int activity_protocol_confirm_tv_period_title = 0x7f0a0181;
  public static final int activity_protocol_confirm_tv_title = 0x7f0a0182;
  public static final int activity_protocol_confirm_tv_warn = 0x7f0a0183;
  public static final int activity_protocol_et_email = 0x7f0a0184;
  public static final int activity_protocol_et_licenseid = 0x7f0a0185;
  public static final int activity_protocol_et_name = 0x7f0a0186;
  public static final int activity_protocol_ll_orders = 0x7f0a0187;
  public static final int activity_protocol_rl_area = 0x7f0a0188;
  public static final int activity_protocol_rl_city = 0x7f0a0189;
  public static final int activity_protocol_rl_licensetype = 0x7f0a018a;
  public static final int activity_protocol_rl_period = 0x7f0a018b;
  public static final int activity_protocol_rl_userinfo = 0x7f0a018c;
  public static final int activity_protocol_scrollview = 0x7f0a018d;
  public static final int activity_protocol_tv_area = 0x7f0a018e;
  public static final int activity_protocol_tv_area_title = 0x7f0a018f;
  public static final int activity_protocol_tv_city = 0x7f0a0190;
  public static final int activity_protocol_tv_city_title = 0x7f0a0191;
  public static final int activity_protocol_tv_email_title = 0x7f0a0192;
  public static final int activity_protocol_tv_licenseid_title = 0x7f0a0193;
  public static final int activity_protocol_tv_licensetype = 0x7f0a0194;
  public static final int activity_protocol_tv_licensetype_title = 0x7f0a0195;
  public static final int activity_protocol_tv_mobile = 0x7f0a0196;
  public static final int activity_protocol_tv_mobile_title = 0x7f0a0197;
  public static final int activity_protocol_tv_name_title = 0x7f0a0198;
  public static final int activity_protocol_tv_orders = 0x7f0a0199;
  public static final int activity_protocol_tv_period = 0x7f0a019a;
  public static final int activity_protocol_tv_period_title = 0x7f0a019b;
  public static final int activity_protocol_tv_protocol_title = 0x7f0a019c;
  public static final int activity_protocol_tv_title = 0x7f0a019d;
  public static final int activity_question_detail_btn_backToTop = 0x7f0a019e;
  public static final int activity_question_detail_iv_answer = 0x7f0a019f;
  public static final int activity_question_detail_iv_nothing = 0x7f0a01a0;
  public static final int activity_question_detail_listview = 0x7f0a01a1;
  public static final int activity_question_detail_main = 0x7f0a01a2;
  public static final int activity_question_detail_null = 0x7f0a01a3;
  public static final int activity_question_detail_null_iv = 0x7f0a01a4;
  public static final int activity_question_detail_rl_answer = 0x7f0a01a5;
  public static final int activity_question_detail_rl_nothing = 0x7f0a01a6;
  public static final int activity_question_detail_tv_answer = 0x7f0a01a7;
  public static final int activity_question_detail_tv_nothing_1 = 0x7f0a01a8;
  public static final int activity_question_detail_tv_nothing_2 = 0x7f0a01a9;
  /**
   * activity_rob_sofa_null_data comes before activity_robo_sofa_image_left because '_' (0x5f)
   * sorts before 'o' (0x6f). The names are used exactly as spelled; a lookup by a corrected
   * spelling would not match either entry.
   */
  public static final int activity_rob_sofa_null_data = 0x7f0a01aa;
  public static final int activity_robo_sofa_image_left = 0x7f0a01ab;
  public static final int activity_robo_sofa_layout = 0x7f0a01ac;
  public static final int activity_robo_sofa_num = 0x7f0a01ad;
  public static final int activity_robo_sofa_text_left = 0x7f0a01ae;
  public static final int activity_robo_sofa_text_right = 0x7f0a01af;
  public static final int activity_schedule_no_data = 0x7f0a01b0;
  public static final int activity_section_send_post_editlayout = 0x7f0a01b1;
  public static final int activity_see_duration = 0x7f0a01b2;
  public static final int activity_setting_change_password = 0x7f0a01b3;
  public static final int activity_setting_iv_aboutus_arrow = 0x7f0a01b4;
  public static final int activity_setting_iv_clear_cache_arrow = 0x7f0a01b5;
  public static final int activity_setting_iv_grade_arrow = 0x7f0a01b6;
  public static final int activity_setting_rl_aboutus = 0x7f0a01b7;
  public static final int activity_setting_rl_clear = 0x7f0a01b8;
  public static final int activity_setting_rl_community = 0x7f0a01b9;
  public static final int activity_setting_rl_grade = 0x7f0a01ba;
  public static final int activity_setting_rl_message = 0x7f0a01bb;
  public static final int activity_setting_rl_post_message = 0x7f0a01bc;
  public static final int activity_setting_rl_post_praise_message = 0x7f0a01bd;
  public static final int activity_setting_rl_remind = 0x7f0a01be;
  public static final int activity_setting_rl_stream = 0x7f0a01bf;
  public static final int activity_setting_rl_system_message = 0x7f0a01c0;
  public static final int activity_setting_rl_traffic_pickview = 0x7f0a01c1;
  public static final int activity_setting_rl_traffic_text = 0x7f0a01c2;
  public static final int activity_setting_tab_voice = 0x7f0a01c3;
  public static final int activity_setting_tv_aboutus_title = 0x7f0a01c4;
  public static final int activity_setting_tv_clear_cache_title = 0x7f0a01c5;
  public static final int activity_setting_tv_community_title = 0x7f0a01c6;
  public static final int activity_setting_tv_grade_title = 0x7f0a01c7;
  public static final int activity_setting_tv_message_title = 0x7f0a01c8;
  public static final int activity_setting_tv_post_message_title = 0x7f0a01c9;
  public static final int activity_setting_tv_post_praise_message_title = 0x7f0a01ca;
  public static final int activity_setting_tv_remind_title = 0x7f0a01cb;
  public static final int activity_setting_tv_stream_title = 0x7f0a01cc;
  public static final int activity_setting_tv_system_message_title = 0x7f0a01cd;
  public static final int activity_setting_tv_tab_voice = 0x7f0a01ce;
  public static final int activity_signature_tv_note = 0x7f0a01cf;
  public static final int activity_sliding_image = 0x7f0a01d0;
  public static final int activity_sliding_progressbar = 0x7f0a01d1;
  /**
   * The spelling activity_stetting_out_btn differs from the activity_setting_ entries above. It
   * sorts here, after activity_sliding_, only because of that spelling. Code that refers to it
   * must use this exact name.
   */
  public static final int activity_stetting_out_btn = 0x7f0a01d2;
  public static final int activity_study_report_hight_frequency_layout = 0x7f0a01d3;
  public static final int activity_study_report_hight_frequency_line = 0x7f0a01d4;
  public static final int activity_study_report_hight_frequency_title = 0x7f0a01d5;
  public static final int activity_study_report_middle_frequency_layout = 0x7f0a01d6;
  public static final int activity_study_report_middle_frequency_line = 0x7f0a01d7;
  public static final int activity_study_report_middle_frequency_title = 0x7f0a01d8;
  public static final int activity_study_report_quick_practice_list = 0x7f0a01d9;
  public static final int activity_study_report_rapid_frequency_layout = 0x7f0a01da;
  public static final int activity_study_report_rapid_frequency_line = 0x7f0a01db;
  public static final int activity_study_report_rapid_frequency_title = 0x7f0a01dc;
  public static final int activity_sunland_currency_instructions = 0x7f0a01dd;
  public static final int activity_zalrerex_red_envelope_image = 0x7f0a01de;
  public static final int activity_zalrerex_video_change_line_image = 0x7f0a01df;
  public static final int activity_zalrerex_video_close_teacher = 0x7f0a01e0;
  public static final int activity_zalrerex_video_course_feed_back_layout = 0x7f0a01e1;
  public static final int activity_zalrerex_video_danmakuview = 0x7f0a01e2;
  public static final int activity_zalrerex_video_gift_full_screen_anim = 0x7f0a01e3;
  public static final int activity_zalrerex_video_gift_full_screen_anim_layout = 0x7f0a01e4;
  public static final int activity_zalrerex_video_gift_show_layout = 0x7f0a01e5;
  public static final int activity_zalrerex_video_guide_the_figure_choose_line = 0x7f0a01e6;
  public static final int activity_zalrerex_video_ll_switch = 0x7f0a01e7;
  public static final int activity_zalrerex_video_make_missed_lesson_feed_back = 0x7f0a01e8;
  public static final int activity_zalrerex_video_make_missed_lesson_feed_back_cancel = 0x7f0a01e9;
  public static final int activity_zalrerex_video_make_missed_lesson_feed_back_layout = 0x7f0a01ea;
  public static final int activity_zalrerex_video_make_missed_pro = 0x7f0a01eb;
  public static final int activity_zalrerex_video_make_missed_webview = 0x7f0a01ec;
  public static final int activity_zalrerex_video_make_title = 0x7f0a01ed;
  public static final int activity_zalrerex_video_open_feed_back = 0x7f0a01ee;
  public static final int activity_zalrerex_video_open_teacher_window_image = 0x7f0a01ef;
  public static final int activity_zalrerex_video_read_book_image = 0x7f0a01f0;
  public static final int activity_zalrerex_video_recommended_course_time = 0x7f0a01f1;
  public static final int activity_zalrerex_video_recommended_read_time = 0x7f0a01f2;
  public static final int activity_zalrerex_video_rl_docview = 0x7f0a01f3;
  public static final int activity_zalrerex_video_rl_float = 0x7f0a01f4;
  public static final int activity_zalrerex_video_rl_mainvideo = 0x7f0a01f5;
  public static final int activity_zalrerex_video_rl_subvideo = 0x7f0a01f6;
  public static final int activity_zalrerex_video_rl_subvideo_layout = 0x7f0a01f7;
  public static final int activity_zalrerex_video_rl_warning = 0x7f0a01f8;
  public static final int activity_zalrerex_video_rl_window = 0x7f0a01f9;
  public static final int activity_zalrerex_video_rl_window_layout = 0x7f0a01fa;
  public static final int activity_zalrerex_video_tab_chat = 0x7f0a01fb;
  public static final int activity_zalrerex_video_tab_feedback = 0x7f0a01fc;
  public static final int activity_zalrerex_video_tab_introd = 0x7f0a01fd;
  public static final int activity_zalrerex_video_tab_quizz = 0x7f0a01fe;
  /**
   * The index carries into the next byte here. activity_zalrerex_video_tab_ranking is entry 0x01ff
   * (511), and the next entry, activity_zalrerex_video_teacher_name, is 0x0200 (512). This is still
   * a step of exactly one.
   */
  public static final int activity_zalrerex_video_tab_ranking = 0x7f0a01ff;
  public static final int activity_zalrerex_video_teacher_name = 0x7f0a0200;
  public static final int activity_zalrerex_video_viewpager = 0x7f0a0201;
  public static final int activity_zalrerex_video_whole = 0x7f0a0202;
  public static final int activity_test_btn_cleardb = 0x7f0a0203;
  public static final int activity_test_btn_encrypt = 0x7f0a0204;
  public static final int activity_test_btn_exam = 0x7f0a0205;
  public static final int activity_test_btn_h5 = 0x7f0a0206;
  public static final int activity_test_btn_html = 0x7f0a0207;
  public static final int activity_test_btn_refresh_asklist = 0x7f0a0208;
  public static final int activity_test_btn_refresh_feed = 0x7f0a0209;
  public static final int activity_test_btn_removedialog = 0x7f0a020a;
  public static final int activity_test_btn_statistics = 0x7f0a020b;
  public static final int activity_test_new_question_bank = 0x7f0a020c;
  public static final int activity_test_question_encrypt = 0x7f0a020d;
  public static final int activity_test_radiobutton_debug = 0x7f0a020e;
  public static final int activity_test_radiobutton_release = 0x7f0a020f;
  public static final int activity_test_radiobutton_staging = 0x7f0a0210;
  public static final int activity_test_radiogroup_env = 0x7f0a0211;
  public static final int activity_test_rl_encrypt = 0x7f0a0212;
  public static final int activity_test_title_env = 0x7f0a0213;
  public static final int activity_test_tv_mitoken = 0x7f0a0214;
  public static final int activity_today_signcard_iv_signrecord = 0x7f0a0215;
  public static final int activity_today_signcard_rl_top = 0x7f0a0216;
  public static final int activity_today_signcard_tv_days = 0x7f0a0217;
  public static final int activity_today_signcard_tv_srmb = 0x7f0a0218;
  public static final int activity_today_signcard_view_calendar = 0x7f0a0219;
  public static final int activity_topic_list = 0x7f0a021a;
  public static final int activity_total_duration = 0x7f0a021b;
  public static final int activity_upload_avatar_iv_back = 0x7f0a021c;
  public static final int activity_upload_avatar_rl_titlebar = 0x7f0a021d;
  public static final int activity_video_chat_layout = 0x7f0a021e;
  public static final int activity_video_chatroom_btn_send = 0x7f0a021f;
  public static final int activity_video_chatroom_et_message = 0x7f0a0220;
  public static final int activity_video_chatroom_iv_emoji = 0x7f0a0221;
  public static final int activity_video_chatroom_left_view = 0x7f0a0222;
  public static final int activity_web_progressbar = 0x7f0a0223;
  public static final int activity_web_webview = 0x7f0a0224;
  public static final int activity_week_click_to_month = 0x7f0a0225;
  public static final int activity_week_click_to_month_layout = 0x7f0a0226;
  public static final int activity_week_or_title_layout = 0x7f0a0227;
  public static final int activity_week_title_layout = 0x7f0a0228;
  public static final int activity_welfare = 0x7f0a0229;
  /**
   * The activity_ block ends here and the adapter_ names begin. 'd' sorts after 'c', so "adapter"
   * comes after "activity" and also after "activity_welfare".
   */
  public static final int adapter_photolist_type_info = 0x7f0a022a;
  public static final int adapter_photolist_type_view = 0x7f0a022b;
  public static final int adapter_post_focus = 0x7f0a022c;
  public static final int add = 0x7f0a022d;
  /**
   * Upper-case letters sort before '_', and '_' sorts before lower-case letters. That gives the
   * order addButton (0x7f0a022e), then addName (0x7f0a022f), then add_group_btn (0x7f0a0230).
   */
  public static final int addButton = 0x7f0a022e;
  public static final int addName = 0x7f0a022f;
  public static final int add_group_btn = 0x7f0a0230;
  public static final int addr_header_line = 0x7f0a0231;
  public static final int addr_header_tv = 0x7f0a0232;
  public static final int address;
  /**
   * address_manage is entry 0x0234, and advice_content below is entry 0x0236. The indices keep
   * counting through the entry between them.
   */
  public static final int address_manage = 0x7f0a0234;
  public static final int addtext = 0x7f0a0235;
  public static final int advice_content = 0x7f0a0236;
  public static final int advice_title;
  public static final int agency_detail_college = 0x7f0a0238;
  public static final int agency_detail_major = 0x7f0a0239;
  public static final int agreementContent = 0x7f0a023a;
  public static final int ai_assistant_tv = 0x7f0a023b;
  public static final int ai_result_analysis = 0x7f0a023c;
  public static final int ai_result_ball1 = 0x7f0a023d;
  public static final int ai_result_ball2 = 0x7f0a023e;
  public static final int ai_result_ball3 = 0x7f0a023f;
  public static final int ai_result_ball4 = 0x7f0a0240;
  public static final int ai_result_ball5 = 0x7f0a0241;
  public static final int ai_result_continue = 0x7f0a0242;
  public static final int ai_result_down = 0x7f0a0243;
  public static final int ai_result_header = 0x7f0a0244;
  public static final int ai_result_midlayout = 0x7f0a0245;
  public static final int ai_result_score = 0x7f0a0246;
  public static final int ai_result_score_bg = 0x7f0a0247;
  public static final int ai_result_score_percent = 0x7f0a0248;
  public static final int ai_result_tips = 0x7f0a0249;
  public static final int ai_result_total_score = 0x7f0a024a;
  public static final int album_add_image = 0x7f0a024b;
  public static final int album_cb = 0x7f0a024c;
  public static final int album_delete_image = 0x7f0a024d;
  public static final int album_detail_image = 0x7f0a024e;
  public static final int album_detail_item_image = 0x7f0a024f;
  public static final int album_detail_iv_user_vip = 0x7f0a0250;
  public static final int album_detail_scrollview = 0x7f0a0251;
  public static final int album_detail_thumbNum = 0x7f0a0252;
  public static final int album_detail_thumbUp = 0x7f0a0253;
  public static final int album_detail_updateTime = 0x7f0a0254;
  public static final int album_detail_viewpager = 0x7f0a0255;
  public static final int album_photo = 0x7f0a0256;
  public static final int album_portrait_list = 0x7f0a0257;
  /**
   * alertTitle sorts ahead of alert_iv for the same reason as addButton above: 'T' (0x54) is lower
   * than '_' (0x5f).
   */
  public static final int alertTitle = 0x7f0a0258;
  public static final int alert_iv = 0x7f0a0259;
  public static final int all = 0x7f0a025a;
  public static final int all_data_no_data = 0x7f0a025b;
  public static final int all_data_no_network = 0x7f0a025c;
  public static final int all_data_viewpager = 0x7f0a025d;
  public static final int all_mem_avatar = 0x7f0a025e;
  public static final int all_mem_layout = 0x7f0a025f;
  public static final int all_mem_tv = 0x7f0a0260;
  public static final int all_txt = 0x7f0a0261;
  public static final int always = 0x7f0a0262;
  public static final int amount = 0x7f0a0263;
  /**
   * The names are case-sensitive, so app_bar and appbar are two separate ids. appBarLayout is a
   * third, separate id. Two ids that differ only in case or underscores still get their own index,
   * and a view found by one will not be found by the other.
   */
  public static final int amount2Pay = 0x7f0a0264;
  public static final int amountPaid = 0x7f0a0265;
  public static final int amountPaidTv = 0x7f0a0266;
  public static final int amountPayable = 0x7f0a0267;
  public static final int amountSelector = 0x7f0a0268;
  public static final int amountTv = 0x7f0a0269;
  public static final int analyse_line = 0x7f0a026a;
  public static final int analysisView = 0x7f0a026b;
  public static final int answer = 0x7f0a026c;
  public static final int answerLayout = 0x7f0a026d;
  public static final int answerMark = 0x7f0a026e;
  public static final int answerTv = 0x7f0a026f;
  public static final int answerTvMark = 0x7f0a0270;
  public static final int answer_bottom_layout = 0x7f0a0271;
  public static final int answer_detail_ll = 0x7f0a0272;
  public static final int answer_img = 0x7f0a0273;
  public static final int answer_whole_layout = 0x7f0a0274;
  public static final int apm_wheel = 0x7f0a0275;
  /**
   * appBarLayout sits at entry 0x0276, and appbar sits two entries later at 0x0278. This gap
   * matches the one-per-name rule because app_bar sorts between them.
   */
  public static final int appBarLayout = 0x7f0a0276;
  public static final int app_bar;
  public static final int appbar = 0x7f0a0278;
  public static final int apply_for = 0x7f0a0279;
  public static final int arc_view = 0x7f0a027a;
  public static final int area = 0x7f0a027b;
  public static final int area_edit_tscript = 0x7f0a027c;
  public static final int area_pop_tscript = 0x7f0a027d;
  public static final int area_tscript = 0x7f0a027e;
  /**
   * arrow, arrow_1 through arrow_4 and arrows are six separate ids. The numbered ones follow the
   * plain name in digit order and take consecutive indices 0x0280 to 0x0283. arrows sorts last
   * because 's' is higher than '_'.
   */
  public static final int arrow = 0x7f0a027f;
  public static final int arrow_1 = 0x7f0a0280;
  public static final int arrow_2 = 0x7f0a0281;
  public static final int arrow_3 = 0x7f0a0282;
  public static final int arrow_4 = 0x7f0a0283;
  public static final int arrow_vip_course_detail = 0x7f0a0284;
  public static final int arrows = 0x7f0a0285;
  public static final int async = 0x7f0a0286;
  public static final int at = 0x7f0a0287;
  public static final int at_avatar_rl = 0x7f0a0288;
  public static final int attendClassTime = 0x7f0a0289;
  public static final int attend_class_teacher = 0x7f0a028a;
  public static final int audio_iv = 0x7f0a028b;
  public static final int audio_length_tv = 0x7f0a028c;
  public static final int audio_rl = 0x7f0a028d;
  public static final int auto = 0x7f0a028e;
  public static final int auto_focus = 0x7f0a028f;
  public static final int automatic = 0x7f0a0290;
  public static final int avatar = 0x7f0a0291;
  public static final int avatar_draweeview = 0x7f0a0292;
  public static final int avatar_rl = 0x7f0a0293;
  public static final int averageScore = 0x7f0a0294;
  public static final int bac_nice_choice_detail = 0x7f0a0295;
  public static final int back = 0x7f0a0296;
  public static final int back_btn = 0x7f0a0297;
  public static final int back_tiny = 0x7f0a0298;
  public static final int background = 0x7f0a0299;
  public static final int backgroundImage = 0x7f0a029a;
  public static final int banner = 0x7f0a029b;
  public static final int bar_avatar_uploading = 0x7f0a029c;
  public static final int barrier = 0x7f0a029d;
  public static final int baseLayoutHeader = 0x7f0a029e;
  public static final int base_card_bottom = 0x7f0a029f;
  public static final int base_card_content = 0x7f0a02a0;
  public static final int base_card_content_llyt = 0x7f0a02a1;
  public static final int base_card_icon = 0x7f0a02a2;
  public static final int base_card_relt = 0x7f0a02a3;
  public static final int base_card_title = 0x7f0a02a4;
  public static final int base_card_top_llyt = 0x7f0a02a5;
  public static final int base_content = 0x7f0a02a6;
  public static final int base_left_btn = 0x7f0a02a7;
  public static final int base_mid_line = 0x7f0a02a8;
  public static final int base_right_btn = 0x7f0a02a9;
  public static final int base_sec_title = 0x7f0a02aa;
  public static final int base_title = 0x7f0a02ab;
  public static final int battery_level = 0x7f0a02ac;
  public static final int battery_time_layout = 0x7f0a02ad;
  public static final int bbs_dot = 0x7f0a02ae;
  public static final int bbs_new = 0x7f0a02af;
  public static final int begin_time = 0x7f0a02b0;
  public static final int beginning = 0x7f0a02b1;
  public static final int bevel = 0x7f0a02b2;
  public static final int bg_img;
  public static final int block_alert;
  /**
   * blocking is entry 0x02b5, three above beginning/bevel's run ending at 0x02b2. The two entries
   * between them, bg_img and block_alert, take up 0x02b3 and 0x02b4 in name order.
   */
  public static final int blocking = 0x7f0a02b5;
  public static final int both = 0x7f0a02b6;
  public static final int bottom = 0x7f0a02b7;
  public static final int bottomBar = 0x7f0a02b8;
  public static final int bottomButton = 0x7f0a02b9;
  public static final int bottomLayout = 0x7f0a02ba;
  public static final int bottom_bg = 0x7f0a02bb;
  public static final int bottom_btn = 0x7f0a02bc;
  public static final int bottom_btn_rl = 0x7f0a02bd;
  public static final int bottom_faq_layout = 0x7f0a02be;
  public static final int bottom_faq_questions = 0x7f0a02bf;
  public static final int bottom_faq_recycler = 0x7f0a02c0;
  public static final int bottom_faq_tip = 0x7f0a02c1;
  public static final int bottom_progress = 0x7f0a02c2;
  public static final int bottom_seek_progress = 0x7f0a02c3;
  public static final int bottom_title_button_img = 0x7f0a02c4;
  public static final int bottom_title_button_text = 0x7f0a02c5;
  public static final int brightness_progressbar = 0x7f0a02c6;
  public static final int bt_agree;
  /**
   * bt_next_step is entry 0x02c8. The indices from brightness_progressbar at 0x02c6 still advance
   * by one per name.
   */
  public static final int bt_next_step = 0x7f0a02c8;
  /**
   * The btn names use upper-case suffixes, so their order is determined by the letters after
   * "btn". btnCancel, btnDelete, btnDeleteSingle and btnLayout follow that order, and btnDelete
   * sorts before btnDeleteSingle because it is a prefix of it.
   */
  public static final int btnCancel = 0x7f0a02c9;
  public static final int btnDelete = 0x7f0a02ca;
  public static final int btnDeleteSingle = 0x7f0a02cb;
  public static final int btnLayout = 0x7f0a02cc;
    /**
     * These are compile-time constants, so every class that reads one gets the number copied into
     * its own bytecode. A changed value here only reaches callers once they are recompiled. Being
     * constant is also what lets these names appear as case labels in a switch.
     */
    public static final int btnPay = 2131362509;
    /**
     * Worked example: btnPay is 2131362509, which is 0x7F0A02CD, and btnRight is one more,
     * 0x7F0A02CE. Under the Android resource id scheme, the top byte 0x7F is the app's own
     * package, the next byte is the resource type and the low 16 bits are the entry index.
     */
    public static final int btnRight = 2131362510;
    /**
     * The 0x7F top byte keeps every value below Integer.MAX_VALUE (2147483647), so all ids here
     * are positive ints. That means a negative or zero id can never match one of them.
     */
    public static final int btnStart = 2131362511;
    public static final int btnStartService = 2131362512;
    public static final int btnStartSingle = 2131362513;
    public static final int btnSubmit = 2131362514;
    /**
     * Names run in code-point order. Upper-case letters sort before '_', so the camel-case btnPay
     * to btnSubmit come ahead of btn_about_us_update, and each assigned value is one above the
     * line before it.
     */
    public static final int btn_about_us_update = 2131362515;
    public static final int btn_action = 2131362516;
    public static final int btn_agree = 2131362517;
    public static final int btn_all = 2131362518;
    public static final int btn_am_change = 2131362519;
    public static final int btn_answer_card = 2131362520;
    public static final int btn_artificial = 2131362521;
    /**
     * btn_back (2131362522) and btn_return (2131362579) are separate ids. A click handler that
     * switches on one will not fire for the other.
     */
    public static final int btn_back = 2131362522;
    public static final int btn_bottom = 2131362523;
    /**
     * btn_cancel is one of several cancel ids in this class, each with its own number. The others
     * are cancel (2131362620), cancelBtn (2131362621), cancel_action (2131362622) and cancel_btn
     * (2131362623). Matching a view against the wrong one silently fails.
     */
    public static final int btn_cancel = 2131362524;
    public static final int btn_change = 2131362525;
    public static final int btn_close = 2131362526;
    public static final int btn_confirm;
    public static final int btn_continue_extract = 2131362528;
    public static final int btn_continue_sign = 2131362529;
    public static final int btn_course = 2131362530;
    public static final int btn_delete = 2131362531;
    public static final int btn_delete2 = 2131362532;
    public static final int btn_down;
    public static final int btn_download2file = 2131362534;
    public static final int btn_entry;
    public static final int btn_exit;
    public static final int btn_face = 2131362537;
    public static final int btn_face_sun = 2131362538;
    public static final int btn_fast = 2131362539;
    public static final int btn_fav = 2131362540;
    public static final int btn_find_account = 2131362541;
    public static final int btn_follow = 2131362542;
    public static final int btn_go_analysis = 2131362543;
    public static final int btn_go_continue = 2131362544;
    public static final int btn_go_quick_score = 2131362545;
    public static final int btn_go_trip;
    public static final int btn_has_help = 2131362547;
    public static final int btn_join = 2131362548;
    public static final int btn_know = 2131362549;
    public static final int btn_know_way;
    public static final int btn_learn_group_create = 2131362551;
    public static final int btn_learn_group_join = 2131362552;
    public static final int btn_llyt_answer_card = 2131362553;
    public static final int btn_llyt_delete = 2131362554;
    public static final int btn_llyt_fav = 2131362555;
    public static final int btn_llyt_wrong = 2131362556;
    public static final int btn_mistak_submit = 2131362557;
    public static final int btn_more = 2131362558;
    public static final int btn_multimedia = 2131362559;
    public static final int btn_multimedia_sun = 2131362560;
    public static final int btn_next_question = 2131362561;
    public static final int btn_next_step;
    public static final int btn_no_help = 2131362563;
    public static final int btn_no_network_refresh = 2131362564;
    public static final int btn_nonsupport_isee = 2131362565;
    public static final int btn_nps_confirm;
    public static final int btn_nps_submit;
    /**
     * btn_ok (2131362568) and bulletin_ok_btn (2131362605) are distinct. A shared handler has to
     * test both ids to cover both buttons.
     */
    public static final int btn_ok = 2131362568;
    public static final int btn_open_push;
    public static final int btn_pm_change = 2131362570;
    public static final int btn_praise = 2131362571;
    public static final int btn_pre_question = 2131362572;
    public static final int btn_previous_step = 2131362573;
    public static final int btn_receive = 2131362574;
    public static final int btn_rechoose = 2131362575;
    public static final int btn_red = 2131362576;
    public static final int btn_refresh = 2131362577;
    public static final int btn_remain = 2131362578;
    public static final int btn_return = 2131362579;
    public static final int btn_select = 2131362580;
    public static final int btn_send = 2131362581;
    public static final int btn_sendVerifyCode = 2131362582;
    public static final int btn_send_sun = 2131362583;
    public static final int btn_share = 2131362584;
    public static final int btn_share_cancel = 2131362585;
    public static final int btn_share_send = 2131362586;
    public static final int btn_sms_code;
    /**
     * btn_start (2131362588) is not btnStart (2131362511). The two spellings refer to different
     * views and cannot be swapped for one another.
     */
    public static final int btn_start = 2131362588;
    public static final int btn_start_exercise = 2131362589;
    public static final int btn_start_learn;
    public static final int btn_submit;
    public static final int btn_submit_answer = 2131362592;
    public static final int btn_top;
    public static final int btn_topic_list_refresh = 2131362594;
    /**
     * btn_up is 2131362595. It shares no value with btn_down, so code checking direction by id has
     * to compare against each name separately.
     */
    public static final int btn_up = 2131362595;
    public static final int btn_update = 2131362596;
    public static final int btn_upload_again_negative;
    public static final int btn_upload_again_positive;
    public static final int btn_voice = 2131362599;
    public static final int btn_voice_or_text = 2131362600;
    public static final int btn_white = 2131362601;
    public static final int btn_wrong = 2131362602;
    public static final int bulletin_close_ib = 2131362603;
    public static final int bulletin_content_rl = 2131362604;
    public static final int bulletin_ok_btn = 2131362605;
    public static final int bulletin_pop_content = 2131362606;
    public static final int bulletin_tip_tv = 2131362607;
    public static final int bulletin_tv = 2131362608;
    /**
     * button, buttonBottomLayout and buttonPanel are three consecutive but unrelated ids. Being
     * adjacent in number says nothing about the views being related in a layout.
     */
    public static final int button = 2131362609;
    public static final int buttonBottomLayout = 2131362610;
    public static final int buttonPanel = 2131362611;
    public static final int button_delete_channel = 2131362612;
    public static final int calendarDateTextView = 2131362613;
    public static final int calendarMonthText = 2131362614;
    public static final int calendarViewPager = 2131362615;
    public static final int calendar_class_date_text = 2131362616;
    public static final int calendar_exam_date_text = 2131362617;
    public static final int calendar_select_date_text = 2131362618;
    public static final int calendar_study = 2131362619;
    /**
     * cancel is distinct from cancelBtn, cancel_action and cancel_btn just below it, despite the
     * near-identical names.
     */
    public static final int cancel = 2131362620;
    public static final int cancelBtn = 2131362621;
    public static final int cancel_action = 2131362622;
    public static final int cancel_btn = 2131362623;
    public static final int cardLayout = 2131362624;
    public static final int cardTabLayout = 2131362625;
    public static final int card_bottom_icon = 2131362626;
    public static final int card_bottom_text = 2131362627;
    public static final int card_detail_btn_status = 2131362628;
    public static final int card_detail_content_tv_title = 2131362629;
    public static final int card_detail_gv_goods_list = 2131362630;
    public static final int card_detail_iv_top_bg = 2131362631;
    public static final int card_detail_tv_expiry_date = 2131362632;
    public static final int card_detail_tv_expiry_text = 2131362633;
    public static final int card_detail_tv_now_price = 2131362634;
    public static final int card_detail_tv_number = 2131362635;
    public static final int card_detail_tv_ori_price = 2131362636;
    public static final int card_detail_user_area = 2131362637;
    public static final int card_detail_user_iv_avater = 2131362638;
    public static final int card_detail_user_tv_name = 2131362639;
    public static final int card_detail_user_tv_time = 2131362640;
    public static final int category_exhibition_grid_view = 2131362641;
    public static final int cb_delete_status = 2131362642;
    public static final int cb_item = 2131362643;
    public static final int cb_mistak_type = 2131362644;
    public static final int cb_pwd_visible;
    public static final int cdp_timer = 2131362646;
    public static final int center = 2131362647;
    public static final int centerCrop = 2131362648;
    public static final int centerInside = 2131362649;
    public static final int center_horizontal = 2131362650;
    public static final int center_vertical = 2131362651;
    public static final int chains = 2131362652;
    public static final int change_btn = 2131362653;
    public static final int channels_mine_grid_view = 2131362654;
    public static final int channels_recommended_grid_view = 2131362655;
    public static final int chat_listView = 2131362656;
    public static final int check_parse = 2131362657;
    public static final int check_vote = 2131362658;
    /**
     * checkbox (2131362659) and cb_item (2131362643) are separate ids. A lookup must use the name
     * that the inflated layout actually declares.
     */
    public static final int checkbox = 2131362659;
    public static final int child_view = 2131362660;
    public static final int choice = 2131362661;
    public static final int choice_question_body = 2131362662;
    public static final int choice_question_options = 2131362663;
    public static final int choice_question_scrollview = 2131362664;
    public static final int choice_question_title = 2131362665;
    public static final int chooseAll = 2131362666;
    public static final int choose_city;
    public static final int choose_line_cmc_land = 2131362668;
    public static final int choose_line_cnc_land = 2131362669;
    public static final int choose_line_ctc_land = 2131362670;
    public static final int choose_line_gdctc_land = 2131362671;
    public static final int choose_line_gwbn_land = 2131362672;
    public static final int choose_line_layout = 2131362673;
    public static final int choose_line_usa_land = 2131362674;
    /**
     * The four speed entries hold 2131362675 to 2131362678, one apiece. A handler maps each
     * clicked id to its option only by comparing against these names.
     */
    public static final int choose_speed_play_0 = 2131362675;
    public static final int choose_speed_play_1_25 = 2131362676;
    public static final int choose_speed_play_1_5 = 2131362677;
    public static final int choose_speed_play_2 = 2131362678;
    public static final int choose_speed_play_content = 2131362679;
    public static final int choose_speed_play_layout = 2131362680;
    public static final int choose_speed_play_segmentation_line = 2131362681;
    public static final int chronometer = 2131362682;
    public static final int circle_bar = 2131362683;
    public static final int circle_progress = 2131362684;
    public static final int citiesWheel = 2131362685;
    public static final int city;
    public static final int cityLayout;
    public static final int cityLine = 2131362688;
    public static final int cityName;
    public static final int clamp = 2131362690;
    public static final int clarity = 2131362691;
    public static final int classRecyclerView = 2131362692;
    public static final int class_group_list = 2131362693;
    public static final int class_introduce = 2131362694;
    public static final int classify_pop_all = 2131362695;
    public static final int classify_pop_all_icon = 2131362696;
    public static final int classify_pop_all_num = 2131362697;
    public static final int classify_pop_all_text = 2131362698;
    public static final int classify_pop_bar = 2131362699;
    public static final int classify_pop_fav = 2131362700;
    public static final int classify_pop_fav_icon = 2131362701;
    public static final int classify_pop_fav_num = 2131362702;
    public static final int classify_pop_fav_text = 2131362703;
    public static final int classify_pop_space = 2131362704;
    public static final int classify_pop_wrong = 2131362705;
    public static final int classify_pop_wrong_icon = 2131362706;
    public static final int classify_pop_wrong_num = 2131362707;
    public static final int classify_pop_wrong_text = 2131362708;
    public static final int clickView = 2131362709;
    public static final int clip_horizontal = 2131362710;
    public static final int clip_vertical = 2131362711;
    public static final int close;
    public static final int close_iv = 2131362713;
    public static final int clozeDivider = 2131362714;
    public static final int cloze_option_viewpager = 2131362715;
    public static final int cloze_question_body = 2131362716;
    public static final int cloze_question_space = 2131362717;
    public static final int cloze_question_splitview = 2131362718;
    public static final int cloze_question_title_name = 2131362719;
    public static final int cloze_question_title_score = 2131362720;
    /**
     * code (2131362721) and code_mark (2131362722) are different views, even though one name is a
     * prefix of the other.
     */
    public static final int code = 2131362721;
    public static final int code_mark = 2131362722;
    public static final int code_view;
    public static final int coinIcon = 2131362724;
    public static final int coinList = 2131362725;
    public static final int col_classify_left_chapter = 2131362726;
    public static final int col_classify_left_element = 2131362727;
    public static final int col_classify_left_subjectname = 2131362728;
    public static final int col_classify_right_name = 2131362729;
    public static final int col_classify_right_number = 2131362730;
    public static final int col_detail_back_image = 2131362731;
    public static final int col_detail_classify = 2131362732;
    public static final int col_detail_classify_text = 2131362733;
    public static final int col_detail_indicator_classify = 2131362734;
    public static final int col_detail_indicator_new = 2131362735;
    public static final int col_detail_layout = 2131362736;
    public static final int col_detail_list_classify_child = 2131362737;
    public static final int col_detail_list_classify_group = 2131362738;
    public static final int col_detail_list_layout = 2131362739;
    public static final int col_detail_list_new = 2131362740;
    public static final int col_detail_mid_line = 2131362741;
    public static final int col_detail_new = 2131362742;
    public static final int col_detail_new_text = 2131362743;
    public static final int col_detail_right_image = 2131362744;
    public static final int col_detail_title = 2131362745;
    public static final int col_list_aty_pop = 2131362746;
    public static final int col_list_label1 = 2131362747;
    public static final int col_list_label2 = 2131362748;
    public static final int col_list_label3 = 2131362749;
    public static final int col_list_question_view = 2131362750;
    public static final int col_list_time = 2131362751;
    public static final int col_list_type = 2131362752;
    public static final int collapseActionView = 2131362753;
    public static final int collector_course_image = 2131362754;
    public static final int collector_course_number = 2131362755;
    public static final int collector_course_subjectname = 2131362756;
    public static final int collector_course_termname = 2131362757;
    public static final int collector_item_packagename = 2131362758;
    public static final int command_group = 2131362759;
    public static final int command_title = 2131362760;
    public static final int commonRightButton = 2131362761;
    public static final int commonWhiteActionBarTitle = 2131362762;
    public static final int commonWhiteButtonBack = 2131362763;
    public static final int communityButton = 2131362764;
    public static final int communityIndicator = 2131362765;
    /**
     * confirm, confirmBtn, confirmCancelTv and confirmOrderBtn each carry their own id, 2131362766
     * to 2131362769.
     */
    public static final int confirm = 2131362766;
    public static final int confirmBtn = 2131362767;
    public static final int confirmCancelTv = 2131362768;
    public static final int confirmOrderBtn = 2131362769;
    public static final int consult_bottom_text = 2131362770;
    public static final int consult_ceremony_invitation_text = 2131362771;
    public static final int consult_content = 2131362772;
    public static final int consult_content_count = 2131362773;
    public static final int consult_coordinator_layout = 2131362774;
    public static final int consult_date_1 = 2131362775;
    public static final int consult_date_2 = 2131362776;
    public static final int consult_date_3 = 2131362777;
    public static final int consult_homework_text = 2131362778;
    public static final int consult_phone = 2131362779;
    public static final int consult_scrollview = 2131362780;
    public static final int consult_session_swipe_list = 2131362781;
    public static final int consult_submit = 2131362782;
    public static final int consult_time_1 = 2131362783;
    public static final int consult_time_2 = 2131362784;
    public static final int consult_time_3 = 2131362785;
    public static final int consult_time_4 = 2131362786;
    public static final int consult_top_text = 2131362787;
    public static final int consult_user_name = 2131362788;
    /**
     * container, container_one and container_two are three distinct ids. Fragment or view
     * placement into one does not touch the others.
     */
    public static final int container = 2131362789;
    public static final int container_one = 2131362790;
    public static final int container_two = 2131362791;
    /**
     * content (2131362792) is a plain name in this class and is one more ordinary view id like the
     * rest. Its value is whatever is assigned here.
     */
    public static final int content = 2131362792;
    public static final int contentPanel = 2131362793;
    public static final int contentView = 2131362794;
    public static final int content_layout_ll = 2131362795;
    public static final int content_ll = 2131362796;
    public static final int content_rl = 2131362797;
    public static final int content_tv = 2131362798;
    public static final int content_tv03 = 2131362799;
    public static final int content_view = 2131362800;
    public static final int content_view_root = 2131362801;
    public static final int continue_label = 2131362802;
    public static final int continue_label_top = 2131362803;
    public static final int controller_iv = 2131362804;
    public static final int coordinator = 2131362805;
    public static final int coordinatorLayout = 2131362806;
    /**
     * count (2131362807) and counts_tv (2131362811) differ. Text set through one does not show up
     * in the view addressed by the other.
     */
    public static final int count = 2131362807;
    public static final int countDownText = 2131362808;
    public static final int countDownTipTv = 2131362809;
    public static final int countiesWheel = 2131362810;
    public static final int counts_tv = 2131362811;
    public static final int counts_tv03 = 2131362812;
    public static final int coupon_code = 2131362813;
    public static final int coupon_construction = 2131362814;
    public static final int coupon_content_top = 2131362815;
    public static final int coupon_detail_splitter = 2131362816;
    public static final int coupon_state = 2131362817;
    public static final int coupon_state_time = 2131362818;
    public static final int coupon_title = 2131362819;
    public static final int course = 2131362820;
    public static final int courseAttendDate = 2131362821;
    public static final int courseIndicator = 2131362822;
    public static final int courseName = 2131362823;
    public static final int courseTeacherName = 2131362824;
    public static final int course_detail_btn_course = 2131362825;
    public static final int course_detail_btn_exam = 2131362826;
    public static final int course_detail_btn_exercise = 2131362827;
    public static final int course_detail_btn_resource = 2131362828;
    public static final int course_detail_explistview = 2131362829;
    public static final int course_detail_explistview_childitem_ll_download = 2131362830;
    public static final int course_detail_explistview_childitem_ll_download_imageview = 2131362831;
    public static final int course_detail_explistview_childitem_ll_download_title = 2131362832;
    public static final int course_detail_explistview_childitem_ll_homework = 2131362833;
    public static final int course_detail_explistview_childitem_red_first = 2131362834;
    public static final int course_detail_explistview_childitem_tv_isattend = 2131362835;
    public static final int course_detail_explistview_childitem_tv_lessonstate = 2131362836;
    public static final int course_detail_explistview_childitem_tv_time = 2131362837;
    public static final int course_detail_explistview_childitem_tv_title = 2131362838;
    public static final int course_detail_explistview_groupitem_content = 2131362839;
    public static final int course_detail_explistview_iv_indicator = 2131362840;
    public static final int course_detail_explistview_tv_num = 2131362841;
    public static final int course_detail_explistview_tv_title = 2131362842;
    public static final int course_detail_guide_the_figure = 2131362843;
    public static final int course_detail_guide_the_figure_image = 2131362844;
    public static final int course_detail_ll_package = 2131362845;
    public static final int course_detail_notdata = 2131362846;
    public static final int course_detail_redline_course = 2131362847;
    public static final int course_detail_redline_exam = 2131362848;
    public static final int course_detail_redline_exercise = 2131362849;
    public static final int course_detail_redline_resouce = 2131362850;
    public static final int course_detail_resource_content = 2131362851;
    public static final int course_detail_resource_image = 2131362852;
    public static final int course_detail_resource_lv = 2131362853;
    public static final int course_detail_resource_resourcelist_item_iv_category = 2131362854;
    public static final int course_detail_resource_resourcelist_item_iv_notice = 2131362855;
    public static final int course_detail_resource_resourcelist_item_rl_checkbox = 2131362856;
    public static final int course_detail_resource_resourcelist_item_rl_main = 2131362857;
    public static final int course_detail_resource_resourcelist_item_scrollview = 2131362858;
    public static final int course_detail_resource_resourcelist_item_tv_size = 2131362859;
    public static final int course_detail_resource_resourcelist_item_tv_time = 2131362860;
    public static final int course_detail_resource_resourcelist_item_tv_time_image = 2131362861;
    public static final int course_detail_resource_resourcelist_item_tv_time_layout = 2131362862;
    public static final int course_detail_resource_resourcelist_item_tv_title = 2131362863;
    public static final int course_detail_search_cancel = 2131362864;
    public static final int course_detail_search_delete = 2131362865;
    public static final int course_detail_search_text = 2131362866;
    public static final int course_detail_tv_remind = 2131362867;
    public static final int course_detail_viewPager = 2131362868;
    public static final int course_frist_package_name = 2131362869;
    public static final int course_history_btn_audio = 2131362870;
    public static final int course_history_btn_audio_text = 2131362871;
    public static final int course_history_btn_audio_view = 2131362872;
    public static final int course_history_btn_course = 2131362873;
    public static final int course_history_btn_course_text = 2131362874;
    public static final int course_history_btn_course_view = 2131362875;
    public static final int course_history_btn_courseware = 2131362876;
    public static final int course_history_btn_courseware_text = 2131362877;
    public static final int course_history_btn_courseware_view = 2131362878;
    public static final int course_history_btn_resource = 2131362879;
    public static final int course_history_btn_resource_text = 2131362880;
    public static final int course_history_btn_resource_view = 2131362881;
    public static final int course_history_redline_course = 2131362882;
    public static final int course_history_redline_resouce = 2131362883;
    public static final int course_history_viewPager = 2131362884;
    public static final int course_improve_the_score = 2131362885;
    public static final int course_material;
    public static final int course_package_item_exam_course = 2131362887;
    public static final int course_package_item_fgt_desc = 2131362888;
    public static final int course_package_item_fgt_frozen = 2131362889;
    public static final int course_package_item_fgt_headerImage = 2131362890;
    public static final int course_package_item_fgt_imageTime = 2131362891;
    public static final int course_package_item_fgt_imageTitle = 2131362892;
    public static final int course_package_item_fgt_title = 2131362893;
    public static final int course_package_item_fgt_topTitle = 2131362894;
    public static final int course_package_item_head = 2131362895;
    public static final int course_package_item_layout = 2131362896;
    public static final int course_package_item_listview = 2131362897;
    public static final int course_package_item_name = 2131362898;
    public static final int course_package_list_bg = 2131362899;
    public static final int course_package_list_name = 2131362900;
    public static final int course_package_list_nodata = 2131362901;
    public static final int course_package_list_pager = 2131362902;
    public static final int course_package_new_detail_resource_layout = 2131362903;
    public static final int course_package_new_detail_resource_listview = 2131362904;
    public static final int course_package_recyclertview = 2131362905;
    public static final int course_packagelist_item_bg = 2131362906;
    public static final int course_packagelist_item_is_expired_image = 2131362907;
    public static final int course_packagelist_item_is_expired_layout = 2131362908;
    public static final int course_packagelist_item_iv_next = 2131362909;
    public static final int course_packagelist_item_layout = 2131362910;
    public static final int course_packagelist_item_ll = 2131362911;
    public static final int course_packagelist_item_pb_studentProgress = 2131362912;
    public static final int course_packagelist_item_pb_teacherProgress = 2131362913;
    public static final int course_packagelist_item_student = 2131362914;
    public static final int course_packagelist_item_teacher = 2131362915;
    public static final int course_packagelist_item_tv_present = 2131362916;
    public static final int course_packagelist_item_tv_studentProgress = 2131362917;
    public static final int course_packagelist_item_tv_teacherProgress = 2131362918;
    public static final int course_packagelist_item_tv_title = 2131362919;
    public static final int course_recommend_detail_iv_left = 2131362920;
    public static final int course_recommend_detail_iv_mid01 = 2131362921;
    public static final int course_recommend_detail_iv_mid02 = 2131362922;
    public static final int course_recommend_detail_iv_mid03 = 2131362923;
    public static final int course_recommend_detail_iv_right01 = 2131362924;
    public static final int course_recommend_detail_iv_right02 = 2131362925;
    public static final int course_recommend_detail_listview = 2131362926;
    public static final int course_recommend_detail_lv_item_image = 2131362927;
    public static final int course_recommend_detail_lv_item_tv_price = 2131362928;
    /**
     * This is the highest value in the class, 2131362929, which is 0x7F0A0471. Entry indexes
     * therefore span 0x02CD to 0x0471, that is 717 to 1137, or 421 positions across the file.
     */
    public static final int course_recommend_detail_lv_item_tv_promotion = 2131362929;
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
	
	/**
	 * Android issues one R.id value per name, not per layout. A short generic name like this can
	 * sit in several layouts at once, and findViewById returns the first match under the view it
	 * is called on, so look it up from the right parent.
	 */
	public static final int icon = R.id.icon;
	public static final int icon_head = R.id.icon_head;
    public static final int icon_vip = R.id.icon_vip;
	public static final int imageLayout = R.id.imageLayout;
	public static final int image_arrow = R.id.image_arrow;
	public static final int image_arrow03 = R.id.image_arrow03;
	public static final int image_one = R.id.image_one;
	public static final int image_splitter = R.id.image_splitter;
	public static final int image_two = R.id.image_two;
	public static final int img_header = R.id.img_header;
	public static final int img_line = R.id.img_line;
	
	/**
	 * The two title ids are distinct values; swapping them in a lookup compiles fine and silently
	 * binds the wrong view.
	 */
	public static final int fragment_title_comprehensive = R.id.fragment_title_comprehensive;
	public static final int fragment_title_many_to_many = R.id.fragment_title_many_to_many;
	
	/**
	 * These ids belong to the finished-downloads screen. The bottom bar id for the same screen
	 * sits further down in the alphabetical block, not in this group.
	 */
	public static final int fragment_video_download_done_rl_empty = R.id.fragment_video_download_done_rl_empty;
	public static final int fragment_video_download_done_listview_empty = R.id.fragment_video_download_done_listview_empty;
	/**
	 * The list id and the empty-state ids are separate views. Code that toggles between them has
	 * to show one and hide the other itself; none of these constants ties them together.
	 */
	public static final int fragment_video_download_done_listview = R.id.fragment_video_download_done_listview;
	public static final int fragment_video_download_done_listview_empty_content = R.id.fragment_video_download_done_listview_empty_content;
	public static final int fragment_video_download_done_rl_control = R.id.fragment_video_download_done_rl_control;
	public static final int fragment_video_download_done_btn_select_all = R.id.fragment_video_download_done_btn_select_all;
	public static final int fragment_video_download_done_view_midline = R.id.fragment_video_download_done_view_midline;
	public static final int fragment_video_download_done_btn_delete = R.id.fragment_video_download_done_btn_delete;
	
	/**
	 * These ids are for the instalment form. The failure id for the same feature is listed
	 * alphabetically further down.
	 */
	public static final int instalment_title = R.id.instalment_title;
	public static final int instalment_value = R.id.instalment_value;
	public static final int instalment_free = R.id.instalment_free;
	public static final int instalment_valid_date = R.id.instalment_valid_date;
	public static final int instalment_limit = R.id.instalment_limit;
	public static final int instalment_info = R.id.instalment_info;
	public static final int instalment_submit = R.id.instalment_submit;
	public static final int instalment_recyclerview = R.id.instalment_recyclerview;
	
	/**
	 * The instalment_c_* ids are a separate set from the instalment_* ids above.
	 * instalment_c_submit and instalment_submit are two different values, so a click handler keyed
	 * on one never fires for the other.
	 */
	public static final int instalment_c_identity = R.id.instalment_c_identity;
	public static final int instalment_c_identity_desc = R.id.instalment_c_identity_desc;
	public static final int instalment_c_course = R.id.instalment_c_course;
	public static final int instalment_c_money = R.id.instalment_c_money;
	public static final int instalment_c_money_unit = R.id.instalment_c_money_unit;
	/**
	 * Each label id has a matching _value id, and they are separate views. Writing data into the
	 * label id instead of the _value id overwrites the caption.
	 */
	public static final int instalment_c_code = R.id.instalment_c_code;
	public static final int instalment_c_code_value = R.id.instalment_c_code_value;
	public static final int instalment_c_code_division = R.id.instalment_c_code_division;
	public static final int instalment_c_name = R.id.instalment_c_name;
	public static final int instalment_c_name_value = R.id.instalment_c_name_value;
	public static final int instalment_c_phone = R.id.instalment_c_phone;
	public static final int instalment_c_phone_value = R.id.instalment_c_phone_value;
	public static final int instalment_c_sum = R.id.instalment_c_sum;
	public static final int instalment_c_submit = R.id.instalment_c_submit;
	public static final int instalment_c_title = R.id.instalment_c_title;
	public static final int instalment_c_division = R.id.instalment_c_division;
	
	public static final int fragment_postlist_btn_coupon = R.id.fragment_postlist_btn_coupon;
	
	/**
	 * The post-detail bottom bar id is different from the edit layout's own rl_bottom and
	 * rl_bottom2 below. Which one to look up depends on the layout the lookup starts from.
	 */
	public static final int fragment_section_post_detail_rl_bottom= R.id.fragment_section_post_detail_rl_bottom;
    public static final int include_section_post_editlayout_rl_bottom= R.id.include_section_post_editlayout_rl_bottom;
    public static final int include_section_post_editlayout_iv_emoji2= R.id.include_section_post_editlayout_iv_emoji2;
    public static final int include_section_post_editlayout_edittext= R.id.include_section_post_editlayout_edittext;
    public static final int include_section_post_editlayout_tv_count= R.id.include_section_post_editlayout_tv_count;
    public static final int include_section_post_editlayout_btn_send= R.id.include_section_post_editlayout_btn_send;
    public static final int include_section_post_editlayout_sv_images= R.id.include_section_post_editlayout_sv_images;
    /**
     * If this id names a ViewStub, the stub leaves the hierarchy once it is inflated. A later
     * lookup by this id then finds nothing unless the stub's inflated id is set to the same value,
     * so keep the inflated view's reference rather than searching again.
     */
    public static final int include_section_post_editlayout_image_viewstub= R.id.include_section_post_editlayout_image_viewstub;
    /**
     * The same ViewStub rule applies here: after inflation, look up the inflated content by its
     * own id or keep the returned view.
     */
    public static final int include_section_post_editlayout_emoji_viewstub= R.id.include_section_post_editlayout_emoji_viewstub;
    public static final int include_section_post_editlayout_rl_bottom2= R.id.include_section_post_editlayout_rl_bottom2;
    public static final int include_section_post_editlayout_iv_more= R.id.include_section_post_editlayout_iv_more;
    public static final int include_section_post_editlayout_iv_pic= R.id.include_section_post_editlayout_iv_pic;
    public static final int include_section_post_editlayout_iv_at= R.id.include_section_post_editlayout_iv_at;
    public static final int include_section_post_editlayout_iv_topic= R.id.include_section_post_editlayout_iv_topic;
    public static final int include_section_post_editlayout_iv_emoji= R.id.include_section_post_editlayout_iv_emoji;
    public static final int include_section_post_editlayout_iv_weibo= R.id.include_section_post_editlayout_iv_weibo;
    public static final int include_section_post_editlayout_iv_praise= R.id.include_section_post_editlayout_iv_praise;
    public static final int include_section_post_editlayout_iv_share= R.id.include_section_post_editlayout_iv_share;
    public static final int include_section_post_send_post_layout_section = R.id.include_section_post_send_post_layout_section;
	public static final int include_section_send_post_tv_section = R.id.include_section_send_post_tv_section;
	public static final int fragment_section_send_post_rl_bottom = R.id.fragment_section_send_post_rl_bottom;
	public static final int fragment_section_send_rl_content = R.id.fragment_section_send_rl_content;
	public static final int include_section_send_post_editlayout_main = R.id.include_section_send_post_editlayout_main;
	public static final int fragment_section_post_detail_main = R.id.fragment_section_post_detail_main;
    public static final int fragment_section_post_detail_null = R.id.fragment_section_post_detail_null;
    public static final int fragment_section_post_detail_null_iv = R.id.fragment_section_post_detail_null_iv;
    public static final int fragment_section_post_detail_editlayout = R.id.fragment_section_post_detail_editlayout;
    public static final int fragment_section_post_detail_btn_backToTop = R.id.fragment_section_post_detail_btn_backToTop;
    public static final int fragment_section_post_detail_listview = R.id.fragment_section_post_detail_listview;
    public static final int headerview_section_post_detail_layout_user = R.id.headerview_section_post_detail_layout_user;
    public static final int headerview_section_post_detail_tv_title = R.id.headerview_section_post_detail_tv_title;
    public static final int headerview_section_post_detail_layout_content = R.id.headerview_section_post_detail_layout_content;
    public static final int headerview_section_post_detail_tv_share= R.id.headerview_section_post_detail_tv_share;
    public static final int headerview_section_post_detail_iv_share = R.id.headerview_section_post_detail_iv_share;
    public static final int headerview_section_post_detail_status = R.id.headerview_section_post_detail_status;
    
    /**
     * Ids in this group are spelled exactly as the layout declares them. Changing the spelling
     * here alone breaks the build, because the R.id name has to change with it.
     */
    public static final int fragment_video_feedback_announcement_layout = R.id.fragment_video_feedback_announcement_layout;
    public static final int fragment_video_feedback_announcement_content = R.id.fragment_video_feedback_announcement_content;
    public static final int fragment_video_feedback_sumbit_btn = R.id.fragment_video_feedback_sumbit_btn;
    public static final int fragment_video_feedback_no_sumbit_layout = R.id.fragment_video_feedback_no_sumbit_layout;
    public static final int fragment_video_feedback_prompt_layout = R.id.fragment_video_feedback_prompt_layout;
    public static final int fragment_video_feedback_sumbit_ratingbar = R.id.fragment_video_feedback_sumbit_ratingbar;
    public static final int fragment_video_feedback_my_edit_content_layout = R.id.fragment_video_feedback_my_edit_content_layout;
    public static final int fragment_video_feedback_my_content = R.id.fragment_video_feedback_my_content;
    public static final int fragment_video_feedback_my_up_image = R.id.fragment_video_feedback_my_up_image;
    public static final int fragment_video_feedback_sumbit_edit = R.id.fragment_video_feedback_sumbit_edit;
    public static final int fragment_video_feedback_sumbiting_image_layout = R.id.fragment_video_feedback_sumbiting_image_layout;
    public static final int fragment_video_feedback_sumbiting_image = R.id.fragment_video_feedback_sumbiting_image;
    /**
     * This id and fragment_video_feedback_image_init_layout, further down, are two different
     * views, the image and its container. Hiding the image does not hide the container.
     */
    public static final int fragment_video_feedback_image_init = R.id.fragment_video_feedback_image_init;
    public static final int fragment_video_feedback_sumbiting_content = R.id.fragment_video_feedback_sumbiting_content;
    public static final int fragment_video_feedback_after_sumbit_layout = R.id.fragment_video_feedback_after_sumbit_layout;
    public static final int fragment_video_feedback_after_sumbit_image = R.id.fragment_video_feedback_after_sumbit_image;
    public static final int fragment_video_feedback_after_sumbit_ratingbar = R.id.fragment_video_feedback_after_sumbit_ratingbar;
    public static final int fragment_video_feedback_after_mycontent_layout = R.id.fragment_video_feedback_after_mycontent_layout;
    public static final int fragment_video_feedback_the_comments_section = R.id.fragment_video_feedback_the_comments_section;
    public static final int fragment_video_feedback_after_line_layout = R.id.fragment_video_feedback_after_line_layout;
    public static final int fragment_video_feedback_after_back_text = R.id.fragment_video_feedback_after_back_text;
    public static final int fragment_video_feedback_no_data = R.id.fragment_video_feedback_no_data;
    public static final int fragment_video_float_tv_name = R.id.fragment_video_float_tv_name;
    /**
     * This is another viewstub-named id; the ViewStub rule on the edit layout above applies to it
     * as well.
     */
    public static final int fragment_video_float_viewstub= R.id.fragment_video_float_viewstub;
    public static final int fragment_video_float_iv_back= R.id.fragment_video_float_iv_back;
    public static final int fragment_video_float_iv_play= R.id.fragment_video_float_iv_play;
    public static final int fragment_video_float_tv_fulltime= R.id.fragment_video_float_tv_fulltime;
    public static final int fragment_video_float_seekbar_at_all= R.id.fragment_video_float_seekbar_at_all;
    public static final int fragment_video_float_speed= R.id.fragment_video_float_speed;
    public static final int fragment_video_float_iv_change = R.id.fragment_video_float_iv_change;
    public static final int fragment_video_float_rl_context = R.id.fragment_video_float_rl_context;
    public static final int fragment_video_float_tv_curtime = R.id.fragment_video_float_tv_curtime;
    /**
     * There are three seekbar ids for the float player: this one, seekbar_at_all and
     * seekbar_sound. Each is a separate value, so listeners registered on one do not see changes
     * on the others.
     */
    public static final int fragment_video_float_seekbar= R.id.fragment_video_float_seekbar;
    public static final int fragment_video_float_iv_fullscreen = R.id.fragment_video_float_iv_fullscreen;
    public static final int fragment_video_float_iv_danmuku = R.id.fragment_video_float_iv_danmuku;
    public static final int fragment_video_float_rl_left = R.id.fragment_video_float_rl_left;
    public static final int fragment_video_float_iv_smallscreen = R.id.fragment_video_float_iv_smallscreen;
    public static final int fragment_video_float_iv_sound = R.id.fragment_video_float_iv_sound;
    public static final int fragment_video_float_seekbar_sound = R.id.fragment_video_float_seekbar_sound;
    public static final int fragment_video_float_iv_switch = R.id.fragment_video_float_iv_switch;
    public static final int fragment_video_float_rl_main = R.id.fragment_video_float_rl_main;
    public static final int fragment_video_float_rl_xianlu = R.id.fragment_video_float_rl_xianlu;
    public static final int fragment_topics_choose_iv_empty = R.id.fragment_topics_choose_iv_empty;
    public static final int fragment_topics_choose_rl_empty = R.id.fragment_topics_choose_rl_empty;
    public static final int fragment_topics_choose_listview = R.id.fragment_topics_choose_listview;
    public static final int fragment_section_info_layout_outter = R.id.fragment_section_info_layout_outter;
    public static final int fragment_section_info_listview = R.id.fragment_section_info_listview;
    public static final int fragment_section_info_btn_backToTop = R.id.fragment_section_info_btn_backToTop;

	/**
	 * From here on, the entries are in alphabetical order. Adding a new id at its sorted place
	 * keeps related ids together and makes a repeated name easy to spot, although javac rejects a
	 * duplicate field name in any case.
	 */
	public static final int fragment_post_floor_layout_listview = R.id.fragment_post_floor_layout_listview;
	public static final int fragment_postlistview = R.id.fragment_postlistview;
	public static final int fragment_rob_sofa_list_view = R.id.fragment_rob_sofa_list_view;
	public static final int fragment_schedule_layout = R.id.fragment_schedule_layout;
	public static final int fragment_schedule_layout_bg = R.id.fragment_schedule_layout_bg;
	public static final int fragment_schedule_listview_empty = R.id.fragment_schedule_listview_empty;
	public static final int fragment_schedule_listview_empty_content = R.id.fragment_schedule_listview_empty_content;
	public static final int fragment_schedule_listview_empty_layout = R.id.fragment_schedule_listview_empty_layout;
	public static final int fragment_schedule_month_layout = R.id.fragment_schedule_month_layout;
	public static final int fragment_schedule_weekbar = R.id.fragment_schedule_weekbar;
	public static final int fragment_schedule_year_list_layout = R.id.fragment_schedule_year_list_layout;
	public static final int fragment_schedule_year_up_layout_bg = R.id.fragment_schedule_year_up_layout_bg;
	public static final int fragment_video_chatroom_btn_send = R.id.fragment_video_chatroom_btn_send;
	public static final int fragment_video_chatroom_et_message = R.id.fragment_video_chatroom_et_message;
	public static final int fragment_video_chatroom_iv_emoji = R.id.fragment_video_chatroom_iv_emoji;
	public static final int fragment_video_chatroom_left_view = R.id.fragment_video_chatroom_left_view;
	public static final int fragment_video_chatroom_listview = R.id.fragment_video_chatroom_listview;
	public static final int fragment_video_chatroom_right_view = R.id.fragment_video_chatroom_right_view;
	/**
	 * This is a viewstub-named id for the chatroom; the ViewStub rule above applies to it.
	 */
	public static final int fragment_video_chatroom_viewstub = R.id.fragment_video_chatroom_viewstub;
	/**
	 * This bottom bar belongs with the finished-downloads ids at the top of the class. It is kept
	 * here only because this block is sorted by name.
	 */
	public static final int fragment_video_download_done_ll_bottom = R.id.fragment_video_download_done_ll_bottom;
	public static final int fragment_video_feedback_image_init_layout = R.id.fragment_video_feedback_image_init_layout;
	public static final int fragment_video_ranking_btn_layout = R.id.fragment_video_ranking_btn_layout;
	public static final int fragment_video_ranking_btn_rl_layout = R.id.fragment_video_ranking_btn_rl_layout;
	public static final int fragment_video_ranking_data_listview = R.id.fragment_video_ranking_data_listview;
	public static final int fragment_video_ranking_mine_layout = R.id.fragment_video_ranking_mine_layout;
	public static final int fragment_video_ranking_mine_title_content = R.id.fragment_video_ranking_mine_title_content;
	public static final int fragment_video_ranking_mine_title_layout = R.id.fragment_video_ranking_mine_title_layout;
	public static final int fragment_video_ranking_title_content = R.id.fragment_video_ranking_title_content;
	public static final int fragment_video_ranking_title_layout = R.id.fragment_video_ranking_title_layout;
	public static final int fragment_video_ranking_week_gift_contribution_btn = R.id.fragment_video_ranking_week_gift_contribution_btn;
	public static final int frameLayout = R.id.frameLayout;
	public static final int frameLayout_questionlib = R.id.frameLayout_questionlib;
	public static final int freeLearn = R.id.freeLearn;
	public static final int free_course_LinearLayout_day = R.id.free_course_LinearLayout_day;
	public static final int free_course_LinearLayout_time = R.id.free_course_LinearLayout_time;
	/**
	 * full_screen, full_screen_player and fullscreen are three distinct ids. Their names differ
	 * only in underscores and a suffix, so check the layout before picking one.
	 */
	public static final int full_screen = R.id.full_screen;
	public static final int full_screen_player = R.id.full_screen_player;
	public static final int fullscreen = R.id.fullscreen;
	public static final int gensee_video_chat_item_tag_holder = R.id.gensee_video_chat_item_tag_holder;
	public static final int gensee_video_chat_item_tag_type = R.id.gensee_video_chat_item_tag_type;
	public static final int gf_adapter_photo_list_icon = R.id.gf_adapter_photo_list_icon;
	public static final int ghost_view = R.id.ghost_view;
	public static final int gifImage = R.id.gifImage;
	public static final int gift_item_gift_image = R.id.gift_item_gift_image;
	public static final int gift_item_gift_num = R.id.gift_item_gift_num;
	public static final int gift_rank_bottombar = R.id.gift_rank_bottombar;
	public static final int gift_rank_coin = R.id.gift_rank_coin;
	public static final int gift_rank_cost_no = R.id.gift_rank_cost_no;
	public static final int gift_rank_identity = R.id.gift_rank_identity;
	public static final int gift_rank_image = R.id.gift_rank_image;
	public static final int gift_rank_list = R.id.gift_rank_list;
	public static final int gift_rank_medal = R.id.gift_rank_medal;
	public static final int gift_rank_name = R.id.gift_rank_name;
	public static final int gift_rank_no = R.id.gift_rank_no;
	public static final int gift_rank_portrait = R.id.gift_rank_portrait;
	public static final int gift_rank_start = R.id.gift_rank_start;
	public static final int gone = R.id.gone;
	public static final int goodsLayout = R.id.goodsLayout;
	public static final int goto_practice = R.id.goto_practice;
	public static final int gridMall = R.id.gridMall;
	public static final int gridView_answer_card = R.id.gridView_answer_card;
	public static final int gridView_area = R.id.gridView_area;
	public static final int gridView_popup = R.id.gridView_popup;
	/**
	 * grid_view and gridview are different ids; a lookup with the wrong one returns a different
	 * view or none.
	 */
	public static final int grid_view = R.id.grid_view;
	public static final int gridview = R.id.gridview;
	public static final int group_bulletin_rl = R.id.group_bulletin_rl;
	public static final int group_data = R.id.group_data;
	public static final int group_data_avatar = R.id.group_data_avatar;
	public static final int group_data_div = R.id.group_data_div;
	public static final int group_data_icon = R.id.group_data_icon;
	public static final int group_data_llyt = R.id.group_data_llyt;
	public static final int group_data_rank_icon = R.id.group_data_rank_icon;
	public static final int group_data_rank_name = R.id.group_data_rank_name;
	public static final int group_data_rl = R.id.group_data_rl;
	public static final int group_data_teacher_name = R.id.group_data_teacher_name;
	public static final int group_data_time = R.id.group_data_time;
	public static final int group_detail_signin_img = R.id.group_detail_signin_img;
	public static final int group_detail_signin_llyt = R.id.group_detail_signin_llyt;
	public static final int group_detail_signin_text = R.id.group_detail_signin_text;
	public static final int group_detail_toolbar = R.id.group_detail_toolbar;
	public static final int group_dismissed_layout = R.id.group_dismissed_layout;
	public static final int group_divider = R.id.group_divider;
	public static final int group_file_refresh_layout = R.id.group_file_refresh_layout;
	public static final int group_file_reyt = R.id.group_file_reyt;
	public static final int group_file_rl = R.id.group_file_rl;
	public static final int group_homework_bottom_division = R.id.group_homework_bottom_division;
	public static final int group_homework_rl = R.id.group_homework_rl;
	public static final int group_learn_report_rl = R.id.group_learn_report_rl;
	public static final int group_nick_rl = R.id.group_nick_rl;
	public static final int group_no_data = R.id.group_no_data;
	public static final int group_no_network = R.id.group_no_network;
	public static final int group_notice_refresh_layout = R.id.group_notice_refresh_layout;
	public static final int group_on_top = R.id.group_on_top;
	public static final int group_signin_awards_tip = R.id.group_signin_awards_tip;
	public static final int group_signin_view = R.id.group_signin_view;
	public static final int group_sticky_rl = R.id.group_sticky_rl;
	public static final int group_tip_iv = R.id.group_tip_iv;
	public static final int group_type = R.id.group_type;
	public static final int groups = R.id.groups;
	public static final int guide_paper_0;
	public static final int guide_paper_1 = R.id.guide_paper_1;
	public static final int guide_paper_2 = R.id.guide_paper_2;
	public static final int guide_rl = R.id.guide_rl;
	public static final int guide_root_fl = R.id.guide_root_fl;
	public static final int guide_tip_iv = R.id.guide_tip_iv;
	public static final int guidingImage = R.id.guidingImage;
	public static final int guidingIndicator = R.id.guidingIndicator;
	public static final int guidingViewPager = R.id.guidingViewPager;
	public static final int gv_apps = R.id.gv_apps;
	public static final int gv_emotion = R.id.gv_emotion;
	public static final int gv_goods_list = R.id.gv_goods_list;
	public static final int gv_photo_list = R.id.gv_photo_list;
	public static final int hardware = R.id.hardware;
	public static final int hasDoneCount = R.id.hasDoneCount;
	public static final int has_into_group_layout = R.id.has_into_group_layout;
	/**
	 * head, header and header_image are separate ids, each in whichever layouts declare that name.
	 */
	public static final int head = R.id.head;
	public static final int header = R.id.header;
	public static final int headerRightBtnTv = R.id.headerRightBtnTv;
	public static final int headerRightCountTv = R.id.headerRightCountTv;
	public static final int headerRightImage = R.id.headerRightImage;
	public static final int headerRightText = R.id.headerRightText;
	public static final int headerRightText_schedule = R.id.headerRightText_schedule;
	public static final int headerText = R.id.headerText;
	public static final int header_bdg = R.id.header_bdg;
	public static final int header_image = R.id.header_image;
	public static final int header_mark = R.id.header_mark;
	/**
	 * The headerview_answer_detail_* ids mirror the headerview_question_detail_* ids below name
	 * for name, but each set has its own values. Code shared between the two headers has to take
	 * the id as a parameter rather than hard-code one set.
	 */
	public static final int headerview_answer_detail_answer_num = R.id.headerview_answer_detail_answer_num;
	public static final int headerview_answer_detail_answerandtime = R.id.headerview_answer_detail_answerandtime;
	public static final int headerview_answer_detail_divider = R.id.headerview_answer_detail_divider;
	public static final int headerview_answer_detail_layout_user = R.id.headerview_answer_detail_layout_user;
	public static final int headerview_answer_detail_pics = R.id.headerview_answer_detail_pics;
	public static final int headerview_answer_detail_redline = R.id.headerview_answer_detail_redline;
	public static final int headerview_answer_detail_tv_content = R.id.headerview_answer_detail_tv_content;
	public static final int headerview_post_floor_layout_content = R.id.headerview_post_floor_layout_content;
	public static final int headerview_post_floor_layout_content_bbs = R.id.headerview_post_floor_layout_content_bbs;
	public static final int headerview_post_floor_layout_images = R.id.headerview_post_floor_layout_images;
	public static final int headerview_post_floor_layout_images_bbs = R.id.headerview_post_floor_layout_images_bbs;
	public static final int headerview_question_detail_answer_num = R.id.headerview_question_detail_answer_num;
	public static final int headerview_question_detail_answerandtime = R.id.headerview_question_detail_answerandtime;
	public static final int headerview_question_detail_divider = R.id.headerview_question_detail_divider;
	public static final int headerview_question_detail_layout_user = R.id.headerview_question_detail_layout_user;
	public static final int headerview_question_detail_pics = R.id.headerview_question_detail_pics;
	public static final int headerview_question_detail_redline = R.id.headerview_question_detail_redline;
	public static final int headerview_question_detail_tv_content = R.id.headerview_question_detail_tv_content;
	public static final int headerview_question_detail_update_time = R.id.headerview_question_detail_update_time;
	public static final int historyRecyclerView = R.id.historyRecyclerView;
	public static final int history_course_list = R.id.history_course_list;
	/**
	 * home, homeAsUp, homeButton and homeIndicator are separate ids. Generic names like these may
	 * also be declared by libraries, and they resolve to the same R.id value when the name
	 * matches.
	 */
	public static final int home = R.id.home;
	public static final int homeAsUp = R.id.homeAsUp;
	public static final int homeButton = R.id.homeButton;
	public static final int homeIndicator = R.id.homeIndicator;
	public static final int homeLearn = R.id.homeLearn;
	public static final int homeMessage = R.id.homeMessage;
	public static final int homeViewPager = R.id.homeViewPager;
	public static final int home_ko_layout = R.id.home_ko_layout;
	public static final int home_message_notify_count_mine = R.id.home_message_notify_count_mine;
	public static final int home_mine_sd_avatar;
	public static final int home_work;
	public static final int homework_answer_layout = R.id.homework_answer_layout;
	public static final int homework_answer_or_keys = R.id.homework_answer_or_keys;
	public static final int homework_card_finish_layout = R.id.homework_card_finish_layout;
	public static final int homework_card_finish_no_select = R.id.homework_card_finish_no_select;
	public static final int homework_card_finish_select = R.id.homework_card_finish_select;
	public static final int homework_card_no_finish_layout = R.id.homework_card_no_finish_layout;
	public static final int homework_card_no_select = R.id.homework_card_no_select;
	public static final int homework_card_select = R.id.homework_card_select;
	public static final int homework_card_this = R.id.homework_card_this;
	public static final int homework_detail_viewpager = R.id.homework_detail_viewpager;
	public static final int homework_emptyview = R.id.homework_emptyview;
	public static final int homework_find_result = R.id.homework_find_result;
	public static final int homework_find_result_layout = R.id.homework_find_result_layout;
	public static final int homework_finish_card_this = R.id.homework_finish_card_this;
	public static final int homework_ll_answer_result_error = R.id.homework_ll_answer_result_error;
	public static final int homework_ll_answer_result_right = R.id.homework_ll_answer_result_right;
	public static final int homework_my_answer_or_keys = R.id.homework_my_answer_or_keys;
	public static final int homework_option = R.id.homework_option;
	public static final int homework_option_icon = R.id.homework_option_icon;
	public static final int homework_tip_tv = R.id.homework_tip_tv;
	public static final int homework_title = R.id.homework_title;
	public static final int homework_tv = R.id.homework_tv;
	public static final int horizonbarchart_high = R.id.horizonbarchart_high;
	public static final int horizonbarchart_mid = R.id.horizonbarchart_mid;
	public static final int horizonbarchart_way_high = R.id.horizonbarchart_way_high;
	public static final int hsv_toolbar = R.id.hsv_toolbar;
	/**
	 * The ib_*_clear ids each belong to their own input row. Wiring one clear button to another
	 * row's field clears the wrong input.
	 */
	public static final int ib_clear;
	public static final int ib_code_clear = R.id.ib_code_clear;
	public static final int ib_con_pwd_clear_text = R.id.ib_con_pwd_clear_text;
	public static final int ib_follow = R.id.ib_follow;
	public static final int ib_id_clear = R.id.ib_id_clear;
	public static final int ib_name_clear = R.id.ib_name_clear;
	public static final int ib_new_clear = R.id.ib_new_clear;
	public static final int ib_new_pwd_clear_text = R.id.ib_new_pwd_clear_text;
	public static final int ib_old_clear = R.id.ib_old_clear;
	public static final int ib_old_pwd_clear_text = R.id.ib_old_pwd_clear_text;
	public static final int ib_pwd_again_clear = R.id.ib_pwd_again_clear;
	public static final int ib_pwd_clear = R.id.ib_pwd_clear;
	public static final int ib_user_clear_text = R.id.ib_user_clear_text;
	public static final int ic_bg_teacher_iv = R.id.ic_bg_teacher_iv;
	public static final int ic_interact_count = R.id.ic_interact_count;
	public static final int ic_interact_count_title = R.id.ic_interact_count_title;
	public static final int icon_group = R.id.icon_group;
	public static final int icon_iv = R.id.icon_iv;
	public static final int icon_play = R.id.icon_play;
	public static final int icon_teacher = R.id.icon_teacher;
	public static final int icon_user = R.id.icon_user;
	public static final int id_autolayout = R.id.id_autolayout;
	public static final int id_number_edit_tscript = R.id.id_number_edit_tscript;
	public static final int id_number_pop_tscript = R.id.id_number_pop_tscript;
	public static final int id_number_tscript = R.id.id_number_tscript;
	public static final int id_tag_pageset = R.id.id_tag_pageset;
	public static final int id_toolbar_left = R.id.id_toolbar_left;
	public static final int id_toolbar_right = R.id.id_toolbar_right;
	public static final int identity = R.id.identity;
	public static final int identity_iv = R.id.identity_iv;
	public static final int identity_sign = R.id.identity_sign;
	public static final int ifRoom = R.id.ifRoom;
	public static final int iheaderview_answer_go_to_origin_question = R.id.iheaderview_answer_go_to_origin_question;
	public static final int im_avatar = R.id.im_avatar;
	public static final int im_point_learn_group_create = R.id.im_point_learn_group_create;
	public static final int im_point_learn_group_join = R.id.im_point_learn_group_join;
	public static final int im_right = R.id.im_right;
	/**
	 * image, imageView, imageView1, imageView2 and img are generic names that several layouts can
	 * reuse, so the rule on icon above applies: look them up from the specific parent view.
	 */
	public static final int image = R.id.image;
	public static final int imageArrow = R.id.imageArrow;
	public static final int imageMark = R.id.imageMark;
	public static final int imageMarker = R.id.imageMarker;
	public static final int imageView = R.id.imageView;
	public static final int imageView1 = R.id.imageView1;
	public static final int imageView2 = R.id.imageView2;
	public static final int image_coupon_state = R.id.image_coupon_state;
	public static final int image_header_tscript = R.id.image_header_tscript;
	public static final int image_item_state = R.id.image_item_state;
	public static final int image_share_result = R.id.image_share_result;
	public static final int image_top = R.id.image_top;
	public static final int image_user_head = R.id.image_user_head;
	public static final int img = R.id.img;
	public static final int img_emoji = R.id.img_emoji;
	public static final int img_llyt = R.id.img_llyt;
	public static final int img_rl = R.id.img_rl;
	public static final int impression_post_button = R.id.impression_post_button;
	public static final int impression_post_edit = R.id.impression_post_edit;
	public static final int impression_post_stars = R.id.impression_post_stars;
	public static final int impression_post_textcount = R.id.impression_post_textcount;
	public static final int impression_score = R.id.impression_score;
	public static final int improve_scores;
	public static final int include = R.id.include;
	public static final int include_bottom = R.id.include_bottom;
	public static final int include_detail = R.id.include_detail;
	public static final int increasedCoin = R.id.increasedCoin;
	public static final int indicator = R.id.indicator;
	public static final int info = R.id.info;
	public static final int innerLayout = R.id.innerLayout;
	public static final int innerlayout_topic1 = R.id.innerlayout_topic1;
	public static final int input_bar = R.id.input_bar;
	/**
	 * This is the instalment failure view, listed here by alphabetical order. It is a separate id
	 * from the instalment form ids in the group near the top.
	 */
	public static final int instalment_failure = R.id.instalment_failure;
	public static final int insurContainer = R.id.insurContainer;
	public static final int insurance_name = R.id.insurance_name;
	public static final int interact_content = R.id.interact_content;
	public static final int interact_content_image = R.id.interact_content_image;
	public static final int interact_content_question = R.id.interact_content_question;
	public static final int interact_name = R.id.interact_name;
	public static final int interact_name_desc = R.id.interact_name_desc;
	public static final int interact_read_status = R.id.interact_read_status;
	public static final int interact_time = R.id.interact_time;

    /**
     * Each field copies the R.id value with the same name, so every id listed here must exist in
     * the generated R class or this file stops compiling. Names match R.id character for
     * character, odd spellings included. Renaming a field without renaming its id in the layout
     * resources, or the reverse, breaks the reference.
     */
    public static final int interact_user_image = R.id.interact_user_image; // id
    public static final int interact_viewswitch = R.id.interact_viewswitch; // id
    public static final int interest_name = R.id.interest_name; // id
    public static final int introduce = R.id.introduce; // id
    public static final int introduction_course_from_line = R.id.introduction_course_from_line; // id
    public static final int introduction_course_from_title = R.id.introduction_course_from_title; // id
    public static final int introduction_course_from_title_content = R.id.introduction_course_from_title_content; // id
    public static final int introduction_course_introduce_line = R.id.introduction_course_introduce_line; // id
    public static final int introduction_course_introduce_title = R.id.introduction_course_introduce_title; // id
    public static final int introduction_course_introduce_title_content = R.id.introduction_course_introduce_title_content; // id
    public static final int introduction_course_recommended = R.id.introduction_course_recommended; // id
    public static final int introduction_course_recommended_line = R.id.introduction_course_recommended_line; // id
    public static final int introduction_course_recommended_list = R.id.introduction_course_recommended_list; // id
    public static final int introduction_course_share_btn = R.id.introduction_course_share_btn; // id
    public static final int introduction_course_system_line = R.id.introduction_course_system_line; // id
    public static final int introduction_course_system_title = R.id.introduction_course_system_title; // id
    public static final int introduction_course_system_title_content = R.id.introduction_course_system_title_content; // id
    public static final int introduction_layout = R.id.introduction_layout; // id
    public static final int introduction_layout_image = R.id.introduction_layout_image; // id
    public static final int introduction_layout_native = R.id.introduction_layout_native; // id
    public static final int introduction_layout_unimage_layout = R.id.introduction_layout_unimage_layout; // id
    public static final int introduction_no_data_layout = R.id.introduction_no_data_layout; // id
    public static final int introduction_no_network_layout = R.id.introduction_no_network_layout; // id
    public static final int introduction_sign_btn = R.id.introduction_sign_btn; // id
    public static final int introduction_sign_btn_layout = R.id.introduction_sign_btn_layout; // id
    public static final int introduction_teacher_course_system_layout = R.id.introduction_teacher_course_system_layout; // id
    public static final int introduction_teacher_head_layout = 2131363764;
    public static final int introduction_teacher_head_view = R.id.introduction_teacher_head_view; // id
    public static final int introduction_teacher_head_view_layout = R.id.introduction_teacher_head_view_layout; // id
    public static final int introduction_teacher_introduce = R.id.introduction_teacher_introduce; // id
    public static final int introduction_teacher_introduce_title = R.id.introduction_teacher_introduce_title; // id
    public static final int introduction_teacher_name = R.id.introduction_teacher_name; // id
    public static final int introduction_you_can_git_it = R.id.introduction_you_can_git_it; // id
    public static final int introduction_you_can_git_it_content = R.id.introduction_you_can_git_it_content; // id
    public static final int introduction_you_can_git_it_line = R.id.introduction_you_can_git_it_line; // id
    public static final int invisible = R.id.invisible; // id
    public static final int is_attendance;
    public static final int is_first_icon = R.id.is_first_icon; // id
    public static final int italic = R.id.italic; // id
    public static final int item_addr_rl = R.id.item_addr_rl; // id
    public static final int item_answer_detail_comment_comment = R.id.item_answer_detail_comment_comment; // id
    public static final int item_answer_detail_comment_comment_num = R.id.item_answer_detail_comment_comment_num; // id
    public static final int item_answer_detail_comment_info_post_user = R.id.item_answer_detail_comment_info_post_user; // id
    public static final int item_answer_detail_comment_info_post_user_area = R.id.item_answer_detail_comment_info_post_user_area; // id
    public static final int item_answer_detail_comment_info_post_user_iv_avater = R.id.item_answer_detail_comment_info_post_user_iv_avater; // id
    public static final int item_answer_detail_comment_info_post_user_iv_identity = R.id.item_answer_detail_comment_info_post_user_iv_identity; // id
    public static final int item_answer_detail_comment_info_post_user_tv_create_time = R.id.item_answer_detail_comment_info_post_user_tv_create_time; // id
    public static final int item_answer_detail_comment_info_post_user_tv_grade = R.id.item_answer_detail_comment_info_post_user_tv_grade; // id
    public static final int item_answer_detail_comment_info_post_user_tv_name = R.id.item_answer_detail_comment_info_post_user_tv_name; // id
    public static final int item_answer_detail_comment_info_post_user_view_divider = R.id.item_answer_detail_comment_info_post_user_view_divider; // id
    public static final int item_answer_detail_comment_layout_user = R.id.item_answer_detail_comment_layout_user; // id
    public static final int item_answer_detail_comment_praise = R.id.item_answer_detail_comment_praise; // id
    public static final int item_answer_detail_comment_praise_num = R.id.item_answer_detail_comment_praise_num; // id
    public static final int item_answer_detail_comment_praiseandcomment = R.id.item_answer_detail_comment_praiseandcomment; // id
    public static final int item_answer_detail_comment_tv_content = R.id.item_answer_detail_comment_tv_content; // id
    public static final int item_answer_detail_info_post_user_area = R.id.item_answer_detail_info_post_user_area; // id
    public static final int item_answer_detail_info_post_user_iv_avater = R.id.item_answer_detail_info_post_user_iv_avater; // id
    public static final int item_answer_detail_info_post_user_iv_identity = R.id.item_answer_detail_info_post_user_iv_identity; // id
    public static final int item_answer_detail_info_post_user_tv_create_time = R.id.item_answer_detail_info_post_user_tv_create_time; // id
    public static final int item_answer_detail_info_post_user_tv_grade = R.id.item_answer_detail_info_post_user_tv_grade; // id
    public static final int item_answer_detail_info_post_user_tv_name = R.id.item_answer_detail_info_post_user_tv_name; // id
    public static final int item_answer_detail_info_post_user_view_divider = R.id.item_answer_detail_info_post_user_view_divider; // id
    public static final int item_answer_detail_info_post_user_view_owner = R.id.item_answer_detail_info_post_user_view_owner; // id
    public static final int item_answer_detail_iv_comment = R.id.item_answer_detail_iv_comment; // id
    public static final int item_answer_detail_iv_praise = R.id.item_answer_detail_iv_praise; // id
    public static final int item_answer_detail_praiseandcomment = R.id.item_answer_detail_praiseandcomment; // id
    public static final int item_answer_detail_tv_comment_num = R.id.item_answer_detail_tv_comment_num; // id
    public static final int item_answer_detail_tv_praise_num = R.id.item_answer_detail_tv_praise_num; // id
    public static final int item_choose_topic_iv_icon = R.id.item_choose_topic_iv_icon; // id
    public static final int item_choose_topic_tv_topic = R.id.item_choose_topic_tv_topic; // id
    public static final int item_class_date = R.id.item_class_date; // id
    public static final int item_class_info = R.id.item_class_info; // id
    public static final int item_class_name = R.id.item_class_name; // id
    public static final int item_class_type = R.id.item_class_type; // id
    public static final int item_community_childalbum_iv_icon = R.id.item_community_childalbum_iv_icon; // id
    public static final int item_community_childalbum_tv_childname = R.id.item_community_childalbum_tv_childname; // id
    public static final int item_community_childalbum_tv_parentname = R.id.item_community_childalbum_tv_parentname; // id
    public static final int item_community_list_college_ll_item = R.id.item_community_list_college_ll_item; // id
    public static final int item_community_list_iv_stamp = R.id.item_community_list_iv_stamp; // id
    public static final int item_community_list_layout_main = R.id.item_community_list_layout_main; // id
    public static final int item_communtiy_college_content = R.id.item_communtiy_college_content; // id
    public static final int item_communtiy_focus_image = R.id.item_communtiy_focus_image; // id
    public static final int item_communtiy_focus_text = R.id.item_communtiy_focus_text; // id
    public static final int item_communtiy_huitie = R.id.item_communtiy_huitie; // id
    public static final int item_communtiy_list_college_iamge = R.id.item_communtiy_list_college_iamge; // id
    public static final int item_communtiy_list_college_name = R.id.item_communtiy_list_college_name; // id
    public static final int item_communtiy_master_total_num = R.id.item_communtiy_master_total_num; // id
    public static final int item_communtiy_tiezi_layout = R.id.item_communtiy_tiezi_layout; // id
    public static final int item_communtiy_zhutie = R.id.item_communtiy_zhutie; // id
    public static final int item_content = R.id.item_content; // id
    public static final int item_content_layout = R.id.item_content_layout; // id
    public static final int item_count = R.id.item_count; // id
    /**
     * The "coure_package_exam" ids come in pairs with and without a "_new" suffix. Each pair holds
     * two distinct ids, so looking up a view by one member never returns the view tagged with the
     * other.
     */
    public static final int item_coure_package_exam_iv_status = R.id.item_coure_package_exam_iv_status; // id
    public static final int item_coure_package_exam_new_layout = R.id.item_coure_package_exam_new_layout; // id
    public static final int item_coure_package_exam_old_layout = R.id.item_coure_package_exam_old_layout; // id
    public static final int item_coure_package_exam_tv_analyze = R.id.item_coure_package_exam_tv_analyze; // id
    public static final int item_coure_package_exam_tv_analyze_new = R.id.item_coure_package_exam_tv_analyze_new; // id
    public static final int item_coure_package_exam_tv_continue = R.id.item_coure_package_exam_tv_continue; // id
    public static final int item_coure_package_exam_tv_continue_new = R.id.item_coure_package_exam_tv_continue_new; // id
    public static final int item_coure_package_exam_tv_do_course_data_layout = R.id.item_coure_package_exam_tv_do_course_data_layout; // id
    public static final int item_coure_package_exam_tv_do_course_homework_layout = R.id.item_coure_package_exam_tv_do_course_homework_layout; // id
    public static final int item_coure_package_exam_tv_do_course_to_onlive_layout = R.id.item_coure_package_exam_tv_do_course_to_onlive_layout; // id
    public static final int item_coure_package_exam_tv_do_course_to_point_video_layout = R.id.item_coure_package_exam_tv_do_course_to_point_video_layout; // id
    public static final int item_coure_package_exam_tv_do_course_to_preview_layout = R.id.item_coure_package_exam_tv_do_course_to_preview_layout; // id
    public static final int item_coure_package_exam_tv_do_exam = R.id.item_coure_package_exam_tv_do_exam; // id
    public static final int item_coure_package_exam_tv_do_exam_fractions_layout = R.id.item_coure_package_exam_tv_do_exam_fractions_layout; // id
    public static final int item_coure_package_exam_tv_do_exam_new = R.id.item_coure_package_exam_tv_do_exam_new; // id
    public static final int item_coure_package_exam_tv_do_exam_no = R.id.item_coure_package_exam_tv_do_exam_no; // id
    public static final int item_coure_package_exam_tv_do_exam_no_new = R.id.item_coure_package_exam_tv_do_exam_no_new; // id
    public static final int item_coure_package_exam_tv_do_exam_parse_layout = R.id.item_coure_package_exam_tv_do_exam_parse_layout; // id
    public static final int item_coure_package_exam_tv_do_exam_to_test_layout = R.id.item_coure_package_exam_tv_do_exam_to_test_layout; // id
    public static final int item_coure_package_exam_tv_score = R.id.item_coure_package_exam_tv_score; // id
    public static final int item_coure_package_exam_tv_score_new = R.id.item_coure_package_exam_tv_score_new; // id
    public static final int item_coure_package_exam_tv_status = R.id.item_coure_package_exam_tv_status; // id
    public static final int item_coure_package_exam_tv_time = R.id.item_coure_package_exam_tv_time; // id
    public static final int item_coure_package_exam_tv_timer = R.id.item_coure_package_exam_tv_timer; // id
    public static final int item_coure_package_exam_tv_title = R.id.item_coure_package_exam_tv_title; // id
    public static final int item_download_done_resource_checkbox = R.id.item_download_done_resource_checkbox; // id
    public static final int item_download_done_resource_iv_notice = R.id.item_download_done_resource_iv_notice; // id
    public static final int item_download_done_resource_iv_pic = R.id.item_download_done_resource_iv_pic; // id
    public static final int item_download_done_resource_ll_main = R.id.item_download_done_resource_ll_main; // id
    public static final int item_download_done_resource_rl_checkbox = R.id.item_download_done_resource_rl_checkbox; // id
    public static final int item_download_done_resource_rl_main = R.id.item_download_done_resource_rl_main; // id
    public static final int item_download_done_resource_scrollview = R.id.item_download_done_resource_scrollview; // id
    public static final int item_download_done_resource_total_time = R.id.item_download_done_resource_total_time; // id
    public static final int item_download_done_resource_tv_introduction = R.id.item_download_done_resource_tv_introduction; // id
    public static final int item_download_done_resource_tv_introduction_image = R.id.item_download_done_resource_tv_introduction_image; // id
    public static final int item_download_done_resource_tv_introduction_layout = R.id.item_download_done_resource_tv_introduction_layout; // id
    public static final int item_download_done_resource_tv_size = R.id.item_download_done_resource_tv_size; // id
    public static final int item_download_done_resource_tv_time = R.id.item_download_done_resource_tv_time; // id
    public static final int item_download_done_resource_tv_title = R.id.item_download_done_resource_tv_title; // id
    public static final int item_exam_answer_adapter_option_content = R.id.item_exam_answer_adapter_option_content; // id
    public static final int item_exam_answer_adapter_option_icon = R.id.item_exam_answer_adapter_option_icon; // id
    public static final int item_exam_answer_adapter_option_layout = R.id.item_exam_answer_adapter_option_layout; // id
    public static final int item_exam_answer_list_view = R.id.item_exam_answer_list_view; // id
    public static final int item_exam_answer_sheet_after_test_1 = R.id.item_exam_answer_sheet_after_test_1; // id
    public static final int item_exam_answer_sheet_after_test_2 = R.id.item_exam_answer_sheet_after_test_2; // id
    public static final int item_exam_answer_sheet_after_test_3 = R.id.item_exam_answer_sheet_after_test_3; // id
    public static final int item_exam_answer_sheet_after_test_5 = R.id.item_exam_answer_sheet_after_test_5; // id
    public static final int item_exam_answer_sheet_after_test_layout = R.id.item_exam_answer_sheet_after_test_layout; // id
    public static final int item_exam_answer_sheet_after_title_exam_name = R.id.item_exam_answer_sheet_after_title_exam_name; // id
    public static final int item_exam_answer_sheet_after_title_layout = R.id.item_exam_answer_sheet_after_title_layout; // id
    public static final int item_exam_answer_sheet_before_test_layout = R.id.item_exam_answer_sheet_before_test_layout; // id
    public static final int item_exam_answer_sheet_recyclerview = R.id.item_exam_answer_sheet_recyclerview; // id
    public static final int item_exam_answer_sheet_send_exam = R.id.item_exam_answer_sheet_send_exam; // id
    public static final int item_exam_answer_title_content = R.id.item_exam_answer_title_content; // id
    /**
     * Capital letters sort before lowercase in this ordering, which is why this entry comes ahead
     * of the lowercase "cards" entries. A name keeps its exact case, since R.id names are
     * case-sensitive.
     */
    public static final int item_free_course_Left_arrow = R.id.item_free_course_Left_arrow; // id
    public static final int item_free_course_cards_apply_btn = R.id.item_free_course_cards_apply_btn; // id
    public static final int item_free_course_cards_apply_over_btn = R.id.item_free_course_cards_apply_over_btn; // id
    public static final int item_free_course_cards_bg = R.id.item_free_course_cards_bg; // id
    public static final int item_free_course_cards_comment_content = R.id.item_free_course_cards_comment_content; // id
    public static final int item_free_course_cards_comment_num = R.id.item_free_course_cards_comment_num; // id
    public static final int item_free_course_cards_course_last_time = R.id.item_free_course_cards_course_last_time; // id
    public static final int item_free_course_cards_course_last_time_layout = R.id.item_free_course_cards_course_last_time_layout; // id
    public static final int item_free_course_cards_course_living_text = R.id.item_free_course_cards_course_living_text; // id
    public static final int item_free_course_cards_course_name = R.id.item_free_course_cards_course_name; // id
    public static final int item_free_course_cards_course_status = R.id.item_free_course_cards_course_status; // id
    public static final int item_free_course_cards_history_list = R.id.item_free_course_cards_history_list; // id
    public static final int item_free_course_cards_history_title = R.id.item_free_course_cards_history_title; // id
    public static final int item_free_course_cards_jiangshi = R.id.item_free_course_cards_jiangshi; // id
    public static final int item_free_course_cards_jiangshi_layout = R.id.item_free_course_cards_jiangshi_layout; // id
    public static final int item_free_course_cards_jiangshi_name = R.id.item_free_course_cards_jiangshi_name; // id
    public static final int item_free_course_cards_join_and_comment_layout = R.id.item_free_course_cards_join_and_comment_layout; // id
    public static final int item_free_course_cards_join_in_num = R.id.item_free_course_cards_join_in_num; // id
    public static final int item_free_course_cards_live_btn = R.id.item_free_course_cards_live_btn; // id
    public static final int item_free_course_cards_teacher_head = R.id.item_free_course_cards_teacher_head; // id
    public static final int item_free_course_cards_title = R.id.item_free_course_cards_title; // id
    public static final int item_free_course_cards_unapply_btn = R.id.item_free_course_cards_unapply_btn; // id
    public static final int item_free_course_comment_content = R.id.item_free_course_comment_content; // id
    public static final int item_free_course_day = R.id.item_free_course_day; // id
    public static final int item_free_course_history_head = R.id.item_free_course_history_head; // id
    public static final int item_free_course_history_name = R.id.item_free_course_history_name; // id
    /**
     * The six hour, min and sec fields, each in "decade" and "unit" forms, are separate ids. Each
     * one names its own view, and none of them is derived from another.
     */
    public static final int item_free_course_hour_decade = R.id.item_free_course_hour_decade; // id
    public static final int item_free_course_hour_unit = R.id.item_free_course_hour_unit; // id
    public static final int item_free_course_loading = R.id.item_free_course_loading; // id
    public static final int item_free_course_min_decade = R.id.item_free_course_min_decade; // id
    public static final int item_free_course_min_unit = R.id.item_free_course_min_unit; // id
    public static final int item_free_course_right_arrow = R.id.item_free_course_right_arrow; // id
    public static final int item_free_course_sec_decade = R.id.item_free_course_sec_decade; // id
    public static final int item_free_course_sec_unit = R.id.item_free_course_sec_unit; // id
    public static final int item_free_course_viewpager_cards = R.id.item_free_course_viewpager_cards; // id
    public static final int item_free_history_button = R.id.item_free_history_button; // id
    public static final int item_free_history_imageview = R.id.item_free_history_imageview; // id
    public static final int item_free_history_layout = R.id.item_free_history_layout; // id
    public static final int item_free_history_refresh_layout = R.id.item_free_history_refresh_layout; // id
    public static final int item_free_history_text = R.id.item_free_history_text; // id
    public static final int item_group_homework_image = R.id.item_group_homework_image; // id
    public static final int item_group_homework_layout = R.id.item_group_homework_layout; // id
    public static final int item_group_homework_name = R.id.item_group_homework_name; // id
    public static final int item_group_homework_status = R.id.item_group_homework_status; // id
    public static final int item_guide_line = R.id.item_guide_line; // id
    public static final int item_guide_line_h = R.id.item_guide_line_h; // id
    public static final int item_history_comment_num = R.id.item_history_comment_num; // id
    public static final int item_history_course_name = R.id.item_history_course_name; // id
    public static final int item_history_head = R.id.item_history_head; // id
    public static final int item_history_jiangshi = R.id.item_history_jiangshi; // id
    public static final int item_history_jiangshi_job_title = R.id.item_history_jiangshi_job_title; // id
    public static final int item_history_jiangshi_layout = R.id.item_history_jiangshi_layout; // id
    public static final int item_history_jiangshi_name = R.id.item_history_jiangshi_name; // id
    public static final int item_history_join_and_comment_layout = R.id.item_history_join_and_comment_layout; // id
    public static final int item_history_join_in_num = R.id.item_history_join_in_num; // id
    public static final int item_homework_answer_card_list = R.id.item_homework_answer_card_list; // id
    public static final int item_img = R.id.item_img; // id
    public static final int item_img_bg = R.id.item_img_bg; // id
    public static final int item_iv = R.id.item_iv; // id
    public static final int item_iv03 = R.id.item_iv03; // id
    public static final int item_lav = R.id.item_lav; // id
    public static final int item_line = R.id.item_line; // id
    public static final int item_mistake_recyclerview = R.id.item_mistake_recyclerview; // id
    public static final int item_multi_coupon_btn_fetch = R.id.item_multi_coupon_btn_fetch; // id
    public static final int item_multi_coupon_rl_bottom = R.id.item_multi_coupon_rl_bottom; // id
    public static final int item_multi_coupon_tv_code = R.id.item_multi_coupon_tv_code; // id
    public static final int item_multi_coupon_tv_coupon = R.id.item_multi_coupon_tv_coupon; // id
    public static final int item_multi_coupon_tv_time = R.id.item_multi_coupon_tv_time; // id
    public static final int item_my_teacher = R.id.item_my_teacher; // id
    public static final int item_new_answer = R.id.item_new_answer; // id
    public static final int item_new_answer_layout = R.id.item_new_answer_layout; // id
    public static final int item_new_course_attendance_view = R.id.item_new_course_attendance_view; // id
    public static final int item_new_course_exam_layout = R.id.item_new_course_exam_layout; // id
    public static final int item_new_course_exam_lefttime_content = R.id.item_new_course_exam_lefttime_content; // id
    public static final int item_new_course_exam_status = R.id.item_new_course_exam_status; // id
    public static final int item_new_course_exam_tv_course_homework = R.id.item_new_course_exam_tv_course_homework; // id
    public static final int item_new_course_name_text = R.id.item_new_course_name_text; // id
    public static final int item_new_course_package_detail_layout = R.id.item_new_course_package_detail_layout; // id
    public static final int item_new_course_teacher_head_image = R.id.item_new_course_teacher_head_image; // id
    public static final int item_new_course_teacher_layout = R.id.item_new_course_teacher_layout; // id
    public static final int item_new_course_teacher_name_content = R.id.item_new_course_teacher_name_content; // id
    public static final int item_new_course_time_content = R.id.item_new_course_time_content; // id
    public static final int item_new_course_time_image = R.id.item_new_course_time_image; // id
    public static final int item_new_course_unattendance_view = R.id.item_new_course_unattendance_view; // id
    public static final int item_new_exam_answer_card_list = R.id.item_new_exam_answer_card_list; // id
    public static final int item_new_exam_cancel = R.id.item_new_exam_cancel; // id
    public static final int item_new_exam_layout = R.id.item_new_exam_layout; // id
    public static final int item_new_exam_submit_btn = R.id.item_new_exam_submit_btn; // id
    public static final int item_new_exam_title = R.id.item_new_exam_title; // id
    public static final int item_new_exam_title_line = R.id.item_new_exam_title_line; // id
    public static final int item_onlive_chatroom_mine_iv_avatar = R.id.item_onlive_chatroom_mine_iv_avatar; // id
    public static final int item_onlive_chatroom_mine_tv_content = R.id.item_onlive_chatroom_mine_tv_content; // id
    public static final int item_onlive_chatroom_other_iv_avatar = R.id.item_onlive_chatroom_other_iv_avatar; // id
    public static final int item_onlive_chatroom_other_send_teacher = R.id.item_onlive_chatroom_other_send_teacher; // id
    public static final int item_onlive_chatroom_other_send_teacher_gift_number = R.id.item_onlive_chatroom_other_send_teacher_gift_number; // id
    public static final int item_onlive_chatroom_other_send_teacher_gift_view = R.id.item_onlive_chatroom_other_send_teacher_gift_view; // id
    public static final int item_onlive_chatroom_other_tv_content = R.id.item_onlive_chatroom_other_tv_content; // id
    public static final int item_onlive_chatroom_other_tv_name = R.id.item_onlive_chatroom_other_tv_name; // id
    public static final int item_option_content = R.id.item_option_content; // id
    public static final int item_option_title = R.id.item_option_title; // id
    public static final int item_point_video_position_image = R.id.item_point_video_position_image; // id
    public static final int item_point_video_position_layout = R.id.item_point_video_position_layout; // id
    public static final int item_point_video_position_num_textview = R.id.item_point_video_position_num_textview; // id
    public static final int item_point_video_position_play = R.id.item_point_video_position_play; // id
    public static final int item_point_video_position_time = R.id.item_point_video_position_time; // id
    public static final int item_point_video_position_time_layout = R.id.item_point_video_position_time_layout; // id
    public static final int item_protocol_order_tv_coursename = R.id.item_protocol_order_tv_coursename; // id
    public static final int item_protocol_order_tv_msg = R.id.item_protocol_order_tv_msg; // id
    public static final int item_protocol_order_tv_orderid = R.id.item_protocol_order_tv_orderid; // id
    public static final int item_protocol_order_tv_time = R.id.item_protocol_order_tv_time; // id
    /**
     * The question-detail ids repeat the shape of the answer-detail ids above, but every field
     * copies its own R.id entry. Changing one group leaves the other unchanged.
     */
    public static final int item_question_detail_answer_comment = R.id.item_question_detail_answer_comment; // id
    public static final int item_question_detail_answer_comment_num = R.id.item_question_detail_answer_comment_num; // id
    public static final int item_question_detail_answer_info_post_user_area = R.id.item_question_detail_answer_info_post_user_area; // id
    public static final int item_question_detail_answer_info_post_user_iv_avater = R.id.item_question_detail_answer_info_post_user_iv_avater; // id
    public static final int item_question_detail_answer_info_post_user_iv_identity = R.id.item_question_detail_answer_info_post_user_iv_identity; // id
    public static final int item_question_detail_answer_info_post_user_tv_create_time = R.id.item_question_detail_answer_info_post_user_tv_create_time; // id
    public static final int item_question_detail_answer_info_post_user_tv_grade = R.id.item_question_detail_answer_info_post_user_tv_grade; // id
    public static final int item_question_detail_answer_info_post_user_tv_name = R.id.item_question_detail_answer_info_post_user_tv_name; // id
    public static final int item_question_detail_answer_info_post_user_view_divider = R.id.item_question_detail_answer_info_post_user_view_divider; // id
    public static final int item_question_detail_answer_info_post_user_view_owner = R.id.item_question_detail_answer_info_post_user_view_owner; // id
    public static final int item_question_detail_answer_layout_user = R.id.item_question_detail_answer_layout_user; // id
    public static final int item_question_detail_answer_praise = R.id.item_question_detail_answer_praise; // id
    public static final int item_question_detail_answer_praise_num = R.id.item_question_detail_answer_praise_num; // id
    public static final int item_question_detail_answer_praiseandcomment = R.id.item_question_detail_answer_praiseandcomment; // id
    public static final int item_question_detail_answer_siv = R.id.item_question_detail_answer_siv; // id
    public static final int item_question_detail_answer_tv_content = R.id.item_question_detail_answer_tv_content; // id
    public static final int item_question_detail_answer_user_info = R.id.item_question_detail_answer_user_info; // id
    public static final int item_question_detail_info_post_user_area = R.id.item_question_detail_info_post_user_area; // id
    public static final int item_question_detail_info_post_user_iv_avater = R.id.item_question_detail_info_post_user_iv_avater; // id
    public static final int item_question_detail_info_post_user_iv_coin = R.id.item_question_detail_info_post_user_iv_coin; // id
    public static final int item_question_detail_info_post_user_iv_identity = R.id.item_question_detail_info_post_user_iv_identity; // id
    public static final int item_question_detail_info_post_user_tv_coin_num = R.id.item_question_detail_info_post_user_tv_coin_num; // id
    public static final int item_question_detail_info_post_user_tv_create_time = R.id.item_question_detail_info_post_user_tv_create_time; // id
    public static final int item_question_detail_info_post_user_tv_grade = R.id.item_question_detail_info_post_user_tv_grade; // id
    public static final int item_question_detail_info_post_user_tv_name = R.id.item_question_detail_info_post_user_tv_name; // id
    public static final int item_question_detail_info_post_user_view_divider = R.id.item_question_detail_info_post_user_view_divider; // id
    public static final int item_quizzes_list_content_title = R.id.item_quizzes_list_content_title; // id
    public static final int item_quizzes_list_layout = R.id.item_quizzes_list_layout; // id
    public static final int item_quizzes_submit_btn = R.id.item_quizzes_submit_btn; // id
    public static final int item_quizzes_submit_cancel = R.id.item_quizzes_submit_cancel; // id
    public static final int item_quizzes_submit_content = R.id.item_quizzes_submit_content; // id
    public static final int item_quizzes_submit_content_line = R.id.item_quizzes_submit_content_line; // id
    public static final int item_quizzes_submit_title = R.id.item_quizzes_submit_title; // id
    public static final int item_schedule_all_data_line = R.id.item_schedule_all_data_line; // id
    public static final int item_schedule_all_data_list = R.id.item_schedule_all_data_list; // id
    public static final int item_schedule_all_data_list_no_data = R.id.item_schedule_all_data_list_no_data; // id
    public static final int item_schedule_class_module_name = R.id.item_schedule_class_module_name; // id
    public static final int item_schedule_content_layout = R.id.item_schedule_content_layout; // id
    public static final int item_schedule_course_name = R.id.item_schedule_course_name; // id
    public static final int item_schedule_download = R.id.item_schedule_download; // id
    public static final int item_schedule_download_image = R.id.item_schedule_download_image; // id
    public static final int item_schedule_download_title = R.id.item_schedule_download_title; // id
    public static final int item_schedule_homework = R.id.item_schedule_homework; // id
    public static final int item_schedule_module_name = R.id.item_schedule_module_name; // id
    public static final int item_schedule_status = R.id.item_schedule_status; // id
    public static final int item_schedule_status_content = R.id.item_schedule_status_content; // id
    public static final int item_schedule_teacher_name = R.id.item_schedule_teacher_name; // id
    public static final int item_schedule_time_line_layout = R.id.item_schedule_time_line_layout; // id
    public static final int item_schedule_time_shape_text = R.id.item_schedule_time_shape_text; // id
    public static final int item_schedule_time_text = R.id.item_schedule_time_text; // id
    public static final int item_schedule_type_layout = R.id.item_schedule_type_layout; // id
    public static final int item_schedule_type_text = R.id.item_schedule_type_text; // id
    public static final int item_section_floor_post_detail_comment = R.id.item_section_floor_post_detail_comment; // id
    public static final int item_section_floor_post_detail_layout = R.id.item_section_floor_post_detail_layout; // id
    public static final int item_section_info_post_content_image = R.id.item_section_info_post_content_image; // id
    public static final int item_section_info_post_content_tv_content = R.id.item_section_info_post_content_tv_content; // id
    public static final int item_section_info_post_content_tv_title = R.id.item_section_info_post_content_tv_title; // id
    public static final int item_section_info_post_coupon_btn = R.id.item_section_info_post_coupon_btn; // id
    public static final int item_section_info_post_user_area = R.id.item_section_info_post_user_area; // id
    public static final int item_section_info_post_user_iv_avater = R.id.item_section_info_post_user_iv_avater; // id
    public static final int item_section_info_post_user_iv_card_background = R.id.item_section_info_post_user_iv_card_background; // id
    public static final int item_section_info_post_user_iv_identity = R.id.item_section_info_post_user_iv_identity; // id
    public static final int item_section_info_post_user_iv_message = R.id.item_section_info_post_user_iv_message; // id
    public static final int item_section_info_post_user_iv_share = R.id.item_section_info_post_user_iv_share; // id
    public static final int item_section_info_post_user_iv_tv_layout = R.id.item_section_info_post_user_iv_tv_layout; // id
    public static final int item_section_info_post_user_tv_create_time = R.id.item_section_info_post_user_tv_create_time; // id
    public static final int item_section_info_post_user_tv_focus = R.id.item_section_info_post_user_tv_focus; // id
    public static final int item_section_info_post_user_tv_grade = R.id.item_section_info_post_user_tv_grade; // id
    public static final int item_section_info_post_user_tv_gradename = R.id.item_section_info_post_user_tv_gradename; // id
    public static final int item_section_info_post_user_tv_modify_time = R.id.item_section_info_post_user_tv_modify_time; // id
    public static final int item_section_info_post_user_tv_msgcount = R.id.item_section_info_post_user_tv_msgcount; // id
    /**
     * The "msgcount" and "msgcount2" fields are independent ids, as are "share_right1" and
     * "share_right2" below. A numeric suffix is part of the name and carries no ordering or count
     * that code can rely on.
     */
    public static final int item_section_info_post_user_tv_msgcount2 = R.id.item_section_info_post_user_tv_msgcount2; // id
    public static final int item_section_info_post_user_tv_name = R.id.item_section_info_post_user_tv_name; // id
    public static final int item_section_info_post_user_tv_section = R.id.item_section_info_post_user_tv_section; // id
    public static final int item_section_info_post_user_tv_share = R.id.item_section_info_post_user_tv_share; // id
    public static final int item_section_info_post_user_tv_share_right1 = R.id.item_section_info_post_user_tv_share_right1; // id
    public static final int item_section_info_post_user_tv_share_right2 = R.id.item_section_info_post_user_tv_share_right2; // id
    public static final int item_section_info_post_user_v_divider = R.id.item_section_info_post_user_v_divider; // id
    public static final int item_section_info_post_user_view_badge = R.id.item_section_info_post_user_view_badge; // id
    public static final int item_section_info_post_user_view_divider = R.id.item_section_info_post_user_view_divider; // id
    public static final int item_section_post_detail_content_btn_back = R.id.item_section_post_detail_content_btn_back; // id
    public static final int item_section_post_detail_content_btn_delete = R.id.item_section_post_detail_content_btn_delete; // id
    public static final int item_section_post_detail_content_divider = R.id.item_section_post_detail_content_divider; // id
  /**
   * Values rise by exactly one per field in the order the names are listed, and the names are in
   * ASCII order. This lets any value be checked against its neighbours. For example, 2131364077
   * here plus 6 gives item_section_post_detail_content_tv_time at 2131364083.
   */
  public static final int item_section_post_detail_content_iv_avatar=2131364077;
  public static final int item_section_post_detail_content_ll_control=2131364078;
  public static final int item_section_post_detail_content_thumb_num=2131364079;
  public static final int item_section_post_detail_content_tv_content=2131364080;
  public static final int item_section_post_detail_content_tv_intent=2131364081;
  public static final int item_section_post_detail_content_tv_name=2131364082;
  public static final int item_section_post_detail_content_tv_time=2131364083;
  public static final int item_section_post_detail_floor_comment_iv=2131364084;
  public static final int item_section_post_detail_floor_comment_num=2131364085;
  public static final int item_section_post_detail_layout_name=2131364086;
  public static final int item_section_post_detail_teacher=2131364087;
  public static final int item_section_post_detail_user_tv_grade=2131364088;
  public static final int item_section_post_detail_vip=2131364089;
  public static final int item_section_select_btn=2131364090;
  public static final int item_section_select_tv_name=2131364091;
  public static final int item_section_title_textview=2131364092;
  public static final int item_signin_check=2131364093;
  public static final int item_signin_preview=2131364094;
  public static final int item_study_report_quick_head_no_have_number=2131364095;
  public static final int item_study_report_quick_head_view_frequency_layout=2131364096;
  public static final int item_study_report_quick_head_view_frequency_line=2131364097;
  public static final int item_study_report_quick_head_view_have_number=2131364098;
  public static final int item_study_report_quick_head_view_have_title=2131364099;
  public static final int item_study_report_quick_head_view_layout=2131364100;
  public static final int item_study_report_quick_head_view_letter_have_number=2131364101;
  public static final int item_study_report_quick_head_view_letter_have_title=2131364102;
  public static final int item_study_report_quick_head_view_line=2131364103;
  public static final int item_study_report_quick_head_view_middle_frequency_layout=2131364104;
  public static final int item_study_report_quick_head_view_title=2131364105;
  /**
   * item_tab and item_text are short, general names but still separate values (2131364106 and
   * 2131364107). A view must be registered under the same one it is looked up by.
   */
  public static final int item_tab=2131364106;
  public static final int item_text=2131364107;
  public static final int item_topics_listview_iv_background=2131364108;
  public static final int item_topics_listview_tv_count=2131364109;
  public static final int item_topics_listview_tv_topic=2131364110;
  public static final int item_touch_helper_previous_elevation=2131364111;
  public static final int item_video_feedback_crash=2131364112;
  public static final int item_video_feedback_crash_btn=2131364113;
  public static final int item_video_feedback_crash_layout=2131364114;
  public static final int item_video_feedback_edit_text=2131364115;
  public static final int item_video_feedback_line=2131364116;
  public static final int item_video_feedback_no_sound=2131364117;
  public static final int item_video_feedback_no_sound_btn=2131364118;
  public static final int item_video_feedback_no_sound_layout=2131364119;
  public static final int item_video_feedback_ppt_delay=2131364120;
  public static final int item_video_feedback_ppt_delay_btn=2131364121;
  public static final int item_video_feedback_ppt_delay_layout=2131364122;
  public static final int item_video_feedback_send_btn=2131364123;
  public static final int item_video_feedback_title=2131364124;
  public static final int item_video_feedback_video_card_layout=2131364125;
  public static final int item_video_feedback_vieo_card_btn=2131364126;
  public static final int item_video_feedback_vieo_card_text=2131364127;
  public static final int item_video_gift_dialog_effects_image=2131364128;
  public static final int item_video_gift_dialog_effects_layout=2131364129;
  public static final int item_video_gift_dialog_effects_text=2131364130;
  public static final int item_video_gift_dialog_gift_continuous_click_layout=2131364131;
  public static final int item_video_gift_dialog_gift_continuous_click_progress=2131364132;
  public static final int item_video_gift_dialog_gift_continuous_click_text=2131364133;
  public static final int item_video_gift_dialog_gift_empty_image=2131364134;
  public static final int item_video_gift_dialog_gift_empty_text=2131364135;
  public static final int item_video_gift_dialog_gift_line=2131364136;
  public static final int item_video_gift_dialog_gift_show_dot_layout=2131364137;
  public static final int item_video_gift_dialog_gift_show_gift_layout=2131364138;
  public static final int item_video_gift_dialog_gift_show_layout=2131364139;
  public static final int item_video_gift_dialog_gift_show_relativelayout=2131364140;
  public static final int item_video_gift_dialog_image_instructions=2131364141;
  public static final int item_video_gift_dialog_instaructions_layout=2131364142;
  public static final int item_video_gift_dialog_my_shangde_yuan=2131364143;
  public static final int item_video_gift_dialog_send_gift_btn=2131364144;
  public static final int item_video_gift_dialog_show_gift_effects=2131364145;
  public static final int item_video_gift_dialog_show_gift_text=2131364146;
  public static final int item_video_gift_dot_view=2131364147;
  public static final int item_video_gift_number=2131364148;
  public static final int item_video_go_back_canle=2131364149;
  public static final int item_video_go_back_content=2131364150;
  public static final int item_video_go_back_continue_to=2131364151;
  public static final int item_video_go_back_firmly=2131364152;
  public static final int item_video_go_back_layout=2131364153;
  public static final int item_video_go_back_title=2131364154;
  public static final int item_video_go_back_top_image=2131364155;
  public static final int item_video_onlive_gift_image=2131364156;
  public static final int item_video_onlive_gift_layout=2131364157;
  public static final int item_video_onlive_gift_linearlayout_image=2131364158;
  public static final int item_video_onlive_gift_linearlayout_layout=2131364159;
  public static final int item_video_onlive_gift_linearlayout_number=2131364160;
  public static final int item_video_onlive_gift_linearlayout_title=2131364161;
  public static final int item_video_onlive_gift_name=2131364162;
  public static final int item_video_onlive_gift_value=2131364163;
  public static final int item_video_point_learing_hight_marks_mode_layout=2131364164;
  public static final int item_video_point_learing_hight_marks_title=2131364165;
  public static final int item_video_point_learing_make_up_a_missed_mode_cancel=2131364166;
  public static final int item_video_point_learing_make_up_a_missed_mode_layout=2131364167;
  public static final int item_video_point_learing_make_up_a_missed_title=2131364168;
  public static final int item_video_ranking_adapter_num=2131364169;
  public static final int item_video_ranking_adapter_user_head=2131364170;
  public static final int item_video_ranking_adapter_user_head_layout=2131364171;
  public static final int item_video_ranking_adapter_user_name=2131364172;
  public static final int item_video_ranking_content_shangdeyuan_image=2131364173;
  public static final int item_video_ranking_content_textview=2131364174;
  public static final int item_video_ranking_learning_time_image=2131364175;
  public static final int item_video_video_onlive_quizzes_image=2131364176;
  public static final int item_view_courseware_downloadbtn=2131364177;
  public static final int item_view_courseware_layout=2131364178;
  public static final int item_view_courseware_name=2131364179;
  public static final int item_view_courseware_type_layout=2131364180;
  public static final int item_view_courseware_type_text=2131364181;
  /**
   * The names beginning with "itv_" sort before those beginning with "iv", because 't' (116) comes
   * before 'v' (118) in ASCII.
   */
  public static final int itv_close_teacher_video=2131364182;
  /**
   * itv_exam_more_opration (2131364183) is likewise distinct from iv_exam_more_opration
   * (2131364270), despite the similar name.
   */
  public static final int itv_exam_more_opration=2131364183;
  /**
   * The camelCase names ivAnim through ivTeacher sort ahead of every "iv_" name. Uppercase letters
   * (65 to 90) come before the underscore (95) in ASCII, so these four take 2131364184 to
   * 2131364187.
   */
  public static final int ivAnim=2131364184;
  public static final int ivBack=2131364185;
  public static final int ivIcon=2131364186;
  public static final int ivTeacher=2131364187;
  /**
   * Digits (48 to 57) sort before lowercase letters, so iv_1 to iv_6 come before
   * iv_ad_launching_act. Their values are consecutive, 2131364188 to 2131364193, so iv_1 + 3
   * equals iv_4.
   */
  public static final int iv_1=2131364188;
  public static final int iv_2=2131364189;
  public static final int iv_3=2131364190;
  public static final int iv_4=2131364191;
  public static final int iv_5=2131364192;
  public static final int iv_6=2131364193;
  public static final int iv_ad_launching_act=2131364194;
  public static final int iv_add_icon=2131364195;
  public static final int iv_add_success=2131364196;
  public static final int iv_agency_background=2131364197;
  public static final int iv_aim_class_detail=2131364198;
  public static final int iv_analysis_useful=2131364199;
  public static final int iv_analysis_useless=2131364200;
  public static final int iv_anchor_more_opration=2131364201;
  public static final int iv_answer_card=2131364202;
  public static final int iv_answer_card_result_icon=2131364203;
  public static final int iv_area=2131364204;
  public static final int iv_arrow=2131364205;
  public static final int iv_ask=2131364206;
  /**
   * iv_avatar (2131364207) is a different constant from iv_avatar_post (2131364208) and from
   * item_section_post_detail_content_iv_avatar (2131364077). Each identifies its own view.
   */
  public static final int iv_avatar=2131364207;
  public static final int iv_avatar_post=2131364208;
  public static final int iv_avater_bac_homecommunity_focus_header=2131364209;
  public static final int iv_bac_good_vip_course_detail=2131364210;
  public static final int iv_back;
  public static final int iv_background=2131364212;
  public static final int iv_badge=2131364213;
  public static final int iv_below_no_data=2131364214;
  public static final int iv_bottom=2131364215;
  public static final int iv_brief_more_opration=2131364216;
  public static final int iv_cancel=2131364217;
  public static final int iv_category_picture=2131364218;
  public static final int iv_change_road_more_operation=2131364219;
  public static final int iv_change_teacher_video=2131364220;
  public static final int iv_changetoim_more_opration=2131364221;
  public static final int iv_check=2131364222;
  public static final int iv_circle=2131364223;
  public static final int iv_clear_code;
  public static final int iv_clear_user;
  public static final int iv_close;
  /**
   * iv_close1 and iv_close2 are adjacent values (2131364227 and 2131364228). They are also
   * distinct from iv_close_answer and the other iv_close_ names that follow.
   */
  public static final int iv_close1=2131364227;
  public static final int iv_close2=2131364228;
  public static final int iv_close_answer=2131364229;
  public static final int iv_close_chat_more_opration=2131364230;
  public static final int iv_close_headview_homepage_focus=2131364231;
  public static final int iv_close_no_course_hint_activity=2131364232;
  public static final int iv_close_teacher_video=2131364233;
  public static final int iv_color_level=2131364234;
  public static final int iv_comment=2131364235;
  public static final int iv_comment_teacher_more_opration=2131364236;
  public static final int iv_complete=2131364237;
  /**
   * iv_con_pwd_visible, iv_new_pwd_visible (2131364360) and iv_old_pwd_visible (2131364371) are
   * three separate values. Each one refers only to its own view.
   */
  public static final int iv_con_pwd_visible=2131364238;
  public static final int iv_course_icon;
  public static final int iv_course_package_name_home_learn;
  public static final int iv_course_status_download=2131364241;
  public static final int iv_course_status_downloading=2131364242;
  public static final int iv_course_type_download=2131364243;
  public static final int iv_course_type_downloading=2131364244;
  public static final int iv_courseware_img=2131364245;
  public static final int iv_cover=2131364246;
  public static final int iv_crop=2131364247;
  public static final int iv_crop_photo=2131364248;
  public static final int iv_current_subject_name=2131364249;
  public static final int iv_date_node=2131364250;
  public static final int iv_delete=2131364251;
  public static final int iv_divider_line;
  public static final int iv_download=2131364253;
  public static final int iv_download_all_course_header;
  public static final int iv_download_empty_pic=2131364255;
  public static final int iv_download_vip_course_adapter=2131364256;
  public static final int iv_emoji=2131364257;
  public static final int iv_emoticon=2131364258;
  public static final int iv_empty=2131364259;
  public static final int iv_empty_home_learn=2131364260;
  public static final int iv_error=2131364261;
  public static final int iv_error_back=2131364262;
  public static final int iv_exam_analysis_result=2131364263;
  public static final int iv_exam_back=2131364264;
  public static final int iv_exam_card=2131364265;
  public static final int iv_exam_card_close=2131364266;
  public static final int iv_exam_card_up_icon=2131364267;
  public static final int iv_exam_collection=2131364268;
  public static final int iv_exam_mode_open=2131364269;
  public static final int iv_exam_more_opration=2131364270;
  public static final int iv_exam_setting=2131364271;
  public static final int iv_exam_setting_close=2131364272;
  public static final int iv_favorite=2131364273;
  public static final int iv_feedback_more_opration=2131364274;
  public static final int iv_file_item_my_download=2131364275;
  public static final int iv_finish_holder;
  public static final int iv_focused_homecommunity_focus_header=2131364277;
  public static final int iv_folder_arrow=2131364278;
  public static final int iv_folder_check=2131364279;
  public static final int iv_forward=2131364280;
  public static final int iv_free_course_hi;
  public static final int iv_free_course_pick=2131364282;
  public static final int iv_free_course_think=2131364283;
  public static final int iv_free_course_title;
  public static final int iv_gender;
  public static final int iv_gif=2131364286;
  public static final int iv_gift=2131364287;
  public static final int iv_gift_more_opration=2131364288;
  public static final int iv_go=2131364289;
  public static final int iv_go_advice=2131364290;
  public static final int iv_go_book_store=2131364291;
  public static final int iv_go_coupons;
  public static final int iv_go_course=2131364293;
  public static final int iv_go_cv;
  public static final int iv_go_order=2131364295;
  public static final int iv_go_place=2131364296;
  public static final int iv_go_setting=2131364297;
  public static final int iv_go_test=2131364298;
  public static final int iv_goods_picture=2131364299;
  public static final int iv_got_level_pic_level=2131364300;
  public static final int iv_goto=2131364301;
  public static final int iv_goto_item_my_download=2131364302;
  public static final int iv_goto_item_quizz_list=2131364303;
  public static final int iv_half_error=2131364304;
  public static final int iv_hand;
  public static final int iv_head_circle=2131364306;
  public static final int iv_help=2131364307;
  public static final int iv_home_tag;
  public static final int iv_homework_result_rv_item=2131364309;
  public static final int iv_homework_vip_course_adapter=2131364310;
  public static final int iv_icon=2131364311;
  public static final int iv_icon_attend=2131364312;
  public static final int iv_icon_item_my_download=2131364313;
  public static final int iv_id_number=2131364314;
  public static final int iv_identity=2131364315;
  public static final int iv_identity_item_headerview_homepage_focus=2131364316;
  public static final int iv_identity_item_section_praise=2131364317;
  public static final int iv_identity_post=2131364318;
  public static final int iv_image=2131364319;
  public static final int iv_insurance_class_detail=2131364320;
  public static final int iv_introduce_class_detail=2131364321;
  public static final int iv_item=2131364322;
  public static final int iv_jieshao_class_detail=2131364323;
  public static final int iv_knowledge=2131364324;
  public static final int iv_label=2131364325;
  public static final int iv_left_test_lib=2131364326;
  public static final int iv_level_bg=2131364327;
  public static final int iv_level_close=2131364328;
  public static final int iv_level_icon=2131364329;
  public static final int iv_like=2131364330;
  public static final int iv_like_anim=2131364331;
  public static final int iv_line=2131364332;
  /**
   * iv_line_01 to iv_line_04 run consecutively from 2131364333 to 2131364336. Their zero-padded
   * suffixes keep ASCII order and numeric order the same.
   */
  public static final int iv_line_01=2131364333;
  public static final int iv_line_02=2131364334;
  public static final int iv_line_03=2131364335;
  public static final int iv_line_04=2131364336;
  public static final int iv_live_label=2131364337;
  public static final int iv_loading_new_video=2131364338;
  public static final int iv_logo;
  public static final int iv_margin_me_nearest=2131364340;
  public static final int iv_mark=2131364341;
  public static final int iv_mba_test=2131364342;
  public static final int iv_mine_rank_exam_ranklist_rv_item=2131364343;
  public static final int iv_mine_rank_homework_ranklist_rv_item=2131364344;
  public static final int iv_more_operation_changeline=2131364345;
  public static final int iv_more_operation_feed=2131364346;
  public static final int iv_more_operation_feedback=2131364347;
  public static final int iv_more_operation_gift=2131364348;
  public static final int iv_more_operation_speed=2131364349;
  public static final int iv_my_coupons=2131364350;
  public static final int iv_my_download=2131364351;
  public static final int iv_my_head_teacher=2131364352;
  public static final int iv_my_like=2131364353;
  public static final int iv_my_question_lib=2131364354;
  public static final int iv_my_store=2131364355;
  public static final int iv_my_sunland_currency=2131364356;
  public static final int iv_my_welfare=2131364357;
  public static final int iv_my_welfare_fix=2131364358;
  public static final int iv_new_phone_num=2131364359;
  public static final int iv_new_pwd_visible=2131364360;
  public static final int iv_new_version;
  public static final int iv_next=2131364362;
  public static final int iv_next_month=2131364363;
  public static final int iv_no_data=2131364364;
  public static final int iv_no_data_below=2131364365;
  public static final int iv_no_network_picture=2131364366;
  public static final int iv_nps_close;
  public static final int iv_nps_logo=2131364368;
  public static final int iv_nps_success=2131364369;
  public static final int iv_old_phone=2131364370;
  public static final int iv_old_pwd_visible=2131364371;
  public static final int iv_order=2131364372;
  public static final int iv_order_red_point=2131364373;
  public static final int iv_people_class_detail=2131364374;
  public static final int iv_photo=2131364375;
  public static final int iv_photo_banner_school_video_item=2131364376;
  public static final int iv_pic_academy_video_item=2131364377;
  public static final int iv_pic_class_detail=2131364378;
  public static final int iv_pic_school_video_item=2131364379;
  public static final int iv_pick=2131364380;
  public static final int iv_picture=2131364381;
  public static final int iv_post_empty_content=2131364382;
  public static final int iv_post_location=2131364383;
  public static final int iv_post_praise=2131364384;
  public static final int iv_praise=2131364385;
  public static final int iv_pre_month=2131364386;
  public static final int iv_preview=2131364387;
  public static final int iv_progress_home_learn;
  public static final int iv_pull_icon=2131364389;
  public static final int iv_punch_finish=2131364390;
  public static final int iv_punch_warning=2131364391;
  public static final int iv_qr_code=2131364392;
  public static final int iv_question_guide=2131364393;
  public static final int iv_rank_exam_ranklist_rv_item=2131364394;
  public static final int iv_rank_homework_ranklist_rv_item=2131364395;
  public static final int iv_re_sign_break=2131364396;
  public static final int iv_recent_watch=2131364397;
  public static final int iv_recommend_left=2131364398;
  public static final int iv_recommend_right=2131364399;
  public static final int iv_red_point_home_learn;
  public static final int iv_remove=2131364401;
  public static final int iv_report_error=2131364402;
  public static final int iv_right=2131364403;
  public static final int iv_right_test_lib=2131364404;
  public static final int iv_rotate=2131364405;
  public static final int iv_school=2131364406;
  public static final int iv_screen_more_opration=2131364407;
  public static final int iv_screenshot=2131364408;
  public static final int iv_search_clear=2131364409;
  public static final int iv_search_delete=2131364410;
  public static final int iv_see_short_video=2131364411;
  public static final int iv_select=2131364412;
  public static final int iv_select_my_download=2131364413;
  public static final int iv_select_my_downloading=2131364414;
  public static final int iv_selected=2131364415;
  public static final int iv_sequence_guide=2131364416;
  /**
   * iv_set_day_mode (2131364417) and iv_set_night_mode (2131364418) are adjacent but distinct.
   * Code reading one does not affect the view registered under the other.
   */
  public static final int iv_set_day_mode=2131364417;
  public static final int iv_set_night_mode=2131364418;
  public static final int iv_setting_guide=2131364419;
  public static final int iv_setting_version_update_new=2131364420;
  public static final int iv_shadow=2131364421;
  public static final int iv_shadow_end=2131364422;
  public static final int iv_shadow_start=2131364423;
  public static final int iv_share_logo=2131364424;
  public static final int iv_short_answer_down_icon=2131364425;
  public static final int iv_short_answer_up_icon=2131364426;
  public static final int iv_sign;
  public static final int iv_sign_gift=2131364428;
  public static final int iv_sign_mine=2131364429;
  public static final int iv_sign_up_class_detail=2131364430;
  public static final int iv_slogan;
  public static final int iv_source_photo=2131364432;
  public static final int iv_star=2131364433;
  /**
   * iv_star (2131364433) sits directly before iv_star1 to iv_star5 (2131364434 to 2131364438). As
   * a result, iv_star + n equals iv_starN for n from 1 to 5.
   */
  public static final int iv_star1=2131364434;
  public static final int iv_star2=2131364435;
  public static final int iv_star3=2131364436;
  public static final int iv_star4=2131364437;
  public static final int iv_star5=2131364438;
  public static final int iv_start=2131364439;
  public static final int iv_status=2131364440;
  public static final int iv_status_icon=2131364441;
  public static final int iv_status_item_home_paid_course_unnormal=2131364442;
  public static final int iv_status_item_hot_event_list=2131364443;
  public static final int iv_status_mock=2131364444;
  public static final int iv_study_plan_help=2131364445;
  public static final int iv_subject_status=2131364446;
  public static final int iv_sunland_coin_empty=2131364447;
  public static final int iv_tab_download_course=2131364448;
  public static final int iv_tag_item_home_paid_course_unnormal=2131364449;
  public static final int iv_take_photo=2131364450;
  public static final int iv_teacher_avatar=2131364451;
  public static final int iv_thumb;
  public static final int iv_time_option=2131364453;
  public static final int iv_titile_learn_tab=2131364454;
  public static final int iv_trip;
  public static final int iv_user_gender=2131364456;
  public static final int iv_user_identity=2131364457;
  public static final int iv_user_name=2131364458;
  public static final int iv_user_picture=2131364459;
  public static final int iv_user_teacher=2131364460;
  public static final int iv_user_vip=2131364461;
  public static final int iv_verification_code=2131364462;
  public static final int iv_version_update_new=2131364463;
  public static final int iv_vip=2131364464;
  public static final int iv_vip_course=2131364465;
  public static final int iv_vip_teacher=2131364466;
  public static final int iv_warn=2131364467;
  public static final int iv_welfare_over=2131364468;
  /**
   * iv_yuejuan_item_home_paid_mock is the last "iv_" name, at 2131364469. Names beginning with "j"
   * follow it, since 'j' (106) comes after 'i' (105).
   */
  public static final int iv_yuejuan_item_home_paid_mock=2131364469;
  /**
   * This is the highest value in the list, 2131364470. A new name sorting after this one would
   * take 2131364471 to keep the run unbroken.
   */
  public static final int jc_video_class_detail=2131364470;


    public static final int learn_task_textview;

    /**
     * From here on, the initialized fields run in ASCII order of their names, and each value is
     * one more than the value before it in most places. Capital letters and digits sort before
     * '_', which is why layoutControlBar comes before layout_analysis and learnIndicator comes
     * before learn_count. Keep a new name in that order so that a value's place in the list still
     * matches its name.
     */
    public static final int jobOrientation = 2131364471;
    public static final int jobOrientationLayout = 2131364472;
    public static final int joinCount = 2131364473;
    public static final int judge_analysis = 2131364474;
    public static final int knowledge_tree_clear_user_paper = 2131364475;
    public static final int knowledge_tree_explistview_childitem_ib_clear = 2131364476;
    public static final int knowledge_tree_explistview_childitem_ll = 2131364477;
    public static final int knowledge_tree_explistview_childitem_middle_icon = 2131364478;
    public static final int knowledge_tree_explistview_childitem_red_first = 2131364479;
    public static final int knowledge_tree_explistview_childitem_red_last = 2131364480;
    public static final int knowledge_tree_explistview_childitem_tv_progress = 2131364481;
    public static final int knowledge_tree_explistview_childitem_tv_title = 2131364482;
    public static final int knowledge_tree_explistview_childitem_tv_wrong_count = 2131364483;
    public static final int knowledge_tree_explistview_groupitem_content = 2131364484;
    public static final int knowledge_tree_explistview_ib_clear = 2131364485;
    public static final int knowledge_tree_explistview_iv_indicator = 2131364486;
    public static final int knowledge_tree_explistview_tv_count = 2131364487;
    public static final int knowledge_tree_explistview_tv_num = 2131364488;
    public static final int knowledge_tree_explistview_tv_title = 2131364489;
    public static final int knowledge_tree_explistview_tv_wrong_count = 2131364490;
    public static final int knowledge_tree_iv_arrow = 2131364491;
    public static final int knowledge_tree_listview_item_content = 2131364492;
    public static final int knowledge_tree_section_explistview = 2131364493;
    public static final int knowledge_tree_tv_num = 2131364494;
    public static final int ko_confirmation_cancel = 2131364495;
    public static final int ko_confirmation_ok = 2131364496;
    public static final int ko_detail_all_class = 2131364497;
    public static final int ko_detail_appbarLayout = 2131364498;
    public static final int ko_detail_bottom_relt = 2131364499;
    public static final int ko_detail_bottom_relt_division = 2131364500;
    public static final int ko_detail_class_name = 2131364501;
    public static final int ko_detail_collaps = 2131364502;
    public static final int ko_detail_open_class_time = 2131364503;
    public static final int ko_detail_play_continue = 2131364504;
    public static final int ko_detail_player = 2131364505;
    public static final int ko_detail_player_relt = 2131364506;
    public static final int ko_detail_player_warn = 2131364507;
    public static final int ko_detail_preview_img = 2131364508;
    public static final int ko_detail_signin_count = 2131364509;
    public static final int ko_detail_signin_submit = 2131364510;
    public static final int ko_detail_signup_time = 2131364511;
    public static final int ko_detail_top_title = 2131364512;
    public static final int ko_detail_tv_free = 2131364513;
    public static final int ko_tab_layout = 2131364514;
    /**
     * l_empty (2131364515) is a different value from layoutEmpty (2131364535), layout_empty
     * (2131364561), ll_empty (2131364775) and ll_empty_view (2131364776). A lookup by one of these
     * names will not match a view that carries one of the others.
     */
    public static final int l_empty = 2131364515;
    public static final int l_learn_group_menu = 2131364516;
    public static final int label_contact_date = 2131364517;
    public static final int label_contact_name = 2131364518;
    public static final int label_contact_phone = 2131364519;
    public static final int label_contact_remark = 2131364520;
    public static final int label_contact_time = 2131364521;
    public static final int label_ll = 2131364522;
    public static final int labeled = 2131364523;
    public static final int largeLabel = 2131364524;
    public static final int launch_product_query = 2131364525;
    public static final int lav_circle = 2131364526;
    public static final int lav_exam_change_title = 2131364527;
    public static final int lav_finish = 2131364528;
    public static final int lav_line = 2131364529;
    public static final int lav_load = 2131364530;
    public static final int lav_toast = 2131364531;
    public static final int layout = 2131364532;
    public static final int layoutControlBar = 2131364533;
    /**
     * layoutCourse and layout_course are not a pair: only the camel-case name exists here. Search
     * for the exact spelling before you add a near-duplicate.
     */
    public static final int layoutCourse = 2131364534;
    /**
     * layoutEmpty (2131364535) and layout_empty (2131364561) differ by 26. The two spellings are
     * two separate ids, not aliases for one another.
     */
    public static final int layoutEmpty = 2131364535;
    public static final int layoutImage = 2131364536;
    public static final int layoutInsurance = 2131364537;
    public static final int layoutList = 2131364538;
    public static final int layoutLocation = 2131364539;
    public static final int layoutMain = 2131364540;
    /**
     * layoutNoNet (2131364541), layout_no_net (2131364583) and ll_no_network (2131364860) are
     * three distinct values. A check against one of them is false for a view tagged with another.
     */
    public static final int layoutNoNet = 2131364541;
    public static final int layoutNormal = 2131364542;
    /**
     * layoutTabs (2131364543) and layout_tabs (2131364605) are separate ids, as are layoutTop
     * (2131364544) and layout_top (2131364612).
     */
    public static final int layoutTabs = 2131364543;
    /**
     * layoutTop and layout_top look alike but hold different numbers. Code that switches on one of
     * them will not take that branch for the other.
     */
    public static final int layoutTop = 2131364544;
    public static final int layout_analysis = 2131364545;
    public static final int layout_answer = 2131364546;
    public static final int layout_ask = 2131364547;
    public static final int layout_avatar = 2131364548;
    public static final int layout_average = 2131364549;
    public static final int layout_bottom = 2131364550;
    public static final int layout_button = 2131364551;
    public static final int layout_container = 2131364552;
    public static final int layout_content = 2131364553;
    public static final int layout_coupon_detail_content = 2131364554;
    public static final int layout_coupon_user_note = 2131364555;
    public static final int layout_coupons_active_failed = 2131364556;
    public static final int layout_coupons_empty = 2131364557;
    public static final int layout_description = 2131364558;
    public static final int layout_edit = 2131364559;
    public static final int layout_emoji = 2131364560;
    public static final int layout_empty = 2131364561;
    public static final int layout_empty_below = 2131364562;
    public static final int layout_error = 2131364563;
    public static final int layout_feedback = 2131364564;
    public static final int layout_first_count = 2131364565;
    public static final int layout_focus = 2131364566;
    public static final int layout_fourth_count = 2131364567;
    public static final int layout_gift = 2131364568;
    public static final int layout_gifts = 2131364569;
    /**
     * layout_has_data (2131364570) and ll_has_data (2131364805) are separate values, even though
     * their names differ only in the prefix.
     */
    public static final int layout_has_data = 2131364570;
    public static final int layout_homepage_topics_listview = 2131364571;
    public static final int layout_homepage_topics_scrollview = 2131364572;
    public static final int layout_homepage_topics_tv_title = 2131364573;
    public static final int layout_honor = 2131364574;
    public static final int layout_image = 2131364575;
    public static final int layout_input = 2131364576;
    public static final int layout_interested_user_empty = 2131364577;
    public static final int layout_items = 2131364578;
    public static final int layout_loading = 2131364579;
    public static final int layout_my_coupons_empty = 2131364580;
    public static final int layout_nick_name = 2131364581;
    public static final int layout_no_data = 2131364582;
    public static final int layout_no_net = 2131364583;
    public static final int layout_notice = 2131364584;
    public static final int layout_orderInfo = 2131364585;
    public static final int layout_paris_comment = 2131364586;
    public static final int layout_pic_class_detail = 2131364587;
    public static final int layout_present = 2131364588;
    public static final int layout_question = 2131364589;
    public static final int layout_question_type = 2131364590;
    public static final int layout_quizz = 2131364591;
    public static final int layout_real_name = 2131364592;
    public static final int layout_refresh = 2131364593;
    public static final int layout_reply = 2131364594;
    public static final int layout_result = 2131364595;
    public static final int layout_reward_money = 2131364596;
    public static final int layout_score_answer = 2131364597;
    public static final int layout_second_count = 2131364598;
    public static final int layout_section = 2131364599;
    public static final int layout_section_info_uppost_tv_content = 2131364600;
    public static final int layout_section_info_uppost_tv_title = 2131364601;
    public static final int layout_share_logo = 2131364602;
    public static final int layout_signature = 2131364603;
    public static final int layout_student_answer = 2131364604;
    public static final int layout_tabs = 2131364605;
    public static final int layout_teacher_exp = 2131364606;
    public static final int layout_third_count = 2131364607;
    public static final int layout_time = 2131364608;
    public static final int layout_title = 2131364609;
    public static final int layout_tool = 2131364610;
    public static final int layout_toolbar = 2131364611;
    public static final int layout_top = 2131364612;
    public static final int layout_topic = 2131364613;
    public static final int layout_topic1 = 2131364614;
    public static final int layout_topic2 = 2131364615;
    public static final int layout_topic3 = 2131364616;
    public static final int layout_topic4 = 2131364617;
    public static final int layout_user = 2131364618;
    public static final int layout_user_avatar = 2131364619;
    public static final int layout_viewstub = 2131364620;
    public static final int learnIndicator = 2131364621;
    public static final int learn_count = 2131364622;
    public static final int learn_my_course_llyt = 2131364623;
    public static final int learn_question_bank_llyt = 2131364624;
    public static final int learn_report_div = 2131364625;
    public static final int learn_report_tv = 2131364626;
    /**
     * The value 2131364627 is skipped between learn_report_tv (2131364626) and
     * learn_timetable_llyt (2131364628). Neighbouring names do not always differ by exactly one,
     * so no code should step from one id to the next by adding 1.
     */
    public static final int learn_timetable_llyt = 2131364628;
    public static final int leave = 2131364629;
    public static final int leave_btn = 2131364630;
    public static final int lectures_begin_time = 2131364631;
    public static final int lectures_calendar_checkbox = 2131364632;
    public static final int lectures_calendar_close = 2131364633;
    public static final int lectures_calendar_confirm = 2131364634;
    public static final int lectures_calendar_desc = 2131364635;
    public static final int lectures_calendar_title = 2131364636;
    public static final int lectures_course_img = 2131364637;
    public static final int lectures_course_label_f = 2131364638;
    public static final int lectures_course_label_s = 2131364639;
    public static final int lectures_course_label_t = 2131364640;
    public static final int lectures_course_name = 2131364641;
    public static final int lectures_from_start = 2131364642;
    public static final int lectures_in_live_img = 2131364643;
    public static final int lectures_in_live_text = 2131364644;
    public static final int lectures_info_llyt = 2131364645;
    public static final int lectures_my_living_name = 2131364646;
    public static final int lectures_my_living_rlyt = 2131364647;
    public static final int lectures_my_recycleview = 2131364648;
    public static final int lectures_people_num = 2131364649;
    public static final int lectures_recycleview = 2131364650;
    public static final int lectures_share_img_bg = 2131364651;
    public static final int lectures_share_layout_items = 2131364652;
    public static final int lectures_share_ll_wechat = 2131364653;
    public static final int lectures_share_ll_wxtimeline = 2131364654;
    public static final int lectures_share_overlay_img = 2131364655;
    public static final int lectures_share_qrcode = 2131364656;
    public static final int lectures_share_shut = 2131364657;
    public static final int lectures_sign_up = 2131364658;
    public static final int lectures_tab_division = 2131364659;
    public static final int lectures_tab_txt = 2131364660;
    public static final int lectures_tablayout = 2131364661;
    public static final int lectures_teacher_avatar = 2131364662;
    public static final int lectures_time_img = 2131364663;
    public static final int lectures_title_img = 2131364664;
    public static final int lectures_top_bg = 2131364665;
    public static final int left = 2131364666;
    public static final int leftList_exercise = 2131364667;
    public static final int left_img;
    public static final int lesson_video_bg = 2131364669;
    public static final int level_avatar = 2131364670;
    /**
     * level_circle_01 to level_circle_05 are 2131364671 to 2131364675, so circle n has the value
     * 2131364670 + n, for example 05 → 2131364675. Code that relies on this step breaks if a name
     * is inserted between them or if the sort order changes.
     */
    public static final int level_circle_01 = 2131364671;
    public static final int level_circle_02 = 2131364672;
    public static final int level_circle_03 = 2131364673;
    public static final int level_circle_04 = 2131364674;
    public static final int level_circle_05 = 2131364675;
    public static final int level_headerview = 2131364676;
    /**
     * level_line_01 to level_line_06 are 2131364677 to 2131364682, which gives 2131364676 + n.
     * That is one more line than there are circles.
     */
    public static final int level_line_01 = 2131364677;
    public static final int level_line_02 = 2131364678;
    public static final int level_line_03 = 2131364679;
    public static final int level_line_04 = 2131364680;
    public static final int level_line_05 = 2131364681;
    public static final int level_line_06 = 2131364682;
    public static final int likeView = 2131364683;
    public static final int like_list = 2131364684;
    public static final int linLayout_community = 2131364685;
    public static final int linLayout_course = 2131364686;
    public static final int linLayout_portal = 2131364687;
    public static final int linLayout_questionLib = 2131364688;
    public static final int line;
    /**
     * line1 (2131364690) and line_1 (2131364694) are distinct, and so are line3 (2131364691) and
     * line_3 (2131364695). The underscore is part of the identity.
     */
    public static final int line1 = 2131364690;
    public static final int line3 = 2131364691;
    public static final int lineIndicatorLeft = 2131364692;
    public static final int lineIndicatorRight = 2131364693;
    /**
     * The line_N names skip line_2, so the values jump straight from line_1 to line_3 in
     * consecutive steps. The numeric suffix is not an index into the value.
     */
    public static final int line_1 = 2131364694;
    public static final int line_3 = 2131364695;
    public static final int line_4 = 2131364696;
    public static final int line_advice = 2131364697;
    public static final int line_belong_fourth_count = 2131364698;
    public static final int line_belong_third_count = 2131364699;
    public static final int line_bottom = 2131364700;
    public static final int line_code;
    public static final int line_coupons;
    public static final int line_cv = 2131364703;
    public static final int line_divider = 2131364704;
    public static final int line_mba_school;
    public static final int line_phone;
    public static final int line_present = 2131364707;
    public static final int line_pwd_new = 2131364708;
    public static final int line_pwd_new_confirm = 2131364709;
    public static final int line_pwd_old;
    public static final int line_score_point = 2131364711;
    /**
     * list (2131364712), listView (2131364714) and list_item (2131364719) are unrelated to each
     * other apart from their sort position, and all three are different values.
     */
    public static final int list = 2131364712;
    public static final int listMode = 2131364713;
    /**
     * listView (2131364714) and its suffixed forms, listView_admin, listView_chat and
     * listView_knowledge_tree, follow it one apart only because their names sort together.
     */
    public static final int listView = 2131364714;
    public static final int listView_admin = 2131364715;
    public static final int listView_chat = 2131364716;
    public static final int listView_knowledge_tree = 2131364717;
    public static final int list_interested_user = 2131364718;
    public static final int list_item = 2131364719;
    public static final int list_pop_item = 2131364720;
    public static final int lite_content_llyt = 2131364721;
    public static final int live_name = 2131364722;
    public static final int live_time;
    public static final int live_time_suffix;
    public static final int ll_add_rule_title = 2131364725;
    public static final int ll_add_ticket = 2131364726;
    public static final int ll_advice;
    public static final int ll_advice_item = 2131364728;
    public static final int ll_agency_section_info_header = 2131364729;
    public static final int ll_agreement;
    public static final int ll_all_type = 2131364731;
    public static final int ll_am = 2131364732;
    public static final int ll_anim;
    public static final int ll_answer_card_normal = 2131364734;
    public static final int ll_answer_card_selected = 2131364735;
    public static final int ll_answer_result_error = 2131364736;
    public static final int ll_answer_result_right = 2131364737;
    public static final int ll_below_vip_course_adapter = 2131364738;
    public static final int ll_bottom_button = 2131364739;
    public static final int ll_bottom_course_download = 2131364740;
    public static final int ll_bottom_course_downloading = 2131364741;
    public static final int ll_bottom_delete = 2131364742;
    public static final int ll_bottom_price = 2131364743;
    public static final int ll_btn = 2131364744;
    public static final int ll_btn_exit_entry;
    public static final int ll_buttons = 2131364746;
    public static final int ll_card = 2131364747;
    public static final int ll_card_detail = 2131364748;
    public static final int ll_category = 2131364749;
    public static final int ll_choose_service = 2131364750;
    public static final int ll_class_detail_foot_view = 2131364751;
    public static final int ll_close1 = 2131364752;
    public static final int ll_close2 = 2131364753;
    public static final int ll_close_canel = 2131364754;
    public static final int ll_code = 2131364755;
    public static final int ll_collection;
    public static final int ll_comprehensive = 2131364757;
    public static final int ll_content = 2131364758;
    public static final int ll_continue_exercise = 2131364759;
    public static final int ll_continue_sign = 2131364760;
    public static final int ll_copyright = 2131364761;
    public static final int ll_correct_mistak_normal = 2131364762;
    public static final int ll_correct_mistak_selected = 2131364763;
    public static final int ll_cotent = 2131364764;
    public static final int ll_countDown;
    public static final int ll_course_detail = 2131364766;
    public static final int ll_current_course = 2131364767;
    public static final int ll_current_day = 2131364768;
    public static final int ll_current_package = 2131364769;
    public static final int ll_cv;
    public static final int ll_date = 2131364771;
    public static final int ll_day_mode = 2131364772;
    public static final int ll_days = 2131364773;
    public static final int ll_download_error = 2131364774;
    /**
     * ll_empty (2131364775) and ll_empty_view (2131364776) are adjacent only by sort order.
     * Swapping one name for the other changes which view is matched.
     */
    public static final int ll_empty = 2131364775;
    public static final int ll_empty_view = 2131364776;
    public static final int ll_exam = 2131364777;
    public static final int ll_exam_analysis = 2131364778;
    public static final int ll_exercise = 2131364779;
    public static final int ll_exercise_entry = 2131364780;
    public static final int ll_express_company = 2131364781;
    public static final int ll_express_number = 2131364782;
    public static final int ll_favorited = 2131364783;
    public static final int ll_feed_back_success = 2131364784;
    public static final int ll_fill_in_blank = 2131364785;
    public static final int ll_find_account = 2131364786;
    public static final int ll_first_line_dialog_answer = 2131364787;
    public static final int ll_focus_homecommunity_focus_header = 2131364788;
    public static final int ll_folder_panel = 2131364789;
    public static final int ll_follow;
    public static final int ll_follower;
    public static final int ll_fragment = 2131364792;
    public static final int ll_gallery = 2131364793;
    public static final int ll_get_identity_num = 2131364794;
    public static final int ll_gift_address = 2131364795;
    public static final int ll_go_analysis = 2131364796;
    public static final int ll_go_calendar = 2131364797;
    public static final int ll_go_course_exercise = 2131364798;
    public static final int ll_go_intelligent = 2131364799;
    public static final int ll_go_pk;
    public static final int ll_good;
    public static final int ll_goods_bg = 2131364802;
    public static final int ll_goods_more = 2131364803;
    public static final int ll_guide_class_detail = 2131364804;
    public static final int ll_has_data = 2131364805;
    public static final int ll_has_plan = 2131364806;
    public static final int ll_head = 2131364807;
    public static final int ll_head_top;
    public static final int ll_header = 2131364809;
    public static final int ll_home_free_null = 2131364810;
    public static final int ll_i_know = 2131364811;
    public static final int ll_item = 2131364812;
    public static final int ll_item_course = 2131364813;
    public static final int ll_item_tiku = 2131364814;
    public static final int ll_item_time = 2131364815;
    public static final int ll_judge_fragment = 2131364816;
    public static final int ll_last_practise = 2131364817;
    public static final int ll_lesson_bottom = 2131364818;
    /**
     * ll_line_01 through ll_line_04 run 2131364819 to 2131364822, one apart in suffix order.
     * Adding a name between them shifts every value after it by one, which affects only callers
     * that have been recompiled.
     */
    public static final int ll_line_01 = 2131364819;
    public static final int ll_line_02 = 2131364820;
    public static final int ll_line_03 = 2131364821;
    public static final int ll_line_04 = 2131364822;
    public static final int ll_line_item_headerview_homepage_focus = 2131364823;
    public static final int ll_live_label = 2131364824;
    public static final int ll_load_home_learn;
    public static final int ll_login = 2131364826;
    public static final int ll_long_rule = 2131364827;
    public static final int ll_major = 2131364828;
    public static final int ll_many_to_many = 2131364829;
    public static final int ll_mba_school;
    public static final int ll_mine = 2131364831;
    public static final int ll_mode = 2131364832;
    public static final int ll_more_card = 2131364833;
    public static final int ll_more_opration = 2131364834;
    public static final int ll_multiple_selection = 2131364835;
    public static final int ll_my_book_store = 2131364836;
    public static final int ll_my_coupons;
    public static final int ll_my_download = 2131364838;
    public static final int ll_my_goods = 2131364839;
    public static final int ll_my_goods_address = 2131364840;
    public static final int ll_my_goods_empty = 2131364841;
    public static final int ll_my_head_teacher = 2131364842;
    public static final int ll_my_learn_course = 2131364843;
    public static final int ll_my_like = 2131364844;
    public static final int ll_my_order;
    public static final int ll_my_question_lib = 2131364846;
    public static final int ll_my_resume = 2131364847;
    public static final int ll_my_service = 2131364848;
    public static final int ll_my_store = 2131364849;
    public static final int ll_my_sunland_currency = 2131364850;
    public static final int ll_my_viewing_history;
    public static final int ll_my_welfare = 2131364852;
    public static final int ll_my_welfare_fix = 2131364853;
    public static final int ll_myask;
    public static final int ll_new = 2131364855;
    public static final int ll_new_confirm = 2131364856;
    public static final int ll_next = 2131364857;
    public static final int ll_night_mode = 2131364858;
    public static final int ll_no_favorited = 2131364859;
    public static final int ll_no_network = 2131364860;
    public static final int ll_no_wifi_class_detail = 2131364861;
    public static final int ll_note = 2131364862;
    public static final int ll_null_group_file = 2131364863;
    public static final int ll_null_group_notice = 2131364864;
    public static final int ll_obtain_mode = 2131364865;
    public static final int ll_old;
    public static final int ll_pass = 2131364867;
    public static final int ll_place_manager;
    public static final int ll_play_academy_video_item = 2131364869;
    public static final int ll_play_school_video_item = 2131364870;
    public static final int ll_pm = 2131364871;
    public static final int ll_praise = 2131364872;
    public static final int ll_praise_post = 2131364873;
    public static final int ll_price = 2131364874;
    public static final int ll_progress = 2131364875;
    public static final int ll_question_mark_icon;
    public static final int ll_recent_watch = 2131364877;
    public static final int ll_recommend_course = 2131364878;
    public static final int ll_record = 2131364879;
    public static final int ll_record_tag = 2131364880;
    public static final int ll_refresh_into = 2131364881;
    public static final int ll_remove_close = 2131364882;
    public static final int ll_remove_open = 2131364883;
    public static final int ll_restart = 2131364884;
    public static final int ll_right_icon = 2131364885;
    public static final int ll_rule_type_community = 2131364886;
    public static final int ll_rule_type_course = 2131364887;
    public static final int ll_rule_type_portal = 2131364888;
    public static final int ll_rule_type_questionLib = 2131364889;
    public static final int ll_score;
    public static final int ll_score_detail = 2131364891;
    public static final int ll_score_node = 2131364892;
    public static final int ll_search_content = 2131364893;
    public static final int ll_second_line_dialog_answer = 2131364894;
    public static final int ll_send_gift_showing = 2131364895;
    public static final int ll_setting;
    public static final int ll_share = 2131364897;
    public static final int ll_short_answer_detail = 2131364898;
    public static final int ll_short_line = 2131364899;
    public static final int ll_sign_item = 2131364900;
    public static final int ll_sign_mine = 2131364901;
    public static final int ll_single_selection = 2131364902;
    public static final int ll_status_item_home_paid_mock = 2131364903;
    public static final int ll_status_mock = 2131364904;
    public static final int ll_store_order = 2131364905;
    public static final int ll_store_order_list = 2131364906;
    public static final int ll_study_head = 2131364907;
    public static final int ll_submit_success = 2131364908;
    public static final int ll_tab = 2131364909;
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

  /**
   * Each field that has an initializer here is a compile-time constant. Java copies its value into
   * every class that reads it, and it can serve as a switch case label. A changed value reaches
   * those classes only after they are recompiled.
   */
  public static final int pbSingleProgress = 2131365354;
  /**
   * The initialized values rise by one per line, in sorted name order: 2131365354 above, then
   * 2131365355 here. Uppercase letters sort before the underscore, which is why pbSingleProgress
   * comes ahead of the pb_ names.
   */
  public static final int pb_course_status_download = 2131365355;
  public static final int pb_course_status_downloading = 2131365356;
  public static final int pb_home_learn;
  public static final int pb_loading = 2131365358;
  public static final int pb_top_my_download = 2131365359;
  public static final int pb_top_my_downloading = 2131365360;
  public static final int percent = 2131365361;
  public static final int percent_label = 2131365362;
  public static final int phone;
  public static final int photo_check_status = 2131365364;
  public static final int photo_view = 2131365365;
  /**
   * pickerView sorts ahead of picker_2 for the same reason, since 'V' comes before '_'. Its value,
   * 2131365366, is one below picker_2's 2131365367.
   */
  public static final int pickerView = 2131365366;
  public static final int picker_2 = 2131365367;
  public static final int picker_3 = 2131365368;
  public static final int pin = 2131365369;
  public static final int placeholderView = 2131365370;
  public static final int play_iv = 2131365371;
  public static final int player_back_img = 2131365372;
  public static final int player_title = 2131365373;
  public static final int playing_label = 2131365374;
  public static final int point_content = 2131365375;
  public static final int point_exercise_rightlist = 2131365376;
  public static final int point_result = 2131365377;
  public static final int point_title = 2131365378;
  public static final int practice = 2131365379;
  public static final int practice_mode_tip = 2131365380;
  public static final int practise_label = 2131365381;
  public static final int praise = 2131365382;
  public static final int preview = 2131365383;
  public static final int preview_view = 2131365384;
  public static final int previousPrice = 2131365385;
  public static final int price = 2131365386;
  public static final int price_top = 2131365387;
  public static final int productDescription = 2131365388;
  public static final int productImage = 2131365389;
  public static final int productName = 2131365390;
  public static final int productionName = 2131365391;
  public static final int progress = 2131365392;
  public static final int progressBar = 2131365393;
  public static final int progressHeader = 2131365394;
  public static final int progressLayout = 2131365395;
  public static final int progress_circular = 2131365396;
  public static final int progress_exercise_rightlist = 2131365397;
  public static final int progress_horizontal = 2131365398;
  public static final int progress_ly = 2131365399;
  public static final int province;
  public static final int provinceLayout;
  public static final int provinceLine;
  public static final int provinceName;
  public static final int provinceWheel = 2131365404;
  public static final int prv = 2131365405;
  public static final int ptrs_home_learn_scroll_view;
  public static final int publish_content_tv = 2131365407;
  public static final int publish_name_tv = 2131365408;
  public static final int publish_time_tv = 2131365409;
  public static final int pullDownFromTop = 2131365410;
  public static final int pullFromEnd = 2131365411;
  public static final int pullFromStart = 2131365412;
  public static final int pullUpFromBottom = 2131365413;
  public static final int pull_listview = 2131365414;
  public static final int pull_to_refresh_image = 2131365415;
  public static final int pull_to_refresh_progress = 2131365416;
  public static final int pull_to_refresh_sub_text = 2131365417;
  public static final int pull_to_refresh_text = 2131365418;
  public static final int pull_view = 2131365419;
  public static final int punch_bar;
  public static final int pure_cyan = 2131365421;
  public static final int pure_teal = 2131365422;
  public static final int push_paper_name = 2131365423;
  public static final int pwd_visible_new;
  public static final int pwd_visible_new_confirm;
  public static final int pwd_visible_old;
  public static final int qestion_title_score = 2131365427;
  public static final int qestion_title_sequence = 2131365428;
  public static final int qestion_title_total = 2131365429;
  public static final int qestion_title_type = 2131365430;
  public static final int question = 2131365431;
  public static final int questionContentView = 2131365432;
  public static final int questionEt = 2131365433;
  public static final int questionNumber = 2131365434;
  public static final int questionTV = 2131365435;
  public static final int questionView = 2131365436;
  public static final int question_analysis = 2131365437;
  public static final int question_analysis_into = 2131365438;
  public static final int question_body = 2131365439;
  public static final int question_bottom_bar = 2131365440;
  public static final int question_bottom_bar_layout = 2131365441;
  public static final int question_course_list = 2131365442;
  public static final int question_empty_view = 2131365443;
  public static final int question_judgment_type = 2131365444;
  public static final int question_label = 2131365445;
  public static final int question_mark_icon = 2131365446;
  public static final int question_multiple_type = 2131365447;
  public static final int question_next_konwledge = 2131365448;
  public static final int question_next_konwledge_layout = 2131365449;
  public static final int question_options = 2131365450;
  public static final int question_package_list = 2131365451;
  public static final int question_recycler = 2131365452;
  public static final int question_refesh_into = 2131365453;
  public static final int question_scrollview = 2131365454;
  public static final int question_single_type = 2131365455;
  public static final int question_title = 2131365456;
  public static final int question_title_answer_sheets = 2131365457;
  public static final int quickIndexView = 2131365458;
  public static final int quit = 2131365459;
  public static final int radio = 2131365460;
  public static final int random = 2131365461;
  public static final int rankLeftList = 2131365462;
  public static final int rankRightList = 2131365463;
  public static final int rank_header_identity = 2131365464;
  public static final int rank_header_image = 2131365465;
  public static final int rank_header_isVip = 2131365466;
  public static final int rank_header_name = 2131365467;
  public static final int rank_header_sex = 2131365468;
  public static final int rank_header_viewgroup = 2131365469;
  public static final int rank_lable = 2131365470;
  /**
   * rb_0 through rb_3 are consecutive, 2131365471 to 2131365474. So rb_0 + i equals rb_i for i
   * from 0 to 3. For example, rb_0 + 2 = 2131365473 = rb_2.
   */
  public static final int rb_0 = 2131365471;
  public static final int rb_1 = 2131365472;
  public static final int rb_2 = 2131365473;
  public static final int rb_3 = 2131365474;
  /**
   * The two judgment ids are adjacent: rb_judgment_A is 2131365475 and rb_judgment_B is
   * 2131365476.
   */
  public static final int rb_judgment_A = 2131365475;
  public static final int rb_judgment_B = 2131365476;
  /**
   * rbt1 through rbt5 are consecutive, 2131365477 to 2131365481. So rbt1 + (n - 1) equals rbtn for
   * n from 1 to 5. For example, rbt1 + 3 = 2131365480 = rbt4.
   */
  public static final int rbt1 = 2131365477;
  public static final int rbt2 = 2131365478;
  public static final int rbt3 = 2131365479;
  public static final int rbt4 = 2131365480;
  public static final int rbt5 = 2131365481;
  public static final int rc_levels = 2131365482;
  public static final int reLayoutLevel = 2131365483;
  public static final int reLayout_favorite = 2131365484;
  public static final int reLayout_item_left = 2131365485;
  public static final int re_study_punch = 2131365486;
  public static final int realMoney = 2131365487;
  /**
   * realName (2131365488) and real_name (2131365493) are separate ids. A lookup by one never finds
   * a view tagged with the other.
   */
  public static final int realName = 2131365488;
  public static final int realNumber = 2131365489;
  public static final int real_exam_quest_hard = 2131365490;
  public static final int real_exam_quest_layout = 2131365491;
  public static final int real_exam_quest_stars = 2131365492;
  /**
   * real_name differs from realName above by 5, not by spelling alone, so the two are not
   * interchangeable.
   */
  public static final int real_name = 2131365493;
  public static final int recent_watch_list_view = 2131365494;
  public static final int recent_watch_ll_empty = 2131365495;
  public static final int recently_tv = 2131365496;
  public static final int recyclerView;
  public static final int recycler_insurance = 2131365498;
  public static final int recycler_view = 2131365499;
  public static final int reference_answer_layout = 2131365500;
  public static final int refresh = 2131365501;
  public static final int relevant_place = 2131365502;
  public static final int remark = 2131365503;
  public static final int repeat = 2131365504;
  public static final int repet_continuous = 2131365505;
  public static final int repet_interval = 2131365506;
  public static final int repet_oncetime = 2131365507;
  public static final int replay_btn = 2131365508;
  public static final int replay_layout = 2131365509;
  public static final int replay_text = 2131365510;
  public static final int replay_view_back_iv = 2131365511;
  public static final int report_analysis_advice = 2131365512;
  public static final int report_bottom = 2131365513;
  public static final int report_content = 2131365514;
  public static final int report_item_donecount = 2131365515;
  public static final int report_item_name = 2131365516;
  public static final int report_item_time = 2131365517;
  public static final int report_list_count = 2131365518;
  public static final int report_list_head = 2131365519;
  public static final int report_list_time = 2131365520;
  public static final int report_master_pieChart = 2131365521;
  public static final int report_nonetlayout = 2131365522;
  public static final int report_nonetlayout_master = 2131365523;
  public static final int report_rank_present = 2131365524;
  public static final int report_scroe = 2131365525;
  public static final int report_scrollview = 2131365526;
  public static final int report_textDesc = 2131365527;
  public static final int reprot_analysis_num = 2131365528;
  public static final int reprot_master_num = 2131365529;
  public static final int restart = 2131365530;
  public static final int restart_preview = 2131365531;
  public static final int result_progress = 2131365532;
  public static final int retry_btn = 2131365533;
  public static final int retry_layout = 2131365534;
  public static final int return_scan_result = 2131365535;
  public static final int reveal = 2131365536;
  public static final int reverse = 2131365537;
  public static final int rew = 2131365538;
  public static final int rg_accountting_entry = 2131365539;
  public static final int rg_dialog_answer = 2131365540;
  public static final int rg_judgment_selection = 2131365541;
  public static final int right = 2131365542;
  public static final int rightList_exercise = 2131365543;
  public static final int right_arrow;
  public static final int right_icon = 2131365545;
  public static final int right_layout = 2131365546;
  public static final int right_pro = 2131365547;
  public static final int right_side = 2131365548;
  public static final int rlMonthCalendar = 2131365549;
  public static final int rlNoTask = 2131365550;
  public static final int rlScheduleList = 2131365551;
  public static final int rl_add_negative;
  public static final int rl_add_positive;
  public static final int rl_address = 2131365554;
  public static final int rl_aim_class_detail = 2131365555;
  public static final int rl_all_replay = 2131365556;
  public static final int rl_am_no_subject = 2131365557;
  public static final int rl_area = 2131365558;
  /**
   * rl_avatar (2131365559) and rl_avater (2131365560) are distinct ids one apart. The exact
   * spelling decides which view is meant.
   */
  public static final int rl_avatar = 2131365559;
  public static final int rl_avater = 2131365560;
  public static final int rl_below_no_data = 2131365561;
  public static final int rl_bg_titile_learn_tab = 2131365562;
  public static final int rl_bottom_middle = 2131365563;
  public static final int rl_brief_class_detail = 2131365564;
  public static final int rl_card = 2131365565;
  public static final int rl_change_line = 2131365566;
  public static final int rl_change_teacher_video = 2131365567;
  public static final int rl_close_teacher_video = 2131365568;
  public static final int rl_comprehensive_divider = 2131365569;
  public static final int rl_content = 2131365570;
  public static final int rl_content_dialog_answer = 2131365571;
  public static final int rl_content_downling = 2131365572;
  public static final int rl_content_download = 2131365573;
  public static final int rl_content_downloading_item = 2131365574;
  public static final int rl_content_more_operation = 2131365575;
  public static final int rl_content_no_class = 2131365576;
  public static final int rl_content_vip_course_adapter = 2131365577;
  public static final int rl_continue_sign = 2131365578;
  public static final int rl_course = 2131365579;
  public static final int rl_course_icon;
  public static final int rl_course_name_download = 2131365581;
  public static final int rl_current = 2131365582;
  public static final int rl_desp = 2131365583;
  public static final int rl_download_empty_view = 2131365584;
  public static final int rl_download_empty_view_ing = 2131365585;
  public static final int rl_download_vip_course_dapter = 2131365586;
  public static final int rl_edit_other;
  public static final int rl_empty = 2131365588;
  public static final int rl_empty2_vip_course_adapter = 2131365589;
  public static final int rl_emptyView = 2131365590;
  public static final int rl_empty_home_learn;
  public static final int rl_empty_vip_course_adapter = 2131365592;
  public static final int rl_et = 2131365593;
  public static final int rl_exam_card = 2131365594;
  public static final int rl_exam_card_dialog = 2131365595;
  public static final int rl_exam_error_dialog = 2131365596;
  public static final int rl_exam_setting_dialog = 2131365597;
  public static final int rl_exam_toolbar = 2131365598;
  public static final int rl_exam_work_result = 2131365599;
  public static final int rl_extra_item = 2131365600;
  public static final int rl_feed_back = 2131365601;
  public static final int rl_focus_replay = 2131365602;
  public static final int rl_get_method = 2131365603;
  public static final int rl_go_trip;
  public static final int rl_goto_class_vip_course_adapter = 2131365605;
  public static final int rl_hand_book;
  public static final int rl_head = 2131365607;
  public static final int rl_header = 2131365608;
  public static final int rl_header_view = 2131365609;
  public static final int rl_hi;
  public static final int rl_homework_all_course_holder;
  public static final int rl_homework_result_rv_item = 2131365612;
  public static final int rl_homework_type = 2131365613;
  public static final int rl_homework_vip_course_adapter = 2131365614;
  public static final int rl_icon_download1 = 2131365615;
  public static final int rl_in_study = 2131365616;
  public static final int rl_input = 2131365617;
  public static final int rl_insurance_class_detail = 2131365618;
  public static final int rl_introduce_class_detail = 2131365619;
  public static final int rl_item = 2131365620;
  public static final int rl_item_calendar = 2131365621;
  public static final int rl_item_everyday_exercise = 2131365622;
  public static final int rl_item_home_paid_normal = 2131365623;
  public static final int rl_item_home_paid_unnormal = 2131365624;
  public static final int rl_item_mock = 2131365625;
  public static final int rl_item_subject = 2131365626;
  public static final int rl_item_tiku = 2131365627;
  public static final int rl_jieshao_class_detail = 2131365628;
  public static final int rl_judge_fragment = 2131365629;
  public static final int rl_layout_item_hot_event_list = 2131365630;
  public static final int rl_left = 2131365631;
  public static final int rl_lesson_top = 2131365632;
  public static final int rl_level_label = 2131365633;
  public static final int rl_listen = 2131365634;
  public static final int rl_loading = 2131365635;
  public static final int rl_loan_class_detail = 2131365636;
  public static final int rl_logo = 2131365637;
  public static final int rl_many_to_many_child_fragment = 2131365638;
  public static final int rl_many_to_many_divider = 2131365639;
  public static final int rl_many_to_many_fragment = 2131365640;
  public static final int rl_mock_exam = 2131365641;
  public static final int rl_multi_and_send = 2131365642;
  public static final int rl_my_download = 2131365643;
  public static final int rl_my_download_empty_view = 2131365644;
  public static final int rl_my_downloading = 2131365645;
  public static final int rl_my_follow = 2131365646;
  public static final int rl_my_follow_empty = 2131365647;
  public static final int rl_my_follower = 2131365648;
  public static final int rl_my_gift = 2131365649;
  public static final int rl_my_learn_course = 2131365650;
  public static final int rl_my_mark = 2131365651;
  public static final int rl_name = 2131365652;
  public static final int rl_new_pwd = 2131365653;
  public static final int rl_node = 2131365654;
  public static final int rl_non_vip = 2131365655;
  public static final int rl_people_class_detail = 2131365656;
  public static final int rl_plan_class_detail = 2131365657;
  public static final int rl_player_class_detail = 2131365658;
  public static final int rl_pm_no_subject = 2131365659;
  public static final int rl_preview = 2131365660;
  public static final int rl_progress;
  public static final int rl_recommend_headview_homepage_focus = 2131365662;
  public static final int rl_right = 2131365663;
  public static final int rl_right_icon = 2131365664;
  public static final int rl_root = 2131365665;
  public static final int rl_rv;
  public static final int rl_search = 2131365667;
  public static final int rl_select_area = 2131365668;
  public static final int rl_share_bottom = 2131365669;
  public static final int rl_share_view = 2131365670;
  public static final int rl_short_answer_material = 2131365671;
  public static final int rl_short_line = 2131365672;
  public static final int rl_sign;
  public static final int rl_sign_code = 2131365674;
  public static final int rl_sign_toolbar = 2131365675;
  public static final int rl_sign_up_class_detail = 2131365676;
  public static final int rl_store_title_bar = 2131365677;
  public static final int rl_study = 2131365678;
  public static final int rl_study_punch_ing;
  public static final int rl_subject = 2131365680;
  public static final int rl_suggest_label = 2131365681;
  public static final int rl_tab_layout = 2131365682;
  public static final int rl_third = 2131365683;
  public static final int rl_tip_content = 2131365684;
  public static final int rl_title = 2131365685;
  public static final int rl_title_video_srceen = 2131365686;
  public static final int rl_today_live_info = 2131365687;
  public static final int rl_top_background = 2131365688;
  public static final int rl_top_info_home_learn = 2131365689;
  public static final int rl_top_layout = 2131365690;
  public static final int rl_type = 2131365691;
  public static final int rl_un_start_course = 2131365692;
  public static final int rl_user_info = 2131365693;
  public static final int rl_user_line = 2131365694;
  public static final int rl_user_number = 2131365695;
  public static final int rl_user_recaptcha = 2131365696;
  public static final int rl_vip = 2131365697;
  public static final int rl_welfare = 2131365698;
  public static final int rl_whole_item_headerview_homepage_focus = 2131365699;
  public static final int rl_writing_fragment = 2131365700;
  /**
   * rootView (2131365701) and root_view (2131365702) are distinct ids. Code that uses one does not
   * reach a view tagged with the other.
   */
  public static final int rootView = 2131365701;
  public static final int root_view = 2131365702;
  public static final int rotate = 2131365703;
  public static final int round = 2131365704;
  public static final int rtl = 2131365705;
  public static final int rv = 2131365706;
  public static final int rvScheduleList = 2131365707;
  public static final int rv_act_group_file = 2131365708;
  public static final int rv_act_group_notice = 2131365709;
  public static final int rv_activity_hot_event_list = 2131365710;
  public static final int rv_activity_search_result_child = 2131365711;
  public static final int rv_all_subjects = 2131365712;
  public static final int rv_answer_activity_homework_answer_sheet = 2131365713;
  public static final int rv_answer_detail = 2131365714;
  public static final int rv_calendar = 2131365715;
  public static final int rv_change = 2131365716;
  public static final int rv_choose_pre = 2131365717;
  public static final int rv_class_list = 2131365718;
  public static final int rv_comment = 2131365719;
  public static final int rv_course = 2131365720;
  public static final int rv_course_cell_row = 2131365721;
  public static final int rv_course_home_learn;
  public static final int rv_course_home_learn_lesson;
  public static final int rv_course_list = 2131365724;
  public static final int rv_current_list = 2131365725;
  public static final int rv_date_list = 2131365726;
  public static final int rv_download_course = 2131365727;
  public static final int rv_downloading_course = 2131365728;
  public static final int rv_exam = 2131365729;
  public static final int rv_exam_card = 2131365730;
  public static final int rv_exam_plan = 2131365731;
  public static final int rv_feedback = 2131365732;
  public static final int rv_free_course = 2131365733;
  public static final int rv_headerview = 2131365734;
  /**
   * rv_home_free_course1 through rv_home_free_course4 are consecutive, 2131365735 to 2131365738.
   * So rv_home_free_course1 + (n - 1) gives the nth one for n from 1 to 4.
   */
  public static final int rv_home_free_course1 = 2131365735;
  public static final int rv_home_free_course2 = 2131365736;
  public static final int rv_home_free_course3 = 2131365737;
  public static final int rv_home_free_course4 = 2131365738;
  public static final int rv_intelligent_result = 2131365739;
  public static final int rv_introduce_add = 2131365740;
  public static final int rv_introduce_class_detail = 2131365741;
  public static final int rv_introduce_list = 2131365742;
  public static final int rv_item = 2131365743;
  public static final int rv_items = 2131365744;
  public static final int rv_judge_content = 2131365745;
  public static final int rv_knowledge_list = 2131365746;
  public static final int rv_left = 2131365747;
  public static final int rv_list = 2131365748;
  public static final int rv_location = 2131365749;
  public static final int rv_many_to_many_child_content = 2131365750;
  public static final int rv_my_download = 2131365751;
  public static final int rv_nice_choice_detail = 2131365752;
  public static final int rv_node_list = 2131365753;
  public static final int rv_package_list;
  public static final int rv_people_class_detail = 2131365755;
  public static final int rv_prediect_dialog;
  public static final int rv_question_bank_homepage = 2131365757;
  public static final int rv_question_option;
  public static final int rv_rank = 2131365759;
  public static final int rv_rank_list = 2131365760;
  public static final int rv_recommend_headview_homepage_focus = 2131365761;
  public static final int rv_record = 2131365762;
  public static final int rv_record_list = 2131365763;
  public static final int rv_report_error = 2131365764;
  public static final int rv_report_list = 2131365765;
  public static final int rv_result_list = 2131365766;
  public static final int rv_right = 2131365767;
  public static final int rv_school_section_info_header = 2131365768;
  public static final int rv_study_time = 2131365769;
  public static final int rv_subject = 2131365770;
  public static final int rv_tags;
  public static final int rv_teacher = 2131365772;
  public static final int rv_term_list = 2131365773;
  public static final int rv_times = 2131365774;
  public static final int rv_toolbar_title = 2131365775;
  public static final int rv_video = 2131365776;
  public static final int rv_vip_course_detail = 2131365777;
  public static final int ry_all_subject = 2131365778;
  public static final int ry_class_list = 2131365779;
  public static final int ry_exercise_count = 2131365780;
  public static final int ry_grade_list = 2131365781;
  public static final int ry_sign_dates = 2131365782;
  public static final int ry_study_time;
  public static final int save_image_matrix = 2131365784;
  public static final int save_non_transition_alpha = 2131365785;
  public static final int save_scale_type = 2131365786;
  public static final int sb_community_tip = 2131365787;
  public static final int sb_course_tip = 2131365788;
  public static final int sb_message_tip = 2131365789;
  public static final int sb_post_message_tip = 2131365790;
  public static final int sb_post_praise_message_tip = 2131365791;
  public static final int sb_system_message_tip = 2131365792;
  public static final int sb_tab_voice = 2131365793;
  public static final int scaleProgress = 2131365794;
  public static final int scaleText = 2131365795;
  public static final int schedule_list_item_course_bottombar = 2131365796;
  /**
   * schedule_list_item_course_btn1 through btn3 are consecutive, 2131365797 to 2131365799.
   * schedule_list_item_course_btn_pre follows at 2131365800, because "_" sorts after the digits.
   */
  public static final int schedule_list_item_course_btn1 = 2131365797;
  public static final int schedule_list_item_course_btn2 = 2131365798;
  public static final int schedule_list_item_course_btn3 = 2131365799;
  public static final int schedule_list_item_course_btn_pre = 2131365800;
  public static final int schedule_list_item_course_btndivide = 2131365801;
  public static final int schedule_list_item_course_name = 2131365802;
  public static final int schedule_list_item_course_packagename = 2131365803;
  public static final int schedule_list_item_course_portrait = 2131365804;
  public static final int schedule_list_item_course_status = 2131365805;
  /**
   * This is the highest value in the class, 2131365806. It is 452 above the first value,
   * 2131365354.
   */
  public static final int schedule_list_item_course_status_image = 2131365806;
/**
 * Callers refer to these names exactly as written, including spellings such as avater, conent, tow
 * and sunlandamoutlayout. Renaming a field breaks every reference to it at compile time.
 */
public static final int schedule_list_item_course_teacherName = 2131365807;
public static final int schedule_list_item_course_time = 2131365808;
public static final int schedule_list_item_mock_btn = 2131365809;
public static final int schedule_list_item_mock_btndivide = 2131365810;
public static final int schedule_list_item_mock_name = 2131365811;
public static final int schedule_list_item_mock_packagename = 2131365812;
public static final int schedule_list_item_mock_status = 2131365813;
public static final int schedule_list_item_mock_status_image = 2131365814;
public static final int schedule_list_item_mock_time = 2131365815;
public static final int schedule_list_item_mock_timedesp = 2131365816;
public static final int schedule_no_data_text = 2131365817;
/**
 * This line sits out of name order, among the schedule and school entries, but its value
 * 2131365874 falls numerically between sdv_sign_bg (2131365873) and sdy (2131365875). Declaration
 * order carries no meaning here, because only the value is ever compared, so moving the line
 * changes nothing.
 */
public static final int sdv_user_act_search_result = 2131365874;
public static final int school = 2131365818;
public static final int schoolAddress = 2131365819;
public static final int schoolImage = 2131365820;
public static final int schoolList = 2131365821;
public static final int schoolName = 2131365822;
public static final int schoolNameLayout = 2131365823;
public static final int schoolNearest = 2131365824;
public static final int schoolTel = 2131365825;
public static final int school_circle_headPortrait1 = 2131365826;
public static final int school_circle_headPortrait2 = 2131365827;
public static final int school_circle_headPortrait3 = 2131365828;
public static final int school_circle_headPortrait4 = 2131365829;
public static final int school_circle_headPortrait5 = 2131365830;
public static final int school_mark = 2131365831;
public static final int school_name = 2131365832;
public static final int school_playCount = 2131365833;
public static final int school_thumb = 2131365834;
public static final int school_thumbBtn = 2131365835;
public static final int school_videoImage = 2131365836;
public static final int schoolmate_list_view = 2131365837;
public static final int schoolsLayout = 2131365838;
public static final int score;
public static final int scorePointRecyclerView = 2131365840;
public static final int score_progress;
public static final int scroll_view;
public static final int screen = 2131365842;
public static final int scroll = 2131365843;
public static final int scrollClassTypeLayout = 2131365844;
public static final int scrollIndicatorDown = 2131365845;
public static final int scrollIndicatorUp = 2131365846;
public static final int scrollJobOrientationLayout = 2131365847;
public static final int scrollQuestionLayout = 2131365848;
public static final int scrollTeacherLayout = 2131365849;
/**
 * Java names are case-sensitive, so scrollView, scrollview and scroll_view are three separate
 * fields. The two with initializers hold different values, 2131365850 and 2131365855, and choosing
 * the wrong one still compiles but refers to a different id.
 */
public static final int scrollView = 2131365850;
public static final int scroll_container = 2131365851;
public static final int scroll_many_to_many_child = 2131365852;
public static final int scrollable = 2131365854;
public static final int scrollview = 2131365855;
public static final int scrollview_share = 2131365856;
public static final int sd_avatar = 2131365857;
public static final int sd_card_negative;
public static final int sd_card_positive;
public static final int sd_choose_teacher_body = 2131365860;
public static final int sd_first = 2131365861;
public static final int sd_license;
public static final int sd_punch_avatar = 2131365863;
public static final int sd_second = 2131365864;
public static final int sd_tab_icon_select = 2131365865;
public static final int sd_tab_icon_unselect = 2131365866;
public static final int sd_third = 2131365867;
public static final int sdv_avater_homecommunity_focus_header = 2131365868;
public static final int sdv_avater_item_group_file = 2131365869;
public static final int sdv_avater_item_group_notice = 2131365870;
public static final int sdv_avater_vip_course_adapter = 2131365871;
public static final int sdv_headerview_ncd = 2131365872;
public static final int sdv_sign_bg = 2131365873;
public static final int sdy = 2131365875;
public static final int searchView = 2131365876;
public static final int search_badge = 2131365877;
public static final int search_bar = 2131365878;
public static final int search_book_contents_failed = 2131365879;
public static final int search_book_contents_succeeded = 2131365880;
public static final int search_button = 2131365881;
public static final int search_close_btn = 2131365882;
public static final int search_description = 2131365883;
public static final int search_edit_frame = 2131365884;
public static final int search_go_btn = 2131365885;
public static final int search_mag_icon = 2131365886;
public static final int search_plate = 2131365887;
public static final int search_post_list_view = 2131365888;
public static final int search_src_text = 2131365889;
public static final int search_voice_btn = 2131365890;
public static final int second_name = 2131365891;
public static final int section_info_no_network = 2131365892;
public static final int section_info_post_adapter_item_holder = 2131365893;
public static final int section_info_post_adapter_item_type = 2131365894;
public static final int section_list = 2131365895;
public static final int section_num = 2131365896;
public static final int section_post_detail_adapter_item_holder = 2131365897;
public static final int section_post_detail_adapter_item_type = 2131365898;
public static final int sectioning_adapter_tag_key_view_viewholder = 2131365899;
public static final int seeAllSchools = 2131365900;
public static final int seeAnswerIv = 2131365901;
public static final int seeAnswerNow = 2131365902;
public static final int seeAnswerTv = 2131365903;
public static final int seek_bar = 2131365904;
public static final int select_dialog_listview = 2131365905;
public static final int select_pic_preview = 2131365906;
public static final int select_preview = 2131365907;
public static final int selected = 2131365908;
public static final int selectedIcon = 2131365909;
public static final int send_failure_tv = 2131365910;
public static final int send_gift_animationView = 2131365911;
public static final int send_gift_bottom_bar = 2131365912;
public static final int send_gift_bottom_number = 2131365913;
public static final int send_gift_bottom_plus = 2131365914;
public static final int send_gift_bottom_send = 2131365915;
public static final int send_gift_bottom_sub = 2131365916;
public static final int send_gift_bottom_text = 2131365917;
public static final int send_gift_giftlist = 2131365918;
public static final int send_gift_item_image = 2131365919;
public static final int send_gift_item_layout = 2131365920;
public static final int send_gift_item_text = 2131365921;
public static final int send_gift_showing = 2131365922;
public static final int send_gift_single_price = 2131365923;
public static final int send_gift_sunlandamount = 2131365924;
public static final int send_gift_sunlandamoutlayout = 2131365925;
public static final int send_gold_coins_layout = 2131365926;
public static final int send_gold_coins_one = 2131365927;
public static final int send_gold_coins_one_smile = 2131365928;
public static final int send_gold_coins_three = 2131365929;
public static final int send_gold_coins_three_smile = 2131365930;
public static final int send_gold_coins_two = 2131365931;
public static final int send_gold_coins_two_smile = 2131365932;
public static final int send_message = 2131365933;
public static final int send_msg = 2131365934;
public static final int sender = 2131365935;
public static final int sender_avatar = 2131365936;
public static final int sequence = 2131365937;
public static final int session_back_view = 2131365938;
public static final int session_del = 2131365939;
public static final int session_front_view = 2131365940;
public static final int session_read_status = 2131365941;
public static final int session_swipe_list = 2131365942;
public static final int sex_mark = 2131365943;
public static final int share_cancel = 2131365944;
public static final int share_chat_view = 2131365945;
public static final int share_goto_bbs = 2131365946;
public static final int share_group_btn = 2131365947;
public static final int share_session_image = 2131365948;
public static final int share_timeline_image = 2131365949;
public static final int short_answer_layout_content = 2131365950;
public static final int short_answer_type = 2131365951;
public static final int shortcut = 2131365952;
public static final int showCustom = 2131365953;
public static final int showHome = 2131365954;
public static final int showTitle = 2131365955;
public static final int show_list = 2131365956;
public static final int shrink = 2131365957;
public static final int signMissContentDown = 2131365958;
public static final int signMissContentUp = 2131365959;
public static final int signMissHead = 2131365960;
public static final int signMissLayout = 2131365961;
public static final int signSuccessLayout = 2131365962;
public static final int sign_banner_item = 2131365963;
public static final int sign_in_info = 2131365964;
public static final int sign_in_order = 2131365965;
public static final int sign_in_time = 2131365966;
public static final int sign_in_total = 2131365967;
public static final int sign_loop_banner = 2131365968;
public static final int sign_rule_close = 2131365969;
public static final int signature = 2131365970;
public static final int signin = 2131365971;
public static final int signin_conent_relt = 2131365972;
public static final int signin_img = 2131365973;
public static final int signin_imgs = 2131365974;
public static final int signin_list = 2131365975;
public static final int signin_location = 2131365976;
public static final int signin_no_network = 2131365977;
public static final int signin_preview = 2131365978;
public static final int signin_time = 2131365979;
public static final int simple_otherUserImage = 2131365980;
public static final int siv_avater = 2131365981;
public static final int siv_avater_item_section_praise = 2131365982;
public static final int siv_avater_section_info_header = 2131365983;
public static final int siv_bac = 2131365984;
public static final int siv_file_icon_item_group_file = 2131365985;
public static final int siv_item_hot_event_list = 2131365986;
public static final int siv_teacher_avater = 2131365987;
public static final int slSchedule = 2131365988;
public static final int sl_content_home_free = 2131365989;
public static final int sl_content_more_operation = 2131365990;
public static final int sl_sign = 2131365991;
public static final int slide_line = 2131365992;
public static final int smContentView = 2131365993;
public static final int smMenuViewLeft = 2131365994;
public static final int smMenuViewRight = 2131365995;
public static final int smallLabel = 2131365996;
public static final int smart_refresh;
public static final int snackbar_action = 2131365998;
public static final int snackbar_text = 2131365999;
public static final int snap = 2131366000;
public static final int snapMargins = 2131366001;
public static final int snnl_vip_course_detail = 2131366002;
public static final int software = 2131366003;
public static final int space = 2131366004;
public static final int spacer = 2131366005;
public static final int splitView = 2131366006;
public static final int split_action_bar = 2131366007;
public static final int split_comprehensive = 2131366008;
public static final int split_many_to_many = 2131366009;
public static final int splitter_horizontal_first = 2131366010;
public static final int splitter_horizontal_second = 2131366011;
public static final int spread = 2131366012;
public static final int spread_inside = 2131366013;
public static final int src_atop = 2131366014;
public static final int src_in = 2131366015;
public static final int src_over = 2131366016;
public static final int srl_classics_arrow = 2131366017;
public static final int srl_classics_center = 2131366018;
public static final int srl_classics_progress = 2131366019;
public static final int srl_classics_title = 2131366020;
public static final int srl_classics_update = 2131366021;
public static final int standard = 2131366022;
/**
 * star, starView, star_ and starsView are four separate fields. star is 2131366023 and star_ is
 * 2131366025, so the trailing underscore is part of the name and not a variant spelling.
 */
public static final int star = 2131366023;
public static final int starView = 2131366024;
public static final int star_ = 2131366025;
public static final int starsView = 2131366026;
public static final int start = 2131366027;
public static final int start_layout = 2131366028;
public static final int status_bar_latest_event_content = 2131366029;
public static final int stop = 2131366030;
public static final int store_category_grid_view = 2131366031;
public static final int store_course_search_list_view = 2131366032;
public static final int stretch = 2131366033;
public static final int student_num = 2131366034;
public static final int studyReportList = 2131366035;
public static final int study_plan_bar = 2131366036;
public static final int study_punch_back = 2131366037;
public static final int study_punch_guide = 2131366038;
public static final int sub_toolbar = 2131366039;
public static final int subject_chapter_exercise_rl = 2131366040;
public static final int subject_detail_bg = 2131366041;
public static final int subject_detail_ll = 2131366042;
public static final int subject_error_exercise_ll = 2131366043;
public static final int subject_favorite_exercise_ll = 2131366044;
public static final int subject_item_ll = 2131366045;
public static final int subject_iv_chapter_icon = 2131366046;
public static final int subject_iv_order_icon = 2131366047;
public static final int subject_order_exercise_rl = 2131366048;
public static final int subject_pb_Progress = 2131366049;
public static final int subject_progress_ll = 2131366050;
public static final int subject_tv_Progress = 2131366051;
public static final int subject_tv_chapter_exercise_progress = 2131366052;
public static final int subject_tv_error_exercise_count = 2131366053;
public static final int subject_tv_favorite_exercise_count = 2131366054;
public static final int subject_tv_order_exercise_progress = 2131366055;
public static final int subject_tv_title = 2131366056;
public static final int submenuarrow = 2131366057;
public static final int submit_area = 2131366058;
public static final int submit_have_finished = 2131366059;
public static final int success_or_fail_img = 2131366060;
public static final int sun_ek_bar = 2131366061;
public static final int sunland_coid_scrollview = 2131366062;
public static final int sunland_store_header_indicator = 2131366063;
public static final int sunland_store_header_viewpager = 2131366064;
public static final int supplementSign = 2131366065;
public static final int surface_container = 2131366066;
public static final int sv = 2131366067;
public static final int sv_class_detail = 2131366068;
public static final int sv_gprs_tip = 2131366069;
public static final int sv_head = 2131366070;
public static final int sv_nps;
public static final int sv_photo = 2131366072;
public static final int sv_rank = 2131366073;
public static final int sv_url = 2131366074;
public static final int swipe = 2131366075;
public static final int switchButton = 2131366076;
public static final int switchPractice = 2131366077;
public static final int switchPracticeLayout = 2131366078;
public static final int sys_content = 2131366079;
public static final int sys_more = 2131366080;
public static final int sys_more_line = 2131366081;
public static final int sys_title = 2131366082;
public static final int system_msg = 2131366083;
public static final int tab = 2131366084;
public static final int tabContainer = 2131366085;
public static final int tabLayout = 2131366086;
public static final int tabMode = 2131366087;
public static final int tab_activity_notify = 2131366088;
public static final int tab_activity_notify_box = 2131366089;
public static final int tab_bg;
public static final int tab_class_message = 2131366091;
public static final int tab_class_message_box = 2131366092;
public static final int tab_focus = 2131366093;
public static final int tab_home_learn;
public static final int tab_home_learn2;
public static final int tab_layout;
public static final int tab_layout_improve_score = 2131366097;
public static final int tab_left = 2131366098;
public static final int tab_right = 2131366099;
public static final int tab_school = 2131366100;
public static final int tab_select = 2131366101;
public static final int tab_system_message = 2131366102;
public static final int tab_system_message_box = 2131366103;
public static final int tab_top;
public static final int tablayout_course_download = 2131366105;
public static final int tablayout_course_downloading = 2131366106;
public static final int table = 2131366107;
public static final int tabula_view = 2131366108;
public static final int tag_accessibility_actions = 2131366109;
public static final int tag_accessibility_clickable_spans = 2131366110;
public static final int tag_accessibility_heading = 2131366111;
public static final int tag_accessibility_pane_title = 2131366112;
public static final int tag_cLayout = 2131366113;
public static final int tag_circle_view = 2131366114;
public static final int tag_postlist_adapter = 2131366115;
public static final int tag_postlist_footer = 2131366116;
public static final int tag_screen_reader_focusable = 2131366117;
public static final int tag_transition_group = 2131366118;
public static final int tag_unhandled_key_event_manager = 2131366119;
public static final int tag_unhandled_key_listeners = 2131366120;
public static final int task_no_date = 2131366121;
public static final int task_no_network = 2131366122;
public static final int teach_unit_name = 2131366123;
public static final int teacher = 2131366124;
public static final int teacherRecyclerView = 2131366125;
public static final int teacher_avatar;
public static final int teacher_close = 2131366127;
public static final int teacher_icon;
public static final int teacher_message = 2131366129;
public static final int teacher_name;
public static final int teacher_profile_tab_layout = 2131366131;
public static final int teacher_profile_toolbar = 2131366132;
public static final int teacher_profile_viewPager = 2131366133;
public static final int teacher_qrcode_img = 2131366134;
public static final int teacher_qrcode_open = 2131366135;
public static final int teacher_qrcode_text = 2131366136;
public static final int teacher_sb = 2131366137;
public static final int teacher_unread_count_tv = 2131366138;
public static final int teacher_warn = 2131366139;
public static final int team_group_about = 2131366140;
public static final int team_group_desp_rl = 2131366141;
public static final int team_group_header_img_rl = 2131366142;
public static final int team_group_subject_rl = 2131366143;
public static final int team_img_ll = 2131366144;
/**
 * text (2131366145) and text2 (2131366146) are unrelated constants. The digit does not make text2
 * an offset from text, and the two only happen to be adjacent numbers.
 */
public static final int text = 2131366145;
public static final int text2 = 2131366146;
public static final int textContentDown = 2131366147;
public static final int textContentUp = 2131366148;
public static final int textDialogTips = 2131366149;
public static final int textSize = 2131366150;
public static final int textSpacerNoButtons = 2131366151;
public static final int textSpacerNoTitle = 2131366152;
public static final int textStart = 2131366153;
public static final int textView = 2131366154;
public static final int textView1 = 2131366155;
public static final int textWatcher = 2131366156;
public static final int text_content = 2131366157;
public static final int text_exercise_left = 2131366158;
public static final int text_input_password_toggle = 2131366159;
public static final int text_left = 2131366160;
public static final int text_mid = 2131366161;
public static final int text_null_point_bugly_activity = 2131366162;
public static final int text_null_point_bugly_viewpager = 2131366163;
public static final int text_remove = 2131366164;
public static final int text_right = 2131366165;
public static final int text_search = 2131366166;
public static final int text_select = 2131366167;
public static final int text_selectAll = 2131366168;
public static final int text_tips = 2131366169;
public static final int text_toast = 2131366170;
public static final int textinput_counter = 2131366171;
public static final int textinput_error = 2131366172;
public static final int textinput_helper_text = 2131366173;
public static final int thumb = 2131366174;
public static final int thumbnail = 2131366175;
public static final int ticket_number_edit_tscript = 2131366176;
public static final int ticket_number_pop_tscript = 2131366177;
public static final int ticket_number_tscript = 2131366178;
public static final int time = 2131366179;
public static final int timeMark = 2131366180;
public static final int time_current = 2131366181;
public static final int time_layout = 2131366182;
public static final int time_picker = 2131366183;
public static final int time_tow = 2131366184;
public static final int timer = 2131366185;
public static final int tipLayout = 2131366186;
public static final int tipTextView = 2131366187;
public static final int tip_content = 2131366188;
public static final int tip_icon_activity_notify = 2131366189;
public static final int tip_icon_class_message = 2131366190;
public static final int tip_icon_system_message = 2131366191;
public static final int tips = 2131366192;
public static final int tips_certNo = 2131366193;
public static final int tips_password = 2131366194;
public static final int tips_ticketId = 2131366195;
public static final int tips_username = 2131366196;
public static final int title = 2131366197;
public static final int titleDividerNoCustom = 2131366198;
/**
 * title__ll, with two underscores, is its own field (2131366199). It is not an alias of title
 * (2131366197) or of any other title entry.
 */
public static final int title__ll = 2131366199;
public static final int title_bar = 2131366200;
public static final int title_content = 2131366201;
public static final int title_division = 2131366202;
public static final int title_exercise_rightlist = 2131366203;
public static final int title_share_target = 2131366204;
public static final int title_template = 2131366205;
public static final int title_tv = 2131366206;
public static final int title_tv03 = 2131366207;
public static final int title_txt = 2131366208;
public static final int titlebar = 2131366209;
public static final int titlebarline = 2131366210;
public static final int toast_section_post_detail_iv_refresh = 2131366211;
public static final int toast_section_post_detail_tv_toast = 2131366212;
public static final int todaySunlandAmount = 2131366213;
public static final int today_course_tip = 2131366214;
public static final int today_live_course_material;
public static final int today_live_home_work;
public static final int today_live_icon = 2131366217;
public static final int today_live_title;
public static final int toggle = 2131366219;
public static final int toggle_encrypt = 2131366220;
public static final int toolbar = 2131366221;
/**
 * toolbar_ (2131366222) differs from toolbar (2131366221) only by the trailing underscore, yet it
 * holds a different value. Mixing the two up compiles without complaint.
 */
public static final int toolbar_ = 2131366222;
public static final int toolbar_answer_detail_delete = 2131366223;
public static final int toolbar_answer_detail_iv_back = 2131366224;
public static final int toolbar_answer_detail_layout = 2131366225;
public static final int toolbar_answer_detail_ll_title = 2131366226;
public static final int toolbar_answer_detail_share = 2131366227;
public static final int toolbar_answer_detail_tv_q_content = 2131366228;
public static final int toolbar_answer_detail_tv_q_num = 2131366229;
public static final int toolbar_answer_detail_tv_title = 2131366230;
public static final int toolbar_bbs_btn_send = 2131366231;
public static final int toolbar_bbs_btn_write_post = 2131366232;
public static final int toolbar_bbs_iv_back = 2131366233;
public static final int toolbar_bbs_iv_user_avater = 2131366234;
public static final int toolbar_bbs_more_operations = 2131366235;
public static final int toolbar_bbs_tv_dele = 2131366236;
public static final int toolbar_bbs_tv_focus = 2131366237;
public static final int toolbar_bbs_tv_intent = 2131366238;
public static final int toolbar_bbs_tv_title = 2131366239;
public static final int toolbar_bbs_tv_user_name = 2131366240;
public static final int toolbar_choose_section_iv_back = 2131366241;
public static final int toolbar_choose_section_tv_title = 2131366242;
public static final int toolbar_home_free = 2131366243;
public static final int toolbar_homepage_iv_message_notify = 2131366244;
public static final int toolbar_homepage_iv_search = 2131366245;
/**
 * The largest initialized value shown, 2131366246, is 16,117,401 below Integer.MAX_VALUE
 * (2147483647), so every value here fits a signed int without wrapping.
 */
public static final int toolbar_homepage_tv_title = 2131366246;
public static final int toolbar_iv_back;
  /**
   * Each initialized value here is a compile-time constant, so Java copies the number into every
   * class that reads it when that class is compiled. Changing a value here has no effect on
   * callers until they are recompiled too.
   */
  public static final int toolbar_iv_learn_group = 2131366248;
  public static final int toolbar_iv_message_notify = 2131366249;
  public static final int toolbar_layout = 2131366250;
  public static final int toolbar_line = 2131366251;
  public static final int toolbar_new_question = 2131366252;
  public static final int toolbar_nice_topic_list_iv_back = 2131366253;
  public static final int toolbar_nice_topic_list_tv_title = 2131366254;
  public static final int toolbar_no_course_iv_back = 2131366255;
  public static final int toolbar_question_detail_delete = 2131366256;
  public static final int toolbar_question_detail_iv_back = 2131366257;
  public static final int toolbar_question_detail_share = 2131366258;
  public static final int toolbar_question_detail_tv_title = 2131366259;
  public static final int toolbar_report = 2131366260;
  public static final int toolbar_right_iv = 2131366261;
  public static final int toolbar_right_tv = 2131366262;
  public static final int toolbar_section_info_divider = 2131366263;
  public static final int toolbar_section_info_main = 2131366264;
  public static final int toolbar_tscript = 2131366265;
  public static final int toolbar_tv_save;
  public static final int toolbar_tv_title = 2131366267;
  public static final int toolbar_web_iv_back = 2131366268;
  public static final int toolbar_web_iv_close = 2131366269;
  public static final int toolbar_web_iv_share_button = 2131366270;
  public static final int toolbar_web_tv_title = 2131366271;
  public static final int top = 2131366272;
  /**
   * In ASCII, an uppercase letter sorts before an underscore. That is why topPanel (2131366273)
   * comes before top_faq_point (2131366274), even though "top_" is the shorter prefix.
   */
  public static final int topPanel = 2131366273;
  public static final int top_faq_point = 2131366274;
  public static final int top_faq_view_pager = 2131366275;
  public static final int top_info = 2131366276;
  public static final int topic = 2131366277;
  public static final int topic_detail_follow_iv_success = 2131366278;
  public static final int topic_detail_follow_iv_success2 = 2131366279;
  public static final int topic_detail_follow_tv_i_know = 2131366280;
  public static final int topic_detail_follow_tv_success = 2131366281;
  public static final int topic_detail_header_btn_follow = 2131366282;
  public static final int topic_list_item_brief = 2131366283;
  public static final int topic_list_item_divider = 2131366284;
  public static final int topic_list_item_iamge = 2131366285;
  public static final int topic_list_item_number = 2131366286;
  public static final int topic_list_item_title = 2131366287;
  /**
   * topic_top sorts after all the topic_list_item_* names because "t" comes after "l". Its value,
   * 2131366288, follows topic_list_item_title's 2131366287.
   */
  public static final int topic_top = 2131366288;
  public static final int total = 2131366289;
  public static final int totalAmount2Pay = 2131366290;
  public static final int totalText = 2131366291;
  public static final int total_course;
  public static final int touch_outside = 2131366293;
  public static final int transition_current_scene = 2131366294;
  public static final int transition_layout_save = 2131366295;
  public static final int transition_position = 2131366296;
  public static final int transition_scene_layoutid_cache = 2131366297;
  public static final int transition_transform = 2131366298;
  public static final int trun_to_the_artificial_suc_icon = 2131366299;
  public static final int tscript_fgt_empty_tips = 2131366300;
  public static final int tscript_fgt_layout = 2131366301;
  public static final int tscript_fgt_line = 2131366302;
  public static final int tscript_fgt_name = 2131366303;
  public static final int tscript_fgt_score = 2131366304;
  public static final int tscript_fgt_term = 2131366305;
  public static final int tscript_indicator = 2131366306;
  public static final int tscript_ticket = 2131366307;
  public static final int tscript_ticket_image = 2131366308;
  public static final int tscript_ticket_number = 2131366309;
  /**
   * Digits sort before uppercase letters, and uppercase letters sort before an underscore. So
   * tv200 starts this group, the camel-case tvXxx names follow, and tv_1 (2131366330) comes only
   * after tvTitle (2131366329).
   */
  public static final int tv200 = 2131366310;
  public static final int tvAttention = 2131366311;
  public static final int tvCouponTitle = 2131366312;
  public static final int tvCourseLable = 2131366313;
  public static final int tvCourseName = 2131366314;
  public static final int tvCoverageLabel = 2131366315;
  public static final int tvEnter = 2131366316;
  public static final int tvIndex = 2131366317;
  public static final int tvLocation = 2131366318;
  public static final int tvLocationTitle = 2131366319;
  public static final int tvMaxCoverageLabel = 2131366320;
  public static final int tvName = 2131366321;
  public static final int tvNext = 2131366322;
  public static final int tvPremiumLabel = 2131366323;
  public static final int tvRMB = 2131366324;
  public static final int tvRegionLabel = 2131366325;
  public static final int tvStatus = 2131366326;
  public static final int tvTeacherName = 2131366327;
  public static final int tvTimer = 2131366328;
  public static final int tvTitle = 2131366329;
  /**
   * tv_1 to tv_4 take four consecutive values, 2131366330 to 2131366333. Any code that steps from
   * one to the next by adding one depends on nothing being sorted between them.
   */
  public static final int tv_1 = 2131366330;
  public static final int tv_2 = 2131366331;
  public static final int tv_3 = 2131366332;
  public static final int tv_4 = 2131366333;
  public static final int tv_about_us_new_version = 2131366334;
  public static final int tv_about_us_now_version = 2131366335;
  public static final int tv_about_us_statement = 2131366336;
  public static final int tv_accurcy = 2131366337;
  public static final int tv_achievement_title = 2131366338;
  public static final int tv_add_detail = 2131366339;
  public static final int tv_add_negative;
  public static final int tv_add_positive;
  public static final int tv_add_rule = 2131366342;
  public static final int tv_add_score = 2131366343;
  public static final int tv_add_warning = 2131366344;
  public static final int tv_address_school_video_item = 2131366345;
  public static final int tv_advice_option;
  public static final int tv_advice_submit;
  public static final int tv_after;
  public static final int tv_agreement;
  public static final int tv_aim_class_detail = 2131366350;
  public static final int tv_all = 2131366351;
  public static final int tv_all_album_section_info_header = 2131366352;
  public static final int tv_all_download = 2131366353;
  public static final int tv_all_select_course_download = 2131366354;
  public static final int tv_all_select_course_downloading = 2131366355;
  public static final int tv_all_time = 2131366356;
  public static final int tv_am_subject_name = 2131366357;
  public static final int tv_analyse_item_home_paid_mock = 2131366358;
  public static final int tv_analyse_title = 2131366359;
  public static final int tv_analysis_error = 2131366360;
  public static final int tv_analysis_label = 2131366361;
  public static final int tv_analysis_line = 2131366362;
  public static final int tv_analysis_title = 2131366363;
  public static final int tv_anchor_more_opration = 2131366364;
  public static final int tv_answer = 2131366365;
  public static final int tv_answer_card = 2131366366;
  public static final int tv_answer_card_normal_number = 2131366367;
  public static final int tv_answer_content = 2131366368;
  public static final int tv_answer_correct = 2131366369;
  public static final int tv_answer_count = 2131366370;
  public static final int tv_answer_praiseCount = 2131366371;
  public static final int tv_answer_replyCount = 2131366372;
  public static final int tv_answer_time = 2131366373;
  public static final int tv_appeal_detail;
  public static final int tv_area = 2131366375;
  public static final int tv_area_tip = 2131366376;
  public static final int tv_arrow_status = 2131366377;
  public static final int tv_ask = 2131366378;
  public static final int tv_ask_title = 2131366379;
  public static final int tv_attend_count;
  public static final int tv_attend_course = 2131366381;
  public static final int tv_attend_time = 2131366382;
  public static final int tv_attend_warning = 2131366383;
  public static final int tv_back = 2131366384;
  public static final int tv_bad = 2131366385;
  public static final int tv_beijing_hot = 2131366386;
  public static final int tv_below_no_data = 2131366387;
  public static final int tv_big_title;
  public static final int tv_bikao = 2131366389;
  public static final int tv_brief_class_detail = 2131366390;
  public static final int tv_brief_headerview_ncd = 2131366391;
  public static final int tv_brief_more_opration = 2131366392;
  public static final int tv_brightness = 2131366393;
  public static final int tv_business_culture = 2131366394;
  public static final int tv_business_license = 2131366395;
  public static final int tv_cache_size = 2131366396;
  public static final int tv_calendar_tip = 2131366397;
  public static final int tv_cancel = 2131366398;
  public static final int tv_cancel_act_search_result = 2131366399;
  public static final int tv_capture = 2131366400;
  public static final int tv_card = 2131366401;
  public static final int tv_category_describe = 2131366402;
  public static final int tv_category_name = 2131366403;
  public static final int tv_category_secondary_name = 2131366404;
  public static final int tv_change_course_time = 2131366405;
  public static final int tv_change_line = 2131366406;
  public static final int tv_change_road_more_operation = 2131366407;
  public static final int tv_change_subject = 2131366408;
  public static final int tv_change_teacher_video = 2131366409;
  public static final int tv_changeline_more_opration = 2131366410;
  public static final int tv_changetoim_more_opration = 2131366411;
  public static final int tv_chapter_count = 2131366412;
  public static final int tv_chapter_exercise = 2131366413;
  public static final int tv_chapter_order = 2131366414;
  public static final int tv_city_name = 2131366415;
  public static final int tv_class_detail_date = 2131366416;
  public static final int tv_class_time = 2131366417;
  public static final int tv_close_chat_more_opration = 2131366418;
  public static final int tv_code1;
  public static final int tv_code2;
  public static final int tv_code3;
  public static final int tv_code4;
  public static final int tv_collection_count;
  public static final int tv_college = 2131366424;
  public static final int tv_comment;
  public static final int tv_comment_content = 2131366426;
  public static final int tv_comment_count = 2131366427;
  public static final int tv_comment_teacher_more_opration = 2131366428;
  public static final int tv_complement_address = 2131366429;
  public static final int tv_confirm = 2131366430;
  public static final int tv_content = 2131366431;
  public static final int tv_content_academy_video_item = 2131366432;
  public static final int tv_content_detail = 2131366433;
  public static final int tv_content_format_tip = 2131366434;
  public static final int tv_content_item_group_notice = 2131366435;
  public static final int tv_continue = 2131366436;
  public static final int tv_continue_day = 2131366437;
  public static final int tv_continue_day_count = 2131366438;
  public static final int tv_continue_play_school = 2131366439;
  public static final int tv_copy = 2131366440;
  public static final int tv_copy_express_number = 2131366441;
  public static final int tv_copyright = 2131366442;
  public static final int tv_correct_answer = 2131366443;
  public static final int tv_correct_count = 2131366444;
  public static final int tv_correct_num_exam_ranklist_rv_item = 2131366445;
  public static final int tv_correct_num_homework_ranklist_rv_item = 2131366446;
  public static final int tv_count = 2131366447;
  public static final int tv_coure_time_vip_course = 2131366448;
  public static final int tv_course_cell_row_title = 2131366449;
  public static final int tv_course_comment = 2131366450;
  public static final int tv_course_count = 2131366451;
  public static final int tv_course_date = 2131366452;
  public static final int tv_course_describe = 2131366453;
  public static final int tv_course_downloading_num = 2131366454;
  public static final int tv_course_name = 2131366455;
  public static final int tv_course_name_download = 2131366456;
  public static final int tv_course_name_downloading = 2131366457;
  public static final int tv_course_number = 2131366458;
  public static final int tv_course_package_name = 2131366459;
  public static final int tv_course_package_name_home_learn;
  public static final int tv_course_price = 2131366461;
  public static final int tv_course_progress = 2131366462;
  public static final int tv_course_search_multiple = 2131366463;
  public static final int tv_course_sequence = 2131366464;
  public static final int tv_course_status = 2131366465;
  public static final int tv_course_time = 2131366466;
  public static final int tv_course_tips = 2131366467;
  public static final int tv_course_title = 2131366468;
  public static final int tv_course_total_progress = 2131366469;
  public static final int tv_coursename = 2131366470;
  public static final int tv_creater = 2131366471;
  public static final int tv_current = 2131366472;
  public static final int tv_current_location = 2131366473;
  public static final int tv_current_package = 2131366474;
  public static final int tv_current_score = 2131366475;
  public static final int tv_current_time = 2131366476;
  public static final int tv_current_time_tip = 2131366477;
  public static final int tv_data_item_home_paid_mock = 2131366478;
  public static final int tv_date = 2131366479;
  public static final int tv_day_calendar = 2131366480;
  public static final int tv_day_mode = 2131366481;
  public static final int tv_delete = 2131366482;
  public static final int tv_delete_course_download = 2131366483;
  public static final int tv_delete_course_downloading = 2131366484;
  public static final int tv_desc = 2131366485;
  public static final int tv_desc_item_home_paid_mock = 2131366486;
  public static final int tv_describe = 2131366487;
  public static final int tv_describe_item_my_download = 2131366488;
  public static final int tv_desp = 2131366489;
  public static final int tv_done = 2131366490;
  public static final int tv_done_count = 2131366491;
  public static final int tv_download;
  public static final int tv_download_all_course_header;
  public static final int tv_download_speed = 2131366494;
  public static final int tv_downloading = 2131366495;
  public static final int tv_downloading_num = 2131366496;
  public static final int tv_duration = 2131366497;
  public static final int tv_empty_calendar_home_learn;
  public static final int tv_empty_home_learn = 2131366499;
  public static final int tv_empty_tips = 2131366500;
  public static final int tv_empty_view = 2131366501;
  public static final int tv_english_date = 2131366502;
  public static final int tv_entry_change_exam = 2131366503;
  public static final int tv_error = 2131366504;
  public static final int tv_error_count = 2131366505;
  public static final int tv_estimate_score;
  public static final int tv_exam_analysis = 2131366507;
  public static final int tv_exam_analysis_result_score = 2131366508;
  public static final int tv_exam_card_sequence = 2131366509;
  public static final int tv_exam_count = 2131366510;
  public static final int tv_exam_date = 2131366511;
  public static final int tv_exam_error_title = 2131366512;
  public static final int tv_exam_plan = 2131366513;
  public static final int tv_exam_result = 2131366514;
  public static final int tv_exam_setting = 2131366515;
  public static final int tv_exam_time = 2131366516;
  public static final int tv_exercise_count = 2131366517;
  public static final int tv_exp_title = 2131366518;
  public static final int tv_expand = 2131366519;
  public static final int tv_experience = 2131366520;
  public static final int tv_express_company = 2131366521;
  public static final int tv_express_number = 2131366522;
  public static final int tv_feedback = 2131366523;
  public static final int tv_feedback_more_opration = 2131366524;
  public static final int tv_file_name_item_group_file = 2131366525;
  public static final int tv_file_size_item_group_file = 2131366526;
  public static final int tv_file_type_item_group_file = 2131366527;
  public static final int tv_find_account;
  public static final int tv_finish_tip = 2131366529;
  public static final int tv_fire_value = 2131366530;
  public static final int tv_first_tag;
  public static final int tv_focus_homecommunity_focus_header = 2131366532;
  public static final int tv_focus_time = 2131366533;
  public static final int tv_focus_user_act_search_result = 2131366534;
  public static final int tv_folder_name = 2131366535;
  public static final int tv_follow = 2131366536;
  public static final int tv_follow_count;
  public static final int tv_follower = 2131366538;
  public static final int tv_follower_add_count;
  public static final int tv_follower_count;
  public static final int tv_footer = 2131366541;
  public static final int tv_footerview_tips = 2131366542;
  public static final int tv_forget_password;
  public static final int tv_free_password_login;
  public static final int tv_frequency = 2131366545;
  public static final int tv_friends = 2131366546;
  public static final int tv_from = 2131366547;
  public static final int tv_from_title = 2131366548;
  public static final int tv_get_identity_code;
  public static final int tv_gift_address = 2131366550;
  public static final int tv_gift_count = 2131366551;
  public static final int tv_gift_icon = 2131366552;
  public static final int tv_gift_more_opration = 2131366553;
  public static final int tv_gift_name = 2131366554;
  public static final int tv_gift_state = 2131366555;
  public static final int tv_gift_title = 2131366556;
  public static final int tv_go_all_course = 2131366557;
  public static final int tv_go_analyse = 2131366558;
  public static final int tv_go_course = 2131366559;
  public static final int tv_go_error = 2131366560;
  public static final int tv_go_exercise = 2131366561;
  public static final int tv_go_intelligent = 2131366562;
  public static final int tv_go_origin_question = 2131366563;
  public static final int tv_go_re_exercise = 2131366564;
  public static final int tv_go_result = 2131366565;
  public static final int tv_good = 2131366566;
  public static final int tv_goods_name = 2131366567;
  public static final int tv_goods_status = 2131366568;
  public static final int tv_goods_tag = 2131366569;
  public static final int tv_goto_class_vip_course_adapter = 2131366570;
  public static final int tv_goto_item_quizz_list = 2131366571;
  public static final int tv_goto_my_download = 2131366572;
  public static final int tv_grade = 2131366573;
  public static final int tv_grade_name = 2131366574;
  public static final int tv_group_link = 2131366575;
  public static final int tv_group_work = 2131366576;
  public static final int tv_guangdong_hot = 2131366577;
  public static final int tv_guoqi_item_home_paid_course_unnormal = 2131366578;
  public static final int tv_half_error = 2131366579;
  public static final int tv_hand_activity_homework_answer_sheet = 2131366580;
  public static final int tv_has_get = 2131366581;
  public static final int tv_has_plan_term_tip = 2131366582;
  public static final int tv_has_scores = 2131366583;
  public static final int tv_hebei_hot = 2131366584;
  public static final int tv_hint_activity_answer_sheet = 2131366585;
  public static final int tv_hint_dialog_answer = 2131366586;
  public static final int tv_hint_feedback = 2131366587;
  public static final int tv_hint_vip_course_detail = 2131366588;
  public static final int tv_homework_result_rv_item = 2131366589;
  public static final int tv_homework_vip_course_adapter = 2131366590;
  public static final int tv_i_know;
  public static final int tv_icon = 2131366592;
  public static final int tv_import = 2131366593;
  public static final int tv_import_title = 2131366594;
  public static final int tv_impression_score_tips = 2131366595;
  public static final int tv_index = 2131366596;
  public static final int tv_indicator = 2131366597;
  public static final int tv_input_count;
  public static final int tv_input_num;
  public static final int tv_input_number_tip = 2131366600;
  public static final int tv_input_phone_tip = 2131366601;
  public static final int tv_insurance_class_detail = 2131366602;
  public static final int tv_intelligent_score = 2131366603;
  public static final int tv_intelligent_tip = 2131366604;
  public static final int tv_intelligent_up_score = 2131366605;
  public static final int tv_introduce = 2131366606;
  public static final int tv_introduction = 2131366607;
  public static final int tv_item_name;
  public static final int tv_item_sign_day = 2131366609;
  public static final int tv_item_teacher_time = 2131366610;
  public static final int tv_item_tip = 2131366611;
  public static final int tv_item_title = 2131366612;
  public static final int tv_jiakao = 2131366613;
  public static final int tv_jiangsu_hot = 2131366614;
  public static final int tv_jieshao_class_detail = 2131366615;
  public static final int tv_jingpin_item_home_paid_course_unnormal = 2131366616;
  public static final int tv_join_count = 2131366617;
  public static final int tv_kaoshi_num = 2131366618;
  public static final int tv_kecheng_num = 2131366619;
  public static final int tv_kemu_num = 2131366620;
  public static final int tv_knowledge_chapter_tree_count = 2131366621;
  public static final int tv_knowledge_list = 2131366622;
  public static final int tv_knowledge_name = 2131366623;
  public static final int tv_knowledge_tree_content = 2131366624;
  public static final int tv_knowledge_wrong_tree_count = 2131366625;
  public static final int tv_last_study = 2131366626;
  public static final int tv_learn = 2131366627;
  public static final int tv_learn_group_create = 2131366628;
  public static final int tv_learn_group_join = 2131366629;
  public static final int tv_left_name = 2131366630;
  public static final int tv_lesson_join = 2131366631;
  public static final int tv_lesson_state = 2131366632;
  public static final int tv_level = 2131366633;
  public static final int tv_level_tip = 2131366634;
  public static final int tv_like = 2131366635;
  public static final int tv_like_count = 2131366636;
  public static final int tv_limit_length = 2131366637;
  public static final int tv_line = 2131366638;
  /**
   * tv_line_01 to tv_line_04 are zero-padded. This keeps them in numeric order under text sorting.
   * Their values run from 2131366639 to 2131366642, directly after tv_line (2131366638).
   */
  public static final int tv_line_01 = 2131366639;
  public static final int tv_line_02 = 2131366640;
  public static final int tv_line_03 = 2131366641;
  public static final int tv_line_04 = 2131366642;
  public static final int tv_listen_time = 2131366643;
  public static final int tv_live_one = 2131366644;
  public static final int tv_live_two = 2131366645;
  public static final int tv_live_video_time;
  public static final int tv_load_home_learn = 2131366647;
  public static final int tv_loading_new_video = 2131366648;
  public static final int tv_loan_class_detail = 2131366649;
  public static final int tv_location_free_course = 2131366650;
  public static final int tv_logo = 2131366651;
  public static final int tv_m_icon_class_detail = 2131366652;
  public static final int tv_main_video = 2131366653;
  public static final int tv_master_type = 2131366654;
  public static final int tv_max_experience = 2131366655;
  public static final int tv_middle = 2131366656;
  public static final int tv_mine_level;
  public static final int tv_mine_name = 2131366658;
  public static final int tv_mine_rank = 2131366659;
  public static final int tv_mine_score = 2131366660;
  public static final int tv_mine_time = 2131366661;
  public static final int tv_minute = 2131366662;
  public static final int tv_module_name = 2131366663;
  public static final int tv_module_sequence = 2131366664;
  public static final int tv_money = 2131366665;
  public static final int tv_month = 2131366666;
  public static final int tv_more = 2131366667;
  public static final int tv_my_answer = 2131366668;
  public static final int tv_my_answer_content = 2131366669;
  public static final int tv_my_follow = 2131366670;
  public static final int tv_my_follower = 2131366671;
  public static final int tv_my_learn = 2131366672;
  public static final int tv_my_mark = 2131366673;
  public static final int tv_myask = 2131366674;
  public static final int tv_mycoruse_title = 2131366675;
  /**
   * tv_name (2131366676) is a different constant from tvName (2131366321). The two names differ
   * only in case and underscore, so they sort far apart and have different values.
   */
  public static final int tv_name = 2131366676;
  public static final int tv_name_class_detail = 2131366677;
  public static final int tv_name_exam_ranklist_rv_item = 2131366678;

	/**
	 * Every initialised field is a compile-time constant, so other classes get the literal number
	 * compiled in. Changing a value here has no effect on classes already compiled against it
	 * until they are recompiled too. The initialised values rise by exactly one per declaration,
	 * from 2131366679 here to 2131367111 at the end, and no value appears twice. Any new entry
	 * needs a number not already used, or two names would select the same view.
	 */
	public static final int tv_name_homework_ranklist_rv_item = 2131366679;
	public static final int tv_name_introduce = 2131366680;
	public static final int tv_name_item_group_file = 2131366681;
	public static final int tv_name_item_group_notice = 2131366682;
	public static final int tv_name_item_headerview_homepage_focus = 2131366683;
	public static final int tv_name_item_home_paid_course_normal = 2131366684;
	public static final int tv_name_item_home_paid_course_unnormal = 2131366685;
	public static final int tv_name_item_home_paid_mock = 2131366686;
	public static final int tv_name_item_hot_event_list = 2131366687;
	public static final int tv_name_item_my_download = 2131366688;
	public static final int tv_name_item_school_name = 2131366689;
	public static final int tv_name_item_section_praise = 2131366690;
	public static final int tv_name_post = 2131366691;
	public static final int tv_name_school_video_item = 2131366692;
	public static final int tv_name_search_result_child = 2131366693;
	public static final int tv_name_user_act_search_result = 2131366694;
	public static final int tv_name_vip_course_adapter = 2131366695;
	public static final int tv_net_culture = 2131366696;
	/**
	 * Java names are case-sensitive, so this field and tv_newmessagecounts below are separate
	 * constants with different values (2131366697 and 2131366698). They cannot stand in for each
	 * other.
	 */
	public static final int tv_newMessageCounts = 2131366697;
	public static final int tv_newmessagecounts = 2131366698;
	public static final int tv_newmsg = 2131366699;
	public static final int tv_next = 2131366700;
	public static final int tv_next_knowledge = 2131366701;
	public static final int tv_nick_name;
	/**
	 * The suffixed series tv_nick_name_1 to tv_nick_name_3 holds consecutive values, 2131366703 to
	 * 2131366705. Code that picks one by index has to keep the order 1, 2, 3.
	 */
	public static final int tv_nick_name_1 = 2131366703;
	public static final int tv_nick_name_2 = 2131366704;
	public static final int tv_nick_name_3 = 2131366705;
	/**
	 * tv_nickname has its own value, apart from the tv_nick_name series above and from
	 * tv_user_nickname further down. Which one a caller uses decides which view it reaches.
	 */
	public static final int tv_nickname = 2131366706;
	public static final int tv_night_mode = 2131366707;
	public static final int tv_no_category = 2131366708;
	public static final int tv_no_course = 2131366709;
	public static final int tv_no_data_below_tip = 2131366710;
	public static final int tv_no_network_tips = 2131366711;
	public static final int tv_no_scores = 2131366712;
	public static final int tv_node_count = 2131366713;
	public static final int tv_node_frequency = 2131366714;
	public static final int tv_node_name = 2131366715;
	public static final int tv_nonsupport_answer_tips = 2131366716;
	public static final int tv_note = 2131366717;
	public static final int tv_note_choose_exam = 2131366718;
	public static final int tv_notify_onlive_activity = 2131366719;
	public static final int tv_notify_onlive_activity_land = 2131366720;
	public static final int tv_now_price = 2131366721;
	public static final int tv_nps_question = 2131366722;
	public static final int tv_nps_title = 2131366723;
	public static final int tv_num_item_hot_event_list = 2131366724;
	public static final int tv_num_search_result_child = 2131366725;
	public static final int tv_num_section_info_header = 2131366726;
	public static final int tv_number = 2131366727;
	public static final int tv_number_title = 2131366728;
	public static final int tv_online = 2131366729;
	public static final int tv_order = 2131366730;
	public static final int tv_order_exercise = 2131366731;
	public static final int tv_order_name = 2131366732;
	public static final int tv_order_red_point;
	public static final int tv_order_status = 2131366734;
	public static final int tv_original_price = 2131366735;
	public static final int tv_over = 2131366736;
	public static final int tv_package_name = 2131366737;
	public static final int tv_paper_name = 2131366738;
	public static final int tv_pass_count = 2131366739;
	public static final int tv_pass_score = 2131366740;
	public static final int tv_password_login;
	public static final int tv_people_num_class_detail = 2131366742;
	public static final int tv_phone_school_video_item = 2131366743;
	public static final int tv_photo_count = 2131366744;
	public static final int tv_pic = 2131366745;
	public static final int tv_place_package = 2131366746;
	public static final int tv_plan_class_detail = 2131366747;
	public static final int tv_pm_subject_name = 2131366748;
	public static final int tv_post_content = 2131366749;
	public static final int tv_post_location = 2131366750;
	public static final int tv_post_praise = 2131366751;
	public static final int tv_post_reply = 2131366752;
	public static final int tv_post_search_cancel = 2131366753;
	public static final int tv_post_share = 2131366754;
	public static final int tv_post_time = 2131366755;
	public static final int tv_post_title = 2131366756;
	public static final int tv_praise = 2131366757;
	public static final int tv_praise_count = 2131366758;
	public static final int tv_prediect = 2131366759;
	public static final int tv_prepare_item_home_paid_mock = 2131366760;
	public static final int tv_price_class_detail = 2131366761;
	public static final int tv_privacy;
	public static final int tv_progress;
	public static final int tv_progress_downloading = 2131366764;
	public static final int tv_progress_home_learn;
	public static final int tv_progress_test = 2131366766;
	public static final int tv_progress_testing = 2131366767;
	public static final int tv_province = 2131366768;
	public static final int tv_punch_day = 2131366769;
	public static final int tv_punch_get_time = 2131366770;
	public static final int tv_punch_month = 2131366771;
	public static final int tv_punch_state = 2131366772;
	public static final int tv_punch_warning = 2131366773;
	public static final int tv_push = 2131366774;
	public static final int tv_push_score = 2131366775;
	public static final int tv_push_tip = 2131366776;
	public static final int tv_pwd_again_tip = 2131366777;
	public static final int tv_pwd_status_tip = 2131366778;
	public static final int tv_qanswer = 2131366779;
	public static final int tv_qtitle = 2131366780;
	public static final int tv_question = 2131366781;
	public static final int tv_question_analysis = 2131366782;
	public static final int tv_question_bank;
	public static final int tv_question_count = 2131366784;
	public static final int tv_question_detail = 2131366785;
	public static final int tv_question_examPoint = 2131366786;
	public static final int tv_question_progress = 2131366787;
	public static final int tv_question_text_answer_or_keys = 2131366788;
	public static final int tv_question_type = 2131366789;
	public static final int tv_rank = 2131366790;
	public static final int tv_rank_exam_ranklist_rv_item = 2131366791;
	public static final int tv_rank_homework_ranklist_rv_item = 2131366792;
	public static final int tv_rank_top = 2131366793;
	public static final int tv_rank_top_date = 2131366794;
	public static final int tv_ranking = 2131366795;
	public static final int tv_re_load = 2131366796;
	public static final int tv_re_sign = 2131366797;
	public static final int tv_re_sign_know = 2131366798;
	public static final int tv_re_video_time;
	public static final int tv_real_name_user_act_search_result = 2131366800;
	public static final int tv_recommend_headview_homepage_focus = 2131366801;
	public static final int tv_record_name = 2131366802;
	public static final int tv_record_order = 2131366803;
	public static final int tv_record_tag = 2131366804;
	public static final int tv_reference_answer = 2131366805;
	public static final int tv_relevant_frequency = 2131366806;
	public static final int tv_relevant_name = 2131366807;
	public static final int tv_remark = 2131366808;
	public static final int tv_reply = 2131366809;
	public static final int tv_report_error = 2131366810;
	public static final int tv_report_paper;
	public static final int tv_report_score = 2131366812;
	public static final int tv_report_suggest = 2131366813;
	public static final int tv_report_title = 2131366814;
	public static final int tv_restart = 2131366815;
	public static final int tv_result = 2131366816;
	public static final int tv_result_correct_count = 2131366817;
	public static final int tv_result_wrong_count = 2131366818;
	public static final int tv_reward_money = 2131366819;
	public static final int tv_right = 2131366820;
	public static final int tv_right_label = 2131366821;
	public static final int tv_right_num = 2131366822;
	public static final int tv_round_name = 2131366823;
	public static final int tv_round_time = 2131366824;
	public static final int tv_rule = 2131366825;
	public static final int tv_rule_name = 2131366826;
	public static final int tv_rule_type_community = 2131366827;
	public static final int tv_rule_type_course = 2131366828;
	public static final int tv_rule_type_portal = 2131366829;
	public static final int tv_rule_type_questionLib = 2131366830;
	public static final int tv_sale = 2131366831;
	public static final int tv_save = 2131366832;
	public static final int tv_save_local = 2131366833;
	public static final int tv_schedule = 2131366834;
	public static final int tv_score = 2131366835;
	/**
	 * tv_score_1 to tv_score_3 are consecutive, 2131366836 to 2131366838, in the same order as
	 * their suffixes. tv_score just above is a different ID.
	 */
	public static final int tv_score_1 = 2131366836;
	public static final int tv_score_2 = 2131366837;
	public static final int tv_score_3 = 2131366838;
	public static final int tv_score_detail = 2131366839;
	public static final int tv_score_get_vip_course_detail = 2131366840;
	public static final int tv_score_item_headerview_homepage_focus = 2131366841;
	public static final int tv_score_node = 2131366842;
	/**
	 * tv_score_vip_course_detail (2131366843) and tv_score_vipcourse_detail (2131366844) differ
	 * only by one underscore. They are two distinct IDs, so the exact spelling matters in every
	 * reference.
	 */
	public static final int tv_score_vip_course_detail = 2131366843;
	public static final int tv_score_vipcourse_detail = 2131366844;
	public static final int tv_screen_more_opration = 2131366845;
	public static final int tv_search = 2131366846;
	public static final int tv_search_content = 2131366847;
	public static final int tv_search_result_more_count = 2131366848;
	public static final int tv_search_result_title = 2131366849;
	public static final int tv_section = 2131366850;
	public static final int tv_see_short_video = 2131366851;
	public static final int tv_select = 2131366852;
	public static final int tv_select_all = 2131366853;
	public static final int tv_self = 2131366854;
	public static final int tv_self_share = 2131366855;
	public static final int tv_send_sms_code;
	public static final int tv_send_tips;
	public static final int tv_send_voice_code;
	public static final int tv_server_address = 2131366859;
	public static final int tv_share = 2131366860;
	public static final int tv_share_title = 2131366861;
	public static final int tv_short_tip = 2131366862;
	public static final int tv_sign;
	public static final int tv_sign_award = 2131366864;
	public static final int tv_sign_day = 2131366865;
	public static final int tv_sign_leave = 2131366866;
	public static final int tv_sign_mine = 2131366867;
	public static final int tv_sign_money_count = 2131366868;
	public static final int tv_sign_month = 2131366869;
	public static final int tv_sign_use_money = 2131366870;
	public static final int tv_signature = 2131366871;
	public static final int tv_size_downloading = 2131366872;
	public static final int tv_space_my_download = 2131366873;
	public static final int tv_space_my_downloading = 2131366874;
	public static final int tv_status_item_hot_event_list = 2131366875;
	public static final int tv_status_mock = 2131366876;
	public static final int tv_status_tips = 2131366877;
	public static final int tv_status_vip_course_adapter = 2131366878;
	public static final int tv_student_answer = 2131366879;
	public static final int tv_study_day_count = 2131366880;
	public static final int tv_study_plan;
	public static final int tv_study_punch;
	public static final int tv_study_time;
	public static final int tv_study_time_over = 2131366884;
	public static final int tv_study_time_total = 2131366885;
	public static final int tv_study_title;
	public static final int tv_study_vip_trip;
	public static final int tv_style_title = 2131366888;
	public static final int tv_sub_title = 2131366889;
	public static final int tv_subject = 2131366890;
	public static final int tv_subject_info = 2131366891;
	public static final int tv_subject_name = 2131366892;
	public static final int tv_submit = 2131366893;
	public static final int tv_success;
	public static final int tv_success_text = 2131366895;
	public static final int tv_success_tip = 2131366896;
	public static final int tv_suggest_count = 2131366897;
	public static final int tv_suggest_detail_level = 2131366898;
	public static final int tv_suggest_label = 2131366899;
	public static final int tv_sunland_id;
	public static final int tv_tab_download_course = 2131366901;
	public static final int tv_tag;
	public static final int tv_target_time;
	public static final int tv_teacher;
	public static final int tv_teacher_name = 2131366905;
	public static final int tv_teacher_name_item_home_paid_mock = 2131366906;
	public static final int tv_teacher_number = 2131366907;
	public static final int tv_teaching_achievement = 2131366908;
	public static final int tv_teaching_style = 2131366909;
	public static final int tv_term_name = 2131366910;
	public static final int tv_term_sequence = 2131366911;
	public static final int tv_test_address = 2131366912;
	public static final int tv_text_tip = 2131366913;
	public static final int tv_third_count = 2131366914;
	public static final int tv_tikao = 2131366915;
	public static final int tv_tiku_status = 2131366916;
	public static final int tv_time = 2131366917;
	public static final int tv_time_confirm = 2131366918;
	public static final int tv_time_exam_ranklist_rv_item = 2131366919;
	public static final int tv_time_homework_detail = 2131366920;
	public static final int tv_time_homework_ranklist_rv_item = 2131366921;
	public static final int tv_time_item_group_file = 2131366922;
	public static final int tv_time_item_group_notice = 2131366923;
	public static final int tv_time_vip_course_adapter = 2131366924;
	public static final int tv_time_warning = 2131366925;
	public static final int tv_timeline_share = 2131366926;
	public static final int tv_timer_launching_act = 2131366927;
	public static final int tv_tip;
	public static final int tv_tips;
	/**
	 * Names such as tv_titile_learn_tab are matched character for character. A reference spelled
	 * any other way names a different identifier, not this constant.
	 */
	public static final int tv_titile_learn_tab = 2131366930;
	public static final int tv_titile_learn_tab2 = 2131366931;
	public static final int tv_title;
	/**
	 * tv_title1 to tv_title4 run from 2131366933 to 2131366936 in suffix order. tv_title and the
	 * longer tv_title_* names are separate entries.
	 */
	public static final int tv_title1 = 2131366933;
	public static final int tv_title2 = 2131366934;
	public static final int tv_title3 = 2131366935;
	public static final int tv_title4 = 2131366936;
	public static final int tv_title_academy_video_item = 2131366937;
	public static final int tv_title_left_test_lib = 2131366938;
	public static final int tv_title_right_test_lib = 2131366939;
	public static final int tv_title_subject = 2131366940;
	public static final int tv_title_tab = 2131366941;
	public static final int tv_toast = 2131366942;
	public static final int tv_today = 2131366943;
	public static final int tv_today_coin = 2131366944;
	public static final int tv_today_exp = 2131366945;
	public static final int tv_toolbar;
	public static final int tv_topic = 2131366947;
	/**
	 * tv_topic1 to tv_topic4 follow tv_topic with consecutive values, 2131366947 to 2131366951.
	 * Only the suffix tells them apart.
	 */
	public static final int tv_topic1 = 2131366948;
	public static final int tv_topic2 = 2131366949;
	public static final int tv_topic3 = 2131366950;
	public static final int tv_topic4 = 2131366951;
	public static final int tv_total_coin = 2131366952;
	public static final int tv_total_count = 2131366953;
	public static final int tv_total_exp = 2131366954;
	public static final int tv_total_num = 2131366955;
	public static final int tv_total_time_count = 2131366956;
	public static final int tv_type = 2131366957;
	public static final int tv_un_answer_count = 2131366958;
	public static final int tv_un_start = 2131366959;
	public static final int tv_unread_toast = 2131366960;
	public static final int tv_up_score_tip = 2131366961;
	public static final int tv_update_content = 2131366962;
	public static final int tv_upgrade_day = 2131366963;
	public static final int tv_used_time = 2131366964;
	/**
	 * tv_userName (2131366965) and tv_user_name (2131366968) are separate constants that differ
	 * only in case and an underscore. The same holds for txt_user_name, user_name and user_name_tv
	 * further down, which all carry their own values.
	 */
	public static final int tv_userName = 2131366965;
	public static final int tv_user_area = 2131366966;
	public static final int tv_user_mark = 2131366967;
	public static final int tv_user_name = 2131366968;
	public static final int tv_user_name_vip_course = 2131366969;
	public static final int tv_user_nickname = 2131366970;
	public static final int tv_user_order = 2131366971;
	public static final int tv_user_phone = 2131366972;
	public static final int tv_user_rank_value = 2131366973;
	public static final int tv_user_ranking = 2131366974;
	public static final int tv_user_signature = 2131366975;
	public static final int tv_username_tip = 2131366976;
	public static final int tv_version;
	public static final int tv_voice_tips;
	public static final int tv_voice_verify_code = 2131366979;
	public static final int tv_volume = 2131366980;
	public static final int tv_warning_code;
	public static final int tv_warning_user;
	public static final int tv_watch_progress = 2131366983;
	public static final int tv_wechat_share = 2131366984;
	public static final int tv_welfare_time = 2131366985;
	public static final int tv_wheel = 2131366986;
	public static final int tv_wholetext = 2131366987;
	public static final int tv_win_percent_digital = 2131366988;
	public static final int tv_word_name = 2131366989;
	public static final int tv_work_item_home_paid_mock = 2131366990;
	public static final int tv_wrong_title = 2131366991;
	public static final int tv_wx_login;
	public static final int tv_xuankao = 2131366993;
	public static final int tv_xueqi_item_home_paid_course_normal = 2131366994;
	public static final int tv_zhejiang_hot = 2131366995;
	public static final int txt_coupon_detail_tip = 2131366996;
	public static final int txt_hot_mark = 2131366997;
	public static final int txt_item_content = 2131366998;
	public static final int txt_item_remark = 2131366999;
	public static final int txt_item_title = 2131367000;
	public static final int txt_share_result = 2131367001;
	public static final int txt_title_coupon_use_note = 2131367002;
	public static final int txt_unread_msg_info = 2131367003;
	public static final int txt_user_empty = 2131367004;
	public static final int txt_user_name = 2131367005;
	public static final int type_edit_tscript = 2131367006;
	public static final int type_pop_tscript = 2131367007;
	public static final int type_string = 2131367008;
	public static final int type_tscript = 2131367009;
	public static final int unfinish_unm = 2131367010;
	public static final int uniform = 2131367011;
	public static final int unlabeled = 2131367012;
	public static final int up = 2131367013;
	public static final int useLogo = 2131367014;
	public static final int used_time = 2131367015;
	public static final int user_avatar = 2131367016;
	public static final int user_group_name = 2131367017;
	public static final int user_info_ll = 2131367018;
	public static final int user_intro = 2131367019;
	public static final int user_label = 2131367020;
	public static final int user_level = 2131367021;
	public static final int user_name = 2131367022;
	public static final int user_name_tv = 2131367023;
	public static final int user_nickname = 2131367024;
	public static final int user_package = 2131367025;
	public static final int usercenter_album_addphoto = 2131367026;
	public static final int usercenter_album_bottom_btn = 2131367027;
	public static final int usercenter_recyclerView = 2131367028;
	public static final int v1;
	public static final int v2;
	/**
	 * v2_act_search_result is its own ID and does not depend on v2 above it.
	 */
	public static final int v2_act_search_result = 2131367031;
	public static final int v3;
	public static final int v4;
	/**
	 * Fields with the v_ prefix continue the same sequence as the v1 to v4 group.
	 * v_2_pic_class_detail is a distinct name from v2 and v2_act_search_result.
	 */
	public static final int v_2_pic_class_detail = 2131367034;
	public static final int v_aim_class_detail = 2131367035;
	public static final int v_brief_class_detail = 2131367036;
	public static final int v_divider_course_download = 2131367037;
	public static final int v_divider_course_downloading = 2131367038;
	public static final int v_divider_download = 2131367039;
	public static final int v_divider_feedback_dialog = 2131367040;
	public static final int v_divider_insurance = 2131367041;
	public static final int v_divider_item_group_notice = 2131367042;
	public static final int v_divider_item_home_paid_course_unnormal = 2131367043;
	public static final int v_divider_item_home_paid_mock = 2131367044;
	public static final int v_divider_video_sreen = 2131367045;
	public static final int v_divider_vip_course_detail = 2131367046;
	public static final int v_divier_question_detail = 2131367047;
	public static final int v_diviver_bottom_vip_course_dapter = 2131367048;
	public static final int v_introduce_class_detail = 2131367049;
	public static final int v_jieshao_class_detail = 2131367050;
	public static final int v_no_use = 2131367051;
	public static final int v_people_class_detail = 2131367052;
	public static final int v_pic_class_detail = 2131367053;
	public static final int v_plan_class_detail = 2131367054;
	public static final int v_red_point_my_download = 2131367055;
	public static final int v_select_my_download = 2131367056;
	public static final int v_select_my_downloading = 2131367057;
	public static final int v_study_report = 2131367058;
	public static final int v_titile_learn_tab2 = 2131367059;
	public static final int v_vertical_vip_course_adapter = 2131367060;
	/**
	 * value and the value_contact_* fields that follow are five consecutive IDs after the base
	 * name, 2131367062 to 2131367066. Each must keep its own number.
	 */
	public static final int value = 2131367061;
	public static final int value_contact_date = 2131367062;
	public static final int value_contact_name = 2131367063;
	public static final int value_contact_phone = 2131367064;
	public static final int value_contact_remark = 2131367065;
	public static final int value_contact_time = 2131367066;
	public static final int version_tip = 2131367067;
	public static final int verticalLine = 2131367068;
	public static final int verticalbarchart = 2131367069;
	public static final int vg_content_image = 2131367070;
	public static final int vi_course_picture = 2131367071;
	public static final int video = 2131367072;
	public static final int videoName = 2131367073;
	public static final int video_current_time = 2131367074;
	public static final int video_item = 2131367075;
	public static final int video_length_tv = 2131367076;
	public static final int video_quality_wrapper_area = 2131367077;
	public static final int video_red_envelope_bottom_text = 2131367078;
	public static final int video_red_envelope_canle_image = 2131367079;
	public static final int video_red_envelope_congratulations_image = 2131367080;
	public static final int video_red_envelope_content = 2131367081;
	public static final int video_red_envelope_layout = 2131367082;
	public static final int video_red_envelope_layout_top = 2131367083;
	public static final int video_red_envelope_sunland_yuan = 2131367084;
	public static final int video_red_envelope_sunland_yuan_bottom = 2131367085;
	public static final int video_view;
	public static final int view;
	public static final int viewNotice = 2131367088;
	public static final int viewPager = 2131367089;
	public static final int view_badge = 2131367090;
	public static final int view_centerDot = 2131367091;
	public static final int view_chapter_second_line = 2131367092;
	public static final int view_click;
	public static final int view_close_content_bad = 2131367094;
	public static final int view_close_no_interesting = 2131367095;
	public static final int view_course_work_cancel = 2131367096;
	public static final int view_course_work_content = 2131367097;
	public static final int view_course_work_title = 2131367098;
	public static final int view_courseware_canel = 2131367099;
	public static final int view_courseware_listview = 2131367100;
	public static final int view_divider = 2131367101;
	/**
	 * The view_downloading_resource_* group takes consecutive values from 2131367102 to
	 * 2131367111. The last of these is the highest number in the class, so a new entry placed
	 * after it would continue from 2131367112.
	 */
	public static final int view_downloading_resource_btn_delete1 = 2131367102;
	public static final int view_downloading_resource_btn_down = 2131367103;
	public static final int view_downloading_resource_checkbox = 2131367104;
	public static final int view_downloading_resource_iv_pic = 2131367105;
	public static final int view_downloading_resource_rl_checkbox = 2131367106;
	public static final int view_downloading_resource_rl_main = 2131367107;
	public static final int view_downloading_resource_scrollview = 2131367108;
	public static final int view_downloading_resource_tv_introduction = 2131367109;
	public static final int view_downloading_resource_tv_introduction_image = 2131367110;
	public static final int view_downloading_resource_tv_introduction_layout = 2131367111;
    /**
     * Fields declared without a value are blank finals, filled in by the static block at the
     * bottom. Declaring one without a matching assignment there, or assigning it twice, is a
     * compile error. Their values are read at run time, and the first read of any of them runs the
     * static initializer.
     */
    /**
     * Fields from here on that carry an initializer are compile-time constants. javac copies the
     * number into every class that reads them, so a changed value here reaches already compiled
     * callers only when those callers are rebuilt too. These constants can also serve as switch
     * case labels, which the blank finals in this class cannot.
     */
    public static final int view_downloading_resource_tv_size = 2131367112;
    public static final int view_downloading_resource_tv_time = 2131367113;
    public static final int view_downloading_resource_tv_title = 2131367114;
    public static final int view_eiv = 2131367115;
    public static final int view_empty = 2131367116;
    public static final int view_epv = 2131367117;
    public static final int view_etv = 2131367118;
    public static final int view_exam_guide_fail = 2131367119;
    public static final int view_feed_back_cancel = 2131367120;
    public static final int view_feed_back_content = 2131367121;
    public static final int view_feed_back_edittext_num = 2131367122;
    public static final int view_feed_back_fast_back = 2131367123;
    public static final int view_feed_back_other = 2131367124;
    public static final int view_feed_back_problem_type = 2131367125;
    public static final int view_feed_back_submit_btn = 2131367126;
    public static final int view_feed_back_title = 2131367127;
    public static final int view_feed_back_title_line = 2131367128;
    public static final int view_feed_back_video_no_open = 2131367129;
    public static final int view_feed_back_video_un_synchronous = 2131367130;
    public static final int view_feed_back_vieo_caton = 2131367131;
    public static final int view_feed_problem_choose_btn = 2131367132;
    public static final int view_feeed_back_line = 2131367133;
    public static final int view_head_gift = 2131367134;
    public static final int view_hot = 2131367135;
    public static final int view_left_red = 2131367136;
    public static final int view_line = 2131367137;
    public static final int view_line1 = 2131367138;
    public static final int view_line2 = 2131367139;
    public static final int view_line3 = 2131367140;
    public static final int view_line_01 = 2131367141;
    public static final int view_line_02 = 2131367142;
    public static final int view_line_divider = 2131367143;
    public static final int view_line_divider2 = 2131367144;
    public static final int view_line_divider3 = 2131367145;
    public static final int view_line_free_course = 2131367146;
    public static final int view_line_label = 2131367147;
    public static final int view_line_left = 2131367148;
    public static final int view_line_right = 2131367149;
    public static final int view_more_canel = 2131367150;
    public static final int view_more_collection = 2131367151;
    public static final int view_more_delete_post = 2131367152;
    public static final int view_more_only_poster = 2131367153;
    public static final int view_more_report = 2131367154;
    public static final int view_more_share = 2131367155;
    public static final int view_more_sort_rule = 2131367156;
    public static final int view_no_data = 2131367157;
    public static final int view_no_exam_plan = 2131367158;
    public static final int view_no_network = 2131367159;
    public static final int view_not_sign_card_iv_icon = 2131367160;
    public static final int view_not_sign_card_tv_count = 2131367161;
    public static final int view_not_sign_card_tv_date = 2131367162;
    public static final int view_offset_helper = 2131367163;
    public static final int view_outside = 2131367164;
    /**
     * view_password_line has no initializer and gets 2131367165 in the static block. That value
     * sits in the gap between view_outside (2131367164) and view_placeholder (2131367167), and
     * view_phone_line below takes 2131367166. As a blank final it is read at run time rather than
     * copied into callers at compile time, and it cannot be used as a switch case label.
     */
    public static final int view_password_line;
    public static final int view_phone_line;
    public static final int view_placeholder = 2131367167;
    public static final int view_progress = 2131367168;
    public static final int view_progress_type = 2131367169;
    public static final int view_right_red = 2131367170;
    public static final int view_section_info_header_layout_innernav = 2131367171;
    public static final int view_section_info_header_layout_navdivider = 2131367172;
    public static final int view_section_info_header_layout_tab = 2131367173;
    public static final int view_section_info_header_layout_up = 2131367174;
    public static final int view_setting_divider = 2131367175;
    public static final int view_shadow = 2131367176;
    public static final int view_signed_card_iv_icon = 2131367177;
    public static final int view_signed_card_tv_count = 2131367178;
    public static final int view_signed_card_tv_date = 2131367179;
    /**
     * view_space is assigned 2131367180 in the static block, which fills the slot between
     * view_signed_card_tv_date (2131367179) and view_spit (2131367181). A new id in this run must
     * not reuse a value already taken here or in the static block. Otherwise two views would share
     * an id, and a lookup by that id would match whichever view is found first.
     */
    public static final int view_space;
    public static final int view_spit = 2131367181;
    public static final int view_split = 2131367182;
    public static final int view_split_line = 2131367183;
    public static final int view_third_red = 2131367184;
    public static final int view_time_close = 2131367185;
    public static final int view_title = 2131367186;
    public static final int view_title_bar_bg = 2131367187;
    public static final int view_top = 2131367188;
    public static final int view_top_line = 2131367189;
    public static final int view_touch_help = 2131367190;
    public static final int view_trans = 2131367191;
    public static final int viewfinder_view = 2131367192;
    public static final int viewpager = 2131367193;
    public static final int viewpager_content_tscript = 2131367194;
    public static final int viewpager_tab_tscript = 2131367195;
    public static final int viewstub_section_post_editlayout_iv_addimage = 2131367196;
    public static final int viewstub_section_post_editlayout_ll_images = 2131367197;
    public static final int viewstub_section_post_editlayout_rl_more = 2131367198;
    public static final int viewstub_section_post_emojilayout = 2131367199;
    public static final int viewstub_section_post_indicator = 2131367200;
    public static final int viewstub_section_post_layout = 2131367201;
    public static final int viewstub_video_chatroom_bottom_rl_main = 2131367202;
    public static final int vip_teacher_icon = 2131367203;
    public static final int vip_teacher_iv = 2131367204;
    public static final int visible = 2131367205;
    public static final int visitor_pattern = 2131367206;
    public static final int volume_image_tip = 2131367207;
    public static final int volume_progressbar = 2131367208;
    public static final int vote = 2131367209;
    public static final int vote_status = 2131367210;
    public static final int vote_success_countdown = 2131367211;
    public static final int vp_calendar = 2131367212;
    public static final int vp_comprehensive = 2131367213;
    public static final int vp_course_download = 2131367214;
    public static final int vp_course_downloading = 2131367215;
    public static final int vp_course_pager = 2131367216;
    public static final int vp_exam_work = 2131367217;
    /**
     * vp_home_learn gets 2131367218 from the static block, between vp_exam_work (2131367217) and
     * vp_many_to_many (2131367219). The numbering stays consecutive even though the value is not
     * written on this line.
     */
    public static final int vp_home_learn;
    public static final int vp_many_to_many = 2131367219;
    public static final int vp_pager = 2131367220;
    public static final int vp_study_pager = 2131367221;
    public static final int vv_bac_dialog_answer = 2131367222;
    public static final int wait = 2131367223;
    public static final int watch_record_pb_Progress = 2131367224;
    public static final int watch_record_tv_course_name = 2131367225;
    public static final int watch_record_tv_subject_name = 2131367226;
    public static final int watch_record_tv_time = 2131367227;
    /**
     * waveView and wb_agreement receive 2131367228 and 2131367229 in the static block. This
     * continues the run from watch_record_tv_time (2131367227) up to wcvCalendar (2131367230).
     */
    public static final int waveView;
    public static final int wb_agreement;
    public static final int wcvCalendar = 2131367230;
    public static final int web = 2131367231;
    /**
     * web_iv_back is set to 2131367232 in the static block, between web (2131367231) and webview
     * (2131367233).
     */
    public static final int web_iv_back;
    public static final int webview = 2131367233;
    public static final int webview_analyse = 2131367234;
    public static final int week = 2131367235;
    public static final int welfare_list = 2131367236;
    public static final int wheelView = 2131367237;
    public static final int wholeLayout = 2131367238;
    /**
     * whole_layout is set to 2131367239 in the static block, between wholeLayout (2131367238) and
     * winner (2131367240). The two similar names hold different ids, so code must use the exact
     * name of the view it means.
     */
    public static final int whole_layout;
    public static final int winner = 2131367240;
    public static final int withText = 2131367241;
    public static final int wrap = 2131367242;
    public static final int wrap_content = 2131367243;
    public static final int writing_analysis = 2131367244;
    public static final int zanim_action_copy = 2131367245;

    static {
        // Each line here assigns a field that was declared without an initializer, and each must
        // be assigned exactly once. Nothing in this block reads another field, so the order of the
        // lines does not change any value. The values rise down the list, from address at
        // 2131362355 to whole_layout at 2131367239. Keep every value distinct from the others in
        // this block and from the initialized fields above.
        address = 2131362355;
        advice_title = 2131362359;
        app_bar = 2131362423;
        bg_img = 2131362483;
        block_alert = 2131362484;
        bt_agree = 2131362503;
        btn_confirm = 2131362527;
        btn_down = 2131362533;
        btn_entry = 2131362535;
        btn_exit = 2131362536;
        btn_go_trip = 2131362546;
        btn_know_way = 2131362550;
        btn_next_step = 2131362562;
        btn_nps_confirm = 2131362566;
        btn_nps_submit = 2131362567;
        btn_open_push = 2131362569;
        btn_sms_code = 2131362587;
        btn_start_learn = 2131362590;
        btn_submit = 2131362591;
        btn_top = 2131362593;
        btn_upload_again_negative = 2131362597;
        btn_upload_again_positive = 2131362598;
        cb_pwd_visible = 2131362645;
        choose_city = 2131362667;
        city = 2131362686;
        cityLayout = 2131362687;
        cityName = 2131362689;
        close = 2131362712;
        code_view = 2131362723;
        course_material = 2131362886;
        course_right_btn = 2131362941;
        course_right_btn2 = 2131362942;
        course_title = 2131362954;
        delete = 2131362981;
        empty_view = 2131363101;
        errorView = 2131363110;
        estimate_score_count = 2131363113;
        estimate_score_title = 2131363114;
        et_advice_content = 2131363117;
        et_code = 2131363123;
        et_identity_num = 2131363131;
        et_nps_other = 2131363136;
        et_password = 2131363138;
        et_phone = 2131363139;
        et_pwd_new = 2131363142;
        et_pwd_new_confirm = 2131363143;
        et_pwd_old = 2131363144;
        et_user_num = 2131363153;
        fl_book = 2131363235;
        guide_paper_0 = 2131363513;
        home_mine_sd_avatar = 2131363576;
        home_work = 2131363577;
        ib_clear = 2131363604;
        improve_scores = 2131363674;
        is_attendance = 2131363774;
        iv_back = 2131364211;
        iv_clear_code = 2131364224;
        iv_clear_user = 2131364225;
        iv_close = 2131364226;
        iv_course_icon = 2131364239;
        iv_course_package_name_home_learn = 2131364240;
        iv_divider_line = 2131364252;
        iv_download_all_course_header = 2131364254;
        iv_finish_holder = 2131364276;
        iv_free_course_hi = 2131364281;
        iv_free_course_title = 2131364284;
        iv_gender = 2131364285;
        iv_go_coupons = 2131364292;
        iv_go_cv = 2131364294;
        iv_hand = 2131364305;
        iv_home_tag = 2131364308;
        iv_logo = 2131364339;
        iv_new_version = 2131364361;
        iv_nps_close = 2131364367;
        iv_progress_home_learn = 2131364388;
        iv_red_point_home_learn = 2131364400;
        iv_sign = 2131364427;
        iv_slogan = 2131364431;
        iv_thumb = 2131364452;
        iv_trip = 2131364455;
        learn_task_textview = 2131364627;
        left_img = 2131364668;
        line = 2131364689;
        line_code = 2131364701;
        line_coupons = 2131364702;
        line_mba_school = 2131364705;
        line_phone = 2131364706;
        line_pwd_old = 2131364710;
        live_time = 2131364723;
        live_time_suffix = 2131364724;
        ll_advice = 2131364727;
        ll_agreement = 2131364730;
        ll_anim = 2131364733;
        ll_btn_exit_entry = 2131364745;
        ll_collection = 2131364756;
        ll_countDown = 2131364765;
        ll_cv = 2131364770;
        ll_follow = 2131364790;
        ll_follower = 2131364791;
        ll_go_pk = 2131364800;
        ll_good = 2131364801;
        ll_head_top = 2131364808;
        ll_load_home_learn = 2131364825;
        ll_mba_school = 2131364830;
        ll_my_coupons = 2131364837;
        ll_my_order = 2131364845;
        ll_my_viewing_history = 2131364851;
        ll_myask = 2131364854;
        ll_old = 2131364866;
        ll_place_manager = 2131364868;
        ll_question_mark_icon = 2131364876;
        ll_score = 2131364890;
        ll_setting = 2131364896;
        ll_test = 2131364913;
        ll_vip = 2131364923;
        lv_address_IM = 2131364947;
        lv_address_community = 2131364948;
        lv_address_mobile = 2131364949;
        lv_address_order_result = 2131364950;
        lv_address_tiku = 2131364951;
        lv_address_uCenter = 2131364952;
        mark = 2131365092;
        mine_ads_item_img = 2131365154;
        mine_banner = 2131365155;
        mine_banner_clyt = 2131365157;
        mine_banner_indicator = 2131365158;
        mock_item_right_btn = 2131365184;
        mock_time = 2131365185;
        name = 2131365207;
        nest_advice = 2131365217;
        normalView = 2131365274;
        nps_list = 2131365297;
        nps_rating_bar = 2131365298;
        pb_home_learn = 2131365357;
        phone = 2131365363;
        province = 2131365400;
        provinceLayout = 2131365401;
        provinceLine = 2131365402;
        provinceName = 2131365403;
        ptrs_home_learn_scroll_view = 2131365406;
        punch_bar = 2131365420;
        pwd_visible_new = 2131365424;
        pwd_visible_new_confirm = 2131365425;
        pwd_visible_old = 2131365426;
        recyclerView = 2131365497;
        right_arrow = 2131365544;
        rl_add_negative = 2131365552;
        rl_add_positive = 2131365553;
        rl_course_icon = 2131365580;
        rl_edit_other = 2131365587;
        rl_empty_home_learn = 2131365591;
        rl_go_trip = 2131365604;
        rl_hand_book = 2131365606;
        rl_hi = 2131365610;
        rl_homework_all_course_holder = 2131365611;
        rl_progress = 2131365661;
        rl_rv = 2131365666;
        rl_sign = 2131365673;
        rl_study_punch_ing = 2131365679;
        rv_course_home_learn = 2131365722;
        rv_course_home_learn_lesson = 2131365723;
        rv_package_list = 2131365754;
        rv_prediect_dialog = 2131365756;
        rv_question_option = 2131365758;
        rv_tags = 2131365771;
        ry_study_time = 2131365783;
        score = 2131365839;
        score_progress = 2131365841;
        scroll_view = 2131365853;
        sd_card_negative = 2131365858;
        sd_card_positive = 2131365859;
        sd_license = 2131365862;
        smart_refresh = 2131365997;
        sv_nps = 2131366071;
        tab_bg = 2131366090;
        tab_home_learn = 2131366094;
        tab_home_learn2 = 2131366095;
        tab_layout = 2131366096;
        tab_top = 2131366104;
        teacher_avatar = 2131366126;
        teacher_icon = 2131366128;
        teacher_name = 2131366130;
        today_live_course_material = 2131366215;
        today_live_home_work = 2131366216;
        today_live_title = 2131366218;
        toolbar_iv_back = 2131366247;
        toolbar_tv_save = 2131366266;
        total_course = 2131366292;
        tv_add_negative = 2131366340;
        tv_add_positive = 2131366341;
        tv_advice_option = 2131366346;
        tv_advice_submit = 2131366347;
        tv_after = 2131366348;
        tv_agreement = 2131366349;
        tv_appeal_detail = 2131366374;
        tv_attend_count = 2131366380;
        tv_big_title = 2131366388;
        tv_code1 = 2131366419;
        tv_code2 = 2131366420;
        tv_code3 = 2131366421;
        tv_code4 = 2131366422;
        tv_collection_count = 2131366423;
        tv_comment = 2131366425;
        tv_course_package_name_home_learn = 2131366460;
        tv_download = 2131366492;
        tv_download_all_course_header = 2131366493;
        tv_empty_calendar_home_learn = 2131366498;
        tv_estimate_score = 2131366506;
        tv_find_account = 2131366528;
        tv_first_tag = 2131366531;
        tv_follow_count = 2131366537;
        tv_follower_add_count = 2131366539;
        tv_follower_count = 2131366540;
        tv_forget_password = 2131366543;
        tv_free_password_login = 2131366544;
        tv_get_identity_code = 2131366549;
        tv_i_know = 2131366591;
        tv_input_count = 2131366598;
        tv_input_num = 2131366599;
        tv_item_name = 2131366608;
        tv_live_video_time = 2131366646;
        tv_mine_level = 2131366657;
        tv_nick_name = 2131366702;
        tv_order_red_point = 2131366733;
        tv_password_login = 2131366741;
        tv_privacy = 2131366762;
        tv_progress = 2131366763;
        tv_progress_home_learn = 2131366765;
        tv_question_bank = 2131366783;
        tv_re_video_time = 2131366799;
        tv_report_paper = 2131366811;
        tv_send_sms_code = 2131366856;
        tv_send_tips = 2131366857;
        tv_send_voice_code = 2131366858;
        tv_sign = 2131366863;
        tv_study_plan = 2131366881;
        tv_study_punch = 2131366882;
        tv_study_time = 2131366883;
        tv_study_title = 2131366886;
        tv_study_vip_trip = 2131366887;
        tv_success = 2131366894;
        tv_sunland_id = 2131366900;
        tv_tag = 2131366902;
        tv_target_time = 2131366903;
        tv_teacher = 2131366904;
        tv_tip = 2131366928;
        tv_tips = 2131366929;
        tv_title = 2131366932;
        tv_toolbar = 2131366946;
        tv_version = 2131366977;
        tv_voice_tips = 2131366978;
        tv_warning_code = 2131366981;
        tv_warning_user = 2131366982;
        tv_wx_login = 2131366992;
        v1 = 2131367029;
        v2 = 2131367030;
        v3 = 2131367032;
        v4 = 2131367033;
        video_view = 2131367086;
        view = 2131367087;
        view_click = 2131367093;
        view_password_line = 2131367165;
        view_phone_line = 2131367166;
        view_space = 2131367180;
        vp_home_learn = 2131367218;
        waveView = 2131367228;
        wb_agreement = 2131367229;
        web_iv_back = 2131367232;
        whole_layout = 2131367239;
    }
}
