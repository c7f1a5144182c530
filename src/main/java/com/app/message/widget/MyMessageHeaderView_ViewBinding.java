/*
 * Fills the header's offline text, its divider and the two entry rows from the inflated header
 * layout by id, and nulls them on unbind. MyMessageHeaderView.initViews reaches this class through
 * ButterKnife.bind.
 */
package com.app.message.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.message.MessageViewIds;

public class MyMessageHeaderView_ViewBinding implements Unbinder {
  private MyMessageHeaderView target;

  @UiThread
  public MyMessageHeaderView_ViewBinding(MyMessageHeaderView target, View source) {
    this.target = target;

    target.offlineTv = Utils.findRequiredViewAsType(source,
        MessageViewIds.offline_tv, "field 'offlineTv'", TextView.class);
    // The divider and both rows are looked up as plain View, so only their presence is checked,
    // not their type.
    target.offlineDivider = Utils.findRequiredView(source,
        MessageViewIds.offline_divider, "field 'offlineDivider'");
    target.viewTeacherMessage = Utils.findRequiredView(source,
        MessageViewIds.teacher_message, "field 'viewTeacherMessage'");
    target.viewMessageNotify = Utils.findRequiredView(source,
        MessageViewIds.message_notify, "field 'viewMessageNotify'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw.
    MyMessageHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.offlineTv = null;
    target.offlineDivider = null;
    target.viewTeacherMessage = null;
    target.viewMessageNotify = null;
  }
}
