package com.app.core;

import com.norrovel.app.R;

/** Styles of the core's dialogs. */
public final class AppStyles {
    public static final int commonDialogTheme = R.style.commonDialogTheme;
}
