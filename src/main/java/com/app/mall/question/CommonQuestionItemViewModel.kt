/*
 * Handles clicks on a question row and formats question titles for data binding. intentQuestion
 * opens the detail screen and logs the click. setQuestionTitle is the binding adapter behind the
 * questionTitle attribute.
 */
package com.app.mall.question

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.app.core.IViewModel
import com.app.core.MallNavigator
import com.app.core.greendao.entity.QuestionEntity
import com.app.core.ui.emoji.EmoticonHelper
import com.app.core.utils.UserActionLog
import com.app.mall.pricing.EmojiSpanCache

class CommonQuestionItemViewModel(var context: Context) : IViewModel {

    fun intentQuestion(question: QuestionEntity) {
        MallNavigator.navigateToQuestionDetail(context, question)
        // The log value joins the category and the question id with a comma, e.g. category 5 and
        // id 42 give 5,42.
        UserActionLog.recordAction(context, "click_problem", "common_problem_page", question.categoryId.toString() + "," + question.id)

    }

    companion object {
        @JvmStatic
        @BindingAdapter("questionTitle")
        fun setQuestionTitle(textView: TextView, title: CharSequence) {
            val context = textView.context
            val spannable = SpannableStringBuilder()
            spannable.append("问 ")
            val height = EmojiSpanCache.measureTextHeight(textView) - 20
            // The span covers only the first character of the prefix. Its height is the measured
            // text height less 20, e.g. 50 becomes 30.
            spannable.setSpan(EmojiSpanCache.createQuestionSpan(context, height), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannable.append(EmoticonHelper.toEmoticonSpannable(textView, title))
            textView.text = spannable
        }
    }
}
