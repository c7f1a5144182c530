/*
 * Binder that ButterKnife.bind(dialog) uses to fill NewExamAnswerCardDialog's three view fields
 * from its content view, and to null them again on unbind.
 */
package com.app.course.newExamlibrary;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;

public class NewExamAnswerCardDialog_ViewBinding implements Unbinder {
  private NewExamAnswerCardDialog target;

  @UiThread
  public NewExamAnswerCardDialog_ViewBinding(NewExamAnswerCardDialog target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view is of a
    // different type.
    target.itemNewExamAnswerCardList = Utils.findRequiredViewAsType(source, ViewIds.item_new_exam_answer_card_list, "field 'itemNewExamAnswerCardList'", RecyclerView.class);
    target.itemNewExamSubmitBtn = Utils.findRequiredViewAsType(source, ViewIds.item_new_exam_submit_btn, "field 'itemNewExamSubmitBtn'", Button.class);
    target.itemNewExamCancel = Utils.findRequiredViewAsType(source, ViewIds.item_new_exam_cancel, "field 'itemNewExamCancel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewExamAnswerCardDialog target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemNewExamAnswerCardList = null;
    target.itemNewExamSubmitBtn = null;
    target.itemNewExamCancel = null;
  }
}
