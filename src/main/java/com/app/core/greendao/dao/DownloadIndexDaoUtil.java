package com.app.core.greendao.dao;

import android.content.Context;

import com.app.ucapp.DownloadIndexEntityDao;
import com.app.ucapp.DownloadIndexEntityDao.Properties;

import java.util.List;

/**
 * Reads and writes the resumable file downloads (DownloadIndexEntity). Status 4 is a finished
 * download; every other status is still to do.
 */
public class DownloadIndexDaoUtil {
    private static final int DONE = 4;
    private final Context context;
    private DownloadIndexEntityDao dao;

    public DownloadIndexDaoUtil(Context context) {
        this.context = context;
    }

    /** Opened on first use: the services make this in their constructor, before their context is attached. */
    private DownloadIndexEntityDao dao() {
        if (dao == null) {
            dao = DaoUtil.getDaoSession(context).getDownloadIndexEntityDao();
        }
        return dao;
    }

    public void addEntity(DownloadIndexEntity entity) {
        dao().insert(entity);
    }

    public void updateEntity(DownloadIndexEntity entity) {
        dao().update(entity);
    }

    public void deleteEntity(DownloadIndexEntity entity) {
        dao().delete(entity);
    }

    /** The row of a file, found by its address. */
    public DownloadIndexEntity getEntity(String filePath) {
        return dao().queryBuilder().where(Properties.FilePath.eq(filePath)).limit(1).unique();
    }

    public DownloadIndexEntity getDownloadEntityById(Long id) {
        return dao().load(id);
    }

    public List<DownloadIndexEntity> getDoneList() {
        return dao().queryBuilder().where(Properties.Status.eq(DONE)).orderDesc(Properties.AddTime).list();
    }

    public List<DownloadIndexEntity> getUnDoneList() {
        return dao().queryBuilder().whereOr(Properties.Status.notEq(DONE), Properties.Status.isNull())
                .orderDesc(Properties.AddTime).list();
    }
}
