package com.app.message;

/** Layout ids: aliases of the generated R, in the form ViewIds gives its R.id fields. */
public final class MessageLayouts {
    public static final int item_chat_at_layout = R.layout.item_chat_at_layout;
}
