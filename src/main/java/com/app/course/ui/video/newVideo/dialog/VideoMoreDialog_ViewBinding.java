/*
 * Connects VideoMoreDialog's root layout and its two text rows to views found by id, throwing with
 * the field's name if one is missing or of another type; unbind clears them and throws if it is
 * called twice.
 */
package com.app.course.ui.video.newVideo.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;

public class VideoMoreDialog_ViewBinding implements Unbinder {
  private VideoMoreDialog target;

  @UiThread
  public VideoMoreDialog_ViewBinding(VideoMoreDialog target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, ViewIds.rootView, "field 'rootView'", LinearLayout.class);
    target.tvFeedback = Utils.findRequiredViewAsType(source, ViewIds.tv_feedback, "field 'tvFeedback'", TextView.class);
    target.tvChangeLine = Utils.findRequiredViewAsType(source, ViewIds.tv_change_line, "field 'tvChangeLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoMoreDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.tvFeedback = null;
    target.tvChangeLine = null;
  }
}
