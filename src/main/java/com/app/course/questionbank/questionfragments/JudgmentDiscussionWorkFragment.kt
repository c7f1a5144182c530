/*
 * Shows one combined question made of a true/false choice sub-question and an essay sub-question,
 * held together by a parent entity. The factory stores the entity in MemoryCache and puts only its
 * key into the arguments. onActivityCreated then splits the sub-questions into entityOption and
 * entityWriting and builds the UI in a fixed order. Answers reach the entities through the option
 * callback and a shared TextWatcher. In host-visible mode each change is submitted at once;
 * otherwise the bottom button runs checkAnswer, which grades locally or through submitAnswer and
 * ends in applyCheckResult. The parent's correct code is the shared state: 0 or 4 means not yet
 * answered.
 */
package com.app.course.questionbank.questionfragments

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.core.net.http.callback.JsonObjectCallback
import com.app.core.ui.SimpleItemDecoration
import com.app.core.ui.customView.EditTextAvoidParentScrollView
import com.app.core.utils.cache.MemoryCache
import com.app.core.utils.DensityUtils
import com.app.course.LayoutRes2
import com.app.course.ViewIds
import com.app.course.databinding.FragmentPracticeJudgmentDiscussionBinding
import com.app.course.exam.ExamOptionEntity
import com.app.course.exam.ExamQuestionEntity
import com.app.course.questionbank.BaseWorkFragment
import com.app.course.questionbank.QuestionKeyBuilder
import com.app.course.questionbank.baseview.ExamAnalysisViewV3
import com.app.course.questionbank.baseview.ExamTitleView
import com.app.course.questionbank.baseview.OptionSelectListener
import com.app.course.questionbank.baseview.QuestionTypeView
import com.app.course.questionbank.questionadapter.JudgmentDiscussionOptionsAdapter

import okhttp3.Call

import org.json.JSONObject

/**
 * 判断论述题 Fragment
 * 主观题形式再加一个单选题
 * 作答完成后点击提交，必要时向后端请求判分，然后显示解析框
 */
class JudgmentDiscussionWorkFragment : BaseWorkFragment(), OptionSelectListener {

    // region ========== Entity ==========

    private lateinit var entityOption: ExamQuestionEntity
    /**
     * Set only by loadSubQuestions; every method that reads it runs after the hasBothEntities or
     * loadSubQuestions checks.
     */
    private lateinit var entityWriting: ExamQuestionEntity

    /**
     * Lets callers test both lateinit fields without the UninitializedPropertyAccessException that
     * reading an unset one would throw.
     */
    private val hasBothEntities: Boolean
        get() = ::entityOption.isInitialized && ::entityWriting.isInitialized

    // endregion

    // region ========== Setup ==========

    companion object Factory {
        /**
         * The Bundle holds the two Ints and the cache key under "bundleDataExt3", but not the
         * entity. The entity is put into MemoryCache under that key and also registered in the
         * group named "ExamWorkActivity".
         */
        fun newInstance(entity: ExamQuestionEntity, bundleDataExt: Int, bundleData: Int): JudgmentDiscussionWorkFragment {
            val key = QuestionKeyBuilder.buildKey(entity)
            val args = Bundle().apply {
                putInt("bundleDataExt", bundleDataExt)
                putString("bundleDataExt3", key)
                putInt("bundleData", bundleData)
            }
            return JudgmentDiscussionWorkFragment().apply {
                arguments = args
                MemoryCache.getInstance().put(key, entity)
                MemoryCache.getInstance().addToGroup("ExamWorkActivity", key)
            }
        }
    }

    override fun loadEntityFromArguments() {
        super.loadEntityFromArguments()
        // A missing "bundleData" argument leaves bundleValue at 0; the value is later passed to
        // submitAnswer.
        bundleValue = arguments?.getInt("bundleData", 0) ?: 0
    }

    // endregion

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // If the parent entity did not load, or either sub-question type is missing, the view is
        // hidden and setup is skipped. The setup methods read the lateinit fields and would throw
        // without them.
        if (!entityLoaded || !loadSubQuestions()) {
            view?.visibility = View.GONE
            return
        }

        // setupEditTexts runs last and adds its listeners before calling setText. Restoring the
        // saved answer therefore fires the watcher once per field, and in host-visible mode that
        // means two submits.
        setupClickListeners()
        setupQuestionContent()
        setupOptionList()
        refreshAnalysisVisibility()
        isLazyPending()
        setupEditTexts()
    }

    // region ========== onCreateView / onViewCreated ==========

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            LayoutRes2.fragment_practice_judgment_discussion,
            container,
            false
        )
        FragmentPracticeJudgmentDiscussionBinding.bind(view).run {
            vModel = vmodel
            lifecycleOwner = viewLifecycleOwner
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In host-visible mode the bottom button always reads "下一题" and is enabled, and the
        // see-answer entry stays hidden.
        if (isHostVisible) {
            requireView().findViewById<TextView>(ViewIds.bottomButton).text = "下一题"
            requireView().findViewById<TextView>(ViewIds.bottomButton).isEnabled = true
            requireView().findViewById<LinearLayout>(ViewIds.seeAnswerNow).visibility = View.GONE
        }
    }

    // endregion

    // region ========== Data Loading ==========

    private fun loadSubQuestions(): Boolean {
        // A JUDGE_CHOICE child fills entityOption and an ESSAY child fills entityWriting; other
        // types are ignored. If a type occurs twice, the last one wins. With an empty list it
        // returns false.
        entity.subQuestion.forEach {
            if (it.questionType == "JUDGE_CHOICE" ) {
                entityOption = it
            }
            if (it.questionType == "ESSAY" ) {
                entityWriting = it
            }
        }
        return hasBothEntities
    }

    // endregion

    // region ========== UI Setup ==========

    private fun setupClickListeners() {
        requireView().findViewById<TextView>(ViewIds.bottomButton).setOnClickListener { handleBottomAction() }
        requireView().findViewById<LinearLayout>(ViewIds.seeAnswerNow).setOnClickListener { revealAnswer() }
    }

    private fun setupQuestionContent() {
        // Strips <p> and </p> tags before the content goes to the title view, which then has its
        // blanks locked.
        val content = DensityUtils.removeTags(entity.questionContent, *arrayOf("<p>", "</p>"))
         requireView().findViewById<ExamTitleView>(ViewIds.questionContentView).apply {
            setContent(content)
            lockBlanks()
            setInterceptToChildView(true)
        }
    }

    private fun setupOptionList() {
        val optionAdapter = JudgmentDiscussionOptionsAdapter(
            context!!, entity, entityOption, this, (isHostVisible)
        )
        val itemDecoration = SimpleItemDecoration.Builder()
            .apply {
                setColor(Color.TRANSPARENT)
                setIncludeLast(false)
                // Gives 10dp of transparent space between option rows, with none after the last
                // row.
                setSpacing(DensityUtils.dp2px(context, 10f).toInt())
            }.build()
        requireView().findViewById<RecyclerView>(ViewIds.optionRecyclerView).addItemDecoration(itemDecoration)
        requireView().findViewById<RecyclerView>(ViewIds.optionRecyclerView).layoutManager = LinearLayoutManager(context)

        requireView().findViewById<RecyclerView>(ViewIds.optionRecyclerView).adapter = optionAdapter
    }

    private fun setupEditTexts() {
        DensityUtils.initEditText(requireView().findViewById<EditTextAvoidParentScrollView>(ViewIds.editText))
        DensityUtils.initEditText(requireView().findViewById<EditTextAvoidParentScrollView>(ViewIds.editTextNight))

        // A single watcher instance serves both the day and the night field, so typing in either
        // one updates the same entityWriting.
        val afterTextChangedListener = initFromHost()
        requireView().findViewById<EditTextAvoidParentScrollView>(ViewIds.editText)?.addTextChangedListener(afterTextChangedListener)
        requireView().findViewById<EditTextAvoidParentScrollView>(ViewIds.editTextNight)?.addTextChangedListener(afterTextChangedListener)

        requireView().findViewById<EditTextAvoidParentScrollView>(ViewIds.editText)?.setText(entityWriting.studentAnswer)
        requireView().findViewById<EditTextAvoidParentScrollView>(ViewIds.editTextNight)?.setText(entityWriting.studentAnswer)
    }

    private fun initFromHost(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The text is trimmed, so whitespace-only input counts as empty.
                val text = s?.toString()?.trim()
                entityWriting.studentAnswer = text
                if (isHostVisible) {
                    // In host mode the parent gets code 5 if there is text or any checked option,
                    // and 4 otherwise. For example, clearing the text with no option picked yields
                    // 4, which the later checks treat as unanswered.
                    if (text.isNullOrEmpty()) {
                        var isSingleChecked = false
                        entityOption.optionList.forEach {
                            if (it.isChecked()) {
                                isSingleChecked = true
                            }
                        }
                        entity.correct = if (isSingleChecked) 5 else  4
                    } else {
                        entity.correct = 5
                    }
                    submitQuestion(entity)
                }
            }
        }
    }

    // endregion

    // region ========== Option Selection ==========

    override fun onOptionSelected(option: ExamOptionEntity, position: Int) {
        // Tapping the option that is already checked does nothing and submits nothing.
        if (option.isChecked()) return

        // Every option is unchecked before the tapped one is checked, so at most one stays
        // selected.
        entityOption.optionList.forEach { it.checked(false) }
        option.checked(true)

        requireView().findViewById<TextView>(ViewIds.bottomButton).isEnabled = true
        requireView().findViewById<RecyclerView>(ViewIds.optionRecyclerView).adapter?.notifyDataSetChanged()

        if (isHostVisible) {
            entityOption.studentAnswer = option.optionTitle
            // Only the day field editText is read here; the result is trimmed, and a missing view
            // gives null.
            val answer = requireView().findViewById<EditTextAvoidParentScrollView>(ViewIds.editText)?.text?.trim()?.toString()
            entityWriting.studentAnswer = answer
            entity.correct = 5
            submitQuestion(entity)
        }
    }

    // endregion

    // region ========== Answer Result ==========

    fun dispatchBack(isDisplayIssue: Boolean) {
        // Returns early while the analysis is already visible. Once shown, this method never hides
        // it again, even when called with false.
        if (!isActivityAlive() || !entityLoaded || !hasBothEntities) return

        val analysisView = requireView().findViewById<ExamAnalysisViewV3>(ViewIds.analysisView)
        if (analysisView.visibility == View.VISIBLE) return

        if (isDisplayIssue) {
            requireView().findViewById<TextView>(ViewIds.dividingLine).visibility = View.VISIBLE
            analysisView.visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(ViewIds.answerLayout).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(ViewIds.seeAnswerNow).visibility = View.GONE
            requireView().findViewById<FrameLayout>(ViewIds.editTextLayout).visibility = View.GONE

            val studentAnswer = entityWriting.studentAnswer
            // An empty or null essay answer is shown as "未作答".
            requireView().findViewById<TextView>(ViewIds.answerTv).text = if (TextUtils.isEmpty(studentAnswer)) "未作答" else studentAnswer
            analysisView.setQuestion(entity, isReviewMode())
        } else {
            requireView().findViewById<TextView>(ViewIds.dividingLine).visibility = View.GONE
            analysisView.visibility = View.GONE
            requireView().findViewById<LinearLayout>(ViewIds.answerLayout).visibility = View.GONE
            requireView().findViewById<FrameLayout>(ViewIds.editTextLayout).visibility = View.VISIBLE
            // The see-answer entry comes back only outside host mode.
            if (!isHostVisible) {
                requireView().findViewById<LinearLayout>(ViewIds.seeAnswerNow).visibility = View.VISIBLE
            }
        }
    }

    override fun setScoreText(score: String) {
        if (!entityLoaded) return
        // The score appears in the title only in host-visible or review mode; otherwise just the
        // type name is shown.
        val title = when {
            isHostVisible || isReviewMode() -> "判断论述题(${score}分)"
            else -> "判断论述题"
        }
         requireView().findViewById<QuestionTypeView>(ViewIds.questionNumber).setProgress(
            entity.sequence, position, title, parentFragment == null
        )
    }

    /**
     * True only when the entity's sequence equals this fragment's position.
     */
    override fun isAnswered(): Boolean = entity.sequence == position

    // endregion

    // region ========== Theme ==========

    override fun onDayNightChanged(isDay: Boolean) {
        super<BaseWorkFragment>.onDayNightChanged(isDay)
        view?.findViewById<RecyclerView>(ViewIds.optionRecyclerView)?.adapter?.notifyDataSetChanged()
        view?.findViewById<ExamTitleView>(ViewIds.questionContentView)?.applyTheme()

        // Re-runs the sub-question split, which only reassigns the same children, and stops if
        // either one is missing.
        if (!loadSubQuestions()) return

        // Switching to day writes the stored answer into editTextNight, and switching to night
        // writes it into editText. A null answer becomes "". Each setText also fires the shared
        // watcher.
        if (isDay) {
            view?.findViewById<EditText>(ViewIds.editTextNight)?.setText(entityWriting.studentAnswer ?: "")
        } else {
            view?.findViewById<EditText>(ViewIds.editText)?.setText(entityWriting.studentAnswer ?: "")
        }
    }

    // endregion

    // region ========== Private Helpers ==========

    /** 根据作答状态，刷新解析视图可见性 */
    private fun refreshAnalysisVisibility() {
        // Any code other than 0 or 4 counts as answered. For example, code 1 outside host mode
        // shows the analysis, while host mode always calls dispatchBack(false).
        val hasAnswer = entity.correct != 0 && entity.correct != 4
        dispatchBack(hasAnswer && !isHostVisible)
    }
    /** 根据选项和作答状态，刷新底部按钮 */
    private fun isLazyPending() {
        // In host mode the button keeps the state that onViewCreated gave it.
        if(isHostVisible){
            return
        }

        val hasChosenOption = entityOption.optionList.any { it.isChecked() }
        val hasAnswer = entity.correct != 0 && entity.correct != 4
        // The button is enabled once an option is checked or a graded result exists, and its label
        // switches to "下一题" only for the latter.
        requireView().findViewById<TextView>(ViewIds.bottomButton).isEnabled =  hasChosenOption || hasAnswer
        if(hasAnswer){
            requireView().findViewById<TextView>(ViewIds.bottomButton).text = "下一题"
        }
    }

    /** 底部按钮点击 */
    private fun handleBottomAction() {
        // An unanswered question outside host mode gets graded on the first tap. Any other tap
        // adds the elapsed seconds to answerTime and moves on.
        if ((entity.correct == 0 || entity.correct == 4) && !isHostVisible) {
            checkAnswer()
             bindScrollListener()
        } else {
            entity.answerTime += getElapsedSeconds()
            setNextFragment(position == entity.sequence, true)
        }
    }

    /** 点击查看答案 */
    private fun revealAnswer() {
        // Marks the parent and both children with code 2, then checks exactly the options whose
        // correct is 1, which displays the right choice.
        entity.correct = 2
        entityOption.correct = 2
        entityWriting.correct = 2
        entityOption.optionList.forEach { it.checked(it.correct == 1) }
        // Only the day field is disabled; editTextNight stays editable.
        requireView().findViewById<EditTextAvoidParentScrollView>(ViewIds.editText)?.let { it.isEnabled = false }
         requireView().findViewById<TextView>(ViewIds.bottomButton).let {
            it.isEnabled = true
            it.text = "下一题"
        }
        requireView().findViewById<RecyclerView>(ViewIds.optionRecyclerView).adapter?.notifyDataSetChanged()
        hideKeyboard()
        submitQuestion(entity)
        dispatchBack(true)
         bindScrollListener()


    }

    /** 检查答案 */
    private fun checkAnswer() {
        // Only the first checked option is graded, because of the break at the end of the loop. If
        // no option is checked, nothing is graded, submitted or shown.
        val options = entityOption.optionList
        val answer = entityWriting.studentAnswer?.trim()
        var isSelected = false
        entityWriting.studentAnswer = answer.toString()

        run loop@{
            for (option in options) {
                if (!option.isChecked()) continue
                entityOption.studentAnswer = option.optionTitle
                isSelected = true

                // With the right choice, the outcome depends on the essay. An empty essay gives
                // parent 3, essay 2 and score 0. A non-empty essay with no score points earns full
                // marks and parent 1. A non-empty essay with score points is graded by the server.
                if (option.correct == 1) {
                    entityOption.correct = 1
                    if (TextUtils.isEmpty(answer)) {
                        entity.correct = 3
                        entityWriting.studentAnswer ="" //此处属于没有作答
                        entityWriting.correct = 2
                        entityWriting.judgeScore = 0.0f
                        applyCheckResult(isSelected)
                    } else {
                        val scorePointList = entityWriting.scorePointList
                        if (scorePointList.isNullOrEmpty()) {
                            entityWriting.correct = 1
                            entityWriting.judgeScore = entityWriting.score.toFloat()
                            entity.correct = 1
                            applyCheckResult(isSelected)
                        } else {
                            // Grading is asynchronous, so applyCheckResult runs later inside the
                            // callback rather than before checkAnswer returns.
                            submitAnswer(entity.mainNodeId.toInt(),entity.questionId,entityWriting.questionId, bundleValue,entityWriting.questionType,entityWriting.studentAnswer, object : JsonObjectCallback() {
                                // A failed request falls back to full marks: essay and parent both
                                // get 1, and judgeScore is set to the essay's score.
                                override fun onError(call: Call?, e: Exception?, id: Int) {
                                    super.onError(call, e, id)
                                    entityWriting.correct = 1
                                    entity.correct = 1
                                    entityWriting.judgeScore = entityWriting.score.toFloat()
                                    applyCheckResult(isSelected)
                                }
                                override fun onResponse(response: JSONObject?, id: Int) {
                                    // A missing response or a correct of 0 is treated as full
                                    // marks. Otherwise the server's values are kept and judge is
                                    // set to "AI". For example, correct 3 with score 2.5 stores 3
                                    // and 2.5 on the essay and 3 on the parent.
                                    var correct = response?.optInt("correct") ?: 0
                                    var score = response?.optDouble("score") ?: 0.0
                                    if(correct == 0){
                                        correct = 1
                                        score = entityWriting.score.toDouble()
                                    }else{
                                        entityWriting.judge = "AI"
                                    }
                                    entityWriting.correct = correct
                                    entityWriting.judgeScore = score.toFloat()
                                    if(entityWriting.correct == 1){
                                        entity.correct = 1
                                    }else{
                                        entity.correct = 3
                                    }
                                    applyCheckResult(isSelected)
                                }
                            })
                        }
                    }
                } else {
                    // With the wrong choice, all three entities get code 2 and the essay scores 0,
                    // whatever text was written.
                    entity.correct = 2
                    entityOption.correct = 2
                    entityWriting.correct = 2
                    entityWriting.judgeScore = 0.0f
                    applyCheckResult(isSelected)
                }
                break
            }
        }
    }

    /**
     * Filled from the "bundleData" argument in loadEntityFromArguments.
     */
    private var bundleValue  = 0

    /** 统一处理答题结果 */
    private fun applyCheckResult(isSelected: Boolean) {
        // Every call in checkAnswer passes true, because isSelected is set before any grading path
        // runs.
        if (isSelected) {
            view?.findViewById<RecyclerView>(ViewIds.optionRecyclerView)?.adapter?.notifyDataSetChanged()
             view?.findViewById<TextView>(ViewIds.bottomButton)?.text = "下一题"
              view?.findViewById<EditTextAvoidParentScrollView>(ViewIds.editText)?.isEnabled = false

        } else {
            Log.e("judgeScore", "未找到选中项")
        }
        // Submitting, showing the analysis and hiding the keyboard happen whether or not an option
        // was found.
        submitQuestion(entity)
        dispatchBack(true)
        hideKeyboard()
    }

    // endregion
}
