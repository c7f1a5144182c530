/*
 * Unwraps the same response envelope as BeanCallback, but delivers the "data" object as a raw
 * JSONObject with no type conversion. This callback reads only msg on failure and ignores
 * errorMsg.
 */
package com.app.core.net.request2

import android.text.TextUtils
import android.util.Log
import com.zhy.http.okhttp.callback.Callback
import okhttp3.Call
import okhttp3.Response
import org.json.JSONObject

abstract class JsonObjectCallback : Callback<JSONObject>() {
    override fun onError(call: Call, e: Exception, id: Int) {
        Log.e("JSONObjectCallback", "JSONObjectCallback onError : " + e.message)
    }

    /**
     * A success response with "data" missing or not an object yields an empty JSONObject. A
     * failure throws Exception(msg), which is "" when msg is absent.
     */
    @Throws(Exception::class)
    override fun parseNetworkResponse(response: Response?, id: Int): JSONObject {
        val responseBody = response?.body()
        if (responseBody == null) {
            throw NullPointerException();
        }
        val string = responseBody.string();
        val resultJson = JSONObject(string)
        val code = resultJson.optString("code")
        val msg = resultJson.optString("msg")
        val data = resultJson.optJSONObject("data")
        if (isSuccessCode(code)) {
            return data ?: JSONObject()
        } else {
            throw Exception(msg);
        }
    }

    open fun isSuccessCode(code: String?): Boolean {
        return TextUtils.equals(code, "200")
    }

    companion object

}
