/*
 * Click-listening holder exposing one public text view, contentTv.
 */
package com.app.message.ui.chat.groupchat.holder;

import android.widget.TextView;

public class TextHolderView extends ChatClickHolderView {
    public TextView contentTv;
}
