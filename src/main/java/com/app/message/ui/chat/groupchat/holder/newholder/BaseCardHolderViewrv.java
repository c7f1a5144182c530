/*
 * Base holder for card messages. bindData parses the message content into cardContent, routes
 * clicks on the card to onCardClick, and binds the avatar and name by session type. For a single
 * chat, the avatar belongs to the current account or to the peer looked up by session id. For a
 * group chat, it comes from the member and user entities, and the group identity badge is added.
 * setSession must be called before bindData, because the session type is read there.
 */
package com.app.message.ui.chat.groupchat.holder.newholder;

import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.app.core.ConsultType;
import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.greendao.imentity.SessionEntity;
import com.app.core.greendao.imentity.UserInfoEntity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.AppConstants;
import com.app.message.DrawableRes;
import com.app.message.MessageViewIds;
import com.app.message.im.common.IMDBHelper;
import com.app.message.im.model.CardMessageContentModel;
import com.app.message.ui.chat.base.BaseChatPresenter;
import com.app.message.ui.chat.base.ChatView;
import com.app.message.widget.ChatCardView;

public class BaseCardHolderViewrv extends BaseChatHolderrv {

    protected CardMessageContentModel cardContent;

    protected ChatCardView cardView;

    /**
     * Read in bindData and bindSingleChat without a null check.
     */
    private SessionEntity session;

    public void setSession(SessionEntity session) {
        this.session = session;
    }

    public BaseCardHolderViewrv(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The card view is looked up directly rather than through a bound field, and the
        // constructor immediately makes it the long-press target.
        cardView = itemView.findViewById(MessageViewIds.share_chat_view);
        setLongPressTarget(cardView, false);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        // Only the card view id triggers onCardClick. Other clicks get just the base handling.
        if (i == MessageViewIds.share_chat_view) {//分享卡
            onCardClick();
        }
    }

    public void bindData(MessageEntity entity, GroupMemberEntity member, UserInfoEntity userInfo, boolean hideTime, boolean self, BaseChatPresenter<ChatView> callback) {
        this.messageEntity = entity;
        this.groupMemberEntity = member;
        this.callback = callback;
        setTime(entity.getMessageTime(), hideTime);
        setStatus(entity.getSendStatus());
        String content = entity.getContent();
        // cardContent is rebuilt from the raw content on every bind, so subclasses read the
        // current message in onCardClick.
        cardContent = new CardMessageContentModel(content);
        cardView.setOnClickListener(this);
        // A session type matching neither SINGLE nor GROUP leaves avatar, name and identity
        // unbound for this item.
        if(session.getSessionType()==ConsultType.SINGLE.ordinal()){
            bindSingleChat(self);
        }else if(session.getSessionType()==ConsultType.GROUP.ordinal()){
            bindGroupMember(member, userInfo);
            // A missing member counts as role 0 for the identity badge.
            int memberRole = member != null ? member.getGroupRole() : 0;
            setGroupIdentity(cardView, memberRole, self);
        }

    }
    private void bindSingleChat(boolean self){
        // The peer's user info is read from the database by session id, and the current account's
        // id is used instead when the message is one's own.
        UserInfoEntity userInfo = IMDBHelper.getUserInfoFromDB(context, session.getSessionId());
        int memberId = 0;
        if(self){
            memberId = AccountUtils.getUserIdInt(context);
        }else if (userInfo != null) {
            memberId = userInfo.getUserId();
        }

        // If the message is not one's own and no user info exists, memberId stays 0, and the URL
        // and tag are built for id 0.
        Uri avatarUri = Uri.parse(AccountUtils.buildUserUrl(memberId));
        avatarView.setTag(memberId);
        int avatarType = 0;
        if(self){
            // For one's own messages, flag T gives levelSecond and takes precedence over flag S,
            // which gives levelFirst. With neither flag the type stays 0.
            if (AccountUtils.isFlagT(context)) {
                avatarType = AppConstants.levelSecond;
            } else if (AccountUtils.isFlagS(context)) {
                avatarType = AppConstants.levelFirst;
            }
        }else{
            if (userInfo != null) {
                avatarType = userInfo.getUserType();
            }
        }
        setAvatar(avatarUri, avatarType);
        // A single chat passes no name and role -1.
        setName(null, -1, ConsultType.SINGLE);
    }

    private void bindGroupMember(GroupMemberEntity member, UserInfoEntity userInfo) {
        Uri avatarUri = Uri.parse("res:///" + DrawableRes.im_button_avatar_default);
        int userId = 0;
        if (userInfo != null) {
            userId = userInfo.getUserId();
            if (userId>0){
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
    }

    /**
     * 点击卡片
     */
    protected void onCardClick() {

    }

    @Override
    protected void setLoadingState(boolean loading) {
        if (loading) {
            // The sending animation is created lazily once per holder and restarted only if it is
            // not running. Stopping reads whatever animation is on the loading view's background.
            if (cardAnim == null) {
                cardAnim = getSendingDrawable();
            }
            loadingView.setBackground(cardAnim);
            if (!cardAnim.isRunning()) {
                cardAnim.start();
            }
        } else {
            AnimationDrawable animSending = (AnimationDrawable) loadingView.getBackground();
            if (animSending != null && animSending.isRunning()) {
                animSending.stop();
            }
        }
    }

    private AnimationDrawable cardAnim;

    @Override
    boolean hasFailureView() {
        return true;
    }

}
