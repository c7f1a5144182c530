/*
 * Loads the recent user list in one POST and drives an AtUserListView through its loading, error,
 * empty or list states. The view is held as nullable so that detach can drop it. Every UI call in
 * the callbacks goes through the current view, so a reply that arrives after detach touches no UI.
 */
package com.app.bbs.send

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.app.core.net.ApiUrls
import com.app.core.net.NetRequests
import com.app.core.net.http.callback.JsonObjectCallback
import com.app.core.span.at.AtUserEntity
import okhttp3.Call
import org.json.JSONObject

class AtUserListPresenter(private val context: Context, private var view: AtUserListView?) : BasePresenter {

    fun getView() = view

    override fun detach() {
        view = null
    }

    /**
     * Shows loading first; the request callback hides it again on both success and failure.
     */
    override fun getData() {
        view?.showLoading()

        val request = NetRequests.newPost()
                .setUrl(ApiUrls.RECENT_AT_USERS_URL)
                .addUserId(context)
                .addDeviceInfo(context)
                .build()

        request.execute(object : JsonObjectCallback() {
            override fun onError(call: Call?, e: Exception?, id: Int) {
                super.onError(call, e, id)
                view?.hideLoading()
                view?.showError()
            }

            override fun onResponse(response: JSONObject, id: Int) {
                val resultList = response.optJSONArray("resultList")
                val type = object : TypeToken<MutableList<AtUserEntity>>() {}.getType()

                val users: List<AtUserEntity> = com.google.gson.Gson().fromJson(resultList.toString(), type)
                getView()?.hideLoading()
                // An empty resultList array is shown as the empty state rather than as an empty
                // list.
                if (users.isEmpty()) {
                    getView()?.showEmpty()
                } else {
                    getView()?.showUsers(users)
                }
            }

        })
    }
}
