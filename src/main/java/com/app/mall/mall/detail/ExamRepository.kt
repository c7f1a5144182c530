/*
 * Builds multipart form requests for a major's detail and for the first page of topic questions,
 * and turns each JSON response into the type its ResultCallback expects. Each public method builds
 * and executes its request with a private callback class, which forwards either the parsed value
 * or an exception.
 */
package com.app.mall.mall.detail

import android.content.Context
import com.app.core.ProvinceSettings
import com.app.core.greendao.entity.QuestionEntity
import com.app.core.ktx.logWithTag
import com.app.core.net.NetEnv
import com.app.core.net.ResultCallback
import com.app.core.net.http.callback.JsonObjectCallback
import com.app.core.net.request2.ApiRequest
import com.app.core.net.request2.RequestFactory
import com.app.core.utils.AccountUtils
import com.app.core.utils.JsonUtils
import com.app.mall.entity.MajorEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.Call
import org.json.JSONObject

class ExamRepository(private val context: Context) : MallDetailCallback {
    override fun loadTopicQuestions(categoryId: Long, callback: ResultCallback<Array<Any>>) {
        val builder = RequestFactory.newFormBuilder()
        builder.url(NetEnv.getApiUrl() + "/bit16/ko/acme/app/topicQuestionList")
        builder.putLong("categoryId", categoryId)
        // Only page 1 with 3 questions is requested, so the list never holds more than what the
        // server returns for that page; "total" below gives the full count.
        builder.putIntParam("page", 1)
        builder.putIntParam("size", 3)
        builder.putBoolean("showPage", true)
        builder.putValue("uid", AccountUtils.getUserId(context))
        builder.setBodyType(ApiRequest.BodyType.MultipartFormType)
        builder.build().execute(TopicListCallback(callback))
    }

    override fun loadMajorDetail(categoryId: Long, majorId: Long, callback: ResultCallback<MajorEntity>) {
        val builder = RequestFactory.newFormBuilder()
        builder.appendUrl(NetEnv.getApiUrl(), "/bit16/ko/acme/app/knowLedgeBaseMajorDetail")
        builder.putLong("categoryId", categoryId)
        builder.putLong("majorId", majorId)
        // locationId is read from ProvinceSettings at call time, so it follows the index selected
        // there when the request is built.
        builder.putIntParam("locationId", ProvinceSettings.getInstance().selectedIndex)
        builder.withChannelAppId()
        builder.setBodyType(ApiRequest.BodyType.MultipartFormType)
        val request = builder.build()
        request.execute(MajorInfoCallback(callback))
    }

    private class MajorInfoCallback(val callback: ResultCallback<MajorEntity>) : JsonObjectCallback() {
        override fun onError(call: Call, exception: Exception, id: Int) {
            // super.onError runs first, and then the original exception goes to the caller with
            // its message.
            super.onError(call, exception, id)
            callback.onFailure(exception)
        }

        override fun onResponse(jsonObject: JSONObject?, id: Int) {
            logWithTag("/bit16/ko/acme/app/majorInfo : $jsonObject")
            val majorEntity = JsonUtils.fromJsonFillEmptyStrings(jsonObject.toString(), MajorEntity::class.java)
            callback.onSuccess(majorEntity)
        }
    }

    private class TopicListCallback(val callback: ResultCallback<Array<Any>>) : JsonObjectCallback() {
        override fun onError(call: Call?, exception: Exception?, id: Int) {
            super.onError(call, exception, id)
            // The caller gets a new Exception without a message, so the presenter's onError
            // receives a null message.
            callback.onFailure(Exception())
        }

        override fun onResponse(response: JSONObject, id: Int) {
            // When "list" is absent or null, onFailure is called.
            if (!response.has("list") || response.isNull("list")) {
                callback.onFailure(Exception("Response has no list"))
                return
            }
            val list = response.optJSONArray("list").toString()
            // The TypeToken keeps the element type that a plain List class would lose to erasure,
            // so Gson builds QuestionEntity objects from the re-serialised array.
            val type = object : TypeToken<List<QuestionEntity>>() {
            }.type
            val questions = Gson().fromJson<List<QuestionEntity>>(list, type)
            // optInt returns 0 when "total" is missing or not a number.
            val total = response.optInt("total")
            // The order matters, because the presenter reads index 0 as the list and index 1 as
            // the Int total.
            callback.onSuccess(arrayOf(questions, total))
        }
    }
}
