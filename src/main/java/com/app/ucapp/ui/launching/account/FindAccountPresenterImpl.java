/*
 * Carries out the find-account screen's network requests and turns each reply into a call on the
 * FindAccountView it was built with. SMS and voice code requests both pass the integer
 * resultMessage of the reply to onCodeResult. An appeal reply is split on its rs field into a
 * result shown through showAppealResult or a text shown through showMessage. Every transport
 * failure shows the same fixed network-error text, and each view call is skipped when the view is
 * null.
 */
package com.app.ucapp.ui.launching.account;

import com.app.core.net.SmsVerificationApi;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.RawJsonObjectCallback;

import okhttp3.Call;

import org.json.JSONObject;

public class FindAccountPresenterImpl implements FindAccountPresenter {

    /**
     * Target of every result; held as given, and each helper checks it for null before use.
     */
    private FindAccountView view;

    public FindAccountPresenterImpl(FindAccountView view) {
        this.view=view;
    }

    @Override
    public void sendSmsCode(String phone) {
        SmsVerificationApi.sendSmsVerification(phone, new RawJsonObjectCallback() {
            @Override
            public void onResponse(JSONObject response, int id) {
                String message = "getSmsAuthCode: " + response;
                // A null reply ends the callback without any feedback to the view.
                if (response == null) {
                    return;
                }
                // optInt yields 0 when the key is missing or cannot be read as a number, so the
                // view then receives code 0.
                int resultMessage = response.optInt("resultMessage");
                showResultCode(resultMessage);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                showError("网络连接异常");
            }
        });


    }

    @Override
    public void sendVoiceCode(String phone) {
        PostBuilder builder = RequestFactory.newPost();
        // The voice code uses a direct POST to this path with only the mobile field, unlike the
        // SMS code, which goes through SmsVerificationApi.
        builder.setUrl("mobile_um/userManage/voiceMsgVerification.action");
        builder.putValue("mobile",phone);
        builder.build().execute(new RawJsonObjectCallback() {
            @Override
            public void onResponse(JSONObject response, int id) {

                String message = "sendVoiceAuthCode : " + response;
                if (response == null) {
                    return;
                }
                int resultMessage = response.optInt("resultMessage");
                showResultCode(resultMessage);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                showError("网络连接异常");
            }
        });
    }

    /**
     * 提交申诉
     * @param oldPhone   原注册手机号码
     * @param newPhone   当前有用手机号码
     * @param oldName    原注册姓名
     * @param idCard     原注册身份证
     * @param code       短信验证码
     * @param remark     申请备注
     */
    @Override
    public void submitAccountAppeal(String oldPhone, String newPhone, String oldName
            , String idCard, String code, String remark) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("safetyAuth/applyResetPasswd");
        builder.putValue("oldMobile", oldPhone);
        builder.putValue("newMobile", newPhone);
        builder.putValue("userName", oldName);
        builder.putValue("certNo", idCard);
        builder.putValue("smsCode", code);
        builder.putValue("remarks", remark);
        // Platform tag sent with every appeal alongside the six user-entered values.
        builder.putValue("source", "Android");

        builder.build().execute(new RawJsonObjectCallback() {

            @Override
            public void onResponse(JSONObject response, int id) {
                String format = "appealAccount onResponse: " + response;

                if (response == null) {
                    return;
                }
                int rs = response.optInt("rs");
                // On rs 1, resultMessage is read as a JSON object; a missing or empty object ends
                // the callback with nothing shown.
                if (rs == 1) {
                    JSONObject msg = response.optJSONObject("resultMessage");
                    if (msg == null || msg.length() == 0) {
                        return;
                    }

                    // Both fall back to defaults when absent: dealResult to 0 and resultInfo to an
                    // empty string.
                    int dealResult = msg.optInt("dealResult");
                    String resultInfo = msg.optString("resultInfo");
                    if (view != null)
                        view.showAppealResult(dealResult, resultInfo);
                } else {

                    // On any other rs, the same key is read as plain text, which becomes the error
                    // shown; if it is absent the message is empty.
                    String msg = response.optString("resultMessage");
                    showError(msg);

                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                showError("网络连接异常");
            }
        });
    }

    private void showError(String msg) {
        if (view != null)
            view.showMessage(msg);
    }

    private void showResultCode(int code){
        if (view != null)
            view.onCodeResult(code);
    }

}
