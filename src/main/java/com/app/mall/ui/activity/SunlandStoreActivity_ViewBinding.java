/*
 * Binds the store screen's views to the fields of a SunlandStoreActivity, and clears those fields
 * again on unbind. The constructor runs on the UI thread and fills all sixteen fields by looking
 * up each id inside the given root view. unbind() nulls the same sixteen fields and drops the
 * target reference. A binding can therefore be cleared only once, and a second unbind() throws.
 */
package com.app.mall.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.core.ui.customView.MyScrollView;
import com.app.core.ui.customView.NonScrollableGridView;
import com.app.core.ui.customView.viewpagerindicator.CirclePageIndicator;
import com.app.mall.MallViewIds;

public class SunlandStoreActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; set to null by unbind(), which is how a repeated
   * unbind() is detected.
   */
  private SunlandStoreActivity target;

  @UiThread
  public SunlandStoreActivity_ViewBinding(SunlandStoreActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view is not of the requested
    // class; the quoted text names the field in that error, so the layout must contain every id
    // below.
    target.rlTitleBar = Utils.findRequiredViewAsType(source, MallViewIds.rl_store_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    // viewBg is fetched as a plain View with no type check, so any view class under this id is
    // accepted.
    target.viewBg = Utils.findRequiredView(source, MallViewIds.view_title_bar_bg, "field 'viewBg'");
    target.ivBack = Utils.findRequiredViewAsType(source, MallViewIds.iv_back, "field 'ivBack'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, MallViewIds.tv_search, "field 'tvSearch'", TextView.class);
    target.rlArea = Utils.findRequiredViewAsType(source, MallViewIds.rl_area, "field 'rlArea'", RelativeLayout.class);
    target.tvArea = Utils.findRequiredViewAsType(source, MallViewIds.tv_area, "field 'tvArea'", TextView.class);
    target.ivArea = Utils.findRequiredViewAsType(source, MallViewIds.iv_area, "field 'ivArea'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, MallViewIds.custom_scrollview, "field 'scrollView'", MyScrollView.class);
    target.rlHeaderView = Utils.findRequiredViewAsType(source, MallViewIds.rl_header_view, "field 'rlHeaderView'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, MallViewIds.sunland_store_header_viewpager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, MallViewIds.sunland_store_header_indicator, "field 'indicator'", CirclePageIndicator.class);
    target.categoryGridView = Utils.findRequiredViewAsType(source, MallViewIds.store_category_grid_view, "field 'categoryGridView'", NonScrollableGridView.class);
    target.llOrder = Utils.findRequiredViewAsType(source, MallViewIds.ll_store_order, "field 'llOrder'", LinearLayout.class);
    target.llOrderList = Utils.findRequiredViewAsType(source, MallViewIds.ll_store_order_list, "field 'llOrderList'", LinearLayout.class);
    target.llCategory = Utils.findRequiredViewAsType(source, MallViewIds.ll_category, "field 'llCategory'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, MallViewIds.ll_empty_view, "field 'llEmpty'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // The target is copied to a local before the reference is cleared, so its fields can still be
    // reset below.
    SunlandStoreActivity target = this.target;
    // A second call finds the reference already null and fails here instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the old view hierarchy be released even though the activity
    // object lives on.
    target.rlTitleBar = null;
    target.viewBg = null;
    target.ivBack = null;
    target.tvSearch = null;
    target.rlArea = null;
    target.tvArea = null;
    target.ivArea = null;
    target.scrollView = null;
    target.rlHeaderView = null;
    target.viewPager = null;
    target.indicator = null;
    target.categoryGridView = null;
    target.llOrder = null;
    target.llOrderList = null;
    target.llCategory = null;
    target.llEmpty = null;
  }
}
