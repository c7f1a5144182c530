/*
 * Shows one many-to-many question: a title with numbered blanks above a ViewPager holding one page
 * per sub-question, with a SplitView set up against a divider layout. The factory caches the
 * entity under a key built from it and passes that key and the position as arguments. Once the
 * entity is loaded, isLazyPending wires the title, the pager and the page listener. Option picks
 * arrive as QuestionOptionHolder events, which fill the current blank and then advance the pager
 * or the parent flow. Tapping a blank jumps the pager through onSelected; when isHostVisible is
 * false, a submit button grades all children at once.
 */
package com.app.course.questionbank.questionfragments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.app.core.utils.cache.MemoryCache
import com.app.core.utils.CollectionUtils
import com.app.core.utils.DensityUtils
import com.app.course.LayoutRes2
import com.app.course.ViewIds
import com.app.course.databinding.LayoutManyToManyFragmentBinding
import com.app.course.exam.ExamOptionEntity
import com.app.course.exam.ExamQuestionEntity
import com.app.course.exam.SplitView
import com.app.course.newExamlibrary.SelectionListener
import com.app.course.questionbank.BaseWorkFragment
import com.app.course.questionbank.QuestionOptionHolder
import com.app.course.questionbank.ManyToManyChildAdapter
import com.app.course.questionbank.QuestionKeyBuilder
import com.app.course.questionbank.SubmitAnswerHolder
import com.app.course.questionbank.baseview.ExamTitleView
import com.app.course.questionbank.baseview.QuestionTypeView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ManyToManyFragment : BaseWorkFragment(), SelectionListener {

    companion object Factory {

        /**
         * Stores the entity in MemoryCache under the same key written to the arguments and adds it
         * to the "ExamWorkActivity" group, so the fragment's arguments hold only the key and the
         * position.
         */
        fun create(entity: ExamQuestionEntity, position: Int): ManyToManyFragment {
            val cacheKey = QuestionKeyBuilder.buildKey(entity)
            val fragment = Bundle().apply {
                putInt("bundleDataExt", position)
                putString("bundleDataExt3", cacheKey)
            }.let { args -> ManyToManyFragment().apply { arguments = args } }
            MemoryCache.getInstance().apply {
                put(cacheKey, entity)
                addToGroup("ExamWorkActivity", cacheKey)
            }
            return fragment
        }
    }

    private fun isLazyPending() {
        // Does nothing until the base class reports the entity as loaded, because every later step
        // reads entity and its sub-questions.
        if (!entityLoaded) return

        // Blank taps in the title call back into this fragment's onSelected, which moves the
        // pager.
        requireView().findViewById<ExamTitleView>(ViewIds.fragment_title_many_to_many).setOnBlankClickListner(this)
        requireView().findViewById<ExamTitleView>(ViewIds.fragment_title_many_to_many).lockBlanks()
        requireView().findViewById<SplitView>(ViewIds.split_many_to_many).setupViews(requireView().findViewById<RelativeLayout>(ViewIds.rl_many_to_many_divider))

        // Strips paragraph tags from the question HTML before it goes into the title view.
        val html = DensityUtils.removeTags(entity.questionContent, *arrayOf("<p>", "</p>"))
        requireView().findViewById<ExamTitleView>(ViewIds.fragment_title_many_to_many).setContent(html)

        //题目的选项各自保存各自的
        val subQuestions = entity.subQuestion
        // Children with no options of their own get a clone of every parent option, so checking an
        // option on one child's page does not mark the same object on another child; children that
        // already have options keep them. Example: two children and four parent options give each
        // child four separate copies.
        if (!CollectionUtils.isEmpty(subQuestions) && subQuestions != null) {
            for (childEntity in subQuestions) {
                val optionList = childEntity.optionList
                if (CollectionUtils.isEmpty(optionList)) {
                    val parentOptionList = entity.optionList
                    childEntity.optionList = ArrayList(parentOptionList.size)
                    for (optionEntity in parentOptionList) {
                        val newOption = optionEntity.clone()
                        childEntity.optionList.add(newOption)
                    }
                }
            }
        }

        // The adapter gets the child list, its count and the parent questionId; the first blank is
        // then focused to match page 0, and every blank label is filled from saved answers.
        requireView().findViewById<ViewPager>(ViewIds.vp_many_to_many).adapter =
            ManyToManyChildAdapter(entity.subQuestion, entity.subQuestion!!.size, entity.questionId, childFragmentManager)
        requireView().findViewById<ExamTitleView>(ViewIds.fragment_title_many_to_many).setBlankFocus(0)
        refreshBlankTitles()

        requireView().findViewById<ViewPager>(ViewIds.vp_many_to_many).addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                requireView().findViewById<ExamTitleView>(ViewIds.fragment_title_many_to_many).setBlankFocus(position)

                // The activity flag is set only on the last child page of the question whose
                // sequence matches this fragment's position; e.g. with three children, page index
                // 2 gives 2 + 1 == 3.
                val lastChild = (position + 1) == entity.subQuestion!!.size
                val lastMaster = this@ManyToManyFragment.position == entity.sequence
                val isLast = lastChild && lastMaster
                setActivityFlag(isLast)
            }
        })
    }

    private fun handleSubmitClick(fragment: ManyToManyFragment) {
        val subQuestions = fragment.entity.subQuestion!!
        // For each child only the first checked option counts: it is compared with questionAnswer
        // (1 when equal, 2 otherwise) and stored as studentAnswer, then the labelled continue
        // skips that child's remaining options. A child with nothing checked keeps its earlier
        // values.
        subQuestionLoop@ for (childEntity in subQuestions) {
            for (optionEntity in childEntity.optionList) {
                if (optionEntity.optionChecked) {
                    val correct = optionEntity.optionTitle == childEntity.questionAnswer
                    childEntity.correct = if (correct) 1 else 2
                    childEntity.studentAnswer = optionEntity.optionTitle
                    continue@subQuestionLoop
                }
            }
        }

        // The parent's correct value is derived from the graded children before the entity is
        // submitted.
        fragment.entity.correct = SubmitAnswerHolder.ExamAnswerJudge.resolveCorrectType(fragment.entity)
        "多选多大题目的correct=${fragment.entity.correct}"
        fragment.submitQuestion(fragment.entity)

        val manyToManyChildAdapter =
            fragment.requireView().findViewById<ViewPager>(ViewIds.vp_many_to_many).adapter as ManyToManyChildAdapter
        // After submitting, the pages are rebuilt from the graded children, the pager returns to
        // the first page without animation, and the submit button is hidden.
        manyToManyChildAdapter.updateQuestions(fragment.entity.subQuestion!!, fragment.entity.subQuestion!!.size)
        fragment.requireView().findViewById<ViewPager>(ViewIds.vp_many_to_many)
            .setCurrentItem(0, false)
        fragment.requireView().findViewById<TextView>(ViewIds.tv_submit).visibility = View.GONE
    }

    private fun refreshBlankTitles() {
        val subList = entity.subQuestion
        // Each blank shows the child's saved answer, or its 1-based index when the answer is
        // empty; e.g. an unanswered third child shows "3".
        for (index in subList!!.indices) {
            val childEntity = subList!![index]
            val hasAnswer = !TextUtils.isEmpty(childEntity.studentAnswer)
            requireView().findViewById<ExamTitleView>(ViewIds.fragment_title_many_to_many).updateBlank(
                index,
                if (TextUtils.isEmpty(childEntity.studentAnswer)) (index + 1).toString() else childEntity.studentAnswer,
                hasAnswer
            )
        }
    }

    private fun updateSubmitButton() {
        // The submit button becomes visible only when no child has an empty studentAnswer; its
        // click listener is set again on each call.
        var hasUnanswered = false
        val subList = entity.subQuestion
        for (childEntity in subList!!) {
            if (TextUtils.isEmpty(childEntity.studentAnswer)) {
                hasUnanswered = true
            }
        }

        requireView().findViewById<TextView>(ViewIds.tv_submit).visibility =
            if (hasUnanswered) View.GONE else View.VISIBLE
        requireView().findViewById<TextView>(ViewIds.tv_submit).setOnClickListener { handleSubmitClick(this@ManyToManyFragment) }
    }

    private fun refreshCurrentBlank() {
        val subList = entity.subQuestion
        val currentPage = requireView().findViewById<ViewPager>(ViewIds.vp_many_to_many).currentItem
        // Updates only the blank for the visible page; unlike refreshBlankTitles, an empty answer
        // falls back to the child's sequence rather than its index.
        val currentChild = subList!![currentPage]

        val hasAnswer = !TextUtils.isEmpty(currentChild.studentAnswer)
        requireView().findViewById<ExamTitleView>(ViewIds.fragment_title_many_to_many).updateBlank(
            currentPage,
            if (TextUtils.isEmpty(currentChild.studentAnswer)) currentChild.sequence.toString() else currentChild.studentAnswer,
            hasAnswer
        )
    }

    /**
     * Wraps the single answered child in a fresh entity copying the parent's id, sequence, type
     * and studentAnswer, so submitQuestion sends only that child. The wrapper is submitted only
     * when isHostVisible is false; otherwise only the parent's aggregate status is recomputed.
     */
    override fun onChildQuestion(childQuestion: ExamQuestionEntity) {
        entity.correct = SubmitAnswerHolder.ExamAnswerJudge.computeAggregateStatus(entity)
        val aliveChildQuestion = ExamQuestionEntity()
        aliveChildQuestion.studentAnswer = entity.studentAnswer
        aliveChildQuestion.questionId = entity.questionId
        aliveChildQuestion.sequence = entity.sequence
        aliveChildQuestion.subQuestion = ArrayList()
        aliveChildQuestion.subQuestion!!.add(childQuestion)
        aliveChildQuestion.questionType = entity.questionType
        if (isHostVisible) {
            entity.correct = SubmitAnswerHolder.ExamAnswerJudge.computeAggregateStatus(entity)
        } else {
            entity.correct = SubmitAnswerHolder.ExamAnswerJudge.resolveCorrectType(entity)
            submitQuestion(aliveChildQuestion)
        }
    }

    override fun isAnswered(): Boolean {
        // True only when this question's sequence equals position and the pager shows the last
        // child; e.g. three children and currentItem 2 give 3 == 3.
        return entity.sequence == position && entity.subQuestion!!.size == requireView().findViewById<ViewPager>(ViewIds.vp_many_to_many).currentItem + 1
    }

    override fun onParentBack() {
        // Moves to the next child page; handleAnswer calls this after any answer other than the
        // last child's.
        requireView().findViewById<ViewPager>(ViewIds.vp_many_to_many).setCurrentItem(
            requireView().findViewById<ViewPager>(ViewIds.vp_many_to_many).currentItem + 1
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registration here pairs with the unregister in onDestroyView.
        EventBus.getDefault().register(this)
        isLazyPending()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(LayoutRes2.layout_many_to_many_fragment, container, false)
        val binding = LayoutManyToManyFragmentBinding.bind(view)
        // The binding uses viewLifecycleOwner, tying its updates to the view rather than to the
        // fragment.
        binding.setVModel(vmodel)
        binding.setLifecycleOwner(viewLifecycleOwner)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread because handleAnswer touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onManyToMany(event: QuestionOptionHolder) {
        handleAnswer(event.question, event.option, event.index)
    }

    override fun setScoreText(scoreText: String) {
        if (!entityLoaded) return
        // The score is left out of the label when isHostVisible is false and review mode is off;
        // otherwise it is appended in parentheses. The last setProgress argument is true when this
        // fragment has no parent fragment.
        val text = if (!isHostVisible && !isReviewMode()) {
            "多选多"
        } else {
            "多选多(${scoreText}分)"
        }
        requireView().findViewById<QuestionTypeView>(ViewIds.questionNumber).setProgress(
            entity.sequence, position, text, parentFragment == null
        )
    }

    override fun onDayNightChanged(isMode: Boolean) {
        super.onDayNightChanged(isMode)
        // Looks the title up through the nullable view, so a theme change while no view exists
        // does nothing.
        val titleView = view?.findViewById<ExamTitleView>(ViewIds.fragment_title_many_to_many)
        titleView?.applyTheme()
    }

    private fun handleAnswer(
        childQuestion: ExamQuestionEntity?, option: ExamOptionEntity?, position: Int
    ) {
        // The position parameter carries the event's index and shadows the fragment's position
        // field; events for other questions are dropped by comparing it with questionId.
        if (position != entity.questionId) return
        refreshCurrentBlank()
        // In host-visible mode, answering the last child (sequence equal to the child count) adds
        // elapsed seconds to answerTime and moves to the next fragment. Answering any other child,
        // or a null child, turns the pager one page forward.
        if (childQuestion != null && childQuestion.sequence == entity.subQuestion!!.size) {
            if (isHostVisible) {
                entity.answerTime = getElapsedSeconds() + entity.answerTime
                setNextFragment(childQuestion.sequence == entity.subQuestion!!.size, true)
            }
        } else {
            onParentBack()
        }
        // Host-visible mode sets correct to 5 directly; the other mode checks again whether the
        // submit button may show.
        if (isHostVisible) {
            entity.correct = 5
        } else {
            updateSubmitButton()
        }
    }

    /**
     * Called when a title blank is tapped; scrolls the pager to that child with animation.
     */
    override fun onSelected(position: Int) {
        view?.findViewById<ViewPager>(ViewIds.vp_many_to_many)?.setCurrentItem(position, true)
    }
}
