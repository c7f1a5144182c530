/*
 * Sends playback timing records to the report service as JSON POST requests. Session and course
 * values live in static fields that RecordEntity reads when it is built, so setSession and
 * setCourse must run before report or reportWithSpeed. Each report call first filters on duration
 * and builds a record. send then drops it when the app is in the background or when live reporting
 * is disabled, and otherwise posts it asynchronously.
 */
package com.melsanor.melsanor_live_sdk.report;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.melsanor.melsanor_live_sdk.report.entity.RecordEntity;
import com.melsanor.melsanor_live_sdk.utils.JsonUtils;
import com.melsanor.melsanor_live_sdk.utils.LiveLog;
import com.melsanor.melsanor_live_sdk.utils.LiveNetEnv;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class StreamReporter {

    /**
     * The uid is stored as its decimal string, e.g. 42 becomes "42"; isLive also picks the biz
     * value in createRecord and gates reportDisabled in send.
     */
    public static void setSession(long rid, int uid, boolean isLive) {

        roomId = rid;
        userId = String.valueOf(uid);
        StreamReporter.isLive = isLive;
    }

    public static String userId;
    public static long roomId;

    public static boolean reportDisabled;

    public static int courseId;
    public static int pageId;

    public static void setCourse(int courseId, int pageId) {

        StreamReporter.courseId = courseId;
        StreamReporter.pageId = pageId;
    }

    /**
     * Leaves userId, isLive and appName as they were; only the room, course, page and disable flag
     * return to defaults.
     */
    public static void reset() {

        reportDisabled = false;
        roomId = 0;
        courseId = 0;
        pageId =  0;
    }

    private static final String LOG_TAG = "c";

    public static String appName;
    public static final String SDK_VERSION = "1.1.0";

    private OkHttpClient httpClient;
    private static boolean isLive;

    /**
     * Equals 120000 ms; report and reportWithSpeed drop any duration above it.
     */
    private static final long MAX_LOAD_TIME_MS = 2 * 60 * 1000;


    /**
     * Each instance gets its own OkHttpClient.
     */
    public StreamReporter() {

        if (httpClient == null) {
            httpClient = new OkHttpClient();
        }
    }


    @NonNull
    private RecordEntity createRecord(int msgType, String url, long dur, String msg, int succeed) {

        return new RecordEntity(
                msgType,
                url,
                dur,
                msg,
                isLive ? 0: 1,
                succeed
        );
    }

    public void reportWithSpeed(int msgType, String url, long dur, String msg, int succeed, int speed) {

        // Only durations from 1 to 120000 ms pass, e.g. 0 or 150000 are dropped without any log.
        if (dur <= 0) return;

        if (dur > MAX_LOAD_TIME_MS) return;

        RecordEntity record = createRecord(msgType, url, dur, msg, succeed);
        record.setNet_speed(speed);
        send(record);
    }

    public void report(int msgType, String url, long dur, String msg, int succeed) {

        if (dur <= 0) return;

        if (dur > MAX_LOAD_TIME_MS) return;

        send(createRecord(msgType, url, dur, msg, succeed));
    }

    private void send(RecordEntity record) {

        // The record is already built at this point, so a dropped record has still run its
        // constructor queries.
        if (! AppUtils.isAppForeground()) {
            return;
        }

        // reportDisabled only takes effect during a live session; non-live records are sent
        // regardless.
        if (isLive && reportDisabled) {
            return;
        }


        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                JsonUtils.toJson(record));

        Request request = new Request.Builder()
                .url(LiveNetEnv.getReportUrl() + "/stream/report")
                .post(body)
                .build();

        if (httpClient != null) {

            // enqueue runs the call on OkHttp's dispatcher threads, so report returns without
            // waiting; failures are only logged, with no retry.
            httpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                    LiveLog.errorWithTag(LOG_TAG, e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) {

                    // Closing releases the connection; the response content is ignored.
                    response.close();
                }
            });
        }
    }

}
