/*
 * Drives a question-answering screen. onCreate reads the launch extras and builds the bound
 * layout, then asks QuestionBankPresenter for a paper chosen by questionStatus. The presenter
 * answers through showExam, showProgress or showEmptyView. showExam stores the paper, resumes at
 * the saved question and sub-question, and feeds the pager, whose page changes keep currentEntity
 * and the toolbar in step. Answers arrive through onQuestionDone and collect in answeredMap, which
 * is flushed to the presenter in batches, on leaving, or when the final question is done; exam
 * mode instead submits the whole list on a SubmitExamEvent.
 */
package com.app.course.questionbank

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.ColorFilter
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.core.RouteNavigator
import com.app.core.net.http.callback.JsonObjectCallback
import com.app.core.ui.base.BaseActivity
import com.app.core.utils.AccountUtils
import com.app.core.utils.BaseDialog
import com.app.core.utils.CollectionUtils
import com.app.core.utils.DensityUtils
import com.app.core.utils.ToastUtils
import com.app.course.R
import com.app.course.databinding.ActivityExamWorkBinding
import com.app.course.exam.ExamPaper
import com.app.course.exam.ExamQuestionEntity
import com.app.course.questionbank.baseview.DayNightModel
import com.app.course.questionbank.baseview.ExamToolbarView
import com.app.course.questionbank.examdialogs.ExamAnswerCardDialog
import com.app.course.questionbank.examdialogs.ExamReportErrorDialog
import com.app.course.questionbank.examdialogs.ExamSettingDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.TreeMap
import kotlin.math.roundToInt

/**
 * Question answering screen: loads a paper, pages through its questions,
 * collects the answers and submits them.
 */
@Route(path = "/course/ExamWorkActivity")
class ExamWorkActivity : BaseActivity(), ExamWorkView, ExamToolbarView.ToolbarListener, OnPositionSelectedListener {

    /**
     * Created in loadData; as a lateinit property, reading it before then throws.
     */
    private lateinit var presenter: QuestionBankPresenter
    private lateinit var binding: ActivityExamWorkBinding
    /**
     * Built only in showExam; currentFragment, used by the result-button helpers, needs it to be
     * set.
     */
    private lateinit var pagerAdapter: ExamWorkAdapter
    /**
     * Question on the visible page, replaced on page selection, card jumps and next-question
     * moves, and read for favorites, guides and the result button.
     */
    private var currentEntity: ExamQuestionEntity? = null
    /**
     * Passed through unchanged to every load call; 0 when the extra is absent.
     */
    private var resetFlag: Int = 0
    /**
     * Saved resume position from the paper; showExam indexes questionList[lastPosition - 1], so it
     * is read there as a 1-based sequence, and 0 means nothing saved.
     */
    private var lastPosition: Int = 0
    /**
     * Sub-question part of the saved position; 0 means none.
     */
    private var subPosition: Int = 0
    /**
     * Exam mode runs the toolbar timer, asks before exiting, and submits the whole paper at once
     * instead of in batches.
     */
    private var isExamMode: Boolean = false
    lateinit var nightModel: DayNightModel
    private var isAnalysisMode: Boolean = false
    /**
     * Selects the load, submit, restart and result routes; a value matching none of the branches
     * in dispatchHomework leaves them all unrun.
     */
    private var questionStatus: String = ""
    /**
     * -1 means no question was preselected, so showExam falls back to the saved position.
     */
    private var selectQuestionId: Int = -1
    private var lastLevelNodeId = -1
    private var paperCode = -1
    private var roundId = -1
    private var teachUnitId = -1
    private var questionCount: Int = -1
    /**
     * Record id taken from the loaded paper and sent with every submission.
     */
    private var sourceId: Int = -1
    private var groupId: Int = -1
    private var resultCacheKey: String = ""
    private var fromAnalysis: Boolean = false
    /**
     * Non-null only while the hint animation is shown, which keeps showAnimView from stacking a
     * second one.
     */
    private var lottieView: LottieAnimationView? = null
    private var questionList: List<ExamQuestionEntity> = arrayListOf()
    /**
     * Pending answers keyed by question id; as a TreeMap its values come out in ascending id order
     * when built into a submission.
     */
    private val answeredMap = TreeMap<Int, ExamQuestionEntity>()

    // Question types handed to the guide helper
    private val showGuideMessageJudgeEssay = HashMap<String, Boolean>()

    /**
     * Read-only access to the two mode flags for other code.
     */
    val isExamModelAndAnalysis: Boolean get() = isAnalysisMode
    val isExamModel: Boolean get() = isExamMode

    // region —— BaseActivity ——————————————————————————————————————————————————————
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the layout or view model can't be created, onCreate returns before registering with
        // EventBus or reading extras, so nothing is loaded.
        try {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_exam_work)
            nightModel = ViewModelProviders.of(this).get(DayNightModel::class.java)
            binding.vModel = nightModel
            binding.setLifecycleOwner(this)
        } catch (e: Exception) { return }
        // Paired with unregister in onDestroy; the @Subscribe handlers below are delivered on the
        // main thread.
        EventBus.getDefault().register(this)
        val intent = intent
        if (intent != null) {
            lastLevelNodeId = intent.getIntExtra("lastLevelNodeId", -1)
            resetFlag = intent.getIntExtra("resetFlag", 0)
            questionStatus = intent.getStringExtra("questionStatus") ?: ""
            selectQuestionId = intent.getIntExtra("selectQuestionId", -1)
            paperCode = intent.getIntExtra("paperCode", -1)
            teachUnitId = intent.getIntExtra("teachUnitId", -1)
            roundId = intent.getIntExtra("roundId", -1)
            groupId = intent.getIntExtra("groupId", -1)
            isExamMode = intent.getBooleanExtra("isExamModel", false)
            isAnalysisMode = intent.getBooleanExtra("isExamModelAndAnalysis", false)
            resultCacheKey = intent.getStringExtra("resultCacheKey") ?: ""
            fromAnalysis = intent.getBooleanExtra("fromAnalysis", false)
        }
        // Listeners and guide flags are set up before the load starts, so they exist when showExam
        // receives the paper.
        initViews()
        loadData()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Stops the toolbar's answer timer along with the screen.
        binding.examToolBar.stopTimer()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // System back goes through the same path as the toolbar back button.
        onBackClick()
    }
    // endregion

    // region —— ToolbarListener ——————————————————————————————————————————————————
    override fun onSettingClick() { try { ExamSettingDialog(this, fromAnalysis).show() } catch (_: Exception) {} }
    override fun onBackClick() {
        // In exam mode nothing is sent and the screen closes only after the user confirms; in
        // practice mode pending answers are flushed as RETURNED and the screen closes at once.
        if (isExamMode) showExitConfirm("还未提交，退出后将不保存做题记录，确认退出？") {
            finish()
        } else { submitAnswers("RETURNED"); finish() }
    }
    override fun onCollectionToggle(isFav: Boolean) {
        // With no current question the id sent is -1.
        if (isFav) presenter.addToFavorites(currentEntity?.questionId ?: -1)
        else presenter.removeFromCollection("FAVORITE", currentEntity?.questionId ?: -1)
    }
    override fun onCardClick() {
        // Skips when the pager points past the list, so the list lookup below stays in range.
        if (questionList.isEmpty() || binding.vpExamWork.currentItem > questionList.size - 1) return
        val list = ArrayList<ExamCardEntity>(questionList.size)
        var lastDoneEntity: ExamQuestionEntity? = null
        for (e in questionList) {
            list.add(ExamCardEntity(e.questionId, e.sequence, e.correct, e.questionType ?: ""))
            // Ends as the last question in list order whose correct value is neither 0 nor 4.
            if (e.correct != 0 && e.correct != 4) lastDoneEntity = e
        }
        // Whether every sub question of the last answered question has been answered
        var canExit = true
        // canExit becomes false only when that question has a sub question whose correct value is
        // 0 or 4; with no such question it stays true.
        if (hasSubQuestion(lastDoneEntity)) {
            for (e in lastDoneEntity!!.subQuestion) {
                if (e.correct == 0 || e.correct == 4) { canExit = false; break }
            }
        }
        // The card dialog opens focused on the entry for the current page.
        val chapter = list[binding.vpExamWork.currentItem]
        try { ExamAnswerCardDialog(this, list, chapter, this, canExit, isExamMode).show() } catch (_: Exception) {}
    }
    override fun dismissDialog() {
        // When the card dialog closes in exam mode, the result screen opens and this one finishes,
        // unless the activity is already going away.
        if (!isFinishing && !isDestroyed && isExamMode) showResultAndFinish()
    }
    // endregion

    // region —— Loading ——————————————————————————————————————————————————————————
    private fun loadData() {
        presenter = QuestionBankPresenter(this)
        // Status 2 for exam or analysis, 1 for plain practice.
        val status = if (isExamMode || isAnalysisMode) 2 else 1
        dispatchHomework(
            { presenter.loadGroupPaper(paperCode, roundId, groupId, resetFlag, status, "/groupExercise/paperContent", resultCacheKey) },
            { presenter.loadExamPaper(paperCode, teachUnitId, resetFlag, status, "/assignments/paperContent", resultCacheKey) },
            { presenter.loadLastNodeQuestions(lastLevelNodeId, resetFlag, questionStatus, resultCacheKey) }
        )
    }

    override fun showExam(paperBean: ExamPaper?) {
        if (isFinishing || isDestroyed) return
        // A missing paper, or one with no questions, switches to the no-data view instead.
        if (paperBean == null || paperBean.questionList.isNullOrEmpty()) { showProgress(true); return }
        if (isExamMode) {
            binding.examToolBar.startTimer()
        }
        applyPaperData(paperBean)
        // Example: lastPosition 3, subPosition 2, and questionList[2] has 2 sub questions, so the
        // saved sub-position is the last one and resets to 0.
        if (subPosition != 0 && lastPosition != 0) {
            val sub: List<ExamQuestionEntity> = questionList[lastPosition - 1].subQuestion
            if (sub.isNotEmpty() && subPosition == sub.size) subPosition = 0
        }
        pagerAdapter = ExamWorkAdapter(questionList, questionCount, supportFragmentManager, subPosition, -1, -1)
        binding.vpExamWork.setQuestions(questionList, isExamMode)
        binding.vpExamWork.setAdapter(pagerAdapter)
        // An explicit selection takes precedence over the saved position.
        if (selectQuestionId != -1) onPositionSelected(selectQuestionId)
        else setCurrentPosition(lastPosition, subPosition)
        // After 300 ms, shows or hides the result button for whichever page is then current.
        binding.vpExamWork.postDelayed({
            runOrShowResultButton { binding.tvGoResult.visibility = View.GONE }
        }, 300)
    }

    /**
     * Hides the pager, toolbar, guide and result button and shows the no-data view without its
     * button; the flag only picks the tip text.
     */
    override fun showProgress(isError: Boolean) {
        if (isFinishing || isDestroyed) return
        binding.ivQuestionGuide.visibility = View.GONE
        binding.tvGoResult.visibility = View.GONE
        binding.vpExamWork.visibility = View.GONE
        binding.examToolBar.visibility = View.GONE
        binding.noData.visibility = View.VISIBLE
        binding.noData.setButtonVisible(false)
        binding.noData.setNoNetworkTips(if (isError) "该知识点下暂时没有题，换个知识点练习吧~" else "好像出了点问题，请重新试下~")
    }

    override fun showEmptyView(isCollected: Boolean) {
        if (isFinishing || isDestroyed) return
        // Stores the favorite state on the current question as 1 or 0 and mirrors it in the
        // toolbar star.
        currentEntity?.favorite = if (isCollected) 1 else 0
        binding.examToolBar.setFavChecked(isCollected)
    }
    // endregion

    // region —— PageChange ———————————————————————————————————————————————————————
    internal inner class ResultPageChangeListener : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            // Any scroll, even a small drag, removes the hint animation.
            removeAnimView()
        }

        override fun onPageSelected(position: Int) {
            // Replaces currentEntity only when its 1-based sequence differs from the new page;
            // e.g. page index 3 with a sequence-4 question already current changes nothing.
            if (currentEntity == null || currentEntity!!.sequence != position + 1) {
                currentEntity = questionList[position]
                runOrShowResultButton { binding.tvGoResult.visibility = View.GONE }
                refreshToolbar()
            }
        }
    }
    // endregion

    // region —— Submit ———————————————————————————————————————————————————————————
    fun submitAnswer(nodeId: Int, questionId: Int, paperId: Int, subQuestionId: Int, questionType: String, answer: String, spendTime: Int, callback: JsonObjectCallback) {
        // Chapter-style statuses send lastLevelNodeId, homework statuses send the caller's nodeId,
        // and any other status sends -1.
        val ct = when (questionStatus) {
            "CHAPTER_EXERCISE", "STUDY_REPORT", "QUESTION_CHIP_EXERCISE" -> lastLevelNodeId
            "QUESTION_GROUP_HOMEWORK", "QUESTION_EXAM_HOMEWORK" -> nodeId
            else -> -1
        }
        presenter.submitSubjectiveAnswer(ct, questionId, subQuestionId, paperId, questionType, answer, spendTime, sourceId, callback)
    }

    fun onQuestionDone(hasDoneEntity: ExamQuestionEntity) {
        // The first answer for a question always takes the else branch, since the map has no entry
        // yet; later answers to a stored question with sub questions merge its one sub question at
        // index 0, replacing the one with the same id or appending it.
        val entity = answeredMap[hasDoneEntity.questionId]
        if (hasSubQuestion(entity)) {
            if (entity == null) throw NullPointerException()
            var replaced = false
            for (i in entity.subQuestion.indices) {
                if (entity.subQuestion[i].questionId == hasDoneEntity.subQuestion[0].questionId) {
                    entity.subQuestion[i] = hasDoneEntity.subQuestion[0]; replaced = true; break
                }
            }
            if (!replaced) entity.subQuestion.add(hasDoneEntity.subQuestion[0])
        } else {
            answeredMap[hasDoneEntity.questionId] = hasDoneEntity
        }
        val lastEntity = questionList.last()
        val isLast = lastEntity.questionId == hasDoneEntity.questionId
        // End of paper for a question without subs: it is the last question and has no sub
        // questions.
        val eq = isLast && CollectionUtils.isEmpty(hasDoneEntity.subQuestion)
        var sq = true
        // End of paper for a question with subs: both have sub questions, it is the last question,
        // and its last sub question id equals the last question's last sub question id.
        if (!hasDoneEntity.subQuestion.isNullOrEmpty() && !lastEntity.subQuestion.isNullOrEmpty()) {
            val sameLastSub = lastEntity.subQuestion?.last()?.questionId == hasDoneEntity.subQuestion?.last()?.questionId
            if (!isLast || !sameLastSub) sq = false
        } else sq = false
        // Not the end in practice mode: once 10 or more distinct questions are pending they go out
        // as PARTIAL; e.g. the tenth distinct question triggers a send and empties the map.
        if (!eq && !sq) {
            if (answeredMap.size >= 10 && !isExamMode) submitAnswers("PARTIAL")
        } else {
            // At the end, exam mode only reveals the submit button, while practice mode shows the
            // button and sends COMPLETE at once.
            if (isExamMode) {
                binding.tvGoResult.text = "提交"; binding.tvGoResult.visibility = View.VISIBLE
            } else {
                binding.tvGoResult.visibility = View.VISIBLE; submitAnswers("COMPLETE")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubmitEvent(event: SubmitExamEvent?) {
        // Only exam mode submits the whole paper this way.
        if (!isExamMode) return
        val questions = questionList as MutableCollection<ExamQuestionEntity>
        // Built from the full question list, not from answeredMap.
        val list = SubmitAnswerHolder.buildSubmitAnswers(questions, isExamMode)
        // The timer's milliseconds are rounded to whole seconds, e.g. 90400 ms becomes 90.
        val spentSeconds = (binding.examToolBar.getAnswerTime() / 1000f).roundToInt()
        presenter.submitExamPaper(sourceId, spentSeconds, list, questionStatus)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReExercise(event: RestartExerciseEvent) {
        reExercise()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onColorModeEvent(event: SharedInstanceHolder) {
        // Re-reads the stored night-mode setting into the view model the layout is bound to.
        nightModel.nightMode.setValue(AccountUtils.isNightMode(this))
        "收到夜间模式的event${nightModel.nightMode.getValue()}"
        // Re-applies the favorite star and drops the hint, whose tint was picked for the old mode.
        binding.examToolBar.setFavChecked(currentEntity?.favorite == 1)
        removeAnimView()
    }
    // endregion

    // region —— Helpers ———————————————————————————————————————————

    private fun currentFragment() = pagerAdapter.getFragment(binding.vpExamWork.currentItem)

    private fun submitAnswers(status: String) {
        // The map is cleared before the request, even when nothing is sent, so each pending answer
        // is offered only once.
        val items = SubmitAnswerHolder.buildSubmitAnswers(answeredMap.values, isExamMode)
        answeredMap.clear()
        if (items.isNotEmpty()) {
            presenter.submitChapterExercise(lastLevelNodeId, sourceId, status, items, questionStatus)
        }
    }

    private fun reExercise() {
        // Opens a fresh copy of the same exercise with flag 1 and closes this one; an unmatched
        // status only finishes.
        dispatchHomework(
            { RouteNavigator.openGroupExercise(paperCode.toString(), roundId, groupId, 1) },
            { RouteNavigator.openHomeworkExercise(paperCode.toString(), teachUnitId, 1) },
            { RouteNavigator.openExamWork(lastLevelNodeId, 1, questionStatus) }
        )
        finish()
    }

    private fun showResultAndFinish() {
        // Routes to the result screen that matches questionStatus, then finishes.
        dispatchHomework(
            { RouteNavigator.openGroupHomeworkResult(paperCode, roundId, groupId, sourceId) },
            { RouteNavigator.openExamWorkResult(paperCode, teachUnitId, sourceId) },
            { RouteNavigator.openExamWorkResultWithStatus(lastLevelNodeId, questionStatus) }
        )
        finish()
    }

    private fun showGuide(delayMs: Long) {
        val entity = currentEntity ?: return
        // The guide is shown only while the current question's correct value is 0 or 4.
        if (entity.correct != 0 && entity.correct != 4) return
        GuideAnimator.showGuide(binding.ivQuestionGuide, entity.questionType ?: "", this, showGuideMessageJudgeEssay, delayMs)
    }

    private fun runOrShowResultButton(fallback: () -> Unit) {
        val fragment = currentFragment()
        // Shows the button only when the current fragment reports answered and canShowResult
        // agrees, labelled for submit in exam mode and for results otherwise.
        if (fragment != null && fragment.isAnswered() && canShowResult(currentEntity)) {
            binding.tvGoResult.visibility = View.VISIBLE
            binding.tvGoResult.text = if (isExamMode) "提交" else "查看结果"
        } else {
            fallback()
        }
    }

    private fun applyPaperData(bean: ExamPaper) {
        // Copies the paper's list, record id and saved position into the fields the pager setup
        // reads next.
        questionList = bean.questionList; sourceId = bean.recordId
        questionCount = questionList.size
        lastPosition = bean.lastPositionSequence; subPosition = bean.lastPositionSubSequence
    }

    private fun refreshToolbar() {
        binding.examToolBar.updateProgress(currentEntity?.sequence ?: 0, questionCount)
        binding.examToolBar.setFavChecked(currentEntity?.favorite == 1)
    }

    private fun setCurrentPosition(position: Int, position1: Int) {
        // Example with 10 questions: position 5 and sub 0 give page 5, position 5 and sub 2 give
        // page 4, and position 12 or 0 gives page 0.
        var p = 0
        if (position != 0 && position < questionList.size) {
            p = if (position1 == 0) position else position - 1
        }
        binding.vpExamWork?.setCurrentItem(p, false)
        // While the settings guide still has to be shown, the question guide waits until that
        // overlay is tapped.
        if (AccountUtils.isShowExamGuide(this)) {
            binding.ivSettingGuide.visibility = View.VISIBLE
        } else {
            binding.ivSettingGuide.visibility = View.GONE
            showGuideOrDelay()
        }
        // Reads the pager's item back rather than p, so currentEntity matches the page the pager
        // settled on.
        currentEntity = questionList[binding.vpExamWork?.currentItem ?: 0]
        refreshToolbar()
    }

    private fun showGuideOrDelay() {
        // With no saved position, or one out of range, the guide shows at once; otherwise a toast
        // appears and the guide waits 3000 ms.
        if (lastPosition == 0 || lastPosition >= questionList.size) {
            showGuide(0L)
        } else {
            ToastUtils.showShort(this, "已定位至上次做题位置，继续练习")
            showGuide(3000)
        }
    }

    private fun onResultClick() {
        // Practice mode goes straight to the result screen; exam mode submits through
        // onSubmitEvent.
        if (!isExamMode) { showResultAndFinish(); return }
        // Submits directly when SubmitAnswerHolder.allSkipped returns true; otherwise the user
        // confirms first.
        if (SubmitAnswerHolder.allSkipped(questionList)) {
            onSubmitEvent(null)
        } else {
            showExitConfirm("检测到您还有未答的题目，确认是否提交？") {
                onSubmitEvent(null)
            }
        }
    }

    fun removeAnimView() {
        val v = lottieView ?: return
        // The field is cleared first, so later calls return early and showAnimView may create a
        // new hint.
        lottieView = null
        // The driving animator is kept in the view's tag by showAnimView and cancelled here.
        val anim = v.tag as? ValueAnimator
        anim?.cancel()
        v.tag = null
        v.cancelAnimation(); v.removeAllAnimatorListeners(); v.removeAllUpdateListeners()
        // The view is detached 50 ms later rather than at once.
        v.postDelayed({
            (v.parent as? ViewGroup)?.removeView(v)
        }, 50)
    }

    fun showAnimView() {
        if (lottieView != null) return
        lottieView = LottieAnimationView(applicationContext)
        // The tint is chosen from the night-mode setting at the moment the hint is created.
        val color = if (AccountUtils.isNightMode(this)) R.color.color_value_t50_ffffff
            else R.color.color_value_666666
        val color1 = SimpleColorFilter(resources.getColor(color))
        // The "**" key path matches every layer, so the color filter tints the whole animation.
        val propertyKey = KeyPath("**")
        val dynamicValue = LottieValueCallback<ColorFilter>(color1)
        lottieView?.setAnimation(R.raw.json_exam_choose_error_option_make_user_scroll_top_tip)
        lottieView?.addValueCallback(propertyKey, LottieProperty.COLOR_FILTER, dynamicValue)
        // The hint is 25 by 40 dp, centered horizontally, and sits 55 dp above the bottom.
        val lp = RelativeLayout.LayoutParams(
            DensityUtils.dip2px(this, 25f).toInt(),
            DensityUtils.dip2px(this, 40f).toInt())
        lp.bottomMargin = DensityUtils.dip2px(this, 55f).toInt()
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL)
        // Attaches only when the content view's first child is a RelativeLayout; otherwise the
        // view animates without being attached until removed.
        val content = (findViewById<View>(android.R.id.content) as? ViewGroup)
            ?.getChildAt(0) as? RelativeLayout
        content?.addView(lottieView, lp)
        // Drives progress from 0 to 1 every 2000 ms and repeats until cancelled in removeAnimView.
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.interpolator = LinearInterpolator()
        animator.repeatCount = -1
        animator.duration = 2000
        lottieView?.tag = animator
        animator.addUpdateListener { a -> lottieView?.progress = (a.animatedValue) as Float }
        animator.start()
        val shown = lottieView
        // Removes the hint after 5 s, but only if the same instance is still showing, so a newer
        // hint is left alone.
        Handler().postDelayed({ if (lottieView === shown) removeAnimView() }, 5000)
    }

    private fun showResultButton() {
        runOrShowResultButton { binding.tvGoResult.visibility = View.GONE }
    }

    fun setResultButtonVisible(visible: Boolean) {
        // Does nothing outside exam mode.
        if (isExamMode) {
            if (visible) { binding.tvGoResult.text = "提交"; binding.tvGoResult.visibility = View.VISIBLE }
            else { binding.tvGoResult.visibility = View.GONE }
        }
    }

    fun showResultDialog(type: Int) { try { ExamReportErrorDialog(this, type).show() } catch (_: Exception) {} }

    fun goNextQuestion() {
        hideKeyboard()
        // In practice mode the pager does not advance from a question whose correct value is 0 or
        // 4; exam mode always moves on.
        if (questionList[binding.vpExamWork.currentItem].correct == 0 || questionList[binding.vpExamWork.currentItem].correct == 4) {
            if (!isExamMode) return
        }
        binding.vpExamWork.setCurrentItem(binding.vpExamWork.currentItem + 1)
        // Reads the pager's item after the move, so on the final page the entity stays the last
        // question.
        currentEntity = questionList[binding.vpExamWork.currentItem]
        refreshToolbar()
        showGuide(0L)
        "滑动后的currentItem${binding.vpExamWork.currentItem},所有题目的个数${questionList.size}"
        showResultButton()
    }

    private fun showExitConfirm(message: String, action: () -> Unit) {
        val dialog = BaseDialog.Builder(this)
        dialog.setTitle("确认退出")
        dialog.setContent(message)
        dialog.setLeftText("取消")
        dialog.setRightText("确定")
        // The action runs only on the right button; the left one just closes the dialog.
        dialog.setRightClickListener(View.OnClickListener { action() })
        dialog.build().show()
    }

    private fun dispatchHomework(groupAction: () -> Unit, examAction: () -> Unit, chapterAction: () -> Unit) {
        // Runs exactly one of the three actions by questionStatus, or none for any other status.
        when (questionStatus) {
            "QUESTION_GROUP_HOMEWORK" -> groupAction()
            "QUESTION_EXAM_HOMEWORK" -> examAction()
            "CHAPTER_EXERCISE", "STUDY_REPORT", "QUESTION_CHIP_EXERCISE" -> chapterAction()
        }
    }

    private fun initViews() {
        initQuestionTypeFlags(); initListeners()
    }

    private fun initQuestionTypeFlags() {
        // These question types are handed to GuideAnimator through showGuide.
        showGuideMessageJudgeEssay["MULTI_CHOICE"] = true
        showGuideMessageJudgeEssay["ORDER_FILL_BLANK"] = true
        showGuideMessageJudgeEssay["COMPREHENSIVE"] = true
        showGuideMessageJudgeEssay["MANY_TO_MANY"] = true
        showGuideMessageJudgeEssay["ESSAY"] = true
        showGuideMessageJudgeEssay["JUDGE_ESSAY"] = true
    }

    private fun initListeners() {
        // A click listener that does nothing still consumes taps on the guide image, so they don't
        // reach the views beneath it.
        binding.ivQuestionGuide.setOnClickListener(NoOpClickListener())
        binding.examToolBar.setTitleListener(this)
        binding.tvGoResult.setOnClickListener { onResultClick() }
        binding.ivSettingGuide.setOnClickListener {
            // Dismissing the settings guide turns it off for later launches and then shows the
            // question guide.
            AccountUtils.setShowExamGuide(this, false)
            binding.ivSettingGuide.visibility = View.GONE
            showGuideOrDelay()
        }
        binding.vpExamWork.addOnPageChangeListener(ResultPageChangeListener())
    }

    private fun canShowResult(entity: ExamQuestionEntity?): Boolean {
        // True for no entity or a done question (correct neither 0 nor 4); an unanswered one
        // counts only in exam mode.
        if (entity == null || entity.correct != 0 && entity.correct != 4) return true
        return isExamMode
    }

    private fun hasSubQuestion(entity: ExamQuestionEntity?): Boolean {
        // True only for an entity whose sub-question list is non-empty.
        return !CollectionUtils.isEmpty(entity?.subQuestion)
    }

    // endregion

    // region —— ExamWorkView callback impl ———————————————————————————————————

    override val context: Context get() = this

    override fun onPositionSelected(questionId: Int) {
        selectQuestionId = questionId
        var position = 0
        // An id not found in the list leaves position at 0, so the first question is shown.
        for (i in questionList.indices) {
            if (questionList[i].questionId == questionId) { position = i; break }
        }
        binding.vpExamWork?.setCurrentItem(position, false)
        currentEntity = questionList[position]
        refreshToolbar()
    }

    // endregion

    private class NoOpClickListener : View.OnClickListener {
        /**
         * Intentionally empty; its only effect is to make the view clickable.
         */
        override fun onClick(v: View) {}
    }

    companion object
}
