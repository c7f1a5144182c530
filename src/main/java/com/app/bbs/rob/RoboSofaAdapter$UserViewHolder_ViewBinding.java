/*
 * Fills the UserViewHolder's avatar, name, section, time and identity-badge fields from a user
 * row's views by id, and nulls them on unbind. The avatar is bound as a SimpleDraweeView because
 * the adapter gives it a Fresco controller to load the image.
 */
package com.app.bbs.rob;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.bbs.ViewIds;
import com.facebook.drawee.view.SimpleDraweeView;

public class RoboSofaAdapter$UserViewHolder_ViewBinding implements Unbinder {
  private RoboSofaAdapter.UserViewHolder target;

  @UiThread
  public RoboSofaAdapter$UserViewHolder_ViewBinding(RoboSofaAdapter.UserViewHolder target,
      View source) {
    this.target = target;

    // The avatar's id must resolve to a SimpleDraweeView. Otherwise the typed lookup fails while
    // the holder is being built.
    target.ivAvatar = Utils.findRequiredViewAsType(source, ViewIds.item_section_info_post_user_iv_avater, "field 'ivAvatar'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, ViewIds.item_section_info_post_user_tv_name, "field 'tvName'", TextView.class);
    target.tvSection = Utils.findRequiredViewAsType(source, ViewIds.item_section_info_post_user_tv_section, "field 'tvSection'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, ViewIds.item_section_info_post_user_tv_create_time, "field 'tvTime'", TextView.class);
    target.ivIdentity = Utils.findRequiredViewAsType(source, ViewIds.item_section_info_post_user_iv_identity, "field 'ivIdentity'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoboSofaAdapter.UserViewHolder target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvSection = null;
    target.tvTime = null;
    target.ivIdentity = null;
  }
}
