/*
 * Maps ChatMessageEntity to the CHAT_MESSAGE_ENTITY table for greenDAO's AbstractDao, which calls
 * these methods as it inserts, updates, loads and refreshes messages. Properties fixes each
 * field's ordinal, which is the field's cursor column (offset plus ordinal) in the read methods
 * and, plus one, its statement parameter in the bind methods; createTable lays the columns out in
 * that same order, so the three must change together. int fields map to NOT NULL columns, are
 * always bound and are read directly, while String, Integer and the Long id map to nullable
 * columns that are skipped when null on write and checked with isNull on read. The id is SQLite's
 * row id: left unbound when null so an insert gets a new one, then copied back by
 * updateKeyAfterInsert.
 */
package com.app.ucapp;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.app.core.greendao.imentity.ChatMessageEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHAT_MESSAGE_ENTITY", in the form greenDAO generates for ChatMessageEntity.
 */
public class ChatMessageEntityDao extends AbstractDao<ChatMessageEntity, Long> {

    /**
     * Must match the table name written out in createTable and dropTable.
     */
    public static final String TABLENAME = "CHAT_MESSAGE_ENTITY";

    /**
     * Each Property's first argument is the field's ordinal, used as the cursor column at offset
     * plus ordinal when reading and, plus one, as the parameter number when binding; the last
     * argument is the column name used in createTable.
     */
    public static class Properties {
        /**
         * The only property marked as primary key (fourth argument true); it is a Long so an
         * entity not yet inserted can hold null.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * int properties like this one map to NOT NULL INTEGER columns, and String properties map
         * to nullable TEXT columns.
         */
        public final static Property MessageId = new Property(1, int.class, "messageId", false, "MESSAGE_ID");
        public final static Property MsgLocalId = new Property(2, String.class, "msgLocalId", false, "MSG_LOCAL_ID");
        public final static Property MessageType = new Property(3, int.class, "messageType", false, "MESSAGE_TYPE");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property SendStatus = new Property(5, int.class, "sendStatus", false, "SEND_STATUS");
        public final static Property FileLocalPath = new Property(6, String.class, "fileLocalPath", false, "FILE_LOCAL_PATH");
        public final static Property FromUserAccount = new Property(7, String.class, "fromUserAccount", false, "FROM_USER_ACCOUNT");
        public final static Property FromUserId = new Property(8, int.class, "fromUserId", false, "FROM_USER_ID");
        public final static Property FromUserNickName = new Property(9, String.class, "fromUserNickName", false, "FROM_USER_NICK_NAME");
        public final static Property FromUserName = new Property(10, String.class, "fromUserName", false, "FROM_USER_NAME");
        public final static Property SendFlag = new Property(11, int.class, "sendFlag", false, "SEND_FLAG");
        public final static Property MessageCount = new Property(12, int.class, "messageCount", false, "MESSAGE_COUNT");
        public final static Property SendTime = new Property(13, String.class, "sendTime", false, "SEND_TIME");
        public final static Property ToUserAccount = new Property(14, String.class, "toUserAccount", false, "TO_USER_ACCOUNT");
        public final static Property ToUserId = new Property(15, int.class, "toUserId", false, "TO_USER_ID");
        public final static Property ToUserNickName = new Property(16, String.class, "toUserNickName", false, "TO_USER_NICK_NAME");
        public final static Property ToUserName = new Property(17, String.class, "toUserName", false, "TO_USER_NAME");
        public final static Property PackageId = new Property(18, int.class, "packageId", false, "PACKAGE_ID");
        public final static Property PackageName = new Property(19, String.class, "packageName", false, "PACKAGE_NAME");
        public final static Property Role = new Property(20, String.class, "role", false, "ROLE");
        public final static Property TeacherId = new Property(21, int.class, "teacherId", false, "TEACHER_ID");
        public final static Property FileName = new Property(22, String.class, "fileName", false, "FILE_NAME");
        /**
         * The last four properties are boxed Integer, so their INTEGER columns allow NULL and an
         * absent value reads back as null rather than 0.
         */
        public final static Property FromIsVip = new Property(23, Integer.class, "fromIsVip", false, "FROM_IS_VIP");
        public final static Property ToIsVip = new Property(24, Integer.class, "toIsVip", false, "TO_IS_VIP");
        public final static Property SessionType = new Property(25, Integer.class, "sessionType", false, "SESSION_TYPE");
        public final static Property GroupFlag = new Property(26, Integer.class, "groupFlag", false, "GROUP_FLAG");
    }

    /**
     * The config carries the table, columns and statements AbstractDao works with; the second
     * constructor also hands AbstractDao the AppDaoSession.
     */
    public ChatMessageEntityDao(DaoConfig config) {
        super(config);
    }

    public ChatMessageEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing; with false, creating an existing table fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes _id SQLite's row id, and AUTOINCREMENT keeps SQLite from
        // handing out the id of a deleted row again. The columns run in the ordinal order of
        // Properties.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_MESSAGE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MESSAGE_ID\" INTEGER NOT NULL ," + // 1: messageId
                "\"MSG_LOCAL_ID\" TEXT ," + // 2: msgLocalId
                "\"MESSAGE_TYPE\" INTEGER NOT NULL ," + // 3: messageType
                "\"CONTENT\" TEXT ," + // 4: content
                "\"SEND_STATUS\" INTEGER NOT NULL ," + // 5: sendStatus
                "\"FILE_LOCAL_PATH\" TEXT ," + // 6: fileLocalPath
                "\"FROM_USER_ACCOUNT\" TEXT ," + // 7: fromUserAccount
                "\"FROM_USER_ID\" INTEGER NOT NULL ," + // 8: fromUserId
                "\"FROM_USER_NICK_NAME\" TEXT ," + // 9: fromUserNickName
                "\"FROM_USER_NAME\" TEXT ," + // 10: fromUserName
                "\"SEND_FLAG\" INTEGER NOT NULL ," + // 11: sendFlag
                "\"MESSAGE_COUNT\" INTEGER NOT NULL ," + // 12: messageCount
                "\"SEND_TIME\" TEXT ," + // 13: sendTime
                "\"TO_USER_ACCOUNT\" TEXT ," + // 14: toUserAccount
                "\"TO_USER_ID\" INTEGER NOT NULL ," + // 15: toUserId
                "\"TO_USER_NICK_NAME\" TEXT ," + // 16: toUserNickName
                "\"TO_USER_NAME\" TEXT ," + // 17: toUserName
                "\"PACKAGE_ID\" INTEGER NOT NULL ," + // 18: packageId
                "\"PACKAGE_NAME\" TEXT ," + // 19: packageName
                "\"ROLE\" TEXT ," + // 20: role
                "\"TEACHER_ID\" INTEGER NOT NULL ," + // 21: teacherId
                "\"FILE_NAME\" TEXT ," + // 22: fileName
                "\"FROM_IS_VIP\" INTEGER ," + // 23: fromIsVip
                "\"TO_IS_VIP\" INTEGER ," + // 24: toIsVip
                "\"SESSION_TYPE\" INTEGER ," + // 25: sessionType
                "\"GROUP_FLAG\" INTEGER);"); // 26: groupFlag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_MESSAGE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatMessageEntity entity) {
        // A statement is reused from one entity to the next and null fields below are left
        // unbound; clearing first makes every skipped parameter NULL instead of the last entity's
        // value.
        stmt.clearBindings();

        // A null id stays unbound, so an insert writes NULL into _id and SQLite picks a new row
        // id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Parameter numbers start at 1, one above the property ordinal: messageId is property 1
        // and parameter 2.
        stmt.bindLong(2, entity.getMessageId());

        // Each String is bound only when non-null; a null one keeps the NULL that clearBindings
        // left.
        String msgLocalId = entity.getMsgLocalId();
        if (msgLocalId != null) {
            stmt.bindString(3, msgLocalId);
        }
        stmt.bindLong(4, entity.getMessageType());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
        stmt.bindLong(6, entity.getSendStatus());

        String fileLocalPath = entity.getFileLocalPath();
        if (fileLocalPath != null) {
            stmt.bindString(7, fileLocalPath);
        }

        String fromUserAccount = entity.getFromUserAccount();
        if (fromUserAccount != null) {
            stmt.bindString(8, fromUserAccount);
        }
        stmt.bindLong(9, entity.getFromUserId());

        String fromUserNickName = entity.getFromUserNickName();
        if (fromUserNickName != null) {
            stmt.bindString(10, fromUserNickName);
        }

        String fromUserName = entity.getFromUserName();
        if (fromUserName != null) {
            stmt.bindString(11, fromUserName);
        }
        stmt.bindLong(12, entity.getSendFlag());
        // int fields are always bound, 0 included, as their columns are NOT NULL.
        stmt.bindLong(13, entity.getMessageCount());

        String sendTime = entity.getSendTime();
        if (sendTime != null) {
            stmt.bindString(14, sendTime);
        }

        String toUserAccount = entity.getToUserAccount();
        if (toUserAccount != null) {
            stmt.bindString(15, toUserAccount);
        }
        stmt.bindLong(16, entity.getToUserId());

        String toUserNickName = entity.getToUserNickName();
        if (toUserNickName != null) {
            stmt.bindString(17, toUserNickName);
        }

        String toUserName = entity.getToUserName();
        if (toUserName != null) {
            stmt.bindString(18, toUserName);
        }
        stmt.bindLong(19, entity.getPackageId());

        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(20, packageName);
        }

        String role = entity.getRole();
        if (role != null) {
            stmt.bindString(21, role);
        }
        stmt.bindLong(22, entity.getTeacherId());

        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(23, fileName);
        }

        // Boxed Integer values are unboxed for bindLong; a null one stays NULL, which the int
        // fields above can never do.
        Integer fromIsVip = entity.getFromIsVip();
        if (fromIsVip != null) {
            stmt.bindLong(24, fromIsVip);
        }

        Integer toIsVip = entity.getToIsVip();
        if (toIsVip != null) {
            stmt.bindLong(25, toIsVip);
        }

        Integer sessionType = entity.getSessionType();
        if (sessionType != null) {
            stmt.bindLong(26, sessionType);
        }

        Integer groupFlag = entity.getGroupFlag();
        if (groupFlag != null) {
            // groupFlag, property 26, is parameter 27, the last of the table's 27 columns.
            stmt.bindLong(27, groupFlag);
        }
    }

    /**
     * The same bindings for Android's own SQLiteStatement; both overloads must bind the same
     * parameters in the same places, so a column added or moved changes both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatMessageEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMessageId());

        String msgLocalId = entity.getMsgLocalId();
        if (msgLocalId != null) {
            stmt.bindString(3, msgLocalId);
        }
        stmt.bindLong(4, entity.getMessageType());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
        stmt.bindLong(6, entity.getSendStatus());

        String fileLocalPath = entity.getFileLocalPath();
        if (fileLocalPath != null) {
            stmt.bindString(7, fileLocalPath);
        }

        String fromUserAccount = entity.getFromUserAccount();
        if (fromUserAccount != null) {
            stmt.bindString(8, fromUserAccount);
        }
        stmt.bindLong(9, entity.getFromUserId());

        String fromUserNickName = entity.getFromUserNickName();
        if (fromUserNickName != null) {
            stmt.bindString(10, fromUserNickName);
        }

        String fromUserName = entity.getFromUserName();
        if (fromUserName != null) {
            stmt.bindString(11, fromUserName);
        }
        stmt.bindLong(12, entity.getSendFlag());
        stmt.bindLong(13, entity.getMessageCount());

        String sendTime = entity.getSendTime();
        if (sendTime != null) {
            stmt.bindString(14, sendTime);
        }

        String toUserAccount = entity.getToUserAccount();
        if (toUserAccount != null) {
            stmt.bindString(15, toUserAccount);
        }
        stmt.bindLong(16, entity.getToUserId());

        String toUserNickName = entity.getToUserNickName();
        if (toUserNickName != null) {
            stmt.bindString(17, toUserNickName);
        }

        String toUserName = entity.getToUserName();
        if (toUserName != null) {
            stmt.bindString(18, toUserName);
        }
        stmt.bindLong(19, entity.getPackageId());

        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(20, packageName);
        }

        String role = entity.getRole();
        if (role != null) {
            stmt.bindString(21, role);
        }
        stmt.bindLong(22, entity.getTeacherId());

        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(23, fileName);
        }

        Integer fromIsVip = entity.getFromIsVip();
        if (fromIsVip != null) {
            stmt.bindLong(24, fromIsVip);
        }

        Integer toIsVip = entity.getToIsVip();
        if (toIsVip != null) {
            stmt.bindLong(25, toIsVip);
        }

        Integer sessionType = entity.getSessionType();
        if (sessionType != null) {
            stmt.bindLong(26, sessionType);
        }

        Integer groupFlag = entity.getGroupFlag();
        if (groupFlag != null) {
            stmt.bindLong(27, groupFlag);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; the key is the first of
        // them, and a NULL _id reads as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ChatMessageEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the entity constructor's field order, which is the Properties order.
        // NOT NULL int columns are read directly; nullable ones are checked with isNull first,
        // because getInt or getLong on a NULL column would not give null. Example: a NULL
        // GROUP_FLAG gives a null groupFlag, and GROUP_FLAG 3 gives 3.
        ChatMessageEntity entity = new ChatMessageEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // messageId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // msgLocalId
            cursor.getInt(offset + 3), // messageType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
            cursor.getInt(offset + 5), // sendStatus
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // fileLocalPath
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // fromUserAccount
            cursor.getInt(offset + 8), // fromUserId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // fromUserNickName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // fromUserName
            cursor.getInt(offset + 11), // sendFlag
            cursor.getInt(offset + 12), // messageCount
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // sendTime
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // toUserAccount
            cursor.getInt(offset + 15), // toUserId
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // toUserNickName
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // toUserName
            cursor.getInt(offset + 18), // packageId
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // packageName
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // role
            cursor.getInt(offset + 21), // teacherId
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // fileName
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // fromIsVip
            cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24), // toIsVip
            cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25), // sessionType
            cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26) // groupFlag
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChatMessageEntity entity, int offset) {
        // Overwrites every field of an entity already in memory, id included, so an object that is
        // already held reflects the row without a new object being made.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMessageId(cursor.getInt(offset + 1));
        entity.setMsgLocalId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMessageType(cursor.getInt(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSendStatus(cursor.getInt(offset + 5));
        entity.setFileLocalPath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFromUserAccount(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFromUserId(cursor.getInt(offset + 8));
        entity.setFromUserNickName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFromUserName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSendFlag(cursor.getInt(offset + 11));
        entity.setMessageCount(cursor.getInt(offset + 12));
        entity.setSendTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setToUserAccount(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setToUserId(cursor.getInt(offset + 15));
        entity.setToUserNickName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setToUserName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPackageId(cursor.getInt(offset + 18));
        entity.setPackageName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setRole(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setTeacherId(cursor.getInt(offset + 21));
        entity.setFileName(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setFromIsVip(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setToIsVip(cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24));
        entity.setSessionType(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        // Nullable columns set null on NULL, so a refresh clears a value the row no longer has
        // instead of keeping the old one.
        entity.setGroupFlag(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
    }

    @Override
    protected final Long updateKeyAfterInsert(ChatMessageEntity entity, long rowId) {
        // After an insert the entity takes the row id SQLite assigned, so a later update or delete
        // of the same object finds its row; the same id is returned as its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChatMessageEntity entity) {
        // A null entity, or one never inserted and so with a null id, has no key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true; ChatMessageEntity has a setter for every column, which the in-place
        // readEntity above uses.
        return true;
    }
}
