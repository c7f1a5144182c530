/*
 * Forwards image upload events to the message sender, the image counterpart of the audio callback.
 * Success hands the returned ImageLinkEntity to handleUploadImageSuccess, failure calls
 * handleUploadImageFailed, and progress goes to the shared handleUploadProgressChanged.
 */
package com.app.message.im.modules.message;

import com.app.core.greendao.entity.ImageLinkEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.message.im.common.LogUtils;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.im.modules.image.ImageUploadTask;

/**
 * 图片消息的资源上传的回调函数
 */
public class UploadImageCallbackImpl extends BaseUploadCallbackImpl implements ImageUploadTask.ProgressUploadImageCallback {

    public UploadImageCallbackImpl(MessageEntity message,
                                   BaseMessageSender messageSender,
                                   SimpleImManager.BaseSendMessageCallback callback) {
        super(message, messageSender, callback);
        LogUtils.logInfo(UploadImageCallbackImpl.class, "UploadImageCallbackImpl", "constructor");
    }

    @Override
    public void onUploadSuccess(ImageLinkEntity imageLinkEntity) {
        LogUtils.logInfo(UploadImageCallbackImpl.class, "onUploadSuccess", "imageInfo="
                + (imageLinkEntity == null ? "" : imageLinkEntity.toString()));
        // A null imageLinkEntity is logged as empty and is passed on unchanged.
        this.mSender.handleUploadImageSuccess(this.mMessage, imageLinkEntity, this.mCallback);
    }

    @Override
    public void onProgressChanged(float progress) {
        LogUtils.logInfo(UploadImageCallbackImpl.class, "sendImageMessage",
                "onProgressChanged progress=" + progress);
        // Uses the same progress handler as the audio path and passes only the fraction and the
        // callback.
        this.mSender.handleUploadProgressChanged(progress, this.mCallback);
    }

    @Override
    public void onUploadFailed() {
        LogUtils.logError(UploadImageCallbackImpl.class, "onUploadFailed", "");
        // Failure reports the message and callback with no error detail, because this callback
        // receives none.
        this.mSender.handleUploadImageFailed(this.mMessage, this.mCallback);
    }
}
