/*
 * Removes the adapter row at the index stored in a RemoveMemberCallback; it is posted to the
 * activity's UI thread after a removal succeeds.
 */
package com.app.message.ui.chat.at;

class RefreshAdapterTask implements Runnable {

    final RemoveMemberCallback callback;

    RefreshAdapterTask(RemoveMemberCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.adapter.removeItem(callback.index);
    }
}
