/*
 * Fetches one student's report for an exam paper and parses the JSON reply into an
 * ExamResultEntity. The request posts the exam id, the signed-in student's id, the paper id and
 * device details. The listener set through setReportListener receives onFailed on a network error.
 * On a reply it receives onSuccess, followed by onReportLoaded. The request is asynchronous, so
 * the listener field is read when the reply arrives.
 */
package com.app.course.exam;

import android.content.Context;

import com.app.core.net.ServerConfig;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.utils.AccountUtils;
import com.app.course.entity.ExamResultEntity;

import okhttp3.Call;

import org.json.JSONObject;

public class ExamReportLoader {
    private Context context;
    private ExamReportCallback reportListener;

    public ExamReportLoader(Context context) {
        this.context = context;
    }

    public void loadStudentReport(int examId, int paperId) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ServerConfig.getRestUrl() + "/tExam/queryStudentExamReport");
        builder.putInt("examId", examId);
        builder.putInt("studentId", AccountUtils.getUserIdInt(context));
        builder.putInt("paperId", paperId);
        builder.addDeviceInfo(context);
        builder.build().enqueue(new JsonObjectCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                String message = "getStudentExamReport onError: " + e.getMessage();
                if (reportListener != null) {
                    reportListener.onFailed();
                }
            }

            @Override
            public void onResponse(JSONObject object, int id) {
                String message = "getStudentExamReport onResponse: " + object;
                // onSuccess fires for every reply, including a null body, because it runs before
                // the null check. Only a non-null object reaches onReportLoaded.
                if (reportListener != null) {
                    reportListener.onSuccess();
                }
                if (object == null) {
                    return;
                }
                ExamResultEntity entity = ExamResultEntity.parseJSONObject(object);

                if (reportListener != null) {
                    reportListener.onReportLoaded(entity);
                }
            }
        });
    }

    public void setReportListener(ExamReportCallback reportListener) {
        this.reportListener = reportListener;
    }

    /**
     * Implementations must allow for onSuccess arriving with no later onReportLoaded, which
     * happens when the reply body is null.
     */
    public interface ExamReportCallback {
        void onReportLoaded(ExamResultEntity resultEntity);
        void onFailed();
        void onSuccess();
    }
}
