/*
 * Maps CoursePackageListEntity objects to rows of an eleven-column SQLite table and back, for
 * greenDAO's AbstractDao. createTable and dropTable manage the schema, bindValues fills insert and
 * update statements, and readEntity and readKey rebuild objects from cursor rows. The Properties
 * ordinals, the CREATE TABLE column order, the 1-based bind indexes and the 0-based cursor offsets
 * all follow one order that must be kept in step. Every field is a nullable wrapper, so each one
 * is null-checked on write and on read. The row id that SQLite assigns on insert is written back
 * into the entity.
 */
package com.app.ucapp;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.app.core.greendao.dao.CoursePackageListEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COURSE_PACKAGE_LIST_ENTITY", in the form greenDAO generates for CoursePackageListEntity.
 */
public class CoursePackageListEntityDao extends AbstractDao<CoursePackageListEntity, Long> {

    /**
     * Table name, matching the quoted name used in createTable and dropTable.
     */
    public static final String TABLENAME = "COURSE_PACKAGE_LIST_ENTITY";

    /**
     * Column metadata for queries. Each entry's first argument is both its column position and its
     * cursor offset, and only Id is marked as the primary key.
     */
    public static class Properties {
        /**
         * id stays null until the entity has been inserted.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OrderDetailId = new Property(1, Long.class, "orderDetailId", false, "ORDER_DETAIL_ID");
        public final static Property PackageId = new Property(2, Long.class, "packageId", false, "PACKAGE_ID");
        /**
         * Integer fields such as isExpired map to nullable INTEGER columns, so a row may hold
         * NULL, which is distinct from any number.
         */
        public final static Property IsExpired = new Property(3, Integer.class, "isExpired", false, "IS_EXPIRED");
        public final static Property IsFreezed = new Property(4, Integer.class, "isFreezed", false, "IS_FREEZED");
        public final static Property CanChangeExamPlan = new Property(5, Integer.class, "canChangeExamPlan", false, "CAN_CHANGE_EXAM_PLAN");
        /**
         * Dates are kept as TEXT exactly as the entity holds them; this class does no parsing.
         */
        public final static Property EndDate = new Property(6, String.class, "endDate", false, "END_DATE");
        public final static Property BeginDate = new Property(7, String.class, "beginDate", false, "BEGIN_DATE");
        public final static Property PackageName = new Property(8, String.class, "packageName", false, "PACKAGE_NAME");
        public final static Property PackageInfo = new Property(9, String.class, "packageInfo", false, "PACKAGE_INFO");
        public final static Property HasExamPlan = new Property(10, Integer.class, "hasExamPlan", false, "HAS_EXAM_PLAN");
    }

    /**
     * This class keeps no session reference of its own, so the two constructors differ only in
     * what they pass to AbstractDao.
     */
    public CoursePackageListEntityDao(DaoConfig config) {
        super(config);
    }

    public CoursePackageListEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS turns a repeated create into a no-op instead of an SQLite error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column except _id accepts NULL. _id is INTEGER PRIMARY KEY AUTOINCREMENT, so an
        // insert with a NULL id gets a new row id from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"COURSE_PACKAGE_LIST_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ORDER_DETAIL_ID\" INTEGER ," + // 1: orderDetailId
                "\"PACKAGE_ID\" INTEGER ," + // 2: packageId
                "\"IS_EXPIRED\" INTEGER ," + // 3: isExpired
                "\"IS_FREEZED\" INTEGER ," + // 4: isFreezed
                "\"CAN_CHANGE_EXAM_PLAN\" INTEGER ," + // 5: canChangeExamPlan
                "\"END_DATE\" TEXT ," + // 6: endDate
                "\"BEGIN_DATE\" TEXT ," + // 7: beginDate
                "\"PACKAGE_NAME\" TEXT ," + // 8: packageName
                "\"PACKAGE_INFO\" TEXT ," + // 9: packageInfo
                "\"HAS_EXAM_PLAN\" INTEGER);"); // 10: hasExamPlan
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite raises an error when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COURSE_PACKAGE_LIST_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Binds the entity's fields for an insert or update. Parameter n takes the column with ordinal
     * n-1.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CoursePackageListEntity entity) {
        // The statement is reused between entities, so bindings are cleared first. Any field that
        // is null below stays unbound and is written as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // Example: an entity with id null, packageId 12 and every other field null binds only
        // parameter 3 to 12. Parameter 1 stays NULL, so SQLite assigns the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long orderDetailId = entity.getOrderDetailId();
        if (orderDetailId != null) {
            stmt.bindLong(2, orderDetailId);
        }

        Long packageId = entity.getPackageId();
        if (packageId != null) {
            stmt.bindLong(3, packageId);
        }

        Integer isExpired = entity.getIsExpired();
        if (isExpired != null) {
            stmt.bindLong(4, isExpired);
        }

        Integer isFreezed = entity.getIsFreezed();
        if (isFreezed != null) {
            stmt.bindLong(5, isFreezed);
        }

        Integer canChangeExamPlan = entity.getCanChangeExamPlan();
        if (canChangeExamPlan != null) {
            stmt.bindLong(6, canChangeExamPlan);
        }

        String endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindString(7, endDate);
        }

        String beginDate = entity.getBeginDate();
        if (beginDate != null) {
            stmt.bindString(8, beginDate);
        }

        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(9, packageName);
        }

        String packageInfo = entity.getPackageInfo();
        if (packageInfo != null) {
            stmt.bindString(10, packageInfo);
        }

        Integer hasExamPlan = entity.getHasExamPlan();
        if (hasExamPlan != null) {
            stmt.bindLong(11, hasExamPlan);
        }
    }

    /**
     * Same bindings for the raw Android statement. Keep both overloads identical, or the two write
     * paths will store different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CoursePackageListEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long orderDetailId = entity.getOrderDetailId();
        if (orderDetailId != null) {
            stmt.bindLong(2, orderDetailId);
        }

        Long packageId = entity.getPackageId();
        if (packageId != null) {
            stmt.bindLong(3, packageId);
        }

        Integer isExpired = entity.getIsExpired();
        if (isExpired != null) {
            stmt.bindLong(4, isExpired);
        }

        Integer isFreezed = entity.getIsFreezed();
        if (isFreezed != null) {
            stmt.bindLong(5, isFreezed);
        }

        Integer canChangeExamPlan = entity.getCanChangeExamPlan();
        if (canChangeExamPlan != null) {
            stmt.bindLong(6, canChangeExamPlan);
        }

        String endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindString(7, endDate);
        }

        String beginDate = entity.getBeginDate();
        if (beginDate != null) {
            stmt.bindString(8, beginDate);
        }

        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(9, packageName);
        }

        String packageInfo = entity.getPackageInfo();
        if (packageInfo != null) {
            stmt.bindString(10, packageInfo);
        }

        Integer hasExamPlan = entity.getHasExamPlan();
        if (hasExamPlan != null) {
            stmt.bindLong(11, hasExamPlan);
        }
    }

    /**
     * Reads just the key. offset is the cursor index of this entity's first column, not
     * necessarily 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CoursePackageListEntity readEntity(Cursor cursor, int offset) {
        // Builds the entity through its all-fields constructor. The argument order must follow the
        // column order, and isNull keeps SQL NULL as Java null for every column.
        CoursePackageListEntity entity = new CoursePackageListEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // orderDetailId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // packageId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // isExpired
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // isFreezed
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // canChangeExamPlan
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // endDate
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // beginDate
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // packageName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // packageInfo
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10) // hasExamPlan
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CoursePackageListEntity entity, int offset) {
        // Refreshes an existing entity in place, with the same offsets and null handling as the
        // constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderDetailId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPackageId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setIsExpired(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setIsFreezed(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setCanChangeExamPlan(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setEndDate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBeginDate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPackageName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPackageInfo(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setHasExamPlan(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
    }

    /**
     * Writes the row id that SQLite assigned into the entity and returns it as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(CoursePackageListEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity and an entity not yet inserted both yield null.
     */
    @Override
    public Long getKey(CoursePackageListEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Entities of this type can be changed in place, which readEntity relies on when it fills an
     * existing entity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
