/*
 * Shows a fill-in-the-blank question: the stem with its blanks in a title view, one input row per
 * blank in a list, a bottom button and an analysis panel. onActivityCreated wires everything once
 * the entity is loaded, then sets the button state and fills the blanks from saved answers. When
 * isHostVisible is false, the button first grades and submits the answer, then moves on.
 * ORDER_FILL_BLANK is graded position by position and other types as an unordered match, and a
 * fully correct answer moves on by itself after 1.2 seconds. When isHostVisible is true nothing is
 * graded here: each edit sets status 4 or 5 and submits at once, and the button only moves on.
 * Status 0 and 4 count as unanswered throughout.
 */
package com.app.course.questionbank.questionfragments

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.core.ui.SimpleItemDecoration
import com.app.core.utils.cache.MemoryCache
import com.app.core.utils.DensityUtils
import com.app.course.LayoutRes2
import com.app.course.ViewIds
import com.app.course.databinding.FragmentPracticeFillBlankBinding
import com.app.course.exam.ExamQuestionEntity
import com.app.course.questionbank.BaseWorkFragment
import com.app.course.questionbank.QuestionKeyBuilder
import com.app.course.questionbank.baseview.ExamAnalysisViewV3
import com.app.course.questionbank.baseview.ExamTitleView
import com.app.course.questionbank.baseview.QuestionTypeView
import com.app.course.questionbank.questionadapter.FillBlanksAdapter

class FillBlanksWorkFragment : BaseWorkFragment(), FillBlanksAdapter.BlankListener {
    /**
     * Index of the blank last focused with full set, or -1 for none. It is handed to each new
     * adapter, so rebuilding the list keeps the selection.
     */
    private var selectedBlank = -1
    /**
     * Adds 15dp of transparent spacing after every row, the last one included, before the adapter
     * is attached.
     */
    private fun setupRecyclerView() {
        val builder = SimpleItemDecoration.Builder()
        builder.setColor(Color.TRANSPARENT)
        builder.setIncludeLast(true)
        builder.setSpacing(DensityUtils.dpToPx(context, 15f).toInt())
        val item = builder.build()
        requireView().findViewById<RecyclerView>(ViewIds.optionRecyclerView).addItemDecoration(item)
        requireView().findViewById<RecyclerView>(ViewIds.optionRecyclerView).layoutManager =
            LinearLayoutManager(context)
        setupAdapter()
    }

    private fun setupTitleView() {
        val s = DensityUtils.removeTags(
            entity!!.questionContent,
            *arrayOf("<p>","</p>")
        )
        requireView().findViewById<ExamTitleView>(ViewIds.questionContentView).setContent(s)
        requireView().findViewById<ExamTitleView>(ViewIds.questionContentView).lockBlanks()
        requireView().findViewById<ExamTitleView>(ViewIds.questionContentView).setInterceptToChildView(
            true
        )
    }

    /**
     * Sets the bottom button when isHostVisible is false: it is enabled once the question is
     * answered or any blank holds text, and labelled "下一题" once answered. It does nothing when
     * isHostVisible is true, which leaves the state set in onViewCreated.
     */
    private fun isLazyPending() {
        if (isHostVisible) {
            return
        }
        var isNotBlank = false
        if (entity!!.blankList != null) {
            for (blank in entity!!.blankList!!) {
                // Example: blanks holding "", null and "x" give isNotBlank true, so an unanswered
                // question can still be submitted.
                if (blank.studentAnswer != null && blank.studentAnswer.length > 0) {
                    isNotBlank = true
                }
            }
        }
        val correct = entity!!.correct
        val answered = (correct != 0) && (correct != 4)
        val enable = answered || isNotBlank
        requireView().findViewById<TextView>(ViewIds.bottomButton).isEnabled =
            enable
        if (answered) {
            requireView().findViewById<TextView>(ViewIds.bottomButton).text =
                "下一题"
        }
    }

    /**
     * Bottom button handler. An unanswered question with isHostVisible false is graded and
     * submitted. In every other case the time spent is added to answerTime and the next page is
     * requested.
     */
    private fun initFromHost() {
        val correct = entity!!.correct
        if ((correct == 0 || correct == 4) && !isHostVisible) {
            submitAnswer()
        } else {
            // Elapsed seconds are added to any earlier answerTime, so repeated visits add up.
            val lastSpendTime = getElapsedSeconds()
            entity!!.answerTime = lastSpendTime + entity!!.answerTime
            setNextFragment(position == entity!!.sequence, true)
        }
    }

    /**
     * Grades the blanks and sets entity.correct, then writes the answers into the stem and
     * refreshes the rows after each blank.correct has changed. It then submits, reveals the
     * analysis, hides the keyboard and binds the scroll listener.
     */
    private fun submitAnswer() {
        when (entity!!.questionType) {
            "ORDER_FILL_BLANK" -> checkOrderAnswers()
            else -> checkMatchAnswers()
        }
        showBlankAnswers()
        requireView().findViewById<ExamTitleView>(ViewIds.questionContentView).resetBlanks()
        val adapter = requireView().findViewById<RecyclerView>(ViewIds.optionRecyclerView).adapter
        adapter?.notifyDataSetChanged()
        // Only status 1, a fully correct answer, advances automatically after 1200 ms. Partly or
        // wholly wrong answers wait for the button.
        val isAnswerCorrect = entity!!.correct == 1
        if (isAnswerCorrect) {
            Handler().postDelayed({
                setNextFragment(position == entity!!.sequence)
            }, 1200L)
        }
        requireView().findViewById<TextView>(ViewIds.bottomButton).text =
            "下一题"
        submitQuestion(entity!!)
        // Passing true makes the analysis panel visible.
        dispatchBack(true)
        hideKeyboard()
        bindScrollListener()
    }

    /**
     * Unordered grading: each correct answer can be matched only once, so student answers are
     * checked against a copied list that shrinks as matches are used.
     */
    private fun checkMatchAnswers() {
        var correctSaved = false
        var incorrectSaved = false
        // clone一份正确答案列表（为了避免重复选择同一个答案
        val blankList = entity!!.blankList
        val answerList: MutableList<String> = ArrayList()
        for (blank in blankList) {
            answerList.add(blank.answer)
        }
        // 进行答案比对
        for (blank in blankList) {
            // Example: answers "A","B" and student answers "B","B". The first "B" matches and
            // removes "B"; the second finds only "A" left and is wrong, so the status becomes 3.
            if (answerList.contains(blank.studentAnswer)) {
                // 答案正确
                blank.correct = true
                correctSaved = true
                //已选择过的将其删除
                answerList.remove(blank.studentAnswer)
            } else {
                // 答案错误
                blank.correct = false
                incorrectSaved = true
            }
        }
        // 更新是否正确
        if (correctSaved) {
            if (incorrectSaved) {
                entity!!.correct = 3
            } else {
                entity!!.correct = 1
            }
        } else {
            entity!!.correct = 2
        }
    }

    /**
     * Ordered grading: each blank must equal its own answer exactly, case included, so "a" against
     * "A" is wrong.
     */
    private fun checkOrderAnswers() {
        var correctSaved = false
        var incorrectSaved = false
        for (blank in entity!!.blankList) { // 进行顺序答案比对
            if (blank.answer.equals(
                    blank.studentAnswer, ignoreCase = false
                )
            ) {
                // 答案正确
                blank.correct = true
                correctSaved = true
            } else {
                // 答案错误
                blank.correct = false
                incorrectSaved = true
            }
        }
        // 更新是否正确
        if (correctSaved) {
            if (incorrectSaved) {
                entity!!.correct = 3
            } else {
                entity!!.correct = 1
            }
        } else {
            entity!!.correct = 2
        }
    }

    /**
     * Replaces the list adapter. It is skipped before the entity loads or when there is no
     * context, and the adapter is simply not attached when the view is gone.
     */
    private fun setupAdapter() {
        if (!entityLoaded || context == null) {
            return
        }
        val adapter = FillBlanksAdapter(
            context!!,
            entity,
            this,
            selectedBlank,
            isHostVisible
        )
        val recyclerView = view?.findViewById<RecyclerView>(ViewIds.optionRecyclerView)
        if (recyclerView != null) {
            recyclerView.adapter = adapter
        }
    }

    /**
     * Writes into each stem blank either the student's text or, when that is empty, its 1-based
     * number with show false. Skipped when isHostVisible is true.
     */
    private fun showBlankAnswers() {
        if (isHostVisible) {
            return
        }
        val blankList =
            if (null != entity!!.blankList) entity!!.blankList else ArrayList()
        val count = blankList.size
        for (i in 0 until count) {
            val entity = blankList[i]
            val show: Boolean
            if (TextUtils.isEmpty(entity.studentAnswer)) {
                show = false
                requireView().findViewById<ExamTitleView>(ViewIds.questionContentView)
                    .updateBlank(i, (i + 1).toString(), show)
            } else {
                show = true
                requireView().findViewById<ExamTitleView>(ViewIds.questionContentView)
                    .updateBlank(i, entity.studentAnswer, show)
            }
        }
    }

    /**
     * On load, shows the analysis only for an answered question with isHostVisible false;
     * otherwise asks for it hidden.
     */
    private fun updateAnalysisVisibility() {
        dispatchBack((entity!!.correct != 0)
                && entity!!.correct != 4
                && !isHostVisible)
    }

    override fun onBlankTextChanged(content: String) {
        if (!isHostVisible) {
            // Non-empty text enables the button directly. Empty text re-checks all blanks, which
            // may disable the button again.
            if (content.length > 0) {
                requireView().findViewById<TextView>(ViewIds.bottomButton).isEnabled =
                    true
            } else {
                isLazyPending()
            }
        } else {
            // Typing sets status 5. Clearing a blank sets 4 unless another blank still holds text;
            // for example, clearing the first of two blanks while the second reads "x" keeps 5. A
            // null blank list returns before anything is submitted.
            if (content.length > 0) {
                entity!!.correct = 5
            } else {
                val blanks = entity!!.blankList ?: return
                entity!!.correct = 4
                for (blank in blanks) {
                    val studentAnswer = blank.studentAnswer
                    if (studentAnswer != null && studentAnswer.length > 0) {
                        entity!!.correct = 5
                        break
                    }
                }
            }
            // In this mode every edit is submitted immediately.
            submitQuestion(entity!!)
        }
    }


    /**
     * True whenever this question is at the current position; no inner page is involved.
     */
    override fun isAnswered(): Boolean {
        return entity!!.sequence == position
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (entityLoaded) {
            // The click handler is set only when the entity has loaded, as is the rest of this
            // setup.
            requireView().findViewById<TextView>(ViewIds.bottomButton).setOnClickListener { v: View ->
                initFromHost()
            }
            setupTitleView()
            setupRecyclerView()
            updateAnalysisVisibility()
            isLazyPending()
            showBlankAnswers()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container2: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(LayoutRes2.fragment_practice_fill_blank, container2, false)
        val binding = FragmentPracticeFillBlankBinding.bind(view)
        binding.setVModel(vmodel)
        binding.setLifecycleOwner(viewLifecycleOwner)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With isHostVisible true the button is always enabled and labelled "下一题". isLazyPending
        // returns early in that mode, so this state is kept.
        if (isHostVisible) {
            requireView().findViewById<TextView>(ViewIds.bottomButton).text =
                "下一题"
            requireView().findViewById<TextView>(ViewIds.bottomButton).isEnabled = true
        }
    }

    override fun setScoreText(score: String) {
        if (!entityLoaded) {
            return
        }
        // 为当前选中的题显示分数
        val titleText3 =
            if (!isHostVisible && !isReviewMode()) "填空题" else "填空题(${score}分)"
        requireView().findViewById<QuestionTypeView>(ViewIds.questionNumber).setProgress(
            entity!!.sequence,
            position,
            titleText3,
            parentFragment == null
        )
    }

    override fun onDayNightChanged(dayNightMode: Boolean) {
        super.onDayNightChanged(dayNightMode)
        // The adapter is rebuilt with the stored selectedBlank, so the focused blank survives the
        // theme change.
        setupAdapter()
        val examTitleView = view?.findViewById<ExamTitleView>(ViewIds.questionContentView)
        if (examTitleView != null) {
            examTitleView.applyTheme()
        }
    }

    /**
     * Shows or hides the divider and analysis panel, and needs a loaded entity. Once the panel is
     * visible every call does nothing, so true shows it for good and false only applies while it
     * is still hidden.
     */
    fun dispatchBack(last: Boolean) {
        if (requireView().findViewById<ExamAnalysisViewV3>(com.app.course.ViewIds.analysisView).visibility != View.VISIBLE) {
            if (entityLoaded) {
                if (last) {
                    requireView().findViewById<TextView>(com.app.course.ViewIds.dividingLine).visibility =
                        View.VISIBLE
                    requireView().findViewById<ExamAnalysisViewV3>(com.app.course.ViewIds.analysisView).visibility =
                        View.VISIBLE
                    requireView().findViewById<ExamAnalysisViewV3>(com.app.course.ViewIds.analysisView).setQuestion(
                        entity, isReviewMode()
                    )
                } else {
                    requireView().findViewById<TextView>(com.app.course.ViewIds.dividingLine).visibility =
                        View.GONE
                    requireView().findViewById<ExamAnalysisViewV3>(com.app.course.ViewIds.analysisView).visibility =
                        View.GONE
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Only a focus change with full set moves the stem's focus and updates selectedBlank.
     */
    override fun onBlankFocusChanged(index: Int, full: Boolean) {
        if (full) {
            requireView().findViewById<ExamTitleView>(ViewIds.questionContentView).setBlankFocus(index)
            selectedBlank = index
        }
    }

    companion object {
        fun newInstance(
            entity: ExamQuestionEntity,
            position: Int
        ): FillBlanksWorkFragment {
            val args = Bundle()
            // The entity is cached in memory under a key built from it, in group
            // "ExamWorkActivity". The Bundle carries only that key and the position.
            val entityKey = QuestionKeyBuilder.buildKey(entity)
            args.putInt("bundleDataExt", position)
            args.putString("bundleDataExt3", entityKey)
            val fragment = FillBlanksWorkFragment()
            fragment.arguments = args
            val cache =
                MemoryCache.getInstance()
            cache.put(entityKey, entity)
            cache.addToGroup("ExamWorkActivity", entityKey)
            return fragment
        }
    }
}
