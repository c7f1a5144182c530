/*
 * Looks up the six views an address-book contact row needs, each by its id inside the source view,
 * and stores them on the item holder. Unbind nulls all six fields and the target, so the holder no
 * longer references the row's views.
 */
package com.app.message.ui.addrbook;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.message.MessageViewIds;
import com.facebook.drawee.view.SimpleDraweeView;

public class AddrBookAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private AddrBookAdapter.ItemViewHolder target;

  @UiThread
  public AddrBookAdapter$ItemViewHolder_ViewBinding(AddrBookAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is missing from the source
    // view or the view is not of the requested type. Each of these ids must therefore exist in the
    // item layout with a matching view class.
    target.itemLayout = Utils.findRequiredViewAsType(source, MessageViewIds.item_addr_rl, "field 'itemLayout'", RelativeLayout.class);
    target.userAvatar = Utils.findRequiredViewAsType(source, MessageViewIds.user_avatar, "field 'userAvatar'", SimpleDraweeView.class);
    target.userName = Utils.findRequiredViewAsType(source, MessageViewIds.user_name, "field 'userName'", TextView.class);
    target.userPackage = Utils.findRequiredViewAsType(source, MessageViewIds.user_package, "field 'userPackage'", TextView.class);
    target.mVipSymbol = Utils.findRequiredViewAsType(source, MessageViewIds.icon_vip, "field 'mVipSymbol'", ImageView.class);
    target.mTeacherSymbol = Utils.findRequiredViewAsType(source, MessageViewIds.icon_teacher, "field 'mTeacherSymbol'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddrBookAdapter.ItemViewHolder target = this.target;
    // Unbinding twice throws, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLayout = null;
    target.userAvatar = null;
    target.userName = null;
    target.userPackage = null;
    target.mVipSymbol = null;
    target.mTeacherSymbol = null;
  }
}
