/*
 * Fills the nine view fields of a post author row holder from an inflated row when the holder is
 * created, and sets them back to null on unbind.
 */
package com.app.bbs.section;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.bbs.feed.FeedBadgeView;
import com.app.bbs.ViewIds;
import com.facebook.drawee.view.SimpleDraweeView;

public class SectionInfoPostAdapter$UserViewHolder_ViewBinding implements Unbinder {
  private SectionInfoPostAdapter.UserViewHolder target;

  @UiThread
  public SectionInfoPostAdapter$UserViewHolder_ViewBinding(
      SectionInfoPostAdapter.UserViewHolder target, View source) {
    this.target = target;

    // margin is looked up as a plain View, with no type check, because the adapter only changes
    // its visibility.
    target.margin = Utils.findRequiredView(source, ViewIds.item_section_info_post_user_view_divider, "field 'margin'");
    // Card background and avatar must be SimpleDraweeView so the adapter can give them image URIs
    // and controllers.
    target.ivCardBg = Utils.findRequiredViewAsType(source, ViewIds.item_section_info_post_user_iv_card_background, "field 'ivCardBg'", SimpleDraweeView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, ViewIds.item_section_info_post_user_iv_avater, "field 'ivAvatar'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, ViewIds.item_section_info_post_user_tv_name, "field 'tvName'", TextView.class);
    target.ivIdentity = Utils.findRequiredViewAsType(source, ViewIds.item_section_info_post_user_iv_identity, "field 'ivIdentity'", ImageView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, ViewIds.item_section_info_post_user_tv_grade, "field 'tvGrade'", TextView.class);
    // The badge must be a FeedBadgeView, which receives the medal list.
    target.badgeView = Utils.findRequiredViewAsType(source, ViewIds.item_section_info_post_user_view_badge, "field 'badgeView'", FeedBadgeView.class);
    target.tvGradeName = Utils.findRequiredViewAsType(source, ViewIds.item_section_info_post_user_tv_gradename, "field 'tvGradeName'", TextView.class);
    // tvFocus is the follow button whose text and color the follow request updates later.
    target.tvFocus = Utils.findRequiredViewAsType(source, ViewIds.item_section_info_post_user_tv_focus, "field 'tvFocus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SectionInfoPostAdapter.UserViewHolder target = this.target;
    // A second unbind throws because target is already null, so callers unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.margin = null;
    target.ivCardBg = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.ivIdentity = null;
    target.tvGrade = null;
    target.badgeView = null;
    target.tvGradeName = null;
    target.tvFocus = null;
  }
}
