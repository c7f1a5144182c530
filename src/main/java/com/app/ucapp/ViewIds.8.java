package com.app.ucapp;

/**
 * Every field is a static final int. The ones given a literal value are compile-time constants, so
 * any class that reads them has the number copied in when that class is compiled. Changing a value
 * here only reaches callers that are recompiled too.
 */
public final class ViewIds {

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
}
