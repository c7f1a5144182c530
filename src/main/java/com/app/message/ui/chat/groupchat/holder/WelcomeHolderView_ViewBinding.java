/*
 * Assigns WelcomeHolderView's time and content text views from the required ids tv_time and
 * tv_content, and nulls both on unbind.
 */
package com.app.message.ui.chat.groupchat.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.message.MessageViewIds;

public class WelcomeHolderView_ViewBinding implements Unbinder {
  private WelcomeHolderView target;

  @UiThread
  public WelcomeHolderView_ViewBinding(WelcomeHolderView target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, MessageViewIds.tv_time, "field 'tvTime'", TextView.class);
    // Uses the same tv_content id that TextHolderView_ViewBinding binds, so both holders expect
    // that id in their layouts.
    target.tvContent = Utils.findRequiredViewAsType(source, MessageViewIds.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeHolderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeated unbind throw.
    this.target = null;

    target.tvTime = null;
    target.tvContent = null;
  }
}
