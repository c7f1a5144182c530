/*
 * Runs on the UI thread after a failed shield request and sets the blacklist switch back to the
 * opposite of the state that was requested.
 */
package com.app.message.ui.chat.singlechat;

class RevertCheckRunnable implements Runnable {
    final ShieldCallback shieldCallback;

    RevertCheckRunnable(ShieldCallback shieldCallback) {
        this.shieldCallback = shieldCallback;
    }

    @Override
    public void run() {
        shieldCallback.activity.mBlacklistSb.setChecked(!shieldCallback.blacklist, false);
    }
}
