/*
 * Bottom toolbar for the exam screen that inflates its layout into itself and routes each button's
 * click to a single BottomTitleListener. The host can hide or show controls directly or through
 * bindState. Clicks that arrive before setTitleListener are ignored, because every handler goes
 * through the nullable listener.
 */
package com.app.course.newExamlibrary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import com.app.course.LayoutRes2
import com.app.course.ViewIds
import com.app.course.newquestionlibrary.mistakencollection.view.BottomTitleButton

class NewExamBottomTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private var listener: BottomTitleListener? = null

    init {
        initView(context, attrs, defStyleAttr)
    }

    /**
     * The report, answer-card, favourite and delete callbacks come from the inherited
     * TitleActionListener. The favourite click passes the button's checked state as read when the
     * click is handled.
     */
    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        LayoutInflater.from(context).inflate(LayoutRes2.new_exam_bottom_title, this, true)
        findViewById<BottomTitleButton>(ViewIds.btn_wrong).setOnClickListener { listener?.onReportError() }
        findViewById<BottomTitleButton>(ViewIds.btn_answer_card).setOnClickListener { listener?.onAnswerCard() }
        findViewById<BottomTitleButton>(ViewIds.btn_fav).setOnClickListener { listener?.onFavorite(findViewById<BottomTitleButton>(ViewIds.btn_fav).isChecked) }
        findViewById<Button>(ViewIds.submit_have_finished).setOnClickListener { listener?.onSubmit4() }
        findViewById<BottomTitleButton>(ViewIds.btn_delete).setOnClickListener { listener?.onRemove() }
        findViewById<ImageView>(ViewIds.btn_pre_question).setOnClickListener { listener?.onPreviousQuestion() }
        findViewById<ImageView>(ViewIds.btn_next_question).setOnClickListener { listener?.onNextQuestion() }
    }

    fun hideFavButton() {
        this.findViewById<LinearLayout>(ViewIds.btn_llyt_fav).visibility = View.GONE
    }

    fun hideAnswerCard() {
        this.findViewById<LinearLayout>(ViewIds.btn_llyt_answer_card).visibility = View.GONE
    }

    fun hideSubmitButton() {
        this.findViewById<Button>(ViewIds.submit_have_finished).visibility = View.GONE
    }

    fun showDeleteButton() {
        this.findViewById<LinearLayout>(ViewIds.btn_llyt_delete).visibility = View.VISIBLE
    }

    /**
     * Keeps the checked state and the label in step: checked shows the collected label, unchecked
     * shows the plain one.
     */
    fun setFavChecked(checked: Boolean) {
        this.findViewById<BottomTitleButton>(ViewIds.btn_fav).isChecked = checked
        this.findViewById<BottomTitleButton>(ViewIds.btn_fav).setName(
            if (checked) "已收藏" else "收藏"
        )
    }

    /**
     * Sets the favourite state, then the submit label: mistake, collection and chapter exercises
     * get the submit-done wording, and other statuses get plain submit. Mode 0 hides the whole
     * bar. Mode 2 hides the answer card and submit. Mode 3 hides the answer card, favourite and
     * submit and shows delete. Any other mode changes no visibility.
     */
    fun bindState(mode: Int, isFaved: Boolean, questionStatus: String) {
        setFavChecked(isFaved)
        if ("MISTAKE_EXERCISE" == questionStatus || "COLLECTION_EXERCISE" == questionStatus || "CHAPTER_EXERCISE" == questionStatus) {
            this.findViewById<Button>(ViewIds.submit_have_finished).text = "提交已做"
        } else {
            this.findViewById<Button>(ViewIds.submit_have_finished).text = "提交"
        }
        when (mode) {
            0 -> visibility = View.GONE
            2 -> {
                hideAnswerCard()
                hideSubmitButton()
            }
            3 -> {
                hideAnswerCard()
                showDeleteButton()
                hideFavButton()
                hideSubmitButton()
            }
        }
    }

    /**
     * Adds submit and previous/next question callbacks to the inherited title actions.
     */
    interface BottomTitleListener : NewExamTitleView.TitleActionListener {
        fun onSubmit4()
        fun onPreviousQuestion()
        fun onNextQuestion()
    }

    fun setTitleListener(t: BottomTitleListener) {
        listener = t
    }
}
