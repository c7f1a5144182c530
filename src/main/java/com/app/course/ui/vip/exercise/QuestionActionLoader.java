/*
 * Sends the per-question actions of the exercise screens: removing favourites or incorrect
 * entries, adding a favourite, and confirming an answer. The removal and add requests have empty
 * callbacks, so their outcome is not reported. The two confirm methods post to the same
 * confirmMyAnswer endpoint with typeCode KNOWLEDGE or WORK, parse the raw string body themselves,
 * and report whether stateCode was "success" through the AnswerCallback or WorkAnswerCallback set
 * beforehand with setListener or setWorkListener.
 */
package com.app.course.ui.vip.exercise;

import android.content.Context;

import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.ToastUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionActionLoader {

    private static final String TAG = QuestionActionLoader.class.getSimpleName();
    /**
     * Receives confirmAnswer results; it has to be set before a response arrives.
     */
    private AnswerCallback listener;
    /**
     * Receives confirmWorkAnswer results together with the question's position.
     */
    private WorkAnswerCallback workListener;

    /**
     * Told whether a KNOWLEDGE answer was accepted, i.e. whether stateCode was "success".
     */
    public interface AnswerCallback{
        void onAnswerConfirmed(boolean isCorrect);
    }

    /**
     * Told, with the question's position, whether a WORK answer was accepted.
     */
    public interface WorkAnswerCallback{
        void onWorkConfirmed(int position,boolean isCorrect);
    }

    /**
     * Neither outcome is reported, so callers cannot learn whether the favourites were removed.
     */
    public void deleteFavorites(Context context, String favoriteIds){
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_uc/my_tiku/deleteQuestionsFromFavoriteList.action");
        builder.putValue("userId", AccountUtils.getUserId(context));
        builder.putValue("favoriteIds", favoriteIds);
        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(JSONObject jsonObject, int id) {

            }
        });
    }

    /**
     * The question id is sent as a decimal string; success and failure are both ignored.
     */
    public void deleteIncorrect(Context context, int questionId){
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_uc/my_tiku/deleteQuestionsFromIncorrect");
        builder.putValue("userId", AccountUtils.getUserId(context));
        builder.putValue("questionId", String.valueOf(questionId));
        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(JSONObject jsonObject, int id) {

            }
        });
    }

    //添加到收藏夹
    public void addToFavorite(Context context, int questionId, int subjectId, String type, String userQuestionId){
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_uc/my_tiku/addToFavoriteQuestion");//发起请求的url
        builder.putValue("userId", AccountUtils.getUserId(context));
        builder.putValue("questionId", String.valueOf(questionId));
        builder.putValue("subjectId", String.valueOf(subjectId));
        // type is sent under the field typeCode and userQuestionId goes in as given; no result is
        // reported.
        builder.putValue("typeCode", type);
        builder.putValue("userQuestionId", userQuestionId);
        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(JSONObject jsonObject, int id) {

            }

        });
    }


    /**
     * Posts typeCode KNOWLEDGE with the userQuestionId and the answer as questionResult. A
     * StringCallback is used so the body is parsed here instead of by a JSON callback.
     */
    public void confirmAnswer(final Context context, int questionId, int userPaperId, String userQuestionId,String userAnswer) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_uc/my_tiku/confirmMyAnswer");
        builder.putValue("userId", AccountUtils.getUserId(context));
        builder.putValue("questionId", String.valueOf(questionId));
        builder.putValue("typeCode", "KNOWLEDGE");
        builder.putValue("userPaperId", String.valueOf(userPaperId));
        builder.putValue("userQuestionId", userQuestionId);
        builder.putValue("questionResult", userAnswer);//答案
        builder.putValue("channelSource", "CS_APP_ANDROID");

        builder.build().execute(new com.zhy.http.okhttp.callback.StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // The answer's result is unknown, so none is reported; the user is told instead.
                ToastUtils.showShort(context, "网络连接异常");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // A null or empty body reports nothing. Otherwise a stateCode of "success"
                    // reports true and any other stateCode false, while a body that is not JSON or
                    // has no stateCode falls into the catch and reports nothing.
                    if (response == null || response.length() < 1)
                        return;
                    JSONObject jsonObject = new JSONObject(response);
                    String message = "confirmMyAnswer: confirmMyAnswer = " + jsonObject;
                    if ("success".equals(jsonObject.getString("stateCode"))) {
                        listener.onAnswerConfirmed(true);
                    } else {
                        listener.onAnswerConfirmed(false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Like confirmAnswer but with typeCode WORK, the time used sent through putIntString as
     * answerTime, and no userQuestionId; position is passed back so the caller knows which
     * question was judged.
     */
    public void confirmWorkAnswer(final Context context, int questionId, int userPaperId, String userAnswer, int usedTime, final int position) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_uc/my_tiku/confirmMyAnswer");
        builder.putValue("userId", AccountUtils.getUserId(context));
        builder.putValue("questionId", String.valueOf(questionId));
        builder.putValue("typeCode", "WORK");
        builder.putIntString("answerTime",usedTime);
        builder.putValue("userPaperId", String.valueOf(userPaperId));
        builder.putValue("questionResult", userAnswer);//答案
        builder.putValue("channelSource", "CS_APP_ANDROID");

        builder.build().execute(new com.zhy.http.okhttp.callback.StringCallback() {

            @Override
            public void onResponse(String response, int id) {
                try {

                    if (response == null || response.length() < 1)
                        return;
                    JSONObject jsonObject = new JSONObject(response);
                    String message = "confirmMyAnswer: confirmMyAnswer = " + jsonObject;
                    if ("success".equals(jsonObject.getString("stateCode"))) {
                        workListener.onWorkConfirmed(position,true);
                    } else {
                        workListener.onWorkConfirmed(position,false);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShort(context, "网络连接异常");
            }
        });
    }


    /**
     * Replaces any earlier listener; only the latest one receives later responses.
     */
    public void setListener(AnswerCallback listener) {
        this.listener = listener;
    }

    /**
     * Replaces any earlier work listener; only the latest one receives later responses.
     */
    public void setWorkListener(WorkAnswerCallback listener) {
        this.workListener = listener;
    }
}
