/*
 * Tracks gaps in each session's message history as OffLineEntity rows, each running from a start
 * id (the newest valid message held locally) to an end id (the server's last message id), with an
 * unread count and a newest id. Two save methods build these rows from server session lists and
 * write each batch in one call. The update methods then shrink or delete rows as older history is
 * filled in, or ask the session list to refresh when the caller's id does not match the head row's
 * start. setAppContext must run first, because every database call passes mAppContext.
 */
package com.app.message.im.modules.message;

import android.content.Context;

import com.app.core.utils.CollectionUtils;

import com.app.core.ConsultType;
import com.app.core.greendao.imentity.ConsultSessionEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.greendao.imentity.OffLineEntity;
import com.app.core.greendao.imentity.SessionEntity;
import com.app.message.im.common.IMDBHelper;
import com.app.message.im.common.LogUtils;
import com.app.message.im.consult.ConsultManager;
import com.app.message.im.manager.SimpleImManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 处理离线消息的类
 */
public class OfflineInfoHandler {

    /**
     * Passed to every IMDBHelper call; it stays null until setAppContext is called.
     */
    private Context mAppContext;
    /**
     * Held around the batch saves and both updateOfflineInfo overloads, so those load-and-write
     * sequences do not run at the same time on one instance.
     */
    private final Object mOfflineInfoLock = new Object();

    public OfflineInfoHandler() {
        LogUtils.logInfo(OfflineInfoHandler.class, "OfflineInfoHandler", "constructor");
    }

    public void setAppContext(Context appContext) {
        LogUtils.logInfo(OfflineInfoHandler.class, "mAppContext", "");
        mAppContext = appContext;
    }

    /**
     * 获取最新的有效消息ID
     */
    private int getValidLastMsgId(ConsultType consultType, long peerId) {
        // Trusts the session's stored lastMsgId only when that message exists locally with status
        // 3. Otherwise it falls back to getLastValidMsgFromDB for the session's type and peer,
        // with peerId narrowed to int.
        LogUtils.logInfo(OfflineInfoHandler.class, "getValidLastMsgId", "peerId=" + peerId);
        SessionEntity sessionEntity = IMDBHelper.getSessionFromDB(mAppContext, peerId);
        MessageEntity lastMsgEntity = null;
        if (sessionEntity != null) {
            //1、从数据库中查找lastMsgId对应的信息
            lastMsgEntity = IMDBHelper.getMsgFromDB(mAppContext, sessionEntity.getLastMsgId());
        }
        //2、再次判断是否有效
        if (lastMsgEntity == null || lastMsgEntity.getStatus() != 3) {
            //需要到本地聊天记录中获取有效的消息
            lastMsgEntity = IMDBHelper.getLastValidMsgFromDB(mAppContext, consultType, (int) peerId);
        }

        if (lastMsgEntity != null) {
            // The message id is narrowed to int. A result of -1 means there is no usable local
            // message, and callers skip the session because they require a positive id.
            return (int) lastMsgEntity.getMsgId();
        }
        return -1;
    }

    /**
     * 保存并更新离线消息，本方法作用于数据库
     */
    public void saveConsultOfflineInfos(List<ConsultSessionEntity> offlineConsultSessions) {

        LogUtils.logInfo(OfflineInfoHandler.class, "saveConsultOfflineInfos", "");

        // Null or empty input returns before any database work or locking.
        if (CollectionUtils.isEmpty(offlineConsultSessions)) {
            return;
        }

        int localNewestMsgId;
        List<OffLineEntity> offLineEntityList = new ArrayList<>();
        for (ConsultSessionEntity entity : offlineConsultSessions) {
            // A session without a positive server last id has no range to record.
            if (entity.getLastMsgId() <= 0) {
                continue;
            }

            //用DB中的最大的消息ID作为真正的消息ID
            localNewestMsgId = getLocalNewestMsgId(entity.getSessionType(), entity.getOrderId());
            // A non-positive result means there is no valid local message. An equal id means the
            // local store already reaches the server's last message, so there is no gap.
            if (localNewestMsgId <= 0 || localNewestMsgId == entity.getLastMsgId()) {
                continue;
            }

            OffLineEntity offLineEntity = new OffLineEntity();
            offLineEntity.setPeerId(entity.getOrderId());
            offLineEntity.setNewestMsgId(entity.getLastMsgId());
            offLineEntity.setEndMsgId(entity.getLastMsgId());
            // Example: a server last id of 120 and a local newest id of 100 give start 100, end
            // 120 and newest 120.
            offLineEntity.setStartMsgId((long) localNewestMsgId);
            offLineEntity.setUnreadCount(entity.getUnreadCount());
            offLineEntity.setSessionType(entity.getSessionType().intValue());
            offLineEntityList.add(offLineEntity);
        }
        // The whole list is saved in one call, even when every session was skipped and the list is
        // empty.
        synchronized (mOfflineInfoLock) {
            IMDBHelper.saveOfflineInfoList(mAppContext, offLineEntityList);
        }
    }

    /**
     * 服务器返回的会话列表中，对含有未读消息的会话进行保存
     */
    public void saveOfflineInfoFromUnreadSession(List<SessionEntity> sessionList) {

        LogUtils.logInfo(OfflineInfoHandler.class, "saveOfflineInfoFromUnreadSession", "");

        if (CollectionUtils.isEmpty(sessionList)) {
            return;
        }

        long lastId;
        List<OffLineEntity> offLineEntityList = new ArrayList<>();
        for (SessionEntity sessionEntity : sessionList) {
            // This is the same filter as the consult path: without a positive server id there is
            // nothing to record.
            if (sessionEntity.getLastMsgId() <= 0) {
                continue;
            }

            //获取最新的有效消息
            lastId = getValidLastMsgId(ConsultType.values()[sessionEntity.getSessionType()], sessionEntity.getPeerId());
            if (lastId <= 0) {
                continue;
            }
            // When the valid local id already equals the server's last id, the start comes from
            // getClosestAndLeDesMsgId instead. The consult path skips such sessions rather than
            // doing this.
            if (lastId == sessionEntity.getLastMsgId()) {
                //获取小于等于这条消息ID的最大的消息ID，可能存在这种情况
                MessageEntity messageEntity = IMDBHelper.getClosestAndLeDesMsgId(mAppContext,
                        ConsultType.values()[sessionEntity.getSessionType()], sessionEntity.getPeerId(),
                        sessionEntity.getLastMsgId());
                // The session is skipped if that lookup finds no message with a positive id.
                if (messageEntity == null || messageEntity.getMsgId() <= 0) {
                    continue;
                }
                lastId = messageEntity.getMsgId();
            }

            OffLineEntity offLineEntity = new OffLineEntity();
            // Peer and message ids are narrowed to int before they are stored.
            offLineEntity.setPeerId((int) sessionEntity.getPeerId());
            offLineEntity.setNewestMsgId((int) sessionEntity.getLastMsgId());
            offLineEntity.setEndMsgId((int) sessionEntity.getLastMsgId());
            offLineEntity.setStartMsgId((int) lastId);
            offLineEntity.setUnreadCount(sessionEntity.getUnreadCount());
            offLineEntity.setSessionType(sessionEntity.getSessionType());
            offLineEntityList.add(offLineEntity);
        }
        synchronized (mOfflineInfoLock) {
            IMDBHelper.saveOfflineInfoList(mAppContext, offLineEntityList);
        }
    }

    /**
     * 递归更新会话保存的离线消息记录
     */
    private void recursiveUpdateOfflineInfo(ConsultType consultType,
                                            List<OffLineEntity> offLineEntityList, long lastId, long minMsgId, int unreadCount) {
        // Works only on the head of offLineEntityList and moves forward by recursion after
        // removing that head. lastId must equal the head's start id for any update to happen, and
        // minMsgId decides whether the head is trimmed or removed.
        LogUtils.logInfo(OfflineInfoHandler.class, "recursiveUpdateOfflineInfo", "(lastId:" + lastId
                + ", minMsgId:" + minMsgId);

        //4. 到这里，反复遍历 离线会话数据结束
        if (CollectionUtils.isEmpty(offLineEntityList)) {
            return;
        }

        OffLineEntity currentEntity = offLineEntityList.get(0);

        //2. 需要刷新会话列表
        if (lastId != currentEntity.getStartMsgId()) {
            //刷新会话列表
            if (consultType == ConsultType.SINGLE || consultType == ConsultType.GROUP) {
                // On a mismatch no row is changed. The session list is reloaded through the
                // manager that matches the type; any other type simply returns.
                SimpleImManager.getInstance().notifyUnreadSession(null);
            } else if (consultType == ConsultType.REFUND || consultType == ConsultType.TEACHER) {
                ConsultManager.getInstance().notifyConsultOfflineSession(null);
            }
            return;
        }

        //3. 刷新离线消息
        int tmpUnreadCount = unreadCount - currentEntity.getUnreadCount();
        //3.1没有完全读取，只是部分读取
        if (minMsgId > currentEntity.getStartMsgId()) {
            // Stores the head's count minus unreadCount (the negation of tmpUnreadCount) and
            // clamps it at 0 below. For example, 10 unread with unreadCount 4 gives 6.
            currentEntity.setUnreadCount(-tmpUnreadCount);
            if (currentEntity.getUnreadCount() < 0) {
                currentEntity.setUnreadCount(0);
            }

            // The row's end moves down to minMsgId, so the row then covers start to minMsgId.
            currentEntity.setEndMsgId((int) minMsgId);
            IMDBHelper.saveOfflineInfo(mAppContext, currentEntity);
            return;
        }

        //3.2完全读取，需要移除这条离线消息实体，处理下一条离线会话实体
        IMDBHelper.removeOfflineInfo(mAppContext, currentEntity);
        // The head is removed from the list as well as from the database, so the next row becomes
        // the head for the recursive call.
        offLineEntityList.remove(0);

        if (offLineEntityList.size() > 0) {
            OffLineEntity nextEntity = offLineEntityList.get(0);
            // Carrying newestMsgId forward keeps the session's newest id after the row that held
            // it is deleted.
            nextEntity.setNewestMsgId(currentEntity.getNewestMsgId());//沿用前一条离线会话的最新消息ID

            // If minMsgId lies above the next row's start, recursion stops here. When minMsgId is
            // also below that row's end, tmpUnreadCount is subtracted from its count and its end
            // is cut to minMsgId.
            if (minMsgId > nextEntity.getStartMsgId()) {
                if (minMsgId < nextEntity.getEndMsgId()) {
                    nextEntity.setUnreadCount(nextEntity.getUnreadCount() - tmpUnreadCount);
                    if (nextEntity.getUnreadCount() < 0) {
                        nextEntity.setUnreadCount(0);
                    }
                    nextEntity.setEndMsgId((int) minMsgId);
                }
                // The row is saved even when no trim applies, which persists the inherited
                // newestMsgId.
                IMDBHelper.saveOfflineInfo(mAppContext, nextEntity);
            } else {
                // Passing the next row's start as lastId makes the head check pass, so consecutive
                // fully covered rows are removed one after another.
                recursiveUpdateOfflineInfo(consultType, offLineEntityList, nextEntity.getStartMsgId(), minMsgId, tmpUnreadCount);
            }
        }
    }


    /**
     * An iterative counterpart of the recursive update that takes no lock. It walks the rows for
     * orderId in list order and requests a refresh for each row whose start differs from lastId.
     * It trims and saves the first row that minMsgId falls inside, then stops. Each fully covered
     * row is deleted, and lastId advances to the next row's start.
     */
    public void updateOfflineInfoList(ConsultType consultType, int orderId,
                                      long lastId, long minMsgId, int unreadCount) {

        List<OffLineEntity> offLineEntityList = IMDBHelper.getSessionOfflineInfos(mAppContext, consultType, orderId);
        if (CollectionUtils.isEmpty(offLineEntityList)) {
            //1. 离线会话实体为空，不进行任何操作即可
            return;
        }

        OffLineEntity offLineEntity, nextOffLineEntity;
        for (int i = 0; i < offLineEntityList.size(); i++) {

            offLineEntity = offLineEntityList.get(i);

            //2. 需要刷新会话列表
            if (lastId != offLineEntity.getStartMsgId()) {
                //刷新会话列表
                if (consultType == ConsultType.SINGLE || consultType == ConsultType.GROUP) {
                    SimpleImManager.getInstance().notifyUnreadSession(null);
                } else if (consultType == ConsultType.REFUND || consultType == ConsultType.TEACHER) {
                    ConsultManager.getInstance().notifyConsultOfflineSession(null);
                }
                // Unlike the recursive version, this continues to the next row instead of
                // returning, so a refresh can be requested more than once.
                continue;
            }

            //3. 对当前离线消息实体的处理
            //3.1 部分读取
            if (minMsgId > offLineEntity.getStartMsgId()) {
                if (minMsgId < offLineEntity.getEndMsgId()) {
                    offLineEntity.setEndMsgId((int) minMsgId);
                    // Unlike the recursive version, the count is not clamped at 0 here.
                    offLineEntity.setUnreadCount(offLineEntity.getUnreadCount() - unreadCount);
                    IMDBHelper.saveOfflineInfo(mAppContext, offLineEntity);
                }
                // The loop stops at the first row that starts below minMsgId, whether or not that
                // row was trimmed.
                break;
            } else {
                //3.2 完全读取
                if (i < offLineEntityList.size() - 1) {
                    nextOffLineEntity = offLineEntityList.get(i + 1);
                    nextOffLineEntity.setNewestMsgId(offLineEntity.getNewestMsgId());//沿用前一条离线会话的最新消息ID
                    // Advancing lastId lets the next iteration's start check pass for the
                    // following row.
                    lastId = nextOffLineEntity.getStartMsgId();
                    IMDBHelper.saveOfflineInfo(mAppContext, nextOffLineEntity);
                }
                //移除已经认为已经读取完成的消息
                IMDBHelper.removeOfflineInfo(mAppContext, offLineEntity);
                // After a row is removed, later trims subtract 0, so unreadCount is applied to at
                // most one row.
                unreadCount = 0;
            }
        }

    }

    /**
     * 完全读取成功，这些消息就不要了，删除这些消息
     */
    public void updateOfflineInfo(ConsultType consultType, long peerId, long lastId, long minServerMsgId, int unreadCount) {

        LogUtils.logInfo(OfflineInfoHandler.class, "updateOfflineInfo", "(peerId:" + peerId + ", lastId:"
                + lastId + ", minServerMsgId" + minServerMsgId + ")");

        synchronized (mOfflineInfoLock) {
            // The rows are loaded and updated inside one hold of the lock, so the other locked
            // paths cannot change them between the two steps.
            List<OffLineEntity> offLineEntityList = IMDBHelper.getSessionOfflineInfos(mAppContext, consultType, peerId);
            recursiveUpdateOfflineInfo(consultType, offLineEntityList, lastId, minServerMsgId, unreadCount);
        }
    }

    /**
     * 每次发送消息成功的，需要更新消息，更新消息ID和最新未读消息ID列表里的值
     */
    public void updateOfflineInfo(ConsultType consultType, long peerId, long dbMsgId) {
        LogUtils.logInfo(OfflineInfoHandler.class, "updateOfflineInfo", "(peerId:" + peerId
                + ", msgId:" + dbMsgId + ")");
        synchronized (mOfflineInfoLock) {
            List<OffLineEntity> offLineEntityList = IMDBHelper.getSessionOfflineInfos(mAppContext, consultType, peerId);
            if (CollectionUtils.isEmpty(offLineEntityList)) {
                return;
            }
            // Only the head row's newestMsgId changes, and only upward. A newest id of 120 with a
            // sent message of 125 becomes 125, while 118 leaves it unchanged.
            OffLineEntity currentEntity = offLineEntityList.get(0);
            if (currentEntity.getNewestMsgId() < dbMsgId) {
                currentEntity.setNewestMsgId((int) dbMsgId);
                IMDBHelper.saveOfflineInfo(mAppContext, currentEntity);
            }
        }
    }

    /**
     * 获取本地（DB）最新的消息ID
     */
    public int getLocalNewestMsgId(int sessionType, int orderId) {
        LogUtils.logInfo(OfflineInfoHandler.class, "getLocalNewestMsgId", "orderId=" + orderId);
        // Returns the id of the newest valid consult message for this session type and order,
        // narrowed to int, or -1 when there is none.
        MessageEntity messageEntity = IMDBHelper.getValidNewestConsultMessage(mAppContext, sessionType, orderId);
        if (messageEntity != null) {
            return (int) messageEntity.getMsgId();
        }
        return -1;
    }
}
