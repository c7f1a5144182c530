package com.app.course.questionbank

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import com.app.course.exam.ExamQuestionEntity

/** The practice engine's pager: it keeps the paper's questions and whether it runs in exam mode. */
class ExamControlViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    var questions: List<ExamQuestionEntity> = emptyList()
        private set
    var isExamMode: Boolean = false
        private set

    fun setQuestions(questions: List<ExamQuestionEntity>, examMode: Boolean) {
        this.questions = questions
        this.isExamMode = examMode
    }
}
