package com.app.ucapp;

/** View id constants. */
public final class ViewIds {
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
}
