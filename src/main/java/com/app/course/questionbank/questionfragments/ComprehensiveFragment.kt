/*
 * Shows a comprehensive question: the shared stem text above a draggable split divider, and below
 * it a nested pager with one child page per sub-question, starting at the sub-question index
 * passed in arguments. Setup runs once from onActivityCreated, and only after the entity has
 * loaded. The page listener then reports scrolling and flags the host when the last sub-question
 * of the current question is shown. Child pages report answers through onChildQuestion, which
 * either recomputes the parent's aggregate status or submits a copy of the parent that holds one
 * sub-question. onParentBack advances the pager, but when isHostVisible is false it will not move
 * past a sub-question still in state 0 or 4.
 */
package com.app.course.questionbank.questionfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import com.app.core.utils.cache.MemoryCache
import com.app.core.utils.CollectionUtils
import com.app.core.utils.DensityUtils
import com.app.course.LayoutRes2
import com.app.course.ViewIds
import com.app.course.databinding.LayoutComprehensiveFragmentBinding
import com.app.course.exam.ExamPageCallback
import com.app.course.exam.ExamQuestionEntity
import com.app.course.exam.SplitView
import com.app.course.newExamlibrary.SelectionListener
import com.app.course.questionbank.BaseWorkFragment
import com.app.course.questionbank.SubmitAnswerHolder.ExamAnswerJudge
import com.app.course.questionbank.ExamControlViewPager
import com.app.course.questionbank.ExamWorkAdapter
import com.app.course.questionbank.QuestionKeyBuilder
import com.app.course.questionbank.baseview.ExamTitleView
import com.app.course.questionbank.baseview.QuestionTypeView

/**
 * 综合题
 */
class ComprehensiveFragment : BaseWorkFragment(), ExamPageCallback, SelectionListener {
    /**
     * Index of the sub-question page to open first. It is read from "bundleDataExt1" in
     * loadEntityFromArguments and passed to both the adapter and setCurrentItem.
     */
    private var initialItem = 0
    /**
     * Builds the whole view once the entity is available. When entityLoaded is false it does
     * nothing, so no listener, content or adapter is set.
     */
    private fun isLazyPending() {
        if (!entityLoaded) {
            return
        }
        requireView().findViewById<ExamTitleView>(ViewIds.fragment_title_comprehensive)
            .setOnBlankClickListner(this)
        //首先锁住空白
        requireView().findViewById<ExamTitleView>(ViewIds.fragment_title_comprehensive)
            .lockBlanks()
        // The split view reports drags to this fragment and is given the divider layout it moves.
        requireView().findViewById<SplitView>(ViewIds.split_comprehensive)
            .setSplitViewSlidingListener(this)
        requireView().findViewById<SplitView>(ViewIds.split_comprehensive).setupViews(
            requireView().findViewById<RelativeLayout>(
                ViewIds.rl_comprehensive_divider
            )
        )
        // Paragraph tags are removed before the stem is handed to the title view.
        val withoutParagraph: String = DensityUtils.removeTags(
            entity!!.questionContent,
            *arrayOf("<p>","</p>"))
        requireView().findViewById<ExamTitleView>(ViewIds.fragment_title_comprehensive)
            .setContent(withoutParagraph)
        val entityList = entity!!.subQuestion
        // With no sub-questions the pager gets no adapter, but the start item and the page
        // listener below are still set.
        if (!CollectionUtils.isEmpty(entityList)) {
            requireView().findViewById<ExamControlViewPager>(ViewIds.vp_comprehensive)
                .setQuestions(entityList, isHostVisible)
            requireView().findViewById<ExamControlViewPager>(ViewIds.vp_comprehensive).adapter =
                ExamWorkAdapter(
                    entity!!.subQuestion,
                    entityList!!.size,
                    childFragmentManager,
                    initialItem,
                    entity!!.questionId,
                    entity!!.sequence
                )
        }
        // Passing false turns off the animation, so the pager opens directly on initialItem.
        requireView().findViewById<ExamControlViewPager>(ViewIds.vp_comprehensive).setCurrentItem(
            initialItem,
            false
        )
        requireView().findViewById<ExamControlViewPager>(ViewIds.vp_comprehensive).addOnPageChangeListener(
            object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageScrolled(
                    index: Int,
                    offset: Float,
                    offsetPixels: Int
                ) {
                    super.onPageScrolled(index, offset, offsetPixels)
                    onExamScrolled()
                }

                override fun onPageSelected(index: Int) {
                    super.onPageSelected(index)
                    // Example: with 3 sub-questions, index 2 and position equal to sequence give
                    // pass true. Any earlier page, or a question that is not at the current
                    // position, gives false.
                    val pass =
                        index + 1 == entity!!.subQuestion.size && position == entity!!.sequence
                    setActivityFlag(pass)
                }
            })
    }

    override fun loadEntityFromArguments() {
        super.loadEntityFromArguments()
        val arguments = arguments
        if (arguments != null) {
            initialItem = arguments.getInt("bundleDataExt1")
        }
    }

    /**
     * Called by a child page with its sub-question. It wraps that sub-question in a new entity
     * that copies the parent's answer, id, sequence, status and type but holds only that one
     * sub-question, so a submit sends just that child.
     */
    override fun onChildQuestion(childQuestion: ExamQuestionEntity) {
        val entityDefault = ExamQuestionEntity()
        entityDefault.studentAnswer = this.entity!!.studentAnswer
        entityDefault.questionId = this.entity!!.questionId
        entityDefault.sequence = this.entity!!.sequence
        entityDefault.correct = this.entity!!.correct
        entityDefault.subQuestion = ArrayList()
        entityDefault.subQuestion.add(childQuestion)
        entityDefault.questionType = this.entity!!.questionType
        // With isHostVisible true, only the parent's aggregate status is recomputed and nothing is
        // submitted. Otherwise the status is resolved and the wrapper is submitted. The wrapper
        // carries the parent's status as it was before this update, because it was copied above.
        if (isHostVisible) {
            this.entity!!.correct = ExamAnswerJudge.computeAggregateStatus(this.entity!!)
        } else {
            this.entity!!.correct = ExamAnswerJudge.resolveCorrectType(this.entity!!)
            submitQuestion(entityDefault)
        }
    }

    /**
     * True only when this question is at the current position and the pager shows its last
     * sub-question.
     */
    override fun isAnswered(): Boolean {
        return entity!!.sequence == position && entity!!.subQuestion.size == requireView().findViewById<ExamControlViewPager>(
            ViewIds.vp_comprehensive
        ).currentItem + 1
    }

    override fun onParentBack() {
        val currentItem = requireView().findViewById<ExamControlViewPager>(ViewIds.vp_comprehensive)
            .currentItem
        val correct = entity!!.subQuestion[currentItem].correct
        // States 0 and 4 count as not answered. In that case, unless isHostVisible is true, the
        // pager stays where it is, so the sub-question must be submitted before moving on.
        if (correct == 0 || correct == 4) {
            // 需要先提交答案
            if (!isHostVisible) {
                return
            }
        }
        requireView().findViewById<ExamControlViewPager>(ViewIds.vp_comprehensive)
            .setCurrentItem(
                currentItem + 1
            )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        isLazyPending()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is bound to vmodel with the view's lifecycle as owner.
        val view = inflater.inflate(LayoutRes2.layout_comprehensive_fragment, container, false)
        val binding = LayoutComprehensiveFragmentBinding.bind(view)
        binding.setVModel(vmodel)
        binding.setLifecycleOwner(viewLifecycleOwner)
        return view
    }

    override fun setScoreText(score: String) {
        if (!entityLoaded) {
            return
        }
        // 为当前选中的题显示分数
        val titleText3 =
            if (!isHostVisible && !isReviewMode()) "综合题" else "综合题(${score}分)"
        requireView().findViewById<QuestionTypeView>(ViewIds.questionNumber).setProgress(
            entity!!.sequence,
            position,
            titleText3,
            parentFragment == null
        )
    }

    override fun onDayNightChanged(dayNightMode: Boolean) {
        super.onDayNightChanged(dayNightMode)
        val examTitleView = view?.findViewById<ExamTitleView>(ViewIds.fragment_title_comprehensive)
        if (examTitleView != null) {
            examTitleView.applyTheme()
        }
    }

    /**
     * Selecting an index from outside scrolls the pager there with animation; nothing happens when
     * the view is gone.
     */
    override fun onSelected(index: Int) {
        val viewpager = view?.findViewById<ExamControlViewPager>(ViewIds.vp_comprehensive)
        if (viewpager != null) {
            viewpager.setCurrentItem(index, true)
        }
    }

    override fun onPageLoaded() {}
    override fun onPageRefreshed() {}
    override fun onPageError() {}

    companion object {
        fun newInstance(
            entity: ExamQuestionEntity,
            position: Int,
            viewpagerCurrentItem: Int
        ): ComprehensiveFragment {
            val args = Bundle()
            // The entity goes into the in-memory cache under a key built from it, grouped under
            // "ExamWorkActivity". Only the key, the position and the start page travel in the
            // Bundle.
            val entityKey = QuestionKeyBuilder.buildKey(entity)
            args.putInt("bundleDataExt", position)
            args.putInt("bundleDataExt1", viewpagerCurrentItem)
            args.putString("bundleDataExt3", entityKey)
            val fragment = ComprehensiveFragment()
            val cache =
                MemoryCache.getInstance()
            cache.put(entityKey, entity)
            cache.addToGroup("ExamWorkActivity", entityKey)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
