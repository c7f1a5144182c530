/*
 * Shows one term of the course timetable: a study-progress bar, progress and lesson-count texts,
 * and a list of subjects. onViewCreated first reads the scalar values from the arguments and
 * fetches the TermSubjectEntity that CoursePagerAdapter stored in MemoryCache under the
 * position-based key. It then shows either the empty-state layout or the course list. lazyLoad,
 * which BaseLazyLoadFragment drives, fills the StudyPlanBarView and the progress texts from the
 * argument values.
 */
package com.app.course.ui.vip.vipCourse

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.core.ui.SunlandNoNetworkLayout
import com.app.core.ui.base.BaseLazyLoadFragment
import com.app.core.utils.AccountUtils
import com.app.core.utils.CollectionUtils
import com.app.core.utils.cache.MemoryCache
import com.app.course.R
import com.app.course.entity.TermSubjectEntity

/***
 * 新版课表单页fragment页面
 */
class NewCoursePageFragment : BaseLazyLoadFragment() {
    // 单页数据源用MemoryCache模块传递
    private var termSubject: TermSubjectEntity? = null
    /**
     * These are argument values; a missing Int key leaves 0, because Bundle.getInt defaults to 0.
     */
    private var studySchedule: String? = null
    private var termTotalLessonCount = 0
    private var termStartedLessonCount = 0
    private var termAttendLessonCount = 0
    private var hasExamPlan = 0
    private var currentTermCode = 0
    private fun checkLazyLoad() {
        val memoryCache = MemoryCache.getInstance()
        val argument = arguments
        if (argument != null) {
            // A missing or null schedule becomes an empty string, so the progress text never shows
            // "null".
            studySchedule = argument.getString("studySchedule") ?: ""
            termTotalLessonCount = argument.getInt("termTotalLessonCount")
            termStartedLessonCount = argument.getInt("termStartedLessonCount")
            termAttendLessonCount = argument.getInt("termAttendLessonCount")
            hasExamPlan = argument.getInt("hasExamPlan")
            currentTermCode = argument.getInt("currentTermCode")
            // Uses the same key shape the adapter writes; for example, position 1 reads
            // "NewCoursePageFragment1".
            termSubject =
                memoryCache.get<TermSubjectEntity>("NewCoursePageFragment" + argument.getInt("position"))
        }
        // This is only logged; the page carries on, and refreshCourseList decides what to show
        // from termSubject?.subjectDTOList.
        if (termSubject == null) {
            Log.e("NewCoursePageFragment", "TermSubjectEntity实体没取到")
        }
    }

    private fun refreshCourseList() {
        // Empty state: show the placeholder with its picture and tip text and no button, hide the
        // header and the list, and return before any adapter is built.
        if (CollectionUtils.isEmpty(termSubject?.subjectDTOList)) {
            requireView().findViewById<SunlandNoNetworkLayout>(R.id.layout_empty).setVisibility(
                View.VISIBLE
            )
            requireView().findViewById<SunlandNoNetworkLayout>(R.id.layout_empty)
                .setNoNetworkPicture(R.drawable.sunland_empty_pic)
            requireView().findViewById<SunlandNoNetworkLayout>(R.id.layout_empty)
                .setNoNetworkTips("当前学期暂无课程，敬请期待")
            requireView().findViewById<SunlandNoNetworkLayout>(R.id.layout_empty)
                .setButtonVisible(false)
            val _llHead = requireView().findViewById<LinearLayout>(R.id.ll_head)
            _llHead.visibility = View.GONE
            val _rvCourseList = requireView().findViewById<RecyclerView>(R.id.rv_course_list)
            _rvCourseList.visibility = View.GONE
            return
        }
        // The not-started label needs both an exam plan (hasExamPlan == 1) and a term later than
        // the current one. Term 3 with currentTermCode 2 shows it, term 2 hides it, and a missing
        // term counts as 0.
        if (hasExamPlan == 1) {
            if ((termSubject?.term ?: 0) > currentTermCode) {
                val _tvUnStart = requireView().findViewById<TextView>(R.id.tv_un_start)
                _tvUnStart.visibility = View.VISIBLE
            } else {
                val _tvUnStart = requireView().findViewById<TextView>(R.id.tv_un_start)
                _tvUnStart.visibility = View.GONE
            }
        } else {
            val _tvUnStart = requireView().findViewById<TextView>(R.id.tv_un_start)
            _tvUnStart.visibility = View.GONE
        }
        val layoutEmpty = requireView().findViewById<SunlandNoNetworkLayout>(R.id.layout_empty)
        layoutEmpty.visibility = View.GONE
        val _llHead = requireView().findViewById<LinearLayout>(R.id.ll_head)
        _llHead.visibility = View.VISIBLE
        val view = requireView().findViewById<RecyclerView>(R.id.rv_course_list)
        view.setVisibility(View.VISIBLE)
        val courseList = requireView().findViewById<RecyclerView>(R.id.rv_course_list)
        // A new LinearLayoutManager and StudyPlanCourseAdapter are set each time this runs,
        // replacing any earlier ones.
        courseList.setLayoutManager(LinearLayoutManager(context))
        val adapter = StudyPlanCourseAdapter(termSubject?.subjectDTOList)
        courseList.setAdapter(adapter)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rv_course_list)
        // Turning off nested scrolling keeps the list from taking part in nested scrolling with an
        // enclosing scrolling parent.
        recyclerView.setNestedScrollingEnabled(false)
    }

    override fun lazyLoad() {
        val statPlanBar = requireView().findViewById<StudyPlanBarView>(R.id.study_plan_bar)
        val _tvAttendCourse = statPlanBar.findViewById<TextView>(R.id.tv_attend_course)
        // The attendance tip starts hidden; StudyPlanBarView makes it visible only after its slide
        // animation ends.
        _tvAttendCourse.visibility = View.GONE
        // With no lessons in the term, the bar and the data block are hidden; StudyPlanBarView
        // also skips its animation when the total is 0.
        if (termTotalLessonCount == 0) {
            val studyPlanBarView =
                requireView().findViewById<StudyPlanBarView>(R.id.study_plan_bar)
            studyPlanBarView.visibility = View.GONE
            val _llHasData = requireView().findViewById<LinearLayout>(R.id.ll_has_data)
            _llHasData.visibility = View.GONE
        }
        val userId = AccountUtils.getUserIdInt(context)
        var avatarUrl: String
        avatarUrl = AccountUtils.buildUserUrl(userId)

        // The chained setters only store values; show() posts the sizing and animation to run
        // after the bar is laid out.
        val myView = requireView().findViewById<StudyPlanBarView>(R.id.study_plan_bar)
            .setTotalCount(termTotalLessonCount)
            .setOpenedCount(termStartedLessonCount)
            .setAttendedCount(termAttendLessonCount)
            .setAvatarUrl(avatarUrl)
        myView.show()
        val _tvCourseProgress = requireView().findViewById<TextView>(R.id.tv_course_progress)
        _tvCourseProgress.text = "本学期进度$studySchedule"
        val _tvCourseCount = requireView().findViewById<TextView>(R.id.tv_course_count)
        // For example, 5 started out of 20 gives "已开课5节/共20节课".
        _tvCourseCount.text =
            "已开课" + termStartedLessonCount + "节/共" + termTotalLessonCount + "节课"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_study_course_plan, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkLazyLoad()
        refreshCourseList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
