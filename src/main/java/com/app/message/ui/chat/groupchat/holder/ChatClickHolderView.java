/*
 * Base listener for chat holders that handle clicks themselves: a click does nothing, and a long
 * click returns false so it is not consumed.
 */
package com.app.message.ui.chat.groupchat.holder;

import android.view.View;

public abstract class ChatClickHolderView implements View.OnClickListener, View.OnLongClickListener {

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }
}
