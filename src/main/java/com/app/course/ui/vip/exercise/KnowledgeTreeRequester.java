/*
 * Sends the POST requests behind the knowledge-tree exercise screen and passes each result back to
 * ExerciseKnowledgeTreeActivity through its callbacks. Each method builds a request with
 * RequestFactory, adds the user id from AccountUtils and its own parameters, and executes it
 * asynchronously, so results arrive later in a callback. loadKnowledgeTree shows a loading state,
 * and both of its callbacks dismiss it. clearUserPaper calls startExerciseForNode only after the
 * server reports success. loadQuestionCardInfo reads the knowledge tree id from PreferenceHelper,
 * so it uses whatever id was stored last, or 0 if none was stored.
 */
package com.app.course.ui.vip.exercise;

import com.app.core.greendao.daoutils.KnowledgeTreeEntityUtil;
import com.app.core.greendao.daoutils.QuestionHistoryEntityUtil;
import com.app.core.greendao.entity.QuestionDetailEntity;
import com.app.core.greendao.entity.QuestionHistoryEntity;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.AppConstants;
import com.app.core.utils.PreferenceHelper;
import com.app.core.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KnowledgeTreeRequester {
    private static final String TAG = "e";
    /**
     * Every callback calls methods on this activity, and the anonymous callbacks keep this
     * requester, and so the activity, referenced while a request is pending.
     */
    private ExerciseKnowledgeTreeActivity activity;

    public KnowledgeTreeRequester(ExerciseKnowledgeTreeActivity activity) {
        this.activity = activity;
    }

    /**
     * 获取是否有最近学过的题目
     *
     */
    public void loadUserQuestionHistory(int subjectId) {
        // Sends typeCode KNOWLEDGE with the subject id and the user id, the user id added as an
        // int.
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_uc/my_tiku/retrieveUserQuestionHistory.action");
        builder.putValue("typeCode", "KNOWLEDGE");
        builder.putIntString("subjectId", subjectId);
        builder.putIntString("userId", AccountUtils.getUserIdInt(activity));
        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(JSONObject response, int id) {
                String log = "getUserQuestionHistory: response-------->" + response;
                // A null or empty object shows no dialog.
                if (response == null || response.length() < 1){
                   return;
                }
                // The parsed history entity goes straight to the activity's dialog.
                QuestionHistoryEntity entity = QuestionHistoryEntityUtil.parseFromJsonObject(response);
                activity.showHistoryDialog(entity);
            }
        });
    }

    /**
     *获取全科知识点树接口
     */
    public void loadKnowledgeTree(boolean isError,int subjectId){
        // Loading is shown before the request is built. Both onError and onResponse dismiss it as
        // their first step.
        activity.showLoading();
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_uc/my_tiku/retrieveKnowledgeTree");
        builder.putValue("userId", AccountUtils.getUserId(activity));
        builder.putValue("subjectId", String.valueOf(subjectId));
        // The boolean is sent as the string "1" or "0".
        builder.putValue("isError", String.valueOf(isError ? 1 : 0));
        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                activity.dismissLoading();
            }

            @Override
            public void onResponse(JSONObject jsonObject, int id) {
                activity.dismissLoading();
                String log = "getKnowledgeTreeInfo--->jsonObject: " + jsonObject;
                try {
                    // getJSONArray throws JSONException when "trees" is missing or is not an
                    // array. The catch then prints the stack trace, and onTreeNodesLoaded is not
                    // called.
                    JSONArray jsonArray = jsonObject.getJSONArray("trees");
                    if (jsonArray != null) {
                        List showList =
                                KnowledgeTreeEntityUtil.parseFromJsonArray(jsonArray);
                        log = "getKnowledgeTreeInfo--->showList: " + showList;
                        activity.onTreeNodesLoaded(showList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取各知识点下题数量接口
     */
    public void loadKnowledgeTreeQuestionCount(String ids,boolean isError){
        // ids goes into knowledgeTreeIds exactly as the caller formatted it.
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_uc/my_tiku/retrieveKnowledgeTreeQuestionCount");
        builder.putValue("userId", AccountUtils.getUserId(activity));
        builder.putValue("knowledgeTreeIds", ids);
        builder.putValue("isError", String.valueOf(isError ? 1 : 0));
        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(JSONObject jsonObject, int id) {
                String log = "getKnowledgeTreeQuestionCount--->jsonObject: " + jsonObject;
                try {
                    // A missing treeQuestionCount key ends in the catch, and
                    // onQuestionCountsLoaded is not called.
                    JSONArray jsonArray = jsonObject.getJSONArray("treeQuestionCount");
                    if (jsonArray != null) {
                        List showList =
                                KnowledgeTreeEntityUtil.parseFromJsonArrayWithCount(jsonArray);
                        log = "getKnowledgeTreeQuestionCount--->showList: " + showList;
                        activity.onQuestionCountsLoaded(showList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 清除用户缓存
     *
     */
    public void clearUserPaper(int knowledgeTreeId){
        // knowledgeTreeId is used later inside the callback. Java allows this because the
        // parameter is never reassigned.
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_uc/my_tiku/clearUserPaper.action");
        builder.putIntString("userId", AccountUtils.getUserIdInt(activity));
        builder.putIntString("knowledgeTreeId", knowledgeTreeId);
        builder.build().execute(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShort(activity, "清除失败");
            }

            @Override
            public void onResponse(JSONObject json, int id) {
                String log = "clearUserPaper: " + json;
                if (json == null) {
                    return;
                }
                try {

                    int rs = json.getInt("rs");
                    String rsdescp = json.getString("rsdescp");

                    // Only rs == 1 continues to the exercise for this node. Any other value shows
                    // the server's rsdescp text. A missing rs or rsdescp throws, and the generic
                    // failure toast is shown instead.
                    if (rs == 1) {
                        activity.startExerciseForNode(knowledgeTreeId);
                    } else {
                        ToastUtils.showShort(activity, rsdescp);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showShort(activity, "清除失败");
                }
            }
        });
    }

    /**
     * 获取第一道未作答题的位置
     */
    public void loadQuestionCardInfo(final QuestionDetailEntity detail) {
        // Requests the full card list with every paging value set to 0 and isVisibleCard set to 1.
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_uc/my_tiku/retrieveQuestionDetailList");
        builder.putValue("userId", AccountUtils.getUserId(activity));
        builder.putValue("pageSize", "0");
        builder.putValue("pageNum", "0");
        builder.putValue("startIndex", "0");
        builder.putValue("knowledgeTreeId", "" + PreferenceHelper.getInstance(activity).getInt(AppConstants.keyKnowledgeTreeId, 0));
        // The cast selects the Object overload of putValue so that a null can be passed.
        builder.putValue("userQuestionIds", (Object) null);
        builder.putValue("isVisibleCard", "1");
        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(JSONObject json, int id) {
                String log = "getQuestionCardInfo: json----->" + json;
                try {
                    QuestionDetailEntity entity1
                            = new com.google.gson.Gson().fromJson(json.toString(), QuestionDetailEntity.class);
                    if (entity1 == null) {return;}
                    ArrayList<QuestionDetailEntity.QuestionCardEntity>
                            entities = entity1.getCardList();
                    if (entities == null) {return;}
                    // Scans the cards in order for the first one with isAnswered == -1 and opens
                    // the detail at that index. For example, states [1, 0, -1, -1] open index 2.
                    // If no card has -1, nothing opens.
                    for (int i = 0; i < entities.size(); i++) {
                        if (entities.get(i).getIsAnswered() == -1) {
                            activity.openQuestionDetail(detail, i);
                            break;
                        }
                    }

                } catch (Exception e) {
                    // The broad catch also covers Gson parse failures and a null response object.
                    e.printStackTrace();
                }
            }
        });
    }
}
