/*
 * Thin front object that owns one dispatcher, created in the constructor. Every call is forwarded
 * to it, so processors, listeners, pushes and resets all go through that single dispatcher's
 * processor list.
 */
package com.app.message.im.consult.notify;

import im.model.BaseModel;

import com.app.message.im.common.BaseListener;

public class ConsultNotifyHandler {

    private ConsultNotifyProcessorDispatcher mDispatcher;

    public ConsultNotifyHandler() {
        mDispatcher = new ConsultNotifyProcessorDispatcher();
    }

    public void handleNotify(int type, BaseModel model, boolean isNotifyResult) {
        if (mDispatcher != null) {
            mDispatcher.dispatch(type, model, isNotifyResult);
        }
    }

    public void registerProcessor(AbstractProcessor processor) {
        if (mDispatcher != null) {
            mDispatcher.addProcessor(processor);
        }
    }

    public void registerResultListener(int type, BaseListener listener) {
        if (mDispatcher != null) {
            mDispatcher.registerListener(type, listener);
        }
    }

    /**
     * Clears the dispatcher's processors, so listeners registered on them stop getting results;
     * later pushes get fresh processors from the factory.
     */
    public void reset(){
        if(mDispatcher != null){
            mDispatcher.reset();
        }
    }
}
