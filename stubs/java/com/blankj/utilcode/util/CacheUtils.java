// Stand-in for CacheUtils of utilcode (com.blankj.utilcode.util), gone from the served utilcodex 1.31.1,
// which holds the rest of the package: the disk cache CacheUtils became there, CacheDiskUtils, does
// the work.
package com.blankj.utilcode.util;

/** String values kept by key in the app's disk cache. */
public final class CacheUtils {
    private static final CacheUtils INSTANCE = new CacheUtils();

    private CacheUtils() {
    }

    public static CacheUtils getInstance() {
        return INSTANCE;
    }

    public void put(String key, String value) {
        CacheDiskUtils.getInstance().put(key, value);
    }

    /** The value kept under the key, or null. */
    public String getString(String key) {
        return CacheDiskUtils.getInstance().getString(key);
    }

    public boolean remove(String key) {
        return CacheDiskUtils.getInstance().remove(key);
    }
}
