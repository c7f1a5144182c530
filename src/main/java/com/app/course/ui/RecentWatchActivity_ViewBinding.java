/*
 * Looks up five views of RecentWatchActivity's layout in the given root and assigns them to its
 * fields; unbind sets those fields back to null.
 */
package com.app.course.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class RecentWatchActivity_ViewBinding implements Unbinder {
  private RecentWatchActivity target;

  @UiThread
  public RecentWatchActivity_ViewBinding(RecentWatchActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the layout must hold all five.
    target.mListView = Utils.findRequiredViewAsType(source, ViewIds.recent_watch_list_view, "field 'mListView'", PullToRefreshListView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, ViewIds.recent_watch_ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.llBottomDelete = Utils.findRequiredViewAsType(source, ViewIds.ll_bottom_delete, "field 'llBottomDelete'", LinearLayout.class);
    target.tvSeclct = Utils.findRequiredViewAsType(source, ViewIds.tv_select, "field 'tvSeclct'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, ViewIds.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentWatchActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so a second unbind reaches the exception above.
    this.target = null;

    target.mListView = null;
    target.llEmpty = null;
    target.llBottomDelete = null;
    target.tvSeclct = null;
    target.tvDelete = null;
  }
}
