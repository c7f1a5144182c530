/*
 * Screen showing the exam arrangement for one order detail id read from the launching intent; it
 * acts as the view that ExamPlanDataSourceImpl reports back to. onCreate builds the presenter and
 * asks whether a course introduction is needed, and from then on the presenter's calls to the
 * show* methods decide which of the content, empty and error layouts is visible. EventBus events
 * for a dismissed introduction dialog or a changed time trigger a reload of the arrangement
 * detail. A province change goes through a confirmation dialog, then to ExamPlanLocationActivity
 * under request code 888, and the chosen city id is sent back to the presenter. Subject changes
 * are gated by the course change count taken from the loaded plan.
 */
package com.app.course.ui.vip.examplan

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.app.core.ui.SunlandNoNetworkLayout
import com.app.core.ui.base.BaseActivity
import com.app.core.utils.BaseDialog
import com.app.core.utils.CollectionUtils
import com.app.core.utils.ToastUtils
import com.app.core.utils.UserActionLog
import com.app.course.R
import com.app.course.entity.ExamPlanDateEntity
import com.app.course.entity.ExamPlanEntity
import com.app.course.entity.ExamPlanSubjectEntity
import com.app.course.ui.vip.examplan.introducedialog.CourseIntroduceDialog
import com.app.course.ui.vip.examplan.introducedialog.CourseIntroduceEntity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 考试安排页面
 */
class ExamPlanActivity : BaseActivity(), ExamPlanView, View.OnClickListener, ExamPlanAdapter.OnItemClickListener {

    companion object IntentFactory {
        /**
         * The extra key must match the one read in readOrderDetailId, otherwise the screen falls
         * back to id 0.
         */
        fun createIntent(context: Context, orderDetailId: Long): Intent {
            val intent = Intent()
            intent.setClass(context, ExamPlanActivity::class.java)
            intent.putExtra("ordDetailId", orderDetailId)
            return intent
        }
    }

    /**
     * Null until loadExamPlan runs; every use goes through ?., so clicks or events that arrive
     * before it exists do nothing.
     */
    private var presenter: ExamPlanDataSource? = null

    //考试计划适配器
    private var adapter: ExamPlanAdapter? = null

    //订单订单详情id
    private var orderDetailId: Long = 0

    //考试计划详情
    private var examPlan: ExamPlanEntity? = null

    //考试时间列表
    private var examDates: List<ExamPlanDateEntity> = ArrayList()

    // 考试省份
    private var provinceName: String? = null

    //省份次数
    private var provinceChangeCount: Int? = -1

    //科目次数
    private var courseChangeCount: Int? = -1

    //引导弹框数据
    private lateinit var introduceEntity: CourseIntroduceEntity

    /**
     * Order matters here: the id must be read before the first presenter request, and the adapter
     * must exist before showExamPlan can fill it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exam_plan)
        // Registered before any load, so events posted while the introduction dialog is open are
        // received; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this)
        readOrderDetailId() //获取orderDetailId
        initRecyclerView() //RecyclerView
        loadExamPlan() //加载考试数据
        bindClickListeners()//点击事件
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the registration made in onCreate, so the bus no longer calls this destroyed
        // activity.
        EventBus.getDefault().unregister(this)
    }

    /**
     * @return 考试安排页面处于无效状态
     */
    private fun isActivityInvalid(): Boolean {
        // Every show* callback checks this first, because presenter replies can arrive after the
        // screen is finishing or destroyed.
        return this.isFinishing || this.isDestroyed
    }

    //获取订单的orderDetailId
    private fun readOrderDetailId() {
        if (intent != null) {
            // A missing extra leaves the id at 0L.
            orderDetailId = intent.getLongExtra("ordDetailId", 0L)
        }
    }

    //加载考试安排
    private fun loadExamPlan() {
        // The presenter gets this activity as its view; the first request is the introduction
        // check, not the arrangement detail.
        presenter = ExamPlanDataSourceImpl(this)
        presenter?.checkNeedExamCourseIntroduction(orderDetailId)
    }

    //初始化RecyclerView
    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.rv_exam_plan)?.layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_exam_plan)?.isNestedScrollingEnabled = false
        // Starts with the empty examDates list; real rows only arrive through setEntities in
        // showExamPlan.
        adapter = ExamPlanAdapter(this, examDates)
        findViewById<RecyclerView>(R.id.rv_exam_plan)?.adapter = adapter
    }

    //点击事件绑定
    private fun bindClickListeners() {
        findViewById<Button>(R.id.btn_change)?.setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_back)?.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_introduce)?.setOnClickListener(this)
    }

    //数据错误
    override fun showDataError() {
        if (isActivityInvalid()) return

        // Hides the content and shows the retry view.
        findViewById<LinearLayout>(R.id.ll_content)?.visibility = View.GONE
        findViewById<SunlandNoNetworkLayout>(R.id.empty_view)?.visibility = View.VISIBLE
        // The retry listener loads only the arrangement detail, so the introduction check is not
        // repeated.
        findViewById<SunlandNoNetworkLayout>(R.id.empty_view)?.setOnRefreshListener(object :
            SunlandNoNetworkLayout.OnRefreshListener {
            override fun onRefresh() {
                //重新加载行程
                presenter?.loadStuExamArrDetail(orderDetailId)
            }
        })
    }

    //考试安排有更新，通知更新
    override fun showProvinceUpdateSuccess() {
        if (isActivityInvalid()) return
        // Posts the ExamProvinceUpdatedEvent object itself as the event (the course list's onPlaceChanged);
        // this class does not subscribe to it.
        EventBus.getDefault().post(ExamProvinceUpdatedEvent)
    }

    //为空的考试安排
    override fun showEmptyExamArrange() {
        if (isActivityInvalid()) return
        // An empty arrangement shows the empty view without a retry button and with the empty
        // picture.
        findViewById<LinearLayout>(R.id.ll_content)?.visibility = View.GONE
        findViewById<SunlandNoNetworkLayout>(R.id.empty_view)?.visibility = View.VISIBLE
        findViewById<SunlandNoNetworkLayout>(R.id.empty_view)?.setButtonVisible(false)
        findViewById<SunlandNoNetworkLayout>(R.id.empty_view)
            ?.setNoNetworkPicture(R.drawable.sunland_empty_pic)
        findViewById<SunlandNoNetworkLayout>(R.id.empty_view)
            ?.setNoNetworkTips(getString(R.string.exam_plan_get_courses_empty_tips))
    }

    //切换省份失败
    override fun showProvinceUpdateError(message: String?) {
        if (isActivityInvalid()) return
        // Resets the province label to the name from the last loaded plan.
        findViewById<TextView>(R.id.tv_province)?.text = provinceName
        // Uses the presenter's message when there is one, otherwise a fixed failure string.
        ToastUtils.showShort(
            this, message ?: getString(R.string.exam_plan_change_area_failed_tips)
        )
    }

    //选择省份
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results from the location picker are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        // 888 is the same request code used when ExamPlanLocationActivity is started from the
        // province dialog.
        if (requestCode == 888) {
            // cityId is null only when data is null; a result without the extra gives -1, which is
            // passed on unchanged.
            val cityId:Int? = data?.getIntExtra("cityId", -1)
            presenter?.updateExamProvince(orderDetailId, cityId)
        }
    }

    //点击事件
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_back -> finish()

            R.id.tv_introduce -> {
                //点击查看引导
                UserActionLog.recordAction(this, "click_subjectintro", "testplan_page")
                // The introduction reply comes back through showCourseIntroduce.
                presenter?.loadCourseIntroduction(orderDetailId)
            }

            R.id.btn_change -> {
                UserActionLog.recordAction(this, "click_change_province", "testplan_page")
                // A count of 0 shows a one-button notice with no action. Any other value,
                // including -1 before a plan loads or null, takes the confirmation branch and
                // shows that value in the message.
                if (provinceChangeCount == 0) {
                    val dialogBuilder = BaseDialog.Builder(this)
                    //大标题
                    dialogBuilder.setTitle("确认变更省份")
                    //内容
                    dialogBuilder.setContent(getString(R.string.tv_exam_province_warning))
                    //对齐方式
                    dialogBuilder.setGravity(Gravity.CENTER)
                    dialogBuilder.setRightText("我知道了")
                    //字体颜色
                    dialogBuilder.setRightButtonColor(R.color.color_value_ff7767)
                    //外部不可取消
                    dialogBuilder.setCanceledOnTouchOutside(false)
                    //创建
                    val dialog = dialogBuilder.build()
                    //显示
                    dialog.show()
                } else {
                    val dialogBuilder = BaseDialog.Builder(this)
                    //大标题
                    dialogBuilder.setTitle("确认变更省份")
                    //内容
                    dialogBuilder.setContent(
                        getString(
                            R.string.tv_exam_change_waning, provinceChangeCount
                        )
                    )
                    //对齐方式
                    dialogBuilder.setGravity(Gravity.CENTER)
                    dialogBuilder.setLeftText("取消")
                    dialogBuilder.setRightText("确定")
                    //字体颜色
                    dialogBuilder.setRightButtonColor(R.color.color_value_ff7767)
                    //确定按钮
                    dialogBuilder.setRightClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            UserActionLog.recordAction(
                                this@ExamPlanActivity,
                                "click_confirm_changeprovince",
                                "change_province_popup"
                            )
                            // With no plan loaded yet, confirming does nothing, because the
                            // location screen needs the plan's provinceId.
                            examPlan?.let {
                                val intent = ExamPlanLocationActivity.newIntent(
                                    this@ExamPlanActivity, provinceName, it.provinceId
                                )
                                // The result is handled in onActivityResult under the same code
                                // 888.
                                startActivityForResult(intent, 888)
                            }
                        }
                    })
                    //创建
                    val dialog = dialogBuilder.build()
                    //显示
                    dialog.show()
                }
            }
        }
    }

    //知道了点击
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKnowClick(event: CourseIntroduceDismissedEvent) {
        // After the introduction dialog closes, this loads the arrangement and replays the title
        // animation; with repeatCount 1 Lottie plays it twice.
        presenter?.loadStuExamArrDetail(orderDetailId)
        findViewById<LottieAnimationView>(R.id.lav_exam_change_title)?.repeatCount = 1
        findViewById<LottieAnimationView>(R.id.lav_exam_change_title)?.playAnimation()
    }

    //日期切换刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTimeSelectCall(event: CourseTimeChangedEvent) {
        // A time change made elsewhere reloads the whole arrangement.
        presenter?.loadStuExamArrDetail(orderDetailId)
    }

    //是否显示顶部引导
    override fun showIntroduceStatus(status: Int, actionType: Int) {
        if (isActivityInvalid()) return

        // Status 1 shows both the introduction link and the title animation; any other value hides
        // both.
        findViewById<TextView>(R.id.tv_introduce)?.visibility =
            if (status == 1) View.VISIBLE else View.GONE

        findViewById<LottieAnimationView>(R.id.lav_exam_change_title)?.visibility =
            if (status == 1) View.VISIBLE else View.GONE

        // actionType 1 first loads the introduction, and showCourseIntroduce then shows the dialog
        // or loads the detail. Any other value loads the detail now and plays the animation.
        if (actionType == 1) {
            presenter?.loadCourseIntroduction(orderDetailId)
        } else {
            presenter?.loadStuExamArrDetail(orderDetailId)
            findViewById<LottieAnimationView>(R.id.lav_exam_change_title)?.repeatCount = 1
            findViewById<LottieAnimationView>(R.id.lav_exam_change_title)?.playAnimation()
        }
    }

    //显示错误信息
    override fun showErrorMessage(message: String?) {
        // Same layout switch as the empty case, but with the problem picture and the presenter's
        // message, or a fixed failure string if it is null.
        if (isActivityInvalid()) return

        findViewById<LinearLayout>(R.id.ll_content)?.visibility = View.GONE
        findViewById<SunlandNoNetworkLayout>(R.id.empty_view)?.visibility = View.VISIBLE
        findViewById<SunlandNoNetworkLayout>(R.id.empty_view)?.setButtonVisible(false)
        findViewById<SunlandNoNetworkLayout>(R.id.empty_view)
            ?.setNoNetworkPicture(R.drawable.sunland_has_problem_pic)
        findViewById<SunlandNoNetworkLayout>(R.id.empty_view)?.setNoNetworkTips(
            message ?: getString(R.string.exam_plan_get_courses_failed_tips)
        )
    }

    //显示引导组信息
    override fun showCourseIntroduce(introduceEntity: CourseIntroduceEntity?) {
        if (isActivityInvalid()) return
        // The dialog is shown only when at least one of the two group lists is non-empty;
        // otherwise the detail is loaded at once.
        if (introduceEntity != null && (!CollectionUtils.isEmpty(introduceEntity.examCourseGroupList) || !CollectionUtils.isEmpty(
                introduceEntity.addedExamCourseGroup
            ))
        ) {
            // This is the only place the lateinit field is assigned, so reading it before an
            // introduction has been shown would throw.
            this.introduceEntity = introduceEntity;
            try {
                val dialog = CourseIntroduceDialog(this, this.introduceEntity)
                dialog.show()
            } catch (e: Exception) {
            }
        } else {
            // With nothing to introduce, the arrangement is loaded directly.
            presenter?.loadStuExamArrDetail(orderDetailId)
        }
    }

    //更新省份
    private fun updateProvince(examPlan: ExamPlanEntity?) {
        // Stores the province name that showProvinceUpdateError later writes back to the label.
        provinceName = examPlan?.provinceName;
        findViewById<TextView>(R.id.tv_province)?.text = provinceName

        provinceChangeCount = examPlan?.provinceModifiableNumber
        // Only an exact 0 gives the grey button; any other value, including null, gets the normal
        // style. The click handler checks the same value.
        if (provinceChangeCount == 0) {
            findViewById<Button>(R.id.btn_change)?.background = ContextCompat.getDrawable(
                this, R.drawable.f8f8f8_btn_bg_radius
            )
            findViewById<Button>(R.id.btn_change)?.setTextColor(
                ContextCompat.getColor(
                    this, R.color.color_value_cccccc
                )
            )
        } else {
            findViewById<Button>(R.id.btn_change)?.background = ContextCompat.getDrawable(
                this, R.drawable.study_help_btn_bg
            )
            findViewById<Button>(R.id.btn_change)?.setTextColor(
                ContextCompat.getColor(
                    this, R.color.white
                )
            )
        }

        // A null plan sets this to null rather than -1, so onSubjectChange then takes the
        // confirmation branch instead of opening the change screen directly.
        courseChangeCount = examPlan?.courseModifiableNumber
    }

    //展示考试安排
    override fun showExamPlan(examPlan: ExamPlanEntity?) {
        // Shows the content area and hides the error view whether or not the plan has dates.
        if (isActivityInvalid()) return

        findViewById<SunlandNoNetworkLayout>(R.id.empty_view)?.visibility = View.GONE

        findViewById<LinearLayout>(R.id.ll_content)?.visibility = View.VISIBLE

        // Stored for the province dialog, which reads provinceId from it.
        this.examPlan = examPlan
        updateProvince(examPlan)

        val examTimes: List<ExamPlanDateEntity>? = examPlan?.examSubjectArrangeDTOs
        // A null or empty date list shows the no-arrangement view; the adapter is not cleared in
        // this branch.
        if (examTimes == null || examTimes.isEmpty()) {
            findViewById<SunlandNoNetworkLayout>(R.id.view_no_exam_plan)?.visibility = View.VISIBLE
            findViewById<SunlandNoNetworkLayout>(R.id.view_no_exam_plan)
                ?.setNoNetworkPicture(R.drawable.sunland_frozen_pic)
            findViewById<SunlandNoNetworkLayout>(R.id.view_no_exam_plan)
                ?.setNoNetworkTips(getString(R.string.exam_plan_area_no_courses_tips))
            findViewById<SunlandNoNetworkLayout>(R.id.view_no_exam_plan)?.setButtonVisible(false)
        } else {
            findViewById<SunlandNoNetworkLayout>(R.id.view_no_exam_plan)?.visibility = View.GONE
            // Only a non-empty list reaches the adapter.
            adapter?.setEntities(examTimes)
        }
    }

    private fun startChangeActivity(entity: ExamPlanSubjectEntity?, operationPeroid: String) {
        // Passes the entity's period, which is null when the entity is null, and the clicked exam
        // time as the operation period.
        val newIntent = ExamPlanChangeActivity.newIntent(
            this, orderDetailId, entity?.period, operationPeroid
        )
        startActivity(newIntent)
    }

    //点击变更考试科目
    override fun onSubjectChange(entity: ExamPlanSubjectEntity?, examTime: String) {
        UserActionLog.recordAction(this, "click_change_subject", "testplan_page")
        entity?.reason

        // 次数未加载时直接进入变更页面
        if (courseChangeCount == -1) {
            startChangeActivity(entity, examTime)
            return
        }

        // A nonzero count (including null) asks for confirmation and shows the count. Zero shows a
        // notice with no action, so the change screen is not opened.
        if (courseChangeCount != 0) {
            val dialogBuilder = BaseDialog.Builder(this)
            //大标题
            dialogBuilder.setTitle("确认考试科目安排")
            //内容
            dialogBuilder.setContent(getString(R.string.tv_course_change_waning, courseChangeCount))
            //对齐方式
            dialogBuilder.setGravity(Gravity.CENTER)
            dialogBuilder.setLeftText("取消")
            dialogBuilder.setRightText("确定")
            //字体颜色
            dialogBuilder.setRightButtonColor(R.color.color_value_ff7767)
            //确定按钮
            dialogBuilder.setRightClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // The change screen opens only after the confirm button is pressed.
                    startChangeActivity(entity, examTime)
                }
            })
            //创建
            val dialog = dialogBuilder.build()
            //显示
            dialog.show()
        } else {
            val dialogBuilder = BaseDialog.Builder(this)
            //大标题
            dialogBuilder.setTitle("确认考试科目安排")
            //内容
            dialogBuilder.setContent(getString(R.string.tv_exam_peroid_warning))
            //对齐方式
            dialogBuilder.setGravity(Gravity.CENTER)
            dialogBuilder.setRightText("我知道了")
            //字体颜色
            dialogBuilder.setRightButtonColor(R.color.color_value_ff7767)
            //创建
            val dialog = dialogBuilder.build()
            //显示
            dialog.show()
        }
    }

    /**
     * Supplies the activity itself as the Context the view interface asks for.
     */
    override  fun getContext(): Context = this;
}
