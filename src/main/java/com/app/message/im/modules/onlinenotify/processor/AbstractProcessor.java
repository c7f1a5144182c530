/*
 * Base for notification processors. Each subclass reports one integer type, which match compares
 * against an incoming type, and handles models of type T while keeping weakly referenced listeners
 * of type L.
 */
package com.app.message.im.modules.onlinenotify.processor;

import app.util.ListUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractProcessor<L, T> {

    protected final List<WeakReference<L>> mResultListeners = new ArrayList<>();

    public boolean match(int type) {
        return getNotifyType() == type;
    }

    protected abstract int getNotifyType();

    protected abstract void handleNotify(T model, boolean needNotify);

    protected void registerListener(L l) {
        if (l == null) {
            return;
        }
        ListUtils.add(mResultListeners, l);
    }


}
