/*
 * Shows four filter labels over teacher comments (all, good, middle, bad) at indexes 0 to 3 of
 * textViews, and reports which one is chosen. A click goes through onClick, which maps the view id
 * to an index and calls setLabel. setLabel restyles every label and notifies the OnLabelListener.
 * setOnLabelListener selects index 0 at once, so the listener gets a first callback as soon as it
 * is set. setLabelCount writes each label's count into its text.
 */
package com.app.bbs.user.profile.teacher

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.app.bbs.ColorIds
import com.app.bbs.DrawableIds
import com.app.bbs.LayoutIds
import com.app.bbs.StringResourceIds
import com.app.bbs.ViewIds
import com.app.bbs.entity.teacherprofile.TeacherCommentCountEntity

/**
 * @file 老师评价头部控件
 * @module User/Profile/Teacher
 */

class TeacherCommentHeaderView(context: Context) : RelativeLayout(context), View.OnClickListener {

    private lateinit var contentView: View

    /**
     * initViews must run first, because setClickListeners iterates the textViews array that
     * initViews fills.
     */
    init {
        initViews()
        setClickListeners()
    }

    private var labelListener: OnLabelListener? = null

    /**
     * The array order fixes the indexes used by onClick, setLabel and setLabelCount, so these must
     * be changed together.
     */
    private lateinit var textViews: Array<TextView>

    private fun initViews() {
        contentView = LayoutInflater.from(context).inflate(LayoutIds.teacher_comment_head_view, this, true)
        textViews = arrayOf(
            contentView.findViewById<TextView>(ViewIds.tv_all),
            contentView.findViewById(ViewIds.tv_good),
            contentView.findViewById(ViewIds.tv_middle),
            contentView.findViewById(ViewIds.tv_bad)
        )
    }

    private fun setClickListeners() {
        textViews.forEach { it.setOnClickListener(this) }
    }

    /**
     * A position outside 0..3 styles all labels as normal but still notifies the listener.
     */
    private fun setLabel(position: Int) {
        textViews.forEachIndexed { index, textView ->
            if (index == position) {
                textView.setBackgroundResource(DrawableIds.teacher_tab_comment_label_select)
                textView.setTextColor(ContextCompat.getColor(context, ColorIds.color_value_ff7767))
                // Disabling the selected label stops its clicks, so tapping the current tab does
                // not fire onLabelSelected again.
                textView.isEnabled = false
            } else {
                textView.setBackgroundResource(DrawableIds.teacher_tab_comment_label_normal)
                textView.setTextColor(ContextCompat.getColor(context, ColorIds.color_value_d8d8d8))
                textView.isEnabled = true
            }
        }
        labelListener?.onLabelSelected(position)
    }

    override fun onClick(view: View?) {
        val id = view?.id
        // Ids other than the four labels are ignored.
        when (id) {
            ViewIds.tv_all -> {
                setLabel(0)
            }
            ViewIds.tv_good -> {
                setLabel(1)
            }
            ViewIds.tv_middle -> {
                setLabel(2)
            }
            ViewIds.tv_bad -> {
                setLabel(3)
            }
        }
    }

    fun setLabelCount(entity: TeacherCommentCountEntity?) {
        // A null entity or null count shows 0, which is passed as the format argument of each
        // label's string.
        textViews[0].text = context.getString(StringResourceIds.teacher_tab_comment_all_count, entity?.totalCommentCount ?: 0)
        textViews[1].text = context.getString(StringResourceIds.teacher_tab_comment_good_count, entity?.goodCommentCount ?: 0)
        textViews[2].text = context.getString(StringResourceIds.teacher_tab_comment_middle_count, entity?.middleCommentCount ?: 0)
        textViews[3].text = context.getString(StringResourceIds.teacher_tab_comment_bad_count, entity?.badCommentCount ?: 0)
    }

    fun setOnLabelListener(onLabelListener: OnLabelListener) {
        this.labelListener = onLabelListener
        // For example, setting a listener restyles tv_all as selected and calls onLabelSelected(0)
        // straight away.
        setLabel(0)
    }

    interface OnLabelListener {
        fun onLabelSelected(position: Int)
    }
}
