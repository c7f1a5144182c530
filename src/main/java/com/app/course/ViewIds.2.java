package com.app.course;

/*
 * Static identifier constants for views used across several screens.
 */
@SuppressWarnings("all")
public final class ViewIds {
	/**
	 * Fields declared with no initializer, like this one, are blank finals. Java requires each one
	 * to be assigned exactly once in a static initializer of this class, and rejects a second
	 * assignment. Until that assignment runs, a read through ViewIds yields the int default of 0.
	 */
	public static final int backgroundImage;
	/**
	 * Each aliased field holds the int value of the R.id entry with the same name, read once when
	 * this class initializes. If that R.id field is itself a compile-time constant, javac copies
	 * the value into every class that reads the alias. Those callers then see a changed resource
	 * id only after they are recompiled.
	 */
	public static final int barrier= R.id.barrier;
	public static final int base_content = R.id.base_content;
	public static final int base_left_btn= R.id.base_left_btn;
	public static final int base_mid_line = R.id.base_mid_line;
	public static final int base_right_btn = R.id.base_right_btn;
	public static final int base_sec_title = R.id.base_sec_title;
	public static final int base_title = R.id.base_title;

	public static final int battery_level = R.id.battery_level;
	public static final int battery_time_layout= R.id.battery_time_layout;
	public static final int beginning = R.id.beginning;
	public static final int bevel = R.id.bevel;

	public static final int blocking = R.id.blocking;
	public static final int both = R.id.both;
	public static final int bottom = R.id.bottom;
	/**
	 * A blank final such as bottomBar is never a constant expression, so it cannot serve as a case
	 * label in a switch; compare it with if/else instead. An aliased field can be a case label
	 * only when the R.id field it copies is itself a compile-time constant.
	 */
	public static final int bottomBar;
	public static final int bottomButton;
	public static final int bottomLayout;
	public static final int bottom_bg;
	public static final int bottom_progress = R.id.bottom_progress;
	public static final int bottom_seek_progress= R.id.bottom_seek_progress;
	public static final int bottom_title_button_img;


	public static final int brightness_progressbar = R.id.brightness_progressbar;
	public static final int btnRight;
	/**
	 * Within the btn_ group, some entries are aliases of R.id and the rest are blank finals. A
	 * value read here may therefore come from either source, and the two kinds are set at
	 * different points of class initialization.
	 */
	public static final int btn_all=R.id.btn_all;
	public static final int btn_am_change;
	public static final int btn_answer_card;
	public static final int btn_back;
	public static final int btn_change;
	public static final int btn_continue_extract;
	public static final int btn_delete;
	public static final int btn_face = R.id.btn_face;
	public static final int btn_fast;
	public static final int btn_fav;
	public static final int btn_go_analysis;
	public static final int btn_go_continue = R.id.btn_go_continue;
	public static final int btn_go_quick_score;
	public static final int btn_has_help;
	public static final int btn_know;
	public static final int btn_llyt_answer_card;
	public static final int btn_llyt_delete;
	public static final int btn_llyt_fav;
	public static final int btn_llyt_wrong = R.id.btn_llyt_wrong;
	public static final int btn_mistak_submit;
	public static final int btn_multimedia = R.id.btn_multimedia;
	public static final int btn_next_question;
	public static final int btn_next_step;
	public static final int btn_no_help;
	public static final int btn_no_network_refresh = R.id.btn_no_network_refresh;
	public static final int btn_ok = R.id.btn_ok;
	public static final int btn_pm_change;
	public static final int btn_pre_question;
	public static final int btn_previous_step;
	public static final int btn_red = R.id.btn_red;
	public static final int btn_select;
	public static final int btn_send = R.id.btn_send;
	public static final int btn_share;
	public static final int btn_start_exercise = R.id.btn_start_exercise;
	public static final int btn_submit;
	public static final int btn_submit_answer;
	public static final int btn_update = R.id.btn_update;
	public static final int btn_voice = R.id.btn_voice;
	public static final int btn_voice_or_text = R.id.btn_voice_or_text;
	public static final int btn_white = R.id.btn_white;
	public static final int btn_wrong;
	/**
	 * This entry sits after the btn_ fields rather than beside bottom_title_button_img. Its
	 * position changes nothing for the aliased fields, since none of them reads another field of
	 * this class. Order matters only if a static initializer reads a blank final before assigning
	 * it.
	 */
	public static final int bottom_title_button_text;


	public static final int buttonPanel = R.id.buttonPanel;
	public static final int calendarDateTextView;
	public static final int calendarMonthText;
	public static final int calendarViewPager;
	public static final int calendar_class_date_text = R.id.calendar_class_date_text;
	public static final int calendar_exam_date_text = R.id.calendar_exam_date_text;
	public static final int calendar_select_date_text = R.id.calendar_select_date_text;
	public static final int calendar_study;
	/**
	 * cancel is copied from R.id.cancel, while cancelBtn is a blank final. The two are set
	 * independently, and nothing in this class makes their values related.
	 */
	public static final int cancel = R.id.cancel;
	public static final int cancelBtn;
	public static final int cancel_action = R.id.cancel_action;
	public static final int cb_delete_status;
	public static final int cb_item;
	public static final int cb_mistak_type;
	public static final int cdp_timer;
	public static final int center = R.id.center;
	public static final int centerCrop = R.id.centerCrop;
	public static final int centerInside = R.id.centerInside;
	public static final int chains = R.id.chains;
	public static final int check_parse;

	public static final int checkbox;
	public static final int child_view = R.id.child_view;
	public static final int choice_question_body;
	public static final int choice_question_options;
	public static final int choice_question_scrollview;
	public static final int choice_question_title;
	public static final int chooseAll;
	public static final int choose_line_cmc_land = R.id.choose_line_cmc_land;
	public static final int choose_line_cnc_land = R.id.choose_line_cnc_land;
	public static final int choose_line_ctc_land = R.id.choose_line_ctc_land;
	public static final int choose_line_gdctc_land = R.id.choose_line_gdctc_land;
	public static final int choose_line_gwbn_land = R.id.choose_line_gwbn_land;
	public static final int choose_line_layout = R.id.choose_line_layout;
	public static final int choose_line_usa_land = R.id.choose_line_usa_land;
	public static final int choose_speed_play_0;
	public static final int choose_speed_play_1_25;
	public static final int choose_speed_play_1_5;
	public static final int choose_speed_play_2;
	public static final int choose_speed_play_content = R.id.choose_speed_play_content;
	public static final int choose_speed_play_layout;
	public static final int choose_speed_play_segmentation_line = R.id.choose_speed_play_segmentation_line;
	public static final int chronometer = R.id.chronometer;
	public static final int circle_bar;
	public static final int circle_progress = R.id.circle_progress;
	public static final int citiesWheel = R.id.citiesWheel;

	public static final int clamp = R.id.clamp;
	public static final int clarity = R.id.clarity;
	public static final int classify_pop_all;
	public static final int classify_pop_all_icon;
	public static final int classify_pop_all_num;
	public static final int classify_pop_all_text;
	public static final int classify_pop_bar;
	public static final int classify_pop_fav;
	public static final int classify_pop_fav_icon;
	public static final int classify_pop_fav_num;
	public static final int classify_pop_fav_text;
	public static final int classify_pop_space;
	public static final int classify_pop_wrong;
	public static final int classify_pop_wrong_icon;
	public static final int classify_pop_wrong_num;
	public static final int classify_pop_wrong_text;
	public static final int close;
	public static final int clozeDivider;
	public static final int cloze_option_viewpager;
	public static final int cloze_question_body;
	public static final int cloze_question_space = R.id.cloze_question_space;
	public static final int cloze_question_splitview;
	public static final int cloze_question_title_name;
	public static final int cloze_question_title_score;
	public static final int col_classify_left_chapter;
	public static final int col_classify_left_element;
	public static final int col_classify_left_subjectname;
	public static final int col_classify_right_name;
	public static final int col_classify_right_number;
	public static final int col_detail_back_image;
	public static final int col_detail_classify;
	public static final int col_detail_classify_text;
	public static final int col_detail_indicator_classify;
	public static final int col_detail_indicator_new;
	public static final int col_detail_layout;
	public static final int col_detail_list_classify_child;
	public static final int col_detail_list_classify_group;
	public static final int col_detail_list_layout;
	public static final int col_detail_list_new;
	public static final int col_detail_mid_line = R.id.col_detail_mid_line;
	public static final int col_detail_new;
	public static final int col_detail_new_text;
	public static final int col_detail_right_image;
	public static final int col_detail_title;
	public static final int col_list_aty_pop;
	public static final int col_list_label1;
	public static final int col_list_label2;
	public static final int col_list_label3;
	public static final int col_list_question_view;
	public static final int col_list_time;
	public static final int col_list_type;
	public static final int collapseActionView = R.id.collapseActionView;
	public static final int collector_course_image;
	public static final int collector_course_number;
	public static final int collector_course_subjectname;
	public static final int collector_course_termname;
	public static final int collector_item_packagename;
	public static final int commonRightButton;
	public static final int commonWhiteActionBarTitle;
	public static final int commonWhiteButtonBack;

	public static final int container;
	public static final int content = R.id.content;
	public static final int contentPanel = R.id.contentPanel;
	public static final int continue_label = R.id.continue_label;
	public static final int continue_label_top = R.id.continue_label_top;
	public static final int coordinator;
	public static final int countiesWheel = R.id.countiesWheel;
	public static final int courseAttendDate;
	public static final int courseIndicator;
	public static final int courseName;
	public static final int courseTeacherName;
	public static final int course_detail_btn_course = R.id.course_detail_btn_course;
	public static final int course_detail_btn_exam = R.id.course_detail_btn_exam;
	public static final int course_detail_btn_exercise = R.id.course_detail_btn_exercise;
	public static final int course_detail_btn_resource = R.id.course_detail_btn_resource;
	public static final int course_detail_explistview = R.id.course_detail_explistview;
	public static final int course_detail_explistview_childitem_ll_download = R.id.course_detail_explistview_childitem_ll_download;
	public static final int course_detail_explistview_childitem_ll_download_imageview = R.id.course_detail_explistview_childitem_ll_download_imageview;
	public static final int course_detail_explistview_childitem_ll_download_title = R.id.course_detail_explistview_childitem_ll_download_title;
	public static final int course_detail_explistview_childitem_ll_homework = R.id.course_detail_explistview_childitem_ll_homework;
	public static final int course_detail_explistview_childitem_red_first = R.id.course_detail_explistview_childitem_red_first;
	public static final int course_detail_explistview_childitem_tv_isattend = R.id.course_detail_explistview_childitem_tv_isattend;
	public static final int course_detail_explistview_childitem_tv_lessonstate = R.id.course_detail_explistview_childitem_tv_lessonstate;
	public static final int course_detail_explistview_childitem_tv_time = R.id.course_detail_explistview_childitem_tv_time;
	public static final int course_detail_explistview_childitem_tv_title = R.id.course_detail_explistview_childitem_tv_title;
	public static final int course_detail_explistview_groupitem_content = R.id.course_detail_explistview_groupitem_content;
	public static final int course_detail_explistview_iv_indicator = R.id.course_detail_explistview_iv_indicator;
	public static final int course_detail_explistview_tv_num = R.id.course_detail_explistview_tv_num;
	public static final int course_detail_explistview_tv_title = R.id.course_detail_explistview_tv_title;
	public static final int course_detail_guide_the_figure = R.id.course_detail_guide_the_figure;
	public static final int course_detail_guide_the_figure_image = R.id.course_detail_guide_the_figure_image;
	public static final int course_detail_ll_package = R.id.course_detail_ll_package;
	public static final int course_detail_notdata = R.id.course_detail_notdata;
	public static final int course_detail_redline_course = R.id.course_detail_redline_course;
	public static final int course_detail_redline_exam = R.id.course_detail_redline_exam;
	public static final int course_detail_redline_exercise = R.id.course_detail_redline_exercise;
	/**
	 * This field name repeats the R.id name character for character. course_detail_redline_resouce
	 * cannot be renamed here without renaming the resource id as well, or this line stops
	 * compiling. The same rule holds for every aliased field.
	 */
	public static final int course_detail_redline_resouce = R.id.course_detail_redline_resouce;
	public static final int course_detail_resource_content = R.id.course_detail_resource_content;
	public static final int course_detail_resource_image = R.id.course_detail_resource_image;
	public static final int course_detail_resource_lv = R.id.course_detail_resource_lv;
	public static final int course_detail_resource_resourcelist_item_iv_category = R.id.course_detail_resource_resourcelist_item_iv_category;
	public static final int course_detail_resource_resourcelist_item_iv_notice = R.id.course_detail_resource_resourcelist_item_iv_notice;
	public static final int course_detail_resource_resourcelist_item_rl_checkbox = R.id.course_detail_resource_resourcelist_item_rl_checkbox;
	public static final int course_detail_resource_resourcelist_item_rl_main = R.id.course_detail_resource_resourcelist_item_rl_main;
	public static final int course_detail_resource_resourcelist_item_scrollview = R.id.course_detail_resource_resourcelist_item_scrollview;
	public static final int course_detail_resource_resourcelist_item_tv_size = R.id.course_detail_resource_resourcelist_item_tv_size;
	public static final int course_detail_resource_resourcelist_item_tv_time = R.id.course_detail_resource_resourcelist_item_tv_time;
	public static final int course_detail_resource_resourcelist_item_tv_time_image = R.id.course_detail_resource_resourcelist_item_tv_time_image;
	public static final int course_detail_resource_resourcelist_item_tv_time_layout = R.id.course_detail_resource_resourcelist_item_tv_time_layout;
	public static final int course_detail_resource_resourcelist_item_tv_title = R.id.course_detail_resource_resourcelist_item_tv_title;
	public static final int course_detail_search_cancel = R.id.course_detail_search_cancel;
	public static final int course_detail_search_delete= R.id.course_detail_search_delete;
	public static final int course_detail_search_text = R.id.course_detail_search_text;
	public static final int course_detail_tv_remind = R.id.course_detail_tv_remind;
	public static final int course_detail_viewPager = R.id.course_detail_viewPager;
	/**
	 * course_frist_package_name is a blank final, so its name does not have to match an R.id
	 * entry. Renaming it still breaks every caller that refers to it by name.
	 */
	public static final int course_frist_package_name;
	public static final int course_history_btn_audio;
	public static final int course_history_btn_audio_text;
	public static final int course_history_btn_audio_view;
	public static final int course_history_btn_course;
	public static final int course_history_btn_course_text;
	public static final int course_history_btn_course_view;
	public static final int course_history_btn_courseware;
	public static final int course_history_btn_courseware_text;
	public static final int course_history_btn_courseware_view;
	public static final int course_history_btn_resource;
	public static final int course_history_btn_resource_text;
	public static final int course_history_btn_resource_view;
	public static final int course_history_redline_course;
	public static final int course_history_redline_resouce;
	public static final int course_history_viewPager;
	public static final int course_improve_the_score;
	public static final int course_package_item_exam_course;
	public static final int course_package_item_fgt_desc;
	public static final int course_package_item_fgt_frozen;
	public static final int course_package_item_fgt_headerImage;
	public static final int course_package_item_fgt_imageTime;
	public static final int course_package_item_fgt_imageTitle;
	public static final int course_package_item_fgt_title;
	public static final int course_package_item_fgt_topTitle;
	public static final int course_package_item_head;
	public static final int course_package_item_layout;
	public static final int course_package_item_listview;
	public static final int course_package_item_name;
	public static final int course_package_list_bg = R.id.course_package_list_bg;
	public static final int course_package_list_name;
	public static final int course_package_list_nodata;
	public static final int course_package_list_pager;
	public static final int course_package_new_detail_resource_layout;
	public static final int course_package_new_detail_resource_listview = R.id.course_package_new_detail_resource_listview;
	public static final int course_package_recyclertview;
	public static final int course_packagelist_item_bg;
	public static final int course_packagelist_item_is_expired_image;
	public static final int course_packagelist_item_is_expired_layout;
	public static final int course_packagelist_item_iv_next = R.id.course_packagelist_item_iv_next;
	public static final int course_packagelist_item_layout = R.id.course_packagelist_item_layout;
	public static final int course_packagelist_item_ll = R.id.course_packagelist_item_ll;
	public static final int course_packagelist_item_pb_studentProgress;
	public static final int course_packagelist_item_pb_teacherProgress;
	public static final int course_packagelist_item_student = R.id.course_packagelist_item_student;
	public static final int course_packagelist_item_teacher = R.id.course_packagelist_item_teacher;
	public static final int course_packagelist_item_tv_present;
	public static final int course_packagelist_item_tv_studentProgress;
	public static final int course_packagelist_item_tv_teacherProgress;
	public static final int course_packagelist_item_tv_title;
	public static final int course_recommend_detail_iv_left = R.id.course_recommend_detail_iv_left;
	public static final int course_recommend_detail_iv_mid01 = R.id.course_recommend_detail_iv_mid01;
	public static final int course_recommend_detail_iv_mid02 = R.id.course_recommend_detail_iv_mid02;
	public static final int course_recommend_detail_iv_mid03 = R.id.course_recommend_detail_iv_mid03;
	public static final int course_recommend_detail_iv_right01 = R.id.course_recommend_detail_iv_right01;
	public static final int course_recommend_detail_iv_right02 = R.id.course_recommend_detail_iv_right02;
	public static final int course_recommend_detail_listview = R.id.course_recommend_detail_listview;
	public static final int course_recommend_detail_lv_item_image = R.id.course_recommend_detail_lv_item_image;
	public static final int course_recommend_detail_lv_item_tv_price = R.id.course_recommend_detail_lv_item_tv_price;
	public static final int course_recommend_detail_lv_item_tv_promotion = R.id.course_recommend_detail_lv_item_tv_promotion;
	public static final int course_recommend_detail_lv_item_tv_title = R.id.course_recommend_detail_lv_item_tv_title;
	public static final int course_recommend_detail_lv_item_tv_yuan = R.id.course_recommend_detail_lv_item_tv_yuan;
	public static final int course_recommend_detail_tv_ask = R.id.course_recommend_detail_tv_ask;
	public static final int course_recommend_detail_tv_mid01 = R.id.course_recommend_detail_tv_mid01;
	public static final int course_recommend_detail_tv_right01 = R.id.course_recommend_detail_tv_right01;
	public static final int course_remindlist_item_iv_taskStatus;
	public static final int course_remindlist_item_tv_courseLiveStatus = R.id.course_remindlist_item_tv_courseLiveStatus;
	public static final int course_remindlist_item_tv_subTitle = R.id.course_remindlist_item_tv_subTitle;
	public static final int course_remindlist_item_tv_teacher = R.id.course_remindlist_item_tv_teacher;
	public static final int course_remindlist_item_tv_time = R.id.course_remindlist_item_tv_time;
	public static final int course_remindlist_item_tv_title = R.id.course_remindlist_item_tv_title;
	public static final int course_subject_appbarLayout;
	public static final int course_subject_backdrop = R.id.course_subject_backdrop;
	public static final int course_subject_collaps = R.id.course_subject_collaps;
	public static final int course_subject_item_process1 = R.id.course_subject_item_process1;
	public static final int course_subject_item_process2 = R.id.course_subject_item_process2;
	public static final int course_subject_item_process3 = R.id.course_subject_item_process3;
	public static final int course_subject_item_text = R.id.course_subject_item_text;
	public static final int course_subject_item_time = R.id.course_subject_item_time;
	public static final int course_subject_spinner_item = R.id.course_subject_spinner_item;
	public static final int course_subject_spinner_item_divider = R.id.course_subject_spinner_item_divider;
	public static final int course_subject_spinner_item_text = R.id.course_subject_spinner_item_text;
	public static final int course_total_count = R.id.course_total_count;
	public static final int course_video_status;
	public static final int coverImage;
	public static final int cropInside = R.id.cropInside;
	public static final int cropOutside = R.id.cropOutside;
	public static final int current = R.id.current;
	public static final int current_time;
	public static final int custom = R.id.custom;
	public static final int customPanel = R.id.customPanel;
	/**
	 * dataBinding, like the other aliases, is only an int copy. Reading it never touches any
	 * data-binding machinery.
	 */
	public static final int dataBinding = R.id.dataBinding;

	public static final int data_view = R.id.data_view;
	public static final int decode= R.id.decode;
	public static final int decode_failed = R.id.decode_failed;
	public static final int decode_succeeded = R.id.decode_succeeded;
	public static final int decor_content_parent = R.id.decor_content_parent;
	public static final int default_activity_button = R.id.default_activity_button;
	public static final int delete;
	public static final int design_bottom_sheet= R.id.design_bottom_sheet;
	public static final int design_menu_item_action_area= R.id.design_menu_item_action_area;
	public static final int design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;

	public static final int design_menu_item_text= R.id.design_menu_item_text;
	public static final int design_navigation_view= R.id.design_navigation_view;
	public static final int dialog_back;
	public static final int dialog_cancel;
	public static final int dialog_download_newapk_btn_cancel = R.id.dialog_download_newapk_btn_cancel;

	public static final int dialog_download_newapk_progressbar = R.id.dialog_download_newapk_progressbar;
	public static final int dialog_exceptional_cancel;
	/**
	 * dialog_exceptional_submit_layou is used by its exact name as written. A caller typing the
	 * name differently refers to a field that does not exist and fails to compile, rather than
	 * silently getting another id.
	 */
	public static final int dialog_exceptional_submit_layou;
	public static final int dialog_gallery_btn_cancel = R.id.dialog_gallery_btn_cancel;

	public static final int dialog_gallery_btn_save = R.id.dialog_gallery_btn_save;
	public static final int dialog_introduction_title_layout = R.id.dialog_introduction_title_layout;

	public static final int dialog_line = R.id.dialog_line;
	public static final int dialog_loading_iv_loading = R.id.dialog_loading_iv_loading;
	public static final int dialog_loading_tv_loading = R.id.dialog_loading_tv_loading;
	public static final int dialog_new_quizzes_one;

	public static final int dialog_new_quizzes_one_content = R.id.dialog_new_quizzes_one_content;
	public static final int dialog_new_quizzes_title;
	public static final int dialog_new_quizzes_two;

	public static final int dialog_new_quizzes_two_content = R.id.dialog_new_quizzes_two_content;
	public static final int dialog_new_quizzes_viewpager;
	public static final int dialog_point_video_loading_layout;
	public static final int dialog_point_video_noData_layout;
	public static final int dialog_point_video_recyclerview;

	public static final int dialog_question_detail_tv_cancle;
	public static final int dialog_question_detail_tv_confirm;
	public static final int dialog_question_detail_tv_content;
	public static final int dialog_question_detail_tv_title;
	public static final int dialog_share_iv_bbs = R.id.dialog_share_iv_bbs;
	public static final int dialog_share_iv_close = R.id.dialog_share_iv_close;
	public static final int dialog_share_iv_group = R.id.dialog_share_iv_group;
	public static final int dialog_share_iv_icon = R.id.dialog_share_iv_icon;
	public static final int dialog_share_iv_save = R.id.dialog_share_iv_save;
	public static final int dialog_share_iv_wechat = R.id.dialog_share_iv_wechat;
	public static final int dialog_share_iv_wxtimeline = R.id.dialog_share_iv_wxtimeline;
	public static final int dialog_share_layout_items = R.id.dialog_share_layout_items;
	public static final int dialog_share_ll_bbs = R.id.dialog_share_ll_bbs;
	public static final int dialog_share_ll_group = R.id.dialog_share_ll_group;
	public static final int dialog_share_ll_save = R.id.dialog_share_ll_save;
	public static final int dialog_share_ll_wechat = R.id.dialog_share_ll_wechat;
	public static final int dialog_share_ll_wxtimeline = R.id.dialog_share_ll_wxtimeline;
	public static final int dialog_share_tv_cancel = R.id.dialog_share_tv_cancel;
	public static final int dialog_share_tv_group = R.id.dialog_share_tv_group;
	public static final int dialog_share_tv_save = R.id.dialog_share_tv_save;
	public static final int dialog_title;
	public static final int dialog_view = R.id.dialog_view;
	public static final int dimensions = R.id.dimensions;
	public static final int direct = R.id.direct;
	public static final int disableHome = R.id.disableHome;
	public static final int discuss_question_analy_content;
	public static final int discuss_question_analy_llyt;
	public static final int discuss_question_count;
	public static final int discuss_question_count_all;
	public static final int discuss_question_input;
	public static final int discuss_question_input_relt;

	public static final int dismiss=R.id.dismiss;
	public static final int divider;
	public static final int divider_analysis;
	public static final int divider_line = R.id.divider_line;
	public static final int dividingLine;
	public static final int done = R.id.done;
	public static final int duration_image_tip = R.id.duration_image_tip;
	public static final int duration_progressbar = R.id.duration_progressbar;
	public static final int editText;
	public static final int editTextLayout;
	public static final int editTextNight;
	public static final int edit_query = R.id.edit_query;

	public static final int edit_search;
	public static final int emotion_key_board_layout = R.id.emotion_key_board_layout;
	/**
	 * emptyView and empty_view are two distinct fields that differ only in naming style. A lookup
	 * must use the exact one the caller expects, since nothing in this class makes them equal.
	 */
	public static final int emptyView;
	/**
	 * Together with errorView and the fm_no_data / fm_no_network aliases, these placeholder ids
	 * come from two sources. fm_ entries come from R.id, while emptyView, empty_view and errorView
	 * are blank finals.
	 */
	public static final int empty_view;
	public static final int encode_failed = R.id.encode_failed;
	public static final int encode_succeeded = R.id.encode_succeeded;
	public static final int end = R.id.end;
	public static final int end_padder = R.id.end_padder;
	public static final int errorView;

	public static final int et_accountting_entry_first;
	public static final int et_chat = R.id.et_chat;
	public static final int et_detail;
	public static final int et_fill_in_blank_first;
	public static final int et_mistak_detail;
	public static final int et_report_error;
	public static final int et_short_answer;
	public static final int etv_analysis_content;
	public static final int etv_correct_answer;

	public static final int etv_reference_answer;

	public static final int etv_student_answer;
	public static final int examView;
	public static final int exam_count_down;
	public static final int exam_fail_content= R.id.exam_fail_content;
	public static final int exam_fail_refresh;
	public static final int exam_find_result;
	public static final int exam_find_result_layout= R.id.exam_find_result_layout;
	public static final int exam_paper_agree;
	public static final int exam_paper_agree_llyt;
	public static final int exam_paper_llyt;
	public static final int exam_paper_name;
	/**
	 * The second semicolon is an empty member declaration. It has no effect on exam_paper_rule,
	 * which is copied from R.id.exam_paper_rule like the other aliases.
	 */
	public static final int exam_paper_rule= R.id.exam_paper_rule;;
	public static final int exam_paper_score;
	public static final int exam_paper_start;
	public static final int exam_paper_time;
	public static final int exam_result_dialog;
	public static final int exam_result_list;
	public static final int exam_scroll;
	public static final int exam_synthesise_question_sliding_image;
	public static final int exam_synthesise_question_sliding_layout;
	public static final int exam_tiku_analysis_play_video_layout;
	public static final int exam_title;
	public static final int exam_tool_bar;
	public static final int exam_work_divider = R.id.exam_work_divider;
	/**
	 * exercise_detail_viewPager is a blank final, while course_detail_viewPager is copied from
	 * R.id. Similarly named pager ids may therefore be set at different points of class
	 * initialization.
	 */
	public static final int exercise_detail_viewPager;
	public static final int expand = R.id.expand;
	public static final int expand_activities_button = R.id.expand_activities_button;
	public static final int expanded_menu = R.id.expanded_menu;
	public static final int extra_no_net;
	public static final int fab_crop = R.id.fab_crop;
	public static final int fab_label = R.id.fab_label;
	public static final int feedback_icon_toast_image = R.id.feedback_icon_toast_image;
	public static final int ffwd = R.id.ffwd;
	public static final int fill = R.id.fill;
	public static final int fill_in_blank_question_type;
	public static final int filled = R.id.filled;
	public static final int finish_textView = R.id.finish_textView;
	public static final int fitBottomStart = R.id.fitBottomStart;

	public static final int fitCenter = R.id.fitCenter;
	public static final int fitEnd = R.id.fitEnd;

	public static final int fitStart = R.id.fitStart;
	public static final int fitXY = R.id.fitXY;
	public static final int fixed = R.id.fixed;
	public static final int flMainContainer = R.id.flMainContainer;

	public static final int fl_content;
	public static final int fl_courseware_container = R.id.fl_courseware_container;
	public static final int fl_inner = R.id.fl_inner;
	public static final int fl_more_operation_act_new_video;
	public static final int fl_progress = R.id.fl_progress;
	public static final int fl_share = R.id.fl_share;
	public static final int fl_sign_head = R.id.fl_sign_head;
	public static final int fl_zxing_container = R.id.fl_zxing_container;
	public static final int fm_no_data = R.id.fm_no_data;
	public static final int fm_no_network = R.id.fm_no_network;
	public static final int fm_recycler = R.id.fm_recycler;
	public static final int focusCrop = R.id.focusCrop;
	public static final int footer_postlist_pbar;
	public static final int footer_postlist_tv_note;
	public static final int forever = R.id.forever;
	public static final int fragment_content;
	public static final int fragment_course_package_detail_exam_layout;
	/**
	 * Every member of this class is a public static final int. A caller can read them but never
	 * reassign them, and each read returns a copy of the primitive value.
	 */
	public static final int fragment_course_package_detail_exam_ll_no_data;
}
