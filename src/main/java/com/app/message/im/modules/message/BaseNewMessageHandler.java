/*
 * Base for handlers of incoming messages. It saves raw messages to the local database under a
 * given content type and passes a stored entity's peer and message id to the OfflineInfoHandler.
 * Both collaborators come from the two-argument constructor. The no-argument constructor leaves
 * them null, so saveNewMessage then passes a null context and updateOfflineInfo does nothing.
 */
package com.app.message.im.modules.message;

import android.content.Context;

import im.model.ChatMessage;

import com.app.core.ConsultType;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.message.im.common.BaseHandler;
import com.app.message.im.common.IMDBHelper;
import com.app.message.im.common.LogUtils;

public class BaseNewMessageHandler extends BaseHandler {
    protected OfflineInfoHandler mOfflineInfoHandler;
    protected Context mAppContext;

    public BaseNewMessageHandler(){}

    public BaseNewMessageHandler(Context context, OfflineInfoHandler offlineInfoHandler){
        LogUtils.logInfo(getClass(), "BaseNewMessageHandler", "Constructor");
        this.mOfflineInfoHandler = offlineInfoHandler;
        this.mAppContext = context;
    }

    @Override
    public BaseHandler initHandler() {
        return this;
    }

    protected MessageEntity saveNewMessage(ChatMessage msgModel, int contentType){
        LogUtils.logInfo(getClass(),"saveNewMessage","localMsgType=" + contentType + ", msgModel=" + (msgModel == null ? "" : msgModel.toString()));
        return IMDBHelper.saveRawMsgToDB(mAppContext, msgModel, contentType);
    }

    protected void updateOfflineInfo(MessageEntity entity){
        LogUtils.logInfo(getClass(),"updateOfflineInfo","");
        if(entity == null) return;
        if(mOfflineInfoHandler != null) {
            // The message type is used as an index into ConsultType.values(), so a value outside
            // that enum's range throws.
            ConsultType consultType = ConsultType.values()[entity.getMessageType()];
            mOfflineInfoHandler.updateOfflineInfo(consultType, IMMessageHelper.getMessagePeerId(entity), entity.getMessageId());
        }
    }


}
