/*
 * ButterKnife binding for ImpressionHeaderView. The constructor looks up each view by id in the
 * inflated header and assigns it to the view's package-visible fields, and unbind clears them
 * again. ImpressionHeaderView.initView triggers it through ButterKnife.bind, so these fields are
 * non-null from then until unbind.
 */
package com.app.bbs.user.impression;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.bbs.ViewIds;
import com.app.bbs.post.SectionPostDetailImageLayout;
import com.app.core.ui.customView.weiboview.WeiboTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public class ImpressionHeaderView_ViewBinding implements Unbinder {
  private ImpressionHeaderView target;

  @UiThread
  public ImpressionHeaderView_ViewBinding(ImpressionHeaderView target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, ViewIds.item_section_post_detail_content_iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, ViewIds.item_section_post_detail_content_btn_delete, "field 'btnDelete'", ImageView.class);
    // The like icon is bound to the btn_back id and the like area to floor_post_detail_layout.
    // ImpressionHeaderView.onClick tests these same ids.
    target.btnReply = Utils.findRequiredViewAsType(source, ViewIds.item_section_post_detail_content_btn_back, "field 'btnReply'", ImageView.class);
    target.tvThumb = Utils.findRequiredViewAsType(source, ViewIds.item_section_post_detail_content_thumb_num, "field 'tvThumb'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, ViewIds.item_section_post_detail_content_tv_name, "field 'tvName'", TextView.class);
    target.tvTimeFloor = Utils.findRequiredViewAsType(source, ViewIds.item_section_post_detail_content_tv_time, "field 'tvTimeFloor'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, ViewIds.item_section_post_detail_content_tv_content, "field 'tvContent'", WeiboTextView.class);
    target.rl_thumbUpLayout = Utils.findRequiredViewAsType(source, ViewIds.item_section_floor_post_detail_layout, "field 'rl_thumbUpLayout'", RelativeLayout.class);
    target.imVip = Utils.findRequiredViewAsType(source, ViewIds.item_section_post_detail_vip, "field 'imVip'", ImageView.class);
    target.layoutImage = Utils.findRequiredViewAsType(source, ViewIds.headerview_post_floor_layout_images, "field 'layoutImage'", SectionPostDetailImageLayout.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, ViewIds.item_section_post_detail_user_tv_grade, "field 'tvGrade'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ImpressionHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.btnDelete = null;
    target.btnReply = null;
    target.tvThumb = null;
    target.tvName = null;
    target.tvTimeFloor = null;
    target.tvContent = null;
    target.rl_thumbUpLayout = null;
    target.imVip = null;
    target.layoutImage = null;
    target.tvGrade = null;
  }
}
