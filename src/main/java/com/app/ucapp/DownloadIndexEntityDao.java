/*
 * Maps DownloadIndexEntity objects to rows of the DOWNLOAD_INDEX_ENTITY SQLite table for the
 * greenDAO base class, which calls these hooks when it inserts, updates and loads rows. The
 * Properties ordinals, the column order in createTable, the bind slots in bindValues and the
 * cursor offsets in readEntity all follow one order, with id first and hasOpen thirteenth. A
 * column added or moved must therefore change in all four places together. Every column other than
 * the key is nullable: each Java null is written as SQL NULL and read back as null. After an
 * insert the base class passes the new row id to updateKeyAfterInsert, which stores it in the
 * entity.
 */
package com.app.ucapp;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.app.core.greendao.dao.DownloadIndexEntity;

import org.greenrobot.greendao.Property;

/**
 * The key type is Long because id is null before the first insert, when SQLite picks the value.
 */
public class DownloadIndexEntityDao extends org.greenrobot.greendao.AbstractDao<DownloadIndexEntity, Long> {

    /**
     * The same table name is also written into the SQL of createTable and dropTable, so all three
     * must stay equal.
     */
    public static final String TABLENAME = "DOWNLOAD_INDEX_ENTITY";

    /**
     * Properties of entity DownloadIndexEntity, referencing its column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal, which equals the cursor column offset used in
         * readEntity and is one less than the bind slot used in bindValues; Id is the only
         * property flagged as primary key and maps to the "_id" column.
         */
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
        public final static Property Size = new Property(11, Long.class, "size", false, "SIZE");
        /**
         * Declared as Boolean but stored in an INTEGER column as 1 or 0; see bindValues and
         * readEntity.
         */
        public final static Property HasOpen = new Property(12, Boolean.class, "hasOpen", false, "HAS_OPEN");
    }


    /**
     * The session is only passed to the base class; this class keeps no state of its own.
     */
    public DownloadIndexEntityDao(org.greenrobot.greendao.internal.DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists, so a
        // second call is harmless; with false SQLite fails on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id makes SQLite hand out growing row ids that are not reused after
        // deletes, and no other column has NOT NULL, matching the wrapper types in Properties.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD_INDEX_ENTITY\" (" + //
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
                "\"SIZE\" INTEGER," + // 11: size
                "\"HAS_OPEN\" INTEGER);"); // 12: hasOpen
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // Mirrors createTable: ifExists true avoids an error when the table is absent, and the
        // rows are lost whenever the drop runs.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_INDEX_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, DownloadIndexEntity entity) {
        // The statement is reused across entities, so clearing comes first: a slot skipped below
        // for a null field must end up NULL, not keep the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves slot 1 NULL, so SQLite assigns the next row id on insert, and
        // updateKeyAfterInsert then copies it into the entity.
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
            // The Integer unboxes and widens to long; this is slot 5 because each slot is the
            // Properties ordinal plus one, and BundleId has ordinal 4.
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
 
        Long size = entity.getSize();
        if (size != null) {
            stmt.bindLong(12, size);
        }
 
        Boolean hasOpen = entity.getHasOpen();
        if (hasOpen != null) {
            // true is written as 1 and false as 0, while a null hasOpen leaves slot 13 NULL, so
            // the column holds three states.
            stmt.bindLong(13, hasOpen ? 1L: 0L);
        }
    }

    /**
     * Same bindings as the DatabaseStatement form, for the Android SQLiteStatement the base class
     * may use instead; any edit to one method must be copied to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadIndexEntity entity) {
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
 
        Long size = entity.getSize();
        if (size != null) {
            stmt.bindLong(12, size);
        }
 
        Boolean hasOpen = entity.getHasOpen();
        if (hasOpen != null) {
            stmt.bindLong(13, hasOpen ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, which is 0 for a plain
        // query; the key sits at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DownloadIndexEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity in the constructor's argument order, which must match the column
        // order; each column is checked with isNull first, so SQL NULL becomes Java null rather
        // than a zero value.
        DownloadIndexEntity entity = new DownloadIndexEntity( //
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
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // size
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0 // hasOpen
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DownloadIndexEntity entity, int offset) {
        // Refills an existing entity in place from the same column layout as the constructor form,
        // overwriting every field, id included.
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
        entity.setSize(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        // Any nonzero stored value reads as true, so the 1 and 0 written by bindValues come back
        // as true and false, and NULL comes back as null.
        entity.setHasOpen(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DownloadIndexEntity entity, long rowId) {
        // rowId is the id SQLite assigned on insert; storing it lets later update or delete calls
        // on this same object reach the new row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DownloadIndexEntity entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returns true; the entity has a setter for every column, and the refill form of
        // readEntity and updateKeyAfterInsert both use them.
        return true;
    }
    
}
