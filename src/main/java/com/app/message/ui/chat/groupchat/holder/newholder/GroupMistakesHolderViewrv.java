/*
 * Renders a wrong-question practice card in group chat and routes taps on it. bindData stores the
 * message, member, presenter and position on the holder. It draws the time, the sender and the
 * group identity, then titles the card with the paper name from the message's JSON content. The
 * click handler parses that JSON again and opens the mistake homework for its paper id.
 * GroupExamExerciseHolderViewrv calls this bindData and then restyles the card.
 */
package com.app.message.ui.chat.groupchat.holder.newholder;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.app.core.RouteNavigator;
import com.app.core.ConsultType;
import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.core.greendao.imentity.GroupMessageEntitiy;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.greendao.imentity.UserInfoEntity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.JsonUtils;
import com.app.message.DrawableRes2;
import com.app.message.StringResources;
import com.app.message.ui.chat.base.BaseChatPresenter;
import com.app.message.ui.chat.base.ChatView;
import com.app.message.ui.chat.sungroup.GroupChatActivityrv;
import com.app.message.widget.ChatCardView;

public class GroupMistakesHolderViewrv extends BaseChatHolderrv {
    /**
     * Filled by the ButterKnife binding in the constructor; subclasses restyle it after bindData.
     */
    ChatCardView shareChatView;
    /**
     * Private, so subclasses that need the position in their own listeners keep their own copy.
     */
    private int position;

    public GroupMistakesHolderViewrv(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindData(MessageEntity message, GroupMemberEntity member, UserInfoEntity userInfo,
                         boolean showTime, boolean isSameMember,
                         BaseChatPresenter<ChatView> presenter, int position) {
        this.callback = presenter;
        this.messageEntity = message;
        this.groupMemberEntity = member;
        this.position = position;

        setTime(message.getMessageTime(), showTime);
        bindSender(member, userInfo);
        setGroupIdentity(null, member != null ? member.getGroupRole() : 0, isSameMember);

        String paperName = null;

        // Empty content or a null parse result leaves paperName null, and that null is still
        // passed to setTitle.
        if (!TextUtils.isEmpty(messageEntity.getContent())) {
            GroupMessageEntitiy groupMessage = JsonUtils.fromJson(messageEntity.getContent(), GroupMessageEntitiy.class);
            if (groupMessage != null){
                paperName = groupMessage.getPaperName();
            }
        }

        shareChatView.setBottomImg(DrawableRes2.mistakes_card_bottom_icon);
        shareChatView.setBottomText(context.getResources().getString(StringResources.mistakes_exercise));
        shareChatView.setContentVisibile(View.GONE);
        shareChatView.setTitle(paperName);
        shareChatView.setIconRes(DrawableRes2.ic_group_homework);
        shareChatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap at position 0 does nothing; the warning check runs before any navigation.
                if (GroupMistakesHolderViewrv.this.position > 0) {
                    GroupChatActivityrv.shouldShowWarn(context, GroupMistakesHolderViewrv.this.position, GroupMistakesHolderViewrv.this.messageEntity);
                    GroupMessageEntitiy groupMessage = JsonUtils.fromJson(messageEntity.getContent(), GroupMessageEntitiy.class);

                    if (groupMessage != null){
                        int paperId = 0;
                        // An empty paper id keeps 0 and nothing opens; otherwise the text must
                        // parse as an int or parseInt throws.
                        if (!TextUtils.isEmpty(groupMessage.getPaperId())){
                            paperId = Integer.parseInt(groupMessage.getPaperId());
                        }
                        if (paperId > 0){
                            RouteNavigator.openGroupMistakeHomework(paperId);
                        }
                    }
                }
            }
        });
    }

    /**
     * Resolves the avatar, tag and display name of the sender. Example: a userInfo with id 42 and
     * user type 0, plus a member of role 1 whose group nickname is "null", gives the remote avatar
     * of user 42 at level 2, tag 42, and the user's nickname as the name.
     */
    private void bindSender(GroupMemberEntity member, UserInfoEntity userInfo) {
        // A resource uri for the default avatar, kept when there is no userInfo or its id is not
        // positive.
        Uri uri = Uri.parse("res:///" + DrawableRes2.im_button_avatar_default);
        int userId = 0;
        if (userInfo != null) {
            userId = userInfo.getUserId();
            if (userId > 0) {
                uri = Uri.parse(AccountUtils.buildUserUrl(userId));
            }
            // The tag holds the raw user id even when it is 0 or negative; without userInfo it is
            // 0.
            avatarView.setTag(userInfo.getUserId());
        } else {
            avatarView.setTag(0);
        }
        int memberRole = member != null ? member.getGroupRole() : -1;
        // member's own group name first, then the user's nick name
        String showName = "";
        // The literal text "null" counts as an empty group nickname.
        if (member != null && !TextUtils.isEmpty(member.getUserGroupNickName()) && !member.getUserGroupNickName().equals("null")) {
            showName = member.getUserGroupNickName();
        } else if (userInfo != null && !TextUtils.isEmpty(userInfo.getNickName())) {
            showName = userInfo.getNickName();
        }
        int level = userInfo != null ? userInfo.getUserType() : 0;
        // Role 1 forces level 2 whatever the user type is.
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
