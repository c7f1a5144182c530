/*
 * Stores video download records in a greenDAO table, looked up by downLoadId. save chooses between
 * insert and update by first looking the record up with find; update replaces a row by deleting
 * the stored match and inserting the new object. The load queries split records into NStatus equal
 * to 4 and any other value. Most methods print and swallow database exceptions rather than passing
 * them on.
 */
package com.app.course.download;

import android.content.Context;
import android.database.sqlite.SQLiteConstraintException;

import androidx.annotation.Nullable;

import com.app.core.greendao.dao.DaoUtil;
import com.app.core.greendao.dao.VodDownLoadMyEntity;
import com.app.ucapp.VodDownLoadMyEntityDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 视频下载数据库操作
 */
public class VodDownloadManager {

    private VodDownLoadMyEntityDao dao;

    public VodDownloadManager(Context context) {

        dao = DaoUtil.getDaoSession(context).getVodDownLoadMyEntityDao();
        // LOG_SQL and LOG_VALUES are static flags on greenDAO's QueryBuilder, so turning them off
        // here silences SQL and value logging for every query builder in the process, not only
        // this DAO.
        dao.queryBuilder().LOG_SQL = false;
        dao.queryBuilder().LOG_VALUES = false;
    }

    /**
     * 保存：不存在则插入，否则更新
     */
    public void save(VodDownLoadMyEntity myDownloaderEntity) {
        // find returns null both when no row matches and when the query fails, so a failed lookup
        // also leads to an insert.
        Object daoEntity = find(myDownloaderEntity);
        if (daoEntity == null) {
            insert(myDownloaderEntity);
        } else {
            update(myDownloaderEntity);
        }

    }

    public void delete(VodDownLoadMyEntity myDownloaderEntity) {
        if (myDownloaderEntity != null) {
            QueryBuilder<VodDownLoadMyEntity> queryBuilder = dao.queryBuilder();
            queryBuilder.where(VodDownLoadMyEntityDao.Properties.DownLoadId.eq(myDownloaderEntity.getDownLoadId()));
            // Deletes every row with this downLoadId in SQL, while entities the DAO has already
            // cached stay attached.
            queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
        }
    }

    /**
     * Returns the first row sharing the request's downLoadId. It returns null for a null request,
     * for no match and for a failing query.
     */
    public Object find(VodDownLoadMyEntity request) {
        if (request == null) {
            return null;
        }

        List<VodDownLoadMyEntity> tasks = null;
        try {
            QueryBuilder<VodDownLoadMyEntity> queryBuilder = dao.queryBuilder();
            queryBuilder.where(VodDownLoadMyEntityDao.Properties.DownLoadId.eq(request.getDownLoadId()));

            tasks = queryBuilder.list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (tasks != null && tasks.size() > 0) {
            return tasks.get(0);
        } else {
            return null;
        }
    }

    public void insert(VodDownLoadMyEntity request) {

        if (request != null) {
            try {
                // A constraint violation is printed and swallowed; other exceptions still reach
                // the caller.
                dao.insert(request);
            } catch (SQLiteConstraintException e) {
                e.printStackTrace();
            }
        }
    }

    // 按 downLoadId 删除旧记录后重新插入
    public synchronized void update(VodDownLoadMyEntity downloadEntity) {

        // When no row is stored yet, this lookup is null and delete skips it, so the call ends as
        // a plain insert.
        VodDownLoadMyEntity daoEntity = findByDownloadId(downloadEntity.getDownLoadId());

        try {
            delete(daoEntity);

            insert(downloadEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按 NStatus 条件查询
     */
    public List<VodDownLoadMyEntity> loadUnfinished() {
        // Returns the rows whose NStatus equals 4. If the query throws, it returns an empty list;
        // it never returns null.
        QueryBuilder<VodDownLoadMyEntity> query = dao.queryBuilder();
        List<VodDownLoadMyEntity> DaoUnfinishedList = new ArrayList<>();
        try {
            query.where(VodDownLoadMyEntityDao.Properties.NStatus.eq(4));
            DaoUnfinishedList = query.list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (DaoUnfinishedList == null) {
            DaoUnfinishedList = new ArrayList<>();
        }
        return DaoUnfinishedList;
    }

    /**
     * 批量保存
     */
    public synchronized void saveAll(List<VodDownLoadMyEntity> myDownLoadEntityList) {
        try {
            // Any failure is printed, so an unstored batch is not hidden.
            dao.updateInTx(myDownLoadEntityList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 按 NStatus 条件查询
    public synchronized List<VodDownLoadMyEntity> loadFinished() {
        QueryBuilder<VodDownLoadMyEntity> query = dao.queryBuilder();
        // Selects the complement of loadUnfinished, the rows whose NStatus is not 4; unlike
        // loadUnfinished, query exceptions are not caught here.
        query.where(VodDownLoadMyEntityDao.Properties.NStatus.notEq(4));
        return query.list();
    }

    // 根据 downLoadId 查找
    public VodDownLoadMyEntity findByDownloadId(String downloadId) {
        List<VodDownLoadMyEntity> downloadEntities = null;
        // 构建初级查询
        QueryBuilder<VodDownLoadMyEntity> queryBuilder = dao.queryBuilder();
        try {
            queryBuilder.where(VodDownLoadMyEntityDao.Properties.DownLoadId.eq(downloadId));

            downloadEntities = queryBuilder.list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (downloadEntities != null && downloadEntities.size() > 0) {
            return downloadEntities.get(0);
        } else {
            return null;
        }

    }

    // 查找所有的数据
    @Nullable
    public synchronized List<VodDownLoadMyEntity> loadAll() {
        List<VodDownLoadMyEntity> downloadEntities = null;
        // 构建初级查询
        QueryBuilder<VodDownLoadMyEntity> queryBuilder = dao.queryBuilder();
        try {
            downloadEntities = queryBuilder.list();
        } catch (Exception e) {

        }
        return downloadEntities;
    }

}
