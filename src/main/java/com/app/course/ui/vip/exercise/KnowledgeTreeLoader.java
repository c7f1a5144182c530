/*
 * Fetches a subject's knowledge tree, the units under each section and their question counts,
 * passing each parsed list to the KnowledgeTreeSectionActivity it holds. loadKnowledgeTree fetches
 * the top level; loadUnitTree fetches level 2 under one section and reports the children with that
 * section's list position. Unit responses are counted against flags sized by allocateLoadFlags,
 * and once every flag is set the activity's requestQuestionCounts is called, with counts then
 * arriving through loadQuestionCount or loadUnitQuestionCount. clearUserPaper posts for one node
 * and, when rs is 1, starts the exercise for it.
 */
package com.app.course.ui.vip.exercise;

import android.util.Log;

import com.app.core.greendao.daoutils.KnowledgeTreeEntityUtil;
import com.app.core.greendao.entity.KnowledgeTreeEntity;
import com.app.core.greendao.entity.TreeQuestionCountEntity;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.ToastUtils;

import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KnowledgeTreeLoader {

    private static final String TAG = KnowledgeTreeLoader.class.getSimpleName();
    private KnowledgeTreeSectionActivity activity;
    /**
     * One flag per expected unit response. Flags are set in arrival order, not by section
     * position, so they record how many responses have come back, not which ones.
     */
    private boolean[] loadedFlags;
    /**
     * Unit responses counted since the last allocateLoadFlags or completion; it is also the index
     * of the next flag to set.
     */
    private int loadedCount = 0;

    public KnowledgeTreeLoader(KnowledgeTreeSectionActivity activity) {

        // 拿到presenter所在的activity，就能拿到所在的view，就能直接调用view去显示或者做什么
        this.activity = activity;
    }


    /**
     * Call this with the number of unit requests before their responses arrive. Otherwise
     * loadedFlags is null and the completion count is skipped. Calling it again replaces the flags
     * and resets loadedCount.
     */
    public void allocateLoadFlags(int length){
        loadedFlags = new boolean[length];
        loadedCount = 0;
    }


    /**
     * Because flags are set in order from index 0, this is true exactly once the last flag has
     * been set. It is only reached after the null check in loadUnitTree.
     */
    private boolean allLoaded(){
        for (int i = 0; i < loadedFlags.length; i++) {
            if(!loadedFlags[i]) return false;
        }
        return true;
    }


    /**
     * isError goes out as 1 or 0. showLoading comes first so that both callbacks can dismiss it.
     */
    public void loadKnowledgeTree(final boolean isError,
                                  int subjectId,
                                  int knowledgeTreeId) {
        activity.showLoading();
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_uc/my_tiku/retrieveKnowledgeTree");
        builder.putValue("userId", AccountUtils.getUserId(activity));
        builder.putValue("subjectId", String.valueOf(subjectId));
        builder.putValue("knowledgeTreeId", String.valueOf(knowledgeTreeId));
        builder.putValue("isError", String.valueOf(isError ? 1 : 0));

        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                activity.dismissLoading();
            }

            @Override
            public void onResponse(JSONObject jsonObject, int id) {
                activity.dismissLoading();
                String message = "getKnowledgeTreeInfo--->sectionInfo: " + jsonObject;
                try {
                    // getJSONArray throws JSONException rather than returning null when "trees" is
                    // missing, so the catch, not the null check, handles that case and
                    // onTreeLoaded is skipped.
                    JSONArray array = jsonObject.getJSONArray("trees");
                    if(array != null) {
                        List<KnowledgeTreeEntity> entities =
                                KnowledgeTreeEntityUtil.parseFromJsonArray(array);
                        activity.onTreeLoaded(entities);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Requests knowledgeTreeLevel 2 under the section's node id. position travels with the
     * callback so the activity can place the children under the right section. No loading
     * indicator is shown, and an error response calls nothing, so it is never counted toward
     * completion.
     */
    public void loadUnitTree(final boolean isError,
                             int subjectId,
                             final KnowledgeTreeEntity section,
                             final int position) {

        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_uc/my_tiku/retrieveKnowledgeTree");
        builder.putValue("userId", AccountUtils.getUserId(activity));
        builder.putValue("subjectId", String.valueOf(subjectId));
        builder.putValue("knowledgeTreeId", String.valueOf(section.getNodeId()));
        builder.putValue("knowledgeTreeLevel", "2");
        builder.putValue("isError", String.valueOf(isError ? 1 : 0));
        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(JSONObject jsonObject, int id) {
                String message = "getKnowledgeTreeInfo--->unitInfo: " + jsonObject;
                try {
                    JSONArray array = jsonObject.getJSONArray("trees");
                    if(array != null) {
                        List<KnowledgeTreeEntity> entities =
                                KnowledgeTreeEntityUtil.parseFromJsonArray(array);
                        activity.onChildrenLoaded(entities, position);
                    }
                    // 所有单元都加载完后再请求题目数量
                    if(loadedFlags != null && loadedCount < loadedFlags.length){
                        loadedFlags[loadedCount] = true;
                        loadedCount++;
                        if(allLoaded()){
                            activity.requestQuestionCounts();
                            loadedCount = 0;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * knowledgeTreeIds is sent as given; the "treeQuestionCount" array is parsed with counts and
     * handed to onCountsLoaded. Errors call nothing.
     */
    public void loadQuestionCount(String knowledgeTreeIds,
                                  final boolean isError) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_uc/my_tiku/retrieveKnowledgeTreeQuestionCount");
        builder.putValue("userId", AccountUtils.getUserId(activity));
        builder.putValue("knowledgeTreeIds", String.valueOf(knowledgeTreeIds));
        builder.putValue("isError", String.valueOf(isError ? 1 : 0));
        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(JSONObject jsonObject, int id) {
                String message = "getKnowledgeTreeQuestionCount--->jsonObject: " + jsonObject;
                try {
                    JSONArray array = jsonObject.getJSONArray("treeQuestionCount");
                    if(array != null) {
                        List<TreeQuestionCountEntity> entities =
                                KnowledgeTreeEntityUtil.parseFromJsonArrayWithCount(array);
                        activity.onCountsLoaded(entities);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Same request as loadQuestionCount, but the ids are first written to the error log and the
     * result goes to onChildCountsLoaded with the section position, so the counts land on that
     * section's units.
     */
    public void loadUnitQuestionCount(String knowledgeTreeIds,
                                      final boolean isError,
                                      final int position) {
        Log.e(TAG, "getKnowledgeTreeQuestionUnitCount: --->knowledgeTreeIds:------------->" + knowledgeTreeIds);


        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_uc/my_tiku/retrieveKnowledgeTreeQuestionCount");
        builder.putValue("userId", AccountUtils.getUserId(activity));
        builder.putValue("knowledgeTreeIds", String.valueOf(knowledgeTreeIds));
        builder.putValue("isError", String.valueOf(isError ? 1 : 0));
        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(JSONObject jsonObject, int id) {
                String message = "getKnowledgeTreeQuestionUnitCount--->jsonObject: " + jsonObject;
                try {
                    JSONArray array = jsonObject.getJSONArray("treeQuestionCount");
                    if(array != null) {
                        List<TreeQuestionCountEntity> entities =
                                KnowledgeTreeEntityUtil.parseFromJsonArrayWithCount(array);
                        activity.onChildCountsLoaded(entities, position);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Uses putIntString for both int ids and a RawJsonObjectCallback; a null object in the
     * response is ignored without a message.
     */
    public void clearUserPaper(final int knowledgeTreeId) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_uc/my_tiku/clearUserPaper.action");
        builder.putIntString("userId", AccountUtils.getUserIdInt(activity));
        builder.putIntString("knowledgeTreeId", knowledgeTreeId);
        builder.build().execute(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShort(activity, "\u6e05\u9664\u5931\u8d25");
            }

            @Override
            public void onResponse(JSONObject jsonObject, int id) {
                String message = "clearUserPaper: "+jsonObject;
                if (jsonObject == null)
                    return;
                int rs;
                try {
                    // rsdescp is read before rs is checked, so a body missing either field lands
                    // in the catch and shows the failure toast even when rs would be 1. rs == 1
                    // starts the exercise on the same node id; any other rs shows the server's
                    // rsdescp.
                    rs = jsonObject.getInt("rs");
                    String rsdescp = jsonObject.getString("rsdescp");
                    if(rs == 1){
                        activity.startExerciseByNode(knowledgeTreeId);
                    }else{
                        ToastUtils.showShort(activity, rsdescp);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showShort(activity, "\u6e05\u9664\u5931\u8d25");
                }
            }
        });
    }

}
