/*
 * Re-exports seven dimension resource ids from the app's R class as int constants, so community
 * code can name them through this one class.
 */
package com.app.bbs;

import com.norrovel.app.R;

/** Dimension ids of the community, as aapt gives them. */
public final class DimenIds {
    public static final int dimen0 = R.dimen.dimen0;
    public static final int dimen28 = R.dimen.dimen28;
    public static final int dimen30 = R.dimen.dimen30;
    public static final int dimen35 = R.dimen.dimen35;
    public static final int dimen40 = R.dimen.dimen40;
    public static final int dimen5 = R.dimen.dimen5;
    public static final int dimen60 = R.dimen.dimen60;
}
