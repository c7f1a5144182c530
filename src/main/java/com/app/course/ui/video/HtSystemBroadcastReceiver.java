/*
 * Hands each broadcast Intent it receives to the listener given to its constructor. With a null
 * listener, each broadcast is ignored.
 */
package com.app.course.ui.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class HtSystemBroadcastReceiver extends BroadcastReceiver {
    private OnIntentReceivedListener listener;

    public HtSystemBroadcastReceiver(OnIntentReceivedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (null != listener) {
            listener.onIntentReceived(intent);
        }
    }

    /**
     * Called from onReceive with the Intent exactly as it was received.
     */
    public interface OnIntentReceivedListener {
        void onIntentReceived(Intent intent);
    }
}
