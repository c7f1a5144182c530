/*
 * Binds MedalShareActivity's share image and five clickable views to the activity. The image is
 * stored in the pic field, which onCreate uses right after ButterKnife.bind, so binding must come
 * first. Each of the five click sources forwards to the activity's single onClick, which
 * dispatches by view id. The private view fields exist only so unbind can detach those listeners.
 */
package com.app.bbs.user.medal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.bbs.ViewIds;
import com.facebook.drawee.view.SimpleDraweeView;

public class MedalShareActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings as released.
   */
  private MedalShareActivity target;

  private View shutView;

  private View groupView;

  private View bbsView;

  private View wechatView;

  private View wxTimelineView;

  @UiThread
  public MedalShareActivity_ViewBinding(final MedalShareActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming 'pic' if the layout has no such view or it is not a
    // SimpleDraweeView.
    target.pic = Utils.findRequiredViewAsType(source, ViewIds.medal_share_pic, "field 'pic'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, ViewIds.medal_share_shut, "method 'onClick'");
    shutView = view;
    // Debounced: a second tap before the main thread re-enables clicks is dropped, on top of the
    // activity's own loading check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.medal_dialog_share_ll_group, "method 'onClick'");
    groupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.medal_dialog_share_ll_bbs, "method 'onClick'");
    bbsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.medal_dialog_share_ll_wechat, "method 'onClick'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.medal_dialog_share_ll_wxtimeline, "method 'onClick'");
    wxTimelineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    MedalShareActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not touch pic.
    target.pic = null;

    // Clearing each listener drops the anonymous class's reference to the activity.
    shutView.setOnClickListener(null);
    shutView = null;
    groupView.setOnClickListener(null);
    groupView = null;
    bbsView.setOnClickListener(null);
    bbsView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    wxTimelineView.setOnClickListener(null);
    wxTimelineView = null;
  }
}
