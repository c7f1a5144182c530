package com.app.core;

import com.norrovel.app.R;

/** Colours of the core, named by their value. */
public final class CoreColorRes {
    public static final int color_value_0577ff = R.color.color_value_0577ff;
    public static final int color_value_323232 = R.color.color_value_323232;
    public static final int color_value_888888 = R.color.color_value_888888;
}
