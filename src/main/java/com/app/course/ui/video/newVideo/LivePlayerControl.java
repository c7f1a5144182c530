/*
 * Declares what a player view offers its users: loading or playing a video from a sign and
 * callback URL, attaching to view containers, seeking, full screen, volume, definition, a feedback
 * dialog, and pause, resume, stop and destroy hooks.
 */
package com.app.course.ui.video.newVideo;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

public interface LivePlayerControl {

    // 加载并播放视频
    void loadVideo(String sign, String callbackUrl);

    // 播放视频
    void playVideo(String sign, String callbackUrl);

    // 初始化播放器
    void attachVideoView(ViewGroup videoView, ViewGroup rootView);

    //销毁
    void releasePlayer();

    // 拖动
    void seekTo(int position);

    // 设置控制显示器
    void showControls();

    // 缩放
    void enterFullScreen();

    void exitFullScreen();

    void setVolume(int volume);
    //设置清晰度
    void setDefinition(int definition);

    void showFeedbackDialog(FragmentManager manager);

    void onDestroy();

    void onPause();

    void onResume();

    void onStop();
}
