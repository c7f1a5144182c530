/*
 * Handles exam plan changes: each listener callback posts the chosen exam time, period and ids to
 * the course server and passes the parsed result to the ExamPlanChangeView. onExamTimeChanged
 * reads an rs/resultMessage/rsdesp envelope into an ExamPlanChangeEntity for showPlanChange.
 * onExamArrayChanged parses the whole response into an ExamArrayTimeEntity for showExamArray. Each
 * request begins with showLoading and its callbacks call hideLoading7; only the error path of
 * onExamTimeChanged also calls hideLoading.
 */
package com.app.course.ui.vip.examplan

import com.google.gson.Gson
import com.app.core.net.ServerConfig
import com.app.core.net.request.RequestFactory
import com.app.core.net.http.callback.JsonObjectCallback
import com.app.core.net.http.callback.RawJsonObjectCallback
import com.app.core.utils.JsonUtils
import com.app.core.utils.ToastUtils
import com.app.course.entity.ExamPlanChangeEntity
import okhttp3.Call
import org.json.JSONObject

/**
 * 考试计划的Presenter层 实现层
 */
class ExamPlanPresenter(private var view: ExamPlanChangeView?) : ExamChangeListener {

    override fun onExamTimeChanged(ordDetailId: Long?, examTime: String?, period: String?) {
        view?.showLoading()
        val builder = RequestFactory.newPost()
        builder.setUrl(ServerConfig.getCourseUrl() + "/stuExamPlan/getOptionalExamCoursesWithLabels")
        builder.putValue("ordDetailId", ordDetailId)
        builder.putValue("examTime", examTime)
        builder.putValue("period", period)
        builder.build().enqueue(object : RawJsonObjectCallback() {
            override fun onError(call: Call?, e: Exception?, code: Int) {
                val message = "getOptionalExamSubjects onError:" + e?.message
                view?.hideLoading7()
                view?.hideLoading()
                view?.showError(null)
            }

            override fun onResponse(response: JSONObject?, code: Int) {
                val message = "getOptionalExamSubjects onResponse:$response"
                view?.hideLoading7()
                // A null response, an rs other than 1 or an empty resultMessage all end in
                // showError, and only the rs failure carries the server's rsdesp text.
                if (response == null) {
                    view?.showError(null)
                    return
                }
                if (response.optInt("rs") == 1) {
                    //请求成功
                    //获取提示内容
                    val resultMessage: JSONObject? = response.optJSONObject("resultMessage")
                    if (resultMessage == null || resultMessage.length() == 0) {
                        //没有任何内容
                        view?.showError(null)
                        return
                    }
                    val changeEntity = Gson().fromJson(resultMessage.toString(), ExamPlanChangeEntity::class.java)
                    view?.showPlanChange(changeEntity)
                } else {
                    //请求失败
                    //展示出错的界面
                    val rsdesp = response.optString("rsdesp")
                    view?.showError(rsdesp)
                }
            }

        })
    }

    override fun onExamArrayChanged(ordDetailId: Long?, examTime: String?, period: String?,
                                    arrId: Long?, subId: Long?, isMust: Boolean) {
        view?.showLoading()
        val builder = RequestFactory.newPost()
        builder.setUrl(ServerConfig.getCourseUrl() + "/stuExamPlan/getExamArrRoundDetail")
        builder.putValue("ordDetailId", ordDetailId)
        builder.putValue("examTime", examTime)
        builder.putValue("period", period)
        // arrId is sent as the arrangement being replaced and subId as the one being chosen; subId
        // is also passed back to showExamArray unchanged, together with isMust.
        builder.putValue("replaceExamArrId", arrId)
        builder.putValue("chooseExamArrId", subId)
        builder.build().enqueue(object : JsonObjectCallback() {
            override fun onError(call: Call?, e: Exception?, code: Int) {
                super.onError(call, e, code)
                val message = "获取科目上课时间接口请求失败$e"
                view?.hideLoading7()
                // Every failure shows the same toast, which says the subject has no selectable
                // class time, whatever the error was; the context comes from the view and is null
                // when the view is null.
                ToastUtils.showShort(view?.getContext(), "该科目暂无可选的上课时间，请更换其它科目")
            }

            override fun onResponse(response: JSONObject?, code: Int) {
                val message = "获取科目上课时间接口请求成功$response"
                view?.hideLoading7()
                // The whole response is parsed into ExamArrayTimeEntity rather than read as an rs
                // envelope, and a null response passes null to fromJson.
                val arrEntity = JsonUtils.fromJson(response?.toString(), ExamArrayTimeEntity::class.java)
                view?.showExamArray(subId, arrEntity, isMust)
            }

        })
    }

    companion object

}
