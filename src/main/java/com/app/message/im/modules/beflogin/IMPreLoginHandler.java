/*
 * Fetches the user's pre-login IM state in one HTTP request and hands the JSON response to a fixed
 * chain of processors. initHandler must run first to fill the processor list. startLoading then
 * checks connectivity, performLoading picks a load type from whether any chat or consult session
 * is stored locally, and the request callback passes the response to processPreLoginResp. A failed
 * request is retried after five seconds through mHandler, and retries stop once the account is
 * logged out or the device is offline. mIsLoading marks a load cycle in progress and is shared by
 * the callback, the handler and the entry points.
 */
package com.app.message.im.modules.beflogin;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.app.core.utils.CollectionUtils;
import com.app.core.utils.DensityUtils;

import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.utils.AccountUtils;
import com.app.message.im.common.BaseHandler;
import com.app.message.im.common.ConsultDBHelper;
import com.app.message.im.common.IMDBHelper;
import com.app.message.im.common.IMHttpRequestUtils;
import com.app.message.im.common.LogUtils;
import com.app.message.im.manager.BackgroundTaskManager;
import com.app.message.im.manager.SimpleImManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class IMPreLoginHandler extends BaseHandler {

    /**
     * Delay in milliseconds before a failed request is retried: 5 * 1000 = 5000 ms.
     */
    private static final int LOAD_FAILED_RETRY_INTERVAL = 5 * 1000;
    private static final int MSG_LOAD = 0;

    private SimpleImManager mManager;
    private boolean mIsLoading = false;
    private List<BaseProcessor> mPreLoginInfoProcessors = new ArrayList<>();
    /**
     * 0 when no local session existed at the last load, 1 otherwise; it is also written into the
     * response as "load_type" before the processors run.
     */
    private int mLoadType = 1;

    private IMPreLoginCallback mCallback;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            // Checked first, so a retry queued while logged in is dropped after logout, which ends
            // the retry loop.
            if (isNeedLoading() == false) {
                mIsLoading = false;
                return;
            }

            if (msg.what == MSG_LOAD) {
                startLoading();
            }
        }
    };

    /**
     * These constants are the JSON keys under which the shown processors read their arrays from
     * the response.
     */
    public static String PROCESSOR_TYPE_SINGLE_SESSION = "single_session_list";

    //群操作消息管道
    public static String PROCESSOR_TYPE_OPERATE = "operate_message_list";

    public static String PROCESSOR_TYPE_GROUP_SESSION = "group_session_list";

    public static String PROCESSOR_TYPE_CONSULT_SESSION = "consult_session_list";

    public static String PROCESSOR_TYPE_REFUND_SESSION = "refund_consult_session_list";

    public static String PROCESSOR_TYPE_SOCIAL_MSG = "socialMsg";

    public static String PROCESSOR_TYPE_SKYNET_SESSION = "skynet_consult_session_list";

    private final JsonObjectCallback mReqPreLoginCallback = new JsonObjectCallback() {

        @Override
        public void onError(Call call, Exception e, int id) {
            LogUtils.logInfo(IMPreLoginHandler.class, "onError", "");
            super.onError(call, e, id);

            // mIsLoading stays true here, so isLoading reports an active cycle while the retry
            // waits. The listener is told of every failure, not only the last one.
            mHandler.sendEmptyMessageDelayed(MSG_LOAD, LOAD_FAILED_RETRY_INTERVAL);
            if (mCallback != null) {
                mCallback.onLoadFailed(id, "load login info failed!");
            }
        }

        @Override
        public void onResponse(JSONObject response, int id) {

            String resp = response == null ? "" : response.toString();
            LogUtils.logInfo(IMPreLoginHandler.class, "mReqPreLoginCallback", "response=" + resp);
            // onLoadComplete fires only for a non-null response. mIsLoading is cleared in both
            // cases, and no retry is scheduled from this path.
            if (processPreLoginResp(response)) {
                if (mCallback != null) {
                    mCallback.onLoadComplete();
                }
            }

            mIsLoading = false;
        }
    };

    public IMPreLoginHandler(SimpleImManager manager) {
        LogUtils.logInfo(IMPreLoginHandler.class, "IMPreLoginHandler", "constructor 0 ");

        mManager = manager;
    }

    public IMPreLoginHandler(SimpleImManager manager, IMPreLoginCallback callback) {

        LogUtils.logInfo(IMPreLoginHandler.class, "IMPreLoginHandler", "constructor 1");

        mManager = manager;
        mCallback = callback;
    }

    @Override
    public BaseHandler initHandler() {
        LogUtils.logInfo(IMPreLoginHandler.class, "IMPreLoginHandler", "constructor 1");

        mPreLoginInfoProcessors.add(new GroupOperateMsgsProcessor(mManager));
        mPreLoginInfoProcessors.add(new GroupAllSessionProcessor(mManager));

        mPreLoginInfoProcessors.add(new GroupUnreadSessionProcessor(mManager));
        mPreLoginInfoProcessors.add(new SingleUnreadSessionProcessor(mManager));
        mPreLoginInfoProcessors.add(new ConsultUnreadSessionProcessor(mManager));
        mPreLoginInfoProcessors.add(new RefundUnreadSessionProcessor(mManager));
        mPreLoginInfoProcessors.add(new SocialMsgProcessor(mManager));
        mPreLoginInfoProcessors.add(new SkynetSessionProcessor(mManager));
        return this;
    }

    public boolean isLoading() {
        return mIsLoading;
    }

    public void startLoading() {
        LogUtils.logInfo(IMPreLoginHandler.class, "startLoading", "");

        // When offline, the flag is cleared and no retry is scheduled, so a retry that lands while
        // offline ends the loop until startLoading is called again.
        if (DensityUtils.isNetworkConnected(mManager.getAppContext()) == false) {
            mIsLoading = false;
            return;
        }

        performLoading();
    }

    private boolean hasSession() {
        boolean hasChatSession = CollectionUtils.isEmpty(IMDBHelper.getAllSessionFromDB(mManager.getAppContext())) == false;
        boolean hasConsultSession = com.app.core.utils.CollectionUtils.isEmpty(ConsultDBHelper.getAllConsultSession(mManager.getAppContext())) == false;
        return hasChatSession || hasConsultSession;
    }

    private boolean isNeedLoading() {
        return AccountUtils.isLoggedIn(mManager.getAppContext());
    }

    private void tryTransferOldSingleSession() {
        BackgroundTaskManager.getInstance().addBackgroundTask(new SessionTransferTask(mManager));
    }

    private void performLoading() {
        LogUtils.logInfo(IMPreLoginHandler.class, "performLoading", "");

        mIsLoading = true;

        // Example: with no stored chat or consult session, the request goes out with load type 0
        // and the old single-chat rows are queued for migration in the background; otherwise type
        // 1 is sent.
        if (hasSession() == false) {
            mLoadType = 0;
            tryTransferOldSingleSession();
        } else {
            mLoadType = 1;
        }
        IMHttpRequestUtils.reqAllPreLoginInfo(mManager.getAppContext(), mLoadType, mReqPreLoginCallback);
    }

    private boolean processPreLoginResp(JSONObject response) {

        LogUtils.logInfo(IMPreLoginHandler.class, "processPreLoginResp", "");

        if (response == null) {
            return false;
        }
        try {
            // A failed put is only logged, and the processors then see the response without
            // "load_type".
            response.put("load_type", mLoadType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        for (BaseProcessor processor : mPreLoginInfoProcessors) {
            // The processors are built with the manager before the app hands it its context.
            processor.mContext = mManager.getAppContext();
            processor.process(response);
        }

        return true;
    }
}
