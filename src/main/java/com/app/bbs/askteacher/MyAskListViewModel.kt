/*
 * Loads the user's questions from the server as soon as it is created and splits them into replied
 * and unreplied lists, which the adapter reads directly. loaded tells the activity when the lists
 * are filled, and empty is set when both lists come back empty. openAsk logs a click before
 * opening a question's detail.
 */
package com.app.bbs.askteacher

import android.content.Context
import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.reflect.TypeToken
import com.app.core.BbsNavigator
import com.app.core.greendao.entity.AskTeacherEntity
import com.app.core.net.http.callback.JsonObjectCallback
import com.app.core.utils.CollectionUtils
import com.app.core.utils.JsonUtils
import com.app.core.utils.ToastUtils
import com.app.core.utils.UserActionLog
import okhttp3.Call
import org.json.JSONObject

class MyAskListViewModel(var context: Context) : ViewModel() {

    val repliedAsks = ObservableArrayList<AskTeacherEntity>()
    val unrepliedAsks = ObservableArrayList<AskTeacherEntity>()

    private val listRequest = QuestionListRequest(context)
    val loaded = MutableLiveData<Boolean>()
    val empty = ObservableBoolean(false)
    /**
     * Keeps the generic list type at runtime so that Gson can parse each JSON array into
     * AskTeacherEntity items.
     */
    val listType = object : TypeToken<List<AskTeacherEntity>>() {}

    init {
        loaded.value = false
        listRequest.fetchList(object: JsonObjectCallback() {
            override fun onResponse(json: JSONObject?, id: Int) {
                // A null body is handled the same way as a request failure, so the user sees the
                // same failure toast.
                if (null == json) {
                    onError(null, null, 0)
                    return
                }
                // A missing array key yields null and leaves that list unchanged instead of
                // failing, so a response carrying only one of the two arrays still loads.
                val repliedList = json.optJSONArray("repliedQuestionList")
                val list = repliedList?.let { JsonUtils.fromJson<List<AskTeacherEntity>>(it.toString(), listType) }
                list?.let { repliedAsks.addAll(it) }

                val unrepliedList = json.optJSONArray("unReplyQuestionList")
                val unreplied = unrepliedList?.let { JsonUtils.fromJson<List<AskTeacherEntity>>(it.toString(), listType) }
                unreplied?.let { unrepliedAsks.addAll(it) }

                if (CollectionUtils.isEmpty(repliedAsks) && CollectionUtils.isEmpty(unrepliedAsks)) {
                    empty.set(true)
                }

                // This is set only after both lists are filled, so the observer's refresh sees the
                // complete data. It is never set on error.
                loaded.value = true
            }

            override fun onError(call: Call?, e: Exception?, id: Int) {
                super.onError(call, e, id)
                ToastUtils.showShort(context,"获取数据失败")
            }
        })

    }

    fun openAsk(ask: AskTeacherEntity) {
        // A question counts as answered when its replyTime is non-empty, and that choice decides
        // which action name is logged.
        val action = if (TextUtils.isEmpty(ask.replyTime)) "click_noanswer_question" else "click_answer_question"
        UserActionLog.recordAction(context, action, "myquestionlist_page")
        BbsNavigator.openAskTeacherDetail(ask)
    }
}
