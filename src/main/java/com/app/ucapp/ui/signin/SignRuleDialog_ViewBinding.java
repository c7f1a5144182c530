/*
 * Binds SignRuleDialog's close view. The constructor stores sign_rule_close in signRuleClose and
 * sends its debounced taps to onViewClicked, and unbind clears both the field and the listener.
 */
package com.app.ucapp.ui.signin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrovel.app.R;

public class SignRuleDialog_ViewBinding implements Unbinder {
  private SignRuleDialog target;

  private View viewSignRuleClose;

  @UiThread
  public SignRuleDialog_ViewBinding(final SignRuleDialog target, View source) {
    this.target = target;

    View view;
    // Fails at bind time with the quoted description if the layout lacks sign_rule_close; castView
    // then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.sign_rule_close, "field 'signRuleClose' and method 'onViewClicked'");
    target.signRuleClose = Utils.castView(view, R.id.sign_rule_close, "field 'signRuleClose'", TextView.class);
    viewSignRuleClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local before being nulled, so the fragment's field can still be
    // cleared; a second unbind throws.
    SignRuleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signRuleClose = null;

    viewSignRuleClose.setOnClickListener(null);
    viewSignRuleClose = null;
  }
}
