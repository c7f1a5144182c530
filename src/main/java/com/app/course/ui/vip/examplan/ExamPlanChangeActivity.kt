/*
 * Lets a user swap the exam subject booked for one order detail, exam date and half-day period.
 * The activity reads those three values from its intent, passes them to ExamPlanPresenter, and
 * renders the ExamPlanChangeView callbacks: the currently allotted subject with its rounds on top
 * and the replacement subjects below. Picking a subject or tapping the course-time link asks the
 * presenter for time options, which return through showExamArray and open ChooseCourseTimeDialog.
 * A CourseTimeChangedEvent on the EventBus triggers a reload, so the registration in onCreate must
 * be matched by the unregistration in onDestroy.
 */
package com.app.course.ui.vip.examplan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.app.core.ui.base.BaseActivity
import com.app.core.utils.CollectionUtils
import com.app.core.utils.ToastUtils
import com.app.core.utils.UserActionLog
import com.app.course.R
import com.app.course.entity.AllotExamEntity
import com.app.course.entity.ExamChangeEntity
import com.app.course.entity.ExamPlanChangeEntity
import com.app.course.entity.RoundEntity

import kotlinx.android.synthetic.main.activity_exam_change.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ExamPlanChangeActivity :BaseActivity(), ExamPlanChangeView, ExamPlanChangeAdapter.OnSelectListener {
    
    companion object {
        /**
         * Writes the three keys that readIntentExtras reads back, so the key strings must stay
         * identical in both places; period may be null.
         */
        fun newIntent(context:Context, ordDetailId:Long, period:String?, examTime:String):Intent {
            return Intent().apply {
                setClass(context, ExamPlanChangeActivity::class.java)
                putExtra("ordDetailId", ordDetailId)
                putExtra("period", period)
                putExtra("examTime", examTime)
            }
        }
    }
    
    /**
     * Nullable because intent?.getLongExtra yields null when there is no intent; a missing extra
     * falls back to 0.
     */
    private var ordDetailId:Long? = 0L
    private var period:String? = null
    private var examTime:String? = null
    /**
     * Set by the last showPlanChange; its examArrId is sent as the replaced subject in every
     * presenter request, and it stays null until a load succeeds.
     */
    private var allotExam:AllotExamEntity? = null
    private var currentRounds:MutableList<RoundEntity> = mutableListOf()
    private var changeList:MutableList<ExamChangeEntity> = mutableListOf()
    private var changeAdapter:ExamPlanChangeAdapter? = null
    private var currentAdapter: ExamCurrentItemAdapter? = null
    private var presenter:ExamChangeListener? = null
    
    private fun readIntentExtras() {
        ordDetailId = intent?.getLongExtra("ordDetailId", 0)
        period = intent?.getStringExtra("period")
        examTime = intent?.getStringExtra("examTime")
    }
    
    private fun initPresenter() {
        presenter = ExamPlanPresenter(this)
        // Depends on readIntentExtras having run first, since it sends the fields that method
        // fills.
        presenter?.onExamTimeChanged(ordDetailId, examTime, period)
    }
    
    private fun initRecyclerViews() {
        rv_current_list.layoutManager = LinearLayoutManager(this)
        currentAdapter = ExamCurrentItemAdapter(this, currentRounds)
        rv_current_list.adapter = currentAdapter
        
        rv_change.layoutManager = LinearLayoutManager(this)
        changeAdapter = ExamPlanChangeAdapter(this, changeList)
        rv_change.adapter = changeAdapter
    }
    
    private fun initToolbar() {
        setActionBarTitle("\u53d8\u66f4\u8003\u8bd5\u79d1\u76ee")
    }
    
    private fun isActivityGone():Boolean {
        return isFinishing || isDestroyed
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_exam_change)
        super.onCreate(savedInstanceState)
        
        // Subscribes onTimeSelectCall; without the matching unregister in onDestroy, the default
        // bus would keep a reference to the finished activity.
        EventBus.getDefault().register(this)
        
        // Order matters: the extras fill the fields that initPresenter sends, and the adapters
        // must exist before any result is rendered into them.
        readIntentExtras()
        initToolbar()
        initRecyclerViews()
        initPresenter()
        bindClickListeners()
    }
    
    private fun bindClickListeners() {
        tv_change_course_time.setOnClickListener {//变更开课时间
            UserActionLog.recordAction(this, "click_change_lessontime", "change_subject_page")
            // Sends the allotted examArrId as both the replaced and the replacing subject, with
            // true as the last argument, which reaches showExamArray as canChangeTime; if nothing
            // is allotted, both ids are null.
            presenter?.onExamArrayChanged(ordDetailId, examTime, period,
                allotExam?.examArrId, allotExam?.examArrId, true)
        }
    }
    
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTimeSelectCall(event: CourseTimeChangedEvent) {
        //这里需要重新拉取当前时间段数据
        presenter?.onExamTimeChanged(ordDetailId, examTime, period)
    }
    
    override fun hideLoading7() = super.hideLoading()

    override fun hideLoading() {
        // Presenter callbacks can arrive after the activity finishes, so views are left untouched
        // then.
        if (isActivityGone()) {
            return
        }
        empty_view.visibility = View.VISIBLE
        // Refreshing the empty view repeats the same load that initPresenter starts.
        empty_view.setOnRefreshListener {
            presenter?.onExamTimeChanged(ordDetailId, examTime, period)
        }
    }
    
    override fun showError(errorMsg:String?) {
        if (isActivityGone()) {
            return
        }
        empty_view.visibility = View.VISIBLE
        empty_view.setButtonVisible(false)
        empty_view.setNoNetworkPicture(R.drawable.sunland_new_empty_pic)
        
        // A null message, as showPlanChange sends for a null result, falls back to the fixed tip
        // string.
        if (errorMsg == null) {
            empty_view.setNoNetworkTips("\u5f53\u524d\u65f6\u95f4\u6bb5\u6682\u65e0\u53ef\u9009\u79d1\u76ee")
        } else {
            empty_view.setNoNetworkTips(errorMsg)
        }
    }
    
    override fun showPlanChange(obj:ExamPlanChangeEntity?) {
        if (isActivityGone()) {
            return
        }
        if (obj == null) {
            showError(null)
            return
        }
        empty_view.visibility = View.GONE
        // Server values replace the intent values, so later requests and reloads use what the
        // response reported.
        ordDetailId = obj.ordDetailId
        examTime = obj.examTime
        period = obj.period
        
        allotExam = obj.hasAllotExamArr
        // With no allotted subject, the top section is hidden and later requests send a null
        // replaced id.
        if (allotExam == null) {
            rl_current.visibility = View.GONE
        } else {
            rl_current.visibility = View.VISIBLE
            iv_current_subject_name.text = allotExam!!.subjectName
            currentAdapter?.setRoundList(allotExam!!.roundGruop)
        }
        
        // Only the exact string "am" picks the first label; "pm", null or anything else gets the
        // second. Dashes become dots, so YYYY-MM-DD shows as YYYY.MM.DD.
        val periodName = if ("am" == period) "\u4e0a\u5348" else "\u4e0b\u5348"
        val examDate = examTime?.replace("-", ".")
        // The formatted resource string is parsed as HTML, so markup in it is rendered.
        tv_exam_date.text = Html.fromHtml(getString(R.string.exam_plan_change_date, examDate, periodName))
        
        // A null or empty subject list shows the inline no-data block in place of the list, while
        // the top section keeps its state.
        if (CollectionUtils.isEmpty(obj.examArrList)) {
            no_data.visibility = View.VISIBLE
            iv_no_data_below.setImageResource(R.drawable.sunland_new_empty_pic)
            tv_no_data_below_tip.text = "\u5f53\u524d\u65f6\u95f4\u6bb5\u6682\u65e0\u53ef\u9009\u79d1\u76ee"
            
            rv_change.visibility = View.GONE
        } else {
            no_data.visibility = View.GONE
            
            rv_change.visibility = View.VISIBLE
            changeAdapter?.setEntities(obj.examArrList)
        }
    }
    
    override fun onSelect(entity:ExamChangeEntity?) {
        UserActionLog.recordAction(this, "click_choice_subject", "change_subject_page")
        // The chosen entity's examArrId replaces the allotted one, with canChangeTime false.
        presenter?.onExamArrayChanged(ordDetailId, examTime, period,
            allotExam?.examArrId, entity?.examArrId, false)
    }
    
    
    override fun showExamArray(replaceExamArrId:Long?,examArrayTimeEntity:ExamArrayTimeEntity?,canChangeTime:Boolean) {
        if (isActivityGone()) {
            return
        }
        // A null result or a totalSize of 0 shows a toast and opens no dialog.
        if (examArrayTimeEntity == null || examArrayTimeEntity.totalSize == 0) {
            ToastUtils.showShort(this, "\u8be5\u79d1\u76ee\u6682\u65e0\u53ef\u9009\u7684\u4e0a\u8bfe\u65f6\u95f4\uff0c\u8bf7\u66f4\u6362\u5176\u5b83\u79d1\u76ee")
            return
        }
        try {
            // Nulls are replaced with 0L or empty strings before reaching the dialog, and any
            // exception from building or showing it is swallowed.
            val dialog = ChooseCourseTimeDialog(this, examArrayTimeEntity, ordDetailId ?: 0L,
                examTime ?: "", period ?: "", allotExam?.examArrId ?: 0L, replaceExamArrId?:0L,canChangeTime)
            dialog.show()
        } catch (ignore:Exception) {
        }
    }
    
    override fun getContext():Context {
        return this
    }
}
