package com.app.core;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Registry of the pages that take part in the empty-state handling; a page registers itself when
 * its views are set up. Held weakly, so a registered page can still be collected.
 */
public final class EmptyRegistry {
    /** Marks a page that registers itself. */
    public interface RegistryListener {
    }

    private static final EmptyRegistry INSTANCE = new EmptyRegistry();

    private final List<WeakReference<RegistryListener>> listeners = new ArrayList<>();

    private EmptyRegistry() {
    }

    public static EmptyRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void register(RegistryListener listener) {
        for (WeakReference<RegistryListener> ref : listeners) {
            if (ref.get() == listener) {
                return;
            }
        }
        listeners.add(new WeakReference<>(listener));
    }
}
