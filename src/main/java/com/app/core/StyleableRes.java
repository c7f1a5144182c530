/*
 * Exposes SimpleTabLayout's styleable ids under com.app.core. The int[] is the attribute set
 * passed to obtainStyledAttributes. Each int is an index into the TypedArray that call returns,
 * with the same values as R.styleable.
 */
package com.app.core;

import com.norrovel.app.R;

/** Styleable attributes of the core's views (aliases of R, declared in res/values/attrs_launch.xml). */
public final class StyleableRes {
    /**
     * The index constants below are positions in this array only. Using them with another
     * styleable's TypedArray reads the wrong attributes.
     */
    public static final int[] SimpleTabLayout = R.styleable.SimpleTabLayout;
    public static final int SimpleTabLayout_tabSelectedTextColor = R.styleable.SimpleTabLayout_tabSelectedTextColor;
    public static final int SimpleTabLayout_tabTextColor = R.styleable.SimpleTabLayout_tabTextColor;
    public static final int SimpleTabLayout_tabTextSize = R.styleable.SimpleTabLayout_tabTextSize;
    public static final int SimpleTabLayout_tabSelectedTextSize = R.styleable.SimpleTabLayout_tabSelectedTextSize;
    public static final int SimpleTabLayout_indicatorBottomMargin = R.styleable.SimpleTabLayout_indicatorBottomMargin;
    public static final int SimpleTabLayout_tabLastTextPaddingEnd = R.styleable.SimpleTabLayout_tabLastTextPaddingEnd;
    public static final int SimpleTabLayout_indicatorBottomLineWith = R.styleable.SimpleTabLayout_indicatorBottomLineWith;
    public static final int SimpleTabLayout_indicatorBottomLineColor = R.styleable.SimpleTabLayout_indicatorBottomLineColor;
    public static final int SimpleTabLayout_indicatorSrc = R.styleable.SimpleTabLayout_indicatorSrc;
}
