/*
 * Sets the dialog's confirm-button field from the source view, and fails at once if the view is
 * missing or is not a TextView. unbind clears that field again, and it can be called only once.
 */
package com.app.course.ui.video;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;

public class OnliveVideoSingleDialog_ViewBinding implements Unbinder {
  private OnliveVideoSingleDialog target;

  @UiThread
  public OnliveVideoSingleDialog_ViewBinding(OnliveVideoSingleDialog target, View source) {
    this.target = target;

    target.activityForOnliveVideoOk = Utils.findRequiredViewAsType(source, ViewIds.activity_for_onlive_video_ok, "field 'activityForOnliveVideoOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnliveVideoSingleDialog target = this.target;
    // target is set to null on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityForOnliveVideoOk = null;
  }
}
