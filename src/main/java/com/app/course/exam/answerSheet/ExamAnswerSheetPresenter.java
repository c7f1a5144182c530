/*
 * Fetches answer data for the signed-in student from two REST endpoints and hands the parsed lists
 * to the answer-sheet fragment. Both requests post studentId, examId and paperId and run
 * asynchronously, so results reach the fragment later, inside the callbacks. loadStudentAnswerInfo
 * reads the raw resultMessage object, stores its recordId, and then either updates or shows the
 * list depending on its flag. loadExamReport parses a full report and passes its list to
 * showAnswerList with true. Any null step returns without calling the fragment.
 */
package com.app.course.exam.answerSheet;

import android.content.Context;

import com.app.core.net.ServerConfig;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.utils.AccountUtils;
import com.app.course.entity.ExamResultEntity;
import com.app.course.entity.StudentAnswerInfoEntity;

import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExamAnswerSheetPresenter {

    private Context context;
    /**
     * Set from each response that carries a resultMessage; it is 0 when that object has no
     * recordId key.
     */
    private int recordId;
    private ExamAnswerSheetFragment fragment;

    public ExamAnswerSheetPresenter(ExamAnswerSheetFragment fragment) {
        // The context is captured once here. If the fragment is not attached yet, getContext
        // returns null, and that null is then used in every later request.
        this.context = fragment.getContext();
        this.fragment = fragment;
        AccountUtils.getUserIdInt(context);
    }

    /**
     * With lasy true the existing list is refreshed through updateAnswerList; with false it is
     * shown through showAnswerList. Both pass false as the second argument, unlike loadExamReport.
     */
    public void loadStudentAnswerInfo(int examId, int paperId,boolean lasy) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ServerConfig.getRestUrl() + "/tExam/queryStudentAnswerInfo");
        builder.putInt("studentId", AccountUtils.getUserIdInt(context));
        builder.putInt("examId", examId);
        builder.putInt("paperId", paperId);
        builder.build().enqueue(new RawJsonObjectCallback() {
            @Override
            public void onResponse(JSONObject response, int requestId) {
                if (response == null) {
                    return;
                }
                JSONObject content = response.optJSONObject("resultMessage");
                if (content == null) {
                    return;
                }
                // recordId is stored before the array check, so a resultMessage without
                // studentAnswerInfo still replaces it.
                recordId = content.optInt("recordId", 0);
                JSONArray jsonArray = content.optJSONArray("studentAnswerInfo");
                if (jsonArray == null) {
                    return;
                }
                List<StudentAnswerInfoEntity> answerInfoEntityList = StudentAnswerInfoEntity.getStudentAnserInfoList(jsonArray);
                // An empty list is handled like a missing one, and the fragment is not called.
                if (answerInfoEntityList == null || answerInfoEntityList.size() == 0) {
                    return;
                }
                if(lasy){
                    fragment.updateAnswerList(answerInfoEntityList,false);
                }else{
                    // 显示提交答题卡页面
                    fragment.showAnswerList(answerInfoEntityList,false);
                }

            }
            // Network errors are not passed on, so the fragment keeps whatever it showed before.
            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    // 查询考试报告并展示答题情况
    public void loadExamReport(final int examId, int paperId) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ServerConfig.getRestUrl() + "/tExam/queryStudentExamReport");
        builder.putInt("examId", examId);
        builder.putInt("studentId", AccountUtils.getUserIdInt(context));
        builder.putInt("paperId", paperId);
        // Unlike loadStudentAnswerInfo, this request also carries device info.
        builder.addDeviceInfo(context);
        builder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

            }

            @Override
            public void onResponse(JSONObject response, int requestId) {
                String message = "getStudentExamReport onResponse: " + response;
                if (response == null) {
                    return;
                }
                // Only a null result or a null list stops here. An empty list still reaches
                // showAnswerList, unlike in loadStudentAnswerInfo.
                ExamResultEntity result = ExamResultEntity.parseJSONObject(response);
                if (result == null || result.getAnswerInfoEntityList() == null) {
                    return;
                }
                List<StudentAnswerInfoEntity> answerInfoEntityList = result.getAnswerInfoEntityList();
                fragment.showAnswerList(answerInfoEntityList,true);
            }
        });
    }

}
