/*
 * Binds a VideoPlayFeedbackDialog to a layout root: the constructor looks up ten views by id and
 * stores each in the dialog's field, and unbind later nulls those ten fields. The target field
 * holds the dialog between the two calls and is cleared first in unbind, so only the first unbind
 * succeeds.
 */
package com.app.course.ui.video;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.app.course.ViewIds;

public class VideoPlayFeedbackDialog_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor; null means the bindings were already cleared.
   */
  private VideoPlayFeedbackDialog target;

  @UiThread
  public VideoPlayFeedbackDialog_ViewBinding(VideoPlayFeedbackDialog target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this lookup throw, with the quoted field
    // description in the message; fields after the failing one stay unset.
    target.viewFeedBackCancel = Utils.findRequiredViewAsType(source, ViewIds.view_feed_back_cancel, "field 'viewFeedBackCancel'", ImageView.class);
    target.viewFeedBackVideoNoOpen = Utils.findRequiredViewAsType(source, ViewIds.view_feed_back_video_no_open, "field 'viewFeedBackVideoNoOpen'", RadioButton.class);
    target.viewFeedBackVideoUnSynchronous = Utils.findRequiredViewAsType(source, ViewIds.view_feed_back_video_un_synchronous, "field 'viewFeedBackVideoUnSynchronous'", RadioButton.class);
    target.viewFeedBackVieoCaton = Utils.findRequiredViewAsType(source, ViewIds.view_feed_back_vieo_caton, "field 'viewFeedBackVieoCaton'", RadioButton.class);
    target.viewFeedBackFastBack = Utils.findRequiredViewAsType(source, ViewIds.view_feed_back_fast_back, "field 'viewFeedBackFastBack'", RadioButton.class);
    target.viewFeedBackOther = Utils.findRequiredViewAsType(source, ViewIds.view_feed_back_other, "field 'viewFeedBackOther'", RadioButton.class);
    target.viewFeedProblemChooseBtn = Utils.findRequiredViewAsType(source, ViewIds.view_feed_problem_choose_btn, "field 'viewFeedProblemChooseBtn'", RadioGroup.class);
    target.viewFeedBackContent = Utils.findRequiredViewAsType(source, ViewIds.view_feed_back_content, "field 'viewFeedBackContent'", EditText.class);
    target.viewFeedBackSubmitBtn = Utils.findRequiredViewAsType(source, ViewIds.view_feed_back_submit_btn, "field 'viewFeedBackSubmitBtn'", Button.class);
    // view_feed_back_edittext_num is also bound by VideoOnliveFeedBackDialog_ViewBinding, so
    // changing this id affects both dialogs' layouts.
    target.viewEditTextNum = Utils.findRequiredViewAsType(source, ViewIds.view_feed_back_edittext_num, "field 'viewEditTextNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayFeedbackDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reset before the fields are cleared, so a repeated call fails at the null check instead of
    // touching an already-cleared dialog.
    this.target = null;

    // Clears every field the constructor set, in the same order, so the dialog stops referencing
    // the layout views; a field added above needs a matching line here.
    target.viewFeedBackCancel = null;
    target.viewFeedBackVideoNoOpen = null;
    target.viewFeedBackVideoUnSynchronous = null;
    target.viewFeedBackVieoCaton = null;
    target.viewFeedBackFastBack = null;
    target.viewFeedBackOther = null;
    target.viewFeedProblemChooseBtn = null;
    target.viewFeedBackContent = null;
    target.viewFeedBackSubmitBtn = null;
    target.viewEditTextNum = null;
  }
}
