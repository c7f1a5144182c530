package com.app.ucapp.ui.learn

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.core.greendao.entity.LessonEntity
import com.app.core.greendao.entity.MockOrTikuEntity
import com.app.core.greendao.entity.SubjectEntityNew

/**
 * The lessons of one subject on the study tab, one AllCourseHolder row each (tapped, a row opens
 * the lesson by its live status). updateLessons replaces the rows and keeps the package the
 * lessons belong to.
 */
class LearnLessonAdapter(
    private val context: Context?,
    private var activityList: List<MockOrTikuEntity>?,
    private var lessons: MutableList<LessonEntity>
) : RecyclerView.Adapter<AllCourseHolder>() {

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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllCourseHolder = AllCourseHolder(parent)

    override fun onBindViewHolder(holder: AllCourseHolder, position: Int) = holder.bind(lessons[position])
}
