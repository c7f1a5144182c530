/*
 * Callbacks into the video screen's view. They cover loading and buffering state, duration and
 * progress, chapter and chat lists, and single chat and gift messages. They also cover quiz
 * prompts and reminders, replay and the end of a video, and display modes such as full screen,
 * live-room mode, danmu and chat visibility. onVideoReady carries a video id, token, provider id
 * and call id together.
 */
package com.app.course.ui.video.newVideo;

import com.app.core.greendao.entity.GenseeChatEntity;
import com.app.course.entity.UserSendGiftEntity;
import com.zalrerex.sdk.module.ChapterEntity;

import java.util.List;

public interface VideoViewCallback {
    void showLoading();

    void setQuizVisible(boolean b);

    void hideLoading();

    void setDuration(int progress);

    void showChapters(List<ChapterEntity> list);

    void setSpeedIndex(int speedIndex);

    void showChatMessages(List<GenseeChatEntity> list);

    void setBufferProgress(int percent);

    void addChatMessage(GenseeChatEntity entity);

    void showGift(UserSendGiftEntity chat);

    void onVideoReady(String videoId, String token, int providerId, String callID);

    void onLiveStarted(String liveId, long startTime, boolean isVideo, boolean answerVisible);

    void setPlaybackState(boolean playing, int state);

    void showQuizPrompt(long id, String name);

    void showQuizRemind(long id, String name);

    void hideChat();

    void updateProgress(int percent, int time);

    void onVideoEnd();

    void showReplay();

    void showPlayer();

    void setDanmuVisible(boolean isDanmuOn);

    void showQuizzesIfAvailable();

    void setFullScreenMode(boolean isFullScreen);

    void showTitle(String title);

    void showMessage(String loadFailed);

    void setLiveRoomMode(boolean isLiveRoomMode);

    void setChatEnabled(boolean isEnabled);
}
