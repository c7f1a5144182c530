/*
 * Fetches results for mock examinations, real-exam practice, group exercises and homework from the
 * exercise server, and delivers a parsed NewHomeworkResultEntity to one HomeworkResultListener.
 * The four load methods share one pattern: show the activity's loading indicator, post the student
 * id, record id and device info, then hide the indicator before calling the listener when the
 * asynchronous response or error arrives. A null response body or a null parse result is reported
 * as onFailed, so onResult only ever receives a non-null entity. The listener must be set before
 * the response arrives, because the callbacks read the field at that moment.
 */
package com.app.course.newExamlibrary.questionResult;

import android.content.Context;

import com.app.core.net.ServerConfig;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.utils.AccountUtils;
import com.app.course.entity.NewHomeworkResultEntity;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 作业结果请求器
 */
public class HomeworkResultRequester {

    /**
     * Supplies the student id and device info for each request.
     */
    private Context context;

    /**
     * Passed in directly rather than derived from context. It may be null, in which case loading
     * is neither shown nor hidden.
     */
    private NewHomeWorkResultActivity activity;

    /**
     * All four requests share this listener, so replacing it redirects any responses that are
     * still pending.
     */
    private HomeworkResultListener listener;

    public HomeworkResultRequester(Context context, NewHomeWorkResultActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    /**
     * 获取模拟试卷结果
     */
    public void loadMockExaminationResult(int recordId) {
        // This call is paired with hideLoading in both the error path and the response path, so
        // the indicator is cleared however the call ends.
        if (activity != null) activity.showLoading();
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ServerConfig.getExerciseTikuUrl() + "/mockExamination/queryMockExaminationResult");
        builder.putInt("studentId", AccountUtils.getUserIdInt(context));
        builder.putInt("recordId", recordId);
        builder.addDeviceInfo(context);
        builder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (activity != null) activity.hideLoading();
                if (listener != null) listener.onFailed();
            }

            @Override
            public void onResponse(JSONObject jsonObject, int i) {
                // The indicator is hidden first, so the listener finds it already gone whether it
                // gets a result or a failure.
                if (activity != null) activity.hideLoading();
                // An empty body counts as a failure rather than being handed to the parser.
                if (jsonObject == null) {
                    if (listener != null) listener.onFailed();
                    return;
                }
                NewHomeworkResultEntity resultEntity = NewHomeworkResultEntity.parseJSONObject(jsonObject);
                // A null from the parser is also a failure, which keeps null entities out of
                // onResult.
                if (resultEntity == null) {
                    if (listener != null) listener.onFailed();
                    return;
                }
                if (listener != null) listener.onResult(resultEntity);
            }
        });
    }

    /**
     * 获取真题练习结果
     */
    public void loadRealExamExerciseResult(int recordId) {
        // Same flow as loadMockExaminationResult; only the endpoint differs.
        if (activity != null) activity.showLoading();
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ServerConfig.getExerciseTikuUrl() + "/realExamExercise/queryRealExamExerciseResult");
        builder.putInt("studentId", AccountUtils.getUserIdInt(context));
        builder.putInt("recordId", recordId);
        builder.addDeviceInfo(context);
        builder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (activity != null) activity.hideLoading();
                if (listener != null) listener.onFailed();
            }

            @Override
            public void onResponse(JSONObject jsonObject, int i) {
                if (activity != null) activity.hideLoading();
                if (jsonObject == null) {
                    if (listener != null) listener.onFailed();
                    return;
                }
                NewHomeworkResultEntity resultEntity = NewHomeworkResultEntity.parseJSONObject(jsonObject);
                if (resultEntity == null) {
                    if (listener != null) listener.onFailed();
                    return;
                }
                if (listener != null) listener.onResult(resultEntity);
            }
        });
    }

    /**
     * 获取题组练习结果
     */
    public void loadGroupExerciseResult(int recordId) {
        // Same flow as the other loaders, posted to the group-exercise endpoint.
        if (activity != null) activity.showLoading();
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ServerConfig.getExerciseTikuUrl() + "/groupExercise/queryGroupExerciseResult");
        builder.putInt("studentId", AccountUtils.getUserIdInt(context));
        builder.putInt("recordId", recordId);
        builder.addDeviceInfo(context);
        builder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (activity != null) activity.hideLoading();
                if (listener != null) listener.onFailed();
            }

            @Override
            public void onResponse(JSONObject jsonObject, int i) {
                if (activity != null) activity.hideLoading();
                if (jsonObject == null) {
                    if (listener != null) listener.onFailed();
                    return;
                }
                NewHomeworkResultEntity resultEntity = NewHomeworkResultEntity.parseJSONObject(jsonObject);
                if (resultEntity == null) {
                    if (listener != null) listener.onFailed();
                    return;
                }
                if (listener != null) listener.onResult(resultEntity);
            }
        });
    }

    /**
     * 获取作业结果
     */
    public void loadHomeworkResult(int recordId) {
        // Same flow, posted to the homework endpoint, and it yields the same result type as the
        // other three.
        if (activity != null) activity.showLoading();
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ServerConfig.getExerciseTikuUrl() + "/homework/queryHomeworkResult");
        builder.putInt("studentId", AccountUtils.getUserIdInt(context));
        builder.putInt("recordId", recordId);
        builder.addDeviceInfo(context);
        builder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (activity != null) activity.hideLoading();
                if (listener != null) listener.onFailed();
            }

            @Override
            public void onResponse(JSONObject jsonObject, int i) {
                if (activity != null) activity.hideLoading();
                if (jsonObject == null) {
                    if (listener != null) listener.onFailed();
                    return;
                }
                NewHomeworkResultEntity resultEntity = NewHomeworkResultEntity.parseJSONObject(jsonObject);
                if (resultEntity == null) {
                    if (listener != null) listener.onFailed();
                    return;
                }
                if (listener != null) listener.onResult(resultEntity);
            }
        });
    }

    public void setListener(HomeworkResultListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike ResultListener, there is no onSuccess step. Each response or error leads to exactly
     * one of onResult or onFailed, provided a listener is set.
     */
    public interface HomeworkResultListener {
        void onResult(NewHomeworkResultEntity entity);

        void onFailed();
    }
}
