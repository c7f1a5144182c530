/*
 * Loads pages of chat history for one peer by mixing local database reads with server fetches. The
 * public fetch methods first read messages through IMDBHelper and take a snapshot of the session's
 * first offline record (its start id and last id). When the local page is short, or it may cross
 * an offline record, they ask MsgFetcher for a server page, pass the new page's first id and size
 * to OfflineInfoHandler, and answer through a RequestMessageCallback. A change in the offline last
 * id between two reads is treated as newly arrived offline messages, and the session list of the
 * matching manager is refreshed. setAppContext has to be called before any fetch, because every
 * database query is given mAppContext.
 */
package com.app.message.im.modules.message;

import android.content.Context;
import android.text.TextUtils;

import com.app.core.utils.CollectionUtils;

import com.app.core.ConsultType;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.greendao.imentity.OffLineEntity;
import com.app.core.service.LongHolder;
import com.app.core.utils.TimeUtils;
import com.app.message.im.common.IMDBHelper;
import com.app.message.im.common.LogUtils;
import com.app.message.im.consult.ConsultManager;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.im.skynet.SkynetConsultManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 处理历史消息相关逻辑
 */
public class HistoryMsgHandler {

    /**
     * Direction value 1; every server request in this class passes the literal 1 except the old
     * single-chat fetch, which passes the literal 2.
     */
    public static final int DIRECTION_NEW = 1;   //加载最新的
    public static final int DIRECTION_HISTORY = 2;   //加载历史消息

    /**
     * Starts as null and is set only by setAppContext; it is handed to every IMDBHelper query and
     * lookup below.
     */
    private Context mAppContext;
    /**
     * Receives the old offline last id, the first message id of each server page and the page size
     * after each successful server page.
     */
    private OfflineInfoHandler mOfflineInfoHandler;
    /**
     * Performs every server request made here; each request answers asynchronously through the
     * callback it is given.
     */
    private MsgFetcher mMsgFetcher;


    /**
     * The context is not taken here, so setAppContext must follow before any method that touches
     * the database runs.
     */
    public HistoryMsgHandler(OfflineInfoHandler offlineInfoHandler, MsgFetcher msgFetcher) {
        LogUtils.logInfo(HistoryMsgHandler.class, "HistoryMsgHandler", "constructor");
        this.mOfflineInfoHandler = offlineInfoHandler;
        mMsgFetcher = msgFetcher;
    }


    // 检测是否有新的离线消息，有则刷新离线会话列表
    private boolean recheckOfflineInfo(ConsultType chatType, int peerId, long offlineLastId) {
        // Compares the caller's earlier snapshot of the offline last id with a fresh read. It
        // returns false when no offline record exists, and true (after refreshing sessions) only
        // when the id has moved, e.g. snapshot 100 against a fresh 105.
        boolean hasNewOfflineMsg = false;
        OffLineEntity newOfflineEntity = getNewOfflineInfo(chatType, peerId);
        if (null == newOfflineEntity) {
            return false;
        }

        if (offlineLastId != newOfflineEntity.getLastId()) {
            hasNewOfflineMsg = true;
            notifyOfflineSessionByChatType(chatType);
        }
        return hasNewOfflineMsg;
    }

    /**
     * Chooses the manager whose offline or unread session list is refreshed, always passing null:
     * SINGLE and GROUP go to SimpleImManager, REFUND and TEACHER go to ConsultManager,
     * SKYNET_CONSULT goes to SkynetConsultManager, and any other type refreshes nothing.
     */
    private void notifyOfflineSessionByChatType(ConsultType chatType) {
        if (chatType == ConsultType.SINGLE || chatType == ConsultType.GROUP) {
            SimpleImManager.getInstance().notifyUnreadSession(null);
        } else if (chatType == ConsultType.REFUND || chatType == ConsultType.TEACHER) {
            ConsultManager.getInstance().notifyConsultOfflineSession(null);
        } else if (chatType == ConsultType.SKYNET_CONSULT) {
            SkynetConsultManager.getInstance().notifyConsultOfflineSession(null);
        }
    }

    // 检查本地各类拉取出来的消息
    //1. 检测一下是不是真实的新的离线消息
    //2. 删掉真实的有问题的离线消息
    private List<MessageEntity> checkLocalMsg(ConsultType chatType,
                                              List<MessageEntity> localMsgs, long offlineLastId,
                                              long peerId) {

        LogUtils.logInfo(HistoryMsgHandler.class, "checkLocalMsg", "peerId=" + peerId + ", curOfflineLastId=" + offlineLastId);

        // A null or empty list is returned unchanged, without reading the offline record.
        if (com.app.core.utils.CollectionUtils.isEmpty(localMsgs)) {
            return localMsgs;
        }

        OffLineEntity newOfflineEntity = getNewOfflineInfo(chatType, peerId);
        if (null == newOfflineEntity) {
            return localMsgs;
        }

        long newLastId = newOfflineEntity.getLastId();

        // If the offline last id moved since the caller's snapshot, the sessions are refreshed and
        // null is returned, so callers treat the local page as having no usable messages.
        if (offlineLastId != newLastId) {
            notifyOfflineSessionByChatType(chatType);
            return null;
        }

        // Removes entries in place from the caller's list: null entries, and status-3 entries
        // whose id is at or below the fresh last id. The decrement after a removal re-checks the
        // item that moved into slot i. Example: ids 90 and 120 (both status 3) with last id 100
        // leaves only 120.
        for (int i = 0; i < localMsgs.size(); i++) {
            final MessageEntity msgEntity = localMsgs.get(i);
            if (null == msgEntity || (msgEntity.getStatus() == 3
                    && msgEntity.getMsgId() <= newLastId)) {
                localMsgs.remove(i);
                --i;
            }
        }
        return localMsgs;
    }

    /**
     * True only for REFUND chats that hold a status-3 message with an id above offlineLastMsgId;
     * every other chat type, and an empty list, gives false.
     */
    private boolean isRefundLogic(ConsultType chatType, List<MessageEntity> localMsgs, int offlineLastMsgId) {
        if (chatType == ConsultType.REFUND) {
            if (com.app.core.utils.CollectionUtils.isEmpty(localMsgs)) {
                return false;
            }
            for (MessageEntity messageEntity : localMsgs) {
                if (messageEntity.getStatus() == 3
                        && messageEntity.getMsgId() > offlineLastMsgId) {
                    return true;
                }
            }
        }
        return false;
    }

    @Deprecated
    private int findFirstBiggerMsgIdPos(List<MessageEntity> entities, int targetMsgId) {
        // Returns the index of the first status-3 entry whose id is above targetMsgId, or -1 when
        // the list is empty or no entry matches.
        if (CollectionUtils.isEmpty(entities)) {
            return -1;
        }

        for (int i = 0; i < entities.size(); i++) {
            MessageEntity entity = entities.get(i);
            if (entity.getStatus() == 3
                    && entity.getMsgId() > targetMsgId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Keeps, in their original order, the messages sent either by specialImId or by the current
     * user. It returns null for empty input and an empty list when nothing matches.
     */
    private List<MessageEntity> findSpecialMsg(List<MessageEntity> list, int specialImId) {
        LogUtils.logInfo(HistoryMsgHandler.class, "findSpecialMsg", "fromId=" + specialImId);
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }

        int curImId = SimpleImManager.getInstance().getMyImId();
        List<MessageEntity> specialList = new ArrayList<>();
        for (MessageEntity entity : list) {
            if (entity.getFromImId() == specialImId || entity.getFromImId() == curImId) {
                specialList.add(entity);
            }
        }

        return specialList;
    }

    // 从列表末尾开始找到第一条有效消息(状态为3)的msgId
    private long findValidMaxMsgId(List<MessageEntity> messageEntities) {
        // Scans backwards and skips null entries; -1 means the list is empty or has no status-3
        // entry.
        if (CollectionUtils.isEmpty(messageEntities)) {
            return -1;
        }

        for (int i = messageEntities.size() - 1; i >= 0; --i) {
            MessageEntity entity = messageEntities.get(i);
            if (entity != null && entity.getStatus() == 3) {
                return entity.getMsgId();
            }
        }
        return -1;
    }

    // 从列表开头开始找到第一条有效消息(状态为3)的msgId
    private long findValidMiniMsgId(List<MessageEntity> messageEntities) {
        // Returns the id of the first status-3 entry in list order, or -1 when there is none; it
        // does not compare ids.
        LogUtils.logInfo(HistoryMsgHandler.class, "findValidMiniMsgId", "");
        if (CollectionUtils.isEmpty(messageEntities)) {
            return -1;
        }

        for (MessageEntity entity : messageEntities) {
            if (entity.getStatus() == 3) {
                return entity.getMsgId();
            }
        }
        return -1;
    }

    // 判断是否所有的消息都是有效消息
    private boolean isAllValidMsg(List<MessageEntity> messageEntities) {
        // An empty or null list counts as not all valid.
        if (com.app.core.utils.CollectionUtils.isEmpty(messageEntities)) {
            return false;
        }
        for (MessageEntity entity : messageEntities) {
            if (entity.getStatus() != 3) {
                return false;
            }
        }
        return true;
    }

    // 判断是否包含有效消息
    private boolean containValidMsg(List<MessageEntity> messageEntities) {
        // True as soon as one status-3 entry is found; empty or null gives false.
        if (com.app.core.utils.CollectionUtils.isEmpty(messageEntities)) {
            return false;
        }
        for (MessageEntity entity : messageEntities) {
            if (entity.getStatus() == 3) {
                return true;
            }
        }
        return false;
    }

    // 从消息列表中找出有效消息中最小的msgId
    private long getMinValid(List<MessageEntity> messageEntities) {
        if (com.app.core.utils.CollectionUtils.isEmpty(messageEntities)) {
            return -1;
        }

        // -1 marks "no valid id seen yet". For status-3 ids 50, 30 and 40, min becomes 50, then
        // 30, and stays at 30.
        long min = -1;
        for (MessageEntity entity : messageEntities) {
            if (entity.getStatus() == 3) {
                if (min < 0) {
                    min = entity.getMsgId();
                } else if (min > entity.getMsgId()) {
                    min = entity.getMsgId();
                }
            }
        }
        return min;
    }

    /**
     * Returns the first of the session's offline records as IMDBHelper orders them, or null when
     * the session has none; the argument logged as orderId is the peer id.
     */
    private OffLineEntity getNewOfflineInfo(ConsultType chatType, long peerId) {
        LogUtils.logInfo(HistoryMsgHandler.class, "getNewOfflineInfo", "orderId=" + peerId);
        List<OffLineEntity> offlineEntities = IMDBHelper.getSessionOfflineInfos(mAppContext, chatType, peerId);
        if (CollectionUtils.isEmpty(offlineEntities)) {
            return null;
        }
        return offlineEntities.get(0);
    }

    // 把剩余消息合并到本地消息前面并排序后回调
    private void handleGetRemainMessagesSuccess(List<MessageEntity> localMsgs, List<MessageEntity> remainMsgs,
                                                long lastMsgId, SimpleImManager.RequestMessageCallback callback) {
        // Nothing is done without a callback. Empty remote results deliver the local list
        // unchanged, and that list may itself be null.
        if (callback == null) {
            return;
        }
        if (CollectionUtils.isEmpty(remainMsgs)) {
            callback.onGetMessageSuccess(localMsgs);
            return;
        }
        // When the last server message has the id lastMsgId, it is dropped, so the boundary
        // message does not come through the server page.
        if (lastMsgId == remainMsgs.get(remainMsgs.size() - 1).getMsgId()) {
            remainMsgs.remove(remainMsgs.size() - 1);
        }
        if (localMsgs != null) {
            // Server messages are inserted in front of the local list, which is mutated, and then
            // the whole list is re-sorted. Example: local ids 40 and 41 with remote ids 38 and 39
            // give 38, 39, 40, 41 after sorting.
            localMsgs.addAll(0, remainMsgs);
            IMMessageHelper.sortMsgList(localMsgs);
            callback.onGetMessageSuccess(localMsgs);
        } else {
            callback.onGetMessageSuccess(remainMsgs);
        }
    }


    // 分页从服务器拉取消息，直到拉到endMsgId对应的消息或没有更多消息
    private void recursiveRequestToMsgIdFromServer(final ConsultType chatType,
                                                   final int peerId, final int startMsgId, final int endMsgId,
                                                   final SimpleImManager.RequestMessageCallback callback) {
        LogUtils.logInfo(HistoryMsgHandler.class, "recursiveRequestToMsgIdFromServer",
                "(peerId:" + peerId
                        + ", startMsgId:" + startMsgId
                        + ", endMsgId:" + endMsgId
                        + ")");
        // Without a callback no request is made at all.
        if (callback == null) {
            return;
        }

        // Every step asks for 50 messages with direction 1; a negative start id is sent as 0.
        final int pageSize = 50;
        int requestStartMsgId = startMsgId < 0 ? 0 : startMsgId;
        mMsgFetcher.requestMsgFromServer(chatType, peerId, requestStartMsgId, pageSize, 1, new SimpleImManager.RequestMessageCallback() {
            @Override
            public void onGetMessageSuccess(List<MessageEntity> msgList) {
                LogUtils.logInfo(HistoryMsgHandler.class, "recursiveRequestToMsgIdFromServer",
                        "onGetMessageSuccess"
                                + " (peerId:" + peerId
                                + ", startMsgId:" + startMsgId
                                + ", endMsgId:" + endMsgId
                                + ")");
                // An empty page ends the loop, and the empty (or null) list is passed on as a
                // success.
                if (CollectionUtils.isEmpty(msgList)) {
                    callback.onGetMessageSuccess(msgList);
                    return;
                }

                boolean found = false;
                // A short page means the server has nothing further, so the loop stops. A full
                // page stops only if it contains endMsgId.
                if (msgList.size() >= pageSize) {
                    for (MessageEntity entity : msgList) {
                        if (entity != null && entity.getMsgId() == endMsgId) {
                            found = true;
                            break;
                        }
                    }
                } else {
                    found = true;
                }

                if (!found) {
                    // The next page starts at the first message id of this page, cast to int.
                    // Pages already received are not accumulated, so the callback gets only the
                    // final page.
                    recursiveRequestToMsgIdFromServer(chatType, peerId, (int) msgList.get(0).getMsgId(), endMsgId, callback);
                } else {
                    callback.onGetMessageSuccess(msgList);
                }

            }

            @Override
            public void onGetMessageFailed(int resultCode, String resultString) {
                LogUtils.logInfo(HistoryMsgHandler.class, "recursiveRequestToMsgIdFromServer",
                        "onRequestConsultMessageFailed"
                                + " (peerId:" + peerId
                                + ", startMsgId:" + startMsgId
                                + ", endMsgId:" + endMsgId
                                + ")"
                                + ", msg=" + resultString);
                // On failure the callback is told of the failure.
                callback.onGetMessageFailed(resultCode, resultString);
            }
        });
    }

    //通过循环迭代拉取采取检索方式，来获取特殊消息（具有特殊身份的人发送出来的消息）
    private void recursiveRequestSpecialMsgFromServer(final ConsultType chatType,
                                                      final long peerId, final int fromId, final long lastMsgId,
                                                      final long offlineLastId, final int count, int direction,
                                                      final SimpleImManager.RequestMessageCallback callback) {
        LogUtils.logInfo(HistoryMsgHandler.class, "recursiveRequestSpecialMsgFromServer",
                "(peerId:" + peerId
                        + ", fromId:" + fromId
                        + ", lastMsgId:" + lastMsgId
                        + ", offlineLastId=" + offlineLastId
                        + ", count=" + count
                        + ", orient=" + direction
                        + ")");

        // Unlike the loop above, this one sends count and direction exactly as given, and it
        // tolerates a null callback.
        mMsgFetcher.requestMsgFromServer(chatType, peerId, lastMsgId, count, direction, new SimpleImManager.RequestMessageCallback() {
            @Override
            public void onGetMessageSuccess(List<MessageEntity> msgList) {
                LogUtils.logInfo(HistoryMsgHandler.class, "recursiveRequestSpecialMsgFromServer",
                        "onGetMessageSuccess"
                                + " (peerId:" + peerId
                                + ", fromId:" + fromId
                                + ", lastMsgId:" + lastMsgId
                                + ")");
                // An empty server page is reported as a success with null.
                if (CollectionUtils.isEmpty(msgList)) {
                    if (callback != null) {
                        callback.onGetMessageSuccess(null);
                    }
                    return;
                }

                // The offline record is updated from the whole server page, before the page is
                // filtered for the special sender.
                mOfflineInfoHandler.updateOfflineInfo(chatType, peerId, offlineLastId, msgList.get(0).getMsgId(), msgList.size());
                List<MessageEntity> specialList = findSpecialMsg(msgList, fromId);
                // The first page that has any matching message is returned on its own; earlier
                // pages are not merged in.
                if (!CollectionUtils.isEmpty(specialList)) {
                    if (callback != null) {
                        callback.onGetMessageSuccess(specialList);
                    }
                } else {
                    // With no match, the offline record is read again. If it has no entry, the
                    // comparison uses -1, so an original snapshot of -1 still counts as unchanged.
                    OffLineEntity newOfflineInfo = getNewOfflineInfo(chatType, peerId);
                    long newLastId = null == newOfflineInfo ? -1 : newOfflineInfo.getLastId();
                    if (newLastId != offlineLastId) {
                        if (callback != null) {
                            // A moved last id is reported as failure code -1 before the sessions
                            // are refreshed.
                            callback.onGetMessageFailed(-1, "收到新的离线消息");
                        }
                        notifyOfflineSessionByChatType(chatType);
                    } else {
                        // A full page with no match leads to the next page from its first id. A
                        // short page ends the search with a success, and the list passed is the
                        // empty non-null list from findSpecialMsg.
                        if (msgList.size() >= count) {
                            recursiveRequestSpecialMsgFromServer(chatType, peerId, fromId, (int) msgList.get(0).getMsgId(), newLastId, count, direction, callback);
                        } else {
                            if (callback != null) {
                                callback.onGetMessageSuccess(specialList);
                            }
                        }
                    }
                }
            }

            @Override
            public void onGetMessageFailed(int resultCode, String resultString) {
                LogUtils.logInfo(HistoryMsgHandler.class, "recursiveRequestSpecialMsgFromServer",
                        "onGetMessageFailed"
                                + " (peerId:" + peerId
                                + ", fromId:" + fromId
                                + ", lastMsgId:" + lastMsgId
                                + ")"
                                + ", msg=" + resultString);
                if (callback != null) {
                    callback.onGetMessageFailed(resultCode, resultString);
                }
            }
        });
    }

    // 开启离线消息拉取任务
    private void startOfflineMsgTask(final ConsultType chatType,
                                     final int peerId, final int startMsgId, final String startMsgTime,
                                     final int endMsgId, final String endMsgTime,
                                     final int page, final int pageSize,
                                     final SimpleImManager.RequestMessageCallback callback) {
        LogUtils.logInfo(HistoryMsgHandler.class, "startOfflineMsgTask",
                "(peerId:" + peerId
                        + ", startMsgId:" + startMsgId
                        + ", startMsgTime:" + startMsgTime
                        + ", endMsgId:" + endMsgId
                        + ", endMsgTime:" + endMsgTime
                        + ")");
        // With no caller callback, the offline task is started with a null callback, so nothing
        // re-enters the history fetch.
        SimpleImManager.RequestOfflineMsgCallback offlineCallback = null;
        if (callback != null) {
            offlineCallback = new SimpleImManager.RequestOfflineMsgCallback() {
                @Override
                public void onLoadAllOfflineMsg() {
                    LogUtils.logInfo(HistoryMsgHandler.class, "startOfflineMsgTask",
                            "onLoadAllOfflineMsg"
                                    + " (peerId:" + peerId
                                    + ", startMsgId:" + startMsgId
                                    + ", endMsgId:" + endMsgId
                                    + ")");
                    // Once every offline message has loaded, a missing end time is looked up from
                    // the stored end message. The history fetch is then re-entered with that time,
                    // and a LongHolder carrying the peer id is posted on the default EventBus.
                    String finalEndMsgTime = endMsgTime;
                    if (endMsgId > 0 && TextUtils.isEmpty(endMsgTime)) {
                        MessageEntity middleMsg = IMDBHelper.getMsgFromDB(mAppContext, endMsgId);
                        if (middleMsg != null) {
                            finalEndMsgTime = middleMsg.getMsgTime();
                        }
                    }
                    fetchNormalHistoryMsg(chatType, peerId, startMsgId, startMsgTime, endMsgId, finalEndMsgTime, page, pageSize, callback);
                    EventBus.getDefault().post(new LongHolder(peerId));
                }

                @Override
                public void onGetMessageSuccess(List<MessageEntity> entities) {

                }

                @Override
                public void onGetMessageFailed(int resultCode, String resultString) {
                    LogUtils.logInfo(HistoryMsgHandler.class, "startOfflineMsgTask",
                            "onRequestConsultMessageFailed"
                                    + " (peerId:" + peerId
                                    + ", startMsgId:" + startMsgId
                                    + ", endMsgId:" + endMsgId
                                    + ")"
                                    + ", msg=" + resultString);
                    // Offline-load failures go straight to the history callback.
                    callback.onGetMessageFailed(resultCode, resultString);
                }
            };
        }

        // Starts or updates the offline load for this peer in batches of 50.
        SimpleImManager.getInstance().startOrUpdateLoadOfflineMsgTask(peerId, chatType, 50, offlineCallback);
    }

    //获取普通非特殊消息的逻辑
    public void fetchNormalHistoryMsg(final ConsultType chatType,
                                      final int peerId, final int startMsgId, final String startMsgTime,
                                      final int endMsgId, final String endMsgTime,
                                      final int page, final int pageSize,
                                      final SimpleImManager.RequestMessageCallback callback) {
        LogUtils.logInfo(HistoryMsgHandler.class, "fetchNormalHistoryMsg",
                "(peerId:" + peerId
                        + ", startMsgId:" + startMsgId
                        + ", startMsgTime:" + startMsgTime
                        + ", endMsgId:" + endMsgId
                        + ", endMsgTime:" + endMsgTime
                        + ")");
        // Without a callback the method returns before any database or server work.
        if (callback == null) {
            return;
        }

        // An empty start time means the current time, formatted by TimeUtils.
        String finalStartMsgTime = startMsgTime;
        if (TextUtils.isEmpty(startMsgTime)) {
            finalStartMsgTime = TimeUtils.formatDateTime(System.currentTimeMillis());
        }

        // Snapshot used for later comparisons: offlineLastId and the default server start (the
        // record's start id) are both -1 when the session has no offline record.
        OffLineEntity newOfflineInfo = getNewOfflineInfo(chatType, peerId);
        long offlineLastId = newOfflineInfo == null ? -1 : newOfflineInfo.getLastId();
        long lastMsgId = newOfflineInfo == null ? -1 : newOfflineInfo.getStartId();
        List<MessageEntity> msgList = null;

        // A positive endMsgId asks for a bounded section. Without its time, the time is resolved
        // asynchronously: through the offline load when a record exists, or else through a server
        // search for endMsgId.
        if (endMsgId > 0) {
            if (TextUtils.isEmpty(endMsgTime)) {
                if (newOfflineInfo != null) {

                    startOfflineMsgTask(chatType, peerId, startMsgId, finalStartMsgTime, endMsgId, endMsgTime, page, pageSize, callback);

                } else {

                    final String finalStartMsgTime2 = finalStartMsgTime;

                    // Without an offline record, pages are pulled from the server until endMsgId
                    // is seen, and then its time is read from the DB. If the message is not found,
                    // the re-entry loads a plain page without endMsgId.
                    recursiveRequestToMsgIdFromServer(chatType, peerId, startMsgId, endMsgId, new SimpleImManager.RequestMessageCallback() {
                        @Override
                        public void onGetMessageSuccess(List<MessageEntity> messageList) {
                            LogUtils.logInfo(HistoryMsgHandler.class, "fetchNormalHistoryMsg",
                                    "recursiveRequestToMsgIdFromServer#Success"
                                            + " (peerId:" + peerId
                                            + ", startMsgId:" + startMsgId
                                            + ", endMsgId:" + endMsgId
                                            + ")");
                            // The end time comes from the stored end message. If that message
                            // still cannot be found, the fetch restarts unbounded (end id 0, null
                            // time), which ends the recursion.
                            MessageEntity endMsg = IMDBHelper.getMsgFromDB(mAppContext, endMsgId);
                            if (endMsg == null) {
                                fetchNormalHistoryMsg(chatType, peerId, startMsgId, finalStartMsgTime2, 0, null, page, pageSize, callback);
                                return;
                            }
                            String finalEndMsgTime = endMsg.getMsgTime();
                            fetchNormalHistoryMsg(chatType, peerId, startMsgId, finalStartMsgTime2, endMsgId, finalEndMsgTime, page, pageSize, callback);
                        }

                        @Override
                        public void onGetMessageFailed(int resultCode, String resultString) {
                            LogUtils.logWarning(HistoryMsgHandler.class, "fetchNormalHistoryMsg",
                                    "recursiveRequestToMsgIdFromServer#Failed"
                                            + " (peerId:" + peerId
                                            + ", startMsgId:" + startMsgId
                                            + ", endMsgId:" + endMsgId
                                            + ")"
                                            + ", msg=" + resultString);
                            // On failure the callback is told of the failure.
                            callback.onGetMessageFailed(resultCode, resultString);
                        }
                    });
                }
                // The answer for an unresolved end time always arrives later, through the
                // re-entry.
                return;

            } else {
                // With both bounds known, the page is the stored section between the start time
                // and the end time.
                msgList = IMDBHelper.getSectionHistoryMsgFromDB(mAppContext, chatType, peerId, finalStartMsgTime, endMsgTime);
            }

        } else {
            // Unbounded requests read one page of stored history before the start time by page and
            // pageSize.
            msgList = IMDBHelper.getHistoryMsgFromDB(mAppContext, chatType, peerId, finalStartMsgTime, page, pageSize);

        }

        // Refreshes the sessions if the offline last id has moved since the snapshot taken above;
        // the result is not used.
        recheckOfflineInfo(chatType, peerId, offlineLastId);

        if (newOfflineInfo != null) {
            // With an offline record, a full local page is answered locally only when both
            // neighbours of its first message fall into the same offline record. Otherwise the
            // code drops to the server request, starting from the record's start id.
            if (!com.app.core.utils.CollectionUtils.isEmpty(msgList) && msgList.size() == pageSize) {

                MessageEntity leftNearMsg = IMDBHelper.getClosestAndLeDesMsgId(mAppContext, chatType, peerId, msgList.get(0).getMsgTime());
                // A missing neighbour becomes 0, which skips the same-record check and forces a
                // server request.
                long leftMsgId = leftNearMsg == null ? 0 : leftNearMsg.getMsgId();

                long rightMsgId = 0;
                // An explicit startMsgId serves as the right neighbour instead of a time lookup.
                if (startMsgId > 0) {
                    rightMsgId = startMsgId;
                } else {
                    MessageEntity rightNearMsg = IMDBHelper.getClosestAndGeDesMsgId(mAppContext, chatType, peerId, msgList.get(0).getMsgTime());
                    rightMsgId = rightNearMsg == null ? 0 : rightNearMsg.getMsgId();
                }

                if (leftMsgId != 0 && rightMsgId != 0) {
                    // Example: records with start ids 150 and then 100, left 120 and right 200
                    // give indexes 1 and 0, so the server is asked. Left 160 with right 200 gives
                    // 0 and 0, so the local page is returned.
                    int leftIndex = inGapIndex(chatType, peerId, leftMsgId);
                    int rightIndex = inGapIndex(chatType, peerId, rightMsgId);
                    if (leftIndex != -1 && leftIndex == rightIndex) {
                        callback.onGetMessageSuccess(msgList);
                        return;
                    }
                }
            }

        } else {

            // Without an offline record, a full page holding a status-3 message is returned as is.
            // A short one makes the server request start from its first status-3 id.
            if (containValidMsg(msgList)) {

                if (msgList.size() == pageSize) {
                    callback.onGetMessageSuccess(msgList);
                    return;
                } else {
                    lastMsgId = findValidMiniMsgId(msgList);
                }

            } else {

                // A full page without any status-3 message is also returned locally. A short or
                // null page picks the server start id: 0 on page 0; startMsgId if it is positive;
                // 0 when the caller gave no start time; otherwise the id of the message nearest
                // the start time that getClosestAndGeDesMsgId returns, or 0.
                if (msgList != null && msgList.size() == pageSize) {
                    callback.onGetMessageSuccess(msgList);
                    return;

                } else {

                    if (page == 0) {
                        lastMsgId = 0;
                    } else {
                        if (startMsgId > 0) {
                            lastMsgId = startMsgId;
                        } else {

                            if (TextUtils.isEmpty(startMsgTime)) {
                                lastMsgId = 0;
                            } else {
                                MessageEntity leftNearMsg = IMDBHelper.getClosestAndGeDesMsgId(mAppContext, chatType, peerId, startMsgTime);
                                lastMsgId = leftNearMsg == null ? 0 : leftNearMsg.getMsgId();
                            }
                        }
                    }
                }
            }
        }


        // Final copies let the anonymous callback capture the snapshot id, the local list, the
        // start time and the request id.
        final long curOfflineLastId = offlineLastId;
        final List<MessageEntity> finalMsgList = msgList;
        final String finalStartMsgTime2 = finalStartMsgTime;
        final long finalRequestLastMsgId = lastMsgId;

        // The server page has pageSize messages from lastMsgId, direction 1.
        mMsgFetcher.requestMsgFromServer(chatType, peerId, lastMsgId, pageSize, 1, new SimpleImManager.RequestMessageCallback() {
            @Override
            public void onGetMessageSuccess(List<MessageEntity> msgList) {
                LogUtils.logInfo(HistoryMsgHandler.class, "fetchNormalHistoryMsg",
                        "requestMsgFromServer#Success"
                                + " (peerId:" + peerId
                                + ", requestLastMsgId:" + finalRequestLastMsgId
                                + ",)");

                if (!com.app.core.utils.CollectionUtils.isEmpty(msgList)) {
                    // The update uses the last id from the snapshot, not a fresh one.
                    mOfflineInfoHandler.updateOfflineInfo(chatType, peerId, curOfflineLastId, msgList.get(0).getMsgId(), msgList.size());
                }


                // The answer is a fresh database read of the same page rather than the server
                // list, so both paths hand back the same kind of page.
                List<MessageEntity> resultList = IMDBHelper.getHistoryMsgFromDB(mAppContext, chatType, peerId, finalStartMsgTime2, page, pageSize);
                callback.onGetMessageSuccess(resultList);
            }

            @Override
            public void onGetMessageFailed(int resultCode, String resultString) {
                LogUtils.logWarning(HistoryMsgHandler.class, "fetchNormalHistoryMsg",
                        "requestMsgFromServer#Failed"
                                + " (peerId:" + peerId
                                + ", requestLastMsgId:" + finalRequestLastMsgId
                                + ",)"
                                + ", msg=" + resultString);
                // A server failure is still reported as success, carrying the local list from
                // before the request; that list may be null.
                callback.onGetMessageSuccess(finalMsgList);
            }
        });
    }

    private int inGapIndex(ConsultType chatType, int peerId, long msgId) {
        // Returns the index of the first offline record (in IMDBHelper order) whose start id is at
        // or below msgId. Without records, or when every start id is higher, it returns -1.
        List<OffLineEntity> offLineEntities = IMDBHelper.getSessionOfflineInfos(mAppContext, chatType, peerId);
        if (com.app.core.utils.CollectionUtils.isEmpty(offLineEntities)) {
            return -1;
        }

        for (int i = 0; i < offLineEntities.size(); i++) {
            OffLineEntity entity = offLineEntities.get(i);
            if (msgId >= entity.getStartId()) {
                return i;
            }
        }

        return -1;
    }


    @Deprecated
    public void fetchNormalHistoryMsg0(final ConsultType chatType,
                                       final int peerId, final int startMsgId, String startMsgTime,
                                       final int page, final int pageSize,
                                       final SimpleImManager.RequestMessageCallback callback) {
        // The snapshot is final so the server callback can pass it to the offline update.
        OffLineEntity newOfflineInfo = getNewOfflineInfo(chatType, peerId);
        final long offlineLastId = newOfflineInfo == null ? -1 : newOfflineInfo.getLastId();
        //1. 从本地DB中查询是否含有可用历史消息
        List<MessageEntity> msgList = IMDBHelper.getHistoryMsgFromDB(mAppContext, chatType, peerId, startMsgTime, page, pageSize);
        // An empty local page goes straight to the server: from 0 on page 0, otherwise from
        // startMsgId. The caller's callback is passed through as it is.
        if (CollectionUtils.isEmpty(msgList)) {
            //本地DB没有可用消息或者消息DB到顶
            int requestMsgId = page == 0 ? 0 : startMsgId;
            mMsgFetcher.requestMsgFromServer(chatType, peerId, requestMsgId, pageSize, 1, callback);
            return;
        }

        // May be null when the offline last id moved, and is otherwise the local list with entries
        // removed in place.
        final List<MessageEntity> validMsgList = checkLocalMsg(chatType, msgList, offlineLastId, peerId);

        int requestStartMsgId = startMsgId;
        int needServerMsgCount = pageSize;
        if (!CollectionUtils.isEmpty(validMsgList)) {
            // Enough local messages answer the request without any server call.
            if (validMsgList.size() >= pageSize) {
                //本地消息够了
                if (callback != null) {
                    callback.onGetMessageSuccess(validMsgList);
                }
                return;
            }

            // Only the shortfall is requested. Example: pageSize 20 with 8 local messages requests
            // 12, starting from the first status-3 id.
            needServerMsgCount = pageSize - validMsgList.size();
            requestStartMsgId = (int) findValidMiniMsgId(validMsgList);
            // No status-3 id means: start from 0 on page 0, or return the local list on later
            // pages.
            if (requestStartMsgId == -1) {
                if (page == 0) {//查询到DB末尾了
                    requestStartMsgId = 0;
                } else if (callback != null) {
                    callback.onGetMessageSuccess(validMsgList);
                    return;
                }
            }
        }

        //2. 本地消息不够，从服务器拉取剩余消息
        mMsgFetcher.requestMsgFromServer(chatType,
                peerId,
                requestStartMsgId,
                needServerMsgCount,
                1,
                new SimpleImManager.RequestMessageCallback() {
                    @Override
                    public void onGetMessageFailed(int resultCode, String resultString) {
                        if (callback != null) {
                            // A server failure still answers with the local messages, as a
                            // success.
                            callback.onGetMessageSuccess(validMsgList);
                        }
                    }

                    @Override
                    public void onGetMessageSuccess(List<MessageEntity> messageList) {
                        if (CollectionUtils.isEmpty(messageList)) {
                            if (callback != null) {
                                callback.onGetMessageSuccess(validMsgList);
                            }
                            return;
                        }
                        long respLastId = messageList.get(0).getMsgId();
                        // The offline record takes the first server id and the number of messages
                        // received.
                        mOfflineInfoHandler.updateOfflineInfo(chatType, peerId, offlineLastId, respLastId, messageList.size());

                        if (validMsgList != null) {
                            // Server messages are placed in front of the local ones without
                            // re-sorting.
                            validMsgList.addAll(0, messageList);
                            if (callback != null) {
                                callback.onGetMessageSuccess(validMsgList);
                            }
                        } else {
                            if (callback != null) {
                                callback.onGetMessageSuccess(messageList);
                            }
                        }
                    }
                });
    }

    // 本地没有旧的单聊历史消息时从服务器拉取
    @Deprecated
    public void fetchOldSingleHistoryMsg(ConsultType chatType, int peerId, String startMsgTime, int startMsgId,
                                         String endMsgTime, int endMsgId, String lastDeletedMsgTs,
                                         int page, int pageSize, SimpleImManager.RequestOldSingeMessageCallback callback) {
        // The server is asked, with direction 2, only when the stored old single-chat page is
        // empty. Otherwise the callback is never invoked.
        if (CollectionUtils.isEmpty(IMDBHelper.getOldSingleHistoryMsgFromDB(mAppContext, chatType, startMsgId, lastDeletedMsgTs, page, pageSize))) {
            //网络请求
            mMsgFetcher.requestOldSingleChatMsgFromServer(chatType, peerId, startMsgTime, startMsgId, endMsgTime, endMsgId, page, pageSize, 2, callback);
        }
    }

    // 加载特殊消息的方法
    public void fetchSpecialHistoryMsg(final ConsultType chatType,
                                       final int peerId, final int specialImId,
                                       final int lastMsgId, final String lastMsgTime,
                                       final int page, final int pageSize,
                                       final SimpleImManager.RequestMessageCallback callback) {
        LogUtils.logInfo(HistoryMsgHandler.class, "fetchSpecialHistoryMsg",
                "peerId=" + peerId
                        + ", specialImId=" + specialImId + ", lastMsgId=" + lastMsgId + ", lastMsgTime=" + lastMsgTime);
        OffLineEntity newOfflineInfo = getNewOfflineInfo(chatType, peerId);
        long offlineLastId = newOfflineInfo == null ? -1 : newOfflineInfo.getLastId();

        // The database lookup for the special sender takes no chat type.
        List<MessageEntity> msgList = IMDBHelper.getSpecialMsgFromDB(mAppContext, peerId, specialImId, lastMsgTime, page, pageSize);

        if (CollectionUtils.isEmpty(msgList)) {

            // db没查到特殊消息，请求服务器
            int requestMsgId = 0;
            // On pages after the first, the server search starts from the caller's lastMsgId.
            if (page != 0) {
                // 加载第一页时从0开始拉取
                requestMsgId = lastMsgId;
            }
            // Searches server pages in direction 1 until a page contains messages from the special
            // sender or from the current user.
            recursiveRequestSpecialMsgFromServer(chatType, peerId, specialImId, requestMsgId, offlineLastId, pageSize, 1, callback);

        } else {

            // A page with no usable messages after the check, including a null result, moves on to
            // the next local page with the same id and time. The loop ends when a page is empty,
            // which leads to the server, or still has messages.
            List<MessageEntity> validMsgList = checkLocalMsg(chatType, msgList, offlineLastId, peerId);
            if (CollectionUtils.isEmpty(validMsgList)) {
                int localPage = page + 1;
                fetchSpecialHistoryMsg(chatType, peerId, specialImId, lastMsgId, lastMsgTime, localPage, pageSize, callback);

            } else {
                if (callback != null) {
                    callback.onGetMessageSuccess(validMsgList);
                }
            }
        }
    }


    /**
     * Must be set before any fetch, because each database call and offline lookup reads this
     * field.
     */
    public void setAppContext(Context appContext) {
        LogUtils.logInfo(HistoryMsgHandler.class, "setAppContext", "");
        this.mAppContext = appContext;
    }
}
