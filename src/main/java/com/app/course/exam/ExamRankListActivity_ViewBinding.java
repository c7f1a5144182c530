/*
 * Finds the rank list RecyclerView in a view tree by id and assigns it to the activity's rvRank
 * field. unbind clears that field, and a second unbind throws IllegalStateException.
 */
package com.app.course.exam;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;

public class ExamRankListActivity_ViewBinding implements Unbinder {
  private ExamRankListActivity target;

  @UiThread
  public ExamRankListActivity_ViewBinding(ExamRankListActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the tree or the view is not a RecyclerView.
    target.rvRank = Utils.findRequiredViewAsType(source, ViewIds.activity_exam_ranklist_rv_rank, "field 'rvRank'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamRankListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRank = null;
  }
}
