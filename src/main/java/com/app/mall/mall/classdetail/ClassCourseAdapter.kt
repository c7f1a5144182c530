/*
 * Shows a day's courses as rows of sequence number, name, time range and teacher. The adapter
 * keeps the list reference it is given, and setCourses swaps in a new list and redraws every row.
 */
package com.app.mall.mall.classdetail

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.core.ui.base.BaseRecyclerAdapter
import com.app.mall.R
import com.app.mall.entity.CourseEntity

class ClassCourseAdapter(mContext: Context, courseList: List<CourseEntity>) :
        BaseRecyclerAdapter<ClassCourseAdapter.CourseHolder>() {
    private var context: Context = mContext
    private var courses = courseList

    override fun _getItemCount(): Int = courses.size

    override fun _onCreateViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_class_detail_course, group, false)
        return CourseHolder(view)
    }

    override fun _onBindViewHolder(holder: CourseHolder?, position: Int) {
        holder?.bindCourse(courses[position], position)
    }

    fun setCourses(courseList: List<CourseEntity>) {
        courses = courseList
        this.notifyDataSetChanged()
    }

    inner class CourseHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        fun bindCourse(entity: CourseEntity?, position: Int) {
            if (entity == null) return
            val tvSequence = itemView.findViewById<TextView>(R.id.tv_course_sequence)
            // Numbers are 1-based and padded to two digits below ten: position 0 shows "01",
            // position 8 shows "09" and position 9 shows "10".
            tvSequence.text = if (position < 9) "0${position + 1}" else "${position + 1}"
            val tvName = itemView.findViewById<TextView>(R.id.tv_course_name)
            tvName.text = entity.courseName
            val tvTime = itemView.findViewById<TextView>(R.id.tv_course_time)
            // Both ends are cut by formatTime, so "09:30:00" and "11:00:00" give "09:30 - 11:00".
            // If both times are missing or too short, the range is just " - ".
            tvTime.text = context.getString(R.string.time_to_course,
                    formatTime(entity.startTime) + " - " + formatTime(entity.endTime))
            val tvTeacher = itemView.findViewById<TextView>(R.id.tv_teacher_name)
            tvTeacher.text = entity.teacherName ?: ""
        }

        // Keeps only the "HH:mm" part of a time string
        private fun formatTime(s: String?): String {
            // Input of five characters or fewer gives an empty result, so "09:30" itself becomes
            // "". Null or empty input also gives "".
            return if (!TextUtils.isEmpty(s) && s!!.length >= 6) {
                s.substring(0, 5)
            } else {
                ""
            }
        }
    }
}
