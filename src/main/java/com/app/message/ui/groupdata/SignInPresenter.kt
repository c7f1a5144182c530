/*
 * Presenter for a group sign-in screen: it supplies the list of picture URLs to choose from and
 * submits the sign-in. loadPictureList first tries a JsonCache entry stored under the picture-list
 * path. It calls requestPictureList only when that entry is missing, unreadable, older than a week
 * or empty. A successful network reply rewrites the same entry with a fresh updateTime, so both
 * methods must use the identical key. signIn is independent of the picture flow and reports back
 * only through SignInView toasts or showResult.
 */
package com.app.message.ui.groupdata

import com.app.core.net.NetRequests
import com.app.core.net.http.callback.JavaBeanCallback
import com.app.core.net.http.callback.JsonObjectCallback
import com.app.core.utils.AccountUtils
import com.app.core.utils.CollectionUtils
import com.app.core.utils.JsonCache
import com.app.core.utils.JsonUtils
import com.app.message.StringResources
import com.app.message.ui.chat.signin.SignInMarker
import com.app.message.ui.chat.signin.SignInView
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import okhttp3.Call
import org.json.JSONException
import org.json.JSONObject

internal class SignInPresenter(private val mView: SignInView) : SignInMarker {
    // 一周的缓存时间
    private val cacheDurationMillis = 7 * 24 * 60 * 60 * 1000L

    /**
     * Cached data is shown only when it parses, is younger than cacheDurationMillis (604,800,000
     * ms) and holds at least one URL. Every other path, including a JSONException, falls through
     * to the network request.
     */
    fun loadPictureList() {
        // 使用缓存 - 一周
        if (JsonCache.isCached("mobile_um/group_sign/getPictureList")) {
            val cache = JsonCache.loadJsonObject(mView.getContext(), "mobile_um/group_sign/getPictureList")
            cache?.let {
                try {
                    val picsList = JsonUtils.fromJson(it.getJSONArray("imgs")
                        .toString(), object : TypeToken<List<String>>() {
                    })
                    val cacheTime = it.getLong("updateTime")
                    // Math.abs makes a timestamp ahead of the device clock count as fresh too, as
                    // long as it is within a week either way; e.g. saved 3 days ago shows the
                    // cache, saved 8 days ago refetches.
                    if (Math.abs(System.currentTimeMillis() - cacheTime) < cacheDurationMillis) {
                        if (!CollectionUtils.isEmpty(picsList)) {
                            mView.showItems(picsList)
                            return
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
        requestPictureList()
    }

    private fun requestPictureList() {
        NetRequests
            .newPost()
            .setUrl("mobile_um/group_sign/getPictureList")
            .addDeviceInfo(mView.getContext())
            .build()
            .execute(object : JavaBeanCallback<List<String>>() {
                // An empty or null reply neither updates the cache nor calls the view, so the
                // screen keeps whatever it already showed.
                override fun onResponse(response: List<String>?, id: Int) {
                    if (!CollectionUtils.isEmpty(response)) {
                        val updateTime = System.currentTimeMillis()
                        // The cache entry is {"imgs": [...], "updateTime": millis}, matching the
                        // keys that loadPictureList reads back.
                        val json = JsonObject()
                        json.add("imgs",
                            JsonParser().parse(JsonUtils.toJson(response)))
                        json.addProperty("updateTime", updateTime)
                        try {
                            // 更新缓存
                            if (JsonCache.isCached("mobile_um/group_sign/getPictureList")) {
                                JsonCache.deleteCache("mobile_um/group_sign/getPictureList")
                            }
                            JsonCache.saveJson(mView.getContext(), "mobile_um/group_sign/getPictureList", JSONObject(json.toString()))
                        } catch (e: JsonParseException) {
                            e.printStackTrace()
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        // The not-null assertion relies on the isEmpty check above having rejected
                        // null.
                        mView.showItems(response!!)
                    }
                }

                // A network failure shows the empty state rather than a toast.
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    super.onError(call, e, id)
                    mView.showEmptyState()
                }
            })
    }

    /**
     * 签到
     */
    fun signIn(groupId: Int, pictureUrl: String) {
        // The request carries the current user id, the group id and the chosen picture URL.
        val requestURL = NetRequests
            .newPost()
            .setUrl("mobile_um/group_sign/signIn")
            .putValue("userId", AccountUtils.getUserId(mView.getContext()))
            .putIntString("groupId", groupId)
            .putValue("pictureUrl", pictureUrl)
            .addDeviceInfo(mView.getContext())
            .build()

        requestURL.execute(object : JsonObjectCallback() {
            override fun onError(call: Call?, e: Exception?, id: Int) {
                super.onError(call, e, id)
                mView.showToast(mView.getContext().getString(StringResources.group_signin_not_internet))
            }

            override fun onResponse(response: JSONObject?, id: Int) {
                // exceedLimit is null when the response is null or lacks the key. signInOrder and
                // sunlandAmount are null only for a null response, because optInt yields 0 for a
                // missing key.
                val exceedLimit = response?.takeIf { it.has("exceedLimit") }?.optBoolean("exceedLimit")
                val signInOrder = response?.optInt("signInOrder")
                val sunlandAmount = response?.optInt("sunlandAmount")

                // A null response, or one without exceedLimit, gets the same toast as a network
                // error.
                if (exceedLimit == null || signInOrder == null) {
                    mView.showToast(mView.getContext().getString(StringResources.group_signin_not_internet))
                } else if (exceedLimit) {
                    mView.showToast(mView.getContext().getString(StringResources.group_signin_exceedlimit))
                } else {
                    // e.g. {"exceedLimit":false,"signInOrder":3} arrives here as showResult(3, 0,
                    // pictureUrl), because the missing sunlandAmount reads as 0.
                    mView.showResult(signInOrder, sunlandAmount ?: 0, pictureUrl)
                }
            }
        })
    }
}
