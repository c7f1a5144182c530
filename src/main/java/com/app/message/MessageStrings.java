package com.app.message;

/** String ids: aliases of the generated R. */
public final class MessageStrings {
    public static final int tip_single_forbid = R.string.tip_single_forbid;
    public static final int tip_single_old_version = R.string.tip_single_old_version;
}
