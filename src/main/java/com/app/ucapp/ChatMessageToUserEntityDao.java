/*
 * Maps ChatMessageToUserEntity objects to and from rows of a 21-column SQLite table through
 * greenDAO's AbstractDao, keyed by a Long row id. createTable and dropTable manage the schema. The
 * two bindValues overloads write an entity's fields into a prepared statement. The readEntity
 * methods build a new entity, or refill an existing one, from a cursor row. Property indices, the
 * column order in createTable, the bind positions and the cursor offsets must all agree: property
 * n is column n, is bound at position n + 1, and is read at offset + n. After an insert,
 * updateKeyAfterInsert copies the row id SQLite generated back into the entity.
 */
package com.app.ucapp;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.app.core.greendao.dao.ChatMessageToUserEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHAT_MESSAGE_TO_USER_ENTITY".
 */
public class ChatMessageToUserEntityDao extends AbstractDao<ChatMessageToUserEntity, Long> {

    /**
     * createTable and dropTable repeat this name as a quoted literal instead of using the
     * constant, so a rename has to change all three places.
     */
    public static final String TABLENAME = "CHAT_MESSAGE_TO_USER_ENTITY";

    /**
     * Properties of entity ChatMessageToUserEntity.
     */
    public static class Properties {
        /**
         * Index 0 is the primary key, stored in the "_id" column. It is a boxed Long so that a
         * null id can mean the row has no key yet; bindValues leaves a null id unbound, and SQLite
         * then assigns one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * This is a primitive int backed by a NOT NULL UNIQUE column, so inserting a second row
         * with the same messageId breaks the UNIQUE constraint and the database rejects that row.
         */
        public final static Property MessageId = new Property(1, int.class, "messageId", false, "MESSAGE_ID");
        public final static Property MsgLocalId = new Property(2, String.class, "msgLocalId", false, "MSG_LOCAL_ID");
        public final static Property MessageType = new Property(3, int.class, "messageType", false, "MESSAGE_TYPE");
        /**
         * The boxed Integer, String and Boolean properties map to nullable columns. The four
         * primitive int properties (messageId, messageType, fromUserId, toUserId) map to NOT NULL
         * columns.
         */
        public final static Property SendStatues = new Property(4, Integer.class, "sendStatues", false, "SEND_STATUES");
        public final static Property FileLocalPath = new Property(5, String.class, "fileLocalPath", false, "FILE_LOCAL_PATH");
        public final static Property Content = new Property(6, String.class, "content", false, "CONTENT");
        public final static Property FromUserId = new Property(7, int.class, "fromUserId", false, "FROM_USER_ID");
        public final static Property FromUserAccount = new Property(8, String.class, "fromUserAccount", false, "FROM_USER_ACCOUNT");
        public final static Property FromUserNickName = new Property(9, String.class, "fromUserNickName", false, "FROM_USER_NICK_NAME");
        public final static Property SendTime = new Property(10, String.class, "sendTime", false, "SEND_TIME");
        public final static Property ToUserId = new Property(11, int.class, "toUserId", false, "TO_USER_ID");
        public final static Property ToUserAccount = new Property(12, String.class, "toUserAccount", false, "TO_USER_ACCOUNT");
        public final static Property ToUserNickName = new Property(13, String.class, "toUserNickName", false, "TO_USER_NICK_NAME");
        public final static Property FileName = new Property(14, String.class, "fileName", false, "FILE_NAME");
        public final static Property FileSize = new Property(15, Integer.class, "fileSize", false, "FILE_SIZE");
        public final static Property FileUrl = new Property(16, String.class, "fileUrl", false, "FILE_URL");
        public final static Property Score = new Property(17, Integer.class, "score", false, "SCORE");
        public final static Property FileStatues = new Property(18, Integer.class, "fileStatues", false, "FILE_STATUES");
        /**
         * The Boolean is stored in an INTEGER column as 1 for true and 0 for false, and NULL stays
         * NULL.
         */
        public final static Property IsFAQ = new Property(19, Boolean.class, "isFAQ", false, "IS_FAQ");
        public final static Property AvatarUrl = new Property(20, String.class, "avatarUrl", false, "AVATAR_URL");
    }

    /**
     * Passes the table configuration and the owning session to AbstractDao, which uses them to run
     * the statements this class binds.
     */
    public ChatMessageToUserEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes "CREATE TABLE IF NOT EXISTS ...", so
        // running it again on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns are declared in property-index order. AUTOINCREMENT on "_id" keeps SQLite
        // from reusing the id of a deleted row, and the NOT NULL columns match the primitive
        // fields of the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_MESSAGE_TO_USER_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MESSAGE_ID\" INTEGER NOT NULL UNIQUE ," + // 1: messageId
                "\"MSG_LOCAL_ID\" TEXT," + // 2: msgLocalId
                "\"MESSAGE_TYPE\" INTEGER NOT NULL ," + // 3: messageType
                "\"SEND_STATUES\" INTEGER," + // 4: sendStatues
                "\"FILE_LOCAL_PATH\" TEXT," + // 5: fileLocalPath
                "\"CONTENT\" TEXT," + // 6: content
                "\"FROM_USER_ID\" INTEGER NOT NULL ," + // 7: fromUserId
                "\"FROM_USER_ACCOUNT\" TEXT," + // 8: fromUserAccount
                "\"FROM_USER_NICK_NAME\" TEXT," + // 9: fromUserNickName
                "\"SEND_TIME\" TEXT," + // 10: sendTime
                "\"TO_USER_ID\" INTEGER NOT NULL ," + // 11: toUserId
                "\"TO_USER_ACCOUNT\" TEXT," + // 12: toUserAccount
                "\"TO_USER_NICK_NAME\" TEXT," + // 13: toUserNickName
                "\"FILE_NAME\" TEXT," + // 14: fileName
                "\"FILE_SIZE\" INTEGER," + // 15: fileSize
                "\"FILE_URL\" TEXT," + // 16: fileUrl
                "\"SCORE\" INTEGER," + // 17: score
                "\"FILE_STATUES\" INTEGER," + // 18: fileStatues
                "\"IS_FAQ\" INTEGER," + // 19: isFAQ
                "\"AVATAR_URL\" TEXT);"); // 20: avatarUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there throws a SQL error instead of
        // being skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_MESSAGE_TO_USER_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatMessageToUserEntity entity) {
        // Clearing first matters because statements are reused between entities: every parameter
        // goes back to NULL, so a null field skipped below is stored as NULL and not as the value
        // bound for the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays NULL, which lets SQLite's INTEGER PRIMARY KEY pick the next row id
        // during an insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Each bind position is the property index plus one, because SQL parameters count from 1;
        // messageId has index 1, so it binds at 2. Primitive fields are bound without a null
        // check.
        stmt.bindLong(2, entity.getMessageId());
 
        String msgLocalId = entity.getMsgLocalId();
        if (msgLocalId != null) {
            stmt.bindString(3, msgLocalId);
        }
        stmt.bindLong(4, entity.getMessageType());
 
        Integer sendStatues = entity.getSendStatues();
        if (sendStatues != null) {
            stmt.bindLong(5, sendStatues);
        }
 
        String fileLocalPath = entity.getFileLocalPath();
        if (fileLocalPath != null) {
            stmt.bindString(6, fileLocalPath);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
        stmt.bindLong(8, entity.getFromUserId());
 
        String fromUserAccount = entity.getFromUserAccount();
        if (fromUserAccount != null) {
            stmt.bindString(9, fromUserAccount);
        }
 
        String fromUserNickName = entity.getFromUserNickName();
        if (fromUserNickName != null) {
            stmt.bindString(10, fromUserNickName);
        }
 
        String sendTime = entity.getSendTime();
        if (sendTime != null) {
            stmt.bindString(11, sendTime);
        }
        stmt.bindLong(12, entity.getToUserId());
 
        String toUserAccount = entity.getToUserAccount();
        if (toUserAccount != null) {
            stmt.bindString(13, toUserAccount);
        }
 
        String toUserNickName = entity.getToUserNickName();
        if (toUserNickName != null) {
            stmt.bindString(14, toUserNickName);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(15, fileName);
        }
 
        Integer fileSize = entity.getFileSize();
        if (fileSize != null) {
            stmt.bindLong(16, fileSize);
        }
 
        String fileUrl = entity.getFileUrl();
        if (fileUrl != null) {
            stmt.bindString(17, fileUrl);
        }
 
        Integer score = entity.getScore();
        if (score != null) {
            stmt.bindLong(18, score);
        }
 
        Integer fileStatues = entity.getFileStatues();
        if (fileStatues != null) {
            stmt.bindLong(19, fileStatues);
        }
 
        Boolean isFAQ = entity.getIsFAQ();
        if (isFAQ != null) {
            // The Boolean is turned into 1L or 0L, the same encoding readEntity decodes with
            // getShort != 0.
            stmt.bindLong(20, isFAQ ? 1L: 0L);
        }
 
        String avatarUrl = entity.getAvatarUrl();
        if (avatarUrl != null) {
            stmt.bindString(21, avatarUrl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatMessageToUserEntity entity) {
        // This overload repeats the Database version step for step, but for the platform's
        // SQLiteStatement. Any change to a column's position or encoding has to be made in both.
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
 
        Integer sendStatues = entity.getSendStatues();
        if (sendStatues != null) {
            stmt.bindLong(5, sendStatues);
        }
 
        String fileLocalPath = entity.getFileLocalPath();
        if (fileLocalPath != null) {
            stmt.bindString(6, fileLocalPath);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
        stmt.bindLong(8, entity.getFromUserId());
 
        String fromUserAccount = entity.getFromUserAccount();
        if (fromUserAccount != null) {
            stmt.bindString(9, fromUserAccount);
        }
 
        String fromUserNickName = entity.getFromUserNickName();
        if (fromUserNickName != null) {
            stmt.bindString(10, fromUserNickName);
        }
 
        String sendTime = entity.getSendTime();
        if (sendTime != null) {
            stmt.bindString(11, sendTime);
        }
        stmt.bindLong(12, entity.getToUserId());
 
        String toUserAccount = entity.getToUserAccount();
        if (toUserAccount != null) {
            stmt.bindString(13, toUserAccount);
        }
 
        String toUserNickName = entity.getToUserNickName();
        if (toUserNickName != null) {
            stmt.bindString(14, toUserNickName);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(15, fileName);
        }
 
        Integer fileSize = entity.getFileSize();
        if (fileSize != null) {
            stmt.bindLong(16, fileSize);
        }
 
        String fileUrl = entity.getFileUrl();
        if (fileUrl != null) {
            stmt.bindString(17, fileUrl);
        }
 
        Integer score = entity.getScore();
        if (score != null) {
            stmt.bindLong(18, score);
        }
 
        Integer fileStatues = entity.getFileStatues();
        if (fileStatues != null) {
            stmt.bindLong(19, fileStatues);
        }
 
        Boolean isFAQ = entity.getIsFAQ();
        if (isFAQ != null) {
            stmt.bindLong(20, isFAQ ? 1L: 0L);
        }
 
        String avatarUrl = entity.getAvatarUrl();
        if (avatarUrl != null) {
            stmt.bindString(21, avatarUrl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0. A NULL value comes back as null, not as 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ChatMessageToUserEntity readEntity(Cursor cursor, int offset) {
        // Every column is read at offset plus its property index, so these columns can sit after
        // others in a cursor. With offset 5, for example, id is read at 5, messageId at 6 and
        // avatarUrl at 25. Nullable columns are checked with isNull so that NULL becomes null and
        // not 0 or an empty value.
        ChatMessageToUserEntity entity = new ChatMessageToUserEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // messageId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // msgLocalId
            cursor.getInt(offset + 3), // messageType
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // sendStatues
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // fileLocalPath
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // content
            cursor.getInt(offset + 7), // fromUserId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // fromUserAccount
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // fromUserNickName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // sendTime
            cursor.getInt(offset + 11), // toUserId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // toUserAccount
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // toUserNickName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // fileName
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // fileSize
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // fileUrl
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // score
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // fileStatues
            cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0, // isFAQ
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // avatarUrl
        );
        // The entity is returned without a key check, so a row whose id column is NULL produces an
        // entity with a null id.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ChatMessageToUserEntity entity, int offset) {
        // Overwrites every field of the given entity in place, using the same column-to-offset
        // mapping as the constructor-based readEntity; the two must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // There is no isNull check here because the column is NOT NULL; getInt on a NULL value
        // would give 0.
        entity.setMessageId(cursor.getInt(offset + 1));
        entity.setMsgLocalId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMessageType(cursor.getInt(offset + 3));
        entity.setSendStatues(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setFileLocalPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFromUserId(cursor.getInt(offset + 7));
        entity.setFromUserAccount(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFromUserNickName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSendTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setToUserId(cursor.getInt(offset + 11));
        entity.setToUserAccount(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setToUserNickName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setFileName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setFileSize(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setFileUrl(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setScore(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setFileStatues(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        // Any nonzero stored value reads as true; only 0 reads as false.
        entity.setIsFAQ(cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0);
        entity.setAvatarUrl(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ChatMessageToUserEntity entity, long rowId) {
        // Since "_id" is declared INTEGER PRIMARY KEY, it is the same as SQLite's rowid, so the
        // rowid returned by the insert is exactly the new _id. Writing it back means later updates
        // or deletes of this object target that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ChatMessageToUserEntity entity) {
        // A null entity yields null, and so does an entity that was never inserted and still has a
        // null id.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Reports to AbstractDao that rows of this type may be updated by their key after they are
        // inserted.
        return true;
    }
}
