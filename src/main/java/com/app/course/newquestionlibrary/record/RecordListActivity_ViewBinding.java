/*
 * Binds RecordListActivity's paging list and no-data layout by id into the activity's
 * package-private fields, and unbind sets both back to null. ButterKnife.bind in the activity's
 * onCreate creates this object.
 */
package com.app.course.newquestionlibrary.record;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.core.PostRecyclerView;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.course.ViewIds;

public class RecordListActivity_ViewBinding implements Unbinder {
  private RecordListActivity target;

  @UiThread
  public RecordListActivity_ViewBinding(RecordListActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a PostRecyclerView, naming rvReocrd in the
    // message.
    target.rvReocrd = Utils.findRequiredViewAsType(source, ViewIds.rv_record_list, "field 'rvReocrd'", PostRecyclerView.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, ViewIds.view_no_data, "field 'viewNoData'", SunlandNoNetworkLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordListActivity target = this.target;
    // A second unbind call throws because the target reference is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReocrd = null;
    target.viewNoData = null;
  }
}
