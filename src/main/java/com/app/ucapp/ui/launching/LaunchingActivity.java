/*
 * Runs the launch screen. On creation it sends the extend-auth request when signed in and
 * registers the device. When the activity is the task root or was opened with a data URI, it shows
 * a cached launch ad or the default logo while a three-second countdown runs; otherwise it
 * finishes at once. The countdown ending, a tap on the skip text and a tap on a shown ad all lead
 * to enterMainIfPermitted, which hands the location-permission check to LocationPermissionHelper.
 * Before that, any data URI is stored in HomeActivity's static fields and in preferences.
 * currentAd, skipTimer and adHandler are shared by these paths.
 */
package com.app.ucapp.ui.launching;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.CoursePurchaseChecker;
import com.app.core.VersionUpdate;
import com.app.core.VipStatusManager;
import com.app.core.greendao.entity.AdPicEntity;
import com.app.core.net.DeviceIds;
import com.app.core.net.FeedbackApi;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.BaseDialog;
import com.app.core.utils.CollectionUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.FileShareUtils;
import com.app.core.utils.NetworkUtils;
import com.app.core.utils.OaidHelper;
import com.app.core.utils.PreferenceHelper;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.core.utils.VideoEffectsCallback;
import com.app.message.im.manager.IMErrorUploadService;
import com.app.ucapp.ui.main.HomeActivity;
import com.app.ucapp.util.qastatistics.QaStatisticsService;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrovel.app.R;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

@Route(path = "/app/LaunchingActivity")
public class LaunchingActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView versionText;
    private LinearLayout copyrightLayout;
    private SimpleDraweeView adImage;
    private TextView timerText;
    /**
     * Created in onCreate after bindViews and loadAdPic; it receives the tapped ad and the
     * deep-link report, and refreshLaunchAd dereferences it.
     */
    private LaunchNavigator adHandler;
    /**
     * Stays null unless loadAdPic finds a cached ad whose time window covers the current time; the
     * click handlers check it before logging or opening the ad.
     */
    private AdPicEntity currentAd = null;
    /**
     * Assigned only on the full launch path; onDestroy null-checks it because finishing early
     * leaves it unset.
     */
    private CountDownTimer skipTimer;

    /**
     * 已登录时延长用户鉴权
     **/
    private void extendAuthIfLoggedIn() {
        // The extend request sends the stored user id and auth, so it is skipped when signed out.
        if (!AccountUtils.isLoggedIn(this)) {
            return;
        }

        extendUserAuth();
    }

    private void clearCachedData() {
        VideoEffectsCallback.Companion.getInstance(this.getApplicationContext()).clear();
    }

    private void startCountDown() {
        // Last whole second shown, kept in an array so the anonymous timer can change it; starting
        // at 3 matches the label set in onCreate, so the text is rewritten only when the
        // whole-second count changes.
        final int[] waitTime = {3};
        skipTimer = new CountDownTimer(3000, 200) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division gives whole seconds left and the label shows one more, so 2999
                // ms reads 3, 1500 ms reads 2 and 999 ms reads 1; with 200 ms ticks the text
                // changes about once per second.
                int seconds = (int) (millisUntilFinished / 1000);
                if (seconds != waitTime[0]) {
                    waitTime[0] = seconds;
                    timerText.setText(getString(R.string.launch_page_skip, waitTime[0] + 1));
                    String log = "onTick : millisUntilFinished=" + millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // When the countdown ends, a data URI from the launching intent is placed on
                // HomeActivity's static fields and saved to preferences, the same steps the skip
                // and ad taps take, before the permission check.
                Uri data = LaunchingActivity.this.getIntent().getData();
                if (data != null) {
                    HomeActivity.deeplinkPending = true;
                    HomeActivity.deeplinkUri = data;
                    handleDeepLink(data);
                    PreferenceHelper.getInstance(LaunchingActivity.this).putString("deeplinkUri", data.toString());
                }
                enterMainIfPermitted();

            }
        };
        skipTimer.start();
    }

    private void initAppConfig() {
        VersionUpdate.checkVersion(this, null);
    }


    private void bindViews() {
        versionText = (TextView) findViewById(R.id.tv_version);
        adImage = (SimpleDraweeView) findViewById(R.id.iv_ad_launching_act);
        timerText = (TextView) findViewById(R.id.tv_timer_launching_act);
        copyrightLayout = findViewById(R.id.ll_copyright);
        // This activity is the click listener for these views; onClick tells them apart by id.
        timerText.setOnClickListener(this);
        adImage.setOnClickListener(this);

        TextView encryptTv = findViewById(R.id.toggle_encrypt);
        encryptTv.setOnClickListener(this);

        encryptTv.setVisibility(View.GONE);
    }

    private void refreshLaunchAd() {
        adHandler.navigateOnLaunch();
    }

    private void initDeviceUuid() {
        Handler handler = new Handler();
        // Retry count shared by all attempts: after a failure with count n, the retry waits n × 5
        // s and then increments it. This gives up to five retries with delays of 0, 5, 10, 15 and
        // 20 s; after the sixth failed attempt no more requests are made.
        final int[] delayCount = {0};
        JsonObjectCallback callback = new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("LaunchingActivity", "{registerDeviceUUID} onError: " + e.getMessage());
                if (delayCount[0] < 5) {
                    handler.postDelayed(() -> {
                        delayCount[0]++;
                        // this is the callback itself, so every retry reports back here and shares
                        // the counter.
                        registerDevice(this);
                    }, delayCount[0] * 5000);
                }
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                String log = "{registerDeviceUUID} success--->" + response;
                // A null response or a missing data object leaves the stored device uuid
                // unchanged.
                if (response == null) return;
                JSONObject data = response.optJSONObject("data");
                if (data == null) return;
                // A data object without uuid stores -1.
                long uuid = data.optLong("uuid", -1);
                AccountUtils.setDeviceUuid(LaunchingActivity.this, uuid);
            }

        };

        registerDevice(callback);
    }

    private void extendUserAuth() {
        Handler handler = new Handler();
        final int[] delayCount = {0};
        RawJsonObjectCallback callback = new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("LaunchingActivity", "{extendUserAuth} onError: " + e.getMessage());
                // Same retry scheme as initDeviceUuid; each failure is also sent as a feedback
                // report with code "-30".
                FeedbackApi.submitProblemFeedback(LaunchingActivity.this, "-30", "extendUserAuth onResponse onerror " + e.getMessage());
                if (delayCount[0] < 5) {
                    handler.postDelayed(() -> {
                        delayCount[0]++;
                        sendExtendAuthRequest(this);
                    }, delayCount[0] * 5000);
                }
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                final String log = "{extendUserAuth} success:" + response;
            }

        };
        sendExtendAuthRequest(callback);
    }


    private void showDefaultImage() {
        copyrightLayout.setVisibility(View.VISIBLE);
        versionText.setText("v" + DensityUtils.getVersionName(this));
        adImage.setImageResource(R.drawable.logo_activity_launching_bac);
    }

    private void loadAdPic() {
        String strIonAdPicEntityList = PreferenceHelper.getInstance(this).getString("adPicEntityList", null);
        copyrightLayout.setVisibility(View.GONE);
        if (strIonAdPicEntityList == null) {

            showDefaultImage();
        } else {
            //解析成 Entity 集合
            Gson gsonParser = new Gson();
            Type listType = new TypeToken<List<AdPicEntity>>() {
            }.getType();
            List<AdPicEntity> resultAdPicEntityList = null;
            try {
                // A malformed cached list leaves the result null, and the empty check below then
                // falls back to the default image.
                resultAdPicEntityList = gsonParser.fromJson(strIonAdPicEntityList, listType);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (CollectionUtils.isEmpty(resultAdPicEntityList)) {
                showDefaultImage();
                return;
            }

            //查找当前启动页状态，寻找可显示的广告
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            Date startDate, endDate;
            for (AdPicEntity adPicEntity : resultAdPicEntityList) {
                if (adPicEntity == null) {
                    continue;
                }
                try {
                    startDate = simpleDateFormat.parse(adPicEntity.getStartTime());
                    endDate = simpleDateFormat.parse(adPicEntity.getEndTime());

                    long currentTime = (new Timestamp(System.currentTimeMillis())).getTime();
                    long startDateTime = startDate.getTime();
                    long endDateTime = endDate.getTime();

                    // Both bounds are inclusive and the first matching entry in list order wins;
                    // for example, an ad running from 10:00:00 to 12:00:00 shows at exactly
                    // 12:00:00 but not one second later.
                    if (currentTime >= startDateTime && currentTime <= endDateTime) {
                        // 如果在广告时间内，获得当前需要显示的广告实体
                        currentAd = adPicEntity;
                        break;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            if (currentAd == null) {
                showDefaultImage();
                return;
            }

            // 显示当前广告
            Uri uri = Uri.parse(currentAd.getInfoImage());
            // Auto-play is turned on so an animated ad image runs by itself; the cast below
            // expects the builder from newDraweeControllerBuilder to be the pipeline builder.
            com.facebook.drawee.controller.AbstractDraweeControllerBuilder builder = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder().setUri(uri);
            builder.setAutoPlayAnimations(true);
            com.facebook.drawee.interfaces.DraweeController controller = ((com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) builder).build();
            adImage.setController(controller);
            // An impression is logged only when an ad image is actually set.
            UserActionLog.recordAction(this, "view_openingpage", "openingpage", currentAd.getInfoId());


        }


    }

    private void sendExtendAuthRequest(RawJsonObjectCallback callback) {
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl("mobile_um/userManage/extendUserAuth.action")
                .putValue("userId", AccountUtils.getUserId(this))
                .putValue("userAuth", AccountUtils.getUserAuth(this));

        postBuilder.addDeviceInfo(this);
        postBuilder.build().enqueue(callback);
    }

    private void registerDevice(JsonObjectCallback callback) {
        PostBuilder postBuilder = RequestFactory.newPost();
        // Sends device identifiers, model, push registration id, site id, device info and
        // location; the callback passed in decides what to do with the result.
        postBuilder.setUrl("login/util/registeredDevice.action").putValue("imei", DeviceIds.instance.getDefaultDeviceId(this));
        postBuilder.putValue("oaid", DeviceIds.instance.getCachedOaid(this));
        postBuilder.putValue("androidId", DeviceIds.instance.getAndroidId(this));
        postBuilder.putValue("macAddress", NetworkUtils.getMacAddress());
        postBuilder.putValue("serialNumber", DeviceIds.instance.getSimSerialNumber(this));
        postBuilder.putValue("deviceModel", DeviceIds.instance.getDeviceName());
        postBuilder.putValue("os", "android");
        postBuilder.putValue("regId", AccountUtils.getXiaomiPushRegId(this));
        postBuilder.putValue("appSiteId", DensityUtils.getAppSiteId(this));
        postBuilder.addDeviceInfo(this);
        postBuilder.addLocation(this);

        postBuilder.build().enqueue(callback);
    }

    private void startImErrorService() {
        try {
            Intent imErrorIntent = new Intent(this, IMErrorUploadService.class);
            // A failed start is only logged, so the launch flow continues.
            imErrorIntent.setAction("com.sunland.message.im.manager.UPLOAD_ERROR_IMID_ACTION");
            startService(imErrorIntent);
        } catch (Exception e) {
            Log.e("LaunchingActivity", "im error info service start fail");
        }
    }

    private void startQaStatisticsService() {
        try {
            // Starts only with a network connection and the QA statistics flag enabled.
            if (DensityUtils.isNetworkConnected(LaunchingActivity.this) && AccountUtils.isQaStatisticsEnabled(LaunchingActivity.this)) {
                startService(new Intent(this, QaStatisticsService.class));
            }
        } catch (Exception e) {
            Log.e("LaunchingActivity", "qa statistics info service start fail");
        }
    }

    private void handleDeepLink(Uri deeplinkUri) {
        // Only URIs with a non-empty path are reported; the callers set the pending flag and save
        // the URI regardless.
        if (deeplinkUri.getPath() != null && !deeplinkUri.getPath().equals("")) {
            adHandler.reportMlinkUpload(deeplinkUri);
        }
    }

    void proceedToNext() {
        enterMainIfPermitted();
    }

    void showLocationPermissionDialog() {
        BaseDialog.Builder builder = new BaseDialog.Builder(this);
        builder.setTitle("请允许获取定位信息");
        builder.setContent("由于示例学堂无法获取定位信息的权限，不能正常运行，请开启权限后再使用示例学堂。<br>设置路径：系统设置->示例学堂-> 权限");
        builder.setGravity(Gravity.START);
        builder.setRightText("确定");
        // Request code 11 links the settings screen to onActivityResult, which checks permission
        // again when the user returns.
        builder.setRightClickListener(view -> {
            startActivityForResult(FileShareUtils.instance.getAppSettingsIntent(this), 11);
        });
        builder.setLeftText("取消");
        // Cancelling goes to onLocationPermissionDenied, which clears cached video-effects data
        // and runs the navigator's launch navigation.
        builder.setLeftClickListener(view -> onLocationPermissionDenied());
        builder.build().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result from the settings screen, even a cancel, leads to another permission check.
        if (requestCode == 11) {
            enterMainIfPermitted();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_timer_launching_act:
                // Skip logs only when an ad is showing, then stores any deep link, cancels the
                // timer so onFinish cannot navigate a second time, and checks permission.
                if (currentAd != null) {
                    UserActionLog.recordAction(this, "skip_ad", "openingpage", currentAd.getSkipId());
                }
                Uri skipUri = getIntent().getData();
                if (skipUri != null) {
                    HomeActivity.deeplinkPending = true;
                    HomeActivity.deeplinkUri = skipUri;
                    handleDeepLink(skipUri);
                    PreferenceHelper.getInstance(this).putString("deeplinkUri", skipUri.toString());
                }
                skipTimer.cancel();
                enterMainIfPermitted();
                break;
            case R.id.iv_ad_launching_act:
                if (currentAd != null) {
                    UserActionLog.recordAction(this, "click_backgroundimage", "openingpage", currentAd.getInfoId());
                }
                // Tapping the background does nothing unless an ad is showing; otherwise the ad is
                // handed to the navigator before the same deep-link and timer steps as skip.
                if (currentAd != null) {
                    adHandler.setShowAdPic(true);
                    adHandler.setAdPic(currentAd);
                    Uri adUri = getIntent().getData();
                    if (adUri != null) {
                        HomeActivity.deeplinkPending = true;
                        HomeActivity.deeplinkUri = adUri;
                        handleDeepLink(adUri);
                        PreferenceHelper.getInstance(this).putString("deeplinkUri", adUri.toString());
                    }
                    skipTimer.cancel();
                    enterMainIfPermitted();
                }
                break;
            case R.id.toggle_encrypt:
                // Flips the stored encryption flag and toasts the new value.
                Boolean currentStatus = AccountUtils.isEncryptEnabled(this);
                AccountUtils.setEncryptStatus(this, !currentStatus);
                ToastUtils.showShort(this, "加密 = " + !currentStatus);
                break;
        }
    }

    // region lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Auth extension and device registration run on every creation, even when the activity
        // finishes straight after.
        extendAuthIfLoggedIn();
        initDeviceUuid();

        // The launch screen is shown only when the activity was opened with a data URI or is the
        // root of its task; otherwise it finishes at once and none of the views or timers are set
        // up.
        if (getIntent().getData() != null || isTaskRoot()) {
            // requestWindowFeature must come before setContentView, or the platform throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

            setContentView(R.layout.activity_main_launching);
            bindViews();
            timerText.setText(getString(R.string.launch_page_skip, 3L));
            startCountDown();
            loadAdPic();
            // Created after the countdown starts; the timer callbacks and clicks run later on the
            // main thread, by which time it is set.
            if (adHandler == null) {
                adHandler = new LaunchNavigator(this);
            }
            initAppConfig();

            boolean isLoggedIn = AccountUtils.isLoggedIn(LaunchingActivity.this);
            if (isLoggedIn) {
                VipStatusManager.getInstance(getApplicationContext()).refreshVipStatus();
                CoursePurchaseChecker.queryHasPurchasedCourse(getApplicationContext());
            }

            startImErrorService();

            startQaStatisticsService();
        } else {
            finish();
            return;
        }

        OaidHelper oaidHelper = new OaidHelper(getApplication(), null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps onFinish from starting the permission check after the activity is gone.
        if (skipTimer != null) {
            skipTimer.cancel();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Permission results are passed on to LocationPermissionHelper together with this
        // activity.
        LocationPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    // endregion

    // region permission check

    public void enterMainIfPermitted() {
        // 检查定位权限
        LocationPermissionHelper.requestLocationPermission(this);
    }

    /**
     * Denial path: clears the cached video-effects data, then lets the launch navigator carry on.
     */
    void onLocationPermissionDenied() {
        clearCachedData();
        refreshLaunchAd();
    }

    void showLocationRationale(permissions.dispatcher.PermissionRequest in) {
        BaseDialog.Builder builder = new BaseDialog.Builder(this);
        builder.setTitle("请允许获取定位信息");
        builder.setContent("我们需要获取定位信息，为您推荐精准信息；否则您将无法正常使用示例学堂");
        builder.setGravity(Gravity.START);
        builder.setRightText("确定");
        // Confirming continues the pending permission request through proceed; this dialog has no
        // cancel button.
        builder.setRightClickListener(view -> in.proceed());
        builder.build().show();
    }

    // endregion
}
