/*
 * Maps ConsultSessionEntity objects to rows of a fifteen-column SQLite table and back, on top of
 * greenDAO's AbstractDao. createTable and dropTable manage the schema. AbstractDao calls
 * bindValues to fill insert and update statements, and readEntity or readKey to turn cursor rows
 * into objects. One column order is shared by the Properties ordinals, the CREATE TABLE column
 * list, the 1-based bind indexes and the 0-based cursor offsets, so a column that is added or
 * moved must change in all four places. After an insert the new row id is written back into the
 * entity, and each loaded entity is given the session passed at construction.
 */
package com.app.ucapp;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.app.core.greendao.imentity.ConsultSessionEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CONSULT_SESSION_ENTITY", in the form greenDAO generates for ConsultSessionEntity.
 */
public class ConsultSessionEntityDao extends AbstractDao<ConsultSessionEntity, Long> {

    /**
     * Table name, matching the quoted name in the SQL that createTable and dropTable build.
     */
    public static final String TABLENAME = "CONSULT_SESSION_ENTITY";

    /**
     * Column metadata used to build queries. The first argument is the 0-based column position and
     * cursor offset, the type shows whether the field is a nullable wrapper or a primitive, the
     * boolean marks the primary key, and the last argument is the SQL column name.
     */
    public static class Properties {
        /**
         * Primary key stored in column _id; it is a Long so that null can mean the entity has not
         * been inserted yet.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Primitive types such as int and long here match NOT NULL columns, which is why
         * bindValues and readEntity skip their null checks.
         */
        public final static Property OrderId = new Property(1, int.class, "orderId", false, "ORDER_ID");
        public final static Property ChatType = new Property(2, Integer.class, "chatType", false, "CHAT_TYPE");
        public final static Property FamilyName = new Property(3, String.class, "familyName", false, "FAMILY_NAME");
        public final static Property OrderName = new Property(4, String.class, "orderName", false, "ORDER_NAME");
        public final static Property FamilyId = new Property(5, int.class, "familyId", false, "FAMILY_ID");
        public final static Property MessageId = new Property(6, long.class, "messageId", false, "MESSAGE_ID");
        public final static Property UnreadMsgCnt = new Property(7, int.class, "unreadMsgCnt", false, "UNREAD_MSG_CNT");
        public final static Property UnreadNotifyCnt = new Property(8, int.class, "unreadNotifyCnt", false, "UNREAD_NOTIFY_CNT");
        public final static Property FaqUpdateTime = new Property(9, Long.class, "faqUpdateTime", false, "FAQ_UPDATE_TIME");
        public final static Property HasAskOpen = new Property(10, Integer.class, "hasAskOpen", false, "HAS_ASK_OPEN");
        public final static Property CurrentAllotImid = new Property(11, Integer.class, "currentAllotImid", false, "CURRENT_ALLOT_IMID");
        public final static Property TeacherName = new Property(12, String.class, "teacherName", false, "TEACHER_NAME");
        public final static Property TeacherUrl = new Property(13, String.class, "teacherUrl", false, "TEACHER_URL");
        public final static Property TeacherDesc = new Property(14, String.class, "teacherDesc", false, "TEACHER_DESC");
    }

    /**
     * Builds the DAO without a session, so daoSession stays null and attachEntity hands null to
     * each loaded entity.
     */
    public ConsultSessionEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * Session handed to every entity in attachEntity; only the two-argument constructor sets it.
     */
    private AppDaoSession daoSession;

    public ConsultSessionEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists; with
        // false, SQLite raises an error in that case.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so an insert with a NULL id makes SQLite
        // choose a new row id larger than any used before in the table.
        db.execSQL("CREATE TABLE " + constraint + "\"CONSULT_SESSION_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ORDER_ID\" INTEGER NOT NULL ," + // 1: orderId
                "\"CHAT_TYPE\" INTEGER ," + // 2: chatType
                "\"FAMILY_NAME\" TEXT ," + // 3: familyName
                "\"ORDER_NAME\" TEXT ," + // 4: orderName
                "\"FAMILY_ID\" INTEGER NOT NULL ," + // 5: familyId
                "\"MESSAGE_ID\" INTEGER NOT NULL ," + // 6: messageId
                "\"UNREAD_MSG_CNT\" INTEGER NOT NULL ," + // 7: unreadMsgCnt
                "\"UNREAD_NOTIFY_CNT\" INTEGER NOT NULL ," + // 8: unreadNotifyCnt
                "\"FAQ_UPDATE_TIME\" INTEGER ," + // 9: faqUpdateTime
                "\"HAS_ASK_OPEN\" INTEGER ," + // 10: hasAskOpen
                "\"CURRENT_ALLOT_IMID\" INTEGER ," + // 11: currentAllotImid
                "\"TEACHER_NAME\" TEXT ," + // 12: teacherName
                "\"TEACHER_URL\" TEXT ," + // 13: teacherUrl
                "\"TEACHER_DESC\" TEXT);"); // 14: teacherDesc
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is absent makes SQLite report an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONSULT_SESSION_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity. Parameter n holds the Properties entry
     * with ordinal n-1, so column 0 (id) is parameter 1.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ConsultSessionEntity entity) {
        // The statement is reused, so every parameter is cleared first; a nullable field left
        // unbound below then reads as NULL instead of the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so the insert lets SQLite assign the key. For
        // example, id null, orderId 7 and chatType null bind parameter 2 to 7 and leave parameters
        // 1 and 3 as NULL.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // orderId, familyId, messageId and the two unread counts are primitives and are bound
        // without a check, matching their NOT NULL columns.
        stmt.bindLong(2, entity.getOrderId());

        Integer chatType = entity.getChatType();
        if (chatType != null) {
            stmt.bindLong(3, chatType);
        }

        String familyName = entity.getFamilyName();
        if (familyName != null) {
            stmt.bindString(4, familyName);
        }

        String orderName = entity.getOrderName();
        if (orderName != null) {
            stmt.bindString(5, orderName);
        }
        stmt.bindLong(6, entity.getFamilyId());
        stmt.bindLong(7, entity.getMessageId());
        stmt.bindLong(8, entity.getUnreadMsgCnt());
        stmt.bindLong(9, entity.getUnreadNotifyCnt());

        Long faqUpdateTime = entity.getFaqUpdateTime();
        if (faqUpdateTime != null) {
            stmt.bindLong(10, faqUpdateTime);
        }

        Integer hasAskOpen = entity.getHasAskOpen();
        if (hasAskOpen != null) {
            stmt.bindLong(11, hasAskOpen);
        }

        Integer currentAllotImid = entity.getCurrentAllotImid();
        if (currentAllotImid != null) {
            stmt.bindLong(12, currentAllotImid);
        }

        String teacherName = entity.getTeacherName();
        if (teacherName != null) {
            stmt.bindString(13, teacherName);
        }

        String teacherUrl = entity.getTeacherUrl();
        if (teacherUrl != null) {
            stmt.bindString(14, teacherUrl);
        }

        String teacherDesc = entity.getTeacherDesc();
        if (teacherDesc != null) {
            stmt.bindString(15, teacherDesc);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, but on the raw Android statement. The two
     * must change together or rows written through each path will differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ConsultSessionEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getOrderId());

        Integer chatType = entity.getChatType();
        if (chatType != null) {
            stmt.bindLong(3, chatType);
        }

        String familyName = entity.getFamilyName();
        if (familyName != null) {
            stmt.bindString(4, familyName);
        }

        String orderName = entity.getOrderName();
        if (orderName != null) {
            stmt.bindString(5, orderName);
        }
        stmt.bindLong(6, entity.getFamilyId());
        stmt.bindLong(7, entity.getMessageId());
        stmt.bindLong(8, entity.getUnreadMsgCnt());
        stmt.bindLong(9, entity.getUnreadNotifyCnt());

        Long faqUpdateTime = entity.getFaqUpdateTime();
        if (faqUpdateTime != null) {
            stmt.bindLong(10, faqUpdateTime);
        }

        Integer hasAskOpen = entity.getHasAskOpen();
        if (hasAskOpen != null) {
            stmt.bindLong(11, hasAskOpen);
        }

        Integer currentAllotImid = entity.getCurrentAllotImid();
        if (currentAllotImid != null) {
            stmt.bindLong(12, currentAllotImid);
        }

        String teacherName = entity.getTeacherName();
        if (teacherName != null) {
            stmt.bindString(13, teacherName);
        }

        String teacherUrl = entity.getTeacherUrl();
        if (teacherUrl != null) {
            stmt.bindString(14, teacherUrl);
        }

        String teacherDesc = entity.getTeacherDesc();
        if (teacherDesc != null) {
            stmt.bindString(15, teacherDesc);
        }
    }

    /**
     * Reads only the key column. offset is the cursor index of this entity's first column, which
     * lets one cursor row hold several entities side by side.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ConsultSessionEntity readEntity(Cursor cursor, int offset) {
        // Creates the entity through its all-fields constructor, whose argument order must follow
        // the column order. Nullable columns are checked with isNull so that SQL NULL becomes Java
        // null and not a number or text.
        ConsultSessionEntity entity = new ConsultSessionEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // orderId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // chatType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // familyName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // orderName
            cursor.getInt(offset + 5), // familyId
            cursor.getLong(offset + 6), // messageId
            cursor.getInt(offset + 7), // unreadMsgCnt
            cursor.getInt(offset + 8), // unreadNotifyCnt
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // faqUpdateTime
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // hasAskOpen
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // currentAllotImid
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // teacherName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // teacherUrl
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // teacherDesc
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ConsultSessionEntity entity, int offset) {
        // Overwrites every field of an existing entity from the row, using the same offsets and
        // null handling as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderId(cursor.getInt(offset + 1));
        entity.setChatType(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setFamilyName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOrderName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFamilyId(cursor.getInt(offset + 5));
        entity.setMessageId(cursor.getLong(offset + 6));
        entity.setUnreadMsgCnt(cursor.getInt(offset + 7));
        entity.setUnreadNotifyCnt(cursor.getInt(offset + 8));
        entity.setFaqUpdateTime(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setHasAskOpen(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setCurrentAllotImid(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setTeacherName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTeacherUrl(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTeacherDesc(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
    }

    /**
     * Runs the base attach first, then gives the entity this DAO's session, which is null when the
     * one-argument constructor built the DAO.
     */
    @Override
    protected final void attachEntity(ConsultSessionEntity entity) {
        super.attachEntity(entity);
        entity.setDaoSession(daoSession);
    }

    /**
     * Copies the row id that SQLite chose into the entity after an insert and returns it as the
     * key, so the object can later be updated or deleted by id.
     */
    @Override
    protected final Long updateKeyAfterInsert(ConsultSessionEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null both for a null entity and for one not yet inserted, whose id is still null.
     */
    @Override
    public Long getKey(ConsultSessionEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Tells AbstractDao that entities of this type may be changed in place, as readEntity does
     * with an existing entity through its setters.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
