/*
 * Fills TextHolderView.contentTv with the required TextView with id tv_content, and nulls the
 * field on unbind.
 */
package com.app.message.ui.chat.groupchat.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.message.MessageViewIds;

public class TextHolderView_ViewBinding implements Unbinder {
  private TextHolderView target;

  @UiThread
  public TextHolderView_ViewBinding(TextHolderView target, View source) {
    this.target = target;

    target.contentTv = Utils.findRequiredViewAsType(source, MessageViewIds.tv_content, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextHolderView target = this.target;
    // A second unbind throws because the first one nulled target. Clearing the field afterwards
    // drops the holder's reference to the view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
  }
}
