/*
 * Maps MessageExtraEntity objects to rows of the MESSAGE_EXTRA_ENTITY SQLite table for the
 * greenDAO base DAO, which calls these hooks during inserts, updates and loads. The eleven
 * Properties fix one column order shared by createTable, both bindValues overloads and both
 * readEntity methods: property ordinal n is SQL parameter n+1 and cursor column offset+n. The key
 * is the caller-supplied messageId stored in _id. Adding or reordering a column means changing all
 * of these places together.
 */
package com.app.ucapp;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.app.core.greendao.imentity.MessageExtraEntity;

import org.greenrobot.greendao.Property;

/**
 * DAO for table "MESSAGE_EXTRA_ENTITY".
*/
public class MessageExtraEntityDao extends org.greenrobot.greendao.AbstractDao<MessageExtraEntity, Long> {

    /**
     * Must equal the quoted table name written into the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "MESSAGE_EXTRA_ENTITY";

    /**
     * Properties of entity MessageExtraEntity.
    */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag make this the _id column; its primitive long type
         * means every entity carries a key, so bindValues binds it unconditionally and readKey
         * never checks for null.
         */
        public final static Property MessageId = new Property(0, long.class, "messageId", true, "_id");
        public final static Property FileName = new Property(1, String.class, "fileName", false, "FILE_NAME");
        public final static Property FileType = new Property(2, int.class, "fileType", false, "FILE_TYPE");
        public final static Property FileStatus = new Property(3, int.class, "fileStatus", false, "FILE_STATUS");
        public final static Property FileSize = new Property(4, int.class, "fileSize", false, "FILE_SIZE");
        public final static Property FileUrl = new Property(5, String.class, "fileUrl", false, "FILE_URL");
        public final static Property LocalPath = new Property(6, String.class, "localPath", false, "LOCAL_PATH");
        public final static Property TeacherScore = new Property(7, int.class, "teacherScore", false, "TEACHER_SCORE");
        public final static Property FileLength = new Property(8, int.class, "fileLength", false, "FILE_LENGTH");
        public final static Property FrameUrl = new Property(9, String.class, "frameUrl", false, "FRAME_URL");
        public final static Property Remark = new Property(10, String.class, "remark", false, "REMARK");
    }

    public MessageExtraEntityDao(org.greenrobot.greendao.internal.DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT, which in SQLite makes it an alias of
        // the row id; every int column is NOT NULL, matching the unchecked getInt calls in
        // readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_EXTRA_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: messageId
                "\"FILE_NAME\" TEXT," + // 1: fileName
                "\"FILE_TYPE\" INTEGER NOT NULL ," + // 2: fileType
                "\"FILE_STATUS\" INTEGER NOT NULL ," + // 3: fileStatus
                "\"FILE_SIZE\" INTEGER NOT NULL ," + // 4: fileSize
                "\"FILE_URL\" TEXT," + // 5: fileUrl
                "\"LOCAL_PATH\" TEXT," + // 6: localPath
                "\"TEACHER_SCORE\" INTEGER NOT NULL ," + // 7: teacherScore
                "\"FILE_LENGTH\" INTEGER NOT NULL ," + // 8: fileLength
                "\"FRAME_URL\" TEXT," + // 9: frameUrl
                "\"REMARK\" TEXT);"); // 10: remark
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, execSQL raises an SQL error when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_EXTRA_ENTITY\"";
        db.execSQL(sql);
    }

    /** Binds the entity's column values to the statement; null strings stay unbound. */
    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, MessageExtraEntity entity) {
        // The statement may be reused across entities; clearing first makes each skipped string
        // parameter NULL. Without it, inserting an entity with fileName "a.jpg" and then one with
        // a null fileName would store "a.jpg" in both rows.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getMessageId());
 
        // A null string is left unbound, which after clearBindings stores SQL NULL in the column.
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(2, fileName);
        }
        stmt.bindLong(3, entity.getFileType());
        stmt.bindLong(4, entity.getFileStatus());
        stmt.bindLong(5, entity.getFileSize());
 
        String fileUrl = entity.getFileUrl();
        if (fileUrl != null) {
            stmt.bindString(6, fileUrl);
        }
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(7, localPath);
        }
        stmt.bindLong(8, entity.getTeacherScore());
        stmt.bindLong(9, entity.getFileLength());
 
        String frameUrl = entity.getFrameUrl();
        if (frameUrl != null) {
            stmt.bindString(10, frameUrl);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(11, remark);
        }
    }

    /** Binds the entity's column values to the statement; null strings stay unbound. */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageExtraEntity entity) {
        // Binds exactly as the DatabaseStatement overload above does; the two must change together
        // or rows written through the two statement types would differ.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getMessageId());
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(2, fileName);
        }
        stmt.bindLong(3, entity.getFileType());
        stmt.bindLong(4, entity.getFileStatus());
        stmt.bindLong(5, entity.getFileSize());
 
        String fileUrl = entity.getFileUrl();
        if (fileUrl != null) {
            stmt.bindString(6, fileUrl);
        }
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(7, localPath);
        }
        stmt.bindLong(8, entity.getTeacherScore());
        stmt.bindLong(9, entity.getFileLength());
 
        String frameUrl = entity.getFrameUrl();
        if (frameUrl != null) {
            stmt.bindString(10, frameUrl);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(11, remark);
        }
    }

    /** Reads the primary key from the cursor row. */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No isNull check is needed because _id is NOT NULL. The offset is the cursor index of
        // this entity's first column; with offset 3, messageId is read from column 3 and fileType
        // from column 5.
        return cursor.getLong(offset + 0);
    }    

    /** Creates a new entity from the cursor row. */
    @Override
    public MessageExtraEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor order, which matches the property ordinals; the isNull
        // checks turn NULL TEXT cells into Java null explicitly.
        MessageExtraEntity entity = new MessageExtraEntity( //
            cursor.getLong(offset + 0), // messageId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fileName
            cursor.getInt(offset + 2), // fileType
            cursor.getInt(offset + 3), // fileStatus
            cursor.getInt(offset + 4), // fileSize
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // fileUrl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // localPath
            cursor.getInt(offset + 7), // teacherScore
            cursor.getInt(offset + 8), // fileLength
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // frameUrl
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // remark
        );
        return entity;
    }
     
    /** Fills an existing entity from the cursor row. */
    @Override
    public void readEntity(Cursor cursor, MessageExtraEntity entity, int offset) {
        // Overwrites every field of an existing instance in the same column order as the
        // constructor path, so a reused entity keeps nothing from its previous row.
        entity.setMessageId(cursor.getLong(offset + 0));
        entity.setFileName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFileType(cursor.getInt(offset + 2));
        entity.setFileStatus(cursor.getInt(offset + 3));
        entity.setFileSize(cursor.getInt(offset + 4));
        entity.setFileUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLocalPath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTeacherScore(cursor.getInt(offset + 7));
        entity.setFileLength(cursor.getInt(offset + 8));
        entity.setFrameUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRemark(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /** Stores the row id of an inserted entity as its key. */
    @Override
    protected final Long updateKeyAfterInsert(MessageExtraEntity entity, long rowId) {
        // Because _id aliases the row id and messageId is always bound, rowId equals the inserted
        // messageId. Inserting messageId 42 returns row id 42, and the setter writes 42 back.
        entity.setMessageId(rowId);
        return rowId;
    }
    
    /** Returns the entity's key, or null for a null entity. */
    @Override
    public Long getKey(MessageExtraEntity entity) {
        // A non-null entity always yields a key because messageId is a primitive; only a null
        // argument gives null.
        if(entity != null) {
            return entity.getMessageId();
        } else {
            return null;
        }
    }

    /**
     * Returning true tells the base DAO that entities of this type may be modified, so it can
     * write keys back through updateKeyAfterInsert.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
