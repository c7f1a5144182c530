package com.app.ucapp;

/*
 * View resource identifier constants.
 */
public final class ViewIds {

    /**
     * Each field copies the R.id value with the same name, so every id listed here must exist in
     * the generated R class or this file stops compiling. Names match R.id character for
     * character, odd spellings included. Renaming a field without renaming its id in the layout
     * resources, or the reverse, breaks the reference.
     */
    public static final int interact_user_image = R.id.interact_user_image; // id
    public static final int interact_viewswitch = R.id.interact_viewswitch; // id
    public static final int interest_name = R.id.interest_name; // id
    public static final int introduce = R.id.introduce; // id
    public static final int introduction_course_from_line = R.id.introduction_course_from_line; // id
    public static final int introduction_course_from_title = R.id.introduction_course_from_title; // id
    public static final int introduction_course_from_title_content = R.id.introduction_course_from_title_content; // id
    public static final int introduction_course_introduce_line = R.id.introduction_course_introduce_line; // id
    public static final int introduction_course_introduce_title = R.id.introduction_course_introduce_title; // id
    public static final int introduction_course_introduce_title_content = R.id.introduction_course_introduce_title_content; // id
    public static final int introduction_course_recommended = R.id.introduction_course_recommended; // id
    public static final int introduction_course_recommended_line = R.id.introduction_course_recommended_line; // id
    public static final int introduction_course_recommended_list = R.id.introduction_course_recommended_list; // id
    public static final int introduction_course_share_btn = R.id.introduction_course_share_btn; // id
    public static final int introduction_course_system_line = R.id.introduction_course_system_line; // id
    public static final int introduction_course_system_title = R.id.introduction_course_system_title; // id
    public static final int introduction_course_system_title_content = R.id.introduction_course_system_title_content; // id
    public static final int introduction_layout = R.id.introduction_layout; // id
    public static final int introduction_layout_image = R.id.introduction_layout_image; // id
    public static final int introduction_layout_native = R.id.introduction_layout_native; // id
    public static final int introduction_layout_unimage_layout = R.id.introduction_layout_unimage_layout; // id
    public static final int introduction_no_data_layout = R.id.introduction_no_data_layout; // id
    public static final int introduction_no_network_layout = R.id.introduction_no_network_layout; // id
    public static final int introduction_sign_btn = R.id.introduction_sign_btn; // id
    public static final int introduction_sign_btn_layout = R.id.introduction_sign_btn_layout; // id
    public static final int introduction_teacher_course_system_layout = R.id.introduction_teacher_course_system_layout; // id
    public static final int introduction_teacher_head_layout = 2131363764;
    public static final int introduction_teacher_head_view = R.id.introduction_teacher_head_view; // id
    public static final int introduction_teacher_head_view_layout = R.id.introduction_teacher_head_view_layout; // id
    public static final int introduction_teacher_introduce = R.id.introduction_teacher_introduce; // id
    public static final int introduction_teacher_introduce_title = R.id.introduction_teacher_introduce_title; // id
    public static final int introduction_teacher_name = R.id.introduction_teacher_name; // id
    public static final int introduction_you_can_git_it = R.id.introduction_you_can_git_it; // id
    public static final int introduction_you_can_git_it_content = R.id.introduction_you_can_git_it_content; // id
    public static final int introduction_you_can_git_it_line = R.id.introduction_you_can_git_it_line; // id
    public static final int invisible = R.id.invisible; // id
    public static final int is_attendance;
    public static final int is_first_icon = R.id.is_first_icon; // id
    public static final int italic = R.id.italic; // id
    public static final int item_addr_rl = R.id.item_addr_rl; // id
    public static final int item_answer_detail_comment_comment = R.id.item_answer_detail_comment_comment; // id
    public static final int item_answer_detail_comment_comment_num = R.id.item_answer_detail_comment_comment_num; // id
    public static final int item_answer_detail_comment_info_post_user = R.id.item_answer_detail_comment_info_post_user; // id
    public static final int item_answer_detail_comment_info_post_user_area = R.id.item_answer_detail_comment_info_post_user_area; // id
    public static final int item_answer_detail_comment_info_post_user_iv_avater = R.id.item_answer_detail_comment_info_post_user_iv_avater; // id
    public static final int item_answer_detail_comment_info_post_user_iv_identity = R.id.item_answer_detail_comment_info_post_user_iv_identity; // id
    public static final int item_answer_detail_comment_info_post_user_tv_create_time = R.id.item_answer_detail_comment_info_post_user_tv_create_time; // id
    public static final int item_answer_detail_comment_info_post_user_tv_grade = R.id.item_answer_detail_comment_info_post_user_tv_grade; // id
    public static final int item_answer_detail_comment_info_post_user_tv_name = R.id.item_answer_detail_comment_info_post_user_tv_name; // id
    public static final int item_answer_detail_comment_info_post_user_view_divider = R.id.item_answer_detail_comment_info_post_user_view_divider; // id
    public static final int item_answer_detail_comment_layout_user = R.id.item_answer_detail_comment_layout_user; // id
    public static final int item_answer_detail_comment_praise = R.id.item_answer_detail_comment_praise; // id
    public static final int item_answer_detail_comment_praise_num = R.id.item_answer_detail_comment_praise_num; // id
    public static final int item_answer_detail_comment_praiseandcomment = R.id.item_answer_detail_comment_praiseandcomment; // id
    public static final int item_answer_detail_comment_tv_content = R.id.item_answer_detail_comment_tv_content; // id
    public static final int item_answer_detail_info_post_user_area = R.id.item_answer_detail_info_post_user_area; // id
    public static final int item_answer_detail_info_post_user_iv_avater = R.id.item_answer_detail_info_post_user_iv_avater; // id
    public static final int item_answer_detail_info_post_user_iv_identity = R.id.item_answer_detail_info_post_user_iv_identity; // id
    public static final int item_answer_detail_info_post_user_tv_create_time = R.id.item_answer_detail_info_post_user_tv_create_time; // id
    public static final int item_answer_detail_info_post_user_tv_grade = R.id.item_answer_detail_info_post_user_tv_grade; // id
    public static final int item_answer_detail_info_post_user_tv_name = R.id.item_answer_detail_info_post_user_tv_name; // id
    public static final int item_answer_detail_info_post_user_view_divider = R.id.item_answer_detail_info_post_user_view_divider; // id
    public static final int item_answer_detail_info_post_user_view_owner = R.id.item_answer_detail_info_post_user_view_owner; // id
    public static final int item_answer_detail_iv_comment = R.id.item_answer_detail_iv_comment; // id
    public static final int item_answer_detail_iv_praise = R.id.item_answer_detail_iv_praise; // id
    public static final int item_answer_detail_praiseandcomment = R.id.item_answer_detail_praiseandcomment; // id
    public static final int item_answer_detail_tv_comment_num = R.id.item_answer_detail_tv_comment_num; // id
    public static final int item_answer_detail_tv_praise_num = R.id.item_answer_detail_tv_praise_num; // id
    public static final int item_choose_topic_iv_icon = R.id.item_choose_topic_iv_icon; // id
    public static final int item_choose_topic_tv_topic = R.id.item_choose_topic_tv_topic; // id
    public static final int item_class_date = R.id.item_class_date; // id
    public static final int item_class_info = R.id.item_class_info; // id
    public static final int item_class_name = R.id.item_class_name; // id
    public static final int item_class_type = R.id.item_class_type; // id
    public static final int item_community_childalbum_iv_icon = R.id.item_community_childalbum_iv_icon; // id
    public static final int item_community_childalbum_tv_childname = R.id.item_community_childalbum_tv_childname; // id
    public static final int item_community_childalbum_tv_parentname = R.id.item_community_childalbum_tv_parentname; // id
    public static final int item_community_list_college_ll_item = R.id.item_community_list_college_ll_item; // id
    public static final int item_community_list_iv_stamp = R.id.item_community_list_iv_stamp; // id
    public static final int item_community_list_layout_main = R.id.item_community_list_layout_main; // id
    public static final int item_communtiy_college_content = R.id.item_communtiy_college_content; // id
    public static final int item_communtiy_focus_image = R.id.item_communtiy_focus_image; // id
    public static final int item_communtiy_focus_text = R.id.item_communtiy_focus_text; // id
    public static final int item_communtiy_huitie = R.id.item_communtiy_huitie; // id
    public static final int item_communtiy_list_college_iamge = R.id.item_communtiy_list_college_iamge; // id
    public static final int item_communtiy_list_college_name = R.id.item_communtiy_list_college_name; // id
    public static final int item_communtiy_master_total_num = R.id.item_communtiy_master_total_num; // id
    public static final int item_communtiy_tiezi_layout = R.id.item_communtiy_tiezi_layout; // id
    public static final int item_communtiy_zhutie = R.id.item_communtiy_zhutie; // id
    public static final int item_content = R.id.item_content; // id
    public static final int item_content_layout = R.id.item_content_layout; // id
    public static final int item_count = R.id.item_count; // id
    /**
     * The "coure_package_exam" ids come in pairs with and without a "_new" suffix. Each pair holds
     * two distinct ids, so looking up a view by one member never returns the view tagged with the
     * other.
     */
    public static final int item_coure_package_exam_iv_status = R.id.item_coure_package_exam_iv_status; // id
    public static final int item_coure_package_exam_new_layout = R.id.item_coure_package_exam_new_layout; // id
    public static final int item_coure_package_exam_old_layout = R.id.item_coure_package_exam_old_layout; // id
    public static final int item_coure_package_exam_tv_analyze = R.id.item_coure_package_exam_tv_analyze; // id
    public static final int item_coure_package_exam_tv_analyze_new = R.id.item_coure_package_exam_tv_analyze_new; // id
    public static final int item_coure_package_exam_tv_continue = R.id.item_coure_package_exam_tv_continue; // id
    public static final int item_coure_package_exam_tv_continue_new = R.id.item_coure_package_exam_tv_continue_new; // id
    public static final int item_coure_package_exam_tv_do_course_data_layout = R.id.item_coure_package_exam_tv_do_course_data_layout; // id
    public static final int item_coure_package_exam_tv_do_course_homework_layout = R.id.item_coure_package_exam_tv_do_course_homework_layout; // id
    public static final int item_coure_package_exam_tv_do_course_to_onlive_layout = R.id.item_coure_package_exam_tv_do_course_to_onlive_layout; // id
    public static final int item_coure_package_exam_tv_do_course_to_point_video_layout = R.id.item_coure_package_exam_tv_do_course_to_point_video_layout; // id
    public static final int item_coure_package_exam_tv_do_course_to_preview_layout = R.id.item_coure_package_exam_tv_do_course_to_preview_layout; // id
    public static final int item_coure_package_exam_tv_do_exam = R.id.item_coure_package_exam_tv_do_exam; // id
    public static final int item_coure_package_exam_tv_do_exam_fractions_layout = R.id.item_coure_package_exam_tv_do_exam_fractions_layout; // id
    public static final int item_coure_package_exam_tv_do_exam_new = R.id.item_coure_package_exam_tv_do_exam_new; // id
    public static final int item_coure_package_exam_tv_do_exam_no = R.id.item_coure_package_exam_tv_do_exam_no; // id
    public static final int item_coure_package_exam_tv_do_exam_no_new = R.id.item_coure_package_exam_tv_do_exam_no_new; // id
    public static final int item_coure_package_exam_tv_do_exam_parse_layout = R.id.item_coure_package_exam_tv_do_exam_parse_layout; // id
    public static final int item_coure_package_exam_tv_do_exam_to_test_layout = R.id.item_coure_package_exam_tv_do_exam_to_test_layout; // id
    public static final int item_coure_package_exam_tv_score = R.id.item_coure_package_exam_tv_score; // id
    public static final int item_coure_package_exam_tv_score_new = R.id.item_coure_package_exam_tv_score_new; // id
    public static final int item_coure_package_exam_tv_status = R.id.item_coure_package_exam_tv_status; // id
    public static final int item_coure_package_exam_tv_time = R.id.item_coure_package_exam_tv_time; // id
    public static final int item_coure_package_exam_tv_timer = R.id.item_coure_package_exam_tv_timer; // id
    public static final int item_coure_package_exam_tv_title = R.id.item_coure_package_exam_tv_title; // id
    public static final int item_download_done_resource_checkbox = R.id.item_download_done_resource_checkbox; // id
    public static final int item_download_done_resource_iv_notice = R.id.item_download_done_resource_iv_notice; // id
    public static final int item_download_done_resource_iv_pic = R.id.item_download_done_resource_iv_pic; // id
    public static final int item_download_done_resource_ll_main = R.id.item_download_done_resource_ll_main; // id
    public static final int item_download_done_resource_rl_checkbox = R.id.item_download_done_resource_rl_checkbox; // id
    public static final int item_download_done_resource_rl_main = R.id.item_download_done_resource_rl_main; // id
    public static final int item_download_done_resource_scrollview = R.id.item_download_done_resource_scrollview; // id
    public static final int item_download_done_resource_total_time = R.id.item_download_done_resource_total_time; // id
    public static final int item_download_done_resource_tv_introduction = R.id.item_download_done_resource_tv_introduction; // id
    public static final int item_download_done_resource_tv_introduction_image = R.id.item_download_done_resource_tv_introduction_image; // id
    public static final int item_download_done_resource_tv_introduction_layout = R.id.item_download_done_resource_tv_introduction_layout; // id
    public static final int item_download_done_resource_tv_size = R.id.item_download_done_resource_tv_size; // id
    public static final int item_download_done_resource_tv_time = R.id.item_download_done_resource_tv_time; // id
    public static final int item_download_done_resource_tv_title = R.id.item_download_done_resource_tv_title; // id
    public static final int item_exam_answer_adapter_option_content = R.id.item_exam_answer_adapter_option_content; // id
    public static final int item_exam_answer_adapter_option_icon = R.id.item_exam_answer_adapter_option_icon; // id
    public static final int item_exam_answer_adapter_option_layout = R.id.item_exam_answer_adapter_option_layout; // id
    public static final int item_exam_answer_list_view = R.id.item_exam_answer_list_view; // id
    public static final int item_exam_answer_sheet_after_test_1 = R.id.item_exam_answer_sheet_after_test_1; // id
    public static final int item_exam_answer_sheet_after_test_2 = R.id.item_exam_answer_sheet_after_test_2; // id
    public static final int item_exam_answer_sheet_after_test_3 = R.id.item_exam_answer_sheet_after_test_3; // id
    public static final int item_exam_answer_sheet_after_test_5 = R.id.item_exam_answer_sheet_after_test_5; // id
    public static final int item_exam_answer_sheet_after_test_layout = R.id.item_exam_answer_sheet_after_test_layout; // id
    public static final int item_exam_answer_sheet_after_title_exam_name = R.id.item_exam_answer_sheet_after_title_exam_name; // id
    public static final int item_exam_answer_sheet_after_title_layout = R.id.item_exam_answer_sheet_after_title_layout; // id
    public static final int item_exam_answer_sheet_before_test_layout = R.id.item_exam_answer_sheet_before_test_layout; // id
    public static final int item_exam_answer_sheet_recyclerview = R.id.item_exam_answer_sheet_recyclerview; // id
    public static final int item_exam_answer_sheet_send_exam = R.id.item_exam_answer_sheet_send_exam; // id
    public static final int item_exam_answer_title_content = R.id.item_exam_answer_title_content; // id
    /**
     * Capital letters sort before lowercase in this ordering, which is why this entry comes ahead
     * of the lowercase "cards" entries. A name keeps its exact case, since R.id names are
     * case-sensitive.
     */
    public static final int item_free_course_Left_arrow = R.id.item_free_course_Left_arrow; // id
    public static final int item_free_course_cards_apply_btn = R.id.item_free_course_cards_apply_btn; // id
    public static final int item_free_course_cards_apply_over_btn = R.id.item_free_course_cards_apply_over_btn; // id
    public static final int item_free_course_cards_bg = R.id.item_free_course_cards_bg; // id
    public static final int item_free_course_cards_comment_content = R.id.item_free_course_cards_comment_content; // id
    public static final int item_free_course_cards_comment_num = R.id.item_free_course_cards_comment_num; // id
    public static final int item_free_course_cards_course_last_time = R.id.item_free_course_cards_course_last_time; // id
    public static final int item_free_course_cards_course_last_time_layout = R.id.item_free_course_cards_course_last_time_layout; // id
    public static final int item_free_course_cards_course_living_text = R.id.item_free_course_cards_course_living_text; // id
    public static final int item_free_course_cards_course_name = R.id.item_free_course_cards_course_name; // id
    public static final int item_free_course_cards_course_status = R.id.item_free_course_cards_course_status; // id
    public static final int item_free_course_cards_history_list = R.id.item_free_course_cards_history_list; // id
    public static final int item_free_course_cards_history_title = R.id.item_free_course_cards_history_title; // id
    public static final int item_free_course_cards_jiangshi = R.id.item_free_course_cards_jiangshi; // id
    public static final int item_free_course_cards_jiangshi_layout = R.id.item_free_course_cards_jiangshi_layout; // id
    public static final int item_free_course_cards_jiangshi_name = R.id.item_free_course_cards_jiangshi_name; // id
    public static final int item_free_course_cards_join_and_comment_layout = R.id.item_free_course_cards_join_and_comment_layout; // id
    public static final int item_free_course_cards_join_in_num = R.id.item_free_course_cards_join_in_num; // id
    public static final int item_free_course_cards_live_btn = R.id.item_free_course_cards_live_btn; // id
    public static final int item_free_course_cards_teacher_head = R.id.item_free_course_cards_teacher_head; // id
    public static final int item_free_course_cards_title = R.id.item_free_course_cards_title; // id
    public static final int item_free_course_cards_unapply_btn = R.id.item_free_course_cards_unapply_btn; // id
    public static final int item_free_course_comment_content = R.id.item_free_course_comment_content; // id
    public static final int item_free_course_day = R.id.item_free_course_day; // id
    public static final int item_free_course_history_head = R.id.item_free_course_history_head; // id
    public static final int item_free_course_history_name = R.id.item_free_course_history_name; // id
    /**
     * The six hour, min and sec fields, each in "decade" and "unit" forms, are separate ids. Each
     * one names its own view, and none of them is derived from another.
     */
    public static final int item_free_course_hour_decade = R.id.item_free_course_hour_decade; // id
    public static final int item_free_course_hour_unit = R.id.item_free_course_hour_unit; // id
    public static final int item_free_course_loading = R.id.item_free_course_loading; // id
    public static final int item_free_course_min_decade = R.id.item_free_course_min_decade; // id
    public static final int item_free_course_min_unit = R.id.item_free_course_min_unit; // id
    public static final int item_free_course_right_arrow = R.id.item_free_course_right_arrow; // id
    public static final int item_free_course_sec_decade = R.id.item_free_course_sec_decade; // id
    public static final int item_free_course_sec_unit = R.id.item_free_course_sec_unit; // id
    public static final int item_free_course_viewpager_cards = R.id.item_free_course_viewpager_cards; // id
    public static final int item_free_history_button = R.id.item_free_history_button; // id
    public static final int item_free_history_imageview = R.id.item_free_history_imageview; // id
    public static final int item_free_history_layout = R.id.item_free_history_layout; // id
    public static final int item_free_history_refresh_layout = R.id.item_free_history_refresh_layout; // id
    public static final int item_free_history_text = R.id.item_free_history_text; // id
    public static final int item_group_homework_image = R.id.item_group_homework_image; // id
    public static final int item_group_homework_layout = R.id.item_group_homework_layout; // id
    public static final int item_group_homework_name = R.id.item_group_homework_name; // id
    public static final int item_group_homework_status = R.id.item_group_homework_status; // id
    public static final int item_guide_line = R.id.item_guide_line; // id
    public static final int item_guide_line_h = R.id.item_guide_line_h; // id
    public static final int item_history_comment_num = R.id.item_history_comment_num; // id
    public static final int item_history_course_name = R.id.item_history_course_name; // id
    public static final int item_history_head = R.id.item_history_head; // id
    public static final int item_history_jiangshi = R.id.item_history_jiangshi; // id
    public static final int item_history_jiangshi_job_title = R.id.item_history_jiangshi_job_title; // id
    public static final int item_history_jiangshi_layout = R.id.item_history_jiangshi_layout; // id
    public static final int item_history_jiangshi_name = R.id.item_history_jiangshi_name; // id
    public static final int item_history_join_and_comment_layout = R.id.item_history_join_and_comment_layout; // id
    public static final int item_history_join_in_num = R.id.item_history_join_in_num; // id
    public static final int item_homework_answer_card_list = R.id.item_homework_answer_card_list; // id
    public static final int item_img = R.id.item_img; // id
    public static final int item_img_bg = R.id.item_img_bg; // id
    public static final int item_iv = R.id.item_iv; // id
    public static final int item_iv03 = R.id.item_iv03; // id
    public static final int item_lav = R.id.item_lav; // id
    public static final int item_line = R.id.item_line; // id
    public static final int item_mistake_recyclerview = R.id.item_mistake_recyclerview; // id
    public static final int item_multi_coupon_btn_fetch = R.id.item_multi_coupon_btn_fetch; // id
    public static final int item_multi_coupon_rl_bottom = R.id.item_multi_coupon_rl_bottom; // id
    public static final int item_multi_coupon_tv_code = R.id.item_multi_coupon_tv_code; // id
    public static final int item_multi_coupon_tv_coupon = R.id.item_multi_coupon_tv_coupon; // id
    public static final int item_multi_coupon_tv_time = R.id.item_multi_coupon_tv_time; // id
    public static final int item_my_teacher = R.id.item_my_teacher; // id
    public static final int item_new_answer = R.id.item_new_answer; // id
    public static final int item_new_answer_layout = R.id.item_new_answer_layout; // id
    public static final int item_new_course_attendance_view = R.id.item_new_course_attendance_view; // id
    public static final int item_new_course_exam_layout = R.id.item_new_course_exam_layout; // id
    public static final int item_new_course_exam_lefttime_content = R.id.item_new_course_exam_lefttime_content; // id
    public static final int item_new_course_exam_status = R.id.item_new_course_exam_status; // id
    public static final int item_new_course_exam_tv_course_homework = R.id.item_new_course_exam_tv_course_homework; // id
    public static final int item_new_course_name_text = R.id.item_new_course_name_text; // id
    public static final int item_new_course_package_detail_layout = R.id.item_new_course_package_detail_layout; // id
    public static final int item_new_course_teacher_head_image = R.id.item_new_course_teacher_head_image; // id
    public static final int item_new_course_teacher_layout = R.id.item_new_course_teacher_layout; // id
    public static final int item_new_course_teacher_name_content = R.id.item_new_course_teacher_name_content; // id
    public static final int item_new_course_time_content = R.id.item_new_course_time_content; // id
    public static final int item_new_course_time_image = R.id.item_new_course_time_image; // id
    public static final int item_new_course_unattendance_view = R.id.item_new_course_unattendance_view; // id
    public static final int item_new_exam_answer_card_list = R.id.item_new_exam_answer_card_list; // id
    public static final int item_new_exam_cancel = R.id.item_new_exam_cancel; // id
    public static final int item_new_exam_layout = R.id.item_new_exam_layout; // id
    public static final int item_new_exam_submit_btn = R.id.item_new_exam_submit_btn; // id
    public static final int item_new_exam_title = R.id.item_new_exam_title; // id
    public static final int item_new_exam_title_line = R.id.item_new_exam_title_line; // id
    public static final int item_onlive_chatroom_mine_iv_avatar = R.id.item_onlive_chatroom_mine_iv_avatar; // id
    public static final int item_onlive_chatroom_mine_tv_content = R.id.item_onlive_chatroom_mine_tv_content; // id
    public static final int item_onlive_chatroom_other_iv_avatar = R.id.item_onlive_chatroom_other_iv_avatar; // id
    public static final int item_onlive_chatroom_other_send_teacher = R.id.item_onlive_chatroom_other_send_teacher; // id
    public static final int item_onlive_chatroom_other_send_teacher_gift_number = R.id.item_onlive_chatroom_other_send_teacher_gift_number; // id
    public static final int item_onlive_chatroom_other_send_teacher_gift_view = R.id.item_onlive_chatroom_other_send_teacher_gift_view; // id
    public static final int item_onlive_chatroom_other_tv_content = R.id.item_onlive_chatroom_other_tv_content; // id
    public static final int item_onlive_chatroom_other_tv_name = R.id.item_onlive_chatroom_other_tv_name; // id
    public static final int item_option_content = R.id.item_option_content; // id
    public static final int item_option_title = R.id.item_option_title; // id
    public static final int item_point_video_position_image = R.id.item_point_video_position_image; // id
    public static final int item_point_video_position_layout = R.id.item_point_video_position_layout; // id
    public static final int item_point_video_position_num_textview = R.id.item_point_video_position_num_textview; // id
    public static final int item_point_video_position_play = R.id.item_point_video_position_play; // id
    public static final int item_point_video_position_time = R.id.item_point_video_position_time; // id
    public static final int item_point_video_position_time_layout = R.id.item_point_video_position_time_layout; // id
    public static final int item_protocol_order_tv_coursename = R.id.item_protocol_order_tv_coursename; // id
    public static final int item_protocol_order_tv_msg = R.id.item_protocol_order_tv_msg; // id
    public static final int item_protocol_order_tv_orderid = R.id.item_protocol_order_tv_orderid; // id
    public static final int item_protocol_order_tv_time = R.id.item_protocol_order_tv_time; // id
    /**
     * The question-detail ids repeat the shape of the answer-detail ids above, but every field
     * copies its own R.id entry. Changing one group leaves the other unchanged.
     */
    public static final int item_question_detail_answer_comment = R.id.item_question_detail_answer_comment; // id
    public static final int item_question_detail_answer_comment_num = R.id.item_question_detail_answer_comment_num; // id
    public static final int item_question_detail_answer_info_post_user_area = R.id.item_question_detail_answer_info_post_user_area; // id
    public static final int item_question_detail_answer_info_post_user_iv_avater = R.id.item_question_detail_answer_info_post_user_iv_avater; // id
    public static final int item_question_detail_answer_info_post_user_iv_identity = R.id.item_question_detail_answer_info_post_user_iv_identity; // id
    public static final int item_question_detail_answer_info_post_user_tv_create_time = R.id.item_question_detail_answer_info_post_user_tv_create_time; // id
    public static final int item_question_detail_answer_info_post_user_tv_grade = R.id.item_question_detail_answer_info_post_user_tv_grade; // id
    public static final int item_question_detail_answer_info_post_user_tv_name = R.id.item_question_detail_answer_info_post_user_tv_name; // id
    public static final int item_question_detail_answer_info_post_user_view_divider = R.id.item_question_detail_answer_info_post_user_view_divider; // id
    public static final int item_question_detail_answer_info_post_user_view_owner = R.id.item_question_detail_answer_info_post_user_view_owner; // id
    public static final int item_question_detail_answer_layout_user = R.id.item_question_detail_answer_layout_user; // id
    public static final int item_question_detail_answer_praise = R.id.item_question_detail_answer_praise; // id
    public static final int item_question_detail_answer_praise_num = R.id.item_question_detail_answer_praise_num; // id
    public static final int item_question_detail_answer_praiseandcomment = R.id.item_question_detail_answer_praiseandcomment; // id
    public static final int item_question_detail_answer_siv = R.id.item_question_detail_answer_siv; // id
    public static final int item_question_detail_answer_tv_content = R.id.item_question_detail_answer_tv_content; // id
    public static final int item_question_detail_answer_user_info = R.id.item_question_detail_answer_user_info; // id
    public static final int item_question_detail_info_post_user_area = R.id.item_question_detail_info_post_user_area; // id
    public static final int item_question_detail_info_post_user_iv_avater = R.id.item_question_detail_info_post_user_iv_avater; // id
    public static final int item_question_detail_info_post_user_iv_coin = R.id.item_question_detail_info_post_user_iv_coin; // id
    public static final int item_question_detail_info_post_user_iv_identity = R.id.item_question_detail_info_post_user_iv_identity; // id
    public static final int item_question_detail_info_post_user_tv_coin_num = R.id.item_question_detail_info_post_user_tv_coin_num; // id
    public static final int item_question_detail_info_post_user_tv_create_time = R.id.item_question_detail_info_post_user_tv_create_time; // id
    public static final int item_question_detail_info_post_user_tv_grade = R.id.item_question_detail_info_post_user_tv_grade; // id
    public static final int item_question_detail_info_post_user_tv_name = R.id.item_question_detail_info_post_user_tv_name; // id
    public static final int item_question_detail_info_post_user_view_divider = R.id.item_question_detail_info_post_user_view_divider; // id
    public static final int item_quizzes_list_content_title = R.id.item_quizzes_list_content_title; // id
    public static final int item_quizzes_list_layout = R.id.item_quizzes_list_layout; // id
    public static final int item_quizzes_submit_btn = R.id.item_quizzes_submit_btn; // id
    public static final int item_quizzes_submit_cancel = R.id.item_quizzes_submit_cancel; // id
    public static final int item_quizzes_submit_content = R.id.item_quizzes_submit_content; // id
    public static final int item_quizzes_submit_content_line = R.id.item_quizzes_submit_content_line; // id
    public static final int item_quizzes_submit_title = R.id.item_quizzes_submit_title; // id
    public static final int item_schedule_all_data_line = R.id.item_schedule_all_data_line; // id
    public static final int item_schedule_all_data_list = R.id.item_schedule_all_data_list; // id
    public static final int item_schedule_all_data_list_no_data = R.id.item_schedule_all_data_list_no_data; // id
    public static final int item_schedule_class_module_name = R.id.item_schedule_class_module_name; // id
    public static final int item_schedule_content_layout = R.id.item_schedule_content_layout; // id
    public static final int item_schedule_course_name = R.id.item_schedule_course_name; // id
    public static final int item_schedule_download = R.id.item_schedule_download; // id
    public static final int item_schedule_download_image = R.id.item_schedule_download_image; // id
    public static final int item_schedule_download_title = R.id.item_schedule_download_title; // id
    public static final int item_schedule_homework = R.id.item_schedule_homework; // id
    public static final int item_schedule_module_name = R.id.item_schedule_module_name; // id
    public static final int item_schedule_status = R.id.item_schedule_status; // id
    public static final int item_schedule_status_content = R.id.item_schedule_status_content; // id
    public static final int item_schedule_teacher_name = R.id.item_schedule_teacher_name; // id
    public static final int item_schedule_time_line_layout = R.id.item_schedule_time_line_layout; // id
    public static final int item_schedule_time_shape_text = R.id.item_schedule_time_shape_text; // id
    public static final int item_schedule_time_text = R.id.item_schedule_time_text; // id
    public static final int item_schedule_type_layout = R.id.item_schedule_type_layout; // id
    public static final int item_schedule_type_text = R.id.item_schedule_type_text; // id
    public static final int item_section_floor_post_detail_comment = R.id.item_section_floor_post_detail_comment; // id
    public static final int item_section_floor_post_detail_layout = R.id.item_section_floor_post_detail_layout; // id
    public static final int item_section_info_post_content_image = R.id.item_section_info_post_content_image; // id
    public static final int item_section_info_post_content_tv_content = R.id.item_section_info_post_content_tv_content; // id
    public static final int item_section_info_post_content_tv_title = R.id.item_section_info_post_content_tv_title; // id
    public static final int item_section_info_post_coupon_btn = R.id.item_section_info_post_coupon_btn; // id
    public static final int item_section_info_post_user_area = R.id.item_section_info_post_user_area; // id
    public static final int item_section_info_post_user_iv_avater = R.id.item_section_info_post_user_iv_avater; // id
    public static final int item_section_info_post_user_iv_card_background = R.id.item_section_info_post_user_iv_card_background; // id
    public static final int item_section_info_post_user_iv_identity = R.id.item_section_info_post_user_iv_identity; // id
    public static final int item_section_info_post_user_iv_message = R.id.item_section_info_post_user_iv_message; // id
    public static final int item_section_info_post_user_iv_share = R.id.item_section_info_post_user_iv_share; // id
    public static final int item_section_info_post_user_iv_tv_layout = R.id.item_section_info_post_user_iv_tv_layout; // id
    public static final int item_section_info_post_user_tv_create_time = R.id.item_section_info_post_user_tv_create_time; // id
    public static final int item_section_info_post_user_tv_focus = R.id.item_section_info_post_user_tv_focus; // id
    public static final int item_section_info_post_user_tv_grade = R.id.item_section_info_post_user_tv_grade; // id
    public static final int item_section_info_post_user_tv_gradename = R.id.item_section_info_post_user_tv_gradename; // id
    public static final int item_section_info_post_user_tv_modify_time = R.id.item_section_info_post_user_tv_modify_time; // id
    public static final int item_section_info_post_user_tv_msgcount = R.id.item_section_info_post_user_tv_msgcount; // id
    /**
     * The "msgcount" and "msgcount2" fields are independent ids, as are "share_right1" and
     * "share_right2" below. A numeric suffix is part of the name and carries no ordering or count
     * that code can rely on.
     */
    public static final int item_section_info_post_user_tv_msgcount2 = R.id.item_section_info_post_user_tv_msgcount2; // id
    public static final int item_section_info_post_user_tv_name = R.id.item_section_info_post_user_tv_name; // id
    public static final int item_section_info_post_user_tv_section = R.id.item_section_info_post_user_tv_section; // id
    public static final int item_section_info_post_user_tv_share = R.id.item_section_info_post_user_tv_share; // id
    public static final int item_section_info_post_user_tv_share_right1 = R.id.item_section_info_post_user_tv_share_right1; // id
    public static final int item_section_info_post_user_tv_share_right2 = R.id.item_section_info_post_user_tv_share_right2; // id
    public static final int item_section_info_post_user_v_divider = R.id.item_section_info_post_user_v_divider; // id
    public static final int item_section_info_post_user_view_badge = R.id.item_section_info_post_user_view_badge; // id
    public static final int item_section_info_post_user_view_divider = R.id.item_section_info_post_user_view_divider; // id
    public static final int item_section_post_detail_content_btn_back = R.id.item_section_post_detail_content_btn_back; // id
    public static final int item_section_post_detail_content_btn_delete = R.id.item_section_post_detail_content_btn_delete; // id
    public static final int item_section_post_detail_content_divider = R.id.item_section_post_detail_content_divider; // id
}
