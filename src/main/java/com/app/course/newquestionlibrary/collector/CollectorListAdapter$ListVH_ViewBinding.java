/*
 * Binds a row holder's type text, three labels, time text and question view to views found by id
 * in the inflated row; ListVH's constructor triggers this through ButterKnife.bind. Each lookup is
 * required and typed, so a missing id or a view of a different class fails when binding, with the
 * field name in the message. unbind nulls all six fields and the target, and calling it a second
 * time throws IllegalStateException.
 */
package com.app.course.newquestionlibrary.collector;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;
import com.app.course.newExamlibrary.NewExamQuestionView;

public class CollectorListAdapter$ListVH_ViewBinding implements Unbinder {
  private CollectorListAdapter.ListVH target;

  @UiThread
  public CollectorListAdapter$ListVH_ViewBinding(CollectorListAdapter.ListVH target, View source) {
    this.target = target;

    target.type = Utils.findRequiredViewAsType(source, ViewIds.col_list_type, "field 'type'", TextView.class);
    target.label1 = Utils.findRequiredViewAsType(source, ViewIds.col_list_label1, "field 'label1'", TextView.class);
    target.label2 = Utils.findRequiredViewAsType(source, ViewIds.col_list_label2, "field 'label2'", TextView.class);
    target.label3 = Utils.findRequiredViewAsType(source, ViewIds.col_list_label3, "field 'label3'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, ViewIds.col_list_time, "field 'time'", TextView.class);
    target.questionView = Utils.findRequiredViewAsType(source, ViewIds.col_list_question_view, "field 'questionView'", NewExamQuestionView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectorListAdapter.ListVH target = this.target;
    // A null target means unbind already ran on this holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type = null;
    target.label1 = null;
    target.label2 = null;
    target.label3 = null;
    target.time = null;
    target.questionView = null;
  }
}
