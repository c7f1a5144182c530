/*
 * Loads the question bank home screen in two chained POST requests, each sending the student id
 * and device info. loadLabel checks the label endpoint's "rs" code. A code of 1 continues to
 * loadCurrentTerm, which fetches the term array, parses it into CurrentTermEntity items and passes
 * them to the view. Failures in the first step use the full-screen states, and failures in the
 * second use the inline ones. The view may be null, so each callback reads it again and returns
 * early when it is absent.
 */
package com.app.course.newquestionlibrary.homepage

import android.content.Context
import com.app.core.net.ServerConfig
import com.app.core.net.NetRequests
import com.app.core.net.http.callback.JsonArrayCallback
import com.app.core.net.http.callback.RawJsonObjectCallback
import com.app.core.utils.AccountUtils
import com.app.course.entity.CurrentTermEntity
import okhttp3.Call
import org.json.JSONArray
import org.json.JSONObject

class QuestionBankPresenterImpl(private val context: Context, private val view: QuestionBankView?) : QuestionBankPresenter {

    fun loadLabel() {

        val view = this.view ?: return

        // Loading is shown before the request. The error branch and the rs -1 and 0 branches hide
        // it again.
        view.showLoading()
        val builder = NetRequests.RequestFactory.newPost()
        builder.setUrl(ServerConfig.getExerciseTikuUrl() + "/homePage/getIntelligentExerciseLabel")
        builder.putValue("studentId", AccountUtils.getUserIdInt(context))
        builder.addDeviceInfo(context)

        builder.build().execute(object : RawJsonObjectCallback() {
            override fun onError(call: Call, e: Exception, id: Int) {
                val view = this@QuestionBankPresenterImpl.view ?: return
                view.hideLoading()

                // A request error with the network available shows the generic error. Without the
                // network, it shows the no-network variant.
                if (view.isNetworkAvailable()) {
                    view.showError(false, false)
                } else {
                    view.showError(false, true)
                }
            }

            override fun onResponse(response: JSONObject?, id: Int) {
                if (response == null) return

                val view = this@QuestionBankPresenterImpl.view ?: return

                // optInt returns 0 when "rs" is missing or not numeric, so a reply without the
                // field takes the error branch.
                val resultNo = response.optInt("rs")
                if (resultNo == -1) {
                    view.hideLoading()
                    // rs -1 means nothing to practise and gives the full-screen empty state, which
                    // has no retry button.
                    view.showEmpty(false)
                } else if (resultNo == 0) {
                    view.hideLoading()
                    view.showError(false, false)
                }

                if (resultNo == 1) {
                    // On rs 1, loading stays shown, and loadCurrentTerm shows it again and hides
                    // it when it finishes.
                    loadCurrentTerm()
                }
            }

        })
    }

    fun loadCurrentTerm() {

        val view = this.view ?: return

        view.showLoading()
        val builder = NetRequests.RequestFactory.newPost()
        builder.setUrl(ServerConfig.getExerciseTikuUrl() + "/homePage/getCurrentTermSubjectAndExerciseInfo")
        builder.putValue("studentId", AccountUtils.getUserIdInt(context))
        builder.addDeviceInfo(context)

        builder.build().execute(object : JsonArrayCallback() {
            override fun onError(call: Call, e: Exception, id: Int) {
                val errorMessage = "getCurrentTermInfo onError: ${e.message}"
                val view = this@QuestionBankPresenterImpl.view ?: return
                view.hideLoading()
                // The inline error keeps the header and list visible and offers the reload text,
                // which calls this method again.
                view.showError(true, false)
            }

            override fun onResponse(response: JSONArray?, id: Int) {
                val view = this@QuestionBankPresenterImpl.view ?: return
                view.hideLoading()
                // A null or empty array and a parse result that is null or has no items all end in
                // the same inline empty state.
                if (response == null || response.length() == 0) {
                    view.showEmpty(true)
                } else {
                    val currentTermSubjectAndExerceise = CurrentTermEntity.getCurrentTermSubjectAndExerceise(response)
                    if (currentTermSubjectAndExerceise == null || currentTermSubjectAndExerceise.size == 0) {
                        view.showEmpty(true)
                    } else {
                        view.showTerms(currentTermSubjectAndExerceise)
                    }
                }
            }

        })
    }

}
