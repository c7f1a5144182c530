/*
 * Connects the four view fields of NewExamResultHeaderView to views under the root by id, and
 * unbind clears them. The header's constructor triggers this and catches a failure.
 */
package com.app.course.newExamlibrary.questionResult;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;

public class NewExamResultHeaderView_ViewBinding implements Unbinder {
  private NewExamResultHeaderView target;

  @UiThread
  public NewExamResultHeaderView_ViewBinding(NewExamResultHeaderView target, View source) {
    this.target = target;

    target.newExamResultTotalScore = Utils.findRequiredViewAsType(source, ViewIds.new_exam_result_total_score, "field 'newExamResultTotalScore'", TextView.class);
    target.ivSequenceGuide = Utils.findRequiredViewAsType(source, ViewIds.iv_sequence_guide, "field 'ivSequenceGuide'", ImageView.class);
    target.tvAccurcy = Utils.findRequiredViewAsType(source, ViewIds.tv_accurcy, "field 'tvAccurcy'", TextView.class);
    target.tvUsedTime = Utils.findRequiredViewAsType(source, ViewIds.tv_used_time, "field 'tvUsedTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewExamResultHeaderView target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newExamResultTotalScore = null;
    target.ivSequenceGuide = null;
    target.tvAccurcy = null;
    target.tvUsedTime = null;
  }
}
