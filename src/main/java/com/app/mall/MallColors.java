package com.app.mall;

import com.norrovel.app.R;

/** Colour ids of the mall's major detail tabs, as aapt gives them. */
public final class MallColors {
    public static final int color_value_323232 = R.color.color_value_323232;
    public static final int color_value_c5c5c5 = R.color.color_value_c5c5c5;
}
