/*
 * Downloads exam questions for an ExamActivity and stores their answers locally. start picks the
 * flow. In exam mode it first fetches answer-sheet info, taking the sheet id and remaining time
 * and starting the activity's countdown, then loads the questions. In analysis mode it loads
 * analysed questions directly, clearing stored answers first. Both paths end in onQuestionsLoaded,
 * which parses the array, saves answer rows under recordId2 and passes the list to the activity.
 * recordId2 also drives paper submission and the unanswered-row check.
 */
package com.app.course.exam;

import androidx.annotation.Nullable;

import com.app.core.net.ServerConfig;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonArrayCallback;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.utils.AccountUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 题目下载
 */

public class ExamQuestionLoader {
    private ExamActivity activity;
    private int paperId;
    /**
     * Exam id passed to start and sent to the server as examId; the answer-sheet id kept for local
     * storage is recordId2.
     */
    private int recordId;
    private int recordId2; //答卷 id
    private boolean examMode = true;
    //题目缓存
    private List<ExamQuestionEntity> questions = new ArrayList<>();

    public ExamQuestionLoader(ExamActivity activity) {
        this.activity = activity;
    }

    /**
     * Sends recordId2, so it must run after loadRecordInfo has stored it. onAfter hides the
     * loading view for both success and failure.
     */
    private void loadQuestions() {
        JsonArrayCallback callback = new JsonArrayCallback() {
            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                activity.hideLoading();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                activity.showNoDataView();
            }

            @Override
            public void onResponse(JSONArray response, int id) {
                if (response == null) {
                    // A null body takes the same no-data path as a network error.
                    onError(null, null, 0);
                    return;
                }
                onQuestionsLoaded(response);
            }
        };
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ServerConfig.getRestUrl() + "/tQuestion/queryQuestionContent");
        builder.putInt("paperId", paperId);
        builder.putInt("recordId", recordId2);
        builder.putInt("studentId", AccountUtils.getUserIdInt(activity));
        builder.addDeviceInfo(activity);
        builder.build().execute(callback);
    }

    /**
     * On error this callback hides the loading view itself. On success it leaves it shown, because
     * the chained question request's onAfter hides it.
     */
    private void loadRecordInfo() {
        JsonObjectCallback callback = new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                activity.hideLoading();
                activity.showNoDataView();
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (response == null) {
                    onError(null, null, 0);
                    return;
                }
                //答卷 id
                recordId2 = response.optInt("recordId");
                //剩余时间
                int leftTime = response.optInt("leftTime");
                //开始倒计时
                activity.startCountdown(leftTime);
                if (examMode) {
                    loadQuestions();
                } else {
                    loadAnalysis();
                }
            }
        };
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ServerConfig.getRestUrl() + "/tExam/queryStudentAnswerInfo");
        builder.putInt("studentId", AccountUtils.getUserIdInt(activity));
        builder.putInt("examId", recordId);
        builder.putInt("paperId", paperId);
        builder.addDeviceInfo(activity);
        builder.build().execute(callback);
    }

    /**
     * Before the request is sent, onBefore deletes the stored answers for recordId2 so the rows
     * are rebuilt from the response. When reached straight from start, recordId2 is still 0, so
     * saveQuestions then stores nothing.
     */
    private void loadAnalysis() {
        JsonArrayCallback callback = new JsonArrayCallback() {

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                activity.hideLoading();
            }

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                ExamAnswerStore.deleteAnswers(activity, recordId2);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                activity.showNoDataView();
            }

            @Override
            public void onResponse(JSONArray response, int id) {
                if (response == null) {
                    onError(null, null, 0);
                    return;
                }
                onQuestionsLoaded(response);
            }
        };
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ServerConfig.getRestUrl() + "/tQuestion/queryQuestionAnalyze");
        builder.putInt("paperId", paperId);
        builder.putInt("examId", recordId);
        builder.putInt("studentId", AccountUtils.getUserIdInt(activity));
        builder.addDeviceInfo(activity);
        builder.build().execute(callback);
    }

    /**
     * Returns the answer-sheet id, which is 0 until record info has arrived.
     */
    public int getRecordId() {
        return recordId2;
    }

    /**
     * Stores the ids and mode before any request, since every callback reads these fields.
     */
    public void start(int recordId, int paperId, boolean examMode) {
        this.recordId = recordId;
        this.paperId = paperId;
        this.examMode = examMode;
        if (!examMode) {
            loadAnalysis();
        } else {
            loadRecordInfo();
        }
    }

    /**
     * An exception from setQuestions is printed and swallowed, so answers already saved stay in
     * the database.
     */
    private void onQuestionsLoaded(JSONArray response) {
        questions = ExamQuestionEntity.parseJsonArray(response);
        ExamAnswerStore.saveQuestions(activity, questions, recordId2);
        try {
            activity.setQuestions(questions);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the first top-level question with the same questionId. No match changes nothing,
     * and sub-questions are not searched.
     */
    public void updateQuestion(@Nullable ExamQuestionEntity question) {
        if (question == null) return;
        for (int i = 0, count = questions.size(); i < count; i++) {
            ExamQuestionEntity e = questions.get(i);
            if (e.questionId == question.questionId) {
                questions.set(i, question);
                break;
            }
        }
    }

    /**
     * Uses the answer-sheet id and the caller's handler. Unlike the other requests, no device info
     * is added.
     */
    public void submitPaper(final JsonObjectCallback responseHandler) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ServerConfig.getRestUrl() + "/tExam/submitPaper");
        builder.putInt("recordId", recordId2);
        builder.putInt("studentId", AccountUtils.getUserIdInt(activity));
        builder.build().execute(responseHandler);
    }

    /**
     * True when any stored row for the answer sheet has an empty or null answer, as computed by
     * hasFilledAnswers.
     */
    public boolean hasSavedAnswers() {
        return ExamAnswerStore.hasFilledAnswers(activity, recordId2);
    }
}
