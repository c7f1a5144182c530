/*
 * Reports whether a session load finished, with a total, or failed, with the count loaded so far.
 */
package com.app.message.im.modules.session.interfaces;

public interface SessionLoadCallback {

    void onLoadSessionCompleted(int total, boolean sortedGap);

    void onLoadSessionFailed(int loadedCount, boolean sortedGap);
}
