/*
 * Posts the album-list request with user and device info and routes the JSON result to the view.
 * The loading state is shown first. Both outcomes hide it again after updating the view. Because
 * every view call uses a null-safe call, a callback that arrives after detach changes nothing.
 */
package com.app.bbs.section

import android.content.Context
import com.app.core.greendao.daoutils.ConcernedAlbumsEntityUtil
import com.app.core.net.ApiUrls
import com.app.core.net.request.RequestFactory
import com.app.core.net.http.callback.JsonArrayCallback
import okhttp3.Call
import org.json.JSONArray

class SectionListPresenterImpl(private val context: Context, private var view: SectionListView?) : SectionListPresenter {

    override fun loadAlbums() {
        view?.showLoading()
        val requestBuilder = RequestFactory.newPost()
        requestBuilder.setUrl(ApiUrls.ALBUM_LIST_URL)
        requestBuilder.addUserId(context)
        requestBuilder.addDeviceInfo(context)
        requestBuilder.build().execute(object : JsonArrayCallback() {
            override fun onError(call: Call?, e: Exception?, id: Int) {
                // The superclass error handling still runs before the view is told.
                super.onError(call, e, id)
                view?.showError()
                view?.hideLoading()
            }

            override fun onResponse(response: JSONArray?, id: Int) {
                // The JSON array is parsed into entities before being handed to the view.
                val albums = ConcernedAlbumsEntityUtil.parseFromJsonArray(response)
                view?.showAlbums(albums)
                view?.hideLoading()
            }
        })
    }

    /**
     * Clearing the reference lets the activity be released while a request is still pending.
     */
    override fun detach() {
        view = null
    }
}
