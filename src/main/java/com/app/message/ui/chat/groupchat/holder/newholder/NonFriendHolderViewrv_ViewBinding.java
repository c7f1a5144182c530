/*
 * Looks up the time and body TextViews of a NonFriendHolderViewrv by view id and clears them on
 * unbind. Both views are required, so binding fails if either is missing or has the wrong type.
 */
package com.app.message.ui.chat.groupchat.holder.newholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.message.MessageViewIds;

public class NonFriendHolderViewrv_ViewBinding implements Unbinder {
  private NonFriendHolderViewrv target;

  @UiThread
  public NonFriendHolderViewrv_ViewBinding(NonFriendHolderViewrv target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, MessageViewIds.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, MessageViewIds.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NonFriendHolderViewrv target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the views makes any later unbind call hit the guard above and
    // throw.
    this.target = null;

    target.tvTime = null;
    target.tvContent = null;
  }
}
