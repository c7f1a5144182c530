/*
 * Pager adapter that builds one question page for each entry in questions, choosing the page class
 * from the question type string. Each built page is kept in a SparseArray by position so callers
 * can reach it through getFragment. A page is removed from the array when the pager destroys that
 * position. A type with no matching page gets a SpaceFragment and a warning toast.
 */
package com.app.course.questionbank

import android.content.Context
import android.os.Parcelable
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.app.core.utils.CollectionUtils
import com.app.core.utils.ToastUtils
import com.app.course.exam.ExamQuestionEntity
import com.app.course.questionbank.questionfragments.ClozeFragment
import com.app.course.questionbank.questionfragments.ComprehensiveFragment
import com.app.course.questionbank.questionfragments.FillBlanksWorkFragment
import com.app.course.questionbank.questionfragments.JudgeFragment
import com.app.course.questionbank.questionfragments.JudgmentDiscussionWorkFragment
import com.app.course.questionbank.questionfragments.ManyToManyFragment
import com.app.course.questionbank.questionfragments.MultiChoiceWorkFragment
import com.app.course.questionbank.questionfragments.SingleChoiceWorkFragment
import com.app.course.questionbank.questionfragments.SpaceFragment
import com.app.course.questionbank.questionfragments.WritingFragment

class ExamWorkAdapter(private val questions: List<ExamQuestionEntity>,
                      private val examMode: Int,
                      fm: FragmentManager,
                      private var answeredCount: Int,
                      private var essayTotal: Int,
                      private var essayMode: Int) : FragmentStatePagerAdapter(fm) {

    /**
     * Holds only the pages the pager currently has; getFragment returns null for positions not yet
     * built or already destroyed.
     */
    private val fragments = SparseArray<BaseWorkFragment>()

    fun getFragment(index: Int): BaseWorkFragment? {
        return fragments[index]
    }

    private var hostContext: Context? = null

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Captured here because getItem, which super.instantiateItem calls, needs a context for
        // its warning toast.
        hostContext = container.context.applicationContext
        return super.instantiateItem(container, position)
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        super.destroyItem(container, position, `object`)
        fragments.remove(position)
    }

    /**
     * Returning null means the pager keeps no saved page state for the base class to restore.
     */
    override fun saveState(): Parcelable? = null


    override fun getCount(): Int = questions.size

    override fun getItem(i: Int): BaseWorkFragment {
        if (CollectionUtils.isEmpty(questions)) {
            return SpaceFragment()
        }
        val entity: ExamQuestionEntity? = questions[i]
        val questionType = entity?.questionType
        if (entity == null) {
            return SpaceFragment()
        }
        var workFragment: BaseWorkFragment? = null
        when (questionType) {

            "MULTI_CHOICE" -> {
                workFragment = MultiChoiceWorkFragment.newInstance(entity, examMode)
            }


            "ORDER_FILL_BLANK",
            "DISORDER_FILL_BLANK" -> {
                workFragment = FillBlanksWorkFragment.newInstance(entity, examMode)
            }

            "SINGLE_CHOICE" -> {
                workFragment = SingleChoiceWorkFragment.newInstance(entity, examMode)
            }

            "MANY_TO_MANY" -> {
                workFragment = ManyToManyFragment.create(entity, examMode)
            }

            "ESSAY" -> {
                // Essay pages also take essayTotal and essayMode, while judge-essay pages below
                // take only essayMode.
                workFragment = WritingFragment.newInstance(entity, examMode, essayTotal, essayMode)
            }

            "COMPREHENSIVE" -> {
                workFragment = ComprehensiveFragment.newInstance(entity, examMode, answeredCount)
                // Once a composite question whose correct value is 0 or 4 is built, later
                // composite pages receive 0. Example: with answeredCount 3, a comprehensive page
                // with correct 4 gets 3, and the next reading page gets 0.
                if (entity.correct == 0
                        || entity.correct == 4) {
                    answeredCount = 0
                }
            }

            "JUDGE_CHOICE" -> {
                workFragment = JudgeFragment.create(entity, examMode)
            }

            "READING_COMPREHENSION" -> {
                workFragment = ClozeFragment.create(entity, examMode, answeredCount)
                if (entity.correct == 0
                        || entity.correct == 4) {
                    answeredCount = 0
                }
            }

            "JUDGE_ESSAY" -> {
                workFragment = JudgmentDiscussionWorkFragment.newInstance(entity, examMode, essayMode)
            }

            else -> {

            }
        }
        // A null here means no type matched, so a SpaceFragment is cached for the position and a
        // warning toast is shown.
        return if (workFragment == null) {
            val fragment = workFragment ?: SpaceFragment()

            ToastUtils.showWarning(hostContext, "该题型暂时无法显示，请更新APP")

            fragments.put(i, fragment)
            fragment
        } else {
            fragments.put(i, workFragment)
            workFragment
        }
    }
}
