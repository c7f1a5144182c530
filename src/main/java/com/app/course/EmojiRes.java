/*
 * Emoji image resource ids kept as fixed hex values rather than read from the generated R, so they
 * do not follow any change in the ids assigned at build time.
 */
package com.app.course;

public final class EmojiRes {
    public static final int ic_sunland_logo = 0x7f0f0033;
    public static final int melsanor_live = 0x7f0f004e;
    public static final int emoji_cancel = 0x7f0f001a;

    /**
     * Assigned in the static block, so unlike the three literals above they are not inlined into
     * callers at compile time.
     */
    public static final int pitiful;
    public static final int flower;
    public static final int amaz;
    public static final int good;
    public static final int why;
    public static final int love;
    public static final int bye;
    public static final int hard;
    public static final int cool;
    public static final int aha;

    static {
        pitiful = 0x7f0f004a;
        flower = 0x7f0f001f;
        amaz = 0x7f0f0001;
        good = 0x7f0f0023;
        why = 0x7f0f0054;
        love = 0x7f0f0040;
        bye = 0x7f0f0006;
        hard = 0x7f0f0025;
        cool = 0x7f0f0012;
        aha = 0x7f0f0000;
    }
}
