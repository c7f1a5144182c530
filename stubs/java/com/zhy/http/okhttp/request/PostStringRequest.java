/*
 * Stand-in for com.zhy:okhttputils (not served): POST of a string, plain text unless a type is given.
 */
package com.zhy.http.okhttp.request;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostStringRequest extends OkHttpRequest {
    private String content;
    private MediaType mediaType;

    public PostStringRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers, String content, MediaType mediaType, int id) {
        super(url, tag, params, headers, id);
        this.content = content;
        this.mediaType = mediaType == null ? MediaType.parse("text/plain;charset=utf-8") : mediaType;
    }

    @Override
    protected RequestBody buildRequestBody() {
        // Null content becomes an empty body here, whereas the okhttputils constructor throws
        // IllegalArgumentException for it.
        return RequestBody.create(mediaType, content == null ? "" : content);
    }

    @Override
    protected Request buildRequest(RequestBody requestBody) {
        return builder.post(requestBody).build();
    }
}
