/*
 * Forwards notifications, processor registration, listener registration and reset to a single
 * ProcessorDispatcher owned by this handler. Callers register processors and listeners first, then
 * feed notifications by type.
 */
package com.app.message.im.modules.onlinenotify;

import im.model.BaseModel;

import com.app.message.im.common.BaseListener;
import com.app.message.im.modules.onlinenotify.processor.AbstractProcessor;
import com.app.message.im.modules.onlinenotify.processor.ProcessorDispatcher;

public class NotifyHandler {
    //处理
    private ProcessorDispatcher mDispatcher = new ProcessorDispatcher();


    /**
     * The type is handed to the dispatcher together with the model and the needNotify flag,
     * unchanged. Each processor reports the type it accepts through match.
     */
    public void handleNotify(int type, BaseModel model, boolean needNotify) {
        if (mDispatcher != null) {
            mDispatcher.dispatch(type, model, needNotify);
        }
    }

    public void registerProcessor(AbstractProcessor process) {
        if (mDispatcher != null) {
            mDispatcher.addProcessor(process);
        }
    }

    public void registerResultListener(int type, BaseListener l) {
        if (mDispatcher != null) {
            mDispatcher.registerListener(type, l);
        }
    }


    public void reset() {
        if (mDispatcher != null) {
            mDispatcher.reset();
        }
    }
}
