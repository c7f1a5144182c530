/*
 * Level-filtered wrapper over LogUtils; the static block sets its output format once when the
 * class loads, and each method checks logLevel before delegating. Levels are exclusive apart from
 * ALL: DEBUG passes only debug and json output, ERROR only errors, NONE nothing.
 */
package com.melsanor.melsanor_live_sdk.utils;

import com.blankj.utilcode.util.LogUtils;

public class LiveLog {

	static {

		LogUtils.Config config = LogUtils.getConfig();

		config
				.setLogHeadSwitch(true)
                .setBorderSwitch(true)
                .setSingleTagSwitch(false)
                .setStackOffset(1);
	}

    /**
     * Defaults to 0, LEVEL_ALL, until setLogLevel is called.
     */
    public static int logLevel;

	public static final int LEVEL_ALL = 0x00;
	public static final int LEVEL_DEBUG = 0x01;
	public static final int LEVEL_ERROR = 0x02;
	public static final int LEVEL_NONE = 0x03;

	public static void setLogLevel(int level) {
	    logLevel = level;
    }

	public static void setGlobalTag(String tag) {

        LogUtils.getConfig().setGlobalTag(tag);
    }


	public static void debug(Object ...content) {

	    if (! isDebugEnabled()) return;
        LogUtils.d(content);
	}

	public static void error(Object ...content) {

	    if (! isErrorEnabled()) return;
        LogUtils.e(content);
	}

    public static void debugWithTag(String tag, Object ...content) {

        if (! isDebugEnabled()) return;

        LogUtils.dTag(tag, content);
    }

    public static void errorWithTag(String tag, Object ...content) {

        if (! isErrorEnabled()) return;

        LogUtils.eTag(tag, content);
    }

    private static boolean isDebugEnabled() {

	    return logLevel == LEVEL_DEBUG || logLevel == LEVEL_ALL;
    }

    private static boolean isErrorEnabled() {

        return logLevel == LEVEL_ERROR || logLevel == LEVEL_ALL;
    }


	public static void json(String json) {

	    if (! isDebugEnabled()) return;

	    LogUtils.json(json);
    }

}
