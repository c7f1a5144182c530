package com.app.message.im.consult;

import android.content.Context;

import im.model.ChatMessage;
import im.model.ConsultMessageModel;
import im.model.ConsultTextMessage;

import app.im.manager.ConsultMessageManager;

import com.app.core.ConsultType;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.message.im.common.LogUtils;
import com.app.message.im.manager.SimpleImManager.BaseSendMessageCallback;
import com.app.message.im.modules.message.BaseMessageSender;
import com.app.message.im.modules.message.IMMessageHelper;

/**
 * 答疑消息发送工具类
 *
 */
public class ConsultMessageSendHandler extends BaseMessageSender{

	private ConsultManager mManager;
	
	/**
	 * The context is taken from the manager here, and setAppContext can replace it later.
	 */
	public ConsultMessageSendHandler(ConsultManager manager){
		LogUtils.logInfo(ConsultMessageSendHandler.class, "ConsultMessageSendHandler", "constructor");
		this.mManager = manager;
		this.mAppContext = manager.getAppContext();
	}
	
	public void setAppContext(Context context){
		LogUtils.logInfo(ConsultMessageSendHandler.class, "setAppContext", "");
		this.mAppContext = context;
	}
	
	@Override
	protected int getImageUploadType(MessageEntity msgEntity) {
		// A null entity is treated as upload type 0.
		return msgEntity == null ? 0 : msgEntity.getImageUploadType();
	}

	private ConsultTextMessage buildSendTextMessage(MessageEntity msg){
		LogUtils.logInfo(ConsultMessageSendHandler.class, "buildSendTextMessage", "");
		ConsultTextMessage retMsg = new ConsultTextMessage();
		int messageTime = (int)(System.currentTimeMillis() / 1000);
		retMsg.setFromId(msg.getFromId());
		retMsg.setToId(msg.getToId());
		retMsg.setOrderId(msg.getOrderId());
		retMsg.setConsultId(msg.getConsultId());
		retMsg.setSendTime(messageTime);
		retMsg.setMessageType(IMMessageHelper.getIMMsgType(msg.getContentType(), msg.getConsultType()));
		retMsg.setContent(msg.getContent());
		retMsg.setFileUrl(msg.getFileUrl());
		retMsg.setFromName(msg.getFromName());
		retMsg.setFromAvatar(msg.getFromAvatar());
		retMsg.setMediaDuration(msg.getMediaDuration());
		retMsg.setExtra(msg.getExtra());
		retMsg.setClientType(1);
		// Only TEACHER and REFUND consults set a service code (0 and 1). Other consult types leave
		// the model's default.
		if (msg.getConsultType() == ConsultType.TEACHER.ordinal()) {
            retMsg.setService(0);
        }else if (msg.getConsultType() == ConsultType.REFUND.ordinal()) {
            retMsg.setService(1);
        }
		retMsg.setSendTime(msg.getSendTime());
		return retMsg;
	}
	
	@Override
	protected ChatMessage getSendMessage(MessageEntity msg) {
		return buildSendTextMessage(msg);
	}
	
	@Override
	protected void saveMessage(MessageEntity msg, boolean removeUnread) {
		mManager.saveAndUpdateSession(msg, true, removeUnread);
	}
	
	@Override
	protected void handleSendFailed(final MessageEntity msg, final ChatMessage msgModel,
			final int errCode, final String errMsg, BaseSendMessageCallback vCallback) {
		LogUtils.logError(ConsultMessageSendHandler.class, "notifySendFailed", "");
		// Failures for callbacks that are not consult callbacks are dropped, and the entity's
		// status and storage are left untouched.
		if(!(vCallback instanceof ConsultManager.SendConsultCallback)){
			return;
		}
		final ConsultManager.SendConsultCallback callback = (ConsultManager.SendConsultCallback)vCallback;
		// Code 40 resets the consult info and starts a fresh consult creation for the same
		// message. The message is not marked failed, and the callback goes to the new attempt
		// instead of receiving onSendFailed.
		if(errCode == 40){
			//重置答疑信息并重新创建答疑单
			ConsultManager.getInstance().resetConsultInfo();
		    ConsultManager.getInstance().startCreateConsult(msg, callback);
			
		}else{
			// Any other code marks the message with send status 1 and persists it with unread
			// cleared, then reports the original code and text.
			msg.setSendStatus(1);
			saveMessage(msg, true);
			callback.onSendFailed(msg, errCode, errMsg);
		}
	}
	
	@Override
	protected void handleUploadAudioFailed(MessageEntity msg, BaseSendMessageCallback vCallback) {
		LogUtils.logError(ConsultMessageSendHandler.class, "handleUploadAudioFailed", "");
		// The status is saved before the callback check, so it is persisted for every callback
		// type. Only consult callbacks are told, with code -8.
		msg.setSendStatus(1);
		saveMessage(msg, true);
		if (vCallback instanceof ConsultManager.SendConsultCallback) {
		    final ConsultManager.SendConsultCallback callback = (ConsultManager.SendConsultCallback)vCallback;
			
			callback.onSendFailed(msg, -8,
					"upload file to server failed!");
			
		} 
	}
	
	@Override
	protected void handleUploadImageFailed(MessageEntity msg, BaseSendMessageCallback vCallback) {
		LogUtils.logError(ConsultMessageSendHandler.class, "handleUploadImageFailed", "");
		// As with audio, the status is saved whatever the callback is. Consult callbacks receive
		// code -6.
		msg.setSendStatus(1);
		saveMessage(msg, true);
		if (vCallback instanceof ConsultManager.SendConsultCallback) {
		    final ConsultManager.SendConsultCallback callback = (ConsultManager.SendConsultCallback)vCallback;
			
			callback.onSendFailed(msg, -6,
					"upload image to server failed!");
			
		} 
	}

	@Override
	protected void notifySendFailed(MessageEntity msg, int errCode,
			String errMsg, BaseSendMessageCallback vCallback) {
		LogUtils.logError(ConsultMessageSendHandler.class, "handleSendFailed", "");
		if (vCallback instanceof ConsultManager.SendConsultCallback) {
		    final ConsultManager.SendConsultCallback callback = (ConsultManager.SendConsultCallback)vCallback;
	    	callback.onSendFailed(msg, errCode, errMsg);
	    } 
	}

	@Override
	protected void notifySendSuccess(MessageEntity msg,
			BaseSendMessageCallback vCallback) {
		if (vCallback instanceof ConsultManager.SendConsultCallback) {
		    final ConsultManager.SendConsultCallback callback = (ConsultManager.SendConsultCallback)vCallback;
			
			callback.onSendSuccess(msg);
		}
	}
	
	@Override
	protected void handleUploadProgressChanged(float progress,
			BaseSendMessageCallback vCallback) {
		if (vCallback instanceof ConsultManager.SendConsultCallback) {
		    final ConsultManager.SendConsultCallback callback = (ConsultManager.SendConsultCallback)vCallback;
			callback.onProgressChanged(progress);
		}
	}
	
	@Override
	public void sendMessage(ChatMessage msgModel, final MessageEntity msg,
			final BaseSendMessageCallback callback) {
		LogUtils.logInfo(ConsultMessageSendHandler.class, "sendMessage", "msgModel=" + 
			(msgModel == null ? "" : msgModel.toString()));
		// A model that is not a ConsultMessageModel is skipped, and no callback fires at all.
		if (!(msgModel instanceof ConsultMessageModel)) {
			return;
		}
		ConsultMessageManager.getInstance().sendConsultMessage((ConsultMessageModel)msgModel, 
				new ConsultMessageManager.SendListener() {
			@Override
			public void onSendSuccess(ConsultMessageModel model) {
				LogUtils.logInfo(ConsultMessageSendHandler.class, "sendMessage", "onSendSuccess");
				// The base class handles the success before the caller is notified.
				handleSendMessageSuccess(msg, model);
				notifySendSuccess(msg, callback);
			}

			@Override
			public void onSendFailed(ConsultMessageModel model, int code,
					String errMsg) {
				LogUtils.logInfo(ConsultMessageSendHandler.class, "sendMessage", "onSendFailed errCode=" 
							+ code + ", errMsg=" + errMsg);
				// Failures go through handleSendFailed, so code 40 can restart consult creation
				// instead of reporting the failure.
				handleSendFailed(msg, model, code, errMsg, callback);
			}
			
		});
	}
}
