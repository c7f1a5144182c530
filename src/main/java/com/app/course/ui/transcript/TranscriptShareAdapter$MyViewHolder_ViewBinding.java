/*
 * Binds the two text views of one TranscriptShareAdapter row by id. Each lookup throws if the view
 * is missing or of the wrong type, and unbind nulls both fields and refuses to run twice.
 */
package com.app.course.ui.transcript;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;

public class TranscriptShareAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TranscriptShareAdapter.MyViewHolder target;

  @UiThread
  public TranscriptShareAdapter$MyViewHolder_ViewBinding(TranscriptShareAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvCourseName = Utils.findRequiredViewAsType(source, ViewIds.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvCourseComment = Utils.findRequiredViewAsType(source, ViewIds.tv_course_comment, "field 'tvCourseComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TranscriptShareAdapter.MyViewHolder target = this.target;
    // Fails fast on a second unbind, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCourseName = null;
    target.tvCourseComment = null;
  }
}
