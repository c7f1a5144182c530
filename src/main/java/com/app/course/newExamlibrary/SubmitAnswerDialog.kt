/*
 * Confirmation dialog shown before submitting an answer sheet, offering close, exit without
 * submitting, or submit. onCreate inflates the layout, attaches this dialog as the click handler
 * for all three controls, then sets the heading from a string resource and the body from the
 * constructor's title. Each click closes the dialog first and then calls the matching
 * SubmitAnswerListener method.
 */
package com.app.course.newExamlibrary

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StyleRes
import com.app.course.LayoutRes2
import com.app.course.StringResources
import com.app.course.ViewIds

class SubmitAnswerDialog(context: Context, @StyleRes themeResId: Int, private val listener: SubmitAnswerListener?, private val title: String?) : Dialog(context, themeResId), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes2.item_new_quizzes_submit_answer)
        bindListeners()
        setupViews()
    }

    private fun setupViews() {
        showTitle(context.getString(StringResources.dialog_chapter_submit_title))
        // The title constructor argument becomes the body text; the heading always comes from
        // dialog_chapter_submit_title.
        setContent(title)
        findViewById<ImageView>(ViewIds.iv_cancel).visibility = View.VISIBLE
        findViewById<TextView>(ViewIds.item_quizzes_submit_cancel).text = "直接退出"
        findViewById<TextView>(ViewIds.item_quizzes_submit_btn).text = "提交试卷"
    }

    private fun bindListeners() {
        findViewById<ImageView>(ViewIds.iv_cancel).setOnClickListener(this)
        findViewById<TextView>(ViewIds.item_quizzes_submit_cancel).setOnClickListener(this)
        findViewById<TextView>(ViewIds.item_quizzes_submit_btn).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        val viewId = v?.id
        // Closing happens before dispatch, so the dialog is gone before any listener method runs,
        // and a null listener just closes it.
        cancel()
        when (viewId) {
            ViewIds.iv_cancel -> listener?.cancel()
            ViewIds.item_quizzes_submit_cancel -> listener?.onDirectExit()
            ViewIds.item_quizzes_submit_btn -> listener?.onSubmit()
            else -> {}
        }
    }

    private fun showTitle(titleStr: String?) {
        val textView = findViewById<TextView?>(ViewIds.item_quizzes_submit_title)
        textView?.text = titleStr
    }

    /**
     * Public so callers can replace the body text; a missing content view is skipped through the
     * nullable lookup.
     */
    fun setContent(content: String?) {
        val textView = findViewById<TextView?>(ViewIds.item_quizzes_submit_content)
        textView?.text = content
    }

    interface SubmitAnswerListener {
        fun cancel()
        fun onDirectExit()
        fun onSubmit()
    }
}
