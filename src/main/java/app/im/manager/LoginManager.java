/*
 * Drives one shared login session to the message server and reports the outcome to weakly held
 * listeners. login or relogin asks IMSocketManager for server addresses. Then msgServerListener
 * connects, connectListener requests the server time once connected, and serverTimeListener passes
 * that time to requestLoginMsgServer, whose reply onRepMsgServerLogin judges. Every failure along
 * this chain ends in notifyLoginFailed, which records the state in loginStatus. userName,
 * additionInfo and autoLogin persist between attempts so a reconnect can log in again on its own;
 * reset clears them but keeps the providers.
 */
package app.im.manager;

import android.text.TextUtils;

import app.im.callback.TimedRequest;
import app.im.state.LoginState;
import com.app.core.utils.CollectionUtils;
import app.util.ListUtils;
import app.util.LogUtil;
import app.util.Logger;

import app.group.proto.ConsultResult;
import app.group.proto.DeviceInfo;
import app.group.proto.EmptyMessage;
import app.group.proto.KickNotify;
import app.group.proto.LoginRequest;
import app.group.proto.SessionStatusResponse;
import app.group.proto.UserAttachment;
import app.group.proto.UserInfo;
import app.group.proto.UserLoginState;
import app.im.entity.MsgServerAddrs;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LoginManager extends ManagerBase {

	/**
	 * Created eagerly, and the constructor is private, so every caller shares the state below.
	 */
	private final static LoginManager INSTANCE = new LoginManager();
	private Logger logger = Logger.getLogger(LoginManager.class);

	public static LoginManager getInstance() {
		return INSTANCE;
	}

	// //////////////////////////////IMSocketManager////////////////////////////////
	IMSocketManager connection = IMSocketManager.getInstance();

	// //////////////////////////////基本数据////////////////////////////////
	// 用于自动重连的信息
	private String userName;
	private String additionInfo = "";
	/**
	 * volatile so that the write made in the login reply handler is visible to readers on other
	 * threads; it is 0 before the first success and -1 after reset.
	 */
	private volatile int userId; // 业务的userid
	/**
	 * Set by onKickout and cleared again by a successful login or by reset.
	 */
	private boolean kicked = false;// 标记是否被踢
	/**
	 * Becomes true as soon as login() passes its checks, before the server answers, and again on
	 * success; logOut, reset and the empty-name failures clear it.
	 */
	private boolean loggedIn = false;// 标记是否已经登录
	/**
	 * Decides which success state is reported: false on a first login, set true by that success,
	 * so later successes report LOCAL_LOGIN_MSG_SERVICE instead of LOGIN_OK.
	 */
	private boolean autoLogin = false;
	/**
	 * Sent as the client identity in the login request, next to the fixed client type 18.
	 */
	private int clientType;
	private EncryptionProvider encryptionProvider;
	private AdditionInfoProvider additionInfoProvider;
	private LoginState loginStatus = LoginState.NONE;
	// //////////////////////////////基本数据////////////////////////////////

	// 客户端版本
	private String version = "1.0.0";

	// //////////////////////////////业务数据////////////////////////////////

	// 获得消息服务器地址成功的ack
	private IMSocketManager.AddressCallback msgServerListener = new IMSocketManager.AddressCallback() {
		@Override
		public void onSuccess(MsgServerAddrs serverInfo) {
			// Registers connectListener before connecting, so that the connect outcome reaches the
			// next step of the chain.
			LogUtil.log("IMSdk#IMLoginManager#onGetMsgServerSuccess，成功获取消息服务器!");
			// 连接消息服务器
			IMSocketManager.getInstance().addConnectListener(connectListener);
			connection.connectMsgServer(serverInfo);
		}

		@Override
		public void onFailure() {
			logger.debug("IMSdk#IMLoginManager#mGetMsgServerListener#onGetMsgServerFailed");
			notifyLoginFailed(LoginState.LOGIN_INNER_FAILED);
		}
	};

	private IMSocketManager.ConnectStateListener connectListener = new IMSocketManager.ConnectStateListener() {

		@Override
		public void onConnectMsgServer() {
			// Once connected, asks for the server time, which requestLoginMsgServer mixes into the
			// password. It then unregisters itself, so a later connect does not start another time
			// request until msgServerListener adds it again.
			IMSocketManager.getInstance().requestServerTime(
					serverTimeListener);
			IMSocketManager.getInstance().removeConnectListener(
					connectListener);
		}

		@Override
		public void onConnectMsgServerFailed() {
			logger.debug("IMSdk#IMLoginManager#mGetMsgServerListener#onConnectMsgServerFailed");
			notifyLoginFailed(LoginState.LOGIN_INNER_FAILED);
		}

		@Override
		public void onDisconnectMsgServer() {
			// Only reached while the listener is registered, which means between the address reply
			// and a successful connect.
			notifyLoginFailed(LoginState.LOGIN_INNER_FAILED);
		}
	};

	private IMSocketManager.ServerTimeCallback serverTimeListener = new IMSocketManager.ServerTimeCallback() {
		@Override
		public void onSuccess(int serverTime) {
			requestLoginMsgServer(serverTime);
		}

		@Override
		public void onFailure() {
			logger.debug("IMSdk#IMLoginManager#mGetMsgServerListener#onGetServerTimeFailed");
			notifyLoginFailed(LoginState.LOGIN_INNER_FAILED);
		}
	};

	private LoginManager() {
		logger.debug("IMSdk#IMLoginManager#creating IMLoginManager");
	}

	// 登出
	private void sendLogout() {
		// Sends an empty body. loginStatus becomes LOGIN_OUT only if sendRequest did not throw,
		// but the finally block notifies onLogOut listeners in either case.
		logger.debug("IMSdk#IMLoginManager#reqLoginOut");
		EmptyMessage loginOutMessage = EmptyMessage.newBuilder().build();
		try {
			connection.sendRequest(loginOutMessage,
					1, 0x0105);
			loginStatus = LoginState.LOGIN_OUT;
		} catch (Exception e) {
			logger.error("IMSdk#IMLoginManager#reqLoginOut, sendRequest error,cause by" + e.toString());
		} finally {
			logger.debug("IMSdk#IMLoginManager#reqLoginOut, send logout finish message");
			notifyLogOut();
		}
	}

	public int getUserId() {
		return userId;
	}

	public LoginState getLoginStatus() {
		return loginStatus;
	}

	public boolean isLoggedIn() {
		return loggedIn;
	}

	public boolean isKicked() {
		return kicked;
	}

	public void logOut() {
		logger.debug("IMSdk#IMLoginManager#logOut, stop reconnecting");
		// Clears loggedIn and autoLogin but keeps userName, so a later login() derives autoLogin
		// from the kept name again.
		this.loggedIn = false;
		this.autoLogin = false;
		sendLogout();
	}

	public static interface LoginListener {

		public void onLoginSuccess();

		public void onLoginFailed(LoginState state);

		public void onLogOut();
	}

	/**
	 * Listeners are held weakly, so one no longer referenced elsewhere stops being called; the
	 * notify loops below remove such cleared entries.
	 */
	private final List<WeakReference<LoginListener>> loginListeners = new ArrayList<WeakReference<LoginListener>>();

	public void addLoginListener(LoginListener loginListener) {
		ListUtils.add(loginListeners, loginListener);
	}

	public void removeLoginListener(LoginListener loginListener) {
		ListUtils.remove(loginListeners, loginListener);
	}

	public void notifyLogOut() {
		if (CollectionUtils.isEmpty(loginListeners)) {
			return;
		}
		// Removing an entry shifts the rest left, so i steps back to revisit that slot. For
		// example, with [cleared, B], slot 0 is removed, i goes to -1 and then 0, and B is
		// notified.
		synchronized (loginListeners) {
			for (int i = 0; i < loginListeners.size(); i++) {
				WeakReference<LoginListener> listener = loginListeners
						.get(i);
				if (listener == null || listener.get() == null) {
					loginListeners.remove(i);
					i--;

				} else {
					listener.get().onLogOut();
				}
			}
		}
	}

	public void notifyLoginSuccess() {
		if (CollectionUtils.isEmpty(loginListeners)) {
			return;
		}
		// Same pruning loop as notifyLogOut, calling onLoginSuccess instead.
		synchronized (loginListeners) {
			for (int i = 0; i < loginListeners.size(); i++) {
				WeakReference<LoginListener> listener = loginListeners
						.get(i);
				if (listener == null || listener.get() == null) {
					loginListeners.remove(i);
					i--;

				} else {
					listener.get().onLoginSuccess();
				}
			}
		}
	}

	/**
	 * Marks the session live and clears the kick flag. A success with autoLogin false reports
	 * LOGIN_OK and sets autoLogin, while one with autoLogin true reports LOCAL_LOGIN_MSG_SERVICE.
	 * Listeners run after the state is set.
	 */
	public void onLoginSuccess2() {
		this.loggedIn = true;
		this.kicked = false;
		if (autoLogin) {
			this.loginStatus = LoginState.LOCAL_LOGIN_MSG_SERVICE;
		} else {
			autoLogin = true;
			this.loginStatus = LoginState.LOGIN_OK;
		}
		logger.info("IMSdk#IMLoginManager#onLoginSuccess loginStatus="
				+ loginStatus);
		notifyLoginSuccess();
	}

	/*
	 * 用于在某些场景下自动重连
	 */
	public void relogin() {
		logger.debug("IMSdk#IMLoginManager#relogin");
		// Reuses the stored userName and skips login()'s ReconnectManager check; a connected
		// socket means there is nothing to do.
		if (IMSocketManager.getInstance().isServerConnected()) {
			logger.debug("IMSdk#IMLoginManager#relogin, no need relogin!");
			return;
		}
		// An empty or null name, as after reset, or the literal "0" counts as no user and is
		// reported as an auth failure.
		if (TextUtils.isEmpty(userName) || TextUtils.equals(userName, "0")) {
			logger.debug("IMSdk#IMLoginManager#relogin, userName or loginPwd is null!!");
			this.loggedIn = false;
			notifyLoginFailed(LoginState.LOGIN_AUTH_FAILED);
			return;
		}
		logger.debug("IMSdk#IMLoginManager#relogin reconnect");
		LogUtil.log("IMSdk#IMLoginManager#relogin，relogin " + userName
				+ " 开始自动登录");
		connection.requestMessageServerAddrs(msgServerListener);
	}

	// 清除数据
	public void reset() {
		// Restores every field login() fills, with userId -1; providers, clientType, version and
		// listeners are kept, and the next login() counts as manual.
		userName = null;
		userId = -1;
		additionInfo = "";
		kicked = false;
		loggedIn = false;
		loginStatus = LoginState.NONE;
		autoLogin = false;
	}

	// //////////////////////////////////////业务////////////////////////////////////////

	public String getVersion() {
		return version;
	}

	public void setClientType(int clientType) {
		this.clientType = clientType;
	}

	public void notifyLoginFailed(LoginState state) {
		// The state is stored before the listener check, so getLoginStatus reflects the failure
		// even when nobody listens.
		this.loginStatus = state;
		if (CollectionUtils.isEmpty(loginListeners)) {
			return;
		}
		synchronized (loginListeners) {
			for (int i = 0; i < loginListeners.size(); i++) {
				WeakReference<LoginListener> listener = loginListeners
						.get(i);
				if (listener == null || listener.get() == null) {
					loginListeners.remove(i);
					i--;

				} else {
					listener.get().onLoginFailed(state);
				}
			}
		}
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public EncryptionProvider getEncryptionProvider() {
		return encryptionProvider;
	}

	/**
	 * 请求登录消息服务器
	 * 
	 */
	public void requestLoginMsgServer(int serverTime) {
		logger.info("IMSdk#IMLoginManager#reqLoginMsgServer serverTime="
				+ serverTime + ", mAdditionInfo=" + additionInfo);
		// Status becomes LOGINING before validation; the name is checked again because reset may
		// have cleared it while the address, connect and time steps were pending.
		this.loginStatus = LoginState.LOGINING;
		LogUtil.log("IMSdk#IMLoginManager#reqLoginMsgServer，reqLoginMsgServer 开始登录!");
		if (TextUtils.isEmpty(userName) || TextUtils.equals(userName, "0")) {
			logger.debug("IMSdk#IMLoginManager#reqLoginMsgServer, loginUserName is invalid!");
			this.loggedIn = false;
			notifyLoginFailed(LoginState.LOGIN_AUTH_FAILED);
			return;
		}
		// additionInfo is fetched from the provider only when login() left it empty, and the
		// fetched value is then kept for later attempts.
		if (TextUtils.isEmpty(this.additionInfo)
				&& additionInfoProvider != null) {
			additionInfo = additionInfoProvider.getAdditionInfo();
		}
		LoginRequest.Builder builder = LoginRequest
				.newBuilder();
		builder.setUserName(userName);
		// The password field carries the provider's encoding of userName, "&" and the server time,
		// for example "u1&12345", so it changes with each server time. The provider is called
		// without a null check, so it must be set before this step.
		builder.setPassword(getEncryptionProvider().getEncrypted(
				userName + "&" + serverTime));
		builder.setOnlineStatus(1);
		builder.setClientType(18);
		builder.setClientVersion(getVersion());
		builder.setClientIdentity(clientType);
		builder.setDebugInfo(additionInfo);
		builder.setAppType(0);
		LoginRequest loginRequest = builder.build();
		// The reply arrives as a protobuf CodedInputStream. A parse error, a failure or a timeout
		// all end as LOGIN_INNER_FAILED.
		connection.sendRequestWithCallback(loginRequest, 1,
				259,
				new TimedRequest() {
					@Override
					public void onResponse(Object result) {
						logger.debug("IMSdk#IMLoginManager#reqLoginMsgServer#onSuccess");
						try {
							SessionStatusResponse response = SessionStatusResponse
									.parseFrom((com.google.protobuf.CodedInputStream) result);
							onRepMsgServerLogin(response);
						} catch (IOException e) {
							logger.error("IMSdk#IMLoginManager#reqLoginMsgServer#onSuccess, login failed,cause by %s",e.getCause());
							notifyLoginFailed(LoginState.LOGIN_INNER_FAILED);
						}
					}

					@Override
					public void onFail() {
						logger.error("IMSdk#IMLoginManager#reqLoginMsgServer#onFailed");
						LogUtil.log("IMSdk#IMLoginManager#reqLoginMsgServer#onFailed，登录失败，内部错误！");
						notifyLoginFailed(LoginState.LOGIN_INNER_FAILED);
					}

					@Override
					public void onTimeOut() {
						logger.error("IMSdk#IMLoginManager#reqLoginMsgServer#onTimeOut");
						LogUtil.log("IMSdk#IMLoginManager#reqLoginMsgServer#onTimeOut，登录失败，超时!");
						notifyLoginFailed(LoginState.LOGIN_INNER_FAILED);
					}
				});
	}

	// ///////////////////////////////////////客户端收发包监听////////////////////////////////
	// ///////////////////////////////////////被踢的监听////////////////////////////////
	private final List<WeakReference<KickedOutListener>> kickListeners = new ArrayList<WeakReference<KickedOutListener>>();

	public void addKickListener(KickedOutListener listener) {
		ListUtils.add(kickListeners, listener);
	}

	/**
	 * Same weak-reference pruning loop as the login notifications, passing on the id from the kick
	 * notice.
	 */
	public void notifyKickedOut(final int kickUserId) {
		if (CollectionUtils.isEmpty(kickListeners)) {
			return;
		}
		synchronized (kickListeners) {
			for (int i = 0; i < kickListeners.size(); i++) {
				WeakReference<KickedOutListener> listener = kickListeners
						.get(i);
				if (listener == null || listener.get() == null) {
					kickListeners.remove(i);
					i--;

				} else {
					listener.get().onKickedOut(kickUserId);
				}
			}
		}
	}

	// ///////////////////////////////////////被踢的监听////////////////////////////////

	// /////////////////////////////////////处理服务器返回的数据////////////////////////////////
	public void onRepLoginOut(ConsultResult resp) {
		resp.getResultCode();
		logger.debug("IMSdk#IMLoginManager#onRepLoginOut, send logout finish message");
	}

	/**
	 * Returns silently, without notifying listeners, when the socket is already connected or
	 * ReconnectManager reports a connection in progress; only an empty name produces a failure
	 * callback.
	 */
	public void login(String userName, String additionInfo) {
		logger.debug("IMSdk#IMLoginManager#login");
		if (IMSocketManager.getInstance().isServerConnected()) {
			logger.debug("IMSdk#IMLoginManager#login, server is connected, return!!");
			return;
		}
		if (ReconnectManager.getInstance().isConnecting()) {
			logger.debug("IMSdk#IMLoginManager#login, is logining return!!");
			return;
		}
		if (TextUtils.isEmpty(userName)) {
			logger.debug("IMSdk#IMLoginManager#login, name is empty!!");
			this.loggedIn = false;
			notifyLoginFailed(LoginState.LOGIN_AUTH_FAILED);
			return;
		}
		// autoLogin is true when a previous name is still stored, that is a repeat login without
		// reset, so it must be computed before userName is overwritten.
		this.autoLogin = !TextUtils.isEmpty(this.userName);
		this.userName = userName;
		this.additionInfo = additionInfo;
		// loggedIn is set and ReconnectManager is notified before any network step has run.
		this.loggedIn = true;
		ReconnectManager.getInstance().onLocalLoginOk();
		if (!autoLogin) {
			LogUtil.log("IMSdk#IMLoginManager#login，login " + userName
					+ " 开始手动登录");
		} else {
			LogUtil.log("IMSdk#IMLoginManager#login，login " + userName
					+ " 开始自动登录");
		}
		connection.requestMessageServerAddrs(msgServerListener);
	}

	/**
	 * Maps the result code: 0 stores the user id and finishes through onLoginSuccess2, 6 becomes
	 * LOGIN_AUTH_FAILED, and any other code becomes LOGIN_INNER_FAILED. A null response also
	 * counts as an auth failure.
	 */
	public void onRepMsgServerLogin(SessionStatusResponse sessionStatusResponse) {
		logger.info("IMSdk#IMLoginManager#onRepMsgServerLogin");
		if (sessionStatusResponse == null) {
			logger.error("IMSdk#IMLoginManager#onRepMsgServerLogin, decode LoginResponse failed");
			notifyLoginFailed(LoginState.LOGIN_AUTH_FAILED);
			return;
		}
		int result = sessionStatusResponse.getResultCode();
		switch (result) {
		case 0:
			UserInfo rep = sessionStatusResponse.getUserInfo();
			userId = rep.getUserId();
			new im.model.UserInfo(rep);
			onLoginSuccess2();
			break;
		case 6:// password error
			notifyLoginFailed(LoginState.LOGIN_AUTH_FAILED);
			LogUtil.log("IMSdk#IMLoginManager#onRepMsgServerLogin，登录失败，密码不正确！");
			logger.error(
					"IMSdk#IMLoginManager#onRepMsgServerLogin, login msg server failed, result:%s",
					result);
			break;
		default:
			notifyLoginFailed(LoginState.LOGIN_INNER_FAILED);
			logger.error(
					"IMSdk#IMLoginManager#onRepMsgServerLogin, login msg server inner failed, result:%s",
					result);
			break;
		}

	}

	public void sendDeviceToken(String token) {
		logger.info("IMSdk#IMLoginManager#sendDeviceToken");
		// When not connected, hands off to IMSocketManager's disconnect handling and returns
		// without sending the token.
		if (!IMSocketManager.getInstance().isServerConnected()) {
			IMSocketManager.getInstance().onMsgServerDisconnected();
			return;
		}
		DeviceInfo.Builder builder = DeviceInfo.newBuilder();
		builder.setDeviceToken(token);
		// Uses the current userId, so it is only meaningful after a successful login; before that
		// it is 0, or -1 after reset.
		builder.setUserId(getUserId());
		builder.setClientType(18);
		DeviceInfo deviceTokenReq = builder.build();
		IMSocketManager.getInstance().sendRequestWithCallback(deviceTokenReq,
				1, 264,
				new TimedRequest() {
					@Override
					public void onResponse(Object result) {
						logger.info("IMSdk#IMLoginManager#sendDeviceToken#onSuccess");
						// A null reply is ignored, and a parsed reply is not kept.
						if (result == null) {
							return;
						}
						try {
							UserAttachment
									.parseFrom((com.google.protobuf.CodedInputStream) result);
						} catch (IOException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFail() {
						logger.warn("IMSdk#IMLoginManager#sendDeviceToken#onFailed");
					}

					@Override
					public void onTimeOut() {
						logger.warn("IMSdk#IMLoginManager#sendDeviceToken#onTimeOut");
					}
				});
	}

	public void onKickout(KickNotify resp) {
		logger.info("IMSdk#IMLoginManager#onKickout");
		int userId = resp.getUserId();
		resp.getKickReason();
		// kicked is set before disconnecting, so isKicked already holds while listeners run; the
		// local userId here shadows the field, which stays unchanged.
		this.kicked = true;
		connection.disconnectMsgServer();
		notifyKickedOut(userId);
	}

	public void onLoginStatusNotify(UserLoginState resp) {
		logger.info("IMSdk#IMLoginManager#onLoginStatusNotify");
		resp.getUserId();
		logger.info("IMSdk#IMLoginManager#onLoginStatusNotify userId ≠ loginId");
	}

	/**
	 * 被踢的监听
	 */
	public static interface KickedOutListener {
		/**
		 * 当被踢的时候回出发
		 * 
		 * @param kickId
		 */
		public void onKickedOut(int kickId);
	}
	// ///////////////////////////////////////被踢的监听////////////////////////////////

	/**
	 * 登陆消息实体的加密器,由外部进行设置
	 */
	public static interface EncryptionProvider {
		/**
		 * 加密函数
		 * @param content 需要加密的内容
		 * @return 加密后的内容
		 */
		public String getEncrypted(String content);
	}
	/**
	 * 登陆消息实体的加密器,由外部进行设置
	 */
	public void setEncryptionProvider(EncryptionProvider provider) {
		this.encryptionProvider = provider;
	}
	
	public void setAdditionInfoProvider(AdditionInfoProvider provider) {
		this.additionInfoProvider=provider;
	}
	/**
	 * Consulted by requestLoginMsgServer only while additionInfo is empty.
	 */
	public static interface AdditionInfoProvider {
		/**
		 * 提供登录时附带的附加信息
		 * @return 附加信息
		 */
		public String getAdditionInfo();
	}

	/**
	 * Empty, so start() only stores the context.
	 */
	@Override
	public void init() {
		
	}
}
