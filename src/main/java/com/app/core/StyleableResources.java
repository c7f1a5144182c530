/*
 * Exposes WeiboTextView's styleable ids under com.app.core. The array goes to
 * obtainStyledAttributes, and each index constant reads one attribute from the returned
 * TypedArray.
 */
package com.app.core;

import com.norrovel.app.R;

/** Styleable attributes of the core's views (aliases of R, declared in res/values/attrs_launch.xml). */
public final class StyleableResources {
    public static final int[] WeiboTextView = R.styleable.WeiboTextView;
    public static final int WeiboTextView_weibo_max_length = R.styleable.WeiboTextView_weibo_max_length;
    public static final int WeiboTextView_weibo_foldable = R.styleable.WeiboTextView_weibo_foldable;
    public static final int WeiboTextView_weibo_ellipse = R.styleable.WeiboTextView_weibo_ellipse;
    public static final int WeiboTextView_weibo_linkcolor = R.styleable.WeiboTextView_weibo_linkcolor;
    public static final int WeiboTextView_weibo_autolink = R.styleable.WeiboTextView_weibo_autolink;
}
