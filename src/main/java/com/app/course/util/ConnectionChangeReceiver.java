/*
 * A BroadcastReceiver that checks the active network from ConnectivityManager on each broadcast it
 * receives and tells the listener set through setListener whether the network is Wi-Fi, mobile or
 * absent. The intent itself is not inspected.
 */
package com.app.course.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 监听网络状态变化
 */
public class ConnectionChangeReceiver extends BroadcastReceiver {

    /**
     * Set through setListener. While it is null, every broadcast is ignored.
     */
    private NetworkChangeListener listener;

    public void setListener(NetworkChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks run on the thread that delivers onReceive. At most one of them is called per
     * broadcast.
     */
    public interface NetworkChangeListener {
        void onNoNetwork();

        void onWifiConnected();

        void onMobileConnected();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Both must be present, otherwise the broadcast is dropped without any callback.
        if (listener == null || context == null) {
            return;
        }
        //获得ConnectivityManager对象
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        //获取ConnectivityManager对象对应的NetworkInfo对象
        NetworkInfo info = connMgr.getActiveNetworkInfo();
        if (connMgr != null) {
            if (info != null) {
                // Network types other than Wi-Fi and mobile call no listener method at all.
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    listener.onWifiConnected();
                } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    listener.onMobileConnected();
                }
            } else {
                // No active network is reported as onNoNetwork.
                listener.onNoNetwork();
            }
        }
    }
}
