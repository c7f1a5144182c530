/*
 * Maps UserInfoEntity objects to rows of the USER_INFO_ENTITY table for greenDAO. It creates and
 * drops the table, binds an entity's nine fields to statement parameters on write, and builds or
 * refills entities from cursor rows on read. The Properties ordinals, the column order in
 * createTable, the 1-based bind indexes and the cursor offsets all describe one nine-column
 * layout, so a change to one must be made in all of them. The key is userImId, stored in _id.
 */
package com.app.ucapp;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.app.core.greendao.imentity.UserInfoEntity;

import org.greenrobot.greendao.Property;

/**
 * DAO for table "USER_INFO_ENTITY".
*/
public class UserInfoEntityDao extends org.greenrobot.greendao.AbstractDao<UserInfoEntity, Long> {

    public static final String TABLENAME = "USER_INFO_ENTITY";

    /**
     * Properties of entity UserInfoEntity.<br/>
     * Can be used for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal is both the column position and the cursor offset, and the bind index is
         * ordinal + 1, so NickName at 4 binds parameter 5 and reads offset + 4.
         */
        public final static Property UserId = new Property(0, int.class, "userId", false, "USER_ID");
        public final static Property UserAccount = new Property(1, String.class, "userAccount", false, "USER_ACCOUNT");
        /**
         * Only userImId has the primary-key flag; its column _id is declared INTEGER PRIMARY KEY,
         * which in SQLite makes it the row id.
         */
        public final static Property UserImId = new Property(2, long.class, "userImId", true, "_id");
        public final static Property AvatarUrl = new Property(3, String.class, "avatarUrl", false, "AVATAR_URL");
        public final static Property NickName = new Property(4, String.class, "nickName", false, "NICK_NAME");
        public final static Property IsVip = new Property(5, int.class, "isVip", false, "IS_VIP");
        public final static Property Remark = new Property(6, String.class, "remark", false, "REMARK");
        public final static Property Signature = new Property(7, String.class, "signature", false, "SIGNATURE");
        public final static Property IsFriend = new Property(8, int.class, "isFriend", false, "IS_FRIEND");
    }

    /**
     * Kept so attachEntity can hand the session to each entity.
     */
    private AppDaoSession daoSession;

    public UserInfoEntityDao(org.greenrobot.greendao.internal.DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The NOT NULL columns are the primitive fields plus NICK_NAME; the nullable TEXT columns
        // are the four strings that bindValues may leave unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO_ENTITY\" (" +
                "\"USER_ID\" INTEGER NOT NULL ," + // 0: userId
                "\"USER_ACCOUNT\" TEXT," + // 1: userAccount
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 2: userImId
                "\"AVATAR_URL\" TEXT," + // 3: avatarUrl
                "\"NICK_NAME\" TEXT NOT NULL ," + // 4: nickName
                "\"IS_VIP\" INTEGER NOT NULL ," + // 5: isVip
                "\"REMARK\" TEXT," + // 6: remark
                "\"SIGNATURE\" TEXT," + // 7: signature
                "\"IS_FRIEND\" INTEGER NOT NULL );"); // 8: isFriend
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, UserInfoEntity entity) {
        // Statements are reused, and a null string skips its bind, so without this clear that
        // parameter would keep the previous entity's value instead of being NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserId());
 
        String userAccount = entity.getUserAccount();
        if (userAccount != null) {
            stmt.bindString(2, userAccount);
        }
        // userImId is a primitive long and is always bound, so an insert uses the entity's own
        // value as the row id.
        stmt.bindLong(3, entity.getUserImId());
 
        String avatarUrl = entity.getAvatarUrl();
        if (avatarUrl != null) {
            stmt.bindString(4, avatarUrl);
        }
        // nickName is bound with no null check, matching its NOT NULL column, so an entity needs a
        // non-null nick name before it is written.
        stmt.bindString(5, entity.getNickName());
        stmt.bindLong(6, entity.getIsVip());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(7, remark);
        }
 
        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(8, signature);
        }
        stmt.bindLong(9, entity.getIsFriend());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement statement, UserInfoEntity entity) {
        // Same bindings for Android's SQLiteStatement; both overloads must keep identical indexes
        // and null handling.
        statement.clearBindings();
        statement.bindLong(1, entity.getUserId());
 
        String userAccount = entity.getUserAccount();
        if (userAccount != null) {
            statement.bindString(2, userAccount);
        }
        statement.bindLong(3, entity.getUserImId());
 
        String avatarUrl = entity.getAvatarUrl();
        if (avatarUrl != null) {
            statement.bindString(4, avatarUrl);
        }
        statement.bindString(5, entity.getNickName());
        statement.bindLong(6, entity.getIsVip());
 
        String remark = entity.getRemark();
        if (remark != null) {
            statement.bindString(7, remark);
        }
 
        String signature = entity.getSignature();
        if (signature != null) {
            statement.bindString(8, signature);
        }
        statement.bindLong(9, entity.getIsFriend());
    }

    @Override
    protected final void attachEntity(UserInfoEntity entity) {
        // The base class attaches the entity first, and then the entity receives this DAO's
        // session.
        super.attachEntity(entity);
        entity.setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the third column: with offset 0 it is column 2, and if this entity's columns
        // start at position 5 of a joined row it is column 7.
        return cursor.getLong(offset + 2);
    }    

    /** @inheritdoc */
    @Override
    public UserInfoEntity readEntity(Cursor cursor, int offset) {
        // Nullable text columns become null through isNull; the arguments follow the Properties
        // ordinals.
        UserInfoEntity entity = new UserInfoEntity(
            cursor.getInt(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userAccount
            cursor.getLong(offset + 2), // userImId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // avatarUrl
            cursor.getString(offset + 4), // nickName
            cursor.getInt(offset + 5), // isVip
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // remark
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // signature
            cursor.getInt(offset + 8) // isFriend
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserInfoEntity entity, int offset) {
        entity.setUserId(cursor.getInt(offset + 0));
        entity.setUserAccount(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserImId(cursor.getLong(offset + 2));
        entity.setAvatarUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNickName(cursor.getString(offset + 4));
        entity.setIsVip(cursor.getInt(offset + 5));
        entity.setRemark(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSignature(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsFriend(cursor.getInt(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UserInfoEntity entity, long rowId) {
        // For an INTEGER PRIMARY KEY the returned row id equals the bound userImId, so this stores
        // the same value back.
        entity.setUserImId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserInfoEntity entity) {
        // A null entity yields a null key; otherwise the primitive key is boxed and never null.
        if(entity != null) {
            return entity.getUserImId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
