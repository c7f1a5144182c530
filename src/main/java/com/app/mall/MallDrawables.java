package com.app.mall;

import com.norrovel.app.R;

/** Drawable ids of the mall's major detail, as aapt gives them. */
public final class MallDrawables {
    public static final int mall_exam_school_arrow = R.drawable.mall_exam_school_arrow;
}
