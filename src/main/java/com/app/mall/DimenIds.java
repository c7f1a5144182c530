package com.app.mall;

import com.norrovel.app.R;

/** Dimension ids of the mall, as aapt gives them. */
public final class DimenIds {
    public static final int dimen35 = R.dimen.dimen35;
}
