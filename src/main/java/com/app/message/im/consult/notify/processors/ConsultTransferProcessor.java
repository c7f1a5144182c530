/*
 * Handles consult transfer pushes. It passes the model to ConsultManager.transferConsultInfo. When
 * asked to notify, it then calls each live transfer listener with the model and removes listeners
 * whose references were cleared.
 */
package com.app.message.im.consult.notify.processors;

import com.app.message.im.common.LogUtils;
import com.app.message.im.consult.ConsultManager;
import com.app.message.im.consult.model.ConsultTransferNotifyModel;
import com.app.message.im.consult.notify.AbstractProcessor;

import java.lang.ref.WeakReference;

public class ConsultTransferProcessor extends AbstractProcessor<ConsultManager.TransferConsultListener, ConsultTransferNotifyModel> {
    @Override
    public void handleNotify(ConsultTransferNotifyModel model, boolean isNotifyResult) {
        LogUtils.logInfo(ConsultTransferProcessor.class, "handleNotify", "model=" + (model == null ? "" : model.toString()) + ", isNotifyResult=" + isNotifyResult);
        if (model == null) {
            return;
        }
        // Applied regardless of isNotifyResult; the flag only controls the callbacks.
        ConsultManager.getInstance().transferConsultInfo(model);
        if (isNotifyResult) {
            //通知结果
            notifyConsultTransferred(model);
        }
    }

    @Override
    public int getNotifyType() {
        return 2079;
    }

    private void notifyConsultTransferred(ConsultTransferNotifyModel model) {
        if (mResultListeners == null || mResultListeners.size() == 0) {
            return;
        }
        synchronized (mResultListeners) {
            // Dead entries are removed mid-loop, and --i revisits the freed slot. E.g. [A, dead,
            // C]: at i=1 the dead entry is removed, C moves to slot 1, i returns to 1, and C is
            // called.
            for (int i = 0; i < mResultListeners.size(); ++i) {
                WeakReference<ConsultManager.TransferConsultListener> ref = mResultListeners.get(i);
                if (ref == null || ref.get() == null) {
                    mResultListeners.remove(i);
                    --i;
                } else {
                    ref.get().onTransferConsult(model);
                }
            }
        }
    }
}
