/*
 * Process-wide singleton that routes consult messages. It sends outgoing messages through a sender
 * built on first use. It stores incoming and local messages in the message and consult session
 * tables. It passes new messages and offline sessions to listeners held through weak references.
 * The constructor registers the teacher-offline listener and builds the notify handler for types
 * 2817 and 2821. setAppContext must then run, because it supplies the context every database call
 * uses and creates and registers the new-message handler. Incoming messages reach
 * checkAndNotifyNewConsultMessage, where either a listener takes them, or unread counting and
 * offline loading apply.
 */
package com.app.message.im.skynet;

import android.content.Context;
import android.text.TextUtils;

import app.im.manager.SkynetConsultMessageManager;
import app.im.manager.IMSocketManager;
import app.im.manager.TeacherOfflineManager;
import app.group.proto.ChanceRecord;
import com.app.core.utils.CollectionUtils;
import app.util.ListUtils;
import com.app.core.utils.DensityUtils;

import com.app.core.ConsultType;
import com.app.core.greendao.imentity.ConsultSessionEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.message.StringResources;
import com.app.message.im.common.BaseListener;
import com.app.message.im.common.ConsultDBHelper;
import com.app.message.im.common.IMDBHelper;
import com.app.message.im.common.LogUtils;
import com.app.message.im.common.MainThreadPostUtils;
import com.app.message.im.common.NotifyUtils;
import com.app.message.im.common.SimpleProcessorsFactory;
import com.app.message.im.consult.ConsultManager;
import com.app.message.im.consult.model.SkynetTeacherOfflineNotifyModel;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.im.modules.message.OfflineInfoHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SkynetConsultManager {
    /**
     * Created when the class loads, so the constructor runs while mAppContext is still null.
     */
    private static final SkynetConsultManager sInst = new SkynetConsultManager();
    private Context mAppContext;
    private SkynetConsultNotifyHandler mNotifyHandler;

    private SkynetConsultMessageSendHandler mMsgSender;
    private SkynetConsultNewMessageHandler mNewMessageHandler;
    private OfflineInfoHandler mOfflineInfoHandler;

    /**
     * Entries are WeakReferences, so being in this list alone does not keep a listener reachable.
     */
    private final List<WeakReference<OnNewConsultMessageListener>> mNewConsultMessageListeners = new ArrayList<>();
    private final List<WeakReference<ConsultManager.ConsultOfflineSessionListener>> mOfflineSessionListeners = new ArrayList<>();

    public interface OnNewConsultMessageListener {
        int onNewConsultMessage(final MessageEntity msg);
    }

    private SkynetConsultManager() {
        LogUtils.logInfo(SkynetConsultManager.class, "SkynetConsultManager", " constructor");
        initIMConsultListener();
        initNotifyHandlers();
    }

    /**
     * Created on first use and then reused, with the context current at that moment; a later
     * setAppContext on the manager does not update an existing sender.
     */
    private SkynetConsultMessageSendHandler getMsgSender() {
        if (mMsgSender == null) {
            mMsgSender = new SkynetConsultMessageSendHandler(this);
            mMsgSender.setAppContext(mAppContext);
        }
        return mMsgSender;
    }

    /**
     * During construction mNewMessageHandler is still null, so only the teacher-offline listener
     * is added here; the message handler is added in setAppContext.
     */
    private void initIMConsultListener() {
        LogUtils.logInfo(SkynetConsultManager.class, "initIMConsultListener", "");
        if (mNewMessageHandler != null) {
            SkynetConsultMessageManager.getInstance().addListener(mNewMessageHandler);
        }
        TeacherOfflineManager.getInstance().addListener(teacherOfflineListener);
    }

    private final TeacherOfflineManager.TeacherOfflineListener teacherOfflineListener = new TeacherOfflineManager.TeacherOfflineListener() {
        @Override
        public void onTeacherOffline(ChanceRecord chanceRecord) {
            // A null record is ignored; otherwise it is wrapped as a type-2821 model, the type
            // registered in initNotifyHandlers, and handed to the notify handler.
            if (chanceRecord == null) {
                return;
            }

            // 老师离线通知，类型 2821
            SkynetTeacherOfflineNotifyModel teacherOfflineNotifyModel = new SkynetTeacherOfflineNotifyModel(chanceRecord);

            mNotifyHandler.handleNotify(2821, teacherOfflineNotifyModel, false);
        }
    };

    private void initNotifyHandlers() {
        LogUtils.logInfo(SkynetConsultManager.class, "initNotifyHandlers", "");
        // The null check keeps repeated calls from registering the 2817 and 2821 processors twice.
        if (mNotifyHandler == null) {
            mNotifyHandler = new SkynetConsultNotifyHandler();
            mNotifyHandler.registerProcessor(SimpleProcessorsFactory.generateConsultOnlineNotifyProcessorByType(2817));
            mNotifyHandler.registerProcessor(SimpleProcessorsFactory.generateConsultOnlineNotifyProcessorByType(2821));
        }
    }

    /**
     * Returns true once at least one listener has been called; the int each listener returns is
     * ignored. If no listener is called, the result stays false and the caller does its own unread
     * handling.
     */
    private boolean notifyNewConsultMessage(final MessageEntity msg) {
        LogUtils.logInfo(SkynetConsultManager.class,
                "notifyNewConsultMessage", "msg=" + (msg == null ? "" : msg.toString()));
        // One-element array so the anonymous callback can set a value this method reads
        // afterwards.
        final boolean[] handled = {false};
        ListUtils.forEach(mNewConsultMessageListeners,
                new ListUtils.ListCallback<OnNewConsultMessageListener>() {
                    @Override
                    public void callBack(OnNewConsultMessageListener object) {
                        object.onNewConsultMessage(msg);
                        handled[0] = true;
                    }
                });
        return handled[0];
    }

    /*----------------------------------------public 函数区--------------------------------------------*/

    public static SkynetConsultManager getInstance() {
        return sInst;
    }

    /**
     * 添加到数据库并显示本地消息
     */
    public void addLocalMessage(int sendType, String text, int fromID, String fromName, String fromPortrait) {
        MessageEntity msg = NotifyUtils.buildSkynetConsultNotifyMessage(sendType, text, fromID, fromName, fromPortrait);
        // fromSender is false, so a local message also goes through the new-message check, like a
        // received one.
        saveAndUpdateSession(msg, false, true);
    }

    /**
     * Builds an order status-change tip, stores it the same way as addLocalMessage and returns it
     * to the caller.
     */
    public MessageEntity addTipsMessage(int orderId, int oldStatus, int newStatus, String remark) {
        MessageEntity msg = NotifyUtils.buildSkynetConsultStatusChangeNotifyMessage(orderId, oldStatus, newStatus,
                remark);
        saveAndUpdateSession(msg, false, true);
        return msg;
    }


    /**
     * 新会话消息处理。先通知已注册的listener，
     * 没有被处理时累加未读数，存在离线信息时加载离线消息
     */
    public void checkAndNotifyNewConsultMessage(MessageEntity msg) {
        LogUtils.logInfo(SkynetConsultManager.class, "checkAndNotifyNewConsultMessage", "");
        if (msg == null) {
            return;
        }
        boolean handled = notifyNewConsultMessage(msg);
        if (!handled) {
            // Only chat type 3 adds to the unread count; every message still gets the offline-info
            // check below.
            if (msg.getChatType() == 3) {
                ConsultDBHelper.addConsultUnreadMsgCount(mAppContext, msg.getMessageType(), msg.getChanceId());
            }
            // The message type is used as an index into ConsultType's values, so a value out of
            // range throws ArrayIndexOutOfBoundsException.
            ConsultType consultType = ConsultType.values()[msg.getMessageType()];
            // Offline loading starts only when offline info is stored for this chance; it asks for
            // 50 messages and passes no callback.
            if (!CollectionUtils.isEmpty(IMDBHelper.getSessionOfflineInfos(
                    mAppContext, consultType, msg.getChanceId()))) {
                SimpleImManager.getInstance().startOrUpdateLoadOfflineMsgTask(msg.getChanceId(), consultType,
                        50, null);
            }
        }
    }

    /**
     * 发送chance消息。
     */
    public boolean doSendConsultMessage(MessageEntity msg, SendConsultCallback callback) {
        String msgInfo = "";
        msgInfo += "  fromID = " + msg.getFromId();
        msgInfo += "  fromPortrait = " + msg.getFromPortrait();
        msgInfo += "  toIdentity = " + msg.getToIdentity();
        msgInfo += "  toID = " + msg.getToId();
        msgInfo += "  chanceID = " + msg.getChanceId();
        msgInfo += "  fromIdentity = " + msg.getFromIdentity();
        msgInfo += "  massageType = " + msg.getMessageType();

        // Content type 2: an empty content path goes to sendImageMessage, a non-empty one to
        // sendTextMessage; every other content type goes to sendTextMessage.
        if (msg.getContentType() == 2) {
            // 图片消息
            final String imageLocalPath = msg.getContent();
            if (TextUtils.isEmpty(imageLocalPath)) {
                sendImageMessage(msg, callback);
            } else {
                sendTextMessage(msg, callback);
            }
        } else {
            sendTextMessage(msg, callback);
        }
        // The result is always true; the real outcome arrives later through the callback.
        return true;
    }

    public Context getAppContext() {
        return mAppContext;
    }

    /**
     * 获取历史消息
     */
    public void getHistoryMsg(ConsultType consultType, int ownerId, int toId, String toName, int toIdentity,
                              String toPortrait, int msgId, int count,
                              SimpleImManager.RequestMessageCallback callback) {
        // Passes 0 as the argument after ownerId; everything else is forwarded unchanged.
        SimpleImManager.getInstance().requestSectionHistoryMsg(consultType, ownerId, 0, toId, toName, toIdentity,
                toPortrait, msgId, count, callback);
    }

    /**
     * Fetched from SimpleImManager on first call and cached. saveAndUpdateSession reads the field
     * directly, so it is null until this getter has run, which the first setAppContext call does.
     */
    public OfflineInfoHandler getOfflineInfoHandler() {
        if (null == mOfflineInfoHandler) {
            mOfflineInfoHandler = SimpleImManager.getInstance().getOfflineInfoHandler();
        }

        return mOfflineInfoHandler;
    }

    public void notifyConsultOfflineSession(final List<ConsultSessionEntity> offlineSessions) {
        LogUtils.logInfo(SkynetConsultManager.class, "notifyConsultOfflineSession", "");
        // Each registered listener receives the same list instance.
        ListUtils.forEach(mOfflineSessionListeners,
                new ListUtils.ListCallback<ConsultManager.ConsultOfflineSessionListener>() {
                    @Override
                    public void callBack(ConsultManager.ConsultOfflineSessionListener object) {
                        object.onConsultOfflineSessions(offlineSessions);
                    }
                });
    }

    /**
     * 注册UI层通知
     */
    public void registerConsultNotifyListener(BaseListener listener) {
        LogUtils.logInfo(SkynetConsultManager.class, "registerConsultNotifyListener", "");
        // Teacher-offline listeners are filed under type 2821, so they receive that notify type;
        // any other listener goes under type 0.
        int type = 0;
        if (listener instanceof SkynetConsultTeacherOfflineListener) {
            // 老师离线通知类型
            type = 2821;
        }
        mNotifyHandler.registerResultListener(type, listener);
    }

    /**
     * 注册 chance离线会话 回调
     */
    public void registerConsultOfflineSessionListener(ConsultManager.ConsultOfflineSessionListener listener) {
        String listenerObjInfo = String.valueOf(listener);
        LogUtils.logInfo(SkynetConsultManager.class, "registerConsultOfflineSessionListener", ""
                + ", listener=" + listenerObjInfo);
        ListUtils.add(mOfflineSessionListeners, listener);
    }

    public void registerNewConsultMessageListener(OnNewConsultMessageListener listener) {
        String listenerObjInfo = String.valueOf(listener);
        LogUtils.logInfo(SkynetConsultManager.class, "registerNewConsultMessageListener", "listener=" + listenerObjInfo);
        ListUtils.add(mNewConsultMessageListeners, listener);
    }

    /**
     * 保存消息到数据库(包含更新chance session 和 offlineInfo 表)，
     * 不是发送方保存时通知新消息
     */
    public void saveAndUpdateSession(MessageEntity msg, boolean fromSender, boolean showNotify) {
        LogUtils.logInfo(SkynetConsultManager.class, "saveAndUpdateSession", "");
        // Order: message row, then consult session, then offline info for chat type 3. The
        // new-message check runs last, after the rows are written.
        IMDBHelper.saveMsgToDB(mAppContext, msg);

        ConsultDBHelper.updateConsultSessionByMessage(mAppContext, msg);
        if (msg.getChatType() == 3) {
            final ConsultType consultType = ConsultType.values()[msg.getMessageType()];
            // Uses the cached handler field, which must already be set, and narrows the long
            // message id to int.
            mOfflineInfoHandler.updateOfflineInfo(consultType, msg.getChanceId(), (int)msg.getMsgId());
        }

        // Saves made by the send path skip listener notification and unread counting.
        if (!fromSender) {
            checkAndNotifyNewConsultMessage(msg);
        }
    }

    /**
     * 发送图片消息
     */
    public void sendImageMessage(MessageEntity msg, SendConsultCallback callback) {
        getMsgSender().sendImageMessage(msg, callback);
    }

    /**
     * 发送消息
     */
    public void sendMessage(MessageEntity msg, SendConsultCallback callback) {
        LogUtils.logInfo(SkynetConsultManager.class, "sendMessage", "msg=" + (msg == null ? "" : msg.toString()));
        if (msg == null) {
            return;
        }

        // Without a network or a server connection nothing is sent. The socket manager is told the
        // server is down, the message is marked status 1, and it is stored with its session
        // updated. The callback gets error -9 with the same text as the toast.
        boolean networkAvailable = DensityUtils.isNetworkConnected(mAppContext);
        if (!networkAvailable || !IMSocketManager.getInstance().isServerConnected()) {
            IMSocketManager.getInstance().onMsgServerDisconnected();
            msg.setSendStatus(1);
            MainThreadPostUtils.toast(StringResources.txt_network_not_available);
            // 存入消息数据库
            IMDBHelper.saveMsgToDB(mAppContext, msg);
            //存入chance 会话 方便界面更新
            ConsultDBHelper.updateConsultSessionByMessage(mAppContext, msg);

            if (callback != null) {
                callback.onSendFailed(msg, -9,
                        mAppContext.getResources().getString(StringResources.txt_network_not_available));
            }
            return;
        }
        doSendConsultMessage(msg, callback);
    }

    /**
     * 发送文本消息
     */
    public void sendTextMessage(MessageEntity msg, SendConsultCallback callback) {
        getMsgSender().sendTextMessage(msg, callback);
    }

    public void setAppContext(Context appContext) {
        LogUtils.logInfo(SkynetConsultManager.class, "setAppContext", "");
        mAppContext = appContext;
        // The handler is built once, but it is added to SkynetConsultMessageManager on every call.
        if (null == mNewMessageHandler) {
            // getOfflineInfoHandler here also fills mOfflineInfoHandler, which
            // saveAndUpdateSession needs.
            mNewMessageHandler = new SkynetConsultNewMessageHandler(appContext, this, getOfflineInfoHandler());
        }
        SkynetConsultMessageManager.getInstance().addListener(mNewMessageHandler);
    }

    /**
     * 反注册chance离线会话回调listener
     */
    public void unregisterConsultOfflineSessionListener(ConsultManager.ConsultOfflineSessionListener listener) {
        String listenerObjInfo = String.valueOf(listener);
        LogUtils.logInfo(SkynetConsultManager.class, "unregisterConsultOfflineSessionListener", ""
                + ", listener=" + listenerObjInfo);
        ListUtils.remove(mOfflineSessionListeners, listener);
    }

    public void unregisterNewConsultMessageListener(OnNewConsultMessageListener listener) {
        LogUtils.logInfo(SkynetConsultManager.class, "unregisterNewConsultMessageListener", "");
        ListUtils.remove(mNewConsultMessageListeners, listener);
    }

    /*--------------------------------------listener interface----------------------------------------------*/

    public interface SendConsultCallback extends SimpleImManager.BaseSendMessageCallback {
        void onProgressChanged(float progress);

        void onSendSuccess(MessageEntity msg);

        void onSendFailed(MessageEntity msg, int errorCode, String message);
    }

    /**
     * 网校----老师离线通知给UI
     */
    public interface SkynetConsultTeacherOfflineListener extends BaseListener {
        void onSkynetConsultTeacherOffline(MessageEntity msg);
    }


}
