/*
 * Pages through a teacher's comments and fetches their comment count, sending form requests to the
 * API and passing parsed results or failures to the attached view. showCount and showLoadError
 * share currentPage and totalPages. Each showCount call moves the page forward before sending, and
 * each response updates the total. A failure moves the page back so the same page can be retried.
 * reset puts paging back at its start so the next load begins again from page 1.
 */
package com.app.bbs.user.profile.teacher

import com.app.bbs.entity.teacherprofile.TeacherCommentCountEntity
import com.app.core.net.ServerConfig
import com.app.core.net.http.callback.JsonObjectCallback
import com.app.core.net.http.callback.RawJsonObjectCallback
import com.app.core.net.request2.RequestFactory
import com.app.core.utils.JsonUtils
import okhttp3.Call
import org.json.JSONArray
import org.json.JSONObject

class TeacherCommentPresenter : TeacherProfileView {

    /**
     * Every view call uses a safe call, so with a null view the results are silently dropped.
     */
    private var view: TeacherCommentView? = null
    private var pageSize = 10
    /**
     * Holds the last page requested, with 0 meaning none yet. totalPages starts at 1 so the first
     * call passes the guard in showCount.
     */
    private var currentPage = 0
    private var totalPages = 1

    constructor(view: TeacherCommentView?) {
        this.view = view
    }

    /**
     * After this call, the next showCount requests page 1 again.
     */
    override fun reset() {
        currentPage = 0
        totalPages = 1
    }

    override fun showCount(teacherEmail: String, type: Int) {
        // Stops once the last page the server reported has been requested. For example, with
        // pages=3 and currentPage=3 it returns without sending anything.
        if (currentPage >= totalPages) return
        val builder = RequestFactory.newFormBuilder()
        builder.appendUrl(ServerConfig.getApiUrl(), "/bit16/ko/example/app/getTeacherCommentList")
        // Pre-increment moves the counter before the response arrives, so the first request sends
        // page 1. showLoadError undoes the step on failure.
        builder.putIntParam("page", ++currentPage)
        builder.putIntParam("size", pageSize)
        builder.putValue("email", teacherEmail)
        builder.putIntParam("type", type)
        builder.build().execute(object : RawJsonObjectCallback() {
            override fun onError(call: Call, e: Exception?, code: Int) {
                showLoadError("获取信息失败")
            }

            override fun onResponse(response: JSONObject?, code: Int) {
                // A null response and an empty object are both treated as failures.
                if ((response?.length() ?: 0) < 1) {
                    showLoadError("获取信息失败")
                    return
                }
                // optInt yields 0 when "rs" is absent, so only an explicit 1 counts as success.
                val rs = response?.optInt("rs")
                val resultMessage: JSONObject?
                val jsonArray: JSONArray?
                if (rs != null && rs == 1) {
                    resultMessage = response?.optJSONObject("resultMessage")
                    // When "pages" is missing, optInt gives 0, which sets totalPages to 0 and
                    // blocks further loads until reset. The elvis fallback only applies when
                    // resultMessage itself is null.
                    totalPages = resultMessage?.optInt("pages") ?: totalPages
                    if (currentPage >= totalPages) view?.onRefreshComplete()
                    else view?.showEmpty()
                    jsonArray = resultMessage?.optJSONArray("list")
                    // An empty list on a later page returns without rolling back the counter. Only
                    // page 1 shows the no-comments state.
                    if ((jsonArray?.length() ?: 0) < 1) {
                        if (currentPage == 1) view?.showNoComments()
                        return
                    }
                    val entities = JsonUtils.fromJsonList(jsonArray.toString(), TeacherCommentListType())
                    view?.showComments(entities)
                } else {
                    showLoadError("获取信息失败")
                }
            }
        })
    }

    override fun showMessage(teacherEmail: String) {
        val builder = RequestFactory.newFormBuilder()
        // The count request is unpaged and leaves the page counters untouched.
        builder.appendUrl(ServerConfig.getApiUrl(), "/bit16/ko/example/app/getTeacherCommentCount")
        builder.putValue("email", teacherEmail)
        builder.build().execute(object : JsonObjectCallback() {
            override fun onError(call: Call, e: Exception?, code: Int) {
                super.onError(call, e, code)
                view?.showError("获取信息失败")
            }

            override fun onResponse(response: JSONObject?, code: Int) {
                if ((response?.length() ?: 0) < 1) {
                    view?.showError("获取信息失败")
                    return
                }
                // The whole response object is mapped onto the count entity.
                val entity = JsonUtils.fromJson(response.toString(), TeacherCommentCountEntity::class.java)
                view?.showCommentCount(entity)
            }

        })
    }

    // First page failing shows the error state; later pages roll back the page counter
    private fun showLoadError(msg: String) {
        if (currentPage == 1) {
            view?.showLoadFailed()
        } else {
            view?.showError(msg)
            view?.onLoadMoreComplete()
        }
        // This also runs for page 1, bringing the counter back to 0 so the next call re-requests
        // page 1.
        currentPage--
    }

    companion object {
        private val TAG = TeacherCommentPresenter::class.java.simpleName
    }
}
