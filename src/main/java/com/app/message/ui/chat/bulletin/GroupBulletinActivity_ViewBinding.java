/*
 * Binds GroupBulletinActivity's text views, layouts and create button from the source view, and
 * releases them in unbind. Only the create button gets a click handler here, and it forwards to
 * the activity's onViewClicked; the activity wires its toolbar actions itself. The button view is
 * held in a separate field so its listener can still be removed after the target reference has
 * been cleared.
 */
package com.app.message.ui.chat.bulletin;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.message.MessageViewIds;

@SuppressWarnings("all")
public class GroupBulletinActivity_ViewBinding implements Unbinder {
  private GroupBulletinActivity target;

  private View createBulletinView;

  @UiThread
  public GroupBulletinActivity_ViewBinding(GroupBulletinActivity target, View source) {
    this.target = target;

    target.userNameTv = Utils.findRequiredViewAsType(source, MessageViewIds.user_name_tv, "field 'userNameTv'", TextView.class);
    target.publishTimeTv = Utils.findRequiredViewAsType(source, MessageViewIds.publish_time_tv, "field 'publishTimeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, MessageViewIds.content_tv, "field 'contentTv'", TextView.class);
    target.bulletinContentRl = Utils.findRequiredViewAsType(source, MessageViewIds.bulletin_content_rl, "field 'bulletinContentRl'", RelativeLayout.class);
    // The create button is looked up once as a plain View for the listener and then cast to Button
    // for the field. A missing id or a wrong view type throws with the quoted description.
    View view = Utils.findRequiredView(source, MessageViewIds.create_bulletin_btn, "field 'createBulletinBtn' and method 'onViewClicked'");
    target.createBulletinBtn = Utils.castView(view, MessageViewIds.create_bulletin_btn, "field 'createBulletinBtn'", Button.class);
    createBulletinView = view;
    // Debouncing drops a second tap while the first is still pending, so the editor is not opened
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
    target.noBulletinRl = Utils.findRequiredViewAsType(source, MessageViewIds.no_bulletin_rl, "field 'noBulletinRl'", RelativeLayout.class);
    target.noBulletinTv1 = Utils.findRequiredViewAsType(source, MessageViewIds.no_bulletin_tv1, "field 'noBulletinTv1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBulletinActivity target = this.target;
    // Calling unbind twice throws, since target and createBulletinView are nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameTv = null;
    target.publishTimeTv = null;
    target.contentTv = null;
    target.bulletinContentRl = null;
    target.createBulletinBtn = null;
    target.noBulletinRl = null;
    target.noBulletinTv1 = null;

    createBulletinView.setOnClickListener(null);
    createBulletinView = null;
  }
}
