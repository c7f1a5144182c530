/*
 * Binds the four coupon-row views into MultiCouponAdapter.ViewHolder's fields by id with
 * ButterKnife's findRequiredViewAsType, which throws if a view is missing or has another type.
 * unbind clears those fields and can succeed only once per binding.
 */
package com.app.ucapp.ui.coupon;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrovel.app.R;

public class MultiCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MultiCouponAdapter.ViewHolder target;

  @UiThread
  public MultiCouponAdapter$ViewHolder_ViewBinding(MultiCouponAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.item_multi_coupon_tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.item_multi_coupon_tv_code, "field 'tvCode'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.item_multi_coupon_tv_time, "field 'tvTime'", TextView.class);
    target.btnFetch = Utils.findRequiredViewAsType(source, R.id.item_multi_coupon_btn_fetch, "field 'btnFetch'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiCouponAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, since the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCoupon = null;
    target.tvCode = null;
    target.tvTime = null;
    target.btnFetch = null;
  }
}
