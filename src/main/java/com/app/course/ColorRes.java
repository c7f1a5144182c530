package com.app.course;

/** Colour ids: aliases of the generated R, in the form ViewIds gives its R.id fields. */
public final class ColorRes {
    public static final int color_value_323232 = R.color.color_value_323232;
    public static final int color_value_ee1c1c = R.color.color_value_ee1c1c;
    public static final int color_value_f9f9f9 = R.color.color_value_f9f9f9;
    public static final int color_value_t0_ffffff = R.color.color_value_t0_ffffff;
}
