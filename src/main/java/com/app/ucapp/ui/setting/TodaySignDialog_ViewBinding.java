/*
 * Wires TodaySignDialog's view fields and its two button handlers, and is created when
 * ButterKnife.bind runs in the dialog's constructor. Each required view is found by id in the
 * source view and cast, so a missing id or wrong type fails during binding. Both buttons route to
 * TodaySignDialog.onClick, which tells them apart by view id. The routing goes through
 * DebouncingOnClickListener, which drops a second tap that arrives before the main thread has
 * finished handling the first.
 */
package com.app.ucapp.ui.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrovel.app.R;

public class TodaySignDialog_ViewBinding implements Unbinder {
  private TodaySignDialog target;

  /**
   * Kept so unbind can detach the listener set here.
   */
  private View leaveView;

  private View supplementView;

  @UiThread
  public TodaySignDialog_ViewBinding(TodaySignDialog target, View source) {
    this.target = target;

    target.signMissLayout = Utils.findRequiredView(source, R.id.signMissLayout, "field 'signMissLayout'");
    target.signSuccessLayout = Utils.findRequiredView(source, R.id.signSuccessLayout, "field 'signSuccessLayout'");
    target.signMissContentUp = Utils.findRequiredViewAsType(source, R.id.signMissContentUp, "field 'signMissContentUp'", TextView.class);
    target.signMissContentDown = Utils.findRequiredViewAsType(source, R.id.signMissContentDown, "field 'signMissContentDown'", TextView.class);
    target.signMissHead = Utils.findRequiredViewAsType(source, R.id.signMissHead, "field 'signMissHead'", TextView.class);
    target.verticalLine = Utils.findRequiredView(source, R.id.verticalLine, "field 'verticalLine'");
    View view;
    // The lookup message names both the field and onClick, because this view supplies both.
    view = Utils.findRequiredView(source, R.id.leave, "field 'leave' and method 'onClick'");
    target.leave = Utils.castView(view, R.id.leave, "field 'leave'", TextView.class);
    leaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.supplementSign, "field 'supplementSign' and method 'onClick'");
    target.supplementSign = Utils.castView(view, R.id.supplementSign, "field 'supplementSign'", TextView.class);
    supplementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.todaySunlandAmount = Utils.findRequiredViewAsType(source, R.id.todaySunlandAmount, "field 'todaySunlandAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodaySignDialog target = this.target;
    // The first call clears the target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.signMissLayout = null;
    target.signSuccessLayout = null;
    target.signMissContentUp = null;
    target.signMissContentDown = null;
    target.signMissHead = null;
    target.verticalLine = null;
    target.leave = null;
    target.supplementSign = null;
    target.todaySunlandAmount = null;

    // Removing the listeners stops the views from holding the dialog through the bound callbacks.
    leaveView.setOnClickListener(null);
    leaveView = null;
    supplementView.setOnClickListener(null);
    supplementView = null;
  }
}
