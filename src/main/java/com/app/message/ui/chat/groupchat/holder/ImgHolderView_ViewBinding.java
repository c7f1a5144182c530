/*
 * Binds the img view into ImgHolderView's SimpleDraweeView and clears it on unbind.
 */
package com.app.message.ui.chat.groupchat.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.message.MessageViewIds;
import com.facebook.drawee.view.SimpleDraweeView;

public class ImgHolderView_ViewBinding implements Unbinder {
  private ImgHolderView target;

  @UiThread
  public ImgHolderView_ViewBinding(ImgHolderView target, View source) {
    this.target = target;

    // Throws if img is missing or is not a SimpleDraweeView.
    target.mChatImgDraweeView = Utils.findRequiredViewAsType(source, MessageViewIds.img, "field 'mChatImgDraweeView'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgHolderView target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChatImgDraweeView = null;
  }
}
