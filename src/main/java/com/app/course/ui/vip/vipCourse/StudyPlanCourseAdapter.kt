/*
 * Recycler adapter that shows one card per subject in a study plan, styles it by the subject's
 * status, and forwards taps to the hosting CourseListView. Each bind hides all four exam-type
 * tags, re-shows those named in labelList and tints them grey or red by status. It then shows the
 * section for a not-started, in-study or passed subject, and updateItemStyle resizes the card and
 * sets its background. Because holders are recycled, each bind resets the tags, colours and card
 * style it sets. The host view is taken from the parent's context when a holder is created.
 */
package com.app.course.ui.vip.vipCourse

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.app.core.ui.base.BaseRecyclerAdapter
import com.app.core.utils.CollectionUtils
import com.app.core.utils.DensityUtils
import com.app.course.R
import com.app.course.entity.SubjectListEntity

/**
 * Description :我的学习计划界面的课程列表
 */
class StudyPlanCourseAdapter(subjects: List<SubjectListEntity>?) :
    BaseRecyclerAdapter<StudyPlanCourseAdapter.CourseItemHolder>() {
    private val subjects = subjects
    /**
     * Set in _onCreateViewHolder only when the parent's context implements CourseListView; while
     * it is null, taps on rows do nothing.
     */
    private var getCourseView: CourseListView? = null

    override fun _getItemCount(): Int {
        return subjects?.size ?: 0
    }

    override fun _onCreateViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.course_list_term_item_new, parent, false)
        if (parent?.context is CourseListView) {
            getCourseView = parent.context as CourseListView
        }
        return CourseItemHolder(view)
    }

    override fun _onBindViewHolder(holder: CourseItemHolder?, position: Int) {
        // A null or empty list gives a count of 0, and this guard also keeps the non-null
        // assertion below from running on a null list.
        if (CollectionUtils.isEmpty(subjects)) {
            return
        }
        holder?.bind(subjects!![position])
    }

    inner class CourseItemHolder(private val mView: View) : RecyclerView.ViewHolder(mView) {
        /**
         * Read once when the holder is built, before updateItemStyle changes it, so a card reused
         * after a not-started subject can return to the layout's own height.
         */
        private val defaultHeight = mView.findViewById<LinearLayout>(R.id.ll_item_course).layoutParams.height

        fun bind(subject: SubjectListEntity?){
            if (subject==null){
                return
            }

            val labelList=subject.labelList
            // All tags are hidden first so a recycled card does not keep tags from its previous
            // subject; labels other than the four matched below are ignored.
            mView.findViewById<TextView>(R.id.tv_jiakao).visibility=View.GONE
            mView.findViewById<TextView>(R.id.tv_bikao).visibility=View.GONE
            mView.findViewById<TextView>(R.id.tv_tikao).visibility=View.GONE
            mView.findViewById<TextView>(R.id.tv_xuankao).visibility=View.GONE
            if(!CollectionUtils.isEmpty(labelList)){
                for(s in labelList!!){
                    when(s){
                        "加考"->mView.findViewById<TextView>(R.id.tv_jiakao).visibility=View.VISIBLE
                        "必考"->mView.findViewById<TextView>(R.id.tv_bikao).visibility=View.VISIBLE
                        "替考"->mView.findViewById<TextView>(R.id.tv_tikao).visibility=View.VISIBLE
                        "选考"->mView.findViewById<TextView>(R.id.tv_xuankao).visibility=View.VISIBLE
                    }
                }
            }
            mView.findViewById<TextView>(R.id.tv_subject_name).text=subject.subjectName



            val color:Int
            val bg:Drawable
            // Status 0 (not started) uses the grey tag background and text colour; any other
            // status uses the red ones.
            if(subject.subjectStatus==0){
                bg=mView.resources.getDrawable(R.drawable.exam_change_tag_cccccc)
            }else{
                bg=mView.resources.getDrawable(R.drawable.exam_change_tag_ff7767)
            }
            if(subject.subjectStatus==0){
                color= ContextCompat.getColor(mView.context,R.color.color_value_cccccc)
            }else{
                color= ContextCompat.getColor(mView.context,R.color.color_value_ff7767)
            }
            mView.findViewById<TextView>(R.id.tv_tikao).setTextColor(color)
            mView.findViewById<TextView>(R.id.tv_xuankao).setTextColor(color)
            mView.findViewById<TextView>(R.id.tv_jiakao).setTextColor(color)
            mView.findViewById<TextView>(R.id.tv_bikao).setTextColor(color)
            mView.findViewById<TextView>(R.id.tv_tikao).background=bg
            mView.findViewById<TextView>(R.id.tv_xuankao).background=bg
            mView.findViewById<TextView>(R.id.tv_jiakao).background=bg
            mView.findViewById<TextView>(R.id.tv_bikao).background=bg
            //课程学习状态，0-未开始，1-学习中，3-已通过
            when(subject.subjectStatus){
                0->{
                    mView.findViewById<RelativeLayout>(R.id.rl_un_start_course).visibility=View.VISIBLE
                    mView.findViewById<RelativeLayout>(R.id.rl_in_study).visibility=View.GONE
                    mView.findViewById<LinearLayout>(R.id.ll_pass).visibility=View.GONE
                    mView.findViewById<TextView>(R.id.tv_attend_warning).visibility=View.GONE
                }
                1->{
                    mView.findViewById<RelativeLayout>(R.id.rl_in_study).visibility=View.VISIBLE
                    mView.findViewById<RelativeLayout>(R.id.rl_un_start_course).visibility=View.GONE
                    mView.findViewById<LinearLayout>(R.id.ll_pass).visibility=View.GONE
                    mView.findViewById<TextView>(R.id.tv_attend_warning).visibility=View.VISIBLE
                    // Progress text is started lessons over total lessons, for example 4/12, and
                    // the circle bar animates with the same two counts.
                    mView.findViewById<TextView>(R.id.tv_progress).setText("${subject.totalLessonCountOfStarted}/${subject.totalLessonCountOfAll}")
                    mView.findViewById<CircleStudyBar>(R.id.circle_bar).animateProgress(subject.totalLessonCountOfStarted, subject.totalLessonCountOfAll)
                    // With absenceLessonCount 0, the attendance line is grey and reads 已全部出勤;
                    // otherwise it is red and shows the count, for example 未出勤：2节.
                    if(subject.absenceLessonCount==0){
                        mView.findViewById<TextView>(R.id.tv_attend_warning).text="已全部出勤"
                        mView.findViewById<TextView>(R.id.tv_attend_warning).setTextColor(mView.resources.getColor(R.color.color_value_dcdcdc))
                    }else{
                        mView.findViewById<TextView>(R.id.tv_attend_warning).text="未出勤：${subject.absenceLessonCount}节"
                        mView.findViewById<TextView>(R.id.tv_attend_warning).setTextColor(mView.resources.getColor(R.color.color_value_ff7767))
                    }
                }
                3->{
                    mView.findViewById<LinearLayout>(R.id.ll_pass).visibility=View.VISIBLE
                    mView.findViewById<RelativeLayout>(R.id.rl_in_study).visibility=View.GONE
                    mView.findViewById<RelativeLayout>(R.id.rl_un_start_course).visibility=View.GONE
                    mView.findViewById<TextView>(R.id.tv_attend_warning).visibility=View.GONE
                    // A score of exactly 0.0 hides the score text; any other value is formatted by
                    // DensityUtils.formatScore with the 分 suffix.
                    if(0.0==subject.score){
                        mView.findViewById<TextView>(R.id.tv_pass_score).visibility=View.GONE
                    }else{
                        mView.findViewById<TextView>(R.id.tv_pass_score).visibility=View.VISIBLE
                        mView.findViewById<TextView>(R.id.tv_pass_score).text="${DensityUtils.formatScore(subject.score)}分"
                    }

                }
            }
            // Runs after the status sections are set, so the card's size and background follow the
            // same status.
            updateItemStyle(subject.subjectStatus)

            // A new listener is set on each bind, so a tap reports the subject currently bound to
            // this row.
            mView.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    getCourseView?.showSubject(subject)
                }
            })
        }

        private fun updateItemStyle(subjectStatus:Int){
            // Not-started cards get 20dp side margins, 5dp top and bottom margins and a fixed
            // 100dp height. Other cards get 15dp sides (three times 5dp), no vertical margin and
            // the saved default height.
            val margin= DensityUtils.dpToPx(mView.context,20f).toInt()
            val margin2= DensityUtils.dpToPx(mView.context,5f).toInt()
            // The cast holds only when the card is the item's root view inside the RecyclerView;
            // otherwise it throws ClassCastException.
            val params=mView.findViewById<LinearLayout>(R.id.ll_item_course).layoutParams as RecyclerView.LayoutParams
            if(subjectStatus==0) {
                params.setMargins(margin, margin2, margin, margin2)
                params.height= DensityUtils.dpToPx(mView.context, 100f).toInt()
                mView.findViewById<LinearLayout>(R.id.ll_item_course).background =
                    mView.resources.getDrawable(R.drawable.bg_un_start_cpurse)

            }else{
                params.setMargins(margin2*3,0,margin2*3,0)
                params.height=defaultHeight
                mView.findViewById<LinearLayout>(R.id.ll_item_course).background =
                    mView.resources.getDrawable(R.drawable.study_plan_item_bg)
            }
            // Assigning the params back makes the card lay out again with the new margins and
            // height.
            mView.findViewById<LinearLayout>(R.id.ll_item_course).layoutParams=params
        }
    }
}
