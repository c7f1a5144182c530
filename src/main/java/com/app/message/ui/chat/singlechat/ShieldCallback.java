/*
 * Receives the result of one blacklist change request from the chat details screen and remembers
 * which state was requested. On failure it posts a RevertCheckRunnable to the activity's UI thread
 * so the switch returns to its earlier position. On success it leaves the switch as the user set
 * it.
 */
package com.app.message.ui.chat.singlechat;

import com.app.message.im.manager.SimpleImManager;

class ShieldCallback implements SimpleImManager.SetShieldUserCallback {

    final SingleDetailActivity activity;
    final boolean blacklist;

    ShieldCallback(SingleDetailActivity activity, boolean blacklist) {
        this.activity = activity;
        this.blacklist = blacklist;
    }

    @Override
    public void onShieldUserFailed(int errorCode, String errorMessage) {
        String logMessage = "request to make black: " + blacklist + " error: " + errorCode + " error msg: " + errorMessage;
        activity.runOnUiThread(new RevertCheckRunnable(this));
    }

    @Override
    public void onShieldUserSuccess() {
        String logMessage = "request to make black: " + blacklist + " success!";
    }
}
