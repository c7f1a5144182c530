/*
 * Assigns NewHomeworkRankListActivity's list and no-data views from its layout by id, and clears
 * them in unbind. Each lookup is required, so a missing id throws during binding. A second unbind
 * throws because target is already null.
 */
package com.app.course.newExamlibrary.questionResult;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.course.ViewIds;

public class NewHomeworkRankListActivity_ViewBinding implements Unbinder {
  private NewHomeworkRankListActivity target;

  @UiThread
  public NewHomeworkRankListActivity_ViewBinding(NewHomeworkRankListActivity target, View source) {
    this.target = target;

    target.activityExamRanklistRvRank = Utils.findRequiredViewAsType(source, ViewIds.activity_exam_ranklist_rv_rank, "field 'activityExamRanklistRvRank'", RecyclerView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, ViewIds.view_no_data, "field 'noDataLayout'", SunlandNoNetworkLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHomeworkRankListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityExamRanklistRvRank = null;
    target.noDataLayout = null;
  }
}
