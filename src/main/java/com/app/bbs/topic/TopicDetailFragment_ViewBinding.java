/*
 * Wires a TopicDetailFragment to its layout. The constructor looks up six required views by id and
 * stores them in the fragment's fields. Clicks on the two tab views go to the fragment's onClick
 * through debouncing listeners. unbind reverses this by nulling the fields and detaching the
 * listeners. It may run only once, because a second call finds target null and throws
 * IllegalStateException.
 */
package com.app.bbs.topic;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.bbs.ViewIds;
import com.app.core.PostRecyclerView;

public class TopicDetailFragment_ViewBinding implements Unbinder {
  private TopicDetailFragment target;

  /**
   * Kept so that unbind can still remove the tab's click listener after the fragment's own tabLeft
   * field has been nulled.
   */
  private View tabLeftView;

  private View tabRightView;

  @UiThread
  public TopicDetailFragment_ViewBinding(final TopicDetailFragment target, View source) {
    this.target = target;

    target.outerLayout = Utils.findRequiredViewAsType(source, ViewIds.outerLayout, "field 'outerLayout'", RelativeLayout.class);
    target.list = Utils.findRequiredViewAsType(source, ViewIds.list, "field 'list'", PostRecyclerView.class);
    View view;
    // findRequiredView throws if the id is absent from source, and the description string becomes
    // part of that error message.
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
    target.lineIndicatorLeft = Utils.findRequiredView(source, ViewIds.lineIndicatorLeft, "field 'lineIndicatorLeft'");
    target.lineIndicatorRight = Utils.findRequiredView(source, ViewIds.lineIndicatorRight, "field 'lineIndicatorRight'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so a repeated unbind hits the null check above
    // instead of touching the views again.
    this.target = null;

    target.outerLayout = null;
    target.list = null;
    target.tabLeft = null;
    target.tabRight = null;
    target.lineIndicatorLeft = null;
    target.lineIndicatorRight = null;

    tabLeftView.setOnClickListener(null);
    tabLeftView = null;
    tabRightView.setOnClickListener(null);
    tabRightView = null;
  }
}
