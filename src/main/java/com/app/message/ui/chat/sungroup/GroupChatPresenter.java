/*
 * Drives a group chat screen. It loads the group's ban status, announcement, members and paged
 * history through the IM manager singleton, and pushes each result to the attached GroupChatView.
 * It also builds and sends outgoing image, text, audio and @-mention messages through the base
 * presenter's send methods. Image entities are made by createMessageEntity and shown in the view
 * before sending, while resends go through sendMessageEntity, which picks the send path from
 * content type and content. A failed send makes onSendResult record ban, dismissal or removal
 * state for the current user, and groupId and currentMember should be set before entities are
 * built.
 */
package com.app.message.ui.chat.sungroup;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.app.core.ui.base.BasePresenter;
import com.app.core.ConsultType;
import com.app.core.greendao.imentity.GroupBulletinEntity;
import com.app.core.greendao.imentity.GroupEntity;
import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.greendao.imentity.SessionEntity;
import com.app.core.greendao.imentity.UserInfoEntity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.TimeUtils;
import com.app.message.entity.AtMessage;
import com.app.message.im.common.IMDBHelper;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.im.modules.announcement.interfaces.RequestGroupAnnouncementCallback;
import com.app.message.im.modules.at.interfaces.OnAtMemberCallback;
import com.app.message.im.modules.message.IMMessageHelper;
import com.app.message.ui.chat.base.BaseChatPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import com.app.core.utils.CollectionUtils;

public class GroupChatPresenter<V extends GroupChatView> extends BaseChatPresenter<V> {
    /**
     * Null until setCurrentMember is called; while null, createMessageEntity uses the stored real
     * name and the account's portrait URI and leaves the group role unset.
     */
    private GroupMemberEntity currentMember = null;
    private String groupId;
    /**
     * Read once from the local database in the constructor and may be null; it only supplies the
     * group name for outgoing entities and @ requests.
     */
    private GroupEntity groupEntity;

    public GroupChatPresenter(Context context, SessionEntity session) {
        super(context, session);
        groupEntity = IMDBHelper.getSingleGroupFromDB(this.context, sessionId);
    }

    public void sendImage(String content) {
        // A picture emoji's link. Uses the photo factory with index 0 and an empty path, so the
        // entity keeps content type 2. It is later treated as text because its content is
        // non-empty and differs from its local path.
        MessageEntity messageEntity = createMessageEntity(true, 0, "");
        messageEntity.setContent(content);
        sendText(messageEntity);

        try {
            checkViewAttached();
            if (getView() != null) {
                getView().addMessage(messageEntity);
            }
        } catch (ViewNotAttachedException e) {
            e.printStackTrace();
        }
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Group-wide bans reach the view as type 2 and the current member's own ban as type 1; null
     * results and request failures leave the view unchanged.
     */
    public void loadForbiddenStatus() {
        SimpleImManager.getInstance().requestGroupForbiddenStatus(sessionId, new SimpleImManager.RequestGroupForbiddenCallback() {
            @Override
            public void onGroupForbiddenStatus(GroupEntity entity) {
                if (entity == null) return;
                try {
                    GroupChatPresenter.this.checkViewAttached();
                    GroupChatPresenter.this.getView().showForbiddenStatus(2, entity.getBanned());
                } catch (BasePresenter.ViewNotAttachedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onMimeForbiddenStatus(GroupMemberEntity member) {
                if (member == null) return;
                try {
                    GroupChatPresenter.this.checkViewAttached();
                    GroupChatPresenter.this.getView().showForbiddenStatus(1, member.getBaned());
                } catch (BasePresenter.ViewNotAttachedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRequestFailed(int errCode, String message) {
            }
        });
    }

    public void loadAnnouncement() {
        SimpleImManager.getInstance().requestGroupAnnouncement(sessionId, new RequestGroupAnnouncementCallback() {
            @Override
            public void onRequestAnnouncement(GroupBulletinEntity groupBulletinEntity) {
                try {
                    GroupChatPresenter.this.checkViewAttached();
                    GroupChatPresenter.this.getView().showAnnouncement(groupBulletinEntity);
                } catch (BasePresenter.ViewNotAttachedException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * A failed request and an empty or null member list both end in showEmptyMembers; otherwise
     * user info for the members is looked up in the local database and shown with them.
     */
    public void loadMembers() {
        SimpleImManager.getInstance().requestGroupMember(sessionId, false, new SimpleImManager.RequestMemberCallback() {
            @Override
            public void onGetMemberFailed(int errCode, String message) {
                try {
                    GroupChatPresenter.this.checkViewAttached();
                    GroupChatPresenter.this.getView().showEmptyMembers();
                } catch (BasePresenter.ViewNotAttachedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onGetMemberSuccess(List<GroupMemberEntity> members) {
                try {
                    GroupChatPresenter.this.checkViewAttached();
                    if (CollectionUtils.isEmpty(members)){
                        GroupChatPresenter.this.getView().showEmptyMembers();
                        return;
                    }
                    SparseArray<UserInfoEntity> userInfoMap = IMDBHelper.getUserInfoByMembers(context, members);
                    GroupChatPresenter.this.getView().showMembers(members, userInfoMap);

                } catch (BasePresenter.ViewNotAttachedException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void setCurrentMember(GroupMemberEntity currentMember) {
        this.currentMember = currentMember;
    }


    public void sendAtMessage(MessageEntity messageEntity, List<AtMessage> messageList) {

        List<Integer> atMemberList = new ArrayList<>();
        int atType = 1;
        for (AtMessage message : messageList) {

            if (message.isAtAll()) {
                atType = 2;
                break;
            }
            int atMemberId = message.getAtMemberId();
            if (!atMemberList.contains(atMemberId)) {
                atMemberList.add(atMemberId);
            }
        }

        String groupName = "";
        if (groupEntity != null) {
            groupName = groupEntity.getGroupName();
        }

        SimpleImManager.getInstance().atGroupMember(messageEntity.getFromImId(), groupId, (int) messageEntity.getMessageId(), atMemberList, atType, sessionId, groupName, new OnAtMemberCallback() {
            @Override
            public void onAtSuccess() {
            }

            @Override
            public void onAtFailed(int errCode, String message) {
            }
        });

    }

    /**
     * Resends an existing entity. The copy taken before the time and status change lets the view
     * find and swap out the old row. Sending sits inside the try, so with no view attached neither
     * the replacement nor the send happens.
     */
    public void sendMessageEntity(MessageEntity targetEntity, boolean fromSource) {
        MessageEntity oldEntity = new MessageEntity(targetEntity);
        String messageTime = TimeUtils.formatDateTimeMillis(System.currentTimeMillis());
        targetEntity.setMessageTime(messageTime);
        targetEntity.setSendStatus(2);

        try {
            checkViewAttached();
            getView().replaceMessage(oldEntity, targetEntity, fromSource);
            // Type 2 with content that is non-empty and not its local path is a picture emoji link
            // and goes as text; other type 2 entities are uploaded as a one-item image batch. Type
            // 5 with no content is sent as audio, and every other case goes as text.
            if (targetEntity.getContentType() == 2) {
                if (!TextUtils.isEmpty(targetEntity.getContent()) &&
                        !targetEntity.getContent().equals(targetEntity.getLocalPath())) {
                    sendText(targetEntity);
                    return;
                }
                List<MessageEntity> messageEntities = new ArrayList<>();
                messageEntities.add(targetEntity);
                sendImageMessages(messageEntities);
            } else if (targetEntity.getContentType() == 5) {
                if (TextUtils.isEmpty(targetEntity.getContent()))
                    sendAudioMessage(targetEntity);
                else
                    sendText(targetEntity);
            } else {
                sendText(targetEntity);
            }
        } catch (ViewNotAttachedException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSendResult(MessageEntity messageEntity, boolean success, int errCode) {
        super.onSendResult(messageEntity, success, errCode);

        if (success) {
            return;
        }
        String errMsg = "send message failure errCode: " + errCode;
        int myImId = SimpleImManager.getInstance().getMyImId();
        GroupEntity groupEntity = IMDBHelper.getSingleGroupFromDB(context, sessionId);
        int creatorImId = 0;
        if (groupEntity != null) {
            creatorImId = groupEntity.getCreatorImId();
        }
        switch (errCode) {
            case 6:
                SimpleImManager.getInstance().saveMemberForbiddenState(creatorImId, sessionId, myImId, 2, true);
                return;
            case 10:
                SimpleImManager.getInstance().saveGroupDismissedState(creatorImId, sessionId, true);
                return;
            case 11:
                SimpleImManager.getInstance().setMemberKickedState(creatorImId, sessionId, Collections.singletonList(myImId), true);
                return;
        }
    }

    /**
     * Each photo gets its own entity and is added to the view one at a time, then all are sent as
     * one batch. The loop index is passed to createMessageEntity so entities made in the same
     * millisecond still get distinct ids.
     */
    public void sendPhotoMessages(List<PhotoInfo> photoInfoList, boolean fromSource) {

        List<MessageEntity> messageEntityList = new ArrayList<>();
        for (int i = 0; i < photoInfoList.size(); i++) {
            String photoPath = photoInfoList.get(i).getPhotoPath();
            MessageEntity messageEntity = createMessageEntity(fromSource, i, photoPath);
            messageEntityList.add(messageEntity);

            try {
                checkViewAttached();
                getView().addMessage(messageEntity);
            } catch (ViewNotAttachedException e) {
                e.printStackTrace();
            }
        }

        sendImageMessages(messageEntityList);
    }

    @NonNull
    private MessageEntity createMessageEntity(boolean fromSource, int i, String photoPath) {
        long currentTimeMillis = System.currentTimeMillis();
        String messageTime = TimeUtils.formatDateTimeMillis(currentTimeMillis);
        MessageEntity messageEntity = new MessageEntity();
        // Subtracting the batch index keeps ids distinct: when generateCode returns N for a shared
        // timestamp, photos 0, 1 and 2 get N, N-1 and N-2, used as both message id and local id.
        int code = TimeUtils.generateCode(currentTimeMillis) - i;
        messageEntity.setMessageId((long) code);
        messageEntity.setLocalId(code);
        messageEntity.setFromImId(SimpleImManager.getInstance().getMyImId());
        messageEntity.setToImId(sessionId);
        messageEntity.setContent("");
        messageEntity.setLocalPath(photoPath);
        messageEntity.setMessageTime(messageTime);
        messageEntity.setContentType(2);
        messageEntity.setSendStatus(2);
        messageEntity.setMessageType(ConsultType.GROUP.ordinal());
        messageEntity.setFromAppUserId(SimpleImManager.getInstance().getMyUserId());
        messageEntity.setFromSource(fromSource ? 1 : 0);
        // The group id, not a person's name, is stored as the sender name.
        messageEntity.setFromName(groupId);
        String realName = "";
        String portrait = "";
        if (currentMember != null) {
            realName = currentMember.getRealName();
            messageEntity.setGroupIdentity(currentMember.getGroupRole());
            portrait = currentMember.getPortrait();
        }

        // Name and portrait come from the current member when set. An empty value falls back to
        // the stored real name for this session and a URI built from the account's user id.
        if (TextUtils.isEmpty(realName)) {
            realName = IMMessageHelper.getMyRealName(context, (int) session.getSessionId());
        }

        if (TextUtils.isEmpty(portrait)) {
            portrait = AccountUtils.buildUri(AccountUtils.getUserIdInt(context)) + "";
        }

        messageEntity.setFromPortrait(portrait);
        messageEntity.setRealName(realName);
        if (groupEntity != null) {
            messageEntity.setToName(groupEntity.getGroupName());
        }
        return messageEntity;
    }

    @Override
    public void setLastMsgCursor(int msgId, final String msgTime) {
        super.setLastMsgCursor(msgId, msgTime);
        Log.e("mira-group-history", "loadHistoryMessages args msgId: " + msgId + " msgTime: " + msgTime);
        String requestTime;
        if (!TextUtils.isEmpty(msgTime)) {
            requestTime = msgTime;
        } else {
            requestTime = session.getLastMessageTime();
            if (TextUtils.isEmpty(requestTime)) {
                //最后兜底
                requestTime = TimeUtils.formatDateTimeDefault(System.currentTimeMillis());
            }
        }
        final String historyTime = requestTime;

        SimpleImManager.getInstance().requestGroupInfo(sessionId, new SimpleImManager.RequestGroupInfoCallback() {
            @Override
            public void onGetGroupInfoSuccess(GroupEntity entity) {
                // A null group ends the load without asking for history and hides the indicator.
                if (entity == null) {
                    GroupChatPresenter.this.isLoading = false;
                    if (GroupChatPresenter.this.getView() != null) {
                        GroupChatPresenter.this.getView().hideHistoryLoading();
                    }
                } else {
                    int teacherId = 0;
                    // When the group shows only the teacher's messages, the creator's IM id is
                    // passed as teacherId and the loading indicator is shown; otherwise teacherId
                    // stays 0.
                    if (entity.getOnlyShowTeacher() == 1) {
                        teacherId = entity.getCreatorImId();
                        if (GroupChatPresenter.this.getView() != null) {
                            GroupChatPresenter.this.getView().showHistoryLoading();
                        }
                    }
                    SimpleImManager.getInstance().getHistoryMsg(ConsultType.GROUP, GroupChatPresenter.this.sessionId, teacherId, msgId, historyTime, GroupChatPresenter.this.page, GroupChatPresenter.this.pageSize, new SimpleImManager.RequestMessageCallback() {
                        @Override
                        public void onGetMessageSuccess(List<MessageEntity> list) {
                            GroupChatPresenter.this.isLoading = false;
                            if (GroupChatPresenter.this.getView() == null) {
                                return;
                            }
                            GroupChatPresenter.this.getView().addHistoryMessages(list, true);
                        }

                        @Override
                        public void onGetMessageFailed(int i, String str) {
                            GroupChatPresenter.this.isLoading = false;
                            if (GroupChatPresenter.this.getView() == null) {
                                return;
                            }
                            GroupChatPresenter.this.getView().addHistoryMessages(null, false);
                        }
                    });
                }
            }

            @Override
            public void onGetGroupInfoFailed(int i, String str) {
                GroupChatPresenter.this.isLoading = false;
                if (GroupChatPresenter.this.getView() != null) {
                    GroupChatPresenter.this.getView().hideHistoryLoading();
                }
            }
        });
    }
}
