/*
 * Supplies named int identifiers as public static final fields of one final class that has no
 * methods and no mutable state, so other code can refer to an id by field name instead of by its
 * raw number. The values rise strictly from the first field to the last, with gaps in the
 * numbering, so no two fields share a value. Most fields carry their number on the declaration,
 * which makes them constant variables whose values the compiler copies into each referring class.
 * The other 26 are blank finals that the static block at the end fills exactly once. Reading any
 * of those runs class initialization first and fetches the value at run time.
 */
package com.app.mall;

/**
 * The class is final, so no subclass can redeclare these names, and callers reach the fields
 * statically as MallStringIds.name. Declarations follow the character codes of the names. That is
 * why OK, which starts with an upper-case letter, comes before the lower-case names, and the
 * numbers rise in that same order.
 */
public final class MallStringIds {
    /**
     * Holds the lowest value in the class, 2131820546. The next field is 23 higher (2131820569 −
     * 2131820546), so neighbouring ids are not spaced one apart. No id here can be worked out from
     * the one above it, so look each one up by its name.
     */
    public static final int OK=2131820546;
    /**
     * From here through abc_toolbar_collapse_description, the 39 fields form an unbroken run from
     * 2131820569 to 2131820607, each value exactly one above the previous. A field slotted in by
     * name inside such a run has no free number between its neighbours, so keeping the values
     * rising would mean shifting every later one.
     */
    public static final int abc_action_bar_home_description=2131820569;
    public static final int abc_action_bar_up_description=2131820570;
    public static final int abc_action_menu_overflow_description=2131820571;
    public static final int abc_action_mode_done=2131820572;
    public static final int abc_activity_chooser_view_see_all=2131820573;
    public static final int abc_activitychooserview_choose_application=2131820574;
    public static final int abc_capital_off=2131820575;
    public static final int abc_capital_on=2131820576;
    public static final int abc_font_family_body_1_material=2131820577;
    public static final int abc_font_family_body_2_material=2131820578;
    public static final int abc_font_family_button_material=2131820579;
    public static final int abc_font_family_caption_material=2131820580;
    public static final int abc_font_family_display_1_material=2131820581;
    public static final int abc_font_family_display_2_material=2131820582;
    public static final int abc_font_family_display_3_material=2131820583;
    public static final int abc_font_family_display_4_material=2131820584;
    public static final int abc_font_family_headline_material=2131820585;
    public static final int abc_font_family_menu_material=2131820586;
    public static final int abc_font_family_subhead_material=2131820587;
    public static final int abc_font_family_title_material=2131820588;
    public static final int abc_menu_alt_shortcut_label=2131820589;
    public static final int abc_menu_ctrl_shortcut_label=2131820590;
    public static final int abc_menu_delete_shortcut_label=2131820591;
    public static final int abc_menu_enter_shortcut_label=2131820592;
    public static final int abc_menu_function_shortcut_label=2131820593;
    public static final int abc_menu_meta_shortcut_label=2131820594;
    public static final int abc_menu_shift_shortcut_label=2131820595;
    public static final int abc_menu_space_shortcut_label=2131820596;
    public static final int abc_menu_sym_shortcut_label=2131820597;
    public static final int abc_prepend_shortcut_label=2131820598;
    public static final int abc_search_hint=2131820599;
    public static final int abc_searchview_description_clear=2131820600;
    public static final int abc_searchview_description_query=2131820601;
    public static final int abc_searchview_description_search=2131820602;
    public static final int abc_searchview_description_submit=2131820603;
    public static final int abc_searchview_description_voice=2131820604;
    public static final int abc_shareactionprovider_share_with=2131820605;
    public static final int abc_shareactionprovider_share_with_application=2131820606;
    public static final int abc_toolbar_collapse_description=2131820607;
    /**
     * about_our_version takes 2131820608, one past the end of the run above. The numbering
     * continues without a break through account_cannot_empty at 2131820614.
     */
    public static final int about_our_version=2131820608;
    public static final int about_our_version_text_shuoming=2131820609;
    public static final int about_us_current_version_text=2131820610;
    public static final int about_us_feedback_qq=2131820611;
    public static final int about_us_new_version_text=2131820612;
    public static final int about_us_update_btn=2131820613;
    public static final int account_cannot_empty=2131820614;
    /**
     * The value jumps here from 2131820614 to 2131820619, so 2131820615 through 2131820618 belong
     * to no field in this class. Code should not treat a number inside such a gap as any field's
     * id.
     */
    public static final int action_settings=2131820619;
    public static final int actionbar_title_course_schedule=2131820620;
    /**
     * activity_desc at 2131820622 skips 2131820621, and activity_protocol_confirm_string_attention
     * below skips 2131820625. Fields that share a name prefix are therefore not guaranteed
     * consecutive numbers.
     */
    public static final int activity_desc=2131820622;
    public static final int activity_free_course_title=2131820623;
    public static final int activity_note=2131820624;
    public static final int activity_protocol_confirm_string_attention=2131820626;
    public static final int activity_search_result_course=2131820627;
    public static final int activity_search_result_more=2131820628;
    public static final int activity_search_result_post=2131820629;
    public static final int activity_search_result_qa=2131820630;
    public static final int activity_search_result_teacher=2131820631;
    /**
     * This is a blank final: it has no initializer here, and the static block sets it once to
     * 2131820632. That is exactly one above activity_search_result_teacher (2131820631) and one
     * below add_answer (2131820633), so the rising order holds across both kinds of field. Because
     * it is not a constant variable, it cannot serve as a case label in a switch statement.
     */
    public static final int activity_time;
    /**
     * add_answer is a constant variable, so a label such as case MallStringIds.add_answer:
     * compiles, and the number 2131820633 is copied into the calling class at compile time.
     * Editing the number here has no effect on an existing caller until that caller is recompiled.
     */
    public static final int add_answer=2131820633;
    public static final int add_follow_fail=2131820635;
    public static final int add_follow_success=2131820636;
    public static final int age_text=2131820641;
    public static final int ai_push_change_subject=2131820644;
    public static final int ai_push_exercise_button_text1=2131820645;
    public static final int ai_push_exercise_button_text2=2131820646;
    public static final int ai_push_live_button_text=2131820647;
    public static final int ai_push_subject_score=2131820648;
    public static final int ai_push_tips1=2131820649;
    public static final int ai_push_tips2=2131820650;
    public static final int ai_push_tips3=2131820651;
    public static final int album=2131820654;
    public static final int all_photo=2131820659;
    public static final int amount_paid=2131820665;
    /**
     * This blank final is set to 2131820666 in the static block, filling the slot between
     * amount_paid (2131820665) and amount_payable (2131820667). An equality test such as id ==
     * MallStringIds.amount_paid_value still works. The difference is that the value is fetched
     * from this class at run time rather than being a literal inside the caller.
     */
    public static final int amount_paid_value;
    public static final int amount_payable=2131820667;
    public static final int answer=2131820673;
    public static final int answer_quote=2131820674;
    /**
     * From app_debug_name to area_text, the ten fields are consecutive, 2131820676 to 2131820685.
     * ask_again below skips 2131820686.
     */
    public static final int app_debug_name=2131820676;
    public static final int app_error=2131820677;
    public static final int app_error_message=2131820678;
    public static final int app_name=2131820679;
    public static final int app_online_test=2131820680;
    public static final int app_release_name=2131820681;
    public static final int appbar_scrolling_view_behavior=2131820682;
    public static final int apply_for=2131820683;
    public static final int apply_for_has_underline=2131820684;
    public static final int area_text=2131820685;
    public static final int ask_again=2131820687;
    public static final int ask_for_follow=2131820688;
    public static final int ask_hint=2131820689;
    public static final int ask_quote=2131820690;
    public static final int assistants=2131820691;
    public static final int batch_download_find=2131820694;
    public static final int batch_download_selsct=2131820695;
    /**
     * The three bbs_course_ fields hold 2131820717 to 2131820719. The field before them,
     * batch_download_selsct, is at 2131820695, a jump of 22.
     */
    public static final int bbs_course_after_living=2131820717;
    public static final int bbs_course_before_living=2131820718;
    public static final int bbs_course_living=2131820719;
    /**
     * begin_study lands 93 above the field before it (2131820812 − 2131820719), yet the upward
     * order of values is kept.
     */
    public static final int begin_study=2131820812;
    public static final int beijing=2131820813;
    public static final int blank=2131820816;
    public static final int bottom_reward_tips=2131820817;
    public static final int bottom_sheet_behavior=2131820818;
    /**
     * btn_text_send at 2131820855 starts a run of ten consecutive values that ends with
     * cannot_load_data at 2131820864. bottom_sheet_behavior, just before it, sits at 2131820818, a
     * gap of 37.
     */
    public static final int btn_text_send=2131820855;
    public static final int btn_text_speak=2131820856;
    public static final int btn_text_speak_over=2131820857;
    public static final int btn_trun_to_the_artificial_content=2131820858;
    public static final int cancel=2131820859;
    public static final int cancel_favorite=2131820860;
    public static final int cancel_follow_dialog_tips=2131820861;
    public static final int cancel_follow_fail=2131820862;
    public static final int cancel_follow_success=2131820863;
    public static final int cannot_load_data=2131820864;
    public static final int card_detail_default_content=2131820866;
    public static final int card_detail_title=2131820867;
    public static final int category_exhibition_more=2131820868;
    public static final int change_password=2131820869;
    public static final int channel_select_editing=2131820870;
    public static final int channel_select_finished=2131820871;
    /**
     * character_counter_content_description is 17 above channel_select_finished (2131820888 −
     * 2131820871), so the numbers in between are unused by this class.
     */
    public static final int character_counter_content_description=2131820888;
    public static final int character_counter_pattern=2131820889;
    public static final int chat=2131820890;
    public static final int chat_first_message_welcome=2131820891;
    public static final int class_detail_log=2131820894;
    public static final int class_detail_plan=2131820895;
    public static final int click_to_restart=2131820898;
    /**
     * This blank final is assigned 2131820902 in the static block, between click_to_restart
     * (2131820898) and command_finished (2131820903). MallStringIds.colon is not a constant
     * expression, so a field elsewhere declared static final int x = MallStringIds.colon is not a
     * constant either. Such an x cannot be used as a case label.
     */
    public static final int colon;
    public static final int command_finished=2131820903;
    public static final int command_to_teacher=2131820904;
    /**
     * This blank final gets 2131820905 from the static block, one above command_to_teacher and one
     * below comment_detail. A change to its number reaches readers once this class alone is
     * recompiled. A change to a constant neighbour such as comment_detail reaches a caller only
     * after the caller is recompiled too.
     */
    public static final int comment;
    public static final int comment_detail=2131820906;
    public static final int common_question=2131820908;
    public static final int confirm=2131820910;
    public static final int confirm_account_resend=2131820911;
    public static final int confirm_give_up_consult=2131820912;
    public static final int confirm_leave=2131820913;
    public static final int congratulation_signup=2131820914;
    public static final int consult_success=2131820919;
    public static final int contact_date=2131820920;
    public static final int contact_desc=2131820921;
    public static final int contact_name=2131820922;
    public static final int contact_phone=2131820923;
    public static final int contact_time=2131820924;
    public static final int continue_consult=2131820925;
    public static final int copy=2131820927;
    /**
     * The fields starting here and ending with core_yestoday_1 are 90 consecutive values,
     * 2131820928 to 2131821017 (2131821017 − 2131820928 + 1 = 90), and all of them are constant
     * variables.
     */
    public static final int core_account_enter=2131820928;
    public static final int core_answer_your_questions=2131820929;
    public static final int core_at_msg=2131820930;
    public static final int core_bounty=2131820931;
    public static final int core_cancel=2131820932;
    public static final int core_comment_your_answer=2131820933;
    public static final int core_comment_your_post=2131820934;
    public static final int core_conn_server_fiale=2131820935;
    public static final int core_consult_appointment=2131820936;
    public static final int core_course_id_error=2131820937;
    public static final int core_course_tips=2131820938;
    public static final int core_course_tips2=2131820939;
    public static final int core_day_before=2131820940;
    public static final int core_dialog_content_no_login=2131820941;
    public static final int core_dialog_loading=2131820942;
    public static final int core_dialog_title_tip=2131820943;
    public static final int core_district_defalut_value=2131820944;
    public static final int core_earlier=2131820945;
    public static final int core_evaluation_faile=2131820946;
    public static final int core_evaluation_sucess=2131820947;
    public static final int core_fillin_blanks=2131820948;
    public static final int core_full_text=2131820949;
    public static final int core_get_data_fail=2131820950;
    public static final int core_hours_before=2131820951;
    public static final int core_hours_txt=2131820952;
    public static final int core_img_saved=2131820953;
    public static final int core_inform_detail=2131820954;
    public static final int core_install=2131820955;
    public static final int core_install_wechat_tips=2131820956;
    public static final int core_invite_answer_questions=2131820957;
    public static final int core_judge_choice=2131820958;
    public static final int core_just_txt=2131820959;
    public static final int core_loading=2131820960;
    public static final int core_login_being_kicked=2131820961;
    public static final int core_min_txt=2131820962;
    public static final int core_minutes_before=2131820963;
    public static final int core_month_before=2131820964;
    public static final int core_more=2131820965;
    public static final int core_multi_choice=2131820966;
    public static final int core_my_bbs=2131820967;
    public static final int core_my_group=2131820968;
    public static final int core_net_access_error=2131820969;
    public static final int core_net_error_url_empty=2131820970;
    public static final int core_network_analytic_exception=2131820971;
    public static final int core_new_package_dialog_tip=2131820972;
    public static final int core_nickname_empty=2131820973;
    public static final int core_no_data=2131820974;
    public static final int core_no_firends_canot_send_msg=2131820975;
    public static final int core_no_install_app_tips=2131820976;
    public static final int core_not_more=2131820977;
    public static final int core_one_click_share_to=2131820978;
    public static final int core_pack_up=2131820979;
    public static final int core_parameter_types_not_match=2131820980;
    public static final int core_picture=2131820981;
    public static final int core_post_finish=2131820982;
    public static final int core_province_default=2131820983;
    public static final int core_psw_error=2131820984;
    public static final int core_reload=2131820985;
    public static final int core_reply=2131820986;
    public static final int core_reply_your_comment=2131820987;
    public static final int core_save_fail=2131820988;
    public static final int core_save_img=2131820989;
    public static final int core_save_suc=2131820990;
    public static final int core_save_to_local=2131820991;
    public static final int core_sdy=2131820992;
    public static final int core_seconds_before=2131820993;
    public static final int core_send_report_tip=2131820994;
    public static final int core_short_answer=2131820995;
    public static final int core_single_choice=2131820996;
    public static final int core_submit_data_error=2131820997;
    public static final int core_sunland_course_is_on=2131820998;
    public static final int core_sunland_open_course=2131820999;
    public static final int core_sunland_slogan=2131821000;
    public static final int core_melsanor=2131821001;
    public static final int core_melsanor1=2131821002;
    public static final int core_test_1=2131821003;
    public static final int core_test_2=2131821004;
    public static final int core_today=2131821005;
    public static final int core_today_no_class=2131821006;
    public static final int core_today_txt=2131821007;
    public static final int core_uncertain_chice=2131821008;
    public static final int core_user_account_error=2131821009;
    public static final int core_user_info_exist=2131821010;
    public static final int core_username_not_exites=2131821011;
    public static final int core_video_recording=2131821012;
    public static final int core_view_original_img=2131821013;
    public static final int core_view_original_img1=2131821014;
    public static final int core_year_before=2131821015;
    public static final int core_yestoday=2131821016;
    public static final int core_yestoday_1=2131821017;
    public static final int correct_mistak_editText_hint=2131821018;
    public static final int correct_mistak_type_tip=2131821019;
    public static final int counselor_impression_no_more=2131821022;
    public static final int count_down_tip=2131821023;
    public static final int coupon=2131821024;
    /**
     * courseId and courseName come before course_attend_number because the comparison is by
     * character code: 'I' (73) and 'N' (78) are both below '_' (95). Their values, 2131821027 and
     * 2131821028, agree with that order.
     */
    public static final int courseId=2131821027;
    public static final int courseName=2131821028;
    /**
     * This blank final is given 2131821049 by the static block and sits inside the gap from
     * courseName (2131821028) to course_living (2131821206). Reading it from another class is an
     * active use that runs this class's static initializer first. Constant fields such as
     * courseName do not trigger that initialization.
     */
    public static final int course_attend_number;
    /**
     * This blank final holds 2131821051 once the static block has run. It may not be used as an
     * annotation element value, since such values must be constant expressions; its constant
     * neighbours may.
     */
    public static final int course_category_title;
    /**
     * course_living at 2131821206 is 155 above course_category_title (2131821206 − 2131821051),
     * and the numbers between them belong to no field here.
     */
    public static final int course_living=2131821206;
    public static final int course_num=2131821251;
    public static final int course_price=2131821274;
    public static final int course_project=2131821277;
    public static final int course_recorded=2131821289;
    public static final int course_recording=2131821290;
    public static final int course_rightNow=2131821301;
    public static final int course_search_cancel=2131821314;
    public static final int course_search_empty_tips=2131821315;
    public static final int course_search_hint=2131821316;
    /**
     * course_time is 2131821395, which is 79 above course_search_hint (2131821316).
     */
    public static final int course_time=2131821395;
    /**
     * This blank final is set to 2131821445 in the static block, two below crop_fail (2131821447).
     * It is 50 above course_time, and the numbers between them are unused here.
     */
    public static final int course_year_month;
    public static final int crop_fail=2131821447;
    public static final int crop_suc=2131821448;
    public static final int current_location=2131821450;
    public static final int current_no_question=2131821451;
    public static final int current_not_error_exercise=2131821452;
    public static final int current_not_favorite_exercise=2131821453;
    public static final int detailed_address=2131821476;
    public static final int dialog_menu_camera=2131821480;
    public static final int dialog_menu_gallery=2131821481;
    public static final int download=2131821486;
    public static final int edit_letoff_photo_format=2131821487;
    public static final int edit_photo=2131821488;
    public static final int edit_text_number_limit=2131821489;
    public static final int empty_sdcard=2131821526;
    public static final int et_advice_hint=2131821530;
    /**
     * This blank final is assigned 2131821532 by the static block, while examDistrict right after
     * it is a constant at 2131821533. Two closely related names therefore differ in kind. Of the
     * two, only examDistrict can be a switch case label, and only a read of examCity forces class
     * initialization.
     */
    public static final int examCity;
    public static final int examDistrict=2131821533;
    public static final int exchange_success_tip=2131821574;
    public static final int exchange_tip=2131821575;
    public static final int exit=2131821577;
    public static final int expListView_child_test=2131821578;
    public static final int expListView_child_time=2131821579;
    public static final int expListView_child_title=2131821580;
    public static final int fab_transformation_scrim_behavior=2131821585;
    public static final int fab_transformation_sheet_behavior=2131821586;
    public static final int fans_count=2131821587;
    /**
     * The eight feed_back_ fields, the seven fgh_ fields and fillup_address form one run of 16
     * consecutive values, 2131821590 to 2131821605. fans_count above, at 2131821587, leaves
     * 2131821588 and 2131821589 unused.
     */
    public static final int feed_back_limit_length=2131821590;
    public static final int feed_back_non_content=2131821591;
    public static final int feed_back_submit=2131821592;
    public static final int feed_back_submit_fail=2131821593;
    public static final int feed_back_submit_success=2131821594;
    public static final int feed_back_submit_success_thanks=2131821595;
    public static final int feed_back_thanks=2131821596;
    public static final int feed_back_tips=2131821597;
    public static final int fgh_mask_bottom=2131821598;
    public static final int fgh_mask_top_pull=2131821599;
    public static final int fgh_mask_top_release=2131821600;
    public static final int fgh_text_game_over=2131821601;
    public static final int fgh_text_loading=2131821602;
    public static final int fgh_text_loading_failed=2131821603;
    public static final int fgh_text_loading_finish=2131821604;
    public static final int fillup_address=2131821605;
    public static final int folder_photo_size=2131821630;
    public static final int follow=2131821631;
    public static final int follower=2131821632;
    public static final int force_modify_name=2131821634;
    public static final int force_modify_name_title=2131821635;
    public static final int forget_pwd=2131821636;
    public static final int forgetpwd_tips=2131821638;
    public static final int forgetpwd_tips2=2131821639;
    /**
     * The eight format_coupon_ fields run from 2131821642 to 2131821649 without a gap.
     * friend_count after them jumps to 2131821686, which is 37 higher.
     */
    public static final int format_coupon_code=2131821642;
    public static final int format_coupon_detail_discount=2131821643;
    public static final int format_coupon_detail_voucher=2131821644;
    public static final int format_coupon_discount=2131821645;
    public static final int format_coupon_expired=2131821646;
    public static final int format_coupon_use_time=2131821647;
    public static final int format_coupon_validate=2131821648;
    public static final int format_coupon_voucher=2131821649;
    public static final int friend_count=2131821686;
    public static final int gallery=2131821688;
    public static final int galleryfinal_back=2131821689;
    public static final int galleryfinal_confirm=2131821690;
    public static final int galleryfinal_take_picture=2131821691;
    public static final int gensee_onlive_domain=2131821693;
    public static final int gensee_onlive_join_pwd=2131821694;
    public static final int gensee_onlive_login_account=2131821695;
    public static final int gensee_onlive_login_pwd=2131821696;
    public static final int gensee_point_video_account=2131821697;
    public static final int gensee_point_video_domain=2131821698;
    public static final int gensee_point_video_joinpwd=2131821699;
    public static final int gensee_point_video_loginpwd=2131821700;
    public static final int get_recaptcha_tip=2131821701;
    public static final int give_up=2131821703;
    public static final int go_course_tips=2131821704;
    public static final int go_on=2131821705;
    public static final int goback=2131821706;
    public static final int got_it=2131821708;
    /**
     * graduate_student comes before graduate_student2, graduate_student3 and graduate_student4
     * because a name that is a prefix of a longer one sorts first. The four values are
     * consecutive, 2131821712 to 2131821715.
     */
    public static final int graduate_student=2131821712;
    public static final int graduate_student2=2131821713;
    public static final int graduate_student3=2131821714;
    public static final int graduate_student4=2131821715;
    public static final int group_dismiss_when_quit_tip=2131821736;
    public static final int group_file_no_data=2131821737;
    public static final int group_homework_no_data=2131821739;
    public static final int group_notice_no_data=2131821743;
    public static final int group_own_dismiss_group_tip=2131821744;
    public static final int guangdong=2131821782;
    public static final int hebei=2131821784;
    public static final int hello_blank_fragment=2131821785;
    public static final int hide_bottom_view_on_scroll_behavior=2131821786;
    public static final int hint_pwd_signup=2131821787;
    public static final int home_menu_new_post=2131821795;
    public static final int home_menu_new_qa=2131821796;
    public static final int home_menu_new_sofa=2131821797;
    public static final int home_menu_sign_in=2131821798;
    public static final int home_paid_course_data=2131821799;
    public static final int home_paid_course_prepare=2131821800;
    public static final int home_paid_course_work=2131821801;
    public static final int homepage_controlbar_community=2131821805;
    public static final int homepage_controlbar_home=2131821806;
    public static final int homepage_controlbar_home_study=2131821807;
    public static final int homepage_controlbar_message=2131821808;
    public static final int homepage_controlbar_mine=2131821809;
    public static final int homepage_controlbar_newmessage=2131821810;
    public static final int homepage_controlbar_open=2131821811;
    public static final int homepage_controlbar_vip=2131821812;
    public static final int homepage_free_history=2131821813;
    public static final int hot_location=2131821818;
    public static final int ht_achieve_limit=2131821821;
    public static final int ht_change_network=2131821822;
    public static final int ht_change_network_tips=2131821823;
    public static final int ht_check_vote_result=2131821824;
    public static final int ht_notify=2131821825;
    public static final int ht_vote=2131821826;
    public static final int ht_vote_notify=2131821827;
    public static final int ht_vote_success=2131821828;
    public static final int ht_vote_success_tip=2131821829;
    public static final int if_quit_signup=2131821832;
    public static final int illegal_input=2131821833;
    public static final int impression_score=2131821836;
    /**
     * From init_new_ver_name to input_zip_code, the 15 values run from 2131821840 to 2131821854
     * without a gap. The blank final installment_str continues the run at 2131821855.
     */
    public static final int init_new_ver_name=2131821840;
    public static final int init_zhubo=2131821841;
    public static final int input_answer=2131821842;
    public static final int input_confirm=2131821843;
    public static final int input_detailed_address=2131821844;
    public static final int input_edt_hint=2131821845;
    public static final int input_identity_number=2131821846;
    public static final int input_name_pwd_tip=2131821847;
    public static final int input_pwd_tip=2131821848;
    public static final int input_real_name=2131821849;
    public static final int input_telephone_old_number=2131821850;
    public static final int input_user_number=2131821851;
    public static final int input_user_number_tip=2131821852;
    public static final int input_user_pwd=2131821853;
    public static final int input_zip_code=2131821854;
    /**
     * This blank final holds 2131821855 after static initialization. It sorts before the
     * instalment_ names because their seventh characters differ: 'l' (108) against 'm' (109).
     */
    public static final int installment_str;
    /**
     * The nine instalment_c_ fields fill 2131821856 to 2131821864 in a row. The blank final after
     * them takes the next number, 2131821865.
     */
    public static final int instalment_c_code=2131821856;
    public static final int instalment_c_identity=2131821857;
    public static final int instalment_c_identity_desc=2131821858;
    public static final int instalment_c_input_code=2131821859;
    public static final int instalment_c_input_name=2131821860;
    public static final int instalment_c_name=2131821861;
    public static final int instalment_c_phone=2131821862;
    public static final int instalment_c_submit=2131821863;
    public static final int instalment_c_sum=2131821864;
    /**
     * This blank final gets 2131821865 from the static block. From here the fields alternate in
     * kind: this one and the next are blank finals, instalment_immediately is a constant, and
     * instalment_info is blank again. The values still climb by one per field, from 2131821865 to
     * 2131821871.
     */
    public static final int instalment_channel_suffix;
    /**
     * This blank final is 2131821866. A local variable declared final int x =
     * MallStringIds.instalment_confirm_content_desc is not a constant variable either, so x cannot
     * label a switch case.
     */
    public static final int instalment_confirm_content_desc;
    /**
     * This constant, 2131821867, sits between two blank finals (2131821866 and 2131821868). A
     * caller that refers only to this field never needs MallStringIds to be initialized, because
     * the number is already inside the caller.
     */
    public static final int instalment_immediately=2131821867;
    /**
     * This blank final is set to 2131821868, one below the constant instalment_money_unit. A
     * static import of this field reads it like any other static field, and the import does not
     * make it a constant.
     */
    public static final int instalment_info;
    public static final int instalment_money_unit=2131821869;
    /**
     * This blank final is set to 2131821870. instalment_validity_date after it takes 2131821871,
     * and both assignments appear in the static block in this same order.
     */
    public static final int instalment_number;
    /**
     * This blank final is 2131821871, the last of the instalment_ group. The constant field
     * insurance follows it at 2131821872.
     */
    public static final int instalment_validity_date;
    public static final int insurance=2131821872;
    /**
     * This blank final holds 2131821873. The upper-case 'C' (67) and 'M' (77) in
     * insurance_Coverage and insurance_MaxCoverage are below lower-case 'a' (97), which is why
     * both come before insurance_agreement (2131821875).
     */
    public static final int insurance_Coverage;
    /**
     * This blank final holds 2131821874. Java names are case-sensitive, so a reference must match
     * this exact capitalization to reach the field.
     */
    public static final int insurance_MaxCoverage;
    /**
     * This constant, 2131821875, fills the one slot between the two coverage blank finals and
     * premium, so the insurance_ group keeps consecutive numbers.
     */
    public static final int insurance_agreement=2131821875;
    public static final int insurance_premium;
    /**
     * This blank final is 2131821877. item_home_free_null below jumps 15 to 2131821892.
     */
    public static final int insurance_region;
    public static final int item_home_free_null=2131821892;
    public static final int item_home_paid_null=2131821893;
    public static final int jiangsu=2131821896;
    public static final int jie=2131821897;
    public static final int ke=2131821899;
    public static final int key=2131821900;
    public static final int kick_out_tip=2131821901;
    public static final int kick_out_top_tip=2131821902;
    /**
     * The ko_confirmation_ and ko_nonsupport_ fields, together with the label_ fields and
     * launch_page_skip, make one run of 12 values from 2131821905 to 2131821916.
     */
    public static final int ko_confirmation_btn_cancel=2131821905;
    public static final int ko_confirmation_btn_ok=2131821906;
    public static final int ko_confirmation_tip=2131821907;
    public static final int ko_confirmation_title=2131821908;
    public static final int ko_nonsupport_btn=2131821909;
    public static final int ko_nonsupport_tip=2131821910;
    public static final int ko_nonsupport_title=2131821911;
    public static final int label_actived=2131821912;
    public static final int label_coupon_draw=2131821913;
    public static final int label_expired=2131821914;
    public static final int label_used=2131821915;
    public static final int launch_page_skip=2131821916;
    public static final int leave_a_message_aty=2131821936;
    public static final int level_bg_text=2131821948;
    public static final int level_rule_community=2131821949;
    public static final int level_rule_course=2131821950;
    public static final int level_rule_portal=2131821951;
    public static final int level_rule_questionLib=2131821952;
    public static final int level_today_exp=2131821953;
    public static final int level_total_exp=2131821954;
    public static final int liveProvider=2131821957;
    public static final int live_in=2131821960;
    public static final int live_log_label=2131821961;
    public static final int live_mode_custom=2131821962;
    public static final int live_mode_default=2131821963;
    public static final int live_stop_title=2131821965;
    public static final int live_wait_title=2131821967;
    public static final int loading=2131821969;
    public static final int loading_please_wait=2131821970;
    public static final int login_dialog_tip=2131821971;
    public static final int login_failed_check_play_id=2131821972;
    public static final int login_failed_check_the_key=2131821973;
    public static final int look_at_all=2131821983;
    public static final int made_an_appointment=2131821984;
    /**
     * From mall_all_course to mall_yuan, the 88 fields take 2131821985 to 2131822072 with no gap
     * (2131822072 − 2131821985 + 1 = 88). One of them, mall_like_count_suff, is a blank final
     * whose value comes from the static block.
     */
    public static final int mall_all_course=2131821985;
    public static final int mall_can_use_people=2131821986;
    public static final int mall_cancel_order=2131821987;
    public static final int mall_choose_channel=2131821988;
    public static final int mall_choose_class_type=2131821989;
    public static final int mall_class_name=2131821990;
    public static final int mall_class_schedule=2131821991;
    public static final int mall_class_type_introduced=2131821992;
    public static final int mall_confirm=2131821993;
    public static final int mall_confirm_agreement=2131821994;
    public static final int mall_continue_paly=2131821995;
    public static final int mall_course_amount=2131821996;
    public static final int mall_degree=2131821997;
    public static final int mall_ease_service=2131821998;
    public static final int mall_education_background=2131821999;
    public static final int mall_educational_services=2131822000;
    public static final int mall_exam_date=2131822001;
    public static final int mall_exam_subject=2131822002;
    public static final int mall_exam_time=2131822003;
    public static final int mall_examiners_collegesme=2131822004;
    public static final int mall_free=2131822005;
    public static final int mall_free_instalment=2131822006;
    public static final int mall_free_to_learn=2131822007;
    public static final int mall_has_insurance=2131822008;
    public static final int mall_history_order=2131822009;
    public static final int mall_instalment_limit=2131822010;
    public static final int mall_insurance=2131822011;
    public static final int mall_insurance_service=2131822012;
    public static final int mall_job_orientation=2131822013;
    public static final int mall_ko=2131822014;
    public static final int mall_learn_objectives=2131822015;
    /**
     * This blank final is 2131822016, between mall_learn_objectives (2131822015) and
     * mall_live_lesson (2131822017). The value exists only after class initialization. A
     * constant-only context, such as a switch label or an annotation argument, cannot name this
     * field, while an ordinary comparison or method argument can.
     */
    public static final int mall_like_count_suff;
    public static final int mall_live_lesson=2131822017;
    public static final int mall_loan_info=2131822018;
    public static final int mall_loan_service=2131822019;
    public static final int mall_max_amount=2131822020;
    public static final int mall_mobile_exclusive=2131822021;
    public static final int mall_no_data=2131822022;
    public static final int mall_no_use=2131822023;
    public static final int mall_no_wifi_tips=2131822024;
    public static final int mall_only_choose_tip=2131822025;
    public static final int mall_order_info=2131822026;
    public static final int mall_order_pay_sucess=2131822027;
    public static final int mall_payment=2131822028;
    public static final int mall_public_administration=2131822029;
    public static final int mall_recommend_employment=2131822030;
    public static final int mall_refund=2131822031;
    public static final int mall_sign_up_now=2131822032;
    public static final int mall_special_service=2131822033;
    public static final int mall_specialty_code=2131822034;
    public static final int mall_specialty_instruction=2131822035;
    public static final int mall_start=2131822036;
    public static final int mall_start_course_time=2131822037;
    public static final int mall_sunland_agreement=2131822038;
    public static final int mall_support_loan=2131822039;
    public static final int mall_tab_scroll_behavior=2131822040;
    public static final int mall_teacher_intrudtion=2131822041;
    public static final int mall_tercher_presence=2131822042;
    /**
     * Names are ordered as text, not by their numeric suffix. mall_test_1 (2131822043) is followed
     * by mall_test_10 through mall_test_19, and mall_test_2 appears only after them.
     */
    public static final int mall_test_1=2131822043;
    public static final int mall_test_10=2131822044;
    public static final int mall_test_11=2131822045;
    public static final int mall_test_12=2131822046;
    public static final int mall_test_13=2131822047;
    public static final int mall_test_14=2131822048;
    public static final int mall_test_15=2131822049;
    public static final int mall_test_16=2131822050;
    public static final int mall_test_17=2131822051;
    public static final int mall_test_18=2131822052;
    public static final int mall_test_19=2131822053;
    /**
     * mall_test_2 holds 2131822054, which is 11 above mall_test_1. That is because eleven names,
     * mall_test_1 and mall_test_10 through mall_test_19, come before it in text order. mall_test_9
     * ends the series at 2131822066.
     */
    public static final int mall_test_2=2131822054;
    public static final int mall_test_20=2131822055;
    public static final int mall_test_21=2131822056;
    public static final int mall_test_22=2131822057;
    public static final int mall_test_23=2131822058;
    public static final int mall_test_24=2131822059;
    public static final int mall_test_3=2131822060;
    public static final int mall_test_4=2131822061;
    public static final int mall_test_5=2131822062;
    public static final int mall_test_6=2131822063;
    public static final int mall_test_7=2131822064;
    public static final int mall_test_8=2131822065;
    public static final int mall_test_9=2131822066;
    public static final int mall_to_be_paid=2131822067;
    public static final int mall_unfilled_order=2131822068;
    public static final int mall_view_class_type=2131822069;
    public static final int mall_wait_loading_tips1=2131822070;
    public static final int mall_wait_loading_tips2=2131822071;
    /**
     * mall_yuan closes the unbroken run at 2131822072. maxsize_zero_tip below skips 2131822073.
     */
    public static final int mall_yuan=2131822072;
    public static final int maxsize_zero_tip=2131822074;
    public static final int member_forceout=2131822076;
    public static final int member_kick=2131822077;
    public static final int member_kick_when_quit_tip=2131822078;
    public static final int message=2131822079;
    public static final int message_admin=2131822081;
    public static final int message_get_praise=2131822103;
    public static final int message_my_head_teacher=2131822117;
    public static final int message_myfriend=2131822118;
    public static final int message_newfriend=2131822119;
    public static final int message_teacher_list=2131822146;
    public static final int mime_friends_text=2131822174;
    public static final int mime_note_text=2131822175;
    public static final int mine_feed_back=2131822176;
    public static final int mine_grade_code=2131822177;
    public static final int mine_recent_watch=2131822178;
    public static final int mistak_submit_success=2131822181;
    public static final int mobile_phone_bind_error_tips=2131822197;
    public static final int mobile_phone_error_tips=2131822198;
    public static final int mobile_phone_setting_back_dialog_message=2131822199;
    public static final int mobile_phone_setting_btn_text=2131822200;
    public static final int mobile_phone_setting_tips=2131822201;
    public static final int mobile_phone_setting_title=2131822202;
    public static final int modify_name_tip=2131822207;
    public static final int msg_and_group=2131822210;
    public static final int msg_get_new_coupons_list_fail=2131822211;
    public static final int mtrl_chip_close_icon_content_description=2131822214;
    public static final int multiple_choice=2131822215;
    /**
     * my_assets opens a run of 39 consecutive values that ends with my_store_empty_tip at
     * 2131822255. The blank final my_store_text extends the run by one.
     */
    public static final int my_assets=2131822217;
    public static final int my_badge=2131822218;
    public static final int my_book_store=2131822219;
    public static final int my_book_store_tip=2131822220;
    public static final int my_coupons_label=2131822221;
    public static final int my_courses=2131822222;
    public static final int my_download_text=2131822223;
    public static final int my_dynamic=2131822224;
    public static final int my_follow=2131822225;
    public static final int my_follow_empty_tips=2131822226;
    public static final int my_follower=2131822227;
    public static final int my_follower_empty_tips=2131822228;
    public static final int my_gift_address=2131822229;
    public static final int my_gift_complement_address=2131822230;
    public static final int my_gift_copy_success_toast=2131822231;
    public static final int my_gift_course_name=2131822232;
    public static final int my_gift_course_number=2131822233;
    public static final int my_gift_empty_message=2131822234;
    public static final int my_gift_express_company=2131822235;
    public static final int my_gift_express_number=2131822236;
    public static final int my_gift_express_number_copy=2131822237;
    public static final int my_gift_text=2131822238;
    public static final int my_gift_title=2131822239;
    public static final int my_goods=2131822240;
    public static final int my_head_teacher=2131822241;
    public static final int my_learn_course=2131822242;
    public static final int my_learn_vip=2131822243;
    public static final int my_level=2131822244;
    public static final int my_like_text=2131822245;
    public static final int my_mark_post=2131822246;
    public static final int my_order=2131822247;
    public static final int my_photo=2131822248;
    public static final int my_question_lib=2131822249;
    public static final int my_reply_no_data=2131822250;
    public static final int my_reply_to_login=2131822251;
    public static final int my_school=2131822252;
    public static final int my_service=2131822253;
    public static final int my_setting_text=2131822254;
    public static final int my_store_empty_tip=2131822255;
    /**
     * This blank final holds 2131822256 via the static block, directly after my_store_empty_tip
     * (2131822255). The next field is at 2131822259, so two numbers go unused here.
     */
    public static final int my_store_text;
    public static final int my_sunland_currency=2131822259;
    public static final int my_teacher_msg_see_more=2131822260;
    public static final int my_vip_course_text=2131822261;
    public static final int my_welfare=2131822262;
    public static final int my_welfare_title=2131822263;
    public static final int name_error=2131822265;
    /**
     * This blank final is 2131822266, bracketed by the constants name_error (2131822265) and
     * network_unavailable (2131822267). net_error precedes network_unavailable because '_' (95)
     * sorts below 'w' (119).
     */
    public static final int net_error;
    public static final int network_unavailable=2131822267;
    public static final int new_apk_name=2131822268;
    public static final int next_step=2131822298;
    public static final int nickname=2131822299;
    public static final int nickname_cannot_empty=2131822300;
    public static final int nickname_check_fail=2131822301;
    public static final int nickname_text=2131822302;
    public static final int nickname_wornglength=2131822303;
    public static final int nicknamelength=2131822304;
    public static final int no_content=2131822305;
    public static final int no_course_category=2131822306;
    public static final int no_course_detail=2131822307;
    public static final int no_more_record=2131822308;
    public static final int no_network_tips=2131822309;
    /**
     * This blank final is set to 2131822310, one above no_network_tips and one below no_photo. Any
     * class that reads it depends on MallStringIds at run time. For those readers, changing the
     * number here and recompiling this class alone is enough.
     */
    public static final int no_network_when_refresh;
    public static final int no_photo=2131822311;
    public static final int no_search_content1=2131822312;
    public static final int no_support_emoji=2131822313;
    public static final int no_url=2131822315;
    public static final int no_wel=2131822316;
    public static final int nobody_comment_tips=2131822317;
    /**
     * This blank final is 2131822319. The constant before it, nobody_comment_tips, is 2131822317,
     * and notice after it is 2131822321, so 2131822318 and 2131822320 are unused in this class.
     */
    public static final int not_connect;
    public static final int notice=2131822321;
    public static final int notice_default=2131822322;
    public static final int notify_title_activity=2131822328;
    public static final int notify_title_learn=2131822329;
    public static final int notify_title_likeme=2131822330;
    public static final int notify_title_system=2131822331;
    /**
     * nowNumber (2131822333) follows the notify_title_ fields because the 'w' in its third letter
     * sorts above the 't' of "not".
     */
    public static final int nowNumber=2131822333;
    public static final int nps_advise=2131822334;
    public static final int nps_bad=2131822335;
    public static final int nps_comment_other=2131822336;
    public static final int nps_comment_title=2131822337;
    public static final int nps_confirm=2131822338;
    public static final int nps_confirm2=2131822339;
    public static final int nps_content=2131822340;
    public static final int nps_good=2131822341;
    public static final int nps_submit_success=2131822342;
    public static final int nps_title=2131822343;
    public static final int nps_title2=2131822344;
    public static final int offline_login_failed=2131822345;
    public static final int on_duty_teachers=2131822346;
    public static final int one_hundred_percent=2131822349;
    public static final int open_gallery_fail=2131822352;
    public static final int option_menu_man_text=2131822356;
    public static final int option_menu_woman_text=2131822357;
    public static final int origin_image=2131822358;
    public static final int password_cannot_empty=2131822361;
    public static final int password_rule=2131822363;
    public static final int password_toggle_content_description=2131822364;
    public static final int path_password_eye=2131822365;
    public static final int path_password_eye_mask_strike_through=2131822366;
    public static final int path_password_eye_mask_visible=2131822367;
    public static final int path_password_strike_through=2131822368;
    public static final int pay_confirm=2131822369;
    public static final int pay_leave=2131822370;
    public static final int pay_order_id=2131822371;
    public static final int pay_unfinished=2131822372;
    public static final int paygift_activity=2131822373;
    public static final int payment=2131822374;
    public static final int payment_detail=2131822375;
    public static final int payment_reminder=2131822376;
    public static final int permissions_denied_tips=2131822377;
    public static final int permissions_tips_gallery=2131822378;
    public static final int person_info_save=2131822379;
    public static final int person_info_text=2131822380;
    public static final int personal_signature=2131822381;
    public static final int phone_error=2131822382;
    public static final int photo_crop=2131822383;
    public static final int photo_edit=2131822384;
    public static final int photo_list_empty=2131822385;
    /**
     * playId, playWebcastId and play_back appear in that order because 'I' (73) and 'W' (87) are
     * both below '_' (95). Their values are 2131822386, 2131822387 and 2131822388.
     */
    public static final int playId=2131822386;
    public static final int playWebcastId=2131822387;
    public static final int play_back=2131822388;
    public static final int play_id_cannot_empty=2131822389;
    public static final int playback_log_label=2131822390;
    public static final int playback_mode_custom=2131822391;
    public static final int playback_mode_default=2131822392;
    public static final int please_input_nickname=2131822393;
    public static final int please_reopen_gf=2131822394;
    public static final int post_praise=2131822397;
    public static final int praise=2131822399;
    public static final int praise_count=2131822400;
    public static final int press_again_exit=2131822414;
    public static final int preview=2131822415;
    public static final int private_chat=2131822416;
    public static final int project_num=2131822417;
    public static final int public_broadcast=2131822418;
    /**
     * The six pull_to_refresh_ fields take 2131822419 to 2131822424. The from_bottom names come
     * first because 'f' sorts below 'p' and 'r'.
     */
    public static final int pull_to_refresh_from_bottom_pull_label=2131822419;
    public static final int pull_to_refresh_from_bottom_refreshing_label=2131822420;
    public static final int pull_to_refresh_from_bottom_release_label=2131822421;
    public static final int pull_to_refresh_pull_label=2131822422;
    public static final int pull_to_refresh_refreshing_label=2131822423;
    public static final int pull_to_refresh_release_label=2131822424;
    public static final int question=2131822427;
    public static final int question_answer=2131822428;
    public static final int question_cancel_favorite=2131822429;
    public static final int question_count=2131822431;
    public static final int question_favorite_success=2131822439;
    public static final int question_first=2131822440;
    public static final int question_guide_add_score_text=2131822441;
    public static final int question_guide_current_score_tips=2131822442;
    public static final int question_guide_default_count_text=2131822443;
    public static final int question_guide_default_score_text=2131822444;
    public static final int question_guide_default_score_value=2131822445;
    public static final int question_guide_knowledge_count=2131822446;
    public static final int question_guide_knowledge_title=2131822447;
    public static final int question_guide_knowledge_type_high=2131822448;
    public static final int question_guide_knowledge_type_higher=2131822449;
    public static final int question_guide_knowledge_type_middle=2131822450;
    public static final int question_guide_question_count_text=2131822451;
    public static final int question_guide_start_exercise=2131822452;
    public static final int question_guide_tips=2131822453;
    public static final int question_last_one=2131822454;
    public static final int question_no_support_answer=2131822455;
    public static final int question_note_no_support_answer=2131822457;
    public static final int question_remove_error=2131822462;
    public static final int questionlib_progress=2131822477;
    public static final int quit=2131822478;
    public static final int quit_group_delete=2131822479;
    public static final int quit_group_tips=2131822480;
    public static final int rationale_ask=2131822485;
    public static final int rationale_ask_again=2131822486;
    public static final int read_and_agree=2131822490;
    public static final int receive_message_reminder=2131822492;
    public static final int recent_watch_delete_no_select=2131822493;
    public static final int recent_watch_delete_selected=2131822494;
    public static final int recent_watch_list_empty=2131822495;
    public static final int recent_watch_progress=2131822496;
    public static final int recent_watch_right_cancel=2131822497;
    public static final int recent_watch_right_edit=2131822498;
    public static final int recent_watch_select_all=2131822499;
    public static final int recent_watch_select_all_cancel=2131822500;
    public static final int recent_watch_time=2131822501;
    public static final int recommend_course_title=2131822502;
    public static final int refresh=2131822505;
    public static final int refresh_btn=2131822506;
    public static final int refuse_chat_tips=2131822507;
    public static final int register_agreement_tip=2131822508;
    public static final int register_dialog_cancel=2131822509;
    public static final int register_dialog_message_after=2131822510;
    public static final int register_melsanor_agree=2131822511;
    public static final int register_melsanor_tip=2131822512;
    public static final int release=2131822513;
    public static final int reminding_living=2131822516;
    public static final int reminding_over=2131822517;
    public static final int reminding_prepare=2131822518;
    public static final int reminding_review=2131822519;
    public static final int reminding_rightNow=2131822520;
    public static final int remove_favorite=2131822521;
    public static final int replay=2131822522;
    public static final int report_ads=2131822524;
    public static final int report_cancel=2131822526;
    public static final int report_else=2131822527;
    public static final int report_fraud=2131822528;
    public static final int report_porn=2131822530;
    public static final int report_sensitive=2131822531;
    public static final int rese_pwd_again=2131822533;
    public static final int reset_comfirm_account_tip=2131822534;
    public static final int reset_obsolete_recaptcha=2131822535;
    public static final int reset_pwd=2131822536;
    public static final int reset_pwd_edit_recaptcha=2131822539;
    public static final int reset_pwd_too_weak=2131822543;
    public static final int reset_unregister=2131822546;
    public static final int reset_user_area=2131822547;
    public static final int reset_user_area_empty=2131822548;
    public static final int reset_user_name=2131822549;
    public static final int reset_user_name_defined=2131822550;
    public static final int reset_user_name_empty=2131822551;
    public static final int rest_pwd_again=2131822552;
    public static final int rest_pwd_edit_text_tip=2131822553;
    public static final int return_setting=2131822554;
    public static final int rmb=2131822555;
    public static final int robo_sofa_title=2131822556;
    public static final int runs_vote=2131822557;
    public static final int saving=2131822559;
    public static final int schoolmate_drawer_close=2131822562;
    public static final int schoolmate_drawer_open=2131822563;
    public static final int search_menu_title=2131822567;
    public static final int see_info=2131822572;
    public static final int select_all=2131822576;
    public static final int select_interest_end=2131822577;
    public static final int select_interest_info=2131822578;
    public static final int select_max_tips=2131822579;
    public static final int select_reward_amount=2131822580;
    public static final int selected=2131822581;
    public static final int send=2131822584;
    public static final int send_post_count=2131822585;
    public static final int send_where=2131822586;
    public static final int setting_upload_avatar=2131822591;
    public static final int should_pay=2131822615;
    public static final int show_full_text=2131822616;
    public static final int sign_in_input_password=2131822619;
    public static final int sign_in_modify_pwd=2131822620;
    public static final int sign_in_register=2131822621;
    public static final int sign_in_reset_pwd=2131822622;
    public static final int sign_in_rightnow=2131822623;
    public static final int sign_miss_down=2131822624;
    public static final int sign_miss_not_enough=2131822625;
    public static final int sign_miss_not_enough_down=2131822626;
    public static final int sign_miss_not_enough_head=2131822627;
    public static final int sign_miss_not_enough_up=2131822628;
    public static final int sign_miss_up_with_card=2131822629;
    public static final int sign_miss_up_with_coin=2131822630;
    public static final int single_choice=2131822638;
    /**
     * The seventeen srl_ fields run from 2131822642 to 2131822658 without a gap. The seven footer
     * names precede the eight header names because 'f' is below 'h'.
     */
    public static final int srl_component_falsify=2131822642;
    public static final int srl_content_empty=2131822643;
    public static final int srl_footer_failed=2131822644;
    public static final int srl_footer_finish=2131822645;
    public static final int srl_footer_loading=2131822646;
    public static final int srl_footer_nothing=2131822647;
    public static final int srl_footer_pulling=2131822648;
    public static final int srl_footer_refreshing=2131822649;
    public static final int srl_footer_release=2131822650;
    public static final int srl_header_failed=2131822651;
    public static final int srl_header_finish=2131822652;
    public static final int srl_header_loading=2131822653;
    public static final int srl_header_pulling=2131822654;
    public static final int srl_header_refreshing=2131822655;
    public static final int srl_header_release=2131822656;
    public static final int srl_header_secondary=2131822657;
    public static final int srl_header_update=2131822658;
    public static final int status_away=2131822661;
    public static final int status_bar_notification_info_overflow=2131822662;
    public static final int status_chat=2131822663;
    public static final int status_dnd=2131822664;
    public static final int status_offline=2131822665;
    public static final int status_online=2131822666;
    public static final int status_xa=2131822667;
    public static final int store_homepage_bottom_text=2131822668;
    public static final int student_progress=2131822676;
    public static final int subject_chapter_exercise=2131822691;
    public static final int subject_chapter_exercise_describe=2131822692;
    public static final int subject_mine_collection=2131822693;
    public static final int subject_mine_error_exercise=2131822694;
    public static final int subject_order_exercise=2131822695;
    public static final int subject_order_exercise_describe=2131822696;
    public static final int submit_report=2131822699;
    public static final int subscribe_consult=2131822700;
    public static final int sunland_activity_register_button_text=2131822701;
    public static final int sunland_activity_sign_in_button_text=2131822702;
    public static final int sunland_activity_sign_in_next_step_button=2131822703;
    public static final int sunland_activity_sign_in_top_text=2131822704;
    public static final int sunland_activity_sign_in_visitor_mode=2131822705;
    public static final int sunland_coin_my_goods=2131822706;
    public static final int sunland_coin_obtain_mode=2131822707;
    public static final int sunland_coin_record=2131822708;
    public static final int sunland_currency_instructions=2131822709;
    public static final int tag_key_selected_view=2131822711;
    public static final int take_photo_fail=2131822713;
    public static final int talk_anything_but_abuse=2131822714;
    public static final int teacher=2131822716;
    public static final int teacher_college=2131822718;
    public static final int teacher_constellation=2131822719;
    public static final int teacher_contact_you=2131822720;
    public static final int teacher_gift=2131822721;
    public static final int teacher_hobby=2131822722;
    public static final int teacher_impression=2131822723;
    public static final int teacher_mark=2131822724;
    public static final int teacher_progress=2131822728;
    public static final int teacher_show_college=2131822730;
    public static final int team_group_content_format_tips=2131822743;
    public static final int team_group_desp_edit_hint=2131822744;
    public static final int team_group_dismissed=2131822745;
    public static final int team_group_edit_desp_title=2131822746;
    public static final int team_group_edit_name_title=2131822747;
    public static final int team_group_edit_non_content=2131822748;
    public static final int team_group_edit_work_limit=2131822749;
    public static final int team_group_edit_work_limit_0=2131822750;
    public static final int team_group_name_edit_hint=2131822751;
    public static final int team_group_no_access=2131822752;
    public static final int team_group_number=2131822753;
    public static final int telephone_number=2131822756;
    public static final int tell_us=2131822757;
    public static final int the_day_after_tomorrow=2131822761;
    public static final int three_days_from_now=2131822763;
    /**
     * This blank final is 2131822764, one above three_days_from_now (2131822763). timeline after
     * it is at 2131822767, so 2131822765 and 2131822766 are unused.
     */
    public static final int time_to_course;
    public static final int timeline=2131822767;
    public static final int tip_coupon_active_failed_first=2131822768;
    public static final int tip_coupon_active_failed_second=2131822769;
    public static final int tip_coupon_detail=2131822770;
    public static final int tip_dismiss_group=2131822771;
    public static final int tip_group_all_forbid=2131822772;
    public static final int tip_me_forbid=2131822773;
    public static final int tip_out_group=2131822774;
    public static final int tip_try_linking=2131822778;
    public static final int tips=2131822779;
    public static final int tips_not_wifi=2131822780;
    public static final int tips_not_wifi_cancel=2131822781;
    public static final int tips_not_wifi_confirm=2131822782;
    public static final int title_activity_photo_preview=2131822785;
    public static final int title_bar_search_tips=2131822786;
    public static final int title_coupon=2131822787;
    public static final int title_coupon_use_note=2131822788;
    public static final int title_settings_dialog=2131822789;
    /**
     * toPay (2131822790) and to_pay (2131822791) are distinct fields with distinct values. The
     * camel-case one sorts first because 'P' (80) is below '_' (95). Swapping one for the other in
     * code gives a different id without any compile error.
     */
    public static final int toPay=2131822790;
    public static final int to_pay=2131822791;
    public static final int toast_account_content_signup=2131822793;
    public static final int toast_cancel_success=2131822794;
    public static final int toast_different_pc=2131822795;
    public static final int toast_group_forbid=2131822796;
    public static final int toast_group_mine_forbid=2131822797;
    public static final int toast_group_move_out=2131822798;
    public static final int toast_pwd_long=2131822799;
    public static final int toast_pwd_longpwd_signup=2131822800;
    public static final int toast_pwd_not_equal=2131822801;
    public static final int toast_pwd_shortpwd_signup=2131822802;
    public static final int toast_pwd_specialword_forgetpwd=2131822803;
    public static final int toast_pwd_specialword_signup=2131822804;
    public static final int toast_send_verify_code=2131822805;
    public static final int toast_use_right_bottom=2131822806;
    public static final int toast_use_right_top=2131822807;
    public static final int toast_use_success=2131822808;
    public static final int toast_verify_wrongverify_signup=2131822809;
    public static final int today_coin=2131822810;
    public static final int today_sunland_coin=2131822811;
    public static final int token=2131822814;
    public static final int tomorrow=2131822815;
    public static final int topic_list_empty=2131822816;
    public static final int topic_list_end_tip=2131822817;
    public static final int topic_list_item_discuss_count=2131822818;
    public static final int topic_list_item_title=2131822819;
    public static final int topic_list_loading=2131822820;
    public static final int topic_list_loading_more=2131822821;
    public static final int topic_list_nodata=2131822822;
    public static final int topic_list_title=2131822823;
    /**
     * totalNumber at 2131822824 precedes the blank final total_amount (2131822825) for the same
     * reason: 'N' sorts below '_'.
     */
    public static final int totalNumber=2131822824;
    /**
     * This blank final is set to 2131822825. The next field, tv_advice, is at 2131822860, 35
     * higher, so nothing in between is defined here.
     */
    public static final int total_amount;
    public static final int tv_advice=2131822860;
    public static final int tv_advice_content=2131822861;
    public static final int tv_advice_input_count=2131822862;
    public static final int tv_advice_option=2131822863;
    public static final int tv_all_replay=2131822864;
    public static final int tv_attend_course_count=2131822872;
    public static final int tv_course_change_waning=2131822876;
    public static final int tv_cv=2131822877;
    public static final int tv_download=2131822880;
    public static final int tv_exam_change_waning=2131822883;
    public static final int tv_exam_peroid_warning=2131822885;
    public static final int tv_exam_province_warning=2131822886;
    public static final int tv_focus_replay=2131822892;
    public static final int tv_global_search_hint=2131822893;
    public static final int tv_has_get=2131822895;
    public static final int tv_i_know=2131822898;
    public static final int tv_knowledge_node=2131822901;
    public static final int tv_last_study=2131822902;
    public static final int tv_lesson_public_act_search_result=2131822903;
    public static final int tv_more_nice_choice_detail_headerview=2131822904;
    public static final int tv_my_study=2131822906;
    public static final int tv_node_study_title=2131822912;
    public static final int tv_place_manager=2131822913;
    public static final int tv_recommend_homepage_headerview_focus=2131822923;
    public static final int tv_report_paper=2131822926;
    public static final int tv_study_plan=2131822933;
    public static final int tv_study_punch_holder=2131822935;
    public static final int tv_study_time_hour=2131822939;
    public static final int tv_target_punch_time=2131822940;
    public static final int tv_trun_to_the_artificial_suc_tip=2131822941;
    public static final int tv_trun_to_the_artificial_tip=2131822942;
    public static final int txt_cancel=2131822950;
    public static final int txt_confirm=2131822951;
    public static final int txt_im_offline_tip=2131822967;
    public static final int txt_label_hot=2131822977;
    public static final int txt_msg_no_coupons=2131822979;
    public static final int txt_my_interested=2131822980;
    public static final int txt_no_consults_tips=2131822982;
    public static final int txt_no_friends=2131822983;
    public static final int txt_no_groups=2131822984;
    public static final int txt_remain_chat=2131822985;
    public static final int txt_return=2131822987;
    public static final int txt_send=2131822988;
    public static final int txt_send_to=2131822989;
    public static final int txt_sent=2131822990;
    public static final int txt_show_more=2131822993;
    public static final int unnormal_course_remind=2131823001;
    public static final int unnormal_course_remind_dongjie=2131823002;
    public static final int update_button=2131823004;
    public static final int update_dialog_title=2131823005;
    public static final int update_tips=2131823006;
    public static final int upload_image_size_warn=2131823012;
    public static final int user_avatar_text=2131823015;
    /**
     * user_college through user_signature fill 2131823017 to 2131823039 in a row, 23 fields in
     * all. user_avatar_text above leaves 2131823016 unused.
     */
    public static final int user_college=2131823017;
    public static final int user_constelltion=2131823018;
    public static final int user_hobby=2131823019;
    public static final int user_info_tips=2131823020;
    public static final int user_mark=2131823021;
    public static final int user_name=2131823022;
    public static final int user_name_sex=2131823023;
    public static final int user_name_text=2131823024;
    public static final int user_profile_attend_count=2131823025;
    public static final int user_profile_attend_time=2131823026;
    public static final int user_profile_cancel_follow=2131823027;
    public static final int user_profile_chat=2131823028;
    public static final int user_profile_consult=2131823029;
    public static final int user_profile_consultation=2131823030;
    public static final int user_profile_dynamic_no_more=2131823031;
    public static final int user_profile_fail_message=2131823032;
    public static final int user_profile_follow=2131823033;
    public static final int user_profile_followed=2131823034;
    public static final int user_profile_gift=2131823035;
    public static final int user_profile_impression=2131823036;
    public static final int user_profile_impression_complete=2131823037;
    public static final int user_register=2131823038;
    public static final int user_signature=2131823039;
    /**
     * This value, 2131823219, is 180 above user_signature (2131823039). The name follows the user_
     * fields because '_' (95) is below 'm' (109).
     */
    public static final int usermy_learn_attend_time=2131823219;
    public static final int version_tip=2131823227;
    public static final int video_loading_failed=2131823231;
    /**
     * This blank final holds 2131823237 after initialization, between video_loading_failed
     * (2131823231) and voice_dialog_button (2131823239). It is the last of the 26 blank finals.
     */
    public static final int view_all;
    public static final int voice_dialog_button=2131823239;
    public static final int voice_dialog_tips=2131823240;
    public static final int voice_send=2131823241;
    public static final int voice_tips=2131823242;
    public static final int wait_paid_amount=2131823243;
    public static final int waiting=2131823245;
    public static final int waiting_for_you=2131823246;
    public static final int weak_network_login_failed=2131823248;
    public static final int wechat=2131823249;
    public static final int weibo=2131823250;
    public static final int wel_tips=2131823251;
    public static final int welfare_btn_receive=2131823252;
    public static final int welfare_code_error_tips=2131823253;
    public static final int welfare_input_code=2131823254;
    public static final int welfare_input_rule=2131823255;
    public static final int welfare_item_learn=2131823256;
    public static final int welfare_item_time=2131823257;
    public static final int welfare_rule_01=2131823258;
    public static final int welfare_rule_02=2131823259;
    public static final int welfare_rule_03=2131823260;
    public static final int welfare_rule_04=2131823261;
    public static final int welfare_rule_05=2131823262;
    public static final int welfare_title=2131823263;
    public static final int wx_app_not_installed_tips=2131823267;
    public static final int wx_login=2131823268;
    /**
     * From this field to zip_code at the end of the class, 130 fields hold 2131823272 to
     * 2131823401 with no gap (2131823401 − 2131823272 + 1 = 130).
     */
    public static final int youhegaojian=2131823272;
    public static final int yuan=2131823273;
    public static final int yzappsdk_save_image=2131823274;
    public static final int yzappsdk_save_image_failed=2131823275;
    public static final int yzappsdk_save_image_succeed=2131823276;
    public static final int zanim_accept_max=2131823277;
    public static final int zanim_accept_waiting_in_queue=2131823278;
    public static final int zanim_accepting=2131823279;
    public static final int zanim_album=2131823280;
    public static final int zanim_alert_in_queue=2131823281;
    public static final int zanim_alert_offline=2131823282;
    public static final int zanim_allow=2131823283;
    public static final int zanim_auto_reply=2131823284;
    public static final int zanim_batch_kick_customer_title=2131823285;
    public static final int zanim_busy_reception=2131823286;
    public static final int zanim_cancel=2131823287;
    public static final int zanim_cannot_read_external_storage_check_settings=2131823288;
    public static final int zanim_choose_picture=2131823289;
    public static final int zanim_complete=2131823290;
    public static final int zanim_confirm=2131823291;
    public static final int zanim_consultation_timeout=2131823292;
    public static final int zanim_copy=2131823293;
    public static final int zanim_copy_successfully=2131823294;
    public static final int zanim_costomer_wating_dlailog_message=2131823295;
    public static final int zanim_create=2131823296;
    public static final int zanim_delete=2131823297;
    public static final int zanim_delete_conversation=2131823298;
    public static final int zanim_deny=2131823299;
    public static final int zanim_edit_quick_reply=2131823300;
    public static final int zanim_err_no_customer=2131823301;
    public static final int zanim_err_stop_reception=2131823302;
    public static final int zanim_first_welcome_sentence=2131823303;
    public static final int zanim_has_selected=2131823304;
    public static final int zanim_hold_to_talk=2131823305;
    public static final int zanim_hosting_reply=2131823306;
    public static final int zanim_i_know=2131823307;
    public static final int zanim_im_net_err=2131823308;
    public static final int zanim_im_settings_auto_reception_num=2131823309;
    public static final int zanim_im_settings_new_message=2131823310;
    public static final int zanim_im_settings_new_message_tip=2131823311;
    public static final int zanim_im_settings_noitification=2131823312;
    public static final int zanim_im_settings_show_wechat_auto_message=2131823313;
    public static final int zanim_im_settings_show_wechat_customer_operation=2131823314;
    public static final int zanim_im_settings_title=2131823315;
    public static final int zanim_im_settings_wechat_customer_tip=2131823316;
    public static final int zanim_image_save_failed=2131823317;
    public static final int zanim_image_save_successfully=2131823318;
    public static final int zanim_kick_customer=2131823319;
    public static final int zanim_linear_layout_manager=2131823320;
    public static final int zanim_mark_all_read=2131823321;
    public static final int zanim_message_expired=2131823322;
    public static final int zanim_message_num=2131823323;
    public static final int zanim_miniprogram_alert_message=2131823324;
    public static final int zanim_miniprogram_alert_title=2131823325;
    public static final int zanim_miniprogram_link_goods=2131823326;
    public static final int zanim_miniprogram_link_trade=2131823327;
    public static final int zanim_miniprogram_order_info=2131823328;
    public static final int zanim_miniprogram_source_goods=2131823329;
    public static final int zanim_miniprogram_source_shop=2131823330;
    public static final int zanim_miniprogram_source_trade=2131823331;
    public static final int zanim_mobile_notice_setting_title=2131823332;
    public static final int zanim_move_up_to_cancel_send=2131823333;
    public static final int zanim_network_error_please_check=2131823334;
    public static final int zanim_next_receiver=2131823335;
    public static final int zanim_normal_reception=2131823336;
    public static final int zanim_off_work_reply=2131823337;
    public static final int zanim_ok=2131823338;
    public static final int zanim_online_status_hold=2131823339;
    public static final int zanim_online_status_online=2131823340;
    public static final int zanim_online_status_rest=2131823341;
    public static final int zanim_open_camera_app_failed=2131823342;
    public static final int zanim_open_mic_failed=2131823343;
    public static final int zanim_pc_login_info=2131823344;
    public static final int zanim_pc_login_mobile_notification=2131823345;
    public static final int zanim_price_format=2131823346;
    public static final int zanim_quick_reply=2131823347;
    public static final int zanim_quick_reply_reach_limit=2131823348;
    public static final int zanim_rationale_camera_for_pick_picture=2131823349;
    public static final int zanim_rationale_read_ex_storage_for_pick_picture=2131823350;
    public static final int zanim_rationale_record_audio=2131823351;
    public static final int zanim_rationale_write_ex_storage_for_pick_picture=2131823352;
    public static final int zanim_recept=2131823353;
    public static final int zanim_recepted_by_others=2131823354;
    public static final int zanim_reception_waiting_num=2131823355;
    public static final int zanim_reception_waiting_num_normal=2131823356;
    public static final int zanim_release_to_cancel_send=2131823357;
    public static final int zanim_save_image=2131823358;
    public static final int zanim_scan_to_view_goods=2131823359;
    public static final int zanim_scan_to_view_shop=2131823360;
    public static final int zanim_search_quick_reply=2131823361;
    public static final int zanim_searchbox_hint=2131823362;
    public static final int zanim_select_all=2131823363;
    public static final int zanim_select_transfer_customer=2131823364;
    public static final int zanim_send=2131823365;
    public static final int zanim_send_fail=2131823366;
    public static final int zanim_send_goods=2131823367;
    public static final int zanim_send_to_customer_title=2131823368;
    public static final int zanim_send_tocustomer_inactive_err=2131823369;
    public static final int zanim_send_tocustomer_succ=2131823370;
    public static final int zanim_sending=2131823371;
    public static final int zanim_session_expired=2131823372;
    public static final int zanim_set_offline_dialog_message=2131823373;
    public static final int zanim_set_offline_dialog_negative=2131823374;
    public static final int zanim_set_offline_dialog_positive=2131823375;
    public static final int zanim_set_offline_dialog_title=2131823376;
    public static final int zanim_setting_menu_batch_end_conversation=2131823377;
    public static final int zanim_setting_menu_set_max_reception=2131823378;
    public static final int zanim_setting_reception_set_max=2131823379;
    public static final int zanim_share_goods=2131823380;
    public static final int zanim_source_other=2131823381;
    public static final int zanim_take_photos=2131823382;
    public static final int zanim_talk_is_too_short=2131823383;
    public static final int zanim_tip=2131823384;
    public static final int zanim_transfer_customer=2131823385;
    public static final int zanim_transfer_customer_search_hint=2131823386;
    public static final int zanim_unknown_message_type=2131823387;
    public static final int zanim_waiting_reply=2131823388;
    public static final int zanim_weapp_qr_page_url=2131823389;
    public static final int zanim_weapp_source_from_spotlight_source_goods=2131823390;
    public static final int zanim_weapp_source_from_spotlight_source_shop=2131823391;
    public static final int zanim_weapp_source_from_spotlight_source_trade=2131823392;
    public static final int zanim_weapp_source_from_yz_weapp_source_goods=2131823393;
    public static final int zanim_weapp_source_from_yz_weapp_source_shop=2131823394;
    public static final int zanim_weapp_source_from_yz_weapp_source_trade=2131823395;
    public static final int zanim_wechat_miniprogram=2131823396;
    public static final int zanim_welcome_reply=2131823397;
    public static final int zanim_your_device_do_not_have_camera=2131823398;
    public static final int zero_percent=2131823399;
    public static final int zhejiang=2131823400;
    /**
     * zip_code holds the highest value, 2131823401. The class declares 1182 fields across a span
     * of 2856 possible numbers (2131823401 − 2131820546 + 1). More than half of the numbers in
     * that span therefore belong to no field here.
     */
    public static final int zip_code=2131823401;

    // These ids are assigned at class initialization rather than as compile-time constants.
    static {
        // Each of the 26 blank finals is assigned exactly once, in the same order as the
        // declarations above. Java refuses to compile the class if one is missed or assigned
        // twice, so a new blank final needs a matching line here.
        activity_time=2131820632;
        // Other classes that touch one of these fields wait until this block finishes, so they see
        // the numbers written here rather than the default 0. The block makes no calls, so nothing
        // runs while it is only partly done.
        amount_paid_value=2131820666;
        colon=2131820902;
        comment=2131820905;
        // The two course_ values, 2131821049 and 2131821051, differ by two, and 2131821050 is not
        // given to any field in this class.
        course_attend_number=2131821049;
        course_category_title=2131821051;
        course_year_month=2131821445;
        examCity=2131821532;
        installment_str=2131821855;
        // The five instalment_ assignments (2131821865, 2131821866, 2131821868, 2131821870 and
        // 2131821871) leave out 2131821867 and 2131821869. Those two numbers are held by the
        // constant fields instalment_immediately and instalment_money_unit.
        instalment_channel_suffix=2131821865;
        instalment_confirm_content_desc=2131821866;
        instalment_info=2131821868;
        instalment_number=2131821870;
        instalment_validity_date=2131821871;
        // These four values, 2131821873, 2131821874, 2131821876 and 2131821877, skip 2131821875,
        // which the constant insurance_agreement holds. Together they keep the insurance_ group at
        // consecutive values from 2131821872 to 2131821877.
        insurance_Coverage=2131821873;
        insurance_MaxCoverage=2131821874;
        insurance_premium=2131821876;
        insurance_region=2131821877;
        mall_like_count_suff=2131822016;
        my_store_text=2131822256;
        // net_error, no_network_when_refresh and not_connect take 2131822266, 2131822310 and
        // 2131822319. The first two sit one above a constant neighbour, and not_connect sits two
        // above.
        net_error=2131822266;
        no_network_when_refresh=2131822310;
        not_connect=2131822319;
        time_to_course=2131822764;
        total_amount=2131822825;
        // view_all is assigned last, matching its place as the final blank final in declaration
        // order. Its value, 2131823237, is the largest one set in this block.
        view_all=2131823237;
    }
}
