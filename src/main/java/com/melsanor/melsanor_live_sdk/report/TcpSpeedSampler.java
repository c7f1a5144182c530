/*
 * Reads the player's TCP speed once per second on this Handler's looper and keeps the latest ten
 * readings for averaging. startSampling posts the first message, each handled message posts the
 * next, and stopSampling removes pending ones to end the loop.
 */
package com.melsanor.melsanor_live_sdk.report;

import android.os.Handler;
import android.os.Message;

import com.melsanor.melsanor_live_sdk.ijkplayer.widget.media.IjkVideoView;
import com.melsanor.melsanor_live_sdk.utils.BoundedQueue;

import java.lang.ref.SoftReference;

public class TcpSpeedSampler extends Handler {

    public static int MSG_SAMPLE = 1;                   // 测速消息
    private SoftReference<IjkVideoView> playerRef;      // video view指针

    private BoundedQueue<Integer> speedSamples = new BoundedQueue<>(10);

    private static long SAMPLE_INTERVAL_MS = 1000;      // 1s

    public TcpSpeedSampler(SoftReference<IjkVideoView> playerRef) {
        this.playerRef = playerRef;
    }

    /**
     * 开始测速
     */
    public void startSampling() {
        sendEmptyMessage(MSG_SAMPLE);
    }

    /**
     * 结束测速
     */
    public void stopSampling() {

        removeMessages(MSG_SAMPLE);
    }


    /**
     * Integer mean of the stored samples, e.g. 3 and 4 give 7 / 2 = 3; returns 0 before any
     * sample.
     */
    public int averageSpeed() {

        int sum = 0;
        int count = 0;
        for (int speed : speedSamples) {
            sum += speed;
            count++;
        }

        return count == 0 ? 0 : sum / count;
    }

    @Override
    public void handleMessage(Message msg) {

        if  (msg.what == MSG_SAMPLE) {

            // If the player has been collected, no sample is taken but the loop keeps
            // rescheduling.
            IjkVideoView v = playerRef.get();
            if (v != null) {
                speedSamples.offer((int)(v.getTcpSpeed() / 1000));
            }

            sendEmptyMessageDelayed(MSG_SAMPLE, SAMPLE_INTERVAL_MS);
        }
    }
}
