/*
 * Renders a group homework card and opens the homework exam when it is tapped. bindData records
 * the message, member, presenter and position, and draws the time, the sender and the group
 * identity. It titles the card with the paper name from the message's JSON content. The click
 * handler logs the tap with the message id. Past position 0 it also runs the group warning check
 * and passes the round id, paper code, paper name and position to the exam screen.
 */
package com.app.message.ui.chat.groupchat.holder.newholder;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.app.core.ConsultType;
import com.app.core.RouteNavigator;
import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.core.greendao.imentity.GroupMessageEntitiy;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.greendao.imentity.UserInfoEntity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.JsonUtils;
import com.app.core.utils.UserActionLog;
import com.app.message.DrawableRes2;
import com.app.message.ui.chat.base.BaseChatPresenter;
import com.app.message.ui.chat.base.ChatView;
import com.app.message.ui.chat.sungroup.GroupChatActivityrv;
import com.app.message.widget.ChatCardView;

public class HomeworkHolderViewrv extends BaseChatHolderrv {
    /**
     * Filled by the ButterKnife binding from share_chat_view.
     */
    ChatCardView shareChatView;
    private int position;

    public HomeworkHolderViewrv(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindData(MessageEntity message, GroupMemberEntity member, UserInfoEntity userInfo,
                         boolean showTime, boolean isSameMember,
                         BaseChatPresenter<ChatView> presenter, int position) {
        this.callback = presenter;
        this.messageEntity = message;
        this.groupMemberEntity = member;
        // Read by the click listener at tap time, so it holds the latest bind of this recycled
        // holder.
        this.position = position;

        setTime(message.getMessageTime(), showTime);
        bindSender(member, userInfo);
        setGroupIdentity(null, member != null ? member.getGroupRole() : 0, isSameMember);

        String paperName = null;

        // Empty content or a null parse leaves the title null.
        if (!TextUtils.isEmpty(messageEntity.getContent())) {
            GroupMessageEntitiy groupMessage = JsonUtils.fromJson(messageEntity.getContent(), GroupMessageEntitiy.class);
            if (groupMessage != null){
                paperName = groupMessage.getPaperName();
            }
        }

        // Only the content visibility, the title and the icon are set; this holder does not touch
        // the bottom image or text.
        shareChatView.setContentVisibile(View.GONE);
        shareChatView.setTitle(paperName);
        shareChatView.setIconRes(DrawableRes2.ic_group_homework);
        shareChatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged before the position check, so a tap at position 0 is recorded but opens
                // nothing.
                UserActionLog.recordAction(context, "click_infocard", "group_chatpage", String.valueOf(messageEntity.getMessageId()));
                if (HomeworkHolderViewrv.this.position > 0) {
                    GroupChatActivityrv.shouldShowWarn(context, HomeworkHolderViewrv.this.position, HomeworkHolderViewrv.this.messageEntity);
                    GroupMessageEntitiy groupMessage = JsonUtils.fromJson(messageEntity.getContent(), GroupMessageEntitiy.class);

                    if (groupMessage != null){
                        // No paper id is parsed here; the round id and paper code are passed on
                        // exactly as the getters return them.
                        RouteNavigator.openGroupHomeworkExam(context,
                                groupMessage.getRoundId(),
                                groupMessage.getPaperCode(),
                                groupMessage.getPaperName(),
                                HomeworkHolderViewrv.this.position,
                                true,
                                false, 0);
                    }
                }
            }
        });
    }

    /**
     * Picks the avatar, tag and name by the same rules as the mistakes holder. The name is the
     * group nickname unless it is empty or "null", then the user nickname, then an empty string. A
     * member of role 1 gets level 2; others get their user type, or 0 without userInfo.
     */
    private void bindSender(GroupMemberEntity member, UserInfoEntity userInfo) {
        Uri uri = Uri.parse("res:///" + DrawableRes2.im_button_avatar_default);
        int userId = 0;
        if (userInfo != null) {
            userId = userInfo.getUserId();
            // A user id of 0 or below keeps the default resource avatar.
            if (userId > 0) {
                uri = Uri.parse(AccountUtils.buildUserUrl(userId));
            }
            avatarView.setTag(userInfo.getUserId());
        } else {
            avatarView.setTag(0);
        }
        int memberRole = member != null ? member.getGroupRole() : -1;
        // member's own group name first, then the user's nick name
        String showName = "";
        if (member != null && !TextUtils.isEmpty(member.getUserGroupNickName()) && !member.getUserGroupNickName().equals("null")) {
            showName = member.getUserGroupNickName();
        } else if (userInfo != null && !TextUtils.isEmpty(userInfo.getNickName())) {
            showName = userInfo.getNickName();
        }
        int level = userInfo != null ? userInfo.getUserType() : 0;
        setAvatar(uri, memberRole == 1 ? 2 : level);
        setName(showName, (member != null ? member.getGroupRole() : 0), ConsultType.GROUP);
    }

    @Override
    boolean hasFailureView() {
        return false;
    }

    @Override
    protected void setLoadingState(boolean isShow) {
    }
}
