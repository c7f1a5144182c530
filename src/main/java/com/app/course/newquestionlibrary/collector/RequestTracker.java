package com.app.course.newquestionlibrary.collector;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;

/**
 * 请求追踪对象
 * 通过这个可以一次性取消多个未处理完成的请求
 */
public abstract class RequestTracker {

    //请求列表
    public List<RequestCall> requests = new ArrayList<>();

    /**
     * The list is public and may be replaced with null, so a new one is created on demand.
     */
    public void addRequest(RequestCall request) {
        if (requests == null) {
            requests = new ArrayList<>();
        }
        requests.add(request);
    }

    /**
     * 取消所有请求
     */
    public void cancelAll() {
        // Calls cancel() on every non-null entry. The entries stay in the list afterwards.
        if (requests != null) {
            for (RequestCall r : requests) {
                if (r != null) {
                    r.cancel();
                }
            }
        }
    }
}
