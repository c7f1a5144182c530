/*
 * Shows a study-report list of knowledge nodes and sends a tapped node either to its practice
 * questions or to its result page. Arguments read in onViewCreated choose one of two repository
 * loads. The repository answers through the QuickPracticeListener callbacks, which fill the list,
 * show the empty view or deliver node details. The adapter gets this fragment as its
 * StudyReportListener, so row taps go back to the repository through onItemClick. Every callback
 * checks the Activity cached in onCreateView before it touches views or navigates.
 */
package com.app.course.ui.studyReport

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.core.RouteNavigator
import com.app.core.ui.base.BaseFragment
import com.app.core.utils.CollectionUtils
import com.app.core.utils.ToastUtils
import com.app.core.utils.stats.SlogStatisticUtil
import com.app.course.DrawableIds
import com.app.course.LayoutRes2
import com.app.course.entity.NodeDetailEntity
import com.app.course.entity.ReportQuickIncreaseScoreEntity
import kotlinx.android.synthetic.main.layout_study_report_fragment.*

class StudyReportFragment : BaseFragment(), StudyReportQuickPracticeRepository.QuickPracticeListener, StudyReportListener {

    private var knowledgeTreeId: Int = 0
    private var subjectId: Int = 0
    private var ordDetailId: Int = 0
    private var masteryStatus: Int = 0
    private var frequentness: Int = 0
    private var presenter: StudyReportQuickPracticeRepository? = null
    // Set only when the inflating context is an Activity. While it is null, every lifecycle check
    // below is false, so there are no view updates, toasts or navigation.
    private var activity: Activity? = null
    private var adapter: StudyReportQuickPracticeAdapter? = null
    // Chooses the quick-increase-score load instead of the mastery-list load, and is also passed
    // to the adapter.
    private var isHightFragment: Boolean = false

    override fun onScoreListLoaded(scoreEntities: List<ReportQuickIncreaseScoreEntity>?) {
        // A null or empty list leaves the views as they are; this method does not show the empty
        // view itself.
        if (!CollectionUtils.isEmpty(scoreEntities)) {
               // Results can arrive after the host activity has finished or this fragment's view
               // was destroyed, so views are touched only while both are alive.
               if (view != null && activity?.isFinishing == false && activity?.isDestroyed == false) {
                    rv_report_list.visibility = View.VISIBLE
                    no_data.visibility = View.GONE
                    // A new adapter and layout manager are built on every non-empty load,
                    // replacing any earlier list.
                    adapter = StudyReportQuickPracticeAdapter(activity, scoreEntities, isHightFragment, this)
                    rv_report_list.layoutManager = LinearLayoutManager(activity)
                    rv_report_list.adapter = adapter
                    rv_report_list.isNestedScrollingEnabled = false
                }
        }
    }

    override fun onEmpty() {
        if (view != null && activity?.isFinishing == false && activity?.isDestroyed == false) {
            rv_report_list.visibility = View.GONE
            no_data.visibility = View.VISIBLE
            no_data.setButtonVisible(false)
            no_data.setNoNetworkPicture(DrawableIds.sunland_empty_pic)
            no_data.setNoNetworkTips("该分类下暂无知识点，查看下其他的吧~")
        }
    }

    override fun onNodeDetailLoaded(nodeDetailEntity: NodeDetailEntity?) {
        // The click is logged before the null and lifecycle checks, so it is recorded even when no
        // details arrive or the Activity is gone.
        com.app.core.utils.UserActionLog.recordAction(
            activity,
            "click_exercise",
            "learning_report_page"
        )
        if (nodeDetailEntity != null && ((activity?.isFinishing == false && activity?.isDestroyed == false))) {
            // A node with zero questions only gets a toast, and nothing is opened.
            if (nodeDetailEntity!!.totalQuestionNum == 0) {
                ToastUtils.showShort(activity, "该知识点暂无习题哦")
                return
            }
            // Example: 10 of 10 done opens the result page, while 7 of 10 opens the questions for
            // lastNodeId.
            if (nodeDetailEntity!!.doneQuestionNum == nodeDetailEntity!!.totalQuestionNum) {
                //全部题目都做完，进入结果页面
                SlogStatisticUtil.report(context, "enter_studyresult_page")
                RouteNavigator.openExamWorkResultWithStatus(nodeDetailEntity!!.lastNodeId, "STUDY_REPORT");
            } else {
                RouteNavigator.openExamWork(nodeDetailEntity!!.lastNodeId, 0, "STUDY_REPORT");
            }
        }

    }

    private fun readArguments() {
        knowledgeTreeId = arguments?.getInt("knowledgeTreeId") ?: 0
        // Unlike the other fields, subjectId falls back to -1 only when there are no arguments at
        // all; a Bundle without the key still yields 0 from getInt.
        subjectId = arguments?.getInt("subjectId") ?: -1
        ordDetailId = arguments?.getInt("ordDetailId") ?: 0
        masteryStatus = arguments?.getInt("masteryStatus") ?: 0
        isHightFragment = arguments?.getBoolean("isHightFragment") ?: false
        frequentness = arguments?.getInt("frequentness") ?: 0
    }

    private fun initPresenter() {
        presenter = StudyReportQuickPracticeRepository(activity, this)
        if(isHightFragment){
            presenter?.loadQuickIncreaseScore(knowledgeTreeId,frequentness)
        }else{
            presenter?.loadKnowledgeNodeMasteryList(
                knowledgeTreeId, masteryStatus, subjectId,
                ordDetailId
            )
        }
    }

    // Forwards the first argument, named topLastNodeId in StudyReportListener, to the repository;
    // the name and status strings are not used.
    override fun onItemClick(position: Int, lastLevelNodeName: String, questionStatus: String) {
        //跳转到做题界面或者报告
        presenter?.loadLastNodeQuestionsRate(position)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (inflater.context is Activity) {
            activity = inflater.context as Activity
        }
        return inflater.inflate(LayoutRes2.layout_study_report_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments must be read before the repository is created, because initPresenter uses them
        // to choose and parameterize the load.
        readArguments()
        initPresenter()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
