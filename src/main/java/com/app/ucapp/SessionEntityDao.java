/*
 * Stores SessionEntity objects as rows of the SESSION_ENTITY table through greenDAO's AbstractDao.
 * Properties records each column's index, Java type and column name, and createTable and dropTable
 * manage the schema. On write, bindValues fills insert or update parameters 1 to 8 in column
 * order. On read, readEntity reads a cursor row starting at a given offset. The TopStatus value
 * goes through one TopStatusConverter per DAO, stored as an INTEGER and turned back into a
 * TopStatus on read. After an insert, updateKeyAfterInsert writes the new row id into the entity.
 */
package com.app.ucapp;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.app.core.converter.TopStatus;
import com.app.core.converter.TopStatusConverter;
import com.app.core.greendao.imentity.SessionEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SESSION_ENTITY", in the form greenDAO generates for SessionEntity.
 */
public class SessionEntityDao extends AbstractDao<SessionEntity, Long> {

    public static final String TABLENAME = "SESSION_ENTITY";

    public static class Properties {
        /**
         * Each ordinal must match the column's place in createTable and its cursor offset in
         * readEntity. The key is a boxed Long, so null can mean the entity has no row yet.
         */
        public final static Property EntityId = new Property(0, Long.class, "entityId", true, "_id");
        /**
         * SESSION_ID is created NOT NULL UNIQUE, so inserting a second entity with the same
         * sessionId is rejected by the UNIQUE constraint.
         */
        public final static Property SessionId = new Property(1, long.class, "sessionId", false, "SESSION_ID");
        public final static Property SessionType = new Property(2, int.class, "sessionType", false, "SESSION_TYPE");
        public final static Property MessageId = new Property(3, long.class, "messageId", false, "MESSAGE_ID");
        public final static Property LastMessageTime = new Property(4, String.class, "lastMessageTime", false, "LAST_MESSAGE_TIME");
        public final static Property UnreadCount = new Property(5, int.class, "unreadCount", false, "UNREAD_COUNT");
        public final static Property SessionName = new Property(6, String.class, "sessionName", false, "SESSION_NAME");
        /**
         * Integer.class is the type stored in the database; the entity itself holds a TopStatus
         * that topStatusConverter maps to and from this integer.
         */
        public final static Property TopStatus = new Property(7, Integer.class, "topStatus", false, "TOP_STATUS");
    }

    /**
     * The same converter instance serves both bindValues overloads and readEntity, so writes and
     * reads use one mapping.
     */
    private final TopStatusConverter topStatusConverter = new TopStatusConverter();

    public SessionEntityDao(DaoConfig config) {
        super(config);
    }

    public SessionEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS "SESSION_ENTITY" (...),
        // so a repeated call does nothing; with false, a repeated call fails because the table
        // exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SESSION_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: entityId
                "\"SESSION_ID\" INTEGER NOT NULL UNIQUE ," + // 1: sessionId
                "\"SESSION_TYPE\" INTEGER NOT NULL ," + // 2: sessionType
                "\"MESSAGE_ID\" INTEGER NOT NULL ," + // 3: messageId
                "\"LAST_MESSAGE_TIME\" TEXT," + // 4: lastMessageTime
                "\"UNREAD_COUNT\" INTEGER," + // 5: unreadCount
                "\"SESSION_NAME\" TEXT," + // 6: sessionName
                "\"TOP_STATUS\" INTEGER);"); // 7: topStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SESSION_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SessionEntity entity) {
        // Nullable fields are skipped below when null. Clearing first stops a reused statement
        // from keeping the previous entity's value in a skipped slot, and an unbound parameter
        // binds as SQL NULL.
        stmt.clearBindings();

        Long entityId = entity.getEntityId();
        // A null id leaves slot 1 NULL, so the INTEGER PRIMARY KEY AUTOINCREMENT column gets a new
        // row id from SQLite.
        if (entityId != null) {
            stmt.bindLong(1, entityId);
        }
        stmt.bindLong(2, entity.getSessionId());
        stmt.bindLong(3, entity.getSessionType());
        stmt.bindLong(4, entity.getMessageId());

        String lastMessageTime = entity.getLastMessageTime();
        if (lastMessageTime != null) {
            stmt.bindString(5, lastMessageTime);
        }
        // unreadCount is a primitive int, so it is always bound even though its column accepts
        // NULL.
        stmt.bindLong(6, entity.getUnreadCount());

        String sessionName = entity.getSessionName();
        if (sessionName != null) {
            stmt.bindString(7, sessionName);
        }

        TopStatus topStatus = entity.getTopStatus();
        if (topStatus != null) {
            // Only a non-null TopStatus is converted; a null one leaves slot 8 NULL, which
            // readEntity turns back into null.
            stmt.bindLong(8, topStatusConverter.convertToDatabaseValue(topStatus));
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for the platform SQLiteStatement, so both must keep
     * the same slot order and null rules.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SessionEntity entity) {
        stmt.clearBindings();

        Long entityId = entity.getEntityId();
        if (entityId != null) {
            stmt.bindLong(1, entityId);
        }
        stmt.bindLong(2, entity.getSessionId());
        stmt.bindLong(3, entity.getSessionType());
        stmt.bindLong(4, entity.getMessageId());

        String lastMessageTime = entity.getLastMessageTime();
        if (lastMessageTime != null) {
            stmt.bindString(5, lastMessageTime);
        }
        stmt.bindLong(6, entity.getUnreadCount());

        String sessionName = entity.getSessionName();
        if (sessionName != null) {
            stmt.bindString(7, sessionName);
        }

        TopStatus topStatus = entity.getTopStatus();
        if (topStatus != null) {
            stmt.bindLong(8, topStatusConverter.convertToDatabaseValue(topStatus));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the key be read when this entity's columns start partway along a wider
        // cursor row; column 0 is _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SessionEntity readEntity(Cursor cursor, int offset) {
        // Only the first five columns go to the constructor. The readEntity call below then sets
        // every field, including the last three.
        SessionEntity entity = new SessionEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // entityId
            cursor.getLong(offset + 1), // sessionId
            cursor.getInt(offset + 2), // sessionType
            cursor.getLong(offset + 3), // messageId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // lastMessageTime
        );
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SessionEntity entity, int offset) {
        entity.setEntityId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Columns 1 to 3 are NOT NULL in the schema, so they are read without an isNull check.
        entity.setSessionId(cursor.getLong(offset + 1));
        entity.setSessionType(cursor.getInt(offset + 2));
        entity.setMessageId(cursor.getLong(offset + 3));
        entity.setLastMessageTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUnreadCount(cursor.getInt(offset + 5));
        entity.setSessionName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // A NULL TOP_STATUS becomes a null TopStatus; any other integer goes through the
        // converter.
        entity.setTopStatus(cursor.isNull(offset + 7) ? null : topStatusConverter.convertToEntityProperty(cursor.getInt(offset + 7)));
    }

    @Override
    protected final Long updateKeyAfterInsert(SessionEntity entity, long rowId) {
        // Copies the SQLite row id into the entity, so a later update or delete by key finds the
        // inserted row.
        entity.setEntityId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SessionEntity entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getEntityId();
        } else {
            return null;
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows AbstractDao to update existing rows of this table.
        return true;
    }
}
