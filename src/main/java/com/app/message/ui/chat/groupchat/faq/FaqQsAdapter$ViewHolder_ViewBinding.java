/*
 * Looks up the question TextView by id, stores it in the holder's mQsTv and clears it again on
 * unbind.
 */
package com.app.message.ui.chat.groupchat.faq;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.message.MessageViewIds;

public class FaqQsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FaqQsAdapter$ViewHolder target;

  @UiThread
  public FaqQsAdapter$ViewHolder_ViewBinding(FaqQsAdapter$ViewHolder target, View source) {
    this.target = target;

    // Throws if the id is absent or does not refer to a TextView.
    target.mQsTv = Utils.findRequiredViewAsType(source, MessageViewIds.m_qs_tv, "field 'mQsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaqQsAdapter$ViewHolder target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQsTv = null;
  }
}
