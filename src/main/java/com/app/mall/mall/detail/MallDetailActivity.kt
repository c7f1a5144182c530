/*
 * Shows the detail screen of one major. It reads category and major ids from the launching intent
 * and asks an ExamDetailPresenter to load them. When the presenter calls showMajorDetail, the
 * screen fills the card info, major introduction, questions, teachers and class-type sections, and
 * each binder's boolean result tells the CardTabLayout which tabs to show. Tapping a tab scrolls
 * the NestedScrollView to that section and collapses the app bar, while scrolling selects the tab
 * of the section under the scroll position. A failed load swaps the placeholder for an error view
 * whose refresh runs loadData again.
 */
package com.app.mall.mall.detail

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.core.greendao.entity.QuestionEntity
import com.app.core.ui.FlowLayout
import com.app.core.ui.SimpleItemDecoration
import com.app.core.ui.SunlandNoNetworkLayout
import com.app.core.ui.base.BaseActivity
import com.app.core.ui.base.BaseFragment
import com.app.core.utils.CollectionUtils
import com.app.core.utils.DensityUtils
import com.app.core.utils.UserActionLog
import com.app.core.utils.stats.SlogStatisticUtil
import com.app.mall.LayoutIds
import com.app.mall.MallViewIds
import com.app.mall.entity.ClassTypeEntity
import com.app.mall.entity.MajorEntity
import com.app.mall.entity.TeacherEntity
import com.app.mall.mall.detail.adapter.ClassTypeAdapter
import com.app.mall.mall.detail.adapter.MallDetailTeacherAdapter
import com.app.mall.question.CommonQuestionLayout
import com.google.android.material.appbar.AppBarLayout
import org.jetbrains.anko.wrapContent

class MallDetailActivity : BaseActivity(), MallDetailView, CardTabLayout.TabListener, NestedScrollView.OnScrollChangeListener {

    /**
     * Created in loadData on first use and reused when the error view's refresh reloads; onDestroy
     * detaches it and sets it back to null.
     */
    private var presenter: ExamDetailPresenter? = null

    /**
     * Built on the first tap of the look-all text and kept, so later taps toggle the same panel.
     * It keeps the class-type list it was built with.
     */
    private var seeAllClassTypeLayout : SeeAllClassTypeLayout? = null

    /**
     * Copied from the intent on every loadData. It is the extra value in each UserActionLog call
     * and is passed to the question layout as an Int.
     */
    private  var oldCategoryId:Long = 0


    /**
     * Each id defaults to 0 when the intent lacks the extra, and the presenter then loads with
     * that 0. The field oldCategoryId is written before the load starts, so logging during the
     * load already sees it.
     */
    private fun loadData(){
        val intent = intent
        if(presenter == null) {
            presenter = ExamDetailPresenter(this, this)
        }
        val categoryId = intent?.getLongExtra("categoryId" ,0) ?:0
        // This local shadows the field of the same name; the field is set from it two lines below.
        val oldCategoryId = intent?.getLongExtra("oldCategoryId" ,0) ?:0
        val majorId = intent?.getLongExtra("majorId" ,0) ?:0
        this.oldCategoryId = oldCategoryId
        presenter?.loadData(categoryId, majorId, oldCategoryId)
    }

    /**
     * Each of the four tab handlers calls this after its scrollTo, so the jump to a section always
     * comes with a collapsed app bar (animated).
     */
    private fun collapseAppBar(){
        findViewById<AppBarLayout>(MallViewIds.appBarLayout).setExpanded(false, true)
    }

     /**
      * With no class types, hides both the look-all text and the bottom button container and sets
      * no click listener. Otherwise each tap toggles the panel: showing it reports "look_goods",
      * hiding it reports nothing.
      */
     private fun bindLookAllClassType(classTypeEntities: List<ClassTypeEntity>){
            if(classTypeEntities.isEmpty()){
                findViewById<TextView>(MallViewIds.lookAllClassType).visibility = View.GONE
                findViewById<FrameLayout>(MallViewIds.buttonBottomLayout)?.let { it.visibility = View.GONE }
                return
            }
           findViewById<TextView>(MallViewIds.lookAllClassType).visibility = View.VISIBLE

           findViewById<TextView>(MallViewIds.lookAllClassType).setOnClickListener  (object : View.OnClickListener{
               override fun onClick(v: View?) {
                   if (seeAllClassTypeLayout==null){
                        seeAllClassTypeLayout = SeeAllClassTypeLayout(this@MallDetailActivity,classTypeEntities,findViewById<FrameLayout>(MallViewIds.buttonBottomLayout))
                    }
                   seeAllClassTypeLayout?.let {
                       if(!it.isShowing()){
                            seeAllClassTypeLayout?.show()
                           SlogStatisticUtil.report(applicationContext, "look_goods")
                        }else{
                            seeAllClassTypeLayout?.hide()
                        }
                    }
                   // Logged on every tap, whether the panel was shown or hidden.
                   UserActionLog.recordAction(applicationContext, "click_look_class", "major_detail_page" ,oldCategoryId.toString())
               }
            } )
        }

    /**
     * Returns whether the list has items. An empty list removes the section from its parent
     * instead of hiding it. After that, findViewById no longer finds its id, so onScrollChange
     * skips the section.
     */
    private fun initClassTypeList(list: List<ClassTypeEntity>) : Boolean {
        val hasClassType = list.isNotEmpty()
        if (!hasClassType) {
            val scrollClassTypeLayout = findViewById<View>(MallViewIds.scrollClassTypeLayout)
            (scrollClassTypeLayout.parent as ViewGroup).removeView(scrollClassTypeLayout)
            return hasClassType
        }

        val mRecyclerView = findViewById<RecyclerView>(MallViewIds.classRecyclerView)
        // Vertical scrolling is turned off here, so the list does not scroll by itself and moves
        // only with the outer NestedScrollView.
        val linearLayoutManager = object : LinearLayoutManager(this){
            override fun canScrollVertically() = false
        }
        mRecyclerView.layoutManager = linearLayoutManager

        // Transparent 15dp gaps between items, with setIncludeLast(true) also applied to the last
        // item.
        val decoration = SimpleItemDecoration.Builder().apply {
            setColor(Color.TRANSPARENT)
            setIncludeLast(true)
            setSpacing(DensityUtils.dpToPx(this@MallDetailActivity, 15f).toInt())
        }.build()
        mRecyclerView.addItemDecoration(decoration)

        // The adapter gets a new mutable copy of the list, not the list the presenter passed in.
        val adapter = ClassTypeAdapter(this, list.toMutableList())
        mRecyclerView.adapter = adapter
        return hasClassType
    }

    /**
     * Non-empty questions are handed on with tryCount and oldCategoryId; an empty list removes the
     * layout from its parent. The return value feeds the questions tab's visibility.
     */
    private fun initQuestions(questions : List<QuestionEntity>, tryCount: Int): Boolean {
        val scrollQuestionLayout = findViewById<CommonQuestionLayout>(MallViewIds.scrollQuestionLayout)
        if (questions?.isNotEmpty() == true) {
            scrollQuestionLayout!!.setQuestions(questions, tryCount, oldCategoryId.toInt())
        } else {
            val parent = scrollQuestionLayout!!.parent as ViewGroup
            parent.removeView(scrollQuestionLayout)
        }

        return questions?.isNotEmpty() == true
    }


    /**
     * The section's top, measured within its parent, is used directly as the scroll offset, and
     * the click is logged with its own action name.
     */
    override fun onClassIntroduceClick() {
        val scrollView = findViewById<NestedScrollView>(MallViewIds.scrollView)
        val scrollClassTypeLayout = findViewById<LinearLayout>(MallViewIds.scrollClassTypeLayout)
        scrollView.scrollTo(0, scrollClassTypeLayout.top)
        collapseAppBar()
        UserActionLog.recordAction(applicationContext, "click_intro _class", "major_detail_page" ,oldCategoryId.toString())
    }

    /**
     * Same pattern as onClassIntroduceClick, aimed at the job orientation section.
     */
    override fun onMajorIntroduceClick() {
        val scrollView = findViewById<NestedScrollView>(MallViewIds.scrollView)
        val jobOrientationLayout = findViewById<LinearLayout>(MallViewIds.scrollJobOrientationLayout)
        scrollView.scrollTo(0, jobOrientationLayout!!.top)
        collapseAppBar()
        UserActionLog.recordAction(applicationContext, "click_intro_major" ,"major_detail_page", oldCategoryId.toString())

    }

    /**
     * Same pattern, aimed at the question section. That section may have been removed by
     * initQuestions when there were no questions.
     */
    override fun onQuestionClick() {
        val scrollView = findViewById<NestedScrollView>(MallViewIds.scrollView)
        val scrollQuestionLayout = findViewById<CommonQuestionLayout>(MallViewIds.scrollQuestionLayout)
        scrollView.scrollTo(0, scrollQuestionLayout!!.top)
        collapseAppBar()
        UserActionLog.recordAction(applicationContext, "click_common_problem" ,"major_detail_page", oldCategoryId.toString())
    }

    /**
     * Same pattern, aimed at the teacher section.
     */
    override fun onTeacherClick() {
        val scrollView = findViewById<NestedScrollView>(MallViewIds.scrollView)
        val scrollTeacherLayout = findViewById<LinearLayout>(MallViewIds.scrollTeacherLayout)
        scrollView.scrollTo(0, scrollTeacherLayout!!.top)
        collapseAppBar()
        UserActionLog.recordAction(applicationContext, "click_intro_teacher"  , "major_detail_page" ,oldCategoryId.toString())

    }

    /**
     * Both this and onBeforeBack log "click_back", so a single exit can log it twice if both run.
     */
    override fun onBackPressed() {
        UserActionLog.recordAction(applicationContext, "click_back" ,"major_detail_page", oldCategoryId.toString())
        super.onBackPressed()
    }

    /**
     * The content view is set before super.onCreate. The placeholder stays visible until
     * showMajorDetail or onError hides it. "look_major" is reported once per creation, not on
     * reload.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(LayoutIds.activity_mall_detail)
        super.onCreate(savedInstanceState)
        val placeholderView = findViewById<View>(MallViewIds.placeholderView)
        placeholderView.visibility = View.VISIBLE
        loadData()

        SlogStatisticUtil.report(applicationContext, "look_major");
    }

    /**
     * The presenter is detached after the base class teardown and then set back to null.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter?.detachView()
        presenter = null
    }

    /**
     * Hides the placeholder and shows the error view. A new refresh listener is set on every
     * error. Its reload reuses the same presenter, and a later successful showMajorDetail hides
     * the error view again.
     */
    override fun onError(s: String?) {
        super.onError(s);
        val placeholderView = findViewById<View>(MallViewIds.placeholderView)
        placeholderView.visibility = View.GONE
        val errorView = findViewById<SunlandNoNetworkLayout>(MallViewIds.errorView)
        errorView.visibility = View.VISIBLE
        findViewById<SunlandNoNetworkLayout>(MallViewIds.errorView).setOnRefreshListener (object : SunlandNoNetworkLayout.OnRefreshListener {
            override fun onRefresh() {
                loadData()
            }
        })
    }

    // Selects the tab of the section that contains the current scroll position
    override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // The four sections are checked in turn, and the ranges include both ends. When one
        // section's bottom equals the next one's top, both match at that scrollY and the later
        // check wins: for example, ranges 0..400 and 400..900 at scrollY 400 select tab 1. The
        // numbers 0 to 3 follow the order of setTabVisibility's arguments.
        if(findViewById<LinearLayout>(MallViewIds.scrollJobOrientationLayout) != null
                && findViewById<LinearLayout>(MallViewIds.scrollJobOrientationLayout).parent != null) {
            val topY = findViewById<LinearLayout>(MallViewIds.scrollJobOrientationLayout).top
            val bottom = findViewById<LinearLayout>(MallViewIds.scrollJobOrientationLayout).bottom
            if(topY <= scrollY && bottom >= scrollY) {
                findViewById<CardTabLayout>(MallViewIds.cardTabLayout).selectTab(findViewById<CardTabLayout>(MallViewIds.cardTabLayout).indexOfTab(0))
            }
        }
        if(findViewById<CommonQuestionLayout>(MallViewIds.scrollQuestionLayout) != null
                && findViewById<CommonQuestionLayout>(MallViewIds.scrollQuestionLayout).parent !=null) {
            val topY = findViewById<CommonQuestionLayout>(MallViewIds.scrollQuestionLayout).top
            val bottom = findViewById<CommonQuestionLayout>(MallViewIds.scrollQuestionLayout).bottom
            if(topY <= scrollY  && bottom >= scrollY) {
                findViewById<CardTabLayout>(MallViewIds.cardTabLayout).selectTab(findViewById<CardTabLayout>(MallViewIds.cardTabLayout).indexOfTab(1))
            }
        }
        if(findViewById<LinearLayout>(MallViewIds.scrollTeacherLayout) != null
                && findViewById<LinearLayout>(MallViewIds.scrollTeacherLayout).parent != null) {
            val topY = findViewById<LinearLayout>(MallViewIds.scrollTeacherLayout).top
            val bottom = findViewById<LinearLayout>(MallViewIds.scrollTeacherLayout).bottom
            if(topY <= scrollY  && bottom >= scrollY) {
                findViewById<CardTabLayout>(MallViewIds.cardTabLayout).selectTab(findViewById<CardTabLayout>(MallViewIds.cardTabLayout).indexOfTab(2))
            }
        }

        if(findViewById<LinearLayout>(MallViewIds.scrollClassTypeLayout)!= null
                && findViewById<LinearLayout>(MallViewIds.scrollClassTypeLayout).parent!= null) {
            val topY = findViewById<LinearLayout>(MallViewIds.scrollClassTypeLayout).top
            val bottom = findViewById<LinearLayout>(MallViewIds.scrollClassTypeLayout).bottom
            if(topY <= scrollY  && bottom >= scrollY) {
                findViewById<CardTabLayout>(MallViewIds.cardTabLayout).selectTab(findViewById<CardTabLayout>(MallViewIds.cardTabLayout).indexOfTab(3))
            }
        }
    }

    override fun onBeforeBack() {
        super.onBeforeBack()
        UserActionLog.recordAction(applicationContext, "click_back" , "major_detail_page" ,oldCategoryId.toString())
    }

    /**
     * Returns true if at least one of job orientations, introduction text or exam subjects is
     * shown. Each empty part is set to GONE rather than removed, so the section itself stays in
     * the layout.
     */
    private fun bindMajorIntro(majorDetail: MajorEntity): Boolean {
        val majorFlowLayout = findViewById<FlowLayout>(MallViewIds.jobOrientation)
        val entityJobOrientation = majorDetail.jobOrientation
        var hasChild = false
        // Each non-empty ';'-separated entry becomes one view. For example, "a;b" adds two.
        val jobOrientations = entityJobOrientation.split(";").filter { it.isNotEmpty() }
        if (jobOrientations != null && jobOrientations.isNotEmpty()) {
            for (orientation in jobOrientations) {
                val itemView = ExamViewFactory.createTextLabel(this, orientation)
                majorFlowLayout.addView(itemView)
            }
            hasChild = true
        } else {
            findViewById<LinearLayout>(MallViewIds.jobOrientationLayout)?.visibility = View.GONE
        }

        val majorIntroduceTv = findViewById<TextView>(MallViewIds.majorIntroduceTv)
        val entityMakingExplain = majorDetail.makingExplain
        // Text is set only when it is neither null nor empty; otherwise the whole introduction
        // block is hidden.
        if (!TextUtils.isEmpty(entityMakingExplain)) {
            majorIntroduceTv.text = entityMakingExplain ?: ""
            hasChild = true
        } else {
            findViewById<LinearLayout>(MallViewIds.majorIntroduceLayout)?.visibility = View.GONE
        }
        val requiredList = majorDetail.requiredExamList
        val chooseList = majorDetail.selectExamList

        val examSubjectList = findViewById<ExamSubjectLayout>(MallViewIds.exam_subject)
        // The subject block is shown when either the required list or the select list has items,
        // and populate gets both.
        if (requiredList.isEmpty() && chooseList.isEmpty()) {
            findViewById<LinearLayout>(MallViewIds.exam_subject_layout).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(MallViewIds.exam_subject_layout).visibility = View.VISIBLE
            examSubjectList.populate(requiredList, chooseList, false)
            hasChild = true
        }
        return hasChild
    }


    /**
     * Keeps only teachers whose banner is non-empty. If the list is empty, or every entry lacks a
     * banner, the section is removed and false is returned. The rest are shown in a horizontal
     * list.
     */
    private  fun bindTeachers(entity : MajorEntity) : Boolean {
        val tempList = entity.teacherInfoList
        if(CollectionUtils.isEmpty(tempList)){
            val parentView = findViewById<View>(MallViewIds.scrollTeacherLayout)
            (parentView.parent as ViewGroup).removeView(parentView)
            return false
        }

        val list = ArrayList<TeacherEntity>()
        for(entityTem in tempList){
            if(!TextUtils.isEmpty(entityTem.banner)){
                list.add(entityTem)
            }
        }
        if(CollectionUtils.isEmpty(list)){
            val parentView = findViewById<View>(MallViewIds.scrollTeacherLayout)
            (parentView.parent as ViewGroup).removeView(parentView)
            return false
        }
        val teacherRecyclerView = findViewById<RecyclerView>(MallViewIds.teacherRecyclerView)
        val layoutManager = LinearLayoutManager(this@MallDetailActivity, LinearLayoutManager.HORIZONTAL, false)
        val adapter = MallDetailTeacherAdapter(this, list)
        teacherRecyclerView.layoutManager = layoutManager
        teacherRecyclerView.adapter = adapter
        return true
    }

    /**
     * Returns ifShowCard unchanged. When false, the whole card layout is removed from its parent
     * and none of its fields are set.
     */
    private fun bindCardInfo(majorDetail: MajorEntity): Boolean {
        val hasCardInfo = majorDetail.ifShowCard
        if (hasCardInfo) {
            findViewById<LinearLayout>(MallViewIds.cardLayout).visibility = View.VISIBLE
            findViewById<TextView>(MallViewIds.code).text = majorDetail.subjectNo
            findViewById<TextView>(MallViewIds.education).text = majorDetail.educationalBackground
            findViewById<TextView>(MallViewIds.degree).text = majorDetail.degree
            // Only the first two periods are shown, separated by a tab
            var count = 0
            var timeText = ""
            // Splits on "-" and stops at the third part: "a-b-c" gives afterYear(a), a tab, then
            // afterYear(b).
            for (period in majorDetail.examinationPeriodList.split("-")) {
                if (count <= 1) {
                    val time = ExamViewFactory.afterYear(period)
                    if (count == 0) {
                        timeText += time
                    }
                    if (count == 1) {
                        timeText += "\t"
                        timeText += time
                    }
                    count++
                } else {
                    break
                }
            }
            // The label, font and text are set only for non-empty text; otherwise the views keep
            // whatever the layout gave them.
            if (timeText.isNotEmpty()) {
                findViewById<TextView>(MallViewIds.exam_time_mark).text = "主考时间"
                // The font is loaded from the assets file each time a card is bound.
                val typeface = Typeface.createFromAsset(getAssets(), "Helvetica LT Condensed Black.ttf")
                findViewById<TextView>(MallViewIds.exam_time_tv).setTypeface(typeface, 0)
                findViewById<TextView>(MallViewIds.exam_time_tv).text = timeText
            }

            val majorFlowLayout = findViewById<MallCardFlowLayout>(MallViewIds.schoolsLayout)
            val entityCollegeExaminersName = majorDetail.collegeExaminersName
            // Uses the same ';' split as job orientations. Each college becomes an
            // ArrowLabelLayout with a 6dp end margin and a 10dp bottom margin, and the see-all
            // button is handed to the flow layout only when at least one label was added.
            val colleges = entityCollegeExaminersName.split(";").filter { it.isNotEmpty() }
            if (colleges?.isNotEmpty() == true) {
                for (college in colleges) {
                    val arrowLabelLayout = ArrowLabelLayout(this@MallDetailActivity)
                    arrowLabelLayout.setLabel(college)
                    val itemView = ViewGroup.MarginLayoutParams(wrapContent, wrapContent)
                    itemView.marginEnd = (DensityUtils.dpToPx(this@MallDetailActivity, 6f).toInt())
                    itemView.bottomMargin = (DensityUtils.dpToPx(this@MallDetailActivity, 10f).toInt())
                    majorFlowLayout.addView(arrowLabelLayout, itemView)
                }
                majorFlowLayout.setExpandButton(findViewById<AppCompatTextView>(MallViewIds.seeAllSchools))
            } else {
                findViewById<AppCompatTextView>(MallViewIds.seeAllSchools).visibility = View.GONE
            }
        } else {
            val cardLayout = findViewById<LinearLayout>(MallViewIds.cardLayout)
            val parent = cardLayout!!.parent as ViewGroup
            parent.removeView(findViewById<LinearLayout>(MallViewIds.cardLayout))
        }

        return hasCardInfo
    }

    /**
     * Hides the placeholder and the error view, then sets the header from the intent's "majorName"
     * and binds every section. Tab visibility comes from four of the binders; the card result is
     * not used. The tab and scroll listeners are attached only after binding, so scroll callbacks
     * run against sections that have already been removed or filled.
     */
    override fun showMajorDetail(entity: MajorEntity,classTypeEntities: List<ClassTypeEntity>,questions : List<QuestionEntity>, tryCount: Int) {
        findViewById<View>(MallViewIds.placeholderView).visibility = View.GONE
        findViewById<SunlandNoNetworkLayout>(MallViewIds.errorView).visibility = View.GONE
        findViewById<TextView>(MallViewIds.majorNameHeader).text = intent.getStringExtra("majorName")

        bindCardInfo(entity)
        val hasMajorIntro = bindMajorIntro(entity)
        val hasQuestion = initQuestions(questions, tryCount)
        val hasTeacher = bindTeachers(entity)
        val hasClassType = initClassTypeList(classTypeEntities)
        findViewById<CardTabLayout>(MallViewIds.cardTabLayout).setTabVisibility(hasMajorIntro, hasQuestion, hasTeacher, hasClassType)
        findViewById<CardTabLayout>(MallViewIds.cardTabLayout).setListener(this)
        findViewById<NestedScrollView>(MallViewIds.scrollView).setOnScrollChangeListener(this)
        bindLookAllClassType(classTypeEntities)
    }

    companion object {

        /**
         * The extra keys here must match the ones loadData and showMajorDetail read; any missing
         * long id arrives as 0.
         */
        fun start(fragment: BaseFragment, categoryId: Long, oldCategoryId: Long, majorId: Long, majorName: String) {
            val intent = Intent(fragment.context, MallDetailActivity::class.java)
            intent.putExtra("categoryId", categoryId)
            intent.putExtra("oldCategoryId", oldCategoryId)
            intent.putExtra("majorId", majorId)
            intent.putExtra("majorName", majorName)
            fragment.startActivity(intent)
        }
    }
}
