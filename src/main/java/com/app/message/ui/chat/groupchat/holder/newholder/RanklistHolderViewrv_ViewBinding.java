package com.app.message.ui.chat.groupchat.holder.newholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.message.MessageViewIds;
import com.app.message.widget.ChatCardView;

public class RanklistHolderViewrv_ViewBinding implements Unbinder {
  private RanklistHolderViewrv target;

  @UiThread
  public RanklistHolderViewrv_ViewBinding(RanklistHolderViewrv target, View source) {
    this.target = target;

    // Required view. A layout without share_chat_view throws here.
    target.shareChatView = Utils.findRequiredViewAsType(source, MessageViewIds.share_chat_view, "field 'shareChatView'", ChatCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RanklistHolderViewrv target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of running again.
    this.target = null;

    target.shareChatView = null;
  }
}
