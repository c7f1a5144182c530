package com.app.ucapp.ui.learn

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.core.greendao.entity.LessonEntity
import com.app.core.greendao.entity.MockOrTikuEntity
import com.app.core.greendao.entity.SubjectEntityNew
import com.norrovel.app.R

/**
 * The lessons of one subject on the study tab, one row each: the teaching unit's name, then its
 * date and time. updateLessons replaces the rows and keeps the package the lessons belong to.
 */
class LearnLessonAdapter(
    private val context: Context?,
    private var activityList: List<MockOrTikuEntity>?,
    private var lessons: MutableList<LessonEntity>
) : RecyclerView.Adapter<LearnLessonAdapter.LessonViewHolder>() {

    private var subject: SubjectEntityNew? = null
    private var packageId = 0
    private var isPaid = 0
    private var packageName = ""
    private var orderDetailId = 0

    fun updateLessons(lessons: List<LessonEntity>, subject: SubjectEntityNew?, packageId: Int, isPaid: Int,
                      packageName: String, orderDetailId: Int) {
        this.lessons = lessons.toMutableList()
        this.subject = subject
        this.packageId = packageId
        this.isPaid = isPaid
        this.packageName = packageName
        this.orderDetailId = orderDetailId
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = lessons.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LessonViewHolder =
        LessonViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_learn_lesson, parent, false))

    override fun onBindViewHolder(holder: LessonViewHolder, position: Int) {
        val lesson = lessons[position]
        holder.name.text = lesson.teachUnitName ?: ""
        holder.time.text = listOfNotNull(lesson.attendClassDate, lesson.attendClassTime).joinToString(" ")
    }

    class LessonViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_lesson_name)
        val time: TextView = view.findViewById(R.id.tv_lesson_time)
    }
}
