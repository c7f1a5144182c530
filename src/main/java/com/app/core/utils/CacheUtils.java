package com.app.core.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * The app's caches on the device: their total size as a label and clearing them (the internal
 * cache, the external cache and the app's files).
 */
public class CacheUtils {

    public static void clearInternalCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    public static void clearExternalCache(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    public static void clearFilesCache(Context context) {
        deleteContents(context.getFilesDir());
    }

    /** The size of the three caches together, e.g. "1.5M". */
    public static String getTotalCacheSize(Context context) {
        long size = DensityUtils.getFolderSize(context.getCacheDir()) + DensityUtils.getFolderSize(context.getFilesDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && context.getExternalCacheDir() != null) {
            size += DensityUtils.getFolderSize(context.getExternalCacheDir());
        }
        return DensityUtils.formatFileSize(size);
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }
}
