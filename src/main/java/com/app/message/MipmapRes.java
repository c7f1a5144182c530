/*
 * Integer ids of mipmap image resources, such as the chat photo, emoji and keyboard-toggle icons,
 * so code can refer to them by field name.
 */
package com.app.message;

public final class MipmapRes {
    public static final int chatting_photo = 2131689484;
    public static final int emoji_cancel = 2131689498;
    public static final int emoji_keyboard = 2131689499;
    public static final int emoji_smile = 2131689500;
    public static final int ic_keyboard_audio = 2131689518;
    public static final int ic_keyboard_emoji = 2131689519;
    public static final int ic_keyboard_kb = 2131689520;
    public static final int ic_keyboard_plus = 2131689521;
    public static final int ic_sunland_logo = 2131689523;
}
