/*
 * Keeps one process-wide instance built on the application context. refreshVipStatus posts the
 * signed-in user's id and writes the reply's VIP field into the flag stored through AccountUtils.
 * Only a non-null reply writes. Errors and null replies leave the stored flag as it was.
 */
package com.app.core;

import android.content.Context;

import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.AppConstants;

import org.json.JSONObject;

import okhttp3.Call;

/** Keeps the signed-in user's VIP flag in step with the server. */
public class VipStatusManager {
    private static VipStatusManager instance;
    private final Context context;

    private VipStatusManager(Context context) {
        this.context = context;
    }

    public static synchronized VipStatusManager getInstance(Context context) {
        if (instance == null) {
            // Only the application context is kept, so the singleton holds no activity. The
            // context passed on later calls is ignored.
            instance = new VipStatusManager(context.getApplicationContext());
        }
        return instance;
    }

    /** Asks the server whether the user is VIP and stores the answer; an error keeps the stored flag. */
    public void refreshVipStatus() {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_uc/teacher/queryIsTeacherOrVipByUserId.action");
        builder.putIntString("userId", AccountUtils.getUserIdInt(context));
        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onResponse(JSONObject response, int id) {
                if (response != null) {
                    // optInt returns 0 when the key is missing or not numeric. So only an explicit
                    // 1 sets the flag true, and any other reply clears it.
                    AccountUtils.setFlagS(context, response.optInt(AppConstants.keyIsVip) == 1);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }
}
