/*
 * Handles consult close pushes. Depending on close type, it may insert a local message for the
 * closed consult. If the push names the consult that ConsultManager currently holds, it then
 * clears that consult and optionally tells close listeners. Pushes that arrive while there is no
 * current consult are ignored.
 */
package com.app.message.im.consult.notify.processors;

import core.common.app.base.util.ActivityUtils;

import com.app.message.im.common.IMDBHelper;
import com.app.message.im.common.LogUtils;
import com.app.message.im.consult.ConsultManager;
import com.app.message.im.consult.model.ConsultCloseNotifyModel;
import com.app.message.im.consult.model.ConsultInfoModel;
import com.app.message.im.consult.notify.AbstractProcessor;

import java.lang.ref.WeakReference;

public class ConsultCloseProcessor extends AbstractProcessor<ConsultManager.CloseConsultListener, ConsultCloseNotifyModel> {
    @Override
    public void handleNotify(ConsultCloseNotifyModel model, boolean isNotifyResult) {
        LogUtils.logInfo(ConsultCloseProcessor.class, "handleNotify", "model=" + (model == null ? "" : model.toString()) + ", isNotifyResult=" + isNotifyResult);
        if (model == null) {
            return;
        }
        ConsultInfoModel consultInfoModel = ConsultManager.getInstance().getConsultInfoModel();
        // With no current consult nothing is added, not even the local message for another order.
        if (consultInfoModel == null) {
            return;
        }
        // Type 33 adds a message with the false flag, and only when a robot consult message is
        // stored for this order and consult.
        if (model.getCloseType() == 33) {
            // 有对应的机器人消息时才添加本地消息
            if (IMDBHelper.getNewestRobotConsultMsg(ConsultManager.getInstance().getAppContext(), model.getOrderId(), model.getConsultId()) != null) {
                ConsultManager.getInstance().addLocalMessage(model.getService(), model.getOrderId(), model.getScript(), false);
            }
        } else {
            // Type 32 adds a message only for the current order and only when the named chat
            // activity is on top; any other type always adds one.
            if (model.getCloseType() == 32) {
                if (model.getOrderId() == consultInfoModel.getOrderId()) {
                    try {
                        if (ActivityUtils.isActivityTop(ConsultManager.getInstance().getAppContext(), "com.app.message.ui.chat.sunconsult.ConsultChatActivityrv")) {
                            ConsultManager.getInstance().addLocalMessage(model.getService(), model.getOrderId(), model.getScript(), true);
                        }
                    } catch (Exception ex) {
                        // If the top-activity check throws, the message is added as if the
                        // activity were on top.
                        ConsultManager.getInstance().addLocalMessage(model.getService(), model.getOrderId(), model.getScript(), true);
                    }
                }
            } else {
                ConsultManager.getInstance().addLocalMessage(model.getService(), model.getOrderId(), model.getScript(), true);
            }
        }
        // Order, consult and service must all equal the current consult's; a close for a different
        // consult still adds its message above but leaves the current state alone.
        if (model.getOrderId() == consultInfoModel.getOrderId() && model.getConsultId() == consultInfoModel.getConsultId()
                && model.getService() == consultInfoModel.getService()) {
            ConsultManager.getInstance().resetConsultInfo();
            if (isNotifyResult) {
                // Listeners receive null, not the push model.
                notifyConsultClosed(null);
            }
        }
    }

    private void notifyConsultClosed(ConsultCloseNotifyModel model) {
        if (mResultListeners == null || mResultListeners.size() == 0) {
            return;
        }
        synchronized (mResultListeners) {
            // Cleared references are removed in place, and decrementing i stops the next entry,
            // which shifts into slot i, from being skipped. E.g. [dead, B]: at i=0 the dead entry
            // is removed, i becomes -1 then 0, and B is called.
            for (int i = 0; i < mResultListeners.size(); ++i) {
                WeakReference<ConsultManager.CloseConsultListener> ref = mResultListeners.get(i);
                ConsultManager.CloseConsultListener listener = ref != null ? ref.get() : null;
                if (listener != null) {
                    listener.onCloseConsult(model);
                } else {
                    mResultListeners.remove(i);
                    i--;
                }
            }
        }
    }

    @Override
    public int getNotifyType() {
        return 2060;
    }
}
