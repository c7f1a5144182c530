/*
 * Drains queued messages for the consult session that ConsultManager currently holds, one per loop
 * pass. Each pass takes the first entry of that session's pending map, removes it, sends it
 * through doSendConsultMessage and sleeps 200 ms. The loop ends when the consult is not ready,
 * nothing is sendable, the session's pending map is missing or empty, or a send failure sets
 * needExit. A failed message is queued again with addPendingMsg, and a success goes to the resend
 * callback if that callback is still reachable.
 */
package com.app.message.im.modules.message;

import com.app.core.greendao.imentity.MessageEntity;
import com.app.message.im.common.BaseTask;
import com.app.message.im.common.LogUtils;
import com.app.message.im.consult.ConsultManager;
import com.app.message.im.consult.PendingMsgKey;
import com.app.message.im.consult.model.ConsultInfoModel;
import com.app.message.im.manager.SimpleImManager;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 发送待发的消息队列的消息
 */
public class PendingMsgsSendTask extends BaseTask {

    private boolean isRunning = false;
    private boolean mIsSending = false;
    /**
     * Only onSendFailed sets this, and nothing clears it. After one failure this instance's loop
     * ends at its next check, and any later run of the same instance exits at once.
     */
    private boolean needExit = false;
    /**
     * Held weakly, so a cleared reference just drops the success notice.
     */
    private WeakReference<ConsultManager.ResendConsultCallback> mResendCallback;

    private ConsultManager.SendConsultCallback mSendCallback = new ConsultManager.SendConsultCallback() {
        @Override
        public void onSendSuccess(MessageEntity pendingMsgEntity) {
            LogUtils.logInfo(PendingMsgsSendTask.class, "onSendSuccess", "msg="
                    + (pendingMsgEntity == null ? "" : pendingMsgEntity.toString()));
            if (mResendCallback != null && mResendCallback.get() != null) {
                mResendCallback.get().onResendSuccess(pendingMsgEntity);
            }
        }

        @Override
        public void onSendFailed(MessageEntity pendingMsgEntity, int code, String errorMsg) {
            LogUtils.logError(PendingMsgsSendTask.class, "onSendFailed", "errorMsg=" + errorMsg);
            needExit = true;
            // The message was removed from its queue before sending, so adding it back keeps it
            // for a later attempt.
            ConsultManager.getInstance().addPendingMsg(pendingMsgEntity);
        }

        @Override
        public void onProgressChanged(float progress) {

        }
    };

    protected PendingMsgsSendTask(SimpleImManager simpleImManager) {
        super(simpleImManager);
    }

    public PendingMsgsSendTask(WeakReference<ConsultManager.ResendConsultCallback> resendCallback) {
        // No SimpleImManager is passed to BaseTask on this path.
        super(null);
        LogUtils.logInfo(PendingMsgsSendTask.class, "PendingMsgsSendTask", "constructor");
        this.mResendCallback = resendCallback;
    }

    public boolean isRunning() {
        return this.isRunning;
    }

    @Override
    public void run() {
        isRunning = true;

        while (!needExit) {

            ConsultInfoModel consultInfoModel = ConsultManager.getInstance().getConsultInfoModel();

            if (!ConsultManager.getInstance().isConsultReady(consultInfoModel)) {
                break;
            }

            Map<PendingMsgKey, Map<Integer, MessageEntity>> pendingMsgs = ConsultManager.getInstance().getPendingMsgs();

            //可以发送的消息数目为0，则退出
            if (ConsultManager.getInstance().getPendingMsgRealCount(pendingMsgs) <= 0) {
                break;
            }

            // The key pairs the current order id with the session type derived from the consult
            // service, so only that session's messages are sent.
            PendingMsgKey key = new PendingMsgKey(consultInfoModel.getOrderId(),
                    IMMessageHelper.getSessionTypeByService(consultInfoModel.getService()));
            if (!pendingMsgs.containsKey(key)) {
                break;
            }
            Map<Integer, MessageEntity> innerMap = pendingMsgs.get(key);
            if (innerMap == null || innerMap.size() == 0) {
                break;
            }

            // Takes whichever entry the map's iterator yields first. The entry is removed before
            // sending, so the same message is not picked again.
            Map.Entry<Integer, MessageEntity> entry = innerMap.entrySet().iterator().next();
            // A null value fails instanceof and is dropped after its entry is removed.
            MessageEntity pendingMsg = entry.getValue() instanceof MessageEntity ? entry.getValue() : null;
            innerMap.remove(entry.getKey());
            if (pendingMsg != null) {
                try {
                    String logMsg = "PendingMsgsSendTask: " + innerMap.size();
                    //执行发送任务
                    ConsultManager.getInstance().doSendConsultMessage(pendingMsg, mSendCallback);

                    // Pauses 200 ms between sends. An interrupt only prints a trace and the loop
                    // goes on, and any other exception is swallowed.
                    Thread.sleep(200);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                }
            }
        }

        isRunning = false;

    }
}
