package com.app.core.utils.cache;

import androidx.annotation.NonNull;
import androidx.collection.LruCache;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 使用cache缓存
 */

public final class MemoryCache implements Cacheable {
    // 缓存池列表
    private final static Map<String, MemoryCache> instances = new ConcurrentHashMap<>();
    // 组列表
    private final static Map<String, HashSet<String>> groupKeys = new HashMap<>();
    // 缓存池名称
    private final String name;
    // 缓存池
    private final LruCache<String, CacheEntry> lruCache;

    /**
     * 构造函数
     *
     * @param name     设定名称
     * @param lruCache LruCache类实例
     */
    private MemoryCache(String name, LruCache<String, CacheEntry> lruCache) {
        this.name = name;
        this.lruCache = lruCache;
    }

    /**
     * 实例化
     *
     * @return 实例
     */
    public static MemoryCache getInstance() {
        // The default pool is named "768" and holds 768 entries, because LruCache counts each
        // entry as size 1 when sizeOf is not overridden.
        return getInstance(768);
    }

    /**
     * 实例化
     *
     * @param maxSize LRU池最大的容积
     * @return 实例
     */
    public static MemoryCache getInstance(int maxSize) {
        // The pool name is the size as text, so all callers asking for the same size share one
        // pool.
        return getInstance(String.valueOf(maxSize), maxSize);
    }

    /**
     * 实例化
     *
     * @param maxSize LRU池最大的容积
     * @param name    名称
     * @return 实例
     */
    public static MemoryCache getInstance(String name, int maxSize) {
        // Pools are keyed by name only: maxSize applies only when the pool is first created, and
        // later calls with another size get the existing pool.
        MemoryCache mCache = instances.get(name);
        if (mCache == null) {
            synchronized (MemoryCache.class) {
                mCache = instances.get(name);
                if (mCache == null) {
                    mCache = new MemoryCache(name, new LruCache<String, CacheEntry>(maxSize));
                    instances.put(name, mCache);
                }
            }
        }
        return mCache;
    }

    /**
     * 存入
     *
     * @param k 键
     * @param v 值
     */
    public void put(@NonNull String k, Object v) {
        putWithExpiry(k, v, -1);
    }

    /**
     * 存入
     *
     * @param k              键
     * @param v              值
     * @param expiryInSecond 过期时间，小于0时永不过期
     */
    public void putWithExpiry(@NonNull String k, Object v, int expiryInSecond) {
        // A null value is ignored, so it neither stores anything nor clears an existing entry for
        // the key.
        if (v == null)
            return;
        // Expiry is an absolute wall-clock time in ms, and -1 means never. Example: 60 s stored at
        // 1000 ms expires after 61000 ms; 0 is dropped on any read a millisecond later.
        long expire = expiryInSecond < 0 ? -1 : System.currentTimeMillis() + expiryInSecond * 1000L;
        lruCache.put(k, new CacheEntry(expire, v));
    }

    /**
     * 取出
     *
     * @param k   键
     * @param <V> 数据类型
     * @return 值
     */
    @SuppressWarnings("unchecked")
    public <V> V get(@NonNull String k) {
        return (V) get(k, null);
    }

    /**
     * 取出
     *
     * @param k   键
     * @param def 默认值
     * @param <V> 数据类型
     * @return 值
     */
    @SuppressWarnings("unchecked")
    public <V> V get(@NonNull String k, V def) {
        CacheEntry cache = lruCache.get(k);
        if (cache == null)
            return def;
        // Expired entries are removed lazily on read; until then they still take a slot in the
        // LRU.
        if (cache.expireTime != -1 && cache.expireTime < System.currentTimeMillis()) {
            lruCache.remove(k);
            return def;
        }
        // Unchecked cast: a wrong V shows up as a ClassCastException at the caller's assignment,
        // not here.
        return (V) cache.value;
    }

    /**
     * 删除
     *
     * @param k 键
     */
    public Object remove(@NonNull String k) {
        CacheEntry oldCacheEntry = lruCache.remove(k);
        if (oldCacheEntry == null)
            return null;
        return oldCacheEntry.value;
    }

    /**
     * 设置分组，并将k加入到分组
     *
     * @param group 分组名
     * @param k     缓存key
     */
    public void addToGroup(String group, String k) {
        // Group membership lives in a static map shared by all pools; keys are recorded without
        // checking that they exist.
        HashSet<String> gKeys = groupKeys.get(group);
        if (gKeys == null) {
            gKeys = new HashSet<>();
            groupKeys.put(group, gKeys);
        }
        gKeys.add(k);
    }

    /**
     * 清除指定分组下的缓存
     *
     * @param group 分组
     */
    public void clearGroup(String group) {
        HashSet<String> gKeys = groupKeys.get(group);
        if (gKeys == null || gKeys.size() <= 0)
            return;
        // Removes the keys from this pool only; keys already evicted just return null. The group
        // stays registered, but empty.
        for (String k : gKeys)
            remove(k);
        gKeys.clear();
    }

    @Override
    public String toString() {
        return name + "@" + Integer.toHexString(hashCode());
    }

    private static final class CacheEntry {
        long expireTime;
        Object value;

        CacheEntry(long expireTime, Object value) {
            this.expireTime = expireTime;
            this.value = value;
        }
    }
}
