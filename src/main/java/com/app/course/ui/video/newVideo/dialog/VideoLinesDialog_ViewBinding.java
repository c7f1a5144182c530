/*
 * Connects VideoLinesDialog's three line rows, their icons and labels, the back icon and the
 * more-operation icon to the views of its layout, and clears them in unbind. The values go into
 * the dialog's package-private fields, which initLineViews then gathers into arrays.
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

public class VideoLinesDialog_ViewBinding implements Unbinder {
  private VideoLinesDialog target;

  @UiThread
  public VideoLinesDialog_ViewBinding(VideoLinesDialog target, View source) {
    this.target = target;

    target.llLine01 = Utils.findRequiredViewAsType(source, ViewIds.ll_line_01, "field 'llLine01'", RelativeLayout.class);
    target.ivLine01 = Utils.findRequiredViewAsType(source, ViewIds.iv_line_01, "field 'ivLine01'", ImageView.class);
    target.tvLine01 = Utils.findRequiredViewAsType(source, ViewIds.tv_line_01, "field 'tvLine01'", TextView.class);
    target.llLine02 = Utils.findRequiredViewAsType(source, ViewIds.ll_line_02, "field 'llLine02'", RelativeLayout.class);
    target.ivLine02 = Utils.findRequiredViewAsType(source, ViewIds.iv_line_02, "field 'ivLine02'", ImageView.class);
    target.tvLine02 = Utils.findRequiredViewAsType(source, ViewIds.tv_line_02, "field 'tvLine02'", TextView.class);
    target.llLine03 = Utils.findRequiredViewAsType(source, ViewIds.ll_line_03, "field 'llLine03'", RelativeLayout.class);
    target.ivLine03 = Utils.findRequiredViewAsType(source, ViewIds.iv_line_03, "field 'ivLine03'", ImageView.class);
    target.tvLine03 = Utils.findRequiredViewAsType(source, ViewIds.tv_line_03, "field 'tvLine03'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, ViewIds.dialog_back, "field 'ivBack'", ImageView.class);
    target.ivMoreOperation = Utils.findRequiredViewAsType(source, ViewIds.iv_more_operation_changeline, "field 'ivMoreOperation'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoLinesDialog target = this.target;
    // Clearing twice throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLine01 = null;
    target.ivLine01 = null;
    target.tvLine01 = null;
    target.llLine02 = null;
    target.ivLine02 = null;
    target.tvLine02 = null;
    target.llLine03 = null;
    target.ivLine03 = null;
    target.tvLine03 = null;
    target.ivBack = null;
    target.ivMoreOperation = null;
  }
}
