/*
 * Handles a speaking-ban notice for the current user. The notice's peer id is stored as the ban
 * state in the IM shared preferences and passed to every live ban listener.
 */
package com.app.message.im.modules.onlinenotify.processor;

import im.model.UserRef;

import com.app.message.im.manager.SimpleImManager;

import java.lang.ref.WeakReference;

/**
 *  用户封禁通知处理
 */

public class UserForbiddenProcessor extends AbstractProcessor<SimpleImManager.SingleForbiddenListener, UserRef> {
    private final SimpleImManager mManager;

    public UserForbiddenProcessor(SimpleImManager manager) {
        this.mManager = manager;
    }

    /**
     * Collected listener references are removed during the sweep, with the index stepped back.
     */
    private void notifyUserForbidden(int forbiddenState) {
        if (mResultListeners == null || mResultListeners.size() == 0) {
            return;
        }

        synchronized (mResultListeners) {
            for (int i = 0; i < mResultListeners.size(); i++) {
                WeakReference<SimpleImManager.SingleForbiddenListener> weakReference = mResultListeners.get(i);
                SimpleImManager.SingleForbiddenListener listener = weakReference != null ? weakReference.get() : null;
                if (listener != null) {
                    listener.onUserForbidden(forbiddenState);
                } else {
                    mResultListeners.remove(i);
                    i--;
                }
            }
        }
    }

    @Override
    protected void handleNotify(UserRef model, boolean isAppForeground) {
        if (model == null || mManager == null) {
            return;
        }

        // Notices addressed to another user are ignored.
        int imId = SimpleImManager.getInstance().getMyImId();
        if (imId != model.getUserId()) {
            return;
        }

        // commit writes synchronously. A failed write is only logged, and listeners are still
        // notified.
        try {
            // 刷新用户当前禁言状态
            mManager.getIMSharePreference().edit().putInt("forbiddenState", model.getPeerId()).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Listeners are called whether or not the app is in the foreground.
        notifyUserForbidden(model.getPeerId());
    }

    @Override
    protected int getNotifyType() {
        return 1858;
    }

}
