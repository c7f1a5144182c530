/*
 * Wires FavoriteActivity's view fields and click handlers from a root view, and clears them again
 * on unbind. Each required lookup fails with an exception naming the field if the ID is missing or
 * has the wrong type. Every clickable view sends its clicks to the activity's single onClick,
 * which tells them apart by ID. The clickable views are kept in fields so unbind can detach their
 * listeners.
 */
package com.app.course.ui.vip.exercise;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.course.ViewIds;

public class FavoriteActivity_ViewBinding implements Unbinder {
  private FavoriteActivity target;

  /**
   * These four fields exist only so unbind can remove the click listeners it set.
   */
  private View labelView;

  private View searchView;

  private View selectAllView;

  private View removeView;

  @UiThread public FavoriteActivity_ViewBinding(final FavoriteActivity target, View source) {
    this.target = target;

    View view;
    target.mList = Utils.findRequiredViewAsType(source, ViewIds.list, "field 'mList'", SwipeMenuRecyclerView.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, ViewIds.edit_search, "field 'mSearchEdit'", EditText.class);
    view = Utils.findRequiredView(source, ViewIds.iv_label, "field 'mLabel' and method 'onClick'");
    target.mLabel = Utils.castView(view, ViewIds.iv_label, "field 'mLabel'", ImageView.class);
    labelView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach onClick. The
    // label click also has its own one-second check in the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mReLayout = Utils.findRequiredViewAsType(source, ViewIds.reLayout_favorite, "field 'mReLayout'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, ViewIds.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBottomBar = Utils.findRequiredView(source, ViewIds.bottomBar, "field 'mBottomBar'");
    target.mEmptyView = Utils.findRequiredView(source, ViewIds.emptyView, "field 'mEmptyView'");
    view = Utils.findRequiredView(source, ViewIds.text_search, "field 'mSearchBtn' and method 'onClick'");
    target.mSearchBtn = Utils.castView(view, ViewIds.text_search, "field 'mSearchBtn'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mProgressBar = Utils.findRequiredView(source, ViewIds.progressBar, "field 'mProgressBar'");
    // Select-all and remove have no activity field, so only their click handlers are bound.
    view = Utils.findRequiredView(source, ViewIds.text_selectAll, "method 'onClick'");
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.text_remove, "method 'onClick'");
    removeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override @CallSuper public void unbind() {
    FavoriteActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mSearchEdit = null;
    target.mLabel = null;
    target.mReLayout = null;
    target.mToolbar = null;
    target.mBottomBar = null;
    target.mEmptyView = null;
    target.mSearchBtn = null;
    target.mProgressBar = null;

    // Listeners are detached so the views no longer call back into the activity.
    labelView.setOnClickListener(null);
    labelView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    removeView.setOnClickListener(null);
    removeView = null;
  }
}
