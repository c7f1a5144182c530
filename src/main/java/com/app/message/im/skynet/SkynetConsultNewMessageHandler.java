/*
 * Receives incoming consult messages as a ConsultMessageListener registered with
 * SkynetConsultMessageManager. The base handler stores each one as a SKYNET_CONSULT message. Each
 * saved message then updates its consult session and offline info. After that,
 * SkynetConsultManager decides whether a listener takes it or unread counting and offline loading
 * apply.
 */
package com.app.message.im.skynet;

import android.content.Context;

import app.im.callback.ConsultMessageListener;
import im.model.ConsultMessageModel;

import com.app.core.ConsultType;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.message.im.common.ConsultDBHelper;
import com.app.message.im.common.LogUtils;
import com.app.message.im.modules.message.BaseNewMessageHandler;
import com.app.message.im.modules.message.OfflineInfoHandler;

public class SkynetConsultNewMessageHandler extends BaseNewMessageHandler implements
        ConsultMessageListener {
    private SkynetConsultManager mConsultManager;

    public SkynetConsultNewMessageHandler(Context context, SkynetConsultManager consultManager,
                                          OfflineInfoHandler offlineInfoHandler) {
        super(context, offlineInfoHandler);
        LogUtils.logInfo(SkynetConsultNewMessageHandler.class,"ConsultNewMessageHandler", "constructor");
        mConsultManager = consultManager;
    }

    @Override
    public void onReceiveConsultMsg(ConsultMessageModel msgModel) {
        LogUtils.logInfo(SkynetConsultNewMessageHandler.class, "onReceiveConsultMsg", "msgModel=" + (msgModel == null ? "" : msgModel.toString()));
        if (msgModel == null) {
            return;
        }

        // The chance id is copied into the order id before the message is saved.
        msgModel.setOrderId(msgModel.getChanceId());
        MessageEntity message = saveNewMessage(msgModel, ConsultType.SKYNET_CONSULT.ordinal());
        // When saveNewMessage returns null, processing stops and no session, offline info or
        // notification is touched.
        if (null == message) {
            return;
        }

        //存入chance 会话 方便界面更新
        ConsultDBHelper.updateConsultSessionByMessage(mAppContext, message);
        updateOfflineInfo(message);
        mConsultManager.checkAndNotifyNewConsultMessage(message);
    }
}
