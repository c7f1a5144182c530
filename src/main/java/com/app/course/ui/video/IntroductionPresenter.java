/*
 * Sends POST requests for a lecture's introduction, the user's course history, and signing up for
 * or cancelling a lecture. Results go to the fragment or the dialog, whichever was passed to the
 * constructor. Each constructor sets only one of the two, so every callback null-checks both. The
 * requesting flag allows only one sign-up request at a time: it is set when the request starts and
 * cleared in both the error and the success callback.
 */
package com.app.course.ui.video;

import android.app.Activity;
import android.text.TextUtils;

import com.app.core.greendao.entity.IntroductionEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JavaBeanCallback;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.ToastUtils;
import com.app.course.entity.LecturesCourseHistoryEntity;
import com.app.course.ui.video.newVideo.dialog.IntroductionDialog;

import java.util.ArrayList;
import java.util.List;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 课程介绍辅导类
 */
public class IntroductionPresenter {
    private Activity activity;
    /**
     * Set only by the fragment constructor; stays null when the presenter is built with a dialog.
     */
    private VideoIntroductionFragment fragment;
    /**
     * Set only by the dialog constructor; stays null when the presenter is built with a fragment.
     */
    private IntroductionDialog dialog;

    //是否正在请求
    private boolean requesting = false;

    public IntroductionPresenter(Activity activity, VideoIntroductionFragment fragment) {
        this.fragment = fragment;
        this.activity = activity;
    }

    /**
     * Sends the video id, the user id as an int string, type "1" and device info, then switches
     * the target view between the no-network, no-data and content states.
     */
    public void loadIntroduction(int videoId) {
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ApiUrls.lectureIntroductionUrl);
        postBuilder.putIntString("id", videoId);
        postBuilder.putIntString("userId", AccountUtils.getUserIdInt(activity));
        postBuilder.putValue("type", "1");
        postBuilder.addDeviceInfo(activity);
        postBuilder.build().execute(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int requestId) {
                if (fragment != null) {
                    fragment.setNoNetworkVisible(true);
                }
                if(dialog != null){
                    dialog.setNoNetworkVisible(true);
                }
            }

            @Override
            public void onResponse(JSONObject response, int requestId) {
                if (fragment != null) {
                    // Each invalid case (null response, empty rs, missing resultMessage) hides
                    // no-network, shows no-data and returns. The return also skips the dialog
                    // block below, which matters only if both targets were set.
                    if (response == null) {
                        fragment.setNoNetworkVisible(false);
                        fragment.setNoDataVisible(true);
                        return;
                    }
                    String rs = response.optString("rs");
                    if (TextUtils.isEmpty(rs)) {
                        fragment.setNoNetworkVisible(false);
                        fragment.setNoDataVisible(true);
                        return;
                    }
                    JSONObject resultMessage = response.optJSONObject("resultMessage");
                    if (resultMessage == null) {
                        fragment.setNoNetworkVisible(false);
                        fragment.setNoDataVisible(true);
                        return;
                    }

                    // Only rs equal to "1" counts as success. For example, rs "0" with a
                    // resultMessage present still ends in the no-data state.
                    if(rs.equals("1")){
                        fragment.setNoNetworkVisible(false);
                        fragment.setNoDataVisible(false);
                        IntroductionEntity entity = IntroductionEntity.paremForJsonObject(resultMessage);
                        fragment.bindIntroduction(entity);
                    }else{
                        fragment.setNoNetworkVisible(false);
                        fragment.setNoDataVisible(true);
                    }
                }

                // Repeats the fragment checks in the same order for the dialog target.
                if(dialog != null){
                    if(response == null){
                        dialog.setNoNetworkVisible(false);
                        dialog.setNoDataVisible(true);
                        return;
                    }
                    String rs = response.optString("rs");
                    if(TextUtils.isEmpty(rs)){
                        dialog.setNoNetworkVisible(false);
                        dialog.setNoDataVisible(true);
                        return;
                    }
                    JSONObject resultMessage = response.optJSONObject("resultMessage");
                    if(resultMessage == null){
                        dialog.setNoNetworkVisible(false);
                        dialog.setNoDataVisible(true);
                        return;
                    }
                    if(rs.equals("1")){
                        dialog.setNoNetworkVisible(false);
                        dialog.setNoDataVisible(false);

                        IntroductionEntity entity = IntroductionEntity.paremForJsonObject(resultMessage);
                        dialog.bindIntroduction(entity);
                    }else{
                        dialog.setNoNetworkVisible(false);
                        dialog.setNoDataVisible(true);
                    }
                }
            }
        });
    }

    public IntroductionPresenter(Activity activity, IntroductionDialog dialog) {
        this.dialog = dialog;
        this.activity = activity;
    }

    /**
     * Requests the history list using only the user id and type "1". No video id is sent.
     */
    public void loadCourseHistory() {
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ApiUrls.lectureHistoryUrl);
        postBuilder.putIntString("userId", AccountUtils.getUserIdInt(activity));
        postBuilder.putValue("type", "1");
        postBuilder.addDeviceInfo(activity);
        postBuilder.build().execute(new JavaBeanCallback<List<LecturesCourseHistoryEntity>>() {
            @Override
            public void onError(Call call, Exception e, int requestId) {
                super.onError(call, e, requestId);
            }

            @Override
            public void onResponse(List<LecturesCourseHistoryEntity> response, int requestId) {
                // A null list leaves both views unchanged.
                if (response == null) {
                    return;
                }
                if (fragment != null) {
                    // Each view receives its own new ArrayList holding the response's elements, so
                    // changes to one list do not affect the other.
                    fragment.setRecommendedCourses(new ArrayList<>(response));
                }
                if(dialog != null){
                    dialog.showRecommendList(new ArrayList<>(response));
                }
            }
        });
    }

    /**
     * The error toasts show that applyType 1 means sign up and 0 means cancel. On a network error,
     * any other value shows no toast.
     */
    public void submitApply(int videoId, final int applyType) {
        // Calls made while a request is in flight are dropped silently, not queued.
        if (requesting)
            return;
        requesting = true;
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ApiUrls.APPLY_LECTURE_URL);
        postBuilder.putIntString("id", videoId);
        // Sends the user id as the String from getUserId, while the other requests send
        // getUserIdInt.
        postBuilder.putValue("userId", AccountUtils.getUserId(activity));
        postBuilder.putValue("type", "1");
        postBuilder.putValue("applyType", String.valueOf(applyType));
        postBuilder.addDeviceInfo(activity);
        postBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int requestId) {
                // The flag is cleared before the toast so the user can retry straight away.
                requesting = false;
                if (applyType == 1)
                    ToastUtils.showShort(activity, "网络错误，报名失败");
                else if (applyType == 0)
                    ToastUtils.showShort(activity, "网络错误，取消报名失败");
            }

            @Override
            public void onResponse(String response, int requestId) {
                // The raw response string is passed on unparsed, together with applyType, for the
                // fragment or dialog to interpret.
                requesting = false;
                if (fragment != null) {
                    fragment.onSignResult(applyType, response);
                }
                if(dialog != null){
                    dialog.handleCalendarState(applyType, response);
                }
            }
        });
    }
}
