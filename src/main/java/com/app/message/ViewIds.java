/*
 * Re-exports ten view ids of the generated R as static fields, each copied from its R.id value
 * when the class is initialised, for lookups such as findViewById.
 */
package com.app.message;

/** View ids: aliases of the generated R. */
public final class ViewIds {
    public static final int actionbarButtonBack = R.id.actionbarButtonBack;
    public static final int actionbarTitle = R.id.actionbarTitle;
    public static final int chat_listView = R.id.chat_listView;
    public static final int content_layout_ll = R.id.content_layout_ll;
    public static final int guide_root_fl = R.id.guide_root_fl;
    public static final int headerRightCountTv = R.id.headerRightCountTv;
    /**
     * The same R.id value is also exposed by MessageIds.headerRightImage.
     */
    public static final int headerRightImage = R.id.headerRightImage;
    public static final int message_tips_tv = R.id.message_tips_tv;
    public static final int sun_ek_bar = R.id.sun_ek_bar;
    public static final int toolbar = R.id.toolbar;
}
