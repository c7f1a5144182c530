/*
 * Renders a rank-list card in group chat and opens the rank screen when the card is tapped. bind
 * stores the presenter, message and member in base-class fields and fills the time, avatar, name
 * and identity. It then picks an icon and a RankType from the message content type, and reads the
 * title, class id, rank count and query time from the JSON content. These values live in instance
 * fields that the click listener reads later, so a tap uses whatever the latest bind left.
 */
package com.app.message.ui.chat.groupchat.holder.newholder;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.app.core.ConsultType;
import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.greendao.imentity.UserInfoEntity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.JsonUtils;
import com.app.core.utils.UserActionLog;
import com.app.message.DrawableRes2;
import com.app.message.StringResources;
import com.app.message.entity.GroupDataEntity;
import com.app.message.entity.GroupRankRequestEntity;
import com.app.message.ui.chat.base.BaseChatPresenter;
import com.app.message.ui.chat.base.ChatView;
import com.app.message.ui.grouprank.GroupRankActivity;
import com.app.message.ui.grouprank.RankType;
import com.app.message.widget.ChatCardView;

public class RanklistHolderViewrv extends BaseChatHolderrv {
  ChatCardView shareChatView;
  private String title = null;
  private int rankCount = 0;
  private String queryTime = null;
  private RankType rankType = null;
  private int classId = 0;
  private int position;

  public RanklistHolderViewrv(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  public void bind(final MessageEntity msg, final GroupMemberEntity groupMemberEntity, final UserInfoEntity userInfo,
                   boolean isHasTime, boolean identityVisible, BaseChatPresenter<ChatView> mPresenter, int position,
                   final int targetId) {
    // Without the bound card view nothing can be shown, so the whole bind is skipped, including
    // the state updates.
    if (shareChatView == null) return;
    callback = mPresenter;
    messageEntity = msg;
    this.groupMemberEntity = groupMemberEntity;
    this.position = position;

    setTime(msg.getMessageTime(), isHasTime);
    setSenderInfo(groupMemberEntity, userInfo);
    setGroupIdentity(null, groupMemberEntity != null ? groupMemberEntity.getGroupRole() : 0, identityVisible);
    //按消息类型设置排行榜图标和类型
    if (messageEntity != null) {
      // Each listed content type maps to one icon and one RankType. Any other type leaves the icon
      // untouched and keeps the rankType from an earlier bind, which may still be null.
      switch (messageEntity.getContentType()) {
        case 67:
          shareChatView.setIconRes(DrawableRes2.ranklist_icon_activity);
          rankType = RankType.LIVENESS;
          break;
        case 68:
          shareChatView.setIconRes(DrawableRes2.ranklist_icon_estimated_increament);
          rankType = RankType.RANKLIST_ESTIMATED_INCREAMENT;
          break;
        case 69:
          shareChatView.setIconRes(DrawableRes2.ranklist_icon_esimated_score);
          rankType = RankType.RANKLIST_ESTIMATED_SCORE;
          break;
        case 70:
          shareChatView.setIconRes(DrawableRes2.ranklits_icon_study_hours);
          rankType = RankType.ATTEND;
          break;
        case 80:
          shareChatView.setIconRes(DrawableRes2.ranklits_icon_exercises_count);
          rankType = RankType.RANKLIST_EXERCISES_COUNT;
          break;
        default:
          break;
      }
    }
    // The four fields are overwritten only when the content is non-empty and parses. Otherwise
    // they keep their previous values, which start as null or 0, and a null title leaves the
    // card's current title in place.
    if (messageEntity != null && !TextUtils.isEmpty(messageEntity.getContent())) {
      GroupDataEntity chatRankEntity = JsonUtils.fromJson(messageEntity.getContent(), GroupDataEntity.class);
      if (chatRankEntity != null) {
        title = chatRankEntity.getTitle();
        classId = chatRankEntity.getClassId();
        rankCount = chatRankEntity.getRankCount();
        queryTime = chatRankEntity.getQueryTime();
      }
    }
    //正文信息
    shareChatView.setContentVisibile(View.VISIBLE);
    //排行榜的标题
    if (title != null) {
      shareChatView.setTitle(title);
    }
    shareChatView.setContent(context.getResources().getString(StringResources.ranklist_default_content));
    //群数据
    shareChatView.setBottomText(context.getResources().getString(StringResources.group_data));
    shareChatView.setBottomImg(DrawableRes2.ranklist_icon_group_data);
    //点击卡片跳转
    shareChatView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A position of 0 never opens the rank screen; only positions above zero build the request
        // and navigate.
        if (RanklistHolderViewrv.this.position > 0) {
          GroupRankRequestEntity intentEntity = new GroupRankRequestEntity(rankType, RanklistHolderViewrv.this.position,
                  rankCount, queryTime, title, classId, targetId);
          context.startActivity(GroupRankActivity.createIntent(context, intentEntity));
          // The log value joins the position and the rank value with a pipe, so position 5 and
          // value v give "5|v". Logging is skipped while no content type has matched.
          if(rankType != null){
            UserActionLog.recordAction(context, "click_chart_card", "groupchatpage",
                    RanklistHolderViewrv.this.position + "|" + rankType.getValue());
          }
        }
      }
    });
  }

  /**
   * Rank cards show no failure view and no sending animation, so the loading hook below does
   * nothing.
   */
  @Override boolean hasFailureView() {
    return false;
  }

  @Override protected void setLoadingState(boolean isLoading) {
  }

  /**
   * The avatar falls back to the default drawable unless the user id is positive. The avatar tag
   * holds the user id, or 0 when there is no user info.
   */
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
    // Group role 1 overrides the user type with 2: role 1 with user type 0 gives 2. With no member
    // the role counts as -1, so the user type is kept.
    type = (groupMemberEntity != null ? groupMemberEntity.getGroupRole() : -1) == 1 ? 2 : type;
    // The member's group nickname wins unless it is empty or the literal text "null". Next comes
    // the user's nickname, and otherwise an empty string.
    String nickName = groupMemberEntity != null && !TextUtils.isEmpty(groupMemberEntity.getNickName()) &&
            !groupMemberEntity.getNickName().equals("null") ? groupMemberEntity.getNickName() :
            (userInfo != null && !TextUtils.isEmpty(userInfo.getNickName()) ? userInfo.getNickName() : "");

    setAvatar(avatarUri, type);
    setName(nickName, groupMemberEntity != null ? groupMemberEntity.getGroupRole() : 0, ConsultType.GROUP);
  }
}
