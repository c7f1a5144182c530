/*
 * Decompresses gzip response bodies on the fly. Responses without a body or without a gzip
 * Content-Encoding pass through unchanged.
 */
package com.app.core.net.security;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.GzipSource;
import okio.Okio;

/**
 * Network interceptor: inflates a gzip response body so the interceptors before it read plain text.
 */
public class GzipResponseInterceptor implements Interceptor {
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.body() == null || !"gzip".equalsIgnoreCase(response.header("Content-Encoding"))) {
            return response;
        }
        ResponseBody body = response.body();
        // The length is -1 because the inflated size is unknown until the whole body has been
        // read.
        ResponseBody inflated = ResponseBody.create(body.contentType(), -1L, Okio.buffer(new GzipSource(body.source())));
        // Both headers are dropped so later readers neither inflate the body again nor trust the
        // compressed length.
        return response.newBuilder()
                .removeHeader("Content-Encoding")
                .removeHeader("Content-Length")
                .body(inflated)
                .build();
    }
}
