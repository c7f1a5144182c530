/*
 * Posts two study-report queries to the exercise server and hands the parsed entities to a
 * callback taken from the constructing context. Each load method builds a POST with integer form
 * fields and executes it asynchronously. When the reply arrives, it checks the JSON rs field and
 * the resultMessage object before converting that object with JsonUtils. Both methods share the
 * single callback field, so a context that issues both requests receives ReportPageEntity and
 * ReportAnalysisEntity through the same onSuccess and must tell them apart by type.
 */
package com.app.course.ui.studyReport;

import android.content.Context;

import com.app.core.net.ServerConfig;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.utils.JsonUtils;
import com.app.course.entity.ReportAnalysisEntity;
import com.app.course.entity.ReportPageEntity;
import com.app.course.newquestionlibrary.collector.RequestTracker;

import okhttp3.Call;

import org.json.JSONObject;

public class StudyReportPageRepository extends RequestTracker {
    /**
     * Raw type, so onSuccess accepts any entity; it is set only when the context itself implements
     * ResultCallback.
     */
    private ResultCallback callback;

    public StudyReportPageRepository(Context context) {
        if (context instanceof ResultCallback) {
            callback = (ResultCallback) context;
        }
    }

    /**
     * Requests the package report page; results arrive later on the callback, not as a return
     * value.
     */
    public void loadStudyReportPage(int studentId, int ordDetailId) {
        String logContent = "queryStudyReportPage: " + studentId + "ord: " + ordDetailId;
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ServerConfig.getExerciseTikuUrl() + "/studyReport/getPackageStudyReportPage");
        postBuilder.putInt("studentId", studentId);
        postBuilder.putInt("ordDetailId", ordDetailId);
        postBuilder.build().execute(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onFailure(e);
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                // A null reply ends here without any callback, unlike loadSubjectAnalysis, which
                // reports onFailure(null).
                if (response == null) {
                    return;
                }
                String logContent = "queryStudyReportPage: " + response;
                // optInt yields 0 when rs is missing or not numeric, so an absent rs is treated as
                // failure too.
                if (response.optInt("rs") == 0) {
                    callback.onFailure(new Exception("rs == 0"));
                    return;
                }
                JSONObject result = response.optJSONObject("resultMessage");
                // A reply with a nonzero rs but no resultMessage object also produces no callback.
                if (result == null) {
                    return;
                }
                ReportPageEntity reportEntity = JsonUtils.fromJson(result.toString(), ReportPageEntity.class);
                callback.onSuccess(reportEntity);
            }
        });
    }

    public void loadSubjectAnalysis(int studentId, int ordDetailId, int subjectId) {
        String logContent = "queryStudyReportAnalysis: " + ordDetailId + "sub : " + subjectId;
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ServerConfig.getExerciseTikuUrl() + "/studyReport/subjectStudyReportAnalysis");
        postBuilder.putInt("studentId", studentId);
        postBuilder.putInt("ordDetailId", ordDetailId);
        postBuilder.putInt("subjectId", subjectId);
        postBuilder.build().execute(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onFailure(e);
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                String logContent = "queryStudyReportAnalysis: " + response;
                if (response == null) {
                    callback.onFailure(null);
                    return;
                }

                if (response.optInt("rs") == 0) {
                    callback.onFailure(new Exception("rs == 0"));
                    return;
                }

                // This endpoint also treats rs == -1 as failure; any other nonzero value goes on
                // to parsing.
                if (response.optInt("rs") == -1) {
                    callback.onFailure(new Exception("rs == -1"));
                    return;
                }
                JSONObject result = response.optJSONObject("resultMessage");
                if (result == null) {
                    return;
                }
                // The resultMessage object is turned back into a string so JsonUtils can map it
                // onto the entity class.
                ReportAnalysisEntity reportEntity = JsonUtils.fromJson(result.toString(), ReportAnalysisEntity.class);
                callback.onSuccess(reportEntity);
            }
        });
    }
}
