/*
 * Shows one subject's study report. onCreate reads the subject and order ids from the intent, sets
 * the toolbar and listeners, then asks StudyReportPageRepository for the analysis, passing this
 * activity as its ResultCallback. onSuccess stores the report in reportAnalysis, fills in the
 * score and tip, and builds three StudyReportFragment pages that differ only in masteryStatus; the
 * tabs for those pages are labelled with counts from the report. onFailure replaces the content
 * with the no_data view, showing either an empty state or a network error. setupTabs reads
 * reportAnalysis, so it must run only after the report has been stored.
 */
package com.app.course.ui.studyReport

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.core.ui.QuestionGuideDialog
import com.app.core.ui.base.BaseActivity
import com.app.core.utils.AccountUtils
import com.app.core.utils.DensityUtils
import com.app.core.utils.UserActionLog
import com.app.course.R
import com.app.course.entity.ReportAnalysisEntity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import kotlinx.android.synthetic.main.activity_new_study_report.*

@Route(path = "/course/NewStudyReportActivity")
class NewStudyReportActivity : BaseActivity(), ResultCallback<ReportAnalysisEntity> {


    // Created in initPresenter. Results come back through onSuccess and onFailure.
    private var presenter:StudyReportPageRepository? = null

    // Without intent extras the ids stay 0 and subjectName stays empty, and those values are still
    // sent in the request.
    private var subjectId = 0
    private var ordDetailId = 0
    private var subjectName = ""
    private var reportAnalysis: ReportAnalysisEntity? = null
    private var pagerAdapter:NewStudyPagerAdapter? = null

    // readIntent must come before initViews because setupToolbar shows subjectName. initPresenter
    // comes last because its request uses the ids read from the intent.
    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_new_study_report)
        super.onCreate(savedInstanceState)
        readIntent()
        initViews()
        initPresenter()
    }

    private fun readIntent(){
        val intent = intent
        if (null != intent){
            subjectId = intent.getIntExtra("subjectId", 0)
            ordDetailId = intent.getIntExtra("ordDetailId", 0)
            subjectName = intent.getStringExtra("subjectName") ?: ""
        }
    }

    private fun initViews(){
        setupToolbar()
        bindListeners()
    }

    private fun initPresenter(){
        presenter = StudyReportPageRepository(this)
        // Both onSuccess and onFailure hide this loading indicator.
        showLoading()
        presenter?.loadSubjectAnalysis(AccountUtils.getUserIdInt(this), ordDetailId, subjectId)
    }

    private fun setupToolbar(){
        setActionBarTitle("学习报告")
        tv_subject_name.text = subjectName
    }

    private fun bindListeners(){
        btn_go_quick_score.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                UserActionLog.recordAction(this@NewStudyReportActivity,"click_quick_extractpoint", "learning_report_page")
                // reportAnalysis is null until onSuccess, and in that case tree id 0 is passed.
                val dialog = QuestionGuideDialog(this@NewStudyReportActivity, reportAnalysis?.knowledgeTreeId ?: 0, 1)
                // Any exception from show() is caught and ignored, so the tap does nothing instead
                // of crashing.
                try {
                    dialog.show()
                }catch (e : Exception){ }
            }
        })

        app_bar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener{
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // verticalOffset is 0 when the bar is fully expanded and grows more negative as it
                // collapses. Example: at a density of 3, 34dp is 102px, so an offset of -103 shows
                // subjectName and -100 shows the practice title.
                if (verticalOffset < -DensityUtils.dipToPx(this@NewStudyReportActivity, 34f)){
                    setActionBarTitle(subjectName)
                }else{
                    setActionBarTitle("知识点练习")
                }
            }

        })
    }

    override fun onSuccess(report: ReportAnalysisEntity?) {
        hideLoading()
        // Loading is hidden first. After that, a finishing or destroyed activity returns early and
        // its views are not touched.
        if (isFinishing || isDestroyed)return
        if (null == report){
            showNetworkError()
            return
        }
        reportAnalysis = report
        // A score of 0 shows placeholder text instead of a number. Otherwise rank is formatted
        // with a percent sign into over_classmate; for example, rank 85 gives "85%".
        if (report.knowledgeNodeScore == 0){
            tv_report_score.text = "暂无"
            tv_tip.text = "做题后才可以预估出您的分数"
        }else{
            tv_report_score.text = report.knowledgeNodeScore.toString()
            tv_tip.text = resources.getString(R.string.over_classmate, "${report.rank}%")

        }


        // The button is shown when either frequency count is positive. Nothing here hides it
        // again.
        if (report.veryTopFrequentnessNum > 0 || report.topFrequentnessNum > 0){
            btn_go_quick_score.visibility = View.VISIBLE
        }

        // The three bundles differ only in masteryStatus. The tab labels in setupTabs pair status
        // 1 with unmastered, 0 with weak and 2 with mastered.
        val unMasteryFragmentBundle = Bundle()
        unMasteryFragmentBundle.putInt("knowledgeTreeId", report.knowledgeTreeId)
        unMasteryFragmentBundle.putInt("subjectId", subjectId)
        unMasteryFragmentBundle.putInt("ordDetailId", ordDetailId)
        unMasteryFragmentBundle.putInt("masteryStatus", 1)
        unMasteryFragmentBundle.putBoolean("isHightFragment", false)

        val weekFragmentBundle = Bundle()
        weekFragmentBundle.putInt("knowledgeTreeId", report.knowledgeTreeId)
        weekFragmentBundle.putInt("subjectId", subjectId)
        weekFragmentBundle.putInt("ordDetailId", ordDetailId)
        weekFragmentBundle.putInt("masteryStatus", 0)
        weekFragmentBundle.putBoolean("isHightFragment", false)

        val masterFragmentBundle = Bundle()
        masterFragmentBundle.putInt("knowledgeTreeId", report.knowledgeTreeId)
        masterFragmentBundle.putInt("subjectId", subjectId)
        masterFragmentBundle.putInt("ordDetailId", ordDetailId)
        masterFragmentBundle.putInt("masteryStatus", 2)
        masterFragmentBundle.putBoolean("isHightFragment", false)

        val unMasteryFragment = StudyReportFragment()
        unMasteryFragment.arguments = unMasteryFragmentBundle

        val weekFragment = StudyReportFragment()
        weekFragment.arguments = weekFragmentBundle

        val masterFragment = StudyReportFragment()
        masterFragment.arguments = masterFragmentBundle

        // List order is tab order. setupTabs styles indexes 0 to 2 on the assumption that the
        // pages are in this order.
        val fragments = ArrayList<StudyReportFragment>()
        fragments.add(unMasteryFragment)
        fragments.add(weekFragment)
        fragments.add(masterFragment)
        // The adapter must be set first, because setupWithViewPager creates the tabs from it.
        setupViewPager(fragments)
        setupTabs()

    }

    override fun onFailure(e: Exception?) {
        hideLoading()
        // Only the exact message "rs == -1" selects the empty state. Any other message, or a null
        // exception, shows the network error.
        if ("rs == -1" == e?.message){
            showEmptyState()
        }else{
            showNetworkError()
        }
    }

    private fun setupViewPager(fragments: ArrayList<StudyReportFragment>){
        // With three pages, a limit of 3 keeps every page alive while swiping.
        vp_study_pager.offscreenPageLimit = 3

        pagerAdapter = NewStudyPagerAdapter(supportFragmentManager, fragments)
        vp_study_pager.adapter = pagerAdapter
    }

    private fun setupTabs(){
        tab_layout.setupWithViewPager(vp_study_pager)
        //初始化标签
        for (idx in 0..2){
            val tab = tab_layout.getTabAt(idx) ?: return
            tab.customView = LayoutInflater.from(this).inflate(R.layout.item_study_report, null)

            val item = tab.customView ?: return
            val tv_title = item.findViewById<TextView>(R.id.tv_title_tab)

            when(idx){
                2 -> {
                    val item_view = item.findViewById<RelativeLayout>(R.id.item_tab)

                    item_view.gravity = Gravity.END
                    // These labels use counts from reportAnalysis, which onSuccess sets before
                    // calling this method.
                    tv_title.text = "已掌握 ${reportAnalysis?.masteryNum}"
                }
                1 -> {
                    val item_view = item.findViewById<RelativeLayout>(R.id.item_tab)

                    item_view.gravity = Gravity.CENTER
                    tv_title.text = "薄弱 ${reportAnalysis?.weakNum}"
                }
                else -> {
                    // The pager starts on page 0, and the selection listener is added only after
                    // this loop. So the first tab's highlight, meaning the visible line and the
                    // orange title, is applied here by hand.
                    val iv_line = item.findViewById<View>(R.id.iv_line)
                    iv_line.visibility = View.VISIBLE
                    tv_title.setTextColor(resources.getColor(R.color.color_value_ff7767))

                    val item_view = item.findViewById<RelativeLayout>(R.id.item_tab)
                    item_view.gravity = Gravity.START
                    tv_title.text = "未掌握 ${reportAnalysis?.unMasteryNum}"
                }

            }
        }

        // Moves the underline and orange title to the selected tab and greys out the previous one.
        // Each selection is also logged by position.
        tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val item = tab.customView ?: return

                val iv_line = item.findViewById<View>(R.id.iv_line)
                iv_line.visibility = View.INVISIBLE

                val tv_title = item.findViewById<TextView>(R.id.tv_title_tab)
                tv_title.setTextColor(resources.getColor(R.color.color_value_515151))
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                val item = tab.customView ?: return
                val iv_line = item.findViewById<View>(R.id.iv_line)
                iv_line.visibility = View.VISIBLE

                val tv_title = item.findViewById<TextView>(R.id.tv_title_tab)
                tv_title.setTextColor(resources.getColor(R.color.color_value_ff7767))
                if (tab.position == 0){
                    UserActionLog.recordAction(this@NewStudyReportActivity,"click_notmastered", "learning_report_page")
                }else if (tab.position == 1){
                    UserActionLog.recordAction(this@NewStudyReportActivity,"click_weak", "learning_report_page")
                }else{
                    UserActionLog.recordAction(this@NewStudyReportActivity,"click_mastered", "learning_report_page")
                }
            }

        })

    }

    // This method hides loading itself, so it can be called from any path. It hides the report
    // content and shows no_data with the retry button hidden.
    fun showNetworkError(){
        hideLoading()
        no_data.visibility = View.VISIBLE
        no_data.setButtonVisible(false)
        no_data.setNoNetworkTips("网络好像出\uF9BA点问题，请检查重试~")
        no_data.setNoNetworkPicture(R.drawable.sunland_has_problem_pic)

        coordinator.visibility = View.GONE
    }

    // Unlike showNetworkError, this does not hide loading. onFailure has already done so.
    private fun showEmptyState(){
        // Uses the same no_data view as showNetworkError, but with different tips and picture.
        no_data.setButtonVisible(false)
        no_data.setNoNetworkTips("暂时无法预测得分请查看其它科目~")
        no_data.setNoNetworkPicture(R.drawable.sunland_empty_pic)
        no_data.visibility = View.VISIBLE

        coordinator.visibility = View.GONE
    }
}
