/*
 * Maps ConcernedAlbumsEntity objects to rows of the CONCERNED_ALBUMS_ENTITY SQLite table for
 * greenDAO's AbstractDao, which drives every method here. On a write, the base class passes a
 * prepared statement to bindValues, which fills it from the entity's getters. On a read, it passes
 * a cursor to readKey and readEntity, which rebuild the key or the whole entity from columns
 * starting at the given offset. After an insert, updateKeyAfterInsert stores the SQLite-assigned
 * row id back on the entity. The column order in createTable, the Properties ordinals, the bind
 * indexes and the cursor offsets must all stay in step.
 */
package com.app.ucapp;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.app.core.greendao.dao.ConcernedAlbumsEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ConcernedAlbumsEntityDao extends AbstractDao<ConcernedAlbumsEntity, Long> {
    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "CONCERNED_ALBUMS_ENTITY";

    /**
     * Each ordinal is the cursor column offset used by readEntity and one less than the 1-based
     * bind index in bindValues; for example, AlbumName has ordinal 4, is read at offset + 4 and is
     * bound at index 5.
     */
    public static class Properties {
        /**
         * The only primary key, stored in column _id; it is a nullable Long, so an entity that has
         * not been saved yet can carry null.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property AlbumParentId = new Property(1, Integer.class, "albumParentId", false, "ALBUM_PARENT_ID");
        public static final Property AlbumChildId = new Property(2, Integer.class, "albumChildId", false, "ALBUM_CHILD_ID");
        public static final Property AlbumIcon = new Property(3, String.class, "albumIcon", false, "ALBUM_ICON");
        public static final Property AlbumName = new Property(4, String.class, "albumName", false, "ALBUM_NAME");
        public static final Property AlbumDesp = new Property(5, String.class, "albumDesp", false, "ALBUM_DESP");
        public static final Property AlbumMasterTotalNum = new Property(6, Integer.class, "albumMasterTotalNum", false, "ALBUM_MASTER_TOTAL_NUM");
        public static final Property AlbumReplyTotalNum = new Property(7, Integer.class, "albumReplyTotalNum", false, "ALBUM_REPLY_TOTAL_NUM");
        public static final Property AlbumNewMasterNum = new Property(8, Integer.class, "albumNewMasterNum", false, "ALBUM_NEW_MASTER_NUM");
        public static final Property AlbumParentName = new Property(9, String.class, "albumParentName", false, "ALBUM_PARENT_NAME");
        public static final Property IsMyMajor = new Property(10, Integer.class, "isMyMajor", false, "IS_MY_MAJOR");
        public static final Property AlbumFavFlag = new Property(11, Integer.class, "albumFavFlag", false, "ALBUM_FAV_FLAG");
    }

    public ConcernedAlbumsEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true, a repeated call does nothing; with false, SQLite raises an error if
     * the table already exists. AUTOINCREMENT on _id lets SQLite choose the key when none is
     * bound.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"CONCERNED_ALBUMS_ENTITY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"ALBUM_PARENT_ID\" INTEGER,\"ALBUM_CHILD_ID\" INTEGER,\"ALBUM_ICON\" TEXT,\"ALBUM_NAME\" TEXT,\"ALBUM_DESP\" TEXT,\"ALBUM_MASTER_TOTAL_NUM\" INTEGER,\"ALBUM_REPLY_TOTAL_NUM\" INTEGER,\"ALBUM_NEW_MASTER_NUM\" INTEGER,\"ALBUM_PARENT_NAME\" TEXT,\"IS_MY_MAJOR\" INTEGER,\"ALBUM_FAV_FLAG\" INTEGER);");
    }

    /**
     * With ifExists false, dropping a table that does not exist raises an SQLite error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder sb = new StringBuilder();
        sb.append("DROP TABLE ");
        sb.append(ifExists ? "IF EXISTS " : "");
        sb.append("\"CONCERNED_ALBUMS_ENTITY\"");
        db.execSQL(sb.toString());
    }

    /**
     * This overload is for Android's native statement, and the next one is for greenDAO's
     * DatabaseStatement wrapper; both must bind the same values at the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ConcernedAlbumsEntity entity) {
        // Clearing first matters because a statement can be reused, and a skipped null field would
        // otherwise keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves index 1 unbound (NULL), so on insert SQLite assigns the next row id,
        // which updateKeyAfterInsert then writes back.
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        Integer albumParentId = entity.getAlbumParentId();
        if (albumParentId != null) {
            // Every Integer field is widened to long because SQLite INTEGER binding takes a long;
            // readEntity narrows it back with getInt, which is lossless for values that started as
            // int.
            stmt.bindLong(2, (long) albumParentId.intValue());
        }
        Integer albumChildId = entity.getAlbumChildId();
        if (albumChildId != null) {
            stmt.bindLong(3, (long) albumChildId.intValue());
        }
        String albumIcon = entity.getAlbumIcon();
        if (albumIcon != null) {
            stmt.bindString(4, albumIcon);
        }
        String albumName = entity.getAlbumName();
        if (albumName != null) {
            stmt.bindString(5, albumName);
        }
        String albumDesp = entity.getAlbumDesp();
        if (albumDesp != null) {
            stmt.bindString(6, albumDesp);
        }
        Integer albumMasterTotalNum = entity.getAlbumMasterTotalNum();
        if (albumMasterTotalNum != null) {
            stmt.bindLong(7, (long) albumMasterTotalNum.intValue());
        }
        Integer albumReplyTotalNum = entity.getAlbumReplyTotalNum();
        if (albumReplyTotalNum != null) {
            stmt.bindLong(8, (long) albumReplyTotalNum.intValue());
        }
        Integer albumNewMasterNum = entity.getAlbumNewMasterNum();
        if (albumNewMasterNum != null) {
            stmt.bindLong(9, (long) albumNewMasterNum.intValue());
        }
        String albumParentName = entity.getAlbumParentName();
        if (albumParentName != null) {
            stmt.bindString(10, albumParentName);
        }
        Integer isMyMajor = entity.getIsMyMajor();
        if (isMyMajor != null) {
            stmt.bindLong(11, (long) isMyMajor.intValue());
        }
        Integer albumFavFlag = entity.getAlbumFavFlag();
        if (albumFavFlag != null) {
            stmt.bindLong(12, (long) albumFavFlag.intValue());
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ConcernedAlbumsEntity entity) {
        // Same rules as the SQLiteStatement overload: clear, then bind only non-null fields at
        // index = ordinal + 1.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        Integer albumParentId = entity.getAlbumParentId();
        if (albumParentId != null) {
            stmt.bindLong(2, (long) albumParentId.intValue());
        }
        Integer albumChildId = entity.getAlbumChildId();
        if (albumChildId != null) {
            stmt.bindLong(3, (long) albumChildId.intValue());
        }
        String albumIcon = entity.getAlbumIcon();
        if (albumIcon != null) {
            stmt.bindString(4, albumIcon);
        }
        String albumName = entity.getAlbumName();
        if (albumName != null) {
            stmt.bindString(5, albumName);
        }
        String albumDesp = entity.getAlbumDesp();
        if (albumDesp != null) {
            stmt.bindString(6, albumDesp);
        }
        Integer albumMasterTotalNum = entity.getAlbumMasterTotalNum();
        if (albumMasterTotalNum != null) {
            stmt.bindLong(7, (long) albumMasterTotalNum.intValue());
        }
        Integer albumReplyTotalNum = entity.getAlbumReplyTotalNum();
        if (albumReplyTotalNum != null) {
            stmt.bindLong(8, (long) albumReplyTotalNum.intValue());
        }
        Integer albumNewMasterNum = entity.getAlbumNewMasterNum();
        if (albumNewMasterNum != null) {
            stmt.bindLong(9, (long) albumNewMasterNum.intValue());
        }
        String albumParentName = entity.getAlbumParentName();
        if (albumParentName != null) {
            stmt.bindString(10, albumParentName);
        }
        Integer isMyMajor = entity.getIsMyMajor();
        if (isMyMajor != null) {
            stmt.bindLong(11, (long) isMyMajor.intValue());
        }
        Integer albumFavFlag = entity.getAlbumFavFlag();
        if (albumFavFlag != null) {
            stmt.bindLong(12, (long) albumFavFlag.intValue());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id maps to a null key, not to 0.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }

    @Override
    public ConcernedAlbumsEntity readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order 0 to 11; each nullable column becomes null
        // instead of the 0 or empty value the cursor getters would return.
        ConcernedAlbumsEntity entity = new ConcernedAlbumsEntity(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), cursor.isNull(offset + 1) ? null : Integer.valueOf(cursor.getInt(offset + 1)), cursor.isNull(offset + 2) ? null : Integer.valueOf(cursor.getInt(offset + 2)), cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), cursor.isNull(offset + 6) ? null : Integer.valueOf(cursor.getInt(offset + 6)), cursor.isNull(offset + 7) ? null : Integer.valueOf(cursor.getInt(offset + 7)), cursor.isNull(offset + 8) ? null : Integer.valueOf(cursor.getInt(offset + 8)), cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), cursor.isNull(offset + 10) ? null : Integer.valueOf(cursor.getInt(offset + 10)), cursor.isNull(offset + 11) ? null : Integer.valueOf(cursor.getInt(offset + 11)));
        return entity;
    }

    /**
     * Overwrites every field of an existing instance in place, using the same null mapping as the
     * constructing overload.
     */
    @Override
    public void readEntity(Cursor cursor, ConcernedAlbumsEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setAlbumParentId(cursor.isNull(offset + 1) ? null : Integer.valueOf(cursor.getInt(offset + 1)));
        entity.setAlbumChildId(cursor.isNull(offset + 2) ? null : Integer.valueOf(cursor.getInt(offset + 2)));
        entity.setAlbumIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAlbumName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAlbumDesp(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAlbumMasterTotalNum(cursor.isNull(offset + 6) ? null : Integer.valueOf(cursor.getInt(offset + 6)));
        entity.setAlbumReplyTotalNum(cursor.isNull(offset + 7) ? null : Integer.valueOf(cursor.getInt(offset + 7)));
        entity.setAlbumNewMasterNum(cursor.isNull(offset + 8) ? null : Integer.valueOf(cursor.getInt(offset + 8)));
        entity.setAlbumParentName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsMyMajor(cursor.isNull(offset + 10) ? null : Integer.valueOf(cursor.getInt(offset + 10)));
        entity.setAlbumFavFlag(cursor.isNull(offset + 11) ? null : Integer.valueOf(cursor.getInt(offset + 11)));
    }

    /**
     * Called after an insert with SQLite's new row id; for example, an entity inserted with a null
     * id that gets row 42 leaves this method with id 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(ConcernedAlbumsEntity entity, long rowId) {
        entity.setId(rowId);
        return Long.valueOf(rowId);
    }

    @Override
    public Long getKey(ConcernedAlbumsEntity entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        }
        return null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
