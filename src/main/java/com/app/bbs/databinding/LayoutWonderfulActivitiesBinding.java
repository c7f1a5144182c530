/*
 * Binds the wonderful-activities layout, exposing its horizontal scroll view and the LinearLayout
 * container inside it. It also holds one bindable variable of type
 * HomeBBSWonderFulActivitiesLayout. The subclass implements setView and uses the stored value to
 * wire a click handler. The static inflate and bind methods tie every binding to
 * LayoutIds.layout_wonderful_activities with the default component.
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

public abstract class LayoutWonderfulActivitiesBinding extends ViewDataBinding {
  /**
   * The subclass takes this from slot 2 of its bindings array, even though it is the first
   * constructor argument.
   */
  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final android.widget.HorizontalScrollView scrollView;

  /**
   * Written only by the subclass's setView. It may be null, and getView returns it unchanged.
   */
  @Bindable
  protected com.app.bbs.homecommunity.HomeBBSWonderFulActivitiesLayout mView;

  protected LayoutWonderfulActivitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout container, android.widget.HorizontalScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.scrollView = scrollView;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind rather than updating
   * views at once.
   */
  public abstract void setView(@Nullable com.app.bbs.homecommunity.HomeBBSWonderFulActivitiesLayout view);

  @Nullable
  public com.app.bbs.homecommunity.HomeBBSWonderFulActivitiesLayout getView() {
    return mView;
  }

  @NonNull
  public static LayoutWonderfulActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWonderfulActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Parent and attach behaviour follow LayoutInflater.inflate.
    return ViewDataBinding.<LayoutWonderfulActivitiesBinding>inflateInternal(inflater, LayoutIds.layout_wonderful_activities, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutWonderfulActivitiesBinding bind(@NonNull View view) {
    // The view must come from layout_wonderful_activities for the cast to hold.
    return (LayoutWonderfulActivitiesBinding)bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.layout_wonderful_activities);
  }
}
