package com.app.course;

/**
 * Animation resource ids, all under the 0x7f01 prefix; each value must stay distinct, since a
 * duplicate would make two names interchangeable.
 */
public final class AnimRes {
    public static final int abc_fade_in = 0x7f010000;
    public static final int abc_fade_out = 0x7f010001;
    public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
    public static final int abc_popup_enter = 0x7f010003;
    public static final int abc_popup_exit = 0x7f010004;
    public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
    public static final int abc_slide_in_bottom = 0x7f010006;
    public static final int abc_slide_in_top = 0x7f010007;
    public static final int abc_slide_out_bottom = 0x7f010008;
    public static final int abc_slide_out_top = 0x7f010009;
    public static final int abc_tooltip_enter = 0x7f01000a;
    public static final int abc_tooltip_exit = 0x7f01000b;
    public static final int design_bottom_sheet_slide_in = 0x7f010010;
    public static final int design_bottom_sheet_slide_out = 0x7f010011;
    public static final int design_snackbar_in = 0x7f010012;
    public static final int design_snackbar_out = 0x7f010013;
    public static final int dialog_anticipate_interpolator = 0x7f010014;
    public static final int dialog_enter = 0x7f010015;
    public static final int dialog_exit = 0x7f010016;
    public static final int dialog_overshoot_interpolator = 0x7f010017;
    public static final int down_out = 0x7f010018;
    public static final int gf_flip_horizontal_in = 0x7f01001a;
    public static final int gf_flip_horizontal_out = 0x7f01001b;
    public static final int in_from_right = 0x7f01001d;
    public static final int introduce_entry = 0x7f01001e;
    public static final int introduce_exit = 0x7f01001f;
    public static final int my_dynamic_praise = 0x7f010020;
    public static final int none = 0x7f010021;
    public static final int old_question_pop_animation = 0x7f010022;
    public static final int old_question_push_animation = 0x7f010023;
    public static final int out_to_stay = 0x7f010024;
    public static final int push_bottom_in = 0x7f010026;
    public static final int push_bottom_out = 0x7f010027;
    public static final int question_guide_alpha_in = 0x7f010028;
    public static final int question_guide_alpha_out = 0x7f010029;
    public static final int question_guide_slide_in = 0x7f01002a;
    public static final int question_guide_slide_out = 0x7f01002b;
    public static final int slide_in_from_bottom = 0x7f01002f;
    public static final int slide_in_from_top = 0x7f010030;
    public static final int slide_in_up = 0x7f010031;
    public static final int slide_out_to_bottom = 0x7f010033;
    public static final int slide_out_to_top = 0x7f010034;
    public static final int slide_up_in = 0x7f010035;
    public static final int slide_up_out = 0x7f010036;
    public static final int test_animations = 0x7f010037;
    public static final int up_in = 0x7f01003c;

    /**
     * These are blank finals assigned in the static block, so unlike the constants above they are
     * not compile-time constants: other classes read them at run time instead of inlining them,
     * and they cannot serve as switch case labels.
     */
    public static final int free_learn_like_anim;
    public static final int translate_video_onlive_gift_in;
    public static final int translate_video_onlive_gift_out;


    public static final int answer_card_from_bottom;
    public static final int slide_from_bottom;
    public static final int out_to_stay_500;
    public static final int slide_out_bottom;
    public static final int translate_new_video_from_right_out;
    public static final int translate_new_video_from_right_into;
    static {
       // Every blank final above must be assigned exactly once here, or the class will not
       // compile.
       answer_card_from_bottom = 0x7f01000e;
        slide_out_bottom = 0x7f010032;
        translate_video_onlive_gift_in = 0x7f01003a;
        translate_video_onlive_gift_out = 0x7f01003b;
        free_learn_like_anim = 0x7f010019;
        slide_from_bottom = 0x7f01002e;
        out_to_stay_500 = 0x7f010025;
        translate_new_video_from_right_out = 0x7f010039;
        translate_new_video_from_right_into = 0x7f010038;
    }
}
