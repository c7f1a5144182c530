/*
 * Fills a HomeworkDialogAdapter$ViewHolder with the download button and name views found under one
 * row view, and clears both on unbind. The held target lets unbind run only once.
 */
package com.app.course.ui.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;

public class HomeworkDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeworkDialogAdapter$ViewHolder target;

  @UiThread
  public HomeworkDialogAdapter$ViewHolder_ViewBinding(HomeworkDialogAdapter$ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when an id is missing from source, so a
    // row layout without both views fails here.
    target.itemViewCoursewareDownloadbtn = Utils.findRequiredViewAsType(source, ViewIds.item_view_courseware_downloadbtn, "field 'itemViewCoursewareDownloadbtn'", ImageView.class);
    target.itemViewCoursewareName = Utils.findRequiredViewAsType(source, ViewIds.item_view_courseware_name, "field 'itemViewCoursewareName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkDialogAdapter$ViewHolder target = this.target;
    // A second unbind finds no target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemViewCoursewareDownloadbtn = null;
    target.itemViewCoursewareName = null;
  }
}
