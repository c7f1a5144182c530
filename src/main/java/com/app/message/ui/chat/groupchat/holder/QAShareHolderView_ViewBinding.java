/*
 * Binds QAShareHolderView's five views by id and clears them on unbind. mPlayView comes from the
 * icon_play id, while the other four use m_share_ ids.
 */
package com.app.message.ui.chat.groupchat.holder;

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

public class QAShareHolderView_ViewBinding implements Unbinder {
  private QAShareHolderView target;

  @UiThread
  public QAShareHolderView_ViewBinding(QAShareHolderView target, View source) {
    this.target = target;

    // Lookups run in order, so a missing or mistyped view throws and leaves the later fields
    // unset.
    target.mShareTitle = Utils.findRequiredViewAsType(source, MessageViewIds.m_share_title, "field 'mShareTitle'", TextView.class);
    target.mShareContent = Utils.findRequiredViewAsType(source, MessageViewIds.m_share_content, "field 'mShareContent'", TextView.class);
    target.mShareImg = Utils.findRequiredViewAsType(source, MessageViewIds.m_share_img, "field 'mShareImg'", SimpleDraweeView.class);
    target.mShareRl = Utils.findRequiredViewAsType(source, MessageViewIds.m_share_rl, "field 'mShareRl'", RelativeLayout.class);
    target.mPlayView = Utils.findRequiredViewAsType(source, MessageViewIds.icon_play, "field 'mPlayView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QAShareHolderView target = this.target;
    // Unbind works only once: the target is dropped first, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShareTitle = null;
    target.mShareContent = null;
    target.mShareImg = null;
    target.mShareRl = null;
    target.mPlayView = null;
  }
}
