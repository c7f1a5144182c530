/*
 * Binds the fragment's post list and no-data layout from its view, with no click handlers. The
 * fragment's onDestroyView calls unbind, which nulls both fields. Code that checks recyclerView
 * for null, such as onRetry, appendPosts and getScrollableView, then treats the view as gone.
 */
package com.app.bbs.user.profile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.bbs.ViewIds;
import com.app.core.PostRecyclerView;
import com.app.core.ui.SunlandNoNetworkLayout;

public class UserProfileMessageFragment_ViewBinding implements Unbinder {
  private UserProfileMessageFragment target;

  @UiThread
  public UserProfileMessageFragment_ViewBinding(UserProfileMessageFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the layout lacks the id or the view has
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, ViewIds.recyclerView, "field 'recyclerView'", PostRecyclerView.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, ViewIds.view_no_data, "field 'viewNoData'", SunlandNoNetworkLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    UserProfileMessageFragment target = this.target;
    // A second unbind on the same binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.viewNoData = null;
  }
}
