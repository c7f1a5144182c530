/*
 * Looks up the eight views of a post status row by id and stores them on the holder: time, comment
 * count, praise icon and text, and the share and comment areas. unbind sets the same fields back
 * to null and can run only once.
 */
package com.app.bbs.section;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.bbs.ViewIds;

public class SectionInfoPostAdapter$StatusViewHolder_ViewBinding implements Unbinder {
  private SectionInfoPostAdapter.StatusViewHolder target;

  @UiThread
  public SectionInfoPostAdapter$StatusViewHolder_ViewBinding(
      SectionInfoPostAdapter.StatusViewHolder target, View source) {
    this.target = target;

    // Each required lookup fails with an exception if the id is missing or the view has another
    // class, so a layout change must keep these ids and types.
    target.tvModifyTime = Utils.findRequiredViewAsType(source, ViewIds.item_section_info_post_user_tv_modify_time, "field 'tvModifyTime'", TextView.class);
    target.tvMsgCount = Utils.findRequiredViewAsType(source, ViewIds.item_section_info_post_user_tv_msgcount, "field 'tvMsgCount'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, ViewIds.item_section_info_post_user_iv_share, "field 'ivShare'", ImageView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, ViewIds.item_section_info_post_user_tv_share, "field 'tvShare'", TextView.class);
    // tvlayout is a LinearLayout despite its prefix; the adapter makes it a praise tap target.
    target.tvlayout = Utils.findRequiredViewAsType(source, ViewIds.item_section_info_post_user_iv_tv_layout, "field 'tvlayout'", LinearLayout.class);
    target.tvShareRight = Utils.findRequiredViewAsType(source, ViewIds.item_section_info_post_user_tv_share_right1, "field 'tvShareRight'", TextView.class);
    target.llShareRight = Utils.findRequiredViewAsType(source, ViewIds.item_section_info_post_user_tv_share_right2, "field 'llShareRight'", LinearLayout.class);
    target.llMsgCount = Utils.findRequiredViewAsType(source, ViewIds.item_section_info_post_user_tv_msgcount2, "field 'llMsgCount'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SectionInfoPostAdapter.StatusViewHolder target = this.target;
    // The target reference is cleared before its fields, so any further unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvModifyTime = null;
    target.tvMsgCount = null;
    target.ivShare = null;
    target.tvShare = null;
    target.tvlayout = null;
    target.tvShareRight = null;
    target.llShareRight = null;
    target.llMsgCount = null;
  }
}
