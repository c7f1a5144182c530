/*
 * Base binding for one search-history row, holding a single bindable variable, the
 * HistoryItemViewModel, and no public view fields. setVmodel is left to the concrete subclass;
 * getVmodel returns the stored field, which is null until set. inflate and bind create or wrap the
 * item_search_history layout with the default binding component.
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

public abstract class ItemSearchHistoryBinding extends ViewDataBinding {
  /**
   * Protected so the subclass can read it when binding the row; nothing in this class writes it.
   */
  @Bindable
  protected com.app.bbs.search.SearchHistoryItemView.HistoryItemViewModel mVmodel;

  protected ItemSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVmodel(@Nullable com.app.bbs.search.SearchHistoryItemView.HistoryItemViewModel vmodel);

  @Nullable
  public com.app.bbs.search.SearchHistoryItemView.HistoryItemViewModel getVmodel() {
    return mVmodel;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemSearchHistoryBinding>inflateInternal(inflater, LayoutIds.item_search_history, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSearchHistoryBinding bind(@NonNull View view) {
    return (ItemSearchHistoryBinding)bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.item_search_history);
  }
}
