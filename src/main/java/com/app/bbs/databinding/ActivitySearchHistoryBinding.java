/*
 * Typed binding for the search history layout. It exposes four views as public fields filled by
 * the subclass constructor and keeps the bindable SearchHistoryViewModel. The inflate and bind
 * overloads that take no component pass DataBindingUtil's default component to the four-argument
 * inflate or the two-argument bind, which resolve activity_search_history through ViewDataBinding.
 */
package com.app.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.LayoutIds;
import com.app.bbs.search.SearchHistoryViewModel;

public abstract class ActivitySearchHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout layoutResult;

  @NonNull
  public final RelativeLayout layoutTop;

  /**
   * Set by the implementation's setVmodel, which also requests a rebind; getVmodel returns null
   * before that.
   */
  @Bindable
  protected SearchHistoryViewModel mVmodel;

  /**
   * The implementation passes a local field count of 1, for the single observed input text.
   */
  protected ActivitySearchHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCancel, EditText etSearch, LinearLayout layoutResult,
      RelativeLayout layoutTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.etSearch = etSearch;
    this.layoutResult = layoutResult;
    this.layoutTop = layoutTop;
  }

  /**
   * A null model is accepted; the implementation then clears all three click listeners.
   */
  public abstract void setVmodel(@Nullable SearchHistoryViewModel vmodel);

  @Nullable
  public SearchHistoryViewModel getVmodel() {
    return mVmodel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static ActivitySearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets the data binding mapper create the implementation that matches it.
    return ViewDataBinding.<ActivitySearchHistoryBinding>inflateInternal(inflater, LayoutIds.activity_search_history, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchHistoryBinding>inflateInternal(inflater, LayoutIds.activity_search_history, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating a new one.
   */
  public static ActivitySearchHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchHistoryBinding)ViewDataBinding.bind(component, view, LayoutIds.activity_search_history);
  }
}
