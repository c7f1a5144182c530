/*
 * Shows one row per exam date, with a header of the date and its weekday and two half-day slots,
 * "am" and "pm". For each row, bind makes sure both slots have an entry, using placeholders with
 * subjectId -1 for missing ones, and hands each entry to bindSubject. bindSubject picks the slot's
 * views by period and sets which views are visible, the button text, the button style and the
 * click handler. Taps go to the hosting context, but only if it implements OnItemClickListener.
 * setEntities swaps in a new list and redraws every row.
 */
package com.app.course.ui.vip.examplan

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.app.core.ui.base.BaseRecyclerAdapter
import com.app.core.utils.TimeUtils
import com.app.core.utils.ToastUtils
import com.app.course.ColorRes2
import com.app.course.DrawableRes2
import com.app.course.LayoutRes2
import com.app.course.StringResources
import com.app.course.ViewIds
import com.app.course.entity.ExamPlanDateEntity
import com.app.course.entity.ExamPlanSubjectEntity

import java.text.SimpleDateFormat

/**
 * Exam plan adapter
 */
class ExamPlanAdapter(val context: Context, private var entities: List<ExamPlanDateEntity>?) : BaseRecyclerAdapter<ExamPlanAdapter.ViewHolder>() {
    private var inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Stays null when the context does not implement the interface, so every button tap then does
     * nothing apart from the toast branch.
     */
    private var listener: OnItemClickListener? = null//监听事件

    init {
        //宿主实现了监听接口时才使用
        this.listener = context as? OnItemClickListener
    }

    /**
     * Reports a tap on a slot's button with that slot's subject entry and the row's exam date
     * string, passed in as planId.
     */
    interface OnItemClickListener {
        fun onSubjectChange(subject: ExamPlanSubjectEntity?, planId: String)
    }

    override fun _getItemCount(): Int {
        // A null list counts as empty, so the base adapter asks for no rows until setEntities
        // supplies data.
        return if (entities == null) 0 else entities!!.size
    }

    override fun _onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // The row is inflated with the parent for layout params but not attached, so RecyclerView
        // can attach it itself.
        val view = inflater.inflate(LayoutRes2.item_exam_plan, parent, false)
        return ViewHolder(view)
    }

    override fun _onBindViewHolder(holder: ViewHolder?, position: Int) {
        // Position is trusted to be within the size reported by _getItemCount, since both read the
        // same list.
        val entity = if (entities != null) entities!![position] else null
        holder?.bind(entity)
    }

    /**
     * Inner so it can reach the adapter's context and listener; views are looked up again on every
     * bind instead of cached.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * 设置激活状态的按钮样式
         */
        private fun styleActiveButton(button: Button) {
            button.setTextColor(ContextCompat.getColor(context, ColorRes2.white))
            button.setBackgroundResource(DrawableRes2.study_help_btn_bg)
        }

        /**
         * 设置非激活状态的按钮样式
         */
        private fun styleInactiveButton(button: Button) {
            button.setTextColor(ContextCompat.getColor(context, ColorRes2.color_value_cccccc))
            button.setBackgroundResource(DrawableRes2.f8f8f8_btn_bg_radius)
        }

        /**
         * Data bound to view
         * @param entity exam plan date entity
         */
        fun bind(entity: ExamPlanDateEntity?) {
            //时间
            val date = entity?.examTime?.replace("-", ".") ?: ""
            //星期
            val format = SimpleDateFormat("yyyy-MM-dd")
            // examTime is parsed as yyyy-MM-dd for the weekday but shown with dots. For example,
            // "2020-03-05" shows as "2020.03.05" followed by its weekday; with a null examTime
            // both parts become empty.
            val weekDay = entity?.examTime?.let { TimeUtils.getWeekDayOf(format.parse(it)) } ?: ""
            //设置考试日期文本
            itemView.findViewById<TextView>(ViewIds.tv_exam_date).text = "$date $weekDay"
            //获取数据
            var list: MutableList<ExamPlanSubjectEntity>? = entity?.subjectArrangeDTOs as MutableList<ExamPlanSubjectEntity>?
            //没有获取到数据直接返回
            if (list == null || list.isEmpty()) {
                // With no subjects at all, both slots get placeholders with an empty name and
                // subjectId -1, so each shows the no-subject layout with a greyed select button.
                bindSubject(ExamPlanSubjectEntity("am", -1, "", 0, "", ""), entity?.examTime ?: "")
                bindSubject(ExamPlanSubjectEntity("pm", -1, "", 0, "", ""), entity?.examTime ?: "")
                return
            }
            //只有一场数据时，补上另一场的空数据
            if (list.size == 1) {
                // Entries are matched only by the first entry's period: any value other than "am"
                // makes the added placeholder an "am" one.
                list.add(if (list[0].period == "am") {
                    // 当前是上午场,默认下午场科目为空
                    ExamPlanSubjectEntity("pm", -1, "", 0, "", "")
                } else {// 当前是下午场,默认上午场科目为空
                    ExamPlanSubjectEntity("am", -1, "", 0, "", "")
                })
            }
            // Each entry is bound in list order, so with two entries that share a period the later
            // one overwrites that slot's views.
            for (subject in list) {
                bindSubject(subject, entity?.examTime ?: "")
            }
        }

        /**
         * planId is the row's examTime, or an empty string when it is missing, and is passed
         * through unchanged to the listener.
         */
        private fun bindSubject(subject: ExamPlanSubjectEntity?, planId: String) {
            //场次
            val period = subject?.period
            //科目名称
            val subjectName = subject?.subjectName
            //是否可调整
            val changeable = subject?.isChangeable
            //科目id
            val subjectId = subject?.subjectId
            // Periods other than "am" and "pm" match the empty else branch and leave the row's
            // views as a recycled holder last set them.
            when (period) {
                "am" // 上午
                -> if (!TextUtils.isEmpty(subjectName)) {//获取到考试数据
                    //隐藏无考试的提示布局
                    itemView.findViewById<RelativeLayout>(ViewIds.rl_am_no_subject).visibility = View.GONE
                    //显示考试科目名称
                    itemView.findViewById<TextView>(ViewIds.tv_am_subject_name).visibility = View.VISIBLE
                    //设置科目名称
                    itemView.findViewById<TextView>(ViewIds.tv_am_subject_name).text = subjectName
                    //设置更换按钮显示文字
                    itemView.findViewById<Button>(ViewIds.btn_am_change).text = context.getString(StringResources.exam_plan_change_text)

                    // Only an explicit 0 greys the button; null or any other value such as 1 keeps
                    // it active. In both cases the tap still goes to the listener.
                    if (changeable == null || changeable != 0) {//可调整
                        styleActiveButton(itemView.findViewById(ViewIds.btn_am_change))
                    } else {//不可调整
                        styleInactiveButton(itemView.findViewById(ViewIds.btn_am_change))
                    }
                    //调整
                    itemView.findViewById<Button>(ViewIds.btn_am_change).setOnClickListener {
                        // The lambda captures this subject and date, so re-binding a recycled
                        // holder replaces the handler with the current row's values.
                        listener?.onSubjectChange(subject, planId)
                    }
                } else {//没有考试数据
                    //隐藏考试科目名称
                    itemView.findViewById<TextView>(ViewIds.tv_am_subject_name).visibility = View.GONE
                    //显示无考试的提示布局
                    itemView.findViewById<RelativeLayout>(ViewIds.rl_am_no_subject).visibility = View.VISIBLE
                    //设置按钮显示文字
                    itemView.findViewById<Button>(ViewIds.btn_am_change).text = context.getString(StringResources.exam_plan_select_text)

                    // subjectId -1 is the placeholder mark used in bind. It greys the button and
                    // turns a tap into a toast, while null or any other id lets the tap reach the
                    // listener.
                    if (subjectId == null || subjectId != -1) {//有可选科目
                        styleActiveButton(itemView.findViewById(ViewIds.btn_am_change))
                        //添加考试
                        itemView.findViewById<Button>(ViewIds.btn_am_change).setOnClickListener {
                            listener?.onSubjectChange(subject, planId)
                        }
                    } else {//没有可选科目
                        styleInactiveButton(itemView.findViewById(ViewIds.btn_am_change))
                        //提示暂无可选科目
                        itemView.findViewById<Button>(ViewIds.btn_am_change).setOnClickListener { ToastUtils.showShort(context, "暂无可选科目") }
                    }
                }
                "pm" //下午
                -> if (!TextUtils.isEmpty(subjectName)) {//获取到考试数据
                    //隐藏无考试的提示布局
                    itemView.findViewById<RelativeLayout>(ViewIds.rl_pm_no_subject).visibility = View.GONE
                    //显示考试科目名称
                    itemView.findViewById<TextView>(ViewIds.tv_pm_subject_name).visibility = View.VISIBLE
                    //设置科目名称
                    itemView.findViewById<TextView>(ViewIds.tv_pm_subject_name).text = subjectName
                    //设置更换按钮显示文字
                    itemView.findViewById<Button>(ViewIds.btn_pm_change).text = context.getString(StringResources.exam_plan_change_text)

                    // Same rule as the morning slot: only isChangeable equal to 0 greys the change
                    // button.
                    if (changeable == null || changeable != 0) {//可调整
                        styleActiveButton(itemView.findViewById(ViewIds.btn_pm_change))
                    } else {//不可调整
                        styleInactiveButton(itemView.findViewById(ViewIds.btn_pm_change))
                    }
                    //调整
                    itemView.findViewById<Button>(ViewIds.btn_pm_change).setOnClickListener {
                        listener?.onSubjectChange(subject, planId)
                    }
                } else {//没有考试数据
                    //隐藏考试科目名称
                    itemView.findViewById<TextView>(ViewIds.tv_pm_subject_name).visibility = View.GONE
                    //显示无考试的提示布局
                    itemView.findViewById<RelativeLayout>(ViewIds.rl_pm_no_subject).visibility = View.VISIBLE
                    //设置按钮显示文字
                    itemView.findViewById<Button>(ViewIds.btn_pm_change).text = context.getString(StringResources.exam_plan_select_text)
                    styleActiveButton(itemView.findViewById(ViewIds.btn_pm_change))

                    // As in the morning slot, -1 means nothing can be selected; the style set here
                    // overrides the one set just above.
                    if (subjectId == null || subjectId != -1) {//有可选科目
                        styleActiveButton(itemView.findViewById(ViewIds.btn_pm_change))
                        //添加考试
                        itemView.findViewById<Button>(ViewIds.btn_pm_change).setOnClickListener {
                            listener?.onSubjectChange(subject, planId)
                        }
                    } else {//没有可选科目
                        styleInactiveButton(itemView.findViewById(ViewIds.btn_pm_change))
                        //提示暂无可选科目
                        itemView.findViewById<Button>(ViewIds.btn_pm_change).setOnClickListener { ToastUtils.showShort(context, "暂无可选科目") }
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Replaces the whole list reference and redraws every row; a null list empties the adapter.
     */
    fun setEntities(list: List<ExamPlanDateEntity>?) {
        entities = list
        notifyDataSetChanged()
    }

}
