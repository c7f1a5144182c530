/*
 * Assigns AudioDialog's seven view fields from an inflated dialog view, and clears them again on
 * unbind. Each field is filled by a required, type-checked lookup on the source view, so a missing
 * id or a view of the wrong class fails at bind time instead of surfacing later as a null or cast
 * error. The instance keeps the target only so that unbind can null its fields.
 */
package com.app.message.widget.audio;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.message.MessageViewIds;

public class AudioDialog_ViewBinding implements Unbinder {
  private AudioDialog target;

  @UiThread
  public AudioDialog_ViewBinding(AudioDialog target, View source) {
    this.target = target;

    // The quoted field description is used only in the error message when the lookup fails.
    target.mVoiceLevelTv = Utils.findRequiredViewAsType(source, MessageViewIds.m_voice_level_tv, "field 'mVoiceLevelTv'", TextView.class);
    target.mLeftTimeTv = Utils.findRequiredViewAsType(source, MessageViewIds.m_left_time_tv, "field 'mLeftTimeTv'", TextView.class);
    target.mVoiceLevelRl = Utils.findRequiredViewAsType(source, MessageViewIds.m_voice_level_rl, "field 'mVoiceLevelRl'", RelativeLayout.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, MessageViewIds.m_cancel_tv, "field 'mCancelTv'", TextView.class);
    target.mCancelRl = Utils.findRequiredViewAsType(source, MessageViewIds.m_cancel_rl, "field 'mCancelRl'", RelativeLayout.class);
    target.mVoiceIv = Utils.findRequiredViewAsType(source, MessageViewIds.m_voice_iv, "field 'mVoiceIv'", ImageView.class);
    target.mCancelIv = Utils.findRequiredViewAsType(source, MessageViewIds.m_cancel_iv, "field 'mCancelIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioDialog target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVoiceLevelTv = null;
    target.mLeftTimeTv = null;
    target.mVoiceLevelRl = null;
    target.mCancelTv = null;
    target.mCancelRl = null;
    target.mVoiceIv = null;
    target.mCancelIv = null;
  }
}
