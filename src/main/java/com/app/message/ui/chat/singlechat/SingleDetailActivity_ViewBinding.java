/*
 * Wires the detail screen's views to its fields: it looks up the blacklist switch and the report
 * text view in the given root view and routes debounced clicks on the report view to
 * onViewClicked. unbind clears both fields and the click listener and may run only once; a second
 * call throws IllegalStateException.
 */
package com.app.message.ui.chat.singlechat;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.core.ui.customView.switchbutton.SwitchButton;
import com.app.message.MessageViewIds;

public class SingleDetailActivity_ViewBinding implements Unbinder {
  private SingleDetailActivity target;

  private View reportView;

  @UiThread
  public SingleDetailActivity_ViewBinding(final SingleDetailActivity activity, View source) {
    this.target = activity;

    activity.mBlacklistSb = Utils.findRequiredViewAsType(source, MessageViewIds.m_blacklist_sb, "field 'mBlacklistSb'", SwitchButton.class);
    reportView = Utils.findRequiredView(source, MessageViewIds.m_report_tv, "field 'mReportTv' and method 'onViewClicked'");
    activity.mReportTv = Utils.castView(reportView, MessageViewIds.m_report_tv, "field 'mReportTv'", TextView.class);
    reportView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleDetailActivity target = this.target;
    // target is nulled on the first unbind, so this check catches repeat calls.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mBlacklistSb = null;
    target.mReportTv = null;

    reportView.setOnClickListener(null);
    reportView = null;
  }
}
