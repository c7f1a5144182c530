/*
 * Moves legacy one-to-one chat rows into the session, message and user stores on a background
 * thread. run reads every ChatMessageEntity whose session type is SINGLE, copies the rows in
 * doTransfer and only then deletes them, so rows are removed only after the copy steps return.
 * IMPreLoginHandler queues this task when no local session exists. If the DAO session is missing
 * or the query fails, nothing is read and the task ends.
 */
package com.app.message.im.modules.beflogin;

import android.content.Context;
import android.text.TextUtils;

import com.app.core.utils.CollectionUtils;

import com.app.core.ConsultType;
import com.app.core.greendao.dao.DaoUtil;
import com.app.core.greendao.imentity.ChatMessageEntity;
import com.app.core.greendao.imentity.SessionEntity;
import com.app.core.greendao.imentity.UserInfoEntity;
import com.app.core.utils.TimeUtils;
import com.app.message.im.common.BaseTask;
import com.app.message.im.common.IMDBHelper;
import com.app.message.im.manager.SimpleImManager;
import com.app.ucapp.ChatMessageEntityDao;
import com.app.ucapp.AppDaoSession;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class SessionTransferTask extends BaseTask {

    private Context mAppContext;

    /**
     * Protected, so it can be created only from this package, as IMPreLoginHandler does, or from
     * subclasses.
     */
    protected SessionTransferTask(SimpleImManager manager) {
        super(manager);

        mAppContext = manager.getAppContext();
    }

    @Override
    public void run() {

        List<ChatMessageEntity> sourceList = getSourceSingleSessionList();
        // Null covers both a missing DAO session and a failed query; in either case nothing is
        // copied or deleted.
        if (CollectionUtils.isEmpty(sourceList)) {
            return;
        }

        doTransfer(sourceList);
        // If doTransfer throws, this line is not reached and the source rows remain for a later
        // run.
        removeSourceSession(sourceList);
    }

    private List<ChatMessageEntity> getSourceSingleSessionList() {
        AppDaoSession baseDaoSession = DaoUtil.getDaoSession(mAppContext);
        if (null == baseDaoSession) {
            return null;
        }
        try {
            ChatMessageEntityDao dao = baseDaoSession.getChatMessageEntityDao();
            QueryBuilder<ChatMessageEntity> qb = dao.queryBuilder();
            // Rows are selected by their session type column only; chat type is checked later, per
            // row, when users are saved.
            qb.where(ChatMessageEntityDao.Properties.SessionType.eq(ConsultType.SINGLE.ordinal()));
            return qb.list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void removeSourceSession(List<ChatMessageEntity> sessionList) {
        if (CollectionUtils.isEmpty(sessionList)) {
            return;
        }
        AppDaoSession baseDaoSession = DaoUtil.getDaoSession(mAppContext);
        if (null == baseDaoSession) {
            return;
        }
        try {
            ChatMessageEntityDao dao = baseDaoSession.getChatMessageEntityDao();
            // Deletes exactly the rows that were read and copied, in one transaction; errors are
            // only logged.
            dao.deleteInTx(sessionList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doTransfer(List<ChatMessageEntity> sessionList) {

        List<SessionEntity> transSessionList = new ArrayList<>();
        for (ChatMessageEntity chatMessage : sessionList) {
            SessionEntity sessionEntity = new SessionEntity();
            sessionEntity.setToUserId(chatMessage.getToUserId());
            sessionEntity.setSessionType(chatMessage.getSessionType());
            sessionEntity.setSendFlag(chatMessage.getSendFlag());
            sessionEntity.setToUserName(chatMessage.getToUserName());
            // The send time is parsed from the stored string and reformatted into the short
            // date-minute form.
            sessionEntity.setSendTime(TimeUtils.formatShortDateMinute(TimeUtils.parseDateTime(chatMessage.getSendTime())));
            transSessionList.add(sessionEntity);
        }
        // Sessions are written first, then the original rows as messages, then the contacts found
        // in them.
        IMDBHelper.addSessionListToDB(mAppContext, transSessionList);

        IMDBHelper.saveSessionMsg(mAppContext, sessionList);

        saveUserFromSession(sessionList);
    }

    private void saveUserFromSession(List<ChatMessageEntity> sessionList) {
        if (CollectionUtils.isEmpty(sessionList)) {
            return;
        }

        List<UserInfoEntity> singleUserList = new ArrayList<>();
        for (ChatMessageEntity chatMessage : sessionList) {
            // Only rows whose chat type is SINGLE produce a user record, even though all rows were
            // selected as single sessions.
            if (chatMessage.getChatType() != ConsultType.SINGLE.ordinal()) {
                continue;
            }
            UserInfoEntity userinfo = new UserInfoEntity();
            userinfo.setNickName(chatMessage.getToUserNickName());
            userinfo.setVip(chatMessage.getToIsVip());
            userinfo.setUserId(chatMessage.getToUserId());

            // The account id is set only for a non-empty, all-digit string; for "12a" or "" the
            // user is saved without one.
            if (!TextUtils.isEmpty(chatMessage.getToUserAccount()) && TextUtils.isDigitsOnly(chatMessage.getToUserAccount())) {
                userinfo.setAccountId(Integer.parseInt(chatMessage.getToUserAccount()));
            }
            singleUserList.add(userinfo);
        }
        IMDBHelper.saveUserList(mAppContext, singleUserList);
    }
}
