package com.app.message.im.modules.session;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.app.core.utils.CollectionUtils;
import com.app.core.utils.DensityUtils;

import com.app.core.utils.AccountUtils;
import com.app.message.im.common.BaseHandler;
import com.app.message.im.common.IMDBHelper;
import com.app.message.im.common.LogUtils;
import com.app.message.im.consult.ConsultUnreadSessionTask;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.im.modules.session.interfaces.SessionLoadCallback;

/**
 * 会话处理器
 */
public class SessionHandler extends BaseHandler {

    private static final String KEY_GROUP_ALL_SESSION_CONFIG = "isGroupAllSessionReady";
    private static final String KEY_SINGLE_ALL_SESSION_CONFIG = "isSingleAllSessionReady";
    /**
     * Delay in milliseconds before a failed load is retried (5 000 ms). Retries are neither
     * counted nor capped.
     */
    private static final int LOAD_FAILED_RETRY_INTERVAL = 5 * 1000;

    private SimpleImManager mManager;
    private SessionLoadCallback mCallBack;
    /**
     * Set by loadAllSession and loadUnReadSession. It is cleared when a chain finishes, when the
     * user is logged out at a retry, or when no network is available. A failure alone leaves it
     * set while a retry is pending.
     */
    private boolean mIsLoading = false;

    private GroupAllSessionTask mGroupAllSessionTask;
    private SingleUnreadSessionTask mSingleUnreadSessionTask;
    private GroupUnreadSessionTask mGroupUnreadSessionTask;
    private ConsultUnreadSessionTask mConsultUnreadSessionTask;
    
    /**
     * onLoadSessionCompleted picks the next step from this field, not from the reported session
     * type.
     */
    private BaseSessionTask mCurSessionTask;

    private static final int MSG_LOAD_GROUP_ALL_SESSION = 0;
    private static final int MSG_LOAD_SINGLE_ALL_SESSION = 1;
    private static final int MSG_LOAD_GROUP_UNREAD_SESSION = 2;
    private static final int MSG_LOAD_SINGLE_UNREAD_SESSION = 3;
    private static final int MSG_LOAD_CONSULT_UNREAD_SESSION = 4;

    /**
     * Only delayed retries arrive here. The no-argument Handler uses the looper of the thread that
     * builds this object. Each retry first checks login and ends loading when logged out.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if(!isNeedLoading()) {
                mIsLoading = false;
                return;
            }
            
            switch (msg.what) {
                case MSG_LOAD_GROUP_ALL_SESSION:
                    loadGroupAllSession();
                    break;

                case MSG_LOAD_SINGLE_ALL_SESSION:
                    //暂时没有使用
                    break;

                case MSG_LOAD_GROUP_UNREAD_SESSION:
                    loadGroupUnreadSession();
                    break;

                case MSG_LOAD_SINGLE_UNREAD_SESSION:
                    loadSingleUnreadSession();
                    break;

                case MSG_LOAD_CONSULT_UNREAD_SESSION:
                    loadConsultUnreadSession();
                    break;
                default:
                    break;
            }
        }
    };

    public SessionHandler(SimpleImManager manager, SessionLoadCallback callBack) {
        this.mManager = manager;
        this.mCallBack = callBack;
        LogUtils.logInfo(SessionHandler.class, "SessionHandler", "constructor");
    }

    /**
     * 全部群会话是否已经初始化完成
     * @return true为完成
     */
    private boolean isGroupAllSessionReady() {
        // Ready means the local DB holds at least one group session; the stored preference flag is
        // not read here.
        return !CollectionUtils.isEmpty(IMDBHelper.getAllGroupSessionFromDB(mManager.getAppContext()));
    }

    /**
     * 是否需要加载会话
     * @return true为需要
     */
    private boolean isNeedLoading() {
        return AccountUtils.isLoggedIn(mManager.getAppContext());
    }

    private void loadConsultUnreadSession() {
        LogUtils.logInfo(SessionHandler.class, "loadConsultUnreadSession", "");
        mCurSessionTask = mConsultUnreadSessionTask;
        startLoadingTask();
    }

    /**
     * 加载群组所有会话
     */
    private void loadGroupAllSession() {
        LogUtils.logInfo(SessionHandler.class, "loadGroupAllSession", "");
        mCurSessionTask = mGroupAllSessionTask;
        startLoadingTask();
    }

    private void loadGroupUnreadSession() {
        LogUtils.logInfo(SessionHandler.class, "loadGroupUnreadSession", "");
        mCurSessionTask = mGroupUnreadSessionTask;
        startLoadingTask();
    }

    private void loadSingleUnreadSession() {
        LogUtils.logInfo(SessionHandler.class, "loadSingleUnreadSession", "");
        mCurSessionTask = mSingleUnreadSessionTask;
        startLoadingTask();
    }

    /**
     * 开始加载会话
     */
    private void startLoadingTask() {
        // Without a network the chain stops with no callback and no retry.
        if(!DensityUtils.isNetworkConnected(mManager.getAppContext())) {
            mIsLoading = false;
            return;
        }

        // initHandler must have run first, otherwise the task fields are null.
        mCurSessionTask.execute();
    }

    public SessionLoadCallback getCallBack() {
        return mCallBack;
    }

    @Override
    public BaseHandler initHandler() {
        LogUtils.logInfo(SessionHandler.class, "initHandler", "");
        // Tasks report to mSessionCallback so this class can chain and retry; the outside callback
        // only gets forwarded results.
        mGroupAllSessionTask = new GroupAllSessionTask(mManager, mSessionCallback);
        mSingleUnreadSessionTask = new SingleUnreadSessionTask(mManager, mSessionCallback);
        mGroupUnreadSessionTask = new GroupUnreadSessionTask(mManager, mSessionCallback);
        mConsultUnreadSessionTask = new ConsultUnreadSessionTask(mManager, mSessionCallback);
        return this;
    }

    /**
     * 所有类型的会话是否准备完毕
     * @return true为是
     */
    public boolean isAllSessionReady() {
        return isGroupAllSessionReady();
    }

    public boolean isLoading() {
        return mIsLoading;
    }

    /**
     * 加载所有会话
     */
    public void loadAllSession() {
        LogUtils.logInfo(SessionHandler.class, "loadAllSession", "");
        mIsLoading = true;
        // When group sessions are already stored, nothing is requested.
        if(!isGroupAllSessionReady()) {
            loadGroupAllSession();
        }
    }

    /**
     * 加载未读会话
     */
    public void loadUnReadSession() {
        LogUtils.logInfo(SessionHandler.class, "loadUnReadSession", "");
        mIsLoading = true;
        // Unread sessions load in the order group, single, consult; each step starts from the
        // previous one's completion.
        loadGroupUnreadSession();
    }

    public void setCallBack(SessionLoadCallback callBack) {
        this.mCallBack = callBack;
    }

    private SessionLoadCallback mSessionCallback = new SessionLoadCallback() {

        @Override
        public void onLoadSessionCompleted(int sessionType, boolean isAll) {
            LogUtils.logInfo(SessionHandler.class, "SessionLoadCallback", "onLoadSessionCompleted sessionType=" + sessionType + ", isAll=" + isAll);

            //未读会话依次加载：群聊、单聊、咨询
            if(mCurSessionTask instanceof GroupAllSessionTask) {
                setGroupAllSessionConfig(true);
                if(null != mCallBack) {
                    mCallBack.onLoadSessionCompleted(sessionType, isAll);
                }
                mIsLoading = false;
            } else if(mCurSessionTask instanceof GroupUnreadSessionTask) {
                loadSingleUnreadSession();
            } else if(mCurSessionTask instanceof SingleUnreadSessionTask) {
                loadConsultUnreadSession();
            } else if(mCurSessionTask instanceof ConsultUnreadSessionTask) {
                if(null != mCallBack) {
                    mCallBack.onLoadSessionCompleted(sessionType, isAll);
                }
                mIsLoading = false;
            }
        }

        @Override
        public void onLoadSessionFailed(int sessionType, boolean isAll) {
            LogUtils.logError(SessionHandler.class, "SessionLoadCallback", "onLoadSessionFailed sessionType=" + sessionType + ", isAll=" + isAll);

            // The retry target comes from isAll and sessionType. isAll with type 2 reloads every
            // group session; otherwise types 2, 1 and 3 retry the matching unread task. Other
            // types are not retried.
            if(isAll) {
                if(sessionType == 2) {
                    setGroupAllSessionConfig(false);
                    mHandler.sendEmptyMessageDelayed(MSG_LOAD_GROUP_ALL_SESSION, LOAD_FAILED_RETRY_INTERVAL);
                }
            } else {
                if(sessionType == 2) {
                    mHandler.sendEmptyMessageDelayed(MSG_LOAD_GROUP_UNREAD_SESSION, LOAD_FAILED_RETRY_INTERVAL);
                } else if(sessionType == 1) {
                    mHandler.sendEmptyMessageDelayed(MSG_LOAD_SINGLE_UNREAD_SESSION, LOAD_FAILED_RETRY_INTERVAL);
                } else if(sessionType == 3) {
                    mHandler.sendEmptyMessageDelayed(MSG_LOAD_CONSULT_UNREAD_SESSION, LOAD_FAILED_RETRY_INTERVAL);
                }
            }

            // Every failure is forwarded, including ones that will be retried.
            if(null != mCallBack) {
                mCallBack.onLoadSessionFailed(sessionType, isAll);
            }
        }
    };

    public boolean setGroupAllSessionConfig(boolean isSuccess) {
        LogUtils.logInfo(SessionHandler.class, "setGroupAllSessionConfig", "");
        SharedPreferences.Editor editor = mManager.getIMSharePreference().edit();
        editor.putBoolean(KEY_GROUP_ALL_SESSION_CONFIG, isSuccess);
        // commit() writes synchronously and returns whether the write succeeded.
        return editor.commit();
    }
}
