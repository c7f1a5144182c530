/*
 * Maps VodDownLoadMyEntity objects to and from the SQLite table VOD_DOWN_LOAD_MY_ENTITY, which has
 * 40 columns and an autoincrementing _id key, on behalf of greenDAO's AbstractDao. The Properties
 * ordinals, the column order in createTable, the parameter indexes in both bindValues overloads
 * and the cursor positions in both readEntity overloads describe one layout. Each of them must
 * change together. Writes go through bindValues, where parameter index equals ordinal plus one.
 * Reads go through readEntity at cursor position offset plus ordinal. After an insert,
 * updateKeyAfterInsert copies the new row id back into the entity so that later updates and
 * deletes can find the row.
 */
package com.app.ucapp;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.app.core.greendao.dao.VodDownLoadMyEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "VOD_DOWN_LOAD_MY_ENTITY".
*/
public class VodDownLoadMyEntityDao extends AbstractDao<VodDownLoadMyEntity, Long> {

    /**
     * The same table name is repeated as literal strings inside createTable and dropTable, so a
     * rename has to touch all three places.
     */
    public static final String TABLENAME = "VOD_DOWN_LOAD_MY_ENTITY";

    /**
     * Properties of entity VodDownLoadMyEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds four things: its ordinal, which is the cursor position readEntity
         * reads relative to offset; the Java field name; true only for the primary key; and the
         * SQL column name. Id is the only key property, and it maps to the column "_id" rather
         * than "ID". The bind index in bindValues is always this ordinal plus one, because
         * statement parameters count from 1 while cursor columns count from 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DownLoadId = new Property(1, String.class, "downLoadId", false, "DOWN_LOAD_ID");
        public final static Property DownLoadUrl = new Property(2, String.class, "downLoadUrl", false, "DOWN_LOAD_URL");
        public final static Property UUID = new Property(3, String.class, "UUID", false, "UUID");
        public final static Property NStatus = new Property(4, Integer.class, "nStatus", false, "N_STATUS");
        /**
         * NLength and NPercent are the only properties with primitive types (Long.TYPE and
         * Integer.TYPE). This matches their NOT NULL columns, and it is why bindValues binds them
         * with no null check and readEntity reads them with no isNull test.
         */
        public final static Property NLength = new Property(5, Long.TYPE, "nLength", false, "N_LENGTH");
        public final static Property NPercent = new Property(6, Integer.TYPE, "nPercent", false, "N_PERCENT");
        public final static Property NReserved1 = new Property(7, Integer.class, "nReserved1", false, "N_RESERVED1");
        public final static Property NReserved2 = new Property(8, Integer.class, "nReserved2", false, "N_RESERVED2");
        public final static Property SReserved3 = new Property(9, String.class, "sReserved3", false, "S_RESERVED3");
        public final static Property SReserved4 = new Property(10, String.class, "sReserved4", false, "S_RESERVED4");
        public final static Property SAddTime = new Property(11, String.class, "sAddTime", false, "S_ADD_TIME");
        public final static Property VodSubject = new Property(12, String.class, "vodSubject", false, "VOD_SUBJECT");
        public final static Property NStopStatus = new Property(13, Integer.class, "nStopStatus", false, "N_STOP_STATUS");
        /**
         * SiteId has ordinal 14, so readEntity reads it at offset + 14 and bindValues binds it at
         * parameter 15. Every other property follows the same pattern.
         */
        public final static Property SiteId = new Property(14, Long.class, "siteId", false, "SITE_ID");
        public final static Property UserId = new Property(15, Long.class, "userId", false, "USER_ID");
        public final static Property ConnectSvr = new Property(16, String.class, "connectSvr", false, "CONNECT_SVR");
        public final static Property NickName = new Property(17, String.class, "nickName", false, "NICK_NAME");
        public final static Property CoursePackageName = new Property(18, String.class, "coursePackageName", false, "COURSE_PACKAGE_NAME");
        public final static Property LocalPath = new Property(19, String.class, "localPath", false, "LOCAL_PATH");
        public final static Property Token = new Property(20, String.class, "token", false, "TOKEN");
        public final static Property LiveProvider = new Property(21, String.class, "liveProvider", false, "LIVE_PROVIDER");
        public final static Property CourseId = new Property(22, String.class, "courseId", false, "COURSE_ID");
        /**
         * IsOpen, WhetherVideoDownload and IsMakeUp are Boolean properties stored in INTEGER
         * columns. They are written as 1 or 0 and read back as true for any nonzero value.
         */
        public final static Property IsOpen = new Property(23, Boolean.class, "isOpen", false, "IS_OPEN");
        public final static Property TotalNumber = new Property(24, String.class, "totalNumber", false, "TOTAL_NUMBER");
        public final static Property TotalTime = new Property(25, Integer.class, "totalTime", false, "TOTAL_TIME");
        public final static Property IsCourseNum = new Property(26, String.class, "isCourseNum", false, "IS_COURSE_NUM");
        public final static Property IsTraining = new Property(27, String.class, "isTraining", false, "IS_TRAINING");
        /**
         * The column name here is VIDEO_LDOWNLOAD_LINK, which is not the same spelling as the
         * field name. Raw SQL and QueryBuilder string conditions must use this exact column name.
         */
        public final static Property VideoLDownloadLink = new Property(28, String.class, "videoLDownloadLink", false, "VIDEO_LDOWNLOAD_LINK");
        public final static Property SignalDownloadlink = new Property(29, String.class, "signalDownloadlink", false, "SIGNAL_DOWNLOADLINK");
        public final static Property WhetherVideoDownload = new Property(30, Boolean.class, "whetherVideoDownload", false, "WHETHER_VIDEO_DOWNLOAD");
        public final static Property SignalFilePath = new Property(31, String.class, "signalFilePath", false, "SIGNAL_FILE_PATH");
        public final static Property VideoSizes = new Property(32, Long.class, "videoSizes", false, "VIDEO_SIZES");
        public final static Property IsMakeUp = new Property(33, Boolean.class, "isMakeUp", false, "IS_MAKE_UP");
        public final static Property TeacherName = new Property(34, String.class, "teacherName", false, "TEACHER_NAME");
        public final static Property ReadTime = new Property(35, String.class, "readTime", false, "READ_TIME");
        public final static Property CourseTime = new Property(36, String.class, "courseTime", false, "COURSE_TIME");
        public final static Property SubjectName = new Property(37, String.class, "subjectName", false, "SUBJECT_NAME");
        public final static Property SubjectId = new Property(38, Integer.class, "subjectId", false, "SUBJECT_ID");
        /**
         * IsShowSelect has the last ordinal, 39, so a row spans 40 cursor columns and a bound
         * statement uses parameters 1 through 40.
         */
        public final static Property IsShowSelect = new Property(39, Integer.class, "isShowSelect", false, "IS_SHOW_SELECT");
    }


    /**
     * The DaoConfig supplies the table metadata and prepared statements that AbstractDao uses. The
     * AppDaoSession is handed to the superclass along with it.
     */
    public VodDownLoadMyEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the CREATE succeeds even when the table already exists. With
        // false, SQLite raises an error if the table is present.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns are listed in ordinal order, and readEntity depends on that order by
        // position, so a new column must go at the same position here, in Properties, in both
        // bindValues methods and in both readEntity methods. "_id" is INTEGER PRIMARY KEY
        // AUTOINCREMENT, so SQLite assigns ids that keep increasing and are not reused after
        // deletes. Only N_LENGTH and N_PERCENT are NOT NULL; every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"VOD_DOWN_LOAD_MY_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DOWN_LOAD_ID\" TEXT," + // 1: downLoadId
                "\"DOWN_LOAD_URL\" TEXT," + // 2: downLoadUrl
                "\"UUID\" TEXT," + // 3: UUID
                "\"N_STATUS\" INTEGER," + // 4: nStatus
                "\"N_LENGTH\" INTEGER NOT NULL ," + // 5: nLength
                "\"N_PERCENT\" INTEGER NOT NULL ," + // 6: nPercent
                "\"N_RESERVED1\" INTEGER," + // 7: nReserved1
                "\"N_RESERVED2\" INTEGER," + // 8: nReserved2
                "\"S_RESERVED3\" TEXT," + // 9: sReserved3
                "\"S_RESERVED4\" TEXT," + // 10: sReserved4
                "\"S_ADD_TIME\" TEXT," + // 11: sAddTime
                "\"VOD_SUBJECT\" TEXT," + // 12: vodSubject
                "\"N_STOP_STATUS\" INTEGER," + // 13: nStopStatus
                "\"SITE_ID\" INTEGER," + // 14: siteId
                "\"USER_ID\" INTEGER," + // 15: userId
                "\"CONNECT_SVR\" TEXT," + // 16: connectSvr
                "\"NICK_NAME\" TEXT," + // 17: nickName
                "\"COURSE_PACKAGE_NAME\" TEXT," + // 18: coursePackageName
                "\"LOCAL_PATH\" TEXT," + // 19: localPath
                "\"TOKEN\" TEXT," + // 20: token
                "\"LIVE_PROVIDER\" TEXT," + // 21: liveProvider
                "\"COURSE_ID\" TEXT," + // 22: courseId
                "\"IS_OPEN\" INTEGER," + // 23: isOpen
                "\"TOTAL_NUMBER\" TEXT," + // 24: totalNumber
                "\"TOTAL_TIME\" INTEGER," + // 25: totalTime
                "\"IS_COURSE_NUM\" TEXT," + // 26: isCourseNum
                "\"IS_TRAINING\" TEXT," + // 27: isTraining
                "\"VIDEO_LDOWNLOAD_LINK\" TEXT," + // 28: videoLDownloadLink
                "\"SIGNAL_DOWNLOADLINK\" TEXT," + // 29: signalDownloadlink
                "\"WHETHER_VIDEO_DOWNLOAD\" INTEGER," + // 30: whetherVideoDownload
                "\"SIGNAL_FILE_PATH\" TEXT," + // 31: signalFilePath
                "\"VIDEO_SIZES\" INTEGER," + // 32: videoSizes
                "\"IS_MAKE_UP\" INTEGER," + // 33: isMakeUp
                "\"TEACHER_NAME\" TEXT," + // 34: teacherName
                "\"READ_TIME\" TEXT," + // 35: readTime
                "\"COURSE_TIME\" TEXT," + // 36: courseTime
                "\"SUBJECT_NAME\" TEXT," + // 37: subjectName
                "\"SUBJECT_ID\" INTEGER," + // 38: subjectId
                "\"IS_SHOW_SELECT\" INTEGER);"); // 39: isShowSelect
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes SQLite fail with an error rather
        // than doing nothing. Dropping the table discards every stored row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VOD_DOWN_LOAD_MY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VodDownLoadMyEntity entity) {
        // Statements may be reused across entities, and null fields are skipped below rather than
        // bound. Clearing first therefore leaves each skipped parameter as NULL. Without it, a
        // null field would silently keep the previous entity's value.
        stmt.clearBindings();
 
        // When id is null, parameter 1 stays NULL, and on insert SQLite assigns the next _id. For
        // example, after rows 1 to 5, the next insert gets _id 6, and updateKeyAfterInsert then
        // sets that value on the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String downLoadId = entity.getDownLoadId();
        if (downLoadId != null) {
            stmt.bindString(2, downLoadId);
        }
 
        String downLoadUrl = entity.getDownLoadUrl();
        if (downLoadUrl != null) {
            stmt.bindString(3, downLoadUrl);
        }
 
        String UUID = entity.getUUID();
        if (UUID != null) {
            stmt.bindString(4, UUID);
        }
 
        Integer nStatus = entity.getNStatus();
        if (nStatus != null) {
            stmt.bindLong(5, nStatus);
        }
        // These two are bound unconditionally because their getters return primitives and their
        // columns are NOT NULL. A new entity with unset values stores 0 here.
        stmt.bindLong(6, entity.getNLength());
        stmt.bindLong(7, entity.getNPercent());
 
        Integer nReserved1 = entity.getNReserved1();
        if (nReserved1 != null) {
            stmt.bindLong(8, nReserved1);
        }
 
        Integer nReserved2 = entity.getNReserved2();
        if (nReserved2 != null) {
            stmt.bindLong(9, nReserved2);
        }
 
        String sReserved3 = entity.getSReserved3();
        if (sReserved3 != null) {
            stmt.bindString(10, sReserved3);
        }
 
        String sReserved4 = entity.getSReserved4();
        if (sReserved4 != null) {
            stmt.bindString(11, sReserved4);
        }
 
        String sAddTime = entity.getSAddTime();
        if (sAddTime != null) {
            stmt.bindString(12, sAddTime);
        }
 
        String vodSubject = entity.getVodSubject();
        if (vodSubject != null) {
            stmt.bindString(13, vodSubject);
        }
 
        Integer nStopStatus = entity.getNStopStatus();
        if (nStopStatus != null) {
            stmt.bindLong(14, nStopStatus);
        }
 
        Long siteId = entity.getSiteId();
        if (siteId != null) {
            stmt.bindLong(15, siteId);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(16, userId);
        }
 
        String connectSvr = entity.getConnectSvr();
        if (connectSvr != null) {
            stmt.bindString(17, connectSvr);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(18, nickName);
        }
 
        String coursePackageName = entity.getCoursePackageName();
        if (coursePackageName != null) {
            stmt.bindString(19, coursePackageName);
        }
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(20, localPath);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(21, token);
        }
 
        String liveProvider = entity.getLiveProvider();
        if (liveProvider != null) {
            stmt.bindString(22, liveProvider);
        }
 
        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(23, courseId);
        }
 
        Boolean isOpen = entity.getIsOpen();
        if (isOpen != null) {
            // The Boolean is stored as 1L for true and 0L for false, and null leaves the column
            // NULL. readEntity reverses this with getShort != 0, so all three states survive a
            // round trip.
            stmt.bindLong(24, isOpen ? 1L: 0L);
        }
 
        String totalNumber = entity.getTotalNumber();
        if (totalNumber != null) {
            stmt.bindString(25, totalNumber);
        }
 
        Integer totalTime = entity.getTotalTime();
        if (totalTime != null) {
            stmt.bindLong(26, totalTime);
        }
 
        String isCourseNum = entity.getIsCourseNum();
        if (isCourseNum != null) {
            stmt.bindString(27, isCourseNum);
        }
 
        String isTraining = entity.getIsTraining();
        if (isTraining != null) {
            stmt.bindString(28, isTraining);
        }
 
        String videoLDownloadLink = entity.getVideoLDownloadLink();
        if (videoLDownloadLink != null) {
            stmt.bindString(29, videoLDownloadLink);
        }
 
        String signalDownloadlink = entity.getSignalDownloadlink();
        if (signalDownloadlink != null) {
            stmt.bindString(30, signalDownloadlink);
        }
 
        Boolean whetherVideoDownload = entity.getWhetherVideoDownload();
        if (whetherVideoDownload != null) {
            // This follows the same 1/0/NULL encoding as isOpen, and readEntity decodes it at
            // cursor position offset + 30.
            stmt.bindLong(31, whetherVideoDownload ? 1L: 0L);
        }
 
        String signalFilePath = entity.getSignalFilePath();
        if (signalFilePath != null) {
            stmt.bindString(32, signalFilePath);
        }
 
        Long videoSizes = entity.getVideoSizes();
        if (videoSizes != null) {
            stmt.bindLong(33, videoSizes);
        }
 
        Boolean isMakeUp = entity.getIsMakeUp();
        if (isMakeUp != null) {
            stmt.bindLong(34, isMakeUp ? 1L: 0L);
        }
 
        String teacherName = entity.getTeacherName();
        if (teacherName != null) {
            stmt.bindString(35, teacherName);
        }
 
        String readTime = entity.getReadTime();
        if (readTime != null) {
            stmt.bindString(36, readTime);
        }
 
        String courseTime = entity.getCourseTime();
        if (courseTime != null) {
            stmt.bindString(37, courseTime);
        }
 
        String subjectName = entity.getSubjectName();
        if (subjectName != null) {
            stmt.bindString(38, subjectName);
        }
 
        Integer subjectId = entity.getSubjectId();
        if (subjectId != null) {
            stmt.bindLong(39, subjectId);
        }
 
        Integer isShowSelect = entity.getIsShowSelect();
        if (isShowSelect != null) {
            // Parameter 40 is the last one, which matches the 40th column created by createTable.
            // A statement with fewer columns would reject this index.
            stmt.bindLong(40, isShowSelect);
        }
    }

    /**
     * This overload does the same binding for Android's SQLiteStatement, which AbstractDao uses
     * when the database wraps a native SQLiteDatabase. Its indexes and null handling must stay
     * identical to the DatabaseStatement version above, or the two paths would write different
     * rows for the same entity.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VodDownLoadMyEntity entity) {
        // Clearing here has the same purpose as in the other overload: parameters for null fields
        // must not keep values left over from an earlier binding.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String downLoadId = entity.getDownLoadId();
        if (downLoadId != null) {
            stmt.bindString(2, downLoadId);
        }
 
        String downLoadUrl = entity.getDownLoadUrl();
        if (downLoadUrl != null) {
            stmt.bindString(3, downLoadUrl);
        }
 
        String UUID = entity.getUUID();
        if (UUID != null) {
            stmt.bindString(4, UUID);
        }
 
        Integer nStatus = entity.getNStatus();
        if (nStatus != null) {
            stmt.bindLong(5, nStatus);
        }
        // These are bound unconditionally for the same reason as in the other overload: the
        // getters return primitives and the columns are NOT NULL.
        stmt.bindLong(6, entity.getNLength());
        stmt.bindLong(7, entity.getNPercent());
 
        Integer nReserved1 = entity.getNReserved1();
        if (nReserved1 != null) {
            stmt.bindLong(8, nReserved1);
        }
 
        Integer nReserved2 = entity.getNReserved2();
        if (nReserved2 != null) {
            stmt.bindLong(9, nReserved2);
        }
 
        String sReserved3 = entity.getSReserved3();
        if (sReserved3 != null) {
            stmt.bindString(10, sReserved3);
        }
 
        String sReserved4 = entity.getSReserved4();
        if (sReserved4 != null) {
            stmt.bindString(11, sReserved4);
        }
 
        String sAddTime = entity.getSAddTime();
        if (sAddTime != null) {
            stmt.bindString(12, sAddTime);
        }
 
        String vodSubject = entity.getVodSubject();
        if (vodSubject != null) {
            stmt.bindString(13, vodSubject);
        }
 
        Integer nStopStatus = entity.getNStopStatus();
        if (nStopStatus != null) {
            stmt.bindLong(14, nStopStatus);
        }
 
        Long siteId = entity.getSiteId();
        if (siteId != null) {
            stmt.bindLong(15, siteId);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(16, userId);
        }
 
        String connectSvr = entity.getConnectSvr();
        if (connectSvr != null) {
            stmt.bindString(17, connectSvr);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(18, nickName);
        }
 
        String coursePackageName = entity.getCoursePackageName();
        if (coursePackageName != null) {
            stmt.bindString(19, coursePackageName);
        }
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(20, localPath);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(21, token);
        }
 
        String liveProvider = entity.getLiveProvider();
        if (liveProvider != null) {
            stmt.bindString(22, liveProvider);
        }
 
        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(23, courseId);
        }
 
        Boolean isOpen = entity.getIsOpen();
        if (isOpen != null) {
            // Booleans are encoded as 1/0, matching the other overload, so rows written through
            // either path read back the same.
            stmt.bindLong(24, isOpen ? 1L: 0L);
        }
 
        String totalNumber = entity.getTotalNumber();
        if (totalNumber != null) {
            stmt.bindString(25, totalNumber);
        }
 
        Integer totalTime = entity.getTotalTime();
        if (totalTime != null) {
            stmt.bindLong(26, totalTime);
        }
 
        String isCourseNum = entity.getIsCourseNum();
        if (isCourseNum != null) {
            stmt.bindString(27, isCourseNum);
        }
 
        String isTraining = entity.getIsTraining();
        if (isTraining != null) {
            stmt.bindString(28, isTraining);
        }
 
        String videoLDownloadLink = entity.getVideoLDownloadLink();
        if (videoLDownloadLink != null) {
            stmt.bindString(29, videoLDownloadLink);
        }
 
        String signalDownloadlink = entity.getSignalDownloadlink();
        if (signalDownloadlink != null) {
            stmt.bindString(30, signalDownloadlink);
        }
 
        Boolean whetherVideoDownload = entity.getWhetherVideoDownload();
        if (whetherVideoDownload != null) {
            stmt.bindLong(31, whetherVideoDownload ? 1L: 0L);
        }
 
        String signalFilePath = entity.getSignalFilePath();
        if (signalFilePath != null) {
            stmt.bindString(32, signalFilePath);
        }
 
        Long videoSizes = entity.getVideoSizes();
        if (videoSizes != null) {
            stmt.bindLong(33, videoSizes);
        }
 
        Boolean isMakeUp = entity.getIsMakeUp();
        if (isMakeUp != null) {
            stmt.bindLong(34, isMakeUp ? 1L: 0L);
        }
 
        String teacherName = entity.getTeacherName();
        if (teacherName != null) {
            stmt.bindString(35, teacherName);
        }
 
        String readTime = entity.getReadTime();
        if (readTime != null) {
            stmt.bindString(36, readTime);
        }
 
        String courseTime = entity.getCourseTime();
        if (courseTime != null) {
            stmt.bindString(37, courseTime);
        }
 
        String subjectName = entity.getSubjectName();
        if (subjectName != null) {
            stmt.bindString(38, subjectName);
        }
 
        Integer subjectId = entity.getSubjectId();
        if (subjectId != null) {
            stmt.bindLong(39, subjectId);
        }
 
        Integer isShowSelect = entity.getIsShowSelect();
        if (isShowSelect != null) {
            stmt.bindLong(40, isShowSelect);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor position of this entity's first column. It is 0 for a plain query
        // and larger when the entity's columns follow other columns in a joined result. A NULL _id
        // gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Long getKey(VodDownLoadMyEntity entity) {
        // A null entity yields a null key instead of throwing. Otherwise the key is whatever id
        // the entity holds, which is null until it has been inserted or given an id.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type can have fields set on them.
        // After an insert, the base class then passes the new row id to updateKeyAfterInsert.
        return true;
    }
    

    @Override
    public VodDownLoadMyEntity readEntity(Cursor cursor, int offset) {
        // The constructor arguments are read in ordinal order, and each one is taken from position
        // offset + ordinal. For example, with offset 3, id comes from position 3 and isShowSelect
        // from position 42. Nullable columns are checked with isNull first so that NULL becomes a
        // Java null. Boolean columns become true for any nonzero short. nLength and nPercent are
        // read directly because their columns are NOT NULL.
        VodDownLoadMyEntity entity = new VodDownLoadMyEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // downLoadId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // downLoadUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // UUID
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // nStatus
            cursor.getLong(offset + 5), // nLength
            cursor.getInt(offset + 6), // nPercent
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // nReserved1
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // nReserved2
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // sReserved3
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // sReserved4
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // sAddTime
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // vodSubject
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // nStopStatus
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // siteId
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // userId
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // connectSvr
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // nickName
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // coursePackageName
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // localPath
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // token
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // liveProvider
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // courseId
            cursor.isNull(offset + 23) ? null : cursor.getShort(offset + 23) != 0, // isOpen
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // totalNumber
            cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25), // totalTime
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // isCourseNum
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // isTraining
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // videoLDownloadLink
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // signalDownloadlink
            cursor.isNull(offset + 30) ? null : cursor.getShort(offset + 30) != 0, // whetherVideoDownload
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // signalFilePath
            cursor.isNull(offset + 32) ? null : cursor.getLong(offset + 32), // videoSizes
            cursor.isNull(offset + 33) ? null : cursor.getShort(offset + 33) != 0, // isMakeUp
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // teacherName
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // readTime
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // courseTime
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // subjectName
            cursor.isNull(offset + 38) ? null : cursor.getInt(offset + 38), // subjectId
            cursor.isNull(offset + 39) ? null : cursor.getInt(offset + 39) // isShowSelect
        );
        // A new object is built for each row read, so changes to it do not affect other loaded
        // instances.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VodDownLoadMyEntity entity, int offset) {
        // This variant overwrites all 40 fields of an existing object from the current cursor row
        // instead of allocating a new one. Any unsaved changes on that object are lost, and a NULL
        // column sets the field to null, except nLength and nPercent, which are read without a
        // null check.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDownLoadId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDownLoadUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUUID(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNStatus(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setNLength(cursor.getLong(offset + 5));
        entity.setNPercent(cursor.getInt(offset + 6));
        entity.setNReserved1(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setNReserved2(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setSReserved3(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSReserved4(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSAddTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setVodSubject(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setNStopStatus(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setSiteId(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setUserId(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setConnectSvr(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setNickName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCoursePackageName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setLocalPath(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setToken(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setLiveProvider(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setCourseId(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        // Decoding mirrors bindValues: NULL becomes null, 0 becomes false, and any other stored
        // integer becomes true.
        entity.setIsOpen(cursor.isNull(offset + 23) ? null : cursor.getShort(offset + 23) != 0);
        entity.setTotalNumber(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setTotalTime(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        entity.setIsCourseNum(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setIsTraining(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setVideoLDownloadLink(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setSignalDownloadlink(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setWhetherVideoDownload(cursor.isNull(offset + 30) ? null : cursor.getShort(offset + 30) != 0);
        entity.setSignalFilePath(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setVideoSizes(cursor.isNull(offset + 32) ? null : cursor.getLong(offset + 32));
        entity.setIsMakeUp(cursor.isNull(offset + 33) ? null : cursor.getShort(offset + 33) != 0);
        entity.setTeacherName(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setReadTime(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setCourseTime(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setSubjectName(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setSubjectId(cursor.isNull(offset + 38) ? null : cursor.getInt(offset + 38));
        // This reads the last ordinal, 39, which matches parameter 40 in bindValues.
        entity.setIsShowSelect(cursor.isNull(offset + 39) ? null : cursor.getInt(offset + 39));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(VodDownLoadMyEntity entity, long rowId) {
        // rowId is the value returned by the SQLite insert. Because "_id" is an INTEGER PRIMARY
        // KEY, this is the same value as the _id column, so setting it links the entity to its row
        // for later update and delete calls. The value returned is the key AbstractDao uses for
        // the entity.
        entity.setId(rowId);
        return rowId;
    }
    
}
