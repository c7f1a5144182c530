/*
 * Starts the instant-messaging layer when the app calls initWithParams. It sets the message server
 * URL, starts IMService and gives the application context to three IM managers. It also signs the
 * user out when their own IM id is kicked, and hands SimpleImManager to a lifecycle tracker. init
 * only stores the context and starts nothing.
 */
package com.app.message;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.core.AppContext;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.AppLifecycleTracker;
import com.app.core.net.ServerConfig;
import com.app.core.utils.AccountUtils;
import com.app.internal.imsdk.imservice.service.IMService;
import com.app.message.im.consult.ConsultManager;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.im.skynet.SkynetConsultManager;
import com.app.router.ParametricModuleInitService;

import java.util.Map;

@Route(path = "/message/MessageModuleManager")
public class MessageModuleManager implements ParametricModuleInitService {

    /**
     * Both init methods set this. initImModules and the kick listener both read it later.
     */
    private Context appContext;

    /** Held here: SimpleImManager keeps its kick listeners weakly. A kick of my own IM id signs me out with its notice. */
    private final SimpleImManager.UserKickedOutListener kickedOut = imId -> {
        // Posting to the main looper runs the sign-out on the UI thread, whichever thread reports
        // the kick.
        if (imId == SimpleImManager.getInstance().getMyImId()) new Handler(Looper.getMainLooper()).post(() ->
                AccountUtils.logoutAndOpenSignIn(appContext, appContext.getString(StringResources.core_login_being_kicked)));
    };

    private void initImModules(Object lifeCycleTracker) {
        // 配置IM服务地址
        app.config.ServerConfig.setMsgServerUrl(ServerConfig.getMsgServerUrl());


        // 初始化IM SDK底层，启动IMService
        try {
            AppContext.init(appContext);
            Intent intent = new Intent(appContext, IMService.class);
            appContext.startService(intent);
            // The flag only records that the startService call did not throw. startService returns
            // before the service itself is created.
            IMService.serviceStarted = true;
        } catch (Exception e) {
            e.printStackTrace();
            IMService.serviceStarted = false;
        }


        // 初始化IM平台业务层
        SimpleImManager.getInstance().setAppContext(appContext);
        ConsultManager.getInstance().setAppContext(appContext);
        SkynetConsultManager.getInstance().setAppContext(appContext);
        // Registering the field, rather than a new lambda, keeps the listener alive as long as
        // this object.
        SimpleImManager.getInstance().registerUserKickedListener(kickedOut);

        // A null or differently typed tracker is skipped silently, which leaves SimpleImManager
        // out of the lifecycle callbacks.
        if (lifeCycleTracker instanceof AppLifecycleTracker) {
            // 委托其在合适的生命周期触发
            ((AppLifecycleTracker) lifeCycleTracker).addListener(SimpleImManager.getInstance());
        }
    }

    /**
     * Only stores the context. None of the IM setup in initImModules runs on this path.
     */
    @Override
    public void init(Context context) {
        appContext = context;
    }

    @Override
    public void initWithParams(Context context, Map params) {

        // params must not be null. A missing "lifecycleHandlerInstance" key gives null, which
        // skips only the lifecycle hookup.
        appContext = context;

        // 只处理与IM相关操作
        initImModules(params.get("lifecycleHandlerInstance"));

    }
}
