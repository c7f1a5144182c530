/*
 * Decides when to rebuild the message-server connection after a login, reacting to server
 * disconnects, connectivity broadcasts and its own alarm broadcasts. onLocalLoginOk registers the
 * socket listener, login listener and broadcast receiver once, and reset unregisters them and
 * returns the state to NONE. Every trigger funnels into tryReconnect, which checks the network,
 * the reconnect state, the login and the socket status. It then starts an attempt through
 * handleReconnectServer, or, while an attempt is already running, doubles the backoff and sets an
 * alarm whose broadcast comes back through onAction. A local login success resets the backoff and
 * reports success, while a lost network moves the state to DISABLE and reports failure.
 */
package app.im.manager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;

import app.core.AppContext;
import app.im.state.LoginState;
import app.im.event.ReconnectEvent;
import app.im.config.SocketStatus;
import com.app.core.utils.CollectionUtils;
import app.util.ListUtils;
import app.util.LogUtil;
import app.util.Logger;
import com.app.core.utils.DensityUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 负责在客户端连接断开、网络断开、网络由断开变成连接 时进行消息服务器或者自动登录的重连
 */
public class ReconnectManager extends ManagerBase {
    /**
     * 单例
     */
    private static ReconnectManager instance = new ReconnectManager();
    /**
     * 日志输出
     */
    private Logger logger = Logger.getLogger(ReconnectManager.class);
    /**
     * 监听者
     */
    private final List<WeakReference<ReconnectResultListener>> stateListeners = new ArrayList<>();

    /**
     * 监听者
     */
    private final List<WeakReference<RealReconnectListener>> realReconnectListeners = new ArrayList<>();

    /**
     * 重连策略
     */
    private final static int DEFAULT_INTERVAL = 3;
    /**
     * Both values are seconds: increaseInterval doubles from 3 through 6, 12, 24 and 48, then caps
     * 96 to 60, and scheduleReconnect multiplies by 1000 to get the alarm delay in milliseconds.
     */
    private final static int MAX_INTERVAL = 60;

    /**
     * 私有化类
     */
    private ReconnectManager() {
    }

    /**
     * 状态
     */
    private volatile ReconnectEvent state = ReconnectEvent.NONE;

    /**
     * 重连间隔
     */
    private int reconnectInterval = DEFAULT_INTERVAL;

    /**
     * 定时器触发器
     */
    private volatile boolean timerTriggered = false;

    /**
     * 是否已经注册
     */
    private boolean registered = false;

    /**
     * 监听消息服务器连接状态监听器
     */
    private IMSocketManager.ConnectStateListener serverConnectListener = new IMSocketManager.ConnectStateListener() {

        @Override
        public void onConnectMsgServer() {
        }

        @Override
        public void onConnectMsgServerFailed() {
        }

        // Of the three socket callbacks, only a disconnect does anything; tryReconnect then
        // re-checks the network and state before it acts.
        @Override
        public void onDisconnectMsgServer() {
            logger.info("IMSdk#IMReconnectManager#onDisconnectMsgServer");
            LogUtil.log("IMReconnectManager, mServerConnectListener 与服务器连接断开，尝试重连！");
            tryReconnect();
        }
    };

    /**
     * 登录状态监听器
     */
    private LoginManager.LoginListener loginStatusListener = new LoginManager.LoginListener() {
        // A login counts as a reconnect success only when the login status is
        // LOCAL_LOGIN_MSG_SERVICE; then the backoff returns to 3 seconds, the wake lock taken for
        // the attempt is released and the result listeners are told.
        @Override
        public void onLoginSuccess() {
            /////自动登陆成功
            if (LoginManager.getInstance().getLoginStatus() == LoginState.LOCAL_LOGIN_MSG_SERVICE) {
                LogUtil.log("IMSdk#IMReconnectManager#onLoginSuccess, mLoginStatusListener 自动重连成功！重置重连时间！");
                logger.info("IMSdk#IMReconnectManager#onLoginSuccess, mLoginStatusListener 自动重连成功！重置重连时间！");
                resetReconnectTime();
                releaseWakeLock();
                notifyReconnectSuccess();
            }
            clearPendingState();
        }

        @Override
        public void onLoginFailed(LoginState event) {

            if (event == LoginState.LOGIN_INNER_FAILED) {
                /***不需要做任何处理， 等待其他网络事件重新触发***/
            }
        }

        @Override
        public void onLogOut() {

        }

    };

    /**
     * 重连定时器
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // What 1 is posted by tryReconnect two seconds after it finds no active network; if
            // there is still no network, or no Context, reconnecting is disabled; if the network
            // is back, nothing happens here and a later broadcast or disconnect must start the
            // retry.
            switch (msg.what) {
                case 1:
                    Context context = getContext();
                    if (context == null) {
                        LogUtil.log("IMSdk#IMReconnectManager#handleMessage, 获取Context为空，handleMessage无法进行网络检测！");
                        logger.warn("IMSdk#IMReconnectManager#handleMessage, 获取Context为空，handleMessage无法进行网络检测！");
                        disableReconnect();
                        return;
                    }
                    boolean checkNetwork = DensityUtils.isNetworkConnected(context);
                    if (!checkNetwork) {
                        logger.warn("IMSdk#IMReconnectManager#handleMessage, 网络依旧不可用");
                        LogUtil.log("IMSdk#IMReconnectManager#handleMessage, 检测网络不可用，通知重连失败！");
                        disableReconnect();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 网络状态变化及重连广播接收器
     */
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            logger.info("IMSdk#IMReconnectManager#onReceive, receive action:%s", action);
            // Both registered actions, connectivity change and the reconnect alarm, go through
            // onAction.
            onAction(action, intent);
        }
    };

    @Override
    public void init() {
    }

    /**
     * 重连wakelock
     */
    private PowerManager.WakeLock wakeLock;

    /**
     * A new partial wake lock is created and acquired only while the field is null, and it expires
     * by itself after 15000 ms; releaseWakeLock is the only place that clears the field.
     */
    private void acquireWakeLock() {
        try {
            if (null == wakeLock) {
                Context context = getContext();
                if (context == null) {
                    LogUtil.log("IMSdk#IMReconnectManager#acquireWakeLock, 获取Context为空，acquireWakeLock无法获取电源锁！");
                    return;
                }
                PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "imframe_reconnecting_wakelock");
                /**只给15秒时间去连接*/
                wakeLock.acquire(15000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Prefers the context held by ManagerBase and falls back to AppContext; callers still handle a
     * null result by logging and stopping.
     */
    private Context getContext() {
        Context baseContext = context;
        return baseContext == null ? AppContext.getContext() : baseContext;
    }

    /**
     * Drops any existing socket so the new attempt does not overlap an old one; this method opens
     * no connection itself, and the real connect is left to the RealReconnectListener callbacks
     * fired at the end. The timerTriggered flag is cleared here and only changes what gets logged.
     */
    private void handleReconnectServer() {
        logger.info("IMSdk#IMReconnectManager#handleReconnectServer");
        LogUtil.log("IMSdk#IMReconnectManager#handleReconnectServer, handleReconnectServer 开始进行重连！");
        acquireWakeLock();
        // 断掉之前可能存在的连接
        IMSocketManager.getInstance().disconnectMsgServer();
        if (timerTriggered) {
            timerTriggered = false;
            logger.info("IMSdk#IMReconnectManager#handleReconnectServer, 定时器触发重连。。。");
            LogUtil.log("IMSdk#IMReconnectManager#handleReconnectServer, 定时器触发重连。。。");
        } else {
            logger.info("IMSdk#IMReconnectManager#handleReconnectServer, 正常重连，非定时器");
            LogUtil.log("IMSdk#IMReconnectManager#handleReconnectServer, 正常重连，非定时器");
        }
        notifyRealReconnect();
    }

    /**
     * 增加重连时间
     */
    private void increaseInterval() {
        // Example: 24 becomes 48, 48 becomes 96 and is clamped to 60, and 60 stays at 60.
        if (reconnectInterval >= MAX_INTERVAL) {
            reconnectInterval = MAX_INTERVAL;
        } else {
            reconnectInterval *= 2;
            if (reconnectInterval > MAX_INTERVAL) {
                reconnectInterval = MAX_INTERVAL;
            }
        }
    }

    public static ReconnectManager getInstance() {
        return instance;
    }

    private void releaseWakeLock() {
        try {
            // Releases only a lock that is still held; any exception is caught so a failed release
            // cannot break the login or reset path that called it.
            if (null != wakeLock && wakeLock.isHeld()) {
                wakeLock.release();
                wakeLock = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void resetReconnectTime() {
        logger.info("IMSdk#IMReconnectManager#resetReconnectTime");
        reconnectInterval = DEFAULT_INTERVAL;
    }

    /**
     * 禁止重连
     */
    private void disableReconnect() {
        // The DISABLE guard means that repeated triggers, such as the two-second check and a
        // connectivity broadcast, report failure only once, until onNormalLoginOk, onLocalNetOk or
        // reset changes the state.
        if (state == ReconnectEvent.DISABLE) {
            return;
        }
        logger.warn("IMSdk#IMReconnectManager#setDisableState");
        state = ReconnectEvent.DISABLE;
        releaseWakeLock();
        clearPendingState();
        notifyReconnectFailed();
        IMSocketManager.getInstance().disconnectMsgServer();
    }

    /**
     * 尝试重连
     */
    private void tryReconnect() {
        logger.warn("IMSdk#IMReconnectManager#tryReconnect");
        Context context = getContext();
        if (context == null) {
            LogUtil.log("IMSdk#IMReconnectManager#tryReconnect, 获取Context为空，tryReconnect 无法进行网络检测！");
            logger.warn("IMSdk#IMReconnectManager#tryReconnect, 获取Context为空，tryReconnect 无法进行网络检测！");
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkinfo = manager.getActiveNetworkInfo();
        // No active network is not treated as final: any pending check is removed first, so only
        // one delayed network check of 2000 ms stays queued.
        if (networkinfo == null) {
            logger.warn("IMSdk#IMReconnectManager#tryReconnect, netinfo 为空延迟检测");
            LogUtil.log("IMSdk#IMReconnectManager#tryReconnect, 网络断开，延时2S检测！");
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 2 * 1000);
            return;
        }
        // The decision is made under the instance lock, so two triggers cannot both pass the
        // checks and start attempts at the same time.
        synchronized (this) {
            // Nothing is done when the state is still NONE (no login success recorded since
            // reset), when not logged in, when the user was kicked, or when the socket is already
            // connected.
            if (networkinfo.isAvailable()) {
                logger.info("IMSdk#IMReconnectManager#tryReconnect, 网络状态可用！");
                LogUtil.log("IMSdk#IMReconnectManager#tryReconnect, 网络状态可用！");
                // 网络可用
                if (state == ReconnectEvent.NONE ||
                        // 未处在登陆或已经登陆成功状态
                        !LoginManager.getInstance().isLoggedIn() ||
                        // 如果被踢了或者已经在连接服务器了，就不需要连接了
                        LoginManager.getInstance().isKicked() || IMSocketManager.getInstance().isServerConnected()) {
                    LogUtil.log("IMSdk#IMReconnectManager#tryReconnect, ReconnectEvent: " + state + ", 该状态下不需要重连！");
                    logger.debug("IMSdk#IMReconnectManager#tryReconnect, 无需启动重连程序");
                    return;
                }
                // An attempt is already running, so no new one starts; instead the backoff grows
                // and an alarm is set, for example from 3 to a 6-second alarm, whose broadcast
                // re-enters tryReconnect through onAction.
                if (isConnecting()) {
                    /***正常重连状态处理， 重连失败的逻辑处理**/
                    increaseInterval();
                    scheduleReconnect(reconnectInterval);
                    LogUtil.log("IMSdk#IMReconnectManager#tryReconnect, 正在重连，下次重连检测时间： " + reconnectInterval);
                    logger.info("IMSdk#IMReconnectManager#tryReconnect,  正在重连中, 下次重练时间间隔:%d", reconnectInterval);
                } else {
                    /***重连机制是由登录成功时才会重置状态，需要处理重连逻辑置为NONE，其他情况全走这里，尝试重连**/
                    handleReconnectServer();
                }
            } else {
                // 网络不可用，直接禁止重连
                logger.info("IMSdk#IMReconnectManager#tryReconnect, 网络不可用!! 通知上层");
                // A network that exists but reports itself unavailable disables reconnecting at
                // once and notifies the result listeners of failure.
                disableReconnect();
            }
        }
    }

    /**
     * Registration happens first in onLocalLoginOk, and then SUCCESS moves the state off NONE,
     * which is what later lets tryReconnect act.
     */
    public void onNormalLoginOk() {
        LogUtil.log("IMSdk#IMReconnectManager#onNormalLoginOk, 手动登录成功！设置重连状态为成功！");
        logger.info("IMSdk#IMReconnectManager#onNormalLoginOk, 手动登录成功！设置重连状态为成功！");
        onLocalLoginOk();
        state = ReconnectEvent.SUCCESS;
    }

    /**
     * 外部状态重置方式
     */
    public void reset() {
        logger.info("IMSdk#IMReconnectManager#reset");
        LogUtil.log("IMSdk#IMReconnectManager#reset, 重置重连状态！");
        clearPendingState();
        if (registered) {
            IMSocketManager.getInstance().removeConnectListener(serverConnectListener);
            LoginManager.getInstance().removeLoginListener(loginStatusListener);
            try {
                Context context = getContext();
                if (context != null) {
                    context.unregisterReceiver(networkReceiver);
                } else {
                    LogUtil.log("IMSdk#IMReconnectManager#reset, 获取Context为空，reset无法取消心跳相关广播！");
                    logger.warn("IMSdk#IMReconnectManager#reset, 获取Context为空，reset无法取消心跳相关广播！");
                }
                state = ReconnectEvent.NONE;
                timerTriggered = false;
                logger.info("IMSdk#IMReconnectManager#reset, reset stop");
            } catch (Exception e) {
                logger.error("IMSdk#IMReconnectManager#reset, reset error:%s", e.getCause());
            } finally {
                releaseWakeLock();
            }
            registered = !registered;
        }

    }

    /**
     * 安排重连
     */
    private void scheduleReconnect(int interval) {
        // The intent action, request code 0 and FLAG_UPDATE_CURRENT resolve to the same
        // PendingIntent each time, so AlarmManager replaces any pending reconnect alarm instead of
        // adding a second one.
        logger.info("IMSdk#IMReconnectManager#scheduleReconnect after %d seconds", interval);
        Intent intent = new Intent("com.melsanor.internal.imsdk.imservice.action.reconnect");
        Context context = getContext();
        if (context == null) {
            LogUtil.log("IMSdk#IMReconnectManager#scheduleReconnect, 获取Context为空，scheduleReconnect无法对下一次重连进行部署！");
            logger.warn("IMSdk#IMReconnectManager#scheduleReconnect, 获取Context为空，scheduleReconnect无法对下一次重连进行部署！");
            return;
        }
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (null == pi) {
            logger.error("IMSdk#IMReconnectManager#scheduleReconnect, pi is null");
            return;
        }
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // On API 23 and up the alarm fires exactly even in idle mode, on 19 to 22 it is exact, and
        // below 19 set is used; RTC_WAKEUP measures from wall-clock time, e.g. an interval of 60
        // gives now plus 60000 ms.
        if (Build.VERSION.SDK_INT >= 23) {
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval * 1000, pi);
        } else {
            if (Build.VERSION.SDK_INT >= 19) {
                am.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval * 1000, pi);
            } else {
                am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval * 1000, pi);
            }
        }
    }

    /**
     * 是否正在连接中
     */
    public boolean isConnecting() {
        // Counts as connecting if the socket is connecting, requesting server addresses or
        // requesting server time, or if login is in LOGINING; any one of these is enough.
        SocketStatus socketEvent = IMSocketManager.getInstance().getSocketStatus();
        LoginState event = LoginManager.getInstance().getLoginStatus();
        if (socketEvent.equals(SocketStatus.CONNECTING_MSG_SERVER) || socketEvent.equals(SocketStatus.REQING_MSG_SERVER_ADDRS) || socketEvent.equals(SocketStatus.REQING_SERVER_TIME) || event.equals(LoginState.LOGINING)) {
            LogUtil.log("IMSdk#IMReconnectManager#isConnecting, socketEvent: " + socketEvent + ", LoginEvent: " + event);
            logger.info("IMSdk#IMReconnectManager#isConnecting, socketEvent: " + socketEvent + ", LoginEvent: " + event);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 通知需要重连
     */
    public void notifyRealReconnect() {
        // Dead or null weak references are removed during the loop; i and size are both
        // decremented so the element that moves into the freed slot is not skipped, e.g. in [A,
        // dead, B] removing index 1 brings i back to 0, and the next step visits B at index 1.
        if (CollectionUtils.isEmpty(realReconnectListeners)) {
            return;
        }
        synchronized (realReconnectListeners) {
            int size = realReconnectListeners.size();
            for (int i = 0; i < size; i++) {
                WeakReference<RealReconnectListener> weakReferenceListener = realReconnectListeners.get(i);
                RealReconnectListener listener;
                if (weakReferenceListener == null || weakReferenceListener.get() == null) {
                    realReconnectListeners.remove(i);
                    i--;
                    size--;
                    continue;
                }
                listener = weakReferenceListener.get();
                listener.onRealReconnect();
            }

        }
    }

    /**
     * 通知重连失败了，
     */
    public void notifyReconnectFailed() {
        // Uses the same in-place pruning as notifyRealReconnect; it is reached from
        // disableReconnect after the state has become DISABLE.
        if (CollectionUtils.isEmpty(stateListeners)) {
            return;
        }
        synchronized (stateListeners) {
            int size = stateListeners.size();
            for (int i = 0; i < size; i++) {
                WeakReference<ReconnectResultListener> weakReferenceListener = stateListeners.get(i);
                ReconnectResultListener listener;
                if (weakReferenceListener == null || weakReferenceListener.get() == null) {
                    stateListeners.remove(i);
                    i--;
                    size--;
                    continue;
                }
                listener = weakReferenceListener.get();
                listener.onReconnectFailed();
            }

        }
    }

    /**
     * 通知重连成功
     */
    public void notifyReconnectSuccess() {
        // Same pruning loop; it is called from the login listener only for a
        // LOCAL_LOGIN_MSG_SERVICE login success.
        if (CollectionUtils.isEmpty(stateListeners)) {
            return;
        }
        synchronized (stateListeners) {
            int size = stateListeners.size();
            for (int i = 0; i < size; i++) {
                WeakReference<ReconnectResultListener> weakReferenceListener = stateListeners.get(i);
                ReconnectResultListener listener;
                if (weakReferenceListener == null || weakReferenceListener.get() == null) {
                    stateListeners.remove(i);
                    i--;
                    size--;
                    continue;
                }
                listener = weakReferenceListener.get();
                listener.onReconnectSuccess();
            }

        }
    }

    /**
     * 接受到登陆成功的消息
     */
    public void onLocalLoginOk() {
        // The listeners and receiver are added only once; registered becomes true here and false
        // again in reset, which pairs each add with its removal.
        logger.info("IMSdk#IMReconnectManager#onLocalLoginOk");
        if (!registered) {
            /**监听服务器socket状态*/
            IMSocketManager.getInstance().addConnectListener(serverConnectListener);
            /**监听用户登录状态*/
            LoginManager.getInstance().addLoginListener(loginStatusListener);
            //注册广播接收器
            IntentFilter intentFilter = new IntentFilter();
            // 重连广播
            intentFilter.addAction("com.melsanor.internal.imsdk.imservice.action.reconnect");
            // 网络状态变化广播
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            logger.info("IMSdk#IMReconnectManager#onLocalLoginOk, register actions");
            Context context = getContext();
            if (context != null) {
                context.registerReceiver(networkReceiver, intentFilter);
            } else {
                LogUtil.log("IMSdk#IMReconnectManager#onLocalLoginOk, 获取Context为空，onLocalLoginOk 无法注册重连相关广播！");
                logger.error("IMSdk#IMReconnectManager#onLocalLoginOk, 获取Context为空，onLocalLoginOk 无法注册重连相关广播！");
            }
            registered = !registered;
        }
        clearPendingState();
    }

    /**
     * 本地网络回调处理方法
     */
    public void onLocalNetOk() {
        // Setting SUCCESS takes the state out of NONE or DISABLE, so later triggers in
        // tryReconnect are no longer blocked by the state check.
        logger.info("IMSdk#IMReconnectManager#onLocalNetOk, 网络链接上来,无需其他操作");
        LogUtil.log("IMSdk#IMReconnectManager#onLocalNetOk, 自动登录成功！重连成功！");
        state = ReconnectEvent.SUCCESS;
        clearPendingState();
    }

    /**
     * action must not be null because equals is called on it; actions other than the two
     * registered ones are ignored.
     */
    public void onAction(String action, Intent intent) {
        logger.info("IMSdk#IMReconnectManager#onAction action:%s", action);
        if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            logger.info("IMSdk#IMReconnectManager#onAction#网络状态发生变化!!");
            LogUtil.log("IMSdk#IMReconnectManager#onAction, 网络变化了，尝试重连！");
            tryReconnect();
        } else if (action.equals("com.melsanor.internal.imsdk.imservice.action.reconnect")) {
            timerTriggered = true;
            logger.info("IMSdk#IMReconnectManager#onAction, 定时器主动触发重连！");
            LogUtil.log("IMSdk#IMReconnectManager#onAction, 定时器主动触发重连！");
            tryReconnect();
        }
    }

    public void addStateListener(ReconnectResultListener listener) {
        ListUtils.add(stateListeners, listener);
    }

    public void addRealReconnectListener(RealReconnectListener listener) {
        ListUtils.add(realReconnectListeners, listener);
    }


    private void clearPendingState() {
    }

    /**
     * onReconnectSuccess is fired after a LOCAL_LOGIN_MSG_SERVICE login success, and
     * onReconnectFailed when reconnecting is disabled.
     */
    public interface ReconnectResultListener{
        /***重连成功和失败返回**/
        void onReconnectSuccess();
        void onReconnectFailed();
    }

    /**
     * Fired from handleReconnectServer right after the old socket has been disconnected.
     */
    public interface RealReconnectListener{
        /***真正开始重连时回调**/
        void onRealReconnect();
    }

}
