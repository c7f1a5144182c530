/*
 * Maps ExamAnswerStoreEntity objects to rows of EXAM_ANSWER_STORE_ENTITY through the greenDAO base
 * class, which calls these hooks on insert, update and load. The Properties ordinals, the column
 * order of createTable, the bind slots of bindValues and the cursor offsets of readEntity share
 * one order from id to hasPush, so they must change together. Fields of primitive type (studentId,
 * recordId, questionId, questionSubId, answerTime, sequence, hasPush) have NOT NULL columns and
 * are bound and read without null checks. Wrapper and String fields map to nullable columns. The
 * row id SQLite assigns on insert is written back to the entity by updateKeyAfterInsert.
 */
package com.app.ucapp;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.app.core.greendao.dao.ExamAnswerStoreEntity;

import org.greenrobot.greendao.Property;

/**
 * The key is a Long, which stays null until the first insert assigns it.
 */
public class ExamAnswerStoreEntityDao extends org.greenrobot.greendao.AbstractDao<ExamAnswerStoreEntity, Long> {

    public static final String TABLENAME = "EXAM_ANSWER_STORE_ENTITY";

    /**
     * Properties of entity ExamAnswerStoreEntity, referencing its column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * A primitive int.class type here goes with a NOT NULL column in createTable; Favorite and
         * the later Integer or Long properties are nullable instead.
         */
        public final static Property StudentId = new Property(1, int.class, "studentId", false, "STUDENT_ID");
        public final static Property RecordId = new Property(2, int.class, "recordId", false, "RECORD_ID");
        public final static Property QuestionId = new Property(3, int.class, "questionId", false, "QUESTION_ID");
        public final static Property QuestionType = new Property(4, String.class, "questionType", false, "QUESTION_TYPE");
        public final static Property QuestionSubId = new Property(5, int.class, "questionSubId", false, "QUESTION_SUB_ID");
        public final static Property Answer = new Property(6, String.class, "answer", false, "ANSWER");
        public final static Property AnswerTime = new Property(7, int.class, "answerTime", false, "ANSWER_TIME");
        public final static Property Sequence = new Property(8, int.class, "sequence", false, "SEQUENCE");
        public final static Property Favorite = new Property(9, Integer.class, "favorite", false, "FAVORITE");
        public final static Property TotalTime = new Property(10, Long.class, "totalTime", false, "TOTAL_TIME");
        public final static Property CanAnswer = new Property(11, Integer.class, "canAnswer", false, "CAN_ANSWER");
        public final static Property AnsweredCount = new Property(12, Integer.class, "answeredCount", false, "ANSWERED_COUNT");
        /**
         * Uses boolean.class and is stored in an INTEGER NOT NULL column as 1 or 0.
         */
        public final static Property HasPush = new Property(13, boolean.class, "hasPush", false, "HAS_PUSH");
    }


    /**
     * Only forwards to the base class; no fields are kept here.
     */
    public ExamAnswerStoreEntityDao(org.greenrobot.greendao.internal.DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The seven NOT NULL columns line up with the primitive properties; _id uses
        // AUTOINCREMENT, so row ids are not reused after deletes.
        db.execSQL("CREATE TABLE " + constraint + "\"EXAM_ANSWER_STORE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"STUDENT_ID\" INTEGER NOT NULL ," + // 1: studentId
                "\"RECORD_ID\" INTEGER NOT NULL ," + // 2: recordId
                "\"QUESTION_ID\" INTEGER NOT NULL ," + // 3: questionId
                "\"QUESTION_TYPE\" TEXT," + // 4: questionType
                "\"QUESTION_SUB_ID\" INTEGER NOT NULL ," + // 5: questionSubId
                "\"ANSWER\" TEXT," + // 6: answer
                "\"ANSWER_TIME\" INTEGER NOT NULL ," + // 7: answerTime
                "\"SEQUENCE\" INTEGER NOT NULL ," + // 8: sequence
                "\"FAVORITE\" INTEGER," + // 9: favorite
                "\"TOTAL_TIME\" INTEGER," + // 10: totalTime
                "\"CAN_ANSWER\" INTEGER," + // 11: canAnswer
                "\"ANSWERED_COUNT\" INTEGER," + // 12: answeredCount
                "\"HAS_PUSH\" INTEGER NOT NULL );"); // 13: hasPush
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists true the drop does nothing when the table is missing; otherwise SQLite
        // reports an error, and a successful drop loses all rows.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXAM_ANSWER_STORE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, ExamAnswerStoreEntity entity) {
        // The statement is reused, so clearing keeps a skipped nullable slot from holding the
        // previous entity's value and leaves it NULL.
        stmt.clearBindings();
 
        // A null id leaves slot 1 NULL, so SQLite picks the row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound with no null check, matching the primitive property types, so slots 2 to 4 are
        // always filled as the NOT NULL columns require.
        stmt.bindLong(2, entity.getStudentId());
        stmt.bindLong(3, entity.getRecordId());
        stmt.bindLong(4, entity.getQuestionId());
 
        String questionType = entity.getQuestionType();
        if (questionType != null) {
            stmt.bindString(5, questionType);
        }
        // The slot number is the Properties ordinal plus one; for example, QuestionSubId has
        // ordinal 5 and so binds to slot 6.
        stmt.bindLong(6, entity.getQuestionSubId());
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(7, answer);
        }
        stmt.bindLong(8, entity.getAnswerTime());
        stmt.bindLong(9, entity.getSequence());
 
        // From here to slot 13 the values are wrappers, each bound only when non-null, so a
        // missing favorite, totalTime, canAnswer or answeredCount stays NULL.
        Integer favorite = entity.getFavorite();
        if (favorite != null) {
            stmt.bindLong(10, favorite);
        }
 
        Long totalTime = entity.getTotalTime();
        if (totalTime != null) {
            stmt.bindLong(11, totalTime);
        }
 
        Integer canAnswer = entity.getCanAnswer();
        if (canAnswer != null) {
            stmt.bindLong(12, canAnswer);
        }
 
        Integer answeredCount = entity.getAnsweredCount();
        if (answeredCount != null) {
            stmt.bindLong(13, answeredCount);
        }
        // A primitive flag, so it is always written: true as 1, false as 0.
        stmt.bindLong(14, entity.getHasPush() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ExamAnswerStoreEntity entity) {
        // Same bindings for Android's SQLiteStatement; keep both methods in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getStudentId());
        stmt.bindLong(3, entity.getRecordId());
        stmt.bindLong(4, entity.getQuestionId());
 
        String questionType = entity.getQuestionType();
        if (questionType != null) {
            stmt.bindString(5, questionType);
        }
        stmt.bindLong(6, entity.getQuestionSubId());
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(7, answer);
        }
        stmt.bindLong(8, entity.getAnswerTime());
        stmt.bindLong(9, entity.getSequence());
 
        Integer favorite = entity.getFavorite();
        if (favorite != null) {
            stmt.bindLong(10, favorite);
        }
 
        Long totalTime = entity.getTotalTime();
        if (totalTime != null) {
            stmt.bindLong(11, totalTime);
        }
 
        Integer canAnswer = entity.getCanAnswer();
        if (canAnswer != null) {
            stmt.bindLong(12, canAnswer);
        }
 
        Integer answeredCount = entity.getAnsweredCount();
        if (answeredCount != null) {
            stmt.bindLong(13, answeredCount);
        }
        stmt.bindLong(14, entity.getHasPush() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column sits at offset + 0 within this entity's columns in the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ExamAnswerStoreEntity readEntity(Cursor cursor, int offset) {
        // The argument order must match both the entity constructor and the column order; NOT NULL
        // columns are read directly, while nullable ones go through isNull so that NULL becomes
        // null.
        ExamAnswerStoreEntity entity = new ExamAnswerStoreEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // studentId
            cursor.getInt(offset + 2), // recordId
            cursor.getInt(offset + 3), // questionId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // questionType
            cursor.getInt(offset + 5), // questionSubId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // answer
            cursor.getInt(offset + 7), // answerTime
            cursor.getInt(offset + 8), // sequence
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // favorite
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // totalTime
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // canAnswer
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // answeredCount
            cursor.getShort(offset + 13) != 0 // hasPush
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ExamAnswerStoreEntity entity, int offset) {
        // Refills an existing entity from the same column layout, overwriting every field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStudentId(cursor.getInt(offset + 1));
        entity.setRecordId(cursor.getInt(offset + 2));
        entity.setQuestionId(cursor.getInt(offset + 3));
        entity.setQuestionType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setQuestionSubId(cursor.getInt(offset + 5));
        entity.setAnswer(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAnswerTime(cursor.getInt(offset + 7));
        entity.setSequence(cursor.getInt(offset + 8));
        entity.setFavorite(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setTotalTime(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setCanAnswer(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setAnsweredCount(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        // Any nonzero stored value reads as true, matching the 1 and 0 written by bindValues.
        entity.setHasPush(cursor.getShort(offset + 13) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ExamAnswerStoreEntity entity, long rowId) {
        // Storing rowId lets later update or delete calls on this object target the inserted row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ExamAnswerStoreEntity entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returns true; the entity has setters for every column, which the refill form of
        // readEntity and updateKeyAfterInsert use.
        return true;
    }
    
}
