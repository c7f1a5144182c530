/*
 * Looks up the empty-state row's image and two text views under the inflated view and stores them
 * in the holder's fields. unbind() clears them again, and a second call throws. Each lookup throws
 * if the id is missing or the view has another type.
 */
package com.app.bbs.qa;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.bbs.ViewIds;

public class QuestionDetailActAdapterNoData$NothingHolder_ViewBinding implements Unbinder {
  private QuestionDetailActAdapterNoData.NothingHolder target;

  @UiThread
  public QuestionDetailActAdapterNoData$NothingHolder_ViewBinding(QuestionDetailActAdapterNoData.NothingHolder target, View source) {
    this.target = target;
    target.ivNothing = Utils.findRequiredViewAsType(source, ViewIds.activity_question_detail_iv_nothing, "field 'ivNothing'", ImageView.class);
    target.tvNothing1 = Utils.findRequiredViewAsType(source, ViewIds.activity_question_detail_tv_nothing_1, "field 'tvNothing1'", TextView.class);
    target.tvNothing2 = Utils.findRequiredViewAsType(source, ViewIds.activity_question_detail_tv_nothing_2, "field 'tvNothing2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionDetailActAdapterNoData.NothingHolder target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared."); 
    this.target = null;
    target.ivNothing = null;
    target.tvNothing1 = null;
    target.tvNothing2 = null;
  }
}
