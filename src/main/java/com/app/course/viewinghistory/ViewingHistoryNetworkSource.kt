/*
 * Posts study-record requests to the course server for the current user. fetchRecords pages
 * through records with pageNo and pageSize, plus a cursor taken from the last record of the
 * previous response. Pages must be requested in order, because the cursor is updated only when a
 * response arrives. Page 1 resets the cursor to 0. deleteRecords sends the entries as a JSON list,
 * and DeleteCallback turns the server reply into success or failure.
 */
package com.app.course.viewinghistory

import android.content.Context
import com.app.core.net.ServerConfig
import com.app.core.net.ResultCallback
import com.app.core.net.request.RequestFactory
import com.app.core.net.http.callback.JsonArrayCallback
import com.app.core.net.http.callback.RawJsonObjectCallback
import com.app.core.utils.AccountUtils
import com.app.core.utils.JsonUtils
import com.app.course.entity.ViewingHistoryEntity
import okhttp3.Call
import org.json.JSONArray
import org.json.JSONObject

class ViewingHistoryNetworkSource(private val context: Context) : ViewingHistoryDataSource {
    // id of the last record received, sent as the paging cursor
    private var lastRecordId = 0

    /**
     * A page number of 1 restarts paging. Any other number continues from the stored cursor.
     */
    fun fetchRecords(pageNo: Int, pageSize: Int, callback: ResultCallback<List<ViewingHistoryEntity>>) {
        if (pageNo == 1) {
            lastRecordId = 0
        }

        val builder = RequestFactory.newPost()
        builder.setUrl("${ServerConfig.courseUrl}/studyRecord/getStudyRecordsByStuId")
        builder.putValue("stuId", AccountUtils.getUserId(context))
        builder.putIntString("pageNo", pageNo)
        builder.putIntString("pageSize", pageSize)
        builder.putIntString("recordId", lastRecordId)
        val request = builder.build()
        request.enqueue(object : JsonArrayCallback() {
            override fun onError(call: Call?, e: Exception?, id: Int) {
                super.onError(call, e, id)
                // A missing exception is replaced by a new Exception, so onFailure always receives
                // a non-null value.
                callback.onFailure(e ?: Exception())
            }

            override fun onResponse(response: JSONArray?, id: Int) {
                // An unparseable or null body becomes an empty list, which is still delivered
                // through onSuccess.
                var history = JsonUtils.fromJsonList(response?.toString(), ViewingHistoryListType())
                if (history == null) {
                    history = listOf()
                }
                // An empty page leaves the cursor unchanged.
                if (!history.isEmpty()) {
                    val recordId = history.last().recordId
                    lastRecordId = recordId
                }
                callback.onSuccess(history)
            }
        })
    }

    /**
     * Deletes on the server only. The adapter's local list and database are not touched here.
     */
    fun deleteRecords(histories: List<ViewingHistoryEntity>, callback: ResultCallback<Boolean>) {
        val builder = RequestFactory.newPost()
        builder.setUrl("${ServerConfig.courseUrl}/studyRecord/deleteStudyRecords")
        builder.putValue("stuId", AccountUtils.getUserId(context))
        builder.putValue("teachUnitsIdList", JsonUtils.listToJson(histories))
        val request = builder.build()
        request.enqueue(DeleteCallback(callback))
    }

    /**
     * Success needs the resultMessage string to be "true" (case ignored). Any other text, or a
     * null body, is reported as failure.
     */
    class DeleteCallback(private val callback: ResultCallback<Boolean>) : RawJsonObjectCallback() {
        override fun onResponse(response: JSONObject?, id: Int) {
            if (response != null) {
                val status = response.optString("resultMessage")
                if (status?.toBoolean() ?: false) {
                    callback.onSuccess(true)
                    return
                }
            }
            callback.onFailure(Exception())
        }

        override fun onError(call: Call?, e: Exception?, id: Int) {
            // The original exception is dropped, and the caller gets a new Exception.
            callback.onFailure(Exception())
        }
    }
}
