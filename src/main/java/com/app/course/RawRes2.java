/*
 * Raw resource ids, all fixed as hex values rather than read from the generated R, split between
 * inlined constants and fields set in a static block.
 */
package com.app.course;

public final class RawRes2 {
    /**
     * Constant variables: their values are compiled into each class that reads them, so changing
     * one means recompiling those callers too.
     */
    public static final int beep = 0x7f100000;
    public static final int item_chip_complete = 0x7f100003;
    public static final int item_chip_virtual_line = 0x7f100004;
    public static final int json_load = 0x7f100010;

    /**
     * Blank finals, never compile-time constants, so readers fetch them from this class at run
     * time and they cannot serve as switch case labels.
     */
    public static final int json_complete;
    public static final int json_error;
    public static final int json_exam_after_text_error;
    public static final int json_exam_after_text_error_night;
    public static final int json_exam_after_text_right;
    public static final int json_exam_after_text_right_night;
    public static final int json_exam_choose_error_option_make_user_scroll_top_tip;
    public static final int json_exam_option_error;
    public static final int json_exam_option_error_night;
    public static final int json_exam_option_right;
    public static final int json_exam_option_right_night;
    public static final int json_warning;
    public static final int study_punch_complete;

    static {
        json_complete = 0x7f100005;
        json_error = 0x7f100006;
        json_exam_after_text_error = 0x7f100007;
        json_exam_after_text_error_night = 0x7f100008;
        json_exam_after_text_right = 0x7f100009;
        json_exam_after_text_right_night = 0x7f10000a;
        json_exam_choose_error_option_make_user_scroll_top_tip = 0x7f10000b;
        json_exam_option_error = 0x7f10000c;
        json_exam_option_error_night = 0x7f10000d;
        json_exam_option_right = 0x7f10000e;
        json_exam_option_right_night = 0x7f10000f;
        json_warning = 0x7f100011;
        study_punch_complete = 0x7f100013;
    }
}
