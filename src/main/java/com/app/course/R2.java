/*
 * Holds int constants under R2.id, each set to the R.id field of the same name, so code that names
 * these ids through R2 reads the same values as through R. There is no logic here: every field is
 * a plain alias, and its value follows whatever the build writes into R.
 */
package com.app.course;

/** ButterKnife-style id holder of the calendar screens: aliases of the generated R. */
public final class R2 {
    /**
     * Nested as id so that a reference reads R2.id.name, the same shape as R.id.name; a field
     * whose name has no match in R.id stops compilation here.
     */
    public static final class id {
        /**
         * The fields run in ASCII order of name, capitals before underscore and underscore before
         * lower case (ivNodata before iv_arrow_down, mCourse_ptr_main_list before mcvCalendar), so
         * a new alias goes in at its sorted place.
         */
        public static final int actionbarButtonBack_schedule = R.id.actionbarButtonBack_schedule;
        public static final int actionbarTitle_schedule = R.id.actionbarTitle_schedule;
        /**
         * Renaming an id in its layout removes the old R.id field and breaks compilation on its
         * alias here, so the alias and every use of it must follow.
         */
        public static final int activity_calendar_for_month_layout = R.id.activity_calendar_for_month_layout;
        public static final int activity_calendar_for_month_left_onclick = R.id.activity_calendar_for_month_left_onclick;
        public static final int activity_calendar_for_month_right_onclick = R.id.activity_calendar_for_month_right_onclick;
        public static final int activity_calendar_for_month_show_title_layout = R.id.activity_calendar_for_month_show_title_layout;
        public static final int activity_calendar_for_month_to_today = R.id.activity_calendar_for_month_to_today;
        public static final int activity_week_click_to_month = R.id.activity_week_click_to_month;
        public static final int activity_week_click_to_month_layout = R.id.activity_week_click_to_month_layout;
        public static final int activity_week_orTitlelayout = R.id.activity_week_orTitlelayout;
        public static final int activity_week_title_layout = R.id.activity_week_title_layout;
        /**
         * Ids such as these answer-card ones sit alongside the calendar ones; the class groups
         * nothing by screen, only by name order.
         */
        public static final int answer_card_bottom_bar = R.id.answer_card_bottom_bar;
        public static final int answer_error = R.id.answer_error;
        public static final int answer_right = R.id.answer_right;
        public static final int btn_submit_answer = R.id.btn_submit_answer;
        public static final int calendarForMonth_dateLayout = R.id.calendarForMonth_dateLayout;
        public static final int calendarForMonth_viewLayout = R.id.calendarForMonth_viewLayout;
        public static final int fragment_schedule_weekbar = R.id.fragment_schedule_weekbar;
        public static final int gridView = R.id.gridView;
        public static final int headerRightText_schedule = R.id.headerRightText_schedule;
        public static final int ivNodata = R.id.ivNodata;
        public static final int iv_arrow_down = R.id.iv_arrow_down;
        public static final int iv_arrow_up = R.id.iv_arrow_up;
        public static final int ll_answer_card_normal = R.id.ll_answer_card_normal;
        public static final int ll_answer_card_selected = R.id.ll_answer_card_selected;
        public static final int ll_correct_mistak_normal = R.id.ll_correct_mistak_normal;
        public static final int ll_correct_mistak_selected = R.id.ll_correct_mistak_selected;
        public static final int ll_favorited = R.id.ll_favorited;
        public static final int ll_no_favorited = R.id.ll_no_favorited;
        public static final int ll_remove_close = R.id.ll_remove_close;
        public static final int ll_remove_open = R.id.ll_remove_open;
        public static final int ll_short_answer_detail = R.id.ll_short_answer_detail;
        /**
         * Prefixes are kept exactly as written, mixed case included, and Java treats names that
         * differ only in case as separate fields.
         */
        public static final int mCourse_ptr_main_list = R.id.mCourse_ptr_main_list;
        public static final int mcvCalendar = R.id.mcvCalendar;
        public static final int monthContent = R.id.monthContent;
        public static final int no_data_image = R.id.no_data_image;
        public static final int no_data_layout = R.id.no_data_layout;
        public static final int no_data_text = R.id.no_data_text;
        public static final int no_network_layout = R.id.no_network_layout;
        public static final int option_layout = R.id.option_layout;
        public static final int question_type = R.id.question_type;
        public static final int rl_bottom_middle = R.id.rl_bottom_middle;
        public static final int rl_material = R.id.rl_material;
        public static final int rl_nodata = R.id.rl_nodata;
        public static final int trans_short_answer_content = R.id.trans_short_answer_content;
        public static final int tvNodata = R.id.tvNodata;
        public static final int tv_analysis = R.id.tv_analysis;
        public static final int tv_answer = R.id.tv_answer;
        public static final int tv_exam_point = R.id.tv_exam_point;
        public static final int view_answer_detail = R.id.view_answer_detail;
        /**
         * Values are read when R2.id is initialised, so R2.id.wcvCalendar equals R.id.wcvCalendar
         * at run time.
         */
        public static final int wcvCalendar = R.id.wcvCalendar;
        public static final int weekContentMonth = R.id.weekContentMonth;
        public static final int weekContentYear = R.id.weekContentYear;
    }
}
