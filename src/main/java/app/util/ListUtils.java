/*
 * Keeps listener lists of weak references, so registering a listener does not keep it alive. Every
 * operation locks on the list itself, so callers can share that lock.
 */
package app.util;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Lists of weakly held listeners: add once, remove, and call every listener still alive. Cleared
 * references are dropped on the way.
 */
public class ListUtils {

    public interface ListCallback<T> {
        void callBack(T item);
    }

    public static <T> void add(List<WeakReference<T>> list, T item) {
        if (list == null || item == null) {
            return;
        }
        synchronized (list) {
            for (WeakReference<T> ref : list) {
                // The check is by identity, so an equal but different object still gets its own
                // entry.
                if (ref != null && ref.get() == item) {
                    return;
                }
            }
            list.add(new WeakReference<T>(item));
        }
    }

    public static <T> void remove(List<WeakReference<T>> list, T item) {
        if (list == null || item == null) {
            return;
        }
        synchronized (list) {
            // Walks backwards so removing an index doesn't shift entries not yet visited; cleared
            // and null references are dropped in the same pass.
            for (int i = list.size() - 1; i >= 0; i--) {
                WeakReference<T> ref = list.get(i);
                if (ref == null || ref.get() == null || ref.get() == item) {
                    list.remove(i);
                }
            }
        }
    }

    public static <T> void forEach(List<WeakReference<T>> list, ListCallback<T> callback) {
        if (list == null || callback == null) {
            return;
        }
        synchronized (list) {
            for (int i = 0; i < list.size(); i++) {
                WeakReference<T> ref = list.get(i);
                T item = ref == null ? null : ref.get();
                if (item == null) {
                    // The index steps back after a removal so the entry that moved into slot i is
                    // checked next.
                    list.remove(i--);
                } else {
                    // Callbacks run under the list's lock; since size is reread each turn, an item
                    // a callback adds on this same thread is also called in this pass.
                    callback.callBack(item);
                }
            }
        }
    }
}
