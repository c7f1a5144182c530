/*
 * Empty marker interface with no methods, which MemoryCache implements to tag itself as a cache.
 */
package com.app.core.utils.cache;

public interface Cacheable {
}
