/*
 * Wires LecturesMyLivingHolder's name text and relative layout from the row view, and unbind nulls
 * both.
 */
package com.app.course.ui.free.lectures.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;

public class LecturesMyLivingHolder_ViewBinding implements Unbinder {
  private LecturesMyLivingHolder target;

  @UiThread
  public LecturesMyLivingHolder_ViewBinding(LecturesMyLivingHolder target, View source) {
    this.target = target;

    // Both lookups must succeed with the exact view types, or construction fails.
    target.lecturesMyLivingName = Utils.findRequiredViewAsType(source, ViewIds.lectures_my_living_name, "field 'lecturesMyLivingName'", TextView.class);
    target.lecturesMyLivingRlyt = Utils.findRequiredViewAsType(source, ViewIds.lectures_my_living_rlyt, "field 'lecturesMyLivingRlyt'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LecturesMyLivingHolder target = this.target;
    // Clearing target first makes any later unbind call throw instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lecturesMyLivingName = null;
    target.lecturesMyLivingRlyt = null;
  }
}
