package com.app.core.greendao.dao;

import com.app.ucapp.AppDaoSession;

/**
 * Data patches of the message and session tables that run after MigrationHelper has carried the
 * rows over. The schema this build knows (AppDaoMaster.SCHEMA_VERSION) needs none beyond the
 * carried columns, so both patches leave the rows as they are.
 */
public class MigrationTablePatchHelper {
    private static final MigrationTablePatchHelper INSTANCE = new MigrationTablePatchHelper();

    public static MigrationTablePatchHelper getInstance() {
        return INSTANCE;
    }

    public void migMessageEntity(AppDaoSession session, int oldVersion, int newVersion) {
    }

    public void migSessionEntity(AppDaoSession session, int oldVersion, int newVersion) {
    }
}
