/*
 * Butter Knife binding for the gift dialog. The constructor looks up each required view by id
 * inside the source view, casts it, and stores it in the dialog's matching field. unbind clears
 * those fields and the stored target. It may run only once per binding, and a second call throws.
 */
package com.app.course.ui.video.gift;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;

public class VideoOnliveGiftDialog_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks the binding as cleared.
   */
  private VideoOnliveGiftDialog target;

  /**
   * Annotated to run on the UI thread. Every id is looked up under source, not across the whole
   * window.
   */
  @UiThread
  public VideoOnliveGiftDialog_ViewBinding(VideoOnliveGiftDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type. The quoted field
    // description names the field in the error.
    target.itemVideoGiftDialogImageInstructions = Utils.findRequiredViewAsType(source, ViewIds.item_video_gift_dialog_image_instructions, "field 'itemVideoGiftDialogImageInstructions'", ImageView.class);
    target.itemVideoGiftDialogMyShangdeYuan = Utils.findRequiredViewAsType(source, ViewIds.item_video_gift_dialog_my_shangde_yuan, "field 'itemVideoGiftDialogMyShangdeYuan'", TextView.class);
    target.itemVideoGiftDialogSendGiftBtn = Utils.findRequiredViewAsType(source, ViewIds.item_video_gift_dialog_send_gift_btn, "field 'itemVideoGiftDialogSendGiftBtn'", Button.class);
    target.itemVideoGiftDialogInstaructionsLayout = Utils.findRequiredViewAsType(source, ViewIds.item_video_gift_dialog_instaructions_layout, "field 'itemVideoGiftDialogInstaructionsLayout'", RelativeLayout.class);
    target.itemVideoGiftDialogGiftShowLayout = Utils.findRequiredViewAsType(source, ViewIds.item_video_gift_dialog_gift_show_layout, "field 'itemVideoGiftDialogGiftShowLayout'", ViewPager.class);
    target.itemVideoGiftDialogGiftShowRelativelayout = Utils.findRequiredViewAsType(source, ViewIds.item_video_gift_dialog_gift_show_relativelayout, "field 'itemVideoGiftDialogGiftShowRelativelayout'", RelativeLayout.class);
    target.giftEffects = Utils.findRequiredViewAsType(source, ViewIds.item_video_gift_dialog_show_gift_effects, "field 'giftEffects'", ImageView.class);
    // Bound to the custom VideoOnliveGiftMagicTextView type, so the layout must use that class for
    // this id.
    target.itemVideoGiftDialogShowGiftText = Utils.findRequiredViewAsType(source, ViewIds.item_video_gift_dialog_show_gift_text, "field 'itemVideoGiftDialogShowGiftText'", VideoOnliveGiftMagicTextView.class);
    target.clickText = Utils.findRequiredViewAsType(source, ViewIds.item_video_gift_dialog_gift_continuous_click_text, "field 'clickText'", TextView.class);
    target.itemVideoGiftDialogGiftContinuousClickLayout = Utils.findRequiredViewAsType(source, ViewIds.item_video_gift_dialog_gift_continuous_click_layout, "field 'itemVideoGiftDialogGiftContinuousClickLayout'", RelativeLayout.class);
    target.showGiftLayout = Utils.findRequiredViewAsType(source, ViewIds.item_video_gift_dialog_gift_show_gift_layout, "field 'showGiftLayout'", RelativeLayout.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, ViewIds.item_video_gift_dialog_gift_empty_image, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, ViewIds.item_video_gift_dialog_gift_empty_text, "field 'emptyText'", TextView.class);
    target.mLlDot = Utils.findRequiredViewAsType(source, ViewIds.item_video_gift_dialog_gift_show_dot_layout, "field 'mLlDot'", LinearLayout.class);
    target.rlEffectsLayout = Utils.findRequiredViewAsType(source, ViewIds.item_video_gift_dialog_effects_layout, "field 'rlEffectsLayout'", RelativeLayout.class);
    target.txEffects = Utils.findRequiredViewAsType(source, ViewIds.item_video_gift_dialog_effects_text, "field 'txEffects'", TextView.class);
    // Bound as a TextView, so the view with this id must be a TextView.
    target.txEffectsImage = Utils.findRequiredViewAsType(source, ViewIds.item_video_gift_dialog_effects_image, "field 'txEffectsImage'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, ViewIds.dialog_back, "field 'ivBack'", ImageView.class);
    target.ivMoreOperation = Utils.findRequiredViewAsType(source, ViewIds.iv_more_operation_gift, "field 'ivMoreOperation'", ImageView.class);
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @CallSuper
  @Override
  public void unbind() {
    VideoOnliveGiftDialog target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the dialog from holding the views after unbind. Any later access
    // reads null.
    target.itemVideoGiftDialogImageInstructions = null;
    target.itemVideoGiftDialogMyShangdeYuan = null;
    target.itemVideoGiftDialogSendGiftBtn = null;
    target.itemVideoGiftDialogInstaructionsLayout = null;
    target.itemVideoGiftDialogGiftShowLayout = null;
    target.itemVideoGiftDialogGiftShowRelativelayout = null;
    target.giftEffects = null;
    target.itemVideoGiftDialogShowGiftText = null;
    target.clickText = null;
    target.itemVideoGiftDialogGiftContinuousClickLayout = null;
    target.showGiftLayout = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.mLlDot = null;
    target.rlEffectsLayout = null;
    target.txEffects = null;
    target.txEffectsImage = null;
    target.ivBack = null;
    target.ivMoreOperation = null;
  }
}
