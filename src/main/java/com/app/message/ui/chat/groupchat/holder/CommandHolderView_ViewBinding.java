/*
 * Binds the deprecated CommandHolderView's eight views by id, looking up the buttons from rbt5
 * down to rbt1, and clears all eight on unbind. Some ids, such as tv_time, are shared with other
 * holders, so the layout passed in decides which views are found.
 */
package com.app.message.ui.chat.groupchat.holder;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.message.MessageViewIds;

public class CommandHolderView_ViewBinding implements Unbinder {
  private CommandHolderView target;

  @UiThread
  public CommandHolderView_ViewBinding(CommandHolderView target, View source) {
    this.target = target;

    // A missing or mistyped view makes this constructor throw before the later fields are set,
    // which leaves the holder partly bound.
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
    CommandHolderView target = this.target;
    // unbind may run only once per binding. The target reference is dropped before its fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so the holder keeps no view references
    // afterwards.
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
