package com.app.ucapp;

// Holds static final int view ID constants.
public final class ViewIds {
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

}
