/*
 * Looks up the four required views of a VideoHolderView in the source view (image, play icon,
 * length text and frame layout) and assigns them to its fields. Unbind releases all four and works
 * only once per binding.
 */
package com.app.message.ui.chat.groupchat.holder;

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

public class VideoHolderView_ViewBinding implements Unbinder {
  private VideoHolderView target;

  @UiThread
  public VideoHolderView_ViewBinding(VideoHolderView target, View source) {
    this.target = target;

    // Lookups run in this order, and the first missing or mistyped id throws, so later fields stay
    // unassigned.
    target.img = Utils.findRequiredViewAsType(source, MessageViewIds.img, "field 'img'", ChatImgDraweeView.class);
    target.playIv = Utils.findRequiredViewAsType(source, MessageViewIds.play_iv, "field 'playIv'", ImageView.class);
    target.lengthTv = Utils.findRequiredViewAsType(source, MessageViewIds.video_length_tv, "field 'lengthTv'", TextView.class);
    target.videoFl = Utils.findRequiredViewAsType(source, MessageViewIds.m_video_fl, "field 'videoFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoHolderView target = this.target;
    // Because target is nulled here, any later unbind call throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.img = null;
    target.playIv = null;
    target.lengthTv = null;
    target.videoFl = null;
  }
}
