package com.app.course;

/**
 * View resource ID constants for course, schedule, video, study report and lecture screens.
 */
public final class ViewIds {
  /**
   * Fields given a literal value here are compile-time constants, so javac copies the number into
   * every class that reads them. Changing one of these values therefore needs all of those readers
   * to be recompiled, or they keep the old number. Fields declared without a value are blank
   * finals, not constants. They are read at run time and cannot be used as switch case labels,
   * while the literal-valued ones can.
   */
  public static final int item_schedule_homework;

  public static final int item_schedule_module_name;

  public static final int item_schedule_status;

  public static final int item_schedule_status_content;

  public static final int item_schedule_teacher_name;

  /**
   * The literal values in this class rise together with the name order as listed. This one is the
   * lowest at 2131364041, and nest_scroll at the end is the highest at 2131365220. All of them are
   * positive and well below Integer.MAX_VALUE.
   */
  public static final int item_schedule_time_line_layout = 2131364041;

  public static final int item_schedule_time_shape_text;

  public static final int item_schedule_time_text;

  public static final int item_schedule_type_layout;

  public static final int item_schedule_type_text;

  /**
   * This block runs without gaps from 2131364095 to 2131364105, one per field in listed order.
   * Adding or reordering a field here would shift every later value in the run.
   */
  public static final int item_study_report_quick_head_no_have_number = 2131364095;

  public static final int item_study_report_quick_head_view_frequency_layout = 2131364096;

  public static final int item_study_report_quick_head_view_frequency_line = 2131364097;

  public static final int item_study_report_quick_head_view_have_number = 2131364098;

  public static final int item_study_report_quick_head_view_have_title = 2131364099;

  public static final int item_study_report_quick_head_view_layout = 2131364100;

  public static final int item_study_report_quick_head_view_letter_have_number = 2131364101;

  public static final int item_study_report_quick_head_view_letter_have_title = 2131364102;

  public static final int item_study_report_quick_head_view_line = 2131364103;

  public static final int item_study_report_quick_head_view_middle_frequency_layout = 2131364104;

  public static final int item_study_report_quick_head_view_title = 2131364105;

  public static final int item_tab;

  /**
   * This value is not contiguous with the study report block above. It is 2131364111, six more
   * than item_study_report_quick_head_view_title at 2131364105.
   */
  public static final int item_touch_helper_previous_elevation = 2131364111;

  public static final int item_video_feedback_crash;

  public static final int item_video_feedback_crash_btn;

  public static final int item_video_feedback_crash_layout;

  public static final int item_video_feedback_edit_text;

  public static final int item_video_feedback_line;

  public static final int item_video_feedback_no_sound;

  public static final int item_video_feedback_no_sound_btn;

  public static final int item_video_feedback_no_sound_layout;

  public static final int item_video_feedback_ppt_delay;

  public static final int item_video_feedback_ppt_delay_btn;

  public static final int item_video_feedback_ppt_delay_layout;

  public static final int item_video_feedback_send_btn;

  public static final int item_video_feedback_title;

  public static final int item_video_feedback_video_card_layout;

  public static final int item_video_feedback_vieo_card_btn;

  public static final int item_video_feedback_vieo_card_text;

  public static final int item_video_gift_dialog_effects_image;

  public static final int item_video_gift_dialog_effects_layout;

  public static final int item_video_gift_dialog_effects_text;

  public static final int item_video_gift_dialog_gift_continuous_click_layout;

  /**
   * This holds 2131364132, while item_video_gift_dialog_gift_line below holds 2131364136. The
   * four-step difference matches the three fields listed between them.
   */
  public static final int item_video_gift_dialog_gift_continuous_click_progress = 2131364132;

  public static final int item_video_gift_dialog_gift_continuous_click_text;

  public static final int item_video_gift_dialog_gift_empty_image;

  public static final int item_video_gift_dialog_gift_empty_text;

  public static final int item_video_gift_dialog_gift_line = 2131364136;

  public static final int item_video_gift_dialog_gift_show_dot_layout;

  public static final int item_video_gift_dialog_gift_show_gift_layout;

  public static final int item_video_gift_dialog_gift_show_layout;

  public static final int item_video_gift_dialog_gift_show_relativelayout;

  public static final int item_video_gift_dialog_image_instructions;

  public static final int item_video_gift_dialog_instaructions_layout;

  public static final int item_video_gift_dialog_my_shangde_yuan;

  public static final int item_video_gift_dialog_send_gift_btn;

  public static final int item_video_gift_dialog_show_gift_effects;

  public static final int item_video_gift_dialog_show_gift_text;

  public static final int item_video_gift_dot_view;

  public static final int item_video_gift_number;

  public static final int item_video_go_back_canle;

  public static final int item_video_go_back_content;

  public static final int item_video_go_back_continue_to;

  public static final int item_video_go_back_firmly;

  public static final int item_video_go_back_layout;

  public static final int item_video_go_back_title;

  public static final int item_video_go_back_top_image;

  public static final int item_video_onlive_gift_image;

  public static final int item_video_onlive_gift_layout;

  public static final int item_video_onlive_gift_linearlayout_image;

  public static final int item_video_onlive_gift_linearlayout_layout = 2131364159;

  public static final int item_video_onlive_gift_linearlayout_number;

  public static final int item_video_onlive_gift_linearlayout_title;

  public static final int item_video_onlive_gift_name;

  public static final int item_video_onlive_gift_value;

  public static final int item_video_point_learing_hight_marks_mode_layout;

  public static final int item_video_point_learing_hight_marks_title;

  public static final int item_video_point_learing_make_up_a_missed_mode_cancel;

  public static final int item_video_point_learing_make_up_a_missed_mode_layout;

  public static final int item_video_point_learing_make_up_a_missed_title;

  /**
   * This block runs from 2131364169 to 2131364175 in listed order, one per field.
   */
  public static final int item_video_ranking_adapter_num = 2131364169;

  public static final int item_video_ranking_adapter_user_head = 2131364170;

  public static final int item_video_ranking_adapter_user_head_layout = 2131364171;

  public static final int item_video_ranking_adapter_user_name = 2131364172;

  public static final int item_video_ranking_content_shangdeyuan_image = 2131364173;

  public static final int item_video_ranking_content_textview = 2131364174;

  public static final int item_video_ranking_learning_time_image = 2131364175;

  public static final int item_video_video_onlive_quizzes_image;

  public static final int item_view_courseware_downloadbtn;

  public static final int item_view_courseware_layout;

  public static final int item_view_courseware_name;

  public static final int item_view_courseware_type_layout;

  public static final int item_view_courseware_type_text;

  /**
   * This is a different constant from iv_close_teacher_video further down. The names differ only
   * in the prefix "itv" versus "iv", so a lookup with the wrong one targets a different id.
   */
  public static final int itv_close_teacher_video;

  /**
   * This is separate from iv_exam_more_opration. Only the "itv"/"iv" prefix tells them apart.
   */
  public static final int itv_exam_more_opration;

  public static final int ivBack;

  public static final int ivIcon;

  public static final int ivTeacher;

  /**
   * iv_1 to iv_6 are consecutive, from 2131364188 to 2131364193. For example, iv_1 + 5 equals
   * iv_6.
   */
  public static final int iv_1 = 2131364188;

  public static final int iv_2 = 2131364189;

  public static final int iv_3 = 2131364190;

  public static final int iv_4 = 2131364191;

  public static final int iv_5 = 2131364192;

  public static final int iv_6 = 2131364193;

  public static final int iv_add_icon;

  /**
   * This is 2131364196, two above iv_6 at 2131364193. That fits the listed order, with iv_add_icon
   * between them.
   */
  public static final int iv_add_success = 2131364196;

  public static final int iv_analysis_useful;

  public static final int iv_analysis_useless;

  public static final int iv_anchor_more_opration;

  public static final int iv_answer_card;

  public static final int iv_answer_card_result_icon;

  public static final int iv_avatar;

  public static final int iv_bac_good_vip_course_detail;

  public static final int iv_back;

  public static final int iv_below_no_data;

  public static final int iv_brief_more_opration;

  public static final int iv_cancel;

  public static final int iv_change_road_more_operation;

  public static final int iv_change_teacher_video;

  public static final int iv_changetoim_more_opration;

  /**
   * iv_check and iv_circle are adjacent values, 2131364222 and 2131364223.
   */
  public static final int iv_check = 2131364222;

  public static final int iv_circle = 2131364223;

  public static final int iv_close;

  public static final int iv_close_answer;

  public static final int iv_close_chat_more_opration;

  public static final int iv_close_no_course_hint_activity;

  /**
   * This is distinct from itv_close_teacher_video above, despite the near-identical name.
   */
  public static final int iv_close_teacher_video;

  public static final int iv_color_level = 2131364234;

  public static final int iv_comment_teacher_more_opration;

  public static final int iv_complete;

  public static final int iv_course_status_download;

  public static final int iv_course_status_downloading;

  public static final int iv_course_type_download;

  public static final int iv_course_type_downloading;

  /**
   * iv_courseware_img through iv_crop_photo are consecutive, from 2131364245 to 2131364248.
   */
  public static final int iv_courseware_img = 2131364245;

  public static final int iv_cover = 2131364246;

  public static final int iv_crop = 2131364247;

  public static final int iv_crop_photo = 2131364248;

  public static final int iv_current_subject_name;

  public static final int iv_delete = 2131364251;

  public static final int iv_download;

  public static final int iv_download_empty_pic = 2131364255;

  public static final int iv_download_vip_course_adapter;

  public static final int iv_emoticon = 2131364258;

  public static final int iv_empty = 2131364259;

  public static final int iv_error;

  public static final int iv_error_back;

  public static final int iv_exam_analysis_result;

  public static final int iv_exam_back;

  public static final int iv_exam_card;

  public static final int iv_exam_card_close;

  public static final int iv_exam_card_up_icon;

  public static final int iv_exam_collection;

  public static final int iv_exam_mode_open;

  /**
   * This is distinct from itv_exam_more_opration above.
   */
  public static final int iv_exam_more_opration;

  public static final int iv_exam_setting;

  public static final int iv_exam_setting_close;

  public static final int iv_favorite;

  public static final int iv_feedback_more_opration;

  public static final int iv_file_item_my_download;

  /**
   * iv_folder_arrow and iv_folder_check are adjacent values, 2131364278 and 2131364279.
   */
  public static final int iv_folder_arrow = 2131364278;

  public static final int iv_folder_check = 2131364279;

  public static final int iv_free_course_pick;

  public static final int iv_free_course_think;

  public static final int iv_gift_more_opration;

  public static final int iv_go;

  public static final int iv_go_course = 2131364293;

  public static final int iv_got_level_pic_level = 2131364300;

  public static final int iv_goto;

  public static final int iv_goto_item_my_download = 2131364302;

  public static final int iv_goto_item_quizz_list;

  public static final int iv_half_error;

  public static final int iv_head_circle;

  public static final int iv_help;

  public static final int iv_homework_result_rv_item;

  public static final int iv_homework_vip_course_adapter;

  public static final int iv_icon = 2131364311;

  public static final int iv_icon_item_my_download;

  public static final int iv_knowledge;

  public static final int iv_label;

  public static final int iv_level_close = 2131364328;

  public static final int iv_level_icon;

  public static final int iv_like;

  public static final int iv_like_anim;

  public static final int iv_line;

  public static final int iv_line_01;

  public static final int iv_line_02;

  public static final int iv_line_03;

  public static final int iv_line_04;

  public static final int iv_live_label;

  public static final int iv_loading_new_video;

  public static final int iv_logo = 2131364339;

  public static final int iv_mine_rank_exam_ranklist_rv_item;

  public static final int iv_mine_rank_homework_ranklist_rv_item;

  public static final int iv_more_operation_changeline;

  public static final int iv_more_operation_feed;

  public static final int iv_more_operation_feedback;

  public static final int iv_more_operation_gift;

  public static final int iv_more_operation_speed;

  public static final int iv_next;

  public static final int iv_next_month;

  public static final int iv_no_data;

  public static final int iv_no_data_below;

  public static final int iv_no_network_picture;

  public static final int iv_photo = 2131364375;

  public static final int iv_pick;

  public static final int iv_pre_month;

  public static final int iv_preview = 2131364387;

  public static final int iv_pull_icon;

  public static final int iv_punch_finish;

  public static final int iv_punch_warning;

  public static final int iv_qr_code = 2131364392;

  public static final int iv_question_guide;

  public static final int iv_rank_exam_ranklist_rv_item;

  public static final int iv_rank_homework_ranklist_rv_item;

  public static final int iv_remove;

  public static final int iv_report_error;

  public static final int iv_right;

  public static final int iv_rotate = 2131364405;

  public static final int iv_screen_more_opration;

  public static final int iv_screenshot = 2131364408;

  public static final int iv_see_short_video;

  public static final int iv_select_my_download;

  public static final int iv_select_my_downloading;

  public static final int iv_selected;

  public static final int iv_sequence_guide;

  public static final int iv_set_day_mode;

  public static final int iv_set_night_mode;

  public static final int iv_setting_guide;

  public static final int iv_shadow = 2131364421;

  public static final int iv_shadow_end;

  public static final int iv_shadow_start;

  public static final int iv_share_logo = 2131364424;

  public static final int iv_short_answer_down_icon;

  public static final int iv_short_answer_up_icon;

  public static final int iv_source_photo = 2131364432;

  /**
   * iv_star1 to iv_star5 are consecutive, from 2131364434 to 2131364438. iv_star1 + 4 equals
   * iv_star5, and iv_start follows at 2131364439.
   */
  public static final int iv_star1 = 2131364434;

  public static final int iv_star2 = 2131364435;

  public static final int iv_star3 = 2131364436;

  public static final int iv_star4 = 2131364437;

  public static final int iv_star5 = 2131364438;

  public static final int iv_start = 2131364439;

  public static final int iv_status_icon = 2131364441;

  public static final int iv_study_plan_help;

  public static final int iv_subject_status;

  public static final int iv_tab_download_course;

  public static final int iv_take_photo = 2131364450;

  public static final int iv_teacher_avatar;

  public static final int iv_thumb = 2131364452;

  public static final int iv_time_option;

  public static final int iv_titile_learn_tab = 2131364454;

  public static final int judge_analysis;

  public static final int knowledge_tree_clear_user_paper;

  public static final int knowledge_tree_explistview_childitem_ib_clear;

  public static final int knowledge_tree_explistview_childitem_ll = 2131364477;

  public static final int knowledge_tree_explistview_childitem_middle_icon;

  public static final int knowledge_tree_explistview_childitem_red_first;

  public static final int knowledge_tree_explistview_childitem_red_last;

  public static final int knowledge_tree_explistview_childitem_tv_progress;

  public static final int knowledge_tree_explistview_childitem_tv_title;

  public static final int knowledge_tree_explistview_childitem_tv_wrong_count;

  public static final int knowledge_tree_explistview_groupitem_content = 2131364484;

  public static final int knowledge_tree_explistview_ib_clear;

  public static final int knowledge_tree_explistview_iv_indicator;

  public static final int knowledge_tree_explistview_tv_count;

  public static final int knowledge_tree_explistview_tv_num = 2131364488;

  public static final int knowledge_tree_explistview_tv_title;

  public static final int knowledge_tree_explistview_tv_wrong_count;

  public static final int knowledge_tree_iv_arrow;

  public static final int knowledge_tree_listview_item_content = 2131364492;

  public static final int knowledge_tree_section_explistview;

  public static final int knowledge_tree_tv_num;

  /**
   * labeled through lav_toast mix literal and blank values. The literal ones still climb with the
   * listed order, from 2131364523 up to 2131364531.
   */
  public static final int labeled = 2131364523;

  public static final int largeLabel = 2131364524;

  public static final int launch_product_query = 2131364525;

  public static final int lav_circle = 2131364526;

  public static final int lav_exam_change_title;

  public static final int lav_finish;

  public static final int lav_line = 2131364529;

  public static final int lav_load = 2131364530;

  public static final int lav_toast = 2131364531;

  public static final int layout;

  public static final int layoutTabs;

  public static final int layout_analysis = 2131364545;

  public static final int layout_average;

  public static final int layout_bottom = 2131364550;

  public static final int layout_empty;

  public static final int layout_empty_below;

  public static final int layout_has_data;

  public static final int layout_items = 2131364578;

  public static final int layout_no_data;

  public static final int layout_score_answer;

  public static final int layout_student_answer;

  public static final int layout_top = 2131364612;

  public static final int lectures_begin_time;

  public static final int lectures_calendar_checkbox;

  public static final int lectures_calendar_close;

  public static final int lectures_calendar_confirm;

  /**
   * lectures_calendar_desc and lectures_calendar_title are adjacent values, 2131364635 and
   * 2131364636.
   */
  public static final int lectures_calendar_desc = 2131364635;

  public static final int lectures_calendar_title = 2131364636;

  public static final int lectures_course_img;

  public static final int lectures_course_label_f;

  public static final int lectures_course_label_s;

  public static final int lectures_course_label_t;

  public static final int lectures_course_name;

  public static final int lectures_from_start;

  public static final int lectures_in_live_img;

  public static final int lectures_in_live_text;

  public static final int lectures_info_llyt = 2131364645;

  public static final int lectures_my_living_name;

  public static final int lectures_my_living_rlyt;

  public static final int lectures_my_recycleview;

  public static final int lectures_people_num;

  public static final int lectures_recycleview;

  public static final int lectures_share_img_bg;

  public static final int lectures_share_layout_items;

  public static final int lectures_share_ll_wechat;

  public static final int lectures_share_ll_wxtimeline;

  public static final int lectures_share_overlay_img;

  public static final int lectures_share_qrcode;

  public static final int lectures_share_shut;

  public static final int lectures_sign_up;

  public static final int lectures_tab_division;

  public static final int lectures_tab_txt;

  public static final int lectures_tablayout;

  public static final int lectures_teacher_avatar = 2131364662;

  public static final int lectures_time_img;

  /**
   * lectures_title_img, lectures_top_bg and left are consecutive, from 2131364664 to 2131364666.
   */
  public static final int lectures_title_img = 2131364664;

  public static final int lectures_top_bg = 2131364665;

  public static final int left = 2131364666;

  public static final int leftList_exercise;

  public static final int line;

  /**
   * line1 and line3 are distinct from line_1 and line_3 below. Only the underscore separates the
   * names. The values are 2131364690 and 2131364691 against 2131364694 and 2131364695.
   */
  public static final int line1 = 2131364690;

  public static final int line3 = 2131364691;

  /**
   * line_1, line_3 and line_4 are consecutive, from 2131364694 to 2131364696.
   */
  public static final int line_1 = 2131364694;

  public static final int line_3 = 2131364695;

  public static final int line_4 = 2131364696;

  public static final int line_divider = 2131364704;

  public static final int line_score_point;

  public static final int list;

  public static final int listMode = 2131364713;

  public static final int listView_knowledge_tree;

  public static final int list_item = 2131364719;

  public static final int ll_add_rule_title;

  public static final int ll_add_ticket;

  public static final int ll_all_type = 2131364731;

  /**
   * ll_all_type and ll_am are adjacent values, 2131364731 and 2131364732.
   */
  public static final int ll_am = 2131364732;

  public static final int ll_answer_card_normal;

  public static final int ll_answer_card_selected;

  public static final int ll_answer_result_error;

  public static final int ll_answer_result_right;

  public static final int ll_below_vip_course_adapter;

  public static final int ll_bottom_course_download;

  public static final int ll_bottom_course_downloading;

  public static final int ll_bottom_delete;

  public static final int ll_buttons = 2131364746;

  public static final int ll_card;

  public static final int ll_choose_service;

  public static final int ll_comprehensive;

  public static final int ll_content;

  public static final int ll_continue_exercise = 2131364759;

  public static final int ll_correct_mistak_normal;

  public static final int ll_correct_mistak_selected;

  public static final int ll_current_course;

  public static final int ll_current_day = 2131364768;

  public static final int ll_current_package;

  public static final int ll_day_mode;

  public static final int ll_days = 2131364773;

  public static final int ll_download_error;

  public static final int ll_exam;

  public static final int ll_exam_analysis = 2131364778;

  public static final int ll_exercise;

  public static final int ll_exercise_entry;

  public static final int ll_favorited;

  public static final int ll_fill_in_blank;

  public static final int ll_first_line_dialog_answer;

  public static final int ll_folder_panel = 2131364789;

  public static final int ll_gallery = 2131364793;

  public static final int ll_go_analysis;

  public static final int ll_go_calendar;

  public static final int ll_go_course_exercise = 2131364798;

  public static final int ll_go_intelligent;

  public static final int ll_has_data;

  public static final int ll_has_plan;

  public static final int ll_head;

  public static final int ll_header = 2131364809;

  public static final int ll_item;

  public static final int ll_item_course;

  /**
   * ll_item_time and ll_judge_fragment are adjacent values, 2131364815 and 2131364816.
   */
  public static final int ll_item_time = 2131364815;

  public static final int ll_judge_fragment = 2131364816;

  public static final int ll_last_practise;

  public static final int ll_line_01;

  public static final int ll_line_02;

  public static final int ll_line_03;

  public static final int ll_line_04;

  public static final int ll_live_label;

  public static final int ll_long_rule = 2131364827;

  public static final int ll_many_to_many;

  /**
   * ll_mine and ll_mode are adjacent values, 2131364831 and 2131364832.
   */
  public static final int ll_mine = 2131364831;

  public static final int ll_mode = 2131364832;

  public static final int ll_multiple_selection;

  public static final int ll_next;

  public static final int ll_night_mode;

  public static final int ll_no_favorited;

  public static final int ll_note;

  public static final int ll_pass;

  public static final int ll_pm = 2131364871;

  public static final int ll_progress;

  public static final int ll_record = 2131364879;

  public static final int ll_record_tag;

  public static final int ll_refresh_into;

  public static final int ll_remove_close;

  public static final int ll_remove_open;

  public static final int ll_restart;

  public static final int ll_right_icon;

  public static final int ll_score_detail = 2131364891;

  public static final int ll_score_node;

  public static final int ll_second_line_dialog_answer;

  public static final int ll_share;

  public static final int ll_short_answer_detail;

  public static final int ll_short_line = 2131364899;

  public static final int ll_single_selection;

  public static final int ll_tab = 2131364909;

  public static final int ll_teacher;

  public static final int ll_term = 2131364912;

  /**
   * ll_tips through ll_toast_icon_bg are consecutive, from 2131364914 to 2131364916.
   */
  public static final int ll_tips = 2131364914;

  public static final int ll_title = 2131364915;

  public static final int ll_toast_icon_bg = 2131364916;

  public static final int ll_toolbar;

  public static final int ll_tvs;

  /**
   * ll_type and ll_update are adjacent values, 2131364920 and 2131364921.
   */
  public static final int ll_type = 2131364920;

  public static final int ll_update = 2131364921;

  public static final int ll_wrong;

  public static final int loading = 2131364929;

  public static final int loading_img = 2131364931;

  public static final int loading_text = 2131364933;

  /**
   * long_rule_line and long_rule_line_horizontal are adjacent values, 2131364937 and 2131364938.
   */
  public static final int long_rule_line = 2131364937;

  public static final int long_rule_line_horizontal = 2131364938;

  public static final int lottie_layer_name = 2131364944;

  public static final int ltr = 2131364946;

  public static final int lv_folder_list = 2131364953;

  public static final int lv_gallery = 2131364955;

  /**
   * ly_kvml, ly_root and ly_tool are consecutive, from 2131364958 to 2131364960.
   */
  public static final int ly_kvml = 2131364958;

  public static final int ly_root = 2131364959;

  public static final int ly_tool = 2131364960;

  public static final int m_swipe_layout;

  public static final int many_to_many_child_analysis;

  public static final int margin = 2131365091;

  /**
   * markLayout is 2131365093, two above margin at 2131365091. That fits the listed order, with
   * market_webView between them.
   */
  public static final int markLayout = 2131365093;

  public static final int market_webView;

  public static final int masked = 2131365096;

  public static final int max_rv;

  public static final int mcvCalendar;

  public static final int media_actions = 2131365134;

  public static final int mediacontroller_progress = 2131365135;

  public static final int message = 2131365141;

  /**
   * These three are not contiguous. middle is 2131365150, while mini and mirror are 2131365161 and
   * 2131365162.
   */
  public static final int middle = 2131365150;

  public static final int mini = 2131365161;

  public static final int mirror = 2131365162;

  public static final int mistak_type_list;

  public static final int mistake_course_analysis;

  public static final int mistake_course_analysis_relyt;

  public static final int mistake_course_exercise;

  public static final int mistake_course_num;

  public static final int mistake_course_title;

  public static final int mistake_dialog_bottom_avatar = 2131365169;

  public static final int mistake_dialog_bottom_desc_warn;

  public static final int mistake_dialog_cancel;

  public static final int mistake_dialog_order_desc;

  public static final int mistake_dialog_order_llyt_two;

  public static final int mistake_dialog_random_desc;

  public static final int mistake_dialog_random_llyt;

  public static final int mistake_dialog_start;

  public static final int mistake_dialog_title = 2131365177;

  public static final int mistake_no_data;

  public static final int mistake_no_network;

  public static final int mistake_recycler;

  public static final int mistake_title;

  public static final int miter = 2131365182;

  public static final int mock_exam_name;

  public static final int month = 2131365188;

  public static final int monthGridView;

  public static final int most_popular_course_list;

  public static final int mp_video;

  /**
   * mtrl_child_content_container through multiply are consecutive, from 2131365196 to 2131365198.
   */
  public static final int mtrl_child_content_container = 2131365196;

  public static final int mtrl_internal_children_alpha_tag = 2131365197;

  public static final int multiply = 2131365198;

  /**
   * name and name_edit_tscript are adjacent values, 2131365207 and 2131365208. name_pop_tscript
   * and name_tscript, listed after them, are blank finals and not constants.
   */
  public static final int name = 2131365207;

  public static final int name_edit_tscript = 2131365208;

  public static final int name_pop_tscript;

  public static final int name_tscript;

  public static final int navigation_header_container = 2131365215;

  public static final int nest;

  public static final int nest_comprehensive;

  public static final int nest_many_to_many;

  /**
   * This is the highest literal value in the class at 2131365220, consistent with its place last
   * in name order.
   */
  public static final int nest_scroll = 2131365220;
}
