/*
 * Builds the course-schedule footer: a two-week date strip, the course list for the selected day
 * and an expandable list of subjects. Construction inflates the layout and wires the three
 * adapters, then starts the arrangement request with the view itself as the listener. Until
 * onLoaded arrives footEntity is null, so the subject adapter starts without data and any clicked
 * day shows the no-course message. onLoaded stores the entity and feeds it to the date strip, the
 * course list and the subject list. onEmpty and onError hide the whole footer.
 */
package com.app.mall.mall.classdetail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.core.utils.CollectionUtils
import com.app.core.utils.DensityUtils
import com.app.mall.R
import com.app.mall.entity.ClassDetailFootEntity
import com.app.mall.entity.CourseEntity
import com.app.mall.entity.DateEntity

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class ClassDetailFootView(mContext: Context, itemNo: String, packageId: Int, provinceId: String) : FrameLayout(mContext), ClassArrangeRequest.ArrangeListener, ClassDetailCallback {

    private var dateAdapter: ClassDetailDateAdapter? = null

    private var courseAdapter: ClassCourseAdapter? = null

    private var groupAdapter: ClassDetailGroupAdapter? = null

    private val itemNo = itemNo

    private val packageId = packageId

    private val provinceId = provinceId

    private var footEntity: ClassDetailFootEntity? = null

    private var presenter: ClassArrangeRequest? = null

    /**
     * Holds fourteen consecutive days starting today and is built in initViews before any request
     * returns. onLoaded relies on index 0 being today.
     */
    private lateinit var dateList: List<DateEntity>

    init {
        init()
    }

    private fun init() {
        val footView = LayoutInflater.from(context).inflate(R.layout.footer_class_detail, this, false)
        addView(footView)
        initViews()
        // The request starts only after initViews, because onLoaded uses dateList and the adapters
        // created there.
        loadArrange()
    }

    private fun initViews() {
        dateList = getTwoWeekDate()
        val rvDate = findViewById<RecyclerView>(R.id.rv_date_list)
        rvDate.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        dateAdapter = ClassDetailDateAdapter(context, dateList, this)
        val rvDateView = findViewById<RecyclerView>(R.id.rv_date_list)
        rvDateView.adapter = dateAdapter
        val rvClass = findViewById<RecyclerView>(R.id.rv_class_list)
        rvClass.layoutManager = LinearLayoutManager(context)
        val list = ArrayList<CourseEntity>()
        courseAdapter = ClassCourseAdapter(context, list)
        val rvClassView = findViewById<RecyclerView>(R.id.rv_class_list)
        rvClassView.adapter = courseAdapter
        val expList = footEntity?.subjectVoList
        groupAdapter =
                if (expList == null) ClassDetailGroupAdapter(context, null) else ClassDetailGroupAdapter(context, expList)
        val expListView = findViewById<MyExpandableListView>(R.id.class_group_list)
        expListView.setAdapter(groupAdapter)
        val date = Date(System.currentTimeMillis())
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = date;
        val tvDate = findViewById<TextView>(R.id.tv_class_detail_date)
        // Calendar.MONTH is zero-based, so March is read as 2 and shown as 3.
        tvDate.text = context.getString(R.string.course_year_month, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1)
    }

    private fun loadArrange() {
        presenter = ClassArrangeRequest(this)
        presenter?.loadArrange(itemNo ?: "", packageId, provinceId ?: "")
    }

    private fun getTwoWeekDate(): List<DateEntity> {
        val list = ArrayList<DateEntity>()
        val now = Date(System.currentTimeMillis())
        for (i in 0..13) {
            list.add(DateEntity(addDays(now, i), i == 0, false))
        }
        return list
    }

    override fun onEmpty() {
        val llArrage = findViewById<LinearLayout>(R.id.ll_class_detail_foot_view)
        llArrage.visibility = View.GONE
    }

    override fun onError() {
        val llArrage = findViewById<LinearLayout>(R.id.ll_class_detail_foot_view)
        llArrage.visibility = View.GONE
    }

    override fun setCourseList(date: Date) {
        // When there is no data or no arrangements, every date shows the empty-course message and
        // hides the list and its tips.
        if (footEntity == null || CollectionUtils.isEmpty(footEntity?.arrangeVoList)) {
            val classList = findViewById<RecyclerView>(R.id.rv_class_list)
            classList.visibility = View.GONE
            val tips = findViewById<TextView>(R.id.tv_course_tips)
            tips.visibility = View.GONE
            val tvEmpty = findViewById<TextView>(R.id.tv_no_course)
            tvEmpty.visibility = View.VISIBLE
            return
        }
        val courseList = footEntity?.arrangeVoList!!
        // The first arrangement whose attendDate equals the formatted date and that has courses
        // wins: its courses fill the list and the method returns. For example, if the date matches
        // the second of three entries, the first entry briefly sets the empty state and the second
        // switches the list back on. If nothing matches, the loop ends in the empty state, which
        // the lines after it set again.
        for (entity in courseList) {
            if (DensityUtils.formatDate(date.time) != entity.attendDate || CollectionUtils.isEmpty(entity.courseList)) {
                val classList = findViewById<RecyclerView>(R.id.rv_class_list)
                classList.visibility = View.GONE
                val tips = findViewById<TextView>(R.id.tv_course_tips)
                tips.visibility = View.GONE
                val tvEmpty = findViewById<TextView>(R.id.tv_no_course)
                tvEmpty.visibility = View.VISIBLE
                continue
            }
            val classList = findViewById<RecyclerView>(R.id.rv_class_list)
            classList.visibility = View.VISIBLE
            val tips = findViewById<TextView>(R.id.tv_course_tips)
            tips.visibility = View.VISIBLE
            val tvEmpty = findViewById<TextView>(R.id.tv_no_course)
            tvEmpty.visibility = View.GONE
            courseAdapter?.setCourses(entity.courseList)
            return;
        }
        val classList = findViewById<RecyclerView>(R.id.rv_class_list)
        classList.visibility = View.GONE
        val tips = findViewById<TextView>(R.id.tv_course_tips)
        tips.visibility = View.GONE
        val tvEmpty = findViewById<TextView>(R.id.tv_no_course)
        tvEmpty.visibility = View.VISIBLE
    }

    private fun addDays(date: Date, days: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Calendar is lenient by default, so overflow rolls into the next month. The 30th of a
        // 31-day month plus 3 gives day 33, which is read as the 2nd of the next month.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + days)
        return calendar.time
    }

    override fun onItemSelected(year: Int, month: Int) {
        val tvDate = findViewById<TextView>(R.id.tv_class_detail_date)
        tvDate.text = context.getString(R.string.course_year_month, year, month)
    }

    /**
     * A null entity is handled the same as an empty response.
     */
    override fun onLoaded(entity: ClassDetailFootEntity?) {
        if (entity == null) {
            onEmpty()
            return
        }
        footEntity = entity
        dateAdapter?.setAttendDates(entity.arrangeVoList)
        // Shows the courses for today, the first entry of dateList, which starts as the selected
        // cell.
        this.setCourseList(dateList.get(0).date)
        if (CollectionUtils.isEmpty(entity.subjectVoList)) {
            findViewById<MyExpandableListView>(R.id.class_group_list).visibility = View.GONE
            findViewById<TextView>(R.id.tv_no_category).visibility = View.VISIBLE
        } else {
            findViewById<MyExpandableListView>(R.id.class_group_list).visibility = View.VISIBLE
            groupAdapter?.setSubjects(entity.subjectVoList)
        }
        val listView = findViewById<MyExpandableListView>(R.id.class_group_list)
        // count is the number of visible rows, so with at least one subject the first group is
        // opened. With none, nothing is expanded.
        if (listView.count > 0) {
            val expandableListView = findViewById<MyExpandableListView>(R.id.class_group_list)
            expandableListView.expandGroup(0)
        }
    }
}
