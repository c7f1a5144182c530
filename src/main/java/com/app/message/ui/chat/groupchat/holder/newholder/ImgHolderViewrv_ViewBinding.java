/*
 * Looks up the image view of an ImgHolderViewrv by view id and assigns it to the holder, then
 * clears it again on unbind. The constructor must run before the holder uses the field, and unbind
 * may be called only once.
 */
package com.app.message.ui.chat.groupchat.holder.newholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.message.MessageViewIds;
import com.facebook.drawee.view.SimpleDraweeView;

public class ImgHolderViewrv_ViewBinding implements Unbinder {
  private ImgHolderViewrv target;

  @UiThread
  public ImgHolderViewrv_ViewBinding(ImgHolderViewrv target, View source) {
    this.target = target;

    // findRequiredViewAsType fails right away if the layout lacks this view or the view is not a
    // SimpleDraweeView.
    target.mChatImgDraweeView = Utils.findRequiredViewAsType(source, MessageViewIds.img, "field 'mChatImgDraweeView'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgHolderViewrv target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChatImgDraweeView = null;
  }
}
