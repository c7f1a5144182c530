package com.app.ucapp;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.app.core.greendao.dao.NotifyEntity;

import org.greenrobot.greendao.Property;

/**
 * DAO for table "NOTIFY_ENTITY".
*/
public class NotifyEntityDao extends org.greenrobot.greendao.AbstractDao<NotifyEntity, Long> {

    public static final String TABLENAME = "NOTIFY_ENTITY";

    /**
     * Properties of entity NotifyEntity.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MessageType = new Property(1, int.class, "messageType", false, "MESSAGE_TYPE");
        public final static Property UnReadnum = new Property(2, int.class, "unReadnum", false, "UN_READNUM");
        public final static Property Remark = new Property(3, String.class, "remark", false, "REMARK");
        /**
         * lastMessageSendTime is a long read with getLong, so values beyond int range survive the
         * round trip, unlike the int fields.
         */
        public final static Property LastMessageSendTime = new Property(4, long.class, "lastMessageSendTime", false, "LAST_MESSAGE_SEND_TIME");
    }


    public NotifyEntityDao(org.greenrobot.greendao.internal.DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // MESSAGE_TYPE is UNIQUE, so the table holds at most one row per message type, and a
        // second insert for the same type fails on the constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"NOTIFY_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MESSAGE_TYPE\" INTEGER NOT NULL UNIQUE ," + // 1: messageType
                "\"UN_READNUM\" INTEGER NOT NULL ," + // 2: unReadnum
                "\"REMARK\" TEXT," + // 3: remark
                "\"LAST_MESSAGE_SEND_TIME\" INTEGER NOT NULL );"); // 4: lastMessageSendTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTIFY_ENTITY\"";
        db.execSQL(sql);
    }

    /** Binds the entity's column values to the statement; null values stay unbound. */
    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, NotifyEntity entity) {
        // Clearing matters for both nullable slots, id and remark, so that a skipped bind reads as
        // NULL and not as the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMessageType());
        stmt.bindLong(3, entity.getUnReadnum());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(4, remark);
        }
        stmt.bindLong(5, entity.getLastMessageSendTime());
    }

    /** Binds the entity's column values to the statement; null values stay unbound. */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NotifyEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMessageType());
        stmt.bindLong(3, entity.getUnReadnum());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(4, remark);
        }
        stmt.bindLong(5, entity.getLastMessageSendTime());
    }

    /** Reads the primary key from the cursor row. */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** Creates a new entity from the cursor row. */
    @Override
    public NotifyEntity readEntity(Cursor cursor, int offset) {
        // Offsets follow the Properties ordinals, counted from offset, which is where this
        // entity's columns start in the cursor row.
        NotifyEntity entity = new NotifyEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // messageType
            cursor.getInt(offset + 2), // unReadnum
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // remark
            cursor.getLong(offset + 4) // lastMessageSendTime
        );
        return entity;
    }
     
    /** Fills an existing entity from the cursor row. */
    @Override
    public void readEntity(Cursor cursor, NotifyEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMessageType(cursor.getInt(offset + 1));
        entity.setUnReadnum(cursor.getInt(offset + 2));
        entity.setRemark(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLastMessageSendTime(cursor.getLong(offset + 4));
     }
    
    /** Stores the row id of an inserted entity as its key. */
    @Override
    protected final Long updateKeyAfterInsert(NotifyEntity entity, long rowId) {
        // The row id from SQLite becomes the id, including when it was generated for a null id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** Returns the entity's key, or null for a null entity. */
    @Override
    public Long getKey(NotifyEntity entity) {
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
