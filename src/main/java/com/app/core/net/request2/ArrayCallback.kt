/*
 * Parses the same response envelope as BeanCallback, but with "data" read as a JSON array. The
 * success test and the target type come from BeanCallback, so T is whatever type the array is
 * converted to by GsonConverter.
 */
package com.app.core.net.request2

import com.app.core.net.http.callback.GsonConverter
import okhttp3.Response
import org.json.JSONObject

/**
 *  data 直接是数组的情况
 *
 */
abstract class ArrayCallback<T:Any> : BeanCallback<T>() {

    /**
     * The body string can be consumed only once. On failure errorMsg wins over msg, so
     * {"code":"500","msg":"busy"} throws Exception("busy").
     */
    @Throws(Exception::class)
    override fun parseNetworkResponse(response: Response?, id: Int): T {
        val responseBody = response?.body()
        if (responseBody == null) {
            throw NullPointerException()
        }
        val string = responseBody.string()
        var resultJson = JSONObject(string)
        val msg = resultJson.optString("msg")
        val data = resultJson.optJSONArray("data")
        val errMsg = resultJson.optString("errorMsg",null)
        if (isSuccessJson(resultJson)) {
            val result = GsonConverter.fromJson(data.toString(), getBeanType()) as T?
            result?: throw IllegalAccessException("gson convert result is null")
            return result
        } else {
            throw if (errMsg == null) Exception(msg) else Exception(errMsg)
        }
    }
}
