/*
 * Application subclass that starts routing, the feature modules and the third-party SDKs when the
 * process starts. attachBaseContext first installs MultiDex and then JLibrary. onCreate then
 * registers the activity lifecycle tracker, runs initModules (ARouter setup, field injection,
 * module init) and initApplicationTools (crash reports, analytics, push, HTTP client, images,
 * debugging tools, downloads, coupon config, shop and Weibo SDKs), and finally fetches social
 * badge messages. mLifecycleHandler is state shared across these steps: one instance is made in
 * the constructor, registered for activity callbacks and handed to the message module.
 */
package com.app.ucapp.ui.base;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.backends.pipeline.Fresco;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.app.core.AppLifecycleTracker;
import com.app.core.CouponsConfigManager;
import com.app.core.SocialBadgeManager;
import com.app.core.net.request2.SignInterceptor;
import com.app.core.net.security.CryptoInterceptor;
import com.app.core.net.security.GzipResponseInterceptor;
import com.app.core.push.MiPushConfig;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.UserActionLog;
import com.app.router.ModuleManagerInitService;
import com.app.router.ParametricModuleInitService;
import com.app.ucapp.learntask.ImageLoaderConfig;
import com.bun.miitmdid.core.JLibrary;
import com.facebook.stetho.Stetho;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.stat.MtaSDkException;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatCrashReporter;
import com.tencent.stat.StatService;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.basic.YouzanBasicSDKAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import sj.keyboard.utils.imageloader.ImageLoader;

public class BaseApplication extends MultiDexApplication {
    private static final String TAG = BaseApplication.class.getSimpleName();

    /**
     * Built once in the constructor; onCreate registers this same instance for activity callbacks,
     * and initModules passes it to the message module.
     */
    private final AppLifecycleTracker mLifecycleHandler;

    static {
        // Runs once when the class is initialised, before any instance exists; a missing native
        // library is only logged, so startup carries on.
        try {
            // load image pipeline native library
            System.loadLibrary("webp");
            System.loadLibrary("imagepipeline");
        } catch (final UnsatisfiedLinkError e) {
            Log.e(TAG, "SoLoaderShim.loadLibrary UnsatisfiedLinkError");
        }
    }

    /**
     * Package-private so the generated injector can assign it; it stays null until
     * ARouter.getInstance().inject(this) runs in initModules.
     */
    @Autowired(name = "/course/CourseModuleManager")
    ModuleManagerInitService courseModuleManagerInitService;

    @Autowired(name = "/core/CoreModuleManager")
    ParametricModuleInitService coreModuleManagerInitService;

    @Autowired(name = "/message/MessageModuleManager")
    ParametricModuleInitService messageModuleManagerInitService;

    public BaseApplication() {
        mLifecycleHandler = new AppLifecycleTracker();
    }

    /**
     * Fresco is initialised with the pipeline configuration from ImageLoaderConfig rather than its
     * defaults.
     */
    private void initFresco() {
        Fresco.initialize(this, ImageLoaderConfig.createImagePipeline(this));
    }

    /**
     * The install channel and custom user id are set before startStatService, so the stats session
     * starts with them.
     */
    private void initMta() {
        StatConfig.setInstallChannel(DensityUtils.getChannel(this));
        StatConfig.setCustomUserId(this, AccountUtils.getUserId(this));
        StatCrashReporter.getStatCrashReporter(this).setEnableInstantReporting(true);


        // A failed start is printed and logged, not rethrown, so the steps after initMta still
        // run.
        try {
            StatService.startStatService(this, "YOUR_MTA_APP_KEY", "3.0.0");
        } catch (MtaSDkException e) {
            e.printStackTrace();
            Log.e(TAG, "MTA初始化失败" + e);
        }
    }

    /**
     * Connect timeout 20 000 ms, read timeout 30 000 ms, no automatic retry. The first network
     * interceptor added wraps the rest, so a request passes Stetho, Crypto, Sign and then Gzip,
     * and the response comes back in reverse order; reordering changes what each one sees.
     */
    private void initOkHttp() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(20 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(30 * 1000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(false)
                .addNetworkInterceptor(new StethoInterceptor())
                .addNetworkInterceptor(new CryptoInterceptor(this))
                .addNetworkInterceptor(new SignInterceptor())
                .addNetworkInterceptor(new GzipResponseInterceptor())
                .build();
        // This client becomes the shared client of OkHttpUtils.
        com.zhy.http.okhttp.OkHttpUtils.initClient(okHttpClient);

    }

    /**
     * Stetho dump and WebKit inspector are enabled only when the app is debuggable.
     */
    private void initStetho() {
        if (DensityUtils.isDebuggable(this)) {
            Stetho.initialize(
                    Stetho.newInitializerBuilder(this)
                            .enableDumpapp(
                                    Stetho.defaultDumperPluginsProvider(this))
                            .enableWebKitInspector(
                                    Stetho.defaultInspectorModulesProvider(this))
                            .build());
        }
    }

    private void initUserAction() {
        // Any exception from creating the log directory is dropped so the rest of startup goes on.
        try {
            UserActionLog.initLogDir();
        } catch (Exception e) {
        }
    }

    private void initEmoticonsLoader() {
        ImageLoader.getInstance().setAppContext(this);
    }

    private void initYouZan() {
        if (DensityUtils.isDebuggable(this)) {
            YouzanSDK.init(this, "YOUR_YOUZAN_CLIENT_ID", new YouzanBasicSDKAdapter());
        } else {
            YouzanSDK.init(this, "YOUR_YOUZAN_CLIENT_ID", new YouzanBasicSDKAdapter());
        }
    }

    /**
     * Push registration happens only in the main process, but the logger below is installed in
     * every process that runs onCreate; it writes all push SDK output at error level under the
     * "XiaoMiPush" tag.
     */
    private void initXiaomiPush() {
        if (shouldInit()) {
            MiPushClient.registerPush(this, MiPushConfig.appId, MiPushConfig.appKey);

        }
        //打开Log
        LoggerInterface newLogger = new LoggerInterface() {

            @Override
            public void log(String content) {
                Log.e("XiaoMiPush", content);
            }

            @Override
            public void log(String content, Throwable t) {
                Log.e("XiaoMiPush", content, t);
            }

        };
        Logger.setLogger(this, newLogger);
    }

    /**
     * True only if the running-process list holds an entry whose pid is this process and whose
     * name equals the package name, the default name of the main process. A process named
     * "<package>:push" gets false, and so does a null list.
     */
    private boolean shouldInit() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        if (processInfos == null) return false;
        String mainProcessName = getPackageName();
        int myPid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * MultiDex.install comes right after super.attachBaseContext, before other code needs classes
     * from secondary dex files; any JLibrary init exception is printed and startup continues.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
        try {
            JLibrary.InitEntry(base);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The tracker is registered before initModules so it is already receiving activity callbacks
     * when the message module gets it; badge messages are fetched only after all modules and tools
     * are set up.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(mLifecycleHandler);
        initModules();
        initApplicationTools();
        //拉取社团未读消息
        SocialBadgeManager badgeManager = SocialBadgeManager.getInstance(this);
        badgeManager.fetchSocialMessages();
    }

    private void initApplicationTools() {
        // Bugly is started first, so crashes in the init steps after it can be reported.
        initBugly();
        initMta();
        // 记录日志Log
        initUserAction();
        initXiaomiPush();
        initOkHttp();
        initFresco();
        initStetho();
        // FileDownloader is set up with the application context, not this instance.
        com.liulishuo.filedownloader.FileDownloader.setup(getApplicationContext());
        getCouponConfig();
        initEmoticonsLoader();
        initYouZan();
        initWeibo();
    }

    /**
     * Fetches the coupon configuration for the current user id.
     */
    private void getCouponConfig() {
        CouponsConfigManager manager = CouponsConfigManager.getInstance();
        manager.fetchConfig(this.getApplicationContext(), AccountUtils.getUserId(this.getApplicationContext()));
    }

    /**
     * Builds the Weibo authorisation info (app key, redirect URL, comma-separated permission
     * scopes) and installs it in WbSdk.
     */
    private void initWeibo() {
        // 创建授权认证信息
        AuthInfo authInfo = new AuthInfo(getApplicationContext(), "YOUR_WEIBO_APP_KEY",
                "http://www.redirect.example",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        WbSdk.install(getApplicationContext(), authInfo);
    }

    /**
     * The report strategy carries the channel, the package name and a fixed version string; false
     * as the third argument leaves Bugly's debug mode off, and the user id is set once reporting
     * is started.
     */
    private void initBugly() {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        strategy.setAppChannel(DensityUtils.getChannel(this));
        strategy.setAppPackageName(this.getPackageName());
        strategy.setAppVersion("4.3.0.2");
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
        CrashReport.setUserId(AccountUtils.getUserId(this));
    }

    /**
     * initArouter must run before inject and before any navigation call. All module inits share
     * one try, so an exception from one skips every init after it and is only printed.
     */
    private void initModules() {
        initArouter();
        ARouter.getInstance().inject(this);
        try {
            // This service is looked up by its interface type, not by a route path.
            ARouter.getInstance().navigation(ModuleManagerInitService.class).init(getApplicationContext());
            courseModuleManagerInitService.init(getApplicationContext());
            Map<String, Object> params = new HashMap<>();
            // The core module receives build_type "release" and minSdkVersion JELLY_BEAN_MR2,
            // which is API level 18.
            params.put("build_type", "release");
            params.put("minSdkVersion", Build.VERSION_CODES.JELLY_BEAN_MR2);

            coreModuleManagerInitService.initWithParams(getApplicationContext(), params);

            Map<String, Object> params1 = new HashMap<>();
            // The message module gets the same tracker instance that onCreate registered.
            params1.put("lifecycleHandlerInstance", mLifecycleHandler);
            messageModuleManagerInitService.initWithParams(getApplicationContext(), params1);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initArouter() {
        // In debuggable builds, logging and debug mode are switched on before ARouter.init.
        if (DensityUtils.isDebuggable(this)) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        //阿里巴巴路由
        ARouter.init(this);
    }

}
