/*
 * Finds the list and empty-state views by id and stores them in the fragment's fields, then clears
 * those fields on unbind. A missing or mistyped view makes the lookup throw. Because the target is
 * nulled before the fields, a repeated unbind throws IllegalStateException.
 */
package com.app.course.newquestionlibrary.chapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.app.core.PostRecyclerView;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.course.ViewIds;

public class ModelExamFragment_ViewBinding implements Unbinder {
  private ModelExamFragment target;

  @UiThread
  public ModelExamFragment_ViewBinding(ModelExamFragment target, View source) {
    this.target = target;

    target.rvExam = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.rv_exam, "field 'rvExam'", PostRecyclerView.class);
    target.viewNoData = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.view_no_data, "field 'viewNoData'", SunlandNoNetworkLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelExamFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rvExam = null;
    target.viewNoData = null;
  }
}
