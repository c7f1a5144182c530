/*
 * Shows the screen that lists free courses and routes taps into live or replay playback. onCreate
 * sets the layout, the title, the list with its adapter and finally the presenter. The presenter's
 * fetch reports back through onLoaded, onEmpty or onError, and those callbacks switch between
 * showing the list and showing the no-data layout. The adapter calls enterLive when a playable
 * course is tapped.
 */
package com.app.course.ui.free

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

import com.app.core.RouteNavigator
import com.app.core.ui.SunlandNoNetworkLayout
import com.app.core.ui.base.BaseActivity
import com.app.core.utils.CollectionUtils
import com.app.core.utils.UserActionLog
import com.app.course.DrawableRes2
import com.app.course.LayoutRes2
import com.app.course.entity.FreeCourseEntity
import com.app.course.entity.FreeCourseInfoEntity

import kotlinx.android.synthetic.main.activity_free_course_list.*

class FreeCourseListActivity : BaseActivity(), FreeCoursePresenter.FreeCourseView {

    private var presenter: FreeCoursePresenter? = null
    private var adapter: FreeCourseListAdapter? = null
    // Starts empty and serves as the adapter's initial list; onLoaded later hands the adapter the
    // fetched list instead of filling this one.
    private val courses = ArrayList<FreeCourseEntity>()

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(LayoutRes2.activity_free_course_list)
        super.onCreate(savedInstanceState)
        initTitle()
        initRecyclerView()
        initPresenter()
    }

    private fun initPresenter() {
        presenter = FreeCoursePresenter(this)
        presenter?.fetchFreeCourse()
    }

    private fun initTitle() {
        setActionBarTitle("所有课程")
    }

    private fun initRecyclerView() {
        rv_free_course.layoutManager = LinearLayoutManager(this)
        adapter = FreeCourseListAdapter(courses, this)
        rv_free_course.adapter = adapter
    }

    override fun onError() {
        layout_no_data.visibility = View.VISIBLE
        rv_free_course.visibility = View.GONE
        // The tip and picture switch to the generic problem message only when the network is
        // available; the refresh button and its listener are set either way, and a refresh simply
        // fetches again.
        if (isNetworkAvailable()) {
            layout_no_data.setNoNetworkTips("出了点问题，请稍后再试")
            layout_no_data.setNoNetworkPicture(DrawableRes2.sunland_has_problem_pic)
        }
        layout_no_data.setButtonVisible(true)
        layout_no_data.setOnRefreshListener(object : SunlandNoNetworkLayout.OnRefreshListener {
            override fun onRefresh() {
                presenter?.fetchFreeCourse()
            }
        })
    }

    override fun onLoaded(entity: FreeCourseInfoEntity?) {
        // Shows the list only when the response, its series and its course list are all present
        // and the list is non-empty; a missing level at any point falls through to onEmpty.
        if (entity?.freeSeriesCourse != null && !CollectionUtils.isEmpty(entity.freeSeriesCourse?.freeCourses)) {
            rv_free_course.visibility = View.VISIBLE
            layout_no_data.visibility = View.GONE
            // Assigning through the adapter's setter also triggers notifyDataSetChanged.
            adapter?.courses = entity.freeSeriesCourse?.freeCourses
        } else {
            onEmpty()
        }
    }

    override fun onEmpty() {
        layout_no_data.visibility = View.VISIBLE
        rv_free_course.visibility = View.GONE
        layout_no_data.setNoNetworkPicture(DrawableRes2.sunland_empty_pic)
        layout_no_data.setNoNetworkTips("暂无内容")
    }

    fun enterLive(entity: FreeCourseEntity) {
        // Status 2 opens by roomId with the "ONLIVE" mode and status 4 opens by liveId with
        // "POINT"; any other status does nothing.
        if (entity.status == 2) {
            RouteNavigator.openNewVideoOnlive(entity.roomId, entity.name, entity.teachUnitId, "", true,
                    0, 1, 0, "16bit", entity.startTime, "ONLIVE", false, "talk-fun", false)
        } else if (entity.status == 4) {
            RouteNavigator.openNewVideoOnlive(entity.liveId, entity.name, entity.teachUnitId, "", true,
                    0, 4, 0, "16bit", entity.startTime, "POINT", false, "talk-fun", false)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Logs the back action after the default back handling has run.
        UserActionLog.recordAction(this, "Click_back", "alllesson_page")
    }
}
