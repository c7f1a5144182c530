/*
 * Fills and clears the view fields of ImpressionDetailHeaderView. The constructor assigns each of
 * the eleven fields from the inflated header layout by id, and unbind sets them all back to null,
 * once only. ButterKnife.bind in the header's constructor creates this binding.
 */
package com.app.bbs.user.impression;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.bbs.ViewIds;
import com.facebook.drawee.view.SimpleDraweeView;

public class ImpressionDetailHeaderView_ViewBinding implements Unbinder {
  /**
   * unbind clears this field, so a null value means the bindings are already gone.
   */
  private ImpressionDetailHeaderView target;

  @UiThread
  public ImpressionDetailHeaderView_ViewBinding(ImpressionDetailHeaderView target, View source) {
    this.target = target;

    // A missing view, or one of a different type, throws an exception naming the quoted field, so
    // the layout and the header fields must stay in step.
    target.avater = Utils.findRequiredViewAsType(source, ViewIds.item_section_info_post_user_iv_avater, "field 'avater'", SimpleDraweeView.class);
    target.identity = Utils.findRequiredViewAsType(source, ViewIds.item_section_info_post_user_iv_identity, "field 'identity'", ImageView.class);
    target.shareImage = Utils.findRequiredViewAsType(source, ViewIds.headerview_section_post_detail_iv_share, "field 'shareImage'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, ViewIds.item_section_info_post_user_tv_name, "field 'name'", TextView.class);
    target.grade = Utils.findRequiredViewAsType(source, ViewIds.item_section_info_post_user_tv_grade, "field 'grade'", TextView.class);
    target.gradeName = Utils.findRequiredViewAsType(source, ViewIds.item_section_info_post_user_tv_gradename, "field 'gradeName'", TextView.class);
    target.modifyTime = Utils.findRequiredViewAsType(source, ViewIds.item_section_info_post_user_tv_modify_time, "field 'modifyTime'", TextView.class);
    target.msgCount = Utils.findRequiredViewAsType(source, ViewIds.item_section_info_post_user_tv_msgcount, "field 'msgCount'", TextView.class);
    target.shareCount = Utils.findRequiredViewAsType(source, ViewIds.headerview_section_post_detail_tv_share, "field 'shareCount'", TextView.class);
    // StarsView comes from this package, so the header layout must hold a StarsView under this id
    // for the cast to succeed.
    target.starsView = Utils.findRequiredViewAsType(source, ViewIds.starsView, "field 'starsView'", StarsView.class);
    target.content = Utils.findRequiredViewAsType(source, ViewIds.headerview_section_post_detail_layout_content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImpressionDetailHeaderView target = this.target;
    // A second unbind fails here instead of clearing an already released header.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avater = null;
    target.identity = null;
    target.shareImage = null;
    target.name = null;
    target.grade = null;
    target.gradeName = null;
    target.modifyTime = null;
    target.msgCount = null;
    target.shareCount = null;
    target.starsView = null;
    target.content = null;
  }
}
