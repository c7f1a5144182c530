/*
 * Builds the two product API requests with RequestFactory and turns the JSON responses into the
 * types ResultCallback expects. The text request returns the agreementContent string. The rights
 * request parses confirmRightsResult.data with Gson into AgreementEntity objects. Network errors
 * are passed on as onFailure after the base class's own error handling.
 */
package com.app.mall.order.agreement

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.app.core.net.NetEnv
import com.app.core.net.ResultCallback
import com.app.core.net.request2.JsonObjectCallback
import com.app.core.net.request2.RequestFactory
import com.app.mall.entity.AgreementEntity
import okhttp3.Call
import org.json.JSONObject

class AgreementRemoteDataSource : AgreementDataSource {
    /**
     * The province value is sent under the name regionId.
     */
    override fun fetchAgreementText(itemNo: String, regionId: Int, callback: ResultCallback<String>) {
        val text = RequestFactory.newTextBuilder().run {
            appendUrl(NetEnv.getSunlandApi(), "/product/api/item/agreement/get/new")
            putValue("itemNo", itemNo)
            putValue("regionId", regionId)
            this.withChannelAppId()
            setUnsafe()
            this.build()
        }

        text.enqueue(object : JsonObjectCallback() {
            override fun onError(call: Call, e: Exception, id: Int) {
                super.onError(call, e, id)
                callback.onFailure(e)
            }

            override fun onResponse(response: JSONObject?, id: Int) {
                // A null response or a missing key gives an empty string, which is still reported
                // as success.
                val content = response?.optString("agreementContent") ?: ""
                callback.onSuccess(content)
            }
        })
    }

    override fun fetchRights(itemNo: String, provinceId: Int, callback: ResultCallback<List<AgreementEntity>>) {
        val text = RequestFactory.newTextBuilder().run {
            appendUrl(NetEnv.getSunlandApi(), "/product/api/item/rights/content/new")
            this.withChannelAppId()
            putValue("itemNo", itemNo)
            putValue("provinceId", provinceId)
            // validCode is always sent as 0.
            putValue("validCode", 0)
            setUnsafe()
            this.build()
        }

        text.enqueue(object : JsonObjectCallback() {
            override fun onError(call: Call, e: Exception, id: Int) {
                super.onError(call, e, id)
                callback.onFailure(e)
            }

            override fun onResponse(response: JSONObject?, id: Int) {
                val confirmRightsResult = response?.optJSONObject("confirmRightsResult")
                val data = confirmRightsResult?.optJSONArray("data")
                // Only a present data array counts as success. A missing confirmRightsResult or
                // data array reports failure with an Exception that has no message.
                data?.run {
                    val gson = Gson()
                    val typeToken = object : TypeToken<List<AgreementEntity>>() {}.type
                    val list = gson.fromJson<List<AgreementEntity>>(data.toString(), typeToken)
                    callback.onSuccess(list)
                } ?: run {
                    callback.onFailure(Exception())
                }
            }
        })
    }
}
