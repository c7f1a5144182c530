/*
 * Copies colour resource ids from the app's R class into constants in this package, so mall code
 * can use them without importing R. Each value is a resource id, not a colour, and has to be
 * resolved through Resources or ContextCompat.getColor.
 */
package com.app.mall;

import com.norrovel.app.R;

/** Colour ids of the mall, as aapt gives them. */
public final class ColorIds {
    public static final int color_value_141414 = R.color.color_value_141414;
    public static final int color_value_323232 = R.color.color_value_323232;
    public static final int color_value_646464 = R.color.color_value_646464;
    public static final int color_value_f6f6f6 = R.color.color_value_f6f6f6;
    public static final int color_value_ff7767 = R.color.color_value_ff7767;
    public static final int color_value_t30_323232 = R.color.color_value_t30_323232;
    public static final int color_value_t30_666666 = R.color.color_value_t30_666666;
    public static final int color_value_t30_cccccc = R.color.color_value_t30_cccccc;
}
