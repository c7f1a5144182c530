/*
 * Sends the current user's question to a teacher as a form request and enqueues it, so the result
 * arrives only through the caller's raw JSON callback.
 */
package com.app.bbs.askteacher

import android.content.Context
import com.app.core.net.ServerConfig
import com.app.core.net.http.callback.RawJsonObjectCallback
import com.app.core.net.request2.RequestFactory
import com.app.core.utils.AccountUtils

class AddQuestionRequest(private var context: Context) {

    /**
     * The user id comes from the context held since construction rather than from the arguments,
     * and nothing is returned.
     */
    fun addQuestion(teacher263: String, question: String, imageUrl: String, fromSubject: String, callback: RawJsonObjectCallback) {
        val builder = RequestFactory.newFormBuilder()
        builder.setUrl(ServerConfig.getApiUrl() + "/bit16/ko/sunland/app/userQuestionAdd")

        val userId = AccountUtils.getUserId(context)
        builder.putValue("sunlandUserId", userId)
        builder.putValue("teacher263", teacher263)
        builder.putValue("questionContent", question)
        // An empty imageUrl leaves the field out of the form rather than sending it blank.
        if (imageUrl.length > 0) {
            builder.putValue("imageUrl", imageUrl) // 可选
        }
        builder.putValue("fromSubject", fromSubject)
        builder.withChannelAppId()
        val request = builder.build()
        request.enqueue(callback)
    }
}
