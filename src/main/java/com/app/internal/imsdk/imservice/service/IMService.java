package com.app.internal.imsdk.imservice.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.core.AppContext;
import app.im.manager.HeartBeatManager;
import app.im.manager.IMSocketManager;
import app.im.manager.LoginManager;
import app.im.manager.ReconnectManager;
import app.im.state.LoginState;

/**
 * Keeps the IM link alive: gives the SDK its context, starts the heartbeat after each login and
 * stops it when the link drops or the user logs out (closing the link then), and arms the reconnect logic once a manual
 * login has succeeded.
 */
public class IMService extends Service {

    /** Set by the callers that start the service. */
    public static boolean isStarted;
    public static boolean serviceStarted;

    private final LoginManager.LoginListener loginListener = new LoginManager.LoginListener() {
        @Override
        public void onLoginSuccess() {
            HeartBeatManager.getInstance().onLoginNetSuccess();
            if (LoginManager.getInstance().getLoginStatus() == LoginState.LOGIN_OK) {
                ReconnectManager.getInstance().onNormalLoginOk();
            } else {
                ReconnectManager.getInstance().onLocalNetOk();
            }
        }

        @Override
        public void onLoginFailed(LoginState state) {
        }

        @Override
        public void onLogOut() {
            HeartBeatManager.getInstance().reset();
            ReconnectManager.getInstance().reset();
            // the logged-out link goes: the next login (another account's too) connects anew
            IMSocketManager.getInstance().reset();
        }
    };

    private final IMSocketManager.ConnectStateListener connectListener = new IMSocketManager.ConnectStateListener() {
        @Override
        public void onConnectMsgServer() {
        }

        @Override
        public void onConnectMsgServerFailed() {
        }

        @Override
        public void onDisconnectMsgServer() {
            HeartBeatManager.getInstance().reset();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init(this);
        IMSocketManager.getInstance().start(this);
        LoginManager.getInstance().start(this);
        HeartBeatManager.getInstance().start(this);
        ReconnectManager.getInstance().start(this);
        LoginManager.getInstance().addLoginListener(loginListener);
        IMSocketManager.getInstance().addConnectListener(connectListener);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        LoginManager.getInstance().removeLoginListener(loginListener);
        IMSocketManager.getInstance().removeConnectListener(connectListener);
        HeartBeatManager.getInstance().reset();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
