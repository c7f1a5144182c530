package com.app.core;

/**
 * The community tab's unread posts: a second tap on the tab asks the screen showing the feed to
 * reload, and a reloaded feed clears the tab's dot.
 */
public class UnreadCountManager {

    public interface RefreshListener {
        void refresh();
    }

    private static final UnreadCountManager INSTANCE = new UnreadCountManager();

    private RefreshListener refreshListener;

    public static UnreadCountManager getInstance() {
        return INSTANCE;
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void notifyRefresh() {
        if (refreshListener != null) {
            refreshListener.refresh();
        }
    }

    public void clearUnread() {
        SocialBadgeManager.getInstance(null).clearUnreadCount();
    }
}
