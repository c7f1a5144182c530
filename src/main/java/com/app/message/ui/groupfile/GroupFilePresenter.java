/*
 * Pages a group's file history; the setters let the view reset paging before reloading.
 */
package com.app.message.ui.groupfile;

public interface GroupFilePresenter {

    void loadHistory(long groupId);

    void setLastListSize(int size);

    void setLastMessageId(int id);

    void setReachedEnd(boolean isReached);
}
