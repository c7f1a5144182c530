/*
 * Binds a RanklistHolderView's shareChatView field to the ChatCardView with id share_chat_view
 * under the source view, and clears that field again on unbind. ButterKnife's
 * findRequiredViewAsType throws if the view is missing or has another type.
 */
package com.app.message.ui.chat.groupchat.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.message.MessageViewIds;
import com.app.message.widget.ChatCardView;

public class RanklistHolderView_ViewBinding implements Unbinder {
  private RanklistHolderView target;

  @UiThread
  public RanklistHolderView_ViewBinding(RanklistHolderView target, View source) {
    this.target = target;

    target.shareChatView = Utils.findRequiredViewAsType(source, MessageViewIds.share_chat_view, "field 'shareChatView'", ChatCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RanklistHolderView target = this.target;
    // The target is nulled on the first unbind, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareChatView = null;
  }
}
