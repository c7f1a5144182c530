/*
 * Assigns AudioHolderViewrv's icon, bubble layout and length text from the required ids audio_iv,
 * audio_rl and audio_length_tv, and nulls them on unbind. The holder's constructor uses mAudioRl
 * right after ButterKnife.bind, so these must resolve first.
 */
package com.app.message.ui.chat.groupchat.holder.newholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.message.MessageViewIds;

public class AudioHolderViewrv_ViewBinding implements Unbinder {
  private AudioHolderViewrv target;

  @UiThread
  public AudioHolderViewrv_ViewBinding(AudioHolderViewrv target, View source) {
    this.target = target;

    target.mAudioIv = Utils.findRequiredViewAsType(source, MessageViewIds.audio_iv, "field 'mAudioIv'", ImageView.class);
    target.mAudioRl = Utils.findRequiredViewAsType(source, MessageViewIds.audio_rl, "field 'mAudioRl'", RelativeLayout.class);
    target.mAudioLengthTv = Utils.findRequiredViewAsType(source, MessageViewIds.audio_length_tv, "field 'mAudioLengthTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioHolderViewrv target = this.target;
    // A repeated unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAudioIv = null;
    target.mAudioRl = null;
    target.mAudioLengthTv = null;
  }
}
