/*
 * A fluent builder on top of PostFormBuilder: the put methods store string values in formParams
 * and files in a local list. There are two terminal calls. build() packs every buffered value into
 * one JSON string under the param "data", while buildWithParamFields() copies each value as its
 * own param. Both add the header gateway=1, which makes SignInterceptor sign the request, and both
 * hand params, headers, files and bodyType to ApiRequest.
 */
package com.app.core.net.request2

import com.zhy.http.okhttp.builder.PostFormBuilder
import com.zhy.http.okhttp.request.RequestCall
import com.app.core.utils.JsonUtils
import org.json.JSONObject
import java.io.File

/**
 * Parameters are buffered here and passed to the base builder only in buildWithParamFields() or build(). The default
 * body is multipart.
 */
class FormRequestBuilder : PostFormBuilder() {
    /**
     * Keys are unique, so a later put with the same key replaces the earlier value.
     */
    private val formParams = HashMap<String, String>()
    private var bodyType= ApiRequest.BodyType.MultipartFormType
    // 必须使用 FormRequestBuilder.setBodyType 来指定，禁止在 ApiRequest 中进行 bodyType 的自动判断
    private val files = ArrayList<PostFormBuilder.FileInput>()
    override fun addFile(name: String, filename: String, file: File): PostFormBuilder {
        files.add(PostFormBuilder.FileInput(name, filename, file))
        return this
    }

    /**
     * putInt("page",1) and putValue("q","x") become two separate params, page=1 and q=x, merged
     * into the base params.
     */
    fun buildWithParamFields(): RequestCall {
        addHeader("gateway", "1")
        formParams.let {
            if (!it.isEmpty()) {
                it.forEach {
                    super.addParams(it.key,it.value)
                }
            }
        }
        // bodyType is set inside apply before build(), so buildRequestBody sees the chosen kind.
        val request = ApiRequest(url, tag, super.params, headers, files, id).apply {
            bodyType = this@FormRequestBuilder.bodyType
        }
        return request.build()
    }

    override fun url(url: String): FormRequestBuilder {
        super.url(url)
        return this
    }
    fun setUrl(url: String): FormRequestBuilder = url(url)
    fun setBodyType(bodyType: ApiRequest.BodyType): FormRequestBuilder {
        this.bodyType=bodyType
        return this
    }
    fun putLong(key: String, values: Long): FormRequestBuilder {
        formParams.put(key,values.toString())
        return this
    }
    fun putInt(key: String, values: Int): FormRequestBuilder {
        formParams.put(key,values.toString())
        return this
    }
    fun putIntParam(key:String, value:Int):FormRequestBuilder {
        formParams.put(key,value.toString())
        return this
    }
    fun putBoolean(key:String, value:Boolean):FormRequestBuilder {
        formParams.put(key,value.toString())
        return this
    }
    fun putValue(key:String, value: Any):FormRequestBuilder{
        formParams.put(key,value.toString())
        return this
    }
    /**
     * Merges the map from JsonUtils.toStringMap; existing keys are overwritten.
     */
    fun putAll(obj: Any): FormRequestBuilder {
        formParams.putAll(JsonUtils.toStringMap(obj))
        return this
    }
    override fun addHeader(key: String, value: String): FormRequestBuilder {
        super.addHeader(key, value)
        return this
    }
    fun setUnsafe(): FormRequestBuilder {
        super.addHeader("Unsafe", "True")
        return this
    }
    fun withChannelAppId(): FormRequestBuilder {
        this.putValue("channelAppId","YOUR_CHANNEL_APP_ID")
        return this
    }
    fun appendUrl(preUrl:String,appendUrl: String): FormRequestBuilder {
        super.url(preUrl+appendUrl)
        return this
    }
    /**
     * putInt("page",1) and putBoolean("all",true) become one param data={"page":"1","all":"true"};
     * values stay strings. With nothing buffered, no "data" param is added and only the params
     * already in the base builder are sent.
     */
    override fun build(): RequestCall {
        if(formParams.isNotEmpty()){
            val json = JSONObject()
            formParams.forEach {
                json.put(it.key,it.value)
            }
            super.addParams("data",json.toString())
        }
        this.addHeader("gateway", "1")
        return ApiRequest(url, tag, super.params, headers, files, id).apply {
            bodyType = this@FormRequestBuilder.bodyType
        }.build()
    }
}
