package com.app.ucapp;

// View resource ID constants.
public final class ViewIds {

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
}
