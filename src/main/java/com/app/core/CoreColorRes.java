/*
 * Exposes colour resource ids under com.app.core. Each constant holds the same id as the R.color
 * field of the same name, so both point to one resource. The values are resource ids, not ARGB
 * colours. Resolve them through a Context or Resources before drawing.
 */
package com.app.core;

import com.norrovel.app.R;

/** Colours of the core, named by their value. */
public final class CoreColorRes {
    /**
     * Renaming or removing the matching entry in the colour resources breaks this line at build
     * time.
     */
    public static final int color_value_0577ff = R.color.color_value_0577ff;
    public static final int color_value_323232 = R.color.color_value_323232;
    public static final int color_value_888888 = R.color.color_value_888888;
    public static final int color_value_999999 = R.color.color_value_999999;
    public static final int color_value_9f0000 = R.color.color_value_9f0000;
    public static final int color_value_ce0000 = R.color.color_value_ce0000;
    public static final int color_value_e5e5e5 = R.color.color_value_e5e5e5;
    public static final int color_value_f8f8f8 = R.color.color_value_f8f8f8;
    public static final int color_value_ff1010 = R.color.color_value_ff1010;
    public static final int color_value_ff771a = R.color.color_value_ff771a;
    public static final int color_value_ff7767 = R.color.color_value_ff7767;
    public static final int color_value_ffffff = R.color.color_value_ffffff;
    /**
     * These two are named by role rather than by value but are aliases in the same way.
     */
    public static final int transparent = R.color.transparent;
    public static final int white = R.color.white;
}
