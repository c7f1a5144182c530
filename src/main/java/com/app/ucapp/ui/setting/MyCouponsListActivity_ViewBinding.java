/*
 * Binds MyCouponsListActivity's coupon list, empty layout and no-network layout from the
 * activity's view, and clears them on unbind.
 */
package com.app.ucapp.ui.setting;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.app.core.ui.SunlandNoNetworkLayout;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norrovel.app.R;

import butterknife.internal.Utils;

public class MyCouponsListActivity_ViewBinding implements Unbinder {
  private MyCouponsListActivity target;

  @UiThread
  public MyCouponsListActivity_ViewBinding(MyCouponsListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or its view has another type, so the layout must
    // contain all three views.
    target.mListCoupons = Utils.findRequiredViewAsType(source, R.id.my_coupons_list, "field 'mListCoupons'", PullToRefreshListView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.layout_my_coupons_empty, "field 'mEmptyView'", LinearLayout.class);
    target.viewNoNetwrok = Utils.findRequiredViewAsType(source, R.id.view_no_network, "field 'viewNoNetwrok'", SunlandNoNetworkLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponsListActivity target = this.target;
    // A second unbind throws because target is already nulled; the nulled fields release the
    // activity's view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListCoupons = null;
    target.mEmptyView = null;
    target.viewNoNetwrok = null;
  }
}
