/*
 * Wires a VideoOnliveFeedBackDialog to a layout root: the constructor resolves seventeen views by
 * id and writes them into the dialog's fields, and unbind nulls the same seventeen fields. The
 * dialog is kept in target between the two calls, and that field tells unbind whether the binding
 * is still active, so calling unbind twice throws IllegalStateException. The constructor is
 * annotated for the UI thread, and any subclass that overrides unbind must call the super method.
 */
package com.app.course.ui.video;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.app.course.ViewIds;

public class VideoOnliveFeedBackDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction to unbind; null afterwards marks the bindings as cleared.
   */
  private VideoOnliveFeedBackDialog target;

  @UiThread
  public VideoOnliveFeedBackDialog_ViewBinding(VideoOnliveFeedBackDialog target, View source) {
    this.target = target;

    // Lookups run in field order. The first id that is missing from source, or that belongs to a
    // view of another type, stops the constructor with an exception whose message uses the quoted
    // field description, and the fields after it stay unset.
    target.itemVideoFeedbackTitle = Utils.findRequiredViewAsType(source, ViewIds.item_video_feedback_title, "field 'itemVideoFeedbackTitle'", TextView.class);
    target.itemVideoFeedbackLine = Utils.findRequiredViewAsType(source, ViewIds.item_video_feedback_line, "field 'itemVideoFeedbackLine'", TextView.class);
    target.itemVideoFeedbackVieoCardText = Utils.findRequiredViewAsType(source, ViewIds.item_video_feedback_vieo_card_text, "field 'itemVideoFeedbackVieoCardText'", TextView.class);
    // Each category is bound as label, CheckBox and enclosing RelativeLayout, in that order, and
    // the same pattern repeats below for the ppt delay, no sound and crash rows.
    target.cardBtn = Utils.findRequiredViewAsType(source, ViewIds.item_video_feedback_vieo_card_btn, "field 'cardBtn'", CheckBox.class);
    target.itemVideoFeedbackVideoCardLayout = Utils.findRequiredViewAsType(source, ViewIds.item_video_feedback_video_card_layout, "field 'itemVideoFeedbackVideoCardLayout'", RelativeLayout.class);
    target.itemVideoFeedbackPptDelay = Utils.findRequiredViewAsType(source, ViewIds.item_video_feedback_ppt_delay, "field 'itemVideoFeedbackPptDelay'", TextView.class);
    target.pptDelayBtn = Utils.findRequiredViewAsType(source, ViewIds.item_video_feedback_ppt_delay_btn, "field 'pptDelayBtn'", CheckBox.class);
    target.itemVideoFeedbackPptDelayLayout = Utils.findRequiredViewAsType(source, ViewIds.item_video_feedback_ppt_delay_layout, "field 'itemVideoFeedbackPptDelayLayout'", RelativeLayout.class);
    target.itemVideoFeedbackNoSound = Utils.findRequiredViewAsType(source, ViewIds.item_video_feedback_no_sound, "field 'itemVideoFeedbackNoSound'", TextView.class);
    target.noSoundBtn = Utils.findRequiredViewAsType(source, ViewIds.item_video_feedback_no_sound_btn, "field 'noSoundBtn'", CheckBox.class);
    target.itemVideoFeedbackNoSoundLayout = Utils.findRequiredViewAsType(source, ViewIds.item_video_feedback_no_sound_layout, "field 'itemVideoFeedbackNoSoundLayout'", RelativeLayout.class);
    target.itemVideoFeedbackCrash = Utils.findRequiredViewAsType(source, ViewIds.item_video_feedback_crash, "field 'itemVideoFeedbackCrash'", TextView.class);
    target.crashBtn = Utils.findRequiredViewAsType(source, ViewIds.item_video_feedback_crash_btn, "field 'crashBtn'", CheckBox.class);
    target.itemVideoFeedbackCrashLayout = Utils.findRequiredViewAsType(source, ViewIds.item_video_feedback_crash_layout, "field 'itemVideoFeedbackCrashLayout'", RelativeLayout.class);
    target.itemVideoFeedbackEditText = Utils.findRequiredViewAsType(source, ViewIds.item_video_feedback_edit_text, "field 'itemVideoFeedbackEditText'", EditText.class);
    target.itemVideoFeedbackSendBtn = Utils.findRequiredViewAsType(source, ViewIds.item_video_feedback_send_btn, "field 'itemVideoFeedbackSendBtn'", Button.class);
    // The counter uses view_feed_back_edittext_num, the same id that
    // VideoPlayFeedbackDialog_ViewBinding binds, so both layouts must define a TextView with it.
    target.viewEditTextNum = Utils.findRequiredViewAsType(source, ViewIds.view_feed_back_edittext_num, "field 'viewEditTextNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the check and the clearing work on the same dialog after this.target is
    // reset.
    VideoOnliveFeedBackDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reset before the fields are cleared, so a second call fails at the check above instead of
    // nulling fields again.
    this.target = null;

    // Nulling each view field drops the dialog's references to the layout's views once the binding
    // ends. This list must stay in step with the assignments in the constructor.
    target.itemVideoFeedbackTitle = null;
    target.itemVideoFeedbackLine = null;
    target.itemVideoFeedbackVieoCardText = null;
    target.cardBtn = null;
    target.itemVideoFeedbackVideoCardLayout = null;
    target.itemVideoFeedbackPptDelay = null;
    target.pptDelayBtn = null;
    target.itemVideoFeedbackPptDelayLayout = null;
    target.itemVideoFeedbackNoSound = null;
    target.noSoundBtn = null;
    target.itemVideoFeedbackNoSoundLayout = null;
    target.itemVideoFeedbackCrash = null;
    target.crashBtn = null;
    target.itemVideoFeedbackCrashLayout = null;
    target.itemVideoFeedbackEditText = null;
    target.itemVideoFeedbackSendBtn = null;
    target.viewEditTextNum = null;
  }
}
