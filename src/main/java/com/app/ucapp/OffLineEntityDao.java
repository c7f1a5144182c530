package com.app.ucapp;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.app.core.greendao.imentity.OffLineEntity;

import org.greenrobot.greendao.Property;

/**
 * DAO for table "OFF_LINE_ENTITY".
*/
public class OffLineEntityDao extends org.greenrobot.greendao.AbstractDao<OffLineEntity, Long> {

    public static final String TABLENAME = "OFF_LINE_ENTITY";

    /**
     * Properties of entity OffLineEntity.
    */
    public static class Properties {
        /**
         * Only the id is nullable; the six other fields are primitives stored in NOT NULL columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * sessionId is an int, while curId, lastId and pullId are longs. It is written with
         * bindLong but read back with getInt, so it must stay within int range.
         */
        public final static Property SessionId = new Property(1, int.class, "sessionId", false, "SESSION_ID");
        public final static Property CurId = new Property(2, long.class, "curId", false, "CUR_ID");
        public final static Property LastId = new Property(3, long.class, "lastId", false, "LAST_ID");
        public final static Property PullId = new Property(4, long.class, "pullId", false, "PULL_ID");
        public final static Property Count = new Property(5, int.class, "count", false, "COUNT");
        public final static Property ChatType = new Property(6, int.class, "chatType", false, "CHAT_TYPE");
    }


    public OffLineEntityDao(org.greenrobot.greendao.internal.DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This is a plain INTEGER PRIMARY KEY without AUTOINCREMENT, so a null id gets a row id
        // that may reuse the id of a deleted highest row. No other column is unique, so several
        // rows can share a sessionId and chatType.
        db.execSQL("CREATE TABLE " + constraint + "\"OFF_LINE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SESSION_ID\" INTEGER NOT NULL ," + // 1: sessionId
                "\"CUR_ID\" INTEGER NOT NULL ," + // 2: curId
                "\"LAST_ID\" INTEGER NOT NULL ," + // 3: lastId
                "\"PULL_ID\" INTEGER NOT NULL ," + // 4: pullId
                "\"COUNT\" INTEGER NOT NULL ," + // 5: count
                "\"CHAT_TYPE\" INTEGER NOT NULL );"); // 6: chatType
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OFF_LINE_ENTITY\"";
        db.execSQL(sql);
    }

    /** Binds the entity's column values to the statement; a null id stays unbound. */
    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, OffLineEntity entity) {
        // Clearing first keeps a skipped null id as NULL in slot 1 rather than a stale value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSessionId());
        stmt.bindLong(3, entity.getCurId());
        stmt.bindLong(4, entity.getLastId());
        stmt.bindLong(5, entity.getPullId());
        stmt.bindLong(6, entity.getCount());
        stmt.bindLong(7, entity.getChatType());
    }

    /** Binds the entity's column values to the statement; a null id stays unbound. */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OffLineEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSessionId());
        stmt.bindLong(3, entity.getCurId());
        stmt.bindLong(4, entity.getLastId());
        stmt.bindLong(5, entity.getPullId());
        stmt.bindLong(6, entity.getCount());
        stmt.bindLong(7, entity.getChatType());
    }

    /** Reads the primary key from the cursor row. */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** Creates a new entity from the cursor row. */
    @Override
    public OffLineEntity readEntity(Cursor cursor, int offset) {
        // Offsets follow the Properties ordinals, counted from offset.
        OffLineEntity entity = new OffLineEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // sessionId
            cursor.getLong(offset + 2), // curId
            cursor.getLong(offset + 3), // lastId
            cursor.getLong(offset + 4), // pullId
            cursor.getInt(offset + 5), // count
            cursor.getInt(offset + 6) // chatType
        );
        return entity;
    }
     
    /** Fills an existing entity from the cursor row. */
    @Override
    public void readEntity(Cursor cursor, OffLineEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSessionId(cursor.getInt(offset + 1));
        entity.setCurId(cursor.getLong(offset + 2));
        entity.setLastId(cursor.getLong(offset + 3));
        entity.setPullId(cursor.getLong(offset + 4));
        entity.setCount(cursor.getInt(offset + 5));
        entity.setChatType(cursor.getInt(offset + 6));
     }
    
    /** Stores the row id of an inserted entity as its key. */
    @Override
    protected final Long updateKeyAfterInsert(OffLineEntity entity, long rowId) {
        // The row id from SQLite is written back, including when it was generated for a null id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** Returns the entity's key, or null for a null entity. */
    @Override
    public Long getKey(OffLineEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
