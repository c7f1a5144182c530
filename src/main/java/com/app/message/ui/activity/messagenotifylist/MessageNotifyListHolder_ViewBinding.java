/*
 * `ButterKnife` binding for `MessageNotifyListHolder`. The constructor resolves the six row views
 * from the layout into the holder's fields, and `unbind` sets them back to null.
 */
package com.app.message.ui.activity.messagenotifylist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.message.MessageViewIds;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Class MessageNotifyListHolder ViewBinding
 *
 */
public class MessageNotifyListHolder_ViewBinding implements Unbinder {
  private MessageNotifyListHolder target;

  @UiThread
  public MessageNotifyListHolder_ViewBinding(MessageNotifyListHolder target, View source) {
    this.target = target;

    target.notifyTime = Utils.findRequiredViewAsType(source, MessageViewIds.notify_time, "field 'notifyTime'", TextView.class);
    target.notifyTitle = Utils.findRequiredViewAsType(source, MessageViewIds.notify_title, "field 'notifyTitle'", TextView.class);
    // The image must be a `SimpleDraweeView`, because the holder calls `setImageURI` on it with a
    // string.
    target.notifyImage = Utils.findRequiredViewAsType(source, MessageViewIds.img, "field 'notifyImage'", SimpleDraweeView.class);
    target.secondProj = Utils.findRequiredViewAsType(source, MessageViewIds.message_source, "field 'secondProj'", TextView.class);
    // The divider is looked up as a plain `View` because only its visibility is changed.
    target.imgLine = Utils.findRequiredView(source, MessageViewIds.img_line, "field 'imgLine'");
    target.flag = Utils.findRequiredViewAsType(source, MessageViewIds.flag, "field 'flag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageNotifyListHolder target = this.target;
    // A second call to `unbind` throws, since the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notifyTime = null;
    target.notifyTitle = null;
    target.notifyImage = null;
    target.secondProj = null;
    target.imgLine = null;
    target.flag = null;
  }
}
