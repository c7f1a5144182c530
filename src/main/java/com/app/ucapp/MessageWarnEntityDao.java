package com.app.ucapp;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.app.core.greendao.imentity.MessageWarnEntity;

import org.greenrobot.greendao.Property;

/**
 * DAO for table "MESSAGE_WARN_ENTITY".
*/
public class MessageWarnEntityDao extends org.greenrobot.greendao.AbstractDao<MessageWarnEntity, Long> {

    public static final String TABLENAME = "MESSAGE_WARN_ENTITY";

    /**
     * Properties of entity MessageWarnEntity.
    */
    public static class Properties {
        /**
         * Id is a boxed Long so that it can be null before insert; the other fields are primitives
         * in NOT NULL columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GroupId = new Property(1, long.class, "groupId", false, "GROUP_ID");
        public final static Property MsgContentType = new Property(2, int.class, "msgContentType", false, "MSG_CONTENT_TYPE");
        public final static Property MsgId = new Property(3, long.class, "msgId", false, "MSG_ID");
    }


    public MessageWarnEntityDao(org.greenrobot.greendao.internal.DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A null id is left unbound, and AUTOINCREMENT then has SQLite pick an id never used
        // before in this table.
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_WARN_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GROUP_ID\" INTEGER NOT NULL ," + // 1: groupId
                "\"MSG_CONTENT_TYPE\" INTEGER NOT NULL ," + // 2: msgContentType
                "\"MSG_ID\" INTEGER NOT NULL );"); // 3: msgId
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_MESSAGE_WARN_ENTITY_GROUP_ID_MSG_CONTENT_TYPE ON \"MESSAGE_WARN_ENTITY\"" +
                " (\"GROUP_ID\" ASC,\"MSG_CONTENT_TYPE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // Dropping the table also removes its unique index.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_WARN_ENTITY\"";
        db.execSQL(sql);
    }

    /** Binds the entity's column values to the statement; a null id stays unbound. */
    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, MessageWarnEntity entity) {
        // Cleared first so that a null id leaves slot 1 as NULL rather than the previous entity's
        // id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getGroupId());
        stmt.bindLong(3, entity.getMsgContentType());
        stmt.bindLong(4, entity.getMsgId());
    }

    /** Binds the entity's column values to the statement; a null id stays unbound. */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageWarnEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getGroupId());
        stmt.bindLong(3, entity.getMsgContentType());
        stmt.bindLong(4, entity.getMsgId());
    }

    /** Reads the primary key from the cursor row. */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** Creates a new entity from the cursor row. */
    @Override
    public MessageWarnEntity readEntity(Cursor cursor, int offset) {
        MessageWarnEntity entity = new MessageWarnEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // groupId
            cursor.getInt(offset + 2), // msgContentType
            cursor.getLong(offset + 3) // msgId
        );
        return entity;
    }
     
    /** Fills an existing entity from the cursor row. */
    @Override
    public void readEntity(Cursor cursor, MessageWarnEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroupId(cursor.getLong(offset + 1));
        entity.setMsgContentType(cursor.getInt(offset + 2));
        entity.setMsgId(cursor.getLong(offset + 3));
     }
    
    /** Stores the row id of an inserted entity as its key. */
    @Override
    protected final Long updateKeyAfterInsert(MessageWarnEntity entity, long rowId) {
        // The id SQLite generated is written back so the entity carries its key after insert.
        entity.setId(rowId);
        return rowId;
    }
    
    /** Returns the entity's key, or null for a null entity. */
    @Override
    public Long getKey(MessageWarnEntity entity) {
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
