/*
 * A router-registered push handler. Only the MY_PAYMENT push type does anything: it opens the
 * amount-record route with record_flag 1 and onclick_status true. Other types and msgContent are
 * ignored. openLaunchPage opens the launching activity route.
 */
package com.app.ucapp.serviceimpl;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.router.messageservice.mipushservice.UserCenterPushService;

@Route(path = "/app/UserCenterPushServiceImpl")
public class UserCenterPushServiceImpl implements UserCenterPushService {
    @Override
    public void handlePushMessage(String pushType, String msgContent) {
        // A null or empty type returns at once, which also keeps the equals call below from
        // running on null.
        if(TextUtils.isEmpty(pushType))
            return;
        if (pushType.equals("MY_PAYMENT")) {
            ARouter.getInstance().build("/app/sunlandamountrecordactivity").withInt("record_flag", 1).withBoolean("onclick_status",true).navigation();
        }
    }

    @Override
    public void openLaunchPage() {
        // NEW_TASK lets the start work from a non-activity context such as a push callback.
        // CLEAR_TOP removes activities above an existing launching activity instance in the task.
        ARouter.getInstance().build("/app/LaunchingActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
    }

    @Override
    public void init(Context context) {

    }
}
