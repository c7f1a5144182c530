/*
 * Shows a cloze question: a passage with numbered blanks above a pager of its sub-questions. After
 * the view exists and the entity is loaded, the passage is set first, then the pager is wired, and
 * then each blank is filled with its sub-question's answer or number. Paging moves the focused
 * blank and tells the activity whether the last sub-page of the current question is showing. Each
 * answered sub-question updates its blank, recomputes the parent's correct status and, unless a
 * host is visible, submits a one-child copy of the question. The companion factory passes the
 * entity through MemoryCache under a generated key rather than through the Bundle.
 */
package com.app.course.questionbank.questionfragments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.viewpager.widget.ViewPager

import com.app.core.utils.cache.MemoryCache
import com.app.core.utils.DensityUtils
import com.app.course.LayoutRes2
import com.app.course.ViewIds
import com.app.course.databinding.FragmentPracticeClozeBinding
import com.app.course.exam.ExamQuestionEntity
import com.app.course.exam.SplitView
import com.app.course.questionbank.BaseWorkFragment
import com.app.course.questionbank.ExamControlViewPager
import com.app.course.questionbank.ExamWorkAdapter
import com.app.course.questionbank.QuestionKeyBuilder
import com.app.course.questionbank.SubmitAnswerHolder
import com.app.course.questionbank.baseview.ExamTitleView
import com.app.course.questionbank.baseview.QuestionTypeView

/**
 * 完型填空页面 Fragment
 */
class ClozeFragment : BaseWorkFragment() {
    /**
     * The sub-question page opened first and the blank focused first. It is read from
     * "bundleDataExt1" and defaults to 0.
     */
    private var subIndex = 0

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentPracticeClozeBinding = FragmentPracticeClozeBinding.bind(
            inflater.inflate(
                LayoutRes2.fragment_practice_cloze,
                container,
                false
            )
        )
        binding.setVModel(vmodel)
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.getRoot()
    }

    public override fun loadEntityFromArguments() {
        super.loadEntityFromArguments()
        subIndex = if (arguments == null) 0 else arguments!!.getInt("bundleDataExt1", 0)
    }

    public override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without a loaded entity, none of the view setup below runs.
        if (!entityLoaded) {
            //数据加载不完整，不进行初始化
            return
        }
        // The passage must be set before any blank is updated, because updateBlank addresses the
        // blanks of the content already shown.
        setupContent()

        initFromHost()
        isLazyPending()
    }

    /**
     * 用学生答案填充题干中的各空，未作答的空显示序号
     */
    private fun isLazyPending() {
        // With 3 sub-questions where only the second has the answer "B", the blanks read "1", "B",
        // "3". Only the answered blank is marked as answered.
        var i = 0
        val subQuestionCount = entity.subQuestion.size
        while (i < subQuestionCount) {
            val subQuestion: ExamQuestionEntity = entity.subQuestion.get(i)
            val answer = subQuestion.studentAnswer
            val hasStudentAnswer = !TextUtils.isEmpty(answer)
            requireView().findViewById<ExamTitleView>(ViewIds.questionContentView)
                    .updateBlank(i, if (hasStudentAnswer) answer else "${i + 1}", hasStudentAnswer)
            i++
        }
    }

    private fun initFromHost() {
        val subQuestions = entity.subQuestion
        val count = subQuestions.size
        val adapter = ExamWorkAdapter(
            subQuestions,
            count,
            childFragmentManager,
            subIndex,
            entity.questionId,
            entity.sequence
        )
        // The pager receives the sub-question list and host visibility before its adapter is
        // attached.
        requireView().findViewById<ExamControlViewPager>(ViewIds.viewpager)
                .setQuestions(subQuestions, isHostVisible)
        requireView().findViewById<ExamControlViewPager>(ViewIds.viewpager).adapter = (adapter)
        requireView().findViewById<ExamTitleView>(ViewIds.questionContentView).setBlankFocus(subIndex)
        // The jump to subIndex is not animated, so the starting sub-question appears directly.
        requireView().findViewById<ExamControlViewPager>(ViewIds.viewpager)
                ?.setCurrentItem(subIndex, false)
        requireView().findViewById<ExamControlViewPager>(ViewIds.viewpager)
                .addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                    override fun onPageScrolled(
                        position: Int, positionOffset: Float, positionOffsetPixels: Int
                    ) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                        // Every scroll step is reported, not only completed page changes.
                        onExamScrolled()
                    }

                    override fun onPageSelected(position: Int) {
                        requireView().findViewById<ExamTitleView>(ViewIds.questionContentView)
                                .setBlankFocus(position)
                        // True only on the last sub-page while this cloze is the host's current
                        // question. For example, with 5 sub-questions it is true at position 4
                        // when the fragment's position equals entity.sequence.
                        val inLastSubQuestion =
                            (position + 1 == entity.subQuestion.size
                                    && this@ClozeFragment.position == entity.sequence)
                        setActivityFlag(inLastSubQuestion)
                    }
                })
    }

    private fun setupContent() {
        val content = DensityUtils.removeTags(entity.questionContent, "<p>", "</p>")
        requireView().findViewById<ExamTitleView>(ViewIds.questionContentView).setContent(content)
        requireView().findViewById<ExamTitleView>(ViewIds.questionContentView).lockBlanks()
        requireView().findViewById<ExamTitleView>(ViewIds.questionContentView)
                .setInterceptToChildView(true)
        // 设置分割线
        requireView().findViewById<SplitView>(ViewIds.splitView)
                .setupViews(requireView().findViewById<RelativeLayout>(ViewIds.clozeDivider))
    }

    /**
     * Without a loaded entity the views are not set up, so nothing is updated. With score "5", a
     * visible host or review mode gives "完型填空题(5分)"; otherwise the score is left out.
     */
    override fun setScoreText(score: String) {
        if (!entityLoaded) {
            return
        }
        val title: String =
            ((if (isHostVisible || isReviewMode()) "完型填空题(" + score + "分)" else "完型填空题"))
        // The inner line is drawn only when this fragment is not nested inside another fragment.
        val showInnerLine = (parentFragment == null)
        requireView().findViewById<QuestionTypeView>(ViewIds.questionNumber)
                .setProgress(entity.sequence, position, title, showInnerLine)
    }

    public override fun onChildQuestion(childQuestion: ExamQuestionEntity) {
        // 1.获取子题的作答内容
        val answer = childQuestion.studentAnswer ?: ""
        // 2.更新题干中对应空的作答内容
        var childSequence: Int = childQuestion.sequence
        // Sub-question sequences count from 1, so sequence 3 updates blank 2. Sequence 0 is
        // clamped to blank 0 so the index never goes negative.
        val index = if (childSequence == 0) 0 else childSequence - 1
        requireView().findViewById<ExamTitleView>(ViewIds.questionContentView)
                .updateBlank(index, answer, true)
        // 3.回调Host，更新作答记录
        // 3.1构造对象
        val questionEntity = ExamQuestionEntity()
        questionEntity.studentAnswer = entity.studentAnswer
        questionEntity.questionId = entity.questionId
        questionEntity.sequence = entity.sequence
        questionEntity.correct = entity.correct
        questionEntity.subQuestion = ArrayList<ExamQuestionEntity>(1)
        val subList = questionEntity.subQuestion
        subList.add(childQuestion)
        questionEntity.questionType = entity.questionType
        // Both paths recompute the parent's correct status, but they use different judges. Only
        // the path without a visible host sends a submission.
        if (isHostVisible) {
            //只更新数据，不回调
            entity.correct = SubmitAnswerHolder.ExamAnswerJudge.computeAggregateStatus(entity)
        } else {
            //更新数据后回调提交作答
            entity.correct = SubmitAnswerHolder.ExamAnswerJudge.resolveCorrectType(entity)
            submitQuestion(questionEntity)
        }
    }

    override fun isAnswered(): Boolean {
        // With 5 sub-questions this is true only when the pager is on item 4 and this fragment's
        // position equals the entity's sequence.
        return entity.sequence == position
                && entity.subQuestion.size ==
                requireView().findViewById<ExamControlViewPager>(ViewIds.viewpager)
                .currentItem + 1
    }

    override fun onParentBack() {
        // 当前选中的item，如果答案已更新，则移到下一项。否则不处理
        val subPosition: Int = requireView().findViewById<ExamControlViewPager>(ViewIds.viewpager)
                .currentItem
        val subQuestionEntity: ExamQuestionEntity = entity.subQuestion.get(subPosition)
        // A sub-question whose correct is still 0 or 4 counts as unanswered, so the pager stays on
        // it. Otherwise the pager moves one page forward.
        if (subQuestionEntity.correct == 0 || subQuestionEntity.correct == 4) {
            return
        }
        requireView().findViewById<ExamControlViewPager>(ViewIds.viewpager).currentItem =
            subPosition + 1
    }

    override fun onDayNightChanged(isDayMode: Boolean) {
        super.onDayNightChanged(isDayMode)
        // The view may already be gone when the theme changes, so the lookup is null-checked and
        // theming is simply skipped then.
        val view: ExamTitleView? =
            getView()?.findViewById<ExamTitleView>(ViewIds.questionContentView)
        view?.applyTheme()
    }

    companion object ClozeFragmentFactory {
        /**
         * 构造 完型填空题 Fragment
         *
         * @param entity    考试实体
         * @param position  该题在考试中的位置
         * @param subIndex  子试题的位置
         */
        fun create(
            entity: ExamQuestionEntity, position: Int, subIndex: Int
        ): ClozeFragment {
            // The entity is put into MemoryCache under this key, and only the key goes into the
            // arguments. The entry is also added to the "ExamWorkActivity" group.
            val key: String = QuestionKeyBuilder.buildKey(entity)
            val args = Bundle()
            args.putInt("bundleDataExt", position)
            args.putInt("bundleDataExt1", subIndex)
            args.putString("bundleDataExt3", key)

            val fragment = ClozeFragment()
            fragment.setArguments(args)

            val cache: MemoryCache =
                MemoryCache.getInstance()
            cache.put(key, entity)
            cache.addToGroup("ExamWorkActivity", key)
            return fragment
        }
    }
}
