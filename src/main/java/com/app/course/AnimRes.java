/*
 * Gathers animation resource ids under one class so code can refer to them without naming the
 * generated R. Every field copies an R.anim id: the first group does so in its initializer, the
 * later ones in a static block. The values are read when this class is initialized, so each one
 * equals the id in the generated R it copies.
 */
package com.app.course;

/**
 * Animation resource ids: aliases of the generated R (the literal 0x7f01 ids can't be kept, since
 * Debian's aapt gives attr that type id).
 */
public final class AnimRes {
    /**
     * Initialized straight from R.anim; when the R field is itself a compile-time constant, this
     * field becomes one too and javac copies its value into callers, so callers must be recompiled
     * if the resource ids change.
     */
    public static final int abc_fade_in = R.anim.abc_fade_in;
    public static final int abc_fade_out = R.anim.abc_fade_out;
    public static final int abc_grow_fade_in_from_bottom = R.anim.abc_grow_fade_in_from_bottom;
    public static final int abc_popup_enter = R.anim.abc_popup_enter;
    public static final int abc_popup_exit = R.anim.abc_popup_exit;
    public static final int abc_shrink_fade_out_from_bottom = R.anim.abc_shrink_fade_out_from_bottom;
    public static final int abc_slide_in_bottom = R.anim.abc_slide_in_bottom;
    public static final int abc_slide_in_top = R.anim.abc_slide_in_top;
    public static final int abc_slide_out_bottom = R.anim.abc_slide_out_bottom;
    public static final int abc_slide_out_top = R.anim.abc_slide_out_top;
    public static final int abc_tooltip_enter = R.anim.abc_tooltip_enter;
    public static final int abc_tooltip_exit = R.anim.abc_tooltip_exit;
    public static final int design_bottom_sheet_slide_in = R.anim.design_bottom_sheet_slide_in;
    public static final int design_bottom_sheet_slide_out = R.anim.design_bottom_sheet_slide_out;
    public static final int design_snackbar_in = R.anim.design_snackbar_in;
    public static final int design_snackbar_out = R.anim.design_snackbar_out;
    public static final int dialog_anticipate_interpolator = R.anim.dialog_anticipate_interpolator;
    public static final int dialog_enter = R.anim.dialog_enter;
    public static final int dialog_exit = R.anim.dialog_exit;
    public static final int dialog_overshoot_interpolator = R.anim.dialog_overshoot_interpolator;
    public static final int down_out = R.anim.down_out;
    public static final int gf_flip_horizontal_in = R.anim.gf_flip_horizontal_in;
    public static final int gf_flip_horizontal_out = R.anim.gf_flip_horizontal_out;
    public static final int in_from_right = R.anim.in_from_right;
    public static final int introduce_entry = R.anim.introduce_entry;
    public static final int introduce_exit = R.anim.introduce_exit;
    public static final int my_dynamic_praise = R.anim.my_dynamic_praise;
    public static final int none = R.anim.none;
    public static final int old_question_pop_animation = R.anim.old_question_pop_animation;
    public static final int old_question_push_animation = R.anim.old_question_push_animation;
    public static final int out_to_stay = R.anim.out_to_stay;
    public static final int push_bottom_in = R.anim.push_bottom_in;
    public static final int push_bottom_out = R.anim.push_bottom_out;
    public static final int question_guide_alpha_in = R.anim.question_guide_alpha_in;
    public static final int question_guide_alpha_out = R.anim.question_guide_alpha_out;
    public static final int question_guide_slide_in = R.anim.question_guide_slide_in;
    public static final int question_guide_slide_out = R.anim.question_guide_slide_out;
    public static final int slide_in_from_bottom = R.anim.slide_in_from_bottom;
    public static final int slide_in_from_top = R.anim.slide_in_from_top;
    public static final int slide_in_up = R.anim.slide_in_up;
    public static final int slide_out_to_bottom = R.anim.slide_out_to_bottom;
    public static final int slide_out_to_top = R.anim.slide_out_to_top;
    public static final int slide_up_in = R.anim.slide_up_in;
    public static final int slide_up_out = R.anim.slide_up_out;
    public static final int test_animations = R.anim.test_animations;
    public static final int up_in = R.anim.up_in;

    /**
     * Declared as blank finals and assigned in the static block below, so they are never constant
     * variables: callers read the value at run time instead of inlining it, and these fields
     * cannot serve as case labels in a switch.
     */
    public static final int free_learn_like_anim;
    public static final int translate_video_onlive_gift_in;
    public static final int translate_video_onlive_gift_out;


    /**
     * Same pattern as the three fields above; each blank final here must also be assigned exactly
     * once in the static block, or compilation fails.
     */
    public static final int answer_card_from_bottom;
    public static final int slide_from_bottom;
    public static final int out_to_stay_500;
    public static final int slide_out_bottom;
    public static final int translate_new_video_from_right_out;
    public static final int translate_new_video_from_right_into;
    static {
       answer_card_from_bottom = R.anim.answer_card_from_bottom;
        slide_out_bottom = R.anim.slide_out_bottom;
        translate_video_onlive_gift_in = R.anim.translate_video_onlive_gift_in;
        translate_video_onlive_gift_out = R.anim.translate_video_onlive_gift_out;
        free_learn_like_anim = R.anim.free_learn_like_anim;
        slide_from_bottom = R.anim.slide_from_bottom;
        out_to_stay_500 = R.anim.out_to_stay_500;
        translate_new_video_from_right_out = R.anim.translate_new_video_from_right_out;
        translate_new_video_from_right_into = R.anim.translate_new_video_from_right_into;
    }
}
