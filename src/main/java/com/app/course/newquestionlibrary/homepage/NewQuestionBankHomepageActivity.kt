/*
 * Shows the question bank home screen: a list of current-term courses under a header view, backed
 * by QuestionBankPresenterImpl. onCreate builds the action bar and the list, then starts the
 * presenter with loadLabel. The presenter answers through showTerms, showEmpty or showError.
 * Failures use one of two surfaces. The full-screen no-data layout hides the list, and its refresh
 * button reruns loadLabel. The inline panel below the list keeps the list visible, and its reload
 * text reruns only loadCurrentTerm.
 */
package com.app.course.newquestionlibrary.homepage

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.core.RouteNavigator
import com.app.core.ui.SunlandNoNetworkLayout
import com.app.core.ui.base.BaseActivity
import com.app.core.utils.UserActionLog
import com.app.course.DrawableIds
import com.app.course.LayoutRes2
import com.app.course.StringResources
import com.app.course.ViewIds
import com.app.course.entity.CurrentTermEntity
import com.app.course.entity.CurrentTermItemEntity
import com.app.course.newExamlibrary.homework.NewHomeworkActivity
import com.app.course.newquestionlibrary.chapter.ChapterActivity
import org.jetbrains.anko.textColor

/**
 * The ARouter path by which other modules open this screen.
 */
@Route(path = "/course/NewQuestionBankHomepageActivity")
class NewQuestionBankHomepageActivity : BaseActivity(), View.OnClickListener, QuestionBankView, OnCourseCellClickListener {
    private var headView: QuestionBankHeadView? = null
    private var adapter: NewQuestionCourseAllAdapter? = null
    private var presenter: QuestionBankPresenterImpl? = null
    /**
     * The adapter holds this same list. showTerms changes it in place rather than replacing it, so
     * the adapter sees the new rows after notifyDataSetChanged.
     */
    private val entities: ArrayList<CurrentTermEntity> = ArrayList()

    /**
     * The three ids bound here are the ones onClick dispatches on.
     */
    private fun bindClicks() {
        findViewById<ImageView>(ViewIds.actionbarButtonBack).setOnClickListener(this)
        findViewById<TextView>(ViewIds.headerRightText).setOnClickListener(this)
        findViewById<TextView>(ViewIds.tv_re_load).setOnClickListener(this)
    }

    private fun initPresenter() {
        // The activity serves as both the Context and the QuestionBankView. loadLabel starts the
        // two-step load chain.
        this.presenter = QuestionBankPresenterImpl(this, this)
        presenter?.loadLabel()
    }

    private fun initRecyclerView() {
        val recyclerView = findViewById<RecyclerView>(ViewIds.rv_question_bank_homepage)
        recyclerView.layoutManager = LinearLayoutManager(this)

        headView = QuestionBankHeadView(this)

        adapter = NewQuestionCourseAllAdapter(this, entities)
        adapter?.setCellClickListener(this)
        // headView was assigned just above, so the non-null assertion holds.
        adapter?.addHeader(headView!!)
        recyclerView.adapter = adapter
    }

    /**
     * Sets the title text and colour and makes the right-hand header text visible, since onClick
     * handles it as the old exercise entry.
     */
    private fun initActionBar8() {

        val actionbarTitle = findViewById<TextView>(ViewIds.actionbarTitle)
        actionbarTitle.text = "题库"
        actionbarTitle.textColor = Color.BLACK
        // the entry to the older exercises (my course packages), hidden by the common action bar
        val oldExercise = findViewById<TextView>(ViewIds.headerRightText)
        oldExercise.text = "旧版练习"
        oldExercise.visibility = View.VISIBLE
    }

    /**
     * This differs from showNoNetwork only in the tip text and the picture. Both show the retry
     * button, and both restart from loadLabel.
     */
    private fun showNetworkError() {
        findViewById<RecyclerView>(ViewIds.rv_question_bank_homepage).visibility = View.GONE
        findViewById<SunlandNoNetworkLayout>(ViewIds.view_no_data).visibility = View.VISIBLE
        findViewById<SunlandNoNetworkLayout>(ViewIds.view_no_data).setNoNetworkTips("网络开小差啦")
        findViewById<SunlandNoNetworkLayout>(ViewIds.view_no_data).setNoNetworkPicture(DrawableIds.sunland_has_problem_pic)
        findViewById<SunlandNoNetworkLayout>(ViewIds.view_no_data).setButtonVisible(true)
        findViewById<SunlandNoNetworkLayout>(ViewIds.view_no_data).setOnRefreshListener(object : SunlandNoNetworkLayout.OnRefreshListener {
            override fun onRefresh() {
                presenter?.loadLabel()
            }
        })
    }

    private fun showNoNetwork() {
        findViewById<RecyclerView>(ViewIds.rv_question_bank_homepage).visibility = View.GONE
        findViewById<SunlandNoNetworkLayout>(ViewIds.view_no_data).visibility = View.VISIBLE
        findViewById<SunlandNoNetworkLayout>(ViewIds.view_no_data).setNoNetworkTips(getString(StringResources.no_network_tips))
        findViewById<SunlandNoNetworkLayout>(ViewIds.view_no_data).setNoNetworkPicture(DrawableIds.sunland_no_network_pic)
        findViewById<SunlandNoNetworkLayout>(ViewIds.view_no_data).setButtonVisible(true)
        findViewById<SunlandNoNetworkLayout>(ViewIds.view_no_data).setOnRefreshListener(object : SunlandNoNetworkLayout.OnRefreshListener {
            override fun onRefresh() {
                presenter?.loadLabel()
            }
        })
    }

    /**
     * Opens the homework record screen for the given index. The other arguments are the same on
     * every call.
     */
    fun startHomework(index: Int) {
        startActivity(NewHomeworkActivity.createRecordIntent(this, index, 1, "INTELLIGENT_EXERCISE", -1))
    }

    /**
     * With belowList true, the list and header stay visible and the inline panel shows the empty
     * picture with the reload text hidden. With belowList false, the list is hidden and the
     * full-screen layout is shown without a button, so there is no retry from there.
     */
    override fun showEmpty(belowList: Boolean) {
        if (belowList) {
            findViewById<RecyclerView>(ViewIds.rv_question_bank_homepage).visibility = View.VISIBLE
            findViewById<ImageView>(ViewIds.iv_below_no_data).setImageResource(DrawableIds.sunland_empty_pic)
            findViewById<TextView>(ViewIds.tv_below_no_data).text = getString(StringResources.new_question_no_data)
            findViewById<TextView>(ViewIds.tv_re_load).visibility = View.GONE
            findViewById<RelativeLayout>(ViewIds.rl_below_no_data).visibility = View.VISIBLE
        } else {
            findViewById<RecyclerView>(ViewIds.rv_question_bank_homepage).visibility = View.GONE
            findViewById<SunlandNoNetworkLayout>(ViewIds.view_no_data).visibility = View.VISIBLE
            findViewById<SunlandNoNetworkLayout>(ViewIds.view_no_data).setNoNetworkTips("题库没内容~先去学习后再来刷题吧")
            findViewById<SunlandNoNetworkLayout>(ViewIds.view_no_data).setNoNetworkPicture(DrawableIds.sunland_empty_pic)
            findViewById<SunlandNoNetworkLayout>(ViewIds.view_no_data).setButtonVisible(false)
        }
    }

    /**
     * The back and old-exercise clicks are logged with UserActionLog before they act.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            ViewIds.actionbarButtonBack -> {
                UserActionLog.recordAction(this, "click_backButton", "myexercises")
                finish()
            }

            ViewIds.headerRightText -> {
                UserActionLog.recordAction(this, "click_oldExercise", "myexercises")
                // Opens the older course questions through RouteNavigator with a fixed argument of
                // 1.
                RouteNavigator.openCourseQuestions(1)
            }

            ViewIds.tv_re_load -> {
                // Reload only refetches the current term, skipping the label check. The inline
                // panel that shows this button is filled only by loadCurrentTerm's error callback
                // and by showEmpty(true).
                presenter?.loadCurrentTerm()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is set before the init steps, because each of them looks up views in it.
        // initRecyclerView runs before initPresenter, so the adapter exists before any result
        // arrives.
        setContentView(LayoutRes2.activity_new_question_bank_homepage)
        super.onCreate(savedInstanceState)
        initActionBar8()
        initRecyclerView()
        initPresenter()
        bindClicks()
    }


    /**
     * Hides both failure surfaces before showing the list. An earlier error or empty state is
     * cleared by a later success.
     */
    override fun showTerms(terms: List<CurrentTermEntity>) {
        findViewById<SunlandNoNetworkLayout>(ViewIds.view_no_data).visibility = View.GONE
        findViewById<RelativeLayout>(ViewIds.rl_below_no_data).visibility = View.GONE
        findViewById<RecyclerView>(ViewIds.rv_question_bank_homepage).visibility = View.VISIBLE
        entities.clear()
        entities.addAll(terms)
        adapter?.notifyDataSetChanged()
    }

    override fun onCourseCellClick(ordDetailId: Int, entity: CurrentTermItemEntity?) {
        // The subject id is logged with the click and passed on to ChapterActivity together with
        // the order detail id from the cell.
        val subjectId = entity?.subjectId!!
        UserActionLog.recordAction(this, "click_exerciseAblum", "myexercises", subjectId)
        val subjectName = entity?.subjectName
        startActivity(ChapterActivity.newIntent(this, subjectName, ordDetailId, subjectId))
    }

    /**
     * When inline is true, noNetwork is ignored and the panel always shows the no-network picture
     * with the reload text. Otherwise noNetwork chooses between the two full-screen variants.
     */
    override fun showError(inline: Boolean, noNetwork: Boolean) {
        if (inline) {
            findViewById<RecyclerView>(ViewIds.rv_question_bank_homepage).visibility = View.VISIBLE
            findViewById<ImageView>(ViewIds.iv_below_no_data).setImageResource(DrawableIds.sunland_no_network_pic)
            findViewById<TextView>(ViewIds.tv_below_no_data).text = "网络开小差啦"
            findViewById<TextView>(ViewIds.tv_below_no_data).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.tv_re_load).visibility = View.VISIBLE
            findViewById<RelativeLayout>(ViewIds.rl_below_no_data).visibility = View.VISIBLE

        } else {
            if (noNetwork) {
                showNoNetwork()
            } else {
                showNetworkError()
            }
        }
    }


}
