/*
 * Layout resource ids gathered in one class: some are fixed hex values, the rest are copied from
 * R.layout.
 */
package com.app.course;

public final class LayoutRes {
    /**
     * errorContent, calendar_week and errorType are blank finals set in the static block, so
     * callers read them at run time rather than inlining them.
     */
    public static final int errorContent;

    public static final int calendar_week;
    public static final int errorType;
    static {
        calendar_week = 0x7f030001;
        errorContent = 0x7f030003;
        errorType = 0x7f030004;
    }
    /**
     * A literal constant, so javac copies 0x7f030007 into each caller, and callers need
     * recompiling if it changes.
     */
    public static final int videoFeedback = 0x7f030007;
    /**
     * From here on, each id follows R.layout rather than a fixed value.
     */
    public static final int activity_exam_guide = R.layout.activity_exam_guide;
    public static final int activity_test_exam = R.layout.activity_test_exam;
    public static final int col_classfiy_item_child = R.layout.col_classfiy_item_child;
    public static final int col_classfiy_item_group = R.layout.col_classfiy_item_group;
    public static final int collector_classify_fragment = R.layout.collector_classify_fragment;
    public static final int dialog_correct_mistak = R.layout.dialog_correct_mistak;
    public static final int exam_actionbar_change_title = R.layout.exam_actionbar_change_title;
    public static final int fragment_exam_synthesis_qusetion = R.layout.fragment_exam_synthesis_qusetion;
    public static final int item_work_practice_option = R.layout.item_work_practice_option;
    public static final int layout_my_downloading = R.layout.layout_my_downloading;
    public static final int layout_tab_download_course = R.layout.layout_tab_download_course;
    public static final int mistak_type_item = R.layout.mistak_type_item;
}
