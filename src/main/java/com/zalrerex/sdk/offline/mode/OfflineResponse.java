/*
 * Holds one answer of the offline server: a NanoHTTPD status, a MIME type, the body as a stream
 * and extra headers. Every field starts null and is filled only through its setter; nothing here
 * checks that all are set.
 */
package com.zalrerex.sdk.offline.mode;

import java.io.InputStream;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

public class OfflineResponse {
    private NanoHTTPD.Response.IStatus status;
    private String mimeType;
    /**
     * Kept as given: this class neither reads nor closes the stream.
     */
    private InputStream data;
    private Map<String, String> headers;

    public NanoHTTPD.Response.IStatus getStatus() {
        return status;
    }

    public void setStatus(NanoHTTPD.Response.IStatus status) {
        this.status = status;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public InputStream getData() {
        return data;
    }

    public void setData(InputStream data) {
        this.data = data;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }
}
