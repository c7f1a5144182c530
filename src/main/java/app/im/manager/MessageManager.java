/*
 * Sends chat messages over the shared IMSocketManager connection and hands received ones to weakly
 * held listeners. sendMessage checks the id, builds a ChatMessage4 packet, and reports the server
 * ack, a failure or a timeout through a SendCallback, setting status 3 on success and 2 on those
 * failure paths. onPacketReceived converts an incoming packet, acknowledges it with sendReceipt
 * and notifies ReceiveListeners. onNotifyReceived wraps a SyncPayload in an ImMessage for
 * MessageListeners. The current user id comes from LoginManager, so receipts and the self-check
 * depend on a completed login.
 */
package app.im.manager;

import app.group.proto.ChatMessage4;
import app.group.proto.ResponseCode;
import app.group.proto.SessionMessage;
import app.group.proto.SyncPayload;
import app.im.callback.TimedRequest;
import im.core.ConsultContext;
import app.im.helper.MessageConverter;
import com.app.core.utils.CollectionUtils;
import app.util.ListUtils;
import app.util.Logger;
import im.model.ChatMessage;
import im.model.ImMessage;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MessageManager extends ManagerBase {

	private static final MessageManager INSTANCE = new MessageManager();
	private Logger logger = Logger.getLogger(MessageManager.class);

	public static MessageManager getInstance() {
		return INSTANCE;
	}

	private MessageManager() {

	}

	/**
	 * Picks the ack timeout from the display type. Types 2 to 5 and 18 to 21 get 4 * 60 * 1000 =
	 * 240000 ms, and every other type gets 6000 ms; sendMessage passes the value to its
	 * TimedRequest.
	 */
	private long getSendTimeout(ChatMessage messageEntity) {
		switch (messageEntity.getDisplayType()) {
		case 2:
		case 3:
		case 4:
		case 5:
		case 18:
		case 19:
		case 20:
		case 21:

			return 4 * 60 * 1000;
		default:// 文本类型等的超时时间
			return 1000 * 6;
		}
	}

	public static interface ReceiveListener {
		public void onReceiveMsg(ChatMessage message);
	}

	// ..........................................
	// 记录监听者的弱引用
	private final List<WeakReference<ReceiveListener>> receiveListeners = new ArrayList<WeakReference<ReceiveListener>>();

	public void addReceiveListener(ReceiveListener listener) {
		ListUtils.add(this.receiveListeners, listener);
	}

	/**
	 * Unlike LoginManager's loops, cleared references are skipped here but stay in the list.
	 */
	public void notifyReceiveListeners(ChatMessage message) {
		if (CollectionUtils.isEmpty(receiveListeners))
			return;
		synchronized (receiveListeners) {
			for (int i = 0; i < receiveListeners.size(); i++) {
				WeakReference<ReceiveListener> weakReference = receiveListeners
						.get(i);
				ReceiveListener listener = weakReference != null ? weakReference.get() : null;
				if (listener != null) {
					listener.onReceiveMsg(message);
				}
			}
		}
	}

	/**
	 * Acknowledges a received message unless it is null or came from the current user. The session
	 * id is the recipient and the service id 770 by default; with sessionType 1 it is the sender
	 * and 849. For example, a message from 7 to 9 acknowledged with sessionType 1 uses session 7.
	 */
	public void sendReceipt(ChatMessage message, int sessionType) {
		if (message == null
				|| message.getFromId() == LoginManager.getInstance()
						.getUserId())
			return;
		int otherUserId = message.getToId();
		int serviceID = 770;
		if (sessionType == 1) {
			otherUserId = message.getFromId();
			serviceID = 849;
		}
		SessionMessage messageAck = SessionMessage.newBuilder().setMsgId(message.getMsgId()).setSessionId(otherUserId)
				.setUserId(LoginManager.getInstance().getUserId()).setSessionType(sessionType)
				.setCreateTime(message.getCreated()).setResultCode(ResponseCode.RESP_OK.getNumber())
				.setSenderId(message.getFromId()).build();

		IMSocketManager.getInstance()
				.sendRequest(
						messageAck,
						3,
						serviceID);
	}

	public interface SendCallback {
		public void onSendSuccess(ChatMessage message);

		public void onSendFailed(ChatMessage message, int errorCode, String errorInfo);
	}

	public void sendMessage(final ChatMessage message,
			final SendCallback callback) {
		// The id check is skipped for msgType 32, whose payload is then replaced by the decimal
		// text of its id; for example, id 105 sends the bytes of "105".
		if (!ConsultContext.getInstance().getMessageIdChecker().isValid(message.getMsgId()) && message.getMsgType() != 32)
		{
			logger.debug("IMSdk#IMMessageManager#sendMessage invalid msg id");
			// Without a callback the failure is silent and the status is left as it was.
			if (callback != null) {
				// 状态 2：发送失败
				message.setStatus(2);
				callback.onSendFailed(message, -2, "Invalid message Id");
			}
			return;
		}

		byte[] data = message.getContentBytes();
		if (message.getMsgType() == 32) {
			data = String.valueOf(message.getMsgId()).getBytes();
		}
		// Null names become "" because protobuf builders reject null strings; the server assigns
		// the real id, which the ack handler writes back.
		ChatMessage4 sendMsgPkg = ChatMessage4.newBuilder()
				.setFromUserId(message.getFromId())
				.setToSessionId(message.getToId()).setMsgId(0) // fill in ack
				.setCreateTime(message.getCreated())
				.setMsgType(message.getMsgType()).setMsgData(com.google.protobuf.ByteString.copyFrom(data))
				.setResultCode(ResponseCode.RESP_OK.getNumber())
				.setFromUserName(message.getFromName() == null ? "" : message.getFromName())
				.setToSessionName(message.getToName() != null ? message.getToName() : "")
				.setAppFromUserId(message.getFromAppUserId())
				.setSenderIdentity(message.getCommunityIdentity())
				.setSingleChatType(message.getSingleChatType())
				.setFromUserRealName(message.getRealName())
				.setFromUserPortrait(message.getPortrait())
				.setFromUserMemberDegree(message.getGroupIdentity())
				.build();
		
		// Connectivity is checked only after the packet is built. When the connection is down,
		// IMSocketManager's disconnect handling runs and the callback gets -4 while the status
		// stays unchanged.
		if (!IMSocketManager.getInstance().isServerConnected()) {
			logger.debug("IMSdk#IMMessageManager#sendMessage server disconnected");
			IMSocketManager.getInstance().onMsgServerDisconnected();
			if (callback != null) {
				callback.onSendFailed(message, -4, "Server is down");
			}
			return;
		}
		// Every message uses service id 3; the command id switches to the group constant when
		// MessageConverter maps the type to session type 1.
		int sid = 3;
		int cid = PacketDispatcher.CID_SINGLE_MSG;
		if (MessageConverter.getSessionType(message.getMsgType()) == 1) {
			cid = PacketDispatcher.CID_GROUP_MSG;
		}
		IMSocketManager.getInstance().sendRequestWithCallback(
				sendMsgPkg,
				sid,
				cid,
				new TimedRequest(getSendTimeout(message)) {
					@Override
					public void onResponse(Object result) {
						try {
							SessionMessage response = SessionMessage.parseFrom((com.google.protobuf.CodedInputStream) result);
							// An ack id of zero or below counts as failure and passes the server's
							// result code to the callback.
							if (response.getMsgId() <= 0) {
								logger.debug("IMSdk#IMMessageManager#sendMessage#onSuccess msg ack error");
								message.setStatus(2);
								if (callback != null) {
									callback.onSendFailed(message, response.getResultCode(), "Message Ack error!");
								}
								return;
							}
							// 状态 3：发送成功
							message.setStatus(3);
							// On success the server's id and creation time replace the local
							// values.
							message.setMsgId(response.getMsgId());
							message.setCreated(response.getCreateTime());
							if (callback != null) {
								callback.onSendSuccess(message);
							}
						} catch (IOException e) {
							e.printStackTrace();
							// A parse error is routed to onFail, so the callback sees it as -1.
							onFail();
						}
					}

					@Override
					public void onFail() {
						logger.debug("IMSdk#IMMessageManager#sendMessage#onFailed");
						message.setStatus(2);
						if (callback != null) {
							callback.onSendFailed(message, -1, "error unknown!");
						}
					}

					@Override
					public void onTimeOut() {
						logger.debug("IMSdk#IMMessageManager#sendMessage#onTimeOut");
						message.setStatus(2);
						if (callback != null) {
							callback.onSendFailed(message, -3, "error send timeout!");
						}
					}
				});

	}

	public void onPacketReceived(ChatMessage4 packet, int sessionType) {
		if (packet == null) {
			return;

		}
		ChatMessage message = MessageConverter.toChatMessage(packet, sessionType);
		// Incoming messages are marked status 3 and acknowledged before any listener sees them.
		message.setStatus(3);
		
			sendReceipt(message, sessionType);
			String msg1 = "content = " + message.getContent();
			String msg2 = "displayType = " + message.getDisplayType();

			notifyReceiveListeners(message);
	}
	
	public void onNotifyReceived(SyncPayload packet) {
		if (packet == null) {
			return;

		}
		
			// Notices take a separate path from chat packets: they reach messageListeners, not
			// receiveListeners.
			dispatchMessage(new ImMessage(packet));
	}
	// ..........................................

	private void dispatchMessage(final ImMessage message) {
		ListUtils.forEach(messageListeners,
				new ListUtils.ListCallback<MessageListener>() {
					@Override
					public void callBack(MessageListener r) {
						r.onReceiveMsg(message);
					}
				});
	}

	/**
	 * Held as weak references and added through ListUtils, like the other listener lists.
	 */
	private final List<WeakReference<MessageListener>> messageListeners = new ArrayList<WeakReference<MessageListener>>();

	/**
	 * 接收用户通知的监听
	 */
	public static interface MessageListener {
		/**
		 * 接收到通知
		 */
		public void onReceiveMsg(ImMessage message);
	}

	public void addMessageListener(MessageListener loginUIListener) {
		ListUtils.add(messageListeners, loginUIListener);
	}

	@Override
	public void init() {

	}

	public void onStart() {

	}

	public void onStop() {

	}
}
