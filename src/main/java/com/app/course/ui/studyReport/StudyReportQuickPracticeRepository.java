/*
 * Fetches three study-report data sets for a student and reports them through a
 * QuickPracticeListener. The student id is read once from the account when the repository is built
 * and is sent with every request. The two list loaders parse resultMessage into
 * ReportQuickIncreaseScoreEntity lists. Each of their requests calls exactly one of
 * onScoreListLoaded or onEmpty, with network errors, null replies and empty lists all folded into
 * onEmpty. loadLastNodeQuestionsRate instead maps the whole reply to a NodeDetailEntity and calls
 * onNodeDetailLoaded only on success, staying silent otherwise.
 */
package com.app.course.ui.studyReport;

import android.app.Activity;

import com.app.core.net.ServerConfig;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.JsonUtils;
import com.app.course.entity.NodeDetailEntity;
import com.app.course.entity.ReportQuickIncreaseScoreEntity;

import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

public class StudyReportQuickPracticeRepository {
    /**
     * May be null; every callback site checks it before calling.
     */
    private QuickPracticeListener listener;
    /**
     * Captured at construction, so a later account change is not reflected in requests from this
     * instance.
     */
    private int studentId;

    /**
     * Used only to attach device info to the node-detail request.
     */
    private Activity activity;

    public StudyReportQuickPracticeRepository(Activity activity, QuickPracticeListener listener) {
        this.activity = activity;
        this.studentId = AccountUtils.getUserIdInt(activity);
        this.listener = listener;
    }

    /**
     * 获取报告中快速提分板块
     */
    public void loadQuickIncreaseScore(int knowledgeTreeId, int frequentness) {
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ServerConfig.getExerciseTikuUrl() + "/studyReport/quickIncreaseScore");
        postBuilder.putInt("studentId", studentId);
        postBuilder.putInt("knowledgeTreeId", knowledgeTreeId);
        postBuilder.putInt("frequentness", frequentness);
        // Errors are not passed on; the listener only learns that the list is empty.
        postBuilder.build().execute(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onEmpty();
                }
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (response == null) {
                    if (listener != null) {
                        listener.onEmpty();
                    }
                    return;
                }
                JSONArray result = response.optJSONArray("resultMessage");
                // The flag is true here and false in loadKnowledgeNodeMasteryList, the only
                // difference in how the two loaders parse resultMessage; optJSONArray yields null
                // when the key is absent.
                List<ReportQuickIncreaseScoreEntity> quickScores = ReportQuickIncreaseScoreEntity.getReportQuickForService(result, true);
                // A null or zero-length list counts as empty, so onScoreListLoaded always receives
                // at least one entry.
                if (quickScores == null || quickScores.size() <= 0) {
                    if (listener != null) {
                        listener.onEmpty();
                    }
                } else {
                    if (listener != null) {
                        listener.onScoreListLoaded(quickScores);
                    }
                }
            }
        });
    }

    /**
     * 获取课程报告中章节练习板块的数据
     */
    public void loadKnowledgeNodeMasteryList(final int knowledgeTreeId, int masteryStatus, int subjectId, int ordDetailId) {
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ServerConfig.getExerciseTikuUrl() + "/studyReport/knowledgeNodeMasteryList");
        postBuilder.putInt("studentId", studentId);
        postBuilder.putInt("knowledgeTreeId", knowledgeTreeId);
        postBuilder.putInt("masteryStatus", masteryStatus);
        postBuilder.putInt("subjectId", subjectId);
        postBuilder.putInt("ordDetailId", ordDetailId);
        postBuilder.build().execute(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onEmpty();
                }
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (response == null) {
                    if (listener != null) {
                        listener.onEmpty();
                    }
                    return;
                }
                JSONArray result = response.optJSONArray("resultMessage");
                List<ReportQuickIncreaseScoreEntity> quickScores = ReportQuickIncreaseScoreEntity.getReportQuickForService(result, false);
                if (quickScores == null || quickScores.size() <= 0) {
                    if (listener != null) {
                        listener.onEmpty();
                    }
                } else {
                    if (listener != null) {
                        listener.onScoreListLoaded(quickScores);
                    }
                }
            }
        });
    }

    public void loadLastNodeQuestionsRate(final int lastNodeId) {
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ServerConfig.getExerciseTikuUrl() + "/studyReport/lastNodeQuestionsRate");
        postBuilder.putInt("studentId", studentId);
        postBuilder.putInt("lastNodeId", lastNodeId);
        // Only this request carries device info alongside the student and node ids.
        postBuilder.addDeviceInfo(activity);
        // Unlike the other loaders this uses JsonObjectCallback and keeps its default error
        // handling through super.onError.
        postBuilder.build().execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                String logContent = "获取知识点做题详解的接口请求失败" + e;
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                String logContent = "获取知识点做题详解的接口请求成功" + response;
                if (response == null) {
                    return;
                }
                // The whole reply, not a resultMessage field, is mapped to NodeDetailEntity; a
                // null mapping stops here.
                NodeDetailEntity nodeDetailEntity = JsonUtils.fromJson(response.toString(), NodeDetailEntity.class);
                if (nodeDetailEntity == null) {
                    return;
                }
                if (listener != null) {
                    listener.onNodeDetailLoaded(nodeDetailEntity);
                }
            }
        });
    }

    /**
     * Callers implement all three methods; onNodeDetailLoaded fires only from
     * loadLastNodeQuestionsRate, and the other two fire only from the list loaders.
     */
    public interface QuickPracticeListener {
        void onScoreListLoaded(List<ReportQuickIncreaseScoreEntity> entities);

        void onNodeDetailLoaded(NodeDetailEntity entity);

        void onEmpty();
    }
}
