/*
 * Posts a feedback form to the local ApiServer through an OkHttp client with two network
 * interceptors. A recording lambda is added first and GzipResponseInterceptor second, so the
 * lambda wraps the gzip interceptor and sees the response only after that interceptor has returned
 * it. The test checks three things: the recorded body parses as JSON, the Content-Encoding header
 * is gone, and the caller still reads the same body.
 */
package com.app.core.net.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import com.google.gson.JsonParser;

import org.junit.Test;

import api.ApiServer;

public class GzipResponseInterceptorTest {

    /** The interceptors above it (CryptoInterceptor in the app) read the gzip answer as plain JSON. */
    @Test
    public void inflatesGzipAnswersForTheInterceptorsAbove() throws Exception {
        String url = ApiServer.start();
        AtomicReference<String> seenAbove = new AtomicReference<>();
        AtomicReference<String> encodingAbove = new AtomicReference<>();
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(chain -> {
                    // proceed hands the request down to GzipResponseInterceptor, so the header and
                    // body read next are what it returned.
                    Response r = chain.proceed(chain.request());
                    encodingAbove.set(r.header("Content-Encoding"));
                    // peekBody copies up to 1 MiB (1 << 20 bytes) without consuming the body,
                    // which is why the caller can still read it in the last assertion.
                    seenAbove.set(r.peekBody(1 << 20).string());
                    return r;
                })
                .addNetworkInterceptor(new GzipResponseInterceptor())
                .build();
        Request request = new Request.Builder().url(url + "/mobile/mobile_uc/app/feedback.action")
                .post(new FormBody.Builder().add("content", "x").build()).build();

        try (Response response = client.newCall(request).execute()) {
            assertEquals(1, JsonParser.parseString(seenAbove.get()).getAsJsonObject().get("rs").getAsInt());
            // A null header shows Content-Encoding was removed along with the compression.
            assertNull(encodingAbove.get());
            assertEquals(seenAbove.get(), response.body().string());
        }
    }
}
