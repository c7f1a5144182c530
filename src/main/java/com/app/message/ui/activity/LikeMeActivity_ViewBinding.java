/*
 * Binds the activity's view fields to views found by id under the given root, and routes
 * login-button clicks to the activity's onClick. unbind reverses this: it nulls each field and
 * removes the click listener. Because the activity reference is cleared, a second unbind call
 * throws.
 */
package com.app.message.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.message.MessageViewIds;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class LikeMeActivity_ViewBinding implements Unbinder {
  private LikeMeActivity activity;

  /**
   * Kept only so unbind can remove the click listener from the login button.
   */
  private View loginView;

  @UiThread
  public LikeMeActivity_ViewBinding(LikeMeActivity activity, View source) {
    this.activity = activity;

    // Each required lookup throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    activity.mPullRefreshListView = Utils.findRequiredViewAsType(source, MessageViewIds.like_list,"field 'mPullRefreshListView'", PullToRefreshListView.class);
    activity.mNoDataIv = Utils.findRequiredViewAsType(source, MessageViewIds.no_data_iv,"field 'mNoDataIv'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, MessageViewIds.login_btn,"field 'mLoginBtn' and method 'onClick'");
    activity.mLoginBtn = Utils.castView(view, MessageViewIds.login_btn,"field 'mLoginBtn'", Button.class);
    loginView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(); }
    });
    activity.mNoDataRl = Utils.findRequiredViewAsType(source, MessageViewIds.no_data_rl,"field 'mNoDataRl'", RelativeLayout.class);
    activity.noDataTv = Utils.findRequiredViewAsType(source, MessageViewIds.no_data_tv,"field 'noDataTv'", TextView.class);
    activity.viewNoNetwork = Utils.findRequiredViewAsType(source, MessageViewIds.view_no_network,"field 'viewNoNetwork'", SunlandNoNetworkLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeMeActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing this first makes any later unbind fail at the null check above.
    this.activity = null;

    activity.mPullRefreshListView = null;
    activity.mNoDataIv = null;
    activity.mLoginBtn = null;
    activity.mNoDataRl = null;
    activity.noDataTv = null;
    activity.viewNoNetwork = null;

    loginView.setOnClickListener(null);
    loginView = null;
  }
}
