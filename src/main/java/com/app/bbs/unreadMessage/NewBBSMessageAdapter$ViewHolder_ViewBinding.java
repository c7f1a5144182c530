package com.app.bbs.unreadMessage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.bbs.ViewIds;
import com.facebook.drawee.view.SimpleDraweeView;

public class NewBBSMessageAdapter$ViewHolder_ViewBinding implements Unbinder {

  private NewBBSMessageAdapter.ViewHolder holder;

  @UiThread
  public NewBBSMessageAdapter$ViewHolder_ViewBinding(NewBBSMessageAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;
    holder.messageWholeLayout = Utils.findRequiredViewAsType(source, ViewIds.message_whole_layout, "field 'messageWholeLayout'", RelativeLayout.class);
    holder.messageHeaderImageView = Utils.findRequiredViewAsType(source, ViewIds.message_header_image_view, "field 'messageHeaderImageView'", SimpleDraweeView.class);
    holder.identitySign = Utils.findRequiredViewAsType(source, ViewIds.identity_sign, "field 'identitySign'", ImageView.class);
    holder.firstName = Utils.findRequiredViewAsType(source, ViewIds.first_name, "field 'firstName'", TextView.class);
    holder.secondName = Utils.findRequiredViewAsType(source, ViewIds.second_name, "field 'secondName'", TextView.class);
    holder.content = Utils.findRequiredViewAsType(source, ViewIds.content, "field 'content'", TextView.class);
    holder.praise = Utils.findRequiredViewAsType(source, ViewIds.praise, "field 'praise'", ImageView.class);
    holder.time = Utils.findRequiredViewAsType(source, ViewIds.time, "field 'time'", TextView.class);
    holder.defaultContent = Utils.findRequiredViewAsType(source, ViewIds.default_content, "field 'defaultContent'", TextView.class);
    holder.typeString = Utils.findRequiredViewAsType(source, ViewIds.type_string, "field 'typeString'", TextView.class);
    holder.messageThumbnailImageView = Utils.findRequiredViewAsType(source, ViewIds.message_thumbnail_image_view, "field 'messageThumbnailImageView'", SimpleDraweeView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    NewBBSMessageAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.messageWholeLayout = null;
    holder.messageHeaderImageView = null;
    holder.identitySign = null;
    holder.firstName = null;
    holder.secondName = null;
    holder.content = null;
    holder.praise = null;
    holder.time = null;
    holder.defaultContent = null;
    holder.typeString = null;
    holder.messageThumbnailImageView = null;
  }
}
