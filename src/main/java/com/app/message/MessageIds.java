package com.app.message;

/** View ids: aliases of the generated R. */
public final class MessageIds {
    public static final int headerRightImage = R.id.headerRightImage;
}
