/*
 * Singleton that owns one connection to a message server. It fetches server addresses over HTTP,
 * parses the JSON into MsgServerAddrs, starts a MsgServerThread, and sends protobuf bodies framed
 * by a RequestHeader. Incoming packets go either to a pending TimedRequest matched by sequence
 * number or to a per-service PacketDispatcher method. Typical order is requestMessageServerAddrs,
 * then connectMsgServer with the result, then sendRequest calls, which return false while no
 * connection exists. socketStatus records the latest phase, and listeners are held weakly and
 * notified in registration order.
 */
package app.im.manager;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.config.ServerConfig;
import app.http.HttpManager;
import app.http.callback.HttpCallback;
import app.im.callback.RequestManager;
import app.im.callback.TimedRequest;
import app.im.config.SocketStatus;
import app.im.entity.MsgServerAddrs;
import app.im.socket.MsgPipelineFactory;
import app.im.socket.MsgServerThread;
import app.group.proto.ServerTimeRequest;
import app.group.proto.ServerTime;
import app.proto.packet.DataBuffer;
import app.proto.packet.PacketHeader;
import app.proto.packet.RequestHeader;
import com.app.core.utils.CollectionUtils;
import app.util.ListUtils;
import app.util.LogUtil;
import app.util.Logger;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBufferInputStream;
import org.json.JSONException;
import org.json.JSONObject;

public class IMSocketManager extends ManagerBase {

	private Logger logger = Logger.getLogger(IMSocketManager.class);

	private static final IMSocketManager INSTANCE = new IMSocketManager();
	/**
	 * Overwritten by every phase, including server-time requests, so after a successful connect it
	 * can read REQ_SERVER_TIME_SUCCESS rather than a connection state.
	 */
	private SocketStatus socketStatus = SocketStatus.NONE;
	private RequestManager requestManager = RequestManager.getInstance();
	private MsgServerThread msgConnection;
	/**
	 * Last address given to connectMsgServer, kept so the delayed rebuild in reconnectHandler can
	 * reuse it; reset clears it so a pending rebuild does nothing.
	 */
	private MsgServerAddrs msgServerAddr = null;

	/**
	 * Weak references keep registered objects from being held alive by this singleton; cleared
	 * entries are pruned while notifying.
	 */
	private final List<WeakReference<ConnectStateListener>> connectListeners = new ArrayList<WeakReference<ConnectStateListener>>();
	private final List<WeakReference<AddressCallback>> addressListeners = new ArrayList<WeakReference<AddressCallback>>();
	private final MsgPipelineFactory pipelineFactory = new MsgPipelineFactory();
	/**
	 * Guards replacing, closing, checking and sending on msgConnection; Java monitors are
	 * reentrant, so connectMsgServer can call closeMsgServerConnection while already holding it.
	 */
	private final Object lock = new Object();

	// 延时器
	private Handler reconnectHandler = new Handler() {
		// Handler() binds to the Looper of the thread that creates it, which here is the thread
		// that first loads this class, so that thread must have a Looper. Message 0 is posted by
		// connectMsgServer 5000 ms after it closed an old connection.
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
				case 0:
					// If reset ran during the delay, the address is null and no connection is
					// rebuilt.
					if (msgServerAddr != null) {
						logger.debug("IMSdk#IMSocketManager#handleMessage, 延时后创建新的服务器连接");
						msgConnection = new MsgServerThread(msgServerAddr.getHost(), msgServerAddr.getPort(),
								pipelineFactory);
						msgConnection.start();
					}
					break;
			}
		};
	};

	private IMSocketManager() {
		logger.debug("IMSdk#IMSocketManager#creating IMSocketManager");
	}

	/**
	 * 关闭 ServerThread
	 * 
	 * @return 是否关闭了已有的连接
	 */
	private boolean closeMsgServerConnection() {
		// Returns false without touching the connection while ReconnectManager reports a
		// reconnect; otherwise closes and nulls msgConnection and returns true only if one
		// existed. connectMsgServer uses true to pick the delayed rebuild.
		logger.debug("IMSdk#IMSocketManager#closeServerThread");
		if (ReconnectManager.getInstance().isConnecting()) {
			return false;
		}

		synchronized (lock) {
			if (msgConnection != null) {
				LogUtil.log("IMSdk#IMSocketManager#closeServerThread, connectMsgServer 关闭过时的消息服务器连接!");
				msgConnection.close();
				msgConnection = null;
			} else {
				// will do nothing
				return false;
			}
		}

		return true;
	}

	/**
	 * 获取消息管理
	 */
	public static IMSocketManager getInstance() {
		return INSTANCE;
	}

	/**
	 * 通知消息服务器连接失败
	 */
	private void notifyConnectListenersFailed() {
		// Empty check is a quick exit. remove(i--) keeps the index right: for [A, cleared, B],
		// removing at i=1 sets i to 0, and the loop step brings it to 1, which is now B.
		if (CollectionUtils.isEmpty(connectListeners)) {
			return;
		}

		synchronized (connectListeners) {
			for (int i = 0; i < connectListeners.size(); i++) {
				WeakReference<ConnectStateListener> weak = connectListeners.get(i);
				ConnectStateListener listener = weak != null ? weak.get() : null;
				if (listener != null) {
					listener.onConnectMsgServerFailed();
				} else {
					connectListeners.remove(i--);
				}
			}
		}
	}

	/**
	 * 通知请求消息失败
	 */
	private void notifyAddressListenersFailed() {
		// Same weak-list walk as the connect notifiers, calling onFailure on each live address
		// listener.
		if (CollectionUtils.isEmpty(addressListeners)) {
			return;
		}

		synchronized (addressListeners) {
			for (int i = 0; i < addressListeners.size(); i++) {
				WeakReference<AddressCallback> weak = addressListeners.get(i);
				AddressCallback listener = weak != null ? weak.get() : null;
				if (listener != null) {
					listener.onFailure();
				} else {
					addressListeners.remove(i--);
				}
			}
		}
	}

	/**
	 * 通知断开消息服务器连接
	 */
	private void notifyConnectListenersDisconnected() {
		// Same weak-list walk, calling onDisconnectMsgServer.
		if (CollectionUtils.isEmpty(connectListeners)) {
			return;
		}
		synchronized (connectListeners) {
			for (int i = 0; i < connectListeners.size(); i++) {
				WeakReference<ConnectStateListener> weak = connectListeners.get(i);
				ConnectStateListener listener = weak != null ? weak.get() : null;
				if (listener != null) {
					listener.onDisconnectMsgServer();
				} else {
					connectListeners.remove(i--);
				}
			}
		}
	}

	/**
	 * 消息服务器连接失败
	 */
	public void onMsgServerConnectFailed() {
		// Only updates status and notifies; msgConnection and pending requests are left as they
		// are.
		logger.warn("IMSdk#IMSocketManager#onConnectMsgServerFail");
		socketStatus = SocketStatus.CONNECT_MSG_SERVER_FAILED;

		LogUtil.log("IMSdk#IMSocketManager#onConnectMsgServerFail, onConnectMsgServerFail 连接消息服务器失败!");
		notifyConnectListenersFailed();
	}

	public void onMsgServerConnected() {
		// Pending-request bookkeeping is told first, before status changes and listeners run.
		requestManager.onConnected();
		socketStatus = SocketStatus.CONNECT_MSG_SERVER_SUCCESS;
		LogUtil.log("IMSdk#IMSocketManager#onMsgServerConnected, onMsgServerConnected 连接消息服务器成功!");
		notifyConnectListenersConnected();
	}

	/**
	 * 消息服务器连接断开
	 */
	public void onMsgServerDisconnected() {
		logger.warn("IMSdk#IMSocketManager#onMsgServerDisconnect");
		LogUtil.log("IMSdk#IMSocketManager#onMsgServerDisconnect, onMsgServerDisconnect 消息服务器连接断开!");
		// While a reconnect is in progress, the disconnect is ignored entirely: status is
		// unchanged and listeners hear nothing.
		if (ReconnectManager.getInstance().isConnecting()) {
			LogUtil.log("IMSdk#IMSocketManager#onMsgServerDisconnect, onMsgServerDisconnect 正在重连中…… socketStatus: "+ socketStatus);
			logger.warn("IMSdk#IMSocketManager#onMsgServerDisconnect, onMsgServerDisconnect 正在重连中…… socketStatus" + socketStatus);
			return;
		}

		// Closes only a connection that is still open; disconnectMsgServer also tells
		// requestManager.
		if (isServerConnected()) {
			disconnectMsgServer();
		}

		socketStatus = SocketStatus.MSG_SERVER_DISCONNECTED;
		notifyConnectListenersDisconnected();
	}

	/**
	 * 重置整个Socket
	 */
	public void reset() {
		// Clearing the address after disconnecting makes any queued delayed rebuild a no-op; the
		// close itself is skipped if a reconnect is running.
		logger.debug("IMSdk#IMSocketManager#reset");
		disconnectMsgServer();
		socketStatus = SocketStatus.NONE;
		msgServerAddr = null;
	}

	/**
	 * 断开与消息服务器的连接
	 */
	public void disconnectMsgServer() {

		logger.info("IMSdk#IMSocketManager#disconnectMsgServer");
		// Runs even when closeMsgServerConnection then closes nothing, because no connection
		// exists or a reconnect is running.
		requestManager.onDisconnect();
		LogUtil.log("IMSdk#IMSocketManager#disconnectMsgServer, 断开与消息服务器的连接!");
		if (closeMsgServerConnection()) {
			logger.info("IMSdk#IMSocketManager#disconnectMsgServer, do real disconnectMsgServer ok");
		}
	}

	/**
	 * 获取socket状态
	 */
	public SocketStatus getSocketStatus() {
		return socketStatus;
	}

	/**
	 * 消息服务器是否连接
	 */
	public boolean isServerConnected() {
		// True only when a connection object exists and reports itself open; each false result is
		// logged.
		synchronized (lock) {
			boolean state;
			if (msgConnection != null && !msgConnection.isClosed()) {
				state = true;
			} else {
				state = false;
				logger.info("IMSdk#IMSocketManager#isServerConnected, Connection Closed!");
			}

			return state;
		}
	}

	/**
	 * 通知连接消息服务器成功
	 */
	public void notifyConnectListenersConnected() {
		if (CollectionUtils.isEmpty(connectListeners)) {
			return;
		}

		synchronized (connectListeners) {
			for (int i = 0; i < connectListeners.size(); i++) {
				WeakReference<ConnectStateListener> weak = connectListeners.get(i);
				ConnectStateListener listener = weak != null ? weak.get() : null;
				if (listener != null) {
					listener.onConnectMsgServer();
				} else {
					connectListeners.remove(i--);
				}
			}
		}
	}

	/**
	 * 初始化
	 */
	@Override
	public void init() {
		// 设置状态
		socketStatus = SocketStatus.NONE;
	}

	/**
	 * 请求消息
	 * 
	 * @param pbBody
	 *            消息体
	 * @param sid
	 *            serviceId
	 * @param cid
	 *            commandId
	 */
	public void sendRequest(GeneratedMessageLite pbBody, int sid, int cid) {
		// Fire-and-forget form: a null callback is still registered under the sequence number, and
		// the send result is dropped.
		sendRequestWithCallback(pbBody, sid, cid, null);
	}

	/**
	 * 连接状态监听
	 */
	public void addConnectListener(ConnectStateListener listener) {
		ListUtils.add(connectListeners, listener);
	}

	/**
	 * 去除连接监听
	 */
	public void removeConnectListener(ConnectStateListener listener) {
		ListUtils.remove(connectListeners, listener);
	}

	/**
	 * 通知消息地址请求成功
	 * 
	 * @param addressInfo
	 *            消息地址信息
	 */
	private void notifyAddressListenersSuccess(MsgServerAddrs addressInfo) {
		// Same weak-list walk, passing the parsed addresses to each live listener.
		if (CollectionUtils.isEmpty(addressListeners)) {
			return;
		}

		synchronized (addressListeners) {
			for (int i = 0; i < addressListeners.size(); i++) {
				WeakReference<AddressCallback> weak = addressListeners.get(i);
				AddressCallback listener = weak != null ? weak.get() : null;
				if (listener != null) {
					listener.onSuccess(addressInfo);
				} else {
					addressListeners.remove(i--);
				}
			}
		}
	}

	/**
	 * 请求消息
	 * 
	 * @param sid
	 *            serviceId
	 * @param cid
	 *            commandId
	 * @param callback
	 *            返回请求结果的回调
	 * @return 返回请求是否成功
	 */
	public boolean sendRequestWithCallback(GeneratedMessageLite body, int sid, int cid, TimedRequest callback) {
		logger.debug("IMSdk#IMSocketManager#sendRequest, sid=" + sid + ", cid=" + cid);
		// Declared outside the try so the catch block can unregister whatever was registered.
		short seqNo = 0;
		try {
			// The header supplies the sequence number; length is body plus the 16-byte header, so
			// a 20-byte body gives 36.
			PacketHeader relayPacket = new RequestHeader(sid, cid);
			// 包长度 = 消息体长度 + 16 字节包头
			relayPacket.setLength(body.getSerializedSize() + 16);

			seqNo = relayPacket.getSeqNo();
			// Registered before sending so a fast response passed to dispatchPacket finds the
			// callback by seqNo.
			requestManager.add(seqNo, callback);
			// Sending under the lock stops another thread from closing or replacing the connection
			// mid-send.
			synchronized (lock) {
				if (msgConnection != null) {
					return msgConnection.send(body, relayPacket);
				} else {
					return false;
				}
			}
		} catch (Exception e) {
			// Any exception while building or sending makes the callback fail at once and removes
			// its entry.
			if (callback != null) {
				callback.onFail();
			}

			requestManager.remove(seqNo);
			logger.error("IMSdk#IMSocketManager#sendRequest, channel is close!");
			return false;
		}
	}

	/**
	 * 分发PB包
	 */
	public void dispatchPacket(ChannelBuffer buffer) {
		// The header is decoded first; the protobuf body stream is then built from the buffer that
		// DataBuffer returns after decoding.
		DataBuffer is = new DataBuffer(buffer);
		PacketHeader pcHeader = new PacketHeader();
		pcHeader.decode(is);

		short msgType = pcHeader.getCommandId();
		short sid = pcHeader.getServiceId();
		short seqNo = pcHeader.getSeqNo();
		logger.debug("IMSdk#IMSocketManager#packetDispatch, dispatch packet, serviceId:%d, commandId:%d", Integer.valueOf(sid),
				Integer.valueOf(msgType));
		CodedInputStream body = CodedInputStream.newInstance(new ChannelBufferInputStream(is.getBuffer()));

		// A pending request takes priority. For a request sent with seqNo 5, a packet with seqNo 5
		// goes to its TimedRequest and is not routed by service. Removal means a later packet with
		// the same seqNo falls through to service routing.
		TimedRequest timedRequest = requestManager.remove(seqNo);
		if (timedRequest != null) {
			timedRequest.onResponse(body);
			return;
		}

		// Unsolicited packets are routed by serviceId; only 1, 2, 3, 4, 7, 9 and 12 are handled,
		// and any other is logged and dropped.
		switch (sid) {
		case 1:
			PacketDispatcher.dispatchService1(msgType, body);
			break;

		case 2:
			PacketDispatcher.dispatchService2(msgType, body);
			break;

		case 3:
			PacketDispatcher.dispatchService3(msgType, body);
			break;

		case 4:
			PacketDispatcher.dispatchService4(msgType, body);
			break;

		case 7:
			PacketDispatcher.dispatchService7(msgType, body);
			break;

		case 9:
			PacketDispatcher.dispatchService9(msgType, body);
			break;

		case 12:
			PacketDispatcher.dispatchService12(msgType, body);
			break;
		default:
			logger.error("IMSdk#IMSocketManager#packetDispatch, unhandled serviceId:%d, commandId:%d", (int) sid, (int) msgType);
		}

	}

	/**
	 * 请求消息服务器信息
	 */
	public void requestMessageServerAddrs(final AddressCallback callback) {

		logger.debug("IMSdk#IMSocketManager#requestMessageServer, 开始请求消息服务器信息!");
		LogUtil.log("IMSdk#IMSocketManager#requestMessageServer, 开始请求消息服务器信息!");
		// Status is set before the asynchronous HTTP call and changed again by the result.
		socketStatus = SocketStatus.REQING_MSG_SERVER_ADDRS;
		HttpManager.getInstance().request(ServerConfig.getMsgServerUrl(), new HttpCallback() {

			@Override
			public void onError(int code, String error) {
				logger.debug("IMSdk#IMSocketManager#requestMessageServer#onError error=" + error);

				if (callback != null) {
					callback.onFailure();
				}

				LogUtil.log("IMSdk#IMSocketManager#requestMessageServer#onError, onError 请求消息服务器信息失败!");
				socketStatus = SocketStatus.REQ_MSG_SERVER_ADDRS_FAILED;
				notifyAddressListenersFailed();
			}

			@Override
			public void onResponse(String response) {
				// On an empty body only the direct callback hears of it; status stays
				// REQING_MSG_SERVER_ADDRS and address listeners are not notified.
				if (TextUtils.isEmpty(response)) {
					if (callback != null) {
						callback.onFailure();
					}

					return;
				}

				String responseLog = "IMSdk#IMSocketManager#requestMessageServer#onResponse response=" + response;

				// A null result covers malformed JSON and a nonzero code; both take the failure
				// branch below.
				MsgServerAddrs addressInfo = parseServerAddr(response);
				if (addressInfo != null) {
					if (callback != null) {
						callback.onSuccess(addressInfo);
					}

					socketStatus = SocketStatus.REQ_MSG_SERVER_ADDRS_SUCCESS;
					notifyAddressListenersSuccess(addressInfo);
				} else {
					LogUtil.log("IMSdk#IMSocketManager#requestMessageServer#onResponse, onResponse 请求消息服务器信息失败!");
					if (callback != null) {
						callback.onFailure();
					}

					socketStatus = SocketStatus.REQ_MSG_SERVER_ADDRS_FAILED;
					notifyAddressListenersFailed();
				}
			}
		});
	}

	public void requestServerTime(final ServerTimeCallback callback) {

		LogUtil.log("IMSdk#IMSocketManager#reqMsgServerTime, 开始请求服务器时间！");
		logger.debug("IMSdk#IMSocketManager#reqMsgServerTime, 开始请求服务器时间！");

		// The request body has no fields; the command ids below identify it.
		ServerTimeRequest pbBody = ServerTimeRequest.newBuilder().build();
		socketStatus = SocketStatus.REQING_SERVER_TIME;
		// ReqMsgServerTime 773
		IMSocketManager.getInstance().sendRequestWithCallback(pbBody, 3, 773, new TimedRequest() {
			@Override
			public void onResponse(Object body) {

				ServerTime resBody;
				try {
					// The body is the CodedInputStream built in dispatchPacket, hence the cast.
					resBody = ServerTime.parseFrom((CodedInputStream) body);
					if (resBody != null) {
						LogUtil.log("IMSdk#IMSocketManager#reqMsgServerTime#onSuccess, 请求服务器时间成功" + resBody.getServerTime());
						logger.debug("IMSdk#IMSocketManager#reqMsgServerTime#onSuccess, 请求服务器时间成功:" + resBody.getServerTime());
						socketStatus = SocketStatus.REQ_SERVER_TIME_SUCCESS;

						if (callback != null) {
							callback.onSuccess(resBody.getServerTime());
						}
					} else {
						socketStatus = SocketStatus.REQ_SERVER_TIME_FAILED;
						if (callback != null) {
							callback.onFailure();
						}
					}
				} catch (IOException e) {
					socketStatus = SocketStatus.REQ_SERVER_TIME_FAILED;
					if (callback != null) {
						callback.onFailure();
					}
					e.printStackTrace();
				}
			}

			@Override
			public void onFail() {
				LogUtil.log("IMSdk#IMSocketManager#reqMsgServerTime#onFailed, 请求服务器时间失败");
				logger.debug("IMSdk#IMSocketManager#reqMsgServerTime#onFailed, 请求服务器时间失败");

				socketStatus = SocketStatus.REQ_SERVER_TIME_FAILED;
				if (callback != null) {
					callback.onFailure();
				}
			}

			@Override
			public void onTimeOut() {
				LogUtil.log("IMSdk#IMSocketManager#reqMsgServerTime#onTimeOut, 请求服务器时间失败，超时！");
				logger.debug("IMSdk#IMSocketManager#reqMsgServerTime#onTimeOut, 请求服务器时间失败，超时！");

				socketStatus = SocketStatus.REQ_SERVER_TIME_FAILED;
				if (callback != null) {
					callback.onFailure();
				}
			}
		});
	}

	/**
	 * 解析消息服务器Address信息 JSON 格式
	 */
	private MsgServerAddrs parseServerAddr(String response) {
		// optInt gives 0 for a missing "code", so a JSON object without it counts as success.
		// Missing string fields become empty strings via optString, and a missing port becomes 0.
		// For example, {"port":8000} yields an entity with port 8000 and empty addresses.
		if (TextUtils.isEmpty(response)) {
			return null;
		}
		JSONObject obj = null;
		try {
			obj = new JSONObject(response);
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		if (obj.optInt("code") != 0) {
			return null;
		}
		MsgServerAddrs entity = new MsgServerAddrs();
		entity.setBackupIP(obj.optString("backupIP"));
		entity.setDiscovery(obj.optString("discovery"));
		entity.setMsfsBackup(obj.optString("msfsBackup"));
		entity.setMsfsPrior(obj.optString("msfsPrior"));
		entity.setPort(obj.optInt("port"));
		entity.setPriorIP(obj.optString("priorIP"));
		return entity;
	}

	/**
	 * 连接服务器
	 * 
	 */
	public void connectMsgServer(MsgServerAddrs addressInfo) {
		// A null address is ignored without changing status.
		logger.debug("IMSdk#IMSocketManager#connectMsgServer");
		if (addressInfo == null) {
			return;
		}

		socketStatus = SocketStatus.CONNECTING_MSG_SERVER;
		msgServerAddr = addressInfo;
		synchronized (lock) {
			// If an old connection was closed, the new one starts 5000 ms later via the handler.
			// Otherwise, with no connection or a reconnect running, any queued rebuild is
			// cancelled and a connection starts immediately.
			if (closeMsgServerConnection()) {
				// 关闭旧连接后延时重建
				reconnectHandler.sendEmptyMessageDelayed(0, 5000L);
			} else {
				LogUtil.log("IMSdk#IMSocketManager#connectMsgServer, connectMsgServer 连接消息服务器!");
				logger.debug("IMSdk#IMSocketManager#connectMsgServer, connectMsgServer 连接消息服务器!");
				reconnectHandler.removeMessages(0);
				// Non-null here only when closeMsgServerConnection skipped its close because a
				// reconnect was running; it is closed anyway before replacement.
				if (msgConnection != null) {
					msgConnection.close();
				}
				msgConnection = new MsgServerThread(addressInfo.getHost(), addressInfo.getPort(), pipelineFactory);
				msgConnection.start();
			}
		}
	}

	/**
	 * 获取消息服务器地址的回调
	 */
	public interface AddressCallback {

		/**
		 * Receives the entity parsed by parseServerAddr, whose fields come straight from the JSON
		 * response.
		 */
		void onSuccess(MsgServerAddrs addressInfo);

		void onFailure();
	}

	public interface ServerTimeCallback {

		/**
		 * Receives the value of ServerTime.getServerTime from the response.
		 */
		void onSuccess(int time);

		void onFailure();
	}

	/**
	 * Held only weakly, so a registrant that keeps no other strong reference can be collected and
	 * silently dropped from notification.
	 */
	public interface ConnectStateListener {

		/**
		 * 连接成功
		 */
		void onConnectMsgServer();

		/**
		 * 连接失败
		 */
		void onConnectMsgServerFailed();

		/**
		 * 连接断开
		 */
		void onDisconnectMsgServer();
	}
}
