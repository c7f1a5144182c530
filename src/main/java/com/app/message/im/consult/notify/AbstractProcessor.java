/*
 * Base for handlers of one consult push type. Subclasses report the type code that match compares
 * against, apply the pushed model, and call back result listeners that they hold weakly.
 */
package com.app.message.im.consult.notify;

import app.util.ListUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractProcessor<L, T> {

    /**
     * Shared with subclasses, which walk it under its own lock and remove cleared references as
     * they go.
     */
    protected final List<WeakReference<L>> mResultListeners = new ArrayList<>();

    /** 处理的消息类型 */
    public abstract int getNotifyType();

    /** 处理该类型的推送消息 */
    public abstract void handleNotify(T model, boolean isNotifyResult);

    /** 该Processor是否是处理该op类型的消息 */
    public boolean match(int notifyType) {

        return getNotifyType() == notifyType;
    }

    /** 注册监听 */
    public void registerListener(L listener) {
        if (listener == null) {
            return;
        }

        ListUtils.add(mResultListeners, listener);
    }
}
