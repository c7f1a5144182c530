/*
 * Assigns the header's first, second and third place TextViews from its inflated layout by id, and
 * clears them in unbind. Each lookup is required, so a missing id throws while binding. Unbinding
 * a second time throws because target is already null.
 */
package com.app.course.newExamlibrary.questionResult;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;

public class NewHomeworkRankListHeaderView_ViewBinding implements Unbinder {
  private NewHomeworkRankListHeaderView target;

  @UiThread
  public NewHomeworkRankListHeaderView_ViewBinding(NewHomeworkRankListHeaderView target,
      View source) {
    this.target = target;

    target.tvSec = Utils.findRequiredViewAsType(source, ViewIds.activity_exam_ranklist_tv_sec, "field 'tvSec'", TextView.class);
    target.tvFirst = Utils.findRequiredViewAsType(source, ViewIds.activity_exam_ranklist_tv_first, "field 'tvFirst'", TextView.class);
    target.tvThird = Utils.findRequiredViewAsType(source, ViewIds.activity_exam_ranklist_tv_third, "field 'tvThird'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHomeworkRankListHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSec = null;
    target.tvFirst = null;
    target.tvThird = null;
  }
}
