/*
 * Fills in the fourteen view fields of VideoSpeedPlayDialog from a source view by id and type, and
 * clears them again on unbind.
 */
package com.app.course.ui.video.newVideo.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;

/**
 * Holds the dialog so that unbind can null its fields; an instance can be unbound only once.
 */
public class VideoSpeedPlayDialog_ViewBinding implements Unbinder {
  private VideoSpeedPlayDialog target;

  @UiThread
  public VideoSpeedPlayDialog_ViewBinding(VideoSpeedPlayDialog target, View source) {
    this.target = target;

    target.ivLine01 = Utils.findRequiredViewAsType(source, ViewIds.iv_line_01, "field 'ivLine01'", ImageView.class);
    target.tvLine01 = Utils.findRequiredViewAsType(source, ViewIds.tv_line_01, "field 'tvLine01'", TextView.class);
    target.llLine01 = Utils.findRequiredViewAsType(source, ViewIds.ll_line_01, "field 'llLine01'", RelativeLayout.class);
    target.ivLine02 = Utils.findRequiredViewAsType(source, ViewIds.iv_line_02, "field 'ivLine02'", ImageView.class);
    target.tvLine02 = Utils.findRequiredViewAsType(source, ViewIds.tv_line_02, "field 'tvLine02'", TextView.class);
    target.llLine02 = Utils.findRequiredViewAsType(source, ViewIds.ll_line_02, "field 'llLine02'", RelativeLayout.class);
    target.ivLine03 = Utils.findRequiredViewAsType(source, ViewIds.iv_line_03, "field 'ivLine03'", ImageView.class);
    target.tvLine03 = Utils.findRequiredViewAsType(source, ViewIds.tv_line_03, "field 'tvLine03'", TextView.class);
    target.llLine03 = Utils.findRequiredViewAsType(source, ViewIds.ll_line_03, "field 'llLine03'", RelativeLayout.class);
    target.ivLine04 = Utils.findRequiredViewAsType(source, ViewIds.iv_line_04, "field 'ivLine04'", ImageView.class);
    target.tvLine04 = Utils.findRequiredViewAsType(source, ViewIds.tv_line_04, "field 'tvLine04'", TextView.class);
    target.llLine04 = Utils.findRequiredViewAsType(source, ViewIds.ll_line_04, "field 'llLine04'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, ViewIds.dialog_back, "field 'ivBack'", ImageView.class);
    target.ivMoreOperation = Utils.findRequiredViewAsType(source, ViewIds.iv_more_operation_speed, "field 'ivMoreOperation'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoSpeedPlayDialog target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the instance holds no reference to the dialog
    // afterward.
    this.target = null;

    target.ivLine01 = null;
    target.tvLine01 = null;
    target.llLine01 = null;
    target.ivLine02 = null;
    target.tvLine02 = null;
    target.llLine02 = null;
    target.ivLine03 = null;
    target.tvLine03 = null;
    target.llLine03 = null;
    target.ivLine04 = null;
    target.tvLine04 = null;
    target.llLine04 = null;
    target.ivBack = null;
    target.ivMoreOperation = null;
  }
}
