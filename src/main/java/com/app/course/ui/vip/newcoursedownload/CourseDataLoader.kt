/*
 * Loads the lessons and package data for one subject with two chained POST requests and hands both
 * lists to one callback. fetchTeachUnits posts the user, order detail, subject and date range,
 * then parses data.lesson into LessonEntity objects. Only after that does it call fetchPackageData
 * with the parsed list. The second response is parsed as a top-level array of PackageDatumEntity,
 * and both lists reach onDataLoaded together. If either step yields null, the chain ends and
 * onDataLoaded is not called.
 */
package com.app.course.ui.vip.newcoursedownload

import android.app.Application
import com.app.core.greendao.entity.LessonEntity
import com.app.core.greendao.entity.PackageDatumEntity
import com.app.core.net.ServerConfig
import com.app.core.net.request.PostBuilder
import com.app.core.net.request.RequestFactory
import com.app.core.net.http.callback.JsonArrayCallback
import com.app.core.net.http.callback.JsonObjectCallback
import com.app.core.utils.AccountUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONObject

class CourseDataLoader {

    /**
     * Receives the final result, and only after both requests have produced non-null lists: the
     * lessons from the first and the package data from the second.
     */
    interface OnDownloadingDataCallback {
        fun onDataLoaded(
                lessonList: ArrayList<LessonEntity>,
                packageData: ArrayList<PackageDatumEntity>
        )
    }

    /**
     * packageId is not sent with this request; it is only carried through to fetchPackageData.
     */
    fun fetchTeachUnits(
            application: Application,
            orderDetailId: Int,
            subjectId: Int,
            beginDate: String,
            endDate: String,
            packageId: Int,
            onDownloadingDataCallback: OnDownloadingDataCallback
    ) {
        val request: PostBuilder = RequestFactory.newPost()
        request.setUrl(ServerConfig.getCourseUrl() + "/studyTab/getTeachUnitsBySubjectId")
        request.putValue("userId", AccountUtils.getUserId(application))
        request.putIntString("orderDetailId", orderDetailId)
        request.putIntString("subjectId", subjectId)
        request.putValue("beginDate", beginDate)
        request.putValue("endDate", endDate)

        request.execute().enqueue(object : JsonObjectCallback() {
            override fun onResponse(jsonObject: JSONObject?, requestId: Int) {
                // The safe calls turn a missing response, data object or lesson array into null
                // instead of throwing.
                val lessonArray: JSONArray? = jsonObject?.optJSONObject("data")
                        ?.optJSONArray("lesson")
                // TypeToken keeps the generic ArrayList<LessonEntity> type at runtime, so Gson
                // builds LessonEntity elements rather than generic maps.
                val type = object : TypeToken<ArrayList<LessonEntity>>() {}.type
                val lessonList: ArrayList<LessonEntity>? =
                        Gson()
                                .fromJson<ArrayList<LessonEntity>>(
                                        lessonArray.toString(),
                                        type
                                )
                // A null lessonArray becomes the text null above, which Gson parses to null, so
                // this apply skips the second request entirely.
                lessonList?.apply {
                    // Inside apply, this is the parsed lesson list, passed along so the final
                    // callback can report both lists at once.
                    fetchPackageData(
                            application,
                            subjectId,
                            packageId,
                            this,
                            onDownloadingDataCallback
                    )
                }
            }
        })
    }

    private fun fetchPackageData(
            context: Application,
            subjectId: Int,
            packageId: Int,
            dataList: ArrayList<LessonEntity>,
            callback: OnDownloadingDataCallback
    ) {

        val request: PostBuilder = RequestFactory.newPost()
        request.setUrl(ServerConfig.getCourseUrl() + "/lessonUpgrade/queryPackageDatum")
        request.putValue("userId", AccountUtils.getUserId(context))
        request.putIntString("subjectId", subjectId)
        request.putIntString("packageId", packageId)

        request.execute().enqueue(object : JsonArrayCallback() {
            override fun onResponse(array: JSONArray?, requestId: Int) {
                val type = object : TypeToken<ArrayList<PackageDatumEntity>>() {}.type
                val packageData: ArrayList<PackageDatumEntity>? =
                        Gson()
                                .fromJson<ArrayList<PackageDatumEntity>>(
                                        array.toString(),
                                        type
                                )
                packageData?.apply {
                    // dataList is the lesson list captured from the first response, so both
                    // results arrive in a single call.
                    callback.onDataLoaded(dataList, this)
                }
            }
        })
    }

}
