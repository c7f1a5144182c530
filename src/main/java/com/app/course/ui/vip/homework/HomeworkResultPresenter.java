/*
 * Feeds the homework result screen from two endpoints. loadQuestionDetail shows loading and
 * fetches the paper's question cards. It dismisses loading on either outcome and hands the cards
 * and the full entity to the activity. It then starts a second request through
 * cacheQuestionDetail, whose raw JSON is stored in preferences. loadRanklist fetches the
 * answered-result info and passes the parsed rank entity to showRankResult.
 */
package com.app.course.ui.vip.homework;

import com.google.gson.Gson;

import com.app.core.greendao.entity.HomeworkRanklistEntity;
import com.app.core.greendao.entity.QuestionDetailEntity;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.utils.LogUtils;
import com.app.core.utils.PreferenceHelper;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONObject;

public class HomeworkResultPresenter {

    private HomeworkResultActivity activity;

    public HomeworkResultPresenter(HomeworkResultActivity activity) {
        this.activity = activity;
    }

    /**
     * 获取答卷中题目的详情
     *
     * @param paperId         试卷Id
     * @param teachUnitId     教学id
     * @param userId          用户id
     */
    public void loadQuestionDetail(final String paperId, final int teachUnitId,
                                   final int userId) {
        // Loading is shown before the request and dismissed first in both onError and onResponse,
        // so it clears whichever way the request ends.
        activity.showLoading();
        PostBuilder builder = RequestFactory.newPost();
        builder.url("mobile_uc/my_tiku/retrieveWorkQuestionDetailList.action");
        builder.putValue("paperId", paperId);
        builder.putInt("teachUnitId", teachUnitId);
        builder.putInt("userId", userId);
        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                activity.dismissLoading();
                super.onError(call, e, i);
            }

            @Override
            public void onResponse(JSONObject jsonObject, int i) {
                activity.dismissLoading();
                if (jsonObject == null) {
                    return;
                }
                QuestionDetailEntity data = new Gson().fromJson(jsonObject.toString(),
                        QuestionDetailEntity.class);

                //缓存答卷的题目和解析信息
                ArrayList<QuestionDetailEntity.QuestionCardEntity> cardList = data.getCardList();
                // The follow-up request's page size equals the number of cards just received, so
                // 20 cards give pageSize 20 from startIndex 0 with isVisibleCard 0. A null list
                // gives a page size of 0.
                int cacheSize = cardList == null ? 0 : cardList.size();
                cacheQuestionDetail(cacheSize, 0, paperId,
                        teachUnitId, userId, 0);

                // Both the card list, which may be null, and the whole parsed entity go to the
                // activity.
                activity.showQuestions(cardList, data);
            }
        });
    }

    /**
     * Posts the detail query again with paging fields and stores the raw response JSON in
     * preferences. The key is the endpoint path, not the paper, so each successful call replaces
     * whatever the previous paper stored.
     */
    public void cacheQuestionDetail(int page, int startIndex, final String
            paperId, final int teachUnitId, final int userId, int isVisibleCard) {
        PostBuilder builder = RequestFactory.newPost();
        builder.url("mobile_uc/my_tiku/retrieveWorkQuestionDetailList.action");
        builder.putInt("pageSize", page);
        builder.putInt("startIndex", startIndex);
        builder.putValue("paperId", paperId);
        builder.putInt("teachUnitId", teachUnitId);
        builder.putInt("userId", userId);
        builder.putInt("isVisibleCard", isVisibleCard);
        builder.build().execute(new JsonObjectCallback() {
            // Failures are silent: there is no loading state to clear, and the previously cached
            // string stays in place.
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(JSONObject jsonObject, int i) {
                if (jsonObject == null) {
                    return;
                }
                PreferenceHelper.getInstance(activity).putString
                        ("mobile_uc/my_tiku/retrieveWorkQuestionDetailList.action", jsonObject.toString());
            }
        });
    }

    /**
     * 加载答卷的排行榜列表
     *
     * @param paperId     试卷Id
     * @param teachUnitId 教学id
     * @param userId      用户id
     */
    public void loadRanklist(String paperId, int teachUnitId, int userId) {
        // Unlike loadQuestionDetail, this request shows no loading indicator.
        PostBuilder builder = RequestFactory.newPost();
        builder.url("mobile_uc/my_tiku/retrieveAnsweredResultInfo.action");
        builder.putValue("paperId", paperId);
        builder.putInt("teachUnitId", teachUnitId);
        builder.putInt("userId", userId);
        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                super.onError(call, e, i);
            }

            @Override
            public void onResponse(JSONObject jsonObject, int i) {
                if (jsonObject == null) {
                    return;
                }
                // The whole response body is mapped onto HomeworkRanklistEntity, logged at debug
                // level, and then delivered to the activity.
                HomeworkRanklistEntity rankListData = new Gson()
                        .fromJson(jsonObject.toString(),
                                HomeworkRanklistEntity.class);
                LogUtils.debug("dev_tag", "rankListData:" + rankListData.toString());
                HomeworkResultPresenter.this.activity.showRankResult(rankListData);
            }
        });
    }


}
