/*
 * Attaches click handling to a WxMsgSuccessDialog without setting any of its fields. The views
 * with ids ll_wx and iv_close are found as required views, and each gets a debounced listener that
 * passes the view to the dialog's onClick. unbind detaches both listeners and clears the target,
 * throwing if it was already cleared.
 */
package com.app.ucapp.ui.homepage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrovel.app.R;

public class WxMsgSuccessDialog_ViewBinding implements Unbinder {

  private WxMsgSuccessDialog target;

  private View viewWx;

  private View viewClose;

  @UiThread
  public WxMsgSuccessDialog_ViewBinding(final WxMsgSuccessDialog target, View source) {
    this.target = target;

    View view;
    // Only the listener is needed, so the view is kept just for unbind to detach it.
    view = Utils.findRequiredView(source, R.id.ll_wx, "method 'onClick'");
    viewWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;


    viewWx.setOnClickListener(null);
    viewWx = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
