/*
 * Sends live-lesson rating requests through the app's POST builder and pushes the results to a
 * VideoFeedBackFragment. submitScore posts a score with feedback text and label codes.
 * loadScoreRecord fetches an earlier rating and shows it when its score is non-zero.
 * loadScoreLabels fetches the labels for a score. requestedScore holds the score of the latest
 * label request, so replies for older scores are dropped.
 */
package com.app.course.ui.video;

import android.app.Activity;
import android.util.Log;

import com.app.core.greendao.entity.FeedBackLabelEntity;
import com.app.core.greendao.entity.FeedBackLabelsEntity;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.utils.ToastUtils;
import com.app.course.R;

import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 直播评价器
 */
public class FeedBackPresenter {
    private VideoFeedBackFragment fragment;//对应视图

    private FeedBackLabelEntity scoreRecord;//评分记录

    private int requestedScore;//已请求的评分

    /**
     * The last label list received; replaced on each accepted loadScoreLabels reply.
     */
    private List<FeedBackLabelsEntity> scoreLabels;

    private Activity activity;

    public FeedBackPresenter(VideoFeedBackFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    /**
     * 提交评分
     *
     * @param studentId  学生id
     * @param score      评分
     * @param feedback   评分内容
     * @param teachUnit  授课单元id
     * @param labelCodes 评标代码
     */
    public void submitScore(int studentId, int score, String feedback, long teachUnit, List<Integer> labelCodes) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_uc/live/addScoreRecord.action");

        builder.putIntString("userId", studentId);
        builder.putIntString("score", score);
        builder.putValue("feedback", feedback);
        builder.putValue("teachUnitId", "" + teachUnit);
        builder.putValue("scoreTypeCode", "CS_APP_ANDROID");
        builder.putValue("labels", labelCodes);

        builder.build()
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        super.onError(call, e, i);
                        // On failure a warning toast shows and the fragment leaves its submitting
                        // state. With no activity or no fragment, nothing happens.
                        if (activity == null) {
                            return;
                        }
                        if (fragment == null) {
                            return;
                        }
                        ToastUtils.showIconToast(activity, R.raw.json_warning, "评价失败,请您稍后再试");
                        fragment.setSubmitting(false);
                    }

                    @Override
                    public void onResponse(JSONObject jsonObject, int i) {
                        // A null body is ignored, so the fragment is not told of success.
                        if (jsonObject == null)
                            return;
                        fragment.showSubmitSuccess();
                    }
                });
    }

    /**
     * 加载已评价记录
     * @param studentId 学生id
     * @param teachUnit 授课单元id
     */
    public void loadScoreRecord(int studentId, long teachUnit) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_uc/live/getScoreRecord.action");

        builder.putIntString("userId", studentId);
        builder.putValue("teachUnitId", teachUnit + "");

        builder.build()
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onError(Call call, final Exception e, int i) {
                        super.onError(call, e, i);
                        // Failures here are only logged, posted to the UI thread.
                        if (activity == null) {
                            return;
                        } else {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.e("tester", "getScoreRecord :" + e.toString());
                                }
                            });

                        }
                    }

                    @Override
                    public void onResponse(JSONObject jsonObject, int i) {
                        if (jsonObject == null) {
                            return;
                        } else {
                            // The whole reply is mapped by Gson onto FeedBackLabelEntity's fields.
                            scoreRecord = new com.google.gson.Gson().fromJson(jsonObject.toString(), FeedBackLabelEntity.class);
                        }
                        if (scoreRecord == null) {
                            return;
                        }
                        if (fragment == null) {
                            return;
                        }
                        // A score of 0 is treated as no earlier rating and leaves the fragment
                        // unchanged.
                        if (scoreRecord.getScore() == 0) {
                            return;
                        }
                        fragment.showAfterSubmitFeedback(scoreRecord);

                    }
                });
    }

    /**
     * 加载评标
     * @param score 已请求的评分
     */
    public void loadScoreLabels(int score) {
        // Set before sending, so when the score changes quickly only the reply for the latest
        // score passes the check in onResponse. For example, with requests for 3 then 5,
        // requestedScore is 5, and the reply captured with score 3 is discarded.
        requestedScore = score;
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_uc/live/getScoreLabelList.action");

        builder.putIntString("score", score);

        builder.build()
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        super.onError(call, e, i);
                    }

                    @Override
                    public void onResponse(JSONObject jsonObject, int i) {
                        if (jsonObject == null) {
                            return;
                        }

                        if (fragment == null) {
                            return;
                        }

                        if (requestedScore != score) {
                            return;
                        }


                        scoreLabels = FeedBackLabelsEntity.getListForJSONArray(jsonObject);


                        fragment.classifyLabels(scoreLabels);
                    }
                });
    }

}
