package com.app.core;

import com.norrovel.app.R;

/** Styleable attributes of the core's views (aliases of R, declared in res/values/attrs_launch.xml). */
public final class CoreStyleableIds {
    public static final int[] BannerV = R.styleable.BannerV;
    public static final int BannerV_useInRecyclerView = R.styleable.BannerV_useInRecyclerView;
    public static final int BannerV_autoScrollTime = R.styleable.BannerV_autoScrollTime;
    public static final int BannerV_indicator_normal = R.styleable.BannerV_indicator_normal;
    public static final int BannerV_indicator_select = R.styleable.BannerV_indicator_select;
}
