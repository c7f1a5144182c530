/*
 * Shows a guide screen for a paper before an exam starts. onCreate inflates the layout, gets a
 * GuideViewModel, observes its state and asks it to load the guide for paperCode. When state
 * becomes 1, the screen fills in the paper's name, counts and scores; when it becomes 0, the
 * screen swaps in an error view whose refresh loads the guide again. Each start button routes to
 * the group exam or the regular exam, chosen by fromGroup, and then closes this screen. Fields
 * marked Autowired take their values from route extras when ARouter injects them and keep their
 * defaults otherwise.
 */
package com.app.course.questionbank.groupguide

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.core.RouteNavigator
import com.app.core.ui.SunlandNoNetworkLayout
import com.app.core.ui.base.BaseActivity
import com.app.core.utils.DensityUtils
import com.app.course.LayoutIds
import com.app.course.ViewIds
import com.app.course.entity.GroupGuideEntity

@Route(path = "/course/GroupWorkGuideActivity")
class GroupWorkGuideActivity : BaseActivity() {
    @Autowired
    @JvmField
    var paperCode = ""
    @Autowired
    @JvmField
    var roundId = 0
    @Autowired
    @JvmField
    var groupId = 0
    @Autowired
    @JvmField
    var teachUnitId = 0
    @Autowired
    @JvmField
    var flag = 0
    @Autowired
    @JvmField
    var fromGroup = false
    /**
     * Assigned in onCreate before initViewModel runs, so any earlier access throws.
     */
    lateinit var viewModel: GuideViewModel

    private fun initBackButton() {
        findViewById<ImageView>(ViewIds.back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                finish()
            }
        })
    }

    private fun initViewModel() {
        // The loading dialog stays up until the observer sees state 0 or 1; any other value leaves
        // it showing.
        showLoadingDialog()
        viewModel.state.observe(this, object : Observer<Int> {
            override fun onChanged(value: Int?) {
                // 1 means the guide loaded and 0 means the load failed; null or any other value is
                // ignored.
                if (value == null || value != 0) {
                    if (value != null && value == 1) {
                        hideLoading()
                        // GuideViewModel assigns guideEntity before it sets state to 1, so
                        // guideEntity is non-null on this path.
                        val guideEntity = viewModel.guideEntity ?: throw NullPointerException()
                        showGuideInfo(guideEntity)
                    }
                } else {
                    hideLoading()
                    showErrorView()
                }
            }
        })
        viewModel.loadGuide(paperCode)
    }

    private fun showErrorView() {
        val errorView = findViewById<SunlandNoNetworkLayout>(ViewIds.errorView)
        errorView.visibility = View.VISIBLE
        val normalView = findViewById<RelativeLayout>(ViewIds.normalView)
        normalView.visibility = View.GONE
        val bottomBg = findViewById<ImageView>(ViewIds.bottom_bg)
        bottomBg.visibility = View.GONE
        // A retry reports through the observer registered in initViewModel, so a successful reload
        // still goes through showGuideInfo.
        findViewById<SunlandNoNetworkLayout>(ViewIds.errorView).setOnRefreshListener(object :
            SunlandNoNetworkLayout.OnRefreshListener {
            override fun onRefresh() {
                viewModel.loadGuide(paperCode)
            }

        })
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(LayoutIds.activity_group_homework_guide)
        viewModel = ViewModelProviders.of(this).get(GuideViewModel::class.java)
        initViewModel()
        initBackButton()
    }

    /**
     * Reverses the visibility changes made by showErrorView, so a retry that succeeds brings back
     * the normal layout.
     */
    private fun showGuideInfo(entity: GroupGuideEntity) {
        val errorView = findViewById<SunlandNoNetworkLayout>(ViewIds.errorView)
        errorView.visibility = View.GONE
        val normalView = findViewById<RelativeLayout>(ViewIds.normalView)
        normalView.visibility = View.VISIBLE
        val bottomBg = findViewById<ImageView>(ViewIds.bottom_bg)
        bottomBg.visibility = View.VISIBLE
        val paperNameView = findViewById<TextView>(ViewIds.paperName)
        paperNameView.text = entity.paperName
        val paperCountView = findViewById<TextView>(ViewIds.paperCount)
        paperCountView.setText(entity.totalQuestionCount)
        val paperScoreView = findViewById<TextView>(ViewIds.paperScore)
        paperScoreView.text = DensityUtils.formatScore(entity.paperScore)
        val hasDoneCountView = findViewById<TextView>(ViewIds.hasDoneCount)
        hasDoneCountView.setText(entity.hasDoneUserCount)
        val averageScoreView = findViewById<TextView>(ViewIds.averageScore)
        averageScoreView.text = DensityUtils.formatScore(entity.avgScore)
        findViewById<ImageView>(ViewIds.iv_help).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val tipView = findViewById<ImageView>(ViewIds.practice_mode_tip)
                // Switches the mode tip between INVISIBLE and VISIBLE; any other state, such as
                // GONE, becomes INVISIBLE.
                if (tipView.visibility == View.INVISIBLE) {
                    val tip = findViewById<ImageView>(ViewIds.practice_mode_tip)
                    tip.visibility = View.VISIBLE
                } else {
                    val tip = findViewById<ImageView>(ViewIds.practice_mode_tip)
                    tip.visibility = View.INVISIBLE
                }
            }
        })
        findViewById<LinearLayout>(ViewIds.switchPracticeLayout).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View) {
                // The switch layout passes examMode false, while the start button below passes
                // true.
                startExam(false, entity.paperName)
            }
        })
        findViewById<TextView>(ViewIds.start).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                startExam(true, entity.paperName)
            }
        })
    }

    /**
     * Takes the group homework route with roundId and groupId when fromGroup is set, and otherwise
     * the regular homework route with teachUnitId. Both routes pass flag, examMode and false.
     * finish then removes the guide screen from the back stack.
     */
    private fun startExam(examMode: Boolean, paperName: String) {
        if (fromGroup) {
            RouteNavigator.openGroupHomeworkExam(this, roundId, paperCode, paperName, groupId, false, examMode, flag)
        } else {
            RouteNavigator.openExamHomework(this, paperCode, teachUnitId, flag, false, examMode)
        }
        finish()
    }
}
