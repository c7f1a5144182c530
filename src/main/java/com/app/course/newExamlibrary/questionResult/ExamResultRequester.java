/*
 * Posts result queries for quizzes, favorites-collection practice, chapter exercises and typed
 * homework to the exercise server, and hands the parsed ExamDialogResultEntity to a single
 * ResultListener. Each load method builds a POST with the current student id, a record id (or a
 * chapter node id) and device info, then enqueues it. The callback runs later, so the listener
 * must be set with setListener before the response arrives or the result is dropped. On a
 * delivered response the listener gets onSuccess and then onResult; on a network error it gets
 * onFailed. Only the chapter-exercise request drives the activity's loading indicator.
 */
package com.app.course.newExamlibrary.questionResult;

import android.content.Context;

import com.app.core.net.ServerConfig;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.utils.AccountUtils;
import com.app.course.entity.ExamDialogResultEntity;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 考试结果请求器
 */
public class ExamResultRequester {

    /**
     * Every request reads the student id and device info from this context.
     */
    private Context context;
    /**
     * Non-null only when the context given to the constructor is a NewExamResultActivity; it is
     * used solely to show and hide loading in loadChapterExerciseResult.
     */
    private NewExamResultActivity activity;
    /**
     * One receiver serves all requests. A later setListener replaces it, and the callbacks read
     * this field when the response arrives, not when the request is enqueued.
     */
    private ResultListener listener;

    public ExamResultRequester(Context context) {
        this.context = context;
        // Any other context leaves activity null, so the loading calls are skipped.
        if (this.context instanceof NewExamResultActivity) {
            activity = (NewExamResultActivity) this.context;
        }
    }

    /**
     * 获取测验结果
     */
    public void loadQuizResult(int recordId) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ServerConfig.getExerciseTikuUrl() + "/homework/queryQuizResult");
        builder.putInt("studentId", AccountUtils.getUserIdInt(context));
        builder.putInt("recordId", recordId);
        builder.addDeviceInfo(context);
        builder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) listener.onFailed();
            }

            @Override
            public void onResponse(JSONObject jsonObject, int i) {
                // Without a listener the response is ignored and not even parsed.
                if (listener != null) {
                    // onSuccess comes before parsing, so it fires for every delivered response
                    // whatever the parse yields.
                    listener.onSuccess();
                    ExamDialogResultEntity resultEntity = ExamDialogResultEntity.parseJSONObject(jsonObject);
                    // The field is read again here, so a listener cleared inside onSuccess
                    // receives no onResult.
                    if (listener != null) listener.onResult(resultEntity);
                }
            }
        });
    }

    /**
     * 获取收藏夹练习结果
     */
    public void loadQuestionCollectionResult(int recordId) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ServerConfig.getExerciseTikuUrl() + "/questionCollection/getQuestionCollectionExerciseResult");
        builder.putInt("studentId", AccountUtils.getUserIdInt(context));
        builder.putInt("recordId", recordId);
        builder.addDeviceInfo(context);
        builder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) listener.onFailed();
            }

            @Override
            public void onResponse(JSONObject jsonObject, int i) {
                if (listener != null) {
                    listener.onSuccess();
                    ExamDialogResultEntity resultEntity = ExamDialogResultEntity.parseJSONObject(jsonObject);
                    if (listener != null) listener.onResult(resultEntity);
                }
            }
        });
    }

    /**
     * 获取章节练习结果
     */
    public void loadChapterExerciseResult(int recordId, int lastNodeId) {
        // Loading starts before either branch is chosen and is hidden in both callback paths.
        if (activity != null) activity.showLoading();
        JsonObjectCallback callback = new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (activity != null) activity.hideLoading();
                if (listener != null) listener.onFailed();
            }

            @Override
            public void onResponse(JSONObject jsonObject, int i) {
                if (activity != null) activity.hideLoading();
                if (listener != null) {
                    listener.onSuccess();
                    ExamDialogResultEntity resultEntity = ExamDialogResultEntity.parseJSONObject(jsonObject);
                    if (listener != null) listener.onResult(resultEntity);
                }
            }
        };
        // recordId takes precedence: for recordId 12 and lastNodeId 5, only recordId is sent. Both
        // branches post to the same endpoint.
        if (recordId != -1) {
            PostBuilder builder = RequestFactory.newPost();
            builder.setUrl(ServerConfig.getExerciseTikuUrl() + "/chapterExerciseDeluxe/getChapterExerciseResult");
            builder.putInt("studentId", AccountUtils.getUserIdInt(context));
            builder.putInt("recordId", recordId);
            builder.addDeviceInfo(context);
            builder.build().enqueue(callback);
        } else if (lastNodeId != -1) {
            PostBuilder builder = RequestFactory.newPost();
            builder.setUrl(ServerConfig.getExerciseTikuUrl() + "/chapterExerciseDeluxe/getChapterExerciseResult");
            builder.putInt("studentId", AccountUtils.getUserIdInt(context));
            builder.putInt("lastNodeId", lastNodeId);
            builder.addDeviceInfo(context);
            builder.build().enqueue(callback);
        }
    }

    /**
     * 根据作业类型获取对应结果
     */
    public void loadResultByType(int recordId, String deliverType) {
        PostBuilder builder = RequestFactory.newPost();
        // The path is chosen from deliverType by getResultApi.
        builder.setUrl(ServerConfig.getExerciseTikuUrl() + getResultApi(deliverType));
        builder.putInt("studentId", AccountUtils.getUserIdInt(context));
        builder.putInt("recordId", recordId);
        builder.addDeviceInfo(context);
        builder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The base callback's error handling runs before the listener is notified.
                super.onError(call, e, id);
                if (listener != null) listener.onFailed();
            }

            @Override
            public void onResponse(JSONObject jsonObject, int i) {
                // Returning here skips parsing when nobody is listening.
                if (listener != null) listener.onSuccess();
                else return;
                ExamDialogResultEntity resultEntity = ExamDialogResultEntity.parseJSONObject(jsonObject);
                if (listener != null) listener.onResult(resultEntity);
            }
        });
    }

    /**
     * 根据作业类型获取对应结果api
     */
    private String getResultApi(String deliverType) {
        String result = "";
        // The constant is on the left, so a null deliverType compares as false instead of
        // throwing.
        if ("QUESTION_GROUP_MISTAKE_HOMEWORK".equals(deliverType)) {
            result = "/wrongQuestionPushExercise/getWrongQuestionPushResult";
        }
        // Only QUESTION_GROUP_MISTAKE_HOMEWORK maps to a path. Any other value yields an empty
        // path, so the POST goes to the base exercise URL alone.
        return result;
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    /**
     * A delivered response produces onSuccess followed by onResult; an error produces onFailed
     * alone.
     */
    public interface ResultListener {
        void onResult(ExamDialogResultEntity entity);

        void onFailed();

        void onSuccess();
    }
}
