/*
 * Binds CouponsDetailActivity's view fields to views in the activity's layout and releases them
 * later. The constructor looks each view up by id in source and writes it straight into the
 * activity's package-private field, so it must run before any code touches those fields. unbind
 * first clears its own reference to the activity, then nulls the same fields so the activity no
 * longer holds those views.
 */
package com.app.ucapp.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrovel.app.R;

/**
 * Holds the activity between binding and unbind; a null target marks the bindings as cleared.
 */
public class CouponsDetailActivity_ViewBinding implements Unbinder {
  private CouponsDetailActivity target;

  /**
   * Each lookup is required: a missing id or a view of the wrong class throws at once, with the
   * quoted field name in the message, instead of leaving a null field.
   */
  @UiThread
  public CouponsDetailActivity_ViewBinding(CouponsDetailActivity target, View source) {
    this.target = target;

    target.mCouponDetailLayout = Utils.findRequiredViewAsType(source, R.id.layout_coupon_detail_content, "field 'mCouponDetailLayout'", RelativeLayout.class);
    target.mActiveCouponFailedView = Utils.findRequiredViewAsType(source, R.id.layout_coupons_active_failed, "field 'mActiveCouponFailedView'", LinearLayout.class);
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_coupons_empty, "field 'mLayoutEmpty'", RelativeLayout.class);
    target.mCouponState = Utils.findRequiredViewAsType(source, R.id.coupon_state, "field 'mCouponState'", TextView.class);
    target.mCouponTitle = Utils.findRequiredViewAsType(source, R.id.coupon_title, "field 'mCouponTitle'", TextView.class);
    target.mCouponCode = Utils.findRequiredViewAsType(source, R.id.coupon_code, "field 'mCouponCode'", TextView.class);
    target.mCouponContentTop = Utils.findRequiredViewAsType(source, R.id.coupon_content_top, "field 'mCouponContentTop'", LinearLayout.class);
    target.mCouponConstruction = Utils.findRequiredViewAsType(source, R.id.coupon_construction, "field 'mCouponConstruction'", ScrollView.class);
    target.mCouponImageState = Utils.findRequiredViewAsType(source, R.id.image_coupon_state, "field 'mCouponImageState'", ImageView.class);
    target.mCouponStateTime = Utils.findRequiredViewAsType(source, R.id.coupon_state_time, "field 'mCouponStateTime'", TextView.class);
    target.mCouponUseNoteTitleView = Utils.findRequiredViewAsType(source, R.id.txt_title_coupon_use_note, "field 'mCouponUseNoteTitleView'", TextView.class);
    target.mCouponDetailTip = Utils.findRequiredViewAsType(source, R.id.txt_coupon_detail_tip, "field 'mCouponDetailTip'", TextView.class);
    // The only lookup without a type check, since this field is declared as a plain View.
    target.mCouponDetailSplitter = Utils.findRequiredView(source, R.id.coupon_detail_splitter, "field 'mCouponDetailSplitter'");
    target.mLayoutCouponUserNote = Utils.findRequiredViewAsType(source, R.id.layout_coupon_user_note, "field 'mLayoutCouponUserNote'", LinearLayout.class);
  }

  /**
   * Nulls the same fourteen fields that the constructor set.
   */
  @Override
  @CallSuper
  public void unbind() {
    CouponsDetailActivity target = this.target;
    // A second unbind call throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCouponDetailLayout = null;
    target.mActiveCouponFailedView = null;
    target.mLayoutEmpty = null;
    target.mCouponState = null;
    target.mCouponTitle = null;
    target.mCouponCode = null;
    target.mCouponContentTop = null;
    target.mCouponConstruction = null;
    target.mCouponImageState = null;
    target.mCouponStateTime = null;
    target.mCouponUseNoteTitleView = null;
    target.mCouponDetailTip = null;
    target.mCouponDetailSplitter = null;
    target.mLayoutCouponUserNote = null;
  }
}
