/*
 * Deprecated holder with only time and content TextViews.
 */
package com.app.message.ui.chat.groupchat.holder;

import android.widget.TextView;

/**
 * 弃用
 */
@Deprecated
public class NonFriendHolderView {
    TextView tvTime;
    TextView tvContent;
}
