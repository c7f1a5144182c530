/*
 * Wires SignDialogFragment's views. The constructor looks up each required view in the inflated
 * layout, stores it in the fragment's fields and routes taps on leave and re-sign to
 * onViewClicked. unbind reverses this once: it clears the fragment's fields and removes the two
 * click listeners, so the views no longer reach the fragment.
 */
package com.app.ucapp.ui.signin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrovel.app.R;

public class SignDialogFragment_ViewBinding implements Unbinder {
  private SignDialogFragment target;

  private View viewSignLeave;

  private View viewReSign;

  @UiThread
  public SignDialogFragment_ViewBinding(final SignDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the layout lacks this id, so a layout
    // without the view fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.tv_sign_leave, "field 'tvSignLeave' and method 'onViewClicked'");
    target.tvSignLeave = Utils.castView(view, R.id.tv_sign_leave, "field 'tvSignLeave'", TextView.class);
    viewSignLeave = view;
    // The debouncing listener ignores repeat taps that arrive in quick succession, so a fast
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_re_sign, "field 'tvReSign' and method 'onViewClicked'");
    target.tvReSign = Utils.castView(view, R.id.tv_re_sign, "field 'tvReSign'", TextView.class);
    viewReSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSignUseMoney = Utils.findRequiredViewAsType(source, R.id.tv_sign_use_money, "field 'tvSignUseMoney'", TextView.class);
    target.tvUpgradeDay = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_day, "field 'tvUpgradeDay'", TextView.class);
    target.ivReSignBreak = Utils.findRequiredViewAsType(source, R.id.iv_re_sign_break, "field 'ivReSignBreak'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignDialogFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSignLeave = null;
    target.tvReSign = null;
    target.tvSignUseMoney = null;
    target.tvUpgradeDay = null;
    target.ivReSignBreak = null;

    // Removing the listeners matters because each one holds the fragment through target.
    viewSignLeave.setOnClickListener(null);
    viewSignLeave = null;
    viewReSign.setOnClickListener(null);
    viewReSign = null;
  }
}
