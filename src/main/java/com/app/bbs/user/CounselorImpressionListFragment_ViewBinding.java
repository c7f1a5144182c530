/*
 * Looks up the fragment's list and empty-state views by id in its root layout, and clears those
 * fields on unbind, which may run only once.
 */
package com.app.bbs.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.bbs.ViewIds;
import com.app.core.PostRecyclerView;
import com.app.core.ui.SunlandNoNetworkLayout;

public class CounselorImpressionListFragment_ViewBinding implements Unbinder {
  private CounselorImpressionListFragment target;

  @UiThread
  public CounselorImpressionListFragment_ViewBinding(CounselorImpressionListFragment target,
      View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type, so the layout must contain both
    // views.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.recyclerView, "field 'mRecyclerView'", PostRecyclerView.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, ViewIds.view_no_data, "field 'viewNoData'", SunlandNoNetworkLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CounselorImpressionListFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.viewNoData = null;
  }
}
