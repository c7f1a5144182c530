/*
 * Fetches user search results page by page over POST requests. It remembers the last keyword and
 * the next page number, so search restarts at page 1 and loadMore continues from where the last
 * reply left off. Each new request first cancels all pending ones. Each reply checks that the
 * keyword it was sent with is still current before calling back, so a reply for an older keyword
 * never reaches the caller.
 */
package com.app.bbs.send

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.zhy.http.okhttp.request.RequestCall
import com.app.core.net.ApiUrls
import com.app.core.net.NetRequests
import com.app.core.net.http.callback.JsonObjectCallback
import com.app.core.span.at.AtUserEntity
import okhttp3.Call
import org.json.JSONObject

class RemoteAtUserDataSource(context: Context) : AtUserDataSource {
    private val appContext = context
    /**
     * Requests sent and not yet answered; a request leaves this list on a matching successful
     * reply or through cancelAll.
     */
    private val pendingCalls: MutableList<RequestCall> = mutableListOf()
    private var keyword: String = ""
    private val pageSize = 10
    /**
     * Next page to ask for; set to pageIndex + 1 after each accepted reply.
     */
    private var pageNo = 1
    /**
     * Cancels calls from the front until the list is empty, skipping calls that are already
     * cancelled.
     */
    override fun cancelAll() {
        while (pendingCalls.size > 0) {
            val call: Call = pendingCalls[0].getCall()
            if (!call.isCanceled) {
                call.cancel()
            }
            pendingCalls.removeAt(0)
        }
    }

    override fun search(searchKey: String, callback: AtUserDataSource.Callback2) {
        // Keyword and page are reset before cancelAll, so replies to an earlier, different keyword
        // fail the keyword check below.
        pageNo = 1
        this@RemoteAtUserDataSource.keyword = searchKey;

        cancelAll()
        val defaultParams = NetRequests.newPost()
                .setUrl(ApiUrls.SEARCH_AT_USERS_URL)
                .addUserId(appContext)
                .addDeviceInfo(appContext)
                .putValue("keyword", searchKey)
                .putIntString("pageSize", pageSize)
                .putIntString("pageNo", pageNo)

        val request = defaultParams.build()
        pendingCalls.add(request)


        request.execute(object : JsonObjectCallback() {
            override fun onError(call: Call?, e: Exception?, id: Int) {
                super.onError(call, e, id)
                if (searchKey != this@RemoteAtUserDataSource.keyword) {
                    return
                }
                callback.onError(e)
            }

            override fun onResponse(response: JSONObject, id: Int) {
                if (searchKey != this@RemoteAtUserDataSource.keyword) {
                    return
                }
                pendingCalls.remove(request)

                val pageIndex = response.optInt("pageIndex")
                val pageCount = response.optInt("pageCount")
                val resultList = response.optJSONArray("resultList")

                val type = object : TypeToken<MutableList<AtUserEntity>>() {}.getType()
                val users = com.google.gson.Gson().fromJson<MutableList<AtUserEntity>>(resultList.toString(), type)

                // last is true once pageIndex reaches pageCount: for pageIndex 2 of 3 it is false
                // and the next page becomes 3. Missing fields read as 0 through optInt, which
                // counts as last and sets the next page to 1.
                callback.onResult(users, pageIndex >= pageCount)
                pageNo = pageIndex + 1
            }

        })
    }

    override fun loadMore(callback: AtUserDataSource.Callback2) {
        // Captures the keyword so the reply can be matched against any later search.
        val currentKeyword = keyword
        cancelAll()

        val defaultParams = NetRequests.newPost()
                .setUrl(ApiUrls.SEARCH_AT_USERS_URL)
                .addUserId(appContext)
                .addDeviceInfo(appContext)
                .putValue("keyword", currentKeyword)
                .putIntString("pageSize", pageSize)
                .putIntString("pageNo", pageNo)

        val request = defaultParams.build()
        pendingCalls.add(request)


        request.execute(object : JsonObjectCallback() {
            override fun onError(call: Call?, e: Exception?, id: Int) {
                super.onError(call, e, id)
                // As in search, a reply for a keyword that has since changed is dropped silently.
                if (currentKeyword != keyword) return
                callback.onError(e)
            }

            override fun onResponse(response: JSONObject, id: Int) {
                if (currentKeyword != keyword) return
                pendingCalls.remove(request)

                val pageIndex = response.optInt("pageIndex")
                val pageCount = response.optInt("pageCount")

                val resultList = response.optJSONArray("resultList")

                val type = object : TypeToken<MutableList<AtUserEntity>>() {}.getType()
                val users = com.google.gson.Gson().fromJson<MutableList<AtUserEntity>>(resultList.toString(), type)

                callback.onResult(users, pageIndex >= pageCount)
                pageNo = pageIndex + 1
            }

        })
    }


}
