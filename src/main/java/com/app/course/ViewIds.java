package com.app.course;

// View and resource identifier constants.
public final class ViewIds {
    /**
     * Each literal here is a compile-time constant, so Java copies its value into every class that
     * reads it and lets it serve as a switch case label. If a number changes, every class that
     * uses it must be recompiled, or that class keeps the old value and looks up the wrong view.
     */
    public static final int FILL = 2131361794;
    /**
     * The values are not contiguous: FILL is 2131361794 and FixedBehind is 2131361796. A
     * neighbouring id therefore cannot be found by adding one to a known id.
     */
    public static final int FixedBehind = 2131361796;
    public static final int FixedFront = 2131361797;
    public static final int MatchLayout = 2131361799;
    /**
     * Among the assigned values, each one is larger than the one above it, so no two names share
     * an id and each number maps back to exactly one name. A new entry must not reuse a number
     * that is already listed.
     */
    public static final int STROKE = 2131361801;
    public static final int Scale = 2131361803;
    public static final int Translate = 2131361804;
    /**
     * The capitalised names above sort ahead of this group because uppercase letters come before
     * lowercase ones in character order. The assigned numbers follow that same order.
     */
    public static final int accessibility_action_clickable_span = 2131361807;
    /**
     * The custom action ids follow the textual order of the names, not the numeric suffix. _1 is
     * 2131361809, _10 to _19 come next at 2131361810 to 2131361819, and _2 is 2131361820. The id
     * for action n cannot be computed as a base plus n; look it up by name or keep a table.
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
    /**
     * This is 11 above custom_action_1 (2131361809 + 11 = 2131361820), because the ten names _10
     * to _19 sort between _1 and _2.
     */
    public static final int accessibility_custom_action_2 = 2131361820;
    /**
     * _20 to _29 follow _2 in the same way. _3 at 2131361831 sits 11 above _2 for the same reason,
     * and _4 to _9 then run one apart up to 2131361839.
     */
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
    public static final int accountting_entry_question_type;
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
    /**
     * action_text is 2131361859, two above action_mode_close_button at 2131361857. This is another
     * gap in the run, so the list cannot be read as a dense range.
     */
    public static final int action_text = 2131361859;
    public static final int actionbarAppOnline = 2131361860;
    public static final int actionbarButtonBack;
    public static final int actionbarButtonBack_schedule;
    public static final int actionbarDivider = 2131361863;
    public static final int actionbarTitle;
    public static final int actionbarTitle_schedule;
    public static final int actions = 2131361866;
    /**
     * The capital T sorts before the lowercase c of activity_calendar, so this name comes first in
     * the activity_ block. It sits far from the lowercase activity_zalrerex_ group, which starts at
     * 2131362270. Java names are case-sensitive, so this and activity_zalrerex_video_close_teacher
     * (2131362272) are separate constants with different ids. Choosing one in place of the other
     * targets a different view.
     */
    public static final int activity_Zalrerex_video_subvideo_close_teacher = 2131361867;
    public static final int activity_calendar_for_course_list;
    public static final int activity_calendar_for_month_content;
    public static final int activity_calendar_for_month_date_layout;
    public static final int activity_calendar_for_month_layout;
    public static final int activity_calendar_for_month_left_onclick;
    public static final int activity_calendar_for_month_right_onclick;
    public static final int activity_calendar_for_month_show_title_layout;
    public static final int activity_calendar_for_month_to_today;
    public static final int activity_calendar_for_month_view_layout;
    public static final int activity_calendar_for_week;
    public static final int activity_calendar_for_week_month;
    public static final int activity_calendar_for_week_year;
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
    /**
     * The underscore sorts before lowercase letters, so activity_course_package_index_* comes
     * ahead of activity_course_packagelist_*.
     */
    public static final int activity_course_packagelist_btn_login;
    public static final int activity_course_packagelist_iv_nodata;
    public static final int activity_course_packagelist_rl_nodata;
    public static final int activity_course_packagelist_tv_nodata;
    public static final int activity_download_done_layout = 2131361921;
    public static final int activity_download_done_title = 2131361922;
    public static final int activity_download_done_viewpager;
    public static final int activity_download_return_image;
    public static final int activity_download_return_text;
    public static final int activity_download_right_text;
    public static final int activity_downloading_btn_delete;
    public static final int activity_downloading_btn_selectall;
    public static final int activity_downloading_line = 2131361929;
    public static final int activity_downloading_listview;
    public static final int activity_downloading_rl_bottom;
    public static final int activity_downloading_rl_control = 2131361932;
    public static final int activity_duration_layout = 2131361933;
    public static final int activity_exam_fragment_layout;
    public static final int activity_exam_layout;
    public static final int activity_exam_layout_nodata;
    public static final int activity_exam_ranklist_ll_background = 2131361937;
    public static final int activity_exam_ranklist_rv_rank;
    public static final int activity_exam_ranklist_tv_first;
    public static final int activity_exam_ranklist_tv_sec;
    public static final int activity_exam_ranklist_tv_third;
    public static final int activity_exam_result_btn_refresh;
    public static final int activity_exam_result_header_bac;
    public static final int activity_exam_result_header_iv_1star;
    public static final int activity_exam_result_header_iv_2star;
    public static final int activity_exam_result_header_iv_3star;
    public static final int activity_exam_result_header_iv_4star;
    public static final int activity_exam_result_header_iv_5star;
    public static final int activity_exam_result_header_ll_complete;
    public static final int activity_exam_result_header_ll_ing;
    public static final int activity_exam_result_header_ll_middle_data = 2131361951;
    public static final int activity_exam_result_header_ll_middle_view = 2131361952;
    public static final int activity_exam_result_header_ll_ranking;
    public static final int activity_exam_result_header_ll_result_message = 2131361954;
    public static final int activity_exam_result_header_tv_analysis;
    public static final int activity_exam_result_header_tv_answer_time;
    public static final int activity_exam_result_header_tv_correct_rate;
    public static final int activity_exam_result_header_tv_date;
    public static final int activity_exam_result_header_tv_score;
    public static final int activity_exam_result_header_tv_student_ranking;
    public static final int activity_exam_result_header_tv_tips;
    public static final int activity_exam_result_header_tv_title;
    public static final int activity_exam_result_header_tv_total_score;
    public static final int activity_exam_result_ll_empty;
    public static final int activity_exam_result_rv_result;
    public static final int activity_for_change_nickname_copy_content = 2131361968;
    public static final int activity_for_onlive_video_line = 2131361969;
    public static final int activity_for_onlive_video_ok;
    public static final int activity_gensee_immediately_imageview = 2131361971;
    public static final int activity_gensee_immediately_text = 2131361972;
    public static final int activity_gensee_red_envelope_image = 2131361973;
    public static final int activity_gensee_sliding_layout;
    public static final int activity_gensee_video_caching_image = 2131361975;
    public static final int activity_gensee_video_close_teacher = 2131361976;
    public static final int activity_gensee_video_course_feed_back_layout = 2131361977;
    public static final int activity_gensee_video_danmakuview = 2131361978;
    public static final int activity_gensee_video_gift_full_screen_anim = 2131361979;
    public static final int activity_gensee_video_gift_full_screen_anim_layout = 2131361980;
    public static final int activity_gensee_video_gift_show_layout;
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
     * This name pairs with activity_Zalrerex_video_subvideo_close_teacher (2131361867) and
     * activity_zalrerex_video_close_teacher (2131362272). The gensee and zalrerex screens each carry
     * their own id for the same role, so code shared by both screens must use the id for the one
     * actually shown.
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
    public static final int activity_homework_ranklist_rv_rank;
    public static final int activity_homework_ranklist_tv_fifth;
    public static final int activity_homework_ranklist_tv_first;
    public static final int activity_homework_ranklist_tv_fourth;
    public static final int activity_homework_ranklist_tv_sec;
    public static final int activity_homework_ranklist_tv_third;
    public static final int activity_homework_result_ll_number = 2131362027;
    public static final int activity_homework_result_rv_answer_sheet;
    public static final int activity_homework_result_tv_encourage;
    public static final int activity_homework_result_tv_homework_detail;
    public static final int activity_homework_result_tv_right_number = 2131362031;
    public static final int activity_homework_result_tv_right_number_concreat;
    public static final int activity_homework_result_tv_right_rate;
    public static final int activity_homework_result_tv_total_number;
    public static final int activity_homework_result_tv_use_time;
    public static final int activity_homework_result_tv_win_rate;
    public static final int activity_image_gallery_tv_indicate = 2131362037;
    public static final int activity_image_gallery_viewpager = 2131362038;
    public static final int activity_mangment_btn_audio;
    public static final int activity_mangment_btn_audio_text;
    public static final int activity_mangment_btn_audio_view;
    public static final int activity_mangment_btn_course;
    public static final int activity_mangment_btn_course_text;
    public static final int activity_mangment_btn_course_view;
    public static final int activity_mangment_btn_courseware;
    public static final int activity_mangment_btn_courseware_text;
    public static final int activity_mangment_btn_courseware_view;
    public static final int activity_mangment_btn_resource;
    public static final int activity_mangment_btn_resource_text;
    public static final int activity_mangment_btn_resource_view;
    public static final int activity_mangment_viewPager;
    public static final int activity_new_homework_bottom_title;
    public static final int activity_new_homework_nodata_layout;
    public static final int activity_new_homework_title;
    public static final int activity_new_homework_viewpager;
    public static final int activity_new_immediately_text;
    public static final int activity_new_ppt_loading_layout;
    public static final int activity_new_schedule_all_date;
    public static final int activity_new_schedule_all_date_layout;
    public static final int activity_new_schedule_all_date_layout_show;
    public static final int activity_new_schedule_all_date_line = 2131362069;
    public static final int activity_new_schedule_all_date_list;
    public static final int activity_new_schedule_all_date_list_no_data;
    public static final int activity_new_schedule_all_date_show = 2131362072;
    public static final int activity_new_schedule_all_date_title;
    public static final int activity_new_schedule_alldate_show_title;
    public static final int activity_new_schedule_date;
    public static final int activity_new_schedule_select_date_layout;
    public static final int activity_new_video_bottom_eumn_layout;
    public static final int activity_new_video_bottom_touying;
    public static final int activity_new_video_close_teacher;
    public static final int activity_new_video_free_view_layout;
    public static final int activity_new_video_gift_full_screen_anim;
    public static final int activity_new_video_gift_full_screen_anim_layout;
    public static final int activity_new_video_image;
    public static final int activity_new_video_iv_more_operation;
    public static final int activity_new_video_iv_quizzess;
    public static final int activity_new_video_ll_switch;
    public static final int activity_new_video_loading_image;
    public static final int activity_new_video_loading_layout;
    public static final int activity_new_video_mainvideo;
    public static final int activity_new_video_right_bottom_chat_btn;
    public static final int activity_new_video_right_bottom_feed_back_btn;
    public static final int activity_new_video_right_bottom_layout;
    public static final int activity_new_video_right_bottom_quizzes_btn;
    public static final int activity_new_video_right_bottom_quizzes_im;
    public static final int activity_new_video_right_center_layout;
    public static final int activity_new_video_right_layout;
    public static final int activity_new_video_right_video_layout;
    public static final int activity_new_video_rl_chat_layout;
    public static final int activity_new_video_rl_docview;
    public static final int activity_new_video_rl_docview_layout;
    public static final int activity_new_video_rl_float;
    public static final int activity_new_video_rl_mainvideo;
    public static final int activity_new_video_rl_window;
    public static final int activity_new_video_rl_window_layout;
    public static final int activity_new_video_tab_chat;
    public static final int activity_new_video_tab_chat_text;
    public static final int activity_new_video_tab_chat_view;
    public static final int activity_new_video_tab_introd;
    public static final int activity_new_video_tab_introd_text;
    public static final int activity_new_video_tab_introd_view;
    public static final int activity_new_video_v_divider;
    public static final int activity_new_video_viewpager;
    public static final int activity_on_video_chat;
    public static final int activity_on_video_chat_layout;
    public static final int activity_on_video_chat_send_btn;
    public static final int activity_schedule_no_data;
    public static final int activity_see_duration;
    public static final int activity_sliding_image;
    public static final int activity_sliding_progressbar;
    public static final int activity_study_report_hight_frequency_layout = 2131362259;
    public static final int activity_study_report_hight_frequency_line = 2131362260;
    public static final int activity_study_report_hight_frequency_title = 2131362261;
    public static final int activity_study_report_middle_frequency_layout = 2131362262;
    public static final int activity_study_report_middle_frequency_line = 2131362263;
    public static final int activity_study_report_middle_frequency_title = 2131362264;
    public static final int activity_study_report_quick_practice_list;
    public static final int activity_study_report_rapid_frequency_layout = 2131362266;
    public static final int activity_study_report_rapid_frequency_line = 2131362267;
    public static final int activity_study_report_rapid_frequency_title = 2131362268;
    public static final int activity_zalrerex_red_envelope_image = 2131362270;
    public static final int activity_zalrerex_video_change_line_image = 2131362271;
    /**
     * This is the lowercase zalrerex close button. It is distinct from the capitalised
     * activity_Zalrerex_ constant near the top of the activity_ block, even though the names differ
     * only in one letter's case.
     */
    public static final int activity_zalrerex_video_close_teacher = 2131362272;
    public static final int activity_zalrerex_video_course_feed_back_layout;
    public static final int activity_zalrerex_video_danmakuview = 2131362274;
    public static final int activity_zalrerex_video_gift_full_screen_anim = 2131362275;
    public static final int activity_zalrerex_video_gift_full_screen_anim_layout = 2131362276;
    public static final int activity_zalrerex_video_gift_show_layout = 2131362277;
    public static final int activity_zalrerex_video_guide_the_figure_choose_line = 2131362278;
    public static final int activity_zalrerex_video_ll_switch = 2131362279;
    public static final int activity_zalrerex_video_make_missed_lesson_feed_back = 2131362280;
    public static final int activity_zalrerex_video_make_missed_lesson_feed_back_cancel = 2131362281;
    public static final int activity_zalrerex_video_make_missed_lesson_feed_back_layout = 2131362282;
    public static final int activity_zalrerex_video_make_missed_pro;
    public static final int activity_zalrerex_video_make_missed_webview;
    public static final int activity_zalrerex_video_make_title;
    public static final int activity_zalrerex_video_open_feed_back = 2131362286;
    public static final int activity_zalrerex_video_open_teacher_window_image = 2131362287;
    public static final int activity_zalrerex_video_read_book_image;
    public static final int activity_zalrerex_video_recommended_course_time;
    public static final int activity_zalrerex_video_recommended_read_time;
    public static final int activity_zalrerex_video_rl_docview = 2131362291;
    public static final int activity_zalrerex_video_rl_float = 2131362292;
    public static final int activity_zalrerex_video_rl_mainvideo = 2131362293;
    public static final int activity_zalrerex_video_rl_subvideo = 2131362294;
    public static final int activity_zalrerex_video_rl_subvideo_layout = 2131362295;
    public static final int activity_zalrerex_video_rl_warning = 2131362296;
    public static final int activity_zalrerex_video_rl_window = 2131362297;
    public static final int activity_zalrerex_video_rl_window_layout = 2131362298;
    public static final int activity_zalrerex_video_tab_chat = 2131362299;
    public static final int activity_zalrerex_video_tab_feedback = 2131362300;
    public static final int activity_zalrerex_video_tab_introd = 2131362301;
    public static final int activity_zalrerex_video_tab_quizz = 2131362302;
    public static final int activity_zalrerex_video_tab_ranking = 2131362303;
    public static final int activity_zalrerex_video_teacher_name;
    public static final int activity_zalrerex_video_viewpager = 2131362305;
    public static final int activity_zalrerex_video_whole = 2131362306;
    public static final int activity_total_duration;
    public static final int activity_video_chat_layout;
    public static final int activity_video_chatroom_btn_send;
    public static final int activity_video_chatroom_et_message;
    public static final int activity_video_chatroom_iv_emoji;
    public static final int activity_video_chatroom_left_view;
    public static final int activity_week_click_to_month;
    public static final int activity_week_click_to_month_layout;
    public static final int activity_week_or_title_layout;
    public static final int activity_week_title_layout;
    public static final int adapter_photolist_type_info = 2131362346;
    public static final int adapter_photolist_type_view = 2131362347;
    public static final int add = 2131362349;
    public static final int addButton = 2131362350;
    public static final int addName;
    public static final int addtext;
    public static final int ai_result_analysis;
    public static final int ai_result_ball1;
    public static final int ai_result_ball2;
    public static final int ai_result_ball3;
    public static final int ai_result_ball4;
    public static final int ai_result_ball5;
    public static final int ai_result_continue;
    public static final int ai_result_down = 2131362371;
    public static final int ai_result_header = 2131362372;
    public static final int ai_result_midlayout = 2131362373;
    public static final int ai_result_score;
    public static final int ai_result_score_bg = 2131362375;
    public static final int ai_result_score_percent = 2131362376;
    public static final int ai_result_tips;
    public static final int ai_result_total_score = 2131362378;
    public static final int alertTitle = 2131362392;
    public static final int all = 2131362394;
    public static final int all_data_no_data;
    public static final int all_data_no_network;
    public static final int all_data_viewpager;
    public static final int all_txt;
    public static final int always = 2131362402;
    public static final int analyse_line = 2131362410;
    public static final int analysisView;
    public static final int answer;
    public static final int answerLayout;
    public static final int answerMark;
    public static final int answerTv;
    public static final int answerTvMark = 2131362416;
    public static final int answer_bottom_layout;
    public static final int answer_detail_ll;
    public static final int answer_whole_layout;
    public static final int app_bar;
    public static final int apm_wheel;
    public static final int area_edit_tscript = 2131362428;
    public static final int area_pop_tscript;
    public static final int area_tscript;
    public static final int arrow_vip_course_detail;
    public static final int arrows = 2131362437;
    public static final int async = 2131362438;
    public static final int attendClassTime;
    /**
     * auto, auto_focus and automatic hold 2131362446, 2131362447 and 2131362448. The underscore
     * sorts between the end of a name and a lowercase letter, which puts auto_focus between the
     * other two.
     */
    public static final int auto = 2131362446;
    public static final int auto_focus = 2131362447;
    public static final int automatic = 2131362448;
    public static final int avatar;
    public static final int averageScore;
    public static final int back;
    public static final int back_tiny = 2131362456;
}
