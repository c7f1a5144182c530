/*
 * Assigns the result screen's RecyclerView, empty-state layout and refresh button to the
 * activity's fields by id, and findRequiredViewAsType throws if any view is absent or of another
 * type. unbind nulls those three fields and may be called once only; a second call throws
 * IllegalStateException.
 */
package com.app.course.exam;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;

public class ExamResultActivity_ViewBinding implements Unbinder {
  private ExamResultActivity target;

  @UiThread
  public ExamResultActivity_ViewBinding(ExamResultActivity target, View source) {
    this.target = target;

    target.rvResult = Utils.findRequiredViewAsType(source, ViewIds.activity_exam_result_rv_result, "field 'rvResult'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, ViewIds.activity_exam_result_ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.btnRefresh = Utils.findRequiredViewAsType(source, ViewIds.activity_exam_result_btn_refresh, "field 'btnRefresh'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamResultActivity target = this.target;
    // target doubles as the bound flag: null means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvResult = null;
    target.llEmpty = null;
    target.btnRefresh = null;
  }
}
