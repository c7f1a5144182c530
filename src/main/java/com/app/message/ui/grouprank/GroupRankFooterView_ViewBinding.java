/*
 * Binds the footer's tip TextView to the tvTips field from the inflated footer layout, and clears
 * it again on unbind.
 */
package com.app.message.ui.grouprank;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.message.MessageViewIds;

public class GroupRankFooterView_ViewBinding implements Unbinder {
  private GroupRankFooterView target;

  @UiThread
  public GroupRankFooterView_ViewBinding(GroupRankFooterView target, View source) {
    this.target = target;

    // Throws if the footer layout lacks this id or holds a non-TextView under it.
    target.tvTips = Utils.findRequiredViewAsType(source, MessageViewIds.tv_footerview_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupRankFooterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
  }
}
