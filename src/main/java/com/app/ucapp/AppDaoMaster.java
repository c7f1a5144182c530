/*
 * Defines the database schema of 27 entity tables and creates sessions that work on it. The static
 * createAllTables and dropAllTables run each table DAO's create or drop statement against a given
 * Database. OpenHelper calls createAllTables once, when Android first creates the database file.
 * The constructor registers every DAO class, so the inherited daoConfigMap holds one DaoConfig per
 * table. newSession passes that map and the same db to AppDaoSession, which builds the DAO objects
 * callers use, so a master must be built on an open Database before any session exists.
 */
package com.app.ucapp;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 49): knows all DAOs.
 */
public class AppDaoMaster extends AbstractDaoMaster {
    /** The schema version for the current generated code. */
    public static final int SCHEMA_VERSION = 49;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true each DAO issues CREATE TABLE IF NOT EXISTS, so calling this on a
        // database that already has some of the tables only adds the missing ones. With false, any
        // table that already exists makes its statement fail. No transaction wraps these calls, so
        // a failure partway leaves the earlier tables created.
        CoursePackageListEntityDao.createTable(db, ifNotExists);
        ChatMessageToUserEntityDao.createTable(db, ifNotExists);
        VodDownLoadMyEntityDao.createTable(db, ifNotExists);
        DownloadCoursewareEntityDao.createTable(db, ifNotExists);
        VideoPlayDataEntityDao.createTable(db, ifNotExists);
        ExamAnswerStoreEntityDao.createTable(db, ifNotExists);
        ConcernedAlbumsEntityDao.createTable(db, ifNotExists);
        CourseSubjectEntityDao.createTable(db, ifNotExists);
        TeacherEntityDao.createTable(db, ifNotExists);
        NotifyEntityDao.createTable(db, ifNotExists);
        DownloadIndexEntityDao.createTable(db, ifNotExists);
        ExamPaperEntityDao.createTable(db, ifNotExists);
        FriendEntityDao.createTable(db, ifNotExists);
        FaqQuestionEntityDao.createTable(db, ifNotExists);
        ConsultSessionEntityDao.createTable(db, ifNotExists);
        ConsultFaqEntityDao.createTable(db, ifNotExists);
        UserInfoEntityDao.createTable(db, ifNotExists);
        SessionEntityDao.createTable(db, ifNotExists);
        GroupMemberEntityDao.createTable(db, ifNotExists);
        FaqRelationEntityDao.createTable(db, ifNotExists);
        GroupBulletinEntityDao.createTable(db, ifNotExists);
        GroupEntityDao.createTable(db, ifNotExists);
        MessageWarnEntityDao.createTable(db, ifNotExists);
        MessageEntityDao.createTable(db, ifNotExists);
        ChatMessageEntityDao.createTable(db, ifNotExists);
        OffLineEntityDao.createTable(db, ifNotExists);
        MessageExtraEntityDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true a missing table is skipped; with false, dropping an absent table
        // fails. This list must stay in step with createAllTables and the constructor, or a drop
        // followed by a create would leave a stale table behind or leave one out.
        CoursePackageListEntityDao.dropTable(db, ifExists);
        ChatMessageToUserEntityDao.dropTable(db, ifExists);
        VodDownLoadMyEntityDao.dropTable(db, ifExists);
        DownloadCoursewareEntityDao.dropTable(db, ifExists);
        VideoPlayDataEntityDao.dropTable(db, ifExists);
        ExamAnswerStoreEntityDao.dropTable(db, ifExists);
        ConcernedAlbumsEntityDao.dropTable(db, ifExists);
        CourseSubjectEntityDao.dropTable(db, ifExists);
        TeacherEntityDao.dropTable(db, ifExists);
        NotifyEntityDao.dropTable(db, ifExists);
        DownloadIndexEntityDao.dropTable(db, ifExists);
        ExamPaperEntityDao.dropTable(db, ifExists);
        FriendEntityDao.dropTable(db, ifExists);
        FaqQuestionEntityDao.dropTable(db, ifExists);
        ConsultSessionEntityDao.dropTable(db, ifExists);
        ConsultFaqEntityDao.dropTable(db, ifExists);
        UserInfoEntityDao.dropTable(db, ifExists);
        SessionEntityDao.dropTable(db, ifExists);
        GroupMemberEntityDao.dropTable(db, ifExists);
        FaqRelationEntityDao.dropTable(db, ifExists);
        GroupBulletinEntityDao.dropTable(db, ifExists);
        GroupEntityDao.dropTable(db, ifExists);
        MessageWarnEntityDao.dropTable(db, ifExists);
        MessageEntityDao.dropTable(db, ifExists);
        ChatMessageEntityDao.dropTable(db, ifExists);
        OffLineEntityDao.dropTable(db, ifExists);
        MessageExtraEntityDao.dropTable(db, ifExists);
    }
    
    /** Creates all tables when the database is first created. */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        /**
         * SCHEMA_VERSION goes to Android's SQLiteOpenHelper, which compares it with the version
         * stored in the file. A new file leads to onCreate, and a stored version that differs
         * leads to the helper's upgrade or downgrade callback.
         */
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false fits here because onCreate only runs on a freshly created file with no tables,
            // so a table that already existed would raise an error instead of being silently kept.
            createAllTables(db, false);
        }
    }
    
    public AppDaoMaster(Database db) {
        // The base constructor keeps db and starts an empty daoConfigMap. Each registerDaoClass
        // then reads that DAO class's table and column metadata into a DaoConfig keyed by the
        // class. A DAO left out here has no entry, so AppDaoSession's lookup for it would find
        // nothing.
        super(db, SCHEMA_VERSION);
        registerDaoClass(CoursePackageListEntityDao.class);
        registerDaoClass(ChatMessageToUserEntityDao.class);
        registerDaoClass(VodDownLoadMyEntityDao.class);
        registerDaoClass(DownloadCoursewareEntityDao.class);
        registerDaoClass(VideoPlayDataEntityDao.class);
        registerDaoClass(ExamAnswerStoreEntityDao.class);
        registerDaoClass(ConcernedAlbumsEntityDao.class);
        registerDaoClass(CourseSubjectEntityDao.class);
        registerDaoClass(TeacherEntityDao.class);
        registerDaoClass(NotifyEntityDao.class);
        registerDaoClass(DownloadIndexEntityDao.class);
        registerDaoClass(ExamPaperEntityDao.class);
        registerDaoClass(FriendEntityDao.class);
        registerDaoClass(FaqQuestionEntityDao.class);
        registerDaoClass(ConsultSessionEntityDao.class);
        registerDaoClass(ConsultFaqEntityDao.class);
        registerDaoClass(UserInfoEntityDao.class);
        registerDaoClass(SessionEntityDao.class);
        registerDaoClass(GroupMemberEntityDao.class);
        registerDaoClass(FaqRelationEntityDao.class);
        registerDaoClass(GroupBulletinEntityDao.class);
        registerDaoClass(GroupEntityDao.class);
        registerDaoClass(MessageWarnEntityDao.class);
        registerDaoClass(MessageEntityDao.class);
        registerDaoClass(ChatMessageEntityDao.class);
        registerDaoClass(OffLineEntityDao.class);
        registerDaoClass(MessageExtraEntityDao.class);
    }
    
    public AppDaoSession newSession() {
        // Each call makes a fresh session. With IdentityScopeType.Session, loading the same key
        // twice within one session returns the same cached entity object, while separate sessions
        // keep separate caches over the shared db.
        return new AppDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public AppDaoSession newSession(IdentityScopeType type) {
        // Passing IdentityScopeType.None turns the per-session entity cache off, so every load
        // builds a new object.
        return new AppDaoSession(db, type, daoConfigMap);
    }
    
}
