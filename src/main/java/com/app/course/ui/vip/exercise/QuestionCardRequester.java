/*
 * Fetches the answer-card list for the exercise detail screen in four modes: fast, favorite,
 * wrong-question and chapter. Each mode posts to its own endpoint. Every mode parses the response
 * with Gson into QuestionDetailEntity and passes its card list to
 * ExerciseDetailActivity.onCardsLoaded. The modes differ in paging and scope: fast and favorite
 * send a subjectId, while wrong and chapter send a knowledgeTreeId, all read from
 * PreferenceHelper. Only the fast loader uses its entity argument.
 */
package com.app.course.ui.vip.exercise;

import com.app.core.greendao.entity.QuestionDetailEntity;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.AppConstants;
import com.app.core.utils.PreferenceHelper;

import okhttp3.Call;

import org.json.JSONObject;

public class QuestionCardRequester {
    private ExerciseDetailActivity activity;
    /**
     * Taken once in the constructor and used by the favorite, wrong and chapter loaders. The fast
     * loader calls getInstance again.
     */
    private PreferenceHelper preferences;

    public QuestionCardRequester(ExerciseDetailActivity activity) {
        this.activity = activity;
        this.preferences = PreferenceHelper.getInstance(activity);
    }

    /**
     * 快速练习获取答题卡接口
     */
    public void loadFastQuestionCards(QuestionDetailEntity entity) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_uc/my_tiku/retrieveFastQuestionDetailList");
        builder.putValue("userId", AccountUtils.getUserId(activity));
        // pageSize asks for entity.getTotalNum() items on page 1, for example 40 when the total is
        // 40. A null entity sends the int 0 instead of a string.
        builder.putValue("pageSize", entity == null ? 0 : String.valueOf(entity.getTotalNum()));
        builder.putValue("pageNum", "1");
        builder.putValue("startIndex", "0");
        // The subject id defaults to 0 here but to -1 in the favorite loader.
        builder.putValue("subjectId", "" + PreferenceHelper.getInstance(activity).getInt(AppConstants.keySubjectId, 0));
        builder.putValue("isVisibleCard", "1");
        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(JSONObject json, int id) {
                // The card list from the parsed body goes to onCardsLoaded without filtering.
                QuestionDetailEntity mEntity = new com.google.gson.Gson().fromJson(json.toString(),
                        QuestionDetailEntity.class);
                String log = "getQuestionCardInfoFast: mEntity.Card = " + mEntity.getCardList();
                activity.onCardsLoaded(mEntity.getCardList());
            }
        });
    }

    /**
     * 收藏练习获取答题卡接口
     */
    public void loadFavoriteQuestionCards(QuestionDetailEntity entity) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_uc/my_tiku/retrieveFavoriteQuestionList.action");
        builder.putValue("userId", AccountUtils.getUserId(activity));
        // pageSize is the stored favorite count, or 0 when no count is stored.
        builder.putValue("pageSize", "" + preferences.getInt(AppConstants.keyFavoriteNum, 0));
        builder.putValue("pageNum", "1");
        // key and questionType are sent as empty strings alongside the subject id.
        builder.putValue("key", "");
        builder.putValue("questionType", "");
        builder.putValue("subjectId", "" + preferences.getInt(AppConstants.keySubjectId, -1));
        builder.putValue("isVisibleCard", "1");
        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(JSONObject json, int id) {
                //解析JSON数据
                QuestionDetailEntity mEntity = new com.google.gson.Gson().fromJson(json.toString(),
                        QuestionDetailEntity.class);
                String log = "getQuestionCardInfoFavorite: mEntity.Card = " + mEntity.getCardList();
                activity.onCardsLoaded(mEntity.getCardList());
            }
        });
    }

    /**
     * 错题练习获取答题卡接口
     */
    public void loadWrongQuestionCards(QuestionDetailEntity entity) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_uc/my_tiku/retrieveWrongQuestionDetailList");
        builder.putValue("userId", AccountUtils.getUserId(activity));
        // Every paging value is 0 in this mode, and the scope comes only from knowledgeTreeId.
        builder.putValue("pageSize", "0");
        builder.putValue("pageNum", "0");
        builder.putValue("startIndex", "0");
        builder.putValue("knowledgeTreeId", "" + preferences.getInt(AppConstants.keyKnowledgeTreeId, 0));
        // userQuestionIds is an empty string here but null in the chapter loader.
        builder.putValue("userQuestionIds", "");
        builder.putValue("isVisibleCard", "1");
        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(JSONObject json, int id) {
                String log = "getQuestionCardInfoWrong: json----->" + json;

                QuestionDetailEntity entity1
                        = new com.google.gson.Gson().fromJson(json.toString(), QuestionDetailEntity.class);
                // A null entity skips the callback, so the activity's cards are not replaced.
                if (entity1 != null) {
                    activity.onCardsLoaded(entity1.getCardList());
                }
            }
        });
    }

    /**
     * 章节练习获取答题卡接口
     */
    public void loadChapterQuestionCards(QuestionDetailEntity entity) {
        PostBuilder builder = RequestFactory.newPost();
        // Uses the same endpoint and parameters as KnowledgeTreeRequester.loadQuestionCardInfo.
        // Here the whole card list goes to the activity instead of a single index.
        builder.setUrl("mobile_uc/my_tiku/retrieveQuestionDetailList");
        builder.putValue("userId", AccountUtils.getUserId(activity));
        builder.putValue("pageSize", "0");
        builder.putValue("pageNum", "0");
        builder.putValue("startIndex", "0");
        builder.putValue("knowledgeTreeId", "" + preferences.getInt(AppConstants.keyKnowledgeTreeId, 0));
        builder.putValue("userQuestionIds", (Object) null);
        builder.putValue("isVisibleCard", "1");
        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(JSONObject json, int id) {
                String log = "getQuestionCardInfoChapter: json----->" + json;
                QuestionDetailEntity entity1
                        = new com.google.gson.Gson().fromJson(json.toString(), QuestionDetailEntity.class);
                if (entity1 != null) {
                    activity.onCardsLoaded(entity1.getCardList());
                }
            }
        });
    }
}
