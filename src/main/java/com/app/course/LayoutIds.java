package com.app.course;

/** Layout ids: aliases of the generated R, in the form ViewIds gives its R.id fields. */
public final class LayoutIds {
    public static final int acitivity_vip_course_detail = R.layout.acitivity_vip_course_detail;
    public static final int activity_group_homework_guide = R.layout.activity_group_homework_guide;
    public static final int view_courseware_dialog = R.layout.view_courseware_dialog;
}
