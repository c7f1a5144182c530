/*
 * Requests the current user's question list. MyAskListViewModel issues this request on creation
 * and reads the replied and unreplied arrays from the JSON the callback receives.
 */
package com.app.bbs.askteacher

import android.content.Context
import com.app.core.net.ServerConfig
import com.app.core.net.http.callback.JsonObjectCallback
import com.app.core.net.request2.RequestFactory
import com.app.core.utils.AccountUtils

class QuestionListRequest(private var context: Context) {
    /**
     * No paging or filter fields are sent, and the user is identified only by the id read through
     * the stored context.
     */
    fun fetchList(callback: JsonObjectCallback ) {
        val builder = RequestFactory.newFormBuilder()
        builder.setUrl(ServerConfig.getApiUrl() + "/bit16/ko/sunland/app/userQuestionList")
        val userId = AccountUtils.getUserId(context)
        builder.putValue("sunlandUserId", userId)
        builder.withChannelAppId()
        val request = builder.build()
        request.enqueue(callback)
    }
}
