/*
 * Connects WelfareCodeFragment's code field and receive button to the inflated layout and clears
 * them again on unbind. ButterKnife constructs this class when the fragment calls
 * ButterKnife.bind.
 */
package com.app.ucapp.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrovel.app.R;

public class WelfareCodeFragment_ViewBinding implements Unbinder {
  private WelfareCodeFragment target;

  @UiThread
  public WelfareCodeFragment_ViewBinding(WelfareCodeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in its message.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'etCode'", EditText.class);
    target.btnReceive = Utils.findRequiredViewAsType(source, R.id.btn_receive, "field 'btnReceive'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareCodeFragment target = this.target;
    // A second unbind throws, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.btnReceive = null;
  }
}
