/*
 * Fills the insurance row holder's two view fields by id when constructed, and clears them on
 * unbind. ButterKnife.bind in the holder's constructor creates it. Each lookup needs the view to
 * exist with the given type, and unbind may run once: a second call throws because target is
 * already null.
 */
package com.app.mall.mall.classdetail;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.mall.MallViewIds;

public class ClassDetailInsuranceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassDetailInsuranceAdapter.ViewHolder target;

  @UiThread
  public ClassDetailInsuranceAdapter$ViewHolder_ViewBinding(ClassDetailInsuranceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The string names the field in the error raised when the view is absent or of another type.
    target.insuranceName = Utils.findRequiredViewAsType(source, MallViewIds.insurance_name, "field 'insuranceName'", TextView.class);
    target.rlInsuranceClassDetail = Utils.findRequiredViewAsType(source, MallViewIds.rl_insurance_class_detail, "field 'rlInsuranceClassDetail'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassDetailInsuranceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.insuranceName = null;
    target.rlInsuranceClassDetail = null;
  }
}
