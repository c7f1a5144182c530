/*
 * Gives the core, as constants, the app's styleable arrays and attribute indexes for three custom
 * views: WaveView, StarView and MaxHeightRelativeLayout. The core's views read their XML
 * attributes through these constants instead of through R.
 */
package com.app.core;

import com.norrovel.app.R;

/** Styleable attributes of the core's views (aliases of R, declared in res/values/attrs_launch.xml). */
public final class AppStyleables {
    /**
     * The attribute array passed to obtainStyledAttributes; the WaveView_ constants below are
     * indexes into the TypedArray that call returns.
     */
    public static final int[] WaveView = R.styleable.WaveView;
    public static final int WaveView_borderWidth = R.styleable.WaveView_borderWidth;
    public static final int WaveView_borderColor = R.styleable.WaveView_borderColor;
    public static final int WaveView_headColor = R.styleable.WaveView_headColor;
    public static final int WaveView_footColor = R.styleable.WaveView_footColor;
    public static final int WaveView_headWaveWidth = R.styleable.WaveView_headWaveWidth;
    public static final int WaveView_headWaveHeight = R.styleable.WaveView_headWaveHeight;
    public static final int WaveView_footWaveWidth = R.styleable.WaveView_footWaveWidth;
    public static final int WaveView_footWaveHeight = R.styleable.WaveView_footWaveHeight;
    public static final int WaveView_headOffset = R.styleable.WaveView_headOffset;
    public static final int WaveView_footOffset = R.styleable.WaveView_footOffset;
    public static final int WaveView_timeOffset = R.styleable.WaveView_timeOffset;
    /**
     * The same pairing for StarView: first the array, then the indexes of its attributes.
     */
    public static final int[] StarView = R.styleable.StarView;
    public static final int StarView_starSolid = R.styleable.StarView_starSolid;
    public static final int StarView_starHollow = R.styleable.StarView_starHollow;
    public static final int StarView_starWidth = R.styleable.StarView_starWidth;
    public static final int StarView_starHeight = R.styleable.StarView_starHeight;
    public static final int StarView_starPadding = R.styleable.StarView_starPadding;
    /**
     * MaxHeightRelativeLayout has a single attribute, whose index is the next constant.
     */
    public static final int[] MaxHeightRelativeLayout = R.styleable.MaxHeightRelativeLayout;
    public static final int MaxHeightRelativeLayout_myMaxHeight = R.styleable.MaxHeightRelativeLayout_myMaxHeight;
}
