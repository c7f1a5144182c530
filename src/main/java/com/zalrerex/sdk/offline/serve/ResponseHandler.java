package com.zalrerex.sdk.offline.serve;

import com.zalrerex.sdk.offline.mode.OfflineRequest;
import com.zalrerex.sdk.offline.mode.OfflineResponse;

/**
 * Answers one offline request: prepare reads the request, resolveResponse builds the answer
 * (null when the file is not there).
 */
public abstract class ResponseHandler {
    OfflineRequest request;

    public OfflineResponse handleRequest(OfflineRequest r) {
        request = r;
        prepare();
        return resolveResponse();
    }

    void prepare() {
    }

    abstract OfflineResponse resolveResponse();
}
