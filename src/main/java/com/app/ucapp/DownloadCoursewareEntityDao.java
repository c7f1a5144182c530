/*
 * Maps DownloadCoursewareEntity objects to and from the DOWNLOAD_COURSEWARE_ENTITY SQLite table
 * through greenDAO's AbstractDao. createTable and dropTable manage the schema. The two bindValues
 * overloads copy an entity's nineteen fields into statement parameters for writes, and readKey and
 * the two readEntity methods copy cursor columns back into objects. All of them depend on one
 * column order, given by the Properties ordinals 0 to 18, so a column that is added or moved must
 * be changed in the schema, both binders and both readers together. The _id key is assigned by
 * SQLite on insert and written back by updateKeyAfterInsert.
 */
package com.app.ucapp;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.app.core.greendao.dao.DownloadCoursewareEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DOWNLOAD_COURSEWARE_ENTITY", in the form greenDAO generates for DownloadCoursewareEntity.
 */
public class DownloadCoursewareEntityDao extends AbstractDao<DownloadCoursewareEntity, Long> {

    /**
     * The table name is unquoted here, but createTable and dropTable spell it out again inside
     * quotes, so a rename must touch all three places.
     */
    public static final String TABLENAME = "DOWNLOAD_COURSEWARE_ENTITY";

    /**
     * Each ordinal is the column's position in the row that readEntity reads from its offset, the
     * fourth argument marks the primary key, and the last argument names the SQL column. Size
     * alone uses primitive long, which matches its NOT NULL column and the fact that it is bound
     * and read with no null check.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CreateTime = new Property(1, String.class, "createTime", false, "CREATE_TIME");
        public final static Property FilePath = new Property(2, String.class, "filePath", false, "FILE_PATH");
        public final static Property FileName = new Property(3, String.class, "fileName", false, "FILE_NAME");
        public final static Property BundleId = new Property(4, Integer.class, "bundleId", false, "BUNDLE_ID");
        public final static Property BundleName = new Property(5, String.class, "bundleName", false, "BUNDLE_NAME");
        public final static Property Dsc = new Property(6, String.class, "dsc", false, "DSC");
        public final static Property Dir = new Property(7, String.class, "dir", false, "DIR");
        public final static Property Status = new Property(8, Integer.class, "status", false, "STATUS");
        public final static Property EndPos = new Property(9, Long.class, "endPos", false, "END_POS");
        public final static Property AddTime = new Property(10, Long.class, "addTime", false, "ADD_TIME");
        public final static Property Size = new Property(11, long.class, "size", false, "SIZE");
        public final static Property HasOpen = new Property(12, Boolean.class, "hasOpen", false, "HAS_OPEN");
        public final static Property CourseType = new Property(13, String.class, "courseType", false, "COURSE_TYPE");
        public final static Property LiveProvider = new Property(14, String.class, "liveProvider", false, "LIVE_PROVIDER");
        public final static Property FileSize = new Property(15, String.class, "fileSize", false, "FILE_SIZE");
        public final static Property SubjectId = new Property(16, Integer.class, "subjectId", false, "SUBJECT_ID");
        public final static Property SubjectName = new Property(17, String.class, "subjectName", false, "SUBJECT_NAME");
        public final static Property IsShowSelect = new Property(18, Integer.class, "isShowSelect", false, "IS_SHOW_SELECT");
    }

    public DownloadCoursewareEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session is only passed on to AbstractDao; this class keeps no session field of its own.
     */
    public DownloadCoursewareEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes "CREATE TABLE IF NOT EXISTS" and does
        // nothing when the table already exists; with false SQLite raises an error in that case.
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so a row inserted without an id gets a new
        // key, and SIZE is the only NOT NULL data column.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD_COURSEWARE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CREATE_TIME\" TEXT," + // 1: createTime
                "\"FILE_PATH\" TEXT," + // 2: filePath
                "\"FILE_NAME\" TEXT," + // 3: fileName
                "\"BUNDLE_ID\" INTEGER," + // 4: bundleId
                "\"BUNDLE_NAME\" TEXT," + // 5: bundleName
                "\"DSC\" TEXT," + // 6: dsc
                "\"DIR\" TEXT," + // 7: dir
                "\"STATUS\" INTEGER," + // 8: status
                "\"END_POS\" INTEGER," + // 9: endPos
                "\"ADD_TIME\" INTEGER," + // 10: addTime
                "\"SIZE\" INTEGER NOT NULL," + // 11: size
                "\"HAS_OPEN\" INTEGER," + // 12: hasOpen
                "\"COURSE_TYPE\" TEXT," + // 13: courseType
                "\"LIVE_PROVIDER\" TEXT," + // 14: liveProvider
                "\"FILE_SIZE\" TEXT," + // 15: fileSize
                "\"SUBJECT_ID\" INTEGER," + // 16: subjectId
                "\"SUBJECT_NAME\" TEXT," + // 17: subjectName
                "\"IS_SHOW_SELECT\" INTEGER);"); // 18: isShowSelect
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite raise an error;
        // with true the statement is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_COURSEWARE_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills the statement used for inserts and updates. Parameter indexes are 1-based and one
     * above the Properties ordinal: size has ordinal 11, is bound at index 12 and is read back
     * from offset + 11.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadCoursewareEntity entity) {
        // Statements may be reused across rows. Clearing first makes every parameter skipped below
        // for a null field bind as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id is left unbound, so an insert passes NULL for _id and SQLite assigns the next
        // key.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(2, createTime);
        }

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(3, filePath);
        }

        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(4, fileName);
        }

        Integer bundleId = entity.getBundleId();
        if (bundleId != null) {
            stmt.bindLong(5, bundleId);
        }

        String bundleName = entity.getBundleName();
        if (bundleName != null) {
            stmt.bindString(6, bundleName);
        }

        String dsc = entity.getDsc();
        if (dsc != null) {
            stmt.bindString(7, dsc);
        }

        String dir = entity.getDir();
        if (dir != null) {
            stmt.bindString(8, dir);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(9, status);
        }

        Long endPos = entity.getEndPos();
        if (endPos != null) {
            stmt.bindLong(10, endPos);
        }

        Long addTime = entity.getAddTime();
        if (addTime != null) {
            stmt.bindLong(11, addTime);
        }
        // Bound with no null check because getSize returns a primitive long and the column is NOT
        // NULL.
        stmt.bindLong(12, entity.getSize());

        Boolean hasOpen = entity.getHasOpen();
        if (hasOpen != null) {
            // SQLite has no boolean type, so true is stored as 1 and false as 0; readEntity turns
            // any non-zero value back into true.
            stmt.bindLong(13, hasOpen ? 1L : 0L);
        }

        String courseType = entity.getCourseType();
        if (courseType != null) {
            stmt.bindString(14, courseType);
        }

        String liveProvider = entity.getLiveProvider();
        if (liveProvider != null) {
            stmt.bindString(15, liveProvider);
        }

        String fileSize = entity.getFileSize();
        if (fileSize != null) {
            stmt.bindString(16, fileSize);
        }

        Integer subjectId = entity.getSubjectId();
        if (subjectId != null) {
            stmt.bindLong(17, subjectId);
        }

        String subjectName = entity.getSubjectName();
        if (subjectName != null) {
            stmt.bindString(18, subjectName);
        }

        Integer isShowSelect = entity.getIsShowSelect();
        if (isShowSelect != null) {
            stmt.bindLong(19, isShowSelect);
        }
    }

    /**
     * Does the same binding as the DatabaseStatement overload, but for the Android framework
     * statement type. The two must keep identical indexes and null handling, or rows would differ
     * depending on which path wrote them.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadCoursewareEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(2, createTime);
        }

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(3, filePath);
        }

        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(4, fileName);
        }

        Integer bundleId = entity.getBundleId();
        if (bundleId != null) {
            stmt.bindLong(5, bundleId);
        }

        String bundleName = entity.getBundleName();
        if (bundleName != null) {
            stmt.bindString(6, bundleName);
        }

        String dsc = entity.getDsc();
        if (dsc != null) {
            stmt.bindString(7, dsc);
        }

        String dir = entity.getDir();
        if (dir != null) {
            stmt.bindString(8, dir);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(9, status);
        }

        Long endPos = entity.getEndPos();
        if (endPos != null) {
            stmt.bindLong(10, endPos);
        }

        Long addTime = entity.getAddTime();
        if (addTime != null) {
            stmt.bindLong(11, addTime);
        }
        stmt.bindLong(12, entity.getSize());

        Boolean hasOpen = entity.getHasOpen();
        if (hasOpen != null) {
            stmt.bindLong(13, hasOpen ? 1L : 0L);
        }

        String courseType = entity.getCourseType();
        if (courseType != null) {
            stmt.bindString(14, courseType);
        }

        String liveProvider = entity.getLiveProvider();
        if (liveProvider != null) {
            stmt.bindString(15, liveProvider);
        }

        String fileSize = entity.getFileSize();
        if (fileSize != null) {
            stmt.bindString(16, fileSize);
        }

        Integer subjectId = entity.getSubjectId();
        if (subjectId != null) {
            stmt.bindLong(17, subjectId);
        }

        String subjectName = entity.getSubjectName();
        if (subjectName != null) {
            stmt.bindString(18, subjectName);
        }

        Integer isShowSelect = entity.getIsShowSelect();
        if (isShowSelect != null) {
            stmt.bindLong(19, isShowSelect);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column at offset. NULL yields null instead of the 0 that
        // getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity from the row's 19 columns starting at offset, so the entity's columns
     * can sit after other columns in a wider row. Each nullable column is checked with isNull
     * first, because getInt, getLong and getShort return 0 for NULL and would turn a missing value
     * into a real zero.
     */
    @Override
    public DownloadCoursewareEntity readEntity(Cursor cursor, int offset) {
        DownloadCoursewareEntity entity = new DownloadCoursewareEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // createTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // filePath
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // fileName
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // bundleId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // bundleName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // dsc
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // dir
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // status
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // endPos
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // addTime
            cursor.getLong(offset + 11), // size
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // hasOpen
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // courseType
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // liveProvider
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // fileSize
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // subjectId
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // subjectName
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18) // isShowSelect
        );
        return entity;
    }

    /**
     * Refreshes an existing instance in place with the same column mapping as the constructor
     * path, so the two readEntity methods must change together.
     */
    @Override
    public void readEntity(Cursor cursor, DownloadCoursewareEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCreateTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFilePath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFileName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBundleId(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setBundleName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDsc(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDir(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStatus(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setEndPos(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setAddTime(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        // size is read without a null check and relies on the NOT NULL column; a NULL there would
        // come back as 0.
        entity.setSize(cursor.getLong(offset + 11));
        // A stored 1 gives true, 0 gives false, and NULL gives null rather than false.
        entity.setHasOpen(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setCourseType(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLiveProvider(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setFileSize(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSubjectId(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setSubjectName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setIsShowSelect(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
    }

    /**
     * Called after an insert with SQLite's row id. Because _id is INTEGER PRIMARY KEY, the row id
     * is the key, so the entity now carries the id it was stored under, including one SQLite chose
     * when id was null.
     */
    @Override
    protected final Long updateKeyAfterInsert(DownloadCoursewareEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null both for a null entity and for one not yet inserted, so callers cannot tell the
     * two cases apart from the result alone.
     */
    @Override
    public Long getKey(DownloadCoursewareEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Returning true lets AbstractDao run update statements for this entity type.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
