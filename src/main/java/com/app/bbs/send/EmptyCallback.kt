/*
 * Request callback that ignores both the response and any error, for requests sent only for their
 * side effect.
 */
package com.app.bbs.send

import com.app.core.net.http.callback.RawJsonObjectCallback
import okhttp3.Call
import org.json.JSONObject

internal class EmptyCallback : RawJsonObjectCallback() {

    override fun onResponse(response: JSONObject?, id: Int) {

    }

    override fun onError(call: Call?, e: Exception?, id: Int) {

    }
}
