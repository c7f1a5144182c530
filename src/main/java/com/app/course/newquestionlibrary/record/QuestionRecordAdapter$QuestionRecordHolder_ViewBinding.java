/*
 * Binds the term label and the nested subject list of one QuestionRecordHolder row into the
 * holder's fields. The holder's constructor triggers this through ButterKnife.bind, and unbind
 * clears both fields again.
 */
package com.app.course.newquestionlibrary.record;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;

public class QuestionRecordAdapter$QuestionRecordHolder_ViewBinding implements Unbinder {
  private QuestionRecordAdapter.QuestionRecordHolder target;

  @UiThread
  public QuestionRecordAdapter$QuestionRecordHolder_ViewBinding(
      QuestionRecordAdapter.QuestionRecordHolder target, View source) {
    this.target = target;

    // Throws if the row layout lacks the id or the view is not a TextView, naming tvOrder in the
    // message.
    target.tvOrder = Utils.findRequiredViewAsType(source, ViewIds.tv_record_order, "field 'tvOrder'", TextView.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, ViewIds.rv_record, "field 'rvRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionRecordAdapter.QuestionRecordHolder target = this.target;
    // A second unbind call throws because the target reference is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrder = null;
    target.rvRecord = null;
  }
}
