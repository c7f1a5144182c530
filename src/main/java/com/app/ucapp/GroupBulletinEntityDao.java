/*
 * Maps GroupBulletinEntity objects to the GROUP_BULLETIN_ENTITY table through greenDAO's
 * AbstractDao. The key field is entityId, stored in _id and assigned by SQLite when left null.
 * groupId, updateId and flag are primitives kept in NOT NULL columns, and the three text fields
 * may be null. Both bindValues overloads and both readEntity methods follow the Properties
 * ordinals 0 to 6, with parameter indexes one higher than cursor offsets.
 */
package com.app.ucapp;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.app.core.greendao.imentity.GroupBulletinEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GROUP_BULLETIN_ENTITY", in the form greenDAO generates for GroupBulletinEntity.
 */
public class GroupBulletinEntityDao extends AbstractDao<GroupBulletinEntity, Long> {

    public static final String TABLENAME = "GROUP_BULLETIN_ENTITY";

    /**
     * The key property is entityId, not groupId. groupId is an ordinary NOT NULL column, and
     * nothing in the schema stops several rows from having the same GROUP_ID.
     */
    public static class Properties {
        public final static Property EntityId = new Property(0, Long.class, "entityId", true, "_id");
        public final static Property GroupId = new Property(1, long.class, "groupId", false, "GROUP_ID");
        public final static Property UpdateId = new Property(2, int.class, "updateId", false, "UPDATE_ID");
        public final static Property UpdateTime = new Property(3, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property Flag = new Property(5, int.class, "flag", false, "FLAG");
        public final static Property Remark = new Property(6, String.class, "remark", false, "REMARK");
    }

    public GroupBulletinEntityDao(DaoConfig config) {
        super(config);
    }

    public GroupBulletinEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Primitive fields map to NOT NULL columns and nullable Strings map to plain TEXT, which
        // matches the null checks in the binders and readers.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_BULLETIN_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: entityId
                "\"GROUP_ID\" INTEGER NOT NULL ," + // 1: groupId
                "\"UPDATE_ID\" INTEGER NOT NULL ," + // 2: updateId
                "\"UPDATE_TIME\" TEXT ," + // 3: updateTime
                "\"CONTENT\" TEXT ," + // 4: content
                "\"FLAG\" INTEGER NOT NULL ," + // 5: flag
                "\"REMARK\" TEXT);"); // 6: remark
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_BULLETIN_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupBulletinEntity entity) {
        // Clearing first makes each skipped null String bind as SQL NULL, instead of a value left
        // on this reused statement by the previous entity.
        stmt.clearBindings();

        Long entityId = entity.getEntityId();
        if (entityId != null) {
            stmt.bindLong(1, entityId);
        }
        // groupId and updateId are primitives, so they are always bound; a zero is stored as 0,
        // never as NULL.
        stmt.bindLong(2, entity.getGroupId());
        stmt.bindLong(3, entity.getUpdateId());

        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(4, updateTime);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
        stmt.bindLong(6, entity.getFlag());

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(7, remark);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for the Android statement type; indexes and null
     * checks must stay identical between the two.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupBulletinEntity entity) {
        stmt.clearBindings();

        Long entityId = entity.getEntityId();
        if (entityId != null) {
            stmt.bindLong(1, entityId);
        }
        stmt.bindLong(2, entity.getGroupId());
        stmt.bindLong(3, entity.getUpdateId());

        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(4, updateTime);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
        stmt.bindLong(6, entity.getFlag());

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(7, remark);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Primitive columns are read without isNull checks because their schema forbids NULL. For
     * example, a row (5, 42, 3, NULL, "text", 0, NULL) at offset 0 yields entityId 5, groupId 42,
     * updateId 3, flag 0, and null updateTime and remark.
     */
    @Override
    public GroupBulletinEntity readEntity(Cursor cursor, int offset) {
        GroupBulletinEntity entity = new GroupBulletinEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // entityId
            cursor.getLong(offset + 1), // groupId
            cursor.getInt(offset + 2), // updateId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // updateTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
            cursor.getInt(offset + 5), // flag
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // remark
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing instance with the same mapping, so it must change
     * together with the constructor path above.
     */
    @Override
    public void readEntity(Cursor cursor, GroupBulletinEntity entity, int offset) {
        entity.setEntityId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroupId(cursor.getLong(offset + 1));
        entity.setUpdateId(cursor.getInt(offset + 2));
        entity.setUpdateTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFlag(cursor.getInt(offset + 5));
        entity.setRemark(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    /**
     * Writes SQLite's new row id into entityId; it equals _id because that column is INTEGER
     * PRIMARY KEY.
     */
    @Override
    protected final Long updateKeyAfterInsert(GroupBulletinEntity entity, long rowId) {
        entity.setEntityId(rowId);
        return rowId;
    }

    /**
     * The key is entityId. A null entity and one never inserted both give null.
     */
    @Override
    public Long getKey(GroupBulletinEntity entity) {
        if (entity != null) {
            return entity.getEntityId();
        } else {
            return null;
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
