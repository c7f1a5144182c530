package com.app.bbs;

import com.norrovel.app.R;

/** Style ids of the community, as aapt gives them; the share dialog's theme keeps the number com.app.course.StyleRes2 gives it. */
public final class StyleIds {
    public static final int draftDialogStyle = R.style.draftDialogStyle;
    public static final int shareDialogTheme = 2131886729;
}
