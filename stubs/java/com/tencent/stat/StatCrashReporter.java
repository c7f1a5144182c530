// Stand-in for the Tencent MTA statistics SDK (vendor jar, not served): its crash reporter switch.
package com.tencent.stat;

import android.content.Context;

public class StatCrashReporter {
    private static final StatCrashReporter INSTANCE = new StatCrashReporter();
    private boolean instantReporting;

    public static StatCrashReporter getStatCrashReporter(Context context) {
        return INSTANCE;
    }

    public void setEnableInstantReporting(boolean enable) {
        instantReporting = enable;
    }
}
