/*
 * Connects a VideoOnBackDialog to an inflated layout: the constructor looks up seven views in the
 * given root by id and stores each in the dialog's matching field, and unbind later sets those
 * same fields back to null. The dialog is held in target between the two calls. Construction must
 * come before unbind, and unbind succeeds only once, since a second call throws.
 */
package com.app.course.ui.video;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.app.course.ViewIds;

public class VideoOnBackDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind tests it to detect a repeated call.
   */
  private VideoOnBackDialog target;

  @UiThread
  public VideoOnBackDialog_ViewBinding(VideoOnBackDialog target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is of another type, and
    // the quoted field description goes into that message; fields after a failing lookup stay
    // unset.
    target.itemVideoGoBackTopImage = Utils.findRequiredViewAsType(source, ViewIds.item_video_go_back_top_image, "field 'itemVideoGoBackTopImage'", ImageView.class);
    target.itemVideoGoBackTitle = Utils.findRequiredViewAsType(source, ViewIds.item_video_go_back_title, "field 'itemVideoGoBackTitle'", TextView.class);
    target.itemVideoGoBackContent = Utils.findRequiredViewAsType(source, ViewIds.item_video_go_back_content, "field 'itemVideoGoBackContent'", TextView.class);
    target.itemVideoGoBackFirmly = Utils.findRequiredViewAsType(source, ViewIds.item_video_go_back_firmly, "field 'itemVideoGoBackFirmly'", TextView.class);
    target.itemVideoGoBackContinueTo = Utils.findRequiredViewAsType(source, ViewIds.item_video_go_back_continue_to, "field 'itemVideoGoBackContinueTo'", Button.class);
    target.itemVideoGoBackLayout = Utils.findRequiredViewAsType(source, ViewIds.item_video_go_back_layout, "field 'itemVideoGoBackLayout'", RelativeLayout.class);
    target.itemVideoGoBackCanle = Utils.findRequiredViewAsType(source, ViewIds.item_video_go_back_canle, "field 'itemVideoGoBackCanle'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoOnBackDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reset before the fields are cleared, so a second unbind fails at the check above rather than
    // repeating the work.
    this.target = null;

    target.itemVideoGoBackTopImage = null;
    target.itemVideoGoBackTitle = null;
    target.itemVideoGoBackContent = null;
    target.itemVideoGoBackFirmly = null;
    target.itemVideoGoBackContinueTo = null;
    target.itemVideoGoBackLayout = null;
    target.itemVideoGoBackCanle = null;
  }
}
