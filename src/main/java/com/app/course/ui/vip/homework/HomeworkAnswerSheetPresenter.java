/*
 * Sends the two network calls behind the homework answer sheet and pushes the results back into
 * HomeworkAnswerSheetActivity. loadQuestionDetails posts the paper, unit and user ids, parses the
 * JSON reply into a QuestionDetailEntity with Gson, and hands the card list and the entity to the
 * activity. submitAnswer posts the answer stored on the last question of that entity. When the
 * server replies with a non-empty body, it asks the activity to open the result screen.
 */
package com.app.course.ui.vip.homework;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import com.app.core.greendao.entity.QuestionDetailEntity;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.utils.LogUtils;
import com.app.core.utils.ToastUtils;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONObject;

public class HomeworkAnswerSheetPresenter {
    private HomeworkAnswerSheetActivity activity;

    public HomeworkAnswerSheetPresenter(HomeworkAnswerSheetActivity activity) {
        this.activity = activity;
    }

    /**
     * The paper id arrives as the token string, and the unit and user ids are sent as strings
     * through putIntString.
     */
    public void loadQuestionDetails(String token, int teachUnitId, int userId) {
        PostBuilder post = RequestFactory.newPost();
        post.setUrl("mobile_uc/my_tiku/retrieveWorkQuestionDetailList.action");
        post.putValue("paperId", token); //当前测试id
        post.putIntString("teachUnitId", teachUnitId); //当前科目id
        post.putIntString("userId", userId); //当前用户id
        // Errors are only passed on to the base callback, so a failed load leaves the activity
        // unchanged.
        post.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(JSONObject json, int id) {
                // An empty JSON object is treated the same as no reply, and nothing is updated.
                if (json == null || json.length() < 1) {
                    return;
                }

                Gson parser = new Gson();
                // The whole reply is re-serialised and mapped onto QuestionDetailEntity, so its
                // field names must match the entity for the card list to be filled.
                final QuestionDetailEntity questionDetail = parser.fromJson(json.toString(), QuestionDetailEntity.class);
                final ArrayList cards = questionDetail.getCardList();
                LogUtils.debug("testuser", "mycardList:" + cards.toString());

                // The submit state is updated from the cards before setData receives the cards
                // together with the full entity.
                activity.updateSubmitState(cards);
                activity.setData(cards, questionDetail);


            }
        });
    }

    public void submitAnswer(String pageToken, int subjectId, int userId, QuestionDetailEntity questionDetailEntity, int answerTime) {
        if (questionDetailEntity == null) {
            return;
        }
        // Only the last entry of the question list is submitted; its ids and stored questionResult
        // string make up the request body.
        QuestionDetailEntity.QuestionListEntity questionEntity = questionDetailEntity.getQuestionList().get(questionDetailEntity.getQuestionList().size() - 1);

        PostBuilder post = RequestFactory.newPost();
        post.setUrl("mobile_uc/my_tiku/confirmMyAnswer");
        post.putIntString("userId", userId);
        post.putValue("questionId", String.valueOf(questionEntity.getQuestionId()));
        // The type code and channel source are fixed values for every homework submission from
        // this screen.
        post.putValue("typeCode", "WORK");
        post.putIntString("answerTime", answerTime);
        post.putValue("userPaperId", String.valueOf(questionEntity.getUserPaperId()));
        post.putValue("userQuestionId", String.valueOf(questionEntity.getUserQuestionId()));
        post.putValue("questionResult", questionEntity.getQuestionResult());
        post.putValue("channelSource", "CS_APP_ANDROID");
        post.build().enqueue(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (activity == null) {
                    return;
                }

                // A failed submit shows a short toast and keeps the user on the sheet.
                ToastUtils.showShort(activity, "提交作业失败");
            }

            @Override
            public void onResponse(String response, int id) {
                // A null or empty body is ignored, so the result screen opens only on a non-empty
                // reply.
                if (response == null || response.length() < 1) {
                    return;
                }
                if (activity == null) {
                    return;
                }

                activity.openResult();

            }
        });
    }
}
