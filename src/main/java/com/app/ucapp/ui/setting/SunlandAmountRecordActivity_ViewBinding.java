/*
 * Binds the record activity's layout field to the FrameLayout with id layout when constructed, and
 * sets that field back to null on unbind.
 */
package com.app.ucapp.ui.setting;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrovel.app.R;

public class SunlandAmountRecordActivity_ViewBinding implements Unbinder {
  private SunlandAmountRecordActivity activity;

  @UiThread
  public SunlandAmountRecordActivity_ViewBinding(SunlandAmountRecordActivity target, View source) {
    this.activity = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SunlandAmountRecordActivity target = this.activity;
    // A binding can be cleared only once, because the target reference is dropped on the first
    // unbind and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.layout = null;
  }
}
