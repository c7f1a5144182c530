package app.util;

import java.util.Collection;

/**
 * Emptiness checks of the IM SDK's listener lists.
 */
public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
