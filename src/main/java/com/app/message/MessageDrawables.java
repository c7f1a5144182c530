package com.app.message;

/** Drawable ids: aliases of the generated R. */
public final class MessageDrawables {
    public static final int ic_single_chat_rt_more = R.drawable.ic_single_chat_rt_more;
}
