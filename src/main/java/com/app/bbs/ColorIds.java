/*
 * Re-exports the app's colour resource ids, one constant per colour and each under its name in R,
 * so every value is whatever the resource build assigns.
 */
package com.app.bbs;

import com.norrovel.app.R;

/** Colour ids of the community, as aapt gives them. */
public final class ColorIds {
    /**
     * Each field is a resource id, not a colour value; it has to be resolved through the app's
     * resources to get the colour itself.
     */
    public static final int color_value_323232 = R.color.color_value_323232;
    public static final int color_value_666 = R.color.color_value_666;
    public static final int color_value_888888 = R.color.color_value_888888;
    public static final int color_value_999999 = R.color.color_value_999999;
    public static final int color_value_acacac = R.color.color_value_acacac;
    public static final int color_value_c0c0c0 = R.color.color_value_c0c0c0;
    public static final int color_value_ce0000 = R.color.color_value_ce0000;
    public static final int color_value_d8d8d8 = R.color.color_value_d8d8d8;
    public static final int color_value_e5e5e5 = R.color.color_value_e5e5e5;
    public static final int color_value_f2f2f2 = R.color.color_value_f2f2f2;
    public static final int color_value_fa5050 = R.color.color_value_fa5050;
    public static final int color_value_fcbc34 = R.color.color_value_fcbc34;
    public static final int color_value_ff7767 = R.color.color_value_ff7767;
}
