package com.app.ucapp;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.app.core.greendao.imentity.OffLineEntity;

import h.b.a.g_2;

/**
 * DAO for table "OFF_LINE_ENTITY".
*/
public class OffLineEntityDao extends h.b.a.a_2<OffLineEntity, Long> {

    public static final String TABLENAME = "OFF_LINE_ENTITY";

    /**
     * Properties of entity OffLineEntity.
    */
    public static class Properties {
        /**
         * Only the id is nullable; the six other fields are primitives stored in NOT NULL columns.
         */
        public final static g_2 Id = new g_2(0, Long.class, "id", true, "_id");
        /**
         * sessionId is an int, while curId, lastId and pullId are longs. It is written with
         * bindLong but read back with getInt, so it must stay within int range.
         */
        public final static g_2 SessionId = new g_2(1, int.class, "sessionId", false, "SESSION_ID");
        public final static g_2 CurId = new g_2(2, long.class, "curId", false, "CUR_ID");
        public final static g_2 LastId = new g_2(3, long.class, "lastId", false, "LAST_ID");
        public final static g_2 PullId = new g_2(4, long.class, "pullId", false, "PULL_ID");
        public final static g_2 Count = new g_2(5, int.class, "count", false, "COUNT");
        public final static g_2 ChatType = new g_2(6, int.class, "chatType", false, "CHAT_TYPE");
    }


    public OffLineEntityDao(h.b.a.l.a_2 config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(h.b.a.j.a_2 db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This is a plain INTEGER PRIMARY KEY without AUTOINCREMENT, so a null id gets a row id
        // that may reuse the id of a deleted highest row. No other column is unique, so several
        // rows can share a sessionId and chatType.
        db.a("CREATE TABLE " + constraint + "\"OFF_LINE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SESSION_ID\" INTEGER NOT NULL ," + // 1: sessionId
                "\"CUR_ID\" INTEGER NOT NULL ," + // 2: curId
                "\"LAST_ID\" INTEGER NOT NULL ," + // 3: lastId
                "\"PULL_ID\" INTEGER NOT NULL ," + // 4: pullId
                "\"COUNT\" INTEGER NOT NULL ," + // 5: count
                "\"CHAT_TYPE\" INTEGER NOT NULL );"); // 6: chatType
    }

    /** Drops the underlying database table. */
    public static void dropTable(h.b.a.j.a_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OFF_LINE_ENTITY\"";
        db.a(sql);
    }

    /** Binds the entity's column values to the statement; a null id stays unbound. */
    @Override
    protected final void a(h.b.a.j.c_2 stmt, OffLineEntity entity) {
        // Clearing first keeps a skipped null id as NULL in slot 1 rather than a stale value.
        stmt.b();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id);
        }
        stmt.a(2, entity.getSessionId());
        stmt.a(3, entity.getCurId());
        stmt.a(4, entity.getLastId());
        stmt.a(5, entity.getPullId());
        stmt.a(6, entity.getCount());
        stmt.a(7, entity.getChatType());
    }

    /** Binds the entity's column values to the statement; a null id stays unbound. */
    @Override
    protected final void a(SQLiteStatement stmt, OffLineEntity entity) {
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
    public Long b(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** Creates a new entity from the cursor row. */
    @Override
    public OffLineEntity a(Cursor cursor, int offset) {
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
    public void a(Cursor cursor, OffLineEntity entity, int offset) {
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
    protected final Long a(OffLineEntity entity, long rowId) {
        // The row id from SQLite is written back, including when it was generated for a null id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** Returns the entity's key, or null for a null entity. */
    @Override
    public Long d(OffLineEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected final boolean h() {
        return true;
    }

}
