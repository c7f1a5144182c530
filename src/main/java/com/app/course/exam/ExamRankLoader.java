/*
 * Posts an exam id and the signed-in student's id to the exam rank endpoint, then hands the parsed
 * rank list to a listener. Callers build the loader with a Context, set the listener with
 * setRankListener and then call loadRankList. The request runs asynchronously, so the callback
 * uses whichever listener the field holds when the response arrives.
 */
package com.app.course.exam;

import android.content.Context;

import com.app.core.net.ServerConfig;
import com.app.core.net.http.callback.JsonArrayCallback;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.utils.AccountUtils;
import com.app.course.entity.ExamRankListEntity;

import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;

public class ExamRankLoader {
    private Context context;
    private ExamRankCallback rankListener;

    public ExamRankLoader(Context context) {
        this.context = context;
    }

    /**
     * Errors and null or empty arrays produce no listener call, so the listener only ever receives
     * a non-empty result.
     */
    public void loadRankList(int examId) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ServerConfig.getRestUrl() + "/tExam/queryExamRank");
        builder.putInt("examId", examId);
        builder.putInt("studentId", AccountUtils.getUserIdInt(context));
        builder.build().enqueue(new JsonArrayCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                String message = "getRankListData onError: " + e.getMessage();
            }

            @Override
            public void onResponse(JSONArray array, int id) {
                String message = "getRankListData onResponse: " + array;
                if (array == null || array.length() == 0) {
                    return;
                }
                List<ExamRankListEntity> list = ExamRankListEntity.parseJSONArray(array);
                if (rankListener != null) {
                    rankListener.showRank(list);
                }
            }
        });
    }

    /**
     * Can be set after loadRankList has been called, because the callback reads the field when the
     * response arrives.
     */
    public void setRankListener(ExamRankCallback rankListener) {
        this.rankListener = rankListener;
    }

    public interface ExamRankCallback {
        void showRank(List<ExamRankListEntity> rankList);
    }
}
