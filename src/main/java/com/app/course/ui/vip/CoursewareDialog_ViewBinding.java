/*
 * Binds the two views of a CoursewareDialog from its root view into the dialog's fields, and
 * clears them again on unbind. The target reference held here is the state that lets unbind run
 * only once.
 */
package com.app.course.ui.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;

public class CoursewareDialog_ViewBinding implements Unbinder {
  private CoursewareDialog target;

  @UiThread
  public CoursewareDialog_ViewBinding(CoursewareDialog target, View source) {
    this.target = target;

    target.txCanel = Utils.findRequiredViewAsType(source, ViewIds.view_courseware_canel, "field 'txCanel'", ImageView.class);
    target.nsList = Utils.findRequiredViewAsType(source, ViewIds.view_courseware_listview, "field 'nsList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursewareDialog target = this.target;
    // A second unbind finds the target already set to null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txCanel = null;
    target.nsList = null;
  }
}
