/*
 * Backs the study-punch screens by sending network requests and publishing their results. Each
 * fetch or save method posts a request with the user id and device info. Its callback then pushes
 * the parsed result into one of the lazily created LiveData fields that the UI observes. No method
 * returns server data directly, since results arrive asynchronously and observers get the latest
 * value whenever they attach. Most error callbacks show a toast, and only fetchStudyPlan also
 * resets a field; getRemainingDays and getCurrentYear are local calendar helpers with no network
 * call.
 */
package com.app.course.studypunch

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.app.core.greendao.entity.OptEntity
import com.app.core.net.ApiUrls
import com.app.core.net.ServerConfig
import com.app.core.net.http.callback.JsonArrayCallback
import com.app.core.net.http.callback.JsonObjectCallback
import com.app.core.net.http.callback.RawJsonObjectCallback
import com.app.core.net.request.RequestFactory
import com.app.core.utils.AccountUtils
import com.app.core.utils.JsonUtils
import com.app.core.utils.TimeUtils
import com.app.core.utils.ToastUtils
import com.app.course.studypunch.calendar.CalendarEntity
import com.app.course.studypunch.calendar.CalendarFirstEntity
import java.util.Calendar
import java.util.Date
import okhttp3.Call
import org.json.JSONArray
import org.json.JSONObject

class StudyPunchVModel(private var mApplication: Application) : AndroidViewModel(mApplication) {

    /**
     * Read once when the view model is built, so every request below sends this same id even if
     * the signed-in account changes later.
     */
    private var userId = AccountUtils.getUserIdInt(mApplication)

    /**
     * Each LiveData here is created on first access through lazy and filled only by the matching
     * request callback below.
     */
    val targetTime by lazy { MutableLiveData<Int>() }
    val remindTime by lazy { MutableLiveData<String>() }
    val finishPunch by lazy { MutableLiveData<Boolean>() }
    val calendarList by lazy { MutableLiveData<List<CalendarEntity>?>() }
    val firstSetDay by lazy { MutableLiveData<String>() }
    val resultEntity by lazy { MutableLiveData<PunchResultEntity>() }
    val bgUrl by lazy { MutableLiveData<String>() }

    /**
     * Counts from now to the last day of the current year, leaving the exact counting rule to
     * TimeUtils.daysBetween.
     */
    fun getRemainingDays(): Int {
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        // clear() resets every field, so after the year is set the calendar sits at midnight on
        // the first day of that year.
        calendar.clear()
        calendar[Calendar.YEAR] = year
        // roll wraps within the year instead of carrying into the previous one, so stepping back
        // one day from day 1 lands on day 365 or 366 of the same year; add would move into the
        // prior year.
        calendar.roll(Calendar.DAY_OF_YEAR, -1)
        val lastDate = calendar.time
        return TimeUtils.daysBetween(Date(System.currentTimeMillis()), lastDate)
    }

    fun fetchStudyPlan() {
        RequestFactory.newPost().apply {
            setUrl(ServerConfig.getCourseUrl() + "/studyPlan/getStudyPlan")
            putInt("userId", userId)
            addDeviceInfo(mApplication)
        }.build()
            .enqueue(object : JsonObjectCallback() {
                // LiveData.setValue is only legal on the main thread, so these assignments rely on
                // the callbacks running there.
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    super.onError(call, e, id)
                    // Emit 0 so observers waiting for a target still receive a value when the
                    // request fails.
                    targetTime.value = 0
                    ToastUtils.showError(mApplication, e?.message)
                }

                override fun onResponse(obj: JSONObject?, id: Int) {
                    // optInt gives 0 for a missing key, and a null body also maps to 0. remindTime
                    // becomes null for a null body and an empty string for a missing key.
                    targetTime.value = obj?.optInt("targetTime") ?: 0
                    remindTime.value = obj?.optString("remindTime")
                }
            })
    }

    fun fetchBgUrl() {
        RequestFactory.newPost().apply {
            setUrl(ApiUrls.BG_INFO_URL)
            putIntString("userId", userId)
            putIntString("infoType", 4)
            addDeviceInfo(mApplication)
        }.build()
            .enqueue(object : JsonArrayCallback() {
                override fun onResponse(jsonArray: JSONArray, id: Int) {
                    val message = "获取背景： $jsonArray"
                    val entities = OptEntity.parseJsonArray(jsonArray)
                    // When parsing yields nothing, bgUrl keeps its previous value; otherwise only
                    // the first entry's image is used.
                    if (entities.isNullOrEmpty()) return
                    bgUrl.value = entities[0].infoImage
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                }
            })
    }

    fun savePlan(targetTime: Int, remindTime: String) {
        val message = "targetTime = $targetTime remindTime= $remindTime"
        RequestFactory.newPost().apply {
            setUrl(ServerConfig.getCourseUrl() + "/studyPlan/saveStudyPlan")
            putInt("userId", userId)
            putInt("targetTime", targetTime)
            putValue("remindTime", remindTime)
            addDeviceInfo(mApplication)
        }.build()
            .enqueue(object : JsonObjectCallback() {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    super.onError(call, e, id)
                    ToastUtils.showError(mApplication, e?.message)
                }

                // The response body is not read; any successful reply shows a toast and signals
                // through finishPunch that the plan was saved.
                override fun onResponse(obj: JSONObject?, id: Int) {
                    ToastUtils.showSuccessToast(mApplication, "设置成功")
                    finishPunch.value = true
                }
            })
    }

    fun loadCalendar(month: String) {
        RequestFactory.newPost().apply {
            setUrl(ServerConfig.getCourseUrl() + "/studyPlan/getStudyPlanCalendar")
            putInt("userId", userId)
            putValue("month", month)
            addDeviceInfo(mApplication)
        }.build()
            .enqueue(object : JsonObjectCallback() {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    super.onError(call, e, id)
                    ToastUtils.showError(mApplication, e?.message)
                }

                override fun onResponse(obj: JSONObject?, id: Int) {
                    val result: CalendarFirstEntity? =
                        JsonUtils.fromJson(obj?.toString(), CalendarFirstEntity::class.java)

                    // A null result sets both fields to null rather than leaving their old values,
                    // so observers must handle null.
                    calendarList.value = result?.calendarDays
                    firstSetDay.value = result?.firstSetDay
                }
            })
    }

    fun fetchPunchResult() {
        RequestFactory.newPost().apply {
            setUrl(ServerConfig.getCourseUrl() + "/studyPlan/getStudyPlanResult")
            putInt("userId", userId)
            addDeviceInfo(mApplication)
        }.build()
            .enqueue(object : JsonObjectCallback() {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    super.onError(call, e, id)
                    ToastUtils.showError(mApplication, e?.message)
                }

                override fun onResponse(obj: JSONObject?, id: Int) {
                    // Sets resultEntity to whatever JsonUtils.fromJson builds from the body text,
                    // passing null text when obj is null.
                    resultEntity.value =
                        JsonUtils.fromJson(obj?.toString(), PunchResultEntity::class.java)
                }
            })
    }

    /**
     * Sends the ifShow flag without acting on the outcome, because neither callback updates state
     * or shows anything.
     */
    fun updateShowResult(ifShow: Int) {
        RequestFactory.newPost().apply {
            setUrl(ServerConfig.getCourseUrl() + "/studyPlan/updateIfShowStudyResult")
            putIntString("userId", userId)
            putInt("ifShow", ifShow)
            addDeviceInfo(mApplication)
        }.build()
            .enqueue(object : RawJsonObjectCallback() {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                }

                override fun onResponse(obj: JSONObject?, id: Int) {
                }
            })
    }

    /**
     * Calendar.getInstance uses the device's default time zone and locale, the same as in
     * getRemainingDays.
     */
    fun getCurrentYear(): Int {
        val calendar = Calendar.getInstance()
        return calendar.get(Calendar.YEAR)
    }
}
