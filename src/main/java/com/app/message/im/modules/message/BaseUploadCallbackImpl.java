/*
 * Holds the message, the sender that queued the upload and the caller's callback, so that
 * subclasses can report an upload's outcome to that sender along with the original message.
 */
package com.app.message.im.modules.message;

import com.app.core.greendao.imentity.MessageEntity;
import com.app.message.im.common.LogUtils;
import com.app.message.im.manager.SimpleImManager.BaseSendMessageCallback;

public class BaseUploadCallbackImpl {
    protected MessageEntity mMessage;

    protected BaseSendMessageCallback mCallback;

    protected BaseMessageSender mSender;

    public BaseUploadCallbackImpl(MessageEntity message, BaseMessageSender sender, BaseSendMessageCallback callBack){
        LogUtils.logInfo(getClass(),"BaseUploadCallbackImpl","constructor");
        this.mCallback = callBack;
        this.mMessage = message;
        this.mSender = sender;
    }
}
