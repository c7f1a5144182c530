/*
 * Maps CourseSubjectEntity objects to rows of a fourteen-column SQLite table and back, for
 * greenDAO's AbstractDao. createTable and dropTable manage the schema, bindValues fills insert and
 * update statements, and readEntity and readKey turn cursor rows back into objects. The Properties
 * ordinals, the CREATE TABLE column order, the 1-based bind indexes and the 0-based cursor offsets
 * must all follow the same order. Counts, ids, dates and the subject name are each stored as their
 * own nullable column, and nothing here derives one value from another. The key that SQLite
 * assigns on insert is copied back into the entity.
 */
package com.app.ucapp;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.app.core.greendao.dao.CourseSubjectEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COURSE_SUBJECT_ENTITY", in the form greenDAO generates for CourseSubjectEntity.
 */
public class CourseSubjectEntityDao extends AbstractDao<CourseSubjectEntity, Long> {

    /**
     * Table name, matching the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "COURSE_SUBJECT_ENTITY";

    /**
     * Column metadata for queries. The first argument is the column's position and cursor offset,
     * the boolean marks the primary key, and the last argument is the SQL column name.
     */
    public static class Properties {
        /**
         * id is a Long that stays null until the entity is inserted.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The count fields are nullable Integers, so a NULL column reads back as null and not as
         * 0, and callers must handle both.
         */
        public final static Property AttendLessonCount = new Property(1, Integer.class, "attendLessonCount", false, "ATTEND_LESSON_COUNT");
        public final static Property CompletedWorkCount = new Property(2, Integer.class, "completedWorkCount", false, "COMPLETED_WORK_COUNT");
        public final static Property ParticipateMockExamCount = new Property(3, Integer.class, "participateMockExamCount", false, "PARTICIPATE_MOCK_EXAM_COUNT");
        public final static Property TotalLessonCountOfStarted = new Property(4, Integer.class, "totalLessonCountOfStarted", false, "TOTAL_LESSON_COUNT_OF_STARTED");
        public final static Property TotalLessonCountOfAll = new Property(5, Integer.class, "totalLessonCountOfAll", false, "TOTAL_LESSON_COUNT_OF_ALL");
        public final static Property TotalMockExamCount = new Property(6, Integer.class, "totalMockExamCount", false, "TOTAL_MOCK_EXAM_COUNT");
        public final static Property TotalWorkCount = new Property(7, Integer.class, "totalWorkCount", false, "TOTAL_WORK_COUNT");
        /**
         * subjectId and orderDetailId are Long wrappers and are bound with bindLong, just as the
         * Integer fields are.
         */
        public final static Property SubjectId = new Property(8, Long.class, "subjectId", false, "SUBJECT_ID");
        /**
         * Dates are plain TEXT, stored and returned exactly as given.
         */
        public final static Property BeginDate = new Property(9, String.class, "beginDate", false, "BEGIN_DATE");
        public final static Property EndDate = new Property(10, String.class, "endDate", false, "END_DATE");
        public final static Property SubjectName = new Property(11, String.class, "subjectName", false, "SUBJECT_NAME");
        public final static Property OrderDetailId = new Property(12, Long.class, "orderDetailId", false, "ORDER_DETAIL_ID");
        /**
         * termNum is the last column; its ordinal, 13, is also its cursor offset, and it binds as
         * parameter 14.
         */
        public final static Property TermNum = new Property(13, Integer.class, "termNum", false, "TERM_NUM");
    }

    /**
     * This class keeps no session reference, so both constructors differ only in what they pass to
     * AbstractDao.
     */
    public CourseSubjectEntityDao(DaoConfig config) {
        super(config);
    }

    public CourseSubjectEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets the create run again without an SQLite error when the table is
        // already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only _id is constrained. As INTEGER PRIMARY KEY AUTOINCREMENT, it receives a new row id
        // when an insert binds NULL to it, and every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"COURSE_SUBJECT_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ATTEND_LESSON_COUNT\" INTEGER ," + // 1: attendLessonCount
                "\"COMPLETED_WORK_COUNT\" INTEGER ," + // 2: completedWorkCount
                "\"PARTICIPATE_MOCK_EXAM_COUNT\" INTEGER ," + // 3: participateMockExamCount
                "\"TOTAL_LESSON_COUNT_OF_STARTED\" INTEGER ," + // 4: totalLessonCountOfStarted
                "\"TOTAL_LESSON_COUNT_OF_ALL\" INTEGER ," + // 5: totalLessonCountOfAll
                "\"TOTAL_MOCK_EXAM_COUNT\" INTEGER ," + // 6: totalMockExamCount
                "\"TOTAL_WORK_COUNT\" INTEGER ," + // 7: totalWorkCount
                "\"SUBJECT_ID\" INTEGER ," + // 8: subjectId
                "\"BEGIN_DATE\" TEXT ," + // 9: beginDate
                "\"END_DATE\" TEXT ," + // 10: endDate
                "\"SUBJECT_NAME\" TEXT ," + // 11: subjectName
                "\"ORDER_DETAIL_ID\" INTEGER ," + // 12: orderDetailId
                "\"TERM_NUM\" INTEGER);"); // 13: termNum
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, SQLite raises an error when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COURSE_SUBJECT_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity. Parameter n receives the column with
     * ordinal n-1, so termNum at ordinal 13 goes to parameter 14.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CourseSubjectEntity entity) {
        // Clears all parameters first, because the statement is reused. A field that is null below
        // must be written as NULL and not keep the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound, so SQLite assigns one on insert. For example, id null,
        // subjectId 40 and termNum 2 bind only parameters 9 and 14; all others are NULL.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Integer values widen to long for bindLong; SQLite stores them as INTEGER either way.
        Integer attendLessonCount = entity.getAttendLessonCount();
        if (attendLessonCount != null) {
            stmt.bindLong(2, attendLessonCount);
        }

        Integer completedWorkCount = entity.getCompletedWorkCount();
        if (completedWorkCount != null) {
            stmt.bindLong(3, completedWorkCount);
        }

        Integer participateMockExamCount = entity.getParticipateMockExamCount();
        if (participateMockExamCount != null) {
            stmt.bindLong(4, participateMockExamCount);
        }

        Integer totalLessonCountOfStarted = entity.getTotalLessonCountOfStarted();
        if (totalLessonCountOfStarted != null) {
            stmt.bindLong(5, totalLessonCountOfStarted);
        }

        Integer totalLessonCountOfAll = entity.getTotalLessonCountOfAll();
        if (totalLessonCountOfAll != null) {
            stmt.bindLong(6, totalLessonCountOfAll);
        }

        Integer totalMockExamCount = entity.getTotalMockExamCount();
        if (totalMockExamCount != null) {
            stmt.bindLong(7, totalMockExamCount);
        }

        Integer totalWorkCount = entity.getTotalWorkCount();
        if (totalWorkCount != null) {
            stmt.bindLong(8, totalWorkCount);
        }

        Long subjectId = entity.getSubjectId();
        if (subjectId != null) {
            stmt.bindLong(9, subjectId);
        }

        // String fields are bound as TEXT; only a null string is left unbound.
        String beginDate = entity.getBeginDate();
        if (beginDate != null) {
            stmt.bindString(10, beginDate);
        }

        String endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindString(11, endDate);
        }

        String subjectName = entity.getSubjectName();
        if (subjectName != null) {
            stmt.bindString(12, subjectName);
        }

        Long orderDetailId = entity.getOrderDetailId();
        if (orderDetailId != null) {
            stmt.bindLong(13, orderDetailId);
        }

        Integer termNum = entity.getTermNum();
        if (termNum != null) {
            stmt.bindLong(14, termNum);
        }
    }

    /**
     * Same bindings on the raw Android statement. Any column change must be made in both
     * overloads, or rows written through each path will differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CourseSubjectEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer attendLessonCount = entity.getAttendLessonCount();
        if (attendLessonCount != null) {
            stmt.bindLong(2, attendLessonCount);
        }

        Integer completedWorkCount = entity.getCompletedWorkCount();
        if (completedWorkCount != null) {
            stmt.bindLong(3, completedWorkCount);
        }

        Integer participateMockExamCount = entity.getParticipateMockExamCount();
        if (participateMockExamCount != null) {
            stmt.bindLong(4, participateMockExamCount);
        }

        Integer totalLessonCountOfStarted = entity.getTotalLessonCountOfStarted();
        if (totalLessonCountOfStarted != null) {
            stmt.bindLong(5, totalLessonCountOfStarted);
        }

        Integer totalLessonCountOfAll = entity.getTotalLessonCountOfAll();
        if (totalLessonCountOfAll != null) {
            stmt.bindLong(6, totalLessonCountOfAll);
        }

        Integer totalMockExamCount = entity.getTotalMockExamCount();
        if (totalMockExamCount != null) {
            stmt.bindLong(7, totalMockExamCount);
        }

        Integer totalWorkCount = entity.getTotalWorkCount();
        if (totalWorkCount != null) {
            stmt.bindLong(8, totalWorkCount);
        }

        Long subjectId = entity.getSubjectId();
        if (subjectId != null) {
            stmt.bindLong(9, subjectId);
        }

        String beginDate = entity.getBeginDate();
        if (beginDate != null) {
            stmt.bindString(10, beginDate);
        }

        String endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindString(11, endDate);
        }

        String subjectName = entity.getSubjectName();
        if (subjectName != null) {
            stmt.bindString(12, subjectName);
        }

        Long orderDetailId = entity.getOrderDetailId();
        if (orderDetailId != null) {
            stmt.bindLong(13, orderDetailId);
        }

        Integer termNum = entity.getTermNum();
        if (termNum != null) {
            stmt.bindLong(14, termNum);
        }
    }

    /**
     * Reads only the key column. offset is where this entity's columns start in the cursor row,
     * which allows rows that join several tables.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CourseSubjectEntity readEntity(Cursor cursor, int offset) {
        // Constructs the entity with every column in table order. isNull turns SQL NULL into Java
        // null, which the nullable count columns need so that NULL does not read as a number.
        CourseSubjectEntity entity = new CourseSubjectEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // attendLessonCount
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // completedWorkCount
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // participateMockExamCount
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // totalLessonCountOfStarted
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // totalLessonCountOfAll
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // totalMockExamCount
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // totalWorkCount
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // subjectId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // beginDate
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // endDate
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // subjectName
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // orderDetailId
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13) // termNum
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CourseSubjectEntity entity, int offset) {
        // Updates an existing entity from the row through its setters, using the same offsets and
        // null handling as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAttendLessonCount(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setCompletedWorkCount(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setParticipateMockExamCount(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setTotalLessonCountOfStarted(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setTotalLessonCountOfAll(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setTotalMockExamCount(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setTotalWorkCount(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setSubjectId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setBeginDate(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setEndDate(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSubjectName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setOrderDetailId(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setTermNum(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
    }

    /**
     * Stores the row id chosen by SQLite in the entity and returns it, so later updates and
     * deletes can find the row by key.
     */
    @Override
    protected final Long updateKeyAfterInsert(CourseSubjectEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Yields null for a null entity as well as for one not yet inserted.
     */
    @Override
    public Long getKey(CourseSubjectEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Entities of this type are mutable, which the in-place readEntity overload relies on.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
