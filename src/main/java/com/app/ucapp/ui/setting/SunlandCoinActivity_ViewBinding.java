/*
 * Connects each SunlandCoinActivity view field to its view in the inflated layout, looking each
 * one up by id and checking its type. The lookups are required lookups that fail if an id is
 * missing. unbind nulls every field it set so the activity no longer holds the views.
 */
package com.app.ucapp.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.ui.customView.MyScrollView;
import com.norrovel.app.R;

public class SunlandCoinActivity_ViewBinding implements Unbinder {
  private SunlandCoinActivity activity;

  @UiThread
  public SunlandCoinActivity_ViewBinding(SunlandCoinActivity target, View source) {
    // The target is kept so that unbind can reach the same fields later.
    this.activity = target;

    // The scroll view id and the content id below are spelled sunland_coid_scrollview and
    // ll_cotent in the layout resources, and they must match those names.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sunland_coid_scrollview, "field 'mScrollView'", MyScrollView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The back button and the about icon are bound to the shared action bar ids, and the
    // activity's onClick switches on these same ids.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.actionbarButtonBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.actionbarTitle, "field 'tvTitle'", TextView.class);
    target.ivAbout = Utils.findRequiredViewAsType(source, R.id.headerRightImage, "field 'ivAbout'", ImageView.class);
    target.rlTopBg = Utils.findRequiredViewAsType(source, R.id.rl_top_background, "field 'rlTopBg'", RelativeLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total_coin, "field 'tvTotal'", TextView.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today_coin, "field 'tvToday'", TextView.class);
    // llGoods uses id ll_my_goods, and that id is the case the activity's click handler checks for
    // this row.
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_my_goods, "field 'llGoods'", LinearLayout.class);
    target.llRecord = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
    target.llObtainMode = Utils.findRequiredViewAsType(source, R.id.ll_obtain_mode, "field 'llObtainMode'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_cotent, "field 'llContent'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_sunland_coin_empty, "field 'ivEmpty'", ImageView.class);
    target.viewNoNetwork = Utils.findRequiredViewAsType(source, R.id.view_no_network, "field 'viewNoNetwork'", SunlandNoNetworkLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SunlandCoinActivity target = this.activity;
    // The target reference is dropped on the first unbind, so a second call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Each field set in the constructor is reset here, in the same order.
    target.mScrollView = null;
    target.rlTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivAbout = null;
    target.rlTopBg = null;
    target.tvTotal = null;
    target.tvToday = null;
    target.llGoods = null;
    target.llRecord = null;
    target.llObtainMode = null;
    target.llContent = null;
    target.ivEmpty = null;
    target.viewNoNetwork = null;
  }
}
