package com.app.message;

/** Colour ids: aliases of the generated R. */
public final class ColorRes {
    public static final int color_value_ce0000 = R.color.color_value_ce0000;
    public static final int color_value_t0_ffffff = R.color.color_value_t0_ffffff;
    public static final int white = R.color.white;
}
