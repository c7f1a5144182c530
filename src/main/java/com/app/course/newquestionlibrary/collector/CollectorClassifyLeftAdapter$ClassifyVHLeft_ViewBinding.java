/*
 * A ButterKnife binding that fills the left row holder's divider and three TextViews from its item
 * view, then nulls them on unbind.
 */
package com.app.course.newquestionlibrary.collector;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;

public class CollectorClassifyLeftAdapter$ClassifyVHLeft_ViewBinding implements Unbinder {
  private CollectorClassifyLeftAdapter.ClassifyVHLeft target;

  @UiThread
  public CollectorClassifyLeftAdapter$ClassifyVHLeft_ViewBinding(CollectorClassifyLeftAdapter.ClassifyVHLeft target,
      View source) {
    this.target = target;

    // Each lookup is required, so a row layout without one of these ids fails when the holder is
    // created.
    target.viewLine = Utils.findRequiredView(source, ViewIds.view_line, "field 'viewLine'");
    target.chapter = Utils.findRequiredViewAsType(source, ViewIds.col_classify_left_chapter, "field 'chapter'", TextView.class);
    target.element = Utils.findRequiredViewAsType(source, ViewIds.col_classify_left_element, "field 'element'", TextView.class);
    target.subjectName = Utils.findRequiredViewAsType(source, ViewIds.col_classify_left_subjectname, "field 'subjectName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectorClassifyLeftAdapter.ClassifyVHLeft target = this.target;
    // Unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLine = null;
    target.chapter = null;
    target.element = null;
    target.subjectName = null;
  }
}
