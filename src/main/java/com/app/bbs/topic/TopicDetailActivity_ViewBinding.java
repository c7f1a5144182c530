/*
 * Connects the topic activity's fields to views found by id in the given root view. The bottom
 * button and the share image both get a debounced click listener that forwards to the activity's
 * onClick. unbind clears the fields and listeners, and it may run once only.
 */
package com.app.bbs.topic;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.bbs.ViewIds;

public class TopicDetailActivity_ViewBinding implements Unbinder {
  private TopicDetailActivity target;

  @UiThread
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target, View source) {
    this.target = target;

    // The findRequired helpers throw when the id is missing from the layout, so a layout without
    // any of these views fails at bind time.
    target.layout = Utils.findRequiredViewAsType(source, ViewIds.frameLayout, "field 'layout'", FrameLayout.class);
    View view;
    target.btnBottom = Utils.castView(view = Utils.findRequiredView(source, ViewIds.btn_bottom, "field 'btnBottom' and method 'onClick'"), ViewIds.btn_bottom, "field 'btnBottom'", Button.class);
    this.viewBtnBottom = view;
    // The debouncing listener ignores rapid repeat taps before forwarding the click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivShare = Utils.castView(view = Utils.findRequiredView(source, ViewIds.headerRightImage, "field 'ivShare' and method 'onClick'"), ViewIds.headerRightImage, "field 'ivShare'", ImageView.class);
    this.viewHeaderRightImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, ViewIds.actionbarButtonBack, "field 'ivBack'", ImageView.class);
  }

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View viewBtnBottom;
  private View viewHeaderRightImage;
  @Override
  @CallSuper
  public void unbind() {
    TopicDetailActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.btnBottom = null;
    target.ivShare = null;
    target.ivBack = null;

    this.viewBtnBottom.setOnClickListener(null);
    this.viewBtnBottom = null;
    this.viewHeaderRightImage.setOnClickListener(null);
    this.viewHeaderRightImage = null;
  }
}
