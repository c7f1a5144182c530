/*
 * Works against the app's greenDAO database as returned by DaoUtil, in three separate checks. Rows
 * inserted through the session's DAOs must read back after detachAll. MigrationHelper must rebuild
 * a table created with an older schema while keeping the columns both schemas share.
 * AccountUtils.saveUserFromJson must clear the account tables when the user id changes, but not
 * when the same user is saved again. getDaoSession and getDatebase are the entry points used
 * throughout.
 */
package com.app.core.greendao.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.app.core.greendao.imentity.MessageExtraEntity;
import com.app.core.greendao.imentity.SessionEntity;
import com.app.core.utils.AccountUtils;
import com.app.ucapp.AppDaoSession;
import com.app.ucapp.SessionEntityDao;

import org.greenrobot.greendao.database.Database;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The local database: rows saved and read through the DAOs, carried over an upgrade, wiped for another account. */
@RunWith(RobolectricTestRunner.class)
public class DaoUtilTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void savesAndReadsThroughTheDaos() {
        AppDaoSession session = DaoUtil.getDaoSession(context);
        NotifyEntity notify = new NotifyEntity(null, 3, 7, "r", 99L);
        session.getNotifyEntityDao().insert(notify);
        // detachAll empties the DAO's identity scope, so load reads the row back from the database
        // instead of returning the cached instance that was just inserted.
        session.getNotifyEntityDao().detachAll();
        NotifyEntity read = session.getNotifyEntityDao().load(notify.getId());
        assertEquals(7, read.getUnReadnum());
        assertEquals(99L, read.getLastMessageSendTime());

        // Constructor arguments are positional; the first is the key, as load(5L) below relies on.
        MessageExtraEntity extra = new MessageExtraEntity(5L, "f.pdf", 1, 0, 10, "u", null, 0, 0, null, null);
        session.getMessageExtraEntityDao().insert(extra);
        session.getMessageExtraEntityDao().detachAll();
        assertEquals("f.pdf", session.getMessageExtraEntityDao().load(5L).getFileName());
    }

    @Test
    public void upgradeKeepsTheRowsOfTheSharedColumns() {
        Database db = DaoUtil.getDatebase(context);
        // Replaces the current table with an older layout: SESSION_ID is shared with the entity,
        // OLD_COLUMN is not, and the entity's newer columns are missing.
        SessionEntityDao.dropTable(db, true);
        db.execSQL("CREATE TABLE \"SESSION_ENTITY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT, \"SESSION_ID\" INTEGER NOT NULL, \"OLD_COLUMN\" TEXT)");
        db.execSQL("INSERT INTO \"SESSION_ENTITY\" (\"_id\", \"SESSION_ID\", \"OLD_COLUMN\") VALUES (4, 12, 'x')");

        // After migration, row 4 keeps SESSION_ID 12, while a column that the old table lacked,
        // such as the one behind getLastMessageTime, comes back null.
        MigrationHelper.getInstance().migrate(db, SessionEntityDao.class);

        SessionEntity session = DaoUtil.getDaoSession(context).getSessionEntityDao().load(4L);
        assertEquals(12L, session.getSessionId());
        assertNull(session.getLastMessageTime());
    }

    @Test
    public void anotherAccountWipesThePreviousAccountsTables() throws Exception {
        AccountUtils.saveUserFromJson(context, new JSONObject().put("userId", "1"), "13800000001");
        AppDaoSession session = DaoUtil.getDaoSession(context);
        session.getNotifyEntityDao().insert(new NotifyEntity(null, 1, 2, null, 0L));

        // Saving the same userId again leaves the table alone, so the row inserted above is still
        // counted.
        AccountUtils.saveUserFromJson(context, new JSONObject().put("userId", "1"), "13800000001");
        assertEquals(1, session.getNotifyEntityDao().count());

        // A different userId empties the account tables, and the session obtained before the
        // switch sees the emptied table.
        AccountUtils.saveUserFromJson(context, new JSONObject().put("userId", "2"), "13800000002");
        assertEquals(0, session.getNotifyEntityDao().count());
        assertEquals("2", AccountUtils.getUserId(context));
    }
}
