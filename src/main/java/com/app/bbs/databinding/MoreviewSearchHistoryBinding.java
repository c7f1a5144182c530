/*
 * Binding that holds one bindable SearchHistoryMoreView variable and no exposed child views. The
 * concrete subclass reads the variable's expanded observable to show or hide two TextViews and
 * routes their clicks back to the variable. Static inflate and bind use
 * LayoutIds.moreview_search_history with the default component.
 */
package com.app.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.LayoutIds;

public abstract class MoreviewSearchHistoryBinding extends ViewDataBinding {
  /**
   * Set only through the subclass's setView. getView returns it as stored, possibly null.
   */
  @Bindable
  protected com.app.bbs.search.SearchHistoryMoreView mView;

  /**
   * No views are handed up, because none of this layout's views have an id.
   */
  protected MoreviewSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value and schedule a rebind; the views update in executeBindings.
   */
  public abstract void setView(@Nullable com.app.bbs.search.SearchHistoryMoreView view);

  @Nullable
  public com.app.bbs.search.SearchHistoryMoreView getView() {
    return mView;
  }

  @NonNull
  public static MoreviewSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreviewSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Parent and attach flag follow LayoutInflater.inflate.
    return ViewDataBinding.<MoreviewSearchHistoryBinding>inflateInternal(inflater, LayoutIds.moreview_search_history, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static MoreviewSearchHistoryBinding bind(@NonNull View view) {
    // Requires a view inflated from moreview_search_history for the cast.
    return (MoreviewSearchHistoryBinding)bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.moreview_search_history);
  }
}
