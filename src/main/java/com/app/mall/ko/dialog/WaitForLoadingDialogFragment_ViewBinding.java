/*
 * ButterKnife binding for WaitForLoadingDialogFragment. The constructor looks up four required
 * views in the inflated layout and assigns them to the fragment's fields, and unbind sets them
 * back to null. If a view is missing or of the wrong type, the lookup throws at once instead of
 * leaving a null field.
 */
package com.app.mall.ko.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.mall.MallViewIds;

public class WaitForLoadingDialogFragment_ViewBinding implements Unbinder {
  private WaitForLoadingDialogFragment target;

  @UiThread
  public WaitForLoadingDialogFragment_ViewBinding(WaitForLoadingDialogFragment target,
                                                  View source) {
    this.target = target;

    target.loadingProgress = Utils.findRequiredViewAsType(source, MallViewIds.loading_progress_bar, "field 'loadingProgress'", ProgressBar.class);
    target.loadingTitle = Utils.findRequiredViewAsType(source, MallViewIds.loading_title, "field 'loadingTitle'", TextView.class);
    target.loadingContent = Utils.findRequiredViewAsType(source, MallViewIds.loading_content, "field 'loadingContent'", TextView.class);
    target.flagImg = Utils.findRequiredViewAsType(source, MallViewIds.success_or_fail_img, "field 'flagImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitForLoadingDialogFragment target = this.target;
    // A second unbind call throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingProgress = null;
    target.loadingTitle = null;
    target.loadingContent = null;
    target.flagImg = null;
  }
}
