/*
 * Binds a ProtocolConfirmActivity to its content view: ten text views and two buttons are looked
 * up by id and cast into the activity's fields. Both buttons get debounced listeners that pass the
 * clicked view to the activity's onClick, which switches on the view id. Every lookup is required,
 * so a layout missing any of these ids fails during binding. unbind nulls all twelve fields and
 * detaches both listeners, and it may run only once.
 */
package com.app.ucapp.ui.homepage;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrovel.app.R;

public class ProtocolConfirmActivity_ViewBinding implements Unbinder {

  private ProtocolConfirmActivity target;

  /**
   * Both button views are kept so unbind can detach their listeners after the activity's fields
   * are nulled.
   */
  private View viewBack;

  private View viewConfirm;

  @UiThread
  public ProtocolConfirmActivity_ViewBinding(final ProtocolConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.activity_protocol_confirm_tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.activity_protocol_confirm_tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.activity_protocol_confirm_tv_licensetype, "field 'tvType'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.activity_protocol_confirm_tv_licenseid, "field 'tvId'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.activity_protocol_confirm_tv_email, "field 'tvEmail'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.activity_protocol_confirm_tv_area, "field 'tvArea'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.activity_protocol_confirm_tv_city, "field 'tvCity'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.activity_protocol_confirm_tv_note, "field 'tvNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_protocol_confirm_btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.activity_protocol_confirm_btn_back, "field 'btnBack'", Button.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_protocol_confirm_btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.activity_protocol_confirm_btn_confirm, "field 'btnConfirm'", Button.class);
    viewConfirm = view;
    // ButterKnife's DebouncingOnClickListener drops a click that follows too closely on an earlier
    // one, so a quick double tap on confirm reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPeriodTitle = Utils.findRequiredViewAsType(source, R.id.activity_protocol_confirm_tv_period_title, "field 'tvPeriodTitle'", TextView.class);
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.activity_protocol_confirm_tv_period, "field 'tvPeriod'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProtocolConfirmActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes any later unbind call throw.
    this.target = null;

    target.tvMobile = null;
    target.tvName = null;
    target.tvType = null;
    target.tvId = null;
    target.tvEmail = null;
    target.tvArea = null;
    target.tvCity = null;
    target.tvNote = null;
    target.btnBack = null;
    target.btnConfirm = null;
    target.tvPeriodTitle = null;
    target.tvPeriod = null;

    // The listeners are removed through the stored views because the activity's button fields are
    // already null at this point.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
