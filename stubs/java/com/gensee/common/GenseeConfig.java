// Stand-in for the Gensee live SDK (com.gensee), which no registry serves and which is not rebuilt: a plain
// stand-in of what the app calls, so its code runs.
package com.gensee.common;

public class GenseeConfig {
    /** Whether the SDK delivers chat messages. */
    public static boolean isNeedChatMsg;
}
