/*
 * Binds the five view fields of a CoursewareDialogAdapter.ViewHolder to the matching views in an
 * inflated row, then clears them again on unbind. ButterKnife.bind in the holder's constructor is
 * what triggers this binding.
 */
package com.app.course.ui.vip;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;
import com.app.course.ui.Download.DownloadStateButton;

public class CoursewareDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CoursewareDialogAdapter.ViewHolder target;

  @UiThread
  public CoursewareDialogAdapter$ViewHolder_ViewBinding(CoursewareDialogAdapter.ViewHolder target,
      View source) {
    // Keeps the holder so that unbind can clear the same fields later.
    this.target = target;

    // Each lookup finds the view by its ViewIds id in the row and casts it to the given class. The
    // quoted field name is used in the error raised when the view is missing or has another type.
    target.coursewareType = Utils.findRequiredViewAsType(source, ViewIds.item_view_courseware_type_layout, "field 'coursewareType'", RelativeLayout.class);
    target.txTypeName = Utils.findRequiredViewAsType(source, ViewIds.item_view_courseware_type_text, "field 'txTypeName'", TextView.class);
    target.coursewareBtn = Utils.findRequiredViewAsType(source, ViewIds.item_view_courseware_downloadbtn, "field 'coursewareBtn'", DownloadStateButton.class);
    target.coursewareNames = Utils.findRequiredViewAsType(source, ViewIds.item_view_courseware_name, "field 'coursewareNames'", TextView.class);
    target.coursewareLayout = Utils.findRequiredViewAsType(source, ViewIds.item_view_courseware_layout, "field 'coursewareLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursewareDialogAdapter.ViewHolder target = this.target;
    // Only one unbind per binding is allowed, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coursewareType = null;
    target.txTypeName = null;
    target.coursewareBtn = null;
    target.coursewareNames = null;
    target.coursewareLayout = null;
  }
}
