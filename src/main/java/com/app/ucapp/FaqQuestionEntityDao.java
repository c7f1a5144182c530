/*
 * Maps FaqQuestionEntity objects to rows of an SQLite table through the greenDAO base class, which
 * calls createTable at schema setup and then uses the bind and read methods for every insert,
 * update and query. Each Property ordinal is also the column position in createTable and the
 * cursor offset used when reading, while bindValues uses that position plus one because statement
 * parameters are 1-based. The list of sub-question ids has no column type of its own, so the
 * shared IntegerListConverter turns it into TEXT on write and back into a list on read. The row
 * key is assigned by SQLite and copied into the entity after insert.
 */
package com.app.ucapp;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.app.core.converter.IntegerListConverter;
import com.app.core.greendao.imentity.FaqQuestionEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

/**
 * DAO for table "FAQ_QUESTION_ENTITY".
 */
public class FaqQuestionEntityDao extends AbstractDao<FaqQuestionEntity, Long> {

    public static final String TABLENAME = "FAQ_QUESTION_ENTITY";
    /**
     * One converter instance serves both directions; bindValues and both readEntity methods use it
     * for the SUB_QUESTION_ID column only.
     */
    private final IntegerListConverter integerListConverter = new IntegerListConverter();

    /**
     * Properties of entity FaqQuestionEntity.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 7 must match the column order in createTable and the offsets in
         * readEntity, so a new column must take the next ordinal in all three places.
         * SubQuestionId is typed String here because it is stored as converted text even though
         * the entity holds a list.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OrderId = new Property(1, int.class, "orderId", false, "ORDER_ID");
        public final static Property QuestionId = new Property(2, int.class, "questionId", false, "QUESTION_ID");
        public final static Property QuestionContent = new Property(3, String.class, "questionContent", false, "QUESTION_CONTENT");
        public final static Property QuestionName = new Property(4, String.class, "questionName", false, "QUESTION_NAME");
        public final static Property AnswerContentType = new Property(5, int.class, "answerContentType", false, "ANSWER_CONTENT_TYPE");
        public final static Property AnswerContent = new Property(6, String.class, "answerContent", false, "ANSWER_CONTENT");
        public final static Property SubQuestionId = new Property(7, String.class, "subQuestionId", false, "SUB_QUESTION_ID");
    }


    public FaqQuestionEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is reused for the index, so with ifNotExists both statements do nothing
        // on an existing schema instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"FAQ_QUESTION_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ORDER_ID\" INTEGER NOT NULL ," + // 1: orderId
                "\"QUESTION_ID\" INTEGER NOT NULL ," + // 2: questionId
                "\"QUESTION_CONTENT\" TEXT," + // 3: questionContent
                "\"QUESTION_NAME\" TEXT," + // 4: questionName
                "\"ANSWER_CONTENT_TYPE\" INTEGER NOT NULL ," + // 5: answerContentType
                "\"ANSWER_CONTENT\" TEXT," + // 6: answerContent
                "\"SUB_QUESTION_ID\" TEXT);"); // 7: subQuestionId
        // Only one row may exist per (ORDER_ID, QUESTION_ID) pair; a plain insert of a second row
        // with order 5 and question 12 fails on this index.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_FAQ_QUESTION_ENTITY_ORDER_ID_QUESTION_ID ON \"FAQ_QUESTION_ENTITY\" (\"ORDER_ID\" ASC,\"QUESTION_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite, dropping the table also removes the unique index created with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAQ_QUESTION_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FaqQuestionEntity entity) {
        // Statements are reused across entities, so clearing first keeps a previous entity's
        // values out of columns this entity leaves null; unbound parameters are written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound so SQLite picks the next AUTOINCREMENT key; an id that is set
        // is written as is, and the row keeps that key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getOrderId());
        stmt.bindLong(3, entity.getQuestionId());
 
        String questionContent = entity.getQuestionContent();
        if (questionContent != null) {
            stmt.bindString(4, questionContent);
        }
 
        String questionName = entity.getQuestionName();
        if (questionName != null) {
            stmt.bindString(5, questionName);
        }
        stmt.bindLong(6, entity.getAnswerContentType());
 
        String answerContent = entity.getAnswerContent();
        if (answerContent != null) {
            stmt.bindString(7, answerContent);
        }
 
        // A null list stores NULL, not converted text, and readEntity turns that NULL back into
        // null; an empty list goes through the converter like any other.
        List<Integer> subQuestionId = entity.getSubQuestionId();
        if (subQuestionId != null) {
            stmt.bindString(8, integerListConverter.convertToDatabaseValue(subQuestionId));
        }
    }

    /**
     * Mirrors the overload above for Android's native statement type; any change to column order
     * or null handling has to be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FaqQuestionEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getOrderId());
        stmt.bindLong(3, entity.getQuestionId());
 
        String questionContent = entity.getQuestionContent();
        if (questionContent != null) {
            stmt.bindString(4, questionContent);
        }
 
        String questionName = entity.getQuestionName();
        if (questionName != null) {
            stmt.bindString(5, questionName);
        }
        stmt.bindLong(6, entity.getAnswerContentType());
 
        String answerContent = entity.getAnswerContent();
        if (answerContent != null) {
            stmt.bindString(7, answerContent);
        }
 
        List<Integer> subQuestionId = entity.getSubQuestionId();
        if (subQuestionId != null) {
            stmt.bindString(8, integerListConverter.convertToDatabaseValue(subQuestionId));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, so with offset 3 the
        // key is read from column 3; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FaqQuestionEntity readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus the property ordinal, so with offset 0 subQuestionId
        // comes from column 7 and with offset 8 from column 15. Primitive columns are read without
        // a null check because the table declares them NOT NULL.
        FaqQuestionEntity entity = new FaqQuestionEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // orderId
            cursor.getInt(offset + 2), // questionId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // questionContent
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // questionName
            cursor.getInt(offset + 5), // answerContentType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // answerContent
            cursor.isNull(offset + 7) ? null : integerListConverter.convertToEntityProperty(cursor.getString(offset + 7)) // subQuestionId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FaqQuestionEntity entity, int offset) {
        // Fills an existing object in place with the same column mapping and null rules as the
        // constructor-based readEntity, so the two must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderId(cursor.getInt(offset + 1));
        entity.setQuestionId(cursor.getInt(offset + 2));
        entity.setQuestionContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setQuestionName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAnswerContentType(cursor.getInt(offset + 5));
        entity.setAnswerContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSubQuestionId(cursor.isNull(offset + 7) ? null : integerListConverter.convertToEntityProperty(cursor.getString(offset + 7)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(FaqQuestionEntity entity, long rowId) {
        // rowId is the key SQLite gave the new row, so an entity inserted with a null id carries
        // that key from here on.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FaqQuestionEntity entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write the generated key back after insert and refresh
        // entities in place through the setter-based readEntity.
        return true;
    }
    
}
