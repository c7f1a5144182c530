/*
 * Fills a question slot with no content or scoring; setScoreText ignores the score.
 */
package com.app.course.questionbank.questionfragments

import android.os.Bundle

import com.app.course.questionbank.BaseWorkFragment

class SpaceFragment : BaseWorkFragment() {
    override fun isAnswered(): Boolean {
            // Reports unanswered until the entity loads, then requires sequence to equal position.
            if (!entityLoaded) return false
            return if (entity.sequence == position) true else false
        }

    override fun setScoreText(score: String) {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!entityLoaded) return
    }
}
