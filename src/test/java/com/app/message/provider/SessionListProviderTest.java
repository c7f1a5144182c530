/*
 * Exercises the session list provider only through a ContentResolver, as other code would reach
 * it. setUp registers the provider and resolves its list URI; insert writes one row per session,
 * and sessions reads the ids back in the order the provider returns them. The first test covers
 * ordering by last message time, update through a URI ending in the session id, and delete by
 * selection. The second covers the inputs that must be refused.
 */
package com.app.message.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The session list provider declared in the manifest, over the app's database. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionListProviderTest {

    private ContentResolver resolver;
    private Uri list;

    @Before
    public void setUp() {
        // Registering under this authority is what lets the resolver route the list URI to the
        // provider; resolver calls made before it have no provider to reach.
        Robolectric.setupContentProvider(SessionListProvider.class, "com.norrovel.app.message.provider.SessionListProvider");
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
        list = SessionListProvider.getContentUri(RuntimeEnvironment.getApplication());
    }

    /**
     * Every row gets session type 1 and a message id. Times are "yyyy-MM-dd HH:mm:ss" strings, so
     * their text order and their time order agree.
     */
    private void insert(long sessionId, long messageId, String time) {
        ContentValues values = new ContentValues();
        values.put("SESSION_ID", sessionId);
        values.put("SESSION_TYPE", 1);
        values.put("MESSAGE_ID", messageId);
        values.put("LAST_MESSAGE_TIME", time);
        resolver.insert(list, values);
    }

    private long[] sessions() {
        // No sort order is passed, so the order callers assert is the provider's default.
        try (Cursor cursor = resolver.query(list, new String[]{"SESSION_ID"}, null, null, null)) {
            long[] ids = new long[cursor.getCount()];
            // The array is sized from getCount and filled in cursor order, so index 0 is the first
            // row returned.
            for (int i = 0; cursor.moveToNext(); i++) {
                ids[i] = cursor.getLong(0);
            }
            return ids;
        }
    }

    @Test
    public void listsNewestFirstUpdatesBySessionAndDeletes() {
        insert(41, 1, "2020-01-01 10:00:00");
        insert(42, 2, "2020-01-02 10:00:00");
        // Session 42 (2 January) is newer than 41 (1 January), so it is listed first.
        assertEquals(42, sessions()[0]);

        ContentValues later = new ContentValues();
        later.put("LAST_MESSAGE_TIME", "2020-01-03 10:00:00");
        // The session id as the last path segment picks the row. Moving 41 to 3 January puts it
        // ahead of 42.
        assertEquals(1, resolver.update(Uri.withAppendedPath(list, "41"), later, null, null));
        assertEquals(41, sessions()[0]);

        // Exactly one row matches 42, and only session 41 is left.
        assertEquals(1, resolver.delete(list, "SESSION_ID=?", new String[]{"42"}));
        assertEquals(1, sessions().length);
    }

    @Test
    public void refusesRowsWithoutMessageIdAndOtherUris() {
        ContentValues values = new ContentValues();
        values.put("SESSION_ID", 7);
        // A row with no MESSAGE_ID is refused. The same values sent to a URI whose last segment
        // "x" is not a number are refused too.
        assertThrows(IllegalArgumentException.class, () -> resolver.insert(list, values));
        assertThrows(IllegalArgumentException.class, () -> resolver.update(Uri.withAppendedPath(list, "x"), values, null, null));
    }
}
