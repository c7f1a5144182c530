/*
 * Lists, filters and deletes a user's favourite questions for one subject through POST requests,
 * reporting to the FavoriteActivity that created it. The constructor casts the passed Context to
 * FavoriteActivity and keeps it twice: as the activity, for runOnUiThread and toasts, and as the
 * FavoriteView that receives results. The list response is mapped whole by Gson into a
 * QuestionDetailEntity; the type list is parsed by FavoriteQuestionTypeEntity and shown on the UI
 * thread. Listing and deleting errors reach the user through showError, while a failed type
 * request shows nothing.
 */
package com.app.course.ui.vip.exercise;

import android.content.Context;
import android.widget.Toast;

import com.app.core.greendao.entity.FavoriteQuestionTypeEntity;
import com.app.core.greendao.entity.QuestionDetailEntity;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.utils.AccountUtils;

import okhttp3.Call;

import org.json.JSONObject;

public class FavoriteListLoader {

    private static final String TAG = FavoriteListLoader.class.getSimpleName();

    private FavoriteView view;
    private FavoriteActivity activity;


    /**
     * A Context that is not a FavoriteActivity throws ClassCastException here, so the loader must
     * be built from that activity.
     */
    public FavoriteListLoader(Context context){
        this.activity = (FavoriteActivity) context;
        this.view = activity;
    }


    /**
     * key and questionType go in as given, the int paging and subject values become decimal
     * strings, and isVisibleCard is always "0".
     */
    public void loadFavoriteList(final Context context, int pageSize, int pageNum, String key, String questionType, int subjectId){
        PostBuilder builder = RequestFactory.newPost();
        // 请求接口的地址
        builder.setUrl("mobile_uc/my_tiku/retrieveFavoriteQuestionList.action");
        // 七个参数跟接口都是对应的
        builder.putValue("pageSize", String.valueOf(pageSize));
        builder.putValue("pageNum", String.valueOf(pageNum));
        builder.putValue("key", key);
        builder.putValue("questionType", questionType);
        builder.putValue("subjectId", String.valueOf(subjectId));
        builder.putValue("userId", AccountUtils.getUserId(context));
        builder.putValue("isVisibleCard","0");

        // 发出请求
        builder.build().execute(new JsonObjectCallback(){
            // On failure a short message is shown to the user.
            @Override
            public void onError(Call call, Exception e, int id) {
                showError("加载收藏失败");
            }

            @Override
            public void onResponse(JSONObject jsonObject, int id) {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                // Gson maps the entire response object, not one field of it, onto
                // QuestionDetailEntity.
                QuestionDetailEntity questionDetail = gson.fromJson(jsonObject.toString(),QuestionDetailEntity.class);
                view.showFavoriteQuestion(questionDetail);
                String message = "getFavoriteList: jsonObject = "+jsonObject;
            }
        });
    }

    public void loadFavoriteTypes(final Context context, int subjectId){
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_uc/my_tiku/retrieveFavoriteQuestionTypeList.action");
        builder.putValue("userId", AccountUtils.getUserId(context));
        builder.putValue("subjectId", String.valueOf(subjectId));
        builder.build().execute(new JsonObjectCallback() {
            // A failed type request calls no view method and shows no message.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(JSONObject jsonObject, int id) {
                String message = "getFavoriteTypeList: jsonObject = "+jsonObject;
                // The parsed entity is final so the Runnable below can capture it;
                // showFavoriteTypes then runs on the UI thread.
                final FavoriteQuestionTypeEntity favoriteTypes = FavoriteQuestionTypeEntity.parseFromJsonObject(jsonObject);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        view.showFavoriteTypes(favoriteTypes);
                    }
                });

            }
        });
    }


    /**
     * The response body is not inspected; only a request error reaches the user, through
     * showError.
     */
    public void deleteFavorites(final Context context, String favoriteIds){
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_uc/my_tiku/deleteQuestionsFromFavoriteList.action");
        builder.putValue("userId", AccountUtils.getUserId(context));
        builder.putValue("favoriteIds", favoriteIds);
        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showError("删除收藏失败");
            }

            @Override
            public void onResponse(JSONObject jsonObject, int id) {
                String message = "onCallBack: jsonObject = "+jsonObject;
            }
        });
    }

    /**
     * Posts the toast through runOnUiThread so it can be called from the network callbacks.
     */
    private void showError(final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
