/*
 * Loads a category's questions page by page from the server and adds them to an observable list.
 * Changing categoryId triggers loadNextPage. Each response appends its items, stores the server's
 * pageNum and pages, and sets loaded to true so the screen can refresh. loading is true while a
 * request is in flight, and callers check it before asking for more.
 */
package com.app.mall.question

import android.content.Context
import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.app.core.greendao.entity.QuestionEntity
import com.app.core.net.ServerConfig
import com.app.core.net.http.callback.JsonObjectCallback
import com.app.core.net.request2.RequestFactory
import com.app.core.utils.AccountUtils
import com.app.core.utils.JsonUtils
import com.app.mall.entity.QuestionResultEntity
import okhttp3.Request
import org.json.JSONObject

class CommonQlistVmodel(private val context: Context) {
    val categoryId = ObservableInt()
    val questions = ObservableArrayList<QuestionEntity>()
    /**
     * pageNum is the last page received and pages is the total. Starting at 0 and 1 lets the first
     * call through.
     */
    var pageNum = 0
    var pages = 1

    val loading = ObservableBoolean(false)
    val loaded = ObservableBoolean(false)

    init {
        categoryId.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                loadNextPage()
            }
        })
    }

    fun loadNextPage() {
        // Stops once the last page is in, e.g. pageNum 3 of pages 3. Otherwise the request below
        // asks for page pageNum + 1 with 10 items, so after page 2 it asks for page 3.
        if (pageNum >= pages) {
            return
        }
        val builder = RequestFactory.newFormBuilder()
        builder.url(ServerConfig.getApiUrl() + "/bit16/ko/exampleco/app/topicQuestionList")
        builder.putIntParam("categoryId", categoryId.get())
        builder.putIntParam("page", pageNum + 1)
        builder.putIntParam("size", 10)
        builder.putBoolean("showPage", true)
        builder.putIntParam("uid", AccountUtils.getUserIdInt(context))
        builder.build().execute(object : JsonObjectCallback() {
            override fun onAfter(id: Int) {
                super.onAfter(id)
                loading.set(false)
            }

            override fun onBefore(request: Request?, id: Int) {
                super.onBefore(request, id)
                loading.set(true)
            }

            override fun onResponse(response: JSONObject?, id: Int) {
                if (response == null) {
                    // A null body is passed to onError, so it takes the same path as a failed
                    // request.
                    onError(null, null, 0)
                    return
                }
                val result = JsonUtils.fromJson<QuestionResultEntity>(response.toString(), QuestionResultEntity::class.java)
                questions.addAll(result.list)
                loaded.set(true)

                pageNum = result.pageNum
                pages = result.pages
            }
        })
    }
}
