/*
 * Fills the three text-view fields of a ReportAdapter.VH from its item view, and clears them again
 * on unbind. The constructor looks up each view by ID and fails at once if one is missing or has
 * another type. unbind nulls the fields and throws on a second call.
 */
package com.app.course.ui.studyReport;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;

public class ReportAdapter$VH_ViewBinding implements Unbinder {
  private ReportAdapter.VH target;

  @UiThread
  public ReportAdapter$VH_ViewBinding(ReportAdapter.VH target, View source) {
    this.target = target;

    target.doneCount = Utils.findRequiredViewAsType(source, ViewIds.report_item_donecount, "field 'doneCount'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, ViewIds.report_item_time, "field 'time'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, ViewIds.report_item_name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportAdapter.VH target = this.target;
    // target is cleared just below, so a repeated unbind always lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.doneCount = null;
    target.time = null;
    target.name = null;
  }
}
