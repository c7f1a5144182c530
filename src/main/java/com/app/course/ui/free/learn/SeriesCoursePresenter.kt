/*
 * Sends four form requests to the server and reports each result to the nullable view. Every
 * request is built the same way: the API base URL plus an endpoint path, a sunlandUid int taken
 * from the view, and one id for the call. Results reach the view through callback methods, and
 * each endpoint has its own error code for showErrorMessage: 3 for adding a course, 1 for the
 * course list, 4 for teacher comments and 2 for liking. The calls share no state except the view
 * reference, so they can run in any order, and nothing is delivered once the view is null.
 */
package com.app.course.ui.free.learn

import com.app.core.net.ServerConfig
import com.app.core.net.http.callback.JsonArrayCallback
import com.app.core.net.http.callback.JsonObjectCallback
import com.app.core.net.request2.RequestFactory
import com.app.core.utils.CollectionUtils
import com.app.course.entity.FreeLearnCommentEntity
import com.app.course.entity.SeriesCoursesEntity
import com.google.gson.Gson
import okhttp3.Call
import org.json.JSONArray
import org.json.JSONObject

/**
 * 系列课相关请求的P层
 */
class SeriesCoursePresenter(private var view: FreeLearnVideoView?) : FreeLearnPresenter {

    private val tag = SeriesCoursePresenter::class.java.simpleName

    override fun chooseTeacher(seriesCourseId: Int) {
        //添加系列课
        val builder = RequestFactory.newFormBuilder()
        builder.url(ServerConfig.getApiUrl() + "/bit16/thor/sunland/app/freeUserAddSeriesCourse")
        // With no view attached this sends 0.
        builder.putIntParam("sunlandUid", view?.getStatusBarHeight() ?: 0)
        builder.putIntParam("seriesCourseId", seriesCourseId)

        val request = builder.build()
        request.execute(object : JsonObjectCallback() {
            // Any response body, even an empty one, closes the page. Only onError shows error 3
            // and keeps the page open.
            override fun onResponse(response: JSONObject?, code: Int) {
                val message = "addSeriesCourse()--->$response"
                view?.finishPage()
            }

            override fun onError(call: Call?, e: Exception?, code: Int) {
                // The base callback's handling runs first, and only then is the view told.
                super.onError(call, e, code)
                val message = "addSeriesCourse()--->${e?.message}"
                view?.showErrorMessage(3)
            }
        })
    }

    override fun loadData() {
        //获取列表
        val builder = RequestFactory.newFormBuilder()
        builder.url(ServerConfig.getApiUrl() + "/bit16/thor/sunland/app/freeGetSeriesCourses")
        builder.putIntParam("sunlandUid", view?.getStatusBarHeight() ?: 0)

        val request = builder.build()
        request.execute(object : JsonArrayCallback() {
            override fun onResponse(response: JSONArray?, code: Int) {
                val message = "getSeriesCourses()--->$response"
                // A null response and an empty array both count as fewer than 1, so error 1 is
                // shown without parsing.
                if ((response?.length() ?: 0) < 1) {
                    view?.showErrorMessage(1)
                    return
                }

                // Parsing into a MutableList through the SeriesCoursesListType token lets
                // removeAll edit the result in place. Example: with three courses where one has an
                // empty teachers list, two courses are shown.
                val rs = Gson().fromJson<MutableList<SeriesCoursesEntity>>(response.toString(), SeriesCoursesListType().type)
                if (!CollectionUtils.isEmpty(rs)) {
                    //去掉缺少老师信息的系列课
                    rs.removeAll { CollectionUtils.isEmpty(it.teacherMappings) || CollectionUtils.isEmpty(it.teachers) }
                }

                // This is checked again because filtering can empty the list. If every course
                // lacks teacher data, the user sees error 1, just as for an empty response.
                if (CollectionUtils.isEmpty(rs)) {
                    view?.showErrorMessage(1)
                    return
                }

                view?.showCourses(rs)
            }

            override fun onError(call: Call?, e: Exception?, code: Int) {
                super.onError(call, e, code)
                val message = "getSeriesCourses()--->${e?.message}"
                view?.showErrorMessage(1)
            }
        })
    }

    override fun loadTeacherInfo(teacherId: Int) {
        //获取老师评语等
        val builder = RequestFactory.newFormBuilder()
        builder.url(ServerConfig.getApiUrl() + "/bit16/thor/sunland/app/freeGetTeacherDanmaku")
        builder.putIntParam("sunlandUid", view?.getStatusBarHeight() ?: 0)
        builder.putIntParam("teacherId", teacherId)

        val request = builder.build()
        request.execute(object : JsonArrayCallback() {
            override fun onResponse(response: JSONArray?, code: Int) {
                val message = "getTeacherDanmaku()--->$response"
                // Unlike the course list, comments are not filtered. Any non-empty array goes
                // straight to showComments.
                if ((response?.length() ?: 0) < 1) {
                    view?.showErrorMessage(4)
                    return
                }

                val rs = Gson().fromJson<List<FreeLearnCommentEntity>>(response.toString(), CommentListType().type)
                view?.showComments(rs)
            }

            override fun onError(call: Call?, e: Exception?, code: Int) {
                super.onError(call, e, code)
                val message = "getTeacherDanmaku()--->${e?.message}"
                view?.showErrorMessage(4)
            }
        })
    }

    override fun likeVideo(videoId: Int) {
        //点赞
        val builder = RequestFactory.newFormBuilder()
        builder.url(ServerConfig.getApiUrl() + "/bit16/thor/sunland/app/freeLikeSeriesCourseVideo")
        builder.putIntParam("sunlandUid", view?.getStatusBarHeight() ?: 0)
        builder.putIntParam("videoId", videoId)

        val request = builder.build()
        request.execute(object : JsonObjectCallback() {
            override fun onResponse(response: JSONObject?, code: Int) {
                val message = "giveLike()--->$response"
                // JSONObject.length() counts keys, so a null object or one with no keys shows
                // error 2.
                if ((response?.length() ?: 0) < 1) {
                    view?.showErrorMessage(2)
                    return
                }

                // optInt gives 0 when likeCount is absent or not numeric. A non-empty object
                // without that key therefore sets the count to 0.
                val clickCount = response?.optInt("likeCount")
                view?.updateLikeCount(clickCount ?: 0)
            }

            override fun onError(call: Call?, e: Exception?, code: Int) {
                super.onError(call, e, code)
                val message = "giveLike()--->${e?.message}"
                view?.showErrorMessage(2)
            }
        })
    }

}
