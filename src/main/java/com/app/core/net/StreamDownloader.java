/*
 * Opens an HTTP download synchronously through OkHttpUtils' shared client and returns the open
 * body. A 404 and every other failure map to two distinct exceptions.
 */
package com.app.core.net;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Opens a download as a stream, resuming from a byte position with a Range header.
 */
public class StreamDownloader {

    public interface DownloadCallback<T> {
        void onSuccess(T data);

        void onError(int code);
    }

    public static class StreamException extends Exception {
        public StreamException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    public static class ResourceNotFoundException extends Exception {
        public ResourceNotFoundException(String message) {
            super(message);
        }
    }

    /**
     * The caller reads and closes the body. A 404 throws ResourceNotFoundException, any other failure
     * StreamException.
     */
    public ResponseBody openStream(String url, long startPos, Map<String, String> headers) throws StreamException, ResourceNotFoundException {
        Request.Builder builder = new Request.Builder().url(url);
        // A start of 0 or less fetches the whole file; a startPos of 1024 sends "bytes=1024-",
        // which asks for everything from that byte on.
        if (startPos > 0) {
            builder.header("Range", "bytes=" + startPos + "-");
        }
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                // header() replaces any earlier value, so a Range entry in headers overrides the
                // one set above.
                builder.header(e.getKey(), e.getValue());
            }
        }
        Response response;
        try {
            // Blocks the calling thread until the response headers arrive.
            response = OkHttpUtils.getInstance().getOkHttpClient().newCall(builder.build()).execute();
        } catch (IOException | IllegalArgumentException e) {
            throw new StreamException("cannot open " + url, e);
        }
        if (response.code() == 404) {
            // Closed before throwing, because the caller never receives this response to close it.
            response.close();
            throw new ResourceNotFoundException(url);
        }
        // isSuccessful covers codes 200 to 299, so a 206 partial answer passes.
        if (!response.isSuccessful() || response.body() == null) {
            response.close();
            throw new StreamException("HTTP " + response.code() + " for " + url, null);
        }
        // The response stays open until the caller closes this body.
        return response.body();
    }
}
