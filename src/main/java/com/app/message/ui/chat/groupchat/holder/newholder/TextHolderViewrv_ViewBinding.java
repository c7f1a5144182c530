/*
 * Binds the content TextView of a TextHolderViewrv by view id and clears it on unbind. The
 * holder's constructor uses contentTv right after binding, so this lookup must succeed first.
 */
package com.app.message.ui.chat.groupchat.holder.newholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.message.MessageViewIds;

public class TextHolderViewrv_ViewBinding implements Unbinder {
  private TextHolderViewrv target;

  @UiThread
  public TextHolderViewrv_ViewBinding(TextHolderViewrv target, View source) {
    this.target = target;

    target.contentTv = Utils.findRequiredViewAsType(source, MessageViewIds.tv_content, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextHolderViewrv target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw IllegalStateException.
    this.target = null;

    target.contentTv = null;
  }
}
