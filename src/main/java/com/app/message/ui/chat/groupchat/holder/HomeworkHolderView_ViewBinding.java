/*
 * Binds the share_chat_view id, also used by the other card holders, into HomeworkHolderView and
 * clears it on unbind.
 */
package com.app.message.ui.chat.groupchat.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.message.MessageViewIds;
import com.app.message.widget.ChatCardView;

public class HomeworkHolderView_ViewBinding implements Unbinder {
  private HomeworkHolderView target;

  @UiThread
  public HomeworkHolderView_ViewBinding(HomeworkHolderView target, View source) {
    this.target = target;

    // Throws when the layout lacks a ChatCardView under that id.
    target.shareChatView = Utils.findRequiredViewAsType(source, MessageViewIds.share_chat_view, "field 'shareChatView'", ChatCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkHolderView target = this.target;
    // A repeated unbind is rejected with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareChatView = null;
  }
}
