package com.app.core;

import com.norrovel.app.R;

/** Animations of the core (aliases of R: aapt can't give anim resources their old numbers). */
public final class AnimationResources {
    public static final int slide_up_in = R.anim.slide_up_in;
    public static final int none = R.anim.none;
    public static final int question_guide_slide_in = R.anim.question_guide_slide_in;
    public static final int question_guide_slide_out = R.anim.question_guide_slide_out;
}
