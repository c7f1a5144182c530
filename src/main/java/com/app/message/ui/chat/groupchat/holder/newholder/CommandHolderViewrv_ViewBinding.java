/*
 * Binding class in ButterKnife's generated form: it fills the command holder's view fields from
 * the item view and clears them again on unbind.
 */
package com.app.message.ui.chat.groupchat.holder.newholder;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.message.MessageViewIds;

public class CommandHolderViewrv_ViewBinding implements Unbinder {
  private CommandHolderViewrv target;

  @UiThread
  public CommandHolderViewrv_ViewBinding(CommandHolderViewrv target, View source) {
    // Each lookup throws when the id is missing from the layout or the view is not of the stated
    // type, so a layout without any of these eight views fails when the holder is built.
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, MessageViewIds.tv_time, "field 'tvTime'", TextView.class);
    target.commandTitle = Utils.findRequiredViewAsType(source, MessageViewIds.command_title, "field 'commandTitle'", TextView.class);
    target.rbt5 = Utils.findRequiredViewAsType(source, MessageViewIds.rbt5, "field 'rbt5'", RadioButton.class);
    target.rbt4 = Utils.findRequiredViewAsType(source, MessageViewIds.rbt4, "field 'rbt4'", RadioButton.class);
    target.rbt3 = Utils.findRequiredViewAsType(source, MessageViewIds.rbt3, "field 'rbt3'", RadioButton.class);
    target.rbt2 = Utils.findRequiredViewAsType(source, MessageViewIds.rbt2, "field 'rbt2'", RadioButton.class);
    target.rbt1 = Utils.findRequiredViewAsType(source, MessageViewIds.rbt1, "field 'rbt1'", RadioButton.class);
    target.commandGroup = Utils.findRequiredViewAsType(source, MessageViewIds.command_group, "field 'commandGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommandHolderViewrv target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind throws instead of
    // touching a detached holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.commandTitle = null;
    target.rbt5 = null;
    target.rbt4 = null;
    target.rbt3 = null;
    target.rbt2 = null;
    target.rbt1 = null;
    target.commandGroup = null;
  }
}
