/*
 * Wires the two views of an FAQTypeAdapter.ViewHolder from its item view and clears them again on
 * unbind. ButterKnife.bind locates this class by the holder's binary class name plus _ViewBinding.
 */
package com.app.message.ui.chat.groupchat.faq;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.message.MessageViewIds;

public class FAQTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FAQTypeAdapter.ViewHolder target;

  @UiThread
  public FAQTypeAdapter$ViewHolder_ViewBinding(FAQTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or its view has another type. The quoted field name
    // appears in that error.
    target.mFaqTypeTv = Utils.findRequiredViewAsType(source, MessageViewIds.m_faq_type_tv, "field 'mFaqTypeTv'", TextView.class);
    target.mArrowIv = Utils.findRequiredViewAsType(source, MessageViewIds.m_arrow_iv, "field 'mArrowIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FAQTypeAdapter.ViewHolder target = this.target;
    // A second unbind fails fast instead of quietly clearing an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFaqTypeTv = null;
    target.mArrowIv = null;
  }
}
