/*
 * Builds a vertical listing of required and elective exam subjects, two names per row, and
 * rebuilds every child view on each populate call. In the collapsed state it shows at most two
 * rows of required subjects, adds an expand row and leaves out the electives. Tapping the expand
 * row calls populate again with expanded set to true, which clears the layout and draws the full
 * listing.
 */
package com.app.mall.mall.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.app.mall.entity.ExamEntity

/**
 * The layout of the exam subjects
 */
class ExamSubjectLayout : LinearLayout {

    constructor(context: Context):super(context)

    constructor(context: Context, attrs: AttributeSet?):super(context,attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int):super(context, attrs, defStyleAttr)

    fun populate(requireExam: List<ExamEntity>, select: List<ExamEntity>, expanded: Boolean) {
        var isExpanded = expanded
        removeAllViews()
        val context = context
        removeAllViews()

        val size = requireExam.size
        // Short lists with nothing selected are always shown in full
        if (size <= 4 && select.isEmpty()) {
            isExpanded = true
        }

        var hasExpanded = false

        if (requireExam.isNotEmpty()) {
            addView(ExamViewFactory.createRequiredSubjectLabel(context, size))
            // draw counts the names placed, two per row, so a value of 4 means two rows have been
            // added.
            var draw = 0
            var index = 0
            while (index < size) {
                val first = requireExam[index].accountName
                // The last name of an odd-sized list gets a blank second column.
                val second = if (index == size - 1) "" else requireExam[index + 1].accountName
                addView(ExamViewFactory.createTwoColumnRow(context, first, second))
                draw += 2
                index += 2
                // Collapsed: stop after two rows and offer an expand row
                if (draw >= 4 && !isExpanded) {
                    hasExpanded = true
                    val expandRow = ExamViewFactory.createExpandRow(context)
                    addView(expandRow)
                    expandRow.setOnClickListener {
                        populate(requireExam, select, true)
                    }
                    break
                }
            }
        }

        // Covers collapsed lists that end before two rows are drawn, including an empty required
        // list; for example, two required subjects with one elective and expanded false give one
        // row, then this expand row, and no electives.
        if (size <= 4 && !hasExpanded && !isExpanded) {
            hasExpanded = true
            val expandRow = ExamViewFactory.createExpandRow(context)
            addView(expandRow)
            expandRow.setOnClickListener {
                populate(requireExam, select, true)
            }
        }

        // Electives appear only when no expand row was added, which happens only in the expanded
        // state.
        if (!hasExpanded && select.isNotEmpty()) {
            addView(ExamViewFactory.createElectiveSubjectLabel(context, select.size))
            var index = 0
            while (index < select.size) {
                val first = select[index].accountName
                val second = if (index == select.size - 1) "" else select[index + 1].accountName
                addView(ExamViewFactory.createTwoColumnRow(context, first, second))
                index += 2
            }
        }
    }

}
