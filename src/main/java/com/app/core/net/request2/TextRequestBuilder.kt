/*
 * A fluent builder whose build() tags the request with gateway=1 and creates an ApiRequest fixed
 * to TextBodyType. There is no setter for bodyType, so the base params are always sent as one JSON
 * body made by ApiRequest.toJsonText. Files are collected locally and passed to ApiRequest
 * alongside params and headers.
 */
package com.app.core.net.request2

import com.zhy.http.okhttp.builder.PostFormBuilder
import com.zhy.http.okhttp.request.RequestCall
import java.io.File

/**
 * Defaults to a JSON text body. Values go straight to the base builder via addParams(), without local
 * buffering.
 */
class TextRequestBuilder : PostFormBuilder() {
    private var bodyType= ApiRequest.BodyType.TextBodyType

    private val files = ArrayList<PostFormBuilder.FileInput>()
    /**
     * Files go to the local list rather than the base builder, and build() passes them to
     * ApiRequest.
     */
    override fun addFile(name: String, filename: String, file: File): PostFormBuilder {
        files.add(PostFormBuilder.FileInput(name, filename, file))
        return this
    }

    /**
     * putValue("id",5) and putValue("tags","[1,2]") produce the body {"id":"5","tags":[1,2]},
     * because toJsonText parses values that hold JSON arrays or objects.
     */
    override fun build(): RequestCall {
        this.addHeader("gateway", "1")
        return ApiRequest(url, tag, params, headers, files, id).apply {
            bodyType = this@TextRequestBuilder.bodyType
        }.build()
    }

    override fun url(url: String): TextRequestBuilder {
        super.url(url)
        return this
    }

    override fun addHeader(key: String, value: String): TextRequestBuilder {
        super.addHeader(key, value)
        return this
    }

    fun setUrl(url: String): TextRequestBuilder = url(url)

    fun setUnsafe(): TextRequestBuilder {
        super.addHeader("Unsafe", "True")
        return this
    }

    fun withChannelAppId(): TextRequestBuilder {
        this.putValue("channelAppId","YOUR_CHANNEL_APP_ID")
        return this
    }

    /**
     * The value is stored as its toString() text in the base builder's params.
     */
    fun putValue(key: String, value: Any): TextRequestBuilder {
        super.addParams(key,value.toString())
        return this
    }

    fun appendUrl(preUrl:String,appendUrl: String): TextRequestBuilder {
        super.url(preUrl+appendUrl)
        return this
    }
}
