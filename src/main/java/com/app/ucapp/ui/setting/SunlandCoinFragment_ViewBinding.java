/*
 * Binds the fragment's pull-to-refresh list to the view with id pull_listview, checking its type,
 * and nulls that field on unbind. The fragment's setup code relies on this field being set before
 * it attaches the adapter and the refresh listener.
 */
package com.app.ucapp.ui.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norrovel.app.R;

public class SunlandCoinFragment_ViewBinding implements Unbinder {
  private SunlandCoinFragment fragment;

  @UiThread
  public SunlandCoinFragment_ViewBinding(SunlandCoinFragment target, View source) {
    this.fragment = target;

    target.mPullRefreshListView = Utils.findRequiredViewAsType(source, R.id.pull_listview, "field 'mPullRefreshListView'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SunlandCoinFragment target = this.fragment;
    // The fragment reference is dropped on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.mPullRefreshListView = null;
  }
}
