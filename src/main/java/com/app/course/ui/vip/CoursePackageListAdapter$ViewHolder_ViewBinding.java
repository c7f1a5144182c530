/*
 * Looks up the view holder's courseName TextView by id when constructed, and clears it again in
 * unbind.
 */
package com.app.course.ui.vip;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;

public class CoursePackageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CoursePackageListAdapter.ViewHolder holder;

  @UiThread
  public CoursePackageListAdapter$ViewHolder_ViewBinding(CoursePackageListAdapter.ViewHolder holder,
      View view) {
    this.holder = holder;
    // findRequiredViewAsType throws if the id is missing from the item layout or is not a
    // TextView.
    holder.courseName = Utils.findRequiredViewAsType(view, ViewIds.course_package_list_name, "field 'courseName'",
        TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursePackageListAdapter.ViewHolder holder = this.holder;
    // unbind works once. A second call finds holder null and throws.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");

    this.holder = null;
    holder.courseName = null;
  }
}
