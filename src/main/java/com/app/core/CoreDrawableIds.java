package com.app.core;

import com.norrovel.app.R;

/** Drawables of the core. */
public final class CoreDrawableIds {
    public static final int app_online_preonline = R.drawable.app_online_preonline;
}
