/*
 * Loads the user's free courses over HTTP, buckets them by status and start time, and tells a
 * FreeCourseView which course, tip and optional earlier recording to show. Construction fetches at
 * once unless either account flag is set, and each AppSingleton posted on the EventBus triggers a
 * refetch while register is in effect. Every response replaces allCourses and runs showCourses,
 * which clears and refills the five private lists through categorize before reading them.
 */
package com.app.course.home

import android.content.Context
import android.util.Log
import androidx.databinding.ObservableBoolean
import com.app.core.AppSingleton
import com.app.core.net.NetEnv
import com.app.core.net.http.callback.JsonObjectCallback
import com.app.core.net.request2.RequestFactory
import com.app.core.utils.AccountUtils
import com.app.core.utils.CollectionUtils
import com.app.core.utils.JsonUtils
import com.app.core.utils.TimeUtils
import com.app.course.entity.FreeCourseEntity
import com.app.course.entity.FreeCourseInfoEntity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class FreeCoursePresenter(private var context: Context?, private var impl: FreeCourseView) {
    /**
     * Set once in init from the two account flags; when true, construction makes no request.
     */
    val regionBlocked = ObservableBoolean(false)

    /**
     * Latest parsed course list; null before the first response or when any level of the JSON path
     * is missing.
     */
    var allCourses: ArrayList<FreeCourseEntity>? = null

    init {
        this.regionBlocked.set(AccountUtils.isFlagS(context) || AccountUtils.isFlagT(context))
        if (!regionBlocked.get()) {
            fetchCourses()
        }
    }

    /**
     * Refilled by categorize on every showCourses call: status 1 goes to upcomingList or
     * notStartedList, 2 is live, 3 past, 4 recorded.
     */
    private var recordList = ArrayList<FreeCourseEntity>()
    private var pastList = ArrayList<FreeCourseEntity>()
    private var liveList = ArrayList<FreeCourseEntity>()
    private var upcomingList = ArrayList<FreeCourseEntity>()
    private var notStartedList = ArrayList<FreeCourseEntity>()

    /**
     * True when nothing is live, starting soon or not yet started, so every course is past,
     * recorded or of another status.
     */
    private fun isListsEmpty(): Boolean = CollectionUtils.isEmpty(notStartedList) && CollectionUtils.isEmpty(upcomingList)
            && CollectionUtils.isEmpty(liveList)

    /**
     * Runs on the main thread for each AppSingleton posted to the default EventBus, but only
     * between register and unregister.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeProvince(event: AppSingleton) {
        fetchCourses()
    }

    fun register() {
        EventBus.getDefault().register(this)
    }

    fun unregister() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * Entries keep list order, so index 0 of each bucket is the earliest in server order; a null
     * entry ends the pass, and statuses outside 1 to 4 are dropped.
     */
    private fun categorize(list: ArrayList<FreeCourseEntity>) {
        recordList.clear()
        pastList.clear()
        liveList.clear()
        upcomingList.clear()
        notStartedList.clear()
        for (entity in list) {
            if (null == entity) return
            when {
                entity.status == 1 -> if (isStartingSoon(entity)) upcomingList.add(entity) else notStartedList.add(entity)
                entity.status == 2 -> liveList.add(entity)
                entity.status == 3 -> pastList.add(entity)
                entity.status == 4 -> recordList.add(entity)
            }
        }
    }

    /**
     * Picks one case in priority order: live, starting soon, not started without recordings, not
     * started with recordings. If none of the first three buckets has entries, the whole list is
     * shown as past review. For statuses [4, 3, 1] with the status-1 course two hours away, the
     * last case shows that course plus the recording before it.
     */
    fun showCourses(list: ArrayList<FreeCourseEntity>?) {
        this.impl.resetView()
        if (list.isNullOrEmpty()) {
            this.impl.showEmpty()
            return
        }
        categorize(list)
        //全部已经上完
        if (isListsEmpty()) {
            this.impl.showTip("往期回顾")
            this.impl.showCourseList(list)
            return
        }
        //正在直播
        if (CollectionUtils.isNotEmpty(liveList)) {
            this.impl.showTip("正在直播")
            this.impl.showCurrent(liveList[0])
            if (CollectionUtils.isNotEmpty(recordList)) {
                this.impl.showRecord(findRecordBefore(list, liveList[0]) ?: recordList[0])
            } else {
                this.impl.hideRecord()
            }
        } else {
            //即将直播
            if (CollectionUtils.isNotEmpty(upcomingList)) {
                this.impl.showTip("即将开始")
                this.impl.showCurrent(upcomingList[0])
                if (CollectionUtils.isNotEmpty(recordList)) {
                    this.impl.showRecord(findRecordBefore(list, upcomingList[0]) ?: recordList[0])
                } else {
                    this.impl.hideRecord()
                }
            } else {
                //即将直播且之前没有录播记录
                if (CollectionUtils.isEmpty(recordList)) {
                    this.impl.showTip("直播预告")
                    // notStartedList has at least one entry here, because isListsEmpty was false
                    // while liveList and upcomingList are empty.
                    this.impl.showCurrent(notStartedList[0])
                    if (CollectionUtils.isNotEmpty(recordList)) {
                        this.impl.showRecord(findRecordBefore(list, notStartedList[0]) ?: recordList[0])
                    } else {
                        this.impl.hideRecord()
                    }
                } else {
                    //即将直播且之前有录播记录
                    this.impl.showCourse(notStartedList[0])
                    impl.showTip("往期重播")
                    this.impl.showCurrent(findRecordBefore(list, notStartedList[0]) ?: recordList[0])
                    this.impl.hideRecord()
                }
            }
        }
    }

    fun fetchCourses() {
        val callback = object : JsonObjectCallback() {
            override fun onResponse(response: JSONObject?, errCode: Int) {
                Log.e("FreeCoursePresenter", response.toString())
                // A null at any step of freeSeriesCourse.freeCourses yields null, which
                // showCourses turns into the empty view.
                allCourses = JsonUtils.fromJson(response.toString(), FreeCourseInfoEntity::class.java)?.freeSeriesCourse?.freeCourses
                showCourses(allCourses)
            }
        }
        val requestBuilder = RequestFactory.newFormBuilder()
        requestBuilder.appendUrl(NetEnv.getSunlandApi(), "/bit16/thor/sunland/app/freeFetchUser")
        val userId = AccountUtils.getUserId(context)
        requestBuilder.putValue("sunlandUid", userId)
        requestBuilder.build().enqueue(callback)
    }

    /**
     * Walks the list up to the first element equal to entity and returns the last status-4 course
     * seen before it. For [record A, past B, record C, live D] and D, it returns C. Returns null
     * when entity is null, absent or has no earlier recording.
     */
    private fun findRecordBefore(list: ArrayList<FreeCourseEntity>, entity: FreeCourseEntity?): FreeCourseEntity? {
        //当前是空 || 集合是空 || 数组不包括当前课程
        if (entity != null && !CollectionUtils.isEmpty(list) && list.contains(entity)) {
            var previous: FreeCourseEntity? = null
            val size = list.size
            for (i in 0 until size) {
                val inner = list[i]
                if (null != inner) {
                    when {
                        inner == entity -> break
                        inner.status == 4 -> previous = inner
                    }
                }
            }
            return previous
        }
        return null
    }

    /**
     * A course counts as starting soon when its parsed start is at most 1,800,000 ms (30 minutes)
     * after now, which includes starts already passed; 20 minutes away qualifies, 45 does not.
     */
    private fun isStartingSoon(entity: FreeCourseEntity?): Boolean {
        if (null == entity) return false
        return TimeUtils.parseDateTime(entity.startTime) - System.currentTimeMillis() <= 30 * 60 * 1000
    }

    /**
     * Display callbacks driven by showCourses, which calls resetView first on every redraw.
     */
    interface FreeCourseView {
        fun resetView()
        fun hideRecord()
        fun showEmpty()
        fun showTip(tip: String)
        fun showCurrent(entity: FreeCourseEntity)
        fun showRecord(entity: FreeCourseEntity)
        fun showCourse(entity: FreeCourseEntity)
        fun showCourseList(allCourses: ArrayList<FreeCourseEntity>)
    }

}
