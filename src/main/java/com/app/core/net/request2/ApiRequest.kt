/*
 * Turns the params map of an okhttp-utils PostFormRequest into one of three OkHttp bodies. The
 * choice is made by bodyType, which the builders set just after construction and before build().
 * Form and multipart bodies carry each non-null entry as its own field. The text body carries a
 * single JSON object made by toJsonText.
 */
package com.app.core.net.request2

import com.zhy.http.okhttp.builder.PostFormBuilder.FileInput
import com.zhy.http.okhttp.request.PostFormRequest
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * bodyType is read only when buildRequestBody() builds the body, so it must be set before that.
 */
class ApiRequest constructor(url: String?, tag: kotlin.Any?, params: MutableMap<String, String>?, headers: MutableMap<String, String>?, files: kotlin.collections.List<FileInput>?, id: Int) : PostFormRequest(url, tag, params, headers, files, id) {
    /**
     * Media type used only for the TextBodyType body.
     */
    private val contentType = "application/json;charset=UTF-8"
    enum class BodyType {
        CommonType,
        MultipartFormType,
        TextBodyType
    }
    /**
     * Defaults to CommonType. FormRequestBuilder and TextRequestBuilder overwrite it inside apply
     * before calling build().
     */
    var bodyType:BodyType=BodyType.CommonType
    /**
     * Skips null values. A null or empty map yields an empty url-encoded body.
     */
    private fun buildFormBody(content:MutableMap<String, String>?): RequestBody = FormBody.Builder().apply{
        content?.let {
            if(it.isNotEmpty()){
                it.forEach {
                    if(it.value!=null){
                        add(it.key,it.value)
                    }
                }
            }
        }
    }.build()
    /**
     * Each entry becomes a text part of a multipart/form-data body. With a null or empty map no
     * part is added, and OkHttp's MultipartBody.Builder.build() throws IllegalStateException when
     * there are no parts.
     */
    private fun buildMultipartBody(content:MutableMap<String, String>?): RequestBody = MultipartBody.Builder().apply {
        this.setType(MultipartBody.FORM)
        content?.let {
            if(it.isNotEmpty()) {
                it.forEach {
                    if(it.value!=null) {
                        addFormDataPart(it.key,it.value)
                    }
                }
            }
        }
    }.build()
    /**
     * A null content string is sent as an empty body with the JSON media type.
     */
    private fun buildTextBody(content:String?): RequestBody = RequestBody.create(MediaType.parse(contentType), content ?: "")
    /**
     * Each value is parsed first as a JSON object, then as an array, and otherwise kept as a
     * string. For example, a="{\"x\":1}", b="[1,2]", c="hi" give {"a":{"x":1},"b":[1,2],"c":"hi"}.
     * Key order follows JSONObject, not the map.
     */
    private fun toJsonText(content: MutableMap<String, String>?): String {
        val json=JSONObject()
        content?.let {
            if(it.isNotEmpty()){
                it.forEach {
                    try {
                        json.put(it.key,JSONObject(it.value))
                    } catch (e1: JSONException) {
                        try {
                            json.put(it.key, JSONArray(it.value))
                        } catch (e2: JSONException) {
                            json.put(it.key, it.value)
                        }
                    }
                }
            }
        }
        return json.toString()
    }
    /**
     * The body kind is picked from bodyType at the moment the base request asks for the body.
     */
    override fun buildRequestBody(): RequestBody {
        return when (bodyType) {
            BodyType.CommonType -> buildFormBody(this.params)
            BodyType.MultipartFormType -> buildMultipartBody(this.params)
            BodyType.TextBodyType -> buildTextBody(toJsonText(this.params))
        }
    }

}
