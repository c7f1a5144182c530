/*
 * Handles teacher offline pushes without touching ConsultManager state. The push only reaches
 * listeners, and only when isNotifyResult is true, so a push with the flag false does nothing
 * beyond logging.
 */
package com.app.message.im.consult.notify.processors;

import com.app.message.im.common.LogUtils;
import com.app.message.im.consult.ConsultManager;
import com.app.message.im.consult.model.TeacherOfflineNotifyModel;
import com.app.message.im.consult.notify.AbstractProcessor;

import java.lang.ref.WeakReference;

public class TeacherOfflineProcessor extends AbstractProcessor<ConsultManager.ConsultTeacherOfflineListener, TeacherOfflineNotifyModel> {

    @Override
    public void handleNotify(TeacherOfflineNotifyModel model, boolean isNotifyResult) {
        LogUtils.logInfo(TeacherOfflineProcessor.class, "handleNotify", "model=" + (model == null ? "" : model.toString()) + ", isNotifyResult=" + isNotifyResult);
        if (model == null) {
            return;
        }
        // Nothing else happens in this handler, so this flag alone decides whether the push has
        // any effect.
        if (isNotifyResult) {
            //通知结果
            notifyTeacherOffline(model);
        }
    }

    @Override
    public int getNotifyType() {
        return 2063;
    }

    /**
     * Returns before taking the lock when the list is empty. Otherwise it calls each live listener
     * and removes cleared references in place, stepping i back so the listener that shifts into
     * the freed slot is still called.
     */
    private void notifyTeacherOffline(TeacherOfflineNotifyModel model) {
        if (mResultListeners == null || mResultListeners.size() == 0) {
            return;
        }
        synchronized (mResultListeners) {
            for (int i = 0; i < mResultListeners.size(); ++i) {
                WeakReference<ConsultManager.ConsultTeacherOfflineListener> ref = mResultListeners.get(i);
                if (ref == null || ref.get() == null) {
                    mResultListeners.remove(i);
                    --i;
                } else {
                    ref.get().onConsultTeacherOffline(model);
                }
            }
        }
    }
}
