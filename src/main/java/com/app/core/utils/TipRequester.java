/*
 * Posts a relId with user and device details to the tip endpoint and shows any non-empty returned
 * text as a short toast.
 */
package com.app.core.utils;

import android.content.Context;

import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.RsDespCallback;

import okhttp3.Call;

public class TipRequester {

    public static void requestTip(final Context context, int relId) {
        // A zero relId or a null context sends nothing.
        if (relId == 0 || context == null) return;
        PostBuilder request = RequestFactory.newPost();
        request.setUrl(ApiUrls.TIP_URL);
        request.putInt("relId", relId);
        request.addUserId(context);
        request.addDeviceInfo(context);

        request.build().enqueue(new RsDespCallback() {
            @Override
            public void onResponse(String string, int id) {
                if (string != null && string.length() > 0) {
                    ToastUtils.showShort(context, string);
                }
            }

            // Errors are dropped without any message to the user.
            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }
}
