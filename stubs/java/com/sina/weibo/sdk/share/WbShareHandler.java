// Stand-in for the Sina Weibo SDK 4.x (not served in that API). Sharing goes to the Weibo client;
// with none installed the share fails. The outcome comes back as the error code extra (0 done,
// 1 cancelled, 2 failed): from the client, in the activity's intent on its result; without one, in a
// new intent delivered to the activity; doResultIntent hands it to the callback.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {
    public static final String EXTRA_ERRCODE = "_weibo_resp_errcode";
    private final Activity activity;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public boolean registerApp() {
        return true;
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        if (WbSdk.isWbInstall(activity)) {
            Intent intent = new Intent("com.sina.weibo.sdk.action.ACTION_WEIBO_ACTIVITY");
            intent.setPackage("com.sina.weibo");
            if (message.textObject != null) {
                intent.putExtra(Intent.EXTRA_TEXT, message.textObject.text);
            }
            if (message.multiImageObject != null && message.multiImageObject.imageList != null) {
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, message.multiImageObject.imageList);
            }
            activity.startActivityForResult(intent, 765);
        } else {
            // no client to share to: the answer comes back as the SDK returns it, a new intent to the
            // activity (onNewIntent, where doResultIntent reads it) carrying the failure
            Intent answer = new Intent(activity, activity.getClass()).putExtra(EXTRA_ERRCODE, 2);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!activity.isFinishing()) {
                    new Instrumentation().callActivityOnNewIntent(activity, answer);
                }
            });
        }
    }

    public void doResultIntent(Intent intent, WbShareCallback callback) {
        if (intent == null || callback == null) {
            return;
        }
        switch (intent.getIntExtra(EXTRA_ERRCODE, 2)) {
            case 0:
                callback.onWbShareSuccess();
                break;
            case 1:
                callback.onWbShareCancel();
                break;
            default:
                callback.onWbShareFail();
        }
    }
}
