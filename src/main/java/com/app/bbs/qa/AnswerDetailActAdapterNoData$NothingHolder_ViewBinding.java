/*
 * Butter Knife binding for NothingHolder. The constructor finds the required image view in the
 * item view and stores it in the holder's package-private field, and unbind clears that field
 * again. ButterKnife.bind finds this class through its Outer$Inner_ViewBinding name.
 */
package com.app.bbs.qa;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.bbs.ViewIds;

public class AnswerDetailActAdapterNoData$NothingHolder_ViewBinding implements Unbinder {
  private AnswerDetailActAdapterNoData.NothingHolder target;

  @UiThread
  public AnswerDetailActAdapterNoData$NothingHolder_ViewBinding(
      AnswerDetailActAdapterNoData.NothingHolder target, View source) {
    this.target = target;

    target.ivNothing = Utils.findRequiredViewAsType(source, ViewIds.activity_answer_detail_iv_nothing, "field 'ivNothing'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerDetailActAdapterNoData.NothingHolder target = this.target;
    // A second unbind fails here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNothing = null;
  }
}
