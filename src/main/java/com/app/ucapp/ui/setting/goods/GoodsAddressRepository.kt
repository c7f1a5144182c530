/*
 * Sends the address load and save requests built with RequestFactory. Calls still in flight are
 * kept in requestCalls, so each new request first cancels the earlier ones. The id of the loaded
 * address is remembered, so a save after a load sends that id and a save without one omits it.
 */
package com.app.ucapp.ui.setting.goods

import android.content.Context
import com.zhy.http.okhttp.request.RequestCall
import com.app.core.greendao.entity.GoodsAddressEntity
import com.app.core.net.request.RequestFactory
import com.app.core.net.http.callback.JsonArrayCallback
import com.app.core.net.http.callback.RawJsonObjectCallback
import com.google.gson.Gson
import okhttp3.Call
import org.json.JSONArray
import org.json.JSONObject

class GoodsAddressRepository(private val context: Context) : GoodsAddressModel {
    /**
     * Each call is removed either by its own callback or by cancelRequests.
     */
    private val requestCalls = ArrayList<RequestCall>()
    /**
     * MIN_VALUE means no address has been loaded, so no id is sent.
     */
    private var id: Int = Integer.MIN_VALUE

    override fun loadAddress(callback: GoodsAddressCallback<GoodsAddressEntity>) {
        val requestCall = RequestFactory.newPost().setUrl("mobile_um/address/getUserAddress").addUserId(context).build()
        // The old calls are cancelled before the new one is added, so the new request is never
        // cancelled by this step.
        cancelRequests()
        requestCalls.add(requestCall)

        requestCall.execute(object : JsonArrayCallback() {
            override fun onError(call: Call, e: Exception, id: Int) {
                super.onError(call, e, id)
                requestCalls.remove(requestCall)

                callback.onFailure(e)
            }

            override fun onResponse(response: JSONArray, id: Int) {
                requestCalls.remove(requestCall)

                // An empty array gives an empty entity and leaves the stored id unchanged.
                if (response.length() == 0) {
                    // 没有地址
                    callback.onSuccess(GoodsAddressEntity())
                } else {
                    // 有地址
                    var type = GoodsAddressListTypeToken().type
                    // The TypeToken supplies the list's element type that a plain class literal
                    // cannot carry.
                    var list = Gson().fromJson(response.toString(), type) as List<GoodsAddressEntity>
                    // Only the first address in the array is used.
                    var entity = list[0]
                    callback.onSuccess(entity)
                    // The qualifier is needed because the callback's id parameter shadows the
                    // field; the value is stored after onSuccess runs.
                    this@GoodsAddressRepository.id = entity.id
                }
            }
        })
    }

    override fun saveAddress(params: GoodsAddressEntity, callback: GoodsAddressCallback<String>) {
        val requestBuilder = RequestFactory.newPost().setUrl("mobile_um/address/modifyUserAddress")
                .putValue("consignee", params.consignee)
                .putIntString("provinceId", params.provinceId)
                .putIntString("cityId", params.cityId)
                .putValue("address", params.address)
                .putValue("mobile", params.mobile)
                .addUserId(context)
        // The id is only sent once a load has returned an address.
        if (id != Integer.MIN_VALUE) {
            requestBuilder.putIntString("id", id)
        }
        val requestCall = requestBuilder.build()
        cancelRequests()
        requestCalls.add(requestCall)

        requestCall.execute(object : RawJsonObjectCallback() {
            override fun onError(call: Call, e: Exception, id: Int) {
                requestCalls.remove(requestCall)

                // The caller receives a new Exception without a message, not e.
                callback.onFailure(Exception())
            }

            override fun onResponse(response: JSONObject, id: Int) {

                requestCalls.remove(requestCall)

                // A missing rs reads as 0 and is treated as failure.
                var rs = response.optInt("rs", 0)

                if (rs == 1) {
                    callback.onSuccess(response.optString("resultMessage"))
                } else {
                    // Later checks overwrite earlier ones, so errorMessage wins over rsdesp, which
                    // wins over resultMessage; a response holding both rsdesp and errorMessage
                    // reports errorMessage, and one holding none reports an empty message.
                    var exm = ""
                    if (response.has("resultMessage")) {
                        exm = response.getString("resultMessage")
                    }
                    if (response.has("rsdesp")) {
                        exm = response.getString("rsdesp")
                    }
                    if (response.has("errorMessage")) {
                        exm = response.optString("errorMessage")
                    }
                    callback.onFailure(Exception(exm))
                }
            }
        })
    }

    fun cancelRequests() {
        // Drains the list from the front and cancels each underlying call that is not already
        // cancelled.
        while (requestCalls.size > 0) {
            val call = requestCalls[0].call
            if (!call.isCanceled) {
                call.cancel()
            }
            requestCalls.removeAt(0)
        }
    }
}
