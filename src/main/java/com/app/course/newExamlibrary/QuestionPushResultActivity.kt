/*
 * Shows the result of a practice round: the predicted score, a score-increase line, an optional
 * notice and a five-column grid of answer cards. onCreate reads the intent extras, including an
 * answer-card list fetched from MemoryCache by key, then builds the grid and fills the header from
 * those values. The questionStatus extra selects between a study-analysis layout and a
 * continue-practising layout. In study-analysis mode with no cached cards,
 * StudyAnalysisResultPresenter loads the result and calls back showResult or showLoadError, which
 * overwrite or replace the initial content. Tapping a card or the analysis button routes to
 * NewHomeworkActivity with the same recordId and questionStatus.
 */
package com.app.course.newExamlibrary

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.core.RouteNavigator
import com.app.core.ui.PlaceholderItem
import com.app.core.ui.SunlandNoNetworkLayout
import com.app.core.ui.base.BaseActivity
import com.app.core.ui.customView.MyScrollView
import com.app.core.utils.CollectionUtils
import com.app.core.utils.DensityUtils
import com.app.core.utils.UserActionLog
import com.app.core.utils.cache.MemoryCache
import com.app.course.DrawableRes2
import com.app.course.LayoutRes2
import com.app.course.StringResources
import com.app.course.ViewIds
import com.app.course.entity.IntelliPushResultEntity
import com.app.course.newExamlibrary.questionResult.StudyAnalysisResultPresenter
import com.app.course.newExamlibrary.questionResult.StudyAnalysisResultView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/course/QuestionPushResultActivity")
class QuestionPushResultActivity : BaseActivity(), IntListener, StudyAnalysisResultView {
	/**
	 * Shown formatted as the headline score; exactly 100 also hides the continue button in
	 * showInitialResult.
	 */
	private var predictScore: Float = 0.toFloat()
	/**
	 * Only its sign matters for layout: above zero shows a " +N分" suffix, zero or below hides it.
	 */
	private var increaseScore: Float = 0.toFloat()
	/**
	 * Read only by the continue button, which forwards it to the intelligent-push homework screen.
	 */
	private var knowledgeTreeId: Int = 0
	/**
	 * Used both as the presenter's load key and as the record passed to NewHomeworkActivity.
	 */
	private var recordId: Int = 0
	private var answerCardAdapter: NewExamAnswerCardAdapter? = null
	private var notice: String? = null
	/**
	 * Starts empty and stays empty unless a non-empty cache key is supplied, which is what
	 * triggers the presenter fetch in study-analysis mode.
	 */
	private var questionItems = ArrayList<ExamAnswerCardEntity>()
	/**
	 * Compared only against "QUESTION_STUDY_ANALYSIS"; any other value, including null, gives the
	 * continue-practising layout.
	 */
	private var questionStatus: String? = null
	private fun readIntentExtras() {
		val intent = intent
		this.predictScore = intent.getFloatExtra("predictScore", 0.0f)
		this.increaseScore = intent.getFloatExtra("increaseScore", 0.0f)
		val cacheKey = intent.getStringExtra("studentAnswerInfoFromCacheKey")
		if (!TextUtils.isEmpty(cacheKey)) {
			// The cache result is cast unchecked, so whatever was stored under this key must be an
			// ArrayList of ExamAnswerCardEntity or the cast fails here.
			this.questionItems = MemoryCache.getInstance().get(cacheKey!!, ArrayList<ExamAnswerCardEntity>()) as ArrayList<ExamAnswerCardEntity>
		}
		this.knowledgeTreeId = intent.getIntExtra("knowledgeTreeId", 0)
		this.recordId = intent.getIntExtra("recordId", 0)
		this.notice = intent.getStringExtra("notice")
		this.questionStatus = intent.getStringExtra("questionStatus")
	}
	private fun bindClickListeners() {
		(this.findViewCached(ViewIds.btn_continue_extract) as Button).setOnClickListener {
			UserActionLog.recordAction(this@QuestionPushResultActivity, "contince_execise", "intell_result_page")
			RouteNavigator.openIntelligentPushHomework(getKnowledgeTreeId(this@QuestionPushResultActivity))
			// Finishing after navigation keeps this result page out of the back stack.
			this@QuestionPushResultActivity.finish()
		}
		(this.findViewCached(ViewIds.btn_back) as ImageView).setOnClickListener {
			UserActionLog.recordAction(this@QuestionPushResultActivity, "click_back", "intell_result_page")
			this@QuestionPushResultActivity.finish()
		}
		(this.findViewCached(ViewIds.btn_go_analysis) as Button).setOnClickListener {
			UserActionLog.recordAction(this@QuestionPushResultActivity, "click_view_prasing", "exampoint_result")
			ARouter.getInstance().build("/course/NewHomeworkActivity")
					.withInt("from", 2)
					.withInt("recordId", getRecordId(this@QuestionPushResultActivity))
					.withString("questionStatus", getQuestionStatus(this@QuestionPushResultActivity))
					.navigation()
		}
	}
	private fun initScrollListener() {
		// Fades the toolbar background in over the first 48dp of scrolling
		(this.findViewCached(ViewIds.sv) as MyScrollView).setOnMyScrollViewListener { x, y, oldx, oldy ->
			val dynamicHeight = DensityUtils.dpToPx(this@QuestionPushResultActivity, 48f)
			// Worked example: at a density where 48dp is 144px, scrolling to y=72 gives alpha 0.5
			// and a background alpha of 127; anything at or past 144px pins it to 255.
			if (y.toFloat() < dynamicHeight) {
				val alpha = y.toFloat() / dynamicHeight
				// mutate() gives this view its own drawable state, so changing alpha does not
				// alter other views sharing the same background resource.
				val background = (this@QuestionPushResultActivity.findViewCached(ViewIds.ll_toolbar) as LinearLayout).background.mutate()
				background.alpha = (alpha * 255).toInt()
			} else {
				(this@QuestionPushResultActivity.findViewCached(ViewIds.ll_toolbar) as LinearLayout).background.mutate().alpha = 255
			}
		}
	}
	private fun initRecyclerView() {
		(this.findViewCached(ViewIds.rv_intelligent_result) as RecyclerView).layoutManager = GridLayoutManager(this, 5)
		// The adapter gets the list now, and showInitialResult or showResult pushes cards into it
		// later through setCards.
		this.answerCardAdapter = NewExamAnswerCardAdapter(this, this.questionItems, this, true)
		(this.findViewCached(ViewIds.rv_intelligent_result) as RecyclerView).adapter = this.answerCardAdapter
		if ("QUESTION_STUDY_ANALYSIS" == this.questionStatus) {
			(this.findViewCached(ViewIds.tv_title) as TextView).text = "考点练习"
			(this.findViewCached(ViewIds.ll_go_analysis) as LinearLayout).visibility = android.view.View.VISIBLE
			(this.findViewCached(ViewIds.ll_go_intelligent) as LinearLayout).visibility = android.view.View.GONE

			// A cached card list means the caller already has the result, so the network load is
			// skipped.
			if (CollectionUtils.isEmpty(this.questionItems)) {
				StudyAnalysisResultPresenter(this).loadPredictResult(this.recordId)
			}
		} else {
			(this.findViewCached(ViewIds.tv_title) as TextView).text = "提分练习"
			(this.findViewCached(ViewIds.ll_go_intelligent) as LinearLayout).visibility = android.view.View.VISIBLE
			(this.findViewCached(ViewIds.ll_go_analysis) as LinearLayout).visibility = android.view.View.GONE
		}

	}
	private fun showInitialResult() {
		(this.findViewCached(ViewIds.tv_intelligent_score) as TextView).text = DensityUtils.formatScore(this.predictScore)
		(this.findViewCached(ViewIds.tv_intelligent_tip) as TextView).text = this.notice ?: ""
		if (this.increaseScore > 0) {
			(this.findViewCached(ViewIds.tv_up_score_tip) as TextView).text = this.getString(StringResources.intelligent_result_predict_score1)
			(this.findViewCached(ViewIds.tv_intelligent_up_score) as TextView).text = " +" + DensityUtils.formatScore(this.increaseScore) + "分"
		} else {
			(this.findViewCached(ViewIds.tv_up_score_tip) as TextView).text = this.getString(StringResources.intelligent_result_predict_score2)
			(this.findViewCached(ViewIds.tv_intelligent_up_score) as TextView).visibility = android.view.View.GONE
		}
		// Safe call only skips if initRecyclerView has not run, which is why onCreate calls it
		// first.
		this.answerCardAdapter?.setCards(this.questionItems)
		// Exact float equality: a full score swaps the continue button for the analysis section
		// even outside study-analysis mode.
		if (this.predictScore == 100f) {
			(this.findViewCached(ViewIds.btn_continue_extract) as Button).visibility = android.view.View.GONE
			(this.findViewCached(ViewIds.ll_go_analysis) as LinearLayout).visibility = android.view.View.VISIBLE
		}
	}
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		this@QuestionPushResultActivity.setContentView(LayoutRes2.activity_question_push_result)
		// Must stay paired with the unregister in onDestroy, otherwise the bus keeps referencing
		// and delivering to a destroyed activity.
		EventBus.getDefault().register(this)
		this@QuestionPushResultActivity.initScrollListener()
		// Runs before initRecyclerView and showInitialResult because both read questionItems,
		// questionStatus and the scores set here.
		this@QuestionPushResultActivity.readIntentExtras()
		this.initRecyclerView()
		this@QuestionPushResultActivity.showInitialResult()
		this@QuestionPushResultActivity.bindClickListeners()
	}
	override fun onDestroy() {
		super.onDestroy()
		EventBus.getDefault().unregister(this)
	}

	override fun getContext(): Context {
		return this
	}
	/**
	 * May arrive after showInitialResult has run, so it overwrites the headline score and hides
	 * the notice and increase line.
	 */
	override fun showResult(entity: IntelliPushResultEntity?) {
		// A null entity and an empty answer list are treated alike: the scroll content is hidden
		// and an empty-state picture and tip are shown.
		if (entity == null || CollectionUtils.isEmpty(entity.studentAnswerInfo)) {
			(this.findViewCached(ViewIds.empty_view) as SunlandNoNetworkLayout).visibility = android.view.View.VISIBLE
			(this.findViewCached(ViewIds.sv) as MyScrollView).visibility = android.view.View.GONE
			(this.findViewCached(ViewIds.empty_view) as SunlandNoNetworkLayout).setNoNetworkPicture(DrawableRes2.sunland_empty_pic)
			(this.findViewCached(ViewIds.empty_view) as SunlandNoNetworkLayout).setButtonVisible(false)
			(this.findViewCached(ViewIds.empty_view) as SunlandNoNetworkLayout).setNoNetworkTips("暂无数据哦，请稍候重试～")
		} else {
			(this.findViewCached(ViewIds.tv_intelligent_score) as TextView).text = DensityUtils.formatScore(entity.predictScore)
			(this.findViewCached(ViewIds.tv_intelligent_tip) as TextView).visibility = android.view.View.GONE
			if (entity.predictScore == 100f) {
				(this.findViewCached(ViewIds.tv_up_score_tip) as TextView).visibility = android.view.View.GONE
			} else {
				(this.findViewCached(ViewIds.tv_up_score_tip) as TextView).text = this.getString(StringResources.intelligent_result_predict_score2)
			}

			(this.findViewCached(ViewIds.tv_intelligent_up_score) as TextView).visibility = android.view.View.GONE
			this.answerCardAdapter?.setCards(entity.studentAnswerInfo)
		}
	}
	override fun showLoadError() {
		(this.findViewCached(ViewIds.empty_view) as SunlandNoNetworkLayout).visibility = android.view.View.VISIBLE
		(this.findViewCached(ViewIds.sv) as MyScrollView).visibility = android.view.View.GONE
		(this.findViewCached(ViewIds.empty_view) as SunlandNoNetworkLayout).setButtonVisible(false)
		// Retry stays hidden in both cases; only the picture and text differ depending on whether
		// the device reports a network.
		if (this.isNetworkAvailable()) {
			(this.findViewCached(ViewIds.empty_view) as SunlandNoNetworkLayout).setNoNetworkPicture(DrawableRes2.sunland_has_problem_pic)
			(this.findViewCached(ViewIds.empty_view) as SunlandNoNetworkLayout).setNoNetworkTips("好像出了点问题，请重新试下~")
		} else {
			(this.findViewCached(ViewIds.empty_view) as SunlandNoNetworkLayout).setNoNetworkPicture(DrawableRes2.sunland_no_network_pic)
			(this.findViewCached(ViewIds.empty_view) as SunlandNoNetworkLayout).setNoNetworkTips("亲，您的网络不给力哦，请检查网络设置")
		}
	}
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun aiPushEventBus(event: PlaceholderItem?) {
		if (event != null) {
			event.size
		}
	}
	/**
	 * Invoked with the tapped card's question id, passed on as selectQuestionId alongside the same
	 * recordId and questionStatus used by the analysis button.
	 */
	override fun onScoreSet(questionId: Int) {
		UserActionLog.recordAction(this@QuestionPushResultActivity, "click_execise_result", "intell_result_page")
		ARouter.getInstance().build("/course/NewHomeworkActivity")
				.withInt("from", 2)
				.withInt("recordId", this.recordId)
				.withInt("selectQuestionId", questionId)
				.withString("questionStatus", this.questionStatus)
				.navigation()
	}
	/**
	 * Created lazily on the first lookup and kept for the activity's lifetime.
	 */
	private var viewCache: HashMap<Int, android.view.View?>? = null
	// Looks a view up by id once and caches it
	fun findViewCached(id: Int): android.view.View? {
		if (viewCache == null) {
			viewCache = HashMap<Int, android.view.View?>()
		}
		var view = viewCache!![id]
		// A null stored for an id counts as a miss, so ids not found are looked up again on every
		// call rather than cached as absent.
		if (view == null) {
			view = findViewById<android.view.View>(id)
			viewCache!![id] = view
		}
		return view
	}

	/**
	 * Plain accessors over the private fields, used by the click lambdas in bindClickListeners.
	 */
	companion object {
		fun getKnowledgeTreeId(activity: QuestionPushResultActivity): Int {
			return activity.knowledgeTreeId
		}
		fun getQuestionStatus(activity: QuestionPushResultActivity): String? {
			return activity.questionStatus
		}
		fun getRecordId(activity: QuestionPushResultActivity): Int {
			return activity.recordId
		}
	}
}
