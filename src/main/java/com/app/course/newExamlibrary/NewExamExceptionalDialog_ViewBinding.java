/*
 * Binder that ButterKnife.bind(dialog) uses to assign NewExamExceptionalDialog's nine view fields
 * from its content view, and to clear them on unbind. The dialog's label setup, click wiring and
 * option highlighting all read these fields, so they work only between bind and unbind.
 */
package com.app.course.newExamlibrary;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;

public class NewExamExceptionalDialog_ViewBinding implements Unbinder {
  private NewExamExceptionalDialog target;

  @UiThread
  public NewExamExceptionalDialog_ViewBinding(NewExamExceptionalDialog target, View source) {
    this.target = target;

    // Each lookup throws with the field's name if the id is missing or the view is not of the
    // stated type. The option TextViews and their smile ImageViews are looked up in pairs.
    target.dialogExceptionalCancel = Utils.findRequiredViewAsType(source, ViewIds.dialog_exceptional_cancel, "field 'dialogExceptionalCancel'", RelativeLayout.class);
    target.sendGoldCoinsOneSmile = Utils.findRequiredViewAsType(source, ViewIds.send_gold_coins_one_smile, "field 'sendGoldCoinsOneSmile'", ImageView.class);
    target.sendGoldCoinsOne = Utils.findRequiredViewAsType(source, ViewIds.send_gold_coins_one, "field 'sendGoldCoinsOne'", TextView.class);
    target.sendGoldCoinsTwoSmile = Utils.findRequiredViewAsType(source, ViewIds.send_gold_coins_two_smile, "field 'sendGoldCoinsTwoSmile'", ImageView.class);
    target.sendGoldCoinsTwo = Utils.findRequiredViewAsType(source, ViewIds.send_gold_coins_two, "field 'sendGoldCoinsTwo'", TextView.class);
    target.sendGoldCoinsThreeSmile = Utils.findRequiredViewAsType(source, ViewIds.send_gold_coins_three_smile, "field 'sendGoldCoinsThreeSmile'", ImageView.class);
    target.sendGoldCoinsThree = Utils.findRequiredViewAsType(source, ViewIds.send_gold_coins_three, "field 'sendGoldCoinsThree'", TextView.class);
    target.sendGoldCoinsLayout = Utils.findRequiredViewAsType(source, ViewIds.send_gold_coins_layout, "field 'sendGoldCoinsLayout'", RelativeLayout.class);
    // The submit field must be a Button; selectCoins enables it and setClickListeners attaches the
    // dialog's handler to it.
    target.dialogExceptionalSubmitLayou = Utils.findRequiredViewAsType(source, ViewIds.dialog_exceptional_submit_layou, "field 'dialogExceptionalSubmitLayou'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewExamExceptionalDialog target = this.target;
    // Calling unbind twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the dialog's view fields are null, so its view-touching methods need a fresh
    // bind.
    target.dialogExceptionalCancel = null;
    target.sendGoldCoinsOneSmile = null;
    target.sendGoldCoinsOne = null;
    target.sendGoldCoinsTwoSmile = null;
    target.sendGoldCoinsTwo = null;
    target.sendGoldCoinsThreeSmile = null;
    target.sendGoldCoinsThree = null;
    target.sendGoldCoinsLayout = null;
    target.dialogExceptionalSubmitLayou = null;
  }
}
