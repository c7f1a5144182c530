/*
 * Injects the nested RecyclerView into LecturesMyHolder and clears it on unbind.
 */
package com.app.course.ui.free.lectures.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;

public class LecturesMyHolder_ViewBinding implements Unbinder {
  private LecturesMyHolder target;

  @UiThread
  public LecturesMyHolder_ViewBinding(LecturesMyHolder target, View source) {
    this.target = target;

    // Fails at construction when the layout lacks this id or the view is not a RecyclerView.
    target.lecturesMyRecycleview = Utils.findRequiredViewAsType(source, ViewIds.lectures_my_recycleview, "field 'lecturesMyRecycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Guards against a second unbind after target has been nulled.
    LecturesMyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lecturesMyRecycleview = null;
  }
}
