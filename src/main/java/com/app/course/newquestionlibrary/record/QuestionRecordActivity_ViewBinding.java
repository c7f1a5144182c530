/*
 * Binds QuestionRecordActivity's recycler view, spacer and no-data layout by id into the
 * activity's package-private fields, and unbind sets them back to null. ButterKnife.bind in the
 * activity's onCreate creates this object, so the fields are usable only after that call.
 */
package com.app.course.newquestionlibrary.record;

import android.view.View;
import android.widget.Space;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.course.ViewIds;

public class QuestionRecordActivity_ViewBinding implements Unbinder {
  private QuestionRecordActivity target;

  @UiThread
  public QuestionRecordActivity_ViewBinding(QuestionRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted field name goes into the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.space = Utils.findRequiredViewAsType(source, ViewIds.view_space, "field 'space'", Space.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, ViewIds.view_no_data, "field 'viewNoData'", SunlandNoNetworkLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionRecordActivity target = this.target;
    // unbind works once; a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.space = null;
    target.viewNoData = null;
  }
}
