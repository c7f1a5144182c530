package com.app.core.utils;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.router.messageservice.IMCallback;

/**
 * Tells the other modules that another account signed in: the message module's IM client takes
 * the new user id.
 */
public class UserChangeHelper {
    public static void onUserChanged(Context context, String userId) {
        Object service = ARouter.getInstance().build("/message/IMCallbackImpl").navigation();
        if (service instanceof IMCallback) {
            ((IMCallback) service).setUserId(userId);
        }
    }
}
