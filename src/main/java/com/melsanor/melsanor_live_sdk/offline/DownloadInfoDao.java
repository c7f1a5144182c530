/*
 * Stores download task records for live sessions in a single SQLite table, one row per video with
 * its live id, url, duration and task id. The constructor opens the database once through the
 * nested helper, which creates the table on first use, and every query and write then goes through
 * that one writable handle. Both task-listing queries walk their cursor from the last row back to
 * the first, so lists come out in reverse cursor order, and each closes its cursor in a finally
 * block before returning.
 */
package com.melsanor.melsanor_live_sdk.offline;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.melsanor.melsanor_live_sdk.offline.entity.TaskInfo;

import java.util.ArrayList;
import java.util.List;

public class DownloadInfoDao {

    public static final String TABLE_NAME = "downloadinfo";
    /**
     * Writable handle opened in the constructor and kept for the object's lifetime; nothing in
     * this class closes it.
     */
    private final SQLiteDatabase database;

    public DownloadInfoDao(Context context) {
        // The application context is passed so the helper holds no reference to a shorter-lived
        // context such as an activity.
        database = new DatabaseHelper(context.getApplicationContext())
                .getWritableDatabase();
    }

    /**
     * 搜索出所有的任务
     */
    public List<TaskInfo> queryAllTasks() {
        // Rows are fetched in ascending _id order but read from moveToLast backwards, so rows with
        // _id 1, 2, 3 come back as a list of 3, 2, 1; an empty table returns the empty list from
        // inside the try, and the finally block still closes the cursor.
        final Cursor cursor = database.rawQuery("SELECT * FROM "
                + TABLE_NAME + " ORDER BY _id ASC", null);
        final List<TaskInfo> videoMaps = new ArrayList<>();
        try {
            if (!cursor.moveToLast()) {
                return videoMaps;
            }
            do {
                final TaskInfo map = new TaskInfo();
                map.liveId = cursor.getString(cursor.getColumnIndex("liveId"));
                map.url = cursor.getString(cursor.getColumnIndex("url"));
                map.id = cursor.getString(cursor.getColumnIndex("id"));
                map.duration = cursor.getDouble(cursor.getColumnIndex("duration"));
                videoMaps.add(map);
            } while (cursor.moveToPrevious());
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return videoMaps;
    }


    public List<String> queryTaskIdsByLiveId(String liveId) {
        // The liveId is bound as a query argument rather than concatenated; there is no ORDER BY,
        // and the backward walk reverses whatever order SQLite yields.
        final Cursor cursor = database.rawQuery("SELECT " + "id" + " FROM "
                + TABLE_NAME + " WHERE " + "liveId" + " = ?", new String[]{liveId});
        final List<String> videoMaps = new ArrayList<>();
        try {
            if (!cursor.moveToLast()) {
                return videoMaps;
            }
            do {
                videoMaps.add(cursor.getString(cursor.getColumnIndex("id")));
            } while (cursor.moveToPrevious());
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return videoMaps;
    }


    public boolean deleteByLiveId(String liveId) {
        // A null or empty liveId is refused before the database is touched.
        if (TextUtils.isEmpty(liveId)) return false;
        // delete returns the number of rows removed, so this is true whenever the call returns,
        // including when no row matched.
        return database.delete(TABLE_NAME, "liveId" + " = ?", new String[]{liveId}) != -1;
    }

    /**
     * 根据liveId来查询
     */
    public List<TaskInfo> queryTasksByLiveId(String liveId) {
        // Same backward walk as queryAllTasks, restricted to one liveId, so the highest _id comes
        // first.
        final Cursor cursor = database.rawQuery("SELECT * FROM "
                + TABLE_NAME + " WHERE " + "liveId" + " = ?" +
                " ORDER BY " + "_id" + " ASC ", new String[]{liveId});
        final List<TaskInfo> videoMaps = new ArrayList<>();
        try {
            if (!cursor.moveToLast()) {
                return videoMaps;
            }
            do {
                final TaskInfo map = new TaskInfo();
                map.liveId = cursor.getString(cursor.getColumnIndex("liveId"));
                map.url = cursor.getString(cursor.getColumnIndex("url"));
                map.id = cursor.getString(cursor.getColumnIndex("id"));
                map.duration = cursor.getDouble(cursor.getColumnIndex("duration"));
                videoMaps.add(map);
            } while (cursor.moveToPrevious());
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return videoMaps;
    }

    /**
     * 插入计划数据
     *
     * @param cv 要插入的数据
     */
    public boolean insertTask(ContentValues cv) {
        // Null or empty values are rejected without an insert; otherwise insert reports failure as
        // -1, which becomes false.
        if (cv == null || cv.size() == 0) {
            return false;
        }
        long rowid = database.insert(TABLE_NAME, null, cv);
        return rowid != -1;
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {
        public static final String DB_NAME = "live-download.db";
        public static final int DB_VERSION = 1;

        public DatabaseHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            final StringBuilder sb = new StringBuilder();
            sb.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_NAME);
            // _id is an autoincrement key used only for ordering; the string id column holds the
            // task id the download engine uses and has no uniqueness constraint, so the same id
            // can be stored more than once.
            sb.append(String.format("(%s INTEGER PRIMARY KEY AUTOINCREMENT, %s VARCHAR, %s VARCHAR, %s DOUBLE, %s VARCHAR )",
                    "_id", "liveId", "url", "duration","id"));

            db.execSQL(sb.toString());
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }
    }
}
