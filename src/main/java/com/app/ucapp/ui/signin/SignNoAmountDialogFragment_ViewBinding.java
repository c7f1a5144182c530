/*
 * Attaches a debounced click listener to tv_re_sign_know that calls the fragment's onViewClicked,
 * and unbind detaches it once.
 */
package com.app.ucapp.ui.signin;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrovel.app.R;

public class SignNoAmountDialogFragment_ViewBinding implements Unbinder {
  private SignNoAmountDialogFragment target;

  private View viewReSignKnow;

  @UiThread
  public SignNoAmountDialogFragment_ViewBinding(final SignNoAmountDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Only a method is bound here, not a field, so the fragment keeps no reference to this view.
    view = Utils.findRequiredView(source, R.id.tv_re_sign_know, "method 'onViewClicked'");
    viewReSignKnow = view;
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
    // Throws on a second call, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewReSignKnow.setOnClickListener(null);
    viewReSignKnow = null;
  }
}
