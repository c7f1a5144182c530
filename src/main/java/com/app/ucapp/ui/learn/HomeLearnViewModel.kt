/*
 * Loads the study-tab data from the course server with POST requests keyed by the user's id and
 * publishes each result through a LiveData for the screen to observe. loadUserPackages starts the
 * chain: it stores the package list and picks the first package. Unless that package's isPaid is
 * 3, it then requests the package's study progress and subject list. loadLessons runs separately
 * with an order, a subject and a date range. refreshFinish is set when the subject-list request
 * ends, whether in success or error, and isRefreshing passes the caller's refresh flag on to
 * subjectList observers.
 */
package com.app.ucapp.ui.learn

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.app.core.greendao.entity.CoursePackageEntityNew
import com.app.core.greendao.entity.LessonEntity
import com.app.core.greendao.entity.SubjectEntityNew
import com.app.core.net.ServerConfig
import com.app.core.net.request.RequestFactory
import com.app.core.net.http.callback.JsonObjectCallback
import com.app.core.utils.AccountUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.Call
import org.json.JSONObject

/**
 * 首页 Vm，负责数据拉取与存储
 */
class HomeLearnViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Read once when the ViewModel is created and sent with every request.
     */
    private val userId = AccountUtils.getUserId(application)

    /** 是否刷新中 */
    var isRefreshing : Boolean = false

    /* ---------------- LiveData ---------------- */

    // 套餐列表 / 首个套餐相关
    val packageList by lazy { MutableLiveData<List<CoursePackageEntityNew>>() }
    /**
     * Each LiveData is built on first access and the same instance is returned afterwards, so
     * observers and response callbacks share it.
     */
    val firstPackage by lazy { MutableLiveData<CoursePackageEntityNew>() }

    val studyProgress by lazy { MutableLiveData<String>() }

    val subjectList by lazy { MutableLiveData<List<SubjectEntityNew>>() }

    val lessonList by lazy { MutableLiveData<List<LessonEntity>>() }

    // 刷新结束标识
    val refreshFinish by lazy { MutableLiveData<Boolean>() }

    /* ---------------- 接口数据加载 ---------------- */

    /** 初始化加载：先拉取套餐列表 */
    fun loadUserPackages() {
        val request = RequestFactory.newPost().apply {
            url("${ServerConfig.getCourseUrl()}/studyTab/getUserPackages")
            putValue("userId", userId)
        }.build()

        request.enqueue(object : JsonObjectCallback() {
            override fun onResponse(response: JSONObject?, id: Int) {
                val listJsonArr = response?.optJSONArray("packageList")
                // 更新套餐列表
                val listType = object : TypeToken<List<CoursePackageEntityNew>>() {}.type
                // A missing packageList becomes the string "null", which Gson parses to null, so
                // the LiveData is set to null and the check below returns.
                packageList.value = Gson().fromJson(listJsonArr.toString(), listType)

                val packages = packageList.value
                // 如果套餐为空，直接返回
                if (packages.isNullOrEmpty()) return

                // 取第一课程套餐
                firstPackage.value = packages[0]
                // isPaid 为 3 时不拉进度/课表
                if (firstPackage.value?.isPaid == 3) {
                    return
                }
                // 拉学习进度
                loadStudyProgress(firstPackage.value?.orderDetailId)
                // 拉课表
                loadSubjectList(firstPackage.value?.orderDetailId?:0,firstPackage.value?.hasExamPlan?:0, false)
            }
        })
    }

    /** 获取学习进度 */
    fun loadStudyProgress(orderDetailId: Int?) {
        val request = RequestFactory.newPost().apply {
            url("${ServerConfig.getCourseUrl()}/studyTab/getStudyProgress")
            putValue("userId", userId)
            putValue("orderDetailId", orderDetailId)
        }.build()

        request.enqueue(object : JsonObjectCallback() {
            override fun onResponse(response: JSONObject?, id: Int) {
                // A missing field gives an empty string, and a null response gives null.
                studyProgress.value = response?.optString("studyProgress")
            }
        })
    }

    /** 获取课表 */
    fun loadSubjectList(orderDetailId: Int, hasExamPlan: Int,refreshData: Boolean
        ) {
        // On this early return no request is sent and refreshFinish stays unchanged.
        if (orderDetailId == 0) return
        val request = RequestFactory.newPost().apply {
            url("${ServerConfig.getCourseUrl()}/studyTab/getSubjectList")
            putValue("userId", userId)
            putIntString("orderDetailId", orderDetailId)
            putIntString("hasExamPlan", hasExamPlan)
            addDeviceInfo(getApplication())
        }.build()

        request.enqueue(object : JsonObjectCallback() {
            override fun onResponse(response: JSONObject?, id: Int) {
                // 通知刷新完成（课表部分）
                refreshFinish.value = true

                val listJsonArr = response?.optJSONArray("subjectList")
                val listType = object : TypeToken<List<SubjectEntityNew>>() {}.type
                // Set before subjectList changes because setValue notifies active observers at
                // once, so they read the flag that belongs to this request.
                isRefreshing = refreshData

                subjectList.value = Gson().fromJson(listJsonArr.toString(), listType)
            }

            // Only the subject-list request overrides onError here, so that a failed refresh still
            // reports that it has finished.
            override fun onError(call: Call?, e: Exception?, id: Int) {
                super.onError(call, e, id)
                // 出错时也标记刷新完成
                refreshFinish.value = true
            }
        })
    }

    /** 获取课程单元列表 */
    fun loadLessons(
        orderDetailId: Int,
        subjectId: Int,
        beginDate: String,
        endDate: String)
    {
        val request = RequestFactory.newPost().apply {
            url("${ServerConfig.getCourseUrl()}/studyTab/getTeachUnitsBySubjectId")
            putValue("userId", userId)
            putIntString("orderDetailId", orderDetailId)
            putIntString("subjectId", subjectId)
            putValue("beginDate", beginDate)
            putValue("endDate", endDate)
        }.build()

        request.enqueue(object : JsonObjectCallback() {
            override fun onResponse(response: JSONObject?, id: Int) {
                val dataJson = response?.optJSONObject("data")
                val listJsonArr = dataJson?.optJSONArray("lesson")
                val listType = object : TypeToken<ArrayList<LessonEntity>>() {}.type

                // As with the other lists, a missing data object or lesson array ends up as a null
                // value.
                lessonList.value = Gson().fromJson(listJsonArr.toString(), listType)
            }
        })
    }
}
