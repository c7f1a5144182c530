/*
 * Binds ContinueConsultHolder's time and content TextViews from the source view and clears them on
 * unbind. It does not register the holder as a click listener.
 */
package com.app.message.ui.chat.groupchat.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.message.MessageViewIds;

public class ContinueConsultHolder_ViewBinding implements Unbinder {
  private ContinueConsultHolder target;

  @UiThread
  public ContinueConsultHolder_ViewBinding(ContinueConsultHolder target, View source) {
    this.target = target;

    // Throws if either id is absent or does not refer to a TextView.
    target.tvTime = Utils.findRequiredViewAsType(source, MessageViewIds.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, MessageViewIds.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContinueConsultHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvContent = null;
  }
}
