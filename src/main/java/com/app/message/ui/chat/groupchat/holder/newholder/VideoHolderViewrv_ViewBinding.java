/*
 * Looks up the four views of a VideoHolderViewrv by view id: the thumbnail, play icon, length
 * label and video container. All four are required, so a missing or wrongly typed view fails at
 * bind time. The holder's constructor uses img and playIv right after binding. unbind nulls all
 * four and throws IllegalStateException on a second call.
 */
package com.app.message.ui.chat.groupchat.holder.newholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.message.MessageViewIds;
import com.app.message.widget.ChatImgDraweeView;

public class VideoHolderViewrv_ViewBinding implements Unbinder {
  private VideoHolderViewrv target;

  @UiThread
  public VideoHolderViewrv_ViewBinding(VideoHolderViewrv target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, MessageViewIds.img, "field 'img'", ChatImgDraweeView.class);
    target.playIv = Utils.findRequiredViewAsType(source, MessageViewIds.play_iv, "field 'playIv'", ImageView.class);
    target.lengthTv = Utils.findRequiredViewAsType(source, MessageViewIds.video_length_tv, "field 'lengthTv'", TextView.class);
    target.videoFl = Utils.findRequiredViewAsType(source, MessageViewIds.m_video_fl, "field 'videoFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoHolderViewrv target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the views is what makes the guard above catch a repeated unbind.
    this.target = null;

    target.img = null;
    target.playIv = null;
    target.lengthTv = null;
    target.videoFl = null;
  }
}
