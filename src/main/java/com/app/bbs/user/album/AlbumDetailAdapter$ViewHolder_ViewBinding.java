/*
 * Fills a praise-grid row holder's three views by id (the avatar image and the VIP and teacher
 * badges) and nulls them on unbind, so the holder no longer references them.
 */
package com.app.bbs.user.album;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.bbs.ViewIds;
import com.facebook.drawee.view.SimpleDraweeView;

public class AlbumDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AlbumDetailAdapter.ViewHolder target;

  @UiThread
  public AlbumDetailAdapter$ViewHolder_ViewBinding(AlbumDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the inflated row lacks the id or holds a different view type, so the
    // row layout must contain all three.
    target.image = Utils.findRequiredViewAsType(source, ViewIds.album_detail_item_image, "field 'image'", SimpleDraweeView.class);
    target.imageVip = Utils.findRequiredViewAsType(source, ViewIds.album_detail_iv_user_vip, "field 'imageVip'", ImageView.class);
    target.imageTeacher = Utils.findRequiredViewAsType(source, ViewIds.ablum_detail_iv_user_teacher, "field 'imageTeacher'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws, since target is cleared by the first.
    this.target = null;

    target.image = null;
    target.imageVip = null;
    target.imageTeacher = null;
  }
}
