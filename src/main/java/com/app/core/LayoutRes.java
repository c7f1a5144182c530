package com.app.core;

import com.norrovel.app.R;

/** Layouts of the core. */
public final class LayoutRes {
    public static final int dialog_base = R.layout.dialog_base;
    public static final int dialog_version_update = R.layout.dialog_version_update;
    public static final int toast_icon = R.layout.toast_icon;
    public static final int toast_text = R.layout.toast_text;
    public static final int custom_actionbar_home_common = R.layout.custom_actionbar_home_common;
    public static final int no_network = R.layout.no_network;
}
