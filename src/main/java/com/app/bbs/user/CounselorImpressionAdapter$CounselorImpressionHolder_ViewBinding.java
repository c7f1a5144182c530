/*
 * Connects the seven view fields of one impression list row to their views, and clears them again.
 * The constructor looks up each view by id inside the row layout and assigns it to the holder.
 * unbind nulls the same fields so the holder no longer references the views. One instance serves
 * one holder, and unbind may run only once.
 */
package com.app.bbs.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.app.bbs.ViewIds;
import com.app.bbs.user.impression.StarsView;
import com.facebook.drawee.view.SimpleDraweeView;

public class CounselorImpressionAdapter$CounselorImpressionHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private CounselorImpressionAdapter.CounselorImpressionHolder target;

  @UiThread
  public CounselorImpressionAdapter$CounselorImpressionHolder_ViewBinding(
      CounselorImpressionAdapter.CounselorImpressionHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has another type.
    // The quoted text names the field in that error.
    target.ivAvater = Utils.findRequiredViewAsType(source, ViewIds.item_section_info_post_user_iv_avater, "field 'ivAvater'", SimpleDraweeView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, ViewIds.item_section_info_post_user_tv_name, "field 'tvNickname'", TextView.class);
    target.starsView = Utils.findRequiredViewAsType(source, ViewIds.starsView, "field 'starsView'", StarsView.class);
    target.tvLabels = Utils.findRequiredViewAsType(source, ViewIds.tag_cLayout, "field 'tvLabels'", TagContainerLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, ViewIds.headerview_section_post_detail_layout_content, "field 'tvContent'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, ViewIds.item_section_info_post_user_tv_modify_time, "field 'tvDate'", TextView.class);
    target.tvExpand = Utils.findRequiredViewAsType(source, ViewIds.tv_expand, "field 'tvExpand'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CounselorImpressionAdapter.CounselorImpressionHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvater = null;
    target.tvNickname = null;
    target.starsView = null;
    target.tvLabels = null;
    target.tvContent = null;
    target.tvDate = null;
    target.tvExpand = null;
  }
}
