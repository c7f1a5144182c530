/*
 * Binds HomeCouponDialog's image and cancel-button fields to views found in the inflated layout
 * and attaches click listeners that forward to its onClick. unbind clears the fields and listeners
 * and may be called only once.
 */
package com.app.bbs.homefragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.bbs.ViewIds;

public class HomeCouponDialog_ViewBinding implements Unbinder {
  private HomeCouponDialog target;

  private View viewImageView;

  private View viewBtnCancel;

  @UiThread
  public HomeCouponDialog_ViewBinding(final HomeCouponDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, naming the field and method in
    // its message.
    view = Utils.findRequiredView(source, ViewIds.fragment_home_coupon_imageview, "field 'imageView' and method 'onClick'");
    target.imageView = Utils.castView(view, ViewIds.fragment_home_coupon_imageview, "field 'imageView'", ImageView.class);
    viewImageView = view;
    // A debounced listener drops a click that follows another too closely, so a quick double tap
    // is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.fragment_home_coupon_btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, ViewIds.fragment_home_coupon_btn_cancel, "field 'btnCancel'", Button.class);
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    HomeCouponDialog target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.btnCancel = null;

    // Removing the listeners stops these views from holding a reference to the dialog.
    viewImageView.setOnClickListener(null);
    viewImageView = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
