/*
 * Binds the ChatCardView with id share_chat_view into GroupMistakesHolderView and clears it on
 * unbind.
 */
package com.app.message.ui.chat.groupchat.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.message.MessageViewIds;
import com.app.message.widget.ChatCardView;

public class GroupMistakesHolderView_ViewBinding implements Unbinder {
  private GroupMistakesHolderView target;

  @UiThread
  public GroupMistakesHolderView_ViewBinding(GroupMistakesHolderView target, View source) {
    this.target = target;

    // Throws if share_chat_view is absent or is not a ChatCardView.
    target.shareChatView = Utils.findRequiredViewAsType(source, MessageViewIds.share_chat_view, "field 'shareChatView'", ChatCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMistakesHolderView target = this.target;
    // Only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareChatView = null;
  }
}
