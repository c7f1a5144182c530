/*
 * Connects a content-row view holder to the views of its inflated layout, ButterKnife style. The
 * constructor finds each required view by id inside source, casts it to the field's type and
 * stores it in the holder's package-private field; unbind clears those fields again.
 * ButterKnife.bind in the holder's constructor locates this class by the holder's binary class
 * name plus _ViewBinding and calls this constructor. Binding is marked to run on the UI thread.
 */
package com.app.bbs.post;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.bbs.ViewIds;
import com.app.core.ui.customView.weiboview.WeiboTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public class SectionPostDetailAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private SectionPostDetailAdapter.ContentViewHolder target;

  @UiThread
  public SectionPostDetailAdapter$ContentViewHolder_ViewBinding(SectionPostDetailAdapter.ContentViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted string
    // names the field in that error, so the layout must contain all twelve views.
    target.ivAvatar = Utils.findRequiredViewAsType(source, ViewIds.item_section_post_detail_content_iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
    target.btnFeed = Utils.findRequiredViewAsType(source, ViewIds.item_section_post_detail_content_btn_back, "field 'btnFeed'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, ViewIds.item_section_post_detail_content_tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, ViewIds.item_section_post_detail_content_tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, ViewIds.item_section_post_detail_content_tv_content, "field 'tvContent'", WeiboTextView.class);
    target.tvPraiseCount = Utils.findRequiredViewAsType(source, ViewIds.item_section_post_detail_content_thumb_num, "field 'tvPraiseCount'", TextView.class);
    target.imVip = Utils.findRequiredViewAsType(source, ViewIds.item_section_post_detail_vip, "field 'imVip'", ImageView.class);
    target.imTeacher = Utils.findRequiredViewAsType(source, ViewIds.item_section_post_detail_teacher, "field 'imTeacher'", ImageView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, ViewIds.item_section_post_detail_user_tv_grade, "field 'tvGrade'", TextView.class);
    target.rlComment = Utils.findRequiredViewAsType(source, ViewIds.item_section_floor_post_detail_comment, "field 'rlComment'", RelativeLayout.class);
    // The divider is kept as a plain View, so no type is checked for it.
    target.vDivider = Utils.findRequiredView(source, ViewIds.item_section_post_detail_content_divider, "field 'vDivider'");
    target.rlPraise = Utils.findRequiredViewAsType(source, ViewIds.item_section_floor_post_detail_layout, "field 'rlPraise'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SectionPostDetailAdapter.ContentViewHolder target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field releases the holder's references to the row's views.
    target.ivAvatar = null;
    target.btnFeed = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvPraiseCount = null;
    target.imVip = null;
    target.imTeacher = null;
    target.tvGrade = null;
    target.rlComment = null;
    target.vDivider = null;
    target.rlPraise = null;
  }
}
