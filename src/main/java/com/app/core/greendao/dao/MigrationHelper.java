/*
 * Works in two passes over the same DAO classes, and every table is set aside before any table is
 * rebuilt. The first pass records which tables exist and moves each into a _TEMP copy. The second
 * pass calls each DAO's static createTable. For each recorded table it then builds one INSERT ...
 * SELECT from the column lists of the copy and of the new table. The shared instance holds no
 * state between calls.
 */
package com.app.core.greendao.dao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Carries the rows of the given tables over a schema upgrade: each table is copied aside, made
 * anew from its DAO, and the columns the old and the new table share are copied back. Columns the
 * new table adds stay NULL, or 0 ('' for text) where they are NOT NULL; a table that did not exist
 * is just created.
 */
public class MigrationHelper {
    private static final String TEMP_SUFFIX = "_TEMP";
    private static final MigrationHelper INSTANCE = new MigrationHelper();

    public static MigrationHelper getInstance() {
        return INSTANCE;
    }

    @SafeVarargs
    public final void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> existing = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            if (tableExists(db, table)) {
                existing.add(table);
                // A copy left by an earlier run that stopped midway would make the CREATE below
                // fail, because the name would already be taken.
                db.execSQL("DROP TABLE IF EXISTS \"" + table + TEMP_SUFFIX + "\"");
                // CREATE TABLE AS keeps column names and rows but no keys or constraints. That is
                // enough here, since this copy is only read back and then dropped.
                db.execSQL("CREATE TABLE \"" + table + TEMP_SUFFIX + "\" AS SELECT * FROM \"" + table + "\"");
                db.execSQL("DROP TABLE \"" + table + "\"");
            }
        }
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            try {
                // Invoked on null because createTable is static; true makes the generated
                // statement use IF NOT EXISTS.
                daoClass.getMethod("createTable", Database.class, boolean.class).invoke(null, db, true);
            } catch (ReflectiveOperationException e) {
                // A DAO class without that method stops the whole run. The tables moved so far
                // then remain only as their _TEMP copies.
                throw new IllegalStateException("no createTable in " + daoClass.getName(), e);
            }
            String table = new DaoConfig(db, daoClass).tablename;
            if (!existing.contains(table)) {
                continue;
            }
            List<String> old = columns(db, table + TEMP_SUFFIX);
            StringBuilder cols = new StringBuilder();
            StringBuilder values = new StringBuilder();
            try (Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
                while (cursor.moveToNext()) {
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    String value;
                    if (old.contains(name)) {
                        value = "\"" + name + "\"";
                    } else if (cursor.getInt(cursor.getColumnIndex("notnull")) == 1) {
                        value = "TEXT".equals(cursor.getString(cursor.getColumnIndex("type"))) ? "''" : "0";
                    } else {
                        // A new nullable column is left out of the insert, so it takes its
                        // declared default, or NULL if it has none.
                        continue;
                    }
                    // Example: old columns _id and NAME, and a new table of _id, NAME and a NOT
                    // NULL TEXT column TAG. This gives cols "_id","NAME","TAG" and values
                    // "_id","NAME",''.
                    cols.append(cols.length() == 0 ? "" : ",").append('"').append(name).append('"');
                    values.append(values.length() == 0 ? "" : ",").append(value);
                }
            }
            // Columns that only the old table had are never selected, so their data is lost here.
            db.execSQL("INSERT INTO \"" + table + "\" (" + cols + ") SELECT " + values + " FROM \"" + table + TEMP_SUFFIX + "\"");
            db.execSQL("DROP TABLE \"" + table + TEMP_SUFFIX + "\"");
        }
    }

    private static boolean tableExists(Database db, String table) {
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table})) {
            // True when sqlite_master lists a table with exactly this name; the name is bound as a
            // query argument.
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        }
    }

    private static List<String> columns(Database db, String table) {
        List<String> names = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                names.add(cursor.getString(nameIndex));
            }
        }
        return names;
    }
}
