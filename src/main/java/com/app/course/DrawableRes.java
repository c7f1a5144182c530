/*
 * Each field copies the R.drawable value of the same name, so DrawableRes and R always give the
 * same resource id. Code can read it in place of R.
 */
package com.app.course;

/** Drawable ids: aliases of the generated R, in the form ViewIds gives its R.id fields. */
public final class DrawableRes {
    public static final int activity_icon_calendar_test_andlesson = R.drawable.activity_icon_calendar_test_andlesson;
    public static final int activity_week_calendar_lesson_alone = R.drawable.activity_week_calendar_lesson_alone;
    public static final int activity_week_calendar_select_bg = R.drawable.activity_week_calendar_select_bg;
    public static final int activity_week_calendar_test_alone = R.drawable.activity_week_calendar_test_alone;
    /**
     * The submit backgrounds come as a pair, one named with _enable and one without.
     */
    public static final int dialog_submit_btn_bg = R.drawable.dialog_submit_btn_bg;
    public static final int dialog_submit_btn_enable_bg = R.drawable.dialog_submit_btn_enable_bg;
    /**
     * Three sliding images: a plain one, plus down and up variants.
     */
    public static final int exam_synthesise_question_image_sliding = R.drawable.exam_synthesise_question_image_sliding;
    public static final int exam_synthesise_question_image_sliding_down = R.drawable.exam_synthesise_question_image_sliding_down;
    public static final int exam_synthesise_question_image_sliding_up = R.drawable.exam_synthesise_question_image_sliding_up;
    public static final int sunland_empty_pic = R.drawable.sunland_empty_pic;
    public static final int sunland_has_problem_pic = R.drawable.sunland_has_problem_pic;
}
