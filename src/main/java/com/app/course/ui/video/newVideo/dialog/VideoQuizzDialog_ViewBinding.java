/*
 * Connects each view field of VideoQuizzDialog to its view in the layout, and clears the fields
 * again. The constructor looks up all seven views by id and casts each one to its field's type.
 * unbind nulls those fields and its own target, so a second unbind throws IllegalStateException.
 */
package com.app.course.ui.video.newVideo.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.course.ViewIds;

public class VideoQuizzDialog_ViewBinding implements Unbinder {
  private VideoQuizzDialog target;

  @UiThread
  public VideoQuizzDialog_ViewBinding(VideoQuizzDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing from source or its view has a different
    // type, so the layout must contain all seven views.
    target.webView = Utils.findRequiredViewAsType(source, ViewIds.fragment_onlive_quizz_webview, "field 'webView'", WebView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, ViewIds.fragment_onlive_quizz_list, "field 'recyclerView'", RecyclerView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, ViewIds.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, ViewIds.fragment_onlive_quizz_rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.sunlandNoNetworkLayout = Utils.findRequiredViewAsType(source, ViewIds.fragment_onlive_quizz_no_network_layout, "field 'sunlandNoNetworkLayout'", SunlandNoNetworkLayout.class);
    target.ivMoreOperation = Utils.findRequiredViewAsType(source, ViewIds.iv_more_operation_changeline, "field 'ivMoreOperation'", ImageView.class);
    target.dialog_back = Utils.findRequiredViewAsType(source, ViewIds.dialog_back, "field 'dialog_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoQuizzDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the dialog's view fields are null, so no code that touches them may run after
    // unbinding.
    target.webView = null;
    target.recyclerView = null;
    target.ivNoData = null;
    target.rl_empty = null;
    target.sunlandNoNetworkLayout = null;
    target.ivMoreOperation = null;
    target.dialog_back = null;
  }
}
