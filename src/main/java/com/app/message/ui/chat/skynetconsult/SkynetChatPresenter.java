/*
 * Presenter for the consult chat. It builds outgoing text and image messages, sends each through
 * SkynetConsultManager, reports results to onSendResult, and requests history pages whose results
 * go back to the view's addHistoryMessages. setConsultSession must be called before image messages
 * are built, because buildMessageEntity reads the session's allotted IM id. setLastMsgCursor both
 * stores the cursor and immediately fetches a page with the current page and pageSize, so callers
 * set those first. View updates sit behind checkViewAttached and are skipped, with a printed stack
 * trace, when no view is attached.
 */
package com.app.message.ui.chat.skynetconsult;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.app.core.ConsultType;
import com.app.core.greendao.imentity.ConsultSessionEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.greendao.imentity.SessionEntity;
import com.app.core.ui.base.BasePresenter;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.TimeUtils;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.im.skynet.SkynetConsultManager;
import com.app.message.ui.chat.base.BaseChatPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 天网咨询的Presenter
 */
public class SkynetChatPresenter<V extends SkynetChatView> extends BaseChatPresenter<V> implements ChatPresenterContract<V> {
    private ConsultSessionEntity consultSession; // 咨询Session

    public SkynetChatPresenter(Context context, SessionEntity session) {
        super(context, session);
    }

    /**
     * 发送天网咨询消息
     * @param messageEntity
     */
    public void sendMessage(MessageEntity messageEntity) {
        // Every outgoing message is stamped with the session id as its order id, replacing
        // whatever the caller set.
        messageEntity.setOrderId((int) session.getSessionId());
        SkynetConsultManager.getInstance().sendMessage(messageEntity, new SkynetConsultManager.SendConsultCallback() {
            @Override
            public void onSendFailed(MessageEntity messageEntity, int errorCode, String errorMessage) {
                String logMessage = "send aftsale msg failure: " + errorMessage;
                onSendResult(messageEntity, false, errorCode);
            }

            @Override
            public void onSendSuccess(MessageEntity messageEntity) {
                String logMessage = "send aftsale msg response: " + messageEntity;
                onSendResult(messageEntity, true, 0);
            }

            @Override
            public void onProgressChanged(float progress) {
            }
        });
    }

    /**
     * 发送一条内容为contentUrl的消息
     * @param contentUrl
     */
    public void sendImage(String contentUrl) {
        // Built as a single-chat message with index 0 and no local path; the URL goes into the
        // content instead.
        MessageEntity messageEntity = buildMessageEntity(true, 0, "");
        messageEntity.setContent(contentUrl);
        // Sending starts before the view shows the message and still happens if no view is
        // attached.
        sendMessage(messageEntity);
        try {
            checkViewAttached();
            if (getView() != null) {
                getView().addMessage(messageEntity);
            }
        } catch (BasePresenter.ViewNotAttachedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置会话Session
     *
     * @param consultSession
     */
    public void setConsultSession(ConsultSessionEntity consultSession) {
        this.consultSession = consultSession;
    }

    /**
     * 加载天网咨询的历史消息
     *
     * @param messageId
     */
    @Override
    public void setLastMsgCursor(int messageId, String orderTime) {
        super.setLastMsgCursor(messageId, orderTime);
        String logMessage = "loadHistoryMessages curMessageId: " + messageId + " msgTime: " + orderTime;
        // Fetches right after storing the cursor, using the current page and pageSize fields;
        // isLoading is cleared on either outcome, and a failure reaches the view as a null list
        // with false.
        SkynetConsultManager.getInstance().getHistoryMsg(
                ConsultType.SKYNET_CONSULT, (int) session.getSessionId(),
                messageId, orderTime,
                -1, "", page, pageSize,
                new SimpleImManager.RequestMessageCallback() {
                    @Override
                    public void onGetMessageFailed(int errorCode, String errorMessage) {
                        String logMessage = "loadHistoryMessages onGetMessageFailed: " + errorMessage;
                        isLoading = false;
                        if (getView() != null) {
                            getView().addHistoryMessages(null, false);
                        }
                    }

                    @Override
                    public void onGetMessageSuccess(final List<MessageEntity> messageEntityList) {
                        String logMessage = "onGetMessageSuccess list size is: " + messageEntityList;
                        isLoading = false;
                        if (getView() != null) {
                            getView().addHistoryMessages(messageEntityList, true);
                        }
                    }
                });
    }

    public void sendPhotos(List<PhotoInfo> photoInfoLists, boolean isSingleChat){
        List<MessageEntity> imageMsgList = new ArrayList<>();
        MessageEntity entity;
        // Each photo is shown at once, and all are sent after the loop, so a detached view skips
        // the display but not the sending.
        for (int i = 0; i < photoInfoLists.size(); i++) {
            entity = buildMessageEntity(isSingleChat, i, photoInfoLists.get(i).getPhotoPath());
            imageMsgList.add(entity);
            try {
                checkViewAttached();
                getView().addMessage(entity);
            } catch (BasePresenter.ViewNotAttachedException e) {
                e.printStackTrace();
            }
        }
        sendImageMessages(imageMsgList);
    }

    @NonNull
    private MessageEntity buildMessageEntity(boolean isSingleChat, int i, String photoPath) {
        MessageEntity entity;
        entity = new MessageEntity();
        long time = System.currentTimeMillis();
        String d = TimeUtils.formatDateTimeMillis(time);
        // Subtracting the photo index keeps ids distinct within one batch: three photos built at
        // the same moment get code, code-1 and code-2.
        int id = TimeUtils.generateCode(time) - i;
        entity.setMessageId((long) id);
        entity.setLocalId(id);
        entity.setFromImId(SimpleImManager.getInstance().getMyImId());
        entity.setToImId(sessionId);
        entity.setContent("");
        entity.setLocalPath(photoPath);
        entity.setMessageTime(d);
        entity.setContentType(2);
        entity.setSendStatus(2);
        entity.setMessageType(ConsultType.SKYNET_CONSULT.ordinal());
        // This replaces the toImId set from sessionId above, so the message goes to the session's
        // allotted IM id.
        entity.setToImId(consultSession.getCurrentAllotImid());
        entity.setFromIdentity(1); // 表示用户
        entity.setToIdentity(7); // 天网老师表示
        entity.setFromAppUserId(SimpleImManager.getInstance().getMyUserId()); // 发送方的UserId
        entity.setFromSource(isSingleChat ? 1 : 0); // 来源
        entity.setOrderId((int) session.getSessionId());
        entity.setFromName(AccountUtils.getNickName(context));
        entity.setFromPortrait(AccountUtils.getUserId(context));
        // The single-chat type copies fromSource: 1 when isSingleChat is true, otherwise 0.
        entity.setSingleChatType(entity.getFromSource());
        if (consultSession != null) {
            entity.setToName(consultSession.getTeacherName());
        }
        return entity;
    }

    @Override
    public void sendImageMessages(List<MessageEntity> entityList) {
        for (MessageEntity e : entityList) {
            sendMessage(e);
        }
    }

    /**
     * 更新消息进行重发
     *
     * @param newMessage
     */
    public void updateMessage(MessageEntity newMessage, boolean sort) {
        if (context == null) {
            return;
        }
        // The copy keeps the old time and status so the view can locate the entry it replaces.
        MessageEntity oldMessage = new MessageEntity(newMessage);
        newMessage.setMessageTime(TimeUtils.formatDateTimeMillis(System.currentTimeMillis()));
        newMessage.setSendStatus(2);
        try {
            checkViewAttached();
            // The message is resent only when a view is attached; otherwise nothing is replaced or
            // sent.
            getView().replaceMessage(oldMessage, newMessage, sort);
            sendMessage(newMessage);
        } catch (BasePresenter.ViewNotAttachedException e) {
            e.printStackTrace();
        }
    }
}
