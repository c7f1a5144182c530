/*
 * Injects the single card view into a GroupMistakesHolderViewrv when ButterKnife.bind runs, and
 * releases it in unbind. The lookup throws if share_chat_view is missing or is not a ChatCardView.
 * unbind may run only once.
 */
package com.app.message.ui.chat.groupchat.holder.newholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.message.MessageViewIds;
import com.app.message.widget.ChatCardView;

public class GroupMistakesHolderViewrv_ViewBinding implements Unbinder {
  private GroupMistakesHolderViewrv target;

  @UiThread
  public GroupMistakesHolderViewrv_ViewBinding(GroupMistakesHolderViewrv target, View source) {
    this.target = target;

    target.shareChatView = Utils.findRequiredViewAsType(source, MessageViewIds.share_chat_view, "field 'shareChatView'", ChatCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMistakesHolderViewrv target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareChatView = null;
  }
}
