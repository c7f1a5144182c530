package com.app.core.utils;

import android.content.Context;

import com.app.core.greendao.dao.DaoUtil;
import com.app.core.greendao.dao.NotifyEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.http.callback.JavaBeanCallback;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.ucapp.AppDaoSession;
import com.app.ucapp.NotifyEntityDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * The notification summary of each message type (a NotifyEntity: unread count, latest text and
 * its time) kept in the local database, and brought in line with pushes, the server's list and
 * what the user has read here.
 */
public class DataSync {
    /** When the user last read each message type here. */
    private static final Map<Integer, Long> readAt = new HashMap<>();

    public static List<NotifyEntity> queryNotifyList(AppDaoSession session) {
        return session.getNotifyEntityDao().loadAll();
    }

    public static List<NotifyEntity> loadNotifyEntities(AppDaoSession session) {
        return session == null ? new ArrayList<NotifyEntity>() : queryNotifyList(session);
    }

    /** The server's summaries, a type read here since its latest message counting as read. */
    public static List<NotifyEntity> syncReadState(List<NotifyEntity> entities) {
        for (NotifyEntity entity : entities) {
            Long read = readAt.get(entity.getMessageType());
            if (read != null && read >= entity.getLastMessageSendTime()) {
                entity.setUnReadnum(0);
            }
        }
        return entities;
    }

    public static void markTypeAsRead(Context context, int messageType) {
        readAt.put(messageType, System.currentTimeMillis());
        NotifyEntity entity = find(DaoUtil.getDaoSession(context), messageType);
        if (entity != null) {
            entity.setUnReadnum(0);
            DaoUtil.getDaoSession(context).getNotifyEntityDao().update(entity);
        }
    }

    /** A pushed message of the type: one more unread, and the latest text. */
    public static void syncMessage(Context context, int messageType, String message) {
        AppDaoSession session = DaoUtil.getDaoSession(context);
        NotifyEntity entity = find(session, messageType);
        if (entity == null) {
            entity = new NotifyEntity(null, messageType, 0, null, 0);
        }
        entity.setUnReadnum(entity.getUnReadnum() + 1);
        entity.setRemark(message);
        entity.setLastMessageSendTime(System.currentTimeMillis());
        session.getNotifyEntityDao().insertOrReplace(entity);
    }

    /** Fetches the user's summaries from the server and stores them. */
    public static void sync(final Context context) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.notifyListUrl);
        builder.putValue("userId", AccountUtils.getUserId(context));
        builder.addDeviceInfo(context);
        builder.build().execute(new JavaBeanCallback<List<NotifyEntity>>() {
            @Override
            public void onResponse(List<NotifyEntity> response, int id) {
                if (!CollectionUtils.isEmpty(response)) {
                    AppDaoSession session = DaoUtil.getDaoSession(context);
                    for (NotifyEntity entity : syncReadState(response)) {
                        NotifyEntity stored = find(session, entity.getMessageType());
                        entity.setId(stored == null ? null : stored.getId());
                        session.getNotifyEntityDao().insertOrReplace(entity);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    private static NotifyEntity find(AppDaoSession session, int messageType) {
        List<NotifyEntity> rows = session.getNotifyEntityDao().queryBuilder()
                .where(NotifyEntityDao.Properties.MessageType.eq(messageType)).limit(1).list();
        return rows.isEmpty() ? null : rows.get(0);
    }
}
