/*
 * Uploads exam answers one request at a time from a background polling loop and records each
 * answer locally as not yet pushed. addRequest queues a request and updates local rows.
 * processLoop, started by run or submitAll, takes the queue head every pushDelayMs and posts it
 * through submitRequest. A success halves the delay and marks rows pushed. A failure doubles the
 * delay up to one minute and requeues the request, or parks it in failedRequests once stopped. The
 * loop ends only when it is stopped, the queue is empty and no request is in flight, then it
 * reports to the callback set by submitAll.
 */
package com.app.course.exam;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.app.core.greendao.dao.ExamAnswerStoreEntity;
import com.app.core.net.ServerConfig;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.CollectionUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 答案提交
 */

public class ExamAnswerSubmitter implements Runnable {
    private static final String TAG = ExamAnswerSubmitter.class.getSimpleName();
    private Context appContext;

    /**
     * True while a processLoop is active, so a second call, such as from both run and submitAll,
     * returns at once.
     */
    private AtomicBoolean running = new AtomicBoolean(false);
    private int retryIntervalMs = 60 * 1000;
    /**
     * Sleep between loop passes, kept within 1000 and retryIntervalMs. For example, repeated
     * failures give 1000, 2000, 4000 … 32000, then 64000 capped to 60000; one success from 60000
     * gives 30000.
     */
    private AtomicInteger pushDelayMs = new AtomicInteger(1000);

    //待提交答案
    private List<ExamAnswerRequest> pendingRequests = new CopyOnWriteArrayList<>();
    //停止后提交失败的请求
    private CopyOnWriteArrayList<ExamAnswerRequest> failedRequests = new CopyOnWriteArrayList<>();

    /**
     * Set from taking a request until its HTTP onAfter, which keeps at most one upload in flight.
     */
    private AtomicBoolean pushing = new AtomicBoolean(false);
    private AtomicBoolean stopped = new AtomicBoolean(false);
    private ExamService.ExamServiceCallback callback;

    public ExamAnswerSubmitter(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * When the queue is empty or its head is null, the flag is cleared here. Otherwise it stays
     * set until submitRequest's onAfter clears it.
     */
    private void pushNext() {
        Log.e(TAG, "doPush: ");
        if (pushing.get()) {
            return;
        }
        pushing.set(true);
        if (pendingRequests.isEmpty()) {
            pushing.set(false);
            return;
        }
        final ExamAnswerRequest request = pendingRequests.remove(0);
        if (request == null) {
            pushing.set(false);
            return;
        }
        submitRequest(request);
    }

    /**
     * Halves the delay with a 1000 ms floor; for example, 1500 becomes 750 and is raised back to
     * 1000.
     */
    private void speedUp() {
        pushDelayMs.set(pushDelayMs.get() >> 1);
        if (pushDelayMs.get() < 1000) {
            pushDelayMs.set(1000);
        }
    }

    /**
     * Runs on the calling thread until drained. The final callback reports success only when no
     * request ended up in failedRequests.
     */
    private void processLoop() {
        Log.e(TAG, "loopProcessor: ");
        if (running.get()) {
            return;
        }
        running.set(true);
        // Keeps looping while a request is in flight even after stop, so a failure arriving late
        // still lands in failedRequests before the result is reported.
        while (stopped.get() == false || pendingRequests.isEmpty() == false || pushing.get()) {
            pushNext();
            try {
                Thread.sleep(pushDelayMs.get());
            } catch (Exception e) {

            }

        }

        running.set(false);
        if (callback != null) {
            if (failedRequests.isEmpty()) {
                callback.onSuccess();
            } else {
                callback.onError();
            }
        }
    }

    /**
     * Doubles the delay, capped at retryIntervalMs, so a server that keeps failing is polled at
     * most once a minute.
     */
    private void slowDown() {
        pushDelayMs.set(pushDelayMs.get() << 1);
        if (pushDelayMs.get() > retryIntervalMs) {
            pushDelayMs.set(retryIntervalMs);
        }
    }


    @Override
    public void run() {
        processLoop();
    }

    /**
     * Removes an entry equal to the request, so re-adding it moves it to the tail instead of
     * queuing a duplicate.
     */
    private void removePending(ExamAnswerRequest request) {
        if (request == null) return;
        if (pendingRequests.size() < 1) return;
        if (!pendingRequests.contains(request)) {
            return;
        }
        pendingRequests.remove(request);
    }

    /**
     * The posted student id is always the current account's, not the request's own studentId.
     */
    private void submitRequest(final ExamAnswerRequest request) {
        JsonObjectCallback callback = new JsonObjectCallback() {

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // Clearing the flag here lets the next loop pass send the following request
                // whichever way this one ended.
                pushing.set(false);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                slowDown();
                if (!stopped.get()) {
                    // A failed request goes back to the tail and is retried on a later pass at the
                    // slowed rate.
                    pendingRequests.add(request);
                } else {
                    failedRequests.add(request);
                }
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                speedUp();
                // Each uploaded answer's stored row is looked up by key and flagged as pushed.
                List<ExamAnswerStoreEntity> entities = ExamAnswerStore.toStoreEntities(request);
                if (entities != null) {
                    for (int i = 0, count = entities.size(); i < count; i++) {
                        ExamAnswerStore.markPushed(appContext, entities.get(i));
                    }
                }
            }
        };
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ServerConfig.getRestUrl() + "/tExam/submitAnswer");
        builder.putInt("studentId", AccountUtils.getUserIdInt(appContext));
        builder.putInt("recordId", request.getRecordId());
        builder.putArray("answerList", ExamAnswerEntity.toJsonArray(request.getAnswerList()));
        builder.addDeviceInfo(appContext);
        builder.build().execute(callback);
    }

    /**
     * Requests with no answers are ignored. Local rows are written only for non-empty answers, and
     * only if a row already exists, because updateAnswer never inserts.
     */
    public void addRequest(ExamAnswerRequest request) {
        if (request == null || request.getAnswerList() == null || request.getAnswerList().size() < 1)
            return;
        removePending(request);
        pendingRequests.add(request);
        List<ExamAnswerStoreEntity> entities = ExamAnswerStore.toStoreEntities(request);
        if (entities != null) {
            for (int i = 0, count = entities.size(); i < count; i++) {
                ExamAnswerStoreEntity examAnswerStore = entities.get(i);
                if (examAnswerStore == null) continue;
                if (TextUtils.isEmpty(examAnswerStore.getAnswer())) continue;
                saveLocalAnswer(examAnswerStore);
            }
        }
    }

    /**
     * Only raises the flag; the loop keeps draining queued and in-flight requests before it exits.
     */
    public void stop() {
        Log.e(TAG, "stopProcessor: ");
        stopped.set(true);
    }

    /**
     * A null callback makes this a no-op. Otherwise failed requests are requeued, the submitter is
     * stopped, and a loop thread is started if none is running. The callback therefore fires on
     * that loop's thread, or at once if nothing is pending.
     */
    public void submitAll(ExamService.ExamServiceCallback examServiceCallback) {
        Log.e(TAG, "submitAllRequest: ");
        if (examServiceCallback == null) return;
        if (CollectionUtils.isEmpty(pendingRequests) && CollectionUtils.isEmpty(failedRequests)) {
            examServiceCallback.onSuccess();
            return;
        }
        this.callback = examServiceCallback;
        pendingRequests.addAll(failedRequests);
        failedRequests.clear();
        stopped.set(true);
        if (!running.get()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    processLoop();
                }
            }).start();
        }
    }

    /**
     * Clears the pushed flag on the caller's entity and writes with forceUpdate false, so the
     * stored answer is replaced even if it was unpushed.
     */
    private void saveLocalAnswer(ExamAnswerStoreEntity examAnswerStore) {
        if (examAnswerStore == null) return;
        examAnswerStore.setHasPush(false);
        ExamAnswerStore.updateAnswer(appContext, examAnswerStore, false);
    }
}
