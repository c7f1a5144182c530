/*
 * Exposes the SESSION_ENTITY table of the app database through an Android ContentProvider. delete
 * and insert accept only the sessionList URI, update accepts only sessionList/<id>, and query
 * reads the table for any URI, newest last-message time first by default. Each write notifies the
 * content resolver that the sessionList URI changed. onCreate sets the shared DaoSession that
 * getDatabase checks, so it must run before any other call.
 */
package com.app.message.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.app.core.greendao.dao.DaoUtil;
import com.app.ucapp.AppDaoSession;
import com.app.ucapp.SessionEntityDao;

import java.util.ArrayList;

public class SessionListProvider extends ContentProvider {

    private UriMatcher uriMatcher;
    /**
     * Static and set in onCreate. getDatabase uses it only as a readiness check and asks DaoUtil
     * for the database itself.
     */
    public static AppDaoSession daoSession;
    /**
     * Cached by the first getContentUri call and shared by every instance.
     */
    public static Uri sessionListUri;

    public static final class Columns {
        /**
         * Default order for query when the caller passes none: newest LastMessageTime first.
         */
        public static final String sortOrder = SessionEntityDao.Properties.LastMessageTime.columnName + " DESC";
        /**
         * Columns that insert refuses to go without; only MessageId is listed.
         */
        public static final ArrayList<String> requiredColumns = new ArrayList<>();
        static {
            requiredColumns.add(SessionEntityDao.Properties.MessageId.columnName);
        }
    }

    public static Uri getContentUri(Context context) {
        if (sessionListUri == null) {
            sessionListUri = Uri.parse("content://" + context.getPackageName() + ".message.provider.SessionListProvider/sessionList");
        }
        return sessionListUri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Uri sessionListUri = getContentUri(getContext());
        // Only the exact list URI is accepted; an item URI such as sessionList/5 is rejected, so
        // selection alone scopes the delete. A null selection deletes every row.
        if (sessionListUri.equals(uri)) {
            int affected = getDatabase().delete("SESSION_ENTITY", selection, selectionArgs);
            if (getContext() != null) {
                getContext().getContentResolver().notifyChange(sessionListUri, null);
            }
            return affected;
        }

        throw new IllegalArgumentException("Cannot delete URI: " + uri);

    }

    @Nullable
    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(Uri uri, ContentValues values) {

        // The copy is used only for the required-column check, and the caller's values are what
        // get inserted. Null values become an empty copy, which then fails the MessageId check.
        final ContentValues defaultValueMap = values != null ? new ContentValues(values) : new ContentValues();

        // assert that nonNull values is not missing
        for (String column : Columns.requiredColumns) {
            if (!defaultValueMap.containsKey(column)) {
                throw new IllegalArgumentException("Missing column: " + column);
            }
        }

        // With CONFLICT_REPLACE, a row that clashes on a unique key replaces the old row instead
        // of failing. A negative id means the insert failed.
        long id = getDatabase().insertWithOnConflict("SESSION_ENTITY", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        if (id < 0) {
            throw new SQLException("Failed to insert row into " + uri);
        }
        Uri sessionListUri = getContentUri(getContext());
        if ( getContext() != null) {
            getContext().getContentResolver().notifyChange(sessionListUri, null);
        }
        // Returns the list URI, not a per-row URI.
        return sessionListUri;
    }

    @Override
    public boolean onCreate() {
        daoSession = DaoUtil.getDaoSession(getContext());
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        if (getContext() != null) {
            // Only the item pattern sessionList/# gets code 0; the bare list URI matches nothing,
            // so delete and insert compare it directly instead.
            uriMatcher.addURI(getContext().getPackageName() + ".message.provider.SessionListProvider", "sessionList/#", 0);
        }
        return false;
    }

    @Nullable
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables("SESSION_ENTITY");

        // A null or empty sortOrder falls back to the newest-first default.
        String orderBy = TextUtils.isEmpty(sortOrder) ? Columns.sortOrder : sortOrder;

        Cursor cursor = qb.query(getDatabase(), projection, selection, selectionArgs, null, null, orderBy);
        if (getContext() != null) {
            // The cursor watches its own request URI, so notifications from the writes reach it
            // when the query was made on the list URI.
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        final String id;
        Uri sessionListUri = getContentUri(getContext());
        // Only sessionList/<digits> matches. The last segment is the SessionId, e.g.
        // .../sessionList/42 updates rows whose SessionId is 42.
        if (uriMatcher.match(uri) == 0) {
            id = uri.getLastPathSegment();
            // The # pattern admits digits only, so the segment is put straight into the where
            // clause with no selection arguments.
            int affected = getDatabase().update("SESSION_ENTITY", values, SessionEntityDao.Properties.SessionId.columnName + "=" + id, null);
            if (getContext() != null) {
                getContext().getContentResolver().notifyChange(sessionListUri, null);
            }
            return affected;
        } else {
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }


    protected SQLiteDatabase getDatabase() {
        // Throws until onCreate has set daoSession.
        if (daoSession == null) {
            throw new IllegalStateException("DaoSession must be set during content provider is active");
        }
        return DaoUtil.getSQLiteDatabase(getContext());
    }
}
