package com.melsanor.melsanor_live_sdk.launch;

/**
 * INNER_TOKEN: the room was entered with the app's token and an auth round; THIRD_PARTY: with a
 * partner's signed parameters.
 */
public enum LauncherMode {
    INNER_TOKEN, THIRD_PARTY
}
