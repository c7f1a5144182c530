/*
 * Fills sysImage, count, content and title of MyMessageHeaderView.ViewHolderSys from ids under a
 * source view, and nulls them on unbind. The holder's ButterKnife.bind call leads here.
 */
package com.app.message.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.message.MessageViewIds;

public class MyMessageHeaderView$ViewHolderSys_ViewBinding implements Unbinder {
  private MyMessageHeaderView.ViewHolderSys target;

  @UiThread
  public MyMessageHeaderView$ViewHolderSys_ViewBinding(MyMessageHeaderView.ViewHolderSys target,
      View source) {
    this.target = target;

    // These ids differ from the notify holder's ids, so each holder must be given the row view
    // that contains its own set.
    target.sysImage = Utils.findRequiredViewAsType(source,
        MessageViewIds.item_iv, "field 'sysImage'", ImageView.class);
    target.count = Utils.findRequiredViewAsType(source,
        MessageViewIds.counts_tv, "field 'count'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source,
        MessageViewIds.content_tv, "field 'content'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source,
        MessageViewIds.title_tv, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target and then clearing it makes unbind one-shot; a repeat call throws
    // IllegalStateException.
    MyMessageHeaderView.ViewHolderSys target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sysImage = null;
    target.count = null;
    target.content = null;
    target.title = null;
  }
}
