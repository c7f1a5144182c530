/*
 * Connects the nine views of a package list row to the fields of CoursePackagesAdapter.ViewHolder.
 * The constructor looks each one up in the row view by id, and unbind sets them all back to null.
 * It can be unbound only once. The adapter reads these fields in bindItem and onBindViewHolder, so
 * every id must exist in the row layout.
 */
package com.app.course.ui.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;

public class CoursePackagesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CoursePackagesAdapter.ViewHolder holder;

  @UiThread
  public CoursePackagesAdapter$ViewHolder_ViewBinding(CoursePackagesAdapter.ViewHolder holder,
      View view) {
    this.holder = holder;
    // background and rl_isExpried are bound as plain View with no cast. The adapter only sizes
    // them, measures them and changes their visibility or background.
    holder.background = Utils.findRequiredView(view, ViewIds.course_packagelist_item_bg, "field 'background'");
    // Each findRequired call throws if the id is absent or the view has another type, so a layout
    // change surfaces when the holder is built.
    holder.tv_title = Utils.findRequiredViewAsType(view, ViewIds.course_packagelist_item_tv_title, "field 'tv_title'", TextView.class);
    holder.tv_studentProgress = Utils.findRequiredViewAsType(view, ViewIds.course_packagelist_item_tv_studentProgress, "field 'tv_studentProgress'", TextView.class);
    holder.tv_teacherProgress = Utils.findRequiredViewAsType(view, ViewIds.course_packagelist_item_tv_teacherProgress, "field 'tv_teacherProgress'", TextView.class);
    holder.pb_student = Utils.findRequiredViewAsType(view, ViewIds.course_packagelist_item_pb_studentProgress, "field 'pb_student'", ProgressBar.class);
    holder.pb_teacher = Utils.findRequiredViewAsType(view, ViewIds.course_packagelist_item_pb_teacherProgress, "field 'pb_teacher'", ProgressBar.class);
    holder.tv_present = Utils.findRequiredViewAsType(view, ViewIds.course_packagelist_item_tv_present, "field 'tv_present'", TextView.class);
    holder.rl_isExpried = Utils.findRequiredView(view, ViewIds.course_packagelist_item_is_expired_layout, "field 'rl_isExpried'");
    holder.im_expired = Utils.findRequiredViewAsType(view, ViewIds.course_packagelist_item_is_expired_image, "field 'im_expired'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursePackagesAdapter.ViewHolder holder = this.holder;
    // A second unbind throws because holder was cleared the first time.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");

    // The binding's reference is dropped before the fields are nulled, which is what makes a
    // repeated call detectable.
    this.holder = null;
    holder.background = null;
    holder.tv_title = null;
    holder.tv_studentProgress = null;
    holder.tv_teacherProgress = null;
    holder.pb_student = null;
    holder.pb_teacher = null;
    holder.tv_present = null;
    holder.rl_isExpried = null;
    holder.im_expired = null;
  }
}
