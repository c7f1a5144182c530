/*
 * Binds TopicDetailHeaderView's fields to views found in the inflated header layout passed as
 * source. Every lookup is required, so a missing id or a wrong view type throws while the header
 * is being constructed. The two tabs, the more button and the follow button get debouncing click
 * listeners that all call the header's single onClick, which dispatches on the view id. unbind
 * nulls every field and removes those listeners through the private references kept here. A second
 * unbind call throws IllegalStateException.
 */
package com.app.bbs.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.bbs.ViewIds;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public class TopicDetailHeaderView_ViewBinding implements Unbinder {
  private TopicDetailHeaderView target;

  /**
   * There is one field per clickable view, so unbind can still detach each listener after the
   * matching header field has been nulled.
   */
  private View tabLeftView;

  private View tabRightView;

  private View btnMoreView;

  private View btnFollowView;

  @UiThread
  public TopicDetailHeaderView_ViewBinding(final TopicDetailHeaderView target, View source) {
    this.target = target;

    target.signatureLayout = Utils.findRequiredView(source, ViewIds.layout_signature, "field 'signatureLayout'");
    target.viewTop = Utils.findRequiredViewAsType(source, ViewIds.view_top, "field 'viewTop'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, ViewIds.tab_layout, "field 'tabLayout'", RelativeLayout.class);
    target.innerlayout = Utils.findRequiredViewAsType(source, ViewIds.innerLayout, "field 'innerlayout'", LinearLayout.class);
    // The line1 view is stored as spaceView, and its measured height is part of the header's
    // collapse height.
    target.spaceView = Utils.findRequiredView(source, ViewIds.line1, "field 'spaceView'");
    View view;
    view = Utils.findRequiredView(source, ViewIds.tab_left, "field 'tabLeft' and method 'onClick'");
    target.tabLeft = Utils.castView(view, ViewIds.tab_left, "field 'tabLeft'", TextView.class);
    tabLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.tab_right, "field 'tabRight' and method 'onClick'");
    target.tabRight = Utils.castView(view, ViewIds.tab_right, "field 'tabRight'", TextView.class);
    tabRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.signature = Utils.findRequiredViewAsType(source, ViewIds.signature, "field 'signature'", TextView.class);
    // btnMore is kept as a plain View with no cast, because the header only changes its
    // visibility.
    view = Utils.findRequiredView(source, ViewIds.btn_more, "field 'btnMore' and method 'onClick'");
    target.btnMore = view;
    btnMoreView = view;
    // All four listeners route to the same onClick, which tells the views apart by getId, so each
    // view here must keep the id that onClick checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.topicTop = Utils.findRequiredViewAsType(source, ViewIds.topic_top, "field 'topicTop'", TextView.class);
    target.numPeople = Utils.findRequiredViewAsType(source, ViewIds.num_people, "field 'numPeople'", TextView.class);
    target.imageTop = Utils.findRequiredViewAsType(source, ViewIds.image_top, "field 'imageTop'", SimpleDraweeView.class);
    target.emptyView = Utils.findRequiredView(source, ViewIds.emptyView, "field 'emptyView'");
    target.viewNoNetwork = Utils.findRequiredViewAsType(source, ViewIds.view_no_network, "field 'viewNoNetwork'", SunlandNoNetworkLayout.class);
    target.lineIndicatorLeft = Utils.findRequiredView(source, ViewIds.lineIndicatorLeft, "field 'lineIndicatorLeft'");
    target.lineIndicatorRight = Utils.findRequiredView(source, ViewIds.lineIndicatorRight, "field 'lineIndicatorRight'");
    // The follow button's clicks are also guarded in the header by followPending, which ignores
    // taps while a follow request is in flight.
    view = Utils.findRequiredView(source, ViewIds.topic_detail_header_btn_follow, "field 'btnFollow' and method 'onClick'");
    target.btnFollow = Utils.castView(view, ViewIds.topic_detail_header_btn_follow, "field 'btnFollow'", TextView.class);
    btnFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDetailHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything else, so a repeated call is caught by the check above.
    this.target = null;

    target.signatureLayout = null;
    target.viewTop = null;
    target.tabLayout = null;
    target.innerlayout = null;
    target.spaceView = null;
    target.tabLeft = null;
    target.tabRight = null;
    target.signature = null;
    target.btnMore = null;
    target.topicTop = null;
    target.numPeople = null;
    target.imageTop = null;
    target.emptyView = null;
    target.viewNoNetwork = null;
    target.lineIndicatorLeft = null;
    target.lineIndicatorRight = null;
    target.btnFollow = null;

    // Removing the listeners stops these views from holding the header through the anonymous
    // listener classes.
    tabLeftView.setOnClickListener(null);
    tabLeftView = null;
    tabRightView.setOnClickListener(null);
    tabRightView = null;
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
    btnFollowView.setOnClickListener(null);
    btnFollowView = null;
  }
}
