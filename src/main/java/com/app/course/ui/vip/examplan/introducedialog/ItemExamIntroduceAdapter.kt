/*
 * Renders one group's courses as rows, filling each row's name, credit, label, note and pass state
 * from one course. ExamIntroduceItemAdapter creates one instance per group row and passes its
 * showAddRule flag in as hideNote. Each bind sets the texts it touches in both branches, so a
 * recycled row drops the values of the course it showed before. The one exception is the
 * background, which stays as it was when the label is not recognized.
 */
package com.app.course.ui.vip.examplan.introducedialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.core.ui.base.BaseRecyclerAdapter
import com.app.course.ColorRes2
import com.app.course.LayoutRes2
import com.app.course.ViewIds

/**
 * A null examCourses shows no rows; when hideNote is true, every course's note is shown blank.
 */
class ItemExamIntroduceAdapter(
    private var context: Context,
    private var examCourses: List<ExamCourseEntity>?,
    private var hideNote:Boolean
):BaseRecyclerAdapter<ItemExamIntroduceAdapter.ViewHolder>(){
    private val inflater:LayoutInflater = LayoutInflater.from(context)
    override fun _getItemCount(): Int {
        return examCourses?.size ?: 0
    }

    override fun _onCreateViewHolder(group: ViewGroup?, position: Int): RecyclerView.ViewHolder {
        val view:View = inflater.inflate(LayoutRes2.item_exam_introduce,group,false)
        return ViewHolder(view)
    }

    override fun _onBindViewHolder(holder: ViewHolder?, position: Int) {
        val entity:ExamCourseEntity? = examCourses?.get(position)
        holder?.bindExamCourse(entity)
    }

    inner class ViewHolder(
        itemView: View
    ):RecyclerView.ViewHolder(itemView){
        fun bindExamCourse(entity: ExamCourseEntity?){
            // A null course is skipped and the row stays as it was last bound.
            if(entity == null){
                return;
            }

            itemView.findViewById<TextView>(
                ViewIds.tv_course_name
            ).setText(entity.examCourseName ?: "")

            // A missing credit shows as "0".
            itemView.findViewById<TextView>(
                ViewIds.tv_score
            ).setText((entity.credit ?: 0).toString())

            itemView.findViewById<TextView>(
                ViewIds.tv_type
            ).setText(entity.labelType ?: "")

            // When hidden, the note is set to empty rather than left alone, so a recycled row
            // loses the earlier course's note.
            if(!hideNote) {
                itemView.findViewById<TextView>(
                    ViewIds.tv_note
                ).setText(entity.note ?: "")
            }else{
                itemView.findViewById<TextView>(
                    ViewIds.tv_note
                ).setText("")
            }

            // These are the same four labels the group header checks, but here the whole content
            // row gets the color. A null or other label keeps the earlier background.
            when(entity.labelType){
                "必考" ->{
                    val view: LinearLayout = itemView.findViewById(ViewIds.ll_content)
                    view.setBackground(itemView.resources.getDrawable(ColorRes2.white))
                }
                "加考" ->{
                    val view:LinearLayout = itemView.findViewById(ViewIds.ll_content)
                    view.setBackground(itemView.resources.getDrawable(ColorRes2.color_value_0df5a623))
                }
                "替考" ->{
                    val view:LinearLayout = itemView.findViewById(ViewIds.ll_content)
                    view.setBackground(itemView.resources.getDrawable(ColorRes2.color_value_75fef4f5))
                }
                "选考" ->{
                    val view:LinearLayout = itemView.findViewById(ViewIds.ll_content)
                    view.setBackground(itemView.resources.getDrawable(ColorRes2.color_value_0D6bbfff))
                }
            }

            // Only exactly 1 counts as passed. A null, 0 or any other value, such as 2, shows the
            // pending text with the color_value_999999 color.
            if((entity.hasPassed ?: 0) == 1){
                itemView.findViewById<TextView>(
                    ViewIds.tv_exam_result
                ).setText("已考过")
                itemView.findViewById<TextView>(
                    ViewIds.tv_exam_result
                ).setTextColor(itemView.resources.getColor(ColorRes2.color_value_50db72))
            }else{
                itemView.findViewById<TextView>(
                    ViewIds.tv_exam_result
                ).setText("待考过")
                itemView.findViewById<TextView>(
                    ViewIds.tv_exam_result
                ).setTextColor(itemView.resources.getColor(ColorRes2.color_value_999999))
            }
        }
    }
}
