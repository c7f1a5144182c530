package com.app.mall;

import com.norrovel.app.R;

/** Style ids of the mall, as aapt gives them. */
public final class AppStyles {
    public static final int commonDialogTheme = R.style.commonDialogTheme;
    public static final int ko_wait_for_loading = R.style.ko_wait_for_loading;
    public static final int shareDialogTheme = R.style.shareDialogTheme;
}
