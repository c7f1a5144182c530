/*
 * Fills the three audio views of an AudioHolderView from the inflated item and clears them on
 * unbind. Fields inherited from ChatClickHolderView are not touched here.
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

public class AudioHolderView_ViewBinding implements Unbinder {
  private AudioHolderView target;

  @UiThread
  public AudioHolderView_ViewBinding(AudioHolderView target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or its view is of another type.
    target.mAudioIv = Utils.findRequiredViewAsType(source, MessageViewIds.audio_iv, "field 'mAudioIv'", ImageView.class);
    target.mAudioRl = Utils.findRequiredViewAsType(source, MessageViewIds.audio_rl, "field 'mAudioRl'", RelativeLayout.class);
    target.mAudioLengthTv = Utils.findRequiredViewAsType(source, MessageViewIds.audio_length_tv, "field 'mAudioLengthTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioHolderView target = this.target;
    // Guards against a second unbind, which throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAudioIv = null;
    target.mAudioRl = null;
    target.mAudioLengthTv = null;
  }
}
