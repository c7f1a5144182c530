/*
 * Butter Knife binding for LikeMeAdapter.ViewHolder. The constructor looks up four views in the
 * row and stores them in the holder's fields, and unbind clears them again.
 */
package com.app.message.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.message.MessageViewIds;
import com.facebook.drawee.view.SimpleDraweeView;

public class LikeMeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LikeMeAdapter.ViewHolder target;

  @UiThread
  public LikeMeAdapter$ViewHolder_ViewBinding(LikeMeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout, and the exception message
    // names the field.
    target.mTitle = Utils.findRequiredViewAsType(source, MessageViewIds.title, "field 'mTitle'", TextView.class);
    target.mImg = Utils.findRequiredViewAsType(source, MessageViewIds.img, "field 'mImg'", SimpleDraweeView.class);
    target.mContent = Utils.findRequiredViewAsType(source, MessageViewIds.content, "field 'mContent'", TextView.class);
    target.divider = Utils.findRequiredView(source, MessageViewIds.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeMeAdapter.ViewHolder target = this.target;
    // A binding can be cleared only once, and a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mImg = null;
    target.mContent = null;
    target.divider = null;
  }
}
