/*
 * Shows one free-text writing question in an exam, where a day and a night text field both write
 * into the same question entity. newInstance puts the entity into the shared memory cache and
 * passes position, ids, sequence and cache key as arguments, which loadEntityFromArguments reads
 * back. Once the view exists, initExamView fills the title, chooses between the answering layout
 * and the analysis layout through dispatchBack, and wires the watchers. Checking an answer either
 * marks it locally or sends it to a scoring service. Every outcome ends in refreshView, which
 * submits the entity and redraws, with entity.correct as the state all steps read and write.
 */
package com.app.course.questionbank.questionfragments

import com.app.course.newExamlibrary.KeyboardUtils
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.app.core.net.http.callback.JsonObjectCallback
import com.app.core.ui.customView.EditTextAvoidParentScrollView
import com.app.core.utils.DensityUtils
import com.app.core.utils.cache.MemoryCache
import com.app.course.LayoutRes2
import com.app.course.ViewIds
import com.app.course.databinding.LayoutWritingFragmentBinding
import com.app.course.exam.ExamQuestionEntity
import com.app.course.questionbank.BaseWorkFragment
import com.app.course.questionbank.QuestionKeyBuilder
import com.app.course.questionbank.baseview.ExamAnalysisViewV3
import com.app.course.questionbank.baseview.ExamTitleView
import com.app.course.questionbank.baseview.QuestionTypeView
import okhttp3.Call
import org.json.JSONObject

class WritingFragment : BaseWorkFragment() {

    /**
     * Read from "bundleDataExt2"; when the fragment has no parent, checkAnswer replaces it with
     * entity.questionId before it is sent as the second id to submitAnswer.
     */
    private var savedQuestionId:Int = 0
    /**
     * Read from "bundleData"; used as the owner sequence only when this fragment is nested in a
     * parent fragment.
     */
    private var sequence:Int = 0

    companion object {
        /**
         * The cache key built from the entity is stored in the arguments, and the entity is put
         * into the cache under that same key and grouped under "ExamWorkActivity".
         */
        fun newInstance(entity: ExamQuestionEntity, position:Int, quesId:Int, sequence:Int): WritingFragment {
            val key = QuestionKeyBuilder.buildKey(entity)
            val bundle = Bundle().apply {
                putInt("bundleDataExt", position)
                putInt("bundleDataExt2", quesId)
                putInt("bundleData", sequence)
                putString("bundleDataExt3", key)
            }
            return WritingFragment().apply {
                arguments = bundle
                // 题目缓存到全局内存
                MemoryCache.getInstance().apply {
                    put(key,entity)
                    addToGroup("ExamWorkActivity", key) // 关联分组
                }
            }
        }
    }

    override fun loadEntityFromArguments() {
        super.loadEntityFromArguments()
        arguments?.let {
            // Bundle.getInt returns 0 for a missing key, so both fields stay 0 without arguments.
            savedQuestionId = it.getInt("bundleDataExt2")
            sequence = it.getInt("bundleData")
        }
    }

    override fun isAnswered():Boolean{
        // Counts as answered only when the entity sequence equals this page's position.
        return entity.sequence == position
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs here because initExamView uses requireView, which needs the view from onCreateView.
        initExamView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(LayoutRes2.layout_writing_fragment, container, false)
        LayoutWritingFragmentBinding.bind(view).apply {
            // Binding the view lifecycle owner makes data-binding updates follow the view, not the
            // fragment.
            vModel = vmodel
            lifecycleOwner = viewLifecycleOwner
        }
        return view
    }

    override fun setScoreText(score: String) {
        if (!entityLoaded) return
        // The score is shown only in host-visible or review mode; with score "5" the label reads
        // "文字题(5分)".
        val typeName = if (isHostVisible || isReviewMode()) "文字题(${score}分)" else "文字题"
        requireView().findViewById<QuestionTypeView>(ViewIds.view_progress_type).setProgress(entity.sequence, position ,typeName, parentFragment == null)
    }

    /**
     * 执行昼夜主题切换
     */
    override fun onDayNightChanged(isNight: Boolean){
        super.onDayNightChanged(isNight)
        view?.findViewById<ExamTitleView>(ViewIds.exam_title)?.applyTheme()
        if (isNight) {
            // Only the field for the current theme is refreshed, and a null answer becomes empty
            // text; setText fires that field's watcher, which writes the answer back to the
            // entity.
            view?.findViewById<EditText>(ViewIds.editTextNight)?.setText(entity.studentAnswer?:"")
        } else {
            view?.findViewById<EditText>(ViewIds.editText)?.setText(entity.studentAnswer?:"")
        }
    }

    private fun createTextWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val studentAnswer = s?.toString()
                // 保存答案到 Entity
                entity.studentAnswer =  studentAnswer?: "未作答"
                view?.findViewById<TextView>(ViewIds.tv_submit)?.isEnabled = !TextUtils.isEmpty(s)
                if(isHostVisible){
                    // In host-visible mode each edit submits at once, with 4 for empty text and 5
                    // otherwise; dispatchBack treats 4 as still answerable.
                    entity.correct = if (studentAnswer.isNullOrEmpty()) 4 else 5
                    submitQuestion(entity)
                }
            }
        }
    }

    private fun initFromHost() {
        // Each field gets its own watcher, and both write the same entity.
        requireView().findViewById<EditTextAvoidParentScrollView>(ViewIds.editText).addTextChangedListener(createTextWatcher())
        requireView().findViewById<EditTextAvoidParentScrollView>(ViewIds.editTextNight).addTextChangedListener(createTextWatcher())
        // 答案回显；
        val studentAnswer: String? = if (entity.studentAnswer == "未作答") "" else entity.studentAnswer
        requireView().findViewById<EditTextAvoidParentScrollView>(ViewIds.editText).setText(studentAnswer)
        requireView().findViewById<EditTextAvoidParentScrollView>(ViewIds.editTextNight).setText(studentAnswer)
        KeyboardUtils.toggleSoftInput(true, requireView().findViewById<EditTextAvoidParentScrollView>(ViewIds.editText))
        KeyboardUtils.toggleSoftInput(true, requireView().findViewById<EditTextAvoidParentScrollView>(ViewIds.editTextNight))
    }

    private fun initExamView(){
        if (!entityLoaded) return
        // The title is hidden when nothing is left after the paragraph tags are stripped.
        val content = DensityUtils.removeTags(entity.questionContent, "<p>", "</p>")
        if (TextUtils.isEmpty(content)) {
            requireView().findViewById<ExamTitleView>(ViewIds.exam_title).visibility = View.GONE
        } else {
            requireView().findViewById<ExamTitleView>(ViewIds.exam_title).visibility = View.VISIBLE
            requireView().findViewById<ExamTitleView>(ViewIds.exam_title).setContent(content)
        }

        // Shows the analysis when correct is neither 0 nor 4, unless the host is visible; for
        // example, correct 2 shows the analysis, while in host-visible mode the answering layout
        // is kept.
        dispatchBack(entity.correct != 0 && entity.correct != 4 && !isHostVisible)

        // The submit button and the see-answer link both run checkAnswer.
        requireView().findViewById<TextView>(ViewIds.tv_submit).setOnClickListener { checkAnswer() }
        requireView().findViewById<LinearLayout>(ViewIds.seeAnswerNow).setOnClickListener {
            checkAnswer()
        }
        initFromHost()
    }

    private fun refreshView(){
        // 计算结束，都要上报数据并刷新；
        submitQuestion(entity)
        dispatchBack(entity.correct != 0 && entity.correct != 4)
        hideKeyboard()
        bindScrollListener()
    }

    /**
     * Used when the scoring request fails: the question is marked 1 and given the entity's full
     * score.
     */
    private fun markFullScore(){
        entity.correct = 1
        entity.judgeScore = entity.score.toFloat()
        refreshView()
    }

    private fun checkAnswer() {
        // An empty or placeholder answer is marked 2 without any network call.
        if (TextUtils.isEmpty(entity.studentAnswer) || entity.studentAnswer == "未作答") {
            // 状态切换 + 上报 + 刷新；
            entity.correct = 2
            refreshView()
        } else {
            var obtainOwnerId = entity.questionId
            var obtainOwnerSeq = sequence
            // For a top-level fragment, the question id and sequence come from the entity instead
            // of the arguments.
            if(parentFragment == null){
                savedQuestionId = entity.questionId
                obtainOwnerSeq = entity.sequence
            }
            // 提交到评分服务；
            val scorePointList = entity.scorePointList
            // With no score points the answer is marked 1 without asking the service, and
            // judgeScore is left as it was.
            if(scorePointList == null || scorePointList.isEmpty()){
                entity.correct = 1
                refreshView()
            } else{
                submitAnswer(entity.mainNodeId.toInt(), savedQuestionId, obtainOwnerId, obtainOwnerSeq, entity.questionType, entity.studentAnswer, object : JsonObjectCallback() {
                    override fun onError(call: Call, exception: Exception, id: Int) {
                        markFullScore()
                    }
                    override fun onResponse(response: JSONObject?, id: Int) {
                        // optInt and optDouble give 0 for missing fields, and a null response also
                        // gives 0, which applyJudgeResult turns into full marks.
                        val correct = response?.optInt("correct") ?: 0
                        val score = response?.optDouble("score") ?: 0.0
                        applyJudgeResult(correct, score)
                    }
                })
            }
        }
    }

    private fun applyJudgeResult(correct: Int, score: Double) {
        // A correct value of 0 is treated as full marks; otherwise both values are copied, so
        // correct 3 with score 2.5 becomes correct 3 and judgeScore 2.5.
        entity.judge = "AI"
        if (correct == 0) {
            entity.correct = 1
            entity.judgeScore = entity.score.toFloat()
        } else {
            entity.correct = correct
            entity.judgeScore = score.toFloat()
        }
        refreshView()
    }

    fun dispatchBack(noAnswerable: Boolean){
        val lifeState = "当前文字题的可见度" + visibleToUser
        // Does nothing when the activity is gone or the entity is not loaded yet.
        if(!isActivityAlive() || !entityLoaded) return

        // The analysis layout hides the editor and shows the stored answer, the analysis view and
        // the next button.
        if (noAnswerable) {
            requireView().findViewById<RelativeLayout>(ViewIds.rl_et).visibility = View.GONE
            requireView().findViewById<LinearLayout>(ViewIds.seeAnswerNow).visibility = View.GONE
            requireView().findViewById<TextView>(ViewIds.tv_my_answer).visibility = View.VISIBLE
            requireView().findViewById<TextView>(ViewIds.tv_my_answer_content).visibility = View.VISIBLE
            requireView().findViewById<TextView>(ViewIds.divider_analysis).visibility = View.VISIBLE
            requireView().findViewById<ExamAnalysisViewV3>(ViewIds.writing_analysis).visibility = View.VISIBLE

            requireView().findViewById<TextView>(ViewIds.tv_my_answer_content).text =
                if (TextUtils.isEmpty(entity.studentAnswer)) "未作答" else entity.studentAnswer
            requireView().findViewById<ExamAnalysisViewV3>(ViewIds.writing_analysis).setQuestion(entity,isReviewMode())
            requireView().findViewById<TextView>(ViewIds.tv_submit).visibility = View.GONE
            requireView().findViewById<TextView>(ViewIds.tv_next).visibility = View.VISIBLE
            requireView().findViewById<TextView>(ViewIds.tv_next).setOnClickListener {
                // Same comparison as isAnswered, passed to setNextFragment.
                val jumpAggressive = entity.sequence == position
                setNextFragment(jumpAggressive, true)
            }
        } else {
            // In host-visible mode the editor stays open, but next replaces submit, and the
            // elapsed seconds are added to answerTime before moving on.
            if (isHostVisible) {
                requireView().findViewById<LinearLayout>(ViewIds.seeAnswerNow).visibility = View.GONE
                requireView().findViewById<TextView>(ViewIds.tv_submit).visibility = View.GONE
                requireView().findViewById<TextView>(ViewIds.tv_next).visibility = View.VISIBLE
                requireView().findViewById<TextView>(ViewIds.tv_next).setOnClickListener {
                    entity.answerTime = getElapsedSeconds() + entity.answerTime
                    val jumpAggressive = entity.sequence == position
                    setNextFragment(jumpAggressive, true)
                }
            } else {
                // Otherwise the submit button and the see-answer link are offered.
                requireView().findViewById<LinearLayout>(ViewIds.seeAnswerNow).visibility = View.VISIBLE
                requireView().findViewById<TextView>(ViewIds.tv_next).visibility = View.GONE
                requireView().findViewById<TextView>(ViewIds.tv_submit).visibility = View.VISIBLE
            }
            // Both answering cases show the editor and hide every analysis view.
            requireView().findViewById<RelativeLayout>(ViewIds.rl_et).visibility = View.VISIBLE
            requireView().findViewById<TextView>(ViewIds.tv_my_answer).visibility = View.GONE
            requireView().findViewById<TextView>(ViewIds.tv_my_answer_content).visibility = View.GONE
            requireView().findViewById<TextView>(ViewIds.divider_analysis).visibility = View.GONE
            requireView().findViewById<ExamAnalysisViewV3>(ViewIds.writing_analysis).visibility = View.GONE
        }

    }
}
