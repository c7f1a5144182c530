/*
 * Runs the exam plan data calls as asynchronous POST requests to the course server and reports
 * every outcome back through the held ExamPlanView. When the introduction check or the
 * introduction load fails, the code falls back to loadStuExamArrDetail, so the arrangement is
 * still fetched. Arrangement and province responses are read as an rs/resultMessage/rsdesp
 * envelope, but introduction responses are parsed straight from the callback's JSONObject. Every
 * view call goes through view?., so results that arrive while view is null are dropped.
 */
package com.app.course.ui.vip.examplan

import com.google.gson.Gson
import com.app.core.net.ServerConfig
import com.app.core.net.request.RequestFactory
import com.app.core.net.http.callback.JsonObjectCallback
import com.app.core.net.http.callback.RawJsonObjectCallback
import com.app.core.utils.JsonUtils
import com.app.course.entity.ExamPlanEntity
import com.app.course.ui.vip.examplan.introducedialog.CourseIntroduceEntity
import okhttp3.Call
import org.json.JSONObject

/**
 * 数据层的实现
 */
class ExamPlanDataSourceImpl(private var view: ExamPlanView?) : ExamPlanDataSource {

    /**
     * 查询后台的考试安排
     */
    override fun loadStuExamArrDetail(ordDetailId: Long) {

        // The arrangement and province endpoints send the id under the key ordDetailId, while the
        // introduction endpoints use orderDetailId, so keep each key as its endpoint expects.
        val builder = RequestFactory.newPost()
        builder.setUrl(ServerConfig.getCourseUrl() + "/stuExamPlan/getStuExamArrDetailV2")
        builder.putLong("ordDetailId", ordDetailId)
        builder.build().enqueue(object : RawJsonObjectCallback() {
            override fun onError(call: Call?, e: Exception?, code: Int) {
                val message = "getStuExamArrDetail onError:" + e?.message
                view?.showDataError()
            }

            override fun onResponse(response: JSONObject?, code: Int) {
                val message = "getStuExamArrDetail onResponse: " + response
                // A null response is shown as an error with no message text.
                if (response == null) {
                    view?.showErrorMessage(null)
                    return
                }
                // A missing rs reads as 0 through optInt, so any value other than 1 goes to the
                // error branch with the server's rsdesp text.
                if (response.optInt("rs") == 1) {
                    //请求成功
                    //获取提示内容
                    val resultMessage: JSONObject? = response.optJSONObject("resultMessage")
                    // An absent or empty resultMessage, for example {"rs":1,"resultMessage":{}},
                    // counts as having no arrangement and shows the empty page instead of an
                    // error.
                    if (resultMessage == null || resultMessage.length() == 0) {
                        //没有任何内容
                        view?.showEmptyExamArrange()
                        return
                    }
                    //填充考试计划 展示在界面上
                    val planEntity = Gson().fromJson(resultMessage.toString(), ExamPlanEntity::class.java)
                    view?.showExamPlan(planEntity)
                } else {
                    //请求失败
                    //展示出错的界面
                    val rsdesp = response.optString("rsdesp")
                    view?.showErrorMessage(rsdesp)
                }
            }

        })
    }

    override fun loadCourseIntroduction(orderDetailId: Long) {
        val builder = RequestFactory.newPost()
        builder.setUrl(ServerConfig.getCourseUrl() + "/stuExamPlan/getExamCourseIntroduction")
        builder.putLong("orderDetailId", orderDetailId)
        // Of these requests, only this one attaches device info, taken from the view's context,
        // which is null when the view is null.
        builder.addDeviceInfo(view?.getContext())
        builder.build().enqueue(object : JsonObjectCallback() {
            override fun onError(call: Call?, e: Exception?, code: Int) {
                super.onError(call, e, code)
                // On failure the introduction is skipped and the exam arrangement is requested
                // instead, after the base callback's own error handling runs.
                loadStuExamArrDetail(orderDetailId)
            }

            override fun onResponse(response: JSONObject?, code: Int) {
                val message = "请求考试课程介绍接口成功$response"
                // The whole response is parsed as CourseIntroduceEntity, and a null response
                // passes null to fromJson; whatever comes back is handed to showCourseIntroduce.
                val courseIntroduce = JsonUtils.fromJson(response?.toString(), CourseIntroduceEntity::class.java)
                view?.showCourseIntroduce(courseIntroduce)
            }
        })
    }

    /**
     * 检查是否需要
     */
    override fun checkNeedExamCourseIntroduction(orderDetailId: Long) {
        // Loading is shown here and hidden in both callbacks before anything else is shown or
        // requested.
        view?.showLoading()
        val builder = RequestFactory.newPost()
        builder.setUrl(ServerConfig.getCourseUrl() + "/stuExamPlan/checkNeedExamCourseIntroduction")
        builder.putLong("orderDetailId", orderDetailId)
        builder.build().enqueue(object : JsonObjectCallback() {
            override fun onError(call: Call?, e: Exception?, code: Int) {
                super.onError(call, e, code)
                view?.hideLoading()
                // If the check fails, the code skips the introduction step and loads the
                // arrangement directly.
                loadStuExamArrDetail(orderDetailId)
            }

            override fun onResponse(response: JSONObject?, code: Int) {
                val message = "获取是否弹出考试科目的接口成功$response"
                view?.hideLoading()
                // hasIntroduction is passed as the first argument (isNeed) and needIntroduction as
                // the second (hadIntroduced); a null response gives 0 for both.
                val isNeed = response?.optInt("hasIntroduction") ?: 0
                val hadIntroduced = response?.optInt("needIntroduction") ?: 0
                view?.showIntroduceStatus(isNeed, hadIntroduced)
            }
        })
    }

    override fun updateExamProvince(ordDetailId: Long, provinceId: Int?) {
        view?.showLoading()
        val builder = RequestFactory.newPost()
        builder.setUrl(ServerConfig.getCourseUrl() + "/stuExamPlan/updateExamProvince")
        builder.putLong("ordDetailId", ordDetailId)
        builder.putValue("provinceId", provinceId)
        builder.build().enqueue(object : RawJsonObjectCallback() {
            override fun onError(call: Call?, e: Exception?, code: Int) {
                val message = "updateExamProvince onError:" + e?.message
                view?.hideLoading()
                view?.showProvinceUpdateError(null)
            }

            override fun onResponse(response: JSONObject?, code: Int) {
                val message = "updateExamProvince onResponse:$response"
                view?.hideLoading()
                if (response == null) {
                    view?.showProvinceUpdateError(null)
                    return
                }
                if (response.optInt("rs") == 1) {
                    //请求成功
                    //获取提示内容
                    val resultMessage: JSONObject? = response.optJSONObject("resultMessage")
                    // With rs == 1, an empty resultMessage is reported as a province update error,
                    // unlike loadStuExamArrDetail, which shows the empty page in that case.
                    if (resultMessage == null || resultMessage.length() == 0) {
                        //没有任何内容
                        view?.showProvinceUpdateError(null)
                        return
                    }
                    // Success is shown first, and then the plan returned by the server is passed
                    // to showExamPlan.
                    view?.showProvinceUpdateSuccess()
                    val planEntity = Gson().fromJson(resultMessage.toString(), ExamPlanEntity::class.java)
                    view?.showExamPlan(planEntity)
                } else {
                    //请求失败
                    //展示出错的界面
                    val rsdesp = response.optString("rsdesp")
                    view?.showProvinceUpdateError(rsdesp)
                }
            }

        })
    }

    companion object
}
