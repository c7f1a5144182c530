/*
 * Keeps one process-wide greenDAO master and session over the database file named by DB_NAME,
 * created lazily on the first request that supplies a Context. getDaoSession builds the master
 * through getDaoMaster if needed. The two database getters call it first, so daoMaster is set
 * before they read it. The nested open helper runs the schema migration on upgrade, and
 * injectTestDB replaces both shared objects.
 */
package com.app.core.greendao.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.app.core.utils.DensityUtils;
import com.app.ucapp.AppDaoMaster;
import com.app.ucapp.AppDaoSession;
import com.app.ucapp.ChatMessageEntityDao;
import com.app.ucapp.ConsultSessionEntityDao;
import com.app.ucapp.DownloadCoursewareEntityDao;
import com.app.ucapp.DownloadIndexEntityDao;
import com.app.ucapp.ExamAnswerStoreEntityDao;
import com.app.ucapp.GroupEntityDao;
import com.app.ucapp.GroupMemberEntityDao;
import com.app.ucapp.MessageEntityDao;
import com.app.ucapp.MessageExtraEntityDao;
import com.app.ucapp.MessageWarnEntityDao;
import com.app.ucapp.OffLineEntityDao;
import com.app.ucapp.SessionEntityDao;
import com.app.ucapp.UserInfoEntityDao;
import com.app.ucapp.VideoPlayDataEntityDao;
import com.app.ucapp.VodDownLoadMyEntityDao;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.query.QueryBuilder;

public class DaoUtil {

    /**
     * 数据库名
     */
    public static final String DB_NAME = "NorroVelApp.db";
    /**
     * 包含数据库操作方法的总体对象
     */
    private static AppDaoMaster daoMaster;

    /**
     * 创建Dao的接口
     **/
    private static AppDaoSession daoSession;

    /**
     * 数据库对象
     */
    public static Database db;

    public static AppDaoMaster getDaoMaster(Context context) {
        if (null == daoMaster) {
            // getWritableDb opens or creates the file and, through the platform open helper, runs
            // onCreate or onUpgrade before the master is built; the null factory means default
            // cursors.
            DatabaseOpenHelper helper = new SunlandOpenHelper(context, DB_NAME, null);
            daoMaster = new AppDaoMaster(helper.getWritableDb());
        }
        return daoMaster;

    }

    public static AppDaoSession getDaoSession(Context context) {

        if (null == daoSession) {
            if (null == daoMaster) {
                daoMaster = getDaoMaster(context);
            }
            daoSession = daoMaster.newSession();
        }
        // Checked on every call, so once the app is debuggable these global QueryBuilder flags
        // stay on for all queries in the process.
        if (DensityUtils.isDebuggable(context)) {
            QueryBuilder.LOG_SQL = true;
            QueryBuilder.LOG_VALUES = true;
        }
        return daoSession;
    }

    public static Database getDatebase (Context context){
        getDaoSession(context);
        // Also stores the result in the public static db field, overwriting any earlier value.
        db = daoMaster.getDatabase();
        return db;
    }

    public static SQLiteDatabase getSQLiteDatabase(Context context){
        getDaoSession(context);
        // The cast expects the wrapped raw database to be a platform SQLiteDatabase.
        SQLiteDatabase db = (SQLiteDatabase)daoMaster.getDatabase().getRawDatabase();
        return db;
    }

    /**
     * Replaces both shared objects; if session is null but master is not, the next getDaoSession
     * builds a new session from the injected master.
     */
    public static void injectTestDB(AppDaoMaster master, AppDaoSession session){
        daoMaster = master;
        daoSession = session;
    }

    private static class SunlandOpenHelper extends AppDaoMaster.OpenHelper {
        SunlandOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion,
                              int newVersion) {
            // Runs first, and only for the listed DAO classes; a table left out of this list is
            // not passed to the generic migration.
            MigrationHelper.getInstance().migrate(db, VodDownLoadMyEntityDao.class,
                    DownloadIndexEntityDao.class, VideoPlayDataEntityDao.class, DownloadCoursewareEntityDao
                            .class, ExamAnswerStoreEntityDao.class, SessionEntityDao.class, ConsultSessionEntityDao.class,
                    ChatMessageEntityDao.class, MessageEntityDao.class, MessageExtraEntityDao.class,
                    GroupMemberEntityDao.class, UserInfoEntityDao.class, MessageWarnEntityDao.class,
                    OffLineEntityDao.class, GroupEntityDao.class);

            // The two patch steps run after the generic migration, and each gets a fresh session
            // on the database being upgraded, along with the old and new version numbers.
            MigrationTablePatchHelper.getInstance().migMessageEntity(new AppDaoMaster(db).newSession(), oldVersion,
                    newVersion);

            MigrationTablePatchHelper.getInstance().migSessionEntity(new AppDaoMaster(db).newSession(), oldVersion,
                    newVersion);
        }
    }


}
