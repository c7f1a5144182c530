/*
 * Binds TeacherSendGiftActivity's view fields and wires the send, minus and plus views to its
 * onClick. The constructor looks up each view by id in source, casting it to the field's type and
 * throwing, with the field named, when a view is missing or of another type. The three clickable
 * views are kept in fields so unbind can later remove their listeners. unbind drops the target
 * first, so a second call throws IllegalStateException, then nulls each bound field and clears
 * each listener.
 */
package com.app.bbs.user.gift;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.bbs.ViewIds;
import com.facebook.drawee.view.SimpleDraweeView;

public class TeacherSendGiftActivity_ViewBinding implements Unbinder {
  private TeacherSendGiftActivity target;

  private View viewSend;

  private View viewSub;

  private View viewPlus;

  @UiThread
  public TeacherSendGiftActivity_ViewBinding(TeacherSendGiftActivity target, View source) {
    this.target = target;

    View view;
    target.giftList = Utils.findRequiredViewAsType(source, ViewIds.send_gift_giftlist, "field 'giftList'", RecyclerView.class);
    target.showingImage = Utils.findRequiredViewAsType(source, ViewIds.send_gift_showing, "field 'showingImage'", SimpleDraweeView.class);
    target.animView = Utils.findRequiredViewAsType(source, ViewIds.send_gift_animationView, "field 'animView'", SimpleDraweeView.class);
    target.sunlandAmount = Utils.findRequiredViewAsType(source, ViewIds.send_gift_sunlandamount, "field 'sunlandAmount'", TextView.class);
    // Each clickable view is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, ViewIds.send_gift_bottom_send, "field 'sendButton' and method 'onClick'");
    target.sendButton = Utils.castView(view, ViewIds.send_gift_bottom_send, "field 'sendButton'", TextView.class);
    viewSend = view;
    // DebouncingOnClickListener lets one click through and drops further clicks until its posted
    // re-enable runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.giftNumber = Utils.findRequiredViewAsType(source, ViewIds.send_gift_bottom_number, "field 'giftNumber'", TextView.class);
    target.needAmount = Utils.findRequiredViewAsType(source, ViewIds.send_gift_bottom_text, "field 'needAmount'", TextView.class);
    target.textSinglePrice = Utils.findRequiredViewAsType(source, ViewIds.send_gift_single_price, "field 'textSinglePrice'", TextView.class);
    view = Utils.findRequiredView(source, ViewIds.send_gift_bottom_sub, "field 'subButton' and method 'onClick'");
    target.subButton = Utils.castView(view, ViewIds.send_gift_bottom_sub, "field 'subButton'", ImageView.class);
    viewSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.send_gift_bottom_plus, "field 'plusButton' and method 'onClick'");
    target.plusButton = Utils.castView(view, ViewIds.send_gift_bottom_plus, "field 'plusButton'", ImageView.class);
    viewPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherSendGiftActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftList = null;
    target.showingImage = null;
    target.animView = null;
    target.sunlandAmount = null;
    target.sendButton = null;
    target.giftNumber = null;
    target.needAmount = null;
    target.textSinglePrice = null;
    target.subButton = null;
    target.plusButton = null;

    // Removing the listeners releases the anonymous listeners, which capture target.
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewSub.setOnClickListener(null);
    viewSub = null;
    viewPlus.setOnClickListener(null);
    viewPlus = null;
  }
}
