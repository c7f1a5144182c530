/*
 * Re-exports colour resource ids of the generated R as static fields, each copied from its R.color
 * counterpart when the class is initialised. Adding a colour takes both the resource and a
 * matching line here.
 */
package com.app.message;

/** Colour ids: aliases of the generated R. */
public final class ColorRes2 {
    public static final int color_value_323232 = R.color.color_value_323232;
    public static final int color_value_333333 = R.color.color_value_333333;
    public static final int color_value_353e54 = R.color.color_value_353e54;
    public static final int color_value_666 = R.color.color_value_666;
    public static final int color_value_888888 = R.color.color_value_888888;
    public static final int color_value_999999 = R.color.color_value_999999;
    public static final int color_value_aaaaaa = R.color.color_value_aaaaaa;
    public static final int color_value_bbbbbb = R.color.color_value_bbbbbb;
    /**
     * color_value_ce0000 and white also appear in ColorRes; both copy the same R fields, so either
     * class gives the same id.
     */
    public static final int color_value_ce0000 = R.color.color_value_ce0000;
    public static final int color_value_d9d9d9 = R.color.color_value_d9d9d9;
    public static final int color_value_f2f2f2 = R.color.color_value_f2f2f2;
    public static final int color_value_ff7767 = R.color.color_value_ff7767;
    public static final int color_value_t100_000000 = R.color.color_value_t100_000000;
    public static final int transparent = R.color.transparent;
    public static final int white = R.color.white;
}
