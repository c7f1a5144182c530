/*
 * Maps GroupMemberEntity objects to rows of a SQLite table through greenDAO's AbstractDao, keyed
 * by a nullable auto-increment Long. createTable and dropTable manage the schema. The two
 * bindValues overloads copy an entity's eleven fields into statement parameters for writes, and
 * the two readEntity methods build or refresh an entity from a cursor row. Every method relies on
 * one column order, the Property ordinals 0 to 10, so a field that is added or moved must change
 * the Properties list, the CREATE TABLE text, both binders and both readers together. A unique
 * index allows at most one row per group and member pair.
 */
package com.app.ucapp;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.app.core.greendao.imentity.GroupMemberEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GROUP_MEMBER_ENTITY", in the form greenDAO generates for GroupMemberEntity.
 */
public class GroupMemberEntityDao extends AbstractDao<GroupMemberEntity, Long> {

    public static final String TABLENAME = "GROUP_MEMBER_ENTITY";

    /**
     * Query descriptors, each carrying an ordinal, Java type, field name, primary-key flag and
     * column name; only EntityId is the key. The ordinal is the column's position in createTable
     * and its cursor index after the offset, and it is one less than its bind index.
     */
    public static class Properties {
        public final static Property EntityId = new Property(0, Long.class, "entityId", true, "_id");
        public final static Property UserImId = new Property(1, int.class, "userImId", false, "USER_IM_ID");
        public final static Property GroupId = new Property(2, int.class, "groupId", false, "GROUP_ID");
        public final static Property UserGroupNickName = new Property(3, String.class, "userGroupNickName", false, "USER_GROUP_NICK_NAME");
        public final static Property IsOnline = new Property(4, int.class, "isOnline", false, "IS_ONLINE");
        public final static Property IsBaned = new Property(5, int.class, "isBaned", false, "IS_BANED");
        public final static Property IsGroupManager = new Property(6, int.class, "isGroupManager", false, "IS_GROUP_MANAGER");
        public final static Property GroupRole = new Property(7, int.class, "groupRole", false, "GROUP_ROLE");
        public final static Property Initial = new Property(8, String.class, "initial", false, "INITIAL");
        public final static Property Portrait = new Property(9, String.class, "portrait", false, "PORTRAIT");
        public final static Property RealName = new Property(10, String.class, "realName", false, "REAL_NAME");
    }

    public GroupMemberEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session goes to the base class only; this DAO keeps no field for it and does not hand it
     * to entities.
     */
    public GroupMemberEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, both the table and the index statements do nothing when they
        // already exist; with false, a second call fails because the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // An INTEGER PRIMARY KEY AUTOINCREMENT column lets SQLite choose the id when NULL is
        // bound, and it never reuses the id of a deleted row; the int columns are NOT NULL, while
        // the TEXT columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_MEMBER_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: entityId
                "\"USER_IM_ID\" INTEGER NOT NULL ," + // 1: userImId
                "\"GROUP_ID\" INTEGER NOT NULL ," + // 2: groupId
                "\"USER_GROUP_NICK_NAME\" TEXT ," + // 3: userGroupNickName
                "\"IS_ONLINE\" INTEGER NOT NULL ," + // 4: isOnline
                "\"IS_BANED\" INTEGER NOT NULL ," + // 5: isBaned
                "\"IS_GROUP_MANAGER\" INTEGER NOT NULL ," + // 6: isGroupManager
                "\"GROUP_ROLE\" INTEGER NOT NULL ," + // 7: groupRole
                "\"INITIAL\" TEXT ," + // 8: initial
                "\"PORTRAIT\" TEXT ," + // 9: portrait
                "\"REAL_NAME\" TEXT);"); // 10: realName
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_GROUP_MEMBER_ENTITY_GROUP_ID_USER_IM_ID ON \"GROUP_MEMBER_ENTITY\"" +
                " (\"GROUP_ID\" ASC,\"USER_IM_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_MEMBER_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupMemberEntity entity) {
        // Statements are reused, and a parameter that is skipped below would otherwise keep the
        // previous entity's value; clearing first turns every skipped parameter into NULL.
        stmt.clearBindings();

        Long entityId = entity.getEntityId();
        // A null entityId leaves parameter 1 NULL, so an insert lets SQLite assign the next id; a
        // non-null value is written as that exact id.
        if (entityId != null) {
            stmt.bindLong(1, entityId);
        }
        // Bind indexes are 1-based, one above the ordinal: userImId has ordinal 1 and binds as
        // parameter 2. A second row with the same groupId and userImId breaks the unique index, so
        // a plain insert of it fails.
        stmt.bindLong(2, entity.getUserImId());
        stmt.bindLong(3, entity.getGroupId());

        // A null string is left unbound and stored as NULL; an empty string is bound and stored as
        // empty text.
        String userGroupNickName = entity.getUserGroupNickName();
        if (userGroupNickName != null) {
            stmt.bindString(4, userGroupNickName);
        }
        stmt.bindLong(5, entity.getIsOnline());
        stmt.bindLong(6, entity.getIsBaned());
        stmt.bindLong(7, entity.getIsGroupManager());
        stmt.bindLong(8, entity.getGroupRole());

        String initial = entity.getInitial();
        if (initial != null) {
            stmt.bindString(9, initial);
        }

        String portrait = entity.getPortrait();
        if (portrait != null) {
            stmt.bindString(10, portrait);
        }

        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(11, realName);
        }
    }

    /**
     * Same bindings for the framework SQLiteStatement path; the two overloads must stay identical,
     * or rows would differ depending on which path wrote them.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupMemberEntity entity) {
        stmt.clearBindings();

        Long entityId = entity.getEntityId();
        if (entityId != null) {
            stmt.bindLong(1, entityId);
        }
        stmt.bindLong(2, entity.getUserImId());
        stmt.bindLong(3, entity.getGroupId());

        String userGroupNickName = entity.getUserGroupNickName();
        if (userGroupNickName != null) {
            stmt.bindString(4, userGroupNickName);
        }
        stmt.bindLong(5, entity.getIsOnline());
        stmt.bindLong(6, entity.getIsBaned());
        stmt.bindLong(7, entity.getIsGroupManager());
        stmt.bindLong(8, entity.getGroupRole());

        String initial = entity.getInitial();
        if (initial != null) {
            stmt.bindString(9, initial);
        }

        String portrait = entity.getPortrait();
        if (portrait != null) {
            stmt.bindString(10, portrait);
        }

        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(11, realName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, and offset is where those columns start
        // in the cursor: 0 for a plain load, later when the row is part of a wider result. A NULL
        // key comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GroupMemberEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the all-fields constructor, whose argument order must match
        // the column order; only the key and the TEXT columns are checked for NULL, because the
        // int columns are declared NOT NULL.
        GroupMemberEntity entity = new GroupMemberEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // entityId
            cursor.getInt(offset + 1), // userImId
            cursor.getInt(offset + 2), // groupId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userGroupNickName
            cursor.getInt(offset + 4), // isOnline
            cursor.getInt(offset + 5), // isBaned
            cursor.getInt(offset + 6), // isGroupManager
            cursor.getInt(offset + 7), // groupRole
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // initial
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // portrait
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // realName
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GroupMemberEntity entity, int offset) {
        // Overwrites every field of an instance already in memory, so the caller keeps the same
        // object after a reload.
        entity.setEntityId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserImId(cursor.getInt(offset + 1));
        entity.setGroupId(cursor.getInt(offset + 2));
        entity.setUserGroupNickName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsOnline(cursor.getInt(offset + 4));
        entity.setIsBaned(cursor.getInt(offset + 5));
        entity.setIsGroupManager(cursor.getInt(offset + 6));
        entity.setGroupRole(cursor.getInt(offset + 7));
        entity.setInitial(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPortrait(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRealName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    @Override
    protected final Long updateKeyAfterInsert(GroupMemberEntity entity, long rowId) {
        // Receives SQLite's row id after an insert, which for an INTEGER PRIMARY KEY column is the
        // _id itself. Storing it on the entity lets later updates and deletes find the row.
        // Example: inserting with entityId null when the largest id ever used is 7 gives rowId 8,
        // and the entity then holds 8.
        entity.setEntityId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GroupMemberEntity entity) {
        // Returns null both for a null entity and for one not yet inserted.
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
