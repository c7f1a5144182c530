/*
 * Runs as a background task that works through the stored offline-gap records for one chat peer
 * and fetches the missing history from the server, one page per record. run keeps calling
 * requestHistoryMsgs until isExit is set, and skips the call while a request is in flight. Each
 * pass reads the first OffLineEntity for the chat type and peer. It then deletes that record, ends
 * the task, or asks MsgFetcher for up to mPageSize messages. innerMsgCallback forwards each page
 * to the caller, updates the gap record through OfflineInfoHandler and clears isLoading so the
 * loop can continue. The setters must all be called before run starts, and setLoadComplete and
 * setLoadFailed unregister the task from SimpleImManager.
 */
package com.app.message.im.modules.message;

import android.content.Context;

import com.app.core.utils.CollectionUtils;
import com.app.core.utils.DensityUtils;

import com.app.core.ConsultType;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.greendao.imentity.OffLineEntity;
import com.app.message.im.common.BaseTask;
import com.app.message.im.common.IMDBHelper;
import com.app.message.im.common.LogUtils;
import com.app.message.im.manager.SimpleImManager;

import java.util.List;

/**
 * 请求历史消息的异步类
 */

public class HistoryMsgRequestTask extends BaseTask {
    private Context mContext;
    private ConsultType mChatType;
    private long mPeerId;
    private int mPageSize;
    private OfflineInfoHandler mOfflineInfoHandler;
    private SimpleImManager.RequestOfflineMsgCallback mCallback;
    private MsgFetcher mMsgFetcher;
    /**
     * Set true just before a server request and cleared by either callback path; while true, run
     * keeps looping without issuing another request.
     */
    private volatile boolean isLoading = false; //是否正在加载
    /**
     * Set only by setLoadComplete and setLoadFailed; once true, run returns on its next check.
     */
    private volatile boolean isExit = false;

    /**
     * Last message id of the gap record currently being fetched, passed to updateOfflineInfo
     * together with the first id of the returned page.
     */
    private long mCurLastId = -1;

    /**
     * Guards mCallback, which setCallback may replace while the callbacks are reading it.
     */
    private final Object mLock = new Object();

    private SimpleImManager.RequestMessageCallback innerMsgCallback = new SimpleImManager.RequestMessageCallback() {
        @Override
        public void onGetMessageFailed(int errCode, String errMsg) {
            LogUtils.logInfo(HistoryMsgRequestTask.class, "innerMsgCallback", "onGetMessageFailed");
            // setLoadFailed has already set isExit, so clearing isLoading afterwards does not
            // start another request and the task ends without notifying the caller.
            setLoadFailed();
            isLoading = false;
        }

        @Override
        public void onGetMessageSuccess(List<MessageEntity> messages) {
            LogUtils.logInfo(HistoryMsgRequestTask.class, "innerMsgCallback", "onGetMessageSuccess");

            synchronized (mLock) {
                if (mCallback != null) {
                    mCallback.onGetMessageSuccess(messages);
                }
            }

            if (!CollectionUtils.isEmpty(messages)) {
                // The first message of the page supplies the id handed to the handler as the new
                // bound for this gap record.
                int lastMsgId = (int) messages.get(0).getMsgId();

                if (mOfflineInfoHandler != null) {
                    mOfflineInfoHandler.updateOfflineInfo(mChatType, mPeerId, mCurLastId, lastMsgId, messages.size());
                }

                // A short page ends the task: with pageSize 20, a page of 12 calls
                // setLoadComplete, while a full page of 20 leaves the task running so run fetches
                // again.
                if (messages.size() < mPageSize) {
                    setLoadComplete();
                }
            } else {
                // An empty page deletes every gap record of this session before reporting that
                // loading is complete.
                removeOfflineInfos();
                setLoadComplete();
            }

            // Cleared last, so run only reads the next record after the handler has updated the
            // current one.
            isLoading = false;
        }
    };

    public HistoryMsgRequestTask(Context context, SimpleImManager entity) {
        super(entity);

        LogUtils.logInfo(HistoryMsgRequestTask.class, "HistoryMsgRequestTask", "constructor");

        mContext = context;
    }

    private OffLineEntity getLatestOfflineInfo(Context context, ConsultType sessionType, long peerId) {
        LogUtils.logInfo(HistoryMsgRequestTask.class, "getLatestOfflineInfo", "peerId=" + peerId);

        // A null context yields null, which requestHistoryMsgs treats as nothing left to load.
        if (context == null) {
            return null;
        }

        List<OffLineEntity> lastLatestInfo = IMDBHelper.getSessionOfflineInfos(context, sessionType, peerId);
        if (!CollectionUtils.isEmpty(lastLatestInfo)) {
            return lastLatestInfo.get(0);
        } else {
            return null;
        }
    }

    private void removeOfflineInfos() {
        List<OffLineEntity> lastLatestInfo = IMDBHelper.getSessionOfflineInfos(mContext, mChatType, mPeerId);

        IMDBHelper.removeAllOfflineInfos(mContext, lastLatestInfo);
    }

    private void requestHistoryMsgs() {
        LogUtils.logInfo(HistoryMsgRequestTask.class, "requestHistoryMsgs", "");
        OffLineEntity lastLatestInfo = getLatestOfflineInfo(mContext, mChatType, mPeerId);

        if (lastLatestInfo == null) {
            setLoadComplete();

            return;
        }

        // A record whose start and last ids are equal is deleted without a request; isLoading
        // stays false, so the next loop pass reads the following record.
        if (lastLatestInfo.getStartMsgId() == lastLatestInfo.getLastMsgId()) {
            IMDBHelper.removeOfflineInfo(mContext, lastLatestInfo);
        } else if (lastLatestInfo.getOfflineCount() < 0) {
            setLoadFailed();
        } else {
            requestOfflineMsgByOfflineInfo(lastLatestInfo);
        }
    }

    private void requestOfflineMsgByOfflineInfo(OffLineEntity offlineInfo) {
        LogUtils.logInfo(HistoryMsgRequestTask.class, "requestOfflineMsgByOfflineInfo", "");

        if (offlineInfo == null) {
            return;
        }
        if (mMsgFetcher == null){
            return;
        }

        // Set before the checks below; those checks call setLoadFailed, which sets isExit, so run
        // stops even though isLoading stays true.
        isLoading = true;

        mCurLastId = offlineInfo.getLastMsgId();

        if (mPeerId <= 0) {
            setLoadFailed();

            return;
        }

        if (!DensityUtils.isNetworkConnected(mContext)) {
            setLoadFailed();

            return;
        }

        // Asks for one page starting at the record's start id, and the result arrives in
        // innerMsgCallback.
        mMsgFetcher.requestMsgFromServer(mChatType, mPeerId, offlineInfo.getStartMsgId(), mPageSize,
                1, innerMsgCallback);
    }

    /**
     * Tells the caller that all offline messages are loaded, then removes this task from the
     * manager and stops run.
     */
    private void setLoadComplete() {
        LogUtils.logInfo(HistoryMsgRequestTask.class, "setLoadComplete", "");

        synchronized (mLock) {
            if (mCallback != null) {
                mCallback.onLoadAllOfflineMsg();
            }
        }

        SimpleImManager.getInstance().removeLoadTask(mPeerId);

        isExit = true;
    }

    /**
     * Removes the task and stops run without notifying the caller.
     */
    private void setLoadFailed() {
        SimpleImManager.getInstance().removeLoadTask(mPeerId);

        isExit = true;
    }

    public long getPeerId() {
        return mPeerId;
    }

    /**
     * Loops until isExit becomes true and calls requestHistoryMsgs only while no request is
     * outstanding.
     */
    @Override
    public void run() {
        while (true) {
            if (isExit) {
                break;
            }

            if (isLoading) {
                continue;
            }

            requestHistoryMsgs();
        }
    }

    /**
     * The assignment is made under mLock so it cannot interleave with the callback reads in
     * innerMsgCallback and setLoadComplete.
     */
    public HistoryMsgRequestTask setCallback(SimpleImManager.RequestOfflineMsgCallback callback) {
        synchronized (mLock) {
            mCallback = callback;

            return this;
        }
    }

    public HistoryMsgRequestTask setChatType(ConsultType chatType) {
        mChatType = chatType;

        return this;
    }

    public HistoryMsgRequestTask setMsgFetcher(MsgFetcher msgFetcher){
        mMsgFetcher = msgFetcher;

        return this;
    }

    public HistoryMsgRequestTask setOfflineInfoHandler(OfflineInfoHandler offlineInfoHandler) {
        mOfflineInfoHandler = offlineInfoHandler;

        return this;
    }

    /**
     * 每次TASK执行前需要使用API设置好一次加载分页数据的大小
     *
     * @param pageSize 单次加载的大小
     */
    public synchronized HistoryMsgRequestTask setPageSize(int pageSize) {
        mPageSize = pageSize;

        return this;
    }

    public HistoryMsgRequestTask setPeerId(long peerId) {
        mPeerId = peerId;

        return this;
    }
}
