/*
 * Assigns ExamRankListHeaderView's three rank text views from the inflated header by id, and
 * findRequiredViewAsType throws if a view is missing or has another type. unbind clears those
 * fields and may run only once: a second call throws IllegalStateException.
 */
package com.app.course.exam;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;

public class ExamRankListHeaderView_ViewBinding implements Unbinder {
  private ExamRankListHeaderView target;

  @UiThread
  public ExamRankListHeaderView_ViewBinding(ExamRankListHeaderView target, View source) {
    this.target = target;

    target.tvSec = Utils.findRequiredViewAsType(source, ViewIds.activity_exam_ranklist_tv_sec, "field 'tvSec'", TextView.class);
    target.tvFirst = Utils.findRequiredViewAsType(source, ViewIds.activity_exam_ranklist_tv_first, "field 'tvFirst'", TextView.class);
    target.tvThird = Utils.findRequiredViewAsType(source, ViewIds.activity_exam_ranklist_tv_third, "field 'tvThird'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamRankListHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind hit the check above.
    this.target = null;

    target.tvSec = null;
    target.tvFirst = null;
    target.tvThird = null;
  }
}
