/*
 * Maps GroupEntity objects to the GROUP_ENTITY table, keyed by the group's own id rather than one
 * assigned by SQLite. Unlike the other DAOs here, it keeps the AppDaoSession and hands it to each
 * entity it attaches, so entities loaded through this DAO carry a session. All sixteen fields are
 * bound and read by the Properties ordinals 0 to 15, with parameter indexes one higher than cursor
 * offsets. The schema, binders and readers must change together.
 */
package com.app.ucapp;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.app.core.greendao.imentity.GroupEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GROUP_ENTITY", in the form greenDAO generates for GroupEntity.
 */
public class GroupEntityDao extends AbstractDao<GroupEntity, Long> {

    public static final String TABLENAME = "GROUP_ENTITY";

    /**
     * GroupId is the primary key and is declared as primitive long, so each row is written with an
     * explicit id. The int fields such as IsBanned and IsNotDisturb likewise always carry a value,
     * with 0 stored rather than NULL.
     */
    public static class Properties {
        public final static Property GroupId = new Property(0, long.class, "groupId", true, "GROUP_ID");
        public final static Property GroupStatus = new Property(1, int.class, "groupStatus", false, "GROUP_STATUS");
        public final static Property HeaderImage = new Property(2, String.class, "headerImage", false, "HEADER_IMAGE");
        public final static Property CreatorImId = new Property(3, int.class, "creatorImId", false, "CREATOR_IM_ID");
        public final static Property GroupName = new Property(4, String.class, "groupName", false, "GROUP_NAME");
        public final static Property Description = new Property(5, String.class, "description", false, "DESCRIPTION");
        public final static Property GroupType = new Property(6, int.class, "groupType", false, "GROUP_TYPE");
        public final static Property CreateTime = new Property(7, String.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(8, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property Remark = new Property(9, String.class, "remark", false, "REMARK");
        public final static Property IsBanned = new Property(10, int.class, "isBanned", false, "IS_BANNED");
        public final static Property OnlyShowTeacher = new Property(11, int.class, "onlyShowTeacher", false, "ONLY_SHOW_TEACHER");
        public final static Property IsNotDisturb = new Property(12, int.class, "isNotDisturb", false, "IS_NOT_DISTURB");
        public final static Property IsDismissGroup = new Property(13, int.class, "isDismissGroup", false, "IS_DISMISS_GROUP");
        public final static Property SpecialMsgId = new Property(14, int.class, "specialMsgId", false, "SPECIAL_MSG_ID");
        public final static Property GroupFlag = new Property(15, int.class, "groupFlag", false, "GROUP_FLAG");
    }

    /**
     * Held only so attachEntity can pass it to entities. It stays null when the single-argument
     * constructor is used, and entities then receive a null session.
     */
    private AppDaoSession daoSession;

    public GroupEntityDao(DaoConfig config) {
        super(config);
    }

    public GroupEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // GROUP_ID is INTEGER PRIMARY KEY without AUTOINCREMENT, which makes it SQLite's row id.
        // Inserting an id that already exists fails on the key constraint unless the insert uses a
        // replace mode.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_ENTITY\" (" + //
                "\"GROUP_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: groupId
                "\"GROUP_STATUS\" INTEGER NOT NULL ," + // 1: groupStatus
                "\"HEADER_IMAGE\" TEXT ," + // 2: headerImage
                "\"CREATOR_IM_ID\" INTEGER NOT NULL ," + // 3: creatorImId
                "\"GROUP_NAME\" TEXT ," + // 4: groupName
                "\"DESCRIPTION\" TEXT ," + // 5: description
                "\"GROUP_TYPE\" INTEGER NOT NULL ," + // 6: groupType
                "\"CREATE_TIME\" TEXT ," + // 7: createTime
                "\"UPDATE_TIME\" TEXT ," + // 8: updateTime
                "\"REMARK\" TEXT ," + // 9: remark
                "\"IS_BANNED\" INTEGER NOT NULL ," + // 10: isBanned
                "\"ONLY_SHOW_TEACHER\" INTEGER NOT NULL ," + // 11: onlyShowTeacher
                "\"IS_NOT_DISTURB\" INTEGER NOT NULL ," + // 12: isNotDisturb
                "\"IS_DISMISS_GROUP\" INTEGER NOT NULL ," + // 13: isDismissGroup
                "\"SPECIAL_MSG_ID\" INTEGER NOT NULL ," + // 14: specialMsgId
                "\"GROUP_FLAG\" INTEGER NOT NULL);"); // 15: groupFlag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupEntity entity) {
        // The key and every int column are bound unconditionally because their getters return
        // primitives. Only the five String fields can be skipped, and the cleared bindings turn
        // those into SQL NULL.
        stmt.clearBindings();
        // groupId is always bound, so SQLite never picks the key for this table; an entity left at
        // 0 is stored under id 0.
        stmt.bindLong(1, entity.getGroupId());
        stmt.bindLong(2, entity.getGroupStatus());

        String headerImage = entity.getHeaderImage();
        if (headerImage != null) {
            stmt.bindString(3, headerImage);
        }
        stmt.bindLong(4, entity.getCreatorImId());

        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(5, groupName);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(6, description);
        }
        stmt.bindLong(7, entity.getGroupType());

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(8, createTime);
        }

        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(9, updateTime);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(10, remark);
        }
        // IS_BANNED, IS_NOT_DISTURB and IS_DISMISS_GROUP are filled from getBanned, getNotDisturb
        // and getDismissGroup, whose names differ from the Properties names. Renaming these
        // accessors means updating these calls and the matching setters in readEntity.
        stmt.bindLong(11, entity.getBanned());
        stmt.bindLong(12, entity.getOnlyShowTeacher());
        stmt.bindLong(13, entity.getNotDisturb());
        stmt.bindLong(14, entity.getDismissGroup());
        stmt.bindLong(15, entity.getSpecialMsgId());
        stmt.bindLong(16, entity.getGroupFlag());
    }

    /**
     * Mirrors the DatabaseStatement overload for the Android statement type; the indexes must
     * match parameter for parameter.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getGroupId());
        stmt.bindLong(2, entity.getGroupStatus());

        String headerImage = entity.getHeaderImage();
        if (headerImage != null) {
            stmt.bindString(3, headerImage);
        }
        stmt.bindLong(4, entity.getCreatorImId());

        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(5, groupName);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(6, description);
        }
        stmt.bindLong(7, entity.getGroupType());

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(8, createTime);
        }

        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(9, updateTime);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(10, remark);
        }
        stmt.bindLong(11, entity.getBanned());
        stmt.bindLong(12, entity.getOnlyShowTeacher());
        stmt.bindLong(13, entity.getNotDisturb());
        stmt.bindLong(14, entity.getDismissGroup());
        stmt.bindLong(15, entity.getSpecialMsgId());
        stmt.bindLong(16, entity.getGroupFlag());
    }

    /**
     * After the base class attaches the entity, this gives it the stored session. An entity
     * attached by a DAO built without a session therefore gets null.
     */
    @Override
    protected final void attachEntity(GroupEntity entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // There is no isNull check because GROUP_ID is NOT NULL, so the key is read straight as a
        // long.
        return cursor.getLong(offset + 0);
    }

    /**
     * The key and the ten int columns are read without null checks and rely on NOT NULL; the five
     * TEXT columns turn NULL into null. For example, with offset 2, groupId is read from column 2
     * and groupFlag from column 17.
     */
    @Override
    public GroupEntity readEntity(Cursor cursor, int offset) {
        GroupEntity entity = new GroupEntity( //
            cursor.getLong(offset + 0), // groupId
            cursor.getInt(offset + 1), // groupStatus
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // headerImage
            cursor.getInt(offset + 3), // creatorImId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // groupName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // description
            cursor.getInt(offset + 6), // groupType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // createTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // updateTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // remark
            cursor.getInt(offset + 10), // isBanned
            cursor.getInt(offset + 11), // onlyShowTeacher
            cursor.getInt(offset + 12), // isNotDisturb
            cursor.getInt(offset + 13), // isDismissGroup
            cursor.getInt(offset + 14), // specialMsgId
            cursor.getInt(offset + 15) // groupFlag
        );
        return entity;
    }

    /**
     * Refreshes an existing instance in place with the same mapping as the constructor path; keep
     * the two in step.
     */
    @Override
    public void readEntity(Cursor cursor, GroupEntity entity, int offset) {
        entity.setGroupId(cursor.getLong(offset + 0));
        entity.setGroupStatus(cursor.getInt(offset + 1));
        entity.setHeaderImage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreatorImId(cursor.getInt(offset + 3));
        entity.setGroupName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDescription(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGroupType(cursor.getInt(offset + 6));
        entity.setCreateTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUpdateTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRemark(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBanned(cursor.getInt(offset + 10));
        entity.setOnlyShowTeacher(cursor.getInt(offset + 11));
        entity.setNotDisturb(cursor.getInt(offset + 12));
        entity.setDismissGroup(cursor.getInt(offset + 13));
        entity.setSpecialMsgId(cursor.getInt(offset + 14));
        entity.setGroupFlag(cursor.getInt(offset + 15));
    }

    /**
     * GROUP_ID aliases the row id, so the rowId passed in after an insert equals the id that was
     * bound. A row inserted with groupId 42 returns rowId 42, and the entity keeps 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(GroupEntity entity, long rowId) {
        entity.setGroupId(rowId);
        return rowId;
    }

    /**
     * Returns null only for a null entity. Any entity has a groupId, so a new one reports its id,
     * for example 0, even before it is inserted.
     */
    @Override
    public Long getKey(GroupEntity entity) {
        if (entity != null) {
            return entity.getGroupId();
        } else {
            return null;
        }
    }

    /**
     * Returning true lets AbstractDao issue update statements for groups.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
