/*
 * Base page for one exam question shown in ExamWorkActivity, either directly in the pager or as a
 * child page nested inside another BaseWorkFragment. A page runs onLazyLoad only once its view
 * exists and it is visible. A nested child that becomes visible before its parent is marked
 * pending, and the parent's lazyLoad loads it later. Answer time runs from markStartTime, which is
 * called each time the page becomes visible, minus darkTime gathered between onStop and onResume.
 * Results and navigation go to the parent page when there is one, otherwise to the activity.
 */
package com.app.course.questionbank

import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.app.core.net.http.callback.JsonObjectCallback
import com.app.core.ui.base.BaseFragment
import com.app.core.utils.AccountUtils
import com.app.core.utils.CollectionUtils
import com.app.core.utils.DensityUtils
import com.app.core.utils.cache.MemoryCache
import com.app.course.R
import com.app.course.exam.ExamQuestionEntity
import com.app.course.questionbank.baseview.DayNightModel
import org.greenrobot.eventbus.EventBus
import kotlin.math.roundToInt

abstract class BaseWorkFragment : BaseFragment() {

    /**
     * Copied from the host's isExamModel in onCreate; when true, a top-level page does not report
     * finished questions to the activity in submitQuestion.
     */
    open var isHostVisible = false
    private var reviewMode = false
    /**
     * Scoped to the activity, so all pages of one ExamWorkActivity share one night-mode LiveData;
     * it is assigned only when the context is an ExamWorkActivity, and onActivityCreated reads it
     * whenever an entity was loaded.
     */
    open lateinit var vmodel: DayNightModel
    private var viewCreated = false
    protected var visibleToUser = false
        private set
    /**
     * Set on a nested child that became visible while its parent was not active; cleared when the
     * parent's lazyLoad runs the child's onLazyLoad.
     */
    private var lazyPending = false
    open var position = -1
    open lateinit var entity: ExamQuestionEntity
    protected var entityLoaded = false
        private set
    private var startTime: Long = 0
    // Time spent while the page was stopped, left out of the answer time
    open var darkTime: Long = 0
    /**
     * Holds the construction time until the first onStop overwrites it.
     */
    open var lastStopTime = System.currentTimeMillis()


    /**
     * Runs this page's onLazyLoad, then that of any nested pages waiting on this parent; children
     * that are still not active keep their pending flag.
     */
    private fun lazyLoad() {
        if (!viewCreated || !visibleToUser) return
        onLazyLoad()
        val childList = childFragmentManager.fragments
        if (CollectionUtils.isEmpty(childList)) return
        for (fragment in childList) {
            if (fragment !is BaseWorkFragment) continue
            val child = fragment
            if (child.isActive() && child.lazyPending) {
                child.lazyPending = false
                child.onLazyLoad()
            }
        }
    }

    protected open fun onLazyLoad() {

    }

    private fun initFromHost() {
        val host = context
        if (host is ExamWorkActivity) {
            isHostVisible = host.isExamModel
            reviewMode = host.isExamModelAndAnalysis
            vmodel = ViewModelProviders.of(host).get(DayNightModel::class.java)
        }
    }

    /**
     * With reverse set, or on a top-level page, the activity moves to the next question; a nested
     * page with reverse false hands the step to its parent's onParentBack.
     */
    private fun dispatchBack(reverse: Boolean) {
        if (reverse || parentFragment == null) {
            val host = if (parentFragment != null && parentFragment!!.activity is ExamWorkActivity) parentFragment!!.activity else activity
            if (host is ExamWorkActivity) {
                host.goNextQuestion()
            }
        } else {
            val parent = parentFragment
            if (parent is BaseWorkFragment) {
                parent.onParentBack()
            }
        }
    }

    abstract fun isAnswered(): Boolean


    open fun loadEntityFromArguments() {

        val cache = MemoryCache.getInstance()

        // The question is looked up in the in-memory cache under the key passed as
        // "bundleDataExt3"; a missing key or cache entry leaves entity unset and entityLoaded
        // false.
        val entity = cache.get<ExamQuestionEntity>(arguments?.getString("bundleDataExt3") ?: "")

        if (entity != null) {

            this.entity = entity

            entityLoaded = true

            // The pager position comes from "bundleDataExt" and defaults to -1.
            position = arguments?.getInt("bundleDataExt", -1) ?: -1

        }
    }

    open fun onDayNightChanged(nightMode: Boolean) {}

    /**
     * Milliseconds since markStartTime, not counting stopped time; the result can be negative, so
     * callers clamp it to 0.
     */
    fun getQuestionTime(): Long {

        return System.currentTimeMillis() - startTime - darkTime
    }

    /**
     * Example: startTime 10,000, now 70,500 and darkTime 5,000 give 55,500 ms, which is 55.5 s and
     * rounds to 56.
     */
    protected fun getElapsedSeconds(): Int = ((if (getQuestionTime() >= 0) getQuestionTime() else 0).toDouble() / 1000f).roundToInt()

    protected fun isReviewMode(): Boolean {
        return reviewMode
    }

    fun isActive(): Boolean = viewCreated && visibleToUser

    protected fun onExamScrolled() {
        val host = if (parentFragment == null) activity else parentFragment!!.activity
        if (host is ExamWorkActivity) {
            host.removeAnimView()
        }
    }

    protected fun bindScrollListener() {

        val host = if (parentFragment == null) activity else parentFragment!!.activity

        if (host is ExamWorkActivity) {
            host.showAnimView()
        }


        view?.findViewById<NestedScrollView>(R.id.exam_scroll)?.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(nestedView: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                onExamScrolled()
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without a cached entity the page hides its view and skips both the score text and the
        // night-mode setup.
        if (!entityLoaded) {
            view?.visibility = View.GONE
            return
        }
        setScoreText(DensityUtils.formatScore(entity.score))




        // The fragment's view is the lifecycle owner, so this observer lasts only as long as this
        // fragment's view.
        vmodel.nightMode.observe(viewLifecycleOwner, Observer { t ->
            "BaseWorkFragment vmodel = $t".loggerE()
            onDayNightChanged(t)
        })

        // Setting the value after observing delivers the current night setting to
        // onDayNightChanged on every page that shares the model.
        vmodel.nightMode.value = AccountUtils.isNightMode(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initFromHost()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        if (isActive()) {
            // The gap since the last onStop counts as dark time only while the page is active.
            darkTime += System.currentTimeMillis() - lastStopTime

            "做题页面的Fragment onResume  darkTime= $darkTime".loggerE()

        }
    }

    override fun onStop() {
        super.onStop()
        lastStopTime = System.currentTimeMillis()
        "做题页面的Fragment onStop  lastStopTime= $lastStopTime".loggerE()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
        lazyLoad()

        loadEntityFromArguments()
    }

    fun markStartTime() {
        startTime = System.currentTimeMillis()
        darkTime = 0

        "startTime = $startTime".loggerE()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (userVisibleHint) {
            val parent = parentFragment
            if (parent != null && parent is BaseWorkFragment) {
                // Marks a nested child for a later load by its parent when the parent is not yet
                // active.
                lazyPending = !parent.isActive()
            }
            visibleToUser = true
            // The timer restarts on every visit, so time from earlier visits to this page is not
            // kept.
            markStartTime()
            lazyLoad()
        } else {
            visibleToUser = false
        }
    }

    abstract fun setScoreText(s: String)

    fun setActivityFlag(answered: Boolean) {
        val aActivity = activity
        if (aActivity is ExamWorkActivity) {
            aActivity.setResultButtonVisible(answered)
        }
    }

    fun setNextFragment(correctFlag: Boolean, refreshResultButton: Boolean = false) {
        // The page moves on only when the caller forces it or the user's automatic-next setting is
        // on.
        if (refreshResultButton || AccountUtils.isAutomaticNext(context)) {
            dispatchBack(correctFlag)
        }
    }

    open fun onChildQuestion(childQuestion: ExamQuestionEntity) {}
    open fun onParentBack() {}

    fun submitQuestion(question: ExamQuestionEntity) {
        if (!viewCreated) return
        val parent = parentFragment
        if (parent == null) {
            // In the host's exam mode, a top-level page reports nothing here.
            if (isHostVisible) return
            val questionTime = if (getQuestionTime() >= 0) getQuestionTime() else 0
            "startTime = $startTime darkTime = $darkTime questionTime = ${getQuestionTime()}".loggerE()
            val seconds = (questionTime.toDouble() / 1000f).roundToInt()
            // Only a question without sub-questions gets its own answer time, in whole seconds.
            if (question.subQuestion == null || question.subQuestion.isEmpty()) question.answerTime = seconds

            val host = activity
            if (host is ExamWorkActivity) {
                host.onQuestionDone(question)
            }
        } else if (parent is BaseWorkFragment) {
            // A nested page passes the result to its parent page instead of the activity.
            parent.onChildQuestion(question)
        }
    }

    fun submitAnswer(questionId: Int, sequence: Int, correct: Int, subIndex: Int, questionType: String, answer: String, callback: JsonObjectCallback) {
        if (!viewCreated) return
        val host = activity
        if (host is ExamWorkActivity) {
            val questionTime = if (getQuestionTime() >= 0) getQuestionTime() else 0
            // The elapsed time is sent in seconds, rounded from the clamped millisecond count.
            host.submitAnswer(questionId, sequence, correct, subIndex, questionType, answer,
                    (questionTime.toDouble() / 1000f).roundToInt(),
                    callback)
        }
    }
}
