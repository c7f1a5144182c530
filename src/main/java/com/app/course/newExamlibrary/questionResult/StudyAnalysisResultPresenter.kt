/*
 * Posts the student id, record id and device info to the study-analysis predict endpoint. It then
 * reports loading, the parsed IntelliPushResultEntity or an error to the bound
 * StudyAnalysisResultView.
 */
package com.app.course.newExamlibrary.questionResult

import com.app.core.net.ServerConfig
import com.app.core.net.request.RequestFactory
import com.app.core.net.http.callback.JsonObjectCallback
import com.app.core.utils.AccountUtils
import com.app.core.utils.JsonUtils
import com.app.course.entity.IntelliPushResultEntity

import okhttp3.Call

import org.json.JSONObject

class StudyAnalysisResultPresenter(view: StudyAnalysisResultView) : StudyAnalysisPresenter {
    /**
     * Every UI call goes through a safe call, so a null view skips them.
     */
    private var view: StudyAnalysisResultView? = view

    fun loadPredictResult(recordId: Int) {
        view?.showLoading()
        val builder = RequestFactory.newPost()
                .setUrl(ServerConfig.getExerciseTikuUrl() + "/studyAnalysisExercise/getStudyAnalysisPredictResult")
        // The student id comes from the account stored for the view's context.
        builder.putInt("studentId", AccountUtils.getUserIdInt(view?.getContext()))
        builder.putInt("recordId", recordId)
        builder.addDeviceInfo(view?.getContext())
        builder.build().enqueue(object : JsonObjectCallback() {
            override fun onError(call: Call, e: Exception, id: Int) {
                // On failure, loading is hidden before the error is shown, so both never appear
                // together.
                super.onError(call, e, id)
                view?.hideLoading()
                view?.showLoadError()
            }

            override fun onResponse(json: JSONObject, id: Int) {
                view?.hideLoading()
                // The parsed entity is handed on as is; showResult accepts null.
                var result = JsonUtils.fromJsonObject(json,IntelliPushResultEntity::class.java)
                view?.showResult(result)
            }
        })
    }
}
