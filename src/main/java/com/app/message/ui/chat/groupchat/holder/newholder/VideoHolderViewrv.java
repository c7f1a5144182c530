/*
 * Renders a video message in group chat. bind copies the file id, key, length and frame URL from
 * the message extras into fields. It shows the frame as the thumbnail and the length as minutes
 * and seconds, then fills the sender info and group identity. Taps on the thumbnail or play icon
 * are registered in the constructor; they log the action and pass videoId and videoKey to the
 * presenter's view when that view is a GroupChatView.
 */
package com.app.message.ui.chat.groupchat.holder.newholder;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.core.ConsultType;
import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.greendao.imentity.MessageExtraEntity;
import com.app.core.greendao.imentity.UserInfoEntity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.UserActionLog;
import com.app.message.DrawableRes2;
import com.app.message.ui.chat.base.BaseChatPresenter;
import com.app.message.ui.chat.base.ChatView;
import com.app.message.ui.chat.sungroup.GroupChatView;
import com.app.message.widget.ChatImgDraweeView;

public class VideoHolderViewrv extends BaseChatHolderrv {
  ChatImgDraweeView img;
  ImageView playIv;
  TextView lengthTv;
  FrameLayout videoFl;
  private String videoId;
  private String videoKey;
  private int videoLength;
  private String videoUrl;
  /**
   * Adapter position, used only for the click log.
   */
  private int position;

  public VideoHolderViewrv(View view) {
    super(view);
    ButterKnife.bind(this, view);

    // Long press is attached to the thumbnail; both the thumbnail and the play icon route clicks
    // to onClick below.
    setLongPressTarget(img, false);
    img.setOnClickListener(this);
    playIv.setOnClickListener(this);
  }

  public void bind(MessageEntity messageEntity, GroupMemberEntity groupMember, UserInfoEntity userInfo,
                   boolean hasTime, boolean identityVisible, BaseChatPresenter<ChatView> mPresenter, int position) {
    this.callback = mPresenter;
    this.messageEntity = messageEntity;
    this.groupMemberEntity = groupMember;
    this.position = position;

    setTime(messageEntity.getMessageTime(), hasTime);
    setSenderInfo(groupMember, userInfo);
    MessageExtraEntity extras = messageEntity.getMessageExtraEntity();
    // Without extras, the video fields are cleared.
    if (extras != null) {
      videoId = extras.getFileUrl();
      // The frame URL, not the file URL, feeds the thumbnail below.
      videoUrl = extras.getFrameUrl();
      videoKey = extras.getFileName();
      videoLength = extras.getFileLength();
    } else {
      videoId = null;
      videoUrl = null;
      videoKey = null;
      videoLength = 0;
    }

    img.setSource(identityVisible);
    // An empty frame URL leaves the thumbnail as it was set before.
    if (!TextUtils.isEmpty(videoUrl)) {
      img.setImgUri(Uri.parse(videoUrl));
    }
    // Length is treated as seconds in m:ss form, with the seconds zero-padded. For example, 125
    // gives 2:05 and 0 gives 0:00. Minutes are not capped, so 3700 gives 61:40.
    lengthTv.setText(videoLength / 60 + ":" + (videoLength % 60 < 10 ? "0" : "") + videoLength % 60);
    setGroupIdentity(null, groupMember != null ? groupMember.getGroupRole() : 0, identityVisible);
  }

  @Override public void onClick(View v) {
    // Base-class click handling runs first for every view, then the video case.
    super.onClick(v);
    if (v == img || v == playIv) {
      UserActionLog.recordAction(context, "click_vedio", "groupchatmessagepage",position);
      // Any other presenter view ignores the tap, apart from the log entry.
      if (this.callback.getView() instanceof GroupChatView) {
        ((GroupChatView) callback.getView()).showMyInfo(videoId, videoKey);
      }
    }
  }

  private void setSenderInfo(GroupMemberEntity groupMemberEntity, UserInfoEntity userInfo) {
    Uri avatarUri = Uri.parse("res:///" + DrawableRes2.im_button_avatar_default);
    if (userInfo != null) {
      if (userInfo.getUserId() > 0) {
        avatarUri = Uri.parse(AccountUtils.buildUserUrl(userInfo.getUserId()));
      }
      avatarView.setTag(userInfo.getUserId());
    } else {
      avatarView.setTag(0);
    }
    int type = userInfo != null ? userInfo.getUserType() : 0;
    // Group role 1 overrides the user type with 2. With no member the role counts as -1, so the
    // user type, or 0 without user info, is kept.
    type = (groupMemberEntity != null ? groupMemberEntity.getGroupRole() : -1) == 1 ? 2 : type;
    // The group nickname wins unless it is empty or the literal "null". Next comes the user's
    // nickname, and otherwise an empty string.
    String nickName = groupMemberEntity != null && !TextUtils.isEmpty(groupMemberEntity.getNickName()) &&
            !groupMemberEntity.getNickName().equals("null") ? groupMemberEntity.getNickName() :
            (userInfo != null && !TextUtils.isEmpty(userInfo.getNickName()) ? userInfo.getNickName() : "");
    int teacherRole = groupMemberEntity != null ? groupMemberEntity.getGroupRole() : 0;
    setAvatar(avatarUri, type);
    setName(nickName, teacherRole, ConsultType.GROUP);
  }

  /**
   * Video rows show no failure view and no sending animation.
   */
  @Override boolean hasFailureView() {
    return false;
  }

  @Override protected void setLoadingState(boolean isLoading) {

  }
}
