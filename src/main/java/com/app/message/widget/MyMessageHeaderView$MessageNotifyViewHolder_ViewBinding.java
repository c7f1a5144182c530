/*
 * Fills the four view fields of MyMessageHeaderView.MessageNotifyViewHolder from a source view by
 * id, and clears them again on unbind. The ButterKnife.bind call in that holder's constructor
 * reaches this class.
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

public class MyMessageHeaderView$MessageNotifyViewHolder_ViewBinding implements Unbinder {
  private MyMessageHeaderView.MessageNotifyViewHolder target;

  @UiThread
  public MyMessageHeaderView$MessageNotifyViewHolder_ViewBinding(
      MyMessageHeaderView.MessageNotifyViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing under source or
    // the view is not of the given type.
    target.sysImage03 = Utils.findRequiredViewAsType(source,
        MessageViewIds.item_iv03, "field 'sysImage03'", ImageView.class);
    target.count03 = Utils.findRequiredViewAsType(source,
        MessageViewIds.counts_tv03, "field 'count03'", TextView.class);
    target.content03 = Utils.findRequiredViewAsType(source,
        MessageViewIds.content_tv03, "field 'content03'", TextView.class);
    target.title03 = Utils.findRequiredViewAsType(source,
        MessageViewIds.title_tv03, "field 'title03'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind works only once: the target is cleared before the fields, so a second call throws
    // instead of clearing twice.
    MyMessageHeaderView.MessageNotifyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sysImage03 = null;
    target.count03 = null;
    target.content03 = null;
    target.title03 = null;
  }
}
