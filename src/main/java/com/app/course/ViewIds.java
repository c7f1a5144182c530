/*
 * Declares one final class of public static final int fields, one value per name, with no methods
 * and no logic beyond setting those values. Fields get their values in three ways: many carry a
 * literal in their declaration, a large set is declared blank and receives a literal inside the
 * single static initializer, and another set copies its value from R.id under the same name.
 * Literal-initialized fields are compile-time constants that the compiler copies into any class
 * reading them, while the blank finals are read from this class at run time, after its
 * initialization has run. Several names differ only by letter case or a trailing underscore, and
 * each such spelling is a separate field with its own value.
 */
package com.app.course;

// View and resource identifier constants.
public final class ViewIds {
    /**
     * FILL is the literal 2131361794, while the lowercase fill further down copies R.id.fill. Java
     * names are case-sensitive, so these are two fields and nothing here keeps them equal. A
     * literal-initialized field like this one is a constant variable: the compiler copies the
     * number into every class that reads it, so a changed literal reaches those readers only once
     * they are recompiled too.
     */
    public static final int FILL = 2131361794;
    /**
     * FixedBehind (2131361796) and FixedFront (2131361797) are consecutive, yet 2131361795,
     * between FILL and FixedBehind, belongs to neither neighbour. The literals climb with gaps, so
     * a value has to be looked up by its name; adding one to a neighbour's value can land on a
     * number that no nearby field holds.
     */
    public static final int FixedBehind = 2131361796;
    public static final int FixedFront = 2131361797;
    public static final int MatchLayout = 2131361799;
    public static final int STROKE = 2131361801;
    public static final int Scale = 2131361803;
    public static final int Translate = 2131361804;
    /**
     * accessibility_action_clickable_span (2131361807) and tag_accessibility_clickable_spans
     * (2131366110) share most of their wording but are separate fields 4303 apart. Choosing one of
     * them by a partial name match gives the wrong number.
     */
    public static final int accessibility_action_clickable_span = 2131361807;
    /**
     * The 32 accessibility_custom_action_ fields run from 2131361808 to 2131361839 in the string
     * order of their suffixes, not their numeric order. Adding an index n to the _0 value goes
     * wrong from n = 2 on: for n = 2 it gives 2131361810, which is the _10 field, not _2. An index
     * has to be mapped to a field by name.
     */
    public static final int accessibility_custom_action_0 = 2131361808;
    public static final int accessibility_custom_action_1 = 2131361809;
    /**
     * _10 is 2131361810, directly after _1 (2131361809). The string "10" sorts after "1" and
     * before "2", so the ten two-digit suffixes 10 to 19 fill 2131361810 to 2131361819 before _2
     * appears.
     */
    public static final int accessibility_custom_action_10 = 2131361810;
    public static final int accessibility_custom_action_11 = 2131361811;
    public static final int accessibility_custom_action_12 = 2131361812;
    public static final int accessibility_custom_action_13 = 2131361813;
    public static final int accessibility_custom_action_14 = 2131361814;
    public static final int accessibility_custom_action_15 = 2131361815;
    public static final int accessibility_custom_action_16 = 2131361816;
    public static final int accessibility_custom_action_17 = 2131361817;
    public static final int accessibility_custom_action_18 = 2131361818;
    public static final int accessibility_custom_action_19 = 2131361819;
    /**
     * _2 is 2131361820, eleven above _1, because it comes after _10 to _19. _3 follows the same
     * pattern further down: it waits for _20 to _29 (2131361821 to 2131361830).
     */
    public static final int accessibility_custom_action_2 = 2131361820;
    public static final int accessibility_custom_action_20 = 2131361821;
    public static final int accessibility_custom_action_21 = 2131361822;
    public static final int accessibility_custom_action_22 = 2131361823;
    public static final int accessibility_custom_action_23 = 2131361824;
    public static final int accessibility_custom_action_24 = 2131361825;
    public static final int accessibility_custom_action_25 = 2131361826;
    public static final int accessibility_custom_action_26 = 2131361827;
    public static final int accessibility_custom_action_27 = 2131361828;
    public static final int accessibility_custom_action_28 = 2131361829;
    public static final int accessibility_custom_action_29 = 2131361830;
    /**
     * _3 (2131361831) sits between _29 (2131361830) and _30 (2131361832). After _31 (2131361833),
     * the single digits 4 to 9 take 2131361834 to 2131361839.
     */
    public static final int accessibility_custom_action_3 = 2131361831;
    public static final int accessibility_custom_action_30 = 2131361832;
    public static final int accessibility_custom_action_31 = 2131361833;
    public static final int accessibility_custom_action_4 = 2131361834;
    public static final int accessibility_custom_action_5 = 2131361835;
    public static final int accessibility_custom_action_6 = 2131361836;
    public static final int accessibility_custom_action_7 = 2131361837;
    public static final int accessibility_custom_action_8 = 2131361838;
    public static final int accessibility_custom_action_9 = 2131361839;
    /**
     * accountting_entry_question_type (2131361840) is one above accessibility_custom_action_9. The
     * related names et_accountting_entry_first (2131363116) and rg_accountting_entry (2131365539)
     * are separate literals far from it, and they share the same spelling, which a search has to
     * match exactly.
     */
    public static final int accountting_entry_question_type = 2131361840;
    /**
     * action0 has no underscore, so it is a different field from every action_ name. At 2131361841
     * it sits between accountting_entry_question_type and action_bar (2131361842).
     */
    public static final int action0 = 2131361841;
    public static final int action_bar = 2131361842;
    public static final int action_bar_activity_content = 2131361843;
    public static final int action_bar_container = 2131361844;
    public static final int action_bar_root = 2131361845;
    public static final int action_bar_spinner = 2131361846;
    public static final int action_bar_subtitle = 2131361847;
    public static final int action_bar_title = 2131361848;
    public static final int action_container = 2131361849;
    public static final int action_context_bar = 2131361850;
    public static final int action_divider = 2131361851;
    public static final int action_image = 2131361852;
    public static final int action_menu_divider = 2131361853;
    public static final int action_menu_presenter = 2131361854;
    public static final int action_mode_bar = 2131361855;
    public static final int action_mode_bar_stub = 2131361856;
    public static final int action_mode_close_button = 2131361857;
    /**
     * action_mode_close_button is 2131361857 and action_text is 2131361859. 2131361858 belongs to
     * neither of them, another gap in the literal run.
     */
    public static final int action_text = 2131361859;
    /**
     * The camel-case actionbar fields start here at 2131361860. They are separate from the
     * action_bar_ fields (2131361842 to 2131361848) despite the similar wording, so the two sets
     * are not interchangeable.
     */
    public static final int actionbarAppOnline = 2131361860;
    /**
     * actionbarButtonBack (2131361861), actionbarButtonBack_schedule (2131361862),
     * commonWhiteButtonBack (2131362763), btn_back (2131362522), ivBack (2131364185) and iv_back
     * (2131364211) all name a back control but hold six different numbers, so none can stand in
     * for another.
     */
    public static final int actionbarButtonBack = 2131361861;
    /**
     * Declared without a value; the static initializer assigns 2131361862, one above
     * actionbarButtonBack. As a blank final it is not a constant variable, so it cannot be a case
     * label in a switch, and readers fetch it from this class at run time instead of getting the
     * number copied in at compile time.
     */
    public static final int actionbarButtonBack_schedule;
    /**
     * actionbarDivider is a literal between two blank finals: actionbarButtonBack_schedule gets
     * 2131361862 and actionbarTitle gets 2131361864. The numbers alone do not show which fields of
     * a run are constants; only the declaration does.
     */
    public static final int actionbarDivider = 2131361863;
    /**
     * actionbarTitle gets 2131361864 in the static initializer. That is far from
     * commonWhiteActionBarTitle (2131362762), tvTitle (2131366329) and tv_title (2131366932),
     * which are all different fields.
     */
    public static final int actionbarTitle;
    /**
     * actionbarTitle_schedule gets 2131361865, one above actionbarTitle. Like
     * actionbarButtonBack_schedule, the _schedule variant is a field of its own, so code that
     * expects the plain title must not use it.
     */
    public static final int actionbarTitle_schedule;
    public static final int actions = 2131361866;
    /**
     * The capital T sorts before the lowercase c of activity_calendar, so this name comes first in
     * the activity_ block. It sits far from the lowercase activity_zalrerex_ group, which starts at
     * 2131362270. Java names are case-sensitive, so this and activity_zalrerex_video_close_teacher
     * (2131362272) are separate constants with different ids. Choosing one in place of the other
     * targets a different view.
     */
    public static final int activity_Zalrerex_video_subvideo_close_teacher = 2131361867;
    /**
     * The activity_calendar_for_ fields are all blank and receive 2131361882 to 2131361893 in the
     * static initializer, in the same alphabetical order as declared here. course_list is
     * 2131361882, month_content is 2131361883, and so on up to month_view_layout at 2131361890;
     * then come week (2131361891), week_month (2131361892) and week_year (2131361893). The run
     * starts 15 above the capitalised activity_Zalrerex_ field just before it.
     */
    public static final int activity_calendar_for_course_list;
    public static final int activity_calendar_for_month_content;
    public static final int activity_calendar_for_month_date_layout;
    public static final int activity_calendar_for_month_layout;
    public static final int activity_calendar_for_month_left_onclick;
    public static final int activity_calendar_for_month_right_onclick;
    public static final int activity_calendar_for_month_show_title_layout;
    public static final int activity_calendar_for_month_to_today;
    public static final int activity_calendar_for_month_view_layout;
    public static final int activity_calendar_for_week;
    public static final int activity_calendar_for_week_month;
    public static final int activity_calendar_for_week_year;
    /**
     * The literals resume with activity_chooser_view_content at 2131361897, four above
     * activity_calendar_for_week_year (2131361893). Value order and declaration order still agree
     * here, even though the way the fields are initialized changes.
     */
    public static final int activity_chooser_view_content = 2131361897;
    /**
     * The seven activity_course_package_batch_ fields are consecutive literals, 2131361898 to
     * 2131361904. Each of them is a constant usable as a switch case label, unlike the blank
     * activity_course_packagelist_ fields a few declarations down.
     */
    public static final int activity_course_package_batch_course_check = 2131361898;
    public static final int activity_course_package_batch_course_data_list = 2131361899;
    public static final int activity_course_package_batch_course_name = 2131361900;
    public static final int activity_course_package_batch_course_nume_layout = 2131361901;
    public static final int activity_course_package_batch_course_volume = 2131361902;
    public static final int activity_course_package_batch_list = 2131361903;
    public static final int activity_course_package_batch_no_data = 2131361904;
    /**
     * activity_course_package_data_ (2131361905 to 2131361911) and activity_course_package_index_
     * (2131361912 to 2131361916) continue the same run of literals with no break after the batch
     * fields.
     */
    public static final int activity_course_package_data_download_checkbox = 2131361905;
    public static final int activity_course_package_data_download_layout = 2131361906;
    public static final int activity_course_package_data_image = 2131361907;
    public static final int activity_course_package_data_index_layout = 2131361908;
    public static final int activity_course_package_data_name = 2131361909;
    public static final int activity_course_package_data_speed = 2131361910;
    public static final int activity_course_package_data_status = 2131361911;
    public static final int activity_course_package_index_name = 2131361912;
    public static final int activity_course_package_index_status = 2131361913;
    public static final int activity_course_package_index_status_image = 2131361914;
    public static final int activity_course_package_index_status_layout = 2131361915;
    public static final int activity_course_package_index_volume = 2131361916;
    /**
     * All four activity_course_packagelist_ fields are blank: btn_login gets 2131361917, iv_nodata
     * 2131361918, rl_nodata 2131361919 and tv_nodata 2131361920. The static initializer assigns
     * them in the order rl, iv, tv, btn. Each assignment is an independent literal, so that order
     * has no effect on the values.
     */
    public static final int activity_course_packagelist_btn_login;
    public static final int activity_course_packagelist_iv_nodata;
    public static final int activity_course_packagelist_rl_nodata;
    public static final int activity_course_packagelist_tv_nodata;
    /**
     * activity_download_done_layout (2131361921) and activity_download_done_title (2131361922) are
     * literals, but activity_download_done_viewpager, two lines down, is blank. One name prefix
     * therefore mixes constant and non-constant fields.
     */
    public static final int activity_download_done_layout = 2131361921;
    public static final int activity_download_done_title = 2131361922;
    /**
     * The four blank fields from activity_download_done_viewpager to activity_download_right_text
     * get 2131361923 to 2131361926. They continue the values right after the two literal
     * download_done fields above.
     */
    public static final int activity_download_done_viewpager;
    public static final int activity_download_return_image;
    public static final int activity_download_return_text;
    public static final int activity_download_right_text;
    /**
     * In the activity_downloading_ group, line (2131361929) and rl_control (2131361932) are
     * literals. The other four are blank finals assigned 2131361927, 2131361928, 2131361930 and
     * 2131361931. A switch on these values can use the first two as case labels but not the other
     * four.
     */
    public static final int activity_downloading_btn_delete;
    public static final int activity_downloading_btn_selectall;
    public static final int activity_downloading_line = 2131361929;
    public static final int activity_downloading_listview;
    public static final int activity_downloading_rl_bottom;
    public static final int activity_downloading_rl_control = 2131361932;
    /**
     * activity_duration_layout (2131361933) has no fixed relation to activity_see_duration
     * (2131362226) or activity_total_duration (2131362331), which are blank finals whose values
     * come much later in the sequence.
     */
    public static final int activity_duration_layout = 2131361933;
    /**
     * activity_exam_fragment_layout, activity_exam_layout and activity_exam_layout_nodata are
     * blank and get 2131361934, 2131361935 and 2131361936, right after the literal
     * activity_duration_layout.
     */
    public static final int activity_exam_fragment_layout;
    public static final int activity_exam_layout;
    public static final int activity_exam_layout_nodata;
    /**
     * activity_exam_ranklist_ll_background (2131361937) is the only literal in its group. rv_rank,
     * tv_first, tv_sec and tv_third receive 2131361938 to 2131361941 from the static initializer.
     */
    public static final int activity_exam_ranklist_ll_background = 2131361937;
    public static final int activity_exam_ranklist_rv_rank;
    public static final int activity_exam_ranklist_tv_first;
    public static final int activity_exam_ranklist_tv_sec;
    public static final int activity_exam_ranklist_tv_third;
    /**
     * activity_exam_result_btn_refresh gets 2131361942 and header_bac 2131361943. The five star
     * fields iv_1star to iv_5star get 2131361944 to 2131361948, so star k currently equals
     * 2131361943 + k. Each is still assigned as a separate literal, so code that maps a star count
     * to a view should name the fields rather than rely on that offset.
     */
    public static final int activity_exam_result_btn_refresh;
    public static final int activity_exam_result_header_bac;
    public static final int activity_exam_result_header_iv_1star;
    public static final int activity_exam_result_header_iv_2star;
    public static final int activity_exam_result_header_iv_3star;
    public static final int activity_exam_result_header_iv_4star;
    public static final int activity_exam_result_header_iv_5star;
    public static final int activity_exam_result_header_ll_complete;
    public static final int activity_exam_result_header_ll_ing;
    /**
     * ll_middle_data (2131361951), ll_middle_view (2131361952) and ll_result_message (2131361954)
     * are the only literals among the activity_exam_result_header_ fields. ll_ranking, which sits
     * between them in value, is blank and gets 2131361953.
     */
    public static final int activity_exam_result_header_ll_middle_data = 2131361951;
    public static final int activity_exam_result_header_ll_middle_view = 2131361952;
    public static final int activity_exam_result_header_ll_ranking;
    public static final int activity_exam_result_header_ll_result_message = 2131361954;
    /**
     * tv_analysis through tv_total_score receive 2131361955 to 2131361963 in alphabetical order,
     * then activity_exam_result_ll_empty gets 2131361964 and activity_exam_result_rv_result
     * 2131361965. The static initializer lists them in a different order, which does not affect
     * the values.
     */
    public static final int activity_exam_result_header_tv_analysis;
    public static final int activity_exam_result_header_tv_answer_time;
    public static final int activity_exam_result_header_tv_correct_rate;
    public static final int activity_exam_result_header_tv_date;
    public static final int activity_exam_result_header_tv_score;
    public static final int activity_exam_result_header_tv_student_ranking;
    public static final int activity_exam_result_header_tv_tips;
    public static final int activity_exam_result_header_tv_title;
    public static final int activity_exam_result_header_tv_total_score;
    public static final int activity_exam_result_ll_empty;
    public static final int activity_exam_result_rv_result;
    /**
     * activity_for_change_nickname_copy_content (2131361968) and activity_for_onlive_video_line
     * (2131361969) are literals; activity_for_onlive_video_ok after them is blank.
     */
    public static final int activity_for_change_nickname_copy_content = 2131361968;
    public static final int activity_for_onlive_video_line = 2131361969;
    /**
     * activity_for_onlive_video_ok gets 2131361970 in the static initializer. That places it
     * between the literal activity_for_onlive_video_line (2131361969) and
     * activity_gensee_immediately_imageview (2131361971).
     */
    public static final int activity_for_onlive_video_ok;
    /**
     * The activity_gensee_ fields span 2131361971 to 2131362016. Only
     * activity_gensee_sliding_layout (2131361974) and activity_gensee_video_gift_show_layout
     * (2131361981) among them are blank; the others carry literals in their declarations.
     */
    public static final int activity_gensee_immediately_imageview = 2131361971;
    public static final int activity_gensee_immediately_text = 2131361972;
    public static final int activity_gensee_red_envelope_image = 2131361973;
    /**
     * activity_gensee_sliding_layout gets 2131361974, between the literal red_envelope_image
     * (2131361973) and video_caching_image (2131361975). It is not a constant variable, unlike its
     * neighbours.
     */
    public static final int activity_gensee_sliding_layout;
    public static final int activity_gensee_video_caching_image = 2131361975;
    /**
     * activity_gensee_video_close_teacher is 2131361976. Other close-teacher fields hold different
     * numbers: activity_gensee_video_subvideo_close_teacher 2131362006,
     * activity_new_video_close_teacher 2131362079, itv_close_teacher_video 2131364182,
     * iv_close_teacher_video 2131364233 and rl_close_teacher_video 2131365568.
     */
    public static final int activity_gensee_video_close_teacher = 2131361976;
    public static final int activity_gensee_video_course_feed_back_layout = 2131361977;
    /**
     * activity_gensee_video_danmakuview (2131361978) and activity_zalrerex_video_danmakuview
     * (2131362274) are 296 apart, while other gensee/zalrerex pairs differ by 293 or 292. The gap
     * between matching names is not fixed, so a zalrerex value cannot be computed from a gensee
     * one.
     */
    public static final int activity_gensee_video_danmakuview = 2131361978;
    public static final int activity_gensee_video_gift_full_screen_anim = 2131361979;
    public static final int activity_gensee_video_gift_full_screen_anim_layout = 2131361980;
    /**
     * activity_gensee_video_gift_show_layout gets 2131361981, between the literal
     * gift_full_screen_anim_layout (2131361980) and gsdocview (2131361982). Its zalrerex
     * counterpart, activity_zalrerex_video_gift_show_layout, is a literal (2131362277), so the two
     * sets differ in which fields are constants.
     */
    public static final int activity_gensee_video_gift_show_layout;
    /**
     * activity_gensee_video_gsdocview (2131361982) differs from activity_zalrerex_video_rl_docview
     * (2131362291) and activity_new_video_rl_docview (2131362099). Despite the overlap in wording,
     * there are three separate doc-view fields.
     */
    public static final int activity_gensee_video_gsdocview = 2131361982;
    public static final int activity_gensee_video_guide_the_figure_choose_line = 2131361983;
    public static final int activity_gensee_video_layout = 2131361984;
    public static final int activity_gensee_video_ll_line_layout = 2131361985;
    public static final int activity_gensee_video_ll_switch = 2131361986;
    public static final int activity_gensee_video_loading_image = 2131361987;
    /**
     * The gensee make-missed fields are all literals, 2131361988 to 2131361993. Of the matching
     * zalrerex fields, the first three are literals but make_missed_pro, make_missed_webview and
     * make_title are blank, assigned 2131362283 to 2131362285.
     */
    public static final int activity_gensee_video_make_missed_lesson_feed_back = 2131361988;
    public static final int activity_gensee_video_make_missed_lesson_feed_back_cancel = 2131361989;
    public static final int activity_gensee_video_make_missed_lesson_feed_back_layout = 2131361990;
    public static final int activity_gensee_video_make_missed_pro = 2131361991;
    public static final int activity_gensee_video_make_missed_webview = 2131361992;
    public static final int activity_gensee_video_make_title = 2131361993;
    public static final int activity_gensee_video_open_feed_back = 2131361994;
    public static final int activity_gensee_video_open_teacher_window_image = 2131361995;
    public static final int activity_gensee_video_read_book_image = 2131361996;
    public static final int activity_gensee_video_recommended_course_time = 2131361997;
    public static final int activity_gensee_video_recommended_read_time = 2131361998;
    /**
     * Each activity_gensee_video_rl_ field has a zalrerex counterpart with the same suffix that is
     * 293 higher; for example, rl_float is 2131361999 against 2131362292, and rl_window_layout is
     * 2131362005 against 2131362298. That spacing holds only for the current literals, and the tab
     * fields below show it is not constant.
     */
    public static final int activity_gensee_video_rl_float = 2131361999;
    public static final int activity_gensee_video_rl_mainvideo = 2131362000;
    public static final int activity_gensee_video_rl_subvideo = 2131362001;
    public static final int activity_gensee_video_rl_subvideo_layout = 2131362002;
    public static final int activity_gensee_video_rl_warning = 2131362003;
    public static final int activity_gensee_video_rl_window = 2131362004;
    public static final int activity_gensee_video_rl_window_layout = 2131362005;
    /**
     * This name pairs with activity_Zalrerex_video_subvideo_close_teacher (2131361867) and
     * activity_zalrerex_video_close_teacher (2131362272). The gensee and zalrerex screens each carry
     * their own id for the same role, so code shared by both screens must use the id for the one
     * actually shown.
     */
    public static final int activity_gensee_video_subvideo_close_teacher = 2131362006;
    /**
     * The five gensee tab fields, tab_chat to tab_ranking, are 2131362007 to 2131362011. The
     * zalrerex tabs are 2131362299 to 2131362303, so the offset is 292 here rather than 293:
     * gensee has subvideo_close_teacher (2131362006) between rl_window_layout and tab_chat, and
     * zalrerex has no field in that position.
     */
    public static final int activity_gensee_video_tab_chat = 2131362007;
    public static final int activity_gensee_video_tab_feedback = 2131362008;
    public static final int activity_gensee_video_tab_introd = 2131362009;
    public static final int activity_gensee_video_tab_quizz = 2131362010;
    public static final int activity_gensee_video_tab_ranking = 2131362011;
    public static final int activity_gensee_video_teacher_name = 2131362012;
    public static final int activity_gensee_video_tx_show_choose = 2131362013;
    /**
     * view_video (2131362014), viewpager (2131362015) and whole (2131362016) close the gensee run.
     * activity_gensee_video_whole and activity_gensee_video_layout (2131361984) are different
     * fields.
     */
    public static final int activity_gensee_video_view_video = 2131362014;
    public static final int activity_gensee_video_viewpager = 2131362015;
    public static final int activity_gensee_video_whole = 2131362016;
    /**
     * The activity_homework_ranklist_ fields are blank. They are numbered in alphabetical order of
     * their suffixes, not in rank order: rv_rank 2131362021, tv_fifth 2131362022, tv_first
     * 2131362023, tv_fourth 2131362024, tv_sec 2131362025, tv_third 2131362026. The fifth place
     * therefore has the lowest tv_ value, and looping from first to fifth by adding one to a value
     * would not work.
     */
    public static final int activity_homework_ranklist_rv_rank;
    public static final int activity_homework_ranklist_tv_fifth;
    public static final int activity_homework_ranklist_tv_first;
    public static final int activity_homework_ranklist_tv_fourth;
    public static final int activity_homework_ranklist_tv_sec;
    public static final int activity_homework_ranklist_tv_third;
    /**
     * activity_homework_result_ll_number (2131362027) is a literal, but the answer-sheet,
     * encourage and detail fields right after it are blank and receive 2131362028 to 2131362030.
     */
    public static final int activity_homework_result_ll_number = 2131362027;
    public static final int activity_homework_result_rv_answer_sheet;
    public static final int activity_homework_result_tv_encourage;
    public static final int activity_homework_result_tv_homework_detail;
    /**
     * tv_right_number (2131362031) is a literal, while tv_right_number_concreat after it is blank
     * and gets 2131362032. The remaining right_rate, total_number, use_time and win_rate fields
     * take 2131362033 to 2131362036.
     */
    public static final int activity_homework_result_tv_right_number = 2131362031;
    public static final int activity_homework_result_tv_right_number_concreat;
    public static final int activity_homework_result_tv_right_rate;
    public static final int activity_homework_result_tv_total_number;
    public static final int activity_homework_result_tv_use_time;
    public static final int activity_homework_result_tv_win_rate;
    /**
     * activity_image_gallery_tv_indicate (2131362037) and activity_image_gallery_viewpager
     * (2131362038) are literals. The dialog_gallery_ fields copy R.id instead, and the
     * fragment_gallery_ literals sit at 2131363283 to 2131363285.
     */
    public static final int activity_image_gallery_tv_indicate = 2131362037;
    public static final int activity_image_gallery_viewpager = 2131362038;
    /**
     * The activity_mangment_ buttons come in threes, base, _text and _view, at offsets 0, 1 and 2.
     * The bases are audio at 2131362041, course at 2131362044, courseware at 2131362047 and
     * resource at 2131362050. The static initializer assigns all four bases, then the four _text
     * fields, then the four _view fields; the values are the same either way.
     */
    public static final int activity_mangment_btn_audio;
    public static final int activity_mangment_btn_audio_text;
    public static final int activity_mangment_btn_audio_view;
    public static final int activity_mangment_btn_course;
    public static final int activity_mangment_btn_course_text;
    public static final int activity_mangment_btn_course_view;
    public static final int activity_mangment_btn_courseware;
    public static final int activity_mangment_btn_courseware_text;
    public static final int activity_mangment_btn_courseware_view;
    public static final int activity_mangment_btn_resource;
    public static final int activity_mangment_btn_resource_text;
    public static final int activity_mangment_btn_resource_view;
    /**
     * activity_mangment_viewPager gets 2131362053. course_history_viewPager (2131362884) closes a
     * parallel set of course_history_btn_ triples, 2131362870 to 2131362881, with the same audio,
     * course, courseware and resource layout.
     */
    public static final int activity_mangment_viewPager;
    /**
     * activity_new_homework_ bottom_title, nodata_layout, title and viewpager are blank and get
     * 2131362060 to 2131362063, in alphabetical order.
     */
    public static final int activity_new_homework_bottom_title;
    public static final int activity_new_homework_nodata_layout;
    public static final int activity_new_homework_title;
    public static final int activity_new_homework_viewpager;
    /**
     * activity_new_immediately_text (2131362064) is separate from activity_gensee_immediately_text
     * (2131361972). activity_new_ppt_loading_layout gets 2131362065 on the next line.
     */
    public static final int activity_new_immediately_text;
    public static final int activity_new_ppt_loading_layout;
    /**
     * The activity_new_schedule_ fields run from 2131362066 to 2131362076. Only all_date_line
     * (2131362069) and all_date_show (2131362072) carry literals; the other nine are blank and get
     * the remaining values in between.
     */
    public static final int activity_new_schedule_all_date;
    public static final int activity_new_schedule_all_date_layout;
    public static final int activity_new_schedule_all_date_layout_show;
    public static final int activity_new_schedule_all_date_line = 2131362069;
    public static final int activity_new_schedule_all_date_list;
    public static final int activity_new_schedule_all_date_list_no_data;
    public static final int activity_new_schedule_all_date_show = 2131362072;
    public static final int activity_new_schedule_all_date_title;
    /**
     * activity_new_schedule_alldate_show_title writes alldate without an underscore. It gets
     * 2131362074, after all_date_title (2131362073), because the underscore spelling sorts first.
     */
    public static final int activity_new_schedule_alldate_show_title;
    public static final int activity_new_schedule_date;
    public static final int activity_new_schedule_select_date_layout;
    /**
     * The 36 activity_new_video_ fields are all blank and receive the consecutive values
     * 2131362077 to 2131362112, in the same order as declared. None of them can be a switch case
     * label; code that needs that must use an if chain, or a literal-initialized field.
     */
    public static final int activity_new_video_bottom_eumn_layout;
    public static final int activity_new_video_bottom_touying;
    /**
     * activity_new_video_close_teacher gets 2131362079. It is one of several close-teacher fields
     * with distinct values; the gensee one is 2131361976 and the lowercase zalrerex one is
     * 2131362272.
     */
    public static final int activity_new_video_close_teacher;
    public static final int activity_new_video_free_view_layout;
    public static final int activity_new_video_gift_full_screen_anim;
    public static final int activity_new_video_gift_full_screen_anim_layout;
    public static final int activity_new_video_image;
    public static final int activity_new_video_iv_more_operation;
    public static final int activity_new_video_iv_quizzess;
    public static final int activity_new_video_ll_switch;
    public static final int activity_new_video_loading_image;
    public static final int activity_new_video_loading_layout;
    public static final int activity_new_video_mainvideo;
    public static final int activity_new_video_right_bottom_chat_btn;
    public static final int activity_new_video_right_bottom_feed_back_btn;
    public static final int activity_new_video_right_bottom_layout;
    public static final int activity_new_video_right_bottom_quizzes_btn;
    public static final int activity_new_video_right_bottom_quizzes_im;
    public static final int activity_new_video_right_center_layout;
    public static final int activity_new_video_right_layout;
    public static final int activity_new_video_right_video_layout;
    public static final int activity_new_video_rl_chat_layout;
    public static final int activity_new_video_rl_docview;
    public static final int activity_new_video_rl_docview_layout;
    public static final int activity_new_video_rl_float;
    public static final int activity_new_video_rl_mainvideo;
    public static final int activity_new_video_rl_window;
    public static final int activity_new_video_rl_window_layout;
    /**
     * The two new_video tabs follow the same base, _text, _view pattern as the activity_mangment_
     * buttons: tab_chat gets 2131362105, 2131362106 and 2131362107, and tab_introd gets
     * 2131362108, 2131362109 and 2131362110.
     */
    public static final int activity_new_video_tab_chat;
    public static final int activity_new_video_tab_chat_text;
    public static final int activity_new_video_tab_chat_view;
    public static final int activity_new_video_tab_introd;
    public static final int activity_new_video_tab_introd_text;
    public static final int activity_new_video_tab_introd_view;
    public static final int activity_new_video_v_divider;
    public static final int activity_new_video_viewpager;
    /**
     * activity_on_video_chat, its _layout and _send_btn get 2131362149 to 2131362151. That is 37
     * above activity_new_video_viewpager (2131362112), another gap in the sequence.
     */
    public static final int activity_on_video_chat;
    public static final int activity_on_video_chat_layout;
    public static final int activity_on_video_chat_send_btn;
    /**
     * activity_schedule_no_data gets 2131362224. It is unrelated in value to schedule_no_data_text
     * (2131365817) and fragment_schedule_listview_empty (2131363352).
     */
    public static final int activity_schedule_no_data;
    public static final int activity_see_duration;
    public static final int activity_sliding_image;
    public static final int activity_sliding_progressbar;
    /**
     * The study-report frequency fields come in layout, line and title triples: hight at
     * 2131362259 to 2131362261, middle at 2131362262 to 2131362264 and rapid at 2131362266 to
     * 2131362268. The order is alphabetical, not low to high frequency.
     */
    public static final int activity_study_report_hight_frequency_layout = 2131362259;
    public static final int activity_study_report_hight_frequency_line = 2131362260;
    public static final int activity_study_report_hight_frequency_title = 2131362261;
    public static final int activity_study_report_middle_frequency_layout = 2131362262;
    public static final int activity_study_report_middle_frequency_line = 2131362263;
    public static final int activity_study_report_middle_frequency_title = 2131362264;
    /**
     * activity_study_report_quick_practice_list is the only blank field in the study_report group
     * and gets 2131362265. That fills the slot between the middle and rapid triples, so a switch
     * over this group can list the other nine as cases but not this one.
     */
    public static final int activity_study_report_quick_practice_list;
    public static final int activity_study_report_rapid_frequency_layout = 2131362266;
    public static final int activity_study_report_rapid_frequency_line = 2131362267;
    public static final int activity_study_report_rapid_frequency_title = 2131362268;
    /**
     * The lowercase activity_zalrerex_ fields start here at 2131362270. Their values sit below
     * activity_total_duration (2131362331), although zalrerex sorts after total alphabetically, so
     * value order follows the declaration order here and not alphabetical order.
     */
    public static final int activity_zalrerex_red_envelope_image = 2131362270;
    public static final int activity_zalrerex_video_change_line_image = 2131362271;
    /**
     * This is the lowercase zalrerex close button. It is distinct from the capitalised
     * activity_Zalrerex_ constant near the top of the activity_ block, even though the names differ
     * only in one letter's case.
     */
    public static final int activity_zalrerex_video_close_teacher = 2131362272;
    /**
     * activity_zalrerex_video_course_feed_back_layout is blank and gets 2131362273, the slot
     * between the literal close_teacher (2131362272) and danmakuview (2131362274). Its gensee
     * counterpart is the literal 2131361977.
     */
    public static final int activity_zalrerex_video_course_feed_back_layout;
    public static final int activity_zalrerex_video_danmakuview = 2131362274;
    public static final int activity_zalrerex_video_gift_full_screen_anim = 2131362275;
    public static final int activity_zalrerex_video_gift_full_screen_anim_layout = 2131362276;
    public static final int activity_zalrerex_video_gift_show_layout = 2131362277;
    public static final int activity_zalrerex_video_guide_the_figure_choose_line = 2131362278;
    public static final int activity_zalrerex_video_ll_switch = 2131362279;
    public static final int activity_zalrerex_video_make_missed_lesson_feed_back = 2131362280;
    public static final int activity_zalrerex_video_make_missed_lesson_feed_back_cancel = 2131362281;
    public static final int activity_zalrerex_video_make_missed_lesson_feed_back_layout = 2131362282;
    /**
     * make_missed_pro, make_missed_webview and make_title are blank and get 2131362283, 2131362284
     * and 2131362285, even though the three make_missed_lesson_feed_back fields before them are
     * literals.
     */
    public static final int activity_zalrerex_video_make_missed_pro;
    public static final int activity_zalrerex_video_make_missed_webview;
    public static final int activity_zalrerex_video_make_title;
    public static final int activity_zalrerex_video_open_feed_back = 2131362286;
    public static final int activity_zalrerex_video_open_teacher_window_image = 2131362287;
    /**
     * read_book_image, recommended_course_time and recommended_read_time are blank and receive
     * 2131362288 to 2131362290. Their gensee counterparts (2131361996 to 2131361998) are literals.
     */
    public static final int activity_zalrerex_video_read_book_image;
    public static final int activity_zalrerex_video_recommended_course_time;
    public static final int activity_zalrerex_video_recommended_read_time;
    /**
     * activity_zalrerex_video_rl_docview (2131362291) has no gensee rl_ counterpart; gensee has
     * gsdocview at 2131361982 instead. The seven zalrerex rl_ fields that do match gensee names
     * follow it at 2131362292 to 2131362298.
     */
    public static final int activity_zalrerex_video_rl_docview = 2131362291;
    public static final int activity_zalrerex_video_rl_float = 2131362292;
    public static final int activity_zalrerex_video_rl_mainvideo = 2131362293;
    public static final int activity_zalrerex_video_rl_subvideo = 2131362294;
    public static final int activity_zalrerex_video_rl_subvideo_layout = 2131362295;
    public static final int activity_zalrerex_video_rl_warning = 2131362296;
    public static final int activity_zalrerex_video_rl_window = 2131362297;
    public static final int activity_zalrerex_video_rl_window_layout = 2131362298;
    /**
     * The zalrerex tabs, chat to ranking, are 2131362299 to 2131362303. They come straight after
     * rl_window_layout, with no field like gensee's subvideo_close_teacher between them.
     */
    public static final int activity_zalrerex_video_tab_chat = 2131362299;
    public static final int activity_zalrerex_video_tab_feedback = 2131362300;
    public static final int activity_zalrerex_video_tab_introd = 2131362301;
    public static final int activity_zalrerex_video_tab_quizz = 2131362302;
    public static final int activity_zalrerex_video_tab_ranking = 2131362303;
    /**
     * activity_zalrerex_video_teacher_name is blank and gets 2131362304, while
     * activity_gensee_video_teacher_name is the literal 2131362012.
     */
    public static final int activity_zalrerex_video_teacher_name;
    /**
     * activity_zalrerex_video_viewpager (2131362305) and activity_zalrerex_video_whole
     * (2131362306) are literals and end the zalrerex run.
     */
    public static final int activity_zalrerex_video_viewpager = 2131362305;
    public static final int activity_zalrerex_video_whole = 2131362306;
    /**
     * activity_total_duration is declared after the zalrerex fields and gets 2131362331, so
     * declaration and value order agree even though the names break alphabetical order.
     */
    public static final int activity_total_duration;
    /**
     * activity_video_chat_layout gets 2131362334, and the four activity_video_chatroom_ fields get
     * 2131362335 to 2131362338. fragment_video_chatroom_ uses the same suffixes (btn_send,
     * et_message, iv_emoji, left_view) at 2131363376 to 2131363379, so code shared by the two
     * screens cannot use one set for the other.
     */
    public static final int activity_video_chat_layout;
    public static final int activity_video_chatroom_btn_send;
    public static final int activity_video_chatroom_et_message;
    public static final int activity_video_chatroom_iv_emoji;
    public static final int activity_video_chatroom_left_view;
    /**
     * The four activity_week_ fields are blank and get 2131362341 to 2131362344, in alphabetical
     * order: click_to_month, click_to_month_layout, or_title_layout and title_layout.
     */
    public static final int activity_week_click_to_month;
    public static final int activity_week_click_to_month_layout;
    public static final int activity_week_or_title_layout;
    public static final int activity_week_title_layout;
    /**
     * adapter_photolist_type_info (2131362346) and adapter_photolist_type_view (2131362347) are
     * literals. gv_photo_list (2131363525) and gf_adapter_photo_list_icon (2131363454) are
     * separate fields despite the shared photo_list wording.
     */
    public static final int adapter_photolist_type_info = 2131362346;
    public static final int adapter_photolist_type_view = 2131362347;
    /**
     * add (2131362349) and addButton (2131362350) are literals, while addName and addtext after
     * them are blank and get 2131362351 and 2131362357. addtext is lowercase and is not a variant
     * of addName.
     */
    public static final int add = 2131362349;
    public static final int addButton = 2131362350;
    public static final int addName;
    public static final int addtext;
    /**
     * The ai_result_ fields run from 2131362364 to 2131362378. ai_result_ballN currently equals
     * 2131362364 + N for N from 1 to 5, but each ball is assigned separately in the static
     * initializer, so code should name them.
     */
    public static final int ai_result_analysis;
    public static final int ai_result_ball1;
    public static final int ai_result_ball2;
    public static final int ai_result_ball3;
    public static final int ai_result_ball4;
    public static final int ai_result_ball5;
    public static final int ai_result_continue;
    /**
     * Among the ai_result_ fields, down, header, midlayout, score_bg, score_percent and
     * total_score are literals. analysis, the five balls, continue, score and tips are blank, so
     * ai_result_score (2131362374) cannot be a case label, although score_bg (2131362375) right
     * after it can.
     */
    public static final int ai_result_down = 2131362371;
    public static final int ai_result_header = 2131362372;
    public static final int ai_result_midlayout = 2131362373;
    public static final int ai_result_score;
    public static final int ai_result_score_bg = 2131362375;
    public static final int ai_result_score_percent = 2131362376;
    public static final int ai_result_tips;
    public static final int ai_result_total_score = 2131362378;
    /**
     * alertTitle (2131362392) stands apart from the many title fields, such as title (2131366197),
     * dialog_title (2131363048) and tv_title (2131366932), and none of them can replace it.
     */
    public static final int alertTitle = 2131362392;
    public static final int all = 2131362394;
    /**
     * all_data_no_data, all_data_no_network and all_data_viewpager are blank and get 2131362395 to
     * 2131362397, three above the literal all (2131362394). all_txt gets 2131362401.
     */
    public static final int all_data_no_data;
    public static final int all_data_no_network;
    public static final int all_data_viewpager;
    public static final int all_txt;
    public static final int always = 2131362402;
    /**
     * analyse_line (2131362410), analysisView (2131362411, blank) and tv_analyse_title
     * (2131366359) use two spellings, analyse and analysis. Searches for one spelling miss the
     * other.
     */
    public static final int analyse_line = 2131362410;
    public static final int analysisView;
    /**
     * answer, answerLayout, answerMark and answerTv are blank and get 2131362412 to 2131362415.
     * answerTvMark (2131362416) and answer_detail_ll (2131362418) are literals.
     * answer_bottom_layout gets 2131362417 and answer_whole_layout 2131362420.
     */
    public static final int answer;
    public static final int answerLayout;
    public static final int answerMark;
    public static final int answerTv;
    public static final int answerTvMark = 2131362416;
    public static final int answer_bottom_layout;
    public static final int answer_detail_ll = 2131362418;
    public static final int answer_whole_layout;
    /**
     * app_bar is declared before apm_wheel, but gets the higher value, 2131362423 against
     * 2131362421. Declaration order does not always match value order.
     */
    public static final int app_bar;
    public static final int apm_wheel;
    /**
     * Each _tscript group has an edit, a pop and a plain field. For area they are
     * area_edit_tscript (literal 2131362428), then area_pop_tscript and area_tscript, which are
     * blank and get 2131362429 and 2131362430.
     */
    public static final int area_edit_tscript = 2131362428;
    public static final int area_pop_tscript;
    public static final int area_tscript;
    public static final int arrow_vip_course_detail;
    public static final int arrows = 2131362437;
    public static final int async = 2131362438;
    public static final int attendClassTime;
    /**
     * auto (2131362446), auto_focus (2131362447) and automatic (2131362448) are three consecutive
     * literals. auto and automatic are separate fields despite their similar meaning.
     */
    public static final int auto = 2131362446;
    public static final int auto_focus = 2131362447;
    public static final int automatic = 2131362448;
    /**
     * avatar gets 2131362449. iv_avatar (2131364207), sd_avatar (2131365857), sd_punch_avatar
     * (2131365863) and lectures_teacher_avatar (2131364662) are other avatar fields with their own
     * values.
     */
    public static final int avatar;
    public static final int averageScore;
    /**
     * back is the first field the static initializer assigns, with 2131362454. That is two below
     * the literal back_tiny (2131362456), and its place in the block does not affect the result.
     */
    public static final int back;
    public static final int back_tiny = 2131362456;

	/**
	 * backgroundImage is blank and gets 2131362458. From the next declaration on, many fields copy
	 * R.id instead of holding a number written here.
	 */
	public static final int backgroundImage;
	/**
	 * From here many fields copy their value from R.id under the same name instead of a literal.
	 * Their numbers are not written in this class, so the numeric neighbours quoted in other
	 * comments say nothing about them. Whether such a field is a compile-time constant depends on
	 * how its source field is declared.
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
	/**
	 * bottom copies R.id, while bottomBar, bottomButton, bottomLayout and bottom_bg after it are
	 * blank and get literal values in the static initializer. One prefix mixes both styles.
	 */
	public static final int bottom = R.id.bottom;
	/**
	 * bottomBar, bottomButton, bottomLayout and bottom_bg receive 2131362488 to 2131362491. The
	 * camel-case and underscore names interleave in value order.
	 */
	public static final int bottomBar;
	public static final int bottomButton;
	public static final int bottomLayout;
	public static final int bottom_bg;
	public static final int bottom_progress = R.id.bottom_progress;
	public static final int bottom_seek_progress= R.id.bottom_seek_progress;
	/**
	 * bottom_title_button_img gets 2131362500. Its partner bottom_title_button_text is declared
	 * far down, after btn_wrong, yet gets 2131362501, one above.
	 */
	public static final int bottom_title_button_img;


	public static final int brightness_progressbar = R.id.brightness_progressbar;
	/**
	 * btnRight gets 2131362510. It is not the same field as commonRightButton (2131362761),
	 * headerRightText (2131363534) or im_right (2131363643).
	 */
	public static final int btnRight;
	/**
	 * btn_all copies R.id, and the btn_ names that follow mix R.id copies with blank finals. A
	 * btn_ field with a blank declaration gets its number from the static initializer.
	 */
	public static final int btn_all=R.id.btn_all;
	/**
	 * btn_am_change (2131362519) pairs with btn_pm_change (2131362570). The other am/pm pairs are
	 * ll_am (2131364732) with ll_pm (2131364871), rl_am_no_subject (2131365557) with
	 * rl_pm_no_subject (2131365659), and tv_am_subject_name (2131366357) with tv_pm_subject_name
	 * (2131366748).
	 */
	public static final int btn_am_change;
	/**
	 * btn_answer_card (2131362520), btn_llyt_answer_card (2131362553), iv_answer_card (2131364202)
	 * and gridView_answer_card (2131363474, literal) are four different fields.
	 */
	public static final int btn_answer_card;
	public static final int btn_back;
	public static final int btn_change;
	/**
	 * btn_continue_extract gets 2131362528. btn_go_continue, a few lines down, copies R.id and is
	 * not related to it in value.
	 */
	public static final int btn_continue_extract;
	/**
	 * btn_delete gets 2131362531. btn_llyt_delete (2131362554), delete (2131362981), iv_delete
	 * (2131364251), tv_delete (2131366482) and fragment_download_done_btn_delete (2131363266) are
	 * separate delete fields.
	 */
	public static final int btn_delete;
	public static final int btn_face = R.id.btn_face;
	/**
	 * btn_fast (2131362539) and btn_fav (2131362540) differ by one letter and one value. btn_fav
	 * is a different field from btn_llyt_fav (2131362555) and iv_favorite (2131364273).
	 */
	public static final int btn_fast;
	public static final int btn_fav;
	/**
	 * btn_go_analysis (2131362543) and btn_go_quick_score (2131362545) are blank. btn_go_continue
	 * between them copies R.id, so its number is not written in this class.
	 */
	public static final int btn_go_analysis;
	public static final int btn_go_continue = R.id.btn_go_continue;
	public static final int btn_go_quick_score;
	/**
	 * btn_has_help (2131362547) and btn_no_help (2131362563) are a pair with unrelated values.
	 * btn_know gets 2131362549.
	 */
	public static final int btn_has_help;
	public static final int btn_know;
	/**
	 * Three of the four btn_llyt_ fields are blank: answer_card gets 2131362553, delete 2131362554
	 * and fav 2131362555. btn_llyt_wrong copies R.id instead.
	 */
	public static final int btn_llyt_answer_card;
	public static final int btn_llyt_delete;
	public static final int btn_llyt_fav;
	public static final int btn_llyt_wrong = R.id.btn_llyt_wrong;
	/**
	 * btn_mistak_submit (2131362557) uses the mistak spelling, like cb_mistak_type (2131362644),
	 * et_mistak_detail (2131363133) and mistak_type_list (2131365163). The mistake_ fields use the
	 * full word, so a search for one spelling misses the other.
	 */
	public static final int btn_mistak_submit;
	public static final int btn_multimedia = R.id.btn_multimedia;
	/**
	 * btn_next_question (2131362561) pairs with btn_pre_question (2131362572), and btn_next_step
	 * (2131362562) pairs with btn_previous_step (2131362573). The pairs use different spellings,
	 * pre and previous.
	 */
	public static final int btn_next_question;
	public static final int btn_next_step;
	public static final int btn_no_help;
	public static final int btn_no_network_refresh = R.id.btn_no_network_refresh;
	public static final int btn_ok = R.id.btn_ok;
	public static final int btn_pm_change;
	public static final int btn_pre_question;
	public static final int btn_previous_step;
	public static final int btn_red = R.id.btn_red;
	/**
	 * btn_select gets 2131362580 and btn_share 2131362584. tv_select (2131366852) and tv_share
	 * (2131366860) are separate fields.
	 */
	public static final int btn_select;
	public static final int btn_send = R.id.btn_send;
	public static final int btn_share;
	public static final int btn_start_exercise = R.id.btn_start_exercise;
	/**
	 * btn_submit is blank and gets 2131362591, while btn_submit_answer on the next line is the
	 * literal 2131362592. Only the second can be a case label.
	 */
	public static final int btn_submit;
	public static final int btn_submit_answer = 2131362592;
	public static final int btn_update = R.id.btn_update;
	public static final int btn_voice = R.id.btn_voice;
	public static final int btn_voice_or_text = R.id.btn_voice_or_text;
	public static final int btn_white = R.id.btn_white;
	/**
	 * btn_wrong (2131362602) is distinct from btn_llyt_wrong, which copies R.id.
	 */
	public static final int btn_wrong;
	/**
	 * bottom_title_button_text is declared out of alphabetical place, after btn_wrong, but gets
	 * 2131362501 in the static initializer, next to bottom_title_button_img (2131362500). Its
	 * position in the file says nothing about its value.
	 */
	public static final int bottom_title_button_text;


	public static final int buttonPanel = R.id.buttonPanel;
	/**
	 * calendarDateTextView, calendarMonthText and calendarViewPager get 2131362613 to 2131362615.
	 * The calendar_ fields between them and calendar_study copy R.id.
	 */
	public static final int calendarDateTextView;
	public static final int calendarMonthText;
	public static final int calendarViewPager;
	public static final int calendar_class_date_text = R.id.calendar_class_date_text;
	public static final int calendar_exam_date_text = R.id.calendar_exam_date_text;
	public static final int calendar_select_date_text = R.id.calendar_select_date_text;
	/**
	 * calendar_study is blank and gets 2131362619, although the three calendar_ fields before it
	 * copy R.id.
	 */
	public static final int calendar_study;
	public static final int cancel = R.id.cancel;
	/**
	 * cancelBtn gets 2131362621. cancel and cancel_action around it copy R.id, while dialog_cancel
	 * (2131363002), iv_cancel (2131364217) and tv_cancel (2131366398) are other separate fields.
	 */
	public static final int cancelBtn;
	public static final int cancel_action = R.id.cancel_action;
	/**
	 * cb_delete_status, cb_item and cb_mistak_type get 2131362642 to 2131362644. cdp_timer gets
	 * 2131362646.
	 */
	public static final int cb_delete_status;
	public static final int cb_item;
	public static final int cb_mistak_type;
	/**
	 * cdp_timer (2131362646), exam_count_down (2131363161) and timer (2131366185) are three
	 * separate timing fields.
	 */
	public static final int cdp_timer;
	public static final int center = R.id.center;
	public static final int centerCrop = R.id.centerCrop;
	public static final int centerInside = R.id.centerInside;
	public static final int chains = R.id.chains;
	/**
	 * check_parse (2131362657) and checkbox (2131362659) are blank. checkbox is distinct from the
	 * lowercase-prefixed cb_ fields.
	 */
	public static final int check_parse;

	public static final int checkbox;
	public static final int child_view = R.id.child_view;
	/**
	 * choice_question_body, options, scrollview and title get 2131362662 to 2131362665. The plain
	 * question_ fields (2131365439, 2131365450, 2131365454 and 2131365456) are a separate set.
	 */
	public static final int choice_question_body;
	public static final int choice_question_options;
	public static final int choice_question_scrollview;
	public static final int choice_question_title;
	/**
	 * chooseAll gets 2131362666. btn_all (copied from R.id), text_selectAll (2131366168) and
	 * tv_all_select_course_download (2131366354) are other select-all fields.
	 */
	public static final int chooseAll;
	/**
	 * The choose_line_ fields from cmc_land to usa_land all copy R.id, so none of their numbers
	 * appear in this class.
	 */
	public static final int choose_line_cmc_land = R.id.choose_line_cmc_land;
	public static final int choose_line_cnc_land = R.id.choose_line_cnc_land;
	public static final int choose_line_ctc_land = R.id.choose_line_ctc_land;
	public static final int choose_line_gdctc_land = R.id.choose_line_gdctc_land;
	public static final int choose_line_gwbn_land = R.id.choose_line_gwbn_land;
	public static final int choose_line_layout = R.id.choose_line_layout;
	public static final int choose_line_usa_land = R.id.choose_line_usa_land;
	/**
	 * The speed fields choose_speed_play_0, 1_25, 1_5 and 2 are blank and get 2131362675 to
	 * 2131362678. choose_speed_play_layout gets 2131362680, while content and segmentation_line
	 * copy R.id.
	 */
	public static final int choose_speed_play_0;
	public static final int choose_speed_play_1_25;
	public static final int choose_speed_play_1_5;
	public static final int choose_speed_play_2;
	public static final int choose_speed_play_content = R.id.choose_speed_play_content;
	public static final int choose_speed_play_layout;
	public static final int choose_speed_play_segmentation_line = R.id.choose_speed_play_segmentation_line;
	public static final int chronometer = R.id.chronometer;
	/**
	 * circle_bar gets 2131362683. circle_progress (copied from R.id), iv_circle (2131364223) and
	 * lav_circle (2131364526) are different fields.
	 */
	public static final int circle_bar;
	public static final int circle_progress = R.id.circle_progress;
	public static final int citiesWheel = R.id.citiesWheel;

	public static final int clamp = R.id.clamp;
	public static final int clarity = R.id.clarity;
	/**
	 * The classify_pop_ fields are three four-field sets with bar and space between them: all at
	 * 2131362695 to 2131362698, bar at 2131362699, fav at 2131362700 to 2131362703, space at
	 * 2131362704 and wrong at 2131362705 to 2131362708. In each set, _icon, _num and _text are 1,
	 * 2 and 3 above the base, because the suffixes sort in that order.
	 */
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
	/**
	 * close gets 2131362712. iv_close (2131364226) and dismiss (copied from R.id) are separate
	 * fields.
	 */
	public static final int close;
	/**
	 * clozeDivider (2131362714) and the cloze_question_ fields are blank, except
	 * cloze_question_space, which copies R.id. cloze_question_splitview gets 2131362718, and the
	 * title fields get 2131362719 and 2131362720.
	 */
	public static final int clozeDivider;
	public static final int cloze_option_viewpager;
	public static final int cloze_question_body;
	public static final int cloze_question_space = R.id.cloze_question_space;
	public static final int cloze_question_splitview;
	public static final int cloze_question_title_name;
	public static final int cloze_question_title_score;
	/**
	 * col_classify_left_ chapter, element and subjectname, and col_classify_right_ name and
	 * number, get 2131362726 to 2131362730.
	 */
	public static final int col_classify_left_chapter;
	public static final int col_classify_left_element;
	public static final int col_classify_left_subjectname;
	public static final int col_classify_right_name;
	public static final int col_classify_right_number;
	/**
	 * col_detail_back_image to col_detail_title run from 2131362731 to 2131362745. The one break
	 * is col_detail_mid_line, which copies R.id.
	 */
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
	/**
	 * col_detail_mid_line copies R.id. The literals on either side, col_detail_list_new
	 * (2131362740) and col_detail_new (2131362742), skip 2131362741; this field's own value is
	 * whatever R.id holds.
	 */
	public static final int col_detail_mid_line = R.id.col_detail_mid_line;
	public static final int col_detail_new;
	public static final int col_detail_new_text;
	public static final int col_detail_right_image;
	public static final int col_detail_title;
	/**
	 * col_list_aty_pop to col_list_type get 2131362746 to 2131362752. col_list_label1, 2 and 3 are
	 * 2131362747 to 2131362749, numbered in the same order as their suffixes.
	 */
	public static final int col_list_aty_pop;
	public static final int col_list_label1;
	public static final int col_list_label2;
	public static final int col_list_label3;
	public static final int col_list_question_view;
	public static final int col_list_time;
	public static final int col_list_type;
	public static final int collapseActionView = R.id.collapseActionView;
	/**
	 * collector_course_image, number, subjectname and termname get 2131362754 to 2131362757, and
	 * collector_item_packagename gets 2131362758.
	 */
	public static final int collector_course_image;
	public static final int collector_course_number;
	public static final int collector_course_subjectname;
	public static final int collector_course_termname;
	public static final int collector_item_packagename;
	/**
	 * commonRightButton, commonWhiteActionBarTitle and commonWhiteButtonBack get 2131362761 to
	 * 2131362763. They are separate from the actionbar fields at the top.
	 */
	public static final int commonRightButton;
	public static final int commonWhiteActionBarTitle;
	public static final int commonWhiteButtonBack;

	/**
	 * container gets 2131362789. content and contentPanel after it copy R.id.
	 */
	public static final int container;
	public static final int content = R.id.content;
	public static final int contentPanel = R.id.contentPanel;
	public static final int continue_label = R.id.continue_label;
	public static final int continue_label_top = R.id.continue_label_top;
	/**
	 * coordinator is blank and gets 2131362805, while the continue_label fields around it copy
	 * R.id.
	 */
	public static final int coordinator;
	public static final int countiesWheel = R.id.countiesWheel;
	/**
	 * courseAttendDate, courseIndicator, courseName and courseTeacherName get 2131362821 to
	 * 2131362824. tv_course_name (2131366455) and schedule_list_item_course_name (2131365802) are
	 * other course-name fields.
	 */
	public static final int courseAttendDate;
	public static final int courseIndicator;
	public static final int courseName;
	public static final int courseTeacherName;
	/**
	 * The course_detail_ group, from btn_course down to viewPager, is initialized entirely from
	 * R.id, so none of its numbers appear in this class.
	 */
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
	 * course_frist_package_name gets 2131362869, with the frist spelling. The course_history_
	 * triples follow it directly, from 2131362870.
	 */
	public static final int course_frist_package_name;
	/**
	 * The course_history_btn_ fields follow the base, _text, _view pattern: audio at 2131362870,
	 * course at 2131362873, courseware at 2131362876 and resource at 2131362879, each base
	 * followed by its _text and _view.
	 */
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
	/**
	 * course_history_redline_course (2131362882) and course_history_redline_resouce (2131362883)
	 * are blank, while the similarly named course_detail_redline_ fields copy R.id. Both sets use
	 * the resouce spelling.
	 */
	public static final int course_history_redline_course;
	public static final int course_history_redline_resouce;
	public static final int course_history_viewPager;
	/**
	 * course_improve_the_score gets 2131362885. The course_package_item_ fields after it get
	 * 2131362887 to 2131362898, in alphabetical order.
	 */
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
	/**
	 * course_package_list_bg copies R.id, while course_package_list_name, nodata and pager are
	 * blank and get 2131362900 to 2131362902.
	 */
	public static final int course_package_list_bg = R.id.course_package_list_bg;
	public static final int course_package_list_name;
	public static final int course_package_list_nodata;
	public static final int course_package_list_pager;
	/**
	 * course_package_new_detail_resource_layout gets 2131362903. Its listview sibling copies R.id,
	 * and course_package_recyclertview gets 2131362905.
	 */
	public static final int course_package_new_detail_resource_layout;
	public static final int course_package_new_detail_resource_listview = R.id.course_package_new_detail_resource_listview;
	public static final int course_package_recyclertview;
	/**
	 * In the course_packagelist_item_ group, bg, is_expired_image and is_expired_layout get
	 * 2131362906 to 2131362908. iv_next, layout, ll, student and teacher copy R.id, and the pb_
	 * and tv_ fields fill in 2131362912 to 2131362919.
	 */
	public static final int course_packagelist_item_bg;
	public static final int course_packagelist_item_is_expired_image;
	public static final int course_packagelist_item_is_expired_layout;
	public static final int course_packagelist_item_iv_next = R.id.course_packagelist_item_iv_next;
	public static final int course_packagelist_item_layout = R.id.course_packagelist_item_layout;
	public static final int course_packagelist_item_ll = R.id.course_packagelist_item_ll;
	/**
	 * pb_studentProgress (2131362912) and pb_teacherProgress (2131362913) pair with
	 * tv_studentProgress (2131362917) and tv_teacherProgress (2131362918). Between them,
	 * tv_present gets 2131362916.
	 */
	public static final int course_packagelist_item_pb_studentProgress;
	public static final int course_packagelist_item_pb_teacherProgress;
	public static final int course_packagelist_item_student = R.id.course_packagelist_item_student;
	public static final int course_packagelist_item_teacher = R.id.course_packagelist_item_teacher;
	public static final int course_packagelist_item_tv_present;
	public static final int course_packagelist_item_tv_studentProgress;
	public static final int course_packagelist_item_tv_teacherProgress;
	public static final int course_packagelist_item_tv_title;
	/**
	 * The course_recommend_detail_ fields are all R.id copies, so their values live outside this
	 * class.
	 */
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
	/**
	 * course_remindlist_item_iv_taskStatus is blank and gets 2131362935, while the other five
	 * course_remindlist_item_ fields copy R.id.
	 */
	public static final int course_remindlist_item_iv_taskStatus;
	public static final int course_remindlist_item_tv_courseLiveStatus = R.id.course_remindlist_item_tv_courseLiveStatus;
	public static final int course_remindlist_item_tv_subTitle = R.id.course_remindlist_item_tv_subTitle;
	public static final int course_remindlist_item_tv_teacher = R.id.course_remindlist_item_tv_teacher;
	public static final int course_remindlist_item_tv_time = R.id.course_remindlist_item_tv_time;
	public static final int course_remindlist_item_tv_title = R.id.course_remindlist_item_tv_title;
	/**
	 * course_subject_appbarLayout is blank and gets 2131362943. Every other course_subject_ field
	 * copies R.id.
	 */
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
	/**
	 * course_video_status (2131362956) and coverImage (2131362957) are blank. cropInside and
	 * cropOutside between them and current_time copy R.id.
	 */
	public static final int course_video_status;
	public static final int coverImage;
	public static final int cropInside = R.id.cropInside;
	public static final int cropOutside = R.id.cropOutside;
	public static final int current = R.id.current;
	/**
	 * current_time gets 2131362963. The field current copies R.id, and tv_current_time
	 * (2131366476) is separate again.
	 */
	public static final int current_time;
	public static final int custom = R.id.custom;
	public static final int customPanel = R.id.customPanel;
	public static final int dataBinding = R.id.dataBinding;

	public static final int data_view = R.id.data_view;
	public static final int decode= R.id.decode;
	public static final int decode_failed = R.id.decode_failed;
	public static final int decode_succeeded = R.id.decode_succeeded;
	public static final int decor_content_parent = R.id.decor_content_parent;
	public static final int default_activity_button = R.id.default_activity_button;
	/**
	 * delete gets 2131362981. The design_ fields around it copy R.id.
	 */
	public static final int delete;
	public static final int design_bottom_sheet= R.id.design_bottom_sheet;
	public static final int design_menu_item_action_area= R.id.design_menu_item_action_area;
	public static final int design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;

	public static final int design_menu_item_text= R.id.design_menu_item_text;
	public static final int design_navigation_view= R.id.design_navigation_view;
	/**
	 * dialog_back is the literal 2131363001, while dialog_cancel on the next line is blank and
	 * gets 2131363002. Only dialog_back can be a case label.
	 */
	public static final int dialog_back = 2131363001;
	/**
	 * dialog_cancel gets 2131363002. It is distinct from dialog_download_newapk_btn_cancel and
	 * dialog_gallery_btn_cancel, which copy R.id.
	 */
	public static final int dialog_cancel;
	public static final int dialog_download_newapk_btn_cancel = R.id.dialog_download_newapk_btn_cancel;

	public static final int dialog_download_newapk_progressbar = R.id.dialog_download_newapk_progressbar;
	/**
	 * dialog_exceptional_cancel gets 2131363005 and dialog_exceptional_submit_layou 2131363006.
	 * The second name keeps the truncated spelling layou, which a search has to match exactly.
	 */
	public static final int dialog_exceptional_cancel;
	public static final int dialog_exceptional_submit_layou;
	public static final int dialog_gallery_btn_cancel = R.id.dialog_gallery_btn_cancel;

	public static final int dialog_gallery_btn_save = R.id.dialog_gallery_btn_save;
	public static final int dialog_introduction_title_layout = R.id.dialog_introduction_title_layout;

	public static final int dialog_line = R.id.dialog_line;
	public static final int dialog_loading_iv_loading = R.id.dialog_loading_iv_loading;
	public static final int dialog_loading_tv_loading = R.id.dialog_loading_tv_loading;
	/**
	 * dialog_new_quizzes_one gets 2131363015, title 2131363017, two 2131363018 and viewpager
	 * 2131363020. The _one_content and _two_content fields copy R.id.
	 */
	public static final int dialog_new_quizzes_one;

	public static final int dialog_new_quizzes_one_content = R.id.dialog_new_quizzes_one_content;
	public static final int dialog_new_quizzes_title;
	public static final int dialog_new_quizzes_two;

	public static final int dialog_new_quizzes_two_content = R.id.dialog_new_quizzes_two_content;
	public static final int dialog_new_quizzes_viewpager;
	/**
	 * dialog_point_video_loading_layout, noData_layout and recyclerview get 2131363021 to
	 * 2131363023. The fragment_point_video_ fields with the same suffixes are 2131363340,
	 * 2131363342 and 2131363343.
	 */
	public static final int dialog_point_video_loading_layout;
	public static final int dialog_point_video_noData_layout;
	public static final int dialog_point_video_recyclerview;

	/**
	 * dialog_question_detail_tv_cancle, confirm, content and title get 2131363024 to 2131363027.
	 * cancle is the spelling used in the field name.
	 */
	public static final int dialog_question_detail_tv_cancle;
	public static final int dialog_question_detail_tv_confirm;
	public static final int dialog_question_detail_tv_content;
	public static final int dialog_question_detail_tv_title;
	/**
	 * The dialog_share_ fields from iv_bbs to tv_save all copy R.id, so their numbers are not
	 * written in this class.
	 */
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
	/**
	 * dialog_title is the literal 2131363048 among R.id copies. It is a constant variable, unlike
	 * the dialog_share_ fields around it.
	 */
	public static final int dialog_title = 2131363048;
	public static final int dialog_view = R.id.dialog_view;
	public static final int dimensions = R.id.dimensions;
	public static final int direct = R.id.direct;
	public static final int disableHome = R.id.disableHome;
	/**
	 * discuss_question_analy_content to discuss_question_input_relt get 2131363054 to 2131363059,
	 * in alphabetical order.
	 */
	public static final int discuss_question_analy_content;
	public static final int discuss_question_analy_llyt;
	public static final int discuss_question_count;
	public static final int discuss_question_count_all;
	public static final int discuss_question_input;
	public static final int discuss_question_input_relt;

	public static final int dismiss=R.id.dismiss;
	/**
	 * divider (2131363063), divider_analysis (2131363064) and dividingLine (2131363071) are blank.
	 * divider_line between them copies R.id, and view_divider (2131367101) is separate again.
	 */
	public static final int divider;
	public static final int divider_analysis;
	public static final int divider_line = R.id.divider_line;
	public static final int dividingLine;
	public static final int done = R.id.done;
	public static final int duration_image_tip = R.id.duration_image_tip;
	public static final int duration_progressbar = R.id.duration_progressbar;
	/**
	 * editText, editTextLayout and editTextNight get 2131363081 to 2131363083. edit_query, a few
	 * lines down, copies R.id.
	 */
	public static final int editText;
	public static final int editTextLayout;
	public static final int editTextNight;
	public static final int edit_query = R.id.edit_query;

	/**
	 * edit_search gets 2131363086. text_search (2131366166) is a different field.
	 */
	public static final int edit_search;
	public static final int emotion_key_board_layout = R.id.emotion_key_board_layout;
	/**
	 * emptyView (2131363097), empty_view (2131363101), view_empty (2131367116), layout_empty
	 * (2131364561) and rl_empty (2131365588) are five separate fields. The camel-case and
	 * underscore spellings are not aliases of each other.
	 */
	public static final int emptyView;
	public static final int empty_view;
	public static final int encode_failed = R.id.encode_failed;
	public static final int encode_succeeded = R.id.encode_succeeded;
	public static final int end = R.id.end;
	public static final int end_padder = R.id.end_padder;
	/**
	 * errorView gets 2131363110. iv_error (2131364261) and tv_error (2131366504) are separate
	 * fields.
	 */
	public static final int errorView;

	/**
	 * et_accountting_entry_first (2131363116) and et_fill_in_blank_first (2131363129) are
	 * literals. et_detail, et_mistak_detail, et_report_error and et_short_answer are blank and get
	 * 2131363126, 2131363133, 2131363147 and 2131363149.
	 */
	public static final int et_accountting_entry_first = 2131363116;
	public static final int et_chat = R.id.et_chat;
	public static final int et_detail;
	public static final int et_fill_in_blank_first = 2131363129;
	public static final int et_mistak_detail;
	public static final int et_report_error;
	public static final int et_short_answer;
	/**
	 * The etv_ fields, analysis_content, correct_answer, reference_answer and student_answer, get
	 * 2131363156 to 2131363159.
	 */
	public static final int etv_analysis_content;
	public static final int etv_correct_answer;

	public static final int etv_reference_answer;

	public static final int etv_student_answer;
	/**
	 * examView gets 2131363160 and exam_count_down 2131363161. exam_fail_content copies R.id, and
	 * exam_fail_refresh gets 2131363163.
	 */
	public static final int examView;
	public static final int exam_count_down;
	public static final int exam_fail_content= R.id.exam_fail_content;
	public static final int exam_fail_refresh;
	public static final int exam_find_result;
	public static final int exam_find_result_layout= R.id.exam_find_result_layout;
	/**
	 * exam_paper_agree, agree_llyt, llyt, name, score, start and time are blank, with values from
	 * 2131363166 to 2131363173. exam_paper_rule copies R.id and sits between name (2131363169) and
	 * score (2131363171).
	 */
	public static final int exam_paper_agree;
	public static final int exam_paper_agree_llyt;
	public static final int exam_paper_llyt;
	public static final int exam_paper_name;
	public static final int exam_paper_rule= R.id.exam_paper_rule;;
	public static final int exam_paper_score;
	public static final int exam_paper_start;
	public static final int exam_paper_time;
	/**
	 * exam_result_dialog (2131363174) and exam_result_list (2131363175) are blank. They are
	 * separate from the activity_exam_result_ fields near the top.
	 */
	public static final int exam_result_dialog;
	public static final int exam_result_list;
	public static final int exam_scroll;
	/**
	 * exam_synthesise_question_sliding_image and sliding_layout get 2131363179 and 2131363180. The
	 * fragment_exam_synthesise_question_ fields (2131363279 to 2131363282) are a separate set.
	 */
	public static final int exam_synthesise_question_sliding_image;
	public static final int exam_synthesise_question_sliding_layout;
	public static final int exam_tiku_analysis_play_video_layout;
	/**
	 * exam_title (2131363184) and exam_tool_bar (2131363185) are blank. exam_work_divider after
	 * them copies R.id.
	 */
	public static final int exam_title;
	public static final int exam_tool_bar;
	public static final int exam_work_divider = R.id.exam_work_divider;
	/**
	 * exercise_detail_viewPager gets 2131363187, and extra_no_net gets 2131363194.
	 */
	public static final int exercise_detail_viewPager;
	public static final int expand = R.id.expand;
	public static final int expand_activities_button = R.id.expand_activities_button;
	public static final int expanded_menu = R.id.expanded_menu;
	/**
	 * extra_no_net (2131363194), no_net (2131365266), noNetLayout (2131365254) and
	 * all_data_no_network (2131362396) are separate no-network fields.
	 */
	public static final int extra_no_net;
	public static final int fab_crop = R.id.fab_crop;
	public static final int fab_label = R.id.fab_label;
	public static final int feedback_icon_toast_image = R.id.feedback_icon_toast_image;
	public static final int ffwd = R.id.ffwd;
	public static final int fill = R.id.fill;
	/**
	 * fill_in_blank_question_type gets 2131363220. et_fill_in_blank_first (2131363129) and
	 * ll_fill_in_blank (2131364785) are literals with their own values.
	 */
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

	/**
	 * fl_content gets 2131363237, and fl_more_operation_act_new_video on a later line gets
	 * 2131363242. The fl_ fields between them copy R.id.
	 */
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
	/**
	 * footer_postlist_pbar (2131363258) and footer_postlist_tv_note (2131363259) are blank, next
	 * to R.id copies such as forever.
	 */
	public static final int footer_postlist_pbar;
	public static final int footer_postlist_tv_note;
	public static final int forever = R.id.forever;
	/**
	 * fragment_content gets 2131363262. It is not the same field as fl_content (2131363237).
	 */
	public static final int fragment_content;
	/**
	 * The fragment_course_package_detail_exam_ layout, ll_no_data and rv fields get 2131363263 to
	 * 2131363265.
	 */
	public static final int fragment_course_package_detail_exam_layout;
	public static final int fragment_course_package_detail_exam_ll_no_data;

  public static final int fragment_course_package_detail_exam_rv;

  /**
   * fragment_download_done_ runs from 2131363266 to 2131363278. iv_now_logo (2131363268),
   * listview_empty (2131363270), ll_bottom (2131363271), rl_control (2131363272) and view_midline
   * (2131363278) are literals; the rest are blank.
   */
  public static final int fragment_download_done_btn_delete;

  public static final int fragment_download_done_btn_select_all;

  public static final int fragment_download_done_iv_now_logo = 2131363268;

  public static final int fragment_download_done_listview;

  public static final int fragment_download_done_listview_empty = 2131363270;

  public static final int fragment_download_done_ll_bottom = 2131363271;

  public static final int fragment_download_done_rl_control = 2131363272;

  public static final int fragment_download_done_rl_empty;

  public static final int fragment_download_done_rl_now;

  public static final int fragment_download_done_tv_now_stream;

  public static final int fragment_download_done_tv_now_text;

  public static final int fragment_download_done_tv_space;

  public static final int fragment_download_done_view_midline = 2131363278;

  /**
   * The fragment_exam_synthesise_question_ fields, layout, title, topic_of_dry and view_page, are
   * blank and get 2131363279 to 2131363282.
   */
  public static final int fragment_exam_synthesise_question_layout;

  public static final int fragment_exam_synthesise_question_title;

  public static final int fragment_exam_synthesise_question_topic_of_dry;

  public static final int fragment_exam_synthesise_question_view_page;

  /**
   * fragment_gallery_btn_down, btn_retry and imageview are consecutive literals, 2131363283 to
   * 2131363285.
   */
  public static final int fragment_gallery_btn_down = 2131363283;

  public static final int fragment_gallery_btn_retry = 2131363284;

  public static final int fragment_gallery_imageview = 2131363285;

  /**
   * fragment_home_rv_package gets 2131363297. The fragment_home_vip_ fields follow from 2131363300
   * to 2131363322.
   */
  public static final int fragment_home_rv_package;

  public static final int fragment_home_vip_btn_login;

  public static final int fragment_home_vip_divider01;

  public static final int fragment_home_vip_divider02;

  /**
   * fragment_home_vip_gridView_image (2131363303) and gridView_text (2131363304) are literals,
   * between the blank divider02 (2131363302) and gv_recommend (2131363305).
   */
  public static final int fragment_home_vip_gridView_image = 2131363303;

  public static final int fragment_home_vip_gridView_text = 2131363304;

  public static final int fragment_home_vip_gv_recommend;

  public static final int fragment_home_vip_internet_error;

  public static final int fragment_home_vip_internet_error_button;

  /**
   * fragment_home_vip_internet_error_image (2131363308) and _text (2131363309) are literals.
   * internet_error and internet_error_button before them are blank, assigned 2131363306 and
   * 2131363307.
   */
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

  /**
   * fragment_onlive_float_rl_bottom and rl_top are blank and get 2131363328 and 2131363329.
   */
  public static final int fragment_onlive_float_rl_bottom;

  public static final int fragment_onlive_float_rl_top;

  /**
   * The six fragment_onlive_quizz_ fields are literals, 2131363330 to 2131363335, and
   * fragment_onlive_video_ranking_rl_empty continues at 2131363336.
   */
  public static final int fragment_onlive_quizz_head = 2131363330;

  public static final int fragment_onlive_quizz_head_divider = 2131363331;

  public static final int fragment_onlive_quizz_list = 2131363332;

  public static final int fragment_onlive_quizz_no_network_layout = 2131363333;

  public static final int fragment_onlive_quizz_rl_empty = 2131363334;

  public static final int fragment_onlive_quizz_webview = 2131363335;

  public static final int fragment_onlive_video_ranking_rl_empty = 2131363336;

  /**
   * In fragment_point_video_, head_image_view (2131363337), head_view_layout (2131363338),
   * loading_image (2131363339) and noData_image (2131363341) are literals. loading_layout,
   * noData_layout and recyclerview are blank.
   */
  public static final int fragment_point_video_head_image_view = 2131363337;

  public static final int fragment_point_video_head_view_layout = 2131363338;

  public static final int fragment_point_video_loading_image = 2131363339;

  /**
   * fragment_point_video_loading_layout gets 2131363340, the slot between two literals.
   * dialog_point_video_loading_layout is 2131363021.
   */
  public static final int fragment_point_video_loading_layout;

  public static final int fragment_point_video_noData_image = 2131363341;

  public static final int fragment_point_video_noData_layout;

  public static final int fragment_point_video_recyclerview;

  /**
   * fragment_schedule_layout (2131363350) and fragment_schedule_year_up_layout_bg (2131363358) are
   * literals. The six fields between them are blank and get 2131363351 to 2131363357.
   */
  public static final int fragment_schedule_layout = 2131363350;

  public static final int fragment_schedule_layout_bg;

  public static final int fragment_schedule_listview_empty;

  public static final int fragment_schedule_listview_empty_content;

  public static final int fragment_schedule_listview_empty_layout;

  public static final int fragment_schedule_month_layout;

  public static final int fragment_schedule_weekbar;

  public static final int fragment_schedule_year_list_layout;

  public static final int fragment_schedule_year_up_layout_bg = 2131363358;

  /**
   * fragment_title_comprehensive (2131363371) and fragment_title_many_to_many (2131363372) are
   * blank. The comprehensive/many_to_many pairs recur in ll_, nest_, rl_, split_ and vp_ fields,
   * each with different values.
   */
  public static final int fragment_title_comprehensive;

  public static final int fragment_title_many_to_many;

  /**
   * fragment_video_chatroom_btn_send to listview get 2131363376 to 2131363380. right_view is a
   * literal (2131363381), and viewstub is blank (2131363382).
   */
  public static final int fragment_video_chatroom_btn_send;

  public static final int fragment_video_chatroom_et_message;

  public static final int fragment_video_chatroom_iv_emoji;

  public static final int fragment_video_chatroom_left_view;

  public static final int fragment_video_chatroom_listview;

  public static final int fragment_video_chatroom_right_view = 2131363381;

  public static final int fragment_video_chatroom_viewstub;

  /**
   * fragment_video_download_done_ spans 2131363383 to 2131363391. btn_delete, btn_select_all,
   * listview and rl_empty are blank; listview_empty, its _content, ll_bottom, rl_control and
   * view_midline are literals.
   */
  public static final int fragment_video_download_done_btn_delete;

  public static final int fragment_video_download_done_btn_select_all;

  public static final int fragment_video_download_done_listview;

  public static final int fragment_video_download_done_listview_empty = 2131363386;

  public static final int fragment_video_download_done_listview_empty_content = 2131363387;

  public static final int fragment_video_download_done_ll_bottom = 2131363388;

  public static final int fragment_video_download_done_rl_control = 2131363389;

  public static final int fragment_video_download_done_rl_empty;

  public static final int fragment_video_download_done_view_midline = 2131363391;

  /**
   * The fragment_video_feedback_ fields run from 2131363392 to 2131363414, in alphabetical order.
   * The sumbit spelling in several names is the one the fields use.
   */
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

  /**
   * fragment_video_feedback_sumbit_btn is the only literal (2131363408) in the
   * fragment_video_feedback_ group. Its neighbours sumbit_edit and sumbit_ratingbar are blank and
   * get 2131363409 and 2131363410.
   */
  public static final int fragment_video_feedback_sumbit_btn = 2131363408;

  public static final int fragment_video_feedback_sumbit_edit;

  public static final int fragment_video_feedback_sumbit_ratingbar;

  public static final int fragment_video_feedback_sumbiting_content;

  public static final int fragment_video_feedback_sumbiting_image;

  public static final int fragment_video_feedback_sumbiting_image_layout;

  public static final int fragment_video_feedback_the_comments_section;

  /**
   * fragment_video_float_ spans 2131363415 to 2131363434. iv_sound (2131363421) and speed
   * (2131363430) are literals; the other eighteen are blank.
   */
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
   * The fragment_video_ranking_ fields are all literals, 2131363435 to 2131363443, so any of them
   * can be a switch case label.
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

  /**
   * frameLayout_questionlib gets 2131363445. free_course_LinearLayout_day and _time get 2131363447
   * and 2131363448, with a capital L kept in the names.
   */
  public static final int frameLayout_questionlib;

  public static final int free_course_LinearLayout_day;

  public static final int free_course_LinearLayout_time;

  /**
   * full_screen (2131363449) and fullscreen (2131363451) differ only by an underscore but are
   * separate literals two apart.
   */
  public static final int full_screen = 2131363449;

  public static final int fullscreen = 2131363451;

  /**
   * gf_adapter_photo_list_icon (2131363454) and ghost_view (2131363455) are literals; gifImage
   * after them is blank and gets 2131363456.
   */
  public static final int gf_adapter_photo_list_icon = 2131363454;

  public static final int ghost_view = 2131363455;

  public static final int gifImage;

  /**
   * gone (2131363470) and invisible (2131363773) are separate literals. Their names read like
   * visibility states, but here they are plain int fields.
   */
  public static final int gone = 2131363470;

  /**
   * goto_practice gets 2131363472. gridView_answer_card (2131363474) is a literal, gridView_popup
   * is blank (2131363476), and gridview (2131363478) is a literal again, distinct from
   * gridView_popup.
   */
  public static final int goto_practice;

  public static final int gridView_answer_card = 2131363474;

  public static final int gridView_popup;

  public static final int gridview = 2131363478;

  /**
   * group_divider (2131363495), gv_emotion (2131363523), gv_photo_list (2131363525) and hardware
   * (2131363526) are consecutive literal declarations with wide gaps between their values.
   */
  public static final int group_divider = 2131363495;

  public static final int gv_emotion = 2131363523;

  public static final int gv_photo_list = 2131363525;

  public static final int hardware = 2131363526;

  /**
   * gensee_video_chat_item_tag_holder is declared between hardware and hasDoneCount, out of
   * alphabetical place. The static initializer gives it 2131363452, below
   * gf_adapter_photo_list_icon (2131363454), so its position in the file does not show its value.
   */
  public static final int gensee_video_chat_item_tag_holder;

  /**
   * hasDoneCount gets 2131363527, one above the literal hardware (2131363526).
   */
  public static final int hasDoneCount;

  /**
   * headerRightCountTv (2131363532) is a literal. headerRightImage, headerRightText and
   * headerRightText_schedule after it are blank and get 2131363533 to 2131363535.
   */
  public static final int headerRightCountTv = 2131363532;

  public static final int headerRightImage;

  public static final int headerRightText;

  public static final int headerRightText_schedule;

  public static final int header_bdg = 2131363537;

  /**
   * gensee_video_chat_item_tag_type is again out of alphabetical place and gets 2131363453, one
   * above tag_holder. The pair is adjacent in value but far apart in the file.
   */
  public static final int gensee_video_chat_item_tag_type;

  /**
   * historyRecyclerView (2131363565) and history_course_list (2131363566) are blank, and home
   * (2131363567) and homeAsUp (2131363568) are literals.
   */
  public static final int historyRecyclerView;

  public static final int history_course_list;

  public static final int home = 2131363567;

  public static final int homeAsUp = 2131363568;

  /**
   * The homework_ fields span 2131363578 to 2131363598. The card select fields (2131363581,
   * 2131363582, 2131363584 to 2131363586) and homework_finish_card_this (2131363591) are literals;
   * the rest are blank.
   */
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

  /**
   * homework_ll_answer_result_error (2131363592) and _right (2131363593) are blank. The literal
   * ll_answer_result_error (2131364736) and ll_answer_result_right (2131364737) are different
   * fields.
   */
  public static final int homework_ll_answer_result_error;

  public static final int homework_ll_answer_result_right;

  public static final int homework_my_answer_or_keys;

  public static final int homework_option;

  public static final int homework_option_icon;

  public static final int homework_title;

  /**
   * horizonbarchart_high, mid and way_high get 2131363600 to 2131363602. verticalbarchart is
   * separate at 2131367069.
   */
  public static final int horizonbarchart_high;

  public static final int horizonbarchart_mid;

  public static final int horizonbarchart_way_high;

  public static final int hsv_toolbar = 2131363603;

  /**
   * icon (2131363620), icon_group (2131363621) and icon_head (2131363622) are literals. icon_user
   * is blank (2131363626), and iv_icon (2131364311) is separate.
   */
  public static final int icon = 2131363620;

  public static final int icon_group = 2131363621;

  public static final int icon_head = 2131363622;

  public static final int icon_user;

  /**
   * id_autolayout (2131363628), id_number_edit_tscript (2131363629), id_tag_pageset (2131363632)
   * and the two id_toolbar_ fields (2131363633, 2131363634) are literals. The id_number pop and
   * plain fields get 2131363630 and 2131363631.
   */
  public static final int id_autolayout = 2131363628;

  /**
   * The id_number_ tscript group has the same edit, pop, plain layout as area, name and password.
   * Here the three values are consecutive: 2131363629, 2131363630 and 2131363631.
   */
  public static final int id_number_edit_tscript = 2131363629;

  public static final int id_number_pop_tscript;

  public static final int id_number_tscript;

  public static final int id_tag_pageset = 2131363632;

  public static final int id_toolbar_left = 2131363633;

  public static final int id_toolbar_right = 2131363634;

  public static final int ifRoom = 2131363638;

  public static final int im_right = 2131363643;

  public static final int image = 2131363644;

  /**
   * imageMark (2131363647), answerMark (2131362414) and timeMark (2131366180) are blank fields
   * with unrelated values, despite the shared Mark suffix.
   */
  public static final int imageMark;

  public static final int image_header_tscript;

  /**
   * image_one gets 2131363657 and image_two 2131363661, four apart. The numeric words in the names
   * say nothing about their spacing.
   */
  public static final int image_one;

  public static final int image_two;

  public static final int img = 2131363663;

  public static final int img_emoji = 2131363664;

  public static final int img_llyt = 2131363667;

  /**
   * The include_section_post_editlayout_ fields are literals with uneven gaps: 2131363678 to
   * 2131363681, then 2131363683, 2131363685, 2131363691, 2131363693 and 2131363694.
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

  /**
   * The introduction_ fields span 2131363742 to 2131363772. Most are blank; the literals are
   * introduce_line, introduce_title, recommended, layout, layout_native, sign_btn_layout,
   * teacher_course_system_layout and teacher_head_layout.
   */
  public static final int introduction_course_from_line;

  public static final int introduction_course_from_title;

  public static final int introduction_course_from_title_content;

  /**
   * introduction_course_introduce_line (2131363745) and introduce_title (2131363746) are literals,
   * while introduce_title_content after them is blank and gets 2131363747.
   */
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

  /**
   * introduction_layout (2131363755) and introduction_layout_native (2131363757) are literals.
   * introduction_layout_image between them is blank and gets 2131363756.
   */
  public static final int introduction_layout = 2131363755;

  public static final int introduction_layout_image;

  public static final int introduction_layout_native = 2131363757;

  public static final int introduction_layout_unimage_layout;

  public static final int introduction_no_data_layout;

  public static final int introduction_no_network_layout;

  public static final int introduction_sign_btn;

  /**
   * introduction_sign_btn is blank (2131363761), but introduction_sign_btn_layout (2131363762) and
   * the two teacher layouts after it (2131363763, 2131363764) are literals.
   */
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

  public static final int invisible = 2131363773;

  public static final int italic = 2131363776;

  public static final int item_content = 2131363827;

  /**
   * item_coure_package_exam_ spans 2131363830 to 2131363854. Each base field is followed by its
   * _new variant one higher: tv_analyze is 2131363833 and tv_analyze_new 2131363834, and tv_score
   * is 2131363849 and tv_score_new 2131363850.
   */
  public static final int item_coure_package_exam_iv_status;

  public static final int item_coure_package_exam_new_layout;

  public static final int item_coure_package_exam_old_layout;

  public static final int item_coure_package_exam_tv_analyze;

  public static final int item_coure_package_exam_tv_analyze_new;

  public static final int item_coure_package_exam_tv_continue;

  public static final int item_coure_package_exam_tv_continue_new;

  /**
   * The five tv_do_course_ layout fields are literals, 2131363837 to 2131363841, between blank
   * fields on both sides.
   */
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

  /**
   * tv_do_exam_parse_layout (2131363847) and tv_do_exam_to_test_layout (2131363848) are literals,
   * while tv_do_exam_no_new before them is blank (2131363846).
   */
  public static final int item_coure_package_exam_tv_do_exam_parse_layout = 2131363847;

  public static final int item_coure_package_exam_tv_do_exam_to_test_layout = 2131363848;

  public static final int item_coure_package_exam_tv_score;

  public static final int item_coure_package_exam_tv_score_new;

  public static final int item_coure_package_exam_tv_status;

  public static final int item_coure_package_exam_tv_time;

  public static final int item_coure_package_exam_tv_timer;

  public static final int item_coure_package_exam_tv_title;

  /**
   * item_download_done_resource_ spans 2131363855 to 2131363868. Only tv_introduction_layout
   * (2131363865) is a literal.
   */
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

  /**
   * item_exam_answer_adapter_option_content, icon and layout get 2131363869 to 2131363871, and
   * item_exam_answer_list_view gets 2131363872.
   */
  public static final int item_exam_answer_adapter_option_content;

  public static final int item_exam_answer_adapter_option_icon;

  public static final int item_exam_answer_adapter_option_layout;

  public static final int item_exam_answer_list_view;

  /**
   * after_test_1 to _3 are 2131363873 to 2131363875, and after_test_5 is 2131363876. There is no
   * _4 field between them, so the suffix digit is not an offset from a base value.
   */
  public static final int item_exam_answer_sheet_after_test_1 = 2131363873;

  public static final int item_exam_answer_sheet_after_test_2 = 2131363874;

  public static final int item_exam_answer_sheet_after_test_3 = 2131363875;

  public static final int item_exam_answer_sheet_after_test_5 = 2131363876;

  public static final int item_exam_answer_sheet_after_test_layout = 2131363877;

  /**
   * after_title_exam_name (2131363878) and after_title_layout (2131363879) are blank.
   * item_exam_answer_sheet_after_title, declared at the end of the class, copies R.id and is a
   * different field.
   */
  public static final int item_exam_answer_sheet_after_title_exam_name;

  public static final int item_exam_answer_sheet_after_title_layout;

  /**
   * item_exam_answer_sheet_before_test_layout (2131363880) and item_exam_answer_sheet_send_exam
   * (2131363882) are literals. item_exam_answer_sheet_recyclerview between them is blank
   * (2131363881) and differs from item_exam_answer_sheet_recycler at the end of the class.
   */
  public static final int item_exam_answer_sheet_before_test_layout = 2131363880;

  public static final int item_exam_answer_sheet_recyclerview;

  public static final int item_exam_answer_sheet_send_exam = 2131363882;

  public static final int item_exam_answer_title_content;

  /**
   * item_free_course_ spans 2131363884 to 2131363918. The cards_bg, course_last_time_layout,
   * history_title, jiangshi, jiangshi_layout and join_and_comment_layout fields are literals.
   */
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

  /**
   * The countdown digit fields are spread out by alphabetical order: hour_decade 2131363910,
   * hour_unit 2131363911, min_decade 2131363913, min_unit 2131363914, sec_decade 2131363916,
   * sec_unit 2131363917. loading (2131363912) and right_arrow (2131363915) sit between them, so
   * the six are not a contiguous run.
   */
  public static final int item_free_course_hour_decade;

  public static final int item_free_course_hour_unit;

  public static final int item_free_course_loading;

  public static final int item_free_course_min_decade;

  public static final int item_free_course_min_unit;

  public static final int item_free_course_right_arrow;

  public static final int item_free_course_sec_decade;

  public static final int item_free_course_sec_unit;

  public static final int item_free_course_viewpager_cards;

  /**
   * item_free_history_ button, layout and refresh_layout are blank (2131363919, 2131363921,
   * 2131363922). imageview (2131363920) and text (2131363923) are literals.
   */
  public static final int item_free_history_button;

  public static final int item_free_history_imageview = 2131363920;

  public static final int item_free_history_layout;

  public static final int item_free_history_refresh_layout;

  public static final int item_free_history_text = 2131363923;

  /**
   * item_history_ spans 2131363930 to 2131363938. jiangshi_job_title, jiangshi_layout,
   * jiangshi_name and join_and_comment_layout (2131363934 to 2131363937) are literals;
   * item_history_jiangshi itself is blank (2131363933).
   */
  public static final int item_history_comment_num;

  public static final int item_history_course_name;

  public static final int item_history_head;

  public static final int item_history_jiangshi;

  public static final int item_history_jiangshi_job_title = 2131363934;

  public static final int item_history_jiangshi_layout = 2131363935;

  public static final int item_history_jiangshi_name = 2131363936;

  public static final int item_history_join_and_comment_layout = 2131363937;

  public static final int item_history_join_in_num;

  /**
   * item_homework_answer_card_list gets 2131363939, item_line 2131363945 and
   * item_mistake_recyclerview 2131363946. item_lav (2131363944) is a literal.
   */
  public static final int item_homework_answer_card_list;

  public static final int item_lav = 2131363944;

  public static final int item_line;

  public static final int item_mistake_recyclerview;

  /**
   * item_new_answer (2131363953) and item_new_answer_layout (2131363954) are blank. The
   * item_new_course_ literals follow directly from 2131363955.
   */
  public static final int item_new_answer;

  public static final int item_new_answer_layout;

  /**
   * All thirteen item_new_course_ fields are literals, 2131363955 to 2131363967, so any of them
   * can be a case label.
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

  /**
   * item_new_exam_answer_card_list (2131363968), cancel (2131363969) and submit_btn (2131363971)
   * are blank. layout (2131363970), title (2131363972) and title_line (2131363973) are literals.
   */
  public static final int item_new_exam_answer_card_list;

  public static final int item_new_exam_cancel;

  public static final int item_new_exam_layout = 2131363970;

  public static final int item_new_exam_submit_btn;

  public static final int item_new_exam_title = 2131363972;

  public static final int item_new_exam_title_line = 2131363973;

  /**
   * The mine fields for the onlive chatroom are literals (2131363974, 2131363975). The six other_
   * fields are blank and get 2131363976 to 2131363981.
   */
  public static final int item_onlive_chatroom_mine_iv_avatar = 2131363974;

  public static final int item_onlive_chatroom_mine_tv_content = 2131363975;

  public static final int item_onlive_chatroom_other_iv_avatar;

  public static final int item_onlive_chatroom_other_send_teacher;

  public static final int item_onlive_chatroom_other_send_teacher_gift_number;

  public static final int item_onlive_chatroom_other_send_teacher_gift_view;

  public static final int item_onlive_chatroom_other_tv_content;

  public static final int item_onlive_chatroom_other_tv_name;

  /**
   * item_option_content (2131363982) and item_option_title (2131363983) are distinct from
   * optionContent (2131365311) and optionTitle (2131365315).
   */
  public static final int item_option_content;

  public static final int item_option_title;

  /**
   * The item_point_video_position_ fields are blank and get 2131363984 to 2131363989. The
   * item_quizzes_ fields then jump to 2131364020.
   */
  public static final int item_point_video_position_image;

  public static final int item_point_video_position_layout;

  public static final int item_point_video_position_num_textview;

  public static final int item_point_video_position_play;

  public static final int item_point_video_position_time;

  public static final int item_point_video_position_time_layout;

  /**
   * item_quizzes_list_ and item_quizzes_submit_ get 2131364020 to 2131364026.
   * item_schedule_all_data_line continues at 2131364027 as a literal.
   */
  public static final int item_quizzes_list_content_title;

  public static final int item_quizzes_list_layout;

  public static final int item_quizzes_submit_btn;

  public static final int item_quizzes_submit_cancel;

  public static final int item_quizzes_submit_content;

  public static final int item_quizzes_submit_content_line;

  public static final int item_quizzes_submit_title;

  /**
   * item_schedule_ spans 2131364027 to 2131364045. The literals are all_data_line (2131364027),
   * content_layout (2131364031) and time_line_layout (2131364041); the rest are blank.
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


  public static final int item_schedule_homework;

  public static final int item_schedule_module_name;

  public static final int item_schedule_status;

  public static final int item_schedule_status_content;

  public static final int item_schedule_teacher_name;

  public static final int item_schedule_time_line_layout = 2131364041;

  public static final int item_schedule_time_shape_text;

  public static final int item_schedule_time_text;

  public static final int item_schedule_type_layout;

  public static final int item_schedule_type_text;

  /**
   * All eleven item_study_report_quick_head_ fields are literals, 2131364095 to 2131364105.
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

  /**
   * item_tab is blank and gets 2131364106, one above the study-report head run.
   * item_touch_helper_previous_elevation is a literal, 2131364111.
   */
  public static final int item_tab;

  public static final int item_touch_helper_previous_elevation = 2131364111;

  /**
   * item_video_feedback_ spans 2131364112 to 2131364127. Each of crash, no_sound and ppt_delay
   * comes as base, _btn and _layout, at offsets 0, 1 and 2.
   */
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

  /**
   * item_video_feedback_vieo_card_btn (2131364126) and vieo_card_text (2131364127) use the vieo
   * spelling, while item_video_feedback_video_card_layout (2131364125) spells video. A search for
   * one spelling misses the others.
   */
  public static final int item_video_feedback_vieo_card_btn;

  public static final int item_video_feedback_vieo_card_text;

  /**
   * item_video_gift_dialog_ spans 2131364128 to 2131364146. gift_continuous_click_progress
   * (2131364132) and gift_line (2131364136) are literals; the rest are blank.
   */
  public static final int item_video_gift_dialog_effects_image;

  public static final int item_video_gift_dialog_effects_layout;

  public static final int item_video_gift_dialog_effects_text;

  public static final int item_video_gift_dialog_gift_continuous_click_layout;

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

  /**
   * The item_video_go_back_ fields are blank and get 2131364149 to 2131364155. canle and firmly
   * are the spellings the fields use.
   */
  public static final int item_video_go_back_canle;

  public static final int item_video_go_back_content;

  public static final int item_video_go_back_continue_to;

  public static final int item_video_go_back_firmly;

  public static final int item_video_go_back_layout;

  public static final int item_video_go_back_title;

  public static final int item_video_go_back_top_image;

  /**
   * item_video_onlive_gift_ spans 2131364156 to 2131364163. Only linearlayout_layout (2131364159)
   * is a literal.
   */
  public static final int item_video_onlive_gift_image;

  public static final int item_video_onlive_gift_layout;

  public static final int item_video_onlive_gift_linearlayout_image;

  public static final int item_video_onlive_gift_linearlayout_layout = 2131364159;

  public static final int item_video_onlive_gift_linearlayout_number;

  public static final int item_video_onlive_gift_linearlayout_title;

  public static final int item_video_onlive_gift_name;

  public static final int item_video_onlive_gift_value;

  /**
   * item_video_point_learing_ hight_marks fields get 2131364164 and 2131364165, and
   * make_up_a_missed fields 2131364166 to 2131364168.
   */
  public static final int item_video_point_learing_hight_marks_mode_layout;

  public static final int item_video_point_learing_hight_marks_title;

  public static final int item_video_point_learing_make_up_a_missed_mode_cancel;

  public static final int item_video_point_learing_make_up_a_missed_mode_layout;

  public static final int item_video_point_learing_make_up_a_missed_title;

  /**
   * The item_video_ranking_ fields are literals, 2131364169 to 2131364175.
   * item_video_video_onlive_quizzes_image after them is blank and gets 2131364176.
   */
  public static final int item_video_ranking_adapter_num = 2131364169;

  public static final int item_video_ranking_adapter_user_head = 2131364170;

  public static final int item_video_ranking_adapter_user_head_layout = 2131364171;

  public static final int item_video_ranking_adapter_user_name = 2131364172;

  public static final int item_video_ranking_content_shangdeyuan_image = 2131364173;

  public static final int item_video_ranking_content_textview = 2131364174;

  public static final int item_video_ranking_learning_time_image = 2131364175;

  public static final int item_video_video_onlive_quizzes_image;

  /**
   * The item_view_courseware_ fields are blank and get 2131364177 to 2131364181.
   * view_courseware_canel (2131367099, literal) and view_courseware_listview (2131367100) are a
   * separate set.
   */
  public static final int item_view_courseware_downloadbtn;

  public static final int item_view_courseware_layout;

  public static final int item_view_courseware_name;

  public static final int item_view_courseware_type_layout;

  public static final int item_view_courseware_type_text;

  /**
   * itv_close_teacher_video (2131364182) and iv_close_teacher_video (2131364233) differ by one
   * letter of prefix and are separate fields. itv_exam_more_opration gets 2131364183.
   */
  public static final int itv_close_teacher_video;

  public static final int itv_exam_more_opration;

  /**
   * ivBack, ivIcon and ivTeacher get 2131364185 to 2131364187. ivBack is a different field from
   * iv_back (2131364211), and ivIcon from iv_icon (2131364311).
   */
  public static final int ivBack;

  public static final int ivIcon;

  public static final int ivTeacher;

  /**
   * iv_1 to iv_6 are consecutive literals, 2131364188 to 2131364193, and can all be case labels.
   */
  public static final int iv_1 = 2131364188;

  public static final int iv_2 = 2131364189;

  public static final int iv_3 = 2131364190;

  public static final int iv_4 = 2131364191;

  public static final int iv_5 = 2131364192;

  public static final int iv_6 = 2131364193;

  /**
   * iv_add_icon is blank (2131364195), and iv_add_success is a literal (2131364196).
   */
  public static final int iv_add_icon;

  public static final int iv_add_success = 2131364196;

  /**
   * iv_analysis_useful (2131364199) and iv_analysis_useless (2131364200) are a blank pair.
   */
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

  /**
   * iv_change_road_more_operation (2131364219) uses operation, while iv_changetoim_more_opration
   * (2131364221) and several neighbours use opration. The two spellings do not match in a search.
   */
  public static final int iv_change_road_more_operation;

  public static final int iv_change_teacher_video;

  public static final int iv_changetoim_more_opration;

  /**
   * iv_check (2131364222) and iv_circle (2131364223) are literals, between the blank
   * iv_changetoim_more_opration and iv_close.
   */
  public static final int iv_check = 2131364222;

  public static final int iv_circle = 2131364223;

  /**
   * iv_close gets 2131364226, iv_close_answer 2131364229 and iv_close_chat_more_opration
   * 2131364230. iv_close_no_course_hint_activity and iv_close_teacher_video follow at 2131364232
   * and 2131364233.
   */
  public static final int iv_close;

  public static final int iv_close_answer;

  public static final int iv_close_chat_more_opration;

  public static final int iv_close_no_course_hint_activity;

  public static final int iv_close_teacher_video;

  /**
   * iv_color_level is a literal (2131364234) in a run of blank iv_ fields.
   */
  public static final int iv_color_level = 2131364234;

  public static final int iv_comment_teacher_more_opration;

  public static final int iv_complete;

  /**
   * iv_course_status_download, _downloading and iv_course_type_download, _downloading get
   * 2131364241 to 2131364244. The pb_course_status_ pair is 2131365355 and 2131365356.
   */
  public static final int iv_course_status_download;

  public static final int iv_course_status_downloading;

  public static final int iv_course_type_download;

  public static final int iv_course_type_downloading;

  /**
   * iv_courseware_img, iv_cover, iv_crop and iv_crop_photo are consecutive literals, 2131364245 to
   * 2131364248.
   */
  public static final int iv_courseware_img = 2131364245;

  public static final int iv_cover = 2131364246;

  public static final int iv_crop = 2131364247;

  public static final int iv_crop_photo = 2131364248;

  public static final int iv_current_subject_name;

  public static final int iv_delete = 2131364251;

  public static final int iv_download;

  /**
   * iv_download_empty_pic (2131364255) is a literal, between the blank iv_download (2131364253)
   * and iv_download_vip_course_adapter (2131364256).
   */
  public static final int iv_download_empty_pic = 2131364255;

  public static final int iv_download_vip_course_adapter;

  /**
   * iv_emoticon (2131364258) and iv_empty (2131364259) are literals.
   */
  public static final int iv_emoticon = 2131364258;

  public static final int iv_empty = 2131364259;

  public static final int iv_error;

  public static final int iv_error_back;

  /**
   * The iv_exam_ fields, analysis_result to setting_close, are blank and get 2131364263 to
   * 2131364272.
   */
  public static final int iv_exam_analysis_result;

  public static final int iv_exam_back;

  public static final int iv_exam_card;

  public static final int iv_exam_card_close;

  public static final int iv_exam_card_up_icon;

  public static final int iv_exam_collection;

  public static final int iv_exam_mode_open;

  public static final int iv_exam_more_opration;

  public static final int iv_exam_setting;

  public static final int iv_exam_setting_close;

  public static final int iv_favorite;

  public static final int iv_feedback_more_opration;

  public static final int iv_file_item_my_download;

  /**
   * iv_folder_arrow (2131364278) and iv_folder_check (2131364279) are literals.
   */
  public static final int iv_folder_arrow = 2131364278;

  public static final int iv_folder_check = 2131364279;

  public static final int iv_free_course_pick;

  public static final int iv_free_course_think;

  public static final int iv_gift_more_opration;

  public static final int iv_go;

  /**
   * iv_go_course (2131364293) and iv_got_level_pic_level (2131364300) are literals. iv_go
   * (2131364289) and iv_goto (2131364301) are blank and are separate fields despite their
   * near-identical names.
   */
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

  /**
   * iv_level_close (2131364328) is a literal, and iv_level_icon after it is blank (2131364329).
   */
  public static final int iv_level_close = 2131364328;

  public static final int iv_level_icon;

  public static final int iv_like;

  public static final int iv_like_anim;

  public static final int iv_line;

  /**
   * iv_line_01 to _04 (2131364333 to 2131364336), ll_line_01 to _04 (2131364819 to 2131364822) and
   * tv_line_01 to _04 (2131366639 to 2131366642) are three parallel sets of four. In each set the
   * suffix counts up by one with the value.
   */
  public static final int iv_line_01;

  public static final int iv_line_02;

  public static final int iv_line_03;

  public static final int iv_line_04;

  public static final int iv_live_label;

  public static final int iv_loading_new_video;

  public static final int iv_logo = 2131364339;

  public static final int iv_mine_rank_exam_ranklist_rv_item;

  public static final int iv_mine_rank_homework_ranklist_rv_item;

  /**
   * iv_more_operation_changeline (2131364345) and iv_more_operation_feedback (2131364347) are
   * literals. feed (2131364346), gift (2131364348) and speed (2131364349) are blank.
   */
  public static final int iv_more_operation_changeline = 2131364345;

  public static final int iv_more_operation_feed;

  public static final int iv_more_operation_feedback = 2131364347;

  public static final int iv_more_operation_gift;

  public static final int iv_more_operation_speed;

  /**
   * iv_next (2131364362), iv_next_month (2131364363) and iv_pre_month (2131364386) are blank.
   * iv_next and ll_next (2131364857) are separate fields.
   */
  public static final int iv_next;

  public static final int iv_next_month;

  /**
   * iv_no_data is a literal (2131364364), while iv_no_data_below after it is blank and gets
   * 2131364365. iv_below_no_data (2131364214) is yet another field.
   */
  public static final int iv_no_data = 2131364364;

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

  /**
   * iv_rank_exam_ranklist_rv_item (2131364394) and iv_rank_homework_ranklist_rv_item (2131364395)
   * pair with the iv_mine_rank_ fields (2131364343, 2131364344).
   */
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

  /**
   * The day/night mode fields come in pairs: iv_set_day_mode (2131364417) and iv_set_night_mode
   * (2131364418), ll_day_mode (2131364772) and ll_night_mode (2131364858), tv_day_mode
   * (2131366481) and tv_night_mode (2131366707).
   */
  public static final int iv_set_day_mode;

  public static final int iv_set_night_mode;

  public static final int iv_setting_guide;

  public static final int iv_shadow = 2131364421;

  /**
   * iv_shadow_end (2131364422) comes before iv_shadow_start (2131364423) because end sorts first
   * alphabetically.
   */
  public static final int iv_shadow_end;

  public static final int iv_shadow_start;

  public static final int iv_share_logo = 2131364424;

  public static final int iv_short_answer_down_icon = 2131364425;

  public static final int iv_short_answer_up_icon = 2131364426;

  public static final int iv_source_photo = 2131364432;

  /**
   * iv_star1 to iv_star5 are literals, 2131364434 to 2131364438. They are separate from the blank
   * activity_exam_result_header_iv_1star to _5star (2131361944 to 2131361948).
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

  /**
   * knowledge_tree_ spans 2131364475 to 2131364494. The literals are explistview_childitem_ll,
   * explistview_groupitem_content, explistview_tv_num and listview_item_content.
   */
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
   * labeled, largeLabel, launch_product_query and lav_circle are literals, 2131364523 to
   * 2131364526. lav_exam_change_title and lav_finish are blank.
   */
  public static final int labeled = 2131364523;

  public static final int largeLabel = 2131364524;

  public static final int launch_product_query = 2131364525;

  public static final int lav_circle = 2131364526;

  /**
   * lav_exam_change_title (2131364527) and lav_finish (2131364528) are blank. lav_line, lav_load
   * and lav_toast resume the literals at 2131364529 to 2131364531.
   */
  public static final int lav_exam_change_title;

  public static final int lav_finish;

  public static final int lav_line = 2131364529;

  public static final int lav_load = 2131364530;

  public static final int lav_toast = 2131364531;

  /**
   * layout gets 2131364532 and layoutTabs 2131364543. The layout_ fields that follow mix literals
   * (analysis, bottom, items, top) with blank ones.
   */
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

  /**
   * lectures_ spans 2131364631 to 2131364665. Only calendar_desc, calendar_title, info_llyt,
   * teacher_avatar, title_img and top_bg are literals.
   */
  public static final int lectures_begin_time;

  public static final int lectures_calendar_checkbox;

  public static final int lectures_calendar_close;

  public static final int lectures_calendar_confirm;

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

  public static final int lectures_title_img = 2131364664;

  public static final int lectures_top_bg = 2131364665;

  /**
   * left is a literal (2131364666), while leftList_exercise is blank (2131364667). Its partner
   * rightList_exercise is far away at 2131365543.
   */
  public static final int left = 2131364666;

  public static final int leftList_exercise;

  /**
   * line (2131364689) is blank. line1 (2131364690), line3 (2131364691), line_1 (2131364694),
   * line_3 (2131364695) and line_4 (2131364696) are literals, so line1 and line_1 are different
   * fields.
   */
  public static final int line;

  public static final int line1 = 2131364690;

  public static final int line3 = 2131364691;

  public static final int line_1 = 2131364694;

  public static final int line_3 = 2131364695;

  public static final int line_4 = 2131364696;

  public static final int line_divider = 2131364704;

  public static final int line_score_point;

  /**
   * list is blank and gets 2131364712. listMode (2131364713) and list_item (2131364719) are
   * literals.
   */
  public static final int list;

  public static final int listMode = 2131364713;

  public static final int listView_knowledge_tree;

  public static final int list_item = 2131364719;

  /**
   * The ll_ fields span 2131364725 to 2131364926, mixing literals and blank fields. A blank ll_
   * field gets its number from the static initializer.
   */
  public static final int ll_add_rule_title;

  public static final int ll_add_ticket;

  public static final int ll_all_type = 2131364731;

  public static final int ll_am = 2131364732;

  /**
   * ll_answer_card_normal (2131364734) and ll_answer_card_selected (2131364735) are literals.
   * ll_answer_result_error and _right follow at 2131364736 and 2131364737.
   */
  public static final int ll_answer_card_normal = 2131364734;

  public static final int ll_answer_card_selected = 2131364735;

  public static final int ll_answer_result_error = 2131364736;

  public static final int ll_answer_result_right = 2131364737;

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

  /**
   * ll_correct_mistak_normal (2131364762) and ll_correct_mistak_selected (2131364763) are literals
   * and use the mistak spelling.
   */
  public static final int ll_correct_mistak_normal = 2131364762;

  public static final int ll_correct_mistak_selected = 2131364763;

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

  public static final int ll_favorited = 2131364783;

  public static final int ll_fill_in_blank = 2131364785;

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

  public static final int ll_item_time = 2131364815;

  public static final int ll_judge_fragment = 2131364816;

  public static final int ll_last_practise;

  public static final int ll_line_01;

  public static final int ll_line_02;

  public static final int ll_line_03;

  public static final int ll_line_04;

  public static final int ll_live_label;

  /**
   * ll_long_rule (2131364827) and ll_short_line (2131364899) are literals. long_rule_line
   * (2131364937) and rl_short_line (2131365672) are separate fields.
   */
  public static final int ll_long_rule = 2131364827;

  public static final int ll_many_to_many;

  public static final int ll_mine = 2131364831;

  public static final int ll_mode = 2131364832;

  public static final int ll_multiple_selection;

  public static final int ll_next;

  public static final int ll_night_mode;

  public static final int ll_no_favorited = 2131364859;

  public static final int ll_note;

  public static final int ll_pass;

  public static final int ll_pm = 2131364871;

  public static final int ll_progress;

  public static final int ll_record = 2131364879;

  public static final int ll_record_tag;

  public static final int ll_refresh_into;

  /**
   * ll_remove_close (2131364882) and ll_remove_open (2131364883) are consecutive literals.
   * iv_remove (2131364401) and text_remove (2131366164) are separate fields.
   */
  public static final int ll_remove_close = 2131364882;

  public static final int ll_remove_open = 2131364883;

  public static final int ll_restart;

  public static final int ll_right_icon;

  public static final int ll_score_detail = 2131364891;

  public static final int ll_score_node;

  public static final int ll_second_line_dialog_answer;

  public static final int ll_share;

  public static final int ll_short_answer_detail = 2131364898;

  public static final int ll_short_line = 2131364899;

  public static final int ll_single_selection;

  public static final int ll_tab = 2131364909;

  public static final int ll_teacher;

  public static final int ll_term = 2131364912;

  public static final int ll_tips = 2131364914;

  public static final int ll_title = 2131364915;

  public static final int ll_toast_icon_bg = 2131364916;

  public static final int ll_toolbar;

  public static final int ll_tvs;

  public static final int ll_type = 2131364920;

  public static final int ll_update = 2131364921;

  public static final int ll_wrong;

  /**
   * loading (2131364929), loading_img (2131364931) and loading_text (2131364933) are literals.
   * rl_loading (2131365635) and pb_loading (2131365358) are separate fields.
   */
  public static final int loading = 2131364929;

  public static final int loading_img = 2131364931;

  public static final int loading_text = 2131364933;

  public static final int long_rule_line = 2131364937;

  public static final int long_rule_line_horizontal = 2131364938;

  public static final int lottie_layer_name = 2131364944;

  public static final int ltr = 2131364946;

  /**
   * lv_folder_list (2131364953) and lv_gallery (2131364955) are literals, as are ly_kvml, ly_root
   * and ly_tool (2131364958 to 2131364960).
   */
  public static final int lv_folder_list = 2131364953;

  public static final int lv_gallery = 2131364955;

  public static final int ly_kvml = 2131364958;

  public static final int ly_root = 2131364959;

  public static final int ly_tool = 2131364960;

  /**
   * m_swipe_layout gets 2131365060, a jump of 100 from ly_tool (2131364960).
   * many_to_many_child_analysis gets 2131365089.
   */
  public static final int m_swipe_layout;

  public static final int many_to_many_child_analysis;

  public static final int margin = 2131365091;

  public static final int markLayout = 2131365093;

  /**
   * market_webView (2131365095), max_rv (2131365097) and mcvCalendar (2131365098) are blank.
   * mcvCalendar and wcvCalendar (2131367230) differ by one letter and are separate fields.
   */
  public static final int market_webView;

  public static final int masked = 2131365096;

  public static final int max_rv;

  public static final int mcvCalendar;

  public static final int media_actions = 2131365134;

  public static final int mediacontroller_progress = 2131365135;

  public static final int message = 2131365141;

  public static final int middle = 2131365150;

  public static final int mini = 2131365161;

  public static final int mirror = 2131365162;

  /**
   * mistak_type_list gets 2131365163. The mistake_course_ fields follow at 2131365164 to
   * 2131365168.
   */
  public static final int mistak_type_list;

  public static final int mistake_course_analysis;

  public static final int mistake_course_analysis_relyt;

  public static final int mistake_course_exercise;

  public static final int mistake_course_num;

  public static final int mistake_course_title;

  /**
   * mistake_dialog_bottom_avatar (2131365169) and mistake_dialog_title (2131365177) are literals.
   * The seven mistake_dialog_ fields between them are blank and get 2131365170 to 2131365176.
   */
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

  /**
   * mock_exam_name gets 2131365183. rl_mock_exam (2131365641) and the schedule_list_item_mock_
   * fields are separate.
   */
  public static final int mock_exam_name;

  public static final int month = 2131365188;

  public static final int monthGridView;

  public static final int most_popular_course_list;

  public static final int mp_video;

  public static final int mtrl_child_content_container = 2131365196;

  public static final int mtrl_internal_children_alpha_tag = 2131365197;

  public static final int multiply = 2131365198;

  public static final int name = 2131365207;

  public static final int name_edit_tscript = 2131365208;

  /**
   * The name_ tscript group is spaced by two rather than one: name_edit_tscript is the literal
   * 2131365208, name_pop_tscript gets 2131365210 and name_tscript 2131365212. The other tscript
   * groups are consecutive, so spacing cannot be assumed.
   */
  public static final int name_pop_tscript;

  public static final int name_tscript;

  public static final int navigation_header_container = 2131365215;

  /**
   * nest (2131365216), nest_comprehensive (2131365218) and nest_many_to_many (2131365219) are
   * blank. nest_scroll (2131365220) is a literal.
   */
  public static final int nest;

  public static final int nest_comprehensive;

  public static final int nest_many_to_many;

  public static final int nest_scroll = 2131365220;

  public static final int never = 2131365221;
  /**
   * The new_exam_ icon and label fields are literals in pairs, icon then lable: half_right at
   * 2131365222 and 2131365223, right at 2131365225 and 2131365226, un_support at 2131365227 and
   * 2131365228, wrong at 2131365229 and 2131365230.
   */
  public static final int new_exam_half_right_icon = 2131365222;
  public static final int new_exam_half_right_lable = 2131365223;
  /**
   * new_exam_result_total_score is blank and gets 2131365224. That fills the slot between
   * half_right_lable (2131365223) and right_icon (2131365225), inside an otherwise literal run.
   */
  public static final int new_exam_result_total_score ;
  public static final int new_exam_right_icon = 2131365225;
  public static final int new_exam_right_lable = 2131365226;
  public static final int new_exam_un_support_icon = 2131365227;
  public static final int new_exam_un_support_icon_lable = 2131365228;
  public static final int new_exam_wrong_icon = 2131365229;
  public static final int new_exam_wrong_lable = 2131365230;
  /**
   * The new_float_video_land_chat_ fields are blank and get 2131365231 to 2131365234.
   */
  public static final int new_float_video_land_chat_gift_number ;
  public static final int new_float_video_land_chat_gift_view ;
  public static final int new_float_video_land_chat_text_content ;
  public static final int new_float_video_land_chat_text_name ;
  /**
   * The new_fragment_ fields and new_framgment_video_float_show_layout are blank and get
   * 2131365235 to 2131365247. The last one is spelled framgment.
   */
  public static final int new_fragment_more_normal ;
  public static final int new_fragment_to_back_imageview ;
  public static final int new_fragment_video_float_bottom_layout ;
  public static final int new_fragment_video_float_bottom_point_layout ;
  public static final int new_fragment_video_float_iv_change ;
  public static final int new_fragment_video_float_iv_small_window_im ;
  public static final int new_fragment_video_float_iv_switch ;
  public static final int new_fragment_video_float_play ;
  public static final int new_fragment_video_float_show_right_iv ;
  public static final int new_fragment_video_float_speed_change ;
  public static final int new_fragment_video_float_top_layout ;
  public static final int new_fragment_video_float_viewstub ;
  public static final int new_framgment_video_float_show_layout ;
  /**
   * next (2131365248) and next_knowledge (2131365249) are blank. tv_next_knowledge (2131366701)
   * and question_next_konwledge (2131365448) are separate fields.
   */
  public static final int next ;
  public static final int next_knowledge ;
  /**
   * noDataView (2131365253), no_data (2131365259), layout_no_data (2131364582) and view_no_data
   * (2131367157) are separate fields. no_data_img (2131365260) and no_data_text (2131365263) are
   * literals.
   */
  public static final int noDataView ;
  public static final int noNetLayout ;
  public static final int no_data ;
  public static final int no_data_img = 2131365260;
  public static final int no_data_text = 2131365263;
  public static final int no_info ;
  public static final int no_net ;
  public static final int no_net_layout ;
  /**
   * no_net_layout_ ends with an underscore and gets 2131365268, one above no_net_layout
   * (2131365267) and one below no_net_layout_out (2131365269). The trailing underscore makes it a
   * separate field.
   */
  public static final int no_net_layout_ ;
  public static final int no_net_layout_out ;
  public static final int node_list = 2131365271;
  public static final int none = 2131365272;
  public static final int normal = 2131365273;
  public static final int normalView ;
  public static final int notification_background = 2131365277;
  public static final int notification_main_column = 2131365278;
  public static final int notification_main_column_container = 2131365279;
  /**
   * notify_no_date (2131365289) and notify_no_network (2131365291) are blank, while
   * notify_no_date_img between them is the literal 2131365290.
   */
  public static final int notify_no_date ;
  public static final int notify_no_date_img = 2131365290;
  public static final int notify_no_network ;
  /**
   * The _exercise_rightlist fields are spread out: num (2131365300), point (2131365376), progress
   * (2131365397) and title (2131366203). Their prefixes sort them far apart.
   */
  public static final int num_exercise_rightlist ;
  public static final int old_exam_quest_count ;
  public static final int onAttachStateChangeListener = 2131365305;
  public static final int onDateChanged = 2131365306;
  public static final int open_course_count ;
  /**
   * option, optionContent, optionLayout, optionRecyclerView, optionResult and optionTitle are
   * blank and get 2131365310 to 2131365315.
   */
  public static final int option ;
  public static final int optionContent ;
  public static final int optionLayout ;
  public static final int optionRecyclerView ;
  public static final int optionResult ;
  public static final int optionTitle ;
  public static final int origin_pic = 2131365321;
  public static final int origin_pic_checkbox = 2131365322;
  public static final int outline = 2131365324;
  public static final int package_empty_view = 2131365325;
  public static final int packed = 2131365327;
  /**
   * paperCount, paperName and paperScore get 2131365332 to 2131365334. tv_paper_name (2131366738)
   * is separate.
   */
  public static final int paperCount ;
  public static final int paperName ;
  public static final int paperScore ;
  public static final int parallax = 2131365335;
  public static final int parent = 2131365336;
  public static final int parentPanel = 2131365337;
  public static final int parent_matrix = 2131365338;
  /**
   * The password_ tscript group is all literal, 2131365339 to 2131365341. In the area, id_number
   * and name groups only the edit field is a literal.
   */
  public static final int password_edit_tscript = 2131365339;
  public static final int password_pop_tscript = 2131365340;
  public static final int password_tscript = 2131365341;
  public static final int pause = 2131365342;
  public static final int pb_course_status_download ;
  public static final int pb_course_status_downloading ;
  public static final int pb_loading = 2131365358;
  public static final int pb_top_my_download = 2131365359;
  public static final int pb_top_my_downloading = 2131365360;
  public static final int percent = 2131365361;
  public static final int percent_label = 2131365362;
  public static final int photo_check_status = 2131365364;
  public static final int photo_view = 2131365365;
  /**
   * pickerView (2131365366), picker_2 (2131365367) and picker_3 (2131365368) are blank, with no
   * picker_1 field between them.
   */
  public static final int pickerView ;
  public static final int picker_2 ;
  public static final int picker_3 ;
  public static final int pin = 2131365369;
  public static final int point_content ;
  public static final int point_exercise_rightlist ;
  public static final int point_result ;
  public static final int point_title ;
  public static final int practice_mode_tip ;
  public static final int practise_label = 2131365381;
  public static final int preview_view = 2131365384;
  /**
   * productionName (2131365391), progress (2131365392) and progressBar (2131365393) are blank.
   * progressHeader (2131365394), progress_circular (2131365396) and progress_horizontal
   * (2131365398) are literals.
   */
  public static final int productionName ;
  public static final int progress ;
  public static final int progressBar ;
  public static final int progressHeader = 2131365394;
  public static final int progress_circular = 2131365396;
  public static final int progress_exercise_rightlist ;
  public static final int progress_horizontal = 2131365398;
  public static final int provinceWheel = 2131365404;
  public static final int pull_to_refresh_image = 2131365415;
  public static final int pull_to_refresh_progress = 2131365416;
  public static final int pull_to_refresh_sub_text = 2131365417;
  public static final int pull_to_refresh_text = 2131365418;
  public static final int pull_view = 2131365419;
  public static final int pure_cyan = 2131365421;
  public static final int pure_teal = 2131365422;
  /**
   * The qestion_title_ fields, with the qestion spelling, get 2131365427 to 2131365430. The
   * question_ fields use the full word, so a search for one misses the other.
   */
  public static final int qestion_title_score ;
  public static final int qestion_title_sequence ;
  public static final int qestion_title_total ;
  public static final int qestion_title_type ;
  /**
   * question_ spans 2131365432 to 2131365457. questionView (2131365436), question_bottom_bar
   * (2131365440) and question_label (2131365445) are literals; the others are blank.
   */
  public static final int questionContentView ;
  public static final int questionEt ;
  public static final int questionNumber ;
  public static final int questionTV ;
  public static final int questionView = 2131365436;
  public static final int question_analysis ;
  public static final int question_analysis_into ;
  public static final int question_body ;
  public static final int question_bottom_bar = 2131365440;
  public static final int question_bottom_bar_layout ;
  public static final int question_course_list ;
  public static final int question_empty_view ;
  public static final int question_judgment_type ;
  public static final int question_label = 2131365445;
  public static final int question_multiple_type ;
  public static final int question_next_konwledge ;
  public static final int question_next_konwledge_layout ;
  public static final int question_options ;
  public static final int question_package_list ;
  public static final int question_refesh_into ;
  public static final int question_scrollview ;
  public static final int question_single_type ;
  public static final int question_title ;
  public static final int question_title_answer_sheets ;
  public static final int quickIndexView ;
  public static final int quit = 2131365459;
  public static final int radio = 2131365460;
  public static final int random = 2131365461;
  public static final int rank_lable ;
  /**
   * rb_0 to rb_3 get 2131365471 to 2131365474, and rb_judgment_A and _B get 2131365475 and
   * 2131365476. rb_N currently equals 2131365471 + N, but each is assigned separately.
   */
  public static final int rb_0 ;
  public static final int rb_1 ;
  public static final int rb_2 ;
  public static final int rb_3 ;
  public static final int rb_judgment_A ;
  public static final int rb_judgment_B ;
  public static final int rc_levels = 2131365482;
  public static final int reLayout_favorite ;
  public static final int reLayout_item_left ;
  public static final int re_study_punch ;
  public static final int real_exam_quest_hard ;
  public static final int real_exam_quest_layout ;
  public static final int real_exam_quest_stars ;
  public static final int recent_watch_list_view ;
  public static final int recent_watch_ll_empty ;
  /**
   * recyclerView (2131365497, literal) and recycler_view (2131365499, blank) are separate fields.
   * Only the first can be a case label.
   */
  public static final int recyclerView = 2131365497;
  public static final int recycler_view ;
  public static final int reference_answer_layout ;
  public static final int relevant_place = 2131365502;
  public static final int repeat = 2131365504;
  public static final int repet_continuous = 2131365505;
  public static final int repet_interval = 2131365506;
  public static final int repet_oncetime = 2131365507;
  /**
   * replay_btn (2131365508) and replay_layout (2131365509) are blank. replay_text (2131365510) is
   * a literal.
   */
  public static final int replay_btn ;
  public static final int replay_layout ;
  public static final int replay_text = 2131365510;
  public static final int replay_view_back_iv ;
  public static final int report_analysis_advice ;
  public static final int report_bottom = 2131365513;
  public static final int report_content ;
  public static final int report_item_donecount ;
  public static final int report_item_name ;
  public static final int report_item_time ;
  public static final int report_list_count ;
  public static final int report_list_head = 2131365519;
  public static final int report_list_time ;
  public static final int report_master_pieChart ;
  public static final int report_nonetlayout ;
  /**
   * report_nonetlayout is blank (2131365522), while report_nonetlayout_master after it is a
   * literal (2131365523).
   */
  public static final int report_nonetlayout_master = 2131365523;
  public static final int report_rank_present ;
  public static final int report_scroe ;
  public static final int report_scrollview ;
  public static final int report_textDesc ;
  /**
   * reprot_analysis_num (2131365528) and reprot_master_num (2131365529) use the reprot spelling,
   * unlike the report_ fields above them.
   */
  public static final int reprot_analysis_num ;
  public static final int reprot_master_num ;
  public static final int restart = 2131365530;
  public static final int restart_preview = 2131365531;
  public static final int result_progress ;
  public static final int retry_btn = 2131365533;
  public static final int retry_layout = 2131365534;
  public static final int return_scan_result = 2131365535;
  public static final int reveal = 2131365536;
  public static final int reverse = 2131365537;
  public static final int rew = 2131365538;
  public static final int rg_accountting_entry = 2131365539;
  /**
   * rg_accountting_entry (2131365539) is a literal. rg_dialog_answer (2131365540) and
   * rg_judgment_selection (2131365541) are blank.
   */
  public static final int rg_dialog_answer ;
  public static final int rg_judgment_selection ;
  public static final int right = 2131365542;
  public static final int rightList_exercise ;
  public static final int right_icon = 2131365545;
  public static final int right_pro ;
  public static final int right_side = 2131365548;
  /**
   * The rl_ fields span 2131365549 to 2131365700 and mix literals with blank fields.
   * rlMonthCalendar, rlNoTask and rlScheduleList are camel-case blank fields at 2131365549 to
   * 2131365551.
   */
  public static final int rlMonthCalendar ;
  public static final int rlNoTask ;
  public static final int rlScheduleList ;
  public static final int rl_all_replay = 2131365556;
  public static final int rl_am_no_subject ;
  public static final int rl_avater ;
  public static final int rl_below_no_data ;
  public static final int rl_bg_titile_learn_tab = 2131365562;
  public static final int rl_bottom_middle = 2131365563;
  public static final int rl_card = 2131365565;
  public static final int rl_change_line ;
  public static final int rl_change_teacher_video ;
  public static final int rl_close_teacher_video ;
  public static final int rl_comprehensive_divider ;
  public static final int rl_content ;
  public static final int rl_content_dialog_answer ;
  /**
   * rl_content_downling (2131365572), rl_content_download (2131365573) and
   * rl_content_downloading_item (2131365574) are consecutive literals. downling is the spelling in
   * the first name.
   */
  public static final int rl_content_downling = 2131365572;
  public static final int rl_content_download = 2131365573;
  public static final int rl_content_downloading_item = 2131365574;
  public static final int rl_content_more_operation ;
  public static final int rl_content_no_class = 2131365576;
  public static final int rl_content_vip_course_adapter = 2131365577;
  public static final int rl_continue_sign = 2131365578;
  public static final int rl_course = 2131365579;
  public static final int rl_course_name_download = 2131365581;
  public static final int rl_current ;
  public static final int rl_download_empty_view ;
  public static final int rl_download_empty_view_ing ;
  public static final int rl_download_vip_course_dapter ;
  public static final int rl_empty ;
  public static final int rl_empty2_vip_course_adapter ;
  public static final int rl_empty_vip_course_adapter ;
  public static final int rl_et ;
  public static final int rl_exam_card ;
  public static final int rl_exam_card_dialog = 2131365595;
  public static final int rl_exam_error_dialog ;
  public static final int rl_exam_setting_dialog ;
  public static final int rl_exam_toolbar = 2131365598;
  public static final int rl_exam_work_result ;
  public static final int rl_extra_item = 2131365600;
  public static final int rl_focus_replay = 2131365602;
  public static final int rl_get_method = 2131365603;
  public static final int rl_goto_class_vip_course_adapter ;
  public static final int rl_head = 2131365607;
  public static final int rl_header ;
  public static final int rl_homework_result_rv_item ;
  public static final int rl_homework_type = 2131365613;
  public static final int rl_homework_vip_course_adapter ;
  public static final int rl_icon_download1 = 2131365615;
  public static final int rl_in_study ;
  public static final int rl_input = 2131365617;
  public static final int rl_item ;
  public static final int rl_item_calendar = 2131365621;
  public static final int rl_item_subject = 2131365626;
  public static final int rl_judge_fragment = 2131365629;
  public static final int rl_left ;
  public static final int rl_level_label = 2131365633;
  public static final int rl_listen = 2131365634;
  public static final int rl_loading = 2131365635;
  public static final int rl_logo ;
  public static final int rl_many_to_many_child_fragment = 2131365638;
  public static final int rl_many_to_many_divider ;
  public static final int rl_many_to_many_fragment = 2131365640;
  public static final int rl_mock_exam = 2131365641;
  public static final int rl_multi_and_send = 2131365642;
  public static final int rl_my_download = 2131365643;
  public static final int rl_my_download_empty_view ;
  public static final int rl_my_downloading = 2131365645;
  public static final int rl_node = 2131365654;
  public static final int rl_pm_no_subject ;
  public static final int rl_progress = 2131365661;
  public static final int rl_right ;
  public static final int rl_right_icon = 2131365664;
  public static final int rl_root = 2131365665;
  public static final int rl_share_bottom = 2131365669;
  public static final int rl_share_view ;
  public static final int rl_short_answer_material = 2131365671;
  public static final int rl_short_line = 2131365672;
  public static final int rl_study = 2131365678;
  public static final int rl_suggest_label = 2131365681;
  public static final int rl_tab_layout ;
  public static final int rl_third ;
  public static final int rl_title ;
  public static final int rl_title_video_srceen ;
  public static final int rl_type = 2131365691;
  public static final int rl_un_start_course ;
  public static final int rl_writing_fragment = 2131365700;
  /**
   * rootView (2131365701) and root_view (2131365702) are consecutive blank fields. They are
   * different from rl_root (2131365665) and ly_root (2131364959).
   */
  public static final int rootView ;
  public static final int root_view ;
  public static final int round = 2131365704;
  public static final int rtl = 2131365705;
  /**
   * The rv_ fields, 2131365706 to 2131365777, are mostly blank. rv_course (2131365720), rv_item
   * (2131365743), rv_subject (2131365770) and rv_toolbar_title (2131365775) are literals.
   */
  public static final int rv ;
  public static final int rvScheduleList ;
  public static final int rv_all_subjects ;
  public static final int rv_answer_activity_homework_answer_sheet ;
  public static final int rv_answer_detail ;
  public static final int rv_calendar ;
  public static final int rv_change ;
  public static final int rv_choose_pre ;
  public static final int rv_comment ;
  public static final int rv_course = 2131365720;
  public static final int rv_course_cell_row ;
  public static final int rv_course_list ;
  public static final int rv_current_list ;
  public static final int rv_download_course ;
  public static final int rv_downloading_course ;
  public static final int rv_exam ;
  public static final int rv_exam_card ;
  public static final int rv_exam_plan ;
  public static final int rv_feedback ;
  public static final int rv_free_course ;
  public static final int rv_headerview ;
  public static final int rv_intelligent_result ;
  public static final int rv_introduce_add ;
  public static final int rv_introduce_list ;
  public static final int rv_item = 2131365743;
  public static final int rv_items ;
  public static final int rv_judge_content ;
  public static final int rv_knowledge_list ;
  public static final int rv_left ;
  public static final int rv_list ;
  public static final int rv_location ;
  public static final int rv_many_to_many_child_content ;
  public static final int rv_my_download ;
  public static final int rv_node_list ;
  public static final int rv_question_bank_homepage ;
  public static final int rv_rank_list ;
  public static final int rv_record ;
  public static final int rv_record_list ;
  public static final int rv_report_error ;
  public static final int rv_report_list ;
  public static final int rv_result_list ;
  public static final int rv_right ;
  public static final int rv_study_time ;
  public static final int rv_subject = 2131365770;
  public static final int rv_teacher ;
  public static final int rv_term_list ;
  public static final int rv_times ;
  public static final int rv_toolbar_title = 2131365775;
  public static final int rv_video ;
  public static final int rv_vip_course_detail ;
  public static final int ry_all_subject ;
  public static final int ry_class_list ;
  public static final int ry_exercise_count = 2131365780;
  public static final int ry_grade_list ;
  public static final int save_image_matrix = 2131365784;
  public static final int save_non_transition_alpha = 2131365785;
  public static final int save_scale_type = 2131365786;
  /**
   * schedule_list_item_course_bottombar (2131365796) and course_status_image (2131365806) are
   * literals. The course fields between and after them are blank and get 2131365797 to 2131365808.
   */
  public static final int schedule_list_item_course_bottombar = 2131365796;
  public static final int schedule_list_item_course_btn1 ;
  public static final int schedule_list_item_course_btn2 ;
  public static final int schedule_list_item_course_btn3 ;
  public static final int schedule_list_item_course_btn_pre ;
  public static final int schedule_list_item_course_btndivide ;
  public static final int schedule_list_item_course_name ;
  public static final int schedule_list_item_course_packagename ;
  public static final int schedule_list_item_course_portrait ;
  public static final int schedule_list_item_course_status ;
  public static final int schedule_list_item_course_status_image = 2131365806;
  public static final int schedule_list_item_course_teacherName ;
  public static final int schedule_list_item_course_time ;
  /**
   * The schedule_list_item_mock_ fields get 2131365809 to 2131365816. Only status_image
   * (2131365814) is a literal.
   */
  public static final int schedule_list_item_mock_btn ;
  public static final int schedule_list_item_mock_btndivide ;
  public static final int schedule_list_item_mock_name ;
  public static final int schedule_list_item_mock_packagename ;
  public static final int schedule_list_item_mock_status ;
  public static final int schedule_list_item_mock_status_image = 2131365814;
  public static final int schedule_list_item_mock_time ;
  public static final int schedule_list_item_mock_timedesp ;
  public static final int schedule_no_data_text ;
  /**
   * score gets 2131365839 and scorePointRecyclerView 2131365840. tv_score (2131366835) is
   * separate.
   */
  public static final int score ;
  public static final int scorePointRecyclerView ;
  public static final int screen = 2131365842;
  public static final int scrollIndicatorDown = 2131365845;
  public static final int scrollIndicatorUp = 2131365846;
  /**
   * scrollView (2131365850) and scrollview (2131365855) are both literals but different fields,
   * five apart. Java distinguishes them by case.
   */
  public static final int scrollView = 2131365850;
  public static final int scroll_many_to_many_child ;
  public static final int scrollable = 2131365854;
  public static final int scrollview = 2131365855;
  public static final int scrollview_share ;
  /**
   * The sd_ fields are blank: sd_avatar 2131365857, sd_choose_teacher_body 2131365860, sd_first
   * 2131365861, sd_punch_avatar 2131365863, sd_second 2131365864 and sd_third 2131365867. The
   * names sort so that sd_punch_avatar comes between first and second.
   */
  public static final int sd_avatar ;
  public static final int sd_choose_teacher_body ;
  public static final int sd_first ;
  public static final int sd_punch_avatar ;
  public static final int sd_second ;
  public static final int sd_third ;
  public static final int sdv_avater_vip_course_adapter ;
  public static final int sdv_sign_bg ;
  public static final int search_badge = 2131365877;
  public static final int search_bar = 2131365878;
  public static final int search_book_contents_failed = 2131365879;
  public static final int search_book_contents_succeeded = 2131365880;
  public static final int search_button = 2131365881;
  public static final int search_close_btn = 2131365882;
  public static final int search_edit_frame = 2131365884;
  public static final int search_go_btn = 2131365885;
  public static final int search_mag_icon = 2131365886;
  public static final int search_plate = 2131365887;
  public static final int search_src_text = 2131365889;
  public static final int search_voice_btn = 2131365890;
  public static final int section_info_post_adapter_item_holder = 2131365893;
  public static final int section_info_post_adapter_item_type = 2131365894;
  public static final int section_post_detail_adapter_item_holder = 2131365897;
  public static final int section_post_detail_adapter_item_type = 2131365898;
  public static final int seeAnswerIv = 2131365901;
  /**
   * seeAnswerNow is blank and gets 2131365902, between the literal seeAnswerIv (2131365901) and
   * seeAnswerTv (2131365903).
   */
  public static final int seeAnswerNow ;
  public static final int seeAnswerTv = 2131365903;
  public static final int select_dialog_listview = 2131365905;
  public static final int select_pic_preview = 2131365906;
  public static final int select_preview = 2131365907;
  public static final int selected = 2131365908;
  /**
   * send_gold_coins_ runs in alphabetical order, so three comes before two: layout 2131365926, one
   * 2131365927, one_smile 2131365928, three 2131365929, three_smile 2131365930, two 2131365931,
   * two_smile 2131365932. Mapping a coin count to a field by adding to one's value would pick the
   * wrong field for 2.
   */
  public static final int send_gold_coins_layout ;
  public static final int send_gold_coins_one ;
  public static final int send_gold_coins_one_smile ;
  public static final int send_gold_coins_three ;
  public static final int send_gold_coins_three_smile ;
  public static final int send_gold_coins_two ;
  public static final int send_gold_coins_two_smile ;
  public static final int sequence ;
  /**
   * share_cancel (2131365944), share_goto_bbs (2131365946), share_session_image (2131365948) and
   * share_timeline_image (2131365949) are blank. They are separate from the dialog_share_ fields
   * that copy R.id.
   */
  public static final int share_cancel ;
  public static final int share_goto_bbs ;
  public static final int share_session_image ;
  public static final int share_timeline_image ;
  public static final int short_answer_layout_content = 2131365950;
  public static final int short_answer_type ;
  public static final int shortcut = 2131365952;
  public static final int showCustom = 2131365953;
  public static final int showHome = 2131365954;
  public static final int showTitle = 2131365955;
  public static final int shrink = 2131365957;
  /**
   * slSchedule (2131365988), sl_content_more_operation (2131365990), smContentView (2131365993)
   * and smMenuViewRight (2131365995) are blank, between literal fields such as shrink and
   * smallLabel.
   */
  public static final int slSchedule ;
  public static final int sl_content_more_operation ;
  public static final int smContentView ;
  public static final int smMenuViewRight ;
  public static final int smallLabel = 2131365996;
  public static final int snackbar_action = 2131365998;
  public static final int snackbar_text = 2131365999;
  public static final int snnl_vip_course_detail ;
  public static final int software = 2131366003;
  public static final int spacer = 2131366005;
  /**
   * splitView (2131366006), split_comprehensive (2131366008) and split_many_to_many (2131366009)
   * are blank. split_action_bar is a literal (2131366007).
   */
  public static final int splitView ;
  public static final int split_action_bar = 2131366007;
  public static final int split_comprehensive ;
  public static final int split_many_to_many ;
  public static final int spread = 2131366012;
  public static final int spread_inside = 2131366013;
  public static final int src_atop = 2131366014;
  public static final int src_in = 2131366015;
  public static final int src_over = 2131366016;
  public static final int srl_classics_arrow = 2131366017;
  public static final int srl_classics_center = 2131366018;
  public static final int srl_classics_progress = 2131366019;
  public static final int srl_classics_title = 2131366020;
  public static final int srl_classics_update = 2131366021;
  public static final int standard = 2131366022;
  /**
   * star (2131366023), star_ (2131366025) and start (2131366027) are three separate blank fields.
   * star_ differs from star only by its trailing underscore.
   */
  public static final int star ;
  public static final int star_ ;
  public static final int start ;
  public static final int start_layout = 2131366028;
  public static final int status_bar_latest_event_content = 2131366029;
  public static final int stop = 2131366030;
  public static final int stretch = 2131366033;
  /**
   * studyReportList gets 2131366035, and study_plan_bar, study_punch_back and study_punch_guide
   * get 2131366036 to 2131366038.
   */
  public static final int studyReportList ;
  public static final int study_plan_bar ;
  public static final int study_punch_back ;
  public static final int study_punch_guide ;
  /**
   * subject_ spans 2131366040 to 2131366056. detail_bg, item_ll, iv_chapter_icon, iv_order_icon
   * and progress_ll are literals; the rest are blank.
   */
  public static final int subject_chapter_exercise_rl ;
  public static final int subject_detail_bg = 2131366041;
  public static final int subject_detail_ll ;
  public static final int subject_error_exercise_ll ;
  public static final int subject_favorite_exercise_ll ;
  public static final int subject_item_ll = 2131366045;
  public static final int subject_iv_chapter_icon = 2131366046;
  public static final int subject_iv_order_icon = 2131366047;
  public static final int subject_order_exercise_rl ;
  public static final int subject_pb_Progress ;
  public static final int subject_progress_ll = 2131366050;
  public static final int subject_tv_Progress ;
  public static final int subject_tv_chapter_exercise_progress ;
  public static final int subject_tv_error_exercise_count ;
  public static final int subject_tv_favorite_exercise_count ;
  public static final int subject_tv_order_exercise_progress ;
  public static final int subject_tv_title ;
  public static final int submenuarrow = 2131366057;
  public static final int submit_area = 2131366058;
  public static final int submit_have_finished ;
  public static final int surface_container = 2131366066;
  /**
   * sv (2131366067), sv_head (2131366070), sv_rank (2131366073) and sv_url (2131366074) are blank.
   */
  public static final int sv ;
  public static final int sv_head ;
  public static final int sv_rank ;
  public static final int sv_url ;
  public static final int switchPractice = 2131366077;
  /**
   * switchPracticeLayout is blank and gets 2131366078, one above the literal switchPractice
   * (2131366077).
   */
  public static final int switchPracticeLayout ;
  public static final int tabMode = 2131366087;
  /**
   * tab_layout (2131366096) and tab_layout_improve_score (2131366097) are blank.
   * tablayout_course_download and _downloading, without the underscore, get 2131366105 and
   * 2131366106.
   */
  public static final int tab_layout ;
  public static final int tab_layout_improve_score ;
  public static final int tablayout_course_download ;
  public static final int tablayout_course_downloading ;
  public static final int table = 2131366107;
  public static final int tabula_view = 2131366108;
  public static final int tag_accessibility_actions = 2131366109;
  public static final int tag_accessibility_clickable_spans = 2131366110;
  public static final int tag_accessibility_heading = 2131366111;
  public static final int tag_accessibility_pane_title = 2131366112;
  /**
   * tag_circle_view is the only blank field among the tag_ names and gets 2131366114. The
   * accessibility and other tag_ fields around it are literals.
   */
  public static final int tag_circle_view ;
  public static final int tag_screen_reader_focusable = 2131366117;
  public static final int tag_transition_group = 2131366118;
  public static final int tag_unhandled_key_event_manager = 2131366119;
  public static final int tag_unhandled_key_listeners = 2131366120;
  public static final int text = 2131366145;
  public static final int text2 = 2131366146;
  public static final int textSpacerNoButtons = 2131366151;
  public static final int textSpacerNoTitle = 2131366152;
  public static final int textView = 2131366154;
  public static final int textWatcher = 2131366156;
  /**
   * The text_ fields content, exercise_left, null_point_bugly_activity,
   * null_point_bugly_viewpager, remove, search, selectAll and tips are blank.
   * text_input_password_toggle (2131366159) and text_toast (2131366170) are literals.
   */
  public static final int text_content ;
  public static final int text_exercise_left ;
  public static final int text_input_password_toggle = 2131366159;
  public static final int text_null_point_bugly_activity ;
  public static final int text_null_point_bugly_viewpager ;
  public static final int text_remove ;
  public static final int text_search ;
  public static final int text_selectAll ;
  public static final int text_tips ;
  public static final int text_toast = 2131366170;
  public static final int textinput_counter = 2131366171;
  public static final int textinput_error = 2131366172;
  public static final int textinput_helper_text = 2131366173;
  public static final int thumb = 2131366174;

    /**
     * From here to the end of the field list nearly every declaration is blank and gets its number
     * in the static initializer. The exceptions are tv_describe (2131366487), the four
     * tv_question_ literals and view_courseware_canel (2131367099).
     */
    public static final int ticket_number_pop_tscript;

    /**
     * time (2131366179), timeMark (2131366180), time_picker (2131366183), time_tow (2131366184)
     * and timer (2131366185) are separate blank fields.
     */
    public static final int time;

    public static final int timeMark;

    public static final int time_picker;

    public static final int time_tow;

    public static final int timer;

    /**
     * The tips_ fields certNo, password, ticketId and username get 2131366193 to 2131366196.
     */
    public static final int tips_certNo;

    public static final int tips_password;

    public static final int tips_ticketId;

    public static final int tips_username;

    /**
     * title gets 2131366197, title_bar 2131366200, title_content 2131366201,
     * title_exercise_rightlist 2131366203 and title_txt 2131366208.
     */
    public static final int title;

    public static final int title_bar;

    public static final int title_content;

    public static final int title_exercise_rightlist;

    public static final int title_txt;

    /**
     * toolbar gets 2131366221. toolbar_bbs_iv_back (2131366233), toolbar_bbs_tv_intent
     * (2131366238), toolbar_new_question (2131366252) and toolbar_report (2131366260) are spread
     * widely in value.
     */
    public static final int toolbar;

    public static final int toolbar_bbs_iv_back;

    public static final int toolbar_bbs_tv_intent;

    public static final int toolbar_new_question;

    public static final int toolbar_report;

    /**
     * The tscript_ fields, fgt_empty_tips to ticket_number, get 2131366300 to 2131366309.
     */
    public static final int tscript_fgt_empty_tips;

    public static final int tscript_fgt_layout;

    public static final int tscript_fgt_line;

    public static final int tscript_fgt_name;

    public static final int tscript_fgt_score;

    public static final int tscript_fgt_term;

    public static final int tscript_indicator;

    public static final int tscript_ticket;

    public static final int tscript_ticket_image;

    public static final int tscript_ticket_number;

    /**
     * tvStatus (2131366326) and tvTitle (2131366329) are camel-case fields separate from tv_title
     * (2131366932) and title (2131366197).
     */
    public static final int tvStatus;

    public static final int tvTitle;

    public static final int tv_accurcy;

    public static final int tv_add_detail;

    public static final int tv_add_rule;

    public static final int tv_add_warning;

    /**
     * tv_all_download (2131366353), tv_all_select_course_download (2131366354) and
     * tv_all_select_course_downloading (2131366355) are three different fields.
     */
    public static final int tv_all_download;

    public static final int tv_all_select_course_download;

    public static final int tv_all_select_course_downloading;

    public static final int tv_am_subject_name;

    public static final int tv_analyse_title;

    public static final int tv_analysis_error;

    public static final int tv_analysis_label;

    public static final int tv_anchor_more_opration;

    public static final int tv_answer_card_normal_number;

    public static final int tv_attend_course;

    public static final int tv_attend_warning;

    public static final int tv_below_no_data;

    public static final int tv_bikao;

    public static final int tv_brief_more_opration;

    public static final int tv_calendar_tip;

    public static final int tv_cancel;

    public static final int tv_capture;

    public static final int tv_card;

    /**
     * tv_change_course_time (2131366405), tv_change_line (2131366406),
     * tv_change_road_more_operation (2131366407) and tv_change_teacher_video (2131366409) are
     * blank. tv_changeline_more_opration (2131366410) has no underscore after change.
     */
    public static final int tv_change_course_time;

    public static final int tv_change_line;

    public static final int tv_change_road_more_operation;

    public static final int tv_change_teacher_video;

    public static final int tv_changeline_more_opration;

    public static final int tv_changetoim_more_opration;

    public static final int tv_chapter_count;

    public static final int tv_chapter_order;

    public static final int tv_city_name;

    public static final int tv_close_chat_more_opration;

    public static final int tv_comment_content;

    public static final int tv_comment_teacher_more_opration;

    public static final int tv_confirm;

    public static final int tv_content_detail;

    public static final int tv_continue;

    public static final int tv_correct_count;

    /**
     * tv_correct_num_exam_ranklist_rv_item (2131366445) and
     * tv_correct_num_homework_ranklist_rv_item (2131366446) pair with the other exam/homework
     * ranklist item fields for name, rank and time.
     */
    public static final int tv_correct_num_exam_ranklist_rv_item;

    public static final int tv_correct_num_homework_ranklist_rv_item;

    public static final int tv_count;

    public static final int tv_coure_time_vip_course;

    public static final int tv_course_cell_row_title;

    public static final int tv_course_comment;

    public static final int tv_course_count;

    public static final int tv_course_downloading_num;

    public static final int tv_course_name;

    public static final int tv_course_name_download;

    public static final int tv_course_name_downloading;

    public static final int tv_course_package_name;

    public static final int tv_course_progress;

    public static final int tv_course_title;

    public static final int tv_course_total_progress;

    public static final int tv_current_location;

    public static final int tv_current_package;

    public static final int tv_current_time;

    public static final int tv_date;

    public static final int tv_day_calendar;

    public static final int tv_day_mode;

    public static final int tv_delete;

    public static final int tv_delete_course_download;

    public static final int tv_delete_course_downloading;

    /**
     * tv_describe is the literal 2131366487 among blank tv_ fields. tv_describe_item_my_download
     * after it is blank and gets 2131366488.
     */
    public static final int tv_describe = 2131366487;

    public static final int tv_describe_item_my_download;

    public static final int tv_done;

    public static final int tv_download_speed;

    public static final int tv_downloading;

    public static final int tv_downloading_num;

    public static final int tv_entry_change_exam;

    public static final int tv_error;

    public static final int tv_error_count;

    public static final int tv_exam_analysis_result_score;

    public static final int tv_exam_card_sequence;

    public static final int tv_exam_count;

    public static final int tv_exam_date;

    public static final int tv_exam_error_title;

    public static final int tv_exam_result;

    public static final int tv_exam_setting;

    public static final int tv_exercise_count;

    public static final int tv_feedback;

    public static final int tv_feedback_more_opration;

    public static final int tv_fire_value;

    public static final int tv_from_title;

    public static final int tv_gift_more_opration;

    public static final int tv_go_course;

    public static final int tv_go_re_exercise;

    public static final int tv_go_result;

    public static final int tv_goto_class_vip_course_adapter;

    public static final int tv_goto_item_quizz_list;

    public static final int tv_goto_my_download;

    public static final int tv_half_error;

    public static final int tv_hand_activity_homework_answer_sheet;

    public static final int tv_has_plan_term_tip;

    public static final int tv_has_scores;

    public static final int tv_hint_activity_answer_sheet;

    public static final int tv_hint_dialog_answer;

    public static final int tv_hint_feedback;

    public static final int tv_hint_vip_course_detail;

    public static final int tv_homework_result_rv_item;

    public static final int tv_homework_vip_course_adapter;

    public static final int tv_import_title;

    public static final int tv_input_num;

    public static final int tv_intelligent_score;

    public static final int tv_intelligent_tip;

    public static final int tv_intelligent_up_score;

    public static final int tv_introduce;

    public static final int tv_item_teacher_time;

    public static final int tv_item_tip;

    public static final int tv_jiakao;

    public static final int tv_knowledge_chapter_tree_count;

    public static final int tv_knowledge_tree_content;

    public static final int tv_knowledge_wrong_tree_count;

    public static final int tv_level_tip;

    public static final int tv_line;

    public static final int tv_line_01;

    public static final int tv_line_02;

    public static final int tv_line_03;

    public static final int tv_line_04;

    public static final int tv_listen_time;

    public static final int tv_loading_new_video;

    public static final int tv_main_video;

    public static final int tv_mine_name;

    public static final int tv_mine_rank;

    public static final int tv_mine_score;

    public static final int tv_mine_time;

    public static final int tv_minute;

    public static final int tv_my_answer;

    public static final int tv_my_answer_content;

    /**
     * tv_name (2131366676), tv_name_exam_ranklist_rv_item (2131366678),
     * tv_name_homework_ranklist_rv_item (2131366679), tv_name_item_my_download (2131366688) and
     * tv_name_vip_course_adapter (2131366695) are separate name fields.
     */
    public static final int tv_name;

    public static final int tv_name_exam_ranklist_rv_item;

    public static final int tv_name_homework_ranklist_rv_item;

    public static final int tv_name_item_my_download;

    public static final int tv_name_vip_course_adapter;

    public static final int tv_next;

    public static final int tv_next_knowledge;

    public static final int tv_nick_name;

    /**
     * tv_nick_name (2131366702) and tv_nick_name_1 to _3 (2131366703 to 2131366705) are
     * consecutive blank fields.
     */
    public static final int tv_nick_name_1;

    public static final int tv_nick_name_2;

    public static final int tv_nick_name_3;

    public static final int tv_night_mode;

    public static final int tv_no_course;

    public static final int tv_no_data_below_tip;

    public static final int tv_no_network_tips;

    public static final int tv_no_scores;

    public static final int tv_node_frequency;

    public static final int tv_node_name;

    public static final int tv_nonsupport_answer_tips;

    public static final int tv_note;

    public static final int tv_note_choose_exam;

    public static final int tv_notify_onlive_activity;

    public static final int tv_notify_onlive_activity_land;

    public static final int tv_online;

    public static final int tv_paper_name;

    public static final int tv_pass_count;

    public static final int tv_pass_score;

    public static final int tv_place_package;

    public static final int tv_pm_subject_name;

    public static final int tv_progress;

    public static final int tv_progress_downloading;

    public static final int tv_progress_test;

    public static final int tv_province;

    public static final int tv_punch_day;

    public static final int tv_punch_get_time;

    public static final int tv_punch_month;

    public static final int tv_punch_state;

    public static final int tv_punch_warning;

    /**
     * tv_question_analysis (2131366782), tv_question_examPoint (2131366786),
     * tv_question_text_answer_or_keys (2131366788) and tv_question_type (2131366789) are literals.
     * tv_question_detail (2131366785) and tv_question_progress (2131366787) are blank and sit
     * between them.
     */
    public static final int tv_question_analysis = 2131366782;

    public static final int tv_question_detail;

    public static final int tv_question_examPoint = 2131366786;

    public static final int tv_question_progress;

    public static final int tv_question_text_answer_or_keys = 2131366788;

    public static final int tv_question_type = 2131366789;

    public static final int tv_rank;

    public static final int tv_rank_exam_ranklist_rv_item;

    public static final int tv_rank_homework_ranklist_rv_item;

    public static final int tv_re_load;

    public static final int tv_record_name;

    public static final int tv_record_order;

    public static final int tv_record_tag;

    public static final int tv_relevant_frequency;

    public static final int tv_relevant_name;

    public static final int tv_report_error;

    public static final int tv_report_score;

    public static final int tv_report_suggest;

    public static final int tv_report_title;

    public static final int tv_restart;

    public static final int tv_result_correct_count;

    public static final int tv_result_wrong_count;

    public static final int tv_right;

    public static final int tv_right_label;

    public static final int tv_right_num;

    public static final int tv_round_name;

    public static final int tv_round_time;

    public static final int tv_rule;

    public static final int tv_save_local;

    public static final int tv_score;

    /**
     * tv_score_1 to _3 get 2131366836 to 2131366838. tv_score_vip_course_detail (2131366843) and
     * tv_score_vipcourse_detail (2131366844) differ only by an underscore and are separate fields.
     */
    public static final int tv_score_1;

    public static final int tv_score_2;

    public static final int tv_score_3;

    public static final int tv_score_detail;

    public static final int tv_score_get_vip_course_detail;

    public static final int tv_score_node;

    public static final int tv_score_vip_course_detail;

    public static final int tv_score_vipcourse_detail;

    public static final int tv_screen_more_opration;

    public static final int tv_see_short_video;

    public static final int tv_select;

    public static final int tv_self_share;

    public static final int tv_share;

    public static final int tv_share_title;

    public static final int tv_short_tip;

    public static final int tv_size_downloading;

    public static final int tv_space_my_download;

    public static final int tv_space_my_downloading;

    public static final int tv_status_vip_course_adapter;

    public static final int tv_study_day_count;

    public static final int tv_study_time;

    public static final int tv_study_time_over;

    public static final int tv_study_time_total;

    public static final int tv_subject_info;

    public static final int tv_subject_name;

    public static final int tv_submit;

    public static final int tv_tab_download_course;

    public static final int tv_teacher;

    public static final int tv_third_count;

    public static final int tv_tikao;

    public static final int tv_time;

    public static final int tv_time_confirm;

    public static final int tv_time_exam_ranklist_rv_item;

    public static final int tv_time_homework_detail;

    public static final int tv_time_homework_ranklist_rv_item;

    public static final int tv_time_vip_course_adapter;

    public static final int tv_time_warning;

    public static final int tv_timeline_share;

    public static final int tv_tip;

    public static final int tv_tips;

    public static final int tv_title;

    public static final int tv_title_tab;

    public static final int tv_today;

    public static final int tv_total_count;

    public static final int tv_total_num;

    public static final int tv_total_time_count;

    public static final int tv_type;

    public static final int tv_un_answer_count;

    public static final int tv_un_start;

    public static final int tv_up_score_tip;

    public static final int tv_used_time;

    public static final int tv_user_name;

    public static final int tv_user_name_vip_course;

    public static final int tv_wechat_share;

    public static final int tv_word_name;

    public static final int tv_wrong_title;

    public static final int tv_xuankao;

    /**
     * type_pop_tscript gets 2131367007. The other pop_tscript fields are area (2131362429),
     * id_number (2131363630), name (2131365210), password (2131365340) and ticket_number
     * (2131366177).
     */
    public static final int type_pop_tscript;

    /**
     * used_time gets 2131367015, and tv_used_time (2131366964) is separate.
     */
    public static final int used_time;

    /**
     * The v_ fields, divider_video_sreen to vertical_vip_course_adapter, get values from
     * 2131367045 to 2131367060. dapter and sreen are the spellings in their names.
     */
    public static final int v_divider_video_sreen;

    public static final int v_divider_vip_course_detail;

    public static final int v_diviver_bottom_vip_course_dapter;

    public static final int v_no_use;

    public static final int v_select_my_download;

    public static final int v_select_my_downloading;

    public static final int v_study_report;

    public static final int v_vertical_vip_course_adapter;

    /**
     * verticalbarchart gets 2131367069. It is separate from the three horizonbarchart_ fields
     * (2131363600 to 2131363602).
     */
    public static final int verticalbarchart;

    public static final int videoName;

    /**
     * The video_red_envelope_ fields get 2131367078 to 2131367085. They are separate from
     * activity_gensee_red_envelope_image (2131361973) and activity_zalrerex_red_envelope_image
     * (2131362270).
     */
    public static final int video_red_envelope_bottom_text;

    public static final int video_red_envelope_canle_image;

    public static final int video_red_envelope_congratulations_image;

    public static final int video_red_envelope_content;

    public static final int video_red_envelope_layout;

    public static final int video_red_envelope_layout_top;

    public static final int video_red_envelope_sunland_yuan;

    public static final int video_red_envelope_sunland_yuan_bottom;

    /**
     * viewPager (2131367089) and viewpager (2131367193) differ only in case and are 104 apart.
     * Either can be read, but they are not the same value.
     */
    public static final int viewPager;

    public static final int view_chapter_second_line;

    /**
     * view_courseware_canel is the literal 2131367099, while view_courseware_listview on a later
     * line is blank and gets 2131367100. canel is the spelling used in the name.
     */
    public static final int view_courseware_canel = 2131367099;

    public static final int view_courseware_listview;

    public static final int view_divider;

    /**
     * The view_downloading_resource_ fields get 2131367102 to 2131367114. tv_introduction_image
     * (2131367110) and tv_size (2131367112) are two apart.
     */
    public static final int view_downloading_resource_btn_delete1;

    public static final int view_downloading_resource_btn_down;

    public static final int view_downloading_resource_checkbox;

    public static final int view_downloading_resource_iv_pic;

    public static final int view_downloading_resource_rl_checkbox;

    public static final int view_downloading_resource_rl_main;

    public static final int view_downloading_resource_scrollview;

    public static final int view_downloading_resource_tv_introduction;

    public static final int view_downloading_resource_tv_introduction_image;

    public static final int view_downloading_resource_tv_size;

    public static final int view_downloading_resource_tv_time;

    public static final int view_downloading_resource_tv_title;

    public static final int view_empty;

    public static final int view_exam_guide_fail;

    /**
     * The view_feed_back_ fields get 2131367120 to 2131367131, and view_feed_problem_choose_btn
     * gets 2131367132. vieo_caton keeps the vieo spelling.
     */
    public static final int view_feed_back_cancel;

    public static final int view_feed_back_content;

    public static final int view_feed_back_edittext_num;

    public static final int view_feed_back_fast_back;

    public static final int view_feed_back_other;

    public static final int view_feed_back_submit_btn;

    public static final int view_feed_back_video_no_open;

    public static final int view_feed_back_video_un_synchronous;

    public static final int view_feed_back_vieo_caton;

    public static final int view_feed_problem_choose_btn;

    /**
     * view_left_red (2131367136), view_right_red (2131367170) and view_third_red (2131367184) are
     * spread out because left, right and third sort far apart.
     */
    public static final int view_left_red;

    public static final int view_line;

    public static final int view_line_free_course;

    public static final int view_line_label;

    public static final int view_no_data;

    public static final int view_no_exam_plan;

    public static final int view_no_network;

    public static final int view_placeholder;

    public static final int view_progress;

    public static final int view_progress_type;

    public static final int view_right_red;

    public static final int view_setting_divider;

    public static final int view_shadow;

    public static final int view_space;

    public static final int view_third_red;

    public static final int view_time_close;

    public static final int view_trans;

    public static final int viewpager;

    public static final int viewpager_tab_tscript;

    /**
     * The vp_ fields get 2131367212 to 2131367221. vp_comprehensive (2131367213) and
     * vp_many_to_many (2131367219) belong to the comprehensive/many_to_many pairs found in several
     * prefixes.
     */
    public static final int vp_calendar;

    public static final int vp_comprehensive;

    public static final int vp_course_download;

    public static final int vp_course_downloading;

    public static final int vp_course_pager;

    public static final int vp_exam_work;

    public static final int vp_many_to_many;

    public static final int vp_study_pager;

    public static final int vv_bac_dialog_answer;

    /**
     * The watch_record_ fields get 2131367224 to 2131367227.
     */
    public static final int watch_record_pb_Progress;

    public static final int watch_record_tv_course_name;

    public static final int watch_record_tv_subject_name;

    public static final int watch_record_tv_time;

    /**
     * wcvCalendar (2131367230), wheelView (2131367237) and writing_analysis (2131367244) are the
     * last blank fields. writing_analysis holds the highest value the static initializer assigns.
     */
    public static final int wcvCalendar;

    public static final int wheelView;

    public static final int writing_analysis;

    static {
        // Runs once, when the class is initialized, and gives each blank final above its only
        // value. Every blank final must be assigned here exactly once: leaving one out or
        // assigning it twice is a compile error. Each statement stores an independent literal, so
        // the order, which starts with back rather than the first declared field, has no effect on
        // the values. Code that ran during this class's initialization and read one of these
        // fields before its assignment would see 0.
        back = 2131362454;
        actionbarTitle = 2131361864;
        actionbarButtonBack_schedule = 2131361862;
        actionbarTitle_schedule = 2131361865;
        // The packagelist fields are assigned rl, iv, tv, btn, while their values rise btn, iv,
        // rl, tv (2131361917 to 2131361920). Because the values are literals, this order can be
        // changed freely.
        activity_course_packagelist_rl_nodata = 2131361919;
        activity_course_packagelist_iv_nodata = 2131361918;
        activity_course_packagelist_tv_nodata = 2131361920;
        activity_course_packagelist_btn_login = 2131361917;
        activity_new_ppt_loading_layout = 2131362065;
        activity_gensee_video_gift_show_layout = 2131361981;
        activity_new_immediately_text = 2131362064;
        activity_for_onlive_video_ok = 2131361970;
        activity_gensee_sliding_layout = 2131361974;
        activity_new_schedule_all_date = 2131362066;
        activity_new_schedule_all_date_layout_show = 2131362068;
        activity_new_schedule_all_date_layout = 2131362067;
        activity_new_homework_title = 2131362062;
        activity_new_homework_nodata_layout = 2131362061;
        activity_new_homework_bottom_title = 2131362060;
        activity_new_homework_viewpager = 2131362063;
        activity_downloading_listview = 2131361930;
        activity_downloading_btn_delete = 2131361927;
        activity_downloading_btn_selectall = 2131361928;
        activity_downloading_rl_bottom = 2131361931;
        activity_download_done_viewpager = 2131361923;
        activity_download_return_image = 2131361924;
        activity_download_return_text = 2131361925;
        activity_download_right_text = 2131361926;
        // The activity_mangment_ assignments are grouped by kind, buttons then _text then _view,
        // while each button's base, _text and _view values are consecutive. Reordering these
        // statements does not change any value.
        activity_mangment_btn_course = 2131362044;
        activity_mangment_btn_courseware = 2131362047;
        activity_mangment_btn_audio = 2131362041;
        activity_mangment_btn_resource = 2131362050;
        activity_mangment_btn_course_text = 2131362045;
        activity_mangment_btn_courseware_text = 2131362048;
        activity_mangment_btn_audio_text = 2131362042;
        activity_mangment_btn_resource_text = 2131362051;
        activity_mangment_btn_course_view = 2131362046;
        activity_mangment_btn_courseware_view = 2131362049;
        activity_mangment_btn_audio_view = 2131362043;
        activity_mangment_btn_resource_view = 2131362052;
        activity_mangment_viewPager = 2131362053;
        // The calendar assignments start with course_list and then jump between week and month
        // fields. Their values are the same as if they were listed in value order, 2131361882 to
        // 2131361893.
        activity_calendar_for_course_list = 2131361882;
        activity_calendar_for_week_year = 2131361893;
        activity_calendar_for_week_month = 2131361892;
        activity_calendar_for_week = 2131361891;
        activity_calendar_for_month_show_title_layout = 2131361888;
        activity_calendar_for_month_left_onclick = 2131361886;
        activity_calendar_for_month_right_onclick = 2131361887;
        activity_calendar_for_month_layout = 2131361885;
        activity_calendar_for_month_view_layout = 2131361890;
        activity_calendar_for_month_to_today = 2131361889;
        activity_calendar_for_month_date_layout = 2131361884;
        activity_calendar_for_month_content = 2131361883;
        // The exam result header and star assignments are listed roughly in screen-reading order,
        // not value order. Searching by value is the reliable way to find one here.
        activity_exam_result_header_bac = 2131361943;
        activity_exam_result_header_tv_title = 2131361962;
        activity_exam_result_header_tv_date = 2131361958;
        activity_exam_result_header_tv_score = 2131361959;
        activity_exam_result_header_tv_total_score = 2131361963;
        activity_exam_result_header_ll_ing = 2131361950;
        activity_exam_result_header_ll_complete = 2131361949;
        activity_exam_result_header_tv_correct_rate = 2131361957;
        activity_exam_result_header_tv_answer_time = 2131361956;
        activity_exam_result_header_ll_ranking = 2131361953;
        activity_exam_result_header_tv_analysis = 2131361955;
        activity_exam_result_header_tv_student_ranking = 2131361960;
        activity_exam_result_header_tv_tips = 2131361961;
        activity_exam_result_header_iv_1star = 2131361944;
        activity_exam_result_header_iv_2star = 2131361945;
        activity_exam_result_header_iv_3star = 2131361946;
        activity_exam_result_header_iv_4star = 2131361947;
        activity_exam_result_header_iv_5star = 2131361948;
        activity_exam_result_btn_refresh = 2131361942;
        activity_exam_result_rv_result = 2131361965;
        activity_exam_result_ll_empty = 2131361964;
        activity_exam_ranklist_rv_rank = 2131361938;
        activity_exam_ranklist_tv_first = 2131361939;
        activity_exam_ranklist_tv_sec = 2131361940;
        activity_exam_ranklist_tv_third = 2131361941;
        // The homework ranklist assignments follow rank order, first to fifth, but the values
        // follow alphabetical order. tv_fifth has the lowest tv_ value and tv_third the highest.
        activity_homework_ranklist_rv_rank = 2131362021;
        activity_homework_ranklist_tv_first = 2131362023;
        activity_homework_ranklist_tv_sec = 2131362025;
        activity_homework_ranklist_tv_third = 2131362026;
        activity_homework_ranklist_tv_fourth = 2131362024;
        activity_homework_ranklist_tv_fifth = 2131362022;
        activity_homework_result_tv_use_time = 2131362035;
        activity_homework_result_tv_total_number = 2131362034;
        activity_homework_result_tv_right_number_concreat = 2131362032;
        activity_homework_result_tv_win_rate = 2131362036;
        activity_homework_result_tv_right_rate = 2131362033;
        activity_homework_result_rv_answer_sheet = 2131362028;
        activity_homework_result_tv_encourage = 2131362029;
        activity_homework_result_tv_homework_detail = 2131362030;
        // The assignments that follow list their values in rising order, which makes a given
        // number easy to find in the block.
        activity_exam_fragment_layout = 2131361934;
        activity_exam_layout = 2131361935;
        activity_exam_layout_nodata = 2131361936;
        activity_new_schedule_all_date_list = 2131362070;
        activity_new_schedule_all_date_list_no_data = 2131362071;
        activity_new_schedule_all_date_title = 2131362073;
        activity_new_schedule_alldate_show_title = 2131362074;
        activity_new_schedule_date = 2131362075;
        activity_new_schedule_select_date_layout = 2131362076;
        activity_new_video_bottom_eumn_layout = 2131362077;
        activity_new_video_bottom_touying = 2131362078;
        activity_new_video_close_teacher = 2131362079;
        activity_new_video_free_view_layout = 2131362080;
        activity_new_video_gift_full_screen_anim = 2131362081;
        activity_new_video_gift_full_screen_anim_layout = 2131362082;
        activity_new_video_image = 2131362083;
        activity_new_video_iv_more_operation = 2131362084;
        activity_new_video_iv_quizzess = 2131362085;
        activity_new_video_ll_switch = 2131362086;
        activity_new_video_loading_image = 2131362087;
        activity_new_video_loading_layout = 2131362088;
        activity_new_video_mainvideo = 2131362089;
        activity_new_video_right_bottom_chat_btn = 2131362090;
        activity_new_video_right_bottom_feed_back_btn = 2131362091;
        activity_new_video_right_bottom_layout = 2131362092;
        activity_new_video_right_bottom_quizzes_btn = 2131362093;
        activity_new_video_right_bottom_quizzes_im = 2131362094;
        activity_new_video_right_center_layout = 2131362095;
        activity_new_video_right_layout = 2131362096;
        activity_new_video_right_video_layout = 2131362097;
        activity_new_video_rl_chat_layout = 2131362098;
        // activity_new_video_rl_docview gets 2131362099. activity_zalrerex_video_rl_docview
        // (2131362291) and activity_gensee_video_gsdocview (2131361982) are declared with
        // literals, not assigned here.
        activity_new_video_rl_docview = 2131362099;
        activity_new_video_rl_docview_layout = 2131362100;
        activity_new_video_rl_float = 2131362101;
        activity_new_video_rl_mainvideo = 2131362102;
        activity_new_video_rl_window = 2131362103;
        activity_new_video_rl_window_layout = 2131362104;
        activity_new_video_tab_chat = 2131362105;
        activity_new_video_tab_chat_text = 2131362106;
        activity_new_video_tab_chat_view = 2131362107;
        activity_new_video_tab_introd = 2131362108;
        activity_new_video_tab_introd_text = 2131362109;
        activity_new_video_tab_introd_view = 2131362110;
        activity_new_video_v_divider = 2131362111;
        activity_new_video_viewpager = 2131362112;
        activity_on_video_chat = 2131362149;
        activity_on_video_chat_layout = 2131362150;
        activity_on_video_chat_send_btn = 2131362151;
        activity_schedule_no_data = 2131362224;
        activity_see_duration = 2131362226;
        activity_sliding_image = 2131362256;
        activity_sliding_progressbar = 2131362257;
        // activity_study_report_quick_practice_list fills 2131362265, the only blank slot in the
        // study-report run, whose other values are literals.
        activity_study_report_quick_practice_list = 2131362265;
        // activity_zalrerex_video_course_feed_back_layout fills 2131362273, between two zalrerex
        // literals.
        activity_zalrerex_video_course_feed_back_layout = 2131362273;
        activity_zalrerex_video_make_missed_pro = 2131362283;
        activity_zalrerex_video_make_missed_webview = 2131362284;
        activity_zalrerex_video_make_title = 2131362285;
        activity_zalrerex_video_read_book_image = 2131362288;
        activity_zalrerex_video_recommended_course_time = 2131362289;
        activity_zalrerex_video_recommended_read_time = 2131362290;
        activity_zalrerex_video_teacher_name = 2131362304;
        // activity_total_duration starts the activity_ assignments that sit above the zalrerex run
        // in value; the next block of values begins at 2131362334.
        activity_total_duration = 2131362331;
        activity_video_chat_layout = 2131362334;
        activity_video_chatroom_btn_send = 2131362335;
        activity_video_chatroom_et_message = 2131362336;
        activity_video_chatroom_iv_emoji = 2131362337;
        activity_video_chatroom_left_view = 2131362338;
        activity_week_click_to_month = 2131362341;
        activity_week_click_to_month_layout = 2131362342;
        activity_week_or_title_layout = 2131362343;
        activity_week_title_layout = 2131362344;
        addName = 2131362351;
        addtext = 2131362357;
        ai_result_analysis = 2131362364;
        ai_result_ball1 = 2131362365;
        ai_result_ball2 = 2131362366;
        ai_result_ball3 = 2131362367;
        ai_result_ball4 = 2131362368;
        ai_result_ball5 = 2131362369;
        ai_result_continue = 2131362370;
        ai_result_score = 2131362374;
        ai_result_tips = 2131362377;
        all_data_no_data = 2131362395;
        all_data_no_network = 2131362396;
        all_data_viewpager = 2131362397;
        all_txt = 2131362401;
        analysisView = 2131362411;
        answer = 2131362412;
        answerLayout = 2131362413;
        answerMark = 2131362414;
        answerTv = 2131362415;
        answer_bottom_layout = 2131362417;
        answer_whole_layout = 2131362420;
        apm_wheel = 2131362421;
        app_bar = 2131362423;
        area_pop_tscript = 2131362429;
        area_tscript = 2131362430;
        arrow_vip_course_detail = 2131362436;
        attendClassTime = 2131362441;
        avatar = 2131362449;
        averageScore = 2131362452;
        backgroundImage = 2131362458;
        bottomBar = 2131362488;
        bottomButton = 2131362489;
        bottomLayout = 2131362490;
        bottom_bg = 2131362491;
        bottom_title_button_img = 2131362500;
        // bottom_title_button_text is assigned right after its image partner here, even though its
        // declaration is several lines lower in the field list.
        bottom_title_button_text = 2131362501;
        btnRight = 2131362510;
        btn_am_change = 2131362519;
        btn_answer_card = 2131362520;
        btn_back = 2131362522;
        btn_change = 2131362525;
        btn_continue_extract = 2131362528;
        btn_delete = 2131362531;
        btn_fast = 2131362539;
        btn_fav = 2131362540;
        btn_go_analysis = 2131362543;
        btn_go_quick_score = 2131362545;
        btn_has_help = 2131362547;
        btn_know = 2131362549;
        btn_llyt_answer_card = 2131362553;
        btn_llyt_delete = 2131362554;
        btn_llyt_fav = 2131362555;
        btn_mistak_submit = 2131362557;
        btn_next_question = 2131362561;
        btn_next_step = 2131362562;
        btn_no_help = 2131362563;
        btn_pm_change = 2131362570;
        btn_pre_question = 2131362572;
        btn_previous_step = 2131362573;
        btn_select = 2131362580;
        btn_share = 2131362584;
        btn_submit = 2131362591;
        btn_wrong = 2131362602;
        calendarDateTextView = 2131362613;
        calendarMonthText = 2131362614;
        calendarViewPager = 2131362615;
        calendar_study = 2131362619;
        cancelBtn = 2131362621;
        cb_delete_status = 2131362642;
        cb_item = 2131362643;
        cb_mistak_type = 2131362644;
        cdp_timer = 2131362646;
        check_parse = 2131362657;
        checkbox = 2131362659;
        choice_question_body = 2131362662;
        choice_question_options = 2131362663;
        choice_question_scrollview = 2131362664;
        choice_question_title = 2131362665;
        chooseAll = 2131362666;
        choose_speed_play_0 = 2131362675;
        choose_speed_play_1_25 = 2131362676;
        choose_speed_play_1_5 = 2131362677;
        choose_speed_play_2 = 2131362678;
        choose_speed_play_layout = 2131362680;
        circle_bar = 2131362683;
        classify_pop_all = 2131362695;
        classify_pop_all_icon = 2131362696;
        classify_pop_all_num = 2131362697;
        classify_pop_all_text = 2131362698;
        classify_pop_bar = 2131362699;
        classify_pop_fav = 2131362700;
        classify_pop_fav_icon = 2131362701;
        classify_pop_fav_num = 2131362702;
        classify_pop_fav_text = 2131362703;
        classify_pop_space = 2131362704;
        classify_pop_wrong = 2131362705;
        classify_pop_wrong_icon = 2131362706;
        classify_pop_wrong_num = 2131362707;
        classify_pop_wrong_text = 2131362708;
        close = 2131362712;
        clozeDivider = 2131362714;
        cloze_option_viewpager = 2131362715;
        cloze_question_body = 2131362716;
        cloze_question_splitview = 2131362718;
        cloze_question_title_name = 2131362719;
        cloze_question_title_score = 2131362720;
        col_classify_left_chapter = 2131362726;
        col_classify_left_element = 2131362727;
        col_classify_left_subjectname = 2131362728;
        col_classify_right_name = 2131362729;
        col_classify_right_number = 2131362730;
        col_detail_back_image = 2131362731;
        col_detail_classify = 2131362732;
        col_detail_classify_text = 2131362733;
        col_detail_indicator_classify = 2131362734;
        col_detail_indicator_new = 2131362735;
        col_detail_layout = 2131362736;
        col_detail_list_classify_child = 2131362737;
        col_detail_list_classify_group = 2131362738;
        col_detail_list_layout = 2131362739;
        col_detail_list_new = 2131362740;
        col_detail_new = 2131362742;
        col_detail_new_text = 2131362743;
        col_detail_right_image = 2131362744;
        col_detail_title = 2131362745;
        col_list_aty_pop = 2131362746;
        col_list_label1 = 2131362747;
        col_list_label2 = 2131362748;
        col_list_label3 = 2131362749;
        col_list_question_view = 2131362750;
        col_list_time = 2131362751;
        col_list_type = 2131362752;
        collector_course_image = 2131362754;
        collector_course_number = 2131362755;
        collector_course_subjectname = 2131362756;
        collector_course_termname = 2131362757;
        collector_item_packagename = 2131362758;
        commonRightButton = 2131362761;
        commonWhiteActionBarTitle = 2131362762;
        commonWhiteButtonBack = 2131362763;
        container = 2131362789;
        coordinator = 2131362805;
        courseAttendDate = 2131362821;
        courseIndicator = 2131362822;
        courseName = 2131362823;
        courseTeacherName = 2131362824;
        course_frist_package_name = 2131362869;
        course_history_btn_audio = 2131362870;
        course_history_btn_audio_text = 2131362871;
        course_history_btn_audio_view = 2131362872;
        course_history_btn_course = 2131362873;
        course_history_btn_course_text = 2131362874;
        course_history_btn_course_view = 2131362875;
        course_history_btn_courseware = 2131362876;
        course_history_btn_courseware_text = 2131362877;
        course_history_btn_courseware_view = 2131362878;
        course_history_btn_resource = 2131362879;
        course_history_btn_resource_text = 2131362880;
        course_history_btn_resource_view = 2131362881;
        course_history_redline_course = 2131362882;
        course_history_redline_resouce = 2131362883;
        course_history_viewPager = 2131362884;
        course_improve_the_score = 2131362885;
        course_package_item_exam_course = 2131362887;
        course_package_item_fgt_desc = 2131362888;
        course_package_item_fgt_frozen = 2131362889;
        course_package_item_fgt_headerImage = 2131362890;
        course_package_item_fgt_imageTime = 2131362891;
        course_package_item_fgt_imageTitle = 2131362892;
        course_package_item_fgt_title = 2131362893;
        course_package_item_fgt_topTitle = 2131362894;
        course_package_item_head = 2131362895;
        course_package_item_layout = 2131362896;
        course_package_item_listview = 2131362897;
        course_package_item_name = 2131362898;
        course_package_list_name = 2131362900;
        course_package_list_nodata = 2131362901;
        course_package_list_pager = 2131362902;
        course_package_new_detail_resource_layout = 2131362903;
        course_package_recyclertview = 2131362905;
        course_packagelist_item_bg = 2131362906;
        course_packagelist_item_is_expired_image = 2131362907;
        course_packagelist_item_is_expired_layout = 2131362908;
        course_packagelist_item_pb_studentProgress = 2131362912;
        course_packagelist_item_pb_teacherProgress = 2131362913;
        course_packagelist_item_tv_present = 2131362916;
        course_packagelist_item_tv_studentProgress = 2131362917;
        course_packagelist_item_tv_teacherProgress = 2131362918;
        course_packagelist_item_tv_title = 2131362919;
        course_remindlist_item_iv_taskStatus = 2131362935;
        course_subject_appbarLayout = 2131362943;
        course_video_status = 2131362956;
        coverImage = 2131362957;
        current_time = 2131362963;
        delete = 2131362981;
        dialog_cancel = 2131363002;
        dialog_exceptional_cancel = 2131363005;
        dialog_exceptional_submit_layou = 2131363006;
        dialog_new_quizzes_one = 2131363015;
        dialog_new_quizzes_title = 2131363017;
        dialog_new_quizzes_two = 2131363018;
        dialog_new_quizzes_viewpager = 2131363020;
        dialog_point_video_loading_layout = 2131363021;
        dialog_point_video_noData_layout = 2131363022;
        dialog_point_video_recyclerview = 2131363023;
        dialog_question_detail_tv_cancle = 2131363024;
        dialog_question_detail_tv_confirm = 2131363025;
        dialog_question_detail_tv_content = 2131363026;
        dialog_question_detail_tv_title = 2131363027;
        discuss_question_analy_content = 2131363054;
        discuss_question_analy_llyt = 2131363055;
        discuss_question_count = 2131363056;
        discuss_question_count_all = 2131363057;
        discuss_question_input = 2131363058;
        discuss_question_input_relt = 2131363059;
        divider = 2131363063;
        divider_analysis = 2131363064;
        dividingLine = 2131363071;
        editText = 2131363081;
        editTextLayout = 2131363082;
        editTextNight = 2131363083;
        edit_search = 2131363086;
        emptyView = 2131363097;
        empty_view = 2131363101;
        errorView = 2131363110;
        et_detail = 2131363126;
        et_mistak_detail = 2131363133;
        et_report_error = 2131363147;
        et_short_answer = 2131363149;
        etv_analysis_content = 2131363156;
        etv_correct_answer = 2131363157;
        etv_reference_answer = 2131363158;
        etv_student_answer = 2131363159;
        examView = 2131363160;
        exam_count_down = 2131363161;
        exam_fail_refresh = 2131363163;
        exam_find_result = 2131363164;
        exam_paper_agree = 2131363166;
        exam_paper_agree_llyt = 2131363167;
        exam_paper_llyt = 2131363168;
        exam_paper_name = 2131363169;
        exam_paper_score = 2131363171;
        exam_paper_start = 2131363172;
        exam_paper_time = 2131363173;
        exam_result_dialog = 2131363174;
        exam_result_list = 2131363175;
        exam_scroll = 2131363176;
        exam_synthesise_question_sliding_image = 2131363179;
        exam_synthesise_question_sliding_layout = 2131363180;
        exam_tiku_analysis_play_video_layout = 2131363181;
        exam_title = 2131363184;
        exam_tool_bar = 2131363185;
        exercise_detail_viewPager = 2131363187;
        extra_no_net = 2131363194;
        fill_in_blank_question_type = 2131363220;
        fl_content = 2131363237;
        fl_more_operation_act_new_video = 2131363242;
        footer_postlist_pbar = 2131363258;
        footer_postlist_tv_note = 2131363259;
        fragment_content = 2131363262;
        fragment_course_package_detail_exam_layout = 2131363263;
        fragment_course_package_detail_exam_ll_no_data = 2131363264;
        fragment_course_package_detail_exam_rv = 2131363265;
        fragment_download_done_btn_delete = 2131363266;
        fragment_download_done_btn_select_all = 2131363267;
        fragment_download_done_listview = 2131363269;
        fragment_download_done_rl_empty = 2131363273;
        fragment_download_done_rl_now = 2131363274;
        fragment_download_done_tv_now_stream = 2131363275;
        fragment_download_done_tv_now_text = 2131363276;
        fragment_download_done_tv_space = 2131363277;
        fragment_exam_synthesise_question_layout = 2131363279;
        fragment_exam_synthesise_question_title = 2131363280;
        fragment_exam_synthesise_question_topic_of_dry = 2131363281;
        fragment_exam_synthesise_question_view_page = 2131363282;
        fragment_home_rv_package = 2131363297;
        fragment_home_vip_btn_login = 2131363300;
        fragment_home_vip_divider01 = 2131363301;
        fragment_home_vip_divider02 = 2131363302;
        fragment_home_vip_gv_recommend = 2131363305;
        fragment_home_vip_internet_error = 2131363306;
        fragment_home_vip_internet_error_button = 2131363307;
        fragment_home_vip_ll_hide = 2131363310;
        fragment_home_vip_ll_login = 2131363311;
        fragment_home_vip_ll_package_header = 2131363312;
        fragment_home_vip_lv_remind = 2131363313;
        fragment_home_vip_padding = 2131363314;
        fragment_home_vip_progressView = 2131363315;
        fragment_home_vip_rl_reminding = 2131363316;
        fragment_home_vip_scrollView = 2131363317;
        fragment_home_vip_tv_day = 2131363318;
        fragment_home_vip_tv_monthandyear = 2131363319;
        fragment_home_vip_tv_progress = 2131363320;
        fragment_home_vip_tv_slogan = 2131363321;
        fragment_home_vip_tv_week = 2131363322;
        fragment_onlive_float_rl_bottom = 2131363328;
        fragment_onlive_float_rl_top = 2131363329;
        fragment_point_video_loading_layout = 2131363340;
        fragment_point_video_noData_layout = 2131363342;
        fragment_point_video_recyclerview = 2131363343;
        fragment_schedule_layout_bg = 2131363351;
        fragment_schedule_listview_empty = 2131363352;
        fragment_schedule_listview_empty_content = 2131363353;
        fragment_schedule_listview_empty_layout = 2131363354;
        fragment_schedule_month_layout = 2131363355;
        fragment_schedule_weekbar = 2131363356;
        fragment_schedule_year_list_layout = 2131363357;
        fragment_title_comprehensive = 2131363371;
        fragment_title_many_to_many = 2131363372;
        fragment_video_chatroom_btn_send = 2131363376;
        fragment_video_chatroom_et_message = 2131363377;
        fragment_video_chatroom_iv_emoji = 2131363378;
        fragment_video_chatroom_left_view = 2131363379;
        fragment_video_chatroom_listview = 2131363380;
        fragment_video_chatroom_viewstub = 2131363382;
        fragment_video_download_done_btn_delete = 2131363383;
        fragment_video_download_done_btn_select_all = 2131363384;
        fragment_video_download_done_listview = 2131363385;
        fragment_video_download_done_rl_empty = 2131363390;
        fragment_video_feedback_after_back_text = 2131363392;
        fragment_video_feedback_after_line_layout = 2131363393;
        fragment_video_feedback_after_mycontent_layout = 2131363394;
        fragment_video_feedback_after_sumbit_image = 2131363395;
        fragment_video_feedback_after_sumbit_layout = 2131363396;
        fragment_video_feedback_after_sumbit_ratingbar = 2131363397;
        fragment_video_feedback_announcement_content = 2131363398;
        fragment_video_feedback_announcement_layout = 2131363399;
        fragment_video_feedback_image_init = 2131363400;
        fragment_video_feedback_image_init_layout = 2131363401;
        fragment_video_feedback_my_content = 2131363402;
        fragment_video_feedback_my_edit_content_layout = 2131363403;
        fragment_video_feedback_my_up_image = 2131363404;
        fragment_video_feedback_no_data = 2131363405;
        fragment_video_feedback_no_sumbit_layout = 2131363406;
        fragment_video_feedback_prompt_layout = 2131363407;
        fragment_video_feedback_sumbit_edit = 2131363409;
        fragment_video_feedback_sumbit_ratingbar = 2131363410;
        fragment_video_feedback_sumbiting_content = 2131363411;
        fragment_video_feedback_sumbiting_image = 2131363412;
        fragment_video_feedback_sumbiting_image_layout = 2131363413;
        fragment_video_feedback_the_comments_section = 2131363414;
        fragment_video_float_iv_back = 2131363415;
        fragment_video_float_iv_change = 2131363416;
        fragment_video_float_iv_danmuku = 2131363417;
        fragment_video_float_iv_fullscreen = 2131363418;
        fragment_video_float_iv_play = 2131363419;
        fragment_video_float_iv_smallscreen = 2131363420;
        fragment_video_float_iv_switch = 2131363422;
        fragment_video_float_rl_context = 2131363423;
        fragment_video_float_rl_left = 2131363424;
        fragment_video_float_rl_main = 2131363425;
        fragment_video_float_rl_xianlu = 2131363426;
        fragment_video_float_seekbar = 2131363427;
        fragment_video_float_seekbar_at_all = 2131363428;
        fragment_video_float_seekbar_sound = 2131363429;
        fragment_video_float_tv_curtime = 2131363431;
        fragment_video_float_tv_fulltime = 2131363432;
        fragment_video_float_tv_name = 2131363433;
        fragment_video_float_viewstub = 2131363434;
        frameLayout_questionlib = 2131363445;
        free_course_LinearLayout_day = 2131363447;
        free_course_LinearLayout_time = 2131363448;
        // The two gensee_video_chat_item_tag_ fields are assigned in value order here, between
        // free_course_LinearLayout_time (2131363448) and gifImage (2131363456), far from where
        // they are declared.
        gensee_video_chat_item_tag_holder = 2131363452;
        gensee_video_chat_item_tag_type = 2131363453;
        gifImage = 2131363456;
        goto_practice = 2131363472;
        gridView_popup = 2131363476;
        hasDoneCount = 2131363527;
        headerRightImage = 2131363533;
        headerRightText = 2131363534;
        headerRightText_schedule = 2131363535;
        historyRecyclerView = 2131363565;
        history_course_list = 2131363566;
        homework_answer_layout = 2131363578;
        homework_answer_or_keys = 2131363579;
        homework_card_finish_layout = 2131363580;
        homework_card_no_finish_layout = 2131363583;
        homework_detail_viewpager = 2131363587;
        homework_emptyview = 2131363588;
        homework_find_result = 2131363589;
        homework_find_result_layout = 2131363590;
        homework_ll_answer_result_error = 2131363592;
        homework_ll_answer_result_right = 2131363593;
        homework_my_answer_or_keys = 2131363594;
        homework_option = 2131363595;
        homework_option_icon = 2131363596;
        homework_title = 2131363598;
        horizonbarchart_high = 2131363600;
        horizonbarchart_mid = 2131363601;
        horizonbarchart_way_high = 2131363602;
        icon_user = 2131363626;
        id_number_pop_tscript = 2131363630;
        id_number_tscript = 2131363631;
        imageMark = 2131363647;
        image_header_tscript = 2131363655;
        image_one = 2131363657;
        image_two = 2131363661;
        introduction_course_from_line = 2131363742;
        introduction_course_from_title = 2131363743;
        introduction_course_from_title_content = 2131363744;
        introduction_course_introduce_title_content = 2131363747;
        introduction_course_recommended_line = 2131363749;
        introduction_course_recommended_list = 2131363750;
        introduction_course_share_btn = 2131363751;
        introduction_course_system_line = 2131363752;
        introduction_course_system_title = 2131363753;
        introduction_course_system_title_content = 2131363754;
        introduction_layout_image = 2131363756;
        introduction_layout_unimage_layout = 2131363758;
        introduction_no_data_layout = 2131363759;
        introduction_no_network_layout = 2131363760;
        introduction_sign_btn = 2131363761;
        introduction_teacher_head_view = 2131363765;
        introduction_teacher_head_view_layout = 2131363766;
        introduction_teacher_introduce = 2131363767;
        introduction_teacher_introduce_title = 2131363768;
        introduction_teacher_name = 2131363769;
        introduction_you_can_git_it = 2131363770;
        introduction_you_can_git_it_content = 2131363771;
        introduction_you_can_git_it_line = 2131363772;
        item_coure_package_exam_iv_status = 2131363830;
        item_coure_package_exam_new_layout = 2131363831;
        item_coure_package_exam_old_layout = 2131363832;
        item_coure_package_exam_tv_analyze = 2131363833;
        item_coure_package_exam_tv_analyze_new = 2131363834;
        item_coure_package_exam_tv_continue = 2131363835;
        item_coure_package_exam_tv_continue_new = 2131363836;
        item_coure_package_exam_tv_do_exam = 2131363842;
        item_coure_package_exam_tv_do_exam_new = 2131363844;
        item_coure_package_exam_tv_do_exam_no = 2131363845;
        item_coure_package_exam_tv_do_exam_no_new = 2131363846;
        item_coure_package_exam_tv_score = 2131363849;
        item_coure_package_exam_tv_score_new = 2131363850;
        item_coure_package_exam_tv_status = 2131363851;
        item_coure_package_exam_tv_time = 2131363852;
        item_coure_package_exam_tv_timer = 2131363853;
        item_coure_package_exam_tv_title = 2131363854;
        item_download_done_resource_checkbox = 2131363855;
        item_download_done_resource_iv_notice = 2131363856;
        item_download_done_resource_iv_pic = 2131363857;
        item_download_done_resource_ll_main = 2131363858;
        item_download_done_resource_rl_checkbox = 2131363859;
        item_download_done_resource_rl_main = 2131363860;
        item_download_done_resource_scrollview = 2131363861;
        item_download_done_resource_total_time = 2131363862;
        item_download_done_resource_tv_introduction = 2131363863;
        item_download_done_resource_tv_introduction_image = 2131363864;
        item_download_done_resource_tv_size = 2131363866;
        item_download_done_resource_tv_time = 2131363867;
        item_download_done_resource_tv_title = 2131363868;
        item_exam_answer_adapter_option_content = 2131363869;
        item_exam_answer_adapter_option_icon = 2131363870;
        item_exam_answer_adapter_option_layout = 2131363871;
        item_exam_answer_list_view = 2131363872;
        item_exam_answer_sheet_after_title_exam_name = 2131363878;
        item_exam_answer_sheet_after_title_layout = 2131363879;
        item_exam_answer_sheet_recyclerview = 2131363881;
        item_exam_answer_title_content = 2131363883;
        item_free_course_Left_arrow = 2131363884;
        item_free_course_cards_apply_btn = 2131363885;
        item_free_course_cards_apply_over_btn = 2131363886;
        item_free_course_cards_comment_content = 2131363888;
        item_free_course_cards_comment_num = 2131363889;
        item_free_course_cards_course_last_time = 2131363890;
        item_free_course_cards_course_living_text = 2131363892;
        item_free_course_cards_course_name = 2131363893;
        item_free_course_cards_course_status = 2131363894;
        item_free_course_cards_history_list = 2131363895;
        item_free_course_cards_jiangshi_name = 2131363899;
        item_free_course_cards_join_in_num = 2131363901;
        item_free_course_cards_live_btn = 2131363902;
        item_free_course_cards_teacher_head = 2131363903;
        item_free_course_cards_title = 2131363904;
        item_free_course_cards_unapply_btn = 2131363905;
        item_free_course_comment_content = 2131363906;
        item_free_course_day = 2131363907;
        item_free_course_history_head = 2131363908;
        item_free_course_history_name = 2131363909;
        item_free_course_hour_decade = 2131363910;
        item_free_course_hour_unit = 2131363911;
        item_free_course_loading = 2131363912;
        item_free_course_min_decade = 2131363913;
        item_free_course_min_unit = 2131363914;
        item_free_course_right_arrow = 2131363915;
        item_free_course_sec_decade = 2131363916;
        item_free_course_sec_unit = 2131363917;
        item_free_course_viewpager_cards = 2131363918;
        item_free_history_button = 2131363919;
        item_free_history_layout = 2131363921;
        item_free_history_refresh_layout = 2131363922;
        item_history_comment_num = 2131363930;
        item_history_course_name = 2131363931;
        item_history_head = 2131363932;
        item_history_jiangshi = 2131363933;
        item_history_join_in_num = 2131363938;
        item_homework_answer_card_list = 2131363939;
        item_line = 2131363945;
        item_mistake_recyclerview = 2131363946;
        item_new_answer = 2131363953;
        item_new_answer_layout = 2131363954;
        item_new_exam_answer_card_list = 2131363968;
        item_new_exam_cancel = 2131363969;
        item_new_exam_submit_btn = 2131363971;
        item_onlive_chatroom_other_iv_avatar = 2131363976;
        item_onlive_chatroom_other_send_teacher = 2131363977;
        item_onlive_chatroom_other_send_teacher_gift_number = 2131363978;
        item_onlive_chatroom_other_send_teacher_gift_view = 2131363979;
        item_onlive_chatroom_other_tv_content = 2131363980;
        item_onlive_chatroom_other_tv_name = 2131363981;
        item_option_content = 2131363982;
        item_option_title = 2131363983;
        item_point_video_position_image = 2131363984;
        item_point_video_position_layout = 2131363985;
        item_point_video_position_num_textview = 2131363986;
        item_point_video_position_play = 2131363987;
        item_point_video_position_time = 2131363988;
        item_point_video_position_time_layout = 2131363989;
        item_quizzes_list_content_title = 2131364020;
        item_quizzes_list_layout = 2131364021;
        item_quizzes_submit_btn = 2131364022;
        item_quizzes_submit_cancel = 2131364023;
        item_quizzes_submit_content = 2131364024;
        item_quizzes_submit_content_line = 2131364025;
        item_quizzes_submit_title = 2131364026;
        item_schedule_all_data_list = 2131364028;
        item_schedule_all_data_list_no_data = 2131364029;
        item_schedule_class_module_name = 2131364030;
        item_schedule_course_name = 2131364032;
        item_schedule_download = 2131364033;
        item_schedule_download_image = 2131364034;
        item_schedule_download_title = 2131364035;
        item_schedule_homework = 2131364036;
        item_schedule_module_name = 2131364037;
        item_schedule_status = 2131364038;
        item_schedule_status_content = 2131364039;
        item_schedule_teacher_name = 2131364040;
        item_schedule_time_shape_text = 2131364042;
        item_schedule_time_text = 2131364043;
        item_schedule_type_layout = 2131364044;
        item_schedule_type_text = 2131364045;
        item_tab = 2131364106;
        item_video_feedback_crash = 2131364112;
        item_video_feedback_crash_btn = 2131364113;
        item_video_feedback_crash_layout = 2131364114;
        item_video_feedback_edit_text = 2131364115;
        item_video_feedback_line = 2131364116;
        item_video_feedback_no_sound = 2131364117;
        item_video_feedback_no_sound_btn = 2131364118;
        item_video_feedback_no_sound_layout = 2131364119;
        item_video_feedback_ppt_delay = 2131364120;
        item_video_feedback_ppt_delay_btn = 2131364121;
        item_video_feedback_ppt_delay_layout = 2131364122;
        item_video_feedback_send_btn = 2131364123;
        item_video_feedback_title = 2131364124;
        item_video_feedback_video_card_layout = 2131364125;
        item_video_feedback_vieo_card_btn = 2131364126;
        item_video_feedback_vieo_card_text = 2131364127;
        item_video_gift_dialog_effects_image = 2131364128;
        item_video_gift_dialog_effects_layout = 2131364129;
        item_video_gift_dialog_effects_text = 2131364130;
        item_video_gift_dialog_gift_continuous_click_layout = 2131364131;
        item_video_gift_dialog_gift_continuous_click_text = 2131364133;
        item_video_gift_dialog_gift_empty_image = 2131364134;
        item_video_gift_dialog_gift_empty_text = 2131364135;
        item_video_gift_dialog_gift_show_dot_layout = 2131364137;
        item_video_gift_dialog_gift_show_gift_layout = 2131364138;
        item_video_gift_dialog_gift_show_layout = 2131364139;
        item_video_gift_dialog_gift_show_relativelayout = 2131364140;
        item_video_gift_dialog_image_instructions = 2131364141;
        item_video_gift_dialog_instaructions_layout = 2131364142;
        item_video_gift_dialog_my_shangde_yuan = 2131364143;
        item_video_gift_dialog_send_gift_btn = 2131364144;
        item_video_gift_dialog_show_gift_effects = 2131364145;
        item_video_gift_dialog_show_gift_text = 2131364146;
        item_video_gift_dot_view = 2131364147;
        item_video_gift_number = 2131364148;
        item_video_go_back_canle = 2131364149;
        item_video_go_back_content = 2131364150;
        item_video_go_back_continue_to = 2131364151;
        item_video_go_back_firmly = 2131364152;
        item_video_go_back_layout = 2131364153;
        item_video_go_back_title = 2131364154;
        item_video_go_back_top_image = 2131364155;
        item_video_onlive_gift_image = 2131364156;
        item_video_onlive_gift_layout = 2131364157;
        item_video_onlive_gift_linearlayout_image = 2131364158;
        item_video_onlive_gift_linearlayout_number = 2131364160;
        item_video_onlive_gift_linearlayout_title = 2131364161;
        item_video_onlive_gift_name = 2131364162;
        item_video_onlive_gift_value = 2131364163;
        item_video_point_learing_hight_marks_mode_layout = 2131364164;
        item_video_point_learing_hight_marks_title = 2131364165;
        item_video_point_learing_make_up_a_missed_mode_cancel = 2131364166;
        item_video_point_learing_make_up_a_missed_mode_layout = 2131364167;
        item_video_point_learing_make_up_a_missed_title = 2131364168;
        item_video_video_onlive_quizzes_image = 2131364176;
        item_view_courseware_downloadbtn = 2131364177;
        item_view_courseware_layout = 2131364178;
        item_view_courseware_name = 2131364179;
        item_view_courseware_type_layout = 2131364180;
        item_view_courseware_type_text = 2131364181;
        itv_close_teacher_video = 2131364182;
        itv_exam_more_opration = 2131364183;
        ivBack = 2131364185;
        ivIcon = 2131364186;
        ivTeacher = 2131364187;
        iv_add_icon = 2131364195;
        iv_analysis_useful = 2131364199;
        iv_analysis_useless = 2131364200;
        iv_anchor_more_opration = 2131364201;
        iv_answer_card = 2131364202;
        iv_answer_card_result_icon = 2131364203;
        iv_avatar = 2131364207;
        iv_bac_good_vip_course_detail = 2131364210;
        iv_back = 2131364211;
        iv_below_no_data = 2131364214;
        iv_brief_more_opration = 2131364216;
        iv_cancel = 2131364217;
        iv_change_road_more_operation = 2131364219;
        iv_change_teacher_video = 2131364220;
        iv_changetoim_more_opration = 2131364221;
        iv_close = 2131364226;
        iv_close_answer = 2131364229;
        iv_close_chat_more_opration = 2131364230;
        iv_close_no_course_hint_activity = 2131364232;
        iv_close_teacher_video = 2131364233;
        iv_comment_teacher_more_opration = 2131364236;
        iv_complete = 2131364237;
        iv_course_status_download = 2131364241;
        iv_course_status_downloading = 2131364242;
        iv_course_type_download = 2131364243;
        iv_course_type_downloading = 2131364244;
        iv_current_subject_name = 2131364249;
        iv_download = 2131364253;
        iv_download_vip_course_adapter = 2131364256;
        iv_error = 2131364261;
        iv_error_back = 2131364262;
        iv_exam_analysis_result = 2131364263;
        iv_exam_back = 2131364264;
        iv_exam_card = 2131364265;
        iv_exam_card_close = 2131364266;
        iv_exam_card_up_icon = 2131364267;
        iv_exam_collection = 2131364268;
        iv_exam_mode_open = 2131364269;
        iv_exam_more_opration = 2131364270;
        iv_exam_setting = 2131364271;
        iv_exam_setting_close = 2131364272;
        iv_favorite = 2131364273;
        iv_feedback_more_opration = 2131364274;
        iv_file_item_my_download = 2131364275;
        iv_free_course_pick = 2131364282;
        iv_free_course_think = 2131364283;
        iv_gift_more_opration = 2131364288;
        iv_go = 2131364289;
        iv_goto = 2131364301;
        iv_goto_item_quizz_list = 2131364303;
        iv_half_error = 2131364304;
        iv_head_circle = 2131364306;
        iv_help = 2131364307;
        iv_homework_result_rv_item = 2131364309;
        iv_homework_vip_course_adapter = 2131364310;
        iv_icon_item_my_download = 2131364313;
        iv_knowledge = 2131364324;
        iv_label = 2131364325;
        iv_level_icon = 2131364329;
        iv_like = 2131364330;
        iv_like_anim = 2131364331;
        iv_line = 2131364332;
        iv_line_01 = 2131364333;
        iv_line_02 = 2131364334;
        iv_line_03 = 2131364335;
        iv_line_04 = 2131364336;
        iv_live_label = 2131364337;
        iv_loading_new_video = 2131364338;
        iv_mine_rank_exam_ranklist_rv_item = 2131364343;
        iv_mine_rank_homework_ranklist_rv_item = 2131364344;
        iv_more_operation_feed = 2131364346;
        iv_more_operation_gift = 2131364348;
        iv_more_operation_speed = 2131364349;
        iv_next = 2131364362;
        iv_next_month = 2131364363;
        iv_no_data_below = 2131364365;
        iv_no_network_picture = 2131364366;
        iv_pick = 2131364380;
        iv_pre_month = 2131364386;
        iv_pull_icon = 2131364389;
        iv_punch_finish = 2131364390;
        iv_punch_warning = 2131364391;
        iv_question_guide = 2131364393;
        iv_rank_exam_ranklist_rv_item = 2131364394;
        iv_rank_homework_ranklist_rv_item = 2131364395;
        iv_remove = 2131364401;
        iv_report_error = 2131364402;
        iv_right = 2131364403;
        iv_screen_more_opration = 2131364407;
        iv_see_short_video = 2131364411;
        iv_select_my_download = 2131364413;
        iv_select_my_downloading = 2131364414;
        iv_selected = 2131364415;
        iv_sequence_guide = 2131364416;
        iv_set_day_mode = 2131364417;
        iv_set_night_mode = 2131364418;
        iv_setting_guide = 2131364419;
        iv_shadow_end = 2131364422;
        iv_shadow_start = 2131364423;
        iv_study_plan_help = 2131364445;
        iv_subject_status = 2131364446;
        iv_tab_download_course = 2131364448;
        iv_teacher_avatar = 2131364451;
        iv_time_option = 2131364453;
        judge_analysis = 2131364474;
        knowledge_tree_clear_user_paper = 2131364475;
        knowledge_tree_explistview_childitem_ib_clear = 2131364476;
        knowledge_tree_explistview_childitem_middle_icon = 2131364478;
        knowledge_tree_explistview_childitem_red_first = 2131364479;
        knowledge_tree_explistview_childitem_red_last = 2131364480;
        knowledge_tree_explistview_childitem_tv_progress = 2131364481;
        knowledge_tree_explistview_childitem_tv_title = 2131364482;
        knowledge_tree_explistview_childitem_tv_wrong_count = 2131364483;
        knowledge_tree_explistview_ib_clear = 2131364485;
        knowledge_tree_explistview_iv_indicator = 2131364486;
        knowledge_tree_explistview_tv_count = 2131364487;
        knowledge_tree_explistview_tv_title = 2131364489;
        knowledge_tree_explistview_tv_wrong_count = 2131364490;
        knowledge_tree_iv_arrow = 2131364491;
        knowledge_tree_section_explistview = 2131364493;
        knowledge_tree_tv_num = 2131364494;
        lav_exam_change_title = 2131364527;
        lav_finish = 2131364528;
        layout = 2131364532;
        layoutTabs = 2131364543;
        layout_average = 2131364549;
        layout_empty = 2131364561;
        layout_empty_below = 2131364562;
        layout_has_data = 2131364570;
        layout_no_data = 2131364582;
        layout_score_answer = 2131364597;
        layout_student_answer = 2131364604;
        lectures_begin_time = 2131364631;
        lectures_calendar_checkbox = 2131364632;
        lectures_calendar_close = 2131364633;
        lectures_calendar_confirm = 2131364634;
        lectures_course_img = 2131364637;
        lectures_course_label_f = 2131364638;
        lectures_course_label_s = 2131364639;
        lectures_course_label_t = 2131364640;
        lectures_course_name = 2131364641;
        lectures_from_start = 2131364642;
        lectures_in_live_img = 2131364643;
        lectures_in_live_text = 2131364644;
        lectures_my_living_name = 2131364646;
        lectures_my_living_rlyt = 2131364647;
        lectures_my_recycleview = 2131364648;
        lectures_people_num = 2131364649;
        lectures_recycleview = 2131364650;
        lectures_share_img_bg = 2131364651;
        lectures_share_layout_items = 2131364652;
        lectures_share_ll_wechat = 2131364653;
        lectures_share_ll_wxtimeline = 2131364654;
        lectures_share_overlay_img = 2131364655;
        lectures_share_qrcode = 2131364656;
        lectures_share_shut = 2131364657;
        lectures_sign_up = 2131364658;
        lectures_tab_division = 2131364659;
        lectures_tab_txt = 2131364660;
        lectures_tablayout = 2131364661;
        lectures_time_img = 2131364663;
        leftList_exercise = 2131364667;
        line = 2131364689;
        line_score_point = 2131364711;
        list = 2131364712;
        listView_knowledge_tree = 2131364717;
        ll_add_rule_title = 2131364725;
        ll_add_ticket = 2131364726;
        ll_below_vip_course_adapter = 2131364738;
        ll_bottom_course_download = 2131364740;
        ll_bottom_course_downloading = 2131364741;
        ll_bottom_delete = 2131364742;
        ll_card = 2131364747;
        ll_choose_service = 2131364750;
        ll_comprehensive = 2131364757;
        ll_content = 2131364758;
        ll_current_course = 2131364767;
        ll_current_package = 2131364769;
        ll_day_mode = 2131364772;
        ll_download_error = 2131364774;
        ll_exam = 2131364777;
        ll_exercise = 2131364779;
        ll_exercise_entry = 2131364780;
        ll_first_line_dialog_answer = 2131364787;
        ll_go_analysis = 2131364796;
        ll_go_calendar = 2131364797;
        ll_go_intelligent = 2131364799;
        ll_has_data = 2131364805;
        ll_has_plan = 2131364806;
        ll_head = 2131364807;
        ll_item = 2131364812;
        ll_item_course = 2131364813;
        ll_last_practise = 2131364817;
        ll_line_01 = 2131364819;
        ll_line_02 = 2131364820;
        ll_line_03 = 2131364821;
        ll_line_04 = 2131364822;
        ll_live_label = 2131364824;
        ll_many_to_many = 2131364829;
        ll_multiple_selection = 2131364835;
        ll_next = 2131364857;
        ll_night_mode = 2131364858;
        ll_note = 2131364862;
        ll_pass = 2131364867;
        ll_progress = 2131364875;
        ll_record_tag = 2131364880;
        ll_refresh_into = 2131364881;
        ll_restart = 2131364884;
        ll_right_icon = 2131364885;
        ll_score_node = 2131364892;
        ll_second_line_dialog_answer = 2131364894;
        ll_share = 2131364897;
        ll_single_selection = 2131364902;
        ll_teacher = 2131364911;
        ll_toolbar = 2131364917;
        ll_tvs = 2131364919;
        ll_wrong = 2131364926;
        m_swipe_layout = 2131365060;
        many_to_many_child_analysis = 2131365089;
        market_webView = 2131365095;
        max_rv = 2131365097;
        mcvCalendar = 2131365098;
        mistak_type_list = 2131365163;
        mistake_course_analysis = 2131365164;
        mistake_course_analysis_relyt = 2131365165;
        mistake_course_exercise = 2131365166;
        mistake_course_num = 2131365167;
        mistake_course_title = 2131365168;
        mistake_dialog_bottom_desc_warn = 2131365170;
        mistake_dialog_cancel = 2131365171;
        mistake_dialog_order_desc = 2131365172;
        mistake_dialog_order_llyt_two = 2131365173;
        mistake_dialog_random_desc = 2131365174;
        mistake_dialog_random_llyt = 2131365175;
        mistake_dialog_start = 2131365176;
        mistake_no_data = 2131365178;
        mistake_no_network = 2131365179;
        mistake_recycler = 2131365180;
        mistake_title = 2131365181;
        mock_exam_name = 2131365183;
        monthGridView = 2131365189;
        most_popular_course_list = 2131365190;
        mp_video = 2131365191;
        name_pop_tscript = 2131365210;
        name_tscript = 2131365212;
        nest = 2131365216;
        nest_comprehensive = 2131365218;
        nest_many_to_many = 2131365219;
        // new_exam_result_total_score fills 2131365224, the one blank slot in the new_exam_ icon
        // and label literals.
        new_exam_result_total_score = 2131365224;
        new_float_video_land_chat_gift_number = 2131365231;
        new_float_video_land_chat_gift_view = 2131365232;
        new_float_video_land_chat_text_content = 2131365233;
        new_float_video_land_chat_text_name = 2131365234;
        new_fragment_more_normal = 2131365235;
        new_fragment_to_back_imageview = 2131365236;
        new_fragment_video_float_bottom_layout = 2131365237;
        new_fragment_video_float_bottom_point_layout = 2131365238;
        new_fragment_video_float_iv_change = 2131365239;
        new_fragment_video_float_iv_small_window_im = 2131365240;
        new_fragment_video_float_iv_switch = 2131365241;
        new_fragment_video_float_play = 2131365242;
        new_fragment_video_float_show_right_iv = 2131365243;
        new_fragment_video_float_speed_change = 2131365244;
        new_fragment_video_float_top_layout = 2131365245;
        new_fragment_video_float_viewstub = 2131365246;
        new_framgment_video_float_show_layout = 2131365247;
        next = 2131365248;
        next_knowledge = 2131365249;
        noDataView = 2131365253;
        noNetLayout = 2131365254;
        no_data = 2131365259;
        no_info = 2131365265;
        no_net = 2131365266;
        no_net_layout = 2131365267;
        // no_net_layout_ with its trailing underscore sits between no_net_layout and
        // no_net_layout_out in value, one apart from each.
        no_net_layout_ = 2131365268;
        no_net_layout_out = 2131365269;
        normalView = 2131365274;
        notify_no_date = 2131365289;
        notify_no_network = 2131365291;
        num_exercise_rightlist = 2131365300;
        old_exam_quest_count = 2131365304;
        open_course_count = 2131365309;
        option = 2131365310;
        optionContent = 2131365311;
        optionLayout = 2131365312;
        optionRecyclerView = 2131365313;
        optionResult = 2131365314;
        optionTitle = 2131365315;
        paperCount = 2131365332;
        paperName = 2131365333;
        paperScore = 2131365334;
        pb_course_status_download = 2131365355;
        pb_course_status_downloading = 2131365356;
        pickerView = 2131365366;
        picker_2 = 2131365367;
        picker_3 = 2131365368;
        point_content = 2131365375;
        point_exercise_rightlist = 2131365376;
        point_result = 2131365377;
        point_title = 2131365378;
        practice_mode_tip = 2131365380;
        productionName = 2131365391;
        progress = 2131365392;
        progressBar = 2131365393;
        progress_exercise_rightlist = 2131365397;
        qestion_title_score = 2131365427;
        qestion_title_sequence = 2131365428;
        qestion_title_total = 2131365429;
        qestion_title_type = 2131365430;
        questionContentView = 2131365432;
        questionEt = 2131365433;
        questionNumber = 2131365434;
        questionTV = 2131365435;
        question_analysis = 2131365437;
        question_analysis_into = 2131365438;
        question_body = 2131365439;
        question_bottom_bar_layout = 2131365441;
        question_course_list = 2131365442;
        question_empty_view = 2131365443;
        question_judgment_type = 2131365444;
        question_multiple_type = 2131365447;
        question_next_konwledge = 2131365448;
        question_next_konwledge_layout = 2131365449;
        question_options = 2131365450;
        question_package_list = 2131365451;
        question_refesh_into = 2131365453;
        question_scrollview = 2131365454;
        question_single_type = 2131365455;
        question_title = 2131365456;
        question_title_answer_sheets = 2131365457;
        quickIndexView = 2131365458;
        rank_lable = 2131365470;
        rb_0 = 2131365471;
        rb_1 = 2131365472;
        rb_2 = 2131365473;
        rb_3 = 2131365474;
        rb_judgment_A = 2131365475;
        rb_judgment_B = 2131365476;
        reLayout_favorite = 2131365484;
        reLayout_item_left = 2131365485;
        re_study_punch = 2131365486;
        real_exam_quest_hard = 2131365490;
        real_exam_quest_layout = 2131365491;
        real_exam_quest_stars = 2131365492;
        recent_watch_list_view = 2131365494;
        recent_watch_ll_empty = 2131365495;
        recycler_view = 2131365499;
        reference_answer_layout = 2131365500;
        replay_btn = 2131365508;
        replay_layout = 2131365509;
        replay_view_back_iv = 2131365511;
        report_analysis_advice = 2131365512;
        report_content = 2131365514;
        report_item_donecount = 2131365515;
        report_item_name = 2131365516;
        report_item_time = 2131365517;
        report_list_count = 2131365518;
        report_list_time = 2131365520;
        report_master_pieChart = 2131365521;
        report_nonetlayout = 2131365522;
        report_rank_present = 2131365524;
        report_scroe = 2131365525;
        report_scrollview = 2131365526;
        report_textDesc = 2131365527;
        reprot_analysis_num = 2131365528;
        reprot_master_num = 2131365529;
        result_progress = 2131365532;
        rg_dialog_answer = 2131365540;
        rg_judgment_selection = 2131365541;
        rightList_exercise = 2131365543;
        right_pro = 2131365547;
        rlMonthCalendar = 2131365549;
        rlNoTask = 2131365550;
        rlScheduleList = 2131365551;
        rl_am_no_subject = 2131365557;
        rl_avater = 2131365560;
        rl_below_no_data = 2131365561;
        rl_change_line = 2131365566;
        rl_change_teacher_video = 2131365567;
        rl_close_teacher_video = 2131365568;
        rl_comprehensive_divider = 2131365569;
        rl_content = 2131365570;
        rl_content_dialog_answer = 2131365571;
        rl_content_more_operation = 2131365575;
        rl_current = 2131365582;
        rl_download_empty_view = 2131365584;
        rl_download_empty_view_ing = 2131365585;
        rl_download_vip_course_dapter = 2131365586;
        rl_empty = 2131365588;
        rl_empty2_vip_course_adapter = 2131365589;
        rl_empty_vip_course_adapter = 2131365592;
        rl_et = 2131365593;
        rl_exam_card = 2131365594;
        rl_exam_error_dialog = 2131365596;
        rl_exam_setting_dialog = 2131365597;
        rl_exam_work_result = 2131365599;
        rl_goto_class_vip_course_adapter = 2131365605;
        rl_header = 2131365608;
        rl_homework_result_rv_item = 2131365612;
        rl_homework_vip_course_adapter = 2131365614;
        rl_in_study = 2131365616;
        rl_item = 2131365620;
        rl_left = 2131365631;
        rl_logo = 2131365637;
        rl_many_to_many_divider = 2131365639;
        rl_my_download_empty_view = 2131365644;
        rl_pm_no_subject = 2131365659;
        rl_right = 2131365663;
        rl_share_view = 2131365670;
        rl_tab_layout = 2131365682;
        rl_third = 2131365683;
        rl_title = 2131365685;
        rl_title_video_srceen = 2131365686;
        rl_un_start_course = 2131365692;
        rootView = 2131365701;
        root_view = 2131365702;
        rv = 2131365706;
        rvScheduleList = 2131365707;
        rv_all_subjects = 2131365712;
        rv_answer_activity_homework_answer_sheet = 2131365713;
        rv_answer_detail = 2131365714;
        rv_calendar = 2131365715;
        rv_change = 2131365716;
        rv_choose_pre = 2131365717;
        rv_comment = 2131365719;
        rv_course_cell_row = 2131365721;
        rv_course_list = 2131365724;
        rv_current_list = 2131365725;
        rv_download_course = 2131365727;
        rv_downloading_course = 2131365728;
        rv_exam = 2131365729;
        rv_exam_card = 2131365730;
        rv_exam_plan = 2131365731;
        rv_feedback = 2131365732;
        rv_free_course = 2131365733;
        rv_headerview = 2131365734;
        rv_intelligent_result = 2131365739;
        rv_introduce_add = 2131365740;
        rv_introduce_list = 2131365742;
        rv_items = 2131365744;
        rv_judge_content = 2131365745;
        rv_knowledge_list = 2131365746;
        rv_left = 2131365747;
        rv_list = 2131365748;
        rv_location = 2131365749;
        rv_many_to_many_child_content = 2131365750;
        rv_my_download = 2131365751;
        rv_node_list = 2131365753;
        rv_question_bank_homepage = 2131365757;
        rv_rank_list = 2131365760;
        rv_record = 2131365762;
        rv_record_list = 2131365763;
        rv_report_error = 2131365764;
        rv_report_list = 2131365765;
        rv_result_list = 2131365766;
        rv_right = 2131365767;
        rv_study_time = 2131365769;
        rv_teacher = 2131365772;
        rv_term_list = 2131365773;
        rv_times = 2131365774;
        rv_video = 2131365776;
        rv_vip_course_detail = 2131365777;
        ry_all_subject = 2131365778;
        ry_class_list = 2131365779;
        ry_grade_list = 2131365781;
        schedule_list_item_course_btn1 = 2131365797;
        schedule_list_item_course_btn2 = 2131365798;
        schedule_list_item_course_btn3 = 2131365799;
        schedule_list_item_course_btn_pre = 2131365800;
        schedule_list_item_course_btndivide = 2131365801;
        schedule_list_item_course_name = 2131365802;
        schedule_list_item_course_packagename = 2131365803;
        schedule_list_item_course_portrait = 2131365804;
        schedule_list_item_course_status = 2131365805;
        schedule_list_item_course_teacherName = 2131365807;
        schedule_list_item_course_time = 2131365808;
        schedule_list_item_mock_btn = 2131365809;
        schedule_list_item_mock_btndivide = 2131365810;
        schedule_list_item_mock_name = 2131365811;
        schedule_list_item_mock_packagename = 2131365812;
        schedule_list_item_mock_status = 2131365813;
        schedule_list_item_mock_time = 2131365815;
        schedule_list_item_mock_timedesp = 2131365816;
        schedule_no_data_text = 2131365817;
        score = 2131365839;
        scorePointRecyclerView = 2131365840;
        scroll_many_to_many_child = 2131365852;
        scrollview_share = 2131365856;
        sd_avatar = 2131365857;
        sd_choose_teacher_body = 2131365860;
        sd_first = 2131365861;
        sd_punch_avatar = 2131365863;
        sd_second = 2131365864;
        sd_third = 2131365867;
        sdv_avater_vip_course_adapter = 2131365871;
        sdv_sign_bg = 2131365873;
        // seeAnswerNow fills 2131365902, between the literals seeAnswerIv and seeAnswerTv.
        seeAnswerNow = 2131365902;
        send_gold_coins_layout = 2131365926;
        send_gold_coins_one = 2131365927;
        send_gold_coins_one_smile = 2131365928;
        send_gold_coins_three = 2131365929;
        send_gold_coins_three_smile = 2131365930;
        send_gold_coins_two = 2131365931;
        send_gold_coins_two_smile = 2131365932;
        sequence = 2131365937;
        share_cancel = 2131365944;
        share_goto_bbs = 2131365946;
        share_session_image = 2131365948;
        share_timeline_image = 2131365949;
        short_answer_type = 2131365951;
        slSchedule = 2131365988;
        sl_content_more_operation = 2131365990;
        smContentView = 2131365993;
        smMenuViewRight = 2131365995;
        snnl_vip_course_detail = 2131366002;
        splitView = 2131366006;
        split_comprehensive = 2131366008;
        split_many_to_many = 2131366009;
        star = 2131366023;
        star_ = 2131366025;
        start = 2131366027;
        studyReportList = 2131366035;
        study_plan_bar = 2131366036;
        study_punch_back = 2131366037;
        study_punch_guide = 2131366038;
        subject_chapter_exercise_rl = 2131366040;
        subject_detail_ll = 2131366042;
        subject_error_exercise_ll = 2131366043;
        subject_favorite_exercise_ll = 2131366044;
        subject_order_exercise_rl = 2131366048;
        subject_pb_Progress = 2131366049;
        subject_tv_Progress = 2131366051;
        subject_tv_chapter_exercise_progress = 2131366052;
        subject_tv_error_exercise_count = 2131366053;
        subject_tv_favorite_exercise_count = 2131366054;
        subject_tv_order_exercise_progress = 2131366055;
        subject_tv_title = 2131366056;
        submit_have_finished = 2131366059;
        sv = 2131366067;
        sv_head = 2131366070;
        sv_rank = 2131366073;
        sv_url = 2131366074;
        // switchPracticeLayout is one above the literal switchPractice (2131366077).
        switchPracticeLayout = 2131366078;
        tab_layout = 2131366096;
        tab_layout_improve_score = 2131366097;
        tablayout_course_download = 2131366105;
        tablayout_course_downloading = 2131366106;
        tag_circle_view = 2131366114;
        text_content = 2131366157;
        text_exercise_left = 2131366158;
        text_null_point_bugly_activity = 2131366162;
        text_null_point_bugly_viewpager = 2131366163;
        text_remove = 2131366164;
        text_search = 2131366166;
        text_selectAll = 2131366168;
        text_tips = 2131366169;
        ticket_number_pop_tscript = 2131366177;
        time = 2131366179;
        timeMark = 2131366180;
        time_picker = 2131366183;
        time_tow = 2131366184;
        timer = 2131366185;
        tips_certNo = 2131366193;
        tips_password = 2131366194;
        tips_ticketId = 2131366195;
        tips_username = 2131366196;
        title = 2131366197;
        title_bar = 2131366200;
        title_content = 2131366201;
        title_exercise_rightlist = 2131366203;
        title_txt = 2131366208;
        toolbar = 2131366221;
        toolbar_bbs_iv_back = 2131366233;
        toolbar_bbs_tv_intent = 2131366238;
        toolbar_new_question = 2131366252;
        toolbar_report = 2131366260;
        tscript_fgt_empty_tips = 2131366300;
        tscript_fgt_layout = 2131366301;
        tscript_fgt_line = 2131366302;
        tscript_fgt_name = 2131366303;
        tscript_fgt_score = 2131366304;
        tscript_fgt_term = 2131366305;
        tscript_indicator = 2131366306;
        tscript_ticket = 2131366307;
        tscript_ticket_image = 2131366308;
        tscript_ticket_number = 2131366309;
        tvStatus = 2131366326;
        tvTitle = 2131366329;
        tv_accurcy = 2131366337;
        tv_add_detail = 2131366339;
        tv_add_rule = 2131366342;
        tv_add_warning = 2131366344;
        tv_all_download = 2131366353;
        tv_all_select_course_download = 2131366354;
        tv_all_select_course_downloading = 2131366355;
        tv_am_subject_name = 2131366357;
        tv_analyse_title = 2131366359;
        tv_analysis_error = 2131366360;
        tv_analysis_label = 2131366361;
        tv_anchor_more_opration = 2131366364;
        tv_answer_card_normal_number = 2131366367;
        tv_attend_course = 2131366381;
        tv_attend_warning = 2131366383;
        tv_below_no_data = 2131366387;
        tv_bikao = 2131366389;
        tv_brief_more_opration = 2131366392;
        tv_calendar_tip = 2131366397;
        tv_cancel = 2131366398;
        tv_capture = 2131366400;
        tv_card = 2131366401;
        tv_change_course_time = 2131366405;
        tv_change_line = 2131366406;
        tv_change_road_more_operation = 2131366407;
        tv_change_teacher_video = 2131366409;
        tv_changeline_more_opration = 2131366410;
        tv_changetoim_more_opration = 2131366411;
        tv_chapter_count = 2131366412;
        tv_chapter_order = 2131366414;
        tv_city_name = 2131366415;
        tv_close_chat_more_opration = 2131366418;
        tv_comment_content = 2131366426;
        tv_comment_teacher_more_opration = 2131366428;
        tv_confirm = 2131366430;
        tv_content_detail = 2131366433;
        tv_continue = 2131366436;
        tv_correct_count = 2131366444;
        tv_correct_num_exam_ranklist_rv_item = 2131366445;
        tv_correct_num_homework_ranklist_rv_item = 2131366446;
        tv_count = 2131366447;
        tv_coure_time_vip_course = 2131366448;
        tv_course_cell_row_title = 2131366449;
        tv_course_comment = 2131366450;
        tv_course_count = 2131366451;
        tv_course_downloading_num = 2131366454;
        tv_course_name = 2131366455;
        tv_course_name_download = 2131366456;
        tv_course_name_downloading = 2131366457;
        tv_course_package_name = 2131366459;
        tv_course_progress = 2131366462;
        tv_course_title = 2131366468;
        tv_course_total_progress = 2131366469;
        tv_current_location = 2131366473;
        tv_current_package = 2131366474;
        tv_current_time = 2131366476;
        tv_date = 2131366479;
        tv_day_calendar = 2131366480;
        tv_day_mode = 2131366481;
        tv_delete = 2131366482;
        tv_delete_course_download = 2131366483;
        tv_delete_course_downloading = 2131366484;
        tv_describe_item_my_download = 2131366488;
        tv_done = 2131366490;
        tv_download_speed = 2131366494;
        tv_downloading = 2131366495;
        tv_downloading_num = 2131366496;
        tv_entry_change_exam = 2131366503;
        tv_error = 2131366504;
        tv_error_count = 2131366505;
        tv_exam_analysis_result_score = 2131366508;
        tv_exam_card_sequence = 2131366509;
        tv_exam_count = 2131366510;
        tv_exam_date = 2131366511;
        tv_exam_error_title = 2131366512;
        tv_exam_result = 2131366514;
        tv_exam_setting = 2131366515;
        tv_exercise_count = 2131366517;
        tv_feedback = 2131366523;
        tv_feedback_more_opration = 2131366524;
        tv_fire_value = 2131366530;
        tv_from_title = 2131366548;
        tv_gift_more_opration = 2131366553;
        tv_go_course = 2131366559;
        tv_go_re_exercise = 2131366564;
        tv_go_result = 2131366565;
        tv_goto_class_vip_course_adapter = 2131366570;
        tv_goto_item_quizz_list = 2131366571;
        tv_goto_my_download = 2131366572;
        tv_half_error = 2131366579;
        tv_hand_activity_homework_answer_sheet = 2131366580;
        tv_has_plan_term_tip = 2131366582;
        tv_has_scores = 2131366583;
        tv_hint_activity_answer_sheet = 2131366585;
        tv_hint_dialog_answer = 2131366586;
        tv_hint_feedback = 2131366587;
        tv_hint_vip_course_detail = 2131366588;
        tv_homework_result_rv_item = 2131366589;
        tv_homework_vip_course_adapter = 2131366590;
        tv_import_title = 2131366594;
        tv_input_num = 2131366599;
        tv_intelligent_score = 2131366603;
        tv_intelligent_tip = 2131366604;
        tv_intelligent_up_score = 2131366605;
        tv_introduce = 2131366606;
        tv_item_teacher_time = 2131366610;
        tv_item_tip = 2131366611;
        tv_jiakao = 2131366613;
        tv_knowledge_chapter_tree_count = 2131366621;
        tv_knowledge_tree_content = 2131366624;
        tv_knowledge_wrong_tree_count = 2131366625;
        tv_level_tip = 2131366634;
        tv_line = 2131366638;
        tv_line_01 = 2131366639;
        tv_line_02 = 2131366640;
        tv_line_03 = 2131366641;
        tv_line_04 = 2131366642;
        tv_listen_time = 2131366643;
        tv_loading_new_video = 2131366648;
        tv_main_video = 2131366653;
        tv_mine_name = 2131366658;
        tv_mine_rank = 2131366659;
        tv_mine_score = 2131366660;
        tv_mine_time = 2131366661;
        tv_minute = 2131366662;
        tv_my_answer = 2131366668;
        tv_my_answer_content = 2131366669;
        tv_name = 2131366676;
        tv_name_exam_ranklist_rv_item = 2131366678;
        tv_name_homework_ranklist_rv_item = 2131366679;
        tv_name_item_my_download = 2131366688;
        tv_name_vip_course_adapter = 2131366695;
        tv_next = 2131366700;
        tv_next_knowledge = 2131366701;
        tv_nick_name = 2131366702;
        tv_nick_name_1 = 2131366703;
        tv_nick_name_2 = 2131366704;
        tv_nick_name_3 = 2131366705;
        tv_night_mode = 2131366707;
        tv_no_course = 2131366709;
        tv_no_data_below_tip = 2131366710;
        tv_no_network_tips = 2131366711;
        tv_no_scores = 2131366712;
        tv_node_frequency = 2131366714;
        tv_node_name = 2131366715;
        tv_nonsupport_answer_tips = 2131366716;
        tv_note = 2131366717;
        tv_note_choose_exam = 2131366718;
        tv_notify_onlive_activity = 2131366719;
        tv_notify_onlive_activity_land = 2131366720;
        tv_online = 2131366729;
        tv_paper_name = 2131366738;
        tv_pass_count = 2131366739;
        tv_pass_score = 2131366740;
        tv_place_package = 2131366746;
        tv_pm_subject_name = 2131366748;
        tv_progress = 2131366763;
        tv_progress_downloading = 2131366764;
        tv_progress_test = 2131366766;
        tv_province = 2131366768;
        tv_punch_day = 2131366769;
        tv_punch_get_time = 2131366770;
        tv_punch_month = 2131366771;
        tv_punch_state = 2131366772;
        tv_punch_warning = 2131366773;
        tv_question_detail = 2131366785;
        tv_question_progress = 2131366787;
        tv_rank = 2131366790;
        tv_rank_exam_ranklist_rv_item = 2131366791;
        tv_rank_homework_ranklist_rv_item = 2131366792;
        tv_re_load = 2131366796;
        tv_record_name = 2131366802;
        tv_record_order = 2131366803;
        tv_record_tag = 2131366804;
        tv_relevant_frequency = 2131366806;
        tv_relevant_name = 2131366807;
        tv_report_error = 2131366810;
        tv_report_score = 2131366812;
        tv_report_suggest = 2131366813;
        tv_report_title = 2131366814;
        tv_restart = 2131366815;
        tv_result_correct_count = 2131366817;
        tv_result_wrong_count = 2131366818;
        tv_right = 2131366820;
        tv_right_label = 2131366821;
        tv_right_num = 2131366822;
        tv_round_name = 2131366823;
        tv_round_time = 2131366824;
        tv_rule = 2131366825;
        tv_save_local = 2131366833;
        tv_score = 2131366835;
        tv_score_1 = 2131366836;
        tv_score_2 = 2131366837;
        tv_score_3 = 2131366838;
        tv_score_detail = 2131366839;
        tv_score_get_vip_course_detail = 2131366840;
        tv_score_node = 2131366842;
        tv_score_vip_course_detail = 2131366843;
        tv_score_vipcourse_detail = 2131366844;
        tv_screen_more_opration = 2131366845;
        tv_see_short_video = 2131366851;
        tv_select = 2131366852;
        tv_self_share = 2131366855;
        tv_share = 2131366860;
        tv_share_title = 2131366861;
        tv_short_tip = 2131366862;
        tv_size_downloading = 2131366872;
        tv_space_my_download = 2131366873;
        tv_space_my_downloading = 2131366874;
        tv_status_vip_course_adapter = 2131366878;
        tv_study_day_count = 2131366880;
        tv_study_time = 2131366883;
        tv_study_time_over = 2131366884;
        tv_study_time_total = 2131366885;
        tv_subject_info = 2131366891;
        tv_subject_name = 2131366892;
        tv_submit = 2131366893;
        tv_tab_download_course = 2131366901;
        tv_teacher = 2131366904;
        tv_third_count = 2131366914;
        tv_tikao = 2131366915;
        tv_time = 2131366917;
        tv_time_confirm = 2131366918;
        tv_time_exam_ranklist_rv_item = 2131366919;
        tv_time_homework_detail = 2131366920;
        tv_time_homework_ranklist_rv_item = 2131366921;
        tv_time_vip_course_adapter = 2131366924;
        tv_time_warning = 2131366925;
        tv_timeline_share = 2131366926;
        tv_tip = 2131366928;
        tv_tips = 2131366929;
        tv_title = 2131366932;
        tv_title_tab = 2131366941;
        tv_today = 2131366943;
        tv_total_count = 2131366953;
        tv_total_num = 2131366955;
        tv_total_time_count = 2131366956;
        tv_type = 2131366957;
        tv_un_answer_count = 2131366958;
        tv_un_start = 2131366959;
        tv_up_score_tip = 2131366961;
        tv_used_time = 2131366964;
        tv_user_name = 2131366968;
        tv_user_name_vip_course = 2131366969;
        tv_wechat_share = 2131366984;
        tv_word_name = 2131366989;
        tv_wrong_title = 2131366991;
        tv_xuankao = 2131366993;
        // type_pop_tscript is the first assignment above 2131367000, after the tv_ run ends with
        // tv_xuankao (2131366993).
        type_pop_tscript = 2131367007;
        used_time = 2131367015;
        v_divider_video_sreen = 2131367045;
        v_divider_vip_course_detail = 2131367046;
        v_diviver_bottom_vip_course_dapter = 2131367048;
        v_no_use = 2131367051;
        v_select_my_download = 2131367056;
        v_select_my_downloading = 2131367057;
        v_study_report = 2131367058;
        v_vertical_vip_course_adapter = 2131367060;
        verticalbarchart = 2131367069;
        videoName = 2131367073;
        video_red_envelope_bottom_text = 2131367078;
        video_red_envelope_canle_image = 2131367079;
        video_red_envelope_congratulations_image = 2131367080;
        video_red_envelope_content = 2131367081;
        video_red_envelope_layout = 2131367082;
        video_red_envelope_layout_top = 2131367083;
        video_red_envelope_sunland_yuan = 2131367084;
        video_red_envelope_sunland_yuan_bottom = 2131367085;
        viewPager = 2131367089;
        view_chapter_second_line = 2131367092;
        view_courseware_listview = 2131367100;
        view_divider = 2131367101;
        view_downloading_resource_btn_delete1 = 2131367102;
        view_downloading_resource_btn_down = 2131367103;
        view_downloading_resource_checkbox = 2131367104;
        view_downloading_resource_iv_pic = 2131367105;
        view_downloading_resource_rl_checkbox = 2131367106;
        view_downloading_resource_rl_main = 2131367107;
        view_downloading_resource_scrollview = 2131367108;
        view_downloading_resource_tv_introduction = 2131367109;
        view_downloading_resource_tv_introduction_image = 2131367110;
        view_downloading_resource_tv_size = 2131367112;
        view_downloading_resource_tv_time = 2131367113;
        view_downloading_resource_tv_title = 2131367114;
        view_empty = 2131367116;
        view_exam_guide_fail = 2131367119;
        view_feed_back_cancel = 2131367120;
        view_feed_back_content = 2131367121;
        view_feed_back_edittext_num = 2131367122;
        view_feed_back_fast_back = 2131367123;
        view_feed_back_other = 2131367124;
        view_feed_back_submit_btn = 2131367126;
        view_feed_back_video_no_open = 2131367129;
        view_feed_back_video_un_synchronous = 2131367130;
        view_feed_back_vieo_caton = 2131367131;
        view_feed_problem_choose_btn = 2131367132;
        view_left_red = 2131367136;
        view_line = 2131367137;
        view_line_free_course = 2131367146;
        view_line_label = 2131367147;
        view_no_data = 2131367157;
        view_no_exam_plan = 2131367158;
        view_no_network = 2131367159;
        view_placeholder = 2131367167;
        view_progress = 2131367168;
        view_progress_type = 2131367169;
        view_right_red = 2131367170;
        view_setting_divider = 2131367175;
        view_shadow = 2131367176;
        view_space = 2131367180;
        view_third_red = 2131367184;
        view_time_close = 2131367185;
        view_trans = 2131367191;
        viewpager = 2131367193;
        viewpager_tab_tscript = 2131367195;
        vp_calendar = 2131367212;
        vp_comprehensive = 2131367213;
        vp_course_download = 2131367214;
        vp_course_downloading = 2131367215;
        vp_course_pager = 2131367216;
        vp_exam_work = 2131367217;
        vp_many_to_many = 2131367219;
        vp_study_pager = 2131367221;
        vv_bac_dialog_answer = 2131367222;
        watch_record_pb_Progress = 2131367224;
        watch_record_tv_course_name = 2131367225;
        watch_record_tv_subject_name = 2131367226;
        watch_record_tv_time = 2131367227;
        wcvCalendar = 2131367230;
        wheelView = 2131367237;
        // writing_analysis is the last assignment and the highest value in the block. A new blank
        // final added above needs its own assignment here, or the class does not compile.
        writing_analysis = 2131367244;
    }
	/**
	 * These three fields are declared after the static initializer, so their R.id-based
	 * initializers run after it, in textual order. No initializer in this class reads another of
	 * its fields, so the placement has no effect on values. item_exam_answer_sheet_recycler is a
	 * separate field from item_exam_answer_sheet_recyclerview (2131363881).
	 */
	public static final int item_exam_answer_sheet_recycler = R.id.item_exam_answer_sheet_recycler;
	/**
	 * item_exam_answer_sheet_after_title is a separate field from after_title_layout (2131363879)
	 * and after_title_exam_name (2131363878). Its value comes from R.id, not from this class.
	 */
	public static final int item_exam_answer_sheet_after_title = R.id.item_exam_answer_sheet_after_title;
	/**
	 * temp_answer_sheet_close_layout copies R.id. It is the only temp_ name in the class, and its
	 * number is not written here.
	 */
	public static final int temp_answer_sheet_close_layout = R.id.temp_answer_sheet_close_layout;
}
