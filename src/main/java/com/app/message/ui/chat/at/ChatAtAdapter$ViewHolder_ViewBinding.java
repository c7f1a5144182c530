/*
 * Binds the six view fields of a ChatAtAdapter row holder from its inflated row view and clears
 * them again on unbind. The constructor looks up each view by id and casts it to the field's type.
 * unbind nulls the holder reference before clearing the fields.
 */
package com.app.message.ui.chat.at;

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

public class ChatAtAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled; null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private ChatAtAdapter.ViewHolder target;

  @UiThread
  public ChatAtAdapter$ViewHolder_ViewBinding(ChatAtAdapter.ViewHolder target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent or the view has another
    // type; the quoted field name goes into that error message.
    target.userAvatar = Utils.findRequiredViewAsType(source, MessageViewIds.user_avatar, "field 'userAvatar'", SimpleDraweeView.class);
    target.vipTeacherIv = Utils.findRequiredViewAsType(source, MessageViewIds.vip_teacher_iv, "field 'vipTeacherIv'", ImageView.class);
    target.identityIv = Utils.findRequiredViewAsType(source, MessageViewIds.identity_iv, "field 'identityIv'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, MessageViewIds.user_name, "field 'userName'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, MessageViewIds.item_addr_rl, "field 'itemLayout'", RelativeLayout.class);
    target.deleteMemberBtn = Utils.findRequiredViewAsType(source, MessageViewIds.delete_member_btn, "field 'deleteMemberBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatAtAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userAvatar = null;
    target.vipTeacherIv = null;
    target.identityIv = null;
    target.userName = null;
    target.itemLayout = null;
    target.deleteMemberBtn = null;
  }
}
