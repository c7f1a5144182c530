/*
 * Forwards audio upload events to the message sender. Progress, failure and success each call the
 * matching BaseMessageSender handler, passing the message and send callback that the constructor
 * hands to BaseUploadCallbackImpl.
 */
package com.app.message.im.modules.message;

import com.app.core.greendao.imentity.MessageEntity;
import com.app.message.im.common.LogUtils;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.im.modules.upload.AudioUploadTask;
import com.app.message.im.modules.upload.model.AudioLinkModel;

/**
 * 语音消息的资源上传的回调函数
 */
public class UploadAudioCallbackImpl extends BaseUploadCallbackImpl implements AudioUploadTask.UploadFileCallback {

    public UploadAudioCallbackImpl(MessageEntity message,
                                   BaseMessageSender messageSender, SimpleImManager.BaseSendMessageCallback callback) {
        super(message, messageSender, callback);
        LogUtils.logInfo(UploadAudioCallbackImpl.class, "UploadAudioCallbackImpl", "constructor");
    }

    @Override
    public void onProgressChanged(float progress) {
        LogUtils.logInfo(UploadAudioCallbackImpl.class, "onProgressChanged", "progress" + progress);
        // Progress carries no message, only the callback that reports it.
        this.mSender.handleUploadProgressChanged(progress, this.mCallback);
    }

    @Override
    public void onUploadFailed() {
        LogUtils.logError(UploadAudioCallbackImpl.class, "onUploadFailed", "");
        // Failure passes only the message and callback, because the upload callback supplies no
        // error detail.
        this.mSender.handleUploadAudioFailed(this.mMessage, this.mCallback);
    }

    @Override
    public void onUploadSuccess(AudioLinkModel audioInfo) {
        LogUtils.logInfo(UploadAudioCallbackImpl.class, "onUploadSuccess", "audioInfo"
                + (audioInfo == null ? "" : audioInfo.toString()));
        // A null audioInfo is logged as empty and is passed on unchanged.
        this.mSender.handleUploadAudioSuccess(this.mMessage, audioInfo, this.mCallback);
    }
}
