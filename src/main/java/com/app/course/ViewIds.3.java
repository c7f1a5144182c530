package com.app.course;

// This file is one section of a larger class. It declares constant view identifiers
// for screens such as downloads, exams, home, schedule, video and homework.
public final class ViewIds
{

  public static final int fragment_course_package_detail_exam_rv;

  public static final int fragment_download_done_btn_delete;

  public static final int fragment_download_done_btn_select_all;

  /**
   * The shown values rise in the same order as the declarations. For example, this one is
   * 2131363268 and fragment_download_done_listview_empty, two entries later, is 2131363270. Adding
   * or renaming a field does not shift the values here, because each number is written out. Only a
   * constant with an initializer can be a switch case label, so code that switches on ids can use
   * only the fields that have one.
   */
  public static final int fragment_download_done_iv_now_logo = 2131363268;

  public static final int fragment_download_done_listview;

  /**
   * This is distinct from fragment_video_download_done_listview_empty, which is 2131363386. The
   * two download screens share name suffixes but never share a value, so code for one screen
   * cannot find the other screen's view with these ids.
   */
  public static final int fragment_download_done_listview_empty = 2131363270;

  public static final int fragment_download_done_ll_bottom = 2131363271;

  public static final int fragment_download_done_rl_control = 2131363272;

  public static final int fragment_download_done_rl_empty;

  public static final int fragment_download_done_rl_now;

  public static final int fragment_download_done_tv_now_stream;

  public static final int fragment_download_done_tv_now_text;

  public static final int fragment_download_done_tv_space;

  /**
   * 2131363278 ends the valued run of this screen's ids, which starts at 2131363268. Related views
   * can still sit next to ids of other screens, so no view should be located by adding an offset
   * to another id.
   */
  public static final int fragment_download_done_view_midline = 2131363278;

  public static final int fragment_exam_synthesise_question_layout;

  public static final int fragment_exam_synthesise_question_title;

  public static final int fragment_exam_synthesise_question_topic_of_dry;

  public static final int fragment_exam_synthesise_question_view_page;

  public static final int fragment_gallery_btn_down = 2131363283;

  public static final int fragment_gallery_btn_retry = 2131363284;

  public static final int fragment_gallery_imageview = 2131363285;

  public static final int fragment_home_rv_package;

  public static final int fragment_home_vip_btn_login;

  public static final int fragment_home_vip_divider01;

  public static final int fragment_home_vip_divider02;

  public static final int fragment_home_vip_gridView_image = 2131363303;

  public static final int fragment_home_vip_gridView_text = 2131363304;

  public static final int fragment_home_vip_gv_recommend;

  public static final int fragment_home_vip_internet_error;

  public static final int fragment_home_vip_internet_error_button;

  public static final int fragment_home_vip_internet_error_image = 2131363308;

  public static final int fragment_home_vip_internet_error_text = 2131363309;

  public static final int fragment_home_vip_ll_hide;

  public static final int fragment_home_vip_ll_login;

  public static final int fragment_home_vip_ll_package_header;

  public static final int fragment_home_vip_lv_remind;

  public static final int fragment_home_vip_padding;

  public static final int fragment_home_vip_progressView;

  public static final int fragment_home_vip_rl_reminding;

  public static final int fragment_home_vip_scrollView;

  public static final int fragment_home_vip_tv_day;

  public static final int fragment_home_vip_tv_monthandyear;

  public static final int fragment_home_vip_tv_progress;

  public static final int fragment_home_vip_tv_slogan;

  public static final int fragment_home_vip_tv_week;

  public static final int fragment_onlive_float_rl_bottom;

  public static final int fragment_onlive_float_rl_top;

  /**
   * The head and its divider take adjacent values, 2131363330 and 2131363331. This adjacency
   * appears only in these two entries and is not a rule for the rest of the class.
   */
  public static final int fragment_onlive_quizz_head = 2131363330;

  public static final int fragment_onlive_quizz_head_divider = 2131363331;

  public static final int fragment_onlive_quizz_list;

  public static final int fragment_onlive_quizz_no_network_layout;

  public static final int fragment_onlive_quizz_rl_empty;

  public static final int fragment_onlive_quizz_webview;

  public static final int fragment_onlive_video_ranking_rl_empty = 2131363336;

  public static final int fragment_point_video_head_image_view = 2131363337;

  public static final int fragment_point_video_head_view_layout = 2131363338;

  public static final int fragment_point_video_loading_image = 2131363339;

  public static final int fragment_point_video_loading_layout;

  public static final int fragment_point_video_noData_image = 2131363341;

  public static final int fragment_point_video_noData_layout;

  public static final int fragment_point_video_recyclerview;

  public static final int fragment_schedule_layout = 2131363350;

  public static final int fragment_schedule_layout_bg;

  public static final int fragment_schedule_listview_empty;

  public static final int fragment_schedule_listview_empty_content;

  public static final int fragment_schedule_listview_empty_layout;

  public static final int fragment_schedule_month_layout;

  public static final int fragment_schedule_weekbar;

  public static final int fragment_schedule_year_list_layout;

  public static final int fragment_schedule_year_up_layout_bg = 2131363358;

  public static final int fragment_title_comprehensive;

  public static final int fragment_title_many_to_many;

  public static final int fragment_video_chatroom_btn_send;

  public static final int fragment_video_chatroom_et_message;

  public static final int fragment_video_chatroom_iv_emoji;

  public static final int fragment_video_chatroom_left_view;

  public static final int fragment_video_chatroom_listview;

  public static final int fragment_video_chatroom_right_view = 2131363381;

  public static final int fragment_video_chatroom_viewstub;

  public static final int fragment_video_download_done_btn_delete;

  public static final int fragment_video_download_done_btn_select_all;

  public static final int fragment_video_download_done_listview;

  /**
   * The valued ids from here to fragment_video_download_done_rl_control are 2131363386 through
   * 2131363389. These are separate constants from the plain download screen's 2131363270 through
   * 2131363272, even though the suffixes match.
   */
  public static final int fragment_video_download_done_listview_empty = 2131363386;

  public static final int fragment_video_download_done_listview_empty_content = 2131363387;

  public static final int fragment_video_download_done_ll_bottom = 2131363388;

  public static final int fragment_video_download_done_rl_control = 2131363389;

  public static final int fragment_video_download_done_rl_empty;

  public static final int fragment_video_download_done_view_midline = 2131363391;

  public static final int fragment_video_feedback_after_back_text;

  public static final int fragment_video_feedback_after_line_layout;

  public static final int fragment_video_feedback_after_mycontent_layout;

  public static final int fragment_video_feedback_after_sumbit_image;

  public static final int fragment_video_feedback_after_sumbit_layout;

  public static final int fragment_video_feedback_after_sumbit_ratingbar;

  public static final int fragment_video_feedback_announcement_content;

  public static final int fragment_video_feedback_announcement_layout;

  public static final int fragment_video_feedback_image_init;

  public static final int fragment_video_feedback_image_init_layout;

  public static final int fragment_video_feedback_my_content;

  public static final int fragment_video_feedback_my_edit_content_layout;

  public static final int fragment_video_feedback_my_up_image;

  public static final int fragment_video_feedback_no_data;

  public static final int fragment_video_feedback_no_sumbit_layout;

  public static final int fragment_video_feedback_prompt_layout;

  public static final int fragment_video_feedback_sumbit_btn;

  public static final int fragment_video_feedback_sumbit_edit;

  public static final int fragment_video_feedback_sumbit_ratingbar;

  public static final int fragment_video_feedback_sumbiting_content;

  public static final int fragment_video_feedback_sumbiting_image;

  public static final int fragment_video_feedback_sumbiting_image_layout;

  public static final int fragment_video_feedback_the_comments_section;

  public static final int fragment_video_float_iv_back;

  public static final int fragment_video_float_iv_change;

  public static final int fragment_video_float_iv_danmuku;

  public static final int fragment_video_float_iv_fullscreen;

  public static final int fragment_video_float_iv_play;

  public static final int fragment_video_float_iv_smallscreen;

  public static final int fragment_video_float_iv_sound = 2131363421;

  public static final int fragment_video_float_iv_switch;

  public static final int fragment_video_float_rl_context;

  public static final int fragment_video_float_rl_left;

  public static final int fragment_video_float_rl_main;

  public static final int fragment_video_float_rl_xianlu;

  public static final int fragment_video_float_seekbar;

  public static final int fragment_video_float_seekbar_at_all;

  public static final int fragment_video_float_seekbar_sound;

  public static final int fragment_video_float_speed = 2131363430;

  public static final int fragment_video_float_tv_curtime;

  public static final int fragment_video_float_tv_fulltime;

  public static final int fragment_video_float_tv_name;

  public static final int fragment_video_float_viewstub;

  /**
   * The ranking ids run without a break from 2131363435 to 2131363443, one per field down to
   * fragment_video_ranking_week_gift_contribution_btn. Even so, code should name each field and
   * not count from the first one.
   */
  public static final int fragment_video_ranking_btn_layout = 2131363435;

  public static final int fragment_video_ranking_btn_rl_layout = 2131363436;

  public static final int fragment_video_ranking_data_listview = 2131363437;

  public static final int fragment_video_ranking_mine_layout = 2131363438;

  public static final int fragment_video_ranking_mine_title_content = 2131363439;

  public static final int fragment_video_ranking_mine_title_layout = 2131363440;

  public static final int fragment_video_ranking_title_content = 2131363441;

  public static final int fragment_video_ranking_title_layout = 2131363442;

  public static final int fragment_video_ranking_week_gift_contribution_btn = 2131363443;

  public static final int frameLayout_questionlib;

  public static final int free_course_LinearLayout_day;

  public static final int free_course_LinearLayout_time;

  /**
   * full_screen (2131363449) and fullscreen, two entries below (2131363451), are different ids.
   * Using one where the other is expected finds a different view or nothing.
   */
  public static final int full_screen = 2131363449;

  public static final int fullscreen = 2131363451;

  public static final int gf_adapter_photo_list_icon = 2131363454;

  public static final int ghost_view = 2131363455;

  public static final int gifImage;

  /**
   * This is a view id, not the View.GONE visibility flag (8). Passing it to setVisibility would
   * not hide a view.
   */
  public static final int gone = 2131363470;

  public static final int goto_practice;

  public static final int gridView_answer_card;

  public static final int gridView_popup;

  public static final int gridview = 2131363478;

  public static final int group_divider = 2131363495;

  public static final int gv_emotion = 2131363523;

  public static final int gv_photo_list = 2131363525;

  /**
   * This is a view id, not View.LAYER_TYPE_HARDWARE (2). It is not valid as a layer type.
   */
  public static final int hardware = 2131363526;

  public static final int gensee_video_chat_item_tag_holder;

  public static final int hasDoneCount;

  public static final int headerRightCountTv = 2131363532;

  public static final int headerRightImage;

  public static final int headerRightText;

  public static final int headerRightText_schedule;

  public static final int header_bdg = 2131363537;

  public static final int gensee_video_chat_item_tag_type;

  public static final int historyRecyclerView;

  public static final int history_course_list;

  /**
   * This is not android.R.id.home, the id the platform reports for the toolbar home or up button.
   * A menu handler that compares against this constant will not match that button.
   */
  public static final int home = 2131363567;

  /**
   * This is a view id, not the ActionBar.DISPLAY_HOME_AS_UP display flag (4). Passing it to
   * setDisplayOptions would not set that flag.
   */
  public static final int homeAsUp = 2131363568;

  public static final int homework_answer_layout;

  public static final int homework_answer_or_keys;

  public static final int homework_card_finish_layout;

  public static final int homework_card_finish_no_select = 2131363581;

  public static final int homework_card_finish_select = 2131363582;

  public static final int homework_card_no_finish_layout;

  public static final int homework_card_no_select = 2131363584;

  public static final int homework_card_select = 2131363585;

  public static final int homework_card_this = 2131363586;

  public static final int homework_detail_viewpager;

  public static final int homework_emptyview;

  public static final int homework_find_result;

  public static final int homework_find_result_layout;

  public static final int homework_finish_card_this = 2131363591;

  public static final int homework_ll_answer_result_error;

  public static final int homework_ll_answer_result_right;

  public static final int homework_my_answer_or_keys;

  public static final int homework_option;

  public static final int homework_option_icon;

  public static final int homework_title;

  public static final int horizonbarchart_high;

  public static final int horizonbarchart_mid;

  public static final int horizonbarchart_way_high;

  public static final int hsv_toolbar = 2131363603;

  public static final int icon = 2131363620;

  public static final int icon_group = 2131363621;

  public static final int icon_head = 2131363622;

  public static final int icon_user;

  public static final int id_autolayout = 2131363628;

  public static final int id_number_edit_tscript = 2131363629;

  public static final int id_number_pop_tscript;

  public static final int id_number_tscript;

  public static final int id_tag_pageset = 2131363632;

  public static final int id_toolbar_left = 2131363633;

  public static final int id_toolbar_right = 2131363634;

  /**
   * This is a view id, not MenuItem.SHOW_AS_ACTION_IF_ROOM (1). Passing it to setShowAsAction
   * would not request that mode.
   */
  public static final int ifRoom = 2131363638;

  public static final int im_right = 2131363643;

  public static final int image = 2131363644;

  public static final int imageMark;

  public static final int image_header_tscript;

  public static final int image_one;

  public static final int image_two;

  public static final int img = 2131363663;

  public static final int img_emoji = 2131363664;

  public static final int img_llyt = 2131363667;

  /**
   * These values are not contiguous: 2131363678 to 2131363681, then 2131363683, 2131363685,
   * 2131363691, 2131363693 and 2131363694. Ids declared elsewhere fill the gaps, so an offset from
   * one field to the next is not fixed.
   */
  public static final int include_section_post_editlayout_btn_send = 2131363678;

  public static final int include_section_post_editlayout_edittext = 2131363679;

  public static final int include_section_post_editlayout_emoji_viewstub = 2131363680;

  public static final int include_section_post_editlayout_image_viewstub = 2131363681;

  public static final int include_section_post_editlayout_iv_emoji = 2131363683;

  public static final int include_section_post_editlayout_iv_more = 2131363685;

  public static final int include_section_post_editlayout_rl_bottom = 2131363691;

  public static final int include_section_post_editlayout_sv_images = 2131363693;

  public static final int include_section_post_editlayout_tv_count = 2131363694;

  public static final int info = 2131363700;

  public static final int introduction_course_from_line;

  public static final int introduction_course_from_title;

  public static final int introduction_course_from_title_content;

  public static final int introduction_course_introduce_line = 2131363745;

  public static final int introduction_course_introduce_title = 2131363746;

  public static final int introduction_course_introduce_title_content;

  public static final int introduction_course_recommended = 2131363748;

  public static final int introduction_course_recommended_line;

  public static final int introduction_course_recommended_list;

  public static final int introduction_course_share_btn;

  public static final int introduction_course_system_line;

  public static final int introduction_course_system_title;

  public static final int introduction_course_system_title_content;

  public static final int introduction_layout = 2131363755;

  public static final int introduction_layout_image;

  public static final int introduction_layout_native = 2131363757;

  public static final int introduction_layout_unimage_layout;

  public static final int introduction_no_data_layout;

  public static final int introduction_no_network_layout;

  public static final int introduction_sign_btn;

  public static final int introduction_sign_btn_layout = 2131363762;

  public static final int introduction_teacher_course_system_layout = 2131363763;

  public static final int introduction_teacher_head_layout = 2131363764;

  public static final int introduction_teacher_head_view;

  public static final int introduction_teacher_head_view_layout;

  public static final int introduction_teacher_introduce;

  public static final int introduction_teacher_introduce_title;

  public static final int introduction_teacher_name;

  public static final int introduction_you_can_git_it;

  public static final int introduction_you_can_git_it_content;

  public static final int introduction_you_can_git_it_line;

  /**
   * This is a view id, not the View.INVISIBLE visibility flag (4). Passing it to setVisibility
   * would not make a view invisible.
   */
  public static final int invisible = 2131363773;

  /**
   * This is a view id, not the Typeface.ITALIC style (2). Passing it as a text style would not
   * select italic.
   */
  public static final int italic = 2131363776;

  public static final int item_content = 2131363827;

  public static final int item_coure_package_exam_iv_status;

  public static final int item_coure_package_exam_new_layout;

  public static final int item_coure_package_exam_old_layout;

  public static final int item_coure_package_exam_tv_analyze;

  public static final int item_coure_package_exam_tv_analyze_new;

  public static final int item_coure_package_exam_tv_continue;

  public static final int item_coure_package_exam_tv_continue_new;

  public static final int item_coure_package_exam_tv_do_course_data_layout = 2131363837;

  public static final int item_coure_package_exam_tv_do_course_homework_layout = 2131363838;

  public static final int item_coure_package_exam_tv_do_course_to_onlive_layout = 2131363839;

  public static final int item_coure_package_exam_tv_do_course_to_point_video_layout = 2131363840;

  public static final int item_coure_package_exam_tv_do_course_to_preview_layout = 2131363841;

  public static final int item_coure_package_exam_tv_do_exam;

  public static final int item_coure_package_exam_tv_do_exam_fractions_layout = 2131363843;

  public static final int item_coure_package_exam_tv_do_exam_new;

  public static final int item_coure_package_exam_tv_do_exam_no;

  public static final int item_coure_package_exam_tv_do_exam_no_new;

  public static final int item_coure_package_exam_tv_do_exam_parse_layout = 2131363847;

  public static final int item_coure_package_exam_tv_do_exam_to_test_layout = 2131363848;

  public static final int item_coure_package_exam_tv_score;

  public static final int item_coure_package_exam_tv_score_new;

  public static final int item_coure_package_exam_tv_status;

  public static final int item_coure_package_exam_tv_time;

  public static final int item_coure_package_exam_tv_timer;

  public static final int item_coure_package_exam_tv_title;

  public static final int item_download_done_resource_checkbox;

  public static final int item_download_done_resource_iv_notice;

  public static final int item_download_done_resource_iv_pic;

  public static final int item_download_done_resource_ll_main;

  public static final int item_download_done_resource_rl_checkbox;

  public static final int item_download_done_resource_rl_main;

  public static final int item_download_done_resource_scrollview;

  public static final int item_download_done_resource_total_time;

  public static final int item_download_done_resource_tv_introduction;

  public static final int item_download_done_resource_tv_introduction_image;

  public static final int item_download_done_resource_tv_introduction_layout = 2131363865;

  public static final int item_download_done_resource_tv_size;

  public static final int item_download_done_resource_tv_time;

  public static final int item_download_done_resource_tv_title;

  public static final int item_exam_answer_adapter_option_content;

  public static final int item_exam_answer_adapter_option_icon;

  public static final int item_exam_answer_adapter_option_layout;

  public static final int item_exam_answer_list_view;

  /**
   * The answer-sheet ids run 2131363873, 2131363874 and 2131363875 for suffixes 1 to 3. Suffix 5
   * follows directly at 2131363876. The number in a name is therefore not an offset from the first
   * id.
   */
  public static final int item_exam_answer_sheet_after_test_1 = 2131363873;

  public static final int item_exam_answer_sheet_after_test_2 = 2131363874;

  public static final int item_exam_answer_sheet_after_test_3 = 2131363875;

  /**
   * This value comes right after item_exam_answer_sheet_after_test_3 (2131363875). No id sits
   * between them.
   */
  public static final int item_exam_answer_sheet_after_test_5 = 2131363876;

  public static final int item_exam_answer_sheet_after_test_layout;

  public static final int item_exam_answer_sheet_after_title_exam_name;

  public static final int item_exam_answer_sheet_after_title_layout;

  public static final int item_exam_answer_sheet_before_test_layout;

  public static final int item_exam_answer_sheet_recyclerview;

  public static final int item_exam_answer_sheet_send_exam;

  public static final int item_exam_answer_title_content;

  public static final int item_free_course_Left_arrow;

  public static final int item_free_course_cards_apply_btn;

  public static final int item_free_course_cards_apply_over_btn;

  public static final int item_free_course_cards_bg = 2131363887;

  public static final int item_free_course_cards_comment_content;

  public static final int item_free_course_cards_comment_num;

  public static final int item_free_course_cards_course_last_time;

  public static final int item_free_course_cards_course_last_time_layout = 2131363891;

  public static final int item_free_course_cards_course_living_text;

  public static final int item_free_course_cards_course_name;

  public static final int item_free_course_cards_course_status;

  public static final int item_free_course_cards_history_list;

  public static final int item_free_course_cards_history_title = 2131363896;

  public static final int item_free_course_cards_jiangshi = 2131363897;

  public static final int item_free_course_cards_jiangshi_layout = 2131363898;

  public static final int item_free_course_cards_jiangshi_name;

  public static final int item_free_course_cards_join_and_comment_layout = 2131363900;

  public static final int item_free_course_cards_join_in_num;

  public static final int item_free_course_cards_live_btn;

  public static final int item_free_course_cards_teacher_head;

  public static final int item_free_course_cards_title;

  public static final int item_free_course_cards_unapply_btn;

  public static final int item_free_course_comment_content;

  public static final int item_free_course_day;

  public static final int item_free_course_history_head;

  public static final int item_free_course_history_name;

  public static final int item_free_course_hour_decade;

  public static final int item_free_course_hour_unit;

  public static final int item_free_course_loading;

  public static final int item_free_course_min_decade;

  public static final int item_free_course_min_unit;

  public static final int item_free_course_right_arrow;

  public static final int item_free_course_sec_decade;

  public static final int item_free_course_sec_unit;

  public static final int item_free_course_viewpager_cards;

  public static final int item_free_history_button;

  public static final int item_free_history_imageview = 2131363920;

  public static final int item_free_history_layout;

  public static final int item_free_history_refresh_layout;

  public static final int item_free_history_text = 2131363923;

  public static final int item_history_comment_num;

  public static final int item_history_course_name;

  public static final int item_history_head;

  public static final int item_history_jiangshi;

  public static final int item_history_jiangshi_job_title = 2131363934;

  public static final int item_history_jiangshi_layout = 2131363935;

  public static final int item_history_jiangshi_name = 2131363936;

  public static final int item_history_join_and_comment_layout = 2131363937;

  public static final int item_history_join_in_num;

  public static final int item_homework_answer_card_list;

  public static final int item_lav = 2131363944;

  public static final int item_line;

  public static final int item_mistake_recyclerview;

  public static final int item_new_answer;

  public static final int item_new_answer_layout;

  /**
   * The item_new_course ids run without a break from 2131363955 to 2131363967. Each field still
   * names a separate view, and no field's value depends on another.
   */
  public static final int item_new_course_attendance_view = 2131363955;

  public static final int item_new_course_exam_layout = 2131363956;

  public static final int item_new_course_exam_lefttime_content = 2131363957;

  public static final int item_new_course_exam_status = 2131363958;

  public static final int item_new_course_exam_tv_course_homework = 2131363959;

  public static final int item_new_course_name_text = 2131363960;

  public static final int item_new_course_package_detail_layout = 2131363961;

  public static final int item_new_course_teacher_head_image = 2131363962;

  public static final int item_new_course_teacher_layout = 2131363963;

  public static final int item_new_course_teacher_name_content = 2131363964;

  public static final int item_new_course_time_content = 2131363965;

  public static final int item_new_course_time_image = 2131363966;

  public static final int item_new_course_unattendance_view = 2131363967;

  public static final int item_new_exam_answer_card_list;

  public static final int item_new_exam_cancel;

  public static final int item_new_exam_layout = 2131363970;

  public static final int item_new_exam_submit_btn;

  public static final int item_new_exam_title = 2131363972;

  public static final int item_new_exam_title_line = 2131363973;

  /**
   * Only the mine-side avatar (2131363974) and content (2131363975) ids are valued. The other-side
   * fields below are separate constants and never equal these.
   */
  public static final int item_onlive_chatroom_mine_iv_avatar = 2131363974;

  public static final int item_onlive_chatroom_mine_tv_content = 2131363975;

  public static final int item_onlive_chatroom_other_iv_avatar;

  public static final int item_onlive_chatroom_other_send_teacher;

  public static final int item_onlive_chatroom_other_send_teacher_gift_number;

  public static final int item_onlive_chatroom_other_send_teacher_gift_view;

  public static final int item_onlive_chatroom_other_tv_content;

  public static final int item_onlive_chatroom_other_tv_name;

  public static final int item_option_content;

  public static final int item_option_title;

  public static final int item_point_video_position_image;

  public static final int item_point_video_position_layout;

  public static final int item_point_video_position_num_textview;

  public static final int item_point_video_position_play;

  public static final int item_point_video_position_time;

  public static final int item_point_video_position_time_layout;

  public static final int item_quizzes_list_content_title;

  public static final int item_quizzes_list_layout;

  public static final int item_quizzes_submit_btn;

  public static final int item_quizzes_submit_cancel;

  public static final int item_quizzes_submit_content;

  public static final int item_quizzes_submit_content_line;

  public static final int item_quizzes_submit_title;

  /**
   * 2131364027 and item_schedule_content_layout (2131364031) are four apart, with three fields
   * declared between them. The shown values mark order, not any count of fields.
   */
  public static final int item_schedule_all_data_line = 2131364027;

  public static final int item_schedule_all_data_list;

  public static final int item_schedule_all_data_list_no_data;

  public static final int item_schedule_class_module_name;

  public static final int item_schedule_content_layout = 2131364031;

  public static final int item_schedule_course_name;

  public static final int item_schedule_download;

  public static final int item_schedule_download_image;

  public static final int item_schedule_download_title;

}
