/*
 * Drives the after-sale chat data for AFTSaleActivityrv by building outgoing REFUND-type messages
 * and passing them to ConsultManager.sendMessage, and by fetching history pages through
 * ConsultManager.getHistoryMsg. Results go back to the attached ChatView: history pages through
 * addHistoryMessages, new rows through addMessage, and updated rows through replaceMessage, while
 * send outcomes go to onSendResult. Every outgoing message takes its orderId from the session id.
 * setConsultSession must be called before messages are built, or their recipient name stays unset.
 */
package com.app.message.ui.chat.sunsale;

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
import com.app.message.im.consult.ConsultManager;
import com.app.message.im.consult.ConsultStatus;
import com.app.message.im.consult.model.ConsultInfoModel;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.ui.chat.base.BaseChatPresenter;
import com.app.message.ui.chat.base.ChatView;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后聊天详情页presenter
 */
public class AftSaleChatPresenter<V extends ChatView> extends BaseChatPresenter<V> {

    private ConsultSessionEntity consultSession;

    public AftSaleChatPresenter(Context context, SessionEntity session) {
        super(context, session);
    }

    /**
     * Overwrites any orderId the caller set with the session id cast to int. Both outcomes go to
     * onSendResult, with code 0 on success.
     */
    public void sendMessage(final MessageEntity message) {
        message.setOrderId((int) session.getSessionId());
        ConsultManager.getInstance().sendMessage(message, new ConsultManager.SendConsultCallback() {

            @Override
            public void onProgressChanged(float progress) {

            }

            @Override
            public void onSendSuccess(MessageEntity message) {
                String msg = "send aftsale msg response: " + message;
                onSendResult(message, true, 0);
            }

            @Override
            public void onSendFailed(MessageEntity message, int code, String errName) {
                String msg = "send aftsale msg failure: " + errName;
                onSendResult(message, false, code);
            }
        });
    }

    /**
     * True only when ConsultManager holds a model whose type is CONSULT_NORMAL or
     * CONSULT_OFFLINE_MESSAGE. A null model or any other state, such as queueing, gives false, and
     * callers then set send status 5.
     */
    public boolean isConsultAvailable() {
        ConsultInfoModel info = ConsultManager.getInstance().getConsultInfoModel();
        return info != null &&
                (info.getType() == ConsultStatus.CONSULT_NORMAL.ordinal()
                        || info.getType() == ConsultStatus.CONSULT_OFFLINE_MESSAGE.ordinal());
    }

    public void setConsultSession(ConsultSessionEntity consultSession) {
        this.consultSession = consultSession;
    }

    /**
     * Besides storing the cursor, this immediately requests a history page using the current page
     * and pageSize. Both callbacks clear isLoading and skip a detached view; a failure reports a
     * null list with success false.
     */
    @Override
    public void setLastMsgCursor(int curMessageId, String curMessageTime) {
        super.setLastMsgCursor(curMessageId, curMessageTime);
        String msg = "loadHistoryMessages curMessageId: " + curMessageId + " msgTime: " + curMessageTime;

        ConsultManager.getInstance().getHistoryMsg(ConsultType.REFUND, (int) session.getSessionId(),
                curMessageId, curMessageTime, -1, "", page, pageSize, new SimpleImManager.RequestMessageCallback() {
                    @Override
                    public void onGetMessageSuccess(List<MessageEntity> list) {
                        String msg = "onGetMessageSuccess list size is: " + list;
                        isLoading = false;
                        if (getView() != null) {
                            getView().addHistoryMessages(list, true);
                        }
                    }

                    @Override
                    public void onGetMessageFailed(int error, String errorDesc) {
                        String msg = "loadHistoryMessages onGetMessageFailed: " + errorDesc;
                        isLoading = false;
                        if (getView() != null) {
                            getView().addHistoryMessages(null, false);
                        }
                    }
                });
    }

    /**
     * Builds one message per photo, subtracting the index from the time-based id so that photos
     * built in the same moment get distinct ids, for example N, N-1 and N-2. Each message is added
     * to the view, when attached, before all of them are sent in order.
     */
    public void sendPhotos(List<PhotoInfo> photoInfoList, boolean sourceIsCamera) {
        List<MessageEntity> list = new ArrayList<>();
        for (int i = 0; i < photoInfoList.size(); i++) {
            MessageEntity message = buildMessage(sourceIsCamera, i, photoInfoList.get(i).getPhotoPath());
            list.add(message);
            try {
                checkViewAttached();
                getView().addMessage(message);
            } catch (BasePresenter.ViewNotAttachedException e) {
                e.printStackTrace();
            }
        }
        sendImageMessages(list);
    }

    /**
     * 发送文本数据
     */
    public void sendImage(String content) {
        // The message is sent first and added to the view afterwards; a detached view means it is
        // sent but not shown.
        MessageEntity message = buildMessage(true, 0, "");
        message.setContent(content);
        sendMessage(message);
        try {
            checkViewAttached();
            if (getView() != null) {
                getView().addMessage(message);
            }
        } catch (BasePresenter.ViewNotAttachedException e) {
            e.printStackTrace();
        }
    }

    @NonNull
    private MessageEntity buildMessage(boolean sourceIsCamera, int index, String localPath) {
        MessageEntity message = new MessageEntity();
        long currentTime = System.currentTimeMillis();
        String time = TimeUtils.formatDateTimeMillis(currentTime);
        int messageId = Integer.valueOf(TimeUtils.generateCode(currentTime));
        messageId -= index;
        message.setMessageId(messageId);
        message.setLocalId(messageId);
        message.setFromImId(SimpleImManager.getInstance().getMyImId());
        message.setToImId(sessionId);
        message.setContent("");
        message.setLocalPath(localPath);
        message.setMessageTime(time);
        message.setContentType(2);
        message.setSendStatus(2);
        message.setMessageType(ConsultType.REFUND.ordinal());
        message.setFromAppUserId(SimpleImManager.getInstance().getMyUserId());
        message.setFromSource(sourceIsCamera ? 1 : 0);
        message.setOrderId((int) session.getSessionId());
        message.setFromName(AccountUtils.getNickName(context));
        message.setFromPortrait(AccountUtils.getUserId(context));
        message.setSingleChatType(message.getFromSource());
        if (consultSession != null) {
            message.setToName(consultSession.getOrderName());
        }
        return message;
    }

    /**
     * 发送图片数据
     */
    @Override
    public void sendImageMessages(List<MessageEntity> imageMessageList) {
        // Sends each message in list order through sendMessage, so each one gets the session's
        // orderId.
        for (MessageEntity message : imageMessageList) {
            sendMessage(message);
        }
    }

    /**
     * 对消息进行处理，比如发送、重发
     */
    public void updateMessage(MessageEntity message, boolean isResend) {
        if (context == null) {
            return;
        }
        MessageEntity copy = new MessageEntity(message);
        message.setMessageTime(TimeUtils.formatDateTimeMillis(System.currentTimeMillis()));
        message.setSendStatus(2);

        if(!isConsultAvailable()) {
            message.setSendStatus(5);
        }
        try {
            checkViewAttached();
            getView().replaceMessage(copy, message, isResend);
            sendMessage(message);//发送message
        } catch (BasePresenter.ViewNotAttachedException e) {
            e.printStackTrace();
        }
    }
}
