/*
 * Binds the header layout's views to PostFloorHeaderView fields and clears them on unbind;
 * ButterKnife.bind in the header's initView uses it with the inflated layout as the source. Each
 * field is looked up by id and checked against its declared type, so a missing view or a type
 * change in the XML fails here at construction. unbind drops the target reference first and then
 * nulls each field, and a second call throws.
 */
package com.app.bbs.floor;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.bbs.ViewIds;
import com.app.bbs.post.SectionInfoPostFloorImageLayout;
import com.app.core.ui.customView.weiboview.WeiboTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public class PostFloorHeaderView_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses it to detect a repeat call.
   */
  private PostFloorHeaderView target;

  @UiThread
  public PostFloorHeaderView_ViewBinding(PostFloorHeaderView target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, ViewIds.item_section_post_detail_content_iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
    // The praise branch of onClick depends on btnReply using the btn_back id and rl_thumbUpLayout
    // the floor_post_detail_layout id bound here.
    target.btnReply = Utils.findRequiredViewAsType(source, ViewIds.item_section_post_detail_content_btn_back, "field 'btnReply'", ImageView.class);
    target.tvThumb = Utils.findRequiredViewAsType(source, ViewIds.item_section_post_detail_content_thumb_num, "field 'tvThumb'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, ViewIds.item_section_post_detail_content_tv_name, "field 'tvName'", TextView.class);
    target.tvTimeFloor = Utils.findRequiredViewAsType(source, ViewIds.item_section_post_detail_content_tv_time, "field 'tvTimeFloor'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, ViewIds.item_section_post_detail_content_tv_content, "field 'tvContent'", WeiboTextView.class);
    target.rl_thumbUpLayout = Utils.findRequiredViewAsType(source, ViewIds.item_section_floor_post_detail_layout, "field 'rl_thumbUpLayout'", RelativeLayout.class);
    target.imVip = Utils.findRequiredViewAsType(source, ViewIds.item_section_post_detail_vip, "field 'imVip'", ImageView.class);
    target.ivTeacher = Utils.findRequiredViewAsType(source, ViewIds.item_section_post_detail_teacher, "field 'ivTeacher'", ImageView.class);
    // The type check means the XML must declare SectionInfoPostFloorImageLayout for this id.
    target.layoutImage = Utils.findRequiredViewAsType(source, ViewIds.headerview_post_floor_layout_images_bbs, "field 'layoutImage'", SectionInfoPostFloorImageLayout.class);
    target.tvIntent = Utils.findRequiredViewAsType(source, ViewIds.item_section_post_detail_content_tv_intent, "field 'tvIntent'", TextView.class);
    // vDividerTop is a plain View, so no type check beyond View is made.
    target.vDividerTop = Utils.findRequiredView(source, ViewIds.item_section_post_detail_content_divider, "field 'vDividerTop'");
    // rlComment's id is the same one onClick tests to open the keyboard.
    target.rlComment = Utils.findRequiredViewAsType(source, ViewIds.item_section_floor_post_detail_comment, "field 'rlComment'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostFloorHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same fields the constructor set; keep the two lists in step.
    target.ivAvatar = null;
    target.btnReply = null;
    target.tvThumb = null;
    target.tvName = null;
    target.tvTimeFloor = null;
    target.tvContent = null;
    target.rl_thumbUpLayout = null;
    target.imVip = null;
    target.ivTeacher = null;
    target.layoutImage = null;
    target.tvIntent = null;
    target.vDividerTop = null;
    target.rlComment = null;
  }
}
