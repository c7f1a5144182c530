/*
 * Fetches the goods list from the server as a JSON array, turns it into KoGoodsEntity objects with
 * Gson and reports success or failure through a ResultCallback. Each pending request is kept in
 * calls so that cancel() can stop it. fetchGoods calls cancel() first, so a new fetch replaces any
 * earlier one that is still pending.
 */
package com.app.mall.ko

import com.zhy.http.okhttp.request.RequestCall
import com.app.core.net.ResultCallback
import com.app.core.net.ServerConfig
import com.app.core.net.http.callback.JsonArrayCallback
import com.app.core.net.request2.RequestFactory
import com.app.mall.entity.KoGoodsEntity
import okhttp3.Call
import org.json.JSONArray

class GoodsRepository : Cancellable {

    /**
     * The TypeToken subclass keeps the generic List<KoGoodsEntity> type for Gson, which erasure
     * would otherwise lose.
     */
    internal class GoodsListType : com.google.gson.reflect.TypeToken<List<KoGoodsEntity>>()

    private val calls = ArrayList<RequestCall>(1)

    fun fetchGoods(callback: ResultCallback<List<KoGoodsEntity>>) {
        /**
         * Cancels and forgets any earlier request that is still pending, so calls then holds only
         * the new one.
         */
        cancel()

        val builder = RequestFactory.newFormBuilder()
        builder.appendUrl(ServerConfig.getApiUrl(), "/bit16/thor/acme/app/getKoGoodsList")
        builder.withChannelAppId()

        val requestCall = builder.build()
        calls.add(requestCall)
        requestCall.execute(object : JsonArrayCallback() {

            override fun onError(call: Call?, e: Exception?, id: Int) {
                super.onError(call, e, id)

                // The finished call is removed before the callback runs, so a later cancel() will
                // not touch it.
                calls.remove(requestCall)
                callback.onFailure(e ?: Exception())
            }

            override fun onResponse(response: JSONArray?, id: Int) {
                calls.remove(requestCall)

                // A null body is treated as an empty array, so the callback gets an empty list
                // instead of null.
                val goodsList = parseGoods(response ?: JSONArray())
                callback.onSuccess(goodsList)
            }
        })
    }

    private fun parseGoods(response: JSONArray): List<KoGoodsEntity> {
        val goods = com.google.gson.Gson().fromJson<List<KoGoodsEntity>>(response.toString(),
                        GoodsListType().type)
        // If Gson returns null, this falls back to an empty list, so onSuccess never receives
        // null.
        return if (goods != null) goods else emptyList()
    }

    /**
     * Cancels each tracked HTTP call that is not already cancelled and empties calls. It does
     * nothing when no request is pending.
     */
    fun cancel() {
        // cancel to the last
        while (!calls.isEmpty()) {
            val call = calls[0]
            val httpCall = call.getCall()
            if (!httpCall.isCanceled) {
                httpCall.cancel()
            }
            calls.removeAt(0)
        }
    }
}
