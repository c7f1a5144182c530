/*
 * Creates the views of an exam subject section in code: orange labels heading the required and
 * elective subject lists, plain text labels, two-column text rows and an "expand" row with an
 * arrow icon. It also has a helper that cuts a string at the year marker. Sizes are given in dp,
 * converted to pixels with DensityUtils.dip2px and truncated by toInt. Each method returns a new,
 * unattached view whose layout params are already set.
 */
package com.app.mall.mall.detail

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.app.core.utils.DensityUtils
import com.app.mall.ColorIds
import com.app.mall.DrawableIds

class ExamViewFactory {
    /**
     * The functions sit in a companion object, so they are called on the class without an
     * instance.
     */
    companion object {
        fun createRequiredSubjectLabel(context: Context, subjectNum: Int): TextView {
            return TextView(context).apply {
                // A tab separates the caption from the count, so for subjectNum 3 the text is the
                // caption, a tab, then "3".
                text = "必考科目\t$subjectNum"
                setTextColor(context.resources.getColor(ColorIds.color_value_ff7767))
                textSize = 12f
                val param = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                param.bottomMargin = DensityUtils.dip2px(context, 16.5f).toInt()
                layoutParams = param
            }
        }

        fun createTwoColumnRow(context: Context, textLeft: String, textRight: String): View {
            return LinearLayout(context).apply {
                AppCompatTextView(context).apply {
                    text = textLeft
                    setTextColor(context.resources.getColor(ColorIds.color_value_646464))
                    textSize = 14f
                }.let {
                    // Both columns have width 0 and weight 1. The left column's 10dp end margin is
                    // set aside first, and the rest is split equally, so on a 300dp row each text
                    // gets 145dp.
                    val param1 = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
                    param1.weight = 1f
                    param1.marginEnd = DensityUtils.dip2px(context, 10f).toInt()
                    addView(it, param1)
                }
                AppCompatTextView(context).apply {
                    text = textRight
                    setTextColor(context.resources.getColor(ColorIds.color_value_646464))
                    textSize = 14f

                }.let {
                    addView(it, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply { weight = 1f })
                }
                // The row itself fills its parent's width and leaves 10dp below it.
                val param = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                param.bottomMargin = DensityUtils.dip2px(context, 10f).toInt()
                layoutParams = param
            }
        }

        fun createTextLabel(context: Context, text: String): TextView {
            return AppCompatTextView(context).apply {
                this.text = text
                setTextColor(context.resources.getColor(ColorIds.color_value_323232))
                textSize = 14f
                // Generic MarginLayoutParams carry a 29dp end margin and a 10.5dp bottom margin,
                // leaving space after and below the label.
                val param = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                param.marginEnd = DensityUtils.dip2px(context, 29f).toInt()
                param.bottomMargin = DensityUtils.dip2px(context, 10.5f).toInt()
                layoutParams = param
            }
        }

        fun createElectiveSubjectLabel(context: Context, subjectNum: Int): TextView {
            return TextView(context).apply {
                text = "选考科目\t$subjectNum"
                setTextColor(context.resources.getColor(ColorIds.color_value_ff7767))
                textSize = 12f
                val param = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                param.bottomMargin = DensityUtils.dip2px(context, 12f).toInt()
                // Unlike the required-subject label, this one also gets a 17.5dp top margin, and
                // its bottom margin is a smaller 12dp.
                param.topMargin = DensityUtils.dip2px(context, 17.5f).toInt()
                layoutParams = param
            }
        }

        fun createExpandRow(context: Context): View {
            return LinearLayout(context).apply {
                // Vertical centring lines up the 12sp text with the 13 by 11 dp arrow icon.
                gravity = Gravity.CENTER_VERTICAL
                AppCompatTextView(context).apply {
                    text = "展开"
                    setTextColor(context.resources.getColor(ColorIds.color_value_ff7767))
                    textSize = 12f

                    val param = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    layoutParams = param
                }.let {
                    addView(it, it.layoutParams)
                }
                AppCompatImageView(context).apply {
                    setImageResource(DrawableIds.mall_detail_exam_subject_open)
                }.let {
                    addView(it, LinearLayout.LayoutParams(DensityUtils.dip2px(context, 13f).toInt(), DensityUtils.dip2px(context, 11f).toInt()).apply {
                        marginStart = DensityUtils.dip2px(context, 8f).toInt()
                    })
                }
                val param = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // 10dp of padding goes above and below the content, while the row's own size only
                // wraps that content.
                setPadding(0, DensityUtils.dip2px(context,10f).toInt(), 0, DensityUtils.dip2px(context,10f).toInt())
                layoutParams = param
            }
        }

        // Returns the segment after the first "年" (year) marker, or the input unchanged
        fun afterYear(origin: String): String {
            if (origin.contains("年")) {
                val parts = origin.split("年")
                // split cuts at every "年", so parts[1] is the text between the first and the
                // second marker: "X年Y年Z" gives "Y", "X年Y" gives "Y", and "X年" gives an empty
                // string.
                return parts[1]
            } else
                return origin
        }
    }
}
