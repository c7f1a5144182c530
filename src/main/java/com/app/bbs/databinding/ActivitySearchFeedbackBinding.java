/*
 * Typed binding for the search feedback layout. The subclass constructor fills the public view
 * fields from the inflated hierarchy, and the view model sits in a bindable field that is set
 * through the abstract setVmodel. The inflate and bind overloads that take no component pass
 * DataBindingUtil's default component on, so the four-argument inflate and the two-argument bind
 * resolve the layout id through ViewDataBinding and cast the result to this type.
 */
package com.app.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.LayoutIds;
import com.app.bbs.search.FeedbackViewModel;

public abstract class ActivitySearchFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final RelativeLayout layoutDescription;

  @NonNull
  public final RelativeLayout layoutFeedback;

  @NonNull
  public final TextView searchDescription;

  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tv200;

  /**
   * Written by the implementation's setVmodel, which also marks it dirty and calls
   * notifyPropertyChanged; getVmodel returns null until then.
   */
  @Bindable
  protected FeedbackViewModel mVmodel;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the implementation
   * passes 1, for the feedback text field.
   */
  protected ActivitySearchFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etFeedback, RelativeLayout layoutDescription, RelativeLayout layoutFeedback,
      TextView searchDescription, View toolbar, TextView tv200) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etFeedback = etFeedback;
    this.layoutDescription = layoutDescription;
    this.layoutFeedback = layoutFeedback;
    this.searchDescription = searchDescription;
    this.toolbar = toolbar;
    this.tv200 = tv200;
  }

  public abstract void setVmodel(@Nullable FeedbackViewModel vmodel);

  @Nullable
  public FeedbackViewModel getVmodel() {
    return mVmodel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static ActivitySearchFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchFeedbackBinding>inflateInternal(inflater, LayoutIds.activity_search_feedback, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySearchFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchFeedbackBinding>inflateInternal(inflater, LayoutIds.activity_search_feedback, null, false, component);
  }

  public static ActivitySearchFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (ActivitySearchFeedbackBinding)ViewDataBinding.bind(component, view, LayoutIds.activity_search_feedback);
  }
}
