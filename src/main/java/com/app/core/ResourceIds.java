/*
 * Holds two fixed integer resource identifiers as public static constants.
 */
package com.app.core;

public final class ResourceIds {
    public static final int emoji_cancel = 2131689498;
    public static final int ic_sunland_logo = 2131689523;
}
