/*
 * Shows the answer analysis for one exam question: the score and result text, the student and
 * correct answers, a score-point list, the reference answer, the analysis text, the related
 * knowledge point and the feedback buttons. setQuestion is the single entry point. It stores the
 * entity, pushes it into the data binding, runs each bind step, and then registers a fresh
 * day/night observer that redraws the score-point divider and re-themes both ExamTitleView
 * widgets. The host context must be an ExamWorkActivity, which supplies the shared DayNightModel,
 * the lifecycle owner and the error dialog. The two companion binding adapters pick the result
 * icon and text colour from the correct value and the night flag.
 */
package com.app.course.questionbank.baseview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.core.RouteNavigator
import com.app.core.greendao.dao.CourseEntity
import com.app.core.net.ServerConfig
import com.app.core.net.request.RequestFactory
import com.app.core.net.http.callback.JsonObjectCallback
import com.app.core.nodestudy.ShortVideoEntity
import com.app.core.ui.SimpleItemDecoration
import com.app.core.utils.AccountUtils
import com.app.core.utils.CollectionUtils
import com.app.core.utils.DensityUtils
import com.app.core.utils.ToastUtils
import com.app.course.R
import com.app.course.databinding.ExamAnalysisViewV3Binding
import com.app.course.entity.ExamScorePointEntity
import com.app.course.exam.ExamQuestionEntity
import com.app.course.questionbank.ExamWorkActivity
import com.app.course.questionbank.questionadapter.ExamAnalysisScorePointAdapter
import okhttp3.Call
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.textColorResource
import org.json.JSONObject

class ExamAnalysisViewV3 : LinearLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The casts to ExamWorkActivity mean this view can only be inflated inside that activity; any
     * other context throws ClassCastException. ViewModelProviders scopes DayNightModel to the
     * activity, so every analysis view there shares one night-mode state.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        hostContext = context
        val binding: ExamAnalysisViewV3Binding = ExamAnalysisViewV3Binding.inflate(LayoutInflater.from(context), this, true)
        mNightModel = ViewModelProviders.of(hostContext as ExamWorkActivity).get(DayNightModel::class.java)
        binding.vModel = mNightModel
        // Setting the lifecycle owner lets the layout's vModel LiveData expressions refresh on
        // their own when night mode changes.
        binding.lifecycleOwner = hostContext as ExamWorkActivity
        this.binding = binding
    }

    private lateinit var binding: ExamAnalysisViewV3Binding
    /**
     * setQuestion assigns this before the bind steps run. bindScorePoints and bindClickListeners
     * read this field rather than their arguments, and feedback responses compare against it to
     * tell whether the view has since moved to another question.
     */
    private var questionEntity: ExamQuestionEntity? = null
    private lateinit var hostContext: Context

    private lateinit var mNightModel: DayNightModel

    /**
     * Kept so the next setQuestion can detach it; without this, each call would add another
     * observer to the activity-lifetime LiveData.
     */
    private var nightObserver: Observer<Boolean?>? = null

    /**
     * 绑定相关考点
     * @param entity ExamQuestionEntity
     */
    private fun bindRelevantNode(entity: ExamQuestionEntity?) {
        // A null entity leaves the previous name, frequency and video-link visibility untouched.
        entity?.let { t ->
            findViewById<TextView>(R.id.tv_relevant_name).text = t.mainNodeName
            findViewById<TextView>(R.id.tv_relevant_frequency).text = "考察频次：${t.mainNodeFrequency}"
            // The video entry shows only when the question has a mainNodeFragment;
            // bindClickListeners attaches the matching click handler under the same condition.
            if (t.mainNodeFragment == null) {
                findViewById<TextView>(R.id.tv_see_short_video).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_see_short_video).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.tv_see_short_video).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_see_short_video).visibility = View.VISIBLE
            }
        }
    }

    private fun bindReferenceAnswer(entity: ExamQuestionEntity?) {
        // Only the four listed types show a reference answer. Every other type, including a null
        // entity, hides the block and returns before any content is set.
        when (entity?.questionType) {
            "ORDER_FILL_BLANK", "ESSAY", "JUDGE_ESSAY", "DISORDER_FILL_BLANK" -> findViewById<LinearLayout>(R.id.reference_answer_layout).visibility = View.VISIBLE
            else -> {
                findViewById<LinearLayout>(R.id.reference_answer_layout).visibility = View.GONE
                return
            }
        }

        // 判断题加问答题取最后一个问答子题的答案
        val answerEntity = if (entity?.questionType == "JUDGE_ESSAY") {
            // findLast picks the last ESSAY sub-question; if there is none, answerEntity is null
            // and the block stays visible with whatever content it already had.
            entity.subQuestion.findLast {
                it.questionType.equals("ESSAY")
            }
        } else {
            entity
        }

        answerEntity?.let {
            findViewById<ExamTitleView>(R.id.etv_reference_answer).setTextSize(14F)
            // A null questionAnswer is shown as an empty string.
            findViewById<ExamTitleView>(R.id.etv_reference_answer).setContent(it.questionAnswer
                    ?: "")
        }
    }

    /**
     * Step order matters here. questionEntity must be assigned before bindScorePoints and
     * bindClickListeners, which read the field. bindScorePoints also runs after
     * bindScoreAndAnswer, so its setting of line_score_point visibility is the one that remains.
     */
    fun setQuestion(entity: ExamQuestionEntity?, showScore: Boolean) {
        questionEntity = entity
        binding.entity = entity

        bindScoreAndAnswer(entity, showScore)
        bindScorePoints(entity?.scorePointList, showScore)
        bindReferenceAnswer(entity)
        bindAnalysisContent(entity)
        bindRelevantNode(entity)
        // When the entity is null, the id is 0, and that 0 is what the feedback request and the
        // error dialog receive.
        bindClickListeners(entity?.questionId ?: 0)
        // The previous observer is replaced on every call. LiveData delivers the current value on
        // registration, so the divider and theme are applied straight away. They are rebuilt on
        // every later day/night switch.
        nightObserver?.let { mNightModel.nightMode.removeObserver(it) }
        // Runs once at registration with the current night flag, then again on each change; a null
        // flag is treated as day mode.
        val observer = Observer<Boolean?> {
            // Notifying the adapter redraws the score-point rows so they pick up the current
            // theme.
            findViewById<RecyclerView>(R.id.scorePointRecyclerView)?.adapter?.notifyDataSetChanged()
            val itemDecorationCount = findViewById<RecyclerView>(R.id.scorePointRecyclerView).itemDecorationCount
            for (i in 0 until itemDecorationCount) {
                findViewById<RecyclerView>(R.id.scorePointRecyclerView).removeItemDecorationAt(i)
            }
            // Example: with nightMode true the divider uses color_value_33ffffff, otherwise
            // color_value_e5e5e5. It is 0.5dp thick, inset 10dp at both ends, and no line is drawn
            // after the last row.
            val colorId = if (it == true) R.color.color_value_33ffffff else R.color.color_value_e5e5e5
            val margin = DensityUtils.dip2px(context, 10F).toInt()
            val divider = SimpleItemDecoration.Builder().apply {
                setSpacing(DensityUtils.dip2px(context, 0.5F).toInt())
                setIncludeLast(false)
                setPaddingStart(margin)
                setPaddingEnd(margin)
                setColor(context.resources.getColor(colorId))
            }.build()
            findViewById<RecyclerView>(R.id.scorePointRecyclerView).addItemDecoration(divider)
            findViewById<ExamTitleView>(R.id.etv_analysis_content).applyTheme()
            findViewById<ExamTitleView>(R.id.etv_reference_answer).applyTheme()
        }
        nightObserver = observer
        // With the activity as lifecycle owner, updates stop once the activity is destroyed.
        mNightModel.nightMode.observe(hostContext as ExamWorkActivity, observer)
    }


    /**
     * 绑定得分和答案
     */
    private fun bindScoreAndAnswer(entity: ExamQuestionEntity?, showScore: Boolean) {
        // A null entity maps to an empty type, which falls into the objective-question branches
        // below.
        val questionType = entity?.questionType ?: ""
        if (showScore) {
            findViewById<LinearLayout>(R.id.layout_score_answer).visibility = View.VISIBLE
            val score = DensityUtils.formatScore(entity?.questionScore ?: 0.0)
            when (questionType) {

                "SUBJECTIVE", "JUDGE_ESSAY", "ORDER_FILL_BLANK", "DISORDER_FILL_BLANK", "ESSAY" -> {
                    findViewById<ImageView>(R.id.iv_exam_analysis_result).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_exam_analysis_result_score).text = "此题得${score}分"
                }
                else -> {
                    findViewById<ImageView>(R.id.iv_exam_analysis_result).visibility = View.VISIBLE
                    // Example: correct = 3 with showScore true gives "回答半对，得{score}分". Values
                    // other than 1, 2 or 3 show the fixed fallback text.
                    findViewById<TextView>(R.id.tv_exam_analysis_result_score).text = when (entity?.correct) {
                        1 -> "回答正确，得${score}分"
                        2 -> "回答错误，未得分"
                        3 -> "回答半对，得${score}分"
                        else -> "correct错误"
                    }
                }
            }
        } else {
            when (questionType) {

                "SUBJECTIVE", "JUDGE_ESSAY", "ORDER_FILL_BLANK", "DISORDER_FILL_BLANK", "ESSAY" -> {
                    // Without scores, these types have nothing to show in this row, so it is
                    // hidden.
                    findViewById<LinearLayout>(R.id.layout_score_answer).visibility = View.GONE
                }
                else -> {
                    findViewById<LinearLayout>(R.id.layout_score_answer).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_exam_analysis_result_score).text = when (entity?.correct) {
                        1 -> "回答正确"
                        2 -> "回答错误"
                        3 -> "回答半对"
                        else -> "correct错误"
                    }
                }
            }
        }
        when (questionType) {
            "ORDER_FILL_BLANK", "DISORDER_FILL_BLANK", "ESSAY" -> {
                // These three types skip the answer comparison row; JUDGE_ESSAY and SUBJECTIVE
                // still reach the else branch.
                findViewById<LinearLayout>(R.id.answer_bottom_layout).visibility = View.GONE
            }
            else -> {
                findViewById<LinearLayout>(R.id.answer_bottom_layout).visibility = View.VISIBLE
                val isJudgeEssay = questionType == "JUDGE_ESSAY"
                var studentAnswer = ""
                var correctAnswer = ""
                // For JUDGE_ESSAY the comparison uses the first JUDGE_CHOICE sub-question; if
                // there is none, both answers stay empty.
                if (isJudgeEssay) {
                    // 取第一个判断子题的答案
                    entity?.subQuestion?.firstOrNull { t ->
                        t.questionType.equals("JUDGE_CHOICE")
                    }?.let { newEntity ->
                        studentAnswer = newEntity.studentAnswer ?: ""
                        correctAnswer = newEntity.questionAnswer
                    }
                } else {
                    studentAnswer = entity?.studentAnswer ?: ""
                    correctAnswer = entity?.questionAnswer ?: ""
                }
                findViewById<TextView>(R.id.etv_correct_answer).text = correctAnswer

                // The student answer row is only for the choice types and JUDGE_ESSAY, so a
                // SUBJECTIVE question shows the correct answer alone.
                findViewById<LinearLayout>(R.id.layout_student_answer).visibility = when (questionType) {
                    "SINGLE_CHOICE", "MULTI_CHOICE", "JUDGE_CHOICE", "JUDGE_ESSAY" -> {
                        findViewById<TextView>(R.id.etv_student_answer).text = studentAnswer
                        View.VISIBLE
                    }
                    else -> {
                        View.GONE
                    }
                }
            }
        }
        // Example: ESSAY with showScore false hides both the score row and the answer row, so the
        // divider and the whole answer block are hidden too.
        if (findViewById<LinearLayout>(R.id.layout_score_answer).visibility == View.GONE && findViewById<LinearLayout>(R.id.answer_bottom_layout).visibility == View.GONE) {

            findViewById<View>(R.id.line_score_point).visibility = View.GONE
            findViewById<LinearLayout>(R.id.answer_whole_layout).visibility = View.GONE
        } else {
            findViewById<View>(R.id.line_score_point).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.answer_whole_layout).visibility = View.VISIBLE
        }
    }

    /**
     * 绑定小分点
     */
    private fun bindScorePoints(list: List<ExamScorePointEntity>?, showScore: Boolean) {
        // The list is hidden when scores are off or the list is null or empty, so list!! below
        // only runs on a non-empty list.
        if (!showScore || CollectionUtils.isEmpty(list)) {
            findViewById<View>(R.id.line_score_point).visibility = View.GONE
            findViewById<RecyclerView>(R.id.scorePointRecyclerView).visibility = View.GONE
        } else {
            findViewById<View>(R.id.line_score_point).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.scorePointRecyclerView).visibility = View.VISIBLE
            // A new layout manager and adapter are created on every bind, replacing the previous
            // question's rows.
            findViewById<RecyclerView>(R.id.scorePointRecyclerView).layoutManager = LinearLayoutManager(context)
            // The flag passed to the adapter is true only for the two fill-blank types, and it
            // reads the stored questionEntity.
            val isBank = questionEntity?.questionType == "ORDER_FILL_BLANK" || questionEntity?.questionType == "DISORDER_FILL_BLANK"
            findViewById<RecyclerView>(R.id.scorePointRecyclerView).adapter = ExamAnalysisScorePointAdapter(list!!, isBank)
        }
    }

    /**
     * 绑定解析内容
     */
    private fun bindAnalysisContent(entity: ExamQuestionEntity?) {
        entity?.let { t ->
            val analysisType = t.analysisType
            // analysisType 1 selects the useful icon and 0 the useless icon; any other value
            // leaves both unselected.
            findViewById<ImageView>(R.id.iv_analysis_useful).isSelected = analysisType == 1
            findViewById<ImageView>(R.id.iv_analysis_useless).isSelected = analysisType == 0
            findViewById<ExamTitleView>(R.id.etv_analysis_content).setTextSize(14F)
            // A null analysis is rendered as an empty string.
            findViewById<ExamTitleView>(R.id.etv_analysis_content).setContent(t.analysis
                    ?: "")
        }
    }

    /**
     * 提交解析是否有用
     * @param type Int 0-没用；1-有用
     */
    private fun submitAnalysisFeedback(questionId: Int, type: Int) {
        // The entity is captured at request time so the response can check whether this view still
        // shows the same question.
        val entity = questionEntity
        val request = RequestFactory.newPost().apply {
            setUrl("${ServerConfig.exerciseTikuUrl}/common/evaluateAnalysis")
            putInt("questionId", questionId)
            putInt("type", type)
            putInt("studentId", AccountUtils.getUserIdInt(hostContext))
            addDeviceInfo(hostContext)
        }.build()
        request.execute(object : JsonObjectCallback() {
            override fun onError(call: Call, e: Exception, id: Int) {
                super.onError(call, e, id)
                if (hostContext == null) {
                    return
                }
            }

            override fun onResponse(json: JSONObject?, id: Int) {
                if (json == null) {
                    return
                }
                if (hostContext == null) {
                    return
                }
                // A missing type field reads as -1, which clears both icons and shows the second
                // thank-you message.
                val responseType = json.optInt("type", -1)
                // The identity check skips the icon update if setQuestion has bound a different
                // entity in the meantime. The toast and the write-back to the captured entity
                // still happen, so a later bind of that entity shows the saved choice.
                if (questionEntity === entity) findViewById<ImageView>(R.id.iv_analysis_useful)?.isSelected = responseType == 1
                if (questionEntity === entity) findViewById<ImageView>(R.id.iv_analysis_useless)?.isSelected = responseType == 0
                ToastUtils.showSuccess(context, if (responseType == 1) "感谢你的反馈，我们将继续保持" else "感谢你的反馈，我们将尽快优化")
                // 同步保存最新的结果
                entity?.analysisType = responseType

            }
        })
    }

    /**
     * 绑定点击事件
     */
    private fun bindClickListeners(questionId: Int) {
        // Both buttons send the question id captured at bind time, not the one in questionEntity
        // at click time.
        findViewById<ImageView>(R.id.iv_analysis_useful).setOnClickListener { submitAnalysisFeedback(questionId, 1) }
        findViewById<ImageView>(R.id.iv_analysis_useless).setOnClickListener { submitAnalysisFeedback(questionId, 0) }
        findViewById<TextView>(R.id.tv_analysis_error).setOnClickListener {
            // Walks up from this view through its ViewGroup ancestors and opens the error dialog
            // on the first one whose context is an ExamWorkActivity. The walk ends without action
            // once a parent is not a ViewGroup.
            run outer@{
                var parent: ViewParent? = this
                while (parent != null && parent is ViewGroup) {
                    val context = parent.context
                    if (context is ExamWorkActivity) {
                        context.showResultDialog(questionId)
                        return@outer
                    } else {
                        parent = parent.parent
                    }
                }

            }
        }
        // 跳转短视频的播放器
        findViewById<RelativeLayout>(R.id.exam_tiku_analysis_play_video_layout)?.setOnClickListener(null)
        // The listener was just cleared so a reused view never keeps the previous question's video
        // link; it is set again only when the current entity has a mainNodeFragment.
        questionEntity?.mainNodeFragment?.let { fragment ->
            findViewById<RelativeLayout>(R.id.exam_tiku_analysis_play_video_layout)?.let {
                it.setOnClickListener {
                    // A fresh course entry is built on each click from the fragment's live, unit
                    // and video range fields, with attend false, and passed to RouteNavigator.
                    val course = CourseEntity()
                    course.courseName = questionEntity?.mainNodeName
                    course.playWebcastId = fragment.liveId.toString()
                    course.attend = false
                    course.courseId = fragment.teachUnitId
                    course.liveProvider = "melsanor"
                    course.shortVideoEntity = ShortVideoEntity(fragment.videoId, fragment.startSequence, fragment.endSequence, 0, "", 0, false)
                    RouteNavigator.openNewVideoOnliveCourse(course, 4, "", "POINT", false, "melsanor")
                }
            }
        }

    }

    companion object {
        /**
         * Data binding calls this when the layout sets both imgRes and entity on an ImageView.
         * Correct values 1, 2 and 3 map to the right, wrong and half-right icons in the day or
         * night variant; any other value gets the night right icon whatever the flag.
         */
        @JvmStatic
        @BindingAdapter("imgRes", "entity")
        fun bindImageRes(img: ImageView, isNight: Boolean, entity: ExamQuestionEntity?) {
            img.imageResource = run {
                when (entity?.correct) {
                    1 -> {
                        if (isNight) R.drawable.iv_exam_analysis_answer_night_right else R.drawable.iv_exam_analysis_answer_day_right
                    }
                    2 -> {
                        if (isNight) R.drawable.iv_exam_analysis_answer_night_wrong else R.drawable.iv_exam_analysis_answer_day_wrong
                    }
                    3 -> {
                        if (isNight) R.drawable.iv_exam_analysis_answer_night_half_right else R.drawable.iv_exam_analysis_answer_day_half_right
                    }
                    else -> {
                        R.drawable.iv_exam_analysis_answer_night_right
                    }
                }
            }
        }

        /**
         * Data binding calls this when the layout sets both textRes and entity on a TextView.
         * Values 1 and 3 share one day/night colour pair and 2 uses another; any other value uses
         * color_value_f2f2f2 in both modes.
         */
        @JvmStatic
        @BindingAdapter("textRes", "entity")
        fun bindTextColor(tv: TextView, isNight: Boolean, entity: ExamQuestionEntity?) {
            tv.textColorResource = run {
                when (entity?.correct) {
                    1 -> {
                        if (isNight) R.color.color_value_317e57 else R.color.color_value_53cf90
                    }
                    2 -> {
                        if (isNight) R.color.color_value_9d483e else R.color.color_value_ff7767
                    }
                    3 -> {
                        if (isNight) R.color.color_value_317e57 else R.color.color_value_53cf90
                    }
                    else -> {
                        R.color.color_value_f2f2f2
                    }
                }
            }
        }
    }
}
