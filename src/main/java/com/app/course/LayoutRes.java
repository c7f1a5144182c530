package com.app.course;

public final class LayoutRes {
    /**
     * Assigned in the static block, so not inlined by other classes.
     */
    public static final int errorContent;

    public static final int calendar_week;
    public static final int errorType;
    static {
        calendar_week = 0x7f030001;
        errorContent = 0x7f030003;
        errorType = 0x7f030004;
    }
    public static final int videoFeedback = 0x7f030007;
}
