/*
 * Builds one ViewPager page per ExamQuestionEntity, choosing the ExamBaseFragment subclass from
 * the entity's questionType string and falling back to a blank SpaceFragment. Both getItem and
 * instantiateItem give each page the submit-disabled flag (answerMode 2 or 3), recordId and
 * listener, and cache the live fragment by position. destroyItem removes that cache entry, so
 * getFragment only reaches pages that currently exist. updateQuestions swaps the data, and since
 * getItemPosition returns POSITION_NONE, notifyDataSetChanged rebuilds every page.
 */
package com.app.course.newExamlibrary.homework

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import butterknife.Unbinder
import com.app.core.utils.CollectionUtils
import com.app.course.exam.ExamBaseFragment
import com.app.course.exam.ExamQuestionEntity
import com.app.course.newExamlibrary.NewClozeQuestionFragment
import com.app.course.newExamlibrary.NewExamFillBlankFragment
import com.app.course.newExamlibrary.NewExamSynthesiseQuestionFragment
import com.app.course.newExamlibrary.examQuizzes.NewQuizzesMarker
import com.app.course.newExamlibrary.question.ChoiceQuestionOldFragment
import com.app.course.newExamlibrary.question.NewDiscussQuestionFragment

class ExamPagerAdapter(
    private var questions: List<ExamQuestionEntity>,
    private var examId: Int,
    private var answerMode: Int,
    private var pendingIndex: Int,
    private var recordId: Int,
    private var listener: NewQuizzesMarker,
    manager: FragmentManager,
    private var questionStatus: String
) : FragmentStatePagerAdapter(manager) {

    /**
     * Keyed by adapter position and holds only pages between instantiateItem and destroyItem.
     */
    private val fragments = SparseArray<Fragment>()

    /**
     * Never returns null: a position with no live page gets a new, unattached Fragment, which is
     * not the page on screen.
     */
    fun getFragment(position: Int): Fragment {
        return if (fragments.size() == 0 || fragments[position] == null) {
            Fragment()
        } else {
            fragments[position]
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val obj = super.instantiateItem(container, position)
        // Pages restored from saved state skip getItem, so wire them up and cache them here too.
        if (obj is ExamBaseFragment) {
            // Answer modes 2 and 3 disable submission; getItem passes the same test to every
            // question factory.
            obj.setSubmitDisabled(answerMode == 2 || answerMode == 3)
            obj.setRecordId(recordId)
            obj.setQuizCallback(listener)
        }
        if (obj is Fragment) {
            fragments.put(position, obj)
        }
        return obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
        // Without this, getFragment could hand out a page the pager has already destroyed.
        fragments.remove(position)
    }

    override fun getCount(): Int {
        return questions.size
    }

    override fun getItem(position: Int): ExamBaseFragment {
        // An empty list yields a blank page rather than an index error.
        if (CollectionUtils.isEmpty(questions)) {
            return SpaceFragment()
        }
        val entity: ExamQuestionEntity? = questions[position]
        val questionType = entity?.questionType
        if (entity == null) {
            return SpaceFragment()
        }
        var baseFragment: ExamBaseFragment
        // Question types are matched as exact, case-sensitive strings.
        if (questionType == "SINGLE_CHOICE" || questionType == "MULTI_CHOICE" || questionType == "JUDGE_CHOICE") {
            baseFragment =
                ChoiceQuestionOldFragment.newInstance(entity, examId, answerMode == 2 || answerMode == 3)
        } else if (questionType == "DISORDER_FILL_BLANK" || questionType == "ORDER_FILL_BLANK") {
            baseFragment =
                NewExamFillBlankFragment.newInstance(entity, examId, answerMode == 2 || answerMode == 3)
        } else if (questionType == "JUDGE_ESSAY" || questionType == "ESSAY") {
            baseFragment = NewDiscussQuestionFragment.newInstance(entity, examId, answerMode == 2 || answerMode == 3, recordId, questionStatus)
        } else if (questionType == "COMPREHENSIVE") {
            baseFragment = NewExamSynthesiseQuestionFragment.newInstance(
                entity,
                examId,
                pendingIndex,
                answerMode == 2 || answerMode == 3, questionStatus
            )
            // pendingIndex goes only to the first composite page built (COMPREHENSIVE,
            // READING_COMPREHENSION or MANY_TO_MANY), then resets. For example, after
            // updateQuestions with pendingIndex 3, the first such page created gets 3 and every
            // later one gets -1, whichever order the pager creates them in.
            pendingIndex = -1
        } else if (questionType == "READING_COMPREHENSION") {
            baseFragment = NewClozeQuestionFragment.newInstance(
                entity,
                examId,
                pendingIndex,
                answerMode == 2 || answerMode == 3
            )
            pendingIndex = -1
        } else if (questionType == "MANY_TO_MANY") {
            // MANY_TO_MANY reuses the same cloze page as READING_COMPREHENSION.
            baseFragment = NewClozeQuestionFragment.newInstance(
                entity,
                examId,
                pendingIndex,
                answerMode == 2 || answerMode == 3
            )
            pendingIndex = -1
        } else {
            // Any unrecognised type shows an empty page instead of failing.
            baseFragment = SpaceFragment()
        }
        baseFragment.setSubmitDisabled(answerMode == 2 || answerMode == 3)
        baseFragment.setRecordId(recordId)
        baseFragment.setQuizCallback(listener)
        fragments.put(position, baseFragment)
        return baseFragment
    }


    /**
     * Replaces the question data and modes; the listener and questionStatus keep their constructor
     * values.
     */
    fun updateQuestions(
        questions: List<ExamQuestionEntity>,
        examId: Int,
        answerMode: Int,
        pendingIndex: Int,
        recordId: Int
    ) {
        this.questions = questions
        this.examId = examId
        this.answerMode = answerMode
        this.pendingIndex = pendingIndex
        this.recordId = recordId
        notifyDataSetChanged()
    }


    /**
     * Reporting every page as gone makes notifyDataSetChanged recreate them all, so pages already
     * shown pick up the new questions and modes.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    /**
     * Blank placeholder page with no view binding to release.
     */
    class SpaceFragment : ExamBaseFragment() {
        override fun getUnbinder(): Unbinder? {
            return null
        }
    }
}
