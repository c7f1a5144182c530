package com.app.message.im.consult;

import android.content.Context;

import app.im.callback.ConsultMessageListener;

import im.model.ConsultMessageModel;

import com.app.core.greendao.imentity.MessageEntity;
import com.app.message.im.common.ConsultDBHelper;
import com.app.message.im.common.LogUtils;
import com.app.message.im.modules.message.BaseNewMessageHandler;
import com.app.message.im.modules.message.IMMessageHelper;
import com.app.message.im.modules.message.OfflineInfoHandler;

/**
 * 答疑消息接收工具类
 *
 */
public class ConsultNewMessageHandler extends BaseNewMessageHandler implements ConsultMessageListener {

	private ConsultManager mConsultManager;
	
	public ConsultNewMessageHandler(Context context, ConsultManager consultManager, OfflineInfoHandler offlineNotifyHandler) {
		super(context, offlineNotifyHandler);
		LogUtils.logInfo(ConsultNewMessageHandler.class, "ConsultNewMessageHandler", "constructor");
		mConsultManager = consultManager;
	}

	@Override
	public void onReceiveConsultMsg(ConsultMessageModel msgModel) {
		LogUtils.logInfo(ConsultNewMessageHandler.class, "onReceiveConsultMsg", "msgModel=" 
			+ (msgModel == null ? "" : msgModel.toString()));
		// A null model is logged and then ignored.
		if (msgModel == null) {
			return;
		}
		// The model's service decides which session type the message is stored under.
		int sessionType = IMMessageHelper.getSessionTypeByService(msgModel.getService());
		
		MessageEntity msg = saveNewMessage(msgModel, sessionType);
		// If saving yields no entity, nothing is updated and no one is notified.
		if (msg != null) {
			ConsultManager.getInstance().updateConsultInfo(
					msg.getFromName(), msg.getFromAvatar());
			ConsultDBHelper.updateConsultSessionByMessage(mAppContext, msg);
			updateOfflineInfo(msg);
			// The notification comes last, after the consult info, the session row and the offline
			// info are updated.
			mConsultManager.checkAndNotifyNewConsultMessage(msg);
		}
	}
}
