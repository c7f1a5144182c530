/*
 * Wires a grid cell's ViewHolder to its views. The constructor fills the avatar, badge, identity
 * and name fields by id from the cell view, and each lookup fails if its view is missing or has
 * another type. unbind nulls those four fields and its own holder reference, so a second call
 * throws.
 */
package com.app.message.ui.chat.groupmember;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.app.message.MessageViewIds;
import com.facebook.drawee.view.SimpleDraweeView;

public class GroupMemberAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupMemberAdapter.ViewHolder holder;

  @UiThread
  public GroupMemberAdapter$ViewHolder_ViewBinding(GroupMemberAdapter.ViewHolder holder,
      View view) {
    this.holder = holder;

    holder.memberAvatar = butterknife.internal.Utils.findRequiredViewAsType(view, MessageViewIds.member_avatar, "field 'memberAvatar'", SimpleDraweeView.class);
    holder.vipTeacherIcon = butterknife.internal.Utils.findRequiredViewAsType(view, MessageViewIds.vip_teacher_icon, "field 'vipTeacherIcon'", ImageView.class);
    holder.memberIdentity = butterknife.internal.Utils.findRequiredViewAsType(view, MessageViewIds.member_identity, "field 'memberIdentity'", ImageView.class);
    holder.memberName = butterknife.internal.Utils.findRequiredViewAsType(view, MessageViewIds.member_name, "field 'memberName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMemberAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first makes any later unbind fail the null check above.
    this.holder = null;

    holder.memberAvatar = null;
    holder.vipTeacherIcon = null;
    holder.memberIdentity = null;
    holder.memberName = null;
  }
}
