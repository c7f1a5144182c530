/*
 * Shows the scored result of an exam or exercise record. It reads the record parameters from the
 * intent and asks ExamResultRequester for the result that matches questionStatus. It then fills a
 * header with the scores and a five-column grid with answer cards. The requester calls back
 * onResult with the data, and onSuccess or onFailed to switch which views are visible. Each button
 * handler uses the loaded resultEntity, recordId and questionStatus to open the homework screen
 * through ARouter (from 2 to review, from 1 to redo or continue) or another result page. For
 * chapter exercise it also posts EventBus events with node ids and progress counts.
 */
package com.app.course.newExamlibrary.questionResult

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.core.ui.SunlandNoNetworkLayout
import com.app.core.ui.base.BaseActivity
import com.app.core.utils.AccountUtils
import com.app.core.utils.BaseDialog
import com.app.core.utils.CollectionUtils
import com.app.core.utils.DensityUtils
import com.app.core.utils.ToastUtils
import com.app.core.utils.UserActionLog
import com.app.course.DrawableRes2
import com.app.course.LayoutRes2
import com.app.course.StringResources
import com.app.course.ViewIds
import com.app.course.entity.ExamDialogResultEntity
import com.app.course.entity.QuestionDetailEvent
import com.app.course.entity.QuestionStatusEvent
import com.app.course.newExamlibrary.ExamAnswerCardEntity
import com.app.course.newExamlibrary.IntListener
import com.app.course.newExamlibrary.NewExamAnswerCardAdapter
import org.greenrobot.eventbus.EventBus

@Route(path = "/course/NewExamResultActivity")
class NewExamResultActivity : BaseActivity(), ExamResultRequester.ResultListener, IntListener {
    /**
     * Stays null until onResult receives a non-null entity; the redo and continue handlers return
     * early while it is null.
     */
    private var resultEntity: ExamDialogResultEntity? = null
    private var questionStatus: String? = null
    private var teachUnitId: Int = 0
    /**
     * The -1 default is replaced by the intent value, which is 0 when the extra is missing. For
     * chapter exercise and the group-mistake or study-analysis statuses, onResult later overwrites
     * it with result.fakeRecordId, so later navigation uses that id.
     */
    private var recordId: Int = -1
    private var questionName: String? = ""
    private var lastNodeId: Int = -1
    /**
     * Running count of answered chapter questions. It starts from the intent extra and grows by
     * the number of answer cards in each chapter result. It is posted in QuestionStatusEvent and
     * forwarded when the chapter is continued.
     */
    private var doneChapterCount: Int = 0
    private var pageName: String? = null

    /**
     * Empty list handed to the adapter at creation; the real cards arrive through setCards in
     * onResult.
     */
    private var answerCards: List<ExamAnswerCardEntity> = ArrayList()
    private lateinit var presenter: ExamResultRequester
    private var submitted: Boolean = false
    private var isReport: Boolean = false

    private var headerView: NewExamResultHeaderView? = null
    private var answerCardAdapter: NewExamAnswerCardAdapter? = null
    /**
     * Scroll distance in pixels over which the action bar background fades in; initTitle sets it.
     */
    private var actionBarHeight: Float = 0.toFloat()

    private fun readIntentExtras() {
        recordId = intent.getIntExtra("recordId", 0)
        questionStatus = intent.getStringExtra("questionStatus")
        teachUnitId = intent.getIntExtra("teachUnitId", 0)
        questionName = intent.getStringExtra("questionName")
        lastNodeId = intent.getIntExtra("lastNodeId", 0)
        doneChapterCount = intent.getIntExtra("doneChapterCount", 0)
        isReport = intent.getBooleanExtra("isReport", false)
    }

    private fun initPresenter() {
        presenter = ExamResultRequester(this)
        presenter.setListener(this)
        // Picks the load call by questionStatus; any other status, or null, starts no load here.
        if (questionStatus == "MISTAKE_EXERCISE" || questionStatus == "COLLECTION_EXERCISE") {
            presenter.loadQuestionCollectionResult(recordId)
        } else if (questionStatus == "QUESTION_GROUP_MISTAKE_HOMEWORK" || questionStatus == "QUESTION_STUDY_ANALYSIS") {
            presenter.loadResultByType(recordId, questionStatus)
        } else if ("CHAPTER_EXERCISE" == questionStatus) {
            presenter.loadChapterExerciseResult(recordId, lastNodeId)
        }
    }

    private fun bindClickListeners() {
        // This button and the analysis link both open the homework screen in review mode (from 2)
        // on the same record, as onScoreSet does for a single question.
        findViewById<Button>(ViewIds.exam_find_result).setOnClickListener {
            UserActionLog.recordAction(this, "click_checkAnalysis", pageName)
            ARouter.getInstance()
                    .build("/course/NewHomeworkActivity")
                    .withInt("teachUnitId", teachUnitId)
                    .withInt("from", 2)
                    .withString("questionStatus", questionStatus)
                    .withInt("recordId", recordId)
                    .navigation()

        }
        findViewById<TextView>(ViewIds.question_analysis_into).setOnClickListener {
            UserActionLog.recordAction(this, "click_checkAnalysis", pageName)
            ARouter.getInstance()
                    .build("/course/NewHomeworkActivity")
                    .withInt("teachUnitId", teachUnitId)
                    .withInt("from", 2)
                    .withInt("recordId", recordId)
                    .withString("questionStatus", questionStatus)
                    .navigation()

        }

        // Redo is ignored until a result is loaded. Chapter exercise asks for confirmation first
        // and sends resetFlag 1 with the current knowledge node. Other statuses navigate at once
        // and carry isReport through.
        findViewById<TextView>(ViewIds.question_refesh_into).setOnClickListener {
            UserActionLog.recordAction(this, "click_reDoRealPaper", pageName)
            if (resultEntity == null) {
                return@setOnClickListener
            }
            if ("CHAPTER_EXERCISE" == questionStatus) {
                val builder = BaseDialog.Builder(this)
                builder.setTitle(getString(StringResources.chapter_dialog_tv_title))
                builder.setContent(getString(StringResources.chapter_dialog_tv_content))
                builder.setLeftText("取消")
                builder.setRightText("确定")
                builder.setRightClickListener {
                    ARouter.getInstance()
                            .build("/course/NewHomeworkActivity")
                            .withInt("from", 1)
                            .withInt("lastLevelNodeId", resultEntity?.currentKnowledgeNodeId ?: 0)
                            .withInt("resetFlag", 1)
                            .withInt("recordId", recordId)
                            .withString("questionStatus", "CHAPTER_EXERCISE")
                            .navigation()
                    // After navigating and closing, it posts the current node with a count of 0
                    // and hasFinish 0, so subscribers see the chapter progress as reset.
                    finish()
                    EventBus.getDefault().post(QuestionStatusEvent(resultEntity?.currentKnowledgeNodeId
                            ?: 0, 0, "CHAPTER_EXERCISE", 0))
                }
                builder.build().show()
            } else {
                ARouter.getInstance()
                        .build("/course/NewHomeworkActivity")
                        .withInt("teachUnitId", teachUnitId)
                        .withInt("from", 1)
                        .withInt("lastLevelNodeId", resultEntity?.currentKnowledgeNodeId ?: 0)
                        .withInt("recordId", recordId)
                        .withString("questionStatus", questionStatus)
                        .withBoolean("isReport", isReport)
                        .navigation()
                finish()
            }
        }

        // Continue: a nextKnowledgeNodeId of -1 marks the last knowledge point, so the handler
        // only shows a toast and stays on this screen.
        findViewById<TextView>(ViewIds.question_next_konwledge).setOnClickListener {
            if (resultEntity == null) {
                return@setOnClickListener
            }
            if (resultEntity != null && resultEntity?.nextKnowledgeNodeId == -1) {
                UserActionLog.recordAction(this, "click_continuePractice", pageName)
                ToastUtils.showShort(this, "当前已经是最后一个知识点")
                return@setOnClickListener
            }
            if ("CHAPTER_EXERCISE" == questionStatus) {
                // hasFinish 0 means the chapter node is not finished: the handler reopens the
                // current node with resetFlag 0 and the accumulated doneChapterCount. Otherwise it
                // posts the next node id in QuestionDetailEvent and closes, leaving the next step
                // to the subscriber.
                if (resultEntity != null && resultEntity?.hasFinish == 0) {
                    UserActionLog.recordAction(this, "click_continue_practice", pageName)
                    ARouter.getInstance()
                            .build("/course/NewHomeworkActivity")
                            .withInt("from", 1)
                            .withInt("lastLevelNodeId", resultEntity?.currentKnowledgeNodeId ?: 0)
                            .withInt("resetFlag", 0)
                            .withString("questionStatus", "CHAPTER_EXERCISE")
                            .withInt("doneChapterCount", doneChapterCount)
                            .navigation()
                    finish()
                } else {
                    UserActionLog.recordAction(this, "click_continuePractice", pageName)
                    EventBus.getDefault().post(QuestionDetailEvent(resultEntity?.nextKnowledgeNodeId
                            ?: 0))
                    finish()
                }
            } else {
                UserActionLog.recordAction(this, "click_continuePractice", pageName)
                // submit == 1 opens another result screen for nextKnowledgeNodeRecordId, without
                // teachUnitId, so that screen reads 0 for it. Otherwise it opens the homework
                // screen on the next node.
                if (resultEntity != null && resultEntity?.submit == 1) {
                    submitted = true
                    ARouter.getInstance()
                            .build("/course/NewExamResultActivity")
                            .withInt("recordId", resultEntity?.nextKnowledgeNodeRecordId ?: 0)
                            .withString("questionName", resultEntity?.nextKnowledgeNodeRecordName ?: "")
                            .withString("questionStatus", questionStatus)
                            .navigation()
                } else {
                    submitted = false
                    ARouter.getInstance()
                            .build("/course/NewHomeworkActivity")
                            .withInt("teachUnitId", teachUnitId)
                            .withInt("from", 1)
                            .withInt("lastLevelNodeId", resultEntity?.nextKnowledgeNodeId ?: 0)
                            .withInt("recordId", recordId)
                            .withString("recordName", resultEntity?.nextKnowledgeNodeRecordName
                                    ?: "")
                            .withString("questionStatus", questionStatus)
                            .navigation()
                }
                finish()
            }
        }
    }

    /**
     * The page name is the third argument of every UserActionLog call here; a null or unknown
     * status falls through to "resultOfClassWork".
     */
    private fun resolvePageName() {
        pageName = if (questionStatus == "MISTAKE_EXERCISE" || questionStatus == "COLLECTION_EXERCISE") {
            "mistakes_practice_result_page"
        } else if ("CHAPTER_EXERCISE" == questionStatus) {
            "chapterPracticeResult"
        } else {
            "resultOfClassWork"
        }
    }

    private fun initTitle() {
        // 48dp in pixels, for example 144 px at density 3.
        actionBarHeight = DensityUtils.dpToPx(this, 48f).toFloat()
        // The action bar title is only replaced when a non-empty name was passed in.
        if (questionName != null && !TextUtils.isEmpty(questionName)) {
            setActionBarTitle(questionName)
        }
    }

    private fun initRecyclerView() {
        initTitle()
        // Five answer cards per row, with the score header added to the adapter ahead of the
        // cards.
        val lm = GridLayoutManager(this, 5)
        findViewById<RecyclerView>(ViewIds.exam_result_list).layoutManager = lm
        headerView = NewExamResultHeaderView(this@NewExamResultActivity)
        answerCardAdapter = NewExamAnswerCardAdapter(this, answerCards, this, true)
        answerCardAdapter?.addHeader(headerView!!)
        findViewById<RecyclerView>(ViewIds.exam_result_list).adapter = answerCardAdapter
    }

    private fun initScrollListener() {
        // Fades the action bar background in while the list scrolls through its height.
        findViewById<RecyclerView>(ViewIds.exam_result_list).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The alpha follows the scroll offset. For example, an offset of 72 over a height
                // of 144 gives (72/144*255) = 127. From 144 onward it stays at 255. mutate() keeps
                // the change off other users of the same drawable.
                val scrolledDy = recyclerView.computeVerticalScrollOffset().toFloat()
                if (scrolledDy < actionBarHeight) {
                    actionBarView.getBackground().mutate().alpha = (scrolledDy / actionBarHeight * 255).toInt()
                } else {
                    actionBarView.getBackground().mutate().alpha = 255
                }
            }
        })
    }

    /**
     * Swaps the result UI for the problem picture and message without a retry button, and hides
     * the result button, the list and the bottom bar.
     */
    private fun showErrorState(active: Boolean) {
        findViewById<SunlandNoNetworkLayout>(ViewIds.view_no_data).setButtonVisible(false)
        findViewById<SunlandNoNetworkLayout>(ViewIds.view_no_data).setNoNetworkPicture(DrawableRes2.sunland_has_problem_pic)
        findViewById<SunlandNoNetworkLayout>(ViewIds.view_no_data).setNoNetworkTips("好像出了点问题，请重新试一下吧")
        findViewById<SunlandNoNetworkLayout>(ViewIds.view_no_data).visibility = View.VISIBLE
        findViewById<Button>(ViewIds.exam_find_result).visibility = View.GONE
        findViewById<RecyclerView>(ViewIds.exam_result_list).visibility = View.GONE
        findViewById<LinearLayout>(ViewIds.question_bottom_bar_layout).visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(LayoutRes2.activity_new_exam_result_kt)
        super.onCreate(savedInstanceState)
        // Extras come first because pageName and the choice of load depend on questionStatus. The
        // load starts before the list exists, so onResult reaches the header and adapter only
        // through safe calls.
        readIntentExtras()
        resolvePageName()
        initPresenter()
        initRecyclerView()
        initScrollListener()
        bindClickListeners()
    }

    override fun onFailed() {
        showErrorState(true)
    }

    /**
     * The mistake, collection, group-mistake and study-analysis statuses show only the view-result
     * button. Every other status shows the bottom bar with the redo and continue actions.
     */
    override fun onSuccess() {
        findViewById<RecyclerView>(ViewIds.exam_result_list).visibility = View.VISIBLE
        if (questionStatus == "MISTAKE_EXERCISE" || questionStatus == "COLLECTION_EXERCISE" || questionStatus == "QUESTION_GROUP_MISTAKE_HOMEWORK" || questionStatus == "QUESTION_STUDY_ANALYSIS") {
            findViewById<Button>(ViewIds.exam_find_result).visibility = View.VISIBLE
            findViewById<LinearLayout>(ViewIds.question_bottom_bar_layout).visibility = View.GONE
        } else {
            findViewById<Button>(ViewIds.exam_find_result).visibility = View.GONE
            findViewById<LinearLayout>(ViewIds.question_bottom_bar_layout).visibility = View.VISIBLE
        }
    }

    /**
     * A null result is ignored. The scores are shown before the cards are checked, so an empty
     * answer list still fills the header before switching to the error state.
     */
    override fun onResult(result: ExamDialogResultEntity?) {
        if (result == null) {
            return
        }
        resultEntity = result
        headerView?.showScores(result.answerTime, result.totalScore, result.paperScore)
        if (CollectionUtils.isEmpty(result.studentAnswerInfo)) {
            showErrorState(false)
            return
        }
        answerCardAdapter?.setCards(result.studentAnswerInfo)

        if ("CHAPTER_EXERCISE" == questionStatus) {
            // Later redo, review and card navigation use this fakeRecordId instead of the intent's
            // recordId.
            recordId = result.fakeRecordId
            // For an unfinished chapter node, the redo entry and its divider are hidden and the
            // continue button is relabelled.
            if (result.hasFinish == 0) {
                findViewById<LinearLayout>(ViewIds.ll_refresh_into).visibility = View.GONE
                findViewById<TextView>(ViewIds.tv_line).visibility = View.GONE
                findViewById<TextView>(ViewIds.question_next_konwledge).text = "继续做题"
            }
            result.studentAnswerInfo ?: return
            // Example: a count of 10 from the intent plus 5 cards gives 15, which is posted with
            // the current node and hasFinish.
            doneChapterCount += result.studentAnswerInfo.size
            EventBus.getDefault().post(QuestionStatusEvent(result.currentKnowledgeNodeId, doneChapterCount, "CHAPTER_EXERCISE", result.hasFinish))
        } else if (questionStatus == "QUESTION_GROUP_MISTAKE_HOMEWORK" || questionStatus == "QUESTION_STUDY_ANALYSIS") {
            recordId = result.fakeRecordId
        }
    }

    /**
     * Tapping a card clears the card-sequence guide flag, refreshes the header guide, and opens
     * the homework screen in review mode at the tapped question.
     */
    override fun onScoreSet(questionId: Int) {
        AccountUtils.setShowCardSequenceTag(this, false)
        headerView?.updateSequenceGuide()
        UserActionLog.recordAction(this, "click_subjectButton", pageName)
        ARouter.getInstance()
                .build("/course/NewHomeworkActivity")
                .withInt("teachUnitId", teachUnitId)
                .withInt("from", 2)
                .withInt("recordId", recordId)
                .withInt("selectQuestionId", questionId)
                .withString("questionStatus", questionStatus)
                .navigation()
    }
}
