/*
 * Sends three POST requests for a subject's exercise screen and hands each parsed result back to
 * the ExerciseSubjectDetailActivity given at construction. Each method fills a PostBuilder from
 * RequestFactory with the current user id read from that activity plus its own fields, then
 * executes it with a JsonObjectCallback whose onResponse parses the JSON and calls one activity
 * method: showSubjectInfo, openQuestionDetail or onQuestionCountsLoaded. Failures either show a
 * short toast through runOnUiThread or, for the fast-question request, only dismiss the loading
 * dialog. The fast-question response is written to PreferenceHelper under its request path before
 * openQuestionDetail(null) is called.
 */
package com.app.course.ui.vip.exercise;

import android.content.Context;

import com.app.core.greendao.daoutils.SubjectInfoEntityUtil;
import com.app.core.greendao.entity.SubjectInfoEntity;
import com.app.core.greendao.entity.SubjectQuestionCountEntity;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.PreferenceHelper;
import com.app.core.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExerciseSubjectPresenter {

    private static final String TAG = ExerciseSubjectPresenter.class.getSimpleName();

    /**
     * 拿到presenter 就可以拿到activity，就能调用activity的方法，activity和view绑定了，所以这里可以操作view
     */
    private ExerciseSubjectDetailActivity activity;


    /**
     * Keeps the activity that every callback below reports to; all three requests also read the
     * user id from it.
     */
    public ExerciseSubjectPresenter(ExerciseSubjectDetailActivity activity) {
        this.activity = activity;
    }


    /**
     * The subject id goes out as a decimal string next to the user id; the response is turned into
     * a SubjectInfoEntity by SubjectInfoEntityUtil and passed to the activity without further
     * checks.
     */
    public void loadSubjectInfo(int subjectId) {
        PostBuilder builder = RequestFactory.newPost();
        //请求接口的地址
        builder.setUrl("mobile_uc/my_tiku/retrievePersonalSubjectInfo");
        builder.putValue("userId", AccountUtils.getUserId(activity));
        //拿到id
        builder.putValue("subjectId", String.valueOf(subjectId));
        //发出请求
        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The toast is posted with runOnUiThread rather than shown directly from the
                // callback.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(activity, "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38");
                    }
                });
            }

            @Override
            public void onResponse(JSONObject jsonObject, int id) {
                String message = "onCallBack: json = " + jsonObject;
                SubjectInfoEntity subjectInfo = SubjectInfoEntityUtil.parseJsonObject(jsonObject);
                activity.showSubjectInfo(subjectInfo);// 拿到科目信息传递给activity
            }
        });
    }

    /**
     * showLoading runs before the request so that both callbacks can close the dialog, whichever
     * outcome arrives. The five ints are sent as decimal strings, e.g. pageSize 10 and pageNum 1
     * become "10" and "1".
     */
    public void loadFastQuestions(final Context context, int pageSize, int pageNum, int startIndex, int subjectId, int isVisibleCard) {//拿到参数一一对应上去就行
        activity.showLoading();
        PostBuilder builder = RequestFactory.newPost();
        //请求接口的地址
        builder.setUrl("mobile_uc/my_tiku/retrieveFastQuestionDetailList");
        //六个参数跟接口都是对应的
        builder.putValue("userId", AccountUtils.getUserId(activity));
        builder.putValue("pageSize", String.valueOf(pageSize));
        builder.putValue("pageNum", String.valueOf(pageNum));
        builder.putValue("startIndex", String.valueOf(startIndex));
        builder.putValue("subjectId", String.valueOf(subjectId));
        builder.putValue("isVisibleCard", String.valueOf(isVisibleCard));
        //发出请求
        builder.build().execute(new JsonObjectCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // An error only closes the dialog: no message is shown and openQuestionDetail is
                // not called.
                activity.dismissLoadingDialog();
            }

            @Override
            public void onResponse(JSONObject json, int id) {
                activity.dismissLoadingDialog();
                // 缓存返回的题目数据，以接口地址为键
                PreferenceHelper.getInstance(context).put("mobile_uc/my_tiku/retrieveFastQuestionDetailList", json.toString());
                // The null argument carries no questions, so the cache entry written just above is
                // the only place this method leaves the response; the write happens first.
                activity.openQuestionDetail(null);
                String message = "onCallBack: getFastQuestionList = " + json.toString();
            }
        });
    }


    /**
     * subjectIds is sent exactly as given, while the five int flags go out as decimal strings.
     */
    public void loadSubjectQuestionCounts(String subjectIds, int isVisibleTestNum, int isVisibleTreeProgressBar,
                                          int isVisibleFastProgressBar, int isVisibleFalseNum, int isVisibleFavoriteNum) {
        PostBuilder builder = RequestFactory.newPost();
        //请求接口的地址
        builder.setUrl("mobile_uc/my_tiku/retrieveSubjectQuestionCount");
        //七个参数跟接口都是对应的
        builder.putValue("userId", AccountUtils.getUserId(activity));
        builder.putValue("subjectIds", subjectIds);
        builder.putValue("isVisibleTestNum", String.valueOf(isVisibleTestNum));
        builder.putValue("isVisibleTreeProgressBar", String.valueOf(isVisibleTreeProgressBar));
        builder.putValue("isVisibleFastProgressBar", String.valueOf(isVisibleFastProgressBar));
        builder.putValue("isVisibleFalseNum", String.valueOf(isVisibleFalseNum));
        builder.putValue("isVisibleFavoriteNum", String.valueOf(isVisibleFavoriteNum));

        //发出请求
        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The stack trace is printed first, then the toast is posted to the UI thread.
                e.printStackTrace();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(activity, "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38");
                    }
                });
            }

            @Override
            public void onResponse(JSONObject json, int id) {
                String listMessage = "getSubjectList: " + json.toString();
                try {
                    String countMessage = "getSubjectQuestionCount: \u5e26\u53c2\u6570" + json;
                    // getJSONArray throws when "subjectQuestionCount" is missing or is not an
                    // array. The catch then skips onQuestionCountsLoaded entirely.
                    JSONArray jsonArray = json.getJSONArray("subjectQuestionCount");
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    // A TypeToken is needed because a plain List class would lose the element type
                    // to erasure, leaving Gson unable to build SubjectQuestionCountEntity items.
                    Type type = new com.google.gson.reflect.TypeToken<List<SubjectQuestionCountEntity>>() {}.getType();
                    // The array is re-serialised to a string for Gson; an empty array gives an
                    // empty list, which still reaches onQuestionCountsLoaded.
                    List<SubjectQuestionCountEntity> questionCounts = gson.fromJson(jsonArray.toString(), type);
                    activity.onQuestionCountsLoaded(questionCounts);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
