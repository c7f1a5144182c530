/*
 * Maps MessageEntity objects to rows of a SQLite table through greenDAO's AbstractDao, keyed by a
 * primitive long messageId that the caller supplies rather than one SQLite generates. createTable
 * and dropTable manage the schema. The two bindValues overloads write all twenty-four fields into
 * statement parameters, and the two readEntity methods build or refresh entities from cursor rows.
 * The key is not the first column but the seventh, ordinal 6, and every bind index, cursor index
 * and constructor argument follows that same order. Entities that this DAO attaches also receive
 * its session through attachEntity.
 */
package com.app.ucapp;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.app.core.greendao.imentity.MessageEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MESSAGE_ENTITY", in the form greenDAO generates for MessageEntity.
 */
public class MessageEntityDao extends AbstractDao<MessageEntity, Long> {

    public static final String TABLENAME = "MESSAGE_ENTITY";

    /**
     * Ordinals run from 0 to 23 and match the createTable column list; MessageId is the only
     * primary key. The cursor index is offset plus ordinal, and the bind index is ordinal plus
     * one. Example: Extra has ordinal 23, is read at offset + 23 and binds as parameter 24.
     */
    public static class Properties {
        public final static Property FromImId = new Property(0, int.class, "fromImId", false, "FROM_IM_ID");
        public final static Property ToImId = new Property(1, int.class, "toImId", false, "TO_IM_ID");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property ContentType = new Property(3, int.class, "contentType", false, "CONTENT_TYPE");
        public final static Property SendStatus = new Property(4, int.class, "sendStatus", false, "SEND_STATUS");
        public final static Property MessageType = new Property(5, int.class, "messageType", false, "MESSAGE_TYPE");
        public final static Property MessageId = new Property(6, long.class, "messageId", true, "MESSAGE_ID");
        public final static Property LocalId = new Property(7, int.class, "localId", false, "LOCAL_ID");
        public final static Property MessageTime = new Property(8, String.class, "messageTime", false, "MESSAGE_TIME");
        public final static Property LocalPath = new Property(9, String.class, "localPath", false, "LOCAL_PATH");
        public final static Property FromAppUserId = new Property(10, int.class, "fromAppUserId", false, "FROM_APP_USER_ID");
        public final static Property ToAppUserId = new Property(11, int.class, "toAppUserId", false, "TO_APP_USER_ID");
        public final static Property SingleChatType = new Property(12, int.class, "singleChatType", false, "SINGLE_CHAT_TYPE");
        public final static Property OrderId = new Property(13, int.class, "orderId", false, "ORDER_ID");
        public final static Property ConsultId = new Property(14, int.class, "consultId", false, "CONSULT_ID");
        public final static Property FromSource = new Property(15, int.class, "fromSource", false, "FROM_SOURCE");
        public final static Property FromName = new Property(16, String.class, "fromName", false, "FROM_NAME");
        public final static Property ToName = new Property(17, String.class, "toName", false, "TO_NAME");
        public final static Property FromPortrait = new Property(18, String.class, "fromPortrait", false, "FROM_PORTRAIT");
        public final static Property FromIdentity = new Property(19, int.class, "fromIdentity", false, "FROM_IDENTITY");
        public final static Property ToIdentity = new Property(20, int.class, "toIdentity", false, "TO_IDENTITY");
        public final static Property RealName = new Property(21, String.class, "realName", false, "REAL_NAME");
        public final static Property GroupIdentity = new Property(22, int.class, "groupIdentity", false, "GROUP_IDENTITY");
        public final static Property Extra = new Property(23, String.class, "extra", false, "EXTRA");
    }

    /**
     * Session given to each attached entity; only the two-argument constructor sets it, so a DAO
     * built with the one-argument constructor passes null to its entities.
     */
    private AppDaoSession daoSession;

    public MessageEntityDao(DaoConfig config) {
        super(config);
    }

    public MessageEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, repeated calls do nothing; with false, a second call fails. No
        // index is created, so lookups on any column other than MESSAGE_ID scan the table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // MESSAGE_ID is an INTEGER PRIMARY KEY without AUTOINCREMENT, so it is the row id itself
        // and stores whatever value bindValues binds to it.
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_ENTITY\" (" + //
                "\"FROM_IM_ID\" INTEGER NOT NULL ," + // 0: fromImId
                "\"TO_IM_ID\" INTEGER NOT NULL ," + // 1: toImId
                "\"CONTENT\" TEXT ," + // 2: content
                "\"CONTENT_TYPE\" INTEGER NOT NULL ," + // 3: contentType
                "\"SEND_STATUS\" INTEGER NOT NULL ," + // 4: sendStatus
                "\"MESSAGE_TYPE\" INTEGER NOT NULL ," + // 5: messageType
                "\"MESSAGE_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 6: messageId
                "\"LOCAL_ID\" INTEGER NOT NULL ," + // 7: localId
                "\"MESSAGE_TIME\" TEXT ," + // 8: messageTime
                "\"LOCAL_PATH\" TEXT ," + // 9: localPath
                "\"FROM_APP_USER_ID\" INTEGER NOT NULL ," + // 10: fromAppUserId
                "\"TO_APP_USER_ID\" INTEGER NOT NULL ," + // 11: toAppUserId
                "\"SINGLE_CHAT_TYPE\" INTEGER NOT NULL ," + // 12: singleChatType
                "\"ORDER_ID\" INTEGER NOT NULL ," + // 13: orderId
                "\"CONSULT_ID\" INTEGER NOT NULL ," + // 14: consultId
                "\"FROM_SOURCE\" INTEGER NOT NULL ," + // 15: fromSource
                "\"FROM_NAME\" TEXT ," + // 16: fromName
                "\"TO_NAME\" TEXT ," + // 17: toName
                "\"FROM_PORTRAIT\" TEXT ," + // 18: fromPortrait
                "\"FROM_IDENTITY\" INTEGER NOT NULL ," + // 19: fromIdentity
                "\"TO_IDENTITY\" INTEGER NOT NULL ," + // 20: toIdentity
                "\"REAL_NAME\" TEXT ," + // 21: realName
                "\"GROUP_IDENTITY\" INTEGER NOT NULL ," + // 22: groupIdentity
                "\"EXTRA\" TEXT);"); // 23: extra
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageEntity entity) {
        // Clearing first keeps a reused statement from carrying an earlier message's text into a
        // parameter that is skipped because this message's field is null.
        stmt.clearBindings();
        // Every int and long field binds unconditionally, so a zero is stored as 0 and never as
        // NULL; only the eight String fields can become NULL.
        stmt.bindLong(1, entity.getFromImId());
        stmt.bindLong(2, entity.getToImId());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
        stmt.bindLong(4, entity.getContentType());
        stmt.bindLong(5, entity.getSendStatus());
        stmt.bindLong(6, entity.getMessageType());
        // The key is bound like any other column. A second message with the same messageId breaks
        // the primary key, so a plain insert of it fails, and only an insert-or-replace overwrites
        // the stored row.
        stmt.bindLong(7, entity.getMessageId());
        stmt.bindLong(8, entity.getLocalId());

        // messageTime is stored as TEXT, so ordering by it in SQL compares strings.
        String messageTime = entity.getMessageTime();
        if (messageTime != null) {
            stmt.bindString(9, messageTime);
        }

        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(10, localPath);
        }
        stmt.bindLong(11, entity.getFromAppUserId());
        stmt.bindLong(12, entity.getToAppUserId());
        stmt.bindLong(13, entity.getSingleChatType());
        stmt.bindLong(14, entity.getOrderId());
        stmt.bindLong(15, entity.getConsultId());
        stmt.bindLong(16, entity.getFromSource());

        String fromName = entity.getFromName();
        if (fromName != null) {
            stmt.bindString(17, fromName);
        }

        String toName = entity.getToName();
        if (toName != null) {
            stmt.bindString(18, toName);
        }

        String fromPortrait = entity.getFromPortrait();
        if (fromPortrait != null) {
            stmt.bindString(19, fromPortrait);
        }
        stmt.bindLong(20, entity.getFromIdentity());
        stmt.bindLong(21, entity.getToIdentity());

        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(22, realName);
        }
        stmt.bindLong(23, entity.getGroupIdentity());

        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(24, extra);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageEntity entity) {
        // Mirror of the DatabaseStatement overload for the framework SQLiteStatement path;
        // parameter numbers and null handling must match it exactly.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getFromImId());
        stmt.bindLong(2, entity.getToImId());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
        stmt.bindLong(4, entity.getContentType());
        stmt.bindLong(5, entity.getSendStatus());
        stmt.bindLong(6, entity.getMessageType());
        stmt.bindLong(7, entity.getMessageId());
        stmt.bindLong(8, entity.getLocalId());

        String messageTime = entity.getMessageTime();
        if (messageTime != null) {
            stmt.bindString(9, messageTime);
        }

        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(10, localPath);
        }
        stmt.bindLong(11, entity.getFromAppUserId());
        stmt.bindLong(12, entity.getToAppUserId());
        stmt.bindLong(13, entity.getSingleChatType());
        stmt.bindLong(14, entity.getOrderId());
        stmt.bindLong(15, entity.getConsultId());
        stmt.bindLong(16, entity.getFromSource());

        String fromName = entity.getFromName();
        if (fromName != null) {
            stmt.bindString(17, fromName);
        }

        String toName = entity.getToName();
        if (toName != null) {
            stmt.bindString(18, toName);
        }

        String fromPortrait = entity.getFromPortrait();
        if (fromPortrait != null) {
            stmt.bindString(19, fromPortrait);
        }
        stmt.bindLong(20, entity.getFromIdentity());
        stmt.bindLong(21, entity.getToIdentity());

        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(22, realName);
        }
        stmt.bindLong(23, entity.getGroupIdentity());

        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(24, extra);
        }
    }

    @Override
    protected final void attachEntity(MessageEntity entity) {
        // The base attach runs first, and then the entity receives this DAO's session, so every
        // entity attached here carries that reference.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key with no NULL check because the column is NOT NULL. With offset 0 the key
        // is cursor column 6; with offset 3 it is column 9.
        return cursor.getLong(offset + 6);
    }

    @Override
    public MessageEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the constructor, whose twenty-four arguments must stay in
        // column order; NULL checks guard only the TEXT columns, because getInt and getLong are
        // used on columns declared NOT NULL.
        MessageEntity entity = new MessageEntity( //
            cursor.getInt(offset + 0), // fromImId
            cursor.getInt(offset + 1), // toImId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.getInt(offset + 3), // contentType
            cursor.getInt(offset + 4), // sendStatus
            cursor.getInt(offset + 5), // messageType
            cursor.getLong(offset + 6), // messageId
            cursor.getInt(offset + 7), // localId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // messageTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // localPath
            cursor.getInt(offset + 10), // fromAppUserId
            cursor.getInt(offset + 11), // toAppUserId
            cursor.getInt(offset + 12), // singleChatType
            cursor.getInt(offset + 13), // orderId
            cursor.getInt(offset + 14), // consultId
            cursor.getInt(offset + 15), // fromSource
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // fromName
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // toName
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // fromPortrait
            cursor.getInt(offset + 19), // fromIdentity
            cursor.getInt(offset + 20), // toIdentity
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // realName
            cursor.getInt(offset + 22), // groupIdentity
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23) // extra
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MessageEntity entity, int offset) {
        // Refreshes an existing instance field by field and keeps the caller's object; messageId
        // is included, so the entity takes the row's key.
        entity.setFromImId(cursor.getInt(offset + 0));
        entity.setToImId(cursor.getInt(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContentType(cursor.getInt(offset + 3));
        entity.setSendStatus(cursor.getInt(offset + 4));
        entity.setMessageType(cursor.getInt(offset + 5));
        entity.setMessageId(cursor.getLong(offset + 6));
        entity.setLocalId(cursor.getInt(offset + 7));
        entity.setMessageTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLocalPath(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFromAppUserId(cursor.getInt(offset + 10));
        entity.setToAppUserId(cursor.getInt(offset + 11));
        entity.setSingleChatType(cursor.getInt(offset + 12));
        entity.setOrderId(cursor.getInt(offset + 13));
        entity.setConsultId(cursor.getInt(offset + 14));
        entity.setFromSource(cursor.getInt(offset + 15));
        entity.setFromName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setToName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setFromPortrait(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setFromIdentity(cursor.getInt(offset + 19));
        entity.setToIdentity(cursor.getInt(offset + 20));
        entity.setRealName(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setGroupIdentity(cursor.getInt(offset + 22));
        entity.setExtra(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
    }

    @Override
    protected final Long updateKeyAfterInsert(MessageEntity entity, long rowId) {
        // For this INTEGER PRIMARY KEY table, the row id equals the bound messageId, so writing it
        // back leaves the value as it was. Example: inserting a message with id 1001 returns rowId
        // 1001.
        entity.setMessageId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MessageEntity entity) {
        // Returns null only for a null entity; otherwise it returns the boxed messageId, even for
        // an entity that was never inserted.
        if (entity != null) {
            return entity.getMessageId();
        } else {
            return null;
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
