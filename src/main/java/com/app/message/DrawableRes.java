/*
 * Re-exports seven drawable ids of the generated R as static fields, each copied from its
 * R.drawable counterpart when the class is initialised.
 */
package com.app.message;

/** Drawable ids: aliases of the generated R. */
public final class DrawableRes {
    /**
     * A new drawable needs both its resource and a line here.
     */
    public static final int anim_chat_play_audio = R.drawable.anim_chat_play_audio;
    public static final int anim_chat_play_audio_me = R.drawable.anim_chat_play_audio_me;
    public static final int ic_addr_header_closed = R.drawable.ic_addr_header_closed;
    public static final int ic_addr_header_opened = R.drawable.ic_addr_header_opened;
    public static final int ic_audio_from_me = R.drawable.ic_audio_from_me;
    public static final int ic_audio_from_other = R.drawable.ic_audio_from_other;
    public static final int im_button_avatar_default = R.drawable.im_button_avatar_default;
}
