/*
 * Holds the inline question list, its total count and its category for CommonQuestionLayout. After
 * logging the click, it opens the full list screen with that category.
 */
package com.app.mall.question

import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableInt
import com.app.core.IViewModel
import com.app.core.greendao.entity.QuestionEntity
import com.app.core.utils.UserActionLog

class CommonQuestionVmodel(var context: Context) : IViewModel {
    var categoryId = ObservableInt()

    val qList = ObservableArrayList<QuestionEntity>()
    val count = ObservableInt()

    fun intentMoreQuestion() {
        val id = categoryId.get()
        UserActionLog.recordAction(context.applicationContext, "click_more_problem", "major_detail_page", id.toString())
        CommonQuestionListActivity.start(context,  id)
    }

    fun showQuestions(questions: List<QuestionEntity>, questionCount: Int) {
        // The old items are cleared before the new ones are added, so the list holds only the
        // latest call's questions.
        qList.clear()
        qList.addAll(questions)
        count.set(questionCount)
    }
}
