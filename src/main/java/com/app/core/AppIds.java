package com.app.core;

import com.norrovel.app.R;

/** View ids of the app's shared views, as aapt gives them. */
public final class AppIds {
    public static final int actionbarButtonBack = R.id.actionbarButtonBack;
}
