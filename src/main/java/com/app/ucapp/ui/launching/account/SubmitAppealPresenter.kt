/*
 * Uploads two appeal images, then submits the appeal with the links the server returns, and
 * reports the outcome to the activity if it implements SubmitAppealView. uploadImages shows the
 * loading indicator and sends both files in one upload request. It calls submitAppeal only when
 * exactly two non-null link URLs come back; every other upload outcome hides loading and reports
 * onServerError. Loading stays visible across both requests and is hidden only where a flow ends.
 */
package com.app.ucapp.ui.launching.account

import com.app.core.greendao.entity.ImageLinkEntity
import com.app.core.net.ApiUrls
import com.app.core.net.NetRequests
import com.app.core.net.http.callback.JsonArrayCallback
import com.app.core.net.http.callback.RawJsonObjectCallback
import okhttp3.Call
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

class SubmitAppealPresenter(private val activity: SubmitAppealActivity) {

    /**
     * Stays null when the activity does not implement SubmitAppealView; results are then dropped,
     * but loading is still hidden.
     */
    private var callback: SubmitAppealView? = null

    interface SubmitAppealView {
        fun onSubmitSuccess()

        fun onSubmitFailed()

        fun onServerError()
    }

    init {
        if (activity is SubmitAppealView) {
            callback = activity
        }
    }

    fun uploadImages(oldMobile: String?, image0: File?, image1: File?) {
        activity.showLoading()
        val builder = NetRequests.newUpload()
        builder.markUnsafe()
        builder.setUrl(ApiUrls.UPLOAD_PICTURE_URL)
        // Both files use the same field names, and the response is read by index, so the result
        // must hold exactly two entries.
        builder.addFile("data", "picture", image0)
        builder.addFile("data", "picture", image1)
        val request = builder.build()
        // long timeouts for the image upload
        request.connTimeOut(300 * 1000L)
        request.writeTimeOut(300 * 1000L)
        request.readTimeOut(300 * 1000L)
        request.execute(object : JsonArrayCallback() {
            override fun onError(call: Call, exception: Exception, id: Int) {
                activity.hideLoading()
                callback?.onServerError()
            }

            override fun onResponse(array: JSONArray?, id: Int) {
                if (array == null) {
                    activity.hideLoading()
                    callback?.onServerError()
                    return
                }
                val list = ImageLinkEntity.parseJsonArray(array)
                // A response with one link or three links fails here, as does a list that is null.
                if (list != null && list.size == 2) {
                    val url0 = list[0]?.linkUrl
                    val url1 = list[1]?.linkUrl
                    if (url0 != null && url1 != null) {
                        // Loading is not hidden on this path, because submitAppeal hides it when
                        // the second request ends.
                        submitAppeal(oldMobile, url0, url1)
                    } else {
                        activity.hideLoading()
                        callback?.onServerError()
                    }
                } else {
                    activity.hideLoading()
                    callback?.onServerError()
                }
            }

        })
    }

    /**
     * Does not show loading itself, so it relies on uploadImages having done so. It can also be
     * called directly.
     */
    fun submitAppeal(oldMobile: String?, userImage0: String?, userImage1: String?) {
        val builder = NetRequests.newPost()
        builder.setUrl("safetyAuth/submitAppeal")
        builder.putValue("oldMobile", oldMobile as Any?)
        builder.putValue("userImageUrl0", userImage0 as Any?)
        builder.putValue("userImageUrl1", userImage1 as Any?)
        builder.build().execute(object : RawJsonObjectCallback() {
            // Network errors here report onSubmitFailed, not onServerError as upload errors do.
            override fun onError(call: Call?, exception: Exception?, id: Int) {
                activity.hideLoading()
                callback?.onSubmitFailed()
            }

            override fun onResponse(response: JSONObject?, id: Int) {
                activity.hideLoading()
                if (response == null) {
                    callback?.onSubmitFailed()
                    return
                }
                // optInt gives 0 for a missing or non-numeric "rs", so {"rs":1} succeeds while
                // {"rs":0} or {} fails.
                val rs = response.optInt("rs")
                if (rs == 1) {
                    callback?.onSubmitSuccess()
                } else {
                    callback?.onSubmitFailed()
                }
            }
        })
    }
}
