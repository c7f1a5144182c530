package com.app.message;

/** Style ids: aliases of the generated R. */
public final class MessageStyleRes {
    public static final int AudioDialogTheme = R.style.AudioDialogTheme;
    public static final int commonDialogTheme = R.style.commonDialogTheme;
}
