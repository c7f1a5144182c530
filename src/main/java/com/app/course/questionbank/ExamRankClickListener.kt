/*
 * Opens the ranking screen for one exam result: a click starts ExamRankActivity from the hosting
 * activity with the entity's recordId.
 */
package com.app.course.questionbank

import android.view.View
import com.app.course.questionbank.examentity.ExamWorkResultEntity
import com.app.course.questionbank.rank.ExamRankActivity

class ExamRankClickListener(
        private val entity: ExamWorkResultEntity,
        private val activity: ExamWorkResultActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.run {
            startActivity(ExamRankActivity.createIntent(this, entity.recordId))
        }
    }

}
