/*
 * Holds dialog style resource ids as constants. All of them come from the app's R except the last,
 * which is a platform style from android.R.
 */
package com.app.core;

import com.norrovel.app.R;

/** Styles of the core's dialogs. */
public final class AppStyles {
    public static final int commonDialogTheme = R.style.commonDialogTheme;
    public static final int shareDialogTheme = R.style.shareDialogTheme;
    public static final int questionGuideTheme = R.style.questionGuideTheme;
    public static final int loading_dialog = R.style.loading_dialog;
    public static final int LoadingDialogCustom = R.style.LoadingDialogCustom;
    public static final int loadingLoginTheme = R.style.loadingLoginTheme;
    public static final int Theme_DeviceDefault_Dialog_Alert = android.R.style.Theme_DeviceDefault_Dialog_Alert;
}
