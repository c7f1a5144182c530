/*
 * Wires LecturesMyGoingHolder's two text views from its row layout and clears them on unbind. It
 * shares the course name id with the other course holder layout.
 */
package com.app.course.ui.free.lectures.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;

public class LecturesMyGoingHolder_ViewBinding implements Unbinder {
  private LecturesMyGoingHolder target;

  @UiThread
  public LecturesMyGoingHolder_ViewBinding(LecturesMyGoingHolder target, View source) {
    this.target = target;

    // Each lookup fails when the view is missing or has the wrong type.
    target.lecturesBeginTime = Utils.findRequiredViewAsType(source, ViewIds.lectures_begin_time, "field 'lecturesBeginTime'", TextView.class);
    target.lecturesCourseName = Utils.findRequiredViewAsType(source, ViewIds.lectures_course_name, "field 'lecturesCourseName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LecturesMyGoingHolder target = this.target;
    // unbind works only once, and a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lecturesBeginTime = null;
    target.lecturesCourseName = null;
  }
}
