/*
 * Binds FeedBackActivity's four view fields to the form, counter and success views in source,
 * throwing at once if any id is missing or has the wrong type. unbind drops the target reference
 * and nulls the same fields.
 */
package com.app.ucapp.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrovel.app.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Fields are assigned directly, so they must stay package-private in the activity.
   */
  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
    this.target = target;

    target.rlFeedback = Utils.findRequiredViewAsType(source, R.id.rl_feed_back, "field 'rlFeedback'", RelativeLayout.class);
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feed_back, "field 'etFeedback'", EditText.class);
    target.tvLimitLength = Utils.findRequiredViewAsType(source, R.id.tv_limit_length, "field 'tvLimitLength'", TextView.class);
    target.llFeedbackSuccess = Utils.findRequiredViewAsType(source, R.id.ll_feed_back_success, "field 'llFeedbackSuccess'", LinearLayout.class);
  }

  /**
   * Guards against a repeat unbind, since target is nulled right after the check.
   */
  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlFeedback = null;
    target.etFeedback = null;
    target.tvLimitLength = null;
    target.llFeedbackSuccess = null;
  }
}
