/*
 * Maps ExamPaperEntity objects to rows of EXAM_PAPER_ENTITY for the greenDAO base class, which
 * calls these hooks on insert, update and load. Apart from the nullable id, all four columns are
 * NOT NULL and backed by primitive fields, so they are bound and read with no null checks. The
 * Properties ordinals, the createTable column order, the bind slots and the cursor offsets follow
 * the same order and must change together. The id SQLite assigns on insert is written back to the
 * entity by updateKeyAfterInsert.
 */
package com.app.ucapp;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.app.core.greendao.dao.ExamPaperEntity;

import org.greenrobot.greendao.Property;

/**
 * The key is a Long, which stays null until an insert assigns it.
 */
public class ExamPaperEntityDao extends org.greenrobot.greendao.AbstractDao<ExamPaperEntity, Long> {

    public static final String TABLENAME = "EXAM_PAPER_ENTITY";

    /**
     * Properties of entity ExamPaperEntity, referencing its column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RecordId = new Property(1, int.class, "recordId", false, "RECORD_ID");
        /**
         * TotalTime is long.class, so it is read with getLong and bound unchanged, while the other
         * three fields are int.
         */
        public final static Property TotalTime = new Property(2, long.class, "totalTime", false, "TOTAL_TIME");
        public final static Property AnsweredCount = new Property(3, int.class, "answeredCount", false, "ANSWERED_COUNT");
        public final static Property JumpQuestionIndex = new Property(4, int.class, "jumpQuestionIndex", false, "JUMP_QUESTION_INDEX");
    }


    public ExamPaperEntityDao(org.greenrobot.greendao.internal.DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT row ids are not reused after deletes, and NOT NULL on the other four
        // columns matches their primitive types.
        db.execSQL("CREATE TABLE " + constraint + "\"EXAM_PAPER_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"RECORD_ID\" INTEGER NOT NULL ," + // 1: recordId
                "\"TOTAL_TIME\" INTEGER NOT NULL ," + // 2: totalTime
                "\"ANSWERED_COUNT\" INTEGER NOT NULL ," + // 3: answeredCount
                "\"JUMP_QUESTION_INDEX\" INTEGER NOT NULL );"); // 4: jumpQuestionIndex
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXAM_PAPER_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, ExamPaperEntity entity) {
        // Clearing first keeps slot 1 from holding a prior entity's id when this id is null, so
        // SQLite assigns a fresh one.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Slots 2 to 5 are bound with no null check, matching the primitive property types; int
        // values widen to long.
        stmt.bindLong(2, entity.getRecordId());
        stmt.bindLong(3, entity.getTotalTime());
        stmt.bindLong(4, entity.getAnsweredCount());
        stmt.bindLong(5, entity.getJumpQuestionIndex());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ExamPaperEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRecordId());
        stmt.bindLong(3, entity.getTotalTime());
        stmt.bindLong(4, entity.getAnsweredCount());
        stmt.bindLong(5, entity.getJumpQuestionIndex());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset + 0 is the key column among this entity's columns in the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ExamPaperEntity readEntity(Cursor cursor, int offset) {
        // Only id is null-checked; the other columns are NOT NULL and are read directly in
        // constructor order.
        ExamPaperEntity entity = new ExamPaperEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // recordId
            cursor.getLong(offset + 2), // totalTime
            cursor.getInt(offset + 3), // answeredCount
            cursor.getInt(offset + 4) // jumpQuestionIndex
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ExamPaperEntity entity, int offset) {
        // Refills an existing entity, overwriting all five fields.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRecordId(cursor.getInt(offset + 1));
        entity.setTotalTime(cursor.getLong(offset + 2));
        entity.setAnsweredCount(cursor.getInt(offset + 3));
        entity.setJumpQuestionIndex(cursor.getInt(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ExamPaperEntity entity, long rowId) {
        // Storing rowId makes later update or delete calls on this object target the new row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ExamPaperEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returns true; setters exist for all columns, and the refill form of readEntity and
        // updateKeyAfterInsert use them.
        return true;
    }
    
}
