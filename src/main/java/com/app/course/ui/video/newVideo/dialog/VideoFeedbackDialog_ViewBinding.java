/*
 * Connects VideoFeedbackDialog's view fields to the views of its layout and clears them again. The
 * constructor finds each view by id and assigns it into the dialog's package-private fields;
 * unbind releases them and can succeed only once.
 */
package com.app.course.ui.video.newVideo.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;

public class VideoFeedbackDialog_ViewBinding implements Unbinder {
  private VideoFeedbackDialog target;

  @UiThread
  public VideoFeedbackDialog_ViewBinding(VideoFeedbackDialog target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.rv_feedback, "field 'mRecyclerView'", RecyclerView.class);
    target.etDetail = Utils.findRequiredViewAsType(source, ViewIds.et_detail, "field 'etDetail'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, ViewIds.btn_submit, "field 'btnSubmit'", Button.class);
    target.ivBack = Utils.findRequiredViewAsType(source, ViewIds.dialog_back, "field 'ivBack'", ImageView.class);
    target.dialog_cancel = Utils.findRequiredViewAsType(source, ViewIds.dialog_cancel, "field 'dialog_cancel'", TextView.class);
    target.ivMoreOperation = Utils.findRequiredViewAsType(source, ViewIds.iv_more_operation_feed, "field 'ivMoreOperation'", ImageView.class);
    target.tvHintFeedback = Utils.findRequiredViewAsType(source, ViewIds.tv_hint_feedback, "field 'tvHintFeedback'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFeedbackDialog target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.etDetail = null;
    target.btnSubmit = null;
    target.ivBack = null;
    target.dialog_cancel = null;
    target.ivMoreOperation = null;
    target.tvHintFeedback = null;
  }
}
