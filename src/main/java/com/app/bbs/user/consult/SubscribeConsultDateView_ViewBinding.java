/*
 * Binds the top and bottom CheckedTextViews of a SubscribeConsultDateView when its initView calls
 * ButterKnife.bind with the inflated content, and clears them again on unbind.
 */
package com.app.bbs.user.consult;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.bbs.R;

public class SubscribeConsultDateView_ViewBinding implements Unbinder {
  private SubscribeConsultDateView target;

  @UiThread
  public SubscribeConsultDateView_ViewBinding(SubscribeConsultDateView target, View source) {
    this.target = target;

    target.topText = Utils.findRequiredViewAsType(source, R.id.consult_top_text, "field 'topText'", CheckedTextView.class);
    target.bottomText = Utils.findRequiredViewAsType(source, R.id.consult_bottom_text, "field 'bottomText'", CheckedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeConsultDateView target = this.target;
    // A second unbind throws because target was set to null by the first call; after a successful
    // call both text fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topText = null;
    target.bottomText = null;
  }
}
