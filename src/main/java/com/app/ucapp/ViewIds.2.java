package com.app.ucapp;

/** Resource id values for view elements. */
public final class ViewIds {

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
}
