/*
 * Handles consult creation pushes. It stores the pushed model as ConsultManager's consult info.
 * When asked to notify, it then calls every live create listener with that model and drops
 * listeners whose references were cleared.
 */
package com.app.message.im.consult.notify.processors;

import com.app.message.im.common.LogUtils;
import com.app.message.im.consult.ConsultManager;
import com.app.message.im.consult.model.ConsultCreateNotifyModel;
import com.app.message.im.consult.notify.AbstractProcessor;

import java.lang.ref.WeakReference;

public class ConsultCreateProcessor extends AbstractProcessor<ConsultManager.CreateConsultListener, ConsultCreateNotifyModel> {

    @Override
    public void handleNotify(ConsultCreateNotifyModel model, boolean isNotifyResult) {
        LogUtils.logInfo(ConsultCreateProcessor.class, "handleNotify", "model=" +
                (model == null ? "" : model.toString()) + ", isNotifyResult=" + isNotifyResult);

        if (model == null) {
            return;
        }
        // The stored info is updated even when isNotifyResult is false; the flag only controls the
        // callbacks.
        ConsultManager.getInstance().setConsultInfo(model);
        if (isNotifyResult) {
            //通知结果
            notifyConsultCreate(model);
        }
    }

    @Override
    public int getNotifyType() {
        return 2059;
    }

    private void notifyConsultCreate(ConsultCreateNotifyModel model) {
        if (mResultListeners == null || mResultListeners.size() == 0) {
            return;
        }
        synchronized (mResultListeners) {
            // Walks by index so dead entries can be removed mid-loop. Stepping i back after a
            // removal revisits slot i, which now holds the following listener.
            for (int i = 0; i < mResultListeners.size(); ++i) {
                WeakReference<ConsultManager.CreateConsultListener> ref = mResultListeners.get(i);
                if (ref == null || ref.get() == null) {
                    mResultListeners.remove(i);
                    --i;
                } else {
                    ref.get().onConsultCreated(model);
                }
            }
        }
    }


}
