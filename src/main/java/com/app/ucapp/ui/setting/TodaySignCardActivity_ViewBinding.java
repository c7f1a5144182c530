/*
 * Fills TodaySignCardActivity's five bound view fields from its layout, and is created when
 * ButterKnife.bind runs in onCreate. Each view is found by id in the source view and cast to the
 * field's type, so a missing or mistyped view fails at bind time rather than on first use. unbind
 * clears those fields again.
 */
package com.app.ucapp.ui.setting;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.core.ui.SunlandNoNetworkLayout;
import com.norrovel.app.R;

public class TodaySignCardActivity_ViewBinding implements Unbinder {
  private TodaySignCardActivity target;

  @UiThread
  public TodaySignCardActivity_ViewBinding(TodaySignCardActivity target, View source) {
    this.target = target;

    target.tvRMB = Utils.findRequiredViewAsType(source, R.id.activity_today_signcard_tv_srmb, "field 'tvRMB'", TextView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.activity_today_signcard_tv_days, "field 'tvDays'", TextView.class);
    target.layoutCard = Utils.findRequiredViewAsType(source, R.id.activity_today_signcard_view_calendar, "field 'layoutCard'", SignCardCalendarView.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'mainView'", ScrollView.class);
    target.viewNoNetwork = Utils.findRequiredViewAsType(source, R.id.view_no_network, "field 'viewNoNetwork'", SunlandNoNetworkLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodaySignCardActivity target = this.target;
    // The first call clears the target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tvRMB = null;
    target.tvDays = null;
    target.layoutCard = null;
    target.mainView = null;
    target.viewNoNetwork = null;
  }
}
