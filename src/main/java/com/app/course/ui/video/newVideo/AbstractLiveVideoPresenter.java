/*
 * Base presenter for the video screen. It holds the context, the video entity, a play-data DAO and
 * a download manager, and it fans player events out to every registered view callback. It also
 * turns incoming chat entries into display entities, splitting out gift messages, and it stores
 * the play position as a local record. The static create method picks a concrete subclass from the
 * provider and point flag. Callbacks only receive events sent after addListener has registered
 * them.
 */
package com.app.course.ui.video.newVideo;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;

import com.app.core.greendao.dao.VideoPlayDataEntity;
import com.app.core.greendao.daoutils.VideoPlayDataEntityDaoUtil;
import com.app.core.greendao.entity.GenseeChatEntity;
import com.app.core.nodestudy.ShortVideoEntity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;
import com.app.course.StyleRes;
import com.app.course.download.VodDownloadManager;
import com.app.course.entity.NewVideoEntity;
import com.app.course.entity.UserSendGiftEntity;
import com.app.course.ui.video.EmojiParser;
import com.app.course.ui.video.OnliveVideoSingleDialog;
import com.app.course.ui.video.VideoLoadCallback;
import com.zalrerex.sdk.module.ChapterEntity;
import com.zalrerex.sdk.module.ChatEntity;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractLiveVideoPresenter implements LivePlayerControl, VideoLoadCallback {
    //    保存播放数据
    protected VideoPlayDataEntityDaoUtil dao;
    /**
     * Used for building dialogs, toasts, emoji spans and account lookups, so it is expected to be
     * an Activity for UI work.
     */
    public Context context;
    /**
     * Download manager built from the same context; subclasses reach it through this protected
     * field.
     */
    protected VodDownloadManager helper;
    protected NewVideoEntity video;
    /**
     * Every notify method loops over this list in insertion order. Adding the same callback twice
     * makes it receive each event twice.
     */
    private List<VideoViewCallback> listeners = new ArrayList<>();

    protected AbstractLiveVideoPresenter(Context context, NewVideoEntity video) {
        this.context = context;
        AccountUtils.getUserIdInt(context);
        dao = new VideoPlayDataEntityDaoUtil(context);
        this.video = video;
        helper = new VodDownloadManager(context);
        AccountUtils.getUserName(context);
        AccountUtils.getNickName(context);
    }

    /**
     * Picks the presenter from the live provider and the isPoint flag. Any provider other than
     * "talk-fun" or "melsanor" yields null, so callers must handle that.
     */
    public static AbstractLiveVideoPresenter create(Context context, NewVideoEntity video) {
        // String comparison puts the literal first, so a null provider skips both branches and
        // reaches the final null return.
        if ("talk-fun".equals(video.getLiveProvider())) {//欢拓课
            if (video.getIsPoint()) {
                return new PlaybackVideoPresenter(context, video);//点播
            } else {
                return new LiveVideoPresenter(context, video);//直播
            }
        } else if ("melsanor".equals(video.getLiveProvider())) {
            if (video.getIsPoint()) {
                return new LiveVideoPlayer(context, video, false);
            } else {
                return new LiveVideoPlayer(context, video, true);
            }
        }
        return null;
    }

    /**
     * The int is forwarded as buffer progress, whatever the parameter name says.
     */
    public void notifyPosition(int entity) {
        for (VideoViewCallback l : listeners) {
            l.setBufferProgress(entity);
        }
    }

    /**
     * The flag turns chat on or off in each view.
     */
    public void notifyStateChanged(boolean show) {
        for (VideoViewCallback l : listeners) {
            l.setChatEnabled(show);
        }
    }

    /**
     * The value is passed to setDuration, whatever the parameter name says.
     */
    public void notifyVolume(int volume) {
        for (VideoViewCallback l : listeners) {
            l.setDuration(volume);
        }
    }

    /**
     * The quality value is forwarded as a speed index.
     */
    public void notifyQuality(int quality) {
        for (VideoViewCallback l : listeners) {
            l.setSpeedIndex(quality);
        }
    }

    public void notifyTitle(String title) {
        for (VideoViewCallback l : listeners) {
            l.showTitle(title);
        }
    }

    /**
     * Package-private, like notifyVideoEnd and notifyReplay, so only code in this package can hide
     * the loading state.
     */
    void notifyReady() {
        for (VideoViewCallback l : listeners) {
            l.hideLoading();
        }
    }

    public void notifyRefresh() {
        for (VideoViewCallback l : listeners) {
            l.showPlayer();
        }
    }

    /**
     * The dialog gets this presenter as its third argument, and it is shown non-cancelable only
     * while an Activity context is neither finishing nor destroyed. A non-Activity context still
     * shows it.
     */
    public void showSingleDialog() {
        OnliveVideoSingleDialog onliveVideoSingleDialog = new OnliveVideoSingleDialog(context, StyleRes.shareDialogTheme, this);
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
                return;
            }
        }
        onliveVideoSingleDialog.setCancelable(false);
        onliveVideoSingleDialog.show();
    }

    void notifyVideoEnd() {
        for (VideoViewCallback l : listeners) {
            l.onVideoEnd();
        }
    }

    public void notifyLoading() {
        for (VideoViewCallback l : listeners) {
            l.showLoading();
        }
    }

    public void notifyHideChat() {
        for (VideoViewCallback l : listeners) {
            l.hideChat();
        }
    }

    /**
     * The time and quiz text go to each view's quiz reminder.
     */
    public void notifyTimedText(long time, String quizText) {
        for (VideoViewCallback l : listeners) {
            l.showQuizRemind(time, quizText);
        }
    }

    public String extractText(String string) {
        // Keeps only the text between the first '>' and the next '<' after it. A '<' must follow
        // that '>'. Text with no '>' comes back unchanged. Example: "<p>a&nbsp;b</p>" gives "a b".
        int i = string.indexOf(">");
        if (i != -1) {
            string = string.substring(i + 1, string.indexOf("<", i));
            //将&nbsp;解析出来
            string = decodeNbsp(string);
        }
        return string;
    }

    public void notifyQuizVisible(boolean show) {
        for (VideoViewCallback l : listeners) {
            l.setQuizVisible(show);
        }
    }

    public void notifyLiveRoomMode(boolean show) {
        for (VideoViewCallback l : listeners) {
            l.setLiveRoomMode(show);
        }
    }

    void notifyReplay() {
        for (VideoViewCallback l : listeners) {
            l.showReplay();
        }
    }

    public void notifyChapters(List<ChapterEntity> chapterEntities) {
        for (VideoViewCallback l : listeners) {
            l.showChapters(chapterEntities);
        }
    }

    /**
     * 将html里面的&nbsp;解析成空格
     */
    public String decodeNbsp(String str) {
        StringBuffer buf = new StringBuffer(str);
        int begin = 0;
        // Every "&nbsp;" (6 characters) becomes one space, and the search starts again from the
        // start each pass. Example: "a&nbsp;&nbsp;b" becomes "a  b".
        while ((buf.indexOf("&nbsp;")) != -1) {
            begin = buf.indexOf("&nbsp;");
            buf = buf.replace(begin, begin + 6, " ");
        }
        return buf.toString();
    }

    /**
     * Takes no data; each view decides whether quizzes are available.
     */
    public void notifyAnswerSheet() {
        for (VideoViewCallback l : listeners) {
            l.showQuizzesIfAvailable();
        }
    }

    public void notifyDanmuVisible(boolean show) {
        for (VideoViewCallback l : listeners) {
            l.setDanmuVisible(show);
        }
    }

    public void notifyMessage(String message) {
        for (VideoViewCallback l : listeners) {
            l.showMessage(message);
        }
    }

    /**
     * The load callback turns on full-screen mode for every registered view.
     */
    @Override
    public void onLoad() {
        notifyFullScreenMode(true);
    }


    /**
     * Adds without a duplicate check.
     */
    public void addListener(VideoViewCallback listener) {
        listeners.add(listener);
    }

    /**
     * 根据服务器礼物编码 返回显示内容
     */
    protected String giftCodeToName(String code) {
        // Codes not listed below leave this empty string as the result, including the empty code
        // passed by applyGiftContent. A null code would throw at the switch on a String.
        String giftContent = "";
        switch (code) {
            case "307":
                giftContent = "[floor]";
                break;
            case "306":
                giftContent = "[kiss]";
                break;
            case "304":
                giftContent = "[fan]";
                break;
            case "301":
                giftContent = "[latiao]";
                break;
            case "302":
                giftContent = "[golden]";
                break;
            case "303":
                giftContent = "[666]";
                break;
            case "300":
                giftContent = "[chalk]";
                break;
            case "305":
                giftContent = "[teacher]";
                break;
            case "315":
                giftContent = "[clapping]";
                break;
            case "316":
                giftContent = "[likeyou]";
                break;
            case "317":
                giftContent = "[lollipop]";
                break;
            case "318":
                giftContent = "[arrow]";
                break;
            case "319":
                giftContent = "[flower]";
                break;
            case "320":
                giftContent = "[ferrari]";
                break;

        }
        return giftContent;
    }

    public void notifyProgress(int position, int playSpeedIndex) {
        for (VideoViewCallback l : listeners) {
            l.updateProgress(position, playSpeedIndex);
        }
    }

    public void notifyLiveStarted(String title, long duration, boolean isLandscape, boolean hasChapter) {
        for (VideoViewCallback l : listeners) {
            l.onLiveStarted(title, duration, isLandscape, hasChapter);
        }
    }

    public void notifyPlaybackState(boolean mIsPlaying, int playSpeedIndex) {
        for (VideoViewCallback l : listeners) {
            l.setPlaybackState(mIsPlaying, playSpeedIndex);
        }
    }

    /**
     * The flag goes to setFullScreenMode even though its name says isPlaying.
     */
    public void notifyFullScreenMode(boolean isPlaying) {
        for (VideoViewCallback l : listeners) {
            l.setFullScreenMode(isPlaying);
        }
    }


    public void notifyChat(GenseeChatEntity genseeChatEntity) {
        for (VideoViewCallback l : listeners) {
            l.addChatMessage(genseeChatEntity);
        }
    }


    public void notifyChatList(List<GenseeChatEntity> genseeChatEntityList) {
        for (VideoViewCallback l : listeners) {
            l.showChatMessages(genseeChatEntityList);
        }
    }

    public void notifyGift(UserSendGiftEntity userSendGiftEntity) {
        for (VideoViewCallback l : listeners) {
            l.showGift(userSendGiftEntity);
        }
    }


    /**
     * Forwards to onVideoReady, so the announcement arguments arrive there under that name.
     */
    public void notifyAnnouncement(String name, String id, int number, String giftName) {
        for (VideoViewCallback l : listeners) {
            l.onVideoReady(name, id, number, giftName);
        }
    }

    public void notifyQuizPrompt(long id, String quizId) {
        for (VideoViewCallback l : listeners) {
            l.showQuizPrompt(id, quizId);
        }
    }

    /**
     * Only an Activity context shows the toast, posted through runOnUiThread so any thread may
     * call this. Other contexts do nothing.
     */
    public void showToast(String hint) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort(context, hint);
                }
            });
        }
    }


    /**
     * Strips markup with extractText, then needs exactly five slash-separated parts: index 1 is
     * the gift code, 2 the count and 3 the gift name used in the text. For example, extracted
     * "a/301/2/chalk/b" gives code "301", count 2 and a tag such as "42:3012:" plus the current
     * millis for user 42. Any other part count returns the extracted text unchanged.
     */
    public String parseGiftMessage(String userId, String nickName, String msg, GenseeChatEntity genseeChatEntity) {
        long timeMillis = System.currentTimeMillis();
        UserSendGiftEntity userGiftBean = new UserSendGiftEntity();
        msg = extractText(msg);
        String[] message = msg.split("/");
        if (message.length == 5) {
            String giftName = message[1];//礼物名
            String giftNumber = message[2];//礼物数量
            int giftCount;
            try {
                giftCount = Integer.parseInt(giftNumber);
            } catch (NumberFormatException e) {
                return msg;
            }
            // Built before the sender check, so the sender also gets this text back as the chat
            // line.
            String giftContent = nickName + "学员送给老师" + message[3] + "礼物*" + giftNumber;
            genseeChatEntity.setGiftNumber(giftNumber);
            genseeChatEntity.setGiftContent(
                    EmojiParser.parseEmoji(context, giftCodeToName(giftName), "drawable", "gift"));
            userGiftBean.setUserTag(
                    userId + ":" + giftName + giftNumber + ":" + timeMillis);
            // A non-numeric count has already returned the extracted text above.
            userGiftBean.setGiftNumber(giftCount);
            userGiftBean.setUserGiftName(giftName);
            userGiftBean.setUserName(nickName);
            // The sender's own gift fills the chat entity but triggers no gift or announcement
            // event.
            if (userId.equals(AccountUtils.getUserId(context))) {//是本人
                return giftContent;
            }
            // These five codes go to the gift animation path. Every other code, known or not,
            // becomes an announcement with the same tag and count.
            if (giftName.equals("307") ||
                    giftName.equals("306") ||
                    giftName.equals("318") ||
                    giftName.equals("319") ||
                    giftName.equals("320")) {
                notifyGift(userGiftBean);
            } else {
                notifyAnnouncement(nickName, userId + ":" + giftName + giftNumber + ":"
                        + timeMillis, giftCount, giftName);
            }
            return giftContent;
        }
        return msg;
    }

    /**
     * Sets only the gift icon and count on the entity, with no parsing of the count and no events.
     * When the text does not split into five parts, both the code and the count stay empty, so the
     * gift content comes from an empty name.
     */
    public void applyGiftContent(String msg, GenseeChatEntity genseeChatEntity) {
        msg = extractText(msg);
        String[] message = msg.split("/");
        String giftName = "";
        String giftNumber = "";
        if (message.length == 5) {
            giftName = message[1];//礼物名
            giftNumber = message[2];//礼物数量
        }
        genseeChatEntity.setGiftContent(
                EmojiParser.parseEmoji(context, giftCodeToName(giftName), "drawable", "gift"));
        genseeChatEntity.setGiftNumber(giftNumber);
    }

    /**
     * Copies sender, uid, avatar URL and raw rich text into a new chat entity. A null input
     * returns null.
     */
    public GenseeChatEntity convertChatEntity(ChatEntity info) {
        if (info == null) {
            return null;
        }
        String string = info.getMsg();
        GenseeChatEntity genseeChatEntity = new GenseeChatEntity();
        //设置欢拓课聊天
        genseeChatEntity.setZalreRex();
        genseeChatEntity.setmSendName(info.getNickname());
        genseeChatEntity.setUid(info.getUid()); //设置用户Id

        genseeChatEntity.setmUserHeadPortrait(com.app.core.utils.AccountUtils.buildUserUrl(info.getUid()));
        genseeChatEntity.setRich(info.getMsg());
        if (!TextUtils.isEmpty(info.getTime())) {
            // The time string is read as seconds and scaled to milliseconds. A blank time leaves
            // the entity's time unset.
            genseeChatEntity.setTime(Integer.parseInt(info.getTime()) * 1000);
        }

        // Messages containing the gift marker are parsed as gifts, which may fire gift or
        // announcement events. Other messages get emoji spans from the mipmap "talk" resources.
        if (string.contains("_gift_")) {
            Log.e("devlog","msg : " + string);
            genseeChatEntity.setMsg(new SpannableStringBuilder(
                    parseGiftMessage(info.getUid() + "", info.getNickname(), string, genseeChatEntity)));
            genseeChatEntity.setGiftChat(true);
        } else {
            genseeChatEntity.setMsg(EmojiParser.parseEmoji(context, info.getMsg(), "mipmap", "talk"));
        }

        return genseeChatEntity;
    }

    /**
     * Writes a record only when playPosition is above zero, so a start position of 0 is never
     * saved.
     */
    public void savePlayRecord(NewVideoEntity course, int playPosition, int totalTime, String liveProvider, int period, int playTotalTime) {
        if (playPosition > 0) {
            VideoPlayDataEntity entity = new VideoPlayDataEntity();
            entity.setCourseId(course.getClassNumber());//课程id
            entity.setPlayPosition(playPosition);//播放时间
            entity.setCourseName(course.getCourseName());
            entity.setSubjectsName(course.getSubjectName());
            entity.setTotalTime(totalTime);//视频总时长
            entity.setWatchTime(System.currentTimeMillis());//播放时间点
            entity.setQuizzesGroupId(course.getQuizzesGroupId());//习题组id
            entity.setTeacherUnitId(course.getTeachUnitId() + "");//教学单元id
            entity.setIsTraining(course.getIsTraining() + "");//是不是研修
            entity.setLiveProvider(liveProvider);
            ShortVideoEntity shortVideoParams = course.getShortVideoParams();
            // Without short-video parameters the id is stored as 0. A long id is cast down to int.
            entity.setShortVideoId((int) (shortVideoParams == null ? 0 : shortVideoParams.getVideoId()));
            // Only this provider stores the period and the given total play time. Every other
            // provider stores the current position as the total play time and leaves the period
            // unset.
            if ("talk-fun".equals(liveProvider)) {
                entity.setPeriod(period);//期次
                entity.setPlayTotalTime(playTotalTime);
            } else {
                entity.setPlayTotalTime(playPosition);
            }

            // Records written here are always marked as not a make-up session.
            entity.setIsMakeUp(false);
            // Skips the save silently when no DAO is present.
            if (dao != null) {
                dao.addEntity(entity);
            }
        }
    }
}
