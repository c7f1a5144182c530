/*
 * Fills the StatusViewHolder's five fields from a status row's views by id: the message icon and
 * count, the praise icon and text, and the clickable layout. unbind nulls them again. The adapter
 * attaches comment and praise click listeners to every one of these fields, so each id must exist
 * in the inflated layout.
 */
package com.app.bbs.rob;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.bbs.ViewIds;

public class RoboSofaAdapter$StatusViewHolder_ViewBinding implements Unbinder {
  private RoboSofaAdapter.StatusViewHolder target;

  @UiThread
  public RoboSofaAdapter$StatusViewHolder_ViewBinding(RoboSofaAdapter.StatusViewHolder target,
      View source) {
    this.target = target;

    target.ivMsg = Utils.findRequiredViewAsType(source, ViewIds.item_section_info_post_user_iv_message, "field 'ivMsg'", ImageView.class);
    target.tvMsgCount = Utils.findRequiredViewAsType(source, ViewIds.item_section_info_post_user_tv_msgcount, "field 'tvMsgCount'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, ViewIds.item_section_info_post_user_iv_share, "field 'ivShare'", ImageView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, ViewIds.item_section_info_post_user_tv_share, "field 'tvShare'", TextView.class);
    // tvlayout is bound as a RelativeLayout. The view with this id must be of that type, or the
    // typed lookup fails.
    target.tvlayout = Utils.findRequiredViewAsType(source, ViewIds.item_section_info_post_user_iv_tv_layout, "field 'tvlayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoboSofaAdapter.StatusViewHolder target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMsg = null;
    target.tvMsgCount = null;
    target.ivShare = null;
    target.tvShare = null;
    target.tvlayout = null;
  }
}
