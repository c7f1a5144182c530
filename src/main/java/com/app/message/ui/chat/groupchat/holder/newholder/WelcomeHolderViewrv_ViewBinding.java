/*
 * Looks up the time and body TextViews of a WelcomeHolderViewrv by view id and clears them again
 * on unbind. Both views are required, so a missing or wrongly typed view fails when the holder is
 * constructed.
 */
package com.app.message.ui.chat.groupchat.holder.newholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.message.MessageViewIds;

public class WelcomeHolderViewrv_ViewBinding implements Unbinder {
  private WelcomeHolderViewrv target;

  @UiThread
  public WelcomeHolderViewrv_ViewBinding(WelcomeHolderViewrv target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, MessageViewIds.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, MessageViewIds.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeHolderViewrv target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind throws IllegalStateException instead of clearing
    // twice.
    this.target = null;

    target.tvTime = null;
    target.tvContent = null;
  }
}
