/*
 * Renders a file message: an icon, name and formatted size from the message's extra data, plus a
 * sender header chosen by session type. Tapping the message opens the file. ButterKnife fills the
 * four view fields in the constructor. setSession must precede bindFileMessage, which reads the
 * session type. Group sessions build the header from member and user info. Teacher sessions use
 * the message sender, with a robot case. Refund sessions use the sender's name and portrait.
 * Single sessions get no header from this holder. A tap logs the action, may ask the group chat
 * activity to warn, and then either routes to the download screen or shows a toast.
 */
package com.app.message.ui.chat.groupchat.holder.newholder;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.common.util.UriUtil;

import com.app.core.ConsultType;
import com.app.core.greendao.dao.ChatMessageToUserEntity;
import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.greendao.imentity.MessageExtraEntity;
import com.app.core.greendao.imentity.SessionEntity;
import com.app.core.greendao.imentity.UserInfoEntity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.message.DrawableIds;
import com.app.message.StringResources;
import com.app.message.ui.activity.ChatFileDownloadActivity;
import com.app.message.ui.chat.base.BaseChatPresenter;
import com.app.message.ui.chat.base.ChatView;
import com.app.message.ui.chat.sungroup.GroupChatActivityrv;

public class FilesHolderViewrv extends BaseChatHolderrv {

    /**
     * Package-private so ButterKnife can assign it.
     */
    RelativeLayout mFileLayout;
    ImageView mFileImg;
    TextView mFileName;
    TextView mFileSize;
    private SessionEntity session;
    /**
     * Adapter position from the last bind; the tap handler reads it at tap time.
     */
    private int position;

    public FilesHolderViewrv(View itemView) {
        super(itemView);
        // ButterKnife must fill the fields before mFileLayout is passed to setLongPressTarget.
        ButterKnife.bind(this, itemView);
        setLongPressTarget(mFileLayout, false);
    }

    public void setSession(SessionEntity session) {
        this.session = session;
    }

    /**
     * For the current user, shows their own avatar URL and tags the view with their user id. For
     * anyone else, the tag is -1, the portrait is used only if it is non-empty, and the name is
     * the sender's. A null message keeps the default icon and an empty name. The name is set with
     * role -1 under REFUND.
     */
    private void bindSenderAvatar(MessageEntity messageEntity, boolean isSelf) {

        Uri uri = Uri.parse("res:///" + DrawableIds.im_button_avatar_default);
        String text = "";
        if (isSelf) {
            uri = Uri.parse(AccountUtils.buildUserUrl(AccountUtils.getUserIdInt(context)));
            avatarView.setTag(AccountUtils.getUserIdInt(context));
        } else {
            avatarView.setTag(-1);
            if (messageEntity != null) {
                if (!TextUtils.isEmpty(messageEntity.getFromPortrait())) {
                    uri = Uri.parse(messageEntity.getFromPortrait());
                }
                text = messageEntity.getFromName();
            }
        }
        setAvatar(uri, 0);
        setName(text, -1, ConsultType.REFUND);
    }

    /**
     * Follows the same self/other split as bindSenderAvatar, but also passes a role to
     * setHeadBackground. The role stays 0 for the current user, the robot and a null message, and
     * otherwise takes the sender's identity.
     */
    private void bindTeacherAvatar(MessageEntity messageEntity, boolean isSelf) {
        Uri uri = Uri.parse("res:///" + DrawableIds.im_button_avatar_default);
        String text = "";
        int role = 0;
        if (isSelf) {
            uri = Uri.parse(AccountUtils.buildUserUrl(AccountUtils.getUserIdInt(context)));
            avatarView.setTag(AccountUtils.getUserIdInt(context));
        } else {
            avatarView.setTag(-1);
            if (messageEntity != null) {
                // An identity of 6 swaps the sender's data for the robot's name and icon.
                if (messageEntity.getFromIdentity() != 6) {
                    if (!TextUtils.isEmpty(messageEntity.getFromPortrait())) {
                        uri = Uri.parse(messageEntity.getFromPortrait());
                    }
                    text = messageEntity.getFromName();
                    role = messageEntity.getFromIdentity();
                } else {
                    text = context.getString(StringResources.ai_robot_name);
                    uri = UriUtil.getUriForResourceId(DrawableIds.robot_icon_sxd);
                }
            }
        }
        setAvatar(uri, 0);
        setHeadBackground(role);
        setName(text, -1, ConsultType.TEACHER);
    }

    public void bindFileMessage(MessageEntity messageEntity, GroupMemberEntity groupMemberEntity, UserInfoEntity userInfoEntity,
                                boolean isLastOfTimestamp, boolean isSelf, BaseChatPresenter<ChatView> callback, int position) {
        this.messageEntity = messageEntity;
        this.groupMemberEntity = groupMemberEntity;
        this.callback = callback;
        this.position = position;
        setTime(messageEntity.getMessageTime(), isLastOfTimestamp);
        final MessageExtraEntity extraEntity = messageEntity.getMessageExtraEntity();
        String fileName = "";
        // With no extra entity, the file views are left untouched and no tap listener is attached
        // in this bind.
        if (extraEntity != null) {
            fileName = extraEntity.getFileName();
            mFileImg.setBackgroundResource(ChatFileDownloadActivity.getFileIconRes(fileName));
            mFileName.setText(fileName);
            mFileSize.setText(DensityUtils.formatFileSize(extraEntity.getFileSize()));
        }
        // Single sessions skip every branch, so no header is set here.
        if (session.getSessionType() != ConsultType.SINGLE.ordinal()) {
            if (session.getSessionType() == ConsultType.GROUP.ordinal()) {
                bindGroupAvatar(groupMemberEntity, userInfoEntity);
                // With no member row, role 0 is used for the identity badge.
                int role2 = groupMemberEntity != null ? groupMemberEntity.getGroupRole() : 0;
                setGroupIdentity(mFileLayout, role2, isSelf);
            } else if (session.getSessionType() == ConsultType.TEACHER.ordinal()) {
                bindTeacherAvatar(messageEntity, isSelf);
            } else if (session.getSessionType() == ConsultType.REFUND.ordinal()) {
                bindSenderAvatar(messageEntity, isSelf);
            }
        }
        if (extraEntity != null) {
            // Copied into a final local so the anonymous listener can capture it.
            final String finalFileName = fileName;
            mFileLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads position and messageEntity through the outer instance at tap time, so
                    // they come from the latest bind.
                    UserActionLog.recordAction(context, "click_file", "groupchatmessagepage", FilesHolderViewrv.this.position);
                    // The warning check runs only for positions above 0.
                    if (FilesHolderViewrv.this.position > 0)
                        GroupChatActivityrv.shouldShowWarn(context, FilesHolderViewrv.this.position, FilesHolderViewrv.this.messageEntity);
                    openFile(finalFileName, extraEntity);
                }
            });
        }
    }

    /**
     * 用户点击，打开文件。当然如果文件不支持打开，只能提示
     *
     * @param fileName 文件名称
     * @param fileEntity 文件实体
     */
    private void openFile(String fileName, MessageExtraEntity fileEntity) {
        // The message id is narrowed to int when copied into the entity for the download screen.
        if (ChatFileDownloadActivity.isSupportedFile(fileName)) {
            ChatMessageToUserEntity msgEntity = new ChatMessageToUserEntity();
            msgEntity.setMessageId((int) messageEntity.getMessageId());
            msgEntity.setFileName(fileEntity.getFileName());
            msgEntity.setFileSize(fileEntity.getFileSize());
            msgEntity.setFileUrl(fileEntity.getFileUrl());
            // Sends the file's id, name, size and URL as the chatMsgEntity parcelable extra to
            // that route.
            ARouter.getInstance().build("/message/ChatFileDownloadActivity")
                    .withParcelable("chatMsgEntity", msgEntity)
                    .navigation();
        } else {
            ToastUtils.showShort(context, "手机不支持打开该文件！");
        }
    }

    /**
     * The avatar URL is built from the user id only when the id is above 0, but the tag takes the
     * id either way; with no user info the tag is 0. For example, a member with group role 1 whose
     * user type is 0 ends up with setAvatar(uri, 2).
     */
    private void bindGroupAvatar(GroupMemberEntity groupMemberEntity, UserInfoEntity userInfoEntity) {
        Uri uri = Uri.parse("res:///" + DrawableIds.im_button_avatar_default);
        int groupRole = 0;
        if (userInfoEntity != null) {
            if (userInfoEntity.getUserId() > 0) {
                uri = Uri.parse(AccountUtils.buildUserUrl(userInfoEntity.getUserId()));
            }
            avatarView.setTag(userInfoEntity.getUserId());
        } else {
            avatarView.setTag(0);
        }

        if (groupMemberEntity != null) {
            groupRole = groupMemberEntity.getGroupRole();
        } else {
            // The role is -1 when there is no member, yet setName below receives 0 in that case.
            groupRole = -1;
        }
        String text = "";
        // A nickname equal to the literal string "null" counts as missing, so the user's own
        // nickname is used instead, or an empty name.
        if (groupMemberEntity != null && !TextUtils.isEmpty(groupMemberEntity.getUserGroupNickName()) && !groupMemberEntity.getUserGroupNickName().equals("null")) {
            text = groupMemberEntity.getUserGroupNickName();
        } else if (userInfoEntity != null && !TextUtils.isEmpty(userInfoEntity.getNickName())) {
            text = userInfoEntity.getNickName();
        }
        int verifyType = 0;
        if (userInfoEntity != null) {
            verifyType = userInfoEntity.getUserType();
        }
        // Group role 1 overrides whatever user type was read, forcing verify type 2.
        if (groupRole == 1) {
            verifyType = 2;
        }
        setAvatar(uri, verifyType);
        setName(text, groupMemberEntity != null ? groupMemberEntity.getGroupRole() : 0, ConsultType.GROUP);
    }

    @Override
    protected void setLoadingState(boolean isLoading) {
    }

    @Override
    boolean hasFailureView() {
        // Returns false, while each consult holder here returns true.
        return false;
    }
}
