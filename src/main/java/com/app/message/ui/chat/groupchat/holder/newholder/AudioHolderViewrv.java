/*
 * Holder for an audio chat message: it shows the sender's avatar and name, the duration as text,
 * and a bubble whose width grows with the duration. bindData must run before clicks are useful,
 * because it fills audioUrl, isSelf and groupId. A click on the bubble logs an action, checks the
 * URL and the network, and then pauses the shared AudioPlayer singleton or points it at this clip.
 * playListener then swaps the icon between the animated and static versions as playback starts,
 * stops, completes or fails.
 */
package com.app.message.ui.chat.groupchat.holder.newholder;

import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.core.ConsultType;
import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.greendao.imentity.MessageExtraEntity;
import com.app.core.greendao.imentity.UserInfoEntity;
import com.app.core.ui.ClickThrottle;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.message.DrawableRes;
import com.app.message.im.common.ParseUtils;
import com.app.message.ui.chat.base.BaseChatPresenter;
import com.app.message.ui.chat.base.ChatView;
import com.app.message.utils.AudioPlayer;

import java.io.File;

public class AudioHolderViewrv extends BaseChatHolderrv {

    ImageView mAudioIv;
    RelativeLayout mAudioRl;
    TextView mAudioLengthTv;

    private String audioUrl;
    /**
     * Duration of the bound clip, also used for the label and the bubble width. It is reset to 0
     * when no extra data can be found.
     */
    private int audioDuration = 0;
    private AnimationDrawable playingAnim;
    private int groupId;
    private boolean isSelf;
    /**
     * Throttle with a 1000 ms window, consulted on each bubble click.
     */
    private final ClickThrottle clickThrottle = new ClickThrottle(1000);
    /**
     * Installed on the shared player each time this holder starts a clip. Every terminal event
     * restores the static icon, and onStart begins the animated one.
     */
    private final AudioPlayer.AudioPlayerListener playListener = new AudioPlayer.AudioPlayerListener() {
        @Override
        public void onComplete() {
            stopAnim();

        }

        @Override
        public void onError() {
            stopAnim();

            ToastUtils.showShort(context, "语音播放出错了~");
        }

        @Override
        public void onStart() {
            startAnim();

        }

        @Override
        public void onStop() {
            stopAnim();
        }

    };
    private UserInfoEntity userInfo;

    public AudioHolderViewrv(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The bubble is both the long-press target and the click target, and onClick dispatches on
        // it.
        setLongPressTarget(mAudioRl, false);
        mAudioRl.setOnClickListener(this);
    }

    /**
     * Picks the animated drawable matching the bubble side (own message or other's). Starting it
     * is posted so it runs on the view's queue after setImageResource, and the instanceof check
     * skips the start if the image is no longer an animation by then.
     */
    private void startAnim() {
        if (isSelf) {
            mAudioIv.setImageResource(DrawableRes.anim_chat_play_audio_me);
        } else {
            mAudioIv.setImageResource(DrawableRes.anim_chat_play_audio);
        }
        mAudioIv.post(new Runnable() {
            @Override
            public void run() {
                if (mAudioIv.getDrawable() instanceof android.graphics.drawable.AnimationDrawable) {
                    ((AnimationDrawable) mAudioIv.getDrawable()).start();
                }
            }
        });
    }

    /**
     * Stops a running animation if one is shown, then always resets to the static icon for the
     * bubble side. This lets every listener event end in a consistent icon.
     */
    private void stopAnim() {
        if (mAudioIv.getDrawable() instanceof android.graphics.drawable.AnimationDrawable) {
            AnimationDrawable drawable = (AnimationDrawable) mAudioIv.getDrawable();
            if (drawable != null && drawable.isRunning()) {
                drawable.stop();
            }
        }
        if (isSelf) {
            mAudioIv.setImageResource(DrawableRes.ic_audio_from_me);
        } else {
            mAudioIv.setImageResource(DrawableRes.ic_audio_from_other);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mAudioRl) {
            if (clickThrottle.allow()) return;

            // The tag is the self flag set in bindData. It selects the event name "listen_myvoice"
            // or "listen_othervoice" for the group chat page.
            if (v.getTag() instanceof Boolean) {
                String eventId = (boolean) v.getTag() ? "listen_myvoice" : "listen_othervoice";
                UserActionLog.recordAction(context, eventId, "group_chatpage", groupId);
            }

            // An empty URL comes from bindAudioInfo finding neither a local file nor parsable
            // extra data.
            if (TextUtils.isEmpty(audioUrl)) {
                ToastUtils.showShort(context, "语音地址解析失败~");
                return;
            }
            if (!DensityUtils.isNetworkConnected(context)) {
                ToastUtils.showShort(context, "请联网后再播放语音哦~");
                return;
            }
            AudioPlayer.getInstance().notifyStop();
            // Toggle behaviour: if this same URL is already playing on the shared player, the
            // click pauses it. Otherwise the icon animates at once and the player is reconfigured
            // with this holder's context, URL and listener before play.
            if (TextUtils.equals(audioUrl, AudioPlayer.getInstance().getDataSource()) && AudioPlayer.getInstance().isPlaying()) {
                AudioPlayer.getInstance().pause();
            } else {//播放其它语音
                startAnim();
                AudioPlayer audioPlayer = AudioPlayer.getInstance();
                audioPlayer.setContext(context);
                audioPlayer.setDataSource(audioUrl);
                audioPlayer.setListener(playListener);
                audioPlayer.play();
            }
        }
    }

    /**
     * Fields are stored first, and isSelf must be set before bindAudioInfo and the icon choice.
     * bindAvatarAndName records groupId, which later click logging uses. The tag on mAudioRl
     * carries the self flag to onClick.
     */
    public void bindData(MessageEntity entity, GroupMemberEntity member, UserInfoEntity userInfo, boolean hideTime, boolean self, BaseChatPresenter<ChatView> callback, int groupId) {
        this.messageEntity = entity;
        this.groupMemberEntity = member;
        this.userInfo = userInfo;
        this.callback = callback;
        this.isSelf = self;
        bindAudioInfo(entity);
        setTime(entity.getMessageTime(), hideTime);
        setStatus(entity.getSendStatus());
        bindAvatarAndName(member, userInfo, groupId);
        mAudioRl.setTag(self);
        if (isSelf) {
            mAudioIv.setImageResource(DrawableRes.ic_audio_from_me);
        } else {
            mAudioIv.setImageResource(DrawableRes.ic_audio_from_other);
        }
        // A missing member counts as role 0 for the identity badge.
        int memberRole = member != null ? member.getGroupRole() : 0;
        setGroupIdentity(mAudioRl, memberRole, self);
    }

    private void bindAvatarAndName(GroupMemberEntity member, UserInfoEntity userInfo, int groupId) {

        // Starts from the bundled default avatar and switches to the account URL only for a
        // positive user id. The avatar tag is the id, or 0 with no user info.
        Uri avatarUri = Uri.parse("res:///" + DrawableRes.im_button_avatar_default);
        int userId = 0;
        if (userInfo != null) {
            userId = userInfo.getUserId();
            if(userId>0){
                avatarUri = Uri.parse(AccountUtils.buildUserUrl(userInfo.getUserId()));
            }
            avatarView.setTag(userId);
        } else {
            avatarView.setTag(0);
        }
        int role = -1;
        if (member != null) {
            role = member.getGroupRole();
        }
        this.groupId = groupId;
        String name = "";

        // The group nickname wins unless it is empty or the literal text "null". Then the user's
        // nickname is used, and otherwise the name stays empty.
        if(member != null && !TextUtils.isEmpty(member.getUserGroupNickName()) && !member.getUserGroupNickName().equals("null")){
            name = member.getUserGroupNickName();
        } else if (userInfo != null && !TextUtils.isEmpty(userInfo.getNickName())) {
            name = userInfo.getNickName();
        }

        int avatarType = userInfo != null ? userInfo.getUserType() : 0;
        // Role 1 forces avatar type 2. Otherwise the type is the user's type, or 0 without user
        // info.
        setAvatar(avatarUri, role == 1 ? 2 : avatarType);
        setName(name, member != null ? member.getGroupRole() : 0, ConsultType.GROUP);
        // this.userInfo was set from the same argument in bindData, so this repeats the tag set
        // above.
        if (this.userInfo != null) {
            avatarView.setTag(this.userInfo.getUserId());
        }
    }

    private void bindAudioInfo(MessageEntity entity) {
        if (entity == null) {
            return;
        }
        MessageExtraEntity extraEntity = entity.getMessageExtraEntity();
        if (extraEntity != null) {
            // A stored local path is used only if the file still exists. Otherwise the remote file
            // URL is played.
            if (!TextUtils.isEmpty(extraEntity.getLocalPath()) && new File(extraEntity.getLocalPath()).exists()) {
                audioUrl = extraEntity.getLocalPath();
            } else {
                audioUrl = extraEntity.getFileUrl();
            }
            audioDuration = extraEntity.getDuration();
        } else {
            // With no stored extra data, the data is parsed from the content. If parsing gives
            // null, audioUrl and audioDuration are cleared.
            extraEntity = ParseUtils.parseMultimediaMsgExtra(entity.getContent(), (int) entity.getMessageId());
            if (extraEntity != null) {
                audioUrl = extraEntity.getFileUrl();
                audioDuration = extraEntity.getDuration();
            } else {
                audioUrl = null;
                audioDuration = 0;
            }
        }

        // A 15-second clip shows as 15''.
        mAudioLengthTv.setText(audioDuration + "''");
        RelativeLayout.LayoutParams audioLayoutParams = (RelativeLayout.LayoutParams) mAudioRl.getLayoutParams();
        // Width is the duration capped at 60, plus 60 dp. For example, 15 s gives 75 dp, 90 s caps
        // to 60 and gives 120 dp, and 0 s gives 60 dp.
        int duration = audioDuration > 60 ? 60 : audioDuration;
        if (audioLayoutParams != null) {
            audioLayoutParams.width = (int) DensityUtils.dpToPx(context, duration + 60);
            mAudioRl.setLayoutParams(audioLayoutParams);
        }
    }

    /**
     * The sending drawable is created once per holder and reused, and it is started only if not
     * already running. When loading ends, whatever animation is on the loading view's background
     * is stopped.
     */
    @Override
    protected void setLoadingState(boolean loading) {
        if (loading) {
            if (playingAnim == null) {
                playingAnim = getSendingDrawable();
            }
            loadingView.setBackground(playingAnim);
            if (!playingAnim.isRunning()) {
                playingAnim.start();
            }
        } else {
            AnimationDrawable animSending = (AnimationDrawable) loadingView.getBackground();
            if (animSending != null && animSending.isRunning()) {
                animSending.stop();
            }
        }
    }

    /**
     * Audio messages show the send-failure view.
     */
    @Override
    boolean hasFailureView() {
        return true;
    }

}
