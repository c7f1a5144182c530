/*
 * Singleton that runs a student's consult chat with a teacher. It keeps the one active consult in
 * mConsultInfoModel and decides, for each outgoing message, whether to send it now, hold it or
 * first create a consult. It also passes server consult events on to registered listeners.
 * Messages that cannot go out yet wait in mPendingMsgs, grouped by order and session type and kept
 * in send order; setConsultReady starts a background task that resends them once a consult becomes
 * usable. createConsult (an HTTP request) and getConsultState (an IMConsultManager query) fill the
 * consult model from their replies. The listener fields at the end receive create, close,
 * transfer, teacher-offline and queue-size events from IMConsultManager and pass them through
 * ConsultNotifyHandler or the queue-size listener list. setAppContext must run before messages are
 * sent or saved, because database access, string resources and the new-message handler all use the
 * context it stores.
 */
package com.app.message.im.consult;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.im.callback.ResultListener;
import app.im.manager.IMConsultManager;
import app.im.manager.ConsultMessageManager;
import app.im.manager.IMSocketManager;
import im.model.BaseModel;
import im.model.StudentConsult;
import im.model.OperationResult;
import app.group.proto.ConsultDeliver;
import app.group.proto.QueueStatus;
import app.group.proto.ConsultQueueRequest;
import app.group.proto.ConsultOrder;
import app.group.proto.ConsultCreatedNotify;
import com.app.core.utils.CollectionUtils;
import app.util.ListUtils;
import com.app.core.utils.DensityUtils;

import com.app.core.ConsultType;
import com.app.core.greendao.imentity.ConsultSessionEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.net.http.callback.JsonArrayCallback;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.service.UnreadCountEvent;
import com.app.core.utils.JsonUtils;
import com.app.message.im.common.BaseListener;
import com.app.message.im.common.ConsultDBHelper;
import com.app.message.im.common.IMDBHelper;
import com.app.message.im.common.IMHttpRequestUtils;
import com.app.message.im.common.LogUtils;
import com.app.message.im.common.MainThreadPostUtils;
import com.app.message.im.common.NotifyUtils;
import com.app.message.im.common.SimpleProcessorsFactory;
import com.app.message.im.consult.model.ConsultCloseNotifyModel;
import com.app.message.im.consult.model.ConsultCreateNotifyModel;
import com.app.message.im.consult.model.ConsultInfoModel;
import com.app.message.im.consult.model.ConsultTransferNotifyModel;
import com.app.message.im.consult.model.TeacherOfflineNotifyModel;
import com.app.message.im.consult.notify.ConsultNotifyHandler;
import com.app.message.im.manager.BackgroundTaskManager;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.im.modules.message.HistoryMsgHandler;
import com.app.message.im.modules.message.IMMessageHelper;
import com.app.message.im.modules.message.MsgFetcher;
import com.app.message.im.modules.message.OfflineInfoHandler;
import com.app.message.im.modules.message.PendingMsgsSendTask;
import com.app.message.StringResources;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class ConsultManager {
	/**
	 * Built eagerly when the class is initialized; the constructor is private, so getInstance is
	 * the only way to reach the manager.
	 */
	private static final ConsultManager sInst = new ConsultManager();

	/**
	 * Stays null until setAppContext; database helpers, string resources and the message sender
	 * all read it.
	 */
	private Context mAppContext;
	/**
	 * Filled on first use by getHistoryMsgHandler from SimpleImManager and reused afterwards.
	 */
	private HistoryMsgHandler mHistoryMsgHandler;
	private MsgFetcher mMsgFetcher;
	/**
	 * Set by getOfflineInfoHandler. saveAndUpdateSession reads this field directly, so it must
	 * already be filled; setAppContext fills it when it builds the new-message handler.
	 */
	private OfflineInfoHandler mOfflineInfoHandler;
	/**
	 * Built lazily by getMsgSender and handed the context as it is at that moment.
	 */
	private ConsultMessageSendHandler mMsgSender;
	/**
	 * Created in setAppContext rather than the constructor, because it needs the context and the
	 * offline info handler.
	 */
	private ConsultNewMessageHandler mNewMessageHandler;
	/** 咨询教师通知相关 **/
	private ConsultNotifyHandler mNotifyHandler;
	/** 当对象被销毁后，自动从这个列表里面移除对应的元素 **/
	private final List<WeakReference<OnNewConsultMessageListener>> mNewConsultMessageListeners =
			new ArrayList<WeakReference<OnNewConsultMessageListener>>();
	/**
	 * Told by notifyCurrentQueueSizeChangeListener when a queue-size push arrives; entries are
	 * added and removed through ListUtils with the listener object.
	 */
	private final List<WeakReference<OnCurrentQueueSizeChangeListener>> mCurrentQueueSizeChangesListeners =
			new ArrayList<WeakReference<OnCurrentQueueSizeChangeListener>>();
	/**
	 * Called by notifyConsultOfflineSession, which drops entries whose referent is gone while it
	 * walks the list; unregisterConsultOfflineSessionListener removes entries by class, not by
	 * instance.
	 */
	private final List<WeakReference<ConsultOfflineSessionListener>> mOfflineSessionListeners =
			new ArrayList<WeakReference<ConsultOfflineSessionListener>>();
	/** 用来进行添加老师完成的回调 **/
	private final List<WeakReference<OnArtificialSuccessListener>> mArtificialSuccessListeners =
			new ArrayList<WeakReference<OnArtificialSuccessListener>>();
	/** 创建咨询接口回调 **/
	private CreateConsultCallback mCreateConsultCallback = null;
	/** 更新session接口 **/
	private ConsultSessionUpdateListener mConsultUpdatedListener = null;
	/** 服务类型 **/
	private int mServiceType;
	/** 当前咨询信息模型 */
	private ConsultInfoModel mConsultInfoModel;
	/** 内部恢复咨询模式( 0 : 默认， 1 ：检查到需要恢复上次咨询 ) */
	private int mInnerConsultMode = 0;
	/** 请求创建咨询的模式( 0 : 默认， 1 ：用户主动恢复 ) */
	private int mRequireConsultMode = 0;
	/** 未发送状态队列，记录所有未成功发送的消息，本身是用来保存消息发送顺序，防止异步导致消息顺序错乱
	 */
	private final Map<PendingMsgKey, Map<Integer, MessageEntity>> mPendingMsgs =
			new ConcurrentHashMap<PendingMsgKey, Map<Integer, MessageEntity>>();

	/** 重发失败消息回调 **/
	private WeakReference<ResendConsultCallback> mResendCallback;
	/** pending messages 重发任务 **/
	private PendingMsgsSendTask mPendingMsgSendTask;

	/** 当前是否正在请求咨询状态，如果已有请求，再调用时将置待请求标志，并记录最后一次进入的咨询id */
	private boolean isGettingConsultState = false;
	/** 恢复咨询前，是否需要再次检查恢复 */
	private boolean isPendingCheckResume = false;
	/** 待恢复的 orderId */
	private int mPendingOrderId = 0;

	/**
	 * Runs once, during class initialization. It subscribes the listener fields to
	 * IMConsultManager and registers the four notify processors; the new-message listener is added
	 * later, in setAppContext.
	 */
	private ConsultManager() {
		LogUtils.logInfo(ConsultManager.class, "ConsultManager", " constructor");

		// The listener fields used here are declared further down but are already set, because
		// instance initializers run before the constructor body.
		initIMConsultListener();
		initNotifyHandlers();
	}

	public static ConsultManager getInstance() {
		return sInst;
	}

	/**
	 * 检查用户已存在会话，是否需要恢复
	 */
	private void checkPendingResume() {
		// Replays a checkResumeLastConsult call that arrived while a state query was in flight,
		// using the order id saved at that time.
		LogUtils.logInfo(ConsultManager.class, "checkPendingResume", "");
		if( isPendingCheckResume ) {
			// Cleared before the replay so a later checkPendingResume cannot run the same request
			// a second time.
			isPendingCheckResume = false;
			checkResumeLastConsult(mPendingOrderId);
		}
	}

	private HistoryMsgHandler getHistoryMsgHandler() {
		// The first call caches SimpleImManager's handler; later calls reuse it.
		if( mHistoryMsgHandler == null ) {
			mHistoryMsgHandler = SimpleImManager.getInstance().getHistoryMsgHandler();
		}
		return mHistoryMsgHandler;
	}

	private MsgFetcher getMsgFetcher() {
		if( mMsgFetcher == null ) {
			mMsgFetcher = SimpleImManager.getInstance().getMsgFetcher();
		}
		return mMsgFetcher;
	}

	private ConsultMessageSendHandler getMsgSender() {
		if( mMsgSender == null ) {
			// The sender gets this manager and the current context only once, at creation, so
			// setAppContext has to run before the first send.
			mMsgSender = new ConsultMessageSendHandler(this);
			mMsgSender.setAppContext(mAppContext);
		}
		return mMsgSender;
	}


	/**
	 * 获取指定的未发送队列
	 *
	 * @param key 为null时，返回null
	 */
	private Map<Integer, MessageEntity> getPendingList(PendingMsgKey key) {
		// Returns null for a null key or for a key with no queue, so callers must check for null.
		// getPendingMsgs returns the same map as mPendingMsgs.
		return key != null && getPendingMsgs().containsKey(key) ? getPendingMsgs().get(key) : null;
	}

	/**
	 * 初始化IM咨询模块的相关监听
	 */
	private void initIMConsultListener() {
		LogUtils.logInfo(ConsultManager.class, "initIMConsultListener", "");
		// mNewMessageHandler is still null when the constructor calls this method, so the branch
		// is skipped then and setAppContext registers the handler instead.
		if( mNewMessageHandler != null ) {
			ConsultMessageManager.getInstance().addConsultMessageListener(mNewMessageHandler);
		}
		// Each listener field passes its event on to mNotifyHandler under the matching notify
		// code; the queue-size listener goes straight to the queue-size listeners.
		IMConsultManager.getInstance().addTeacherOfflineListener(this.mTeacherOfflineListener);
		IMConsultManager.getInstance().addCreateListener(mConsultCreateListener);
		IMConsultManager.getInstance().addCloseListener(mConsultCloseListener);
		IMConsultManager.getInstance().addTransferListener(mConsultTransferListener);
		IMConsultManager.getInstance().addQueueSizeListener(mCurrentQueueSizeChange);
	}

	/**
	 * 初始化咨询老师通知处理器
	 */
	private void initNotifyHandlers() {
		LogUtils.logInfo(ConsultManager.class, "initNotifyHandlers", "");
		if( mNotifyHandler == null ) {
			// The processors are registered only once, the first time this runs.
			mNotifyHandler = new ConsultNotifyHandler();

			// These four notify types match the codes used in registerConsultNotifyListener and in
			// the IMConsultManager callbacks below.
			mNotifyHandler.registerProcessor(
					SimpleProcessorsFactory.generateConsultOnlineNotifyProcessorByType(2063));
			mNotifyHandler.registerProcessor(
					SimpleProcessorsFactory.generateConsultOnlineNotifyProcessorByType(2059));
			mNotifyHandler.registerProcessor(SimpleProcessorsFactory.generateConsultOnlineNotifyProcessorByType(2060));
			mNotifyHandler.registerProcessor(SimpleProcessorsFactory.generateConsultOnlineNotifyProcessorByType(2079));
		}
	}

	/**
	 * 通知新的消息处理对象
	 *
	 * @return 是否有处理对象返回了该消息的orderId
	 */
	private boolean notifyNewConsultMessage(final MessageEntity msg) {
		// Builds the log text without dereferencing a null message.
		final String msgInfo = "msg=" + (msg == null ? "" : msg.toString());
		LogUtils.logInfo(ConsultManager.class, "notifyNewConsultMessage", msgInfo);
		// A null message or an empty list returns false, so checkAndNotifyNewConsultMessage falls
		// back to its own unread and offline handling.
		if( CollectionUtils.isEmpty(mNewConsultMessageListeners) || null == msg ) {
			return false;
		} else {
			synchronized (mNewConsultMessageListeners) {
				boolean isHandled = false;
				// Every live listener is called, even after another has already claimed the
				// message. The message counts as handled when any listener returns its order id:
				// for order 42, listeners returning 42 and 0 give true.
				for(int i = 0; i < mNewConsultMessageListeners.size();++i) {
					final WeakReference<OnNewConsultMessageListener> listenerWeakReference =
							mNewConsultMessageListeners.get(i);
					if( null != listenerWeakReference && null != listenerWeakReference.get() ) {
						final int msgId = listenerWeakReference.get().onNewConsultMessage(msg);
						if( msg.getOrderId() == msgId ) {
							isHandled = true;
						}
					} else {
						// A cleared entry is removed and the index is stepped back, so the element
						// that shifts into slot i is not skipped.
						mNewConsultMessageListeners.remove(i);
						--i;
					}
				}
				return isHandled;
			}
		}
	}

	/**
	 * 设置发送咨询消息失败，保存消息到数据库，并回调失败提示信息
	 * @param msg 当前发送的消息
	 * @param callback 发送消息回调
	 * @param tipsMsg 失败提示信息
	 * @param sendStatus 消息的发送状态
	 */
	private void setConsultNotReady(final MessageEntity msg, final SendConsultCallback callback, final String tipsMsg,
									final int sendStatus) {
		// Gives the message the given status, writes it to the database and reports error -9 with
		// the tip text. sendMessage uses this with status 5 while the consult is queued.
		LogUtils.logInfo(ConsultManager.class, "setConsultNotReady", "tipMsg=" + tipsMsg);
		if( msg == null ) return;
		msg.setSendStatus(sendStatus);
		IMDBHelper.saveMsgToDB(mAppContext, msg);
		if( null != callback ) {
			callback.onSendFailed(msg, -9, tipsMsg);
		}
	}

	/**
	 * 创建咨询失败，通知对应的回调类
	 * @param tipsMsg 失败提示
	 */
	private void setCreateConsultFailed(final String tipsMsg) {
		LogUtils.logInfo(ConsultManager.class, "setCreateConsultFailed", "tipsMsg=" + tipsMsg);
		// A null or empty tip fires no callback, for example when an exception passed in from
		// createConsult's onError has no message.
		if( TextUtils.isEmpty(tipsMsg) ) return;
		// Reports -12 when checkResumeLastConsult has set mInnerConsultMode to 1, and -11 in every
		// other case.
		if( this.mInnerConsultMode == 1 ) {
			notifyCreateConsultFailed(-12, tipsMsg);
		} else {
			notifyCreateConsultFailed(-11, tipsMsg);
		}
	}

	/**
	 * 开始进行待发送消息重发任务
	 */
	private void startResendingTask() {
		// Counts messages across all pending keys and does nothing when there are none.
		if( getPendingMsgRealCount(this.mPendingMsgs) <= 0 )
			return ;
		// A task that is still running is left alone, so the queues are not resent by two tasks at
		// once.
		if( null != this.mPendingMsgSendTask &&
				this.mPendingMsgSendTask.isRunning() )
			return;
		// The task receives the weak reference as it is now; registerResendCallback replaces the
		// field with a new reference, which a running task does not see.
		this.mPendingMsgSendTask = new PendingMsgsSendTask(this.mResendCallback);
		BackgroundTaskManager.getInstance().addBackgroundTask(mPendingMsgSendTask);
	}

	/**
	 * 添加咨询本地系统默认消息，显示在UI上，用于提示咨询状态切换等信息
	 * 不进行消息发送处理
	 *
	 * @param orderId  订单id
	 * @param content  消息内容
	 */
	public void addLocalMessage(int service, int orderId, String content, boolean isTipMsg) {
		// Builds a display-only notify message for the order. It is written to the database only
		// when isTipMsg is true, because that flag is passed as saveAndUpdateSession's needSave;
		// the session update and listener notification happen either way.
		LogUtils.logInfo(ConsultManager.class, "addLocalMessage", "orderId:" + orderId + ", content=" + content);
		// A non-positive order id or empty content adds nothing.
		if( orderId <= 0 || TextUtils.isEmpty(content) )
			return;
		MessageEntity msg = NotifyUtils.buildConsultNotifyMessage(mAppContext, service, orderId, content);
		saveAndUpdateSession(msg, false, isTipMsg);
	}

	/**
	 * 添加一条消息到未发送的队列
	 * @param msg 对应消息实体
	 */
	public void addPendingMsg(MessageEntity msg) {
		// Queues are keyed by PendingMsgKey and then by local id. The synchronized LinkedHashMap
		// keeps insertion order, which is the send order. Adding the same local id again replaces
		// the entity but keeps its first position.
		PendingMsgKey key = PendingMsgKey.parseKey(msg);
		if (!mPendingMsgs.containsKey(key)) {
			Map<Integer, MessageEntity> pendingList = Collections.synchronizedMap(new LinkedHashMap<Integer, MessageEntity>());
			mPendingMsgs.put(key, pendingList);
		}
		mPendingMsgs.get(key).put(msg.getLocalId(), msg);
	}

	/**
	 * 添加咨询本地系统消息，显示在UI上，用于提示咨询老师属性，科目，咨询规则，咨询模式等信息
	 * 不进行消息发送处理
	 *
	 * @param fromId 老师Id
	 * @param orderId 订单id
	 * @param content 消息内容
	 */
	public void addTipsMessage(int service, int fromId, int fromIdentity, String fromName, String fromPortrait, int familyId,
							   int orderId, String content) {
		LogUtils.logInfo(ConsultManager.class, "addTipsMessage", "fromId:" + fromId + ", orderId:" + orderId + ", content="
				+ content);
		// Needs a positive teacher id, a positive order id and non-empty content.
		if( fromId <= 0 || orderId <= 0 || TextUtils.isEmpty(content) )
			return;

		MessageEntity msg;

		msg = NotifyUtils.buildConsultTipsMessage(mAppContext, service, fromId, fromIdentity, fromName, fromPortrait,
				familyId, orderId, content);

		// Tip messages are always saved, unlike local messages added with isTipMsg false.
		saveAndUpdateSession(msg, false, true);
	}

	/**
	 * 通知创建咨询服务器，以人工方式创建咨询
	 *
	 * @param consultMode 恢复咨询模式
	 * @param createType  创建咨询类型
	 */
	public void artificialCreateConsult(int orderId, int consultMode, int createType) {
		// needShowSuccess is true, so a normal or offline-message reply goes through
		// setArtificialConsultReady and reaches the artificial-success listeners.
		createConsult(orderId, consultMode, createType, true);
	}

	/**
	 * 取消咨询排队
	 *
	 * @param orderId 订单id
	 */
	public void cancelQueue(long orderId, int service, final CancelQueueListener callback) {
		LogUtils.logInfo(ConsultManager.class, "cancelQueue", "orderId=" + orderId);
		// A non-positive id returns without calling the callback.
		if( orderId <= 0 ) {
			LogUtils.logWarning(ConsultManager.class, "cancelQueue", "invalid orderId=" + orderId);
			return;
		}

		// 取消咨询
		IMConsultManager.getInstance().cancelQueue(SimpleImManager.getInstance().getMyImId(), (int) orderId, service, new ResultListener() {
			@Override
			public void onFailed(int errCode, String errMsg) {
				LogUtils.logInfo(ConsultManager.class, "cancelQueue", "onFailed orderId=" + orderId);
				if( null != callback ) {
					callback.onCancelQueueFailed(errCode, errMsg);
				}
			}

			@Override
			public void onSuccess(BaseModel resp) {
				LogUtils.logInfo(ConsultManager.class, "cancelQueue", "onSuccess orderId=" + orderId);
				// Only a successful OperationResult calls onCancelQueueSuccess; any other response
				// calls neither callback method.
				if( null == callback ) {
					return;
				} else if( resp instanceof OperationResult && ((OperationResult) resp).isSucceed() ) {
					callback.onCancelQueueSuccess();
				}
			}
		});
	}

	/**
	 * Fallback handling for a new consult message that no registered listener claimed: it adds
	 * unread counts, loads offline messages and updates the unread badge.
	 */
	public void checkAndNotifyNewConsultMessage(final MessageEntity msg) {
		LogUtils.logInfo(ConsultManager.class, "checkAndNotifyNewConsultMessage", "");
		if( null == msg ) return;
		if( !notifyNewConsultMessage(msg) ) {// 所有消息注册对象都未处理，再在这处理
			// Messages with send status 3 raise the unread count for their session type and order.
			if( msg.getSendStatus() == 3 ) {
				ConsultDBHelper.addConsultUnreadMsgCount(mAppContext, msg.getMessageType(), msg.getOrderId());
			}
			// The message type is used as a ConsultType ordinal, so a value outside the enum's
			// range throws.
			final ConsultType type = ConsultType.values()[msg.getMessageType()];
			// Starts or refreshes the offline-message load for this session when offline info is
			// stored for it, passing 50 and no callback.
			if( !CollectionUtils.isEmpty(IMDBHelper.getSessionOfflineInfos(mAppContext, type, msg.getOrderId())) ) {
				SimpleImManager.getInstance().startOrUpdateLoadOfflineMsgTask(msg.getOrderId(), type,
						50, null);
			}

			// Only TEACHER sessions post the recomputed unread total on EventBus.
			if( type == ConsultType.TEACHER ) {
				EventBus.getDefault().post(
						new UnreadCountEvent(ConsultDBHelper.getAllUnreadCount(mAppContext, type.ordinal())));
			}
		}
	}

	/**
	 * 如果当前咨询处于排队中，再次向服务器请求创建咨询
	 */
	public void checkAndResumeQueue() {
		// A type value of 3 asks the server to create the consult again for the same order, using
		// default options.
		if( mConsultInfoModel == null ) return;
		if( mConsultInfoModel.getType() == 3 ) {
			createConsult(mConsultInfoModel.getOrderId());
		}
	}

	/**
	 * 检查是否有必要去访问恢复正在进行咨询
	 */
	public void checkResumeLastConsult(int orderId) {
		LogUtils.logInfo(ConsultManager.class, "checkResumeLastConsult", "orderId=" + orderId);
		// Reset first, so failures are reported as -11 unless this run ends by flagging a resume.
		mInnerConsultMode = 0;
		// While a state query is in flight, only the last order id is kept: calls for orders 5 and
		// then 8 during one query cause only 8 to be checked afterwards.
		if( isGettingConsultState ) {
			isPendingCheckResume = true;
			this.mPendingOrderId = orderId;
			return ;
		}

		// The order already has a tracked consult, so there is nothing to resume.
		if( mConsultInfoModel != null && mConsultInfoModel.getOrderId() == orderId ) {
			return;
		}

		MessageEntity lastConsultMsg = ConsultDBHelper.getValidNewestConsultMessage(mAppContext,
				ConsultType.TEACHER.ordinal(), orderId);

		if( lastConsultMsg == null ) return;
		// Resuming is considered only when the newest valid message came from identity 2.
		if( lastConsultMsg.getFromIdentity() != 2 ) {
			return;
		}

		List<MessageEntity> results =
				ConsultDBHelper.getMySpecSendMessages(mAppContext,
						ConsultType.TEACHER.ordinal(), orderId, lastConsultMsg.getConsultId());
		// If the user has already sent anything under that consult id, the consult is not resumed.
		if( !CollectionUtils.isEmpty(results) ) {
			return;
		}

		// Mode 1 makes later creation failures report -12 through setCreateConsultFailed.
		mInnerConsultMode = 1;
		showResumeConsultTips(orderId, 0);
	}

	/**
	 * 结束当前咨询
	 */
	@Deprecated
	public void closeConsult(int orderId, final CloseConsultCallback callback) {
		LogUtils.logInfo(ConsultManager.class, "closeConsult", "orderId=" + orderId);

		// Needs a tracked consult with a non-zero consult id whose order matches orderId;
		// otherwise it only logs.
		if( mConsultInfoModel == null || mConsultInfoModel.getConsultId() == 0 ) {
			LogUtils.logWarning(ConsultManager.class, "closeConsult", "no consult info found! orderId=" + orderId);
			return;
		}

		else if( orderId <= 0 || mConsultInfoModel.getOrderId() != orderId ) {
			LogUtils.logWarning(ConsultManager.class, "closeConsult", "invalid orderId=" + orderId);
			return;
		}

		else  {
			// Sends the teacher, order and consult ids of the tracked consult, plus the value 1.
			IMConsultManager.getInstance().closeConsult(
					SimpleImManager.getInstance().getMyImId(),
					mConsultInfoModel.getTeacherId(),
					mConsultInfoModel.getOrderId(),
					mConsultInfoModel.getConsultId(),
					1,
					new ResultListener() {
						@Override
						public void onFailed(int errCode, String errMsg) {
							LogUtils.logError(ConsultManager.class, "closeConsult", "onFailed orderId=" + orderId);
							if( null != callback ) {
								callback.onCloseConsultFailed(errCode, errMsg);
							}
						}

						@Override
						public void onSuccess(BaseModel resp) {
							LogUtils.logInfo(ConsultManager.class, "closeConsult", "onSuccess orderId=" + orderId);
							if( null == callback ) return;
							// On a successful OperationResult the local consult state is reset
							// before the caller is told.
							if( resp instanceof OperationResult && ((OperationResult) resp).isSucceed() ) {
								resetConsultInfo();
								callback.onCloseConsultSuccess();
							}
						}
					});
		}
	}

	/**
	 * 创建一个咨询链接
	 */
	public void createConsult(int orderId) {
		// Uses consult mode 0 and create type 0, and shows no success card.
		createConsult(orderId, 0, 0,
				false);
	}

	/**
	 * Returns false without sending when the message is null, the consult is not ready, or the
	 * message's order or service differs from the consult's. True only means the message was
	 * handed to a sender.
	 */
	public boolean doSendConsultMessage(MessageEntity msg, final SendConsultCallback callback) {
		// A local snapshot keeps the checks and the fields set below on one consult model, even if
		// a callback replaces mConsultInfoModel in the meantime.
		final ConsultInfoModel consultInfo = mConsultInfoModel;
		if (msg == null || !isConsultReady(consultInfo) ||
				consultInfo.getOrderId() != msg.getOrderId() ||
				consultInfo.getService() != IMMessageHelper.getServiceBySessionType(msg.getMessageType()))
			return false;

		// 当咨询准备好时，发送咨询消息 ， 发送前整理消息所需要的参数
		msg.setFromImId(SimpleImManager.getInstance().getMyImId());
		// The message is addressed to the snapshot's teacher and tagged with its consult id; the
		// sending side is fixed at identity 1 and source 1.
		msg.setConsultId(consultInfo.getConsultId());
		msg.setToImId(consultInfo.getTeacherId());
		msg.setFromIdentity(1);
		msg.setFromSource(1);
		msg.setToIdentity(consultInfo.getTeacherIdentity());

		//添加聊天中常见问题入口extra参数
		if (consultInfo.getTeacherIdentity() == 6
				&& msg.getMessageType() == ConsultType.TEACHER.ordinal()) {
			// For teacher identity 6 on a TEACHER session, the extra is the FAQ entity as JSON
			// when one is set, and the fixed enterType object otherwise.
			if (msg.getConsultFaqExtraEntity() != null) {
				msg.setExtra(JsonUtils.toJson(msg.getConsultFaqExtraEntity()));
			} else {
				msg.setExtra("{\"enterType\": 100}");
			}
		}

		// Content type 2 with empty content needs an upload through the image sender, type 5 goes
		// to the audio sender, and everything else goes out as text.
		if (msg.getContentType() == 2) {
			if (TextUtils.isEmpty(msg.getContent())) {
				sendImageMessage(msg, callback);
			} else { //已经是网络地址了，即已经上传成功，走文本发送逻辑
				sendTextMessage(msg, callback);
			}
		} else if (msg.getContentType() == 5) {
			sendAudioMessage(msg, callback);
		} else {
			sendTextMessage(msg, callback);
		}
		return true;
	}

	public Context getAppContext() {
		return this.mAppContext;
	}

	/**
	 * 获取当前咨询信息
	 *
	 * @return 当前咨询信息, 如无咨询时，为null
	 */
	public ConsultInfoModel getConsultInfoModel() {
		// Null whenever no consult is tracked, for example after resetConsultInfo.
		return mConsultInfoModel;
	}

	/**
	 * 获取老师的咨询状态
	 *
	 * @param orderId 当前订单id
	 * @param service 当前服务的类型
	 */
	public void getConsultState(int orderId, int service) {
		// No completion callback is given.
		getConsultState(orderId, service, null);
	}

	/**
	 * 获取当前咨询老师名称
	 * @return 老师名称
	 */
	@Deprecated
	public String getCurTeacherName() {
		// With no tracked consult, the result is an empty string.
		if( mConsultInfoModel == null )	return "";
		String teacherName = mConsultInfoModel.getTeacherName();
		if( TextUtils.isEmpty(teacherName) ) {
			// Identities 2 and 3 both fall back to the headmaster text and 6 to the robot name;
			// any other identity returns the stored name as it is.
			if( mConsultInfoModel.getTeacherIdentity() == 3 ) {
				teacherName = mAppContext.getResources().getString(StringResources.txt_headmaster);
			} else if( mConsultInfoModel.getTeacherIdentity() == 2 ) {
				teacherName = mAppContext.getResources().getString(StringResources.txt_headmaster);
			} else if( mConsultInfoModel.getTeacherIdentity() == 6 ) {
				teacherName = mAppContext.getResources().getString(StringResources.im_consult_robot_name);
			}
		}
		return teacherName;
	}

	/**
	 * 获取指定session的部分历史消息
	 *
	 * @param type session类型
	 * @param orderId 订单id
	 * @param callback 回调函数
	 */
	public void getHistoryMsg(
			final ConsultType type,
			final int orderId,
			final int service,
			final String param,
			final int search_result_count,
			final String version,
			final int start_dynamic_id_value,
			final int context_range,
			final SimpleImManager.RequestMessageCallback callback) {
		// Forwards every argument to SimpleImManager, with 0 added as the third argument.
		SimpleImManager.getInstance().requestSectionHistoryMsg(type, orderId, 0,
				service, param, search_result_count, version, start_dynamic_id_value, context_range, callback);
	}

	public OfflineInfoHandler getOfflineInfoHandler() {
		// Cached from SimpleImManager on first use; setAppContext triggers this through the
		// new-message handler.
		if( mOfflineInfoHandler == null ) {
			mOfflineInfoHandler = SimpleImManager.getInstance().getOfflineInfoHandler();
		}
		return mOfflineInfoHandler;
	}

	/**
	 * 获取pending消息列表的真正个数
	 * @param pendings 当前供计算的pending列表
	 * @return 实际包含的消息总数
	 */
	public int getPendingMsgRealCount(Map<PendingMsgKey, Map<Integer, MessageEntity>> pendings) {
		// Sums the queue sizes: keys holding 3 and 2 messages give 5. A null or empty map gives 0.
		if( CollectionUtils.isEmpty(pendings) ) {
			return 0;
		}
		int count = 0;
		for(Map<Integer, MessageEntity> pending : pendings.values() ) {
			count += pending.size();
		}
		return count;
	}

	public Map<PendingMsgKey, Map<Integer, MessageEntity>> getPendingMsgs() {
		// Returns the live map, not a copy, so changes made by callers change the queues
		// themselves.
		return mPendingMsgs;
	}

	public int getServiceType() {
		return mServiceType;
	}


	/**
	 * 未发送消息存入数据库
	 */
	public void insertPendingListToDB(int orderId) {
		// The key is built from the current mServiceType, so it must match the service of the
		// queued messages. With another service the key differs and nothing is saved or removed.
		PendingMsgKey key = new PendingMsgKey(orderId, IMMessageHelper.getSessionTypeByService(mServiceType));
		Map<Integer, MessageEntity> curPendingList = getPendingList(key);
		if (curPendingList != null && curPendingList.size() > 0) {
			Set<Entry<Integer, MessageEntity>> pendingList = curPendingList.entrySet();
			// Each queued message is written to the database. The key is then removed, which also
			// takes these messages out of getPendingMsgRealCount.
			for (Entry<Integer, MessageEntity> msgEntity : pendingList) {
				Object obj = msgEntity.getValue();
				if (obj instanceof MessageEntity) {
					IMDBHelper.saveMsgToDB(mAppContext, (MessageEntity) obj);
				}
			}
			//清除当前咨询的pending列表
			getPendingMsgs().remove(key);
		}
	}

	/**
	 * 当前咨询是否需要评价
	 *
	 * @return true : 应该需要显示评价
	 * false: 不应该显示评价
	 */
	public boolean isConsultNeedComment(int type) {
		// Needs a tracked consult in CONSULT_NORMAL.
		if (mConsultInfoModel == null || mConsultInfoModel.getType() != ConsultStatus.CONSULT_NORMAL.ordinal()) return false;

		// The preference for the order id holds "1" plus the consult id once
		// setConsultCommentState(true) has run: order 42 and consult 7 give key "42" and value
		// "17", and then no comment is needed.
		if (TextUtils.equals(SimpleImManager.getInstance().getIMSharePreference().getString(String.valueOf(mConsultInfoModel.getOrderId()), ""), "1" + mConsultInfoModel.getConsultId())) {
			return false;
		}

		return ConsultDBHelper.isConsultNeedComment(mAppContext, type, mConsultInfoModel.getOrderId(),
				mConsultInfoModel.getConsultId());
	}

	/**
	 * 当前咨询是否准备好，如果准备好，可以直接发送消息
	 *
	 * 咨询已经初始化后，有以下状态：
	 *  {@link ConsultStatus#CONSULT_NORMAL} ： 已连接
	 *  {@link ConsultStatus#CONSULT_IN_QUEUE} ： 排队中
	 *  {@link ConsultStatus#CONSULT_TRANSFER} ： 转移中
	 *  {@link ConsultStatus#CONSULT_OFFLINE_MESSAGE} ： 显示离线消息
	 */
	public boolean isConsultReady() {
		// Checks the current consult against the NORMAL and OFFLINE_MESSAGE states.
		return isConsultReady(mConsultInfoModel);
	}

	/**
	 * 通知那些关心老师添加完成的接口。
	 *
	 * @param consultInfo 当前咨询信息
	 */
	public void notifyArtificialSuccessListener(final ConsultInfoModel consultInfo) {
		// Each listener registered through registerArtificialSuccessListener gets the same consult
		// info.
		ListUtils.forEach(mArtificialSuccessListeners, new ListUtils.ListCallback<OnArtificialSuccessListener>() {
			@Override
			public void callBack(OnArtificialSuccessListener listener) {
				listener.onArtificialSucess(consultInfo);
			}
		});
	}

	/**
	 * 当创建咨询成功，在这里通知更换对应的回调数据处理
	 *
	 * @param consultInfo 当前咨询数据
	 */
	public void notifyConsultCreatedSuccess(ConsultInfoModel consultInfo) {
		LogUtils.logInfo(ConsultManager.class, "notifyConsultCreatedSuccess", "");
		// A null consult or a missing callback skips the notification.
		if( null != consultInfo && mCreateConsultCallback != null ) {
			mCreateConsultCallback.onCreateConsultSuccess(consultInfo);
		}
	}

	/**
	 * 通知已经正常获取app离线session信息
	 *
	 * @param offlineSessions 最新获取的咨询老师session
	 */
	public void notifyConsultOfflineSession(List<ConsultSessionEntity> offlineSessions) {
		LogUtils.logInfo(ConsultManager.class, "notifyConsultOfflineSession", "");
		// With no listeners, nothing is logged past this point and nothing is called.
		if( CollectionUtils.isEmpty(mOfflineSessionListeners) ) {
			return;
		}
		synchronized (mOfflineSessionListeners) {
			// Every live listener gets the same session list.
			for(int i = 0; i < mOfflineSessionListeners.size();++i) {
				final WeakReference<ConsultOfflineSessionListener> listenerWeakReference =
						mOfflineSessionListeners.get(i);
				if( null != listenerWeakReference && null != listenerWeakReference.get() ) {
					listenerWeakReference.get().onConsultOfflineSessions(offlineSessions);
				} else {
					// A cleared entry is removed and the index is stepped back, so the next
					// element is not skipped.
					mOfflineSessionListeners.remove(i);
					--i;
				}
			}
		}
	}

	/**
	 * 有新的 session 被更新了，进行对应的回调通知数据
	 * @param entity 当前的session
	 */
	public void notifyConsultUpdated(final ConsultSessionEntity entity) {
		// At most one session listener exists; setting a new one replaces the old.
		if (mConsultUpdatedListener == null)	return;
		mConsultUpdatedListener.onConsultSessionUpdated(entity);
	}

	public void notifyCreateConsultFailed(int errCode, String errMsg) {
		// setCreateConsultFailed passes -11 or -12 here; other callers may pass any code.
		if( this.mCreateConsultCallback == null ) return;
		mCreateConsultCallback.onCreateConsultFailed(errCode, errMsg);
	}

	public void notifyCurrentQueueSizeChangeListener(final ConsultInfoModel consultInfo) {
		// Wraps each listener call through ListUtils, like notifyArtificialSuccessListener.
		ListUtils.forEach(mCurrentQueueSizeChangesListeners, new ListUtils.ListCallback<OnCurrentQueueSizeChangeListener>() {
			@Override
			public void callBack(OnCurrentQueueSizeChangeListener listener) {
				listener.onCurrentQueueSizeChangeListeners(consultInfo);
			}
		});
	}

	/**
	 * 可以用来添加一些监听，在老师添加成功时，处理一些与界面不相关但是必要的业务
	 * PS:谁注册，谁负责注销
	 */
	public void registerArtificialSuccessListener(OnArtificialSuccessListener listener) {
		// Callers must unregister with the same object, through
		// unregisterArtificialSuccessListener.
		ListUtils.add(mArtificialSuccessListeners, listener);
	}

	public void registerConsultNotifyListener(final BaseListener listener) {
		LogUtils.logInfo(ConsultManager.class, "registerConsultNotifyListener", "");
		// Maps the listener's interface to the codes registered in initNotifyHandlers. The first
		// matching check wins, and a listener that matches none is registered under 0.
		int sessionType = 0;
		if( listener instanceof ConsultTeacherOfflineListener ) {
			sessionType = 2063;
		} else if( listener instanceof CreateConsultListener ) {
			sessionType = 2059;
		} else if( listener instanceof CloseConsultListener ) {
			sessionType = 2060;
		} else if( listener instanceof TransferConsultListener ) {
			sessionType = 2079;
		}
		mNotifyHandler.registerResultListener(sessionType, listener);
	}

	/**
	 * 离线咨询session信息回调
	 */
	public void registerConsultOfflineSessionListener(final ConsultOfflineSessionListener listener) {
		final String info = String.valueOf(listener);
		LogUtils.logInfo(ConsultManager.class, "registerConsultOfflineSessionListener", ", listener=" + info);
		// Kept as a weak reference by ListUtils, judging by the list's element type.
		ListUtils.add(mOfflineSessionListeners, listener);
	}

	public void registerCurrentQueueSizeChangeListener(final OnCurrentQueueSizeChangeListener listener) {
		ListUtils.add(mCurrentQueueSizeChangesListeners, listener);
	}

	/**
	 * 可以通过这个注册的接口获取新消息，并对新消息做些处理
	 * 谁注册谁注销
	 */
	public void registerNewConsultMessageListener(OnNewConsultMessageListener listener) {
		final String msgInfo = String.valueOf(listener);
		LogUtils.logInfo(ConsultManager.class, "registerNewConsultMessageListener", "listener=" + msgInfo);
		// Receives every new consult message through notifyNewConsultMessage; its return value
		// decides whether the fallback in checkAndNotifyNewConsultMessage runs.
		ListUtils.add(mNewConsultMessageListeners, listener);
	}

	/**
	 * 注册重发失败消息回调
	 */
	public void registerResendCallback(final ResendConsultCallback callback) {
		// A new weak reference is made only when the target differs; registering the same callback
		// again keeps the existing reference.
		if (mResendCallback == null || mResendCallback.get() != callback)
			mResendCallback = new WeakReference<ResendConsultCallback>(callback);
	}

	public void resetConsultInfo() {
		// Clears both modes as well, so later create requests go out with mode 0 and failures
		// report -11.
		mConsultInfoModel = null;
		mRequireConsultMode = 0;
		mInnerConsultMode = 0;
	}

	/**
	 * 尝试恢复上次的咨询，重新连接老师
	 */
	@Deprecated
	public void resumeLastConsult(int orderId) {
		LogUtils.logInfo(ConsultManager.class, "resumeLastConsult", "orderId=" + orderId);
		// A consult already tracked for this order is reported as a failure, coded -11 or -12
		// depending on mInnerConsultMode.
		if( mConsultInfoModel != null && mConsultInfoModel.getOrderId() == orderId ) {
			setCreateConsultFailed("duplicate consult");
			return ;
		}

		// Set before the checks, so it stays 1 even when a check below fails, and the create
		// request carries it until resetConsultInfo runs.
		mRequireConsultMode = 1;

		if( !DensityUtils.isNetworkConnected(mAppContext) ) {
			MainThreadPostUtils.toast(StringResources.txt_network_not_available);
			setCreateConsultFailed(mAppContext.getResources().getString(StringResources.txt_network_not_available));
			return ;
		}

		// The socket is explicitly disconnected before the failure is reported.
		if( !IMSocketManager.getInstance().isServerConnected() ) {
			IMSocketManager.getInstance().disconnectMsgServer();
			MainThreadPostUtils.toast(StringResources.txt_network_not_available);
			setCreateConsultFailed("server disconnected");
			return ;
		}

		// The creating tip uses service 0 and is not saved to the database, since isTipMsg is
		// false.
		addLocalMessage(0, orderId, mAppContext.getResources().getString(StringResources.txt_creating_headmaster_consult), false);
		createConsult(orderId);
	}

	/**
	 * 保存消息到数据库，根据消息内容更新session列表属性
	 *
	 * @param msg 添加的消息
	 * @param update_count 为true时不通知新消息
	 * @param needSave 是否保存消息到数据库
	 */
	public void saveAndUpdateSession(MessageEntity msg, boolean update_count, boolean needSave) {
		LogUtils.logInfo(ConsultManager.class, "saveAndUpdateSession", "");

		// When needSave is false the message is assumed to be stored already; the session row is
		// still updated from it.
		if( needSave ) {
			IMDBHelper.saveMsgToDB(mAppContext, msg);
		}

		ConsultDBHelper.updateConsultSessionByMessage(mAppContext, msg);
		// Status-3 messages advance the offline info for their session to this message id; the
		// message type is used as a ConsultType ordinal.
		if( msg.getSendStatus() == 3 ) {
			mOfflineInfoHandler.updateOfflineInfo(ConsultType.values()[msg.getMessageType()],
					msg.getOrderId(), (int)msg.getMessageId());
		}
		// update_count true skips listener notification and the unread handling.
		if( !update_count ) {
			checkAndNotifyNewConsultMessage(msg);
		}
	}

	/**
	 * 发送语音消息
	 */
	public void sendAudioMessage(MessageEntity pMsg, final SendConsultCallback callback) {
		// Delegates to the lazily built sender, which needs setAppContext to have run first.
		getMsgSender().sendAudioMessage(pMsg, callback);
	}

	/**
	 * 发送图片消息
	 */
	public void sendImageMessage(MessageEntity pMsg, final SendConsultCallback callback) {
		getMsgSender().sendImageMessage(pMsg, callback);
	}

	/**
	 * 发送一条咨询消息，根据当前咨询状态决定直接发送、加入未发送队列或创建咨询
	 */
	public void sendMessage(final MessageEntity msg, final SendConsultCallback callback) {
		LogUtils.logInfo(ConsultManager.class, "sendMessage",
				"msg=" + (msg == null ? "" : msg.toString()));
		// A null message is dropped without calling the callback.
		if( msg == null ) return;
		// The service is derived from the message type and stored, so later pending keys and
		// create requests use it.
		mServiceType = IMMessageHelper.getServiceBySessionType(msg.getMessageType());
		// With no network or no socket, the message gets status 1, is saved and queued for a later
		// resend, and the callback receives -9.
		if( !DensityUtils.isNetworkConnected(mAppContext) || !IMSocketManager.getInstance().isServerConnected() ) {
			IMSocketManager.getInstance().disconnectMsgServer();
			msg.setSendStatus(1);
			MainThreadPostUtils.toast(StringResources.txt_network_not_available);
			IMDBHelper.saveMsgToDB(mAppContext, msg);
			addPendingMsg(msg);
			if( null != callback ) {
				callback.onSendFailed(msg, -9,
						mAppContext.getResources().getString(StringResources.txt_network_not_available));
			}
			// 网络断开，当前如果是创建咨询中，取消创建咨询显示
			if( mConsultInfoModel == null ) {
				setCreateConsultFailed(mAppContext.getResources().getString(StringResources.txt_network_not_available));
			} else if( mConsultInfoModel.getType() ==
					ConsultStatus.CONSULT_IN_QUEUE.ordinal() ) {
				// A queued consult is forgotten, so the next send starts creation again; consults
				// in other states are kept.
				resetConsultInfo();
			}

			return ;
		}

		// createConsult sets CONSULT_INIT before its request goes out, so messages sent while
		// creation is in flight wait here for setConsultReady's resend task.
		if( mConsultInfoModel != null && mConsultInfoModel.getType() == ConsultStatus.CONSULT_INIT.ordinal() &&
				mConsultInfoModel.getOrderId() == msg.getOrderId() ) { // 初始化状态下，将消息加入未发送队列中

			addPendingMsg(msg);
		} else {// 可以发送类型的检测
			// No consult matches this message's order and service, so the message is queued and
			// creation starts. Further sends for that order then hit the CONSULT_INIT branch.
			if( !(mConsultInfoModel != null && mConsultInfoModel.getOrderId() == msg.getOrderId() &&
					mConsultInfoModel.getService() == mServiceType) ) {
				// 没有对应咨询，创建咨询
				addPendingMsg(msg);
				startCreateConsult(msg, callback);

			} else if( mConsultInfoModel.getType() == ConsultStatus.CONSULT_IN_QUEUE.ordinal() ) {
				// 当前咨询老师状态显示为排队，则显示 排队消息
				final String tipMsg =
						mAppContext.getResources().getString(StringResources.txt_consulting_in_queue, mConsultInfoModel.getmQueueCnt());
				// The message is saved with status 5 and the queue-position tip, and it is also
				// queued so it can be resent once the teacher connects.
				setConsultNotReady(msg, callback, tipMsg, 5);
				addPendingMsg(msg);

			} else if( mConsultInfoModel.getType() == ConsultStatus.CONSULT_NORMAL.ordinal() ||
					mConsultInfoModel.getType() == ConsultStatus.CONSULT_OFFLINE_MESSAGE.ordinal() ) {
				// 当前咨询状态为正常咨询中，接下来就是直接发送消息逻辑

				doSendConsultMessage(msg, callback);

			} else {// 当前咨询状态未知，消息加入未发送队列并回调失败
				// Any other state, such as CONSULT_TRANSFER, keeps the message queued and reports
				// -1.
				addPendingMsg(msg);
				if (null != callback) {
					callback.onSendFailed(msg, -1, "未知错误");
				}
			}
		}
	}

	/**
	 * 发送文本消息
	 */
	public void sendTextMessage(MessageEntity pMsg, final SendConsultCallback callback) {
		// Delegates to the shared sender, which needs setAppContext to have run first.
		getMsgSender().sendTextMessage(pMsg, callback);
	}

	public void setAppContext(Context context) {
		LogUtils.logInfo(ConsultManager.class, "setAppContext", "");
		mAppContext = context;
		// The handler is created only once, and creating it also fills mOfflineInfoHandler through
		// getOfflineInfoHandler.
		if( mNewMessageHandler == null ){
			mNewMessageHandler = new ConsultNewMessageHandler(mAppContext, this, getOfflineInfoHandler());
		}
		// Runs on every call, not only when the handler is first created.
		ConsultMessageManager.getInstance().addConsultMessageListener(mNewMessageHandler);
	}
	/**
	 *  当叫老师成功时，显示成功提示
	 *
	 * @param consultInfo 当前返回的咨询老师信息
	 * @param isNeedShowSuccess 是否显示叫老师成功
	 * @param consultMode 当前恢复咨询模式
	 */
	public void setArtificialConsultReady(ConsultInfoModel consultInfo, boolean isNeedShowSuccess, int consultMode) {
		if (consultInfo == null) return;
		// Artificial-success listeners are told only when a success card was asked for or the
		// consult mode is positive; setConsultReady runs either way.
		if (isNeedShowSuccess || consultMode > 0)
			notifyArtificialSuccessListener(consultInfo);
		setConsultReady(consultInfo);
	}

	public void setConsultCommentState(boolean isNeedSave) {
		// Writes "1" or "0" followed by the consult id under the order id key;
		// isConsultNeedComment treats only the "1" form as already handled. apply writes
		// asynchronously.
		if( mConsultInfoModel != null ) {
			final SharedPreferences preference = SimpleImManager.getInstance().getIMSharePreference();
			SharedPreferences.Editor editor = preference.edit();
			if( isNeedSave ) {
				editor.putString(String.valueOf(mConsultInfoModel.getOrderId()), "1" + mConsultInfoModel.getConsultId()).apply();
			} else {
				editor.putString(String.valueOf(mConsultInfoModel.getOrderId()), "0" + mConsultInfoModel.getConsultId()).apply();
			}
		}
	}

	/**
	 * 收到创建咨询通知时，设置当前咨询信息
	 */
	public void setConsultInfo(ConsultCreateNotifyModel notifyModel) {
		final String msgInfo = "consultInfo=" + (notifyModel == null ? "" : notifyModel.toString());
		LogUtils.logInfo(ConsultManager.class, "setConsultInfo", msgInfo);
		// A null model leaves the current consult unchanged.
		if( notifyModel == null ) return;
		// 同一咨询由排队转为咨询时，沿用排队时的老师名称和头像
		if( mConsultInfoModel != null && mConsultInfoModel.getOrderId() == notifyModel.getOrderId() &&
				mConsultInfoModel.getService() == notifyModel.getService()) {
			// Only a queued consult for the same order and service passes its teacher name and
			// portrait to the new model.
			if( mConsultInfoModel.getType() == ConsultStatus.CONSULT_IN_QUEUE.ordinal() ) {
				notifyModel.setTeacherName(mConsultInfoModel.getTeacherName());
				notifyModel.setTeacherPortrait(mConsultInfoModel.getTeacherPortrait());
			}
		}

		setConsultReady(notifyModel);
	}

	/**
	 * 创建咨询完成，有两大类情况
	 * 1 ：创建咨询，收到服务器返回
	 * 2 ：收到老师创建咨询通知
	 *
	 * @param consultInfo 当前可用咨询信息
	 */
	public void setConsultReady(ConsultInfoModel consultInfo) {
		final String msgInfo = "consultInfo=" + (consultInfo == null ? "" : consultInfo.toString());
		LogUtils.logInfo(ConsultManager.class, "setConsultReady", msgInfo);
		if (consultInfo == null) return;
		// Replaces the tracked consult before anything else, so the tip, the resend task and the
		// callback below all see the new model.
		mConsultInfoModel = consultInfo;
		// A non-empty script is shown as a saved tip from the teacher, tagged with the current
		// mServiceType.
		if (!TextUtils.isEmpty(mConsultInfoModel.getScript())) {
			addTipsMessage(mServiceType, mConsultInfoModel.getTeacherId(),
					mConsultInfoModel.getTeacherIdentity(), mConsultInfoModel.getTeacherName(),
					mConsultInfoModel.getTeacherPortrait(), mConsultInfoModel.getStudentId(),
					mConsultInfoModel.getOrderId(), mConsultInfoModel.getScript());
		}

		// Resending follows the state change, since queued messages only go out once the consult
		// is ready.
		startResendingTask();
		notifyConsultCreatedSuccess(mConsultInfoModel);
	}

	/**
	 * 设置更新session接口监听器
	 */
	public void setConsultUpdatedListener(ConsultSessionUpdateListener listener) {
		// Only one listener is kept; null removes it.
		this.mConsultUpdatedListener = listener;
	}

	/**
	 * 设置 创建咨询回调接口
	 */
	public void setCreateConsultCallback(CreateConsultCallback callbak) {
		LogUtils.logInfo(ConsultManager.class, "setCreateConsultCallback", "");
		// Only one callback is kept; a new one replaces the old.
		mCreateConsultCallback = callbak;
	}

	public void setServiceType(int serviceType) {
		// Also used as the service for session keys and create requests.
		mServiceType = serviceType;
	}

	/**
	 * 当有消息时，首先判断如果没有创建咨询，将调用这里
	 */
	public void startCreateConsult(MessageEntity msg, final SendConsultCallback callback) {
		final String msgInfo = "msg=" + (msg == null ? "" : msg.toString());
		LogUtils.logInfo(ConsultManager.class, "startCreateConsult", msgInfo);
		// A null message starts nothing.
		if( msg == null ) return;
		// 如果在这时有多个消息来临，先只需要让它在正在申请状态下排队就好了
		createConsult(msg.getOrderId());
	}

	/**
	 * 请求订单信息，并以此在数据库中创建新的咨询session
	 * @param orderId 订单id
	 */
	public void startCreateNewSession(final int orderId, final long messageId, final int sessionType) {
		LogUtils.logInfo(ConsultManager.class, "startCreateNewSession", "orderId=" + orderId);
		// Missing fields come back from optString and optInt as an empty string and 0, and the
		// session is created with those values.
		IMHttpRequestUtils.requestOrderDetail(orderId, new JsonObjectCallback() {
			@Override
			public void onResponse(JSONObject response, int id) {
				final String msgInfo = "onResponse= " + (response == null ? "" : response.toString());
				LogUtils.logInfo(ConsultManager.class, "startCreateNewSession", msgInfo);
				// A null response creates no session.
				if( response != null ) {
					String projName = response.optString("secProjName");
					int familyId = response.optInt("familyId");
					String familyName = response.optString("familyName");
					ConsultDBHelper.createNewConsultSession(mAppContext, messageId, orderId, projName, familyId, familyName,
							sessionType);
				}
			}
		});
	}

	/**
	 * 当老师被转移时，更新当前咨询信息
	 *
	 * @param consultInfo 当前转移的老师信息
	 */
	public void transferConsultInfo(ConsultTransferNotifyModel consultInfo) {
		final String msgInfo = "consultInfo=" + (consultInfo == null ? "" : consultInfo.toString());
		LogUtils.logInfo(ConsultManager.class, "transferConsultInfo", msgInfo);
		if (consultInfo == null) return;
		// Wraps the transfer data in a new ConsultInfoModel and makes it the ready consult, which
		// also resends queued messages.
		setConsultReady(new ConsultInfoModel(consultInfo));
	}

	public void unregisterArtificialSuccessListener(OnArtificialSuccessListener listener) {
		// Removal goes through ListUtils with the same object that was registered.
		ListUtils.remove(mArtificialSuccessListeners, listener);
	}

	public void unregisterConsultOfflineSessionListener(final ConsultOfflineSessionListener listener) {
		final String info = String.valueOf(listener);
		LogUtils.logInfo(ConsultManager.class, "unregisterConsultOfflineSessionListener", ", listener=" + info);

		// A null listener returns at once.
		if( listener == null ) {
			return ;
		}

		synchronized (mOfflineSessionListeners) {
			for(int i = 0; i < mOfflineSessionListeners.size();++i) {
				final WeakReference<ConsultOfflineSessionListener> listenerWeakReference =
						mOfflineSessionListeners.get(i);
				if( null != listenerWeakReference && null != listenerWeakReference.get() &&
						listenerWeakReference.get().getClass() == listener.getClass() ) {
					mOfflineSessionListeners.remove(i);
					break;
				}
			}
		}
	}

	public void unregisterCurrentQueueSizeChangeListener(final OnCurrentQueueSizeChangeListener listener) {
		// Removal goes through ListUtils with the same object that was registered.
		ListUtils.remove(mCurrentQueueSizeChangesListeners, listener);
	}

	public void unregisterNewConsultMessageListener(OnNewConsultMessageListener listener) {
		LogUtils.logInfo(ConsultManager.class, "unregisterNewConsultMessageListener", "");
		// A null listener returns at once.
		if( listener == null ) {
			return ;
		}
		synchronized (mNewConsultMessageListeners) {
			for(int i = 0; i < mNewConsultMessageListeners.size();++i) {
				final WeakReference<OnNewConsultMessageListener> listenerWeakReference = mNewConsultMessageListeners.get(i);
				// Matches by class like unregisterConsultOfflineSessionListener and stops after
				// the first removal; cleared entries are left for notifyNewConsultMessage to
				// prune.
				if( null != listenerWeakReference && null != listenerWeakReference.get() &&
						listenerWeakReference.get().getClass() == listener.getClass() ) {
					mNewConsultMessageListeners.remove(i);
					break;
				}
			}
		}
	}

	/**
	 * 取消注册消息失败回调
	 */
	public void unregisterResendCallback() {
		// Running resend tasks keep the reference they were given.
		this.mResendCallback = null;
	}

	public void updateConsultInfo(String teacherName, String teacherAvatar) {
		if (mConsultInfoModel == null) {
			return;
		}
		// Only empty fields are filled, so a name or portrait already known from the server is
		// kept.
		if (TextUtils.isEmpty(mConsultInfoModel.getTeacherName()))
			mConsultInfoModel.setTeacherName(teacherName);
		if (TextUtils.isEmpty(mConsultInfoModel.getTeacherPortrait()))
			mConsultInfoModel.setTeacherPortrait(teacherAvatar);
	}

	/**
	 * 创建咨询，提供给外部访问
	 *
	 * @param orderId 订单id
	 * @param consultMode 恢复咨询模式
	 * @param createType 创建咨询类型
	 * @param needShowSuccess 是否需要通知人工咨询创建成功
	 */
	public void createConsult(final int orderId, final int consultMode, final int createType, boolean needShowSuccess) {
		// The consult is marked CONSULT_INIT before the request so that sendMessage queues
		// messages meanwhile. On error or an empty reply the order's pending messages are saved
		// and dropped, and a failure is reported; otherwise the reply decides between ready,
		// queued and transfer.
		LogUtils.logInfo(ConsultManager.class, "createConsult", "orderId=" + orderId);
		// A non-positive id shows a toast, moves that order's queue to the database and reports
		// failure without any request.
		if( orderId <= 0 ) {
			LogUtils.logWarning(ConsultManager.class, "createConsult", "invalid orderId=" + orderId);
			MainThreadPostUtils.toast("创建咨询失败，请返回重试！");
			insertPendingListToDB(orderId);
			setCreateConsultFailed("invalid orderId");
			return;
		}

		// 创建咨询之前，要尽可能将该orderId之前的咨询信息清除，防止创建咨询失败时会使用之前的咨询id
		mConsultInfoModel = new ConsultCreateNotifyModel();
		// CONSULT_INIT sends later messages for this order into the pending queue in sendMessage.
		mConsultInfoModel.setType(ConsultStatus.CONSULT_INIT.ordinal());
		mConsultInfoModel.setOrderId(orderId);

		// 获取session保存的信息，本地无数据时使用默认值
		String aid = "";
		int familyId = 0;
		ConsultSessionEntity session =
				ConsultDBHelper.getConsultSession(mAppContext,
						IMMessageHelper.getSessionTypeByService(mServiceType),
						orderId);
		if( null != session ) {
			aid = session.getFamilyName();
			familyId = session.getFamilyId();
		}
		// 发消息请求聊天创建
		IMHttpRequestUtils.requestCreateConsult(mAppContext, orderId, aid, familyId, mRequireConsultMode,
				mServiceType, consultMode, createType, new JsonArrayCallback() {
			@Override
			public void onError(Call request, Exception e, int id) {
				LogUtils.logError(ConsultManager.class, "createConsult", "onError");
				MainThreadPostUtils.toast(e.getMessage());

				// The queued messages are saved and dropped before failure is reported, so a
				// failed creation leaves nothing in memory for this order.
				insertPendingListToDB(orderId);
				setCreateConsultFailed(e.getMessage());
			}

			@Override
			public void onResponse(JSONArray response, int id) {
				LogUtils.logInfo(ConsultManager.class, "createConsult",
						"onResponse orderId=" + orderId + ", response=" + (response == null ? ""
								: response.toString()));
				// A null or empty array counts as failure, just like a network error.
				if( response == null || response.length() == 0 ) {
					insertPendingListToDB(orderId);
					setCreateConsultFailed("empty response!");
					return ;
				}

				// Only the first element is read. The order id and service are then overwritten
				// with the values this request used.
				mConsultInfoModel = new ConsultInfoModel(response.optJSONObject(0));
				mConsultInfoModel.setOrderId(orderId);
				mConsultInfoModel.setService(mServiceType);

				final String teacherName = "teacher name = " + mConsultInfoModel.getTeacherName();
				final String headerImg = "teacher header img = " + mConsultInfoModel.getTeacherPortrait();
				final String identity = "成功创建咨询对方身份 = " + mConsultInfoModel.getTeacherIdentity();

				if( mConsultInfoModel.getType() ==
						ConsultStatus.CONSULT_NORMAL.ordinal() ||
						mConsultInfoModel.getType() == ConsultStatus.CONSULT_OFFLINE_MESSAGE.ordinal() ) {
					final String connectResult = "创建咨询－成功 , 是否需要展示连接老师成功卡片 = " + needShowSuccess + consultMode;
					// A positive consult mode counts the same as needShowSuccess: consult mode 2
					// with needShowSuccess false still goes through setArtificialConsultReady.
					if (needShowSuccess || consultMode > 0)
						setArtificialConsultReady(mConsultInfoModel, needShowSuccess, consultMode);
					else
						setConsultReady(mConsultInfoModel);
				} else if( mConsultInfoModel.getType() == ConsultStatus.CONSULT_IN_QUEUE.ordinal() ) {
					mConsultInfoModel.setType(ConsultStatus.CONSULT_IN_QUEUE.ordinal());
					// A queued reply only adds the queue-position tip; pending messages stay
					// queued until a later ready event.
					addLocalMessage(mServiceType, orderId, mAppContext.getResources().getString(StringResources.txt_consulting_in_queue,
							mConsultInfoModel.getmQueueCnt()), false);

				} else if( IMMessageHelper.getSessionTypeByService(mServiceType) ==
						ConsultType.TEACHER.ordinal() &&
						mConsultInfoModel.getType() == ConsultStatus.CONSULT_TRANSFER.ordinal() ) {
					// Only TEACHER sessions get the transfer tip; any other reply type leaves the
					// parsed model in place with nothing shown.
					mConsultInfoModel.setType(ConsultStatus.CONSULT_TRANSFER.ordinal());
					final String tipsMsg = mAppContext.getResources().getString(StringResources.txt_consulting_transter);
					addLocalMessage(mServiceType, orderId, tipsMsg, false);
				}
			}
		});
	}

	/**
	 * 获取老师的咨询状态
	 *
	 * @param orderId 当前订单id
	 * @param service 当前服务的类型
	 * @param callback 状态获取完毕的回调， 如果无任何操作， 请设置成null
	 */
	public void getConsultState(final int orderId, final int service, final GetConsultStatusCallback callback) {
		LogUtils.logInfo(ConsultManager.class, "getConsultState", "orderId=" + orderId);
		// A non-positive id returns before the callback and before the in-flight flag is set.
		if( orderId <= 0 ) {
			LogUtils.logWarning(ConsultManager.class, "getConsultState", "invalid orderId=" + orderId);
			return;
		}

		// The service is stored before the query, and the reply is checked against it.
		mServiceType = service;

		// While this is true, checkResumeLastConsult defers itself to checkPendingResume.
		isGettingConsultState = true;

		// 发送状态请求
		final ResultListener resultListener = new ResultListener() {
			@Override
			public void onFailed(int errCode, String errMsg) {
				LogUtils.logInfo(ConsultManager.class, "getConsultState",
						"onFailed errMsg=" + errMsg);
				// A failed query clears the flag, replays any deferred resume check and still
				// finishes the callback.
				isGettingConsultState = false;
				checkPendingResume();

				if( callback != null ) {
					callback.finish();
				}
			}

			@Override
			public void onSuccess(BaseModel resp) {

				LogUtils.logInfo(ConsultManager.class, "getConsultState",
						"onSuccess orderId=" + orderId + ", resp=" + (resp == null ? "" : resp.toString()));

				if( resp instanceof StudentConsult ) {
					final StudentConsult response = (StudentConsult) resp;
					// 这里要重新进行匹配，以防本次请求迟于上一次请求时
					if( response.getOrderId() == orderId && response.getService() == mServiceType ) {
						final String msgInfo = "进入查询咨询状态(2:咨询中　3:排队 1:空闲) : " + ((StudentConsult) resp).getState();

						ConsultInfoModel consultInfo = new ConsultInfoModel((StudentConsult) resp);

						// 咨询状态为2表示正在咨询中，为3表示排队状态，显示排队提示消息
						if (response.getState() == 2) {
							// State 2 makes the consult ready, which also resends queued messages.
							setConsultReady(consultInfo);
						} else if (response.getState() == 3) {
							// State 3 tracks the consult as queued and shows its position without
							// resending anything.
							mConsultInfoModel = consultInfo;
							mConsultInfoModel.setType(ConsultStatus.CONSULT_IN_QUEUE.ordinal());
							addLocalMessage(mServiceType, orderId, mAppContext.getResources().getString(StringResources.txt_consulting_in_queue,
									mConsultInfoModel.getmQueueCnt()), false);
						} else {
							//清除咨询数据
							resetConsultInfo();
						}
					} else {
						// 返回的不是当前订单的咨询，若在排队则取消排队
						if( response.getState() == 3 ) {
							// A reply for another order that is still queued is cancelled without
							// a callback, and the local consult is then cleared.
							cancelQueue(response.getOrderId(), response.getService(), null);
						}
						resetConsultInfo();
					}

					isGettingConsultState = false;
					// The deferred resume check runs only after the state above has been applied.
					checkPendingResume();

				}
				// The callback is finished for any reply type.
				if (callback != null) {
					callback.finish();
				}
			}
		};

		IMConsultManager.getInstance().getConsultState(SimpleImManager.getInstance().getMyImId(), orderId, service, resultListener);
	}


	/**
	 * 显示恢复咨询的提示
	 *
	 * @param orderId 订单id
	 */
	public void showResumeConsultTips(final int orderId, final int localId) {}

	/**
	 * 判断当前状态是否可以用来发送消息
	 *
	 * @param info 当前咨询对象信息
	 */
	public boolean isConsultReady(ConsultInfoModel info) {
		// Only NORMAL and OFFLINE_MESSAGE allow direct sending; a null model gives false.
		return info != null && (info.getType() == ConsultStatus.CONSULT_NORMAL.ordinal() ||
				info.getType() == ConsultStatus.CONSULT_OFFLINE_MESSAGE.ordinal());
	}

	/**
	 * 当创建咨询失败，通知外界接口
	 */
	public interface CreateConsultCallback {
		/**
		 * errCode is -11 or -12 when the failure comes through setCreateConsultFailed.
		 */
		public void onCreateConsultFailed(int errCode, String errMsg);
		public void onCreateConsultSuccess(ConsultInfoModel consultInfo);
	}

	/**
	 * 当发送消息到达服务器时接口
	 */
	public interface SendConsultCallback extends SimpleImManager.BaseSendMessageCallback {
		/**
		 * In this file sendMessage reports -9 when the consult cannot send yet and -1 for an
		 * unknown consult state.
		 */
		public void onSendSuccess(MessageEntity msg);
		public void onProgressChanged(float progress);
		public void onSendFailed(MessageEntity msg, int errCode, String errMsg);
	}

	/**
	 * 当重新发送消息时接口
	 */
	public interface ResendConsultCallback extends SimpleImManager.BaseSendMessageCallback {
		/**
		 * Used through a weak reference held by the pending-message resend task.
		 */
		void onResendSuccess(MessageEntity entity);
	}

	/**
	 * 当排队条数变化时，通知外界的回调接口
	 */
	public interface OnCurrentQueueSizeChangeListener {
		/**
		 * Receives a ConsultInfoModel built from each queue-size push.
		 */
		public void onCurrentQueueSizeChangeListeners(final ConsultInfoModel consultInfo);
	}

	/**
	 * 新咨询消息的处理对象
	 */
	public interface OnNewConsultMessageListener {
		/**
		 * 返回处理的对应的orderId
		 *
		 * @param msg 需要做处理的消息对象
		 */
		public int onNewConsultMessage(MessageEntity msg);
	}

	/**
	 * Receives the lists passed to notifyConsultOfflineSession.
	 */
	public interface ConsultOfflineSessionListener {
		public void onConsultOfflineSessions(List<ConsultSessionEntity> sessions);
	}

	/**
	 * 当取消老师排队的时候
	 */
	public interface CancelQueueListener {
		/**
		 * The success method fires only for a successful OperationResult.
		 */
		public void onCancelQueueSuccess();
		public void onCancelQueueFailed(int errCode, String errMsg);
	}

	/**
	 * Registered under code 2079 by registerConsultNotifyListener.
	 */
	public interface TransferConsultListener extends BaseListener {
		public void onTransferConsult(ConsultTransferNotifyModel mModel);
	}

	public interface CloseConsultListener extends BaseListener {
		public void onCloseConsult(ConsultCloseNotifyModel mModel);
	}

	public interface CreateConsultListener extends BaseListener {
		public void onConsultCreated(ConsultCreateNotifyModel mModel);
	}

	public interface ConsultTeacherOfflineListener extends BaseListener {
		public void onConsultTeacherOffline(TeacherOfflineNotifyModel mModel);
	}

	public interface CloseConsultCallback {
		public void onCloseConsultFailed(int errCode, String errMsg);
		public void onCloseConsultSuccess();
	}

	/**
	 * 更新session接口
	 */
	public interface ConsultSessionUpdateListener {
		public void onConsultSessionUpdated(final ConsultSessionEntity entity);
	}

	/**
	 * Called after both success and failure of getConsultState.
	 */
	public interface GetConsultStatusCallback {
		public void finish();
	}

	/**
	 * 监听每次创建老师接口调用完成的回调。
	 */
	public interface OnArtificialSuccessListener {
		/**
		 * Called from notifyArtificialSuccessListener.
		 */
		public void onArtificialSucess(final ConsultInfoModel consultInfoModel);
	}

	/**
	 * Although these listener fields are declared after the constructor, Java runs all field
	 * initializers before the constructor body. They are therefore already non-null when the
	 * constructor calls initIMConsultListener and passes them to IMConsultManager.
	 */
	private final IMConsultManager.TeacherOfflineListener mTeacherOfflineListener = new IMConsultManager.TeacherOfflineListener() {
		@Override
		public void onTeacherOffline(final ConsultQueueRequest pb) {
			// Turns each teacher-offline push into a model, hands it to the notify handler and,
			// when a robot is available, asks for a new consult with it.
			LogUtils.logInfo(ConsultManager.class, "TeacherOfflineListener", "onTeacherOffline");
			if( pb == null ) return;

			final TeacherOfflineNotifyModel mModel = new TeacherOfflineNotifyModel(pb);
			// A positive robot consult id means a robot takes over the consult.
			boolean hasRobot = mModel.getRobotConsultId() > 0;
			// false is passed as the last argument when a robot consult id is present, and true
			// otherwise.
			mNotifyHandler.handleNotify(2063, mModel, !hasRobot);

			// 有机器人时，由机器人重新创建咨询
			if( hasRobot ) {
				// The robot consult id is passed as the consult mode, and a positive mode sends a
				// normal reply through setArtificialConsultReady.
				createConsult(mModel.getOrderId(), mModel.getRobotConsultId(),
						0, false);
			}
		}
	};

	// 创建咨询异步回调
	private final IMConsultManager.CreateListener mConsultCreateListener = new IMConsultManager.CreateListener() {
		@Override
		public void onCreateConsult(final ConsultCreatedNotify pb) {
			LogUtils.logInfo(ConsultManager.class, "ConsultCreateListener", "onCreateConsult");
			if( pb == null ) return;

			final ConsultCreateNotifyModel mModel = new ConsultCreateNotifyModel(pb);
			// The create push is only dispatched here; setConsultInfo is not called from this
			// listener.
			mNotifyHandler.handleNotify(2059, mModel, true);
		}
	};

	// 关闭咨询异步回调
	private final IMConsultManager.CloseListener mConsultCloseListener = new IMConsultManager.CloseListener() {
		@Override
		public void onConsultClose(final ConsultOrder pb) {
			LogUtils.logInfo(ConsultManager.class, "ConsultCloseListener", "onConsultClose");
			if( pb == null ) return;

			ConsultCloseNotifyModel mModel = new ConsultCloseNotifyModel(pb);

			// Close type 33 also requests a new consult, passing the closed consult's id as the
			// consult mode.
			mNotifyHandler.handleNotify(2060, mModel, true);

			if( mModel.getCloseType() == 33 ) {
				final int robotConsultId = mModel.getConsultId();
				String msgInfo = "机器人关闭 = " + robotConsultId + "======" + robotConsultId;

				createConsult(mModel.getOrderId(), robotConsultId, 0,
						false);
			}
		}
	};

	private final IMConsultManager.TransferListener mConsultTransferListener = new IMConsultManager.TransferListener() {
		@Override
		public void onConsultTransfer(final ConsultDeliver pb) {
			LogUtils.logInfo(ConsultManager.class, "ConsultTransferListener", "onConsultTransfer");
			if( pb == null ) return;

			ConsultTransferNotifyModel mModel = new ConsultTransferNotifyModel(pb);
			// The transfer push goes to processors and listeners under code 2079.
			mNotifyHandler.handleNotify(2079, mModel, true);
		}
	};

	// 当排队数目发生变化，通知外界处理
	private final IMConsultManager.QueueSizeListener mCurrentQueueSizeChange = new IMConsultManager.QueueSizeListener() {
		@Override
		public void onCurrentQueueSizeChange(QueueStatus pb) {
			// A null push is ignored; otherwise it is wrapped in a ConsultInfoModel for the
			// queue-size listeners.
			if( pb == null ) return;

			// 通知外界接口排队数目变化
			notifyCurrentQueueSizeChangeListener(new ConsultInfoModel(pb));
		}
	};

}
