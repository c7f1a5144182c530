/*
 * Butter Knife binder for a course row holder. The constructor finds each required view by id in
 * the row's source view, casts it to the field's type and assigns it to the holder. unbind nulls
 * all six fields and the target reference. A missing view or a view of the wrong type makes
 * findRequiredViewAsType throw, and the message names the field.
 */
package com.app.course.ui.vip.schedule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;

public class ScheduleCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScheduleCourseAdapter$ViewHolder target;

  /**
   * Annotated for the UI thread. After a successful construction, every one of the six holder
   * fields refers to a view inside source.
   */
  @UiThread
  public ScheduleCourseAdapter$ViewHolder_ViewBinding(ScheduleCourseAdapter$ViewHolder target, View source) {
    this.target = target;

    target.courseAttendDate = Utils.findRequiredViewAsType(source, ViewIds.courseAttendDate, "field 'courseAttendDate'", TextView.class);
    target.productionName = Utils.findRequiredViewAsType(source, ViewIds.productionName, "field 'productionName'", TextView.class);
    target.courseVideoStatus = Utils.findRequiredViewAsType(source, ViewIds.course_video_status, "field 'courseVideoStatus'", ImageView.class);
    target.courseName = Utils.findRequiredViewAsType(source, ViewIds.courseName, "field 'courseName'", TextView.class);
    target.courseTeacherName = Utils.findRequiredViewAsType(source, ViewIds.courseTeacherName, "field 'courseTeacherName'", TextView.class);
    target.attendClassTime = Utils.findRequiredViewAsType(source, ViewIds.attendClassTime, "field 'attendClassTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleCourseAdapter$ViewHolder target = this.target;
    // The first unbind clears target, so a second call throws; each binder can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseAttendDate = null;
    target.productionName = null;
    target.courseVideoStatus = null;
    target.courseName = null;
    target.courseTeacherName = null;
    target.attendClassTime = null;
  }
}
