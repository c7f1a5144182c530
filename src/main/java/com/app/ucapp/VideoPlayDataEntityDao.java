/*
 * Maps VideoPlayDataEntity objects to the VIDEO_PLAY_DATA_ENTITY table for greenDAO. It creates
 * and drops the table, binds entity fields to insert and update statements, and builds or refills
 * entities from cursor rows. Each of the nineteen fields is a boxed or String type and each column
 * is nullable, so every field follows one pattern: it is bound only when non-null and read back as
 * null when the column is NULL. The Properties ordinals, the createTable column order, the bind
 * indexes (ordinal + 1) and the cursor offsets (offset + ordinal) describe a single layout and
 * must change together. The key is the nullable id in _id, and SQLite fills it in on insert when
 * it is left null.
 */
package com.app.ucapp;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.app.core.greendao.dao.VideoPlayDataEntity;

import org.greenrobot.greendao.Property;

/**
 * DAO for table "VIDEO_PLAY_DATA_ENTITY".
*/
public class VideoPlayDataEntityDao extends org.greenrobot.greendao.AbstractDao<VideoPlayDataEntity, Long> {

    public static final String TABLENAME = "VIDEO_PLAY_DATA_ENTITY";

    /**
     * Properties of entity VideoPlayDataEntity.<br/>
     * Can be used for referencing column names.
    */
    public static class Properties {
        /**
         * Id is the only property with the primary-key flag. As a Long it may be null, which lets
         * an insert leave the key to SQLite.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CourseId = new Property(1, String.class, "courseId", false, "COURSE_ID");
        public final static Property PlayPosition = new Property(2, Integer.class, "playPosition", false, "PLAY_POSITION");
        public final static Property Period = new Property(3, Integer.class, "period", false, "PERIOD");
        public final static Property PlayTotalTime = new Property(4, Integer.class, "playTotalTime", false, "PLAY_TOTAL_TIME");
        /**
         * WatchTime is the only non-key Long property; the other numeric properties are Integer
         * and are read with getInt.
         */
        public final static Property WatchTime = new Property(5, Long.class, "watchTime", false, "WATCH_TIME");
        public final static Property TotalTime = new Property(6, Integer.class, "totalTime", false, "TOTAL_TIME");
        public final static Property CourseName = new Property(7, String.class, "courseName", false, "COURSE_NAME");
        public final static Property SubjectsName = new Property(8, String.class, "subjectsName", false, "SUBJECTS_NAME");
        public final static Property TeacherUnitId = new Property(9, String.class, "teacherUnitId", false, "TEACHER_UNIT_ID");
        public final static Property QuizzesGroupId = new Property(10, String.class, "quizzesGroupId", false, "QUIZZES_GROUP_ID");
        public final static Property LiveProvider = new Property(11, String.class, "liveProvider", false, "LIVE_PROVIDER");
        public final static Property IsTraining = new Property(12, String.class, "isTraining", false, "IS_TRAINING");
        /**
         * IsMakeUp is a Boolean kept in an INTEGER column as 1 or 0, or NULL when unset.
         */
        public final static Property IsMakeUp = new Property(13, Boolean.class, "isMakeUp", false, "IS_MAKE_UP");
        public final static Property TeacherName = new Property(14, String.class, "teacherName", false, "TEACHER_NAME");
        public final static Property CraetTime = new Property(15, String.class, "craetTime", false, "CRAET_TIME");
        public final static Property CourseTime = new Property(16, String.class, "courseTime", false, "COURSE_TIME");
        public final static Property PdfUrl = new Property(17, String.class, "pdfUrl", false, "PDF_URL");
        public final static Property ShortVideoId = new Property(18, Integer.class, "shortVideoId", false, "SHORT_VIDEO_ID");
    }

    /**
     * The session goes only to the base class. Unlike UserInfoEntityDao, this class keeps no
     * session field and does not override attachEntity, so its entities are not handed a session
     * here.
     */
    public VideoPlayDataEntityDao(org.greenrobot.greendao.internal.DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so when its parameter is NULL SQLite assigns a
        // new row id that is never reused from a deleted row. No other column is NOT NULL, which
        // is what lets bindValues skip any null field.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_PLAY_DATA_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"COURSE_ID\" TEXT," + // 1: courseId
                "\"PLAY_POSITION\" INTEGER," + // 2: playPosition
                "\"PERIOD\" INTEGER," + // 3: period
                "\"PLAY_TOTAL_TIME\" INTEGER," + // 4: playTotalTime
                "\"WATCH_TIME\" INTEGER," + // 5: watchTime
                "\"TOTAL_TIME\" INTEGER," + // 6: totalTime
                "\"COURSE_NAME\" TEXT," + // 7: courseName
                "\"SUBJECTS_NAME\" TEXT," + // 8: subjectsName
                "\"TEACHER_UNIT_ID\" TEXT," + // 9: teacherUnitId
                "\"QUIZZES_GROUP_ID\" TEXT," + // 10: quizzesGroupId
                "\"LIVE_PROVIDER\" TEXT," + // 11: liveProvider
                "\"IS_TRAINING\" TEXT," + // 12: isTraining
                "\"IS_MAKE_UP\" INTEGER," + // 13: isMakeUp
                "\"TEACHER_NAME\" TEXT," + // 14: teacherName
                "\"CRAET_TIME\" TEXT," + // 15: craetTime
                "\"COURSE_TIME\" TEXT," + // 16: courseTime
                "\"PDF_URL\" TEXT," + // 17: pdfUrl
                "\"SHORT_VIDEO_ID\" INTEGER);"); // 18: shortVideoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // ifExists adds IF EXISTS so that dropping a missing table does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_PLAY_DATA_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, VideoPlayDataEntity entity) {
        // Statements are reused. Clearing resets every parameter to NULL, so a field that is null
        // now does not inherit the previous entity's bound value. This matters most for id, where
        // a stale key would make the insert target an existing row id.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL so that SQLite generates the key; a set id is inserted
        // as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(2, courseId);
        }
 
        Integer playPosition = entity.getPlayPosition();
        if (playPosition != null) {
            // Integer values are widened to long for bindLong, and SQLite stores both as INTEGER.
            stmt.bindLong(3, playPosition);
        }
 
        Integer period = entity.getPeriod();
        if (period != null) {
            stmt.bindLong(4, period);
        }
 
        Integer playTotalTime = entity.getPlayTotalTime();
        if (playTotalTime != null) {
            stmt.bindLong(5, playTotalTime);
        }
 
        Long watchTime = entity.getWatchTime();
        if (watchTime != null) {
            stmt.bindLong(6, watchTime);
        }
 
        Integer totalTime = entity.getTotalTime();
        if (totalTime != null) {
            stmt.bindLong(7, totalTime);
        }
 
        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(8, courseName);
        }
 
        String subjectsName = entity.getSubjectsName();
        if (subjectsName != null) {
            stmt.bindString(9, subjectsName);
        }
 
        String teacherUnitId = entity.getTeacherUnitId();
        if (teacherUnitId != null) {
            stmt.bindString(10, teacherUnitId);
        }
 
        String quizzesGroupId = entity.getQuizzesGroupId();
        if (quizzesGroupId != null) {
            stmt.bindString(11, quizzesGroupId);
        }
 
        String liveProvider = entity.getLiveProvider();
        if (liveProvider != null) {
            stmt.bindString(12, liveProvider);
        }
 
        String isTraining = entity.getIsTraining();
        if (isTraining != null) {
            stmt.bindString(13, isTraining);
        }
 
        Boolean isMakeUp = entity.getIsMakeUp();
        if (isMakeUp != null) {
            // true is stored as 1 and false as 0. A null Boolean leaves the column NULL, which is
            // a third state distinct from false.
            stmt.bindLong(14, isMakeUp ? 1L: 0L);
        }
 
        String teacherName = entity.getTeacherName();
        if (teacherName != null) {
            stmt.bindString(15, teacherName);
        }
 
        String craetTime = entity.getCraetTime();
        if (craetTime != null) {
            stmt.bindString(16, craetTime);
        }
 
        String courseTime = entity.getCourseTime();
        if (courseTime != null) {
            stmt.bindString(17, courseTime);
        }
 
        String pdfUrl = entity.getPdfUrl();
        if (pdfUrl != null) {
            stmt.bindString(18, pdfUrl);
        }
 
        Integer shortVideoId = entity.getShortVideoId();
        if (shortVideoId != null) {
            // Parameter 19 is SHORT_VIDEO_ID, the nineteenth column and ordinal 18.
            stmt.bindLong(19, shortVideoId);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement statement, VideoPlayDataEntity entity) {
        // Same bindings for Android's SQLiteStatement. Both overloads must keep identical indexes
        // and null checks, or rows would differ depending on which statement type is used.
        statement.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            statement.bindLong(1, id);
        }
 
        String courseId = entity.getCourseId();
        if (courseId != null) {
            statement.bindString(2, courseId);
        }
 
        Integer playPosition = entity.getPlayPosition();
        if (playPosition != null) {
            statement.bindLong(3, playPosition);
        }
 
        Integer period = entity.getPeriod();
        if (period != null) {
            statement.bindLong(4, period);
        }
 
        Integer playTotalTime = entity.getPlayTotalTime();
        if (playTotalTime != null) {
            statement.bindLong(5, playTotalTime);
        }
 
        Long watchTime = entity.getWatchTime();
        if (watchTime != null) {
            statement.bindLong(6, watchTime);
        }
 
        Integer totalTime = entity.getTotalTime();
        if (totalTime != null) {
            statement.bindLong(7, totalTime);
        }
 
        String courseName = entity.getCourseName();
        if (courseName != null) {
            statement.bindString(8, courseName);
        }
 
        String subjectsName = entity.getSubjectsName();
        if (subjectsName != null) {
            statement.bindString(9, subjectsName);
        }
 
        String teacherUnitId = entity.getTeacherUnitId();
        if (teacherUnitId != null) {
            statement.bindString(10, teacherUnitId);
        }
 
        String quizzesGroupId = entity.getQuizzesGroupId();
        if (quizzesGroupId != null) {
            statement.bindString(11, quizzesGroupId);
        }
 
        String liveProvider = entity.getLiveProvider();
        if (liveProvider != null) {
            statement.bindString(12, liveProvider);
        }
 
        String isTraining = entity.getIsTraining();
        if (isTraining != null) {
            statement.bindString(13, isTraining);
        }
 
        Boolean isMakeUp = entity.getIsMakeUp();
        if (isMakeUp != null) {
            statement.bindLong(14, isMakeUp ? 1L: 0L);
        }
 
        String teacherName = entity.getTeacherName();
        if (teacherName != null) {
            statement.bindString(15, teacherName);
        }
 
        String craetTime = entity.getCraetTime();
        if (craetTime != null) {
            statement.bindString(16, craetTime);
        }
 
        String courseTime = entity.getCourseTime();
        if (courseTime != null) {
            statement.bindString(17, courseTime);
        }
 
        String pdfUrl = entity.getPdfUrl();
        if (pdfUrl != null) {
            statement.bindString(18, pdfUrl);
        }
 
        Integer shortVideoId = entity.getShortVideoId();
        if (shortVideoId != null) {
            statement.bindLong(19, shortVideoId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0, read at offset + 0. A NULL _id gives a null key, not a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public VideoPlayDataEntity readEntity(Cursor cursor, int offset) {
        // Each argument is guarded by isNull, so a NULL column becomes a null field instead of
        // being read as a number or string. The argument order must follow the Properties
        // ordinals, for example shortVideoId at offset + 18. isMakeUp is read with getShort, and
        // any non-zero value means true.
        VideoPlayDataEntity entity = new VideoPlayDataEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // courseId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // playPosition
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // period
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // playTotalTime
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // watchTime
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // totalTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // courseName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // subjectsName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // teacherUnitId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // quizzesGroupId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // liveProvider
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // isTraining
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // isMakeUp
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // teacherName
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // craetTime
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // courseTime
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // pdfUrl
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18) // shortVideoId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VideoPlayDataEntity entity, int offset) {
        // Refills an existing entity from the same offsets as the constructor path. A NULL column
        // sets its field to null, overwriting whatever the entity held before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCourseId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPlayPosition(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setPeriod(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setPlayTotalTime(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setWatchTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setTotalTime(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setCourseName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSubjectsName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTeacherUnitId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setQuizzesGroupId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLiveProvider(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIsTraining(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // Decoding matches the constructor: NULL gives null, 0 gives false, and any other value,
        // such as 1 or 2, gives true.
        entity.setIsMakeUp(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setTeacherName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCraetTime(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCourseTime(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPdfUrl(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setShortVideoId(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(VideoPlayDataEntity entity, long rowId) {
        // Stores the row id SQLite returned, so an entity inserted with a null id now carries its
        // generated key. For example, the first insert into an empty table gets 1.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(VideoPlayDataEntity entity) {
        // A null entity gives a null key. An entity whose id was never set also returns null,
        // which marks it as not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that entities of this type can be updated.
        return true;
    }
    
}
