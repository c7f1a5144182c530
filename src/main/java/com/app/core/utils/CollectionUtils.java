/*
 * Null-safe size, emptiness and equality checks, where null counts as empty or as size 0.
 */
package com.app.core.utils;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/** Null-safe emptiness checks for collections and maps. */
public class CollectionUtils {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static int size(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    /** Both null, or the same elements in the same order. */
    public static boolean isSame(List<?> a, List<?> b) {
        // If either list is null, the result is true only when both are. Otherwise List.equals
        // compares the elements pairwise in order.
        if (a == null || b == null) {
            return a == b;
        }
        return a.equals(b);
    }
}
