/*
 * Shows the result page of a finished exercise or exam. It reads the launch extras, asks
 * ExamResultLoader for the result by node id, status and record id, and then fills three parts
 * from the returned entity: the header, the answer card grouped by question type, and the list of
 * wrong knowledge points. The questionStatus string from the intent decides three things: which
 * extras a question-number click forwards, whether the next-point button shows, and where a
 * restart goes. Theme colors are applied before any data arrives, and bindResultHeader reads the
 * same isNight flag, so applyTheme must run first. A scroll listener fades in the title bar, and a
 * RestartExerciseEvent on the bus closes the page.
 */
package com.app.course.questionbank

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.core.RouteNavigator
import com.app.core.greendao.dao.CourseEntity
import com.app.core.nodestudy.ShortVideoEntity
import com.app.core.ui.SunlandNoNetworkLayout
import com.app.core.ui.base.BaseActivity
import com.app.core.ui.customView.MyScrollView
import com.app.core.utils.AccountUtils
import com.app.core.utils.BaseDialog
import com.app.core.utils.DensityUtils
import com.app.core.utils.TimeUtils
import com.app.core.utils.ToastUtils
import com.app.core.utils.UserActionLog
import com.app.core.utils.cache.MemoryCache
import com.app.core.utils.stats.SlogStatisticUtil
import com.app.course.R
import com.app.course.questionbank.examdialogs.ExamAnswerCardAdapter
import com.app.course.questionbank.examdialogs.ExamTypeAdapter
import com.app.course.questionbank.examentity.ExamWorkResultEntity
import com.app.course.questionbank.examentity.VideoResultEntity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textColorResource

/**
 * Reachable through the router path below. The page passes itself as the listener to the loader,
 * the answer-card adapter and the wrong-point adapter, so every callback lands here.
 */
@Route(path = "/course/ExamWorkResultActivity")
class ExamWorkResultActivity : BaseActivity(), ExamResultLoader.ResultListener, ExamAnswerCardAdapter.OnCardClickListener, NodeResultAdapter.NodeClickListener {

    /**
     * Launch extras. A missing int extra becomes -1 and a missing status becomes an empty string,
     * and the values are forwarded unchanged to the exam screen and the restart routes.
     */
    private var lastLevelNodeId = -1
    private var recordId = -1
    /**
     * Picks the branch in onCardClick, showConfirmDialog and bindResultHeader. A status not listed
     * there makes card clicks do nothing and makes a confirmed restart only close the page.
     */
    private var questionStatus = ""
    private var paperCode = -1
    private var teachUnitId = -1
    private var roundId = -1
    private var groupId = -1

    /**
     * Null until onResultLoaded receives a non-null entity. The next-point button reads
     * nextKnowledgeNodeId from it and treats null as -1.
     */
    private var resultEntity: ExamWorkResultEntity? = null
    /**
     * Created in initViews before the first load. onNewIntent calls it directly, which relies on
     * onCreate having already run.
     */
    private lateinit var presenter: ExamResultLoader
    private lateinit var adapter: ExamTypeAdapter
    /**
     * Holds the current grouping shown by the answer-card adapter. It is replaced only when a
     * loaded result has answers.
     */
    private var groupList: List<GroupEntity> = ArrayList()
    /**
     * Refreshed by applyTheme on create and on each new intent. The header drawables and the
     * scroll handler read it.
     */
    private var isNight = false
    /**
     * True when modeType is 2. Homework card clicks forward it as isExamModelAndAnalysis.
     */
    private var isExamModel = false
    /**
     * User id and record id joined by an underscore, e.g. user 7 and record 42 give "7_42". It is
     * passed to the exam screen on card clicks and removed from MemoryCache in onDestroy.
     */
    private var resultCacheKey = ""
    /**
     * Pixel height over which the title bar fades in. Scroll positions from 0 up to this value map
     * to alpha 0 to 255.
     */
    private var scrollThreshold = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exam_work_result)
        // Registered here and unregistered in onDestroy, so RestartExerciseEvent reaches this page only
        // while it exists.
        EventBus.getDefault().register(this)

        // Extras must be read before initViews, because initViews starts the load with them.
        readIntent()
        // Sets scrollThreshold, which the scroll listener divides by, and creates the presenter
        // and adapter that the load callbacks use.
        initViews()
        bindListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Drops the entry stored under this result's key so it does not stay in memory after the
        // page is gone.
        MemoryCache.getInstance().remove(resultCacheKey)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Re-reads night mode, since the setting may have changed after onCreate.
        applyTheme()

        if (intent != null) {
            // Only the node id and status are refreshed here; recordId and the homework extras
            // keep the values from the first launch.
            lastLevelNodeId = intent.getIntExtra("lastLevelNodeId", -1)
            questionStatus = intent.getStringExtra("questionStatus") ?: ""

        }

        // Reloads with the refreshed values, and the result callbacks then rebind the page.
        presenter.loadResultPage(lastLevelNodeId, questionStatus, recordId)
    }

    /**
     * Runs on the main thread whenever a restart event is posted. The guard skips pages that are
     * already finishing or destroyed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReExercise(event: RestartExerciseEvent) {
        if (!isFinishing && !isDestroyed) {
            finish()
        }
    }

    /**
     * Hides the content and the bottom buttons and shows the no-data view without its button. The
     * same view appears whatever isError is.
     */
    override fun onResultLoadDone(isError: Boolean) {
        // Callbacks can arrive after the page has closed, and view updates are skipped then.
        if (isActivityGone()) return

        findViewById<MyScrollView>(R.id.nest).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_tvs).visibility = View.GONE
        findViewById<SunlandNoNetworkLayout>(R.id.no_data).visibility = View.VISIBLE
        findViewById<SunlandNoNetworkLayout>(R.id.no_data).setButtonVisible(false)
    }

    override fun onResultLoaded(entity: ExamWorkResultEntity?) {
        if (isActivityGone()) return
        // A null entity is handled exactly like a load error.
        if (entity == null) {
            onResultLoadDone(true)
            return
        }

        this.resultEntity = entity
        resultCacheKey = "${AccountUtils.getUserIdInt(this)}_${entity.recordId}"
        findViewById<MyScrollView>(R.id.nest).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_tvs).visibility = View.VISIBLE
        findViewById<SunlandNoNetworkLayout>(R.id.no_data).visibility = View.GONE

        // 答题卡
        if (entity.studentAnswerInfo?.isNotEmpty() == true) {
            // Groups the answers by question type for the card adapter. When the list is null or
            // empty, the card keeps the grouping it already has.
            groupList = SubmitAnswerHolder.groupByType(entity.studentAnswerInfo as List<ExamCardEntity>)
            adapter.update(groupList)
        }

        // 分析报告
        bindResultHeader(entity)

        // 错误知识点
        if (entity.wrongQuestionNodeInfo?.isNotEmpty() == true) {
            // The wrong-points section shows only when the list has items. Each load installs a
            // fresh NodeResultAdapter.
            findViewById<LinearLayout>(R.id.ll_wrong).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rv_node_list).adapter =
                NodeResultAdapter(entity.wrongQuestionNodeInfo!!, this)
        } else {
            findViewById<LinearLayout>(R.id.ll_wrong).visibility = View.GONE
        }
    }

    /**
     * Fills the header in one of two layouts. Exam mode shows score, total, accuracy, ranking and
     * time spent, with fixed good-result visuals. Practice mode shows accuracy and the right and
     * wrong counts, with visuals chosen by mastery. Both branches set the next-point visibility
     * and every text size they touch, so a later bind in the other mode overwrites them.
     */
    @SuppressLint("SetTextI18n")
    fun bindResultHeader(entity: ExamWorkResultEntity) {
        // Only modeType 2 is exam mode; any other value uses the practice layout.
        this.isExamModel = entity.modeType == 2

        if (isExamModel) {
            findViewById<TextView>(R.id.tv_next_knowledge).visibility = View.GONE
            findViewById<TextView>(R.id.tv_right).text = "本次得分"
            findViewById<TextView>(R.id.tv_right_num).text = DensityUtils.formatScore(entity.totalScore)
            findViewById<TextView>(R.id.tv_tips).text = "总分${DensityUtils.formatScore(entity.paperScore)}分"
            findViewById<TextView>(R.id.tv_short_tip).text = "正确率${entity.rightRate}%"
            findViewById<TextView>(R.id.tv_correct_count).text = "考试排行榜 >"
            // A null ranking shows as empty text.
            findViewById<TextView>(R.id.tv_result_correct_count).text = entity.ranking
                ?: ""
            findViewById<TextView>(R.id.tv_error_count).text = "用时"
            // answerTime is scaled by 1000 before formatting, e.g. 90 becomes 90000L; the L suffix
            // keeps the product a Long.
            findViewById<TextView>(R.id.tv_result_wrong_count).text =
                TimeUtils.formatDuration(entity.answerTime * 1000L)
            findViewById<TextView>(R.id.tv_result_wrong_count).textSize = 40f
            findViewById<TextView>(R.id.tv_result_correct_count).textSize = 40f
            // Makes the ranking label open ExamRankActivity for this record.
            findViewById<TextView>(R.id.tv_correct_count).setOnClickListener(
                ExamRankClickListener(
                    entity, this
                )
            )
            findViewById<TextView>(R.id.tv_tips).textSize = 20f

            // Exam mode always uses the good-result drawables and color, whatever the score.
            val headBgRes = if (isNight) R.drawable.exam_result_head_night_good_bg else R.drawable.exam_result_head_day_good_bg
            val circleRes = if (isNight) R.drawable.exam_result_circle_night_good_bg else R.drawable.exam_result_circle_day_good_bg
            val shortTipColor = if (isNight) R.color.color_value_801051a6 else R.color.color_value_486daa

            findViewById<TextView>(R.id.tv_short_tip).textColorResource = shortTipColor
            findViewById<RelativeLayout>(R.id.rl_header).setBackgroundResource(headBgRes)
            findViewById<ImageView>(R.id.iv_head_circle).setImageResource(circleRes)
        } else {
            // Both homework statuses hide the next-point button, and every other status shows it.
            when (questionStatus) {
                "QUESTION_GROUP_HOMEWORK", "QUESTION_EXAM_HOMEWORK" -> findViewById<TextView>(R.id.tv_next_knowledge).visibility = View.GONE
                else -> findViewById<TextView>(R.id.tv_next_knowledge).visibility = View.VISIBLE
            }

            findViewById<TextView>(R.id.tv_right).text = "正确率"
            findViewById<TextView>(R.id.tv_right_num).text = "${entity.rightRate}%"
            findViewById<TextView>(R.id.tv_correct_count).text = "答对题数"
            findViewById<TextView>(R.id.tv_error_count).text = "答错题数"
            findViewById<TextView>(R.id.tv_tips).textSize = 14f
            findViewById<TextView>(R.id.tv_result_wrong_count).textSize = 50f
            findViewById<TextView>(R.id.tv_result_correct_count).textSize = 50f

            var headBgRes: Int
            var circleRes: Int
            var shortTipColor: Int
            val shortTip: String
            val analysisTip: String

            // Only the exact string MASTERY_MASTERED selects the good visuals; null or any other
            // value gets the keep-trying look and text.
            if ("MASTERY_MASTERED" == entity.mastery) { // 掌握
                headBgRes = if (isNight) R.drawable.exam_result_head_night_good_bg else R.drawable.exam_result_head_day_good_bg
                circleRes = if (isNight) R.drawable.exam_result_circle_night_good_bg else R.drawable.exam_result_circle_day_good_bg
                shortTipColor = if (isNight) R.color.color_value_801051a6 else R.color.color_value_486daa

                shortTip = "超级学霸"
                analysisTip = "恭喜您，掌握了这个知识点！"
            } else {
                headBgRes = if (isNight) R.drawable.exam_result_head_night_bad_bg else R.drawable.exam_result_head_day_bad_bg
                circleRes = if (isNight) R.drawable.exam_result_circle_night_bad_bg else R.drawable.exam_result_circle_day_bad_bg
                shortTipColor = if (isNight) R.color.color_value_80a5400e else R.color.color_value_f46946

                shortTip = "再接再厉"
                analysisTip = "知识点还没有掌握哦，加油！"
            }

            findViewById<TextView>(R.id.tv_short_tip).text = shortTip
            findViewById<TextView>(R.id.tv_short_tip).textColorResource = shortTipColor
            findViewById<TextView>(R.id.tv_tips).text = analysisTip

            // In practice mode the two large numbers are the right and wrong question counts,
            // shown as plain integers.
            findViewById<TextView>(R.id.tv_result_correct_count).text = entity.rightQuestionNumber.toString()
            findViewById<TextView>(R.id.tv_result_wrong_count).text = entity.wrongQuestionNumber.toString()

            findViewById<RelativeLayout>(R.id.rl_header).setBackgroundResource(headBgRes)
            findViewById<ImageView>(R.id.iv_head_circle).setImageResource(circleRes)
        }
    }

    /**
     * Opens the exam screen in analysis mode at the clicked question. Exercise statuses pass the
     * node id, group homework passes paper, round and group ids, and exam homework passes paper
     * and teach-unit ids. All three send resetFlag 0, resultCacheKey and fromAnalysis true. Any
     * other status does nothing apart from logging the click.
     */
    override fun onCardClick(entity: ExamCardEntity) {
        // 点击题号，显示解析
        UserActionLog.recordAction(
            this,
            "click_questionnum_result", "newexercise_result_page"
        )

        when (questionStatus) {
            "CHAPTER_EXERCISE", "STUDY_REPORT", "QUESTION_CHIP_EXERCISE" -> {
                ARouter.getInstance().build("/course/ExamWorkActivity")
                    .withInt("lastLevelNodeId", lastLevelNodeId).withInt("resetFlag", 0)
                    .withString("questionStatus", questionStatus)
                    .withInt("selectQuestionId", entity.questionId)
                    .withString("resultCacheKey", resultCacheKey)
                    .withBoolean("fromAnalysis", true)
                    .navigation()
            }
            "QUESTION_GROUP_HOMEWORK" -> {
                // isExamModel is always sent as false here, while the current page mode travels
                // separately in isExamModelAndAnalysis.
                ARouter.getInstance().build("/course/ExamWorkActivity")
                    .withInt("paperCode", paperCode).withBoolean("isExamModel", false)
                    .withString("questionStatus", "QUESTION_GROUP_HOMEWORK")
                    .withInt("roundId", roundId).withInt("groupId", groupId)
                    .withInt("resetFlag", 0).withInt("selectQuestionId", entity.questionId)
                    .withBoolean("isExamModelAndAnalysis", isExamModel)
                    .withString("resultCacheKey", resultCacheKey)
                    .withBoolean("fromAnalysis", true)
                    .navigation()
            }
            "QUESTION_EXAM_HOMEWORK" -> {
                ARouter.getInstance().build("/course/ExamWorkActivity")
                    .withInt("paperCode", paperCode).withBoolean("isExamModel", false)
                    .withString("questionStatus", "QUESTION_EXAM_HOMEWORK")
                    .withInt("resetFlag", 0).withInt("teachUnitId", teachUnitId)
                    .withInt("selectQuestionId", entity.questionId)
                    .withBoolean("isExamModelAndAnalysis", isExamModel)
                    .withString("resultCacheKey", resultCacheKey)
                    .withBoolean("fromAnalysis", true)
                    .navigation()
            }
            else -> return
        }
    }

    /**
     * Builds a CourseEntity from the clicked wrong-point entry and opens it as a video course
     * titled with the given title, or empty text. A null entry does nothing.
     */
    override fun onNodeClick(title: String?, entity: VideoResultEntity?) {
        entity ?: return
        val courseEntity = CourseEntity().apply {
            this.courseId = entity.teachUnitId.toInt()
            this.playWebcastId = entity.liveId.toString()
            this.courseName = title ?: ""
            this.attend = false
        }

        // Only the first short video is used, with its start and end sequence. The non-empty check
        // guarantees that index 0 exists.
        if (entity.shortVideoList?.isNotEmpty() == true) {
            entity.shortVideoList!![0].let {
                courseEntity.shortVideoEntity = (
                    ShortVideoEntity(
                        it.videoId.toInt(), it.startSequence, it.endSequence, 0, "", 0, false
                    )
                )
            }
        }
        RouteNavigator.openNewVideoOnliveCourse(
            courseEntity,
            4,
            "",
            "POINT",
            false,
            "melsanor"
        )
    }

    /**
     * Copies every launch extra into fields. Later code reads the fields, not the intent.
     */
    private fun readIntent() {
        getIntent()?.let {
            lastLevelNodeId = it.getIntExtra("lastLevelNodeId", -1)
            recordId = it.getIntExtra("recordId", -1)
            questionStatus = it.getStringExtra("questionStatus") ?: ""
            paperCode = it.getIntExtra("paperCode", -1)
            teachUnitId = it.getIntExtra("teachUnitId", -1)
            roundId = it.getIntExtra("roundId", -1)
            groupId = it.getIntExtra("groupId", -1)
        }
    }

    /**
     * Wires the next-point, restart, back and scroll handlers. They read fields at event time, so
     * they see values updated by later loads and new intents.
     */
    private fun bindListeners() {
        // 点击下一知识点
        findViewById<TextView>(R.id.tv_next_knowledge).setOnClickListener {
            SlogStatisticUtil.report(this, "next_zsd_in_exercise")
            UserActionLog.recordAction(
                this@ExamWorkResultActivity,
                "click_go_next_titlepage", "newexercise_result_page", resultEntity?.nextKnowledgeNodeId ?: -1
            )

            // In chip exercise the button only closes the page and opens nothing.
            if ("QUESTION_CHIP_EXERCISE" == questionStatus) {
                finish()
            } else {
                val nextNodeId = resultEntity?.nextKnowledgeNodeId ?: -1
                // With no loaded result or no next node (-1), a toast appears and the page stays.
                // Otherwise the next node opens with reset flag 0 and this page closes.
                if (nextNodeId == -1) ToastUtils.showShort(this, "已无下一知识点")
                else {
                    RouteNavigator.openExamWork(nextNodeId, 0, questionStatus)
                    finish()
                }
            }
        }
        // 重新练习
        findViewById<TextView>(R.id.tv_go_re_exercise).setOnClickListener {
            UserActionLog.recordAction(
                this,
                "click_restart_result", "newexercise_result_page"
            )
            SlogStatisticUtil.report(this, "click_cxlx")
            // Restarting goes through a confirmation dialog rather than happening on the first
            // tap.
            showConfirmDialog()
        }
        // 返回
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        // 滚动
        findViewById<MyScrollView>(R.id.nest).setOnMyScrollViewListener { _, t, _, _ ->
            findViewById<RelativeLayout>(R.id.rl_title).backgroundColorResource =
                if (isNight) R.color.color_value_2e303b
                else R.color.white
            // Picks the title-bar look from the scroll value t, compared against scrollThreshold.
            // The background color is reset on every event before the alpha is set.
            when {
                // At or above the top, the bar is fully transparent, the title is hidden and the
                // day arrow is white.
                t <= 0 -> {
                    findViewById<ImageView>(R.id.iv_back).setImageResource(
                        if (isNight) R.drawable.exam_work_btn_back_night
                        else R.drawable.back_white
                    )
                    findViewById<TextView>(R.id.tv_title).visibility = View.GONE
                    // mutate gives this view its own drawable state, so the alpha change does not
                    // leak to other users of the same background drawable.
                    findViewById<RelativeLayout>(R.id.rl_title)
                        .background.mutate()
                        .setAlpha(0)
                }
                // This branch is reached only with t above 0, so scrollThreshold is positive here
                // and the division is by a positive number. With a threshold of 132 and t of 66,
                // alpha is 66*255/132 = 127 after integer division.
                t < scrollThreshold -> {
                    findViewById<ImageView>(R.id.iv_back).setImageResource(
                        if (isNight) R.drawable.exam_work_btn_back_night
                        else R.drawable.back_white
                    )
                    findViewById<TextView>(R.id.tv_title).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_title)
                        .background.mutate()
                        .setAlpha(t * 255 / scrollThreshold)
                }
                else -> {
                    findViewById<ImageView>(R.id.iv_back).setImageResource(
                        if (isNight) R.drawable.exam_work_btn_back_night
                        else R.drawable.back_black
                    )
                    findViewById<TextView>(R.id.tv_title).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.rl_title)
                        .background.mutate()
                        .setAlpha(255)
                }
            }
        }
    }

    private fun initViews() {
        // 44dp in pixels with the fraction dropped, e.g. 132 on a screen with density 3.
        scrollThreshold = DensityUtils.dpToPx(this, 44f).toInt()

        DensityUtils.dpToPx(this, 100f)

        // The loader reports back to this page through ResultListener.
        presenter = ExamResultLoader(this, this)
        // The adapter is assigned a few lines below and the result callback uses it, so the result
        // has to arrive after initViews returns.
        presenter.loadResultPage(lastLevelNodeId, questionStatus, recordId)

        // 答题卡
        val recyclerViewPage = findViewById<RecyclerView>(R.id.rv_result_list)
        recyclerViewPage.layoutManager = LinearLayoutManager(this)
        // Nested scrolling is turned off so the lists move with the outer MyScrollView instead of
        // scrolling on their own.
        recyclerViewPage.setNestedScrollingEnabled(false)
        val recyclerViewNode = findViewById<RecyclerView>(R.id.rv_node_list)
        recyclerViewNode.layoutManager = LinearLayoutManager(this)
        recyclerViewNode.setNestedScrollingEnabled(false)

        // answerCards is still its empty initial list here, so the card starts from the grouping
        // of no answers until a result replaces it.
        groupList = SubmitAnswerHolder.groupByType(answerCards)
        adapter = ExamTypeAdapter(this, groupList, -1, this, false)
        recyclerViewPage.adapter = adapter

        // Applying the theme before any result arrives sets isNight in time for bindResultHeader
        // to pick drawables.
        applyTheme()
    }

    /**
     * Initialized when the object is constructed, before onCreate runs, even though it is declared
     * below initViews.
     */
    private var answerCards: List<ExamCardEntity> = ArrayList()

    /**
     * Shared guard for the asynchronous loader callbacks.
     */
    private fun isActivityGone(): Boolean {
        return isFinishing() || isDestroyed()
    }

    /**
     * Sets text colors, backgrounds and legend icons for night or day mode. The header background
     * and circle are not set here; bindResultHeader sets them from isNight. Runs again on every
     * new intent.
     */
    private fun applyTheme() {
        isNight = AccountUtils.isNightMode(this)

        if (isNight) {
            findViewById<ImageView>(R.id.iv_back).setImageResource(R.drawable.exam_work_btn_back_night)
            findViewById<TextView>(R.id.tv_title).textColorResource = R.color.color_value_t50_ffffff


            findViewById<RelativeLayout>(R.id.rl_exam_work_result).backgroundColor = getColorCompat(R.color.color_value_2e303b)

            findViewById<TextView>(R.id.tv_go_re_exercise).run {
                background = getDrawableCompat(R.drawable.exam_answer_card_btn_night)
                textColorResource = R.color.color_value_t50_ffffff
            }

            findViewById<TextView>(R.id.tv_next_knowledge).run {
                background = getDrawableCompat(R.drawable.exam_work_result_go_analysis_bg_night)
                textColorResource = R.color.color_value_99ffffff
            }

            findViewById<TextView>(R.id.tv_right).textColorResource = R.color.color_value_t50_ffffff
            findViewById<TextView>(R.id.tv_right_num).textColorResource = R.color.color_value_t50_ffffff
            findViewById<TextView>(R.id.tv_tips).textColorResource = R.color.color_value_t50_ffffff

            val correctCountColor =
                ContextCompat.getColor(this, R.color.color_value_t50_ffffff)

            findViewById<TextView>(R.id.tv_correct_count).setTextColor(correctCountColor)
            findViewById<TextView>(R.id.tv_error_count).setTextColor(correctCountColor)
            findViewById<TextView>(R.id.tv_result_correct_count).setTextColor(correctCountColor)
            findViewById<TextView>(R.id.tv_result_wrong_count).setTextColor(correctCountColor)

            // Night mode gives the card a flat color, while day mode gives it a bordered drawable.
            findViewById<LinearLayout>(R.id.ll_card).backgroundColor = getColorCompat(R.color.color_value_222031)

            findViewById<TextView>(R.id.tv_card).setTextColor(correctCountColor)
            findViewById<TextView>(R.id.tv_right_label).textColor = correctCountColor
            findViewById<TextView>(R.id.tv_error).textColor = correctCountColor
            findViewById<TextView>(R.id.tv_half_error).textColor = correctCountColor
            findViewById<TextView>(R.id.tv_wrong_title).textColor = correctCountColor

            findViewById<ImageView>(R.id.iv_right).setImageResource(R.drawable.exam_card_right_answer_night)
            findViewById<ImageView>(R.id.iv_error).setImageResource(R.drawable.exam_card_right_error_night)
            findViewById<ImageView>(R.id.iv_half_error).setImageResource(R.drawable.exam_half_right_icon_night)
        } else {
            findViewById<ImageView>(R.id.iv_back).setImageResource(R.drawable.back_white)
            findViewById<TextView>(R.id.tv_title).textColorResource = R.color.color_value_000000
            findViewById<RelativeLayout>(R.id.rl_exam_work_result).backgroundColor = getColorCompat(R.color.color_value_ffffff)

            findViewById<TextView>(R.id.tv_go_re_exercise).run {
                background = getDrawableCompat(R.drawable.exam_answer_card_btn)
                textColorResource = R.color.color_value_ff7767
            }

            findViewById<TextView>(R.id.tv_next_knowledge).run {
                background = getDrawableCompat(R.drawable.exam_work_result_go_analysis_bg)
                textColorResource = R.color.color_value_ffffff
            }

            findViewById<TextView>(R.id.tv_right).textColorResource = R.color.color_value_ffffff
            findViewById<TextView>(R.id.tv_right_num).textColorResource = R.color.color_value_ffffff
            findViewById<TextView>(R.id.tv_tips).textColorResource = R.color.color_value_ffffff


            val correctCountColor =
                ContextCompat.getColor(this, R.color.color_value_000000)
            findViewById<TextView>(R.id.tv_correct_count).setTextColor(correctCountColor)
            findViewById<TextView>(R.id.tv_error_count).setTextColor(correctCountColor)
            findViewById<TextView>(R.id.tv_result_correct_count).setTextColor(correctCountColor)
            findViewById<TextView>(R.id.tv_result_wrong_count).setTextColor(correctCountColor)

            findViewById<LinearLayout>(R.id.ll_card).background =
                getDrawableCompat(R.drawable.bg_fafafa_border_f2f2f2_1dp)

            findViewById<TextView>(R.id.tv_card).setTextColor(correctCountColor)
            findViewById<TextView>(R.id.tv_wrong_title).textColor = correctCountColor

            // Day mode grays the legend labels, while night mode gives them the same color as the
            // counts.
            val grayColor = ContextCompat.getColor(this, R.color.color_value_666666)
            findViewById<TextView>(R.id.tv_right_label).textColor = grayColor
            findViewById<TextView>(R.id.tv_error).textColor = grayColor
            findViewById<TextView>(R.id.tv_half_error).textColor = grayColor

            findViewById<ImageView>(R.id.iv_right).setImageResource(R.drawable.exam_card_right_answer)
            findViewById<ImageView>(R.id.iv_error).setImageResource(R.drawable.exam_card_right_error)
            findViewById<ImageView>(R.id.iv_half_error).setImageResource(R.drawable.exam_half_right_icon)
        }
    }

    // 点击重新练习，弹出确认dialog
    private fun showConfirmDialog() {
        // On confirm, starts the same work again with flag 1 on the route that matches the status,
        // then closes this page. The dialog sets no listener for the cancel button.
        val dialog = BaseDialog.Builder(this).run {
            setTitle(getString(R.string.chapter_dialog_tv_title))
            setContent(getString(R.string.chapter_dialog_tv_content))
            setLeftText("取消")
            setRightText("确定")
            setRightClickListener {
                when (questionStatus) {
                    "CHAPTER_EXERCISE", "STUDY_REPORT", "QUESTION_CHIP_EXERCISE" -> {
                        RouteNavigator.openExamWork(lastLevelNodeId, 1, questionStatus)
                    }
                    "QUESTION_GROUP_HOMEWORK" -> {
                        RouteNavigator.openGroupWorkGuide(paperCode.toString(), roundId, groupId, 1)
                    }
                    "QUESTION_EXAM_HOMEWORK" -> {
                        RouteNavigator.openGroupWorkGuideNotGroup(paperCode.toString(), teachUnitId, 1)
                    }
                }
                // finish runs for every status, including ones that open no route, so a confirm
                // always leaves this page.
                finish()
            }
            build()
        }
        dialog.show()
    }

    /**
     * Both helpers resolve resources against this activity.
     */
    private fun getColorCompat(id: Int): Int = ContextCompat.getColor(this, id)
    private fun getDrawableCompat(id: Int): Drawable? = ContextCompat.getDrawable(this, id)
}
