/*
 * Resolves a named folder for app files and creates it when it is missing. The folder goes under
 * external storage when that is mounted and its root exists, otherwise under the app's internal
 * files directory. getRecordDir builds on this by adding a "record" folder inside the "norrovel/"
 * folder.
 */
package com.app.core.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * App 文件夹辅助工具类
 */
public class AppDirectories {

    /**
     * 获得存储文件夹，外部存储不可用时使用应用内部目录
     *
     * @return 存储目录
     */
    public static File getStorageDir(Context context, String directory) {
        // Both checks must pass; a mounted state whose root directory is missing still falls back
        // to internal storage.
        boolean sdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
        boolean cardDirectoryExist = Environment.getExternalStorageDirectory().exists();

        String storagePath;
        if (sdCardExist && cardDirectoryExist) {
            // The format adds a trailing slash. A directory like "norrovel/" gives a double
            // slash, which File collapses.
            storagePath = String.format("%s/%s/", Environment.getExternalStorageDirectory().getAbsolutePath(), directory);
        } else {
            storagePath = String.format("%s/%s/", context.getApplicationContext().getFilesDir().getAbsolutePath(), directory);
        }

        File storageDir = new File(storagePath);
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }

        return storageDir;
    }

    /**
     * 获得录音文件存放的目录
     */
    public static File getRecordDir(Context context) {
        File dir = getStorageDir(context, "norrovel/");

        File defaultDir = new File(dir.getAbsolutePath(), "record/");
        // mkdir creates only the last level, so it depends on getStorageDir having made the parent
        // folder first.
        if (!defaultDir.exists())
            defaultDir.mkdir();
        return defaultDir;
    }
}
