/*
 * Binds CollectorListActivity's list, empty view and filter panel to views looked up by id in the
 * source view. The lookups are required, so a missing id fails when binding, and each error
 * message names the field. unbind nulls the three fields and the stored target, and a second call
 * throws IllegalStateException.
 */
package com.app.course.newquestionlibrary.collector;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.core.PostRecyclerView;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.course.ViewIds;

public class CollectorListActivity_ViewBinding implements Unbinder {
  private CollectorListActivity target;

  @UiThread
  public CollectorListActivity_ViewBinding(CollectorListActivity target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, ViewIds.col_detail_list_new, "field 'mList'", PostRecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, ViewIds.question_empty_view, "field 'mEmptyView'", SunlandNoNetworkLayout.class);
    target.mClassifyView = Utils.findRequiredView(source, ViewIds.col_list_aty_pop, "field 'mClassifyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectorListActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mEmptyView = null;
    target.mClassifyView = null;
  }
}
