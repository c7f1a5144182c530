/*
 * Builds one analytics event as a JSON request body. Callers fill the nested uidentity and ps
 * objects through chained put calls and may override sid. buildPayload then wraps both objects
 * with fixed protocol fields, the event id and a random five-digit value.
 */
package com.app.core.utils.stats

import org.json.JSONObject
import java.util.Random

class SlogData(private var eid: String) {

    private var sid: String = "10061"

    private val uidentityLazy = lazy { JSONObject() }
    private val uidentity by uidentityLazy

    private val psLazy = lazy { JSONObject() }
    private val ps by psLazy

    fun setSid(sid: String) {
        this.sid = sid
    }

    fun putUidentity(key: String, value: Any): SlogData {
        uidentity.put(key, value)
        return this
    }

    fun putPs(key: String, value: Any): SlogData {
        ps.put(key, value)
        return this
    }

    fun buildPayload(): JSONObject {
        val payload = JSONObject()
        payload.put("use_server_time", true)
        payload.put("ct", 200)
        payload.put("lib", "android")
        payload.put("lib_ver", "v1.0")
        payload.put("stype", 100)
        payload.put("sid", sid)
        payload.put("project", "示例平台")
        payload.put("r", randomDigits(5))

        payload.put("uidentity", uidentity)
        payload.put("eid", eid)
        payload.put("ps", ps)
        return payload
    }

    /**
     * Each character comes from nextInt(10), so a count of 5 gives something like "40719" with
     * leading zeros kept, and a count of 0 or less gives an empty string.
     */
    fun randomDigits(count: Int): String {
        val builder = StringBuilder()
        val random = Random()
        for (i in 1 .. count) {
            builder.append(random.nextInt(10))
        }
        return builder.toString()
    }

}
