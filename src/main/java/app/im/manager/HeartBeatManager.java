/*
 * Keeps the messaging connection alive by sending a heartbeat request over the socket, driven by a
 * system alarm that broadcasts a private action. After a network login succeeds, a background
 * handler thread and a broadcast receiver are registered and the first alarm is armed. Each
 * broadcast sends one packet and, on API 19 and above, re-arms the one-shot alarm. The
 * heartbeatStopped flag is shared state: scheduleHeartbeat clears it and cancelHeartbeatTimer sets
 * it. Sending and re-arming are skipped while it is set, and a disconnect, a failed or timed-out
 * request, or reset cancels the alarm.
 */
package app.im.manager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.PowerManager;

import app.core.AppContext;
import app.group.proto.HeartBeatRequest;
import app.im.callback.TimedRequest;
import app.im.state.LoginState;
import app.util.LogUtil;
import app.util.Logger;

public class HeartBeatManager extends ManagerBase {

    private Logger log = Logger.getLogger(HeartBeatManager.class);

    /**
     * The private constructor keeps this the only instance, reached through getInstance.
     */
    private static final HeartBeatManager instance = new HeartBeatManager();

    /**
     * Handler and thread are created together in onLoginNetSuccess and stay null until then.
     */
    private Handler handler;

    private HandlerThread thread;

    /**
     * Built lazily in scheduleHeartbeat and reused for every alarm; while null no alarm has been
     * armed, so cancelHeartbeatTimer returns early.
     */
    private PendingIntent pendingIntent;

    /**
     * Starts true, so sendHeartBeatPacket does nothing until scheduleHeartbeat first arms an
     * alarm.
     */
    private boolean heartbeatStopped = true;

    /**
     * Milliseconds; the default gives one alarm 10000 ms after each arming.
     */
    private int intervalMs = 10 * 1000;

    public static HeartBeatManager getInstance() {
        return instance;
    }

    private HeartBeatManager() {
    }

    @Override
    public void init() {
    }

    /**
     * Only the alarm is cancelled here; the receiver and handler thread stay registered until
     * reset.
     */
    public void onMsgServerDisconnect() {
        log.debug("IMSdk#IMHeartBeatManager#onMsgServerDisconnect");
        LogUtil.log("IMSdk#IMHeartBeatManager#onMsgServerDisconnect, onMsgServerDisconnect 服务器断开，停止发送心跳包!");
        cancelHeartbeatTimer();
    }

    /**
     * The thread and receiver are set up before the alarm is armed, so the first broadcast already
     * has a receiver. With no context, scheduleHeartbeat is still called but returns early on its
     * own context check.
     */
    public void onLoginNetSuccess() {
        log.info("IMSdk#IMHeartBeatManager#onloginNetSuccess, onLocalNetOk");
        LogUtil.log("IMSdk#IMHeartBeatManager#onloginNetSuccess, " + LoginManager.getInstance().getUserId() + "登录成功，准备发送心跳包！");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(HEARTBEAT_BROADCAST);
        log.info("IMSdk#IMHeartBeatManager#onloginNetSuccess, register actions");

        if (AppContext.getContext() != null) {
            // A new thread is started on each call.
            thread = new HandlerThread("IMHeartBeatManager");
            thread.start();
            handler = new Handler(thread.getLooper());
            AppContext.getContext().registerReceiver(heartbeatReceiver, intentFilter);
        } else {
            LogUtil.log("IMSdk#IMHeartBeatManager#onloginNetSuccess, 获取Context为空，onloginNetSuccess不能注册心跳广播！");
            log.debug("IMSdk#IMHeartBeatManager#onloginNetSuccess, 获取Context为空，onloginNetSuccess不能注册心跳广播！");
        }

        scheduleHeartbeat(intervalMs);
    }

    /**
     * Undoes onLoginNetSuccess: unregisters the receiver, quits the thread and cancels the alarm.
     * Any exception is logged, and the steps after the throwing call are skipped.
     */
    public void reset() {
        log.info("IMSdk#IMHeartBeatManager#reset begin");
        LogUtil.log("IMSdk#IMHeartBeatManager#reset, reset 用户登出，取消心跳包设置！");
        try {
            if (AppContext.getContext() != null) {
                AppContext.getContext().unregisterReceiver(heartbeatReceiver);
                thread.quit();
            } else {
                LogUtil.log("IMSdk#IMHeartBeatManager#reset, 获取Context为空，reset不能取消心跳广播！");
                log.debug("IMSdk#IMHeartBeatManager#reset, 获取Context为空，reset不能取消心跳广播！");
            }

            cancelHeartbeatTimer();
            log.info("IMSdk#IMHeartBeatManager#reset stop");
        } catch (Exception e) {
            log.error("IMSdk#IMHeartBeatManager#reset error:%s", e.getLocalizedMessage());
        }
    }

    private static final String HEARTBEAT_BROADCAST = "com.melsanor.internal.imsdk.imheartbeatmanager";

    private BroadcastReceiver heartbeatReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            log.debug("IMSdk#IMHeartBeatManager#onReceive, receive action:%s", action);

            // Ignores any other action delivered to this receiver.
            if (!action.equals(HEARTBEAT_BROADCAST)) {
                return;
            }

            // Without a live handler thread the packet is sent directly on the receiver's thread,
            // with no delay.
            if (handler == null || !thread.isAlive()) {
                sendHeartBeatPacket();

                // Exact alarms fire only once, so they are re-armed after each beat
                if (!heartbeatStopped && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    log.debug("IMSdk#IMHeartBeatManager#onReceive, api level > 19, reset alarm!");
                    scheduleHeartbeat(intervalMs);
                }

                return;
            }

            // Otherwise the work runs on the handler thread after a 10 s sleep, and the alarm is
            // re-armed only after sending. With the default 10000 ms interval, beats are therefore
            // roughly 20 s apart.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    log.debug("IMSdk#IMHeartBeatManager#onReceive, onreceive pre");
                    try {
                        Thread.sleep(10000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    log.debug("IMSdk#IMHeartBeatManager#onReceive, onreceive sendbeatpacket");
                    sendHeartBeatPacket();

                    if (!heartbeatStopped && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        log.debug("IMSdk#IMHeartBeatManager#onReceive, api level > 19, reset alarm!");
                        scheduleHeartbeat(intervalMs);
                    }
                }
            });
        }
    };

    /**
     * Sets heartbeatStopped even when no context is available to cancel the alarm, but not when no
     * alarm was ever built.
     */
    private void cancelHeartbeatTimer() {

        log.debug("IMSdk#IMHeartBeatManager#cancelHeartbeatTimer");

        if (pendingIntent == null) {
            log.debug("IMSdk#IMHeartBeatManager#cancelHeartbeatTimer, pendingIntent is null");
            return;
        }

        if (AppContext.getContext() != null) {
            AlarmManager manager = (AlarmManager) AppContext.getContext().getSystemService(Context.ALARM_SERVICE);
            manager.cancel(pendingIntent);
        } else {
            LogUtil.log("IMSdk#IMHeartBeatManager#cancelHeartbeatTimer, 获取Context为空，cancelHeartbeatTimer不能取消心跳设置！");
            log.debug("IMSdk#IMHeartBeatManager#cancelHeartbeatTimer, 获取Context为空，cancelHeartbeatTimer不能取消心跳设置！");
        }

        heartbeatStopped = true;
    }

    public void sendHeartBeatPacket() {

        log.info("IMSdk#IMHeartBeatManager#sendHeartBeatPacket");

        // A no-op once the heartbeat has been cancelled or before it was first scheduled.
        if (heartbeatStopped) {
            return;
        }

        // A dropped connection is reported instead of sending; the caller re-arms the alarm
        // afterwards only if the heartbeat is still running.
        if (!IMSocketManager.getInstance().isServerConnected()) {
            log.info("IMSdk#IMHeartBeatManager#sendHeartBeatPacket, 发送心跳包时，连接已经断开！");
            IMSocketManager.getInstance().onMsgServerDisconnected();
            return;
        }

        if (AppContext.getContext() == null) {
            LogUtil.log("IMSdk#IMHeartBeatManager#sendHeartBeatPacket, 获取Context为空，sendHeartBeatPacket无法请求电源锁！");
            log.debug("IMSdk#IMHeartBeatManager#sendHeartBeatPacket, 获取Context为空，sendHeartBeatPacket无法请求电源锁！");
            return;
        }

        // A partial wake lock keeps the CPU awake while the request is built and handed to the
        // socket manager. It is released in finally, so it is not held until the response arrives.
        PowerManager powerManager = (PowerManager) AppContext.getContext().getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "imframe_heartBeat_wakelock");
        wakeLock.acquire();

        try {
            HeartBeatRequest message = HeartBeatRequest.newBuilder().build();

            // A success response only logs. Failure and timeout both report a disconnect and
            // cancel the alarm.
            IMSocketManager.getInstance().sendRequestWithCallback(message, 7, 1793, new TimedRequest(5000L) {
                @Override
                public void onResponse(Object packet) {
                    log.info("IMSdk#IMHeartBeatManager#Packet#onSuccess, heartbeat#心跳成功，链接保活");
                }

                @Override
                public void onFail() {
                    log.debug("IMSdk#IMHeartBeatManager#sendHeartBeat#onFailed, 心跳包发送失败");
                    LogUtil.log("IMSdk#IMHeartBeatManager#sendHeartBeatPacket#onFailed, 心跳包发送失败!");
                    // Skips the disconnect handling when the heartbeat was already stopped, so it
                    // is not repeated after a cancel.
                    if (heartbeatStopped) {
                        return;
                    }
                    IMSocketManager.getInstance().onMsgServerDisconnected();
                    cancelHeartbeatTimer();
                }

                @Override
                public void onTimeOut() {
                    log.debug("IMSdk#IMHeartBeatManager#sendHeartBeat#onTimeOut, 心跳包发送超时");
                    LogUtil.log("IMSdk#IMHeartBeatManager#sendHeartBeat#onTimeOut, 心跳包发送超时!");
                    if (heartbeatStopped) {
                        return;
                    }
                    IMSocketManager.getInstance().onMsgServerDisconnected();
                    cancelHeartbeatTimer();
                }
            });
        } finally {
            wakeLock.release();
        }
    }

    /**
     * Takes seconds and stores milliseconds, for example 30 becomes 30000. Values above 2147483
     * overflow the int.
     */
    public void updateHeartBeatInterval(int newInterval) {

        log.info("IMSdk#IMHeartBeatManager#updateHeatBeatInterval newInterval=" + newInterval);

        intervalMs = newInterval * 1000;
        // When not logged in, the new interval is only stored and takes effect at the next
        // scheduleHeartbeat.
        if (LoginManager.getInstance().getLoginStatus() == LoginState.LOGIN_OK
                || LoginManager.getInstance().getLoginStatus() == LoginState.LOCAL_LOGIN_MSG_SERVICE) {
            // Because the same PendingIntent is reused, AlarmManager replaces the pending alarm
            // instead of adding a second one.
            scheduleHeartbeat(intervalMs);
        }
    }

    /**
     * 间隔一段时间后，向服务器发送心跳包
     *
     * @param interval 间隔时间（单位：毫秒）
     */
    private void scheduleHeartbeat(int interval) {
        Context ctx = AppContext.getContext();
        if (ctx == null) {
            LogUtil.log("IMSdk#IMHeartBeatManager#scheduleHeartbeat, 获取Context为空，scheduleHeartbeat不能进行心跳闹钟设置！");
            log.debug("IMSdk#IMHeartBeatManager#scheduleHeartbeat, 获取Context为空，scheduleHeartbeat不能进行心跳闹钟设置！");
            return;
        }
        // Request code 0 with FLAG_UPDATE_CURRENT yields the same broadcast target each time.
        if (pendingIntent == null) {
            log.debug("IMSdk#IMHeartBeatManager#scheduleHeartbeat, fill in pendingintent");
            pendingIntent = PendingIntent.getBroadcast(ctx, 0, new Intent(HEARTBEAT_BROADCAST), PendingIntent.FLAG_UPDATE_CURRENT);
            if (pendingIntent == null) {
                log.debug("IMSdk#IMHeartBeatManager#scheduleHeartbeat, pendingIntent is null");
                return;
            }
        }
        AlarmManager mgr = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP uses wall-clock time and wakes the device. API 23 and above uses an exact
        // alarm that may also fire while idle, and API 19 to 22 use setExact. Both fire once,
        // which is why the receiver re-arms on API 19 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, pendingIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mgr.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, pendingIntent);
        } else {
            // Below API 19 the alarm repeats by itself every interval, so the receiver does not
            // re-arm it.
            mgr.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, interval, pendingIntent);
        }
        // Cleared only after an alarm is armed; the early returns above leave the flag unchanged.
        heartbeatStopped = false;
    }
}
