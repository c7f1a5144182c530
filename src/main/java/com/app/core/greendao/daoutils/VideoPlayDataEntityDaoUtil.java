package com.app.core.greendao.daoutils;

import android.content.Context;

import com.app.core.greendao.dao.DaoUtil;
import com.app.core.greendao.dao.VideoPlayDataEntity;
import com.app.ucapp.VideoPlayDataEntityDao;
import com.app.ucapp.VideoPlayDataEntityDao.Properties;

import java.util.List;

/**
 * Reads and writes the play records (VideoPlayDataEntity): where each lesson was left and when it
 * was watched.
 */
public class VideoPlayDataEntityDaoUtil {
    private final Context context;
    private VideoPlayDataEntityDao dao;

    public VideoPlayDataEntityDaoUtil(Context context) {
        this.context = context;
    }

    private VideoPlayDataEntityDao dao() {
        if (dao == null) {
            dao = DaoUtil.getDaoSession(context).getVideoPlayDataEntityDao();
        }
        return dao;
    }

    public void addEntity(VideoPlayDataEntity entity) {
        dao().insertOrReplace(entity);
    }

    /** Deletes the lesson's records: those of the entity's course id and short video id (the watch history names no row id). */
    public void deleteEntity(VideoPlayDataEntity entity) {
        dao().queryBuilder().where(Properties.CourseId.eq(entity.getCourseId()), Properties.ShortVideoId.eq(entity.getShortVideoId()))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /** The record of a lesson, found by its course id. */
    public VideoPlayDataEntity getEntity(String courseId) {
        return dao().queryBuilder().where(Properties.CourseId.eq(courseId)).limit(1).unique();
    }

    /** A page of records, the most recently watched first. */
    public List<VideoPlayDataEntity> getLimitList(int limit, int offset) {
        return dao().queryBuilder().orderDesc(Properties.WatchTime).limit(limit).offset(offset).list();
    }

    /** The last record of a lesson (or of one short video of it, 0 for the whole lesson): where to resume. */
    public VideoPlayDataEntity getEntityForHistoryPlay(String courseId, String shortVideoId) {
        return dao().queryBuilder().where(Properties.CourseId.eq(courseId), Properties.ShortVideoId.eq(shortVideoId))
                .orderDesc(Properties.WatchTime).limit(1).unique();
    }
}
