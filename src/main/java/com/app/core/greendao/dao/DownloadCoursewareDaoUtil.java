package com.app.core.greendao.dao;

import android.content.Context;

import com.app.ucapp.DownloadCoursewareEntityDao;
import com.app.ucapp.DownloadCoursewareEntityDao.Properties;

import java.util.List;

/**
 * Reads and writes the courseware and audio downloads (DownloadCoursewareEntity). Status 4 is a
 * finished download; every other status is still to do. Audio rows have the course type "audio".
 */
public class DownloadCoursewareDaoUtil {
    private static final int DONE = 4;
    private static final String AUDIO = "audio";
    private final Context context;
    private DownloadCoursewareEntityDao dao;

    public DownloadCoursewareDaoUtil(Context context) {
        this.context = context;
    }

    /** Opened on first use: the services make this in their constructor, before their context is attached. */
    private DownloadCoursewareEntityDao dao() {
        if (dao == null) {
            dao = DaoUtil.getDaoSession(context).getDownloadCoursewareEntityDao();
        }
        return dao;
    }

    public void addEntity(DownloadCoursewareEntity entity) {
        dao().insert(entity);
    }

    /**
     * A row the download lists copied without its key is found as the download service finds it (audio by its
     * lesson, a file by its address), and what the lists change on it, its status and whether it was opened, stored.
     */
    public void updateEntity(DownloadCoursewareEntity entity) {
        if (entity.getId() == null) {
            DownloadCoursewareEntity stored = AUDIO.equals(entity.getCourseType())
                    ? getDownloadEntity(entity.getBundleId()) : getEntity(entity.getFilePath());
            if (stored == null) {
                return;
            }
            stored.setStatus(entity.getStatus());
            stored.setHasOpen(entity.getHasOpen());
            entity = stored;
        }
        dao().update(entity);
    }

    public void deleteEntity(DownloadCoursewareEntity entity) {
        dao().delete(entity);
    }

    /** The row of a courseware file, found by its address. */
    public DownloadCoursewareEntity getEntity(String filePath) {
        return dao().queryBuilder().where(Properties.FilePath.eq(filePath)).limit(1).unique();
    }

    /** The row of a lesson's audio, found by the lesson (bundle) id. */
    public DownloadCoursewareEntity getDownloadEntity(Integer bundleId) {
        return dao().queryBuilder().where(Properties.BundleId.eq(bundleId), Properties.CourseType.eq(AUDIO))
                .limit(1).unique();
    }

    public List<DownloadCoursewareEntity> getDoneList() {
        return dao().queryBuilder().where(Properties.Status.eq(DONE)).orderDesc(Properties.AddTime).list();
    }

    public List<DownloadCoursewareEntity> getUnDoneList() {
        return dao().queryBuilder().whereOr(Properties.Status.notEq(DONE), Properties.Status.isNull())
                .orderDesc(Properties.AddTime).list();
    }

    public List<DownloadCoursewareEntity> getDoneAudioList() {
        return dao().queryBuilder().where(Properties.Status.eq(DONE), Properties.CourseType.eq(AUDIO))
                .orderDesc(Properties.AddTime).list();
    }

    public List<DownloadCoursewareEntity> getDoneCoursewareList() {
        return dao().queryBuilder().where(Properties.Status.eq(DONE), Properties.CourseType.notEq(AUDIO))
                .orderDesc(Properties.AddTime).list();
    }

    public List<DownloadCoursewareEntity> getUnDoneAudioList() {
        return dao().queryBuilder().where(Properties.CourseType.eq(AUDIO))
                .whereOr(Properties.Status.notEq(DONE), Properties.Status.isNull())
                .orderDesc(Properties.AddTime).list();
    }

    public List<DownloadCoursewareEntity> getUnDoneCoursewareList() {
        return dao().queryBuilder().where(Properties.CourseType.notEq(AUDIO))
                .whereOr(Properties.Status.notEq(DONE), Properties.Status.isNull())
                .orderDesc(Properties.AddTime).list();
    }

    /** Removes the rows of a courseware or handout file, found by its address. */
    public void deletePdfEntityByPath(String filePath) {
        dao().queryBuilder().where(Properties.FilePath.eq(filePath)).buildDelete().executeDeleteWithoutDetachingEntities();
        dao().detachAll();
    }

    /** Removes the audio rows of a lesson (bundle). */
    public void deleAudioEnityByBundleId(Integer bundleId) {
        dao().queryBuilder().where(Properties.BundleId.eq(bundleId), Properties.CourseType.eq(AUDIO)).buildDelete()
                .executeDeleteWithoutDetachingEntities();
        dao().detachAll();
    }

    public List<DownloadCoursewareEntity> getAllList() {
        return dao().loadAll();
    }

    public void updateEntityList(List<DownloadCoursewareEntity> entities) {
        dao().updateInTx(entities);
    }
}
