/*
 * Binds the six views of one rank row to the fields of ExamRankListAdapter.MyViewHolder by id: two
 * ImageViews and four TextViews for rank, name, score and time. The holder's constructor triggers
 * it through ButterKnife.bind. unbind sets every field to null and rejects a second call with
 * IllegalStateException.
 */
package com.app.course.exam;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;

public class ExamRankListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ExamRankListAdapter.MyViewHolder target;

  @UiThread
  public ExamRankListAdapter$MyViewHolder_ViewBinding(ExamRankListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has another type, so the item
    // layout must define all six.
    target.ivMine = Utils.findRequiredViewAsType(source, ViewIds.iv_mine_rank_exam_ranklist_rv_item, "field 'ivMine'", ImageView.class);
    target.ivRank = Utils.findRequiredViewAsType(source, ViewIds.iv_rank_exam_ranklist_rv_item, "field 'ivRank'", ImageView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, ViewIds.tv_rank_exam_ranklist_rv_item, "field 'tvRank'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, ViewIds.tv_name_exam_ranklist_rv_item, "field 'tvName'", TextView.class);
    target.tvCorrectNum = Utils.findRequiredViewAsType(source, ViewIds.tv_correct_num_exam_ranklist_rv_item, "field 'tvCorrectNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, ViewIds.tv_time_exam_ranklist_rv_item, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamRankListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMine = null;
    target.ivRank = null;
    target.tvRank = null;
    target.tvName = null;
    target.tvCorrectNum = null;
    target.tvTime = null;
  }
}
