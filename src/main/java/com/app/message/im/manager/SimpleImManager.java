/*
 * Singleton that runs the IM client's login lifecycle and passes server events on to app listeners
 * and the local greenDAO store. A login runs from reLogin or loginWithDeviceInfo through
 * checkMyImIdAndLogin, which looks up a missing IM id over HTTP, then startLogin, the pre-login
 * handler and finally LoginManager.login. The login, socket, reconnect and kick listeners report
 * back by changing mIsLogining, mIsIMLogout and mIsKickOut and by posting delayed retry messages
 * to mHandler. Group and forbidden pushes are wrapped in models and sent through handleNotify to
 * NotifyHandler processors, which UI code subscribes to via registerGroupListener and
 * registerIMOtherListener. Most public methods wrap HTTP, GroupManager or UserForbiddenManager
 * calls and update the local database on success; setAppContext must run first, since most paths
 * read mAppContext.
 */
package com.app.message.im.manager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;

import com.zhy.http.okhttp.request.RequestCall;
import app.core.AppContext;
import app.im.callback.ResultCallback;
import app.im.callback.ResultListener;
import app.im.state.LoginState;
import app.im.manager.GroupManager;
import app.im.manager.HeartBeatManager;
import app.im.manager.IMSocketManager;
import app.im.manager.LoginManager;
import app.im.manager.MessageManager;
import app.im.manager.ReconnectManager;
import app.im.manager.UserForbiddenManager;
import im.model.BaseModel;
import im.model.ChatMessage;
import im.model.GroupMemberRef;
import im.model.GroupProfile;
import im.model.GroupSummary;
import im.model.OperationResult;
import im.model.ImMessage;
import im.model.UserRef;
import im.model.UserShieldState;
import app.group.proto.GroupMemberListNotify;
import app.group.proto.MemberIdentityNotify;
import app.group.proto.MemberBaseInfoNotify;
import app.group.proto.GroupBaseInfoNotify;
import app.group.proto.GroupNotify;
import app.group.proto.UserForbiddenPush;
import com.app.core.utils.CollectionUtils;
import app.util.ListUtils;
import com.app.core.utils.DensityUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.AppLifecycleTracker;
import com.app.core.ConsultType;
import com.app.core.CouponsConfigManager;
import com.app.core.converter.TopStatus;
import com.app.core.greendao.dao.ChatMessageToUserEntity;
import com.app.core.greendao.dao.DaoUtil;
import com.app.core.greendao.imentity.ConsultSessionEntity;
import com.app.core.greendao.imentity.GroupEntity;
import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.greendao.imentity.SessionEntity;
import com.app.core.greendao.imentity.SocialMessageEntity;
import com.app.core.greendao.imentity.SocialMessageEntityPb;
import com.app.core.greendao.imentity.UserInfoEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.DeviceIds;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonArrayCallback;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.service.LongHolder;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.AppConstants;
import com.app.core.utils.CollectionUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.SocialMessageDispatcher;
import com.app.core.utils.TimeUtils;
import com.app.internal.imsdk.imservice.service.IMService;
import com.app.message.R;
import com.app.message.im.common.BaseListener;
import com.app.message.im.common.BaseTask;
import com.app.message.im.common.ConsultDBHelper;
import com.app.message.im.common.IMDBHelper;
import com.app.message.im.common.IMHttpRequestUtils;
import com.app.message.im.common.LogUtils;
import com.app.message.im.common.NotifyUtils;
import com.app.message.im.common.ParseUtils;
import com.app.message.im.common.SimpleProcessorsFactory;
import com.app.message.im.model.GroupInfoNotifyModel;
import com.app.message.im.model.GroupTransferNotifyModel;
import com.app.message.im.model.MemberInfoNotifyModel;
import com.app.message.im.model.MemberListNotifyModel;
import com.app.message.im.modules.announcement.AnnouncementHandler;
import com.app.message.im.modules.announcement.interfaces.OnGroupAnnouncementChangeListener;
import com.app.message.im.modules.announcement.interfaces.RemoveGroupAnnouncementCallback;
import com.app.message.im.modules.announcement.interfaces.RequestGroupAnnouncementCallback;
import com.app.message.im.modules.announcement.interfaces.UpdateGroupAnnouncementCallback;
import com.app.message.im.modules.at.GroupAtHandler;
import com.app.message.im.modules.at.interfaces.GroupAtListener;
import com.app.message.im.modules.at.interfaces.OnAtMemberCallback;
import com.app.message.im.modules.beflogin.IMPreLoginCallback;
import com.app.message.im.modules.beflogin.IMPreLoginHandler;
import com.app.message.im.modules.encrypt.SecretEncryptor;
import com.app.message.im.modules.message.GroupOperateMsgHandler;
import com.app.message.im.modules.message.HistoryMsgHandler;
import com.app.message.im.modules.message.HistoryMsgRequestTask;
import com.app.message.im.modules.message.IMMessageHelper;
import com.app.message.im.modules.message.MessageSender;
import com.app.message.im.modules.message.MsgFetcher;
import com.app.message.im.modules.message.NewMessageHandler;
import com.app.message.im.modules.message.OfflineInfoHandler;
import com.app.message.im.modules.offlinenotify.OfflineNotifyHandler;
import com.app.message.im.modules.onlinenotify.NotifyHandler;
import com.app.message.im.modules.session.SessionHandler;
import com.app.message.im.modules.session.interfaces.SessionLoadCallback;
import com.app.message.im.skynet.SkynetConsultManager;
import com.app.message.provider.SessionListProvider;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 本类的主要作用是为了处理一些IM相关的事务,其中有:
 * <p>1、登录</p>
 * <p>2、掉线重连</p>
 * <p>3、处理其他模块主动发起的IM中的请求，比如群组请求，获取用户信息</p>
 * <p>4、处理本地请求，这将涉及发送和更新本地消息</p>
 * <p>5、提供部分API，让其他模块或者UI页面可以使用IM中的API</p>
 */
public class SimpleImManager implements AppLifecycleTracker.VisibilityListener {

    private static final String TAG = "SimpleImManager";
    /**
     * Created eagerly when the class loads, so the constructor's initAll runs before setAppContext
     * can supply a context; the handlers built then receive this manager but no context yet.
     */
    private static final SimpleImManager instance = new SimpleImManager();
    /**
     * Application context from setAppContext; it stays null until then and is read by
     * SharedPreferences access, the database helpers, network checks and the device info builder.
     */
    private Context mAppContext;
    /**
     * Own IM id, where 0 or below means unknown. getMyImId reloads it lazily from AccountUtils,
     * reset sets it to -1, and startLogin refuses to log in while it is not positive.
     */
    private int mMyImId;
    /**
     * Own user id, used by checkMyImIdAndLogin to look up a missing IM id; it is lazily loaded and
     * reset to -1 in the same way as mMyImId.
     */
    private int mMyUserId;
    /**
     * JSON device description sent with the login. buildDeviceInfo builds it only once, and
     * onManualLogin and reset empty it so the next build can run.
     */
    private String mDeviceInfo;
    /**
     * Created lazily by getMsgFetcher and shared by history handling and the offline load tasks.
     */
    private MsgFetcher mMsgFetcher;
    /**
     * Listener lists hold WeakReferences, so registering a screen does not keep it alive. The
     * notify loops remove cleared entries while they iterate, and each list is also the lock for
     * its own loop.
     */
    private final List<WeakReference<OnNewMsgReceiveListener>> mNewMsgReceiveListeners = new ArrayList<>();
    private final List<WeakReference<UserKickedOutListener>> mUserKickedListeners = new ArrayList<>();
    private final List<WeakReference<ServerConnectListener>> mServerConnectListeners = new ArrayList<>();
    private final List<WeakReference<UnreadSessionListener>> mUnreadSessionListeners = new ArrayList<>();
    private final List<WeakReference<IMLoginStatusListener>> mIMLoginStatusListeners = new ArrayList<>();
    private final List<WeakReference<IMSocialMessageListener>> mIMSocialMessageListeners = new ArrayList<>();
    /**
     * Group ids whose member list has been fetched from the network since the last reset;
     * requestGroupMember serves those groups from the database only. A key that is not present
     * reads as false.
     */
    private final SparseBooleanArray mGroupMemberUpdatedCache = new SparseBooleanArray();
    //离线消息加载任务，key为peerId
    private final HashMap<Long, BaseTask> mTaskMap = new HashMap<>();
    /**
     * True from a manual login call until its success callback. It decides between onManualLogin
     * and onAutoFakeLogin and sets the loginType reported to listeners.
     */
    private boolean mIsManualLogin = false;
    /**
     * Set by the logout callback and cleared by login, loginWithDeviceInfo, reLogin and a login
     * failure. While it is true, startLogin does nothing and a socket drop does not schedule a
     * reconnect.
     */
    private boolean mIsIMLogout = false;
    /**
     * Set only when the kicked user id equals our own IM id. It blocks startLogin and automatic
     * reconnects until login, loginWithDeviceInfo or reLogin clears it.
     */
    private boolean mIsKickOut = false;
    private SharedPreferences mIMSharePreference;
    /**
     * Given to LoginManager as its encryption provider in initIM.
     */
    private SecretEncryptor mEncryptor = new SecretEncryptor();
    //应用程序是否可见的标记
    private boolean mIsAppVisible = false;
    //是否正在登录
    private boolean mIsLogining = false;

    //尝试重新登录IM
    private static final int TRY_IM_RELOGIN_MESSAGE = 17;
    //尝试重新连接服务器
    private static final int TRY_RECONNECT_MESSAGE = 18;
    //尝试IM SDK发送推送TOKEN
    private static final int TRY_SEND_PUSH_TOKEN = 19;
    //尝试重新检查是否有群组通知信息
    private static final int TRY_RECHECK_OPERATE_MESSAGE = 20;
    //尝试发送推送TOKEN的轮循事件频率为20s
    private static final int CHECK_PUSH_TOKEN_INTERVAL = 20 * 1000;
    /**
     * Created lazily by getMsgSender; every send method goes through it.
     */
    private MessageSender mMsgSender;
    /**
     * Built once by initBusinessHandlers with mSessionLoadCallback, which continues the login flow
     * when a full or partial session load finishes.
     */
    private SessionHandler mSessionHandler;
    /**
     * Tracks offline-message offsets and is shared with the history handler, the new-message
     * handler and the load tasks. saveAndUpdateSession reads this field directly, so it must
     * already exist, which setAppContext ensures through getOfflineInfoHandler.
     */
    private OfflineInfoHandler mOfflineInfoHandler;
    /**
     * Maps notification codes to processors and registered BaseListeners. It is created once in
     * initNotifyHandlers, and handleNotify drops notifications while it is null.
     */
    private NotifyHandler mNotifyHandler;
    private AnnouncementHandler mAnnounceHandler;
    private HistoryMsgHandler mHistoryMsgHandler;
    private NewMessageHandler mNewMessageHandler;
    private OfflineNotifyHandler mOfflineNotifyHandler;
    /**
     * Runs the pre-login loading started by performPreLoadTask and reports the result to
     * mPreLoginCallback.
     */
    private IMPreLoginHandler mPreLoginHandler;
    /**
     * Created lazily by getOperateMsgHandler with whatever context exists at first use.
     */
    private GroupOperateMsgHandler mGroupOperateMsgHandler;
    private GroupAtHandler mAtHandler;

    /**
     * SharedPreferences key read by getMyForbiddenState, which returns 0 when it was never stored.
     */
    public static final String KEY_STATE_FORBIDDEN = "forbiddenState";
    /**
     * SharedPreferences flags recording that an invalid-IM-id report was uploaded;
     * getSpSaveKeyByBId maps code -19 to the first key and code -23 to the second.
     */
    public static final String KEY_UPLOAD_MY_ERROR_SECOND_IMID="myErrorSecondImid";
    public static final String KEY_UPLOAD_MY_ERROR_FIRST_IMID="myErrorFirstImid";
    //登录失败后重新登录的间隔
    private static final int RELOGIN_INTERVAL = 5 * 1000;
    //检查群通知失败后重新检查的间隔
    private static final int RETRIVE_OPERATE_MSG_INTERVAL = 5 * 1000;

    /**
     * Tells ServerConnectListener which path produced an event. PRE_CONNECT_SERVER is sent when
     * pre-login or session loading fails while not logged in, CONNECT_SERVER when the socket
     * connect fails, RECONNECT_SERVER for both reconnect success and failure, and
     * DISCONNECT_SERVER when the socket drops.
     */
    public enum ConnectType {
        PRE_CONNECT_SERVER,
        CONNECT_SERVER,
        RECONNECT_SERVER,
        DISCONNECT_SERVER,
    }

    /**
     * Registered only when no config is present at init. Once the config arrives it applies the
     * heartbeat interval, which setIMHeatBeat ignores if it is 0 or below.
     */
    private final CouponsConfigManager.OnCouponsConfigChangeListener mOnConfigChangeListener = new CouponsConfigManager.OnCouponsConfigChangeListener() {
        @Override
        public void onConfigUpdate() {
            setIMHeatBeat(CouponsConfigManager.getInstance().getHeartbeatInterval());
        }
    };

    //登录时附带的设备信息
    private final LoginManager.AdditionInfoProvider mDeviceInfoGenerator = new LoginManager.AdditionInfoProvider() {
        @Override
        public String getAdditionInfo() {
            // LoginManager calls this when it builds the login request. It reuses mDeviceInfo if
            // that is already built, and otherwise builds it with loginType 1.
            LogUtils.logInfo(SimpleImManager.class, "getAdditionInfo", "");
            buildDeviceInfo(AccountUtils.getUserIdInt(mAppContext), AccountUtils.getPhoneNum(mAppContext), getChannel(), 1);
            return mDeviceInfo;
        }
    };

    /**
     * Receives the outcome of LoginManager.login; each of the three outcomes clears mIsLogining so
     * startLogin can try again.
     */
    private final LoginManager.LoginListener mLoginStatusListener = new LoginManager.LoginListener() {
        @Override
        public void onLogOut() {
            LogUtils.logDebug(SimpleImManager.class, "LoginStatusListener", "onLogOut");
            mIsLogining = false;
            // Marks a deliberate logout, so the disconnect listener and startLogin do not log back
            // in.
            mIsIMLogout = true;
            notifyLogOut();
        }

        @Override
        public void onLoginFailed(LoginState state) {
            LogUtils.logWarning(SimpleImManager.class, "LoginStatusListener", "onLoginFailed code=" + state + ", login delay for 20s!");
            mIsIMLogout = false;
            mIsLogining = false;
            // Listeners get loginType 1 for an automatic login or 0 for a manual one, plus the
            // LoginState ordinal as the code. A relogin is then queued through
            // TRY_IM_RELOGIN_MESSAGE after RELOGIN_INTERVAL (5000 ms).
            notifyLoginFailed(!mIsManualLogin ? 1 : 0, state.ordinal(), "login failed");
            mHandler.sendEmptyMessageDelayed(TRY_IM_RELOGIN_MESSAGE, RELOGIN_INTERVAL);
        }

        @Override
        public void onLoginSuccess() {
            LogUtils.logInfo(SimpleImManager.class, "LoginStatusListener", "onLoginSuccess mIsManualLogin=" + mIsManualLogin);
            mIsIMLogout = false;
            // Sends the push token after each successful login; if the token is not yet usable,
            // the check repeats every 20 s.
            checkAndSendPushToken();
            if (mIsManualLogin) {
                onManualLogin();
                // The manual flag is cleared here, so a later automatic relogin takes the
                // onAutoFakeLogin branch and reports loginType 1.
                mIsManualLogin = false;
                notifyLoginSuccess(0);
            } else {
                onAutoFakeLogin();
                notifyLoginSuccess(1);
            }
            // Takes the id that LoginManager reports, after the listeners have already been
            // notified.
            mMyImId = LoginManager.getInstance().getUserId();
            mIsLogining = false;
        }
    };

    /**
     * Created without an explicit Looper, so it uses the looper of the thread that first loads
     * this class. Every delayed retry (relogin, reconnect, push token and the group notice
     * recheck) runs through it.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // TRY_IM_RELOGIN_MESSAGE calls LoginManager.relogin directly, while
                // TRY_RECONNECT_MESSAGE goes back through startLogin and all its visibility,
                // network and flag checks.
                case TRY_IM_RELOGIN_MESSAGE:
                    LogUtils.logInfo(SimpleImManager.class, "mHandler", "handleMessage IM reLogin!");
                    LoginManager.getInstance().relogin();
                    break;
                case TRY_RECONNECT_MESSAGE:
                    LogUtils.logInfo(SimpleImManager.class, "mHandler", "handleMessage IM reconnect!");
                    startLogin();
                    break;
                case TRY_SEND_PUSH_TOKEN:
                    LogUtils.logInfo(SimpleImManager.class, "mHandler", "handleMessage Send push token!");
                    checkAndSendPushToken();
                    break;
                case TRY_RECHECK_OPERATE_MESSAGE:
                    LogUtils.logInfo(SimpleImManager.class, "mHandler", "handleMessage recheck operate message!");
                    performCheckGroupOperateMsg();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Session loading has two stages. A partial load ends by calling LoginManager.login; a full
     * load (isAll) is followed by the offline notification request and a load of the unread
     * sessions.
     */
    private final SessionLoadCallback mSessionLoadCallback = new SessionLoadCallback() {
        @Override
        public void onLoadSessionCompleted(int sessionType, boolean isAll) {
            LogUtils.logInfo(SimpleImManager.class, "onLoadSessionCompleted", "sessionType=" + sessionType + ", isAll=" + isAll);
            if (isAll) {
                requestOfflineNotify();
                mSessionHandler.loadUnReadSession();
            } else {
                LoginManager.getInstance().login(String.valueOf(getMyImId()), mDeviceInfo);
            }
        }

        @Override
        public void onLoadSessionFailed(int sessionType, boolean isAll) {
            LogUtils.logWarning(SimpleImManager.class, "onLoadSessionFailed", "sessionType=" + sessionType + ", isAll=" + isAll);
            // Without a network the logining flag is cleared, so a later startLogin is not blocked
            // by it.
            if (!DensityUtils.isNetworkConnected(mAppContext)) {
                mIsLogining = false;
            }
            if (!LoginManager.getInstance().isLoggedIn()) {
                notifyServerDisconnected(ConnectType.PRE_CONNECT_SERVER);
            }
        }
    };

    /**
     * Receives the result of the pre-login load started by performPreLoadTask; on success it goes
     * on to the server login with the current mDeviceInfo.
     */
    private final IMPreLoginCallback mPreLoginCallback = new IMPreLoginCallback() {
        @Override
        public void onLoadComplete() {
            LogUtils.logInfo(SimpleImManager.class, "onLoadSessionCompleted", "");
            LoginManager.getInstance().login(String.valueOf(getMyImId()), mDeviceInfo);
        }

        @Override
        public void onLoadFailed(int code, String errMsg) {
            LogUtils.logWarning(SimpleImManager.class, "onLoadFailed", "load login info falied");
            if (!DensityUtils.isNetworkConnected(mAppContext)) {
                mIsLogining = false;
            }
            if (!LoginManager.getInstance().isLoggedIn()) {
                notifyServerDisconnected(ConnectType.PRE_CONNECT_SERVER);
            }
        }
    };

    /**
     * Receives the result of the group notice check. Success moves on to session loading; failure
     * retries after 5000 ms while a network is available, and without a network it stops and
     * clears the logining flag.
     */
    private final CheckGroupOperateMsgCallback mOperateMsgCallback = new CheckGroupOperateMsgCallback() {
        @Override
        public void onCheckOperateMsgFailed(int code, String errMsg) {
            LogUtils.logInfo(SimpleImManager.class, "onCheckOperateMsgFailed", "");
            if (!DensityUtils.isNetworkConnected(mAppContext)) {
                mIsLogining = false;
                return;
            }
            mHandler.sendEmptyMessageDelayed(TRY_RECHECK_OPERATE_MESSAGE, RETRIVE_OPERATE_MSG_INTERVAL);
        }

        @Override
        public void onCheckOperateMsgSuccess() {
            LogUtils.logInfo(SimpleImManager.class, "onCheckOperateMsgSuccess", "");
            performLoadSessions();
        }
    };

    private final IMSocketManager.ConnectStateListener mMsgServerConnectListener = new IMSocketManager.ConnectStateListener() {
        @Override
        public void onConnectMsgServer() {
            LogUtils.logInfo(SimpleImManager.class, "onConnectMsgServer", "");
        }

        @Override
        public void onConnectMsgServerFailed() {
            LogUtils.logWarning(SimpleImManager.class, "onConnectMsgServerFailed", "");
            notifyServerDisconnected(ConnectType.CONNECT_SERVER);
        }

        @Override
        public void onDisconnectMsgServer() {
            LogUtils.logWarning(SimpleImManager.class, "onDisconnectMsgServer", "");
            notifyServerDisconnected(ConnectType.DISCONNECT_SERVER);
            //非主动退出和被踢出的断开，需要重新登录
            if (!LoginManager.getInstance().isLoggedIn() && !mIsIMLogout && !mIsKickOut) {
                // The service is restarted if needed, and the reconnect is posted as
                // TRY_RECONNECT_MESSAGE so that startLogin applies its checks again after
                // RELOGIN_INTERVAL.
                checkAndStartIMService();
                LogUtils.logDebug(getClass(), "onDisconnectMsgServer", "exception, reLogin!");
                mHandler.sendEmptyMessageDelayed(TRY_RECONNECT_MESSAGE, RELOGIN_INTERVAL);
            }
        }
    };

    /**
     * Receives ReconnectManager results: success is broadcast as a RECONNECT_SERVER connection,
     * and failure goes to handleReconnectFailed.
     */
    private final ReconnectManager.ReconnectResultListener mReconnectListener = new ReconnectManager.ReconnectResultListener() {
        @Override
        public void onReconnectFailed() {
            LogUtils.logWarning(SimpleImManager.class, "onReconnectFailed", "");
            handleReconnectFailed();
        }

        @Override
        public void onReconnectSuccess() {
            LogUtils.logInfo(SimpleImManager.class, "onReconnectSuccess", "");
            notifyServerConnected(ConnectType.RECONNECT_SERVER);
        }
    };

    /**
     * ReconnectManager asks for a real reconnect through this listener, which uses the normal
     * startLogin path.
     */
    private final ReconnectManager.RealReconnectListener mRealReconnectListener = new ReconnectManager.RealReconnectListener() {
        @Override
        public void onRealReconnect() {
            LogUtils.logInfo(SimpleImManager.class, "onRealReconnect", "start real connect！");
            startLogin();
        }
    };

    private final LoginManager.KickedOutListener mUserKickedOutListener = new LoginManager.KickedOutListener() {
        @Override
        public void onKickedOut(int userId) {
            LogUtils.logInfo(SimpleImManager.class, "onKickedOut", "userId=" + userId);
            // Kicks of other user ids are still passed to listeners but do not set mIsKickOut.
            if (userId == getMyImId()) {
                mIsKickOut = true;
            }
            notifyUserKickedOut(userId);
        }
    };

    /**
     * Each group listener below drops null pushes, wraps the proto in the matching notify model
     * and passes it to handleNotify with the push's own notify type and fromNet true.
     */
    private final GroupManager.GroupMemberListListener mGroupMemberListAlteredListener = new GroupManager.GroupMemberListListener() {
        @Override
        public void onGroupMemberListAltered(GroupMemberListNotify notify) {
            LogUtils.logInfo(SimpleImManager.class, "GroupMemberListAlterListener", "onGroupMemberListAltered");
            if (notify == null) return;
            handleNotify(notify.getNotifyType(), new MemberListNotifyModel(notify), true);
        }
    };

    private final GroupManager.GroupBaseInfoListener mGroupBaseInfoAlteredListener = new GroupManager.GroupBaseInfoListener() {
        @Override
        public void onGroupBaseInfoAltered(GroupBaseInfoNotify notify) {
            LogUtils.logInfo(SimpleImManager.class, "GroupBaseInfoAlterListener", "onGroupBaseInfoAltered");
            if (notify == null) return;
            handleNotify(notify.getNotifyType(), new GroupInfoNotifyModel(notify), true);
        }
    };

    private final GroupManager.MemberBaseInfoListener mMemberBaseInfoAlterListener = new GroupManager.MemberBaseInfoListener() {
        @Override
        public void onMemberBaseInfoAltered(MemberBaseInfoNotify notify) {
            LogUtils.logInfo(SimpleImManager.class, "MemberBaseInfoAlterListener", "onMemberBaseInfoAltered");
            if (notify == null) return;
            handleNotify(notify.getNotifyType(), new MemberInfoNotifyModel(notify), true);
        }
    };

    private final GroupManager.IdentityChangedListener mMemberIdentityUpdateListener = new GroupManager.IdentityChangedListener() {
        @Override
        public void onIdentityChanged(MemberIdentityNotify notify) {
            LogUtils.logInfo(SimpleImManager.class, "GroupMemberIdentityUpdateListener", "onIdentityChanged");
            if (notify == null) return;
            handleNotify(notify.getNotifyType(), new MemberInfoNotifyModel(notify), true);
        }
    };

    private final GroupManager.GroupManagementListener mGroupManagementAlterListener = new GroupManager.GroupManagementListener() {
        @Override
        public void onGroupManagementAltered(GroupNotify notify) {
            LogUtils.logInfo(SimpleImManager.class, "GroupManagementAlterListener", "onGroupManagementAltered");
            if (notify == null) return;
            handleNotify(notify.getNotifyType(), new GroupTransferNotifyModel(notify), true);
        }
    };

    private final UserForbiddenManager.ForbiddenListener mUserForbiddenListener = new UserForbiddenManager.ForbiddenListener() {
        @Override
        public void onUserForbidden(UserForbiddenPush notify) {
            LogUtils.logInfo(SimpleImManager.class, "UserForbiddenListener", "onUserForbidden");
            if (notify == null) return;
            // Uses code 1858, the code registerIMOtherListener assigns to SingleForbiddenListener,
            // so forbidden pushes reach those listeners.
            handleNotify(1858, new UserRef(notify), true);
        }
    };

    /**
     * Copies the imid, content and origin content of an incoming IM message into a
     * SocialMessageEntityPb and passes it to notifySocialMsgRecMsg, which parses the content as
     * JSON.
     */
    private MessageManager.MessageListener socialMessageRecListener = new MessageManager.MessageListener() {
        @Override
        public void onReceiveMsg(ImMessage message) {
            SocialMessageEntityPb pb = new SocialMessageEntityPb();
            pb.setImid(message.getImid());
            pb.setContent(message.getContent());
            pb.setOriginContent(message.getOriginContent());
            notifySocialMsgRecMsg(pb);
        }
    };

    private void buildDeviceInfo(int userId, String phone, int channel, int imLogin) {
        // Builds only once: a non-empty mDeviceInfo is left unchanged, so a new loginType or
        // channel takes effect only after onManualLogin or reset empties it. For example, reLogin
        // passes loginType 1, but a string already built with 0 is kept.
        if (!TextUtils.isEmpty(mDeviceInfo)) return;

        JSONObject device = new JSONObject();

        try {
            device.put("userId", userId);
            device.put("phone", phone);
            device.put("deviceId", DeviceIds.INSTANCE.getDeviceId(mAppContext, ""));
            device.put("channel", channel);
            device.put("loginType", imLogin);
            device.put("package", mAppContext != null ? mAppContext.getPackageName() : "");
            device.put("oaid", DeviceIds.INSTANCE.getCachedOaid(mAppContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Even after a JSONException, the partly filled object is serialized and stored.
        mDeviceInfo = device.toString();
    }
    /**
     * Uploads an invalid-IM-id report once per code. Codes without a key (anything but -19 and
     * -23) and codes whose flag is already set are skipped; the flag is written only in the
     * success callback, so a failed upload is tried again on the next call.
     */
    private void cekUploadErrorImid(int bId,int imId) {
        String spSaveKey=getSpSaveKeyByBId(bId);
        if (TextUtils.isEmpty(spSaveKey)) return;
        if (getIMSharePreference().getBoolean(spSaveKey,false)) return;


        IMErrorUploadService.uploadErrorImidInfo(mAppContext, bId,imId, new IMErrorUploadService.UploadErrorResult() {
            @Override
            public void success() {
                getIMSharePreference().edit().putBoolean(spSaveKey,true).apply();
            }
        });
    }
    /**
     * 检查推送TOKEN，有效则发送给IM服务，否则稍后重试
     */
    private void checkAndSendPushToken() {
        // The token comes from AccountUtils. An empty token, or one shorter than 40 characters,
        // reschedules this check through TRY_SEND_PUSH_TOKEN every CHECK_PUSH_TOKEN_INTERVAL until
        // it passes.
        String pushToken = AccountUtils.getXiaomiPushRegId(mAppContext);
        LogUtils.logInfo(SimpleImManager.class, "checkAndSendPushToken", "pushToken:" + pushToken);
        //获取pushToken 异常的情况，长度小于40肯定有问题
        if (TextUtils.isEmpty(pushToken) || pushToken.length() < 40) {
            mHandler.sendEmptyMessageDelayed(TRY_SEND_PUSH_TOKEN, CHECK_PUSH_TOKEN_INTERVAL);
        } else {
            LoginManager.getInstance().sendDeviceToken(pushToken);
        }
    }

    /**
     * 检查和启动IM服务
     */
    private void checkAndStartIMService() {
        LogUtils.logInfo(SimpleImManager.class, "checkAndStartIMService", "");
        //这个判断是为了保证IMService已经开启，处于存活状态，不能出现重复启动
        if (!IMService.isStarted && mAppContext != null) {
            // AppContext is initialized before the service starts, and initAll runs again so the
            // listeners and handlers register now that a context is present. The started flag is
            // set before initAll and reset on any exception, so a later call tries again.
            try {
                AppContext.init(mAppContext);
                mAppContext.startService(new Intent(mAppContext, IMService.class));
                IMService.isStarted = true;
                initAll();
            } catch (Exception e) {
                e.printStackTrace();
                IMService.isStarted = false;
            }
        }
    }

    /**
     * 检查IMID和进行登录操作，IMID和UserID都无效时去登录页面
     * @param loginType 登录类型
     */
    private void checkMyImIdAndLogin(int loginType) {
        LogUtils.logInfo(SimpleImManager.class, "checkMyImIdAndLogin", "loginType=" + loginType);
        // A missing IM id is reported under code -19. With no user id either, there is nothing to
        // look the IM id up by, so the user is sent to sign in.
        if (mMyImId <= 0) {
            cekUploadErrorImid(-19,mMyImId);
            if (mMyUserId <= 0) {
                //这里就重新返回登录吧
                gotoAppLogin();
                return;
            }
            //请求UserImID
            requestUserImIdByUserId(mMyUserId, new RequestUserIMIdCallback() {
                @Override
                public void onSuccess(int userImId) {
                    LogUtils.logWarning(SimpleImManager.class, "requestUserImIdByUserId", "onSuccess userId=" + mMyUserId + ", ImId=" + userImId);
                    // A looked-up IM id of 0 or below is reported under code -23 and also ends at
                    // the sign-in screen.
                    if(userImId<=0){
                        cekUploadErrorImid(-23,mMyImId);
                        gotoAppLogin();
                        return;
                    }
                    // The resolved id is stored through AccountUtils so that getMyImId and later
                    // logins find it.
                    AccountUtils.setUserImId(mAppContext, String.valueOf(userImId));
                    //设置IMID
                    mMyImId = userImId;
                    //更新设备信息
                    buildDeviceInfo(AccountUtils.getUserIdInt(mAppContext), AccountUtils.getPhoneNum(mAppContext), getChannel(), loginType);
                    //尝试登录
                    startLogin();
                }

                @Override
                public void onFailed(int code, String errMsg) {
                    LogUtils.logError(SimpleImManager.class, "requestUserImIdByUserId", "onFailed userId=" + mMyUserId + ", " + errMsg);
                    // 请回登陆页面登陆
                    gotoAppLogin();
                }
            });
        } else {
            //更新设备信息
            buildDeviceInfo(AccountUtils.getUserIdInt(mAppContext), AccountUtils.getPhoneNum(mAppContext), getChannel(), loginType);
            //顺利获取了IMID，则尝试进行登录操作
            startLogin();
        }
    }

    /**
     * 通过网络获取群成员并保存，网络请求失败或者结果为空则从本地获取
     *
     * @param groupId  群ID
     * @param callback 回调
     */
    private void fetchOrUpdateGroupMember(final int groupId, final RequestMemberCallback callback) {
        LogUtils.logInfo(SimpleImManager.class, "fetchOrUpdateGroupMember", "groupId=" + groupId);
        PostBuilder builder = IMHttpRequestUtils.getCommonPostBuilder(ApiUrls.GROUP_MEMBERS);
        builder.putInt("group_id", groupId);
        builder.build().enqueue(new JsonArrayCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.logError(SimpleImManager.class, "fetchOrUpdateGroupMember", "onError groupId=" + groupId + ", get group member failed!");
                getMembersFromDb(groupId, callback);
            }

            @Override
            public void onResponse(JSONArray response, int id) {
                LogUtils.logInfo(SimpleImManager.class, "fetchOrUpdateGroupMember", "onResponse groupId=" + groupId + ", response=" + (response == null ? "" : response.toString()));
                // Parsing also saves each member's user info. A null or empty result falls back to
                // the local copy.
                List<GroupMemberEntity> members = parseMemberResp(groupId, response);
                if (CollectionUtils.isEmpty(members)) {
                    getMembersFromDb(groupId, callback);
                } else {
                    //先判断我的身份是否改变了，改变了则显示相关提示
                    checkMyIdentity(groupId, members);
                    // checkMyIdentity compares the stored record with the fresh list, so it must
                    // run before saveMembers overwrites the stored identity.
                    IMDBHelper.saveMembers(mAppContext, members);
                    //表示当前群成员已经更新过了
                    mGroupMemberUpdatedCache.put(groupId, true);
                    if (callback != null) callback.onGetMemberSuccess(members);
                }
            }
        });
    }

    private int getChannel() {
        // Login channel stored by updateChannel; 1 when it was never set.
        return getIMSharePreference().getInt("channel", 1);
    }

    public static final SimpleImManager getInstance() {
        return instance;
    }

    /**
     * Private, so the static field holds the only instance. The initAll here runs while
     * mAppContext is still null.
     */
    private SimpleImManager() {
        LogUtils.logInfo(SimpleImManager.class, "SimpleImManager", "constructor");
        initAll();
    }

    private final MessageSender getMsgSender() {
        // Created on the first send with the context that exists at that time.
        if (mMsgSender == null) {
            mMsgSender = new MessageSender(this);
            mMsgSender.setAppContext(mAppContext);
        }
        return mMsgSender;
    }

    private void gotoAppLogin() {
        // Routes to the sign-in screen through ARouter; used when no usable IM id can be obtained.
        LogUtils.logInfo(SimpleImManager.class, "gotoAppLogin", "");
        // 请回登陆页面登陆
        ARouter.getInstance().build("/app/sunlandsigninactivity").navigation();
    }

    /**
     * 处理群解散成功
     * @param groupId    群ID
     * @param creatorId 创建者IMID
     */
    private void handleDismissSuccess(int groupId, int creatorId) {
        // Reports the dismissal as notify code 5, the code GroupDismissedListener is registered
        // under, so local cleanup and UI updates run through the same processor as a server push.
        LogUtils.logInfo(SimpleImManager.class, "handleDismissSuccess",
                "groupId=" + groupId + ", creatorId=" + creatorId);
        handleNotify(5, new MemberListNotifyModel(5,
                groupId, creatorId), true);
    }

    /**
     * 处理群管理权移交成功
     * @param summary model
     */
    @Deprecated
    private void handleGroupTransferSuccess(GroupSummary summary) {
        LogUtils.logInfo(SimpleImManager.class, "handleGroupTransferSuccess", "");
        // Code 15 is the code GroupManagementTransferListener is registered under.
        handleNotify(15, new GroupTransferNotifyModel(
                15, summary), true);
    }

    /**
     * 处理当我自己退群的时候需要做的事情
     * @param groupId 我退的群ID
     */
    private void handleMyQuitGroup(int groupId) {
        //删除群
        IMDBHelper.removeGroupById(mAppContext, (long) groupId);
        //删除群的会话
        SessionEntity session = IMDBHelper.getSessionFromDB(mAppContext, (long) groupId);
        // If no session row exists, removeSession receives null and, because there is no callback,
        // returns without doing anything.
        removeSession(session, null);
    }

    /**
     * 收到主动推送自动处理
     * @param message 消息体
     */
    private void handlePushLogic(List<SocialMessageEntity> message) {
        // Applies the single-entity handler to each item in order; its only caller checks for an
        // empty list first.
        for (SocialMessageEntity entity : message) {
            handlePushLogic(entity);
        }
    }

    /**
     * 处理重连失败逻辑
     */
    private void handleReconnectFailed() {
        LogUtils.logInfo(SimpleImManager.class, "handleReconnectFailed", "");
        // When LoginManager reports a kick, listeners are not told about the failure and
        // mIsLogining is left unchanged.
        if (LoginManager.getInstance().isKicked()) {
            LogUtils.logDebug(SimpleImManager.class, "handleReconnectFailed", "kicked out!");
        } else {
            LogUtils.logInfo(SimpleImManager.class, "handleReconnectFailed", "RECONNECT_SERVER");
            //通知监听客户，服务已经断开连接
            notifyServerDisconnected(ConnectType.RECONNECT_SERVER);
            mIsLogining = false;
        }
    }

    /**
     * 所有的handler 以及 数据的初始化
     */
    private void initAll() {
        LogUtils.logInfo(SimpleImManager.class, "initAll", "");
        // Runs in this order: IM listeners, heartbeat config, business handlers, group listeners,
        // other listeners, then notify processors. It runs from the constructor and again from
        // checkAndStartIMService; each handler is created only if absent, but its initHandler is
        // called every time.
        initIM();
        initIMHeatBeatConfig();
        initBusinessHandlers();
        initIMGroupListeners();
        initIMOtherListeners();
        initNotifyHandlers();
    }

    /**
     * 初始化业务handler
     */
    private void initBusinessHandlers() {
        LogUtils.logInfo(SimpleImManager.class, "initBusinessHandlers", "");
        if (mAnnounceHandler == null) {
            mAnnounceHandler = new AnnouncementHandler(this);
        }
        mAnnounceHandler.initHandler();

        if (mAtHandler == null) {
            mAtHandler = new GroupAtHandler(this);
        }
        mAtHandler.initHandler();

        if (mOfflineNotifyHandler == null) {
            mOfflineNotifyHandler = new OfflineNotifyHandler(this);
        }
        mOfflineNotifyHandler.initHandler();

        if (mSessionHandler == null) {
            // The session handler is bound to mSessionLoadCallback, which continues the login once
            // sessions have loaded.
            mSessionHandler = new SessionHandler(this, mSessionLoadCallback);
        }
        mSessionHandler.initHandler();

        if (mPreLoginHandler == null) {
            mPreLoginHandler = new IMPreLoginHandler(this, mPreLoginCallback);
        }
        mPreLoginHandler.initHandler();
    }

    private void initIM() {
        LogUtils.logInfo(SimpleImManager.class, "initIM", "");
        //添加被踢出监听
        LoginManager.getInstance().addKickListener(mUserKickedOutListener);
        //添加登录状态监听器
        LoginManager.getInstance().addLoginListener(mLoginStatusListener);
        //添加加密提供者
        LoginManager.getInstance().setEncryptionProvider(mEncryptor);
        //添加附件信息提供者
        LoginManager.getInstance().setAdditionInfoProvider(mDeviceInfoGenerator);
        // Client type 1 is set on LoginManager before any login.
        LoginManager.getInstance().setClientType(1);
        //添加重新连接结果回调
        ReconnectManager.getInstance().addStateListener(mReconnectListener);
        ReconnectManager.getInstance().addRealReconnectListener(mRealReconnectListener);
        //添加服务器链接相关回调
        IMSocketManager.getInstance().addConnectListener(mMsgServerConnectListener);
        //添加消息管理器
        if (mNewMessageHandler != null) {
            // mNewMessageHandler exists only after setAppContext, so the first initAll from the
            // constructor skips this, and setAppContext registers the handler itself.
            MessageManager.getInstance().addReceiveListener(mNewMessageHandler);
        }
        MessageManager.getInstance().addMessageListener(socialMessageRecListener);
    }

    private void initIMGroupListeners() {
        LogUtils.logInfo(SimpleImManager.class, "initIMGroupListeners", "");
        //添加群的相关监听
        GroupManager.getInstance().addGroupBaseInfoListener(mGroupBaseInfoAlteredListener);
        GroupManager.getInstance().addGroupMemberListListener(mGroupMemberListAlteredListener);
        GroupManager.getInstance().addMemberBaseInfoListener(mMemberBaseInfoAlterListener);
        GroupManager.getInstance().addIdentityListener(mMemberIdentityUpdateListener);
        GroupManager.getInstance().addManagementListener(mGroupManagementAlterListener);
    }

    private void initIMHeatBeatConfig() {
        LogUtils.logInfo(SimpleImManager.class, "initIMHeatBeatConfig", "");
        CouponsConfigManager manager = CouponsConfigManager.getInstance();
        // If a config is already present, the interval is applied at once; otherwise the listener
        // applies it when the config updates.
        if (manager.hasConfig()) {
            setIMHeatBeat(manager.getHeartbeatInterval());
        } else {
            manager.addListener(mOnConfigChangeListener);
        }
    }

    private void initIMOtherListeners() {
        LogUtils.logInfo(SimpleImManager.class, "initIMOtherListeners", "");
        //支持禁言
        UserForbiddenManager.getInstance().addListener(mUserForbiddenListener);
    }

    private void initNotifyHandlers() {
        LogUtils.logInfo(SimpleImManager.class, "initNotifyHandlers", "");
        // Processors are registered once per process, and a second initAll keeps the existing
        // handler. The codes match those assigned by registerGroupListener and
        // registerIMOtherListener, plus 17, which neither of them maps a listener to.
        if (mNotifyHandler == null) {
            mNotifyHandler = new NotifyHandler();
            //添加processor
            mNotifyHandler.registerProcessor(SimpleProcessorsFactory.generateOnlineNotifyProcessorByType(this, 0));
            mNotifyHandler.registerProcessor(SimpleProcessorsFactory.generateOnlineNotifyProcessorByType(this, 1));
            mNotifyHandler.registerProcessor(SimpleProcessorsFactory.generateOnlineNotifyProcessorByType(this, 4));
            mNotifyHandler.registerProcessor(SimpleProcessorsFactory.generateOnlineNotifyProcessorByType(this, 5));
            mNotifyHandler.registerProcessor(SimpleProcessorsFactory.generateOnlineNotifyProcessorByType(this, 10));
            mNotifyHandler.registerProcessor(SimpleProcessorsFactory.generateOnlineNotifyProcessorByType(this, 6));
            mNotifyHandler.registerProcessor(SimpleProcessorsFactory.generateOnlineNotifyProcessorByType(this, 7));
            mNotifyHandler.registerProcessor(SimpleProcessorsFactory.generateOnlineNotifyProcessorByType(this, 9));
            mNotifyHandler.registerProcessor(SimpleProcessorsFactory.generateOnlineNotifyProcessorByType(this, 8));
            mNotifyHandler.registerProcessor(SimpleProcessorsFactory.generateOnlineNotifyProcessorByType(this, 16));
            mNotifyHandler.registerProcessor(SimpleProcessorsFactory.generateOnlineNotifyProcessorByType(this, 14));
            mNotifyHandler.registerProcessor(SimpleProcessorsFactory.generateOnlineNotifyProcessorByType(this, 17));
            mNotifyHandler.registerProcessor(SimpleProcessorsFactory.generateOnlineNotifyProcessorByType(this, 15));
            mNotifyHandler.registerProcessor(SimpleProcessorsFactory.generateOnlineNotifyProcessorByType(this, 1858));
        }
    }

    private void notifyLogOut() {
        LogUtils.logInfo(SimpleImManager.class, "notifyLogOut", "");
        // The empty check runs outside the lock, so an empty list returns without locking.
        if (CollectionUtils.isEmpty(mIMLoginStatusListeners)) return;
        synchronized (mIMLoginStatusListeners) {
            // Index loop with removal: a cleared reference is removed and i is decremented, so the
            // element that moved into its slot is still visited. For example, with [A, dead, C],
            // i=1 removes the dead entry, i goes to 0 and then 1, and C is notified.
            for (int i = 0; i < mIMLoginStatusListeners.size(); i++) {
                WeakReference<IMLoginStatusListener> item = mIMLoginStatusListeners.get(i);
                if (item == null || item.get() == null) {
                    mIMLoginStatusListeners.remove(i);
                    i--;
                    continue;
                }
                item.get().onLogOut();
            }
        }
    }

    /**
     * Uses the same pruning loop as notifyLogOut and passes on the login type, the LoginState
     * ordinal and the message.
     */
    private void notifyLoginFailed(int loginType, int code, String errMsg) {
        LogUtils.logInfo(SimpleImManager.class, "notifyLoginFailed", "loginType=" + loginType + ", code=" + code + ", errMsg=" + errMsg);
        if (CollectionUtils.isEmpty(mIMLoginStatusListeners)) return;
        synchronized (mIMLoginStatusListeners) {
            for (int i = 0; i < mIMLoginStatusListeners.size(); i++) {
                WeakReference<IMLoginStatusListener> item = mIMLoginStatusListeners.get(i);
                if (item == null || item.get() == null) {
                    mIMLoginStatusListeners.remove(i);
                    i--;
                    continue;
                }
                item.get().onLoginFailed(loginType, code, errMsg);
            }
        }
    }

    /**
     * loginType is 0 after a manual login and 1 after an automatic one.
     */
    private void notifyLoginSuccess(int loginType) {
        LogUtils.logInfo(SimpleImManager.class, "notifyLoginSuccess", "loginType=" + loginType);
        if (CollectionUtils.isEmpty(mIMLoginStatusListeners)) return;
        synchronized (mIMLoginStatusListeners) {
            for (int i = 0; i < mIMLoginStatusListeners.size(); i++) {
                WeakReference<IMLoginStatusListener> item = mIMLoginStatusListeners.get(i);
                if (item == null || item.get() == null) {
                    mIMLoginStatusListeners.remove(i);
                    i--;
                    continue;
                }
                item.get().onLoginSuccess(loginType);
            }
        }
    }

    private boolean notifyNewMsgReceived(MessageEntity msg) {
        LogUtils.logInfo(SimpleImManager.class, "notifyNewMsgReceived", "msg=" + (msg == null ? "" : msg.toString()));
        if (CollectionUtils.isEmpty(mNewMsgReceiveListeners)) return false;
        // A message counts as delivered when at least one listener returns the peer id of that
        // message, meaning a screen already shows that conversation; every live listener is still
        // called. With no listeners the result is false.
        boolean isDelived = false;
        synchronized (mNewMsgReceiveListeners) {
            for (int i = 0; i < mNewMsgReceiveListeners.size(); i++) {
                WeakReference<OnNewMsgReceiveListener> item = mNewMsgReceiveListeners.get(i);
                if (item == null || item.get() == null) {
                    mNewMsgReceiveListeners.remove(i);
                    i--;
                    continue;
                }
                if (IMMessageHelper.getMessagePeerId(msg) == item.get().onNewMessage(msg)) {
                    isDelived = true;
                }
            }
        }
        return isDelived;
    }

    private void notifyServerConnected(ConnectType type) {
        LogUtils.logInfo(SimpleImManager.class, "notifyServerConnected", "type=" + type);
        if (CollectionUtils.isEmpty(mServerConnectListeners)) return;
        synchronized (mServerConnectListeners) {
            for (int i = 0; i < mServerConnectListeners.size(); i++) {
                WeakReference<ServerConnectListener> item = mServerConnectListeners.get(i);
                if (item == null || item.get() == null) {
                    mServerConnectListeners.remove(i);
                    i--;
                    continue;
                }
                item.get().onServerConnected(type);
            }
        }
    }

    private void notifyServerDisconnected(ConnectType type) {
        LogUtils.logInfo(SimpleImManager.class, "notifyServerDisconnected", "type=" + type);
        if (CollectionUtils.isEmpty(mServerConnectListeners)) return;
        synchronized (mServerConnectListeners) {
            for (int i = 0; i < mServerConnectListeners.size(); i++) {
                WeakReference<ServerConnectListener> item = mServerConnectListeners.get(i);
                if (item == null || item.get() == null) {
                    mServerConnectListeners.remove(i);
                    i--;
                    continue;
                }
                item.get().onServerDisconnected(type);
            }
        }
    }

    private void notifyUserKickedOut(int userId) {
        LogUtils.logInfo(SimpleImManager.class, "notifyUserKickedOut", "userId=" + userId);
        if (CollectionUtils.isEmpty(mUserKickedListeners)) return;
        synchronized (mUserKickedListeners) {
            for (int i = 0; i < mUserKickedListeners.size(); i++) {
                WeakReference<UserKickedOutListener> item = mUserKickedListeners.get(i);
                if (item == null || item.get() == null) {
                    mUserKickedListeners.remove(i);
                    i--;
                    continue;
                }
                item.get().onKickedOut(userId);
            }
        }
    }

    /**
     * 自动登录成功的时候调用
     */
    private void onAutoFakeLogin() {
        // Automatic logins refresh the forbidden state and pull offline notifications, while the
        // manual path requests the group list instead.
        LogUtils.logInfo(SimpleImManager.class, "onAutoFakeLogin", "");
        onCommonLogin();
        requestOfflineNotify();
    }

    private void onCommonLogin() {
        //禁言状态，每次登录都需要获取
        requestMyForbiddenState();
    }

    /**
     * 手动登录成功的时候调用
     */
    private void onManualLogin() {
        // A manual login refreshes the forbidden state and the full group list (stored only, since
        // no callback is passed), then empties mDeviceInfo so that the next buildDeviceInfo writes
        // a fresh string.
        LogUtils.logInfo(SimpleImManager.class, "onManualLogin", "");
        onCommonLogin();
        //要求更新所有的群信息
        requestMyGroups(null);
        //手动登录后，清空设备信息
        mDeviceInfo = "";
    }

    private List<GroupEntity> parseMyGroupResp(JSONArray groups) {
        LogUtils.logInfo(SimpleImManager.class, "parseMyGroupResp", "");
        // Null or empty input gives null rather than an empty list, and callers test the result
        // with CollectionUtils.isEmpty. Items that are not JSON objects, or that fail to parse,
        // are skipped.
        if (groups == null || groups.length() == 0) return null;
        List<GroupEntity> retList = new ArrayList<>();
        for (int i = 0; i < groups.length(); i++) {
            JSONObject groupItem = groups.optJSONObject(i);
            if (groupItem == null) continue;
            GroupEntity entity = ParseUtils.parseGroupItem(groupItem);
            if (entity != null) {
                retList.add(entity);
            }
        }
        return retList;
    }

    /**
     * 请求检查群的通知信息
     */
    private void performCheckGroupOperateMsg() {
        LogUtils.logInfo(SimpleImManager.class, "performCheckGroupOperateMsg", "");
        // The check result goes to mOperateMsgCallback, which either loads sessions or schedules a
        // recheck.
        getOperateMsgHandler().checkGroupOperateMsg(mAppContext, mOperateMsgCallback);
    }

    /**
     * 检查会话内容是否已经准备出来了，如果没有准备，则加载全部会话，否则加载未读会话
     */
    private void performLoadSessions() {
        LogUtils.logInfo(SimpleImManager.class, "performloadSessions", "");
        // A load already in progress takes priority. Otherwise all sessions are loaded until the
        // handler reports them ready, and after that only unread sessions are reloaded.
        if (mSessionHandler.isLoading()) return;
        if (!mSessionHandler.isAllSessionReady()) {
            mSessionHandler.loadAllSession();
        } else {
            mSessionHandler.loadUnReadSession();
        }
    }

    /**
     * 执行预加载任务
     */
    private void performPreLoadTask() {
        LogUtils.logInfo(SimpleImManager.class, "performPreLoadTask", "");
        // Prevents overlapping pre-login loads.
        if (mPreLoginHandler.isLoading()) return;
        mPreLoginHandler.startLoading();
    }

    /**
     * 删除本地关于当前会话的所有信息：会话、群及群成员（群会话时）以及所有聊天消息
     */
    private void removeLocalSessionInfo(SessionEntity nick) {
        LogUtils.logInfo(SimpleImManager.class, "removeLocalSessionInfo", "");
        IMDBHelper.removeSession(mAppContext, nick);
        // Group sessions also remove the group row and its members. Messages are then fetched by
        // chat type and session id and deleted for every session type, so the session type must be
        // a valid ConsultType ordinal.
        if (nick.getSessionType() == ConsultType.GROUP.ordinal()) {
            IMDBHelper.removeGroupById(mAppContext, nick.getSessionId());
            List<GroupMemberEntity> members = IMDBHelper.getGroupMembersFromDB(mAppContext, (int) nick.getSessionId());
            IMDBHelper.removeMembers(mAppContext, members);
        }
        List<MessageEntity> messages = IMDBHelper.getAllMsgFromDB(mAppContext, ConsultType.values()[nick.getSessionType()], (int) nick.getSessionId());
        IMDBHelper.deleteAllMsgFromDB(mAppContext, messages);
    }

    /**
     * 请求获取离线通知
     */
    private void requestOfflineNotify() {
        LogUtils.logInfo(SimpleImManager.class, "requestOfflineNotify", "");
        mOfflineNotifyHandler.requestOfflineNotify();
    }

    private void setIMHeatBeat(int interval) {
        LogUtils.logInfo(SimpleImManager.class, "setIMHeatBeat", "interval =" + interval);
        // Intervals of 0 or below are ignored, which keeps HeartBeatManager's current value.
        if (interval <= 0) return;
        HeartBeatManager.getInstance().updateHeartBeatInterval(interval);
    }

    private void startLogin() {
        LogUtils.logInfo(SimpleImManager.class, "startLogin", "mIsIMLogout:" + mIsIMLogout + ", kickOut:" + mIsKickOut + ", visible:" + mIsAppVisible+", isLogining:" + mIsLogining);
        // Gates in order: no login after logout or kick, without a positive IM id, or while the
        // app is hidden. If the socket is already connected, no login is started; otherwise only
        // one attempt runs at a time, only with a network, and it begins with the pre-login load.
        if (mIsIMLogout) return;
        if (mIsKickOut) return;
        //用户未登录，没有IMID或者IMID异常，不登陆
        if (mMyImId <= 0) return;
        if (!mIsAppVisible) return;
        //如果服务器连接没有，则需要开启登录行为
        if (IMSocketManager.getInstance().isServerConnected()) {
            LoginManager.getInstance().getUserId();
        } else {
            if (mIsLogining) return;
            if (!DensityUtils.isNetworkConnected(mAppContext)) return;
            mIsLogining = true;
            performPreLoadTask();
        }
    }

    private void updateChannel(int channel) {
        // The stored value is what getChannel returns when the device info is built.
        getIMSharePreference().edit().putInt("channel", channel).apply();
    }

    /**
     * @群成员
     *
     * @param userId       用户ID
     * @param userName     用户名称
     * @param messageId    消息ID
     * @param userIdList   用户IDLIST
     * @param atMode       at模式
     * @param groupId      群ID
     * @param groupName    群名称
     * @param atMemberCallback 回调
     */
    public void atGroupMember(int userId, String userName, int messageId, List<Integer> userIdList, int atMode, int groupId, String groupName, OnAtMemberCallback atMemberCallback) {
        LogUtils.logInfo(SimpleImManager.class, "atGroupMember", "userId=" + userId + ", userName=" + userName + ", msgId=" + messageId + ", atType=" + atMode + ", groupId=" + groupId + ", groupName=" + groupName);
        // Delegates to GroupAtHandler, which exists once the constructor's initAll has run.
        mAtHandler.atGroupMember(userId, userName, messageId, userIdList, atMode, groupId, groupName, atMemberCallback);
    }

    /**
     * 检查新消息是否已被当前界面接收，没有则增加未读数，并在有离线信息时加载离线消息
     *
     * @param msg 消息内容体
     */
    public void checkAndNotifyNewMessageReceived(MessageEntity msg) {
        LogUtils.logInfo(SimpleImManager.class, "checkAndNotifyNewMessageReceived", "msgId=" + (msg == null ? "" : msg.getMsgId()));
        // Null messages and messages whose cmd is 14 are ignored.
        if (msg == null || msg.getCmd() == 14) return;
        //判断是否是当前界面的消息
        boolean succeed = notifyNewMsgReceived(msg);
        if (succeed) return;
        // No visible screen claimed the message, so the peer's unread count is raised. If offline
        // info exists for the session, a load task with page size 50 is started or given this
        // callback; only the all-loaded event is used, and it posts the peer id as a LongHolder on
        // EventBus.
        final long peerId = IMMessageHelper.getMessagePeerId(msg);
        IMDBHelper.addUnreadCount(mAppContext, peerId);
        final ConsultType consultType = ConsultType.values()[msg.getChatType()];
        if (!CollectionUtils.isEmpty(IMDBHelper.getSessionOfflineInfos(mAppContext, consultType, peerId))) {
            startOrUpdateLoadOfflineMsgTask(peerId, consultType, 50, new RequestOfflineMsgCallback() {
                @Override
                public void onGetMessageSuccess(List<MessageEntity> msgs) {

                }

                @Override
                public void onGetMessageFailed(int code, String errMsg) {

                }

                @Override
                public void onLoadAllOfflineMsg() {
                    //发出离线消息接收完成的消息
                    EventBus.getDefault().post(new LongHolder(peerId));
                }
            });
        }
    }

    /**
     * 判断自己的权限问题，如果自己的权限被变更了，则需要提醒
     *
     * @param groupId 群ID
     * @param members 群成员列表
     */
    public void checkMyIdentity(int groupId, List<GroupMemberEntity> members) {
        LogUtils.logInfo(SimpleImManager.class, "checkMyIdentity", "groupId=" + groupId);
        GroupMemberEntity memberEntity = IMDBHelper.getSingleMemberFromDB(mAppContext, groupId, getMyImId());
        // Acts only when we are a stored member of the group and the fresh list holds a matching
        // entry (found by indexOf through GroupMemberEntity.equals) with a different identity and
        // a non-empty label.
        if (memberEntity == null) return;
        int index = members.indexOf(memberEntity);
        if (index == -1) return;
        GroupMemberEntity newItem = members.get(index);
        if (newItem == null) return;
        if (memberEntity.getIdentity() == newItem.getIdentity()) return;
        String label = IMMessageHelper.getLabelByDegree(mAppContext, newItem.getIdentity());
        if (TextUtils.isEmpty(label)) return;
        MessageEntity entity;
        // Identity 8 or below uses the message format that also names the group, so the group must
        // be stored locally; higher values use the format with the label only.
        if (newItem.getIdentity() <= 8) {
            GroupEntity group = IMDBHelper.getSingleGroupFromDB(mAppContext, newItem.getGroupId());
            if (group == null) return;
            entity = NotifyUtils.saveNotify(mAppContext, ConsultType.GROUP, groupId, mAppContext.getResources().getString(R.string.format_msg_group_identity_set_up_mine, group.getGroupName(), label));
        } else {
            entity = NotifyUtils.saveNotify(mAppContext, ConsultType.GROUP, groupId, mAppContext.getResources().getString(R.string.format_msg_group_identity_calculate_mine, label));
        }
        // The saved notice goes through the normal new-message path, so it raises unread counts
        // like a received message.
        if (entity != null) checkAndNotifyNewMessageReceived(entity);
    }

    /**
     * 检查连接状态，满足条件时发送心跳
     */
    public void checkOnlineState() {
        LogUtils.logInfo(SimpleImManager.class, "checkOnlineState", "");
        // A heartbeat is sent only when a network is connected; the socket state is not checked
        // here.
        if (DensityUtils.isNetworkConnected(mAppContext)) {
            HeartBeatManager.getInstance().sendHeartBeatPacket();
        }
    }
    /**
     * 解散群
     * @param groupId     群ID
     * @param userImId    用户IMID
     * @param reason      原因
     * @param callBack 回调
     */
    public void dismissGroup(int groupId, int userImId, String reason, DismissGroupCallback callBack) {
        LogUtils.logInfo(SimpleImManager.class, "dismissGroup", "groupId=" + groupId + ", userImId=" + userImId);
        GroupManager.getInstance().dismissGroup(groupId, userImId, reason, new ResultListener() {
            @Override
            public void onSuccess(BaseModel result) {
                LogUtils.logInfo(SimpleImManager.class, "dismissGroup", "onSuccess groupId=" + groupId + ", userImId=" + userImId);
                // Local cleanup and the success callback run only when the result is an
                // OperationResult reporting success; any other result calls neither callback.
                if (!(result instanceof OperationResult)) return;
                if (!((OperationResult) result).isSucceed()) return;
                //需要处理本地逻辑
                handleDismissSuccess(groupId, userImId);
                if (callBack != null) callBack.onGroupDismissSuccess();
            }

            @Override
            public void onFailed(int code, String errMsg) {
                LogUtils.logError(SimpleImManager.class, "dismissGroup", "onFailed groupId=" + groupId + ", userImId=" + userImId + ", errMsg=" + errMsg);
                if (callBack != null) callBack.onGroupDismissFailed(code, errMsg);
            }
        });
    }

    /**
     * 获取该用户在所有群中的成员信息，并把除指定群外的昵称更新为新昵称
     * @param exceptId 需要过滤的群
     * @param userImId 用户ID
     * @param newNickName 更新新的用户昵称
     * @return 群成员列表
     */
    @Deprecated
    public List<GroupMemberEntity> getAllMembersNeedUpdate(int exceptId, int userImId, String newNickName) {
        LogUtils.logInfo(SimpleImManager.class, "updateMemberNickName", "excludeGroupId=" + exceptId + ", memberId=" + userImId + ", newNickName=" + newNickName);
        // Returns every stored membership of the user, renamed in memory except in group exceptId;
        // nothing is saved here. Returns null when the user has no memberships.
        List<GroupMemberEntity> memberEntities = IMDBHelper.getMembersForAllGroup(mAppContext, userImId);
        if (CollectionUtils.isEmpty(memberEntities)) return null;
        for (GroupMemberEntity info : memberEntities) {
            if (info.getGroupId() == exceptId) continue;
            info.setNickName(newNickName);
        }
        return memberEntities;
    }

    public final Context getAppContext() {
        return mAppContext;
    }

    /**
     * 获取历史消息
     *
     * @param chatType      聊天类型
     * @param peerId        用户ID
     * @param currImId      指定IMID
     * @param firstIMId     开始的消息ID
     * @param first4Time    开始时间
     * @param page          分页
     * @param pageSize      分页大小
     * @param callback      回调
     */
    public void getHistoryMsg(ConsultType chatType, final int peerId,final int currImId, int firstIMId, String first4Time, int page, final int pageSize, final RequestMessageCallback callback) {
        LogUtils.logInfo(SimpleImManager.class, "getHistoryMsg", "chatType=" + chatType
                + ", peerId=" + peerId + ", specialImId=" + currImId + ", startMsgId=" + firstIMId
                + ", startMsgTime=" + first4Time + ", page=" + page + ", pageSize=" + pageSize);
        // Passes end id -1 and end time null to the section request; a positive currImId selects
        // the special-user fetch.
        requestSectionHistoryMsg(chatType, peerId, currImId, firstIMId, first4Time, -1, null, page, pageSize, callback);
    }

    public final HistoryMsgHandler getHistoryMsgHandler() {
        // Built on first use with the shared offline info handler and message fetcher.
        if (mHistoryMsgHandler == null) {
            mHistoryMsgHandler = new HistoryMsgHandler(getOfflineInfoHandler(), getMsgFetcher());
            mHistoryMsgHandler.setAppContext(mAppContext);
        }
        return mHistoryMsgHandler;
    }

    public final SharedPreferences getIMSharePreference() {
        if (mIMSharePreference == null) {
            // The private file "ImConfig" is opened on first use, which needs mAppContext to be
            // set.
            mIMSharePreference = mAppContext.getSharedPreferences("ImConfig", Context.MODE_PRIVATE);
        }
        return mIMSharePreference;
    }

    /**
     * 查询用户是否是老师，是则更新用户身份，并在本地保存用户信息
     *
     * @param userInfo 用户信息
     * @param callback 回调
     */
    public void getIsTeacherByUserInfo(final UserInfoEntity userInfo, final RequestUserInfoCallback callback) {
        if (userInfo == null) return;
        final int userId = userInfo.getUserId();
        LogUtils.logInfo(SimpleImManager.class, "getIsTeacherByUserInfo", "userId=" + userId);
        //开始请求
        IMHttpRequestUtils.queryIsTeacherByUserId(userInfo.getUserId(), new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.logError(SimpleImManager.class, "getIsTeacherByUserInfo", "onError userId=" + userInfo.getUserId());
                // A null exception ends here without a callback.
                if (e == null) return;
                String errMsg = "queryIsTeacherByUserId error: " + e.getMessage();
                if (callback != null) callback.onGetUserFailed(id, e.getMessage());
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                LogUtils.logInfo(SimpleImManager.class, "getIsTeacherByUserInfo", "onResponse userId=" + userInfo.getUserId() + ", response=" + (response == null ? "" : response.toString()));
                if (response == null) return;
                try {
                    // An empty object ends without a callback. A missing isTeacher field throws a
                    // JSONException, which is caught, so again no callback runs. An isTeacher
                    // value equal to VALUE_USER_IS_TEACHER (1) marks the user as a teacher before
                    // saving.
                    if (response.length() < 1) return;
                    int isTeacher = response.getInt("isTeacher");
                    if (isTeacher == VALUE_USER_IS_TEACHER) {
                        userInfo.setUserType(AppConstants.USER_TYPE_TEACHER);
                    }
                    IMDBHelper.saveUserInfo(mAppContext, userInfo);
                    if (callback != null) callback.onGetUserSuccess(userInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取本地群成员，本地获取没有用到网络，
     * 所以可以立马返回结果，因此用到了{@link RequestMemberCallback }
     *
     * @param groupId  群ID
     * @param callback 回调
     */
    public void getMembersFromDb(final int groupId, final RequestMemberCallback callback) {
        LogUtils.logInfo(SimpleImManager.class, "getMembersFromDb", "groupId=" + groupId);
        // With no callback nothing is read. An empty result is reported as failure code -1.
        if (callback == null) return;
        List<GroupMemberEntity> memberEntities = IMDBHelper.getGroupMembersFromDB(mAppContext, groupId);
        if (!CollectionUtils.isEmpty(memberEntities)) {
            callback.onGetMemberSuccess(memberEntities);
        } else {
            callback.onGetMemberFailed(-1, "get group member from database failed!");
        }
    }

    public final MsgFetcher getMsgFetcher() {
        if (mMsgFetcher == null) {
            mMsgFetcher = new MsgFetcher(mAppContext);
        }
        return mMsgFetcher;
    }

    public final int getMyForbiddenState() {
        // 0 when never stored.
        return getIMSharePreference().getInt(KEY_STATE_FORBIDDEN, 0);
    }

    /**
     * 获取自己的IMId，未设置时从{@link AccountUtils#getImId(Context)}中获取
     *
     * @return 返回自己的IMID
     */
    public final int getMyImId() {
        // Lazy reload: any value of 0 or below is replaced by the stored id on each call, so after
        // reset sets -1, the next call reads AccountUtils again.
        if (mMyImId <= 0) {
            mMyImId = AccountUtils.getUserImIdInt(mAppContext);
        }
        return mMyImId;
    }

    public final int getMyUserId() {
        if (mMyUserId <= 0) {
            mMyUserId = AccountUtils.getUserIdInt(mAppContext);
        }
        return mMyUserId;
    }

    public final OfflineInfoHandler getOfflineInfoHandler() {
        if (mOfflineInfoHandler == null) {
            mOfflineInfoHandler = new OfflineInfoHandler();
            mOfflineInfoHandler.setAppContext(mAppContext);
        }
        return mOfflineInfoHandler;
    }

    public void getOldSingleHistoryMsg(ConsultType chatType, final int peerId,final String currentIMId,int showType,final String firstServerImid, int startMsgId, final String first4Time, final int currPage, final int pageSize, final RequestOldSingeMessageCallback callback) {
        getHistoryMsgHandler().fetchOldSingleHistoryMsg(chatType,  peerId, currentIMId, showType, firstServerImid, startMsgId, first4Time, currPage, pageSize, callback);
    }

    /**
     * 获取群通知处理类
     * @return 处理类
     */
    public final GroupOperateMsgHandler getOperateMsgHandler() {
        if (mGroupOperateMsgHandler == null) {
            mGroupOperateMsgHandler = new GroupOperateMsgHandler(mAppContext);
        }
        return mGroupOperateMsgHandler;
    }

    @Deprecated
    public void getSpecialHistoryMsg(ConsultType chatType, final int peerId,final int currImId, int firstIMId, String first4Time, int page, final int pageSize, final RequestMessageCallback callback) {
        getHistoryMsgHandler().fetchSpecialHistoryMsg(chatType, peerId, currImId, firstIMId, first4Time, page, pageSize, callback);
    }

    public void getUserShieldState(final int userImId, final UserShieldStateCallback callBack) {
        LogUtils.logInfo(SimpleImManager.class,"getUserShieldState",", peerId="+userImId);
        // Only UserShieldState results are passed on; other result types produce no callback.
        UserForbiddenManager.getInstance().getUserShieldState(getMyImId(), userImId, new ResultListener() {
            @Override
            public void onSuccess(BaseModel result) {
                LogUtils.logInfo(SimpleImManager.class,"getUserShieldState","onSuccess peerId="+userImId);
                if (callBack == null) return;

                if (result instanceof UserShieldState){
                    callBack.onGetUserShieldStateSuccess((UserShieldState) result);
                }
            }

            @Override
            public void onFailed(int code, String errMsg) {
                LogUtils.logError(SimpleImManager.class,"getUserShieldState","onFailed peerId="+userImId+", errMsg="+errMsg);
                if (callBack != null) callBack.onGetUserShieldStateFailed(code, errMsg);
            }
        });
    }

    /**
     * 所有来自服务器的通知，都由这里转交给handler再来做后续的处理
     *
     * @param type  通知的类型
     * @param model 通知的载体
     */
    public void handleNotify(int type, BaseModel model, boolean fromNet) {
        LogUtils.logInfo(SimpleImManager.class, "handleNotify", "type=" + type);
        // A notification that arrives before initNotifyHandlers has run is dropped.
        if (mNotifyHandler != null) {
            mNotifyHandler.handleNotify(type, model, fromNet);
        }
    }

    public boolean isOnline() {
        LogUtils.logInfo(SimpleImManager.class, "isOnline", "");
        return IMSocketManager.getInstance().isServerConnected();
    }

    public void logOut() {
        LogUtils.logInfo(SimpleImManager.class, "logOut", "");
        // Logs out through LoginManager first, then clears the ids, device info, stored IM id and
        // member cache. mIsIMLogout is set by the onLogOut callback, not here.
        LoginManager.getInstance().logOut();
        //清除登录用户信息
        reset();
    }

    /**
     * 手动登录操作
     */
    public void login(int imId) {
        // Unlike loginWithDeviceInfo, this skips the IM id lookup and the device info build done
        // in checkMyImIdAndLogin.
        LogUtils.logInfo(SimpleImManager.class, "login", "manual login!");
        this.mIsManualLogin = true;
        this.mIsIMLogout = false;
        this.mIsKickOut = false;
        mMyImId = imId;
        startLogin();
    }
    public void loginWithDeviceInfo(int imId, int userId, String phone, int loginType) {
        LogUtils.logInfo(SimpleImManager.class, "loginWithDeviceInfo", "manual login!");
        this.mIsManualLogin = true;
        this.mIsIMLogout = false;
        this.mIsKickOut = false;
        mMyImId = imId;
        mMyUserId = userId;
        // The login type is stored as the channel that getChannel reads later, and
        // checkMyImIdAndLogin is then called with loginType 0.
        updateChannel(loginType);
        checkMyImIdAndLogin(0);
    }

    public void notifySocialMsgRecMsg(SocialMessageEntityPb content) {
        // The content is parsed as SocialMessageEntity JSON, and a null result stops here. Local
        // handling runs before the listeners and the dispatcher, so they see an already saved
        // consult session.
        if (content==null) return;
        SocialMessageEntity convData =SocialMessageEntity.Companion.fromJson(content.getContent());
        if (convData == null) return;
        handlePushLogic(convData);
        ListUtils.forEach(mIMSocialMessageListeners, new ListUtils.ListCallback<IMSocialMessageListener>() {
            @Override
            public void callBack(IMSocialMessageListener iMSocialMessageListener) {
                iMSocialMessageListener.receivePushMsg(convData);
            }
        });
        SocialMessageDispatcher.INSTANCE.dispatch(convData);
    }
    public void notifySocialMsgSync(List<SocialMessageEntity> dataList) {
        // Batch version: each entity is handled locally, then listeners receive the whole list
        // through syncLatestData before the batch dispatch.
        if(CollectionUtils.isEmpty(dataList)) return;
        handlePushLogic(dataList);
        ListUtils.forEach(mIMSocialMessageListeners, new ListUtils.ListCallback<IMSocialMessageListener>() {
            @Override
            public void callBack(IMSocialMessageListener iMSocialMessageListener) {
                iMSocialMessageListener.syncLatestData(dataList);
            }
        });
        SocialMessageDispatcher.INSTANCE.dispatchBatch(dataList);
    }

    public void notifyUnreadSession(List<SessionEntity> sessions) {
        LogUtils.logInfo(SimpleImManager.class, "notifyOfflineSession", "");
        // Notifies live UnreadSessionListeners using the same pruning loop as the other notify
        // methods.
        if (CollectionUtils.isEmpty(mUnreadSessionListeners)) return;
        synchronized (mUnreadSessionListeners) {
            for (int i = 0; i < mUnreadSessionListeners.size(); i++) {
                WeakReference<UnreadSessionListener> item = mUnreadSessionListeners.get(i);
                if (item == null || item.get() == null) {
                    mUnreadSessionListeners.remove(i);
                    i--;
                    continue;
                }
                item.get().onUnreadSessions(sessions);
            }
        }
    }

    /**
     * 当前应用不可见
     */
    @Override
    public void onAppInVisible() {
        // Only the change from visible to hidden is applied; while the flag is false, startLogin
        // refuses to start a login.
        if (mIsAppVisible) {
            mIsAppVisible = false;
            LogUtils.logDebug(SimpleImManager.class, "onAppInVisible", "App become invisible!");
        }
    }

    /**
     * 应用变为可见时，如果未连接服务器则尝试重新连接
     */
    @Override
    public void onAppVisible() {
        // Returns early only when the app is already visible and connected. Otherwise it marks the
        // app visible and posts TRY_RECONNECT_MESSAGE, so startLogin runs on the handler.
        if (mIsAppVisible && IMSocketManager.getInstance().isServerConnected())
            return;
        LogUtils.logInfo(SimpleImManager.class, "onAppVisible", "App become visible");
        mIsAppVisible = true;
        mHandler.sendEmptyMessage(TRY_RECONNECT_MESSAGE);
    }

    /**
     * 解析群成员列表，同时保存成员中的用户信息
     *
     * @param groupId 群ID
     * @param content 群成员列表数据
     * @return 群成员列表
     */
    public List<GroupMemberEntity> parseMemberResp(int groupId, JSONArray content) {
        LogUtils.logInfo(SimpleImManager.class, "parseMemberResp", "groupId=" + groupId);
        // Null or empty input returns null. A row may give a member, a user, both or neither, and
        // users are saved in one batch even when no member was parsed.
        if (content == null || content.length() == 0) return null;
        List<GroupMemberEntity> retList = new ArrayList<>();
        List<UserInfoEntity> userList = new ArrayList<>();
        for (int i = 0; i < content.length(); i++) {
            JSONObject item = content.optJSONObject(i);
            if (item == null) continue;
            GroupMemberEntity entity = ParseUtils.parseMemberItem(groupId, item);
            if (entity != null) {
                retList.add(entity);
            }
            UserInfoEntity info = ParseUtils.parseUserFromMemberInfo(item);
            if (info != null) userList.add(info);
        }
        IMDBHelper.saveUserList(mAppContext, userList);
        return retList;
    }
    /**
     * 退出群请求
     * @param groupId     群ID
     * @param reliveType  退群类型
     * @param remark      备注
     * @param callBack 回调
     */
    public void quitGroup(final int groupId, String reliveType, String remark, final QuitGroupCallback callBack) {
        LogUtils.logInfo(SimpleImManager.class, "quitGroup", "groupId=" + groupId);
        GroupManager.getInstance().quitGroup(groupId, getMyImId(), reliveType, remark, new ResultListener() {
            @Override
            public void onSuccess(BaseModel result) {
                LogUtils.logInfo(SimpleImManager.class, "quitGroup", "onSuccess groupId=" + groupId);
                // The local group and session are removed and onQuitSuccess is called only on a
                // reported success; any other reply is passed to onQuitFailed.
                if ((result instanceof OperationResult) && ((OperationResult) result).isSucceed()) {
                    //处理自己退出群的逻辑
                    handleMyQuitGroup(groupId);
                    if (callBack != null) callBack.onQuitSuccess();
                } else {
                    if (callBack != null) callBack.onQuitFailed(-1, "quit group failed");
                }
            }

            @Override
            public void onFailed(int code, String errMsg) {
                LogUtils.logError(SimpleImManager.class, "quitGroup", "onFailed groupId=" + groupId + ", errMsg=" + errMsg);
                if (callBack != null) callBack.onQuitFailed(code, errMsg);
            }
        });
    }

    /**
     * 自动登录操作
     */
    public void reLogin() {
        LogUtils.logInfo(SimpleImManager.class, "reLogin", "auto login!");
        // Automatic login: clears the logout and kick flags, makes sure the service runs, reloads
        // both ids from storage and logs in with loginType 1.
        this.mIsIMLogout = false;
        this.mIsKickOut = false;
        //每次都需要检查IMService是否开启
        checkAndStartIMService();
        mMyImId = AccountUtils.getUserImIdInt(mAppContext);
        mMyUserId = AccountUtils.getUserIdInt(mAppContext);
        checkMyImIdAndLogin(1);
    }

    /**
     * 注册群相关监听
     * @param iListener  监听对象
     */
    public void registerGroupListener(BaseListener iListener) {
        LogUtils.logInfo(SimpleImManager.class, "registerGroupListener", "listener=" + iListener);
        int code = 0;
        // The instanceof chain stops at the first match, so a listener implementing several
        // interfaces is registered under one code only. For example, one implementing both
        // GroupForbiddenListener and MemberForbiddenListener gets 10; types not listed fall to
        // code 0, the NewMembersListener code.
        if (iListener instanceof NewMembersListener) code = 0;
        else if (iListener instanceof MemberKickedListener) code = 1;
        else if (iListener instanceof MemberQuitListener) code = 4;
        else if (iListener instanceof GroupDismissedListener) code = 5;
        else if (iListener instanceof GroupInfoChangedListener) code = 6;
        else if (iListener instanceof GroupForbiddenListener) code = 10;
        else if (iListener instanceof MemberForbiddenListener) code = 7;
        else if (iListener instanceof MemberInfoChangedListener) code = 9;
        else if (iListener instanceof MemberIdentityUpdateListener) code = 8;
        else if (iListener instanceof GroupAtListener) code = 16;
        else if (iListener instanceof GroupManagementTransferListener) code = 15;
        else if (iListener instanceof OnGroupAnnouncementChangeListener) code = 14;
        mNotifyHandler.registerResultListener(code, iListener);
    }

    /**
     * 注册系统登录监听
     * @param listener    监听对象
     */
    public void registerIMLoginStatusListener(IMLoginStatusListener listener) {
        ListUtils.add(mIMLoginStatusListeners, listener);
    }

    /**
     * 注册其他IM 监听器
     * @param message 监听内容
     */
    public void registerIMOtherListener(BaseListener message) {
        LogUtils.logInfo(SimpleImManager.class, "registerIMOtherListener", "");
        int code = 0;
        // Only SingleForbiddenListener has its own code (1858); any other BaseListener is
        // registered under code 0.
        if (message instanceof SingleForbiddenListener) {
            code = 1858;
        }
        mNotifyHandler.registerResultListener(code, message);
    }

    /**
     * 注册新消息监听器
     *
     * @param listeners   监听类型
     */
    public void registerNewMsgReceiveListener(OnNewMsgReceiveListener listeners) {
        LogUtils.logInfo(SimpleImManager.class, "registerNewMsgReceiveListener", "");
        ListUtils.add(mNewMsgReceiveListeners, listeners);
    }

    public void registerServerConnectListener(ServerConnectListener message) {
        ListUtils.add(mServerConnectListeners, message);
    }

    /**
     * 添加监听器
     * @param messages IMSocialMessageListener 监听内容
     */
    public void registerSocialMsgListener(IMSocialMessageListener messages) {
        ListUtils.add(mIMSocialMessageListeners, messages);
    }

    /**
     * 注册未读的消息监听
     * @param listener  未读消息内容
     */
    public void registerUnreadSessionListener(UnreadSessionListener listener) {
        ListUtils.add(mUnreadSessionListeners, listener);
    }

    /**
     * 添加踢出监听对象
     * @param listener    踢出对象
     */
    public void registerUserKickedListener(UserKickedOutListener listener) {
        LogUtils.logInfo(SimpleImManager.class, "registerUserKickedListener", "");
        ListUtils.add(mUserKickedListeners, listener);
    }

    public void removeGroupAnnouncement(final int imId, final int groupId, RemoveGroupAnnouncementCallback callback) {
        LogUtils.logInfo(SimpleImManager.class, "removeGroupAnnouncement", "userId=" + imId +", groupId=" + groupId);
        mAnnounceHandler.removeGroupAnnouncement(imId, groupId, callback);
    }

    public void removeLoadTask(long peerId) {
        LogUtils.logInfo(SimpleImManager.class, "removeLoadTask", "key=" + peerId);
        if (mTaskMap == null) return;
        // Frees the peer's slot, so the next startOrUpdateLoadOfflineMsgTask call creates a new
        // task.
        mTaskMap.remove(peerId);
    }

    public void removeSession(final SessionEntity session, final RemoveSessionCallback callback) {
        // A null session is reported as failure -1.
        if (session == null) {
            if (callback != null) callback.onRemoveFailed(-1, "No session found!");
            return;
        }
        // Single chats and sessions of other types are removed locally at once. Group sessions
        // with group type 2 or status 2 or 3 first ask the server to remove the session; other
        // group sessions fall through to the local removal at the end.
        long id = session.getSessionId();
        LogUtils.logInfo(SimpleImManager.class, "removeSession", "sessionId=" + id);
        // 1. 普通聊天
        if (session.getSessionType() == ConsultType.SINGLE.ordinal()) {
            removeLocalSessionInfo(session);
            if (callback != null) callback.onRemoveSuccess();
            return;
        }
        if (session.getSessionType() == ConsultType.GROUP.ordinal()) {
            GroupEntity nick = IMDBHelper.getSingleGroupFromDB(mAppContext, session.getSessionId());
            //特定类型或状态的群，需要通知服务器删除会话
            if (nick != null && (nick.getGroupType() == 2 || nick.getGroupStatus() == 2 || nick.getGroupStatus() == 3)) {
                PostBuilder builder = IMHttpRequestUtils.getCommonPostBuilder(ApiUrls.REMOVE_SESSION);
                builder.putLong("object_id", session.getSessionId());
                builder.putInt("session_type", IMMessageHelper.getIMSessionType(session.getSessionType()));
                builder.build().enqueue(new JsonObjectCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.logError(SimpleImManager.class, "removeSession", "onError sessionId=" + session.getSessionId());
                        // A server error while the network is up still removes the local data and
                        // reports success. Failure is reported only with no network, using the
                        // exception message or a default text.
                        if (DensityUtils.isNetworkConnected(mAppContext)) {
                            removeLocalSessionInfo(session);
                            if (callback != null) callback.onRemoveSuccess();
                            return;
                        }
                        if (callback != null) {
                            if (e == null || TextUtils.isEmpty(e.getLocalizedMessage())) {
                                callback.onRemoveFailed(id, "删除会话失败");
                            } else {
                                callback.onRemoveFailed(id, e.getLocalizedMessage());
                            }
                        }
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        LogUtils.logInfo(SimpleImManager.class, "removeSession", "onResponse sessionId=" + session.getSessionId() + ", response=" + (response == null ? "" : response.toString()));
                        // Any response counts as success, and the group row is removed again after
                        // removeLocalSessionInfo.
                        removeLocalSessionInfo(session);
                        IMDBHelper.removeGroupById(mAppContext, session.getSessionId());
                        if (callback != null) callback.onRemoveSuccess();
                    }
                });
                return;
            }
        }
        removeLocalSessionInfo(session);
        if (callback != null) callback.onRemoveSuccess();
    }
    /**
     * 请求群公告
     *
     * @param groupId  群ID
     * @param callback 回调
     */
    public void requestGroupAnnouncement(int groupId, RequestGroupAnnouncementCallback callback) {
        LogUtils.logInfo(SimpleImManager.class, "requestGroupAnnouncement", "groupId=" + groupId);
        // Requests the announcement as our own IM id.
        mAnnounceHandler.requestGroupAnnouncement(getInstance().getMyImId(), groupId, callback);
    }
    /**
     * 请求群介绍，成功后更新本地群信息
     *
     * @param groupId  群ID
     * @param callback 回调
     */
    public void requestGroupDescription(final int groupId, final RequestGroupDescriptionCallback callback) {
        GroupManager.getInstance().getGroupDescription(getMyImId(), groupId, new ResultListener() {
            @Override
            public void onSuccess(BaseModel result) {
                // Results that are not GroupProfile produce no callback. The description is stored
                // only if the group is already in the database, but the callback runs either way.
                if (result instanceof GroupProfile) {
                    GroupProfile profile = (GroupProfile) result;
                    //保存群信息,更新群的内容
                    GroupEntity nick = IMDBHelper.getSingleGroupFromDB(mAppContext, groupId);
                    if (nick != null){
                        nick.setGroupDescription(profile.getGroupDescription());
                        IMDBHelper.saveGroupInfo(mAppContext, nick);
                    }
                    if (callback != null) callback.onGetGroupDescriptionSuccess(profile);
                }
            }

            @Override
            public void onFailed(int code, String errMsg) {
                if (callback != null) callback.onGetGroupDescriptionFailed(code, errMsg);
            }
        });
    }

    /**
     * 请求群的禁言状态
     *
     * @param groupId  群ID
     * @param callback 回调
     */
    public void requestGroupForbiddenStatus(final long groupId, final RequestGroupForbiddenCallback callback) {
        LogUtils.logInfo(SimpleImManager.class, "requestGroupForbiddenStatus", "groupId=" + groupId);
        PostBuilder builder = IMHttpRequestUtils.getCommonPostBuilder(ApiUrls.GROUP_FORBIDDEN_STATE);
        builder.putLong("group_id", groupId);
        builder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.logError(SimpleImManager.class, "requestGroupForbiddenStatus", "onError groupId=" + groupId);
                if (callback != null) {
                    if (e == null || TextUtils.isEmpty(e.getLocalizedMessage())) {
                        callback.onRequestFailed(id, "获取群禁言状态失败！");
                    } else {
                        callback.onRequestFailed(id, e.getLocalizedMessage());
                    }
                }
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                LogUtils.logInfo(SimpleImManager.class, "requestGroupForbiddenStatus", "onResponse groupId=" + groupId + ", response=" + (response == null ? "" : response.toString()));
                if (response == null) {
                    if (callback != null) {
                        callback.onRequestFailed(-1, "response is empty!");
                    }
                    return;
                }

                //解析群的禁言状态
                int forbiddenState = response.optInt("group_state");
                // optInt gives 0 when group_state is missing. Each callback fires only for a
                // record stored locally, so one response may produce both callbacks, one, or
                // neither.
                GroupEntity nick = IMDBHelper.getSingleGroupFromDB(mAppContext, groupId);
                if (nick != null) {
                    nick.setForbiddenState(forbiddenState);
                    //保存状态
                    IMDBHelper.saveGroupInfo(mAppContext, nick);
                    if (callback != null) callback.onGroupForbiddenStatus(nick);
                }

                //解析成员的禁言状态
                int memberState = response.optInt("member_state");
                GroupMemberEntity memberEntity = IMDBHelper.getSingleMemberFromDB(mAppContext, (int) groupId, getMyImId());
                if (memberEntity != null) {
                    memberEntity.setForbiddenState(memberState);
                    //保存状态
                    IMDBHelper.saveMemberInfo(mAppContext, memberEntity);
                    if (callback != null) callback.onMimeForbiddenStatus(memberEntity);
                }
            }
        });
    }

    /**
     * 获取群的相关内容，本地存在且有回调时直接返回本地数据
     *
     * @param groupId  群ID
     * @param callback 回调
     */
    @SuppressWarnings("ConstantConditions")
    public void requestGroupInfo(final int groupId, final RequestGroupInfoCallback callback) {
        LogUtils.logInfo(SimpleImManager.class, "requestGroupInfo", "groupId=" + groupId);

        GroupEntity entity = IMDBHelper.getSingleGroupFromDB(mAppContext, groupId);
        // A stored group is returned only when a callback exists. With a null callback the request
        // always goes to the server and only refreshes the database.
        if (entity != null && callback != null) {
            callback.onGetGroupInfoSuccess(entity);
            return;
        }

        PostBuilder builder = IMHttpRequestUtils.getCommonPostBuilder(ApiUrls.GROUP_INFO);
        builder.putInt("member_id", getMyImId());
        builder.putInt("group_id", groupId);
        builder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.logError(SimpleImManager.class, "requestGroupInfo", "onError groupId=" + groupId);
                if (callback != null) {
                    if (e == null || TextUtils.isEmpty(e.getLocalizedMessage())) {
                        callback.onGetGroupInfoFailed(id, "获取群信息失败！");
                    } else {
                        callback.onGetGroupInfoFailed(id, e.getLocalizedMessage());
                    }
                }
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                LogUtils.logInfo(SimpleImManager.class, "requestGroupInfo", "onResponse groupId=" + groupId + ", response=" + (response == null ? "" : response.toString()));
                if (response == null) {
                    if (callback != null) callback.onGetGroupInfoFailed(-1, "empty group info");
                    return;
                }
                GroupEntity groupEntity = ParseUtils.parseGroupItem(response);
                if (groupEntity != null) {
                    //到群库中更新群信息
                    IMDBHelper.saveGroupInfo(mAppContext, groupEntity);
                    if (callback != null) callback.onGetGroupInfoSuccess(groupEntity);
                } else {
                    if (callback != null) callback.onGetGroupInfoFailed(-1, "parse group failed");
                }
            }
        });
    }

    /**
     * 获取群的成员列表，强制更新或者未更新过时从网络获取
     *
     * @param groupId     群ID
     * @param update      是否强制更新
     * @param memCallback  回调
     */
    public void requestGroupMember(int groupId, boolean update, RequestMemberCallback memCallback) {
        LogUtils.logInfo(SimpleImManager.class, "requestGroupMember", "groupId=" + groupId + ", forceUpdate=" + update);
        // Forced updates go to the network without the id and callback checks below; otherwise
        // groups already fetched since the last reset are served from the database.
        if (update) {
            fetchOrUpdateGroupMember(groupId, memCallback);
        } else {
            if (groupId <= 0) return;
            if (memCallback == null) return;
            //只要更新过就只获取本地缓存
            if (mGroupMemberUpdatedCache.get(groupId)) {
                getMembersFromDb(groupId, memCallback);
            } else {//否则就更新群成员的内容
                fetchOrUpdateGroupMember(groupId, memCallback);
            }
        }
    }

    /**
     * 请求获取自己的禁言状态
     */
    public void requestMyForbiddenState() {
        LogUtils.logInfo(SimpleImManager.class, "requestMyForbiddenState", "");
        UserForbiddenManager.getInstance().getUserForbiddenState(getMyImId(), new ResultListener() {
            @Override
            public void onSuccess(BaseModel result) {
                LogUtils.logInfo(SimpleImManager.class, "requestMyForbiddenState", "onSuccess");
                // The result goes through notify code 1858, the same path as a forbidden push, so
                // SingleForbiddenListener is updated after every login through onCommonLogin.
                if (result instanceof UserRef) {
                    UserRef userRef = (UserRef) result;
                    mNotifyHandler.handleNotify(1858, userRef, true);
                }
            }

            @Override
            public void onFailed(int code, String errMsg) {
                LogUtils.logError(SimpleImManager.class, "requestMyForbiddenState", "onFailed errMsg=" + errMsg);
            }
        });
    }

    /**
     * 申请自己的群列表
     *
     * @param callback 群列表回调
     */
    public void requestMyGroups(final RequestMyGroupCallback callback) {
        LogUtils.logInfo(SimpleImManager.class, "requestMyGroups", "");
        PostBuilder builder = IMHttpRequestUtils.getCommonPostBuilder(ApiUrls.MY_GROUPS);
        builder.build().enqueue(new JsonArrayCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.logError(SimpleImManager.class, "requestMyGroups", "onError");
                if (callback != null) {
                    if (e == null || TextUtils.isEmpty(e.getLocalizedMessage())) {
                        callback.onGetGroupsFailed(id, "获取我的群组列表失败！");
                    } else {
                        callback.onGetGroupsFailed(id, e.getLocalizedMessage());
                    }
                }
            }

            @Override
            public void onResponse(JSONArray response, int id) {
                LogUtils.logInfo(SimpleImManager.class, "requestMyGroups", "onResponse: " + (response == null ? "" : response.toString()));

                List<GroupEntity> groupItems = parseMyGroupResp(response);
                // An empty or unparsable list counts as failure. Otherwise all groups are written
                // in one insert-or-replace transaction before the callback.
                if (CollectionUtils.isEmpty(groupItems)) {
                    if (callback != null) callback.onGetGroupsFailed(-1, "No group info found!");
                } else {
                    DaoUtil.getDaoSession(mAppContext).getGroupEntityDao().insertOrReplaceInTx(groupItems);
                    if (callback != null) callback.onGetGroupsSuccess(groupItems);
                }
            }
        });
    }
    /**
     * 举报用户
     * @param memberId 用户ID
     * @param memberNick 用户昵称
     * @param reportUserId 被举报用户ID
     * @param reportUserNick 被举报用户昵称
     * @param reportSubTypeIds_arr 举报子类型
     * @param reportResultCallback 举报用户回调
     */
    public void requestReportUser(int memberId, String memberNick, int reportUserId, String reportUserNick, int[] reportSubTypeIds_arr, ReportUserCallback reportResultCallback) {
        LogUtils.logInfo(SimpleImManager.class, "requestReportUser", "userId=" + memberId + ", userNick=" + memberNick + ", reportedUserId=" + reportUserId + ", reportedUserNick=" + reportUserNick);
        IMHttpRequestUtils.reqReportUser(mAppContext, memberId, memberNick, reportUserId, reportUserNick, reportSubTypeIds_arr, reportResultCallback);
    }
    /**
     * 请求历史消息，指定了specialImId时获取指定用户的历史消息，否则按区间获取
     *
     * @param chatType       聊天类型
     * @param peerId         用户ID
     * @param specialImId    指定用户IMID
     * @param startMsgId     开始的消息ID
     * @param startMsgTime   开始时间戳
     * @param endMsgId       结束的消息ID
     * @param endMsgTime     结束时间戳
     * @param page           分页
     * @param pageSize       分页大小
     * @param requestCallback 回调
     */
    public void requestSectionHistoryMsg(ConsultType chatType, final int peerId, int specialImId, final int startMsgId
            , String startMsgTime, int endMsgId, String endMsgTime, int page, final int pageSize, RequestMessageCallback requestCallback) {
        LogUtils.logDebug(SimpleImManager.class, "requestSectionHistoryMsg", "chatType=" + chatType
                + ", peerId=" + peerId + ", specialImId=" + specialImId + ", startMsgId=" + startMsgId + ", startMsgTime=" + startMsgTime
                + ", endMsgId" + endMsgId + ", endMsgTime=" + endMsgTime + ", page=" + page + ", pageSize=" + pageSize);
        // A positive specialImId selects the special fetch, which takes no end bounds.
        if (specialImId > 0) {
            getHistoryMsgHandler().fetchSpecialHistoryMsg(chatType, peerId, specialImId, startMsgId, startMsgTime, page, pageSize, requestCallback);
        } else {
            getHistoryMsgHandler().fetchNormalHistoryMsg(chatType, peerId, startMsgId, startMsgTime, endMsgId, endMsgTime, page, pageSize, requestCallback);
        }
    }

    /**
     * 根据用户ID获取用户的IMID
     *
     * @param userId      用户ID
     * @param callback     回调
     */
    public void requestUserImIdByUserId(final int userId, final RequestUserIMIdCallback callback) {
        LogUtils.logInfo(SimpleImManager.class, "requestUserImIdByUserId", "userId=" + userId);
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_um/userManage/queryImUserIdByUserId.action");
        builder.putInt("userId", userId);
        builder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.logError(SimpleImManager.class, "requestUserImIdByUserId", "onError userId=" + userId);
                if (callback != null) {
                    if (e == null || TextUtils.isEmpty(e.getLocalizedMessage())) {
                        callback.onFailed(id, "获取用户IMID失败！");
                    } else {
                        callback.onFailed(id, e.getLocalizedMessage());
                    }
                }
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                LogUtils.logInfo(SimpleImManager.class, "requestUserImIdByUserId", "onResponse userId=" + userId + ", response=" + (response == null ? "" : response.toString()));
                if (response == null) {
                    callback.onFailed(id, "response is null");
                    return;
                }
                // optInt gives 0 when imUserId is missing, which leads to the failure branch.
                int userImId = response.optInt("imUserId");
                if (userImId <= 0) {//异常处理
                    callback.onFailed(id, "parse user im id is empty");
                } else {
                    callback.onSuccess(userImId);
                }
            }
        });
    }

    /**
     * 根据用户IMID 请求用户的相关资料，本地有有效数据时直接返回，否则从服务器获取
     * @param userImId 用户IMID
     * @param callback 回调
     */
    public void requestUserInfoByImId(final int userImId, final RequestUserInfoCallback callback) {
        LogUtils.logInfo(SimpleImManager.class, "requestUserInfoByImId", "userImId=" + userImId);
        // A stored row whose user id is 0 or below counts as missing. The server request runs even
        // with a null callback, and then it only saves the result.
        UserInfoEntity entity = IMDBHelper.getUserInfoFromDB(mAppContext, userImId);
        //回调为空也需要获取用户信息
        if (entity == null || entity.getUserId() <= 0) {
            requestUserInfoFromServer(userImId, callback);
        } else {
            if (callback != null) callback.onGetUserSuccess(entity);
        }
    }

    /**
     * 根据IMID向服务器请求用户信息
     *
     * @param userImId     用户IMID
     * @param callback      回调
     */
    public void requestUserInfoFromServer(final int userImId, final RequestUserInfoCallback callback) {
        LogUtils.logInfo(SimpleImManager.class, "requestUserInfoFromServer", "userImId=" + userImId);
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_um/userManage/queryUserInfoByImId.action");
        builder.putInt("imUserId", userImId);
        RequestCall call = builder.build();
        // Without a caller callback, the shared internal callback only saves what it parses.
        if (callback == null) {
            call.enqueue(mGetUserInfoInternalCallback);
        } else {
            call.enqueue(new JsonObjectCallback() {
                @Override
                public void onError(okhttp3.Call call, Exception e, int id) {
                    LogUtils.logError(SimpleImManager.class, "requestUserInfoFromServer", "onError userImId=" + userImId);
                    if (e == null || TextUtils.isEmpty(e.getLocalizedMessage())) {
                        callback.onGetUserFailed(id, "从服务器请求用户信息失败！");
                    } else {
                        callback.onGetUserFailed(id, e.getLocalizedMessage());
                    }
                }

                @Override
                public void onResponse(JSONObject response, int id) {
                    LogUtils.logInfo(SimpleImManager.class, "requestUserInfoFromServer", "onResponse userImId="+ userImId+ "response=" + (response == null ? "" : response.toString()));
                    UserInfoEntity entity = ParseUtils.parseSingleUser(response);
                    if (entity == null) return;
                    // Staff users get a second query that may mark them as teachers, and that path
                    // saves and calls back by itself. A null parse result ends without any
                    // callback.
                    if (entity.getUserType() == AppConstants.USER_TYPE_STAFF) {
                        //再次验证是否老师
                        getIsTeacherByUserInfo(entity, callback);
                    } else {
                        IMDBHelper.saveUserInfo(mAppContext, entity);
                        callback.onGetUserSuccess(entity);
                    }
                }
            });
        }
    }

    /**
     * 重置一些基本的内容，基本上是退出登录之类的操作
     */
    public void reset() {
        LogUtils.logInfo(SimpleImManager.class, "reset", "");
        // Also sets the session handler's group all-session setting back to false. The ids become
        // -1, so getMyImId and getMyUserId reload from AccountUtils, whose IM id is cleared here
        // as well.
        if (mSessionHandler != null) mSessionHandler.setGroupAllSessionConfig(false);
        mMyImId = -1;
        mMyUserId = -1;
        mDeviceInfo = "";
        AccountUtils.clearUserImId(mAppContext);
        if (mGroupMemberUpdatedCache != null) mGroupMemberUpdatedCache.clear();
    }

    /**
     * 保存消息并更新会话，必要时更新离线信息并检查新消息通知
     *
     * @param entity 消息
     * @param skipNewMsgCheck true 表示忽略notify
     * @param skipSaveMsg      true 时保存消息
     */
    public void saveAndUpdateSession(final MessageEntity entity, boolean skipNewMsgCheck,boolean skipSaveMsg) {
        LogUtils.logInfo(SimpleImManager.class, "saveAndUpdateSession", "");
        // skipSaveMsg true means the message is written first; the session row is updated from the
        // message in both cases.
        if (skipSaveMsg) IMDBHelper.saveMsgToDB(mAppContext, entity);
        IMDBHelper.updateSessionFromMsg(mAppContext, entity);
        // Status 3 messages move the offline offset for their peer to this message id.
        if (entity.getMsgStatus() == 3) {
            //更新偏移
            mOfflineInfoHandler.updateOfflineInfo(ConsultType.values()[entity.getChatType()],
                    IMMessageHelper.getMessagePeerId(entity), entity.getMsgId());
        }
        if (!skipNewMsgCheck) {
            checkAndNotifyNewMessageReceived(entity);
        }
    }

    /**
     * 存储解散群消息
     * @param creatorId    创建者IMID
     * @param groupId    群ID
     * @param fromNet    是否来自网络
     */
    public void saveGroupDismissedState(int creatorId, int groupId, boolean fromNet) {
        LogUtils.logInfo(SimpleImManager.class, "saveGroupDismissedState", "creatorId=" + creatorId + ", groupId=" + groupId);
        // Uses the same code 5 as a successful dismissal and passes fromNet on unchanged.
        handleNotify(5, new MemberListNotifyModel(5,
                creatorId, groupId, null), fromNet);
    }

    /**
     * 存储成员禁言状态
     * @param operatorImId 操作人IMID
     * @param groupId   群ID
     * @param userImId    用户IMID
     * @param memberState  状态
     */
    public void saveMemberForbiddenState(int operatorImId, int groupId, int userImId, int memberState, boolean fromNet) {
        LogUtils.logInfo(SimpleImManager.class, "saveMemberForbiddenState", "creatorId=" + operatorImId + ", groupId=" + groupId + ", userId=" + userImId + ", state=" + memberState);
        // Only members stored locally produce the code 7 notice; the nick and identity are copied
        // from the stored record.
        GroupMemberEntity entity = IMDBHelper.getSingleMemberFromDB(mAppContext, groupId, userImId);
        if (entity != null) {
            handleNotify(7, new MemberInfoNotifyModel(
                    7, operatorImId, groupId, userImId, entity.getNickName(),
                    entity.getIdentity(), memberState), fromNet);
        }
    }

    /**
     * 发送音频文件
     * @param msg          消息的目标内容
     * @param callback     回调
     */
    public void sendAudioMessage(MessageEntity msg, SendMessageCallback callback) {
        LogUtils.logInfo(SimpleImManager.class, "sendAudioMessage", "audioPath=" + (msg == null ? "" : msg.getFilePath()));
        getMsgSender().sendAudioMessage(msg, callback);
    }

    /**
     * 发送图片
     * @param msg          消息内容
     * @param callback     回调
     */
    public void sendImageMessage(MessageEntity msg, SendMessageCallback callback) {
        LogUtils.logInfo(SimpleImManager.class, "sendImageMessage", "imagePath=" + (msg == null ? "" : msg.getFilePath()));
        getMsgSender().sendImageMessage(msg, callback);
    }
    public void sendMessage(ChatMessage chatMessage, MessageEntity entity, SendMessageCallback messageCallback) {
        getMsgSender().sendMessage(chatMessage,entity,messageCallback);
    }

    public void sendRevokeMessage(MessageEntity msg, SendMessageCallback callback) {
        getMsgSender().sendRevokeMessage(msg, callback);
    }

    /**
     * 发送文本
     * @param msg          消息
     * @param callback     回调
     */
    public void sendTextMessage(MessageEntity msg, SendMessageCallback callback) {
        LogUtils.logInfo(SimpleImManager.class, "sendTextMessage", "msg=" + (msg == null ? "" : msg.toString()));
        getMsgSender().sendTextMessage(msg, callback);
    }

    public void setAppContext(Context context) {
        LogUtils.logInfo(SimpleImManager.class, "setAppContext", "");
        // Must run before most other calls. It sets the client version, creates the new-message
        // handler once and registers it with MessageManager.
        mAppContext = context;
        LoginManager.getInstance().setVersion(DensityUtils.getAppVersion(mAppContext));
        //添加IM新消息进来的回调
        if (mNewMessageHandler == null) {
            mNewMessageHandler = new NewMessageHandler(context, this, getOfflineInfoHandler());
        }
        MessageManager.getInstance().addReceiveListener(mNewMessageHandler);
    }

    /**
     * 设置群组的免打扰状态
     *
     * @param groupId  群ID
     * @param state    状态
     * @param callback 回调
     */
    public void setGroupDisturb(final long groupId, final int state, final SetGroupDisturbCallback callback) {
        LogUtils.logInfo(SimpleImManager.class, "setGroupDisturb", "groupId=" + groupId + ", state=" + state);
        PostBuilder builder = IMHttpRequestUtils.getCommonPostBuilder(ApiUrls.GROUP_DISTURB);
        builder.putInt("member_id", getMyImId());
        builder.putLong("group_id", groupId);
        builder.putInt("state", state);
        builder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.logError(SimpleImManager.class, "setGroupDisturb", "onError groupId=" + groupId);
                if (callback != null) {
                    if (e == null || TextUtils.isEmpty(e.getLocalizedMessage())) {
                        callback.onSetFailed(id, "设置群状态失败！");
                    } else {
                        callback.onSetFailed(id, e.getLocalizedMessage());
                    }
                }
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                // The response body is not checked: any reply stores the new disturb state for a
                // locally known group, refreshes the sessions and tells SessionListProvider
                // observers to reload.
                LogUtils.logInfo(SimpleImManager.class, "setGroupDisturb", "onResponse groupId=" + groupId + ", response=" + (response == null ? "" : response.toString()));
                //到群库中更新群信息
                GroupEntity nick = IMDBHelper.getSingleGroupFromDB(mAppContext, groupId);
                if (nick != null) {
                    nick.setDisturbState(state);
                    IMDBHelper.saveGroupInfo(mAppContext, nick);
                    IMDBHelper.refreshSession(mAppContext);
                }

                mAppContext.getContentResolver().notifyChange(SessionListProvider.getContentUri(mAppContext), null);
                if (callback != null) callback.onSetSuccess();
            }
        });
    }

    /**
     * 处理成员被踢出群
     *
     * @param operatorImId  操作人IMID
     * @param groupId      群ID
     * @param kickedUserId 踢出ID列表
     * @param fromNet      是否来自网络
     */
    public void setMemberKickedState(int operatorImId, int groupId, List<Integer> kickedUserId, boolean fromNet) {
        LogUtils.logInfo(SimpleImManager.class, "setMemberKickedState", "creatorId=" + operatorImId + ", groupId=" + groupId);
        // Code 1 is the code MemberKickedListener is registered under.
        handleNotify(1, new MemberListNotifyModel(
                1, operatorImId, groupId, kickedUserId), fromNet);
    }

    /**
     * 屏蔽用户状态
     * @param peerId               用户ID
     * @param state                状态
     * @param callBack          回调
     */
    public void setShieldUserState(final int peerId, final int state, final SetShieldUserCallback callBack) {
        LogUtils.logInfo(SimpleImManager.class,"setShieldUserState", "peerId="+peerId+", state="+state);
        UserForbiddenManager.getInstance().setShieldUserState(getMyImId(), peerId, state, new ResultListener() {
            @Override
            public void onSuccess(BaseModel result) {
                LogUtils.logInfo(SimpleImManager.class,"setShieldUserState", "onSuccess peerId="+peerId+", state="+state);
                if (callBack == null) return;
                // Only an OperationResult counts as success; other result types produce no
                // callback.
                if (result instanceof OperationResult) callBack.onShieldUserSuccess();
            }

            @Override
            public void onFailed(int code, String errMsg) {
                LogUtils.logError(SimpleImManager.class,"setShieldUserState", "onFailed peerId="+peerId+", state="+state+", errMsg="+errMsg);
                if (callBack != null) callBack.onShieldUserFailed(code, errMsg);
            }
        });
    }

    /**
     * 设置是否显示老师信息
     *
     * @param groupId    群ID
     * @param show     是否显示
     */
    public boolean setShowTeacherMessage(int groupId, int show) {
        LogUtils.logInfo(SimpleImManager.class, "setShowTeacherMessage", "groupId=" + groupId + ", state=" + show);
        GroupEntity entity = IMDBHelper.getSingleGroupFromDB(mAppContext, groupId);
        // Returns false when the group is not stored; otherwise returns the result of
        // saveGroupInfo.
        if (entity != null) {
            entity.setShowTeacherMessage(show);
            return IMDBHelper.saveGroupInfo(mAppContext, entity);
        }
        return false;
    }

    /**
     * 设置用户禁言状态
     * @param userImId  用户IMID
     * @param state      状态
     * @param callBack  回调
     */
    public void setUserForbiddenState(final int userImId, final int state, final SetUserForbiddenCallback callBack) {
        LogUtils.logInfo(SimpleImManager.class,"setUserForbiddenState", "userId="+userImId+", state="+state);
        UserForbiddenManager.getInstance().setUserForbiddenState(userImId, state, new ResultListener() {
            @Override
            public void onSuccess(BaseModel result) {
                LogUtils.logInfo(SimpleImManager.class,"setUserForbiddenState", "onSuccess serId="+userImId+", state="+state);
                if (callBack == null) return;
                if (result instanceof OperationResult) callBack.onSetUserForbiddenSuccess();
            }

            @Override
            public void onFailed(int code, String errMsg) {
                LogUtils.logInfo(SimpleImManager.class,"setUserForbiddenState", "onFailed serId="+userImId+", state="+state+", errMsg="+errMsg);
                if (callBack != null) callBack.onSetUserForbiddenFailed(code, errMsg);
            }
        });
    }

    public void startOrUpdateLoadOfflineMsgTask(long peerId, ConsultType chatType, int pageSize, RequestOfflineMsgCallback callback) {
        LogUtils.logInfo(SimpleImManager.class, "startOrUpdateLoadOfflineMsgTask",
                "peerId=" + peerId + ", chatType=" + chatType + ", pageSize=" + pageSize);
        if (peerId <= 0) return;
        // Peer ids of 0 or below are ignored. There is one task per peer: an existing task only
        // receives the new callback, which replaces the previous one, while a new task is recorded
        // in mTaskMap and queued on BackgroundTaskManager.
        BaseTask task = mTaskMap.get(peerId);
        //已有任务时只更新回调
        if (task instanceof HistoryMsgRequestTask) {
            ((HistoryMsgRequestTask) task).setCallback(callback);
        } else {
            HistoryMsgRequestTask newTask = new HistoryMsgRequestTask(mAppContext, this);
            newTask.setPeerId(peerId).setChatType(chatType).setMsgFetcher(getMsgFetcher())
                    .setOfflineInfoHandler(getOfflineInfoHandler()).setPageSize(pageSize).setCallback(callback);
            mTaskMap.put(peerId, newTask);
            BackgroundTaskManager.getInstance().addBackgroundTask(newTask);
        }
    }

    public void unregisterNewMsgReceiveListener(OnNewMsgReceiveListener listener) {
        LogUtils.logInfo(SimpleImManager.class, "unregisterNewMsgReceiveListener", "");
        if (listener == null) return;
        synchronized (mNewMsgReceiveListeners) {
            for (int i = 0; i < mNewMsgReceiveListeners.size(); i++) {
                WeakReference<OnNewMsgReceiveListener> item = mNewMsgReceiveListeners.get(i);
                if (item == null || item.get() == null) continue;
                // Matches by class rather than by instance, and removes only the first match.
                if (item.get().getClass() == listener.getClass()) {
                    mNewMsgReceiveListeners.remove(i);
                    break;
                }
            }
        }
    }

    public void unregisterSocialMsgListener(IMSocialMessageListener messages) {
        ListUtils.remove(mIMSocialMessageListeners, messages);
    }

    public void unregisterUnreadSessionListener(UnreadSessionListener listener) {
        if (listener == null) return;
        synchronized (mUnreadSessionListeners) {
            for (int i = 0; i < mUnreadSessionListeners.size(); i++) {
                WeakReference<UnreadSessionListener> item = mUnreadSessionListeners.get(i);
                if (item == null || item.get() == null) continue;
                if (item.get().getClass() == listener.getClass()) {
                    mUnreadSessionListeners.remove(i);
                    break;
                }
            }
        }
    }

    public void updateGroupAnnouncement(final int userId, final String userNick, final int groupId, final String groupName, final String content, final UpdateGroupAnnouncementCallback callback) {
        LogUtils.logInfo(SimpleImManager.class, "updateGroupAnnouncement", "userId=" + userId + ", userName=" + userNick + ", groupId="
                + groupId + ", groupName=" + groupName + ", announcement=" + content);
        mAnnounceHandler.updateGroupAnnouncement(userId, userNick, groupId, groupName, content, callback);
    }

    /**
     * 更新群置顶状态
     *
     * @param groupId  群ID
     * @param status   群状态
     * @param callback 回调
     */
    public void updateGroupOnTopStatus(final int groupId, final TopStatus status, final BasePBCallBack<GroupMemberRef> callback) {
        SessionEntity entity = IMDBHelper.getSessionFromDB(mAppContext, groupId);
        // Unknown sessions return without a callback. The local top status and update time are
        // saved before the server call and are kept whatever the outcome; the callback only
        // reports the server result.
        if (entity == null) return;
        //成功之前立即更新状态
        entity.setTopStatus(status);
        entity.setUpdateTime(TimeUtils.formatDateTime(System.currentTimeMillis()));
        IMDBHelper.saveSession(mAppContext, entity);

        GroupManager.getInstance().updateGroupOnTopStatus(getMyImId(), groupId, status.getId(), new ResultCallback<GroupMemberRef>() {
            @Override
            public void onSuccess(GroupMemberRef member) {
                if (callback != null) callback.onSuccess(member);
            }

            @Override
            public void onFailed(int code, String errMsg) {
                if (callback != null) callback.onFailed(code, errMsg);
            }
        });
    }

    /**
     * 更新用户的昵称
     *
     * @param userImId       用户IMID
     * @param newNickName 新昵称
     */
    @Deprecated
    public void updateMemberNickName(final int userImId, final String newNickName) {
        LogUtils.logInfo(SimpleImManager.class, "updateMemberNickName", "userImId=" + userImId + ", newNickName=" + newNickName);
        // Global rename: exceptId -1 excludes no group. The renamed rows are deleted and inserted
        // again, the user table is updated, and then a server update without a callback is sent
        // for each stored group of type 1.
        if (TextUtils.isEmpty(newNickName)) return;
        //该用户相关用户的数据
        List<GroupMemberEntity> memberEntities = getAllMembersNeedUpdate(-1, userImId, newNickName);
        if (CollectionUtils.isEmpty(memberEntities)) return;

        //直接移除后进行插入
        IMDBHelper.removeMembers(mAppContext, memberEntities);
        IMDBHelper.insertMembers(mAppContext, memberEntities);

        //更新用户表
        IMDBHelper.updateUserNick(mAppContext, userImId, newNickName);

        //获取所有的群数据
        List<GroupEntity> groupEntities = IMDBHelper.getAllGroupsFromDB(mAppContext);
        if (CollectionUtils.isEmpty(groupEntities)) return;
        for (GroupEntity groupEntity : groupEntities) {
            if (groupEntity.getGroupType() != 1) continue;
            GroupManager.getInstance().updateGroupMemberInfo((int) groupEntity.getGroupId(), userImId, newNickName, null);
        }
    }

    /**
     * 检查IMID是否有数据，用于IMID验证
     * @param myImId IMID
     * @return true 合法、false 不合法
     */
    public boolean validImId(String myImId) {
        // "0" and empty strings are invalid; for example, "1024" is valid.
        return !TextUtils.isEmpty(myImId) && !TextUtils.equals(myImId, "0");
    }

    /**
     * 处理收到的推送消息
     */
    private void handlePushLogic(SocialMessageEntityPb contentData) {
        // Parses the pb content as JSON and handles it like a direct push.
        handlePushLogic(SocialMessageEntity.Companion.fromJson(contentData.getContent()));
    }

    /**
     * 处理咨询师分配推送：保存咨询会话，有欢迎语时添加本地消息
     */
    private void handlePushLogic(SocialMessageEntity entity) {
        // Only the counselor message type is handled, and its extra JSON needs non-zero chanceId
        // and currentAllotImid. The consult session for that chance is created with unread count 0
        // if absent, then receives the teacher's id, name, avatar and welcome text. A non-empty
        // welcome is also added as a local message, and invalid extra JSON is caught.
        if ("SKYNET_COUNSELOR".equals(entity.getMsgType())) {
            entity.getExtra();
            try {
                JSONObject extra = new JSONObject(entity.getExtra());
                int chanceId = extra.optInt("chanceId");
                int allotImId = extra.optInt("currentAllotImid");
                if (chanceId == 0 || allotImId == 0) return;
                String teacherName = extra.optString("teacherName");
                String teacherUrl = extra.optString("teacherUrl");
                String welcome = extra.optString("welcome");
                ConsultSessionEntity consultSession = ConsultDBHelper.getConsultSession(mAppContext,
                        ConsultType.SKYNET_CONSULT.ordinal(), chanceId);
                if (consultSession == null) {
                    consultSession = new ConsultSessionEntity();
                    consultSession.setChanceId(chanceId);
                    consultSession.setUnreadCount(0);
                    consultSession.setSessionType(Integer.valueOf(ConsultType.SKYNET_CONSULT.ordinal()));
                }
                consultSession.setTeacherImId(allotImId);
                consultSession.setTeacherName(teacherName);
                consultSession.setTeacherAvatar(teacherUrl);
                consultSession.setWelcomeMsg(welcome);
                ConsultDBHelper.saveConsultSession(mAppContext, consultSession);
                if (!TextUtils.isEmpty(welcome)) {
                    SkynetConsultManager.getInstance().addLocalMessage(chanceId, welcome, allotImId, teacherName, teacherUrl);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void updateMemberNickName(final int userImId, final int groupId, final String newNickName, final UpdateMemberNickCallback callback) {
        LogUtils.logInfo(SimpleImManager.class, "updateMemberNickName",
                "userImId=" + userImId + ", groupId=" + groupId + ", newNickName=" + newNickName);
        if (TextUtils.isEmpty(newNickName)) return;
        GroupManager.getInstance().updateGroupMemberInfo(groupId, userImId, newNickName, new ResultListener() {
            @Override
            public void onSuccess(BaseModel result) {
                LogUtils.logInfo(SimpleImManager.class, "updateMemberNickName",
                        "onSuccess userImId=" + userImId + ", groupId=" + groupId + ", newNickName=" + newNickName);
                // Only OperationResult results are applied, and only for members stored locally;
                // the callback then receives the row read back from the database.
                if (!(result instanceof OperationResult)) return;
                GroupMemberEntity memberEntity = IMDBHelper.getSingleMemberFromDB(mAppContext, groupId, userImId);
                if (memberEntity == null) return;
                memberEntity.setNickName(newNickName);
                IMDBHelper.saveMemberInfo(mAppContext, memberEntity);
                IMDBHelper.refreshSession(mAppContext);
                if (callback != null) {
                    callback.onUpdateNickSuccess(IMDBHelper.getSingleMemberFromDB(mAppContext, groupId, userImId));
                }
            }

            @Override
            public void onFailed(int code, String errMsg) {
                LogUtils.logError(SimpleImManager.class, "updateMemberNickName",
                        "onFailed userImId=" + userImId + ", groupId=" + groupId + ", newNickName=" + newNickName + ", errMsg=" + errMsg);
                if (callback != null) callback.onUpdateNickFailed(code, errMsg);
            }
        });
    }

    /**
     * Implemented by consumers of social pushes: single pushes arrive through receivePushMsg, and
     * batches through syncLatestData.
     */
    public interface IMSocialMessageListener {
        void receivePushMsg(SocialMessageEntity message);
        void syncLatestData(List<SocialMessageEntity> power);
    }

    private static final int VALUE_USER_IS_TEACHER = 1; // 老师
    /**
     * Used when requestUserInfoFromServer has no caller callback. Errors are only logged, and a
     * parsed user is saved.
     */
    private JsonObjectCallback mGetUserInfoInternalCallback = new JsonObjectCallback() {

        @Override
        public void onError(Call call, Exception e, int id) {
            LogUtils.logError(SimpleImManager.class, "mGetUserInfoInternalCallback", "onError");
            if (e == null) return;
            if (TextUtils.isEmpty(e.getLocalizedMessage())) {
                Log.e(SimpleImManager.class.getSimpleName(), "获取用户信息失败！");
            } else {
                Log.e(SimpleImManager.class.getSimpleName(), e.getLocalizedMessage());
            }
        }

        @Override
        public void onResponse(JSONObject response, int id) {
            LogUtils.logInfo(SimpleImManager.class, "mGetUserInfoInternalCallback", "onResponse  response=" + (response == null ? "" : response.toString()));
            UserInfoEntity entity = ParseUtils.parseSingleUser(response);
            //保存用户信息
            IMDBHelper.saveUserInfo(mAppContext, entity);
        }
    };

    /**
     * A non-static inner class, so creating an instance needs an enclosing SimpleImManager;
     * updateGroupOnTopStatus uses it to pass on the server result.
     */
    public abstract class BasePBCallBack<T> {
        public abstract void onSuccess(T t);

        public abstract void onFailed(int code, String error);
    }

    /**
     * Registered through registerIMOtherListener under code 1858.
     */
    public interface SingleForbiddenListener extends BaseListener {
        void onUserForbidden(int state);
    }

    /**
     * This and the following group listener interfaces are registered through
     * registerGroupListener, and the code each one maps to decides which NotifyHandler processor
     * calls it.
     */
    public interface GroupManagementTransferListener extends BaseListener {
        void onGroupManagementTransferred(GroupEntity group);
    }

    public interface MemberIdentityUpdateListener extends BaseListener {
        void onMemberIdentityUpdate(GroupMemberEntity member);
    }

    public interface MemberInfoChangedListener extends BaseListener {
        void onMemberInfoChanged(GroupMemberEntity member);
    }

    public interface MemberForbiddenListener extends BaseListener {
        void onMemberForbidden(GroupMemberEntity member);
    }

    public interface GroupForbiddenListener extends BaseListener {
        void onGroupForbidden(GroupEntity group);
    }

    public interface GroupInfoChangedListener extends BaseListener {
        void onGroupInfoChange(GroupEntity group);
    }

    public interface GroupDismissedListener extends BaseListener {
        void onGroupDismissed(GroupEntity group);
    }

    public interface MemberQuitListener extends BaseListener {
        void onMemberQuit(List<GroupMemberEntity> members);
    }

    public interface MemberKickedListener extends BaseListener {
        void onMemberKicked(List<GroupMemberEntity> members);
    }

    public interface NewMembersListener extends BaseListener {
        void onNewMembers(List<GroupMemberEntity> members);
    }

    /**
     * Receives every ConnectType event. Instances are held weakly, so callers must keep their own
     * strong reference.
     */
    public interface ServerConnectListener {
        void onServerConnected(ConnectType connectType);

        void onServerDisconnected(ConnectType connectType);
    }

    public interface UnreadSessionListener {
        void onUnreadSessions(List<SessionEntity> sessions);
    }

    /**
     * 移交群管理权回调
     */
    public interface transferGroupManagementCallback {
        void onTransferFailed(int code, String errMsg);
        void onTransferSuccess();
    }

    public interface UserKickedOutListener {
        void onKickedOut(int userImId);
    }

    public interface DismissGroupCallback {
        void onGroupDismissSuccess();
        void onGroupDismissFailed(int code, String errMsg);
    }

    /**
     * Called by quitGroup; onQuitFailed gets -1 when the server result is not a reported success.
     */
    public interface QuitGroupCallback {
        void onQuitSuccess();
        void onQuitFailed(int code, String errMsg);
    }

    /**
     * Success may come from the database without any network call when the group is already
     * stored.
     */
    public interface RequestGroupInfoCallback {
        void onGetGroupInfoSuccess(GroupEntity nick);

        void onGetGroupInfoFailed(int code, String errMsg);
    }

    public interface RequestUserInfoCallback {
        void onGetUserSuccess(UserInfoEntity userInfo);

        void onGetUserFailed(int code, String errMsg);
    }

    /**
     * Success may carry freshly fetched members, or the database copy after a network error or an
     * empty response.
     */
    public interface RequestMemberCallback {
        void onGetMemberSuccess(List<GroupMemberEntity> memberEntities);

        void onGetMemberFailed(int code, String errMsg);
    }

    public interface UpdateMemberNickCallback {
        void onUpdateNickSuccess(GroupMemberEntity memberEntity);

        void onUpdateNickFailed(int code, String errMsg);
    }

    /**
     * Both status methods may be called for one response, one for the group and one for our own
     * membership.
     */
    public interface RequestGroupForbiddenCallback {
        void onGroupForbiddenStatus(GroupEntity nick);

        void onMimeForbiddenStatus(GroupMemberEntity memberEntity);

        void onRequestFailed(int code, String errMsg);
    }

    public interface RequestTeacherInfoCallback {
        void onGetTeacherInfoSuccess(String teacherImId);

        void onGetTeacherInfoFailed(int code, String errMsg);
    }

    public interface SetGroupDisturbCallback {
        void onSetSuccess();

        void onSetFailed(int code, String errMsg);
    }

    /**
     * onRemoveSuccess also fires when the server call fails while a network is available, because
     * the local data is removed anyway.
     */
    public interface RemoveSessionCallback {
        void onRemoveSuccess();

        void onRemoveFailed(int code, String errMsg);
    }

    /**
     * requestUserImIdByUserId calls onSuccess only with a positive IM id.
     */
    public interface RequestUserIMIdCallback {
        void onSuccess(int userId);

        void onFailed(int code, String errMsg);
    }

    public interface RequestMyGroupCallback {
        void onGetGroupsSuccess(List<GroupEntity> groups);

        void onGetGroupsFailed(int code, String errMsg);
    }

    public interface RequestGroupDescriptionCallback {
        void onGetGroupDescriptionSuccess(GroupProfile nick);

        void onGetGroupDescriptionFailed(int code, String errMsg);
    }
    public interface RequestMessageCallback {
        void onGetMessageSuccess(List<MessageEntity> messageEntity);

        void onGetMessageFailed(int code, String errMsg);
    }

    public interface RequestOldSingeMessageCallback {
        void onGetMessageSuccess(List<ChatMessageToUserEntity> message);

        void onGetMessageFailed(int code, String errMsg);
    }

    /**
     * checkAndNotifyNewMessageReceived uses only onLoadAllOfflineMsg from this interface, to post
     * the peer id on EventBus.
     */
    public interface RequestOfflineMsgCallback extends RequestMessageCallback {
        void onLoadAllOfflineMsg();
    }

    /**
     * Implementations return the peer id of the conversation they display. notifyNewMsgReceived
     * treats a match with the message's peer as delivered, and the unread count is then not
     * raised.
     */
    public interface OnNewMsgReceiveListener {
        int onNewMessage(MessageEntity msg);
    }

    public interface SetShieldUserCallback {
        void onShieldUserSuccess();

        void onShieldUserFailed(int code, String errMsg);
    }

    public interface SetUserForbiddenCallback {
        void onSetUserForbiddenSuccess();

        void onSetUserForbiddenFailed(int code, String errMsg);
    }

    public interface ReportUserCallback {
        void onReportUserSuccess();

        void onReportUserFailed(int code, String errMsg);
    }

    /**
     * Extends the empty BaseSendMessageCallback, which gives the send callbacks a common type.
     */
    public interface SendMessageCallback extends BaseSendMessageCallback{

        void onSendSuccess(MessageEntity msgContent);

        void onSendFailed(MessageEntity msgContent, int errCode, String errMsg);

        void onProgressChanged(float progress);
    }
    public interface BaseSendMessageCallback{
        // 发送消息类回调的公共父接口
    }

    public interface UserShieldStateCallback {
        void onGetUserShieldStateSuccess(UserShieldState userShieldState);

        void onGetUserShieldStateFailed(int code, String errMsg);
    }

    public interface RevokeMessageCallback{
        void onRevokeMessageSuccess(MessageEntity newMsg);

        void onRevokeMessageFailed(MessageEntity originMsg, int code, String msg);
    }

    /**
     * loginType is 0 for manual and 1 for automatic logins, and the failure code is the LoginState
     * ordinal.
     */
    public interface IMLoginStatusListener {
        void onLoginSuccess(int loginType);

        void onLoginFailed(int loginType, int code, String errMsg);

        void onLogOut();
    }

    /**
     * Implemented by mOperateMsgCallback, which drives the step from group notice checking to
     * session loading.
     */
    public interface CheckGroupOperateMsgCallback {
        void onCheckOperateMsgSuccess();

        void onCheckOperateMsgFailed(int code, String errMsg);
    }
    /**
     * Maps the two invalid-IM-id report codes to their SharedPreferences keys. Any other code
     * gives an empty key, which makes cekUploadErrorImid skip the upload.
     */
    private String getSpSaveKeyByBId(int bId) {
        switch (bId) {
            case -19:
                return KEY_UPLOAD_MY_ERROR_FIRST_IMID;
            case -23:
                return KEY_UPLOAD_MY_ERROR_SECOND_IMID;
        }
        return "";
    }

    //取标记的最低位作为会话置顶标记
    public final int getSessionStickyFlag(int flag) {
        // Keeps only bit 0: for example, flag 5 (binary 101) returns 1, flag 4 (binary 100)
        // returns 0, and odd negative values also return 1.
        int lowBit = flag & 1;
        if (lowBit == 1) {
            return 1;
        }
        if (lowBit == 1) {
            return 1;
        }
        return 0;
    }


}
