/*
 * Live-stream player built on IjkVideoView. It registers its own Handler as the base view's
 * callback handler, so the prepared listener fires only while prepareFlag is false. It then loads
 * a PlayUrlInfo's URL and reports that URL's type to demandVideoCallback.
 */
package com.melsanor.melsanor_live_sdk.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.melsanor.melsanor_live_sdk.ijkplayer.widget.media.IjkVideoView;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlayUrlInfo;

/**
 * @Description 介绍: 直播播放器
 */
public class SLLivePLayer extends IjkVideoView {
    /**
     * 处理准备完成的回调，只回调一次
     */
    @SuppressLint("HandlerLeak")
    private Handler prepareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message 0 is acted on. After the first delivery sets prepareFlag, later 0
            // messages do nothing.
            if (msg.what == 0) {
                if (!prepareFlag) {
                    getOnPreparedListener().onPrepared(getMediaPlayer()); //只回调一次
                    prepareFlag = true;
                }
            }
        }
    };

    public SLLivePLayer(Context context, int type) {
        super(context, type, true);
        setCallBackHandler(prepareHandler);
    }

    @Override
    public void release(boolean clearTargetState) {
        super.release(clearTargetState);
        // Dropping queued 0 and 1 messages keeps a released player from firing a stale prepared
        // callback.
        prepareHandler.removeMessages(0);
        prepareHandler.removeMessages(1);
    }

    /**
     * A null argument is ignored. Otherwise the path is set first, and then demandVideoCallback is
     * told the URL type.
     */
    public void setLivePlayUrlInfo(PlayUrlInfo livePlayUrlInfo) {
        if (livePlayUrlInfo == null) {
            return;
        }
        setVideoPath(livePlayUrlInfo.getsUrl());
        if (demandVideoCallback != null) {
            demandVideoCallback.onVideoTypeChange(livePlayUrlInfo.geteUrlType());
        }
    }
}
