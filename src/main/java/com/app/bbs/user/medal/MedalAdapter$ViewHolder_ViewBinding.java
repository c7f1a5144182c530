/*
 * Connects each MedalAdapter.ViewHolder to the views of one medal_item row: three medal images,
 * three display markers, the count and type texts and the header. Every lookup is required, so a
 * layout missing any of these ids fails when the holder is created. unbind nulls the same fields
 * and works only once, throwing on a second call.
 */
package com.app.bbs.user.medal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.bbs.ViewIds;
import com.facebook.drawee.view.SimpleDraweeView;

public class MedalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MedalAdapter.ViewHolder target;

  @UiThread
  public MedalAdapter$ViewHolder_ViewBinding(MedalAdapter.ViewHolder target, View source) {
    this.target = target;

    // The left, center and right slots line up with the first, second and third medal of a row in
    // MedalAdapter.bindRow.
    target.centerMedal = Utils.findRequiredViewAsType(source, ViewIds.medal_item_center, "field 'centerMedal'", SimpleDraweeView.class);
    target.leftMedal = Utils.findRequiredViewAsType(source, ViewIds.medal_item_left, "field 'leftMedal'", SimpleDraweeView.class);
    target.rightMedal = Utils.findRequiredViewAsType(source, ViewIds.medal_item_right, "field 'rightMedal'", SimpleDraweeView.class);
    target.centerMedalDisplay = Utils.findRequiredViewAsType(source, ViewIds.medal_item_display_center, "field 'centerMedalDisplay'", ImageView.class);
    target.leftMedalDisplay = Utils.findRequiredViewAsType(source, ViewIds.medal_item_display_left, "field 'leftMedalDisplay'", ImageView.class);
    target.rightMedalDisplay = Utils.findRequiredViewAsType(source, ViewIds.medal_item_display_right, "field 'rightMedalDisplay'", ImageView.class);
    target.number = Utils.findRequiredViewAsType(source, ViewIds.medal_item_number, "field 'number'", TextView.class);
    target.typeText = Utils.findRequiredViewAsType(source, ViewIds.medal_item_type, "field 'typeText'", TextView.class);
    // The header is looked up as a plain View with no type check, because the adapter only changes
    // its visibility.
    target.header = Utils.findRequiredView(source, ViewIds.medal_header, "field 'header'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MedalAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerMedal = null;
    target.leftMedal = null;
    target.rightMedal = null;
    target.centerMedalDisplay = null;
    target.leftMedalDisplay = null;
    target.rightMedalDisplay = null;
    target.number = null;
    target.typeText = null;
    target.header = null;
  }
}
