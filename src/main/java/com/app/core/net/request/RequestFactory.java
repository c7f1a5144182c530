/*
 * Static factory methods return a fresh GET, form POST or multipart upload builder on every call.
 */
package com.app.core.net.request;

public class RequestFactory extends com.zhy.http.okhttp.OkHttpUtils {

    public static GetBuilder newGet() {
        return new GetBuilder();
    }

    public static PostBuilder newPost() {
        return new PostBuilder();
    }

    public static MultipartBuilder newUpload() { return new MultipartBuilder(); }

    protected RequestFactory() {
        super(null);
    }
}
