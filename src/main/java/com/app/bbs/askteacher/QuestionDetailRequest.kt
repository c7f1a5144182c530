/*
 * Requests the detail of one question for the current user, sending the question id as an int
 * parameter and passing the JSON result to the caller's callback.
 */
package com.app.bbs.askteacher

import android.content.Context
import com.app.core.net.ServerConfig
import com.app.core.net.http.callback.JsonObjectCallback
import com.app.core.net.request2.RequestFactory
import com.app.core.utils.AccountUtils

class QuestionDetailRequest {

    /**
     * Unlike the other request classes, this one takes the context per call rather than holding
     * it, and uses it only to look up the user id.
     */
    fun fetchDetail(context: Context, qid: Int, callback: JsonObjectCallback ) {

        var builder = RequestFactory.newFormBuilder()
        builder.setUrl(ServerConfig.getApiUrl() + "/bit16/ko/sunland/app/userQuestionDetail")
        builder.putIntParam("questionId", qid)
        val userId = AccountUtils.getUserId(context)
        builder.putValue("sunlandUserId", userId)
        builder.withChannelAppId()
        val request = builder.build()
        request.enqueue(callback)
    }
}
