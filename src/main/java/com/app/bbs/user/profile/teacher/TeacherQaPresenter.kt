/*
 * Loads a teacher's questions page by page for the Q&A view. loadQuestions and showLoadError share
 * currentPage and totalPages. Each request moves the page forward, the server's reply sets both
 * counters, and failures step the page back.
 */
package com.app.bbs.user.profile.teacher

import com.app.core.net.ServerConfig
import com.app.core.net.http.callback.RawJsonObjectCallback
import com.app.core.net.request2.RequestFactory
import com.app.core.utils.JsonUtils
import okhttp3.Call
import org.json.JSONArray
import org.json.JSONObject

class TeacherQaPresenter : TeacherQaPresenterApi {
    private var view: TeacherQaView? = null
    private var pageSize = 10
    private var currentPage = 0
    private var totalPages = 1

    constructor(view: TeacherQaView?) {
        this.view = view
    }

    override fun loadQuestions(teacherEmail: String) {
        // The guard returns once the current page reaches the total. totalPages starts at 1 so the
        // first call goes through.
        if (currentPage >= totalPages) return
        val builder = RequestFactory.newFormBuilder()
        builder.appendUrl(ServerConfig.getApiUrl(), "/bit16/ko/example/app/topicQuestionTeacherList")
        // The counter advances before sending, so 0 becomes 1 on the first request.
        builder.putIntParam("page", ++currentPage)
        builder.putIntParam("size", pageSize)
        builder.putValue("teacher263", teacherEmail)
        // Sends "0" when there is no view or getUid returns null.
        val uid = view?.getUid() ?: "0"
        builder.putValue("uid", uid)
        builder.build().execute(object : RawJsonObjectCallback() {
            override fun onError(call: Call, e: Exception?, code: Int) {
                showLoadError("获取信息失败")
            }

            override fun onResponse(response: JSONObject?, code: Int) {
                if ((response?.length() ?: 0) < 1) {
                    showLoadError("获取信息失败")
                    return
                }
                val rs = response?.optInt("rs")
                val resultMessage: JSONObject?
                var jsonArray: JSONArray?
                if (rs != null && rs == 1) {
                    resultMessage = response?.optJSONObject("resultMessage")
                    // The server's pageNum replaces the local counter. If pageNum is absent,
                    // optInt gives 0.
                    currentPage = resultMessage?.optInt("pageNum") ?: currentPage
                    totalPages = resultMessage?.optInt("pages") ?: totalPages
                    // Load-more is switched off on the last page and on for any page before it.
                    if (currentPage >= totalPages) view?.disableLoadMore()
                    else view?.enableLoadMore()
                    jsonArray = resultMessage?.optJSONArray("list")
                    // An empty later page returns quietly. Only page 1 shows the empty view.
                    if ((jsonArray?.length() ?: 0) < 1) {
                        if (currentPage == 1) view?.showEmptyView()
                        return
                    }
                    val entities = JsonUtils.fromJsonList(jsonArray.toString(), QuestionListType())
                    view?.showQuestions(entities)
                } else {
                    showLoadError("获取信息失败")
                }
            }
        })
    }

    // First page failing shows the error state; later pages roll back the page counter
    private fun showLoadError(msg: String) {
        if (currentPage == 1) {
            view?.showErrorView()
        } else {
            view?.showToast(msg)
            view?.onLoadMoreFailed()
        }
        // Runs for page 1 too, resetting it to 0 so a retry asks for page 1 again.
        currentPage--
    }

    companion object {
        private val TAG = TeacherQaPresenter::class.java.simpleName
    }
}
