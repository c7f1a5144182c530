package com.app.core.net;

import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;

/**
 * Asks the user center to text a verification code to a phone number.
 */
public class SmsVerificationApi {

    public static void sendSmsVerification(String phone, RawJsonObjectCallback callback) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_um/userManage/smsVerification.action");
        builder.putValue("mobile", phone);
        builder.build().execute(callback);
    }
}
