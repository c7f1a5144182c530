package com.app.ucapp;

/*
 * View resource ID constants.
 */
public final class ViewIds {
    /**
     * These are compile-time constants, so every class that reads one gets the number copied into
     * its own bytecode. A changed value here only reaches callers once they are recompiled. Being
     * constant is also what lets these names appear as case labels in a switch.
     */
    public static final int btnPay = 2131362509;
    /**
     * Worked example: btnPay is 2131362509, which is 0x7F0A02CD, and btnRight is one more,
     * 0x7F0A02CE. Under the Android resource id scheme, the top byte 0x7F is the app's own
     * package, the next byte is the resource type and the low 16 bits are the entry index.
     */
    public static final int btnRight = 2131362510;
    /**
     * The 0x7F top byte keeps every value below Integer.MAX_VALUE (2147483647), so all ids here
     * are positive ints. That means a negative or zero id can never match one of them.
     */
    public static final int btnStart = 2131362511;
    public static final int btnStartService = 2131362512;
    public static final int btnStartSingle = 2131362513;
    public static final int btnSubmit = 2131362514;
    /**
     * Names run in code-point order. Upper-case letters sort before '_', so the camel-case btnPay
     * to btnSubmit come ahead of btn_about_us_update, and each assigned value is one above the
     * line before it.
     */
    public static final int btn_about_us_update = 2131362515;
    public static final int btn_action = 2131362516;
    public static final int btn_agree = 2131362517;
    public static final int btn_all = 2131362518;
    public static final int btn_am_change = 2131362519;
    public static final int btn_answer_card = 2131362520;
    public static final int btn_artificial = 2131362521;
    /**
     * btn_back (2131362522) and btn_return (2131362579) are separate ids. A click handler that
     * switches on one will not fire for the other.
     */
    public static final int btn_back = 2131362522;
    public static final int btn_bottom = 2131362523;
    /**
     * btn_cancel is one of several cancel ids in this class, each with its own number. The others
     * are cancel (2131362620), cancelBtn (2131362621), cancel_action (2131362622) and cancel_btn
     * (2131362623). Matching a view against the wrong one silently fails.
     */
    public static final int btn_cancel = 2131362524;
    public static final int btn_change = 2131362525;
    public static final int btn_close = 2131362526;
    public static final int btn_confirm;
    public static final int btn_continue_extract = 2131362528;
    public static final int btn_continue_sign = 2131362529;
    public static final int btn_course = 2131362530;
    public static final int btn_delete = 2131362531;
    public static final int btn_delete2 = 2131362532;
    public static final int btn_down;
    public static final int btn_download2file = 2131362534;
    public static final int btn_entry;
    public static final int btn_exit;
    public static final int btn_face = 2131362537;
    public static final int btn_face_sun = 2131362538;
    public static final int btn_fast = 2131362539;
    public static final int btn_fav = 2131362540;
    public static final int btn_find_account = 2131362541;
    public static final int btn_follow = 2131362542;
    public static final int btn_go_analysis = 2131362543;
    public static final int btn_go_continue = 2131362544;
    public static final int btn_go_quick_score = 2131362545;
    public static final int btn_go_trip;
    public static final int btn_has_help = 2131362547;
    public static final int btn_join = 2131362548;
    public static final int btn_know = 2131362549;
    public static final int btn_know_way;
    public static final int btn_learn_group_create = 2131362551;
    public static final int btn_learn_group_join = 2131362552;
    public static final int btn_llyt_answer_card = 2131362553;
    public static final int btn_llyt_delete = 2131362554;
    public static final int btn_llyt_fav = 2131362555;
    public static final int btn_llyt_wrong = 2131362556;
    public static final int btn_mistak_submit = 2131362557;
    public static final int btn_more = 2131362558;
    public static final int btn_multimedia = 2131362559;
    public static final int btn_multimedia_sun = 2131362560;
    public static final int btn_next_question = 2131362561;
    public static final int btn_next_step;
    public static final int btn_no_help = 2131362563;
    public static final int btn_no_network_refresh = 2131362564;
    public static final int btn_nonsupport_isee = 2131362565;
    public static final int btn_nps_confirm;
    public static final int btn_nps_submit;
    /**
     * btn_ok (2131362568) and bulletin_ok_btn (2131362605) are distinct. A shared handler has to
     * test both ids to cover both buttons.
     */
    public static final int btn_ok = 2131362568;
    public static final int btn_open_push;
    public static final int btn_pm_change = 2131362570;
    public static final int btn_praise = 2131362571;
    public static final int btn_pre_question = 2131362572;
    public static final int btn_previous_step = 2131362573;
    public static final int btn_receive = 2131362574;
    public static final int btn_rechoose = 2131362575;
    public static final int btn_red = 2131362576;
    public static final int btn_refresh = 2131362577;
    public static final int btn_remain = 2131362578;
    public static final int btn_return = 2131362579;
    public static final int btn_select = 2131362580;
    public static final int btn_send = 2131362581;
    public static final int btn_sendVerifyCode = 2131362582;
    public static final int btn_send_sun = 2131362583;
    public static final int btn_share = 2131362584;
    public static final int btn_share_cancel = 2131362585;
    public static final int btn_share_send = 2131362586;
    public static final int btn_sms_code;
    /**
     * btn_start (2131362588) is not btnStart (2131362511). The two spellings refer to different
     * views and cannot be swapped for one another.
     */
    public static final int btn_start = 2131362588;
    public static final int btn_start_exercise = 2131362589;
    public static final int btn_start_learn;
    public static final int btn_submit;
    public static final int btn_submit_answer = 2131362592;
    public static final int btn_top;
    public static final int btn_topic_list_refresh = 2131362594;
    /**
     * btn_up is 2131362595. It shares no value with btn_down, so code checking direction by id has
     * to compare against each name separately.
     */
    public static final int btn_up = 2131362595;
    public static final int btn_update = 2131362596;
    public static final int btn_upload_again_negative;
    public static final int btn_upload_again_positive;
    public static final int btn_voice = 2131362599;
    public static final int btn_voice_or_text = 2131362600;
    public static final int btn_white = 2131362601;
    public static final int btn_wrong = 2131362602;
    public static final int bulletin_close_ib = 2131362603;
    public static final int bulletin_content_rl = 2131362604;
    public static final int bulletin_ok_btn = 2131362605;
    public static final int bulletin_pop_content = 2131362606;
    public static final int bulletin_tip_tv = 2131362607;
    public static final int bulletin_tv = 2131362608;
    /**
     * button, buttonBottomLayout and buttonPanel are three consecutive but unrelated ids. Being
     * adjacent in number says nothing about the views being related in a layout.
     */
    public static final int button = 2131362609;
    public static final int buttonBottomLayout = 2131362610;
    public static final int buttonPanel = 2131362611;
    public static final int button_delete_channel = 2131362612;
    public static final int calendarDateTextView = 2131362613;
    public static final int calendarMonthText = 2131362614;
    public static final int calendarViewPager = 2131362615;
    public static final int calendar_class_date_text = 2131362616;
    public static final int calendar_exam_date_text = 2131362617;
    public static final int calendar_select_date_text = 2131362618;
    public static final int calendar_study = 2131362619;
    /**
     * cancel is distinct from cancelBtn, cancel_action and cancel_btn just below it, despite the
     * near-identical names.
     */
    public static final int cancel = 2131362620;
    public static final int cancelBtn = 2131362621;
    public static final int cancel_action = 2131362622;
    public static final int cancel_btn = 2131362623;
    public static final int cardLayout = 2131362624;
    public static final int cardTabLayout = 2131362625;
    public static final int card_bottom_icon = 2131362626;
    public static final int card_bottom_text = 2131362627;
    public static final int card_detail_btn_status = 2131362628;
    public static final int card_detail_content_tv_title = 2131362629;
    public static final int card_detail_gv_goods_list = 2131362630;
    public static final int card_detail_iv_top_bg = 2131362631;
    public static final int card_detail_tv_expiry_date = 2131362632;
    public static final int card_detail_tv_expiry_text = 2131362633;
    public static final int card_detail_tv_now_price = 2131362634;
    public static final int card_detail_tv_number = 2131362635;
    public static final int card_detail_tv_ori_price = 2131362636;
    public static final int card_detail_user_area = 2131362637;
    public static final int card_detail_user_iv_avater = 2131362638;
    public static final int card_detail_user_tv_name = 2131362639;
    public static final int card_detail_user_tv_time = 2131362640;
    public static final int category_exhibition_grid_view = 2131362641;
    public static final int cb_delete_status = 2131362642;
    public static final int cb_item = 2131362643;
    public static final int cb_mistak_type = 2131362644;
    public static final int cb_pwd_visible;
    public static final int cdp_timer = 2131362646;
    public static final int center = 2131362647;
    public static final int centerCrop = 2131362648;
    public static final int centerInside = 2131362649;
    public static final int center_horizontal = 2131362650;
    public static final int center_vertical = 2131362651;
    public static final int chains = 2131362652;
    public static final int change_btn = 2131362653;
    public static final int channels_mine_grid_view = 2131362654;
    public static final int channels_recommended_grid_view = 2131362655;
    public static final int chat_listView = 2131362656;
    public static final int check_parse = 2131362657;
    public static final int check_vote = 2131362658;
    /**
     * checkbox (2131362659) and cb_item (2131362643) are separate ids. A lookup must use the name
     * that the inflated layout actually declares.
     */
    public static final int checkbox = 2131362659;
    public static final int child_view = 2131362660;
    public static final int choice = 2131362661;
    public static final int choice_question_body = 2131362662;
    public static final int choice_question_options = 2131362663;
    public static final int choice_question_scrollview = 2131362664;
    public static final int choice_question_title = 2131362665;
    public static final int chooseAll = 2131362666;
    public static final int choose_city;
    public static final int choose_line_cmc_land = 2131362668;
    public static final int choose_line_cnc_land = 2131362669;
    public static final int choose_line_ctc_land = 2131362670;
    public static final int choose_line_gdctc_land = 2131362671;
    public static final int choose_line_gwbn_land = 2131362672;
    public static final int choose_line_layout = 2131362673;
    public static final int choose_line_usa_land = 2131362674;
    /**
     * The four speed entries hold 2131362675 to 2131362678, one apiece. A handler maps each
     * clicked id to its option only by comparing against these names.
     */
    public static final int choose_speed_play_0 = 2131362675;
    public static final int choose_speed_play_1_25 = 2131362676;
    public static final int choose_speed_play_1_5 = 2131362677;
    public static final int choose_speed_play_2 = 2131362678;
    public static final int choose_speed_play_content = 2131362679;
    public static final int choose_speed_play_layout = 2131362680;
    public static final int choose_speed_play_segmentation_line = 2131362681;
    public static final int chronometer = 2131362682;
    public static final int circle_bar = 2131362683;
    public static final int circle_progress = 2131362684;
    public static final int citiesWheel = 2131362685;
    public static final int city;
    public static final int cityLayout;
    public static final int cityLine = 2131362688;
    public static final int cityName;
    public static final int clamp = 2131362690;
    public static final int clarity = 2131362691;
    public static final int classRecyclerView = 2131362692;
    public static final int class_group_list = 2131362693;
    public static final int class_introduce = 2131362694;
    public static final int classify_pop_all = 2131362695;
    public static final int classify_pop_all_icon = 2131362696;
    public static final int classify_pop_all_num = 2131362697;
    public static final int classify_pop_all_text = 2131362698;
    public static final int classify_pop_bar = 2131362699;
    public static final int classify_pop_fav = 2131362700;
    public static final int classify_pop_fav_icon = 2131362701;
    public static final int classify_pop_fav_num = 2131362702;
    public static final int classify_pop_fav_text = 2131362703;
    public static final int classify_pop_space = 2131362704;
    public static final int classify_pop_wrong = 2131362705;
    public static final int classify_pop_wrong_icon = 2131362706;
    public static final int classify_pop_wrong_num = 2131362707;
    public static final int classify_pop_wrong_text = 2131362708;
    public static final int clickView = 2131362709;
    public static final int clip_horizontal = 2131362710;
    public static final int clip_vertical = 2131362711;
    public static final int close;
    public static final int close_iv = 2131362713;
    public static final int clozeDivider = 2131362714;
    public static final int cloze_option_viewpager = 2131362715;
    public static final int cloze_question_body = 2131362716;
    public static final int cloze_question_space = 2131362717;
    public static final int cloze_question_splitview = 2131362718;
    public static final int cloze_question_title_name = 2131362719;
    public static final int cloze_question_title_score = 2131362720;
    /**
     * code (2131362721) and code_mark (2131362722) are different views, even though one name is a
     * prefix of the other.
     */
    public static final int code = 2131362721;
    public static final int code_mark = 2131362722;
    public static final int code_view;
    public static final int coinIcon = 2131362724;
    public static final int coinList = 2131362725;
    public static final int col_classify_left_chapter = 2131362726;
    public static final int col_classify_left_element = 2131362727;
    public static final int col_classify_left_subjectname = 2131362728;
    public static final int col_classify_right_name = 2131362729;
    public static final int col_classify_right_number = 2131362730;
    public static final int col_detail_back_image = 2131362731;
    public static final int col_detail_classify = 2131362732;
    public static final int col_detail_classify_text = 2131362733;
    public static final int col_detail_indicator_classify = 2131362734;
    public static final int col_detail_indicator_new = 2131362735;
    public static final int col_detail_layout = 2131362736;
    public static final int col_detail_list_classify_child = 2131362737;
    public static final int col_detail_list_classify_group = 2131362738;
    public static final int col_detail_list_layout = 2131362739;
    public static final int col_detail_list_new = 2131362740;
    public static final int col_detail_mid_line = 2131362741;
    public static final int col_detail_new = 2131362742;
    public static final int col_detail_new_text = 2131362743;
    public static final int col_detail_right_image = 2131362744;
    public static final int col_detail_title = 2131362745;
    public static final int col_list_aty_pop = 2131362746;
    public static final int col_list_label1 = 2131362747;
    public static final int col_list_label2 = 2131362748;
    public static final int col_list_label3 = 2131362749;
    public static final int col_list_question_view = 2131362750;
    public static final int col_list_time = 2131362751;
    public static final int col_list_type = 2131362752;
    public static final int collapseActionView = 2131362753;
    public static final int collector_course_image = 2131362754;
    public static final int collector_course_number = 2131362755;
    public static final int collector_course_subjectname = 2131362756;
    public static final int collector_course_termname = 2131362757;
    public static final int collector_item_packagename = 2131362758;
    public static final int command_group = 2131362759;
    public static final int command_title = 2131362760;
    public static final int commonRightButton = 2131362761;
    public static final int commonWhiteActionBarTitle = 2131362762;
    public static final int commonWhiteButtonBack = 2131362763;
    public static final int communityButton = 2131362764;
    public static final int communityIndicator = 2131362765;
    /**
     * confirm, confirmBtn, confirmCancelTv and confirmOrderBtn each carry their own id, 2131362766
     * to 2131362769.
     */
    public static final int confirm = 2131362766;
    public static final int confirmBtn = 2131362767;
    public static final int confirmCancelTv = 2131362768;
    public static final int confirmOrderBtn = 2131362769;
    public static final int consult_bottom_text = 2131362770;
    public static final int consult_ceremony_invitation_text = 2131362771;
    public static final int consult_content = 2131362772;
    public static final int consult_content_count = 2131362773;
    public static final int consult_coordinator_layout = 2131362774;
    public static final int consult_date_1 = 2131362775;
    public static final int consult_date_2 = 2131362776;
    public static final int consult_date_3 = 2131362777;
    public static final int consult_homework_text = 2131362778;
    public static final int consult_phone = 2131362779;
    public static final int consult_scrollview = 2131362780;
    public static final int consult_session_swipe_list = 2131362781;
    public static final int consult_submit = 2131362782;
    public static final int consult_time_1 = 2131362783;
    public static final int consult_time_2 = 2131362784;
    public static final int consult_time_3 = 2131362785;
    public static final int consult_time_4 = 2131362786;
    public static final int consult_top_text = 2131362787;
    public static final int consult_user_name = 2131362788;
    /**
     * container, container_one and container_two are three distinct ids. Fragment or view
     * placement into one does not touch the others.
     */
    public static final int container = 2131362789;
    public static final int container_one = 2131362790;
    public static final int container_two = 2131362791;
    /**
     * content (2131362792) is a plain name in this class and is one more ordinary view id like the
     * rest. Its value is whatever is assigned here.
     */
    public static final int content = 2131362792;
    public static final int contentPanel = 2131362793;
    public static final int contentView = 2131362794;
    public static final int content_layout_ll = 2131362795;
    public static final int content_ll = 2131362796;
    public static final int content_rl = 2131362797;
    public static final int content_tv = 2131362798;
    public static final int content_tv03 = 2131362799;
    public static final int content_view = 2131362800;
    public static final int content_view_root = 2131362801;
    public static final int continue_label = 2131362802;
    public static final int continue_label_top = 2131362803;
    public static final int controller_iv = 2131362804;
    public static final int coordinator = 2131362805;
    public static final int coordinatorLayout = 2131362806;
    /**
     * count (2131362807) and counts_tv (2131362811) differ. Text set through one does not show up
     * in the view addressed by the other.
     */
    public static final int count = 2131362807;
    public static final int countDownText = 2131362808;
    public static final int countDownTipTv = 2131362809;
    public static final int countiesWheel = 2131362810;
    public static final int counts_tv = 2131362811;
    public static final int counts_tv03 = 2131362812;
    public static final int coupon_code = 2131362813;
    public static final int coupon_construction = 2131362814;
    public static final int coupon_content_top = 2131362815;
    public static final int coupon_detail_splitter = 2131362816;
    public static final int coupon_state = 2131362817;
    public static final int coupon_state_time = 2131362818;
    public static final int coupon_title = 2131362819;
    public static final int course = 2131362820;
    public static final int courseAttendDate = 2131362821;
    public static final int courseIndicator = 2131362822;
    public static final int courseName = 2131362823;
    public static final int courseTeacherName = 2131362824;
    public static final int course_detail_btn_course = 2131362825;
    public static final int course_detail_btn_exam = 2131362826;
    public static final int course_detail_btn_exercise = 2131362827;
    public static final int course_detail_btn_resource = 2131362828;
    public static final int course_detail_explistview = 2131362829;
    public static final int course_detail_explistview_childitem_ll_download = 2131362830;
    public static final int course_detail_explistview_childitem_ll_download_imageview = 2131362831;
    public static final int course_detail_explistview_childitem_ll_download_title = 2131362832;
    public static final int course_detail_explistview_childitem_ll_homework = 2131362833;
    public static final int course_detail_explistview_childitem_red_first = 2131362834;
    public static final int course_detail_explistview_childitem_tv_isattend = 2131362835;
    public static final int course_detail_explistview_childitem_tv_lessonstate = 2131362836;
    public static final int course_detail_explistview_childitem_tv_time = 2131362837;
    public static final int course_detail_explistview_childitem_tv_title = 2131362838;
    public static final int course_detail_explistview_groupitem_content = 2131362839;
    public static final int course_detail_explistview_iv_indicator = 2131362840;
    public static final int course_detail_explistview_tv_num = 2131362841;
    public static final int course_detail_explistview_tv_title = 2131362842;
    public static final int course_detail_guide_the_figure = 2131362843;
    public static final int course_detail_guide_the_figure_image = 2131362844;
    public static final int course_detail_ll_package = 2131362845;
    public static final int course_detail_notdata = 2131362846;
    public static final int course_detail_redline_course = 2131362847;
    public static final int course_detail_redline_exam = 2131362848;
    public static final int course_detail_redline_exercise = 2131362849;
    public static final int course_detail_redline_resouce = 2131362850;
    public static final int course_detail_resource_content = 2131362851;
    public static final int course_detail_resource_image = 2131362852;
    public static final int course_detail_resource_lv = 2131362853;
    public static final int course_detail_resource_resourcelist_item_iv_category = 2131362854;
    public static final int course_detail_resource_resourcelist_item_iv_notice = 2131362855;
    public static final int course_detail_resource_resourcelist_item_rl_checkbox = 2131362856;
    public static final int course_detail_resource_resourcelist_item_rl_main = 2131362857;
    public static final int course_detail_resource_resourcelist_item_scrollview = 2131362858;
    public static final int course_detail_resource_resourcelist_item_tv_size = 2131362859;
    public static final int course_detail_resource_resourcelist_item_tv_time = 2131362860;
    public static final int course_detail_resource_resourcelist_item_tv_time_image = 2131362861;
    public static final int course_detail_resource_resourcelist_item_tv_time_layout = 2131362862;
    public static final int course_detail_resource_resourcelist_item_tv_title = 2131362863;
    public static final int course_detail_search_cancel = 2131362864;
    public static final int course_detail_search_delete = 2131362865;
    public static final int course_detail_search_text = 2131362866;
    public static final int course_detail_tv_remind = 2131362867;
    public static final int course_detail_viewPager = 2131362868;
    public static final int course_frist_package_name = 2131362869;
    public static final int course_history_btn_audio = 2131362870;
    public static final int course_history_btn_audio_text = 2131362871;
    public static final int course_history_btn_audio_view = 2131362872;
    public static final int course_history_btn_course = 2131362873;
    public static final int course_history_btn_course_text = 2131362874;
    public static final int course_history_btn_course_view = 2131362875;
    public static final int course_history_btn_courseware = 2131362876;
    public static final int course_history_btn_courseware_text = 2131362877;
    public static final int course_history_btn_courseware_view = 2131362878;
    public static final int course_history_btn_resource = 2131362879;
    public static final int course_history_btn_resource_text = 2131362880;
    public static final int course_history_btn_resource_view = 2131362881;
    public static final int course_history_redline_course = 2131362882;
    public static final int course_history_redline_resouce = 2131362883;
    public static final int course_history_viewPager = 2131362884;
    public static final int course_improve_the_score = 2131362885;
    public static final int course_material;
    public static final int course_package_item_exam_course = 2131362887;
    public static final int course_package_item_fgt_desc = 2131362888;
    public static final int course_package_item_fgt_frozen = 2131362889;
    public static final int course_package_item_fgt_headerImage = 2131362890;
    public static final int course_package_item_fgt_imageTime = 2131362891;
    public static final int course_package_item_fgt_imageTitle = 2131362892;
    public static final int course_package_item_fgt_title = 2131362893;
    public static final int course_package_item_fgt_topTitle = 2131362894;
    public static final int course_package_item_head = 2131362895;
    public static final int course_package_item_layout = 2131362896;
    public static final int course_package_item_listview = 2131362897;
    public static final int course_package_item_name = 2131362898;
    public static final int course_package_list_bg = 2131362899;
    public static final int course_package_list_name = 2131362900;
    public static final int course_package_list_nodata = 2131362901;
    public static final int course_package_list_pager = 2131362902;
    public static final int course_package_new_detail_resource_layout = 2131362903;
    public static final int course_package_new_detail_resource_listview = 2131362904;
    public static final int course_package_recyclertview = 2131362905;
    public static final int course_packagelist_item_bg = 2131362906;
    public static final int course_packagelist_item_is_expired_image = 2131362907;
    public static final int course_packagelist_item_is_expired_layout = 2131362908;
    public static final int course_packagelist_item_iv_next = 2131362909;
    public static final int course_packagelist_item_layout = 2131362910;
    public static final int course_packagelist_item_ll = 2131362911;
    public static final int course_packagelist_item_pb_studentProgress = 2131362912;
    public static final int course_packagelist_item_pb_teacherProgress = 2131362913;
    public static final int course_packagelist_item_student = 2131362914;
    public static final int course_packagelist_item_teacher = 2131362915;
    public static final int course_packagelist_item_tv_present = 2131362916;
    public static final int course_packagelist_item_tv_studentProgress = 2131362917;
    public static final int course_packagelist_item_tv_teacherProgress = 2131362918;
    public static final int course_packagelist_item_tv_title = 2131362919;
    public static final int course_recommend_detail_iv_left = 2131362920;
    public static final int course_recommend_detail_iv_mid01 = 2131362921;
    public static final int course_recommend_detail_iv_mid02 = 2131362922;
    public static final int course_recommend_detail_iv_mid03 = 2131362923;
    public static final int course_recommend_detail_iv_right01 = 2131362924;
    public static final int course_recommend_detail_iv_right02 = 2131362925;
    public static final int course_recommend_detail_listview = 2131362926;
    public static final int course_recommend_detail_lv_item_image = 2131362927;
    public static final int course_recommend_detail_lv_item_tv_price = 2131362928;
    /**
     * This is the highest value in the class, 2131362929, which is 0x7F0A0471. Entry indexes
     * therefore span 0x02CD to 0x0471, that is 717 to 1137, or 421 positions across the file.
     */
    public static final int course_recommend_detail_lv_item_tv_promotion = 2131362929;
}
