/*
 * Loads the lectures screen data with three POST requests started together: the user's own
 * lectures, the live lectures and the first history page. Each success writes into a list or page
 * wrapper created before the calls start, and a shared counter decides which callback fires. The
 * third success hands all three holders to onLoadSuccess, while the first failure cancels the
 * other two calls and reports itself. Either way onLoadComplete follows, at most once per load,
 * because a response or error that arrives after the counter has left the positive range is
 * ignored.
 */
package com.app.course.ui.free.lectures;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zhy.http.okhttp.request.RequestCall;

import com.app.core.net.ApiUrls;
import com.app.core.net.ResponsePageWrapper;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JavaBeanCallback;
import com.app.core.utils.AccountUtils;
import com.app.course.entity.LecturesCourseHistoryEntity;
import com.app.course.entity.LecturesCourseLiveEntity;
import com.app.course.entity.LecturesMyEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;

public class LecturesDataLoader {

    /**
     * Returns right after starting the requests; every outcome reaches the caller only through
     * callback.
     */
    public void loadLectureData(Context context, @NonNull LecturesLoadCallback callback) {
        // Counts down as each of the three requests succeeds; the last one reports the results
        AtomicInteger atomicInteger = new AtomicInteger(3);
        // All three calls are built before any of them executes, because each error handler needs
        // the other two in order to cancel them.
        final RequestCall myLecturesCall = buildMyLecturesCall(context);
        final RequestCall liveCall = buildLiveCall(context);
        final RequestCall historyCall = buildHistoryCall(context);

        // These holders are handed to onLoadSuccess as they are; they fill in arrival order, so
        // none of them is complete until the counter reaches zero.
        final List<LecturesMyEntity> outMyLectures = new ArrayList<>();
        final List<LecturesCourseLiveEntity> outLiveList = new ArrayList<>();
        // Created up front and filled through updateResponsePageWrapper, so the object passed to
        // onLoadSuccess is always this instance and never null.
        final ResponsePageWrapper<LecturesCourseHistoryEntity> outHistoryResponse
                = new ResponsePageWrapper<>();

        myLecturesCall.execute(new JavaBeanCallback<List<LecturesMyEntity>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The first failing call sets the counter to -1, so onLoadSuccess cannot run and
                // later errors are ignored. The other two calls go to cancelCalls, then the error
                // and onLoadComplete are reported.
                if (atomicInteger.getAndSet(-1) <= 0) {
                    return;
                }
                cancelCalls(liveCall, historyCall);
                callback.onLoadError(call, e, id);
                callback.onLoadComplete();
            }

            @Override
            public void onResponse(List<LecturesMyEntity> response, int id) {
                outMyLectures.addAll(response);
                // Worked count: 3 → 2 → 1 → 0 as the three successes arrive, in any order, and
                // only the call that reaches 0 reports. Once an error has set the counter to -1,
                // decrements give -2, -3 and never reach 0.
                if (atomicInteger.decrementAndGet() == 0) {
                    callback.onLoadSuccess(outMyLectures, outLiveList, outHistoryResponse);
                    callback.onLoadComplete();
                }
            }
        });
        liveCall.execute(new JavaBeanCallback<List<LecturesCourseLiveEntity>>() {
            @Override
            public void onResponse(List<LecturesCourseLiveEntity> response, int id) {
                outLiveList.addAll(response);
                if (atomicInteger.decrementAndGet() == 0) {
                    callback.onLoadSuccess(outMyLectures, outLiveList, outHistoryResponse);
                    callback.onLoadComplete();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (atomicInteger.getAndSet(-1) <= 0) {
                    return;
                }
                cancelCalls(myLecturesCall, historyCall);
                callback.onLoadError(call, e, id);
                callback.onLoadComplete();
            }
        });

        historyCall.execute(new JavaBeanCallback<ResponsePageWrapper<LecturesCourseHistoryEntity>>() {
            @Override
            public void onResponse(ResponsePageWrapper<LecturesCourseHistoryEntity> response, int id) {
                // Copies the page into the pre-made wrapper, because the captured final local
                // cannot be reassigned from inside the anonymous class.
                outHistoryResponse.updateResponsePageWrapper(response);
                if (atomicInteger.decrementAndGet() == 0) {
                    callback.onLoadSuccess(outMyLectures, outLiveList, outHistoryResponse);
                    callback.onLoadComplete();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (atomicInteger.getAndSet(-1) <= 0) {
                    return;
                }
                cancelCalls(myLecturesCall, liveCall);
                // A history failure goes to onHistoryLoadError rather than onLoadError, so the
                // callback can tell it apart from the other two failures.
                callback.onHistoryLoadError(call, e, id);
                callback.onLoadComplete();
            }
        });
    }

    /**
     * Builds the own-lectures request with the user id, type "1" and device info.
     */
    private RequestCall buildMyLecturesCall(Context context) {
        PostBuilder myLecturersCall = RequestFactory.newPost();
        myLecturersCall.setUrl(ApiUrls.MY_LECTURES_URL);
        myLecturersCall.putValue("userId", AccountUtils.getUserId(context));
        myLecturersCall.putValue("type", "1");
        myLecturersCall.addDeviceInfo(context);
        return myLecturersCall.build();
    }

    /**
     * Sends the same parameters as the own-lectures request, to the live lectures endpoint.
     */
    private RequestCall buildLiveCall(Context context) {
        PostBuilder liveCall = RequestFactory.newPost();
        liveCall.setUrl(ApiUrls.LIVE_LECTURES_URL);
        liveCall.putValue("userId", AccountUtils.getUserId(context));
        liveCall.putValue("type", "1");
        liveCall.addDeviceInfo(context);
        return liveCall.build();
    }

    /**
     * Asks for the first history page of 10 items; the presenter's loadMore asks for later pages
     * with the same parameters.
     */
    private RequestCall buildHistoryCall(Context context) {
        PostBuilder historyCall = RequestFactory.newPost();
        historyCall.setUrl(ApiUrls.LECTURE_HISTORY_URL);
        historyCall.putValue("userId", AccountUtils.getUserId(context));
        historyCall.putValue("type", "1");
        historyCall.putIntString("pageSize", 10);
        historyCall.putValue("pageNo", "1");
        historyCall.addDeviceInfo(context);
        return historyCall.build();
    }

    /**
     * Cancels each of the given calls, skipping a null array and any null entries.
     */
    private void cancelCalls(RequestCall... calls) {
        if (calls == null) {
            return;
        }
        for (RequestCall call : calls) {
            // Only calls whose getCall() reports executed and not cancelled are passed to cancel().
            if (call != null && call.getCall() != null
                    && !call.getCall().isCanceled() && call.getCall().isExecuted()) {
                call.cancel();
            }
        }
    }

    /**
     * Receives the outcome of one loadLectureData run: onLoadSuccess or one of the two error
     * methods, each at most once, and then onLoadComplete.
     */
    public interface LecturesLoadCallback {
        void onLoadSuccess(
                List<LecturesMyEntity> myLectures,
                List<LecturesCourseLiveEntity> myStudyLiveLectures,
                ResponsePageWrapper<LecturesCourseHistoryEntity> historyResponse);

        void onLoadError(Call call, Exception e, int id);
        void onHistoryLoadError(Call call, Exception e, int id);
        void onLoadComplete();
    }
}
