/*
 * Renders a text message for several session kinds. bind needs setSession to have been called
 * first, because it reads the session type to choose how the sender avatar and name are filled.
 * Single, group, teacher, refund and consult sessions each have their own path. The body goes
 * through emoticon rendering, clickable-span touch handling and link marking, in that order.
 * setLoadingState runs a sending animation on the base class's loading view and reuses one
 * AnimationDrawable across calls.
 */
package com.app.message.ui.chat.groupchat.holder.newholder;

import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.facebook.common.util.UriUtil;

import com.app.core.ConsultType;
import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.greendao.imentity.SessionEntity;
import com.app.core.greendao.imentity.UserInfoEntity;
import com.app.core.ui.customView.weiboview.ClickableSpanTouchListener;
import com.app.core.ui.emoji.EmoticonHelper;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.AppConstants;
import com.app.core.utils.DensityUtils;
import com.app.message.ColorRes2;
import com.app.message.DrawableRes2;
import com.app.message.StringResources;
import com.app.message.im.common.IMDBHelper;
import com.app.message.ui.chat.base.BaseChatPresenter;
import com.app.message.ui.chat.base.ChatView;

public class TextHolderViewrv extends BaseChatHolderrv {
  public TextView contentTv;
  /**
   * Created lazily on the first loading state and reused on later calls.
   */
  private AnimationDrawable animationDrawable;
  /**
   * Must be set before bind, since bind and bindSingle both dereference it.
   */
  private SessionEntity session;

  public void setSession(SessionEntity sessionEntity) {
    session = sessionEntity;
  }

  public TextHolderViewrv(View view) {
    super(view);
    ButterKnife.bind(this, view);

    // Caps the bubble width at two thirds of the first screen-size value minus 30, using integer
    // math. For example, 1080 gives 1080*2/3 = 720, and 720 - 30 = 690.
    contentTv.setMaxWidth(DensityUtils.getScreenSize(context)[0] * 2 / 3 - 30);
    setLongPressTarget(contentTv, true);
  }

  public void bind(MessageEntity messageEntity, GroupMemberEntity groupMember, UserInfoEntity senderInfo, boolean isShowHeadIcon,
                   boolean identityVisible, boolean isArgument, BaseChatPresenter<ChatView> mPresenter) {
    this.messageEntity = messageEntity;
    this.groupMemberEntity = groupMember;
    this.callback = mPresenter;
    setTime(messageEntity.getMessageTime(), isShowHeadIcon);
    // When identityVisible is true, a fixed notice replaces the message content, and no emoticon,
    // touch or link handling runs.
    if (identityVisible) {
      contentTv.setText("此版本不支持该类型消息，请下载最新版本App查看");
    } else {
      contentTv.setText(messageEntity.getContent(), TextView.BufferType.SPANNABLE);
      // The text is read back from the view, so the emoticon step works on the content that was
      // just set.
      setTextWithLinks(contentTv, contentTv.getText().toString());
      contentTv.setOnTouchListener(new ClickableSpanTouchListener());
      // Link marking runs last, over the text the emoticon step left behind. The cast requires
      // that text to be Spannable.
      DensityUtils.linkify(context, (Spannable) contentTv.getText());
    }

    // Send status is applied for every session type, before the per-type sender branch.
    setStatus(messageEntity.getSendStatus());
    // Session types are compared by ConsultType ordinal. A type that matches none of the branches
    // leaves the avatar and name as an earlier bind set them.
    if (session.getSessionType() == ConsultType.SINGLE.ordinal()) {
      bindSingle(isArgument);
    } else if (session.getSessionType() == ConsultType.GROUP.ordinal()) {
      setSenderInfo(groupMember, senderInfo);
      contentTv.setTextColor(ContextCompat.getColor(context, ColorRes2.color_value_323232));
      // A missing member counts as role 0. Here the content view and isArgument, not
      // identityVisible, go to setGroupIdentity.
      int role = groupMember != null ? groupMember.getGroupRole() : 0;
      setGroupIdentity(contentTv, role, isArgument);
    } else if (session.getSessionType() == ConsultType.TEACHER.ordinal()) {
      bindTeacher(messageEntity, isArgument);
    } else if (session.getSessionType() == ConsultType.REFUND.ordinal()) {
      bindRefund(messageEntity, isArgument);
    } else if (session.getSessionType() == ConsultType.SKYNET_CONSULT.ordinal()) {
      bindSender(messageEntity, isArgument);
    }
  }

  private void bindSingle(boolean isArgument) {
    // senderId becomes the current account when isArgument is true, otherwise the stored user for
    // the session id, and otherwise 0. Its avatar URL is then built even for 0.
    int senderId = 0;
    UserInfoEntity dbUserInfo = IMDBHelper.getUserInfoFromDB(context, session.getSessionId());
    if (isArgument) {
      senderId = AccountUtils.getUserIdInt(context);
    } else if (dbUserInfo != null) {
      senderId = dbUserInfo.getUserId();
    }
    Uri avatarUri = Uri.parse(AccountUtils.buildUserUrl(senderId));
    avatarView.setTag(senderId);
    int type = 0;
    // For the own side, the T flag is checked before the S flag, so an account with both flags
    // gets levelSecond.
    if (isArgument) {
      if (AccountUtils.isFlagT(context)) {
        type = AppConstants.levelSecond;
      } else if (AccountUtils.isFlagS(context)) {
        type = AppConstants.levelFirst;
      }
    } else if (dbUserInfo != null) {
      type = dbUserInfo.getUserType();
    }
    setAvatar(avatarUri, type);
    // Single chats pass no name and role -1.
    setName(null, -1, ConsultType.SINGLE);
  }

  @Override boolean hasFailureView() {
    return true;
  }

  public void setTextWithLinks(TextView textView, String str) {
    EmoticonHelper.setEmoticonText(textView, str);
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
    type = (groupMemberEntity != null ? groupMemberEntity.getGroupRole() : -1) == 1 ? 2 : type;
    String nickName = groupMemberEntity != null && !TextUtils.isEmpty(groupMemberEntity.getNickName()) &&
            !groupMemberEntity.getNickName().equals("null") ? groupMemberEntity.getNickName() :
            (userInfo != null && !TextUtils.isEmpty(userInfo.getNickName()) ? userInfo.getNickName() : "");
    setName(nickName, groupMemberEntity != null ? groupMemberEntity.getGroupRole() : 0, ConsultType.GROUP);
    setAvatar(avatarUri, type);
  }

  @Override protected void setLoadingState(boolean isLoading) {
    // The animation is started only if it is not already running, so repeated loading calls do not
    // restart it.
    if (isLoading) {
      if (animationDrawable == null) {
        animationDrawable = getSendingDrawable();
      }
      loadingView.setBackground(animationDrawable);
      if (!animationDrawable.isRunning()) {
        animationDrawable.start();
      }
    } else {
      // On stop, the current background of the loading view is read and cast, so that background
      // must be an AnimationDrawable or null.
      AnimationDrawable temp = (AnimationDrawable) loadingView.getBackground();
      if (temp != null && temp.isRunning()) {
        temp.stop();
      }
    }
  }

  /**
   * With isMoving, shows the current account's avatar with type 1 and an empty name. Otherwise it
   * tags -1 and uses the message's portrait if non-empty, else the default drawable, along with
   * the sender name.
   */
  private void bindRefund(MessageEntity msg, boolean isMoving) {
    Uri avatarUri = Uri.parse("res:///" + DrawableRes2.im_button_avatar_default);
    String name = "";
    if (isMoving) {
      avatarUri = Uri.parse(AccountUtils.buildUserUrl(AccountUtils.getUserIdInt(context)));
      avatarView.setTag(AccountUtils.getUserIdInt(context));
      setAvatar(avatarUri, 1);
    } else {
      avatarView.setTag(-1);
      if (msg != null) {
        if (!TextUtils.isEmpty(msg.getFromPortrait()))
          avatarUri = Uri.parse(msg.getFromPortrait());
        name = msg.getFromName();
      }
      setAvatar(avatarUri, 0);
    }
    setName(name, -1, ConsultType.REFUND);
  }

  /**
   * 老师
   */
  private void bindTeacher(MessageEntity msg, boolean isMoving) {
    Uri avatarUri = Uri.parse("res:///" + DrawableRes2.im_button_avatar_default);
    String name = "";
    int identity = 0;
    // Identity stays 0 on the isMoving side. Otherwise it is the message's fromIdentity, where 6
    // selects the robot icon and robot name in place of the portrait and sender name.
    // setHeadBackground always gets the final identity.
    if (isMoving) {
      identity = 0;
      avatarUri = Uri.parse(AccountUtils.buildUserUrl(AccountUtils.getUserIdInt(context)));
      avatarView.setTag(AccountUtils.getUserIdInt(context));
      setAvatar(avatarUri, 1);
    } else {
      avatarView.setTag(-1);
      if (msg != null) {
        identity = msg.getFromIdentity();
        if (msg.getFromIdentity() == 6) {
          avatarUri = UriUtil.getUriForResourceId(DrawableRes2.robot_icon_sxd);
          name = context.getString(StringResources.ai_robot_name);
        } else {
          if (!TextUtils.isEmpty(msg.getFromPortrait()))
            avatarUri = Uri.parse(msg.getFromPortrait());
          name = msg.getFromName();
        }
      }
      setAvatar(avatarUri, 0);
    }
    setHeadBackground(identity);
    setName(name, -1, ConsultType.TEACHER);
  }
}
