package com.app.message.ui.activity.notifyhome;

import android.view.View;

/**
 * The title row above the interact rows (the notify of message type 5): its badge counts the
 * unread interactions.
 */
public class InteractTitleHolder extends NotifyHolder {

    public InteractTitleHolder(View itemView) {
        super(itemView);
    }
}
