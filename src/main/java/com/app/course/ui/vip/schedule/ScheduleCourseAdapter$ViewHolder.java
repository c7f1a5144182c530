/*
 * Holds the six views of one schedule course row, so the adapter can fill a row without repeated
 * lookups. The ViewBinding class assigns the fields.
 */
package com.app.course.ui.vip.schedule;

import android.widget.ImageView;
import android.widget.TextView;

class ScheduleCourseAdapter$ViewHolder {
    /**
     * 上课的日期。
     */
    TextView courseAttendDate;
    /**
     * 学习阶段名
     */
    TextView productionName;
    /**
     * 课程回访状态图标。
     */
    ImageView courseVideoStatus;
    /**
     * 课程名
     */
    TextView courseName;
    /**
     * 课程所属教师名。
     */
    TextView courseTeacherName;
    /**
     * 上课时间段。
     */
    TextView attendClassTime;
}
