package com.app.course.newExamlibrary;

import android.app.Activity;
import android.text.TextUtils;

import lib.common.crypto.encrypt.EncryptUtils;

import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.ToastUtils;

import okhttp3.Call;

import org.json.JSONObject;

/*
* 考试打赏接口
* */
public class ExamRewardSender {

    private Activity activity;
    private int userId;

    /**
     * The dialog argument is not kept. userId is read once here, so a later account change is not
     * picked up by this instance.
     */
    public ExamRewardSender(Activity activity, NewExamExceptionalDialog dialog) {
        this.activity = activity;
        this.userId = AccountUtils.getUserIdInt(activity);
    }

    public void requestRewardCoin(int targetId, int courseId, String courseName, String type, String examId,
                                  float rewardCoin, final boolean isNeedShowResultHint){
        // The signature input is userId followed by rewardCoin truncated to int, then fixed
        // channel text. For example, user 42 with 3.7 coins starts with "423", while goldAmount
        // still sends 3.7.
        String encryptStr = EncryptUtils.encrypt("" + userId + (int)rewardCoin + "channelSourceCS_APP_ANDROID{[SIGN_SALT_PLACEHOLDER]}");
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl("mobile_um/score_system/courseRewardGoldCoin");
        postBuilder.putIntString("userId", userId);
        postBuilder.putIntString("teacherId", targetId);
        postBuilder.putIntString("courseId", courseId);
        postBuilder.putValue("courseName", courseName);
        postBuilder.putValue("type", type);
        postBuilder.putValue("relId", examId);
        postBuilder.putFloat("goldAmount", rewardCoin);
        postBuilder.putValue("channelSource", "CS_APP_ANDROID");
        postBuilder.putValue("encryptStr", encryptStr);
        postBuilder.build().enqueue(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("好像出了点问题，请稍后再试~");
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if(response == null){
                    showToast("好像出了点问题，请稍后再试~");
                    return;
                }

                // Only "1" counts as success. Empty or "0" shows the error toast, and any other
                // value shows nothing.
                String rs = response.optString("rs");
                if(TextUtils.isEmpty(rs) || rs.equals("0")){
                    showToast("好像出了点问题，请稍后再试~");
                }else if(rs.equals("1")){
                    if(isNeedShowResultHint){
                        showToast("打赏成功，感谢您对老师的支持！");
                    }
                }
            }
        });
    }


    /**
     * Toasts are dropped once the activity is finishing or destroyed. Otherwise they are posted to
     * the UI thread, because network callbacks may run elsewhere.
     */
    public void showToast(final String msg){
        if(activity == null || activity.isFinishing() || activity.isDestroyed()){
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showShort(activity, msg);
            }
        });
    }
}
