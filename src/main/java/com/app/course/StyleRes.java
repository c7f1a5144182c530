package com.app.course;

/** Style ids: aliases of the generated R, in the form ViewIds gives its R.id fields. */
public final class StyleRes {
    public static final int shareDialogTheme = R.style.shareDialogTheme;
}
