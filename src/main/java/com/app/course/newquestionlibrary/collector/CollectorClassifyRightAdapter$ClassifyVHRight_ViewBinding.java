/*
 * A ButterKnife binding that fills the right row holder's name text, count text and split line,
 * then nulls them on unbind.
 */
package com.app.course.newquestionlibrary.collector;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;

public class CollectorClassifyRightAdapter$ClassifyVHRight_ViewBinding implements Unbinder {
  private CollectorClassifyRightAdapter.ClassifyVHRight target;

  @UiThread
  public CollectorClassifyRightAdapter$ClassifyVHRight_ViewBinding(
      CollectorClassifyRightAdapter.ClassifyVHRight target, View source) {
    this.target = target;

    // Required lookups throw if the child row layout lacks any of these ids.
    target.chapter = Utils.findRequiredViewAsType(source, ViewIds.col_classify_right_name, "field 'chapter'", TextView.class);
    target.denominator = Utils.findRequiredViewAsType(source, ViewIds.col_classify_right_number, "field 'denominator'", TextView.class);
    target.viewSplitLine = Utils.findRequiredView(source, ViewIds.view_chapter_second_line, "field 'viewSplitLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectorClassifyRightAdapter.ClassifyVHRight target = this.target;
    // Unbind can run once; target is null afterwards, so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chapter = null;
    target.denominator = null;
    target.viewSplitLine = null;
  }
}
