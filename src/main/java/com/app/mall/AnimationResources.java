/*
 * Holds int constants that name animation resources, for code in this package to pass wherever an
 * animation resource id is expected. Most of them are fixed literal values. Five of them (none,
 * question_guide_slide_in, question_guide_slide_out, scale_question_detail_like and slide_up_in)
 * instead copy the constant of the same name from com.norrovel.app.R.anim. Those five follow that
 * class's values, while the literals stay as written here.
 */
package com.app.mall;

/**
 * The class is final and has only static constants, so callers use it through its fields and never
 * extend it.
 */
public final class AnimationResources {
    /**
     * The literal values do not form one unbroken run (2130771979 is followed by 2130771984, for
     * example), so a new entry's value cannot be worked out from its neighbours.
     */
    public static final int abc_fade_in = 2130771968;

    public static final int abc_fade_out = 2130771969;

    public static final int abc_grow_fade_in_from_bottom = 2130771970;

    public static final int abc_popup_enter = 2130771971;

    public static final int abc_popup_exit = 2130771972;

    public static final int abc_shrink_fade_out_from_bottom = 2130771973;

    public static final int abc_slide_in_bottom = 2130771974;

    public static final int abc_slide_in_top = 2130771975;

    public static final int abc_slide_out_bottom = 2130771976;

    public static final int abc_slide_out_top = 2130771977;

    public static final int abc_tooltip_enter = 2130771978;

    public static final int abc_tooltip_exit = 2130771979;

    public static final int design_bottom_sheet_slide_in = 2130771984;

    public static final int design_bottom_sheet_slide_out = 2130771985;

    public static final int design_snackbar_in = 2130771986;

    public static final int design_snackbar_out = 2130771987;

    public static final int dialog_anticipate_interpolator = 2130771988;

    public static final int dialog_enter = 2130771989;

    public static final int dialog_exit = 2130771990;

    public static final int dialog_overshoot_interpolator = 2130771991;

    public static final int down_out = 2130771992;

    public static final int gf_flip_horizontal_in = 2130771994;

    public static final int gf_flip_horizontal_out = 2130771995;

    public static final int in_from_right = 2130771997;

    public static final int introduce_entry = 2130771998;

    public static final int introduce_exit = 2130771999;

    public static final int my_dynamic_praise = 2130772000;

    /**
     * Unlike the literals around it, this value is read from com.norrovel.app.R.anim, so it
     * changes whenever that class changes; replacing it with a literal would freeze it.
     */
    public static final int none = com.norrovel.app.R.anim.none;

    public static final int out_to_stay = 2130772004;

    public static final int out_to_stay_500 = 2130772005;

    public static final int push_bottom_in = 2130772006;

    public static final int push_bottom_out = 2130772007;

    public static final int question_guide_alpha_in = 2130772008;

    public static final int question_guide_alpha_out = 2130772009;

    /**
     * This constant and the next three are read from com.norrovel.app.R.anim rather than fixed
     * here.
     */
    public static final int question_guide_slide_in = com.norrovel.app.R.anim.question_guide_slide_in;

    public static final int question_guide_slide_out = com.norrovel.app.R.anim.question_guide_slide_out;

    public static final int scale_question_detail_like = com.norrovel.app.R.anim.scale_question_detail_like;

    public static final int slide_down_out = com.norrovel.app.R.anim.slide_down_out;

    public static final int slide_from_bottom = 2130772014;

    public static final int slide_in_from_bottom = 2130772015;

    public static final int slide_in_from_top = 2130772016;

    public static final int slide_in_up = 2130772017;

    public static final int slide_out_bottom = 2130772018;

    public static final int slide_out_to_bottom = 2130772019;

    public static final int slide_out_to_top = 2130772020;

    public static final int slide_up_in = com.norrovel.app.R.anim.slide_up_in;

    public static final int slide_up_out = 2130772022;

    public static final int test_animations = 2130772023;

    public static final int translate_new_video_from_right_into = 2130772024;

    public static final int translate_new_video_from_right_out = 2130772025;

    public static final int up_in = 2130772028;
}
