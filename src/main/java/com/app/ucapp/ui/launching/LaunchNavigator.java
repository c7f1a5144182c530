/*
 * Decides where the launch screen goes next and carries optional ad data into the home screen.
 * Callers first set showAdPic and adPic through the setters. navigateOnLaunch then either opens
 * the sign-in screen, or, for a logged-in account, asks the routed IM service to log in again and
 * hands off to goToHome. goToHome attaches the ad, starts the ad-fetching service, clears the ad
 * state and finishes the launch activity. reportMlinkUpload stands apart: it posts the link's
 * query value with device ids and records the outcome in preferences.
 */
package com.app.ucapp.ui.launching;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.greendao.entity.AdPicEntity;
import com.app.core.net.DeviceIds;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.service.AdpicGetService;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.LogUtils;
import com.app.core.utils.PreferenceHelper;
import com.app.router.messageservice.IMCallback;
import com.app.ucapp.ui.main.HomeActivity;

import okhttp3.Call;

import org.json.JSONObject;

public class LaunchNavigator {
    private LaunchingActivity activity;
    /**
     * Both ad fields must be set for the ad to reach HomeActivity; goToHome clears them after each
     * home navigation.
     */
    private boolean showAdPic = false;
    private AdPicEntity adPic = null;

    public LaunchNavigator(LaunchingActivity activity) {
        this.activity = activity;
    }

    private void resetAdState() {
        showAdPic = false;
        adPic = null;
    }

    private void goToHome() {
        Intent intent = new Intent(activity, HomeActivity.class);
        // The ad is attached only when it is both requested and present; e.g. setShowAdPic(true)
        // with no setAdPic call opens home without extras.
        if (showAdPic && adPic != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("showPic", adPic);
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
        Intent service = new Intent(activity, AdpicGetService.class);
        // startService can throw, for example IllegalStateException when the app may not start
        // background services; catching it keeps the state reset and finish below from being
        // skipped.
        try {
            activity.startService(service);
        } catch (Exception e) {
            e.printStackTrace();
        }
        resetAdState();
        activity.finish();
    }

    /**
     * 启动页跳转统一处理已登录/未登录的去向。
     */
    public void navigateOnLaunch() {
        if (AccountUtils.isLoggedIn(activity)) {
            // The route may resolve to nothing or to another type, so the instanceof check guards
            // the cast; the home jump happens either way.
            Object service = ARouter.getInstance().build("/message/IMCallbackImpl").navigation();
            if (service instanceof IMCallback) {
                ((IMCallback) service).reLogin();
            }
            goToHome();
        } else {
            Intent intent = new Intent(activity, SunlandSignInActivity.class);
            activity.startActivity(intent);
            activity.finish();
            // Called after startActivity and finish so the fade replaces the default transition
            // for this switch.
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /**
     * 控制跳转首页时是否携带广告图。
     */
    public void setShowAdPic(boolean showAdPic) {
        this.showAdPic = showAdPic;
    }

    /**
     * 暂存广告数据，等待跳转首页时使用。
     */
    public void setAdPic(AdPicEntity adPic) {
        this.adPic = adPic;
    }

    /**
     * mlink 启动上报，结果写入本地。
     */
    public void reportMlinkUpload(final Uri uri) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("activity/mlink_upgrade/addAppPVUVRecord");
        builder.addDeviceInfo(activity);
        builder.putValue("updata", uri.getQueryParameter("updata"));
        builder.putValue("deviceId", DeviceIds.instance.getDefaultDeviceId(activity));
        builder.putValue("oaid", DeviceIds.instance.getCachedOaid(activity));
        // Outcome goes to preferences: rs == 1 sets aMlinkSuccess true; any other rs, and a
        // network error, set it false and save the updata value under aUpdata.
        builder.build().enqueue(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(activity);
                preferenceHelper.putString("aUpdata", uri.getQueryParameter("updata"));
                preferenceHelper.putBoolean("aMlinkSuccess", false);
                LogUtils.log("wxbnb", "启动页上传失败error");
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                // optInt yields 0 when rs is missing or not numeric, so such responses take the
                // failure branch.
                int rs = response.optInt("rs");
                if (rs == 1) {
                    PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(activity);
                    preferenceHelper.putBoolean("aMlinkSuccess", true);
                    LogUtils.log("wxbnb", "启动页上传成功");
                } else {
                    PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(activity);
                    preferenceHelper.putString("aUpdata", uri.getQueryParameter("updata"));
                    preferenceHelper.putBoolean("aMlinkSuccess", false);
                    LogUtils.log("wxbnb", "启动页上传失败rs==0");
                }
            }
        });
    }
}
