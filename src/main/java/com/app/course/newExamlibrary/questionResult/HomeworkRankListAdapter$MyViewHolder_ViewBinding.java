/*
 * Connects the six row views of a rank list item to HomeworkRankListAdapter.MyViewHolder by id,
 * and unbind clears them. The holder's constructor triggers it, so bindEntry can use the fields
 * right away.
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

public class HomeworkRankListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HomeworkRankListAdapter.MyViewHolder target;

  @UiThread
  public HomeworkRankListAdapter$MyViewHolder_ViewBinding(HomeworkRankListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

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
    HomeworkRankListAdapter.MyViewHolder target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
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
