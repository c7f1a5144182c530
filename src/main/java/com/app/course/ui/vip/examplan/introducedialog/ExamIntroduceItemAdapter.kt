/*
 * Renders a list of exam course groups as rows, and each row holds its own nested RecyclerView of
 * that group's courses. The adapter hands each group to ViewHolder.bindCourseGroup. That method
 * styles the note area by the first course's label and puts the group note in either the add-rule
 * line or the note line, as showAddRule decides. It then builds an ItemExamIntroduceAdapter for
 * the group's courses and passes the same flag on as hideNote, so the per-course notes are blank
 * whenever the add-rule line is shown. Binding can write the group note into a course entity,
 * which changes the shared lists in place.
 */
package com.app.course.ui.vip.examplan.introducedialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.core.ui.base.BaseRecyclerAdapter
import com.app.core.utils.CollectionUtils
import com.app.course.ColorRes2
import com.app.course.LayoutRes2
import com.app.course.ViewIds

/**
 * A null courseGroups shows no rows; mContext serves inflation, drawables and the nested layout
 * managers.
 */
class ExamIntroduceItemAdapter(
    private var mContext: Context,
    private var courseGroups: List<CourseEntity>?,
    private var showAddRule:Boolean
):BaseRecyclerAdapter<ExamIntroduceItemAdapter.ViewHolder>() {

    private val inflater:LayoutInflater = LayoutInflater.from(mContext)

    override fun _getItemCount(): Int {
        // A null list counts as zero rows instead of failing.
        return courseGroups?.size ?: 0
    }

    override fun _onCreateViewHolder(group: ViewGroup?, position: Int): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself; every
        // position uses this one layout.
        val view:View = inflater.inflate(LayoutRes2.layout_choose_exam_introduce,group,false)

        return ViewHolder(view)
    }

    override fun _onBindViewHolder(viewHolder: ViewHolder?, position: Int) {
        val entity:CourseEntity? = courseGroups?.get(position)

        viewHolder?.bindCourseGroup(entity)
    }

    inner class ViewHolder(itemView:View):RecyclerView.ViewHolder(itemView){
        fun bindCourseGroup(entity: CourseEntity?){
            // A null group returns before any view is touched, so the row keeps what it showed
            // from its last bind.
            if(entity == null){
                return;
            }
            // A group with no courses clears the row's note, rule line and nested list, then returns.
            if(CollectionUtils.isEmpty(entity.groupExamCourseList)) {
                itemView.findViewById<TextView>(ViewIds.tv_note_choose_exam).setText("")
                itemView.findViewById<TextView>(ViewIds.tv_add_rule).setText("")
                itemView.findViewById<LinearLayout>(ViewIds.ll_add_rule_title).visibility = View.GONE
                itemView.findViewById<LinearLayout>(ViewIds.ll_note).visibility = View.GONE
                // Removing the adapter stops a recycled row from still listing the courses of the
                // group it showed before.
                itemView.findViewById<RecyclerView>(ViewIds.rv_choose_pre).adapter = null
                return;
            }
            // Only the first course's label picks the style. If that course or label is null, the
            // empty string matches no branch and the background keeps its earlier value.
            val labelType:String = entity.groupExamCourseList?.get(0)?.labelType ?: ""
            when(labelType){
                "必考" ->{
                    val textView:TextView = itemView.findViewById(ViewIds.tv_note_choose_exam)
                    // ContextCompat.getDrawable is given a color resource here, so the note
                    // background becomes a plain color drawable.
                    textView.setBackground(
                        ContextCompat.getDrawable(
                            mContext,
                            ColorRes2.white
                        )
                    )
                }
                "加考" ->{
                    val textView: TextView = itemView.findViewById(ViewIds.tv_note_choose_exam)
                    textView.setBackground(
                        ContextCompat.getDrawable(
                            mContext,
                            ColorRes2.color_value_0df5a623
                        )
                    )
                }
                "替考" ->{
                    val textView: TextView = itemView.findViewById(ViewIds.tv_note_choose_exam)
                    textView.setBackground(
                        ContextCompat.getDrawable(
                            mContext,
                            ColorRes2.color_value_75fef4f5
                        )
                    )
                }
                "选考" ->{
                    val textView: TextView = itemView.findViewById(ViewIds.tv_note_choose_exam)
                    textView.setBackground(
                        ContextCompat.getDrawable(
                            mContext,
                            ColorRes2.color_value_0D6bbfff
                        )
                    )
                }
            }

            // With showAddRule, a note "N" becomes "加考原则:N", a null note gives only the prefix,
            // and tv_note_choose_exam keeps whatever text it had. Otherwise the note goes into
            // tv_note_choose_exam and the add-rule header is hidden.
            if(showAddRule){
                itemView.findViewById<TextView>(
                    ViewIds.tv_add_rule
                ).setText("加考原则:"+(entity.note ?: ""))
                itemView.findViewById<LinearLayout>(
                    ViewIds.ll_add_rule_title
                ).visibility = View.VISIBLE
            }else{
                itemView.findViewById<TextView>(
                    ViewIds.tv_note_choose_exam
                ).setText(entity.note ?: "")
                itemView.findViewById<LinearLayout>(
                    ViewIds.ll_add_rule_title
                ).visibility = View.GONE
            }

            // A single course carries the group note in its own row instead of the group header
            if(entity.groupExamCourseList?.size == 1){
                itemView.findViewById<LinearLayout>(
                    ViewIds.ll_note
                ).visibility = View.GONE
                // This writes into the shared course entity before the nested adapter is built
                // below, so that course's row reads the group note. The row shows it blank when
                // showAddRule is true, because that flag arrives there as hideNote.
                entity.groupExamCourseList?.get(0)?.note = entity.note
            }else{
                itemView.findViewById<LinearLayout>(
                    ViewIds.ll_note
                ).visibility = View.VISIBLE
            }

            // A new layout manager and a new adapter are made on every bind, replacing those from
            // the row's previous group.
            itemView.findViewById<RecyclerView>(
                ViewIds.rv_choose_pre
            ).layoutManager = LinearLayoutManager(mContext)

            itemView.findViewById<RecyclerView>(
                ViewIds.rv_choose_pre
            ).adapter = ItemExamIntroduceAdapter(
                mContext,
                entity.groupExamCourseList,
                showAddRule
            )

            // Turned off so the inner course list does not take part in nested scrolling with the
            // outer list of groups.
            itemView.findViewById<RecyclerView>(
                ViewIds.rv_choose_pre
            ).isNestedScrollingEnabled = false

        }
    }
}
