/*
 * Decides whether a message may be revoked and sends the revoke request through SimpleImManager,
 * passing the outcome to the caller's RevokeMessageCallback.
 */
package com.app.message.im.modules.message;

import android.content.Context;

import com.app.core.ConsultType;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.utils.TimeUtils;
import com.app.message.StringResources;
import com.app.message.im.common.LogUtils;
import com.app.message.im.common.MainThreadPostUtils;
import com.app.message.im.manager.SimpleImManager;

public class MessageRevokeHelper {
    public static boolean canRevoke(MessageEntity msgEntity) {
        LogUtils.logInfo(MessageRevokeHelper.class, "canRevoke", "msg="
                + (msgEntity == null ? "" : msgEntity.toString()));

        // All conditions must hold: status 3, sent by the current user, a group session, and at
        // most 120000 ms since sendTime as parsed by TimeUtils. For example, a message sent 90 s
        // ago qualifies and one sent 150 s ago does not.
        return msgEntity != null
                && msgEntity.getStatus() == 3
                && msgEntity.getFromId() == SimpleImManager.getInstance().getMyImId()
                && msgEntity.getSessionType() == ConsultType.GROUP.ordinal() // 只有群消息才能撤回
                && System.currentTimeMillis() - TimeUtils.parseDateTime(msgEntity.getSendTime())
                <= 120000L; // 发送两分钟内可撤回
    }

    public static void revokeMessage(Context context, MessageEntity msgEntity,
                                     final SimpleImManager.RevokeMessageCallback callback) {
        LogUtils.logInfo(MessageRevokeHelper.class, "revokeMessage", "msg="
                + (msgEntity == null ? "" : msgEntity.toString()));

        // Without a callback nothing is sent; a null message is reported as a failure with code -1
        // and a null entity.
        if (callback == null) {
            return;
        }

        if (msgEntity == null) {
            callback.onRevokeMessageFailed(null, -1, "Message is Empty");

            return;
        }

        SimpleImManager.getInstance().sendRevokeMessage(msgEntity, new SimpleImManager.SendMessageCallback() {
            @Override
            public void onSendFailed(MessageEntity msgEntity, int errcode, String errmsg) {
                LogUtils.logInfo(MessageRevokeHelper.class, "revokeMessage", "onSendFailed errMsg=" + errmsg);

                // A failure shows a toast before it is forwarded to the callback, and progress
                // updates are ignored.
                MainThreadPostUtils.toast(StringResources.txt_tip_revoke_failed);

                callback.onRevokeMessageFailed(msgEntity, errcode, errmsg);
            }

            @Override
            public void onSendSuccess(MessageEntity msgEntity) {
                LogUtils.logInfo(MessageRevokeHelper.class, "revokeMessage", "onSendSuccess");

                callback.onRevokeMessageSuccess(msgEntity);
            }

            @Override
            public void onProgressChanged(float v) {

            }
        });
    }
}
