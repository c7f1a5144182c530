/*
 * Builds a vertical list of teaching-experience rows. addExperiences inflates teacher_experience
 * for each entry, fills in its period and school text, shows or hides its introduction, and
 * appends the row. The period text comes from formatPeriod. Rows are only added here, never
 * removed, so repeated calls append after earlier rows.
 */
package com.app.bbs.user.profile.teacher

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.app.bbs.LayoutIds
import com.app.bbs.StringResourceIds
import com.app.bbs.ViewIds
import com.app.bbs.entity.teacherprofile.TPFileExpEntity

/**
 * @file 老师经历
 * @module User/Profile/Teacher
 */

class TeacherExperienceLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val inflater = LayoutInflater.from(context)

    init {
        setVerticalOrientation()
    }

    private fun setVerticalOrientation() {
        orientation = VERTICAL
    }

    /**
     * 2010-02, 2012-09 --> 2010年02月-2012年09月
     */
    private fun formatPeriod(startTime: String, endTime: String): String {
        var start = ""
        var end = ""
        try {
            val startArray = startTime.split("-")
            start = startArray[0] + "年" + startArray[1] + "月"
        } catch (e: Exception) {
            start = ""
        }
        if (TextUtils.isEmpty(endTime)) {
            // An empty end time means the period is still ongoing and is shown with the fixed text
            // 至今.
            end = "至今"
        } else {
            try {
            val endArray = endTime.split("-")
                end = endArray[0] + "年" + endArray[1] + "月"
            } catch (e: Exception) {
                end = ""
            }
        }
        return start + "-" + end
    }

    fun addExperiences(list: List<TPFileExpEntity>?) {
        // A null list adds nothing.
        if (list != null) {
            for (entity in list) {
                val view = inflater.inflate(LayoutIds.teacher_experience, null)
                view.findViewById<TextView>(ViewIds.tv_experience).text = context.getString(StringResourceIds.teaching_experience_date, formatPeriod(entity.startTime, entity.endTime), entity.schoolName)
                // isEmpty treats null and empty alike; GONE also removes the row's space for the
                // introduction.
                if (!TextUtils.isEmpty(entity.introduction)) {
                    view.findViewById<TextView>(ViewIds.tv_introduction).visibility = View.VISIBLE
                    view.findViewById<TextView>(ViewIds.tv_introduction).text = entity.introduction
                } else {
                    view.findViewById<TextView>(ViewIds.tv_introduction).visibility = View.GONE
                }
                addView(view)
            }
        }
    }

}
