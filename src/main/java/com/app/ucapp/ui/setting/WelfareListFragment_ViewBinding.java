/*
 * Looks up the welfare_list RecyclerView for WelfareListFragment when ButterKnife binds it, and
 * clears the field on unbind.
 */
package com.app.ucapp.ui.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrovel.app.R;

public class WelfareListFragment_ViewBinding implements Unbinder {
  private WelfareListFragment target;

  @UiThread
  public WelfareListFragment_ViewBinding(WelfareListFragment target, View source) {
    this.target = target;

    // Throws if welfare_list is missing from the inflated layout or is not a RecyclerView.
    target.mList = Utils.findRequiredViewAsType(source, R.id.welfare_list, "field 'mList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareListFragment target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
  }
}
