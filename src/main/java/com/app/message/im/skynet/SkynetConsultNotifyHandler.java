/*
 * Wraps one ConsultNotifyProcessorDispatcher for Skynet consult notifications. Processors and
 * per-type result listeners are registered on it, and each incoming notification is forwarded to
 * it with its type. reset is passed on to the same dispatcher.
 */
package com.app.message.im.skynet;

import im.model.BaseModel;

import com.app.message.im.common.BaseListener;
import com.app.message.im.consult.notify.AbstractProcessor;
import com.app.message.im.consult.notify.ConsultNotifyProcessorDispatcher;

/**
 * Skynet 服务通知处理
 */
public class SkynetConsultNotifyHandler {

	/**
	 * Created with the handler and not reassigned in this class, so all registrations and
	 * notifications share one dispatcher.
	 */
	private ConsultNotifyProcessorDispatcher mDispatcher = new ConsultNotifyProcessorDispatcher();
	
	/**
	 * 处理通知
	 */
	public void handleNotify(int notifyType, BaseModel notifyData, boolean isNotifyResult) {
		
		if (mDispatcher != null) {
			// isNotifyResult is passed through unchanged; the teacher-offline processor, for one,
			// uses it to decide whether to call its result listeners.
			mDispatcher.dispatch(notifyType, notifyData, isNotifyResult);
		}
	}
	
	public void registerProcessor(AbstractProcessor processor) {
		if (mDispatcher != null) {
			mDispatcher.addProcessor(processor);
		}
	}
	public void registerResultListener(int notifyType, BaseListener listener) {
		if (mDispatcher != null) {
			mDispatcher.registerListener(notifyType, listener);
		}
		
	}
	
	public void reset() {
		if (mDispatcher != null) {
			mDispatcher.reset();
		}
	}
}
