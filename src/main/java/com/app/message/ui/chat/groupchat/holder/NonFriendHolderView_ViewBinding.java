/*
 * Binds the deprecated NonFriendHolderView's time and content TextViews and clears them on unbind.
 * It uses the same ids as ContinueConsultHolder.
 */
package com.app.message.ui.chat.groupchat.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.message.MessageViewIds;

public class NonFriendHolderView_ViewBinding implements Unbinder {
  private NonFriendHolderView target;

  @UiThread
  public NonFriendHolderView_ViewBinding(NonFriendHolderView target, View source) {
    this.target = target;

    // Throws when either id is missing or does not refer to a TextView.
    target.tvTime = Utils.findRequiredViewAsType(source, MessageViewIds.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, MessageViewIds.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NonFriendHolderView target = this.target;
    // Only one unbind is allowed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvContent = null;
  }
}
