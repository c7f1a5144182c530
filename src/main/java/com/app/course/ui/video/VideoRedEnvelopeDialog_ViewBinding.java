/*
 * Binds each view field of a VideoRedEnvelopeDialog to the view with the matching id under a
 * source view, and clears those fields on unbind. It follows Butter Knife's Unbinder contract: one
 * binding object per bind, holding the target until unbind is called.
 */
package com.app.course.ui.video;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.app.course.ViewIds;

public class VideoRedEnvelopeDialog_ViewBinding implements Unbinder {
  private VideoRedEnvelopeDialog target;

  @UiThread
  public VideoRedEnvelopeDialog_ViewBinding(VideoRedEnvelopeDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id and casts the result, throwing IllegalStateException
    // that names the field in quotes if the view is missing.
    target.videoRedEnvelopeLayout = Utils.findRequiredViewAsType(source, ViewIds.video_red_envelope_layout, "field 'videoRedEnvelopeLayout'", RelativeLayout.class);
    target.videoRedEnvelopeCongratulationsImage = Utils.findRequiredViewAsType(source, ViewIds.video_red_envelope_congratulations_image, "field 'videoRedEnvelopeCongratulationsImage'", ImageView.class);
    target.videoRedEnvelopeSunlandYuan = Utils.findRequiredViewAsType(source, ViewIds.video_red_envelope_sunland_yuan, "field 'videoRedEnvelopeSunlandYuan'", TextView.class);
    target.videoRedEnvelopeSunlandYuanBottom = Utils.findRequiredViewAsType(source, ViewIds.video_red_envelope_sunland_yuan_bottom, "field 'videoRedEnvelopeSunlandYuanBottom'", TextView.class);
    target.videoRedEnvelopeBottomText = Utils.findRequiredViewAsType(source, ViewIds.video_red_envelope_bottom_text, "field 'videoRedEnvelopeBottomText'", LinearLayout.class);
    target.videoRedEnvelopeContent = Utils.findRequiredViewAsType(source, ViewIds.video_red_envelope_content, "field 'videoRedEnvelopeContent'", RelativeLayout.class);
    target.videoRedEnvelopeLayoutTop = Utils.findRequiredViewAsType(source, ViewIds.video_red_envelope_layout_top, "field 'videoRedEnvelopeLayoutTop'", RelativeLayout.class);
    target.videoRedEnvelopeCanleImage = Utils.findRequiredViewAsType(source, ViewIds.video_red_envelope_canle_image, "field 'videoRedEnvelopeCanleImage'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoRedEnvelopeDialog target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Nulling each field drops the dialog's references to the bound views after unbinding.
    target.videoRedEnvelopeLayout = null;
    target.videoRedEnvelopeCongratulationsImage = null;
    target.videoRedEnvelopeSunlandYuan = null;
    target.videoRedEnvelopeSunlandYuanBottom = null;
    target.videoRedEnvelopeBottomText = null;
    target.videoRedEnvelopeContent = null;
    target.videoRedEnvelopeLayoutTop = null;
    target.videoRedEnvelopeCanleImage = null;
  }
}
