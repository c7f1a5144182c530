/*
 * Connects the views of one impression comment row to the fields of
 * ImpressionDetailAdapter.ViewHolder, and clears them again. The constructor looks up each view in
 * the inflated row by id and assigns it, and unbind sets the same fields back to null.
 * ButterKnife.bind, called in the holder's constructor, creates this binding.
 */
package com.app.bbs.user.impression;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.bbs.ViewIds;
import com.app.bbs.section.SectionInfoPostImageLayout;
import com.app.core.ui.customView.weiboview.WeiboTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public class ImpressionDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, so a second unbind can be detected.
   */
  private ImpressionDetailAdapter.ViewHolder target;

  @UiThread
  public ImpressionDetailAdapter$ViewHolder_ViewBinding(ImpressionDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the row has no view with that id,
    // or if the view is not of the given type, so a layout change shows up on the first bind
    // instead of as a null field later.
    target.imageLayout = Utils.findRequiredViewAsType(source, ViewIds.imageLayout, "field 'imageLayout'", SectionInfoPostImageLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, ViewIds.item_section_post_detail_content_iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, ViewIds.item_section_post_detail_content_btn_delete, "field 'btnDelete'", ImageView.class);
    target.btnFeed = Utils.findRequiredViewAsType(source, ViewIds.item_section_post_detail_content_btn_back, "field 'btnFeed'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, ViewIds.item_section_post_detail_content_tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, ViewIds.item_section_post_detail_content_tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, ViewIds.item_section_post_detail_content_tv_content, "field 'tvContent'", WeiboTextView.class);
    target.tvPraiseCount = Utils.findRequiredViewAsType(source, ViewIds.item_section_post_detail_content_thumb_num, "field 'tvPraiseCount'", TextView.class);
    target.imVip = Utils.findRequiredViewAsType(source, ViewIds.item_section_post_detail_vip, "field 'imVip'", ImageView.class);
    target.imTeacher = Utils.findRequiredViewAsType(source, ViewIds.item_section_post_detail_teacher, "field 'imTeacher'", ImageView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, ViewIds.item_section_post_detail_user_tv_grade, "field 'tvGrade'", TextView.class);
    // The reply container comes from the id named layout, and the adapter refills it with reply
    // views on each bind.
    target.slaveLayout = Utils.findRequiredViewAsType(source, ViewIds.layout, "field 'slaveLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImpressionDetailAdapter.ViewHolder target = this.target;
    // Reading and then clearing the field makes unbind one-shot: a second call throws instead of
    // touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageLayout = null;
    target.ivAvatar = null;
    target.btnDelete = null;
    target.btnFeed = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvPraiseCount = null;
    target.imVip = null;
    target.imTeacher = null;
    target.tvGrade = null;
    target.slaveLayout = null;
  }
}
