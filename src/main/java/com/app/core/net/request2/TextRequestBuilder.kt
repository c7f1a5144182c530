package com.app.core.net.request2

import c.m.a.a.b.d_2
import c.m.a.a.e.f_2
import java.io.File

/**
 * Defaults to a JSON text body. Values go straight to the base builder via b(), without local
 * buffering.
 */
class TextRequestBuilder : d_2() {
    private var bodyType= ApiRequest.BodyType.TextBodyType

    private val files = ArrayList<d_2.a_2>()
    override fun a(name: String, filename: String, file: File): d_2 {
        files.add(d_2.a_2(name, filename, file))
        return this
    }

    /**
     * gateway=1 makes SignInterceptor sign this request.
     */
    override fun a(): f_2 {
        this.a("gateway", "1")
        return ApiRequest(a, b, d, c, files, e).apply {
            bodyType = this@TextRequestBuilder.bodyType
        }.b()
    }

    override fun a(url: String): TextRequestBuilder {
        super.a(url)
        return this
    }

    override fun a(key: String, value: String): TextRequestBuilder {
        super.a(key, value)
        return this
    }

    fun setUnsafe(): TextRequestBuilder {
        super.a("Unsafe", "True")
        return this
    }

    fun withChannelAppId(): TextRequestBuilder {
        this.putValue("channelAppId","YOUR_CHANNEL_APP_ID")
        return this
    }

    /**
     * Any value is converted with toString() before it is stored.
     */
    fun putValue(key: String, value: Any): TextRequestBuilder {
        super.b(key,value.toString())
        return this
    }

    fun appendUrl(preUrl:String,appendUrl: String): TextRequestBuilder {
        super.a(preUrl+appendUrl)
        return this
    }
}
