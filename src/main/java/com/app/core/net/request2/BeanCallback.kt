/*
 * Base okhttp-utils callback for the {code, msg, data, errorMsg} envelope, used by ArrayCallback
 * too. parseNetworkResponse reads the body and asks isSuccessJson, which delegates to
 * isSuccessCode; both are open for subclasses. On success, "data" is converted by GsonConverter to
 * the type argument found through getBeanType. Errors become exceptions that the base Callback
 * routes to onError, which here only logs.
 */
package com.app.core.net.request2

import android.text.TextUtils
import android.util.Log
import com.zhy.http.okhttp.callback.Callback
import com.app.core.net.http.callback.GsonConverter
import okhttp3.Call
import okhttp3.Response
import org.json.JSONObject
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class BeanCallback<T:Any> : Callback<T>() {
    override fun onError(call: Call, e: Exception, id: Int) {
        Log.e("JSONObjectCallback", "JSONObjectCallback onError : " + e.message)
    }
    @Throws(Exception::class)
    override fun parseNetworkResponse(response: Response?, id: Int): T {
        val responseBody = response?.body()
        if (responseBody == null) {
            throw NullPointerException()
        }
        val string = responseBody.string()
        var resultJson = JSONObject(string)
        val msg = resultJson.optString("msg")
        val data = resultJson.optJSONObject("data")
        // Null only when the key is absent, which lets the failure branch fall back to msg.
        val errMsg = resultJson.optString("errorMsg",null)

        if (isSuccessJson(resultJson)) {
            val result = GsonConverter.fromJson(data.toString(), getBeanType()) as T?
            result?: throw IllegalAccessException("gson convert result is null")
            return result
        } else {
            throw if (errMsg == null) Exception(msg) else Exception(errMsg)
        }
    }

    open fun isSuccessJson(originJson: JSONObject): Boolean {
        // optString turns a numeric code into text, so both 200 and "200" pass the default check.
        val code = originJson.optString("code")
        return isSuccessCode(code)
    }


    open fun isSuccessCode(code: String?): Boolean {
        return TextUtils.equals(code, "200")
    }

    /**
     * Reads the type argument from the direct superclass of the runtime class. An anonymous object
     * : BeanCallback<User>() gives User, and a subclass of ArrayCallback<List<User>> gives
     * List<User>. Any superclass without a type argument fails with ClassCastException.
     */
    protected fun getBeanType(): Type {
        val superClass = javaClass.genericSuperclass
        return (superClass as ParameterizedType).actualTypeArguments[0]
    }
}
