/*
 * Handles message traffic for the single-chat screen: fetching history pages from SimpleImManager,
 * building and sending image messages, resending failed messages, and turning send errors into
 * on-screen notices. setLastMsgCursor stores the cursor in the base presenter and immediately
 * requests a page, returning it to the view's addHistoryMessages, or null with false on failure.
 * The peer's user info, handed in after the activity's lookup, only supplies the recipient name on
 * new image messages. View calls are guarded by checkViewAttached or a null check, so work done
 * after detach is not shown.
 */
package com.app.message.ui.chat.sunsingle;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.app.core.ConsultType;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.greendao.imentity.SessionEntity;
import com.app.core.greendao.imentity.UserInfoEntity;
import com.app.core.ui.base.BasePresenter;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.TimeUtils;
import com.app.message.MessageStrings;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.ui.chat.base.BaseChatPresenter;
import com.app.message.ui.chat.base.BaseChatView;

import java.util.ArrayList;
import java.util.List;

public class SingleChatPresenter<V extends BaseChatView> extends BaseChatPresenter<V> implements SingleChatPresenterContract<V> {

    /**
     * Null until setUserInfo; createMessage then leaves toName unset.
     */
    private UserInfoEntity userInfo;

    public SingleChatPresenter(Context context, SessionEntity sessionEntity) {
        super(context, sessionEntity);
    }

    @Override
    protected void onSendResult(MessageEntity message, boolean success, int errorCode) {
        // The base result handling runs first; code 20 shows tip_single_old_version, code 2 shows
        // tip_single_forbid, and other failure codes show nothing here.
        super.onSendResult(message, success, errorCode);
        if (!success) {
            if (getView() != null){
                if (errorCode == 20) {
                    getView().showErrorMessage(context.getString(MessageStrings.tip_single_old_version));
                } else if (errorCode == 2) {
                    getView().showErrorMessage(context.getString(MessageStrings.tip_single_forbid));
                }
            }
        }
    }


    @Override
    public void setLastMsgCursor(int msgId, String msgTime) {
        super.setLastMsgCursor(msgId, msgTime);

        Log.e("sam-single-history", "loadHistoryMessages args msgId: " + msgId + " msgTime: " + msgTime);

        // Time fallback chain: the given time, then the session's last message time, then the
        // current time formatted by TimeUtils.
        if (TextUtils.isEmpty(msgTime)) {
            msgTime = session.getLastMessageTime();
            if (TextUtils.isEmpty(msgTime)){
                msgTime = TimeUtils.formatDateTimeDefault(System.currentTimeMillis());
            }
        }

        // Page, pageSize and sessionId come from the base presenter; both callbacks clear
        // isLoading before checking the view, so a detached view does not leave it set.
        SimpleImManager.getInstance().getHistoryMsg(ConsultType.SINGLE, sessionId, 0, msgId, msgTime, page, pageSize, new SimpleImManager.RequestMessageCallback() {
            @Override
            public void onGetMessageSuccess(List<MessageEntity> messageList) {
                isLoading = false;
                if (getView() == null) {
                    return;
                }
                getView().addHistoryMessages(messageList, true);
            }
            @Override
            public void onGetMessageFailed(int code, String failMsg) {
                isLoading = false;
                if (getView() == null) {
                    return;
                }
                getView().addHistoryMessages(null, false);
            }
        });

    }

    public void sendImageUrl(String msg) {
        // An image message with an empty local path whose content is set to the given string, sent
        // through sendText rather than the image upload path.
        MessageEntity entity = createMessage(true, 0, "");
        entity.setContent(msg);
        sendText(entity);
        try {
            // The message is sent before the view check, so a detached view still sends it but
            // does not display it.
            checkViewAttached();
            if (getView() != null)
                getView().addMessage(entity);
        } catch (BasePresenter.ViewNotAttachedException e) {
            e.printStackTrace();
        }
    }

    public void requestForbiddenState() {
        SimpleImManager.getInstance().requestMyForbiddenState();
    }

    public void setUserInfo(UserInfoEntity userInfoEntity) {
        userInfo = userInfoEntity;
    }


    public void resendMessage(MessageEntity messageEntity, boolean isSend) {
        // A copy of the old state is taken before the time and status are updated, so
        // replaceMessage gets both the old and the updated entity.
        MessageEntity entity = new MessageEntity(messageEntity);
        messageEntity.setMessageTime(TimeUtils.formatDateTime(System.currentTimeMillis()));
        messageEntity.setSendStatus(2);
        try {
            // If the view is not attached, the exception skips the resend entirely.
            checkViewAttached();
            getView().replaceMessage(entity, messageEntity, isSend);
            if (messageEntity.getContentType() == 2) {
                // An image whose content is empty or equals its local path goes through
                // sendImageMessages; an image with other content is resent with sendText.
                if (TextUtils.isEmpty(messageEntity.getContent()) || messageEntity.getContent().equals(messageEntity.getLocalPath())) {
                    List<MessageEntity> list = new ArrayList<>();
                    list.add(messageEntity);
                    sendImageMessages(list);
                } else {
                    sendText(messageEntity);
                }

            } else {
                sendText(messageEntity);
            }
        } catch (BasePresenter.ViewNotAttachedException e) {
            e.printStackTrace();
        }
    }


    public void sendImages(List<PhotoInfo> data, boolean isOriginImage) {
        List<MessageEntity> list = new ArrayList<>();
        // Each photo gets its index as the id offset; a detached view only skips displaying that
        // photo, and the whole list is still sent as one batch below.
        for (int i = 0; i < data.size(); i++) {
            MessageEntity messageEntity = createMessage(isOriginImage, i, data.get(i).getPhotoPath());
            list.add(messageEntity);
            try {
                checkViewAttached();
                getView().addMessage(messageEntity);
            } catch (BasePresenter.ViewNotAttachedException e) {
                e.printStackTrace();
            }
        }
        sendImageMessages(list);
    }

    @NonNull
    private MessageEntity createMessage(boolean isOriginImage, int i, String path) {
        MessageEntity messageEntity = new MessageEntity();
        long time = System.currentTimeMillis();
        String timeString = TimeUtils.formatDateTime(time);
        // Subtracting the index keeps ids distinct within one batch: with code C, three photos get
        // C, C-1 and C-2, and the same value serves as both id and messageId.
        int messageId = TimeUtils.generateCode(time) - i;
        messageEntity.setId((long) messageId);
        messageEntity.setMessageId(messageId);
        messageEntity.setFromImId(SimpleImManager.getInstance().getMyImId());
        messageEntity.setToImId(sessionId);
        messageEntity.setContent("");
        messageEntity.setLocalPath(path);
        messageEntity.setMessageTime(timeString);
        messageEntity.setContentType(2);
        messageEntity.setSendStatus(2);
        messageEntity.setSessionType(ConsultType.SINGLE.ordinal());
        messageEntity.setFromAppUserId(SimpleImManager.getInstance().getMyUserId());
        // fromSource is 1 for original-size images and 0 otherwise.
        messageEntity.setFromSource(isOriginImage ? 1 : 0);
        messageEntity.setFromAppUserId(AccountUtils.getUserIdInt(context));
        if (userInfo != null) {
            messageEntity.setToName(userInfo.getNickName());
        }
        return messageEntity;
    }

}
