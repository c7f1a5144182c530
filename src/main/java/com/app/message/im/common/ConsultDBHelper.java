/*
 * Stores consult sessions in the greenDAO database, one row per chat type and order id, and
 * derives their counters from the stored messages. Each method first gets the DAO session from
 * DaoUtil; when there is none it does nothing, or returns null, false or an empty list. Writes go
 * through saveConsultSession, which finds the existing row for the same chat type and order so
 * that insertOrReplace updates it instead of adding another. Message queries filter MessageEntity
 * by a message type equal to the chat type and by order id, the same pair that keys a session.
 */
package com.app.message.im.common;

import android.content.Context;

import com.app.core.greendao.dao.DaoUtil;
import com.app.core.greendao.imentity.ConsultSessionEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.CollectionUtils;
import com.app.ucapp.AppDaoSession;
import com.app.ucapp.ConsultSessionEntityDao;
import com.app.ucapp.MessageEntityDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 答疑会话(ConsultSessionEntity)的数据库操作: a session is one consult of a chat type
 * (ConsultType ordinal) and an order id; its unread counts and newest message id live with it.
 */
public class ConsultDBHelper {

    /**
     * Returns the first row matching both keys. It returns null when there is no match, no DAO
     * session, or the query throws; in the last case the stack trace is printed.
     */
    public static ConsultSessionEntity getConsultSession(Context context, int chatType, int orderId) {
        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return null;
        try {
            List<ConsultSessionEntity> result = appDaoSession.getConsultSessionEntityDao().queryBuilder()
                    .where(ConsultSessionEntityDao.Properties.ChatType.eq(chatType),
                            ConsultSessionEntityDao.Properties.OrderId.eq(orderId))
                    .limit(1).list();
            if (!CollectionUtils.isEmpty(result)) {
                return result.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sorted newest first by MessageId. Unlike getConsultSession, an exception from this query is
     * not caught.
     */
    public static List<ConsultSessionEntity> getAllSessionByChatType(Context context, int chatType) {
        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return new ArrayList<>();
        return appDaoSession.getConsultSessionEntityDao().queryBuilder()
                .where(ConsultSessionEntityDao.Properties.ChatType.eq(chatType))
                .orderDesc(ConsultSessionEntityDao.Properties.MessageId).list();
    }

    /**
     * Covers every chat type, newest first by MessageId.
     */
    public static List<ConsultSessionEntity> getAllConsultSession(Context context) {
        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return new ArrayList<>();
        return appDaoSession.getConsultSessionEntityDao().queryBuilder()
                .orderDesc(ConsultSessionEntityDao.Properties.MessageId).list();
    }

    /**
     * 保存会话: a session without a row id takes the id of the stored session of its chat type
     * and order, so one consult keeps one row.
     */
    public static void saveConsultSession(Context context, ConsultSessionEntity session) {
        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null || session == null)
            return;
        // Only an entity with no id is looked up. getChatType is boxed and null when unset, so it
        // is checked before being unboxed into the int parameter.
        if (session.getId() == null && session.getChatType() != null) {
            ConsultSessionEntity stored = getConsultSession(context, session.getChatType(), session.getOrderId());
            if (stored != null) {
                session.setId(stored.getId());
            }
        }
        // insertOrReplace goes by id: with a borrowed id it overwrites the stored row, and without
        // one it inserts a new row.
        appDaoSession.getConsultSessionEntityDao().insertOrReplace(session);
    }

    public static void removeSessions(Context context, List<ConsultSessionEntity> sessions) {
        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null || CollectionUtils.isEmpty(sessions))
            return;
        // deleteInTx removes all the given rows in one transaction.
        appDaoSession.getConsultSessionEntityDao().deleteInTx(sessions);
    }

    /**
     * 离线会话列表: the sessions the server lists for a chat type are the ones still open for this
     * user; they replace the stored ones of the same consult, keeping the unread notify count the
     * server doesn't send, and a stored one it no longer lists (closed, or another account's) leaves.
     */
    public static void updateConsultOfflineSessions(Context context, int chatType, List<ConsultSessionEntity> sessions) {
        // Step one collects the stored rows of this chat type whose order id is missing from the
        // server list. A null list leaves every stored row unlisted.
        List<ConsultSessionEntity> unlisted = new ArrayList<>();
        for (ConsultSessionEntity stored : getAllSessionByChatType(context, chatType)) {
            boolean listed = false;
            for (int i = 0; sessions != null && i < sessions.size() && !listed; i++) {
                listed = sessions.get(i).getOrderId() == stored.getOrderId();
            }
            if (!listed) {
                unlisted.add(stored);
            }
        }
        // The removal runs before the empty check, so an empty or null list clears every stored
        // session of the chat type. For example, with stored orders 7 and 9 and a server list of 9
        // only, order 7 is deleted and order 9 is updated.
        removeSessions(context, unlisted);
        if (CollectionUtils.isEmpty(sessions))
            return;
        for (ConsultSessionEntity session : sessions) {
            session.setChatType(chatType);
            ConsultSessionEntity stored = getConsultSession(context, chatType, session.getOrderId());
            if (stored != null) {
                session.setId(stored.getId());
                session.setUnreadNotifyCnt(stored.getUnreadNotifyCnt());
                // The newest message id never moves back: stored 120 against a server value of 100
                // keeps 120.
                if (stored.getMessageId() > session.getMessageId()) {
                    session.setMessageId(stored.getMessageId());
                }
            }
            // The session already carries the stored id at this point, so saveConsultSession skips
            // its own lookup.
            saveConsultSession(context, session);
        }
    }

    public static void createNewConsultSession(Context context, long messageId, int orderId, String projName,
                                               int familyId, String familyName, int chatType) {
        // Creates the session if it is missing, then overwrites its names and family. The message
        // id only moves forward: stored 50 with a messageId of 40 stays 50.
        ConsultSessionEntity session = getConsultSession(context, chatType, orderId);
        if (session == null) {
            session = new ConsultSessionEntity();
            session.setChatType(chatType);
            session.setOrderId(orderId);
        }
        session.setOrderName(projName);
        session.setFamilyId(familyId);
        session.setFamilyName(familyName);
        if (messageId > session.getMessageId()) {
            session.setMessageId(messageId);
        }
        saveConsultSession(context, session);
    }

    /**
     * 新消息更新会话的最新消息: the message's type is the chat type and its order id the
     * session's; an older message leaves the session as it is.
     */
    public static void updateConsultSessionByMessage(Context context, MessageEntity message) {
        if (message == null)
            return;
        // The message type serves as the chat type in the lookup.
        ConsultSessionEntity session = getConsultSession(context, message.getMessageType(), message.getOrderId());
        if (session == null) {
            session = new ConsultSessionEntity();
            session.setChatType(message.getMessageType());
            session.setOrderId(message.getOrderId());
        } else if (session.getMessageId() >= message.getMessageId()) {
            return;
        }
        session.setMessageId(message.getMessageId());
        saveConsultSession(context, session);
    }

    /**
     * 发送后: the session points at the newest message stored for it, the one just sent.
     */
    public static void updateSendingMessage(Context context, int chatType, int orderId) {
        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        ConsultSessionEntity session = getConsultSession(context, chatType, orderId);
        // Does nothing when the session does not exist. Unlike updateConsultSessionByMessage, the
        // id is set to the newest stored message even if it is not greater than the current one.
        if (appDaoSession == null || session == null)
            return;
        List<MessageEntity> result = appDaoSession.getMessageEntityDao().queryBuilder()
                .where(MessageEntityDao.Properties.MessageType.eq(chatType),
                        MessageEntityDao.Properties.OrderId.eq(orderId))
                .orderDesc(MessageEntityDao.Properties.MessageId).limit(1).list();
        if (!CollectionUtils.isEmpty(result)) {
            session.setMessageId(result.get(0).getMessageId());
            saveConsultSession(context, session);
        }
    }

    public static void addConsultUnreadMsgCount(Context context, int chatType, int orderId) {
        ConsultSessionEntity session = getConsultSession(context, chatType, orderId);
        // Does nothing for an unknown session. Each call adds exactly one.
        if (session == null)
            return;
        session.setUnreadMsgCnt(session.getUnreadMsgCnt() + 1);
        saveConsultSession(context, session);
    }

    public static void resetConsultSessionUnreadMsgCount(Context context, int chatType, int orderId) {
        ConsultSessionEntity session = getConsultSession(context, chatType, orderId);
        // Skips the write when the count is already zero.
        if (session == null || session.getUnreadMsgCnt() == 0)
            return;
        session.setUnreadMsgCnt(0);
        saveConsultSession(context, session);
    }

    public static void reduceConsultSessionNotifyUnreadCnt(Context context, int chatType, int orderId) {
        ConsultSessionEntity session = getConsultSession(context, chatType, orderId);
        // Keeps a floor at zero: a count of 0 or less is left as it is.
        if (session == null || session.getUnreadNotifyCnt() <= 0)
            return;
        session.setUnreadNotifyCnt(session.getUnreadNotifyCnt() - 1);
        saveConsultSession(context, session);
    }

    /**
     * Sums only the unread message counts of the chat type's sessions; notify counts are not
     * included.
     */
    public static int getAllUnreadCount(Context context, int chatType) {
        int count = 0;
        for (ConsultSessionEntity session : getAllSessionByChatType(context, chatType)) {
            count += session.getUnreadMsgCnt();
        }
        return count;
    }

    /**
     * 老师是否开启了FAQ(teacherSign), with the time it was asked, so that it is asked again once
     * expired.
     */
    public static void updateConsultSessionFaqSwitch(Context context, int chatType, int orderId, int teacherSign) {
        ConsultSessionEntity session = getConsultSession(context, chatType, orderId);
        if (session == null)
            return;
        session.setHasAskOpen(teacherSign);
        // Wall-clock milliseconds at the moment the switch was stored.
        session.setFaqUpdateTime(System.currentTimeMillis());
        saveConsultSession(context, session);
    }

    /**
     * Shared base query. Further where calls on it add conditions that are combined with AND.
     */
    private static QueryBuilder<MessageEntity> consultMessages(AppDaoSession appDaoSession, int chatType, int orderId) {
        return appDaoSession.getMessageEntityDao().queryBuilder()
                .where(MessageEntityDao.Properties.MessageType.eq(chatType),
                        MessageEntityDao.Properties.OrderId.eq(orderId));
    }

    /**
     * 会话中发送成功(sendStatus 3)的最新一条消息
     */
    public static MessageEntity getValidNewestConsultMessage(Context context, int chatType, int orderId) {
        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return null;
        // Takes the highest MessageId among messages with sendStatus 3.
        List<MessageEntity> result = consultMessages(appDaoSession, chatType, orderId)
                .where(MessageEntityDao.Properties.SendStatus.eq(3))
                .orderDesc(MessageEntityDao.Properties.MessageId).limit(1).list();
        return CollectionUtils.isEmpty(result) ? null : result.get(0);
    }

    /**
     * 本人在某次答疑(consultId)中发出的消息
     */
    public static List<MessageEntity> getMySpecSendMessages(Context context, int chatType, int orderId, int consultId) {
        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        if (appDaoSession == null)
            return new ArrayList<>();
        // Keeps messages of the given consult whose sender is the current user's IM id, as
        // AccountUtils reports it.
        return consultMessages(appDaoSession, chatType, orderId)
                .where(MessageEntityDao.Properties.ConsultId.eq(consultId),
                        MessageEntityDao.Properties.FromImId.eq(AccountUtils.getUserImIdInt(context)))
                .list();
    }

    /**
     * 是否需要评价: the consult had an answer from the teacher (identity 2) to something the user
     * sent in it.
     */
    public static boolean isConsultNeedComment(Context context, int chatType, int orderId, int consultId) {
        AppDaoSession appDaoSession = DaoUtil.getDaoSession(context);
        // Short-circuits: with no messages of the user's own in the consult, the result is false
        // and the teacher's messages are never counted.
        if (appDaoSession == null || getMySpecSendMessages(context, chatType, orderId, consultId).isEmpty())
            return false;
        // A single identity-2 message in the consult is enough to make this true.
        return consultMessages(appDaoSession, chatType, orderId)
                .where(MessageEntityDao.Properties.ConsultId.eq(consultId),
                        MessageEntityDao.Properties.FromIdentity.eq(2))
                .count() > 0;
    }
}
