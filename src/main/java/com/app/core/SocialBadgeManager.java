/*
 * Tracks one unread count for social posts and pushes it to registered BadgeListeners.
 * fetchSocialMessages subscribes to SocialMessageDispatcher. Incoming batches and single messages
 * can replace the count, and listeners are then told the current value. The count is static, while
 * the listener list belongs to the lazily created singleton.
 */
package com.app.core;

import android.content.Context;

import com.app.core.greendao.imentity.SocialMessageEntity;
import com.app.core.utils.CollectionUtils;
import com.app.core.utils.SocialMessageDispatcher;

import java.util.ArrayList;
import java.util.List;

public class SocialBadgeManager {

    /**
     * Static, so updateUnreadCount and setUnreadCount can change it without an instance.
     */
    private static int unreadCount;

    private ArrayList<BadgeListener> listeners = new ArrayList<>();

    private static SocialBadgeManager instance;

    private SocialBadgeManager(Context context) {
    }

    public interface BadgeListener {
        void onCountChanged(int unreadCount);
    }

    public final static SocialBadgeManager getInstance(Context context) {
        if (instance == null) {
            instance = new SocialBadgeManager(context);
        }
        return instance;
    }

    public void notifyListeners() {
        if (CollectionUtils.isEmpty(listeners)) {
            return;
        }
        for (BadgeListener listener : listeners) {
            // Every listener receives the same current count; a listener added twice is called
            // twice, since the ArrayList keeps duplicates.
            listener.onCountChanged(unreadCount);
        }
    }

    private void handleMessage(SocialMessageEntity msg) {
        if (msg == null || msg.getMsgType() == null) {
            return;
        }
        switch (msg.getMsgType()) {
            case "SOCIAL_POST":
                // The count is replaced, not added to, so within a batch the last SOCIAL_POST
                // message decides the value.
                setUnreadCount(msg.getMsgCount());
                break;
            default:
                break;
        }
    }

    private static void setUnreadCount(int count) {
        unreadCount = count;
    }

    public void clearUnreadCount() {
        unreadCount = 0;
        notifyListeners();
    }

    public void fetchSocialMessages() {
        SocialMessageDispatcher.addListener(new SocialMessageDispatcher.Listener() {
            @Override
            public void onMessages(List<SocialMessageEntity> msgs) {
                for (SocialMessageEntity socialMessage : msgs) {
                    handleMessage(socialMessage);
                }
                // One notification per batch, sent after every message is applied, even when none
                // was SOCIAL_POST.
                notifyListeners();
            }

            @Override
            public void onMessage(SocialMessageEntity msg) {
                if (msg == null) {
                    return;
                }
                if ("SOCIAL_POST".equals(msg.getMsgType())) {
                    // A single message sets the count from getHasNewMsg, not getMsgCount as
                    // batches do.
                    updateUnreadCount(msg.getHasNewMsg());
                    notifyListeners();
                }
            }
        });
    }

    public void addListener(BadgeListener listener) {
        if (listener == null) {
            return;
        }
        listeners.add(listener);
        // A new listener gets the current count at once instead of waiting for the next change.
        listener.onCountChanged(unreadCount);
    }

    public void removeListener(BadgeListener listener) {
        if (listener == null) {
            return;
        }
        // ArrayList.remove drops only the first matching entry.
        listeners.remove(listener);
    }

    static void updateUnreadCount(int newMsg){
        setUnreadCount(newMsg);
    }
}
