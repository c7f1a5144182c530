/*
 * Looks up the list view and the no-network view in the source view by id and assigns them to the
 * activity's fields. unbind sets both fields back to null.
 */
package com.app.message.ui.grouprank;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.message.MessageViewIds;

public class GroupRankActivity_ViewBinding implements Unbinder {
  private GroupRankActivity target;

  @UiThread
  public GroupRankActivity_ViewBinding(GroupRankActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type; the
    // quoted field name appears in that message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, MessageViewIds.rv_rank, "field 'mRecyclerView'", RecyclerView.class);
    target.viewNoNetwork = Utils.findRequiredViewAsType(source, MessageViewIds.view_no_network, "field 'viewNoNetwork'", SunlandNoNetworkLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupRankActivity target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.viewNoNetwork = null;
  }
}
