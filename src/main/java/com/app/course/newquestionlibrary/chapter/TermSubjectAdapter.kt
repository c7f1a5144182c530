/*
 * Lists subjects in a RecyclerView, where each row shows the subject name and its done question
 * count over its total. A tap on a row hands that row's entity to the optional listener. The row
 * count comes from the nullable entities list, and a null list gives zero rows.
 */
package com.app.course.newquestionlibrary.chapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.core.ui.base.BaseRecyclerAdapter
import com.app.course.LayoutRes2
import com.app.course.ViewIds
import com.app.course.entity.SubjectItemEntity

class TermSubjectAdapter(private var context: Context, private var entities: List<SubjectItemEntity>?, private val listener: SubjectClickListener?) : BaseRecyclerAdapter<TermSubjectAdapter.MyViewHolder>() {
    interface SubjectClickListener {
        fun onItemClick(entity: SubjectItemEntity)
    }



    override fun _getItemCount(): Int {
        return entities?.size ?: 0
    }

    override fun _onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(LayoutRes2.new_question_course_cell_layout, parent, false)
        return MyViewHolder(itemView)
    }

    override fun _onBindViewHolder(holder: MyViewHolder?, position: Int) {
        // If the list is null, the row is left with whatever it showed before.
        val entity = entities?.get(position) ?: return
        holder?.bind(entity)
    }


    inner class MyViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {

        /**
         * Views are looked up on each bind, and the click listener is replaced each time. A
         * recycled row therefore always reports the entity it currently shows.
         */
        fun bind (entity: SubjectItemEntity) {
            val courseTitle = itemView.findViewById<TextView>(ViewIds.tv_course_title)
            courseTitle?.text = entity.subjectName

            // The done count and the total are separate TextViews.
            val courseProgress = itemView.findViewById<TextView>(ViewIds.tv_course_progress)

            courseProgress?.text = entity.doneQuestionCount.toString()

            val courseTotalProgress = itemView.findViewById<TextView>(ViewIds.tv_course_total_progress)
            // The slash is added here, so a done count of 12 and a total of 30 read as 12/30.
            courseTotalProgress?.text = "/${entity.questionCount}"

            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    listener?.onItemClick(entity)
                }

            })
        }
    }
}
