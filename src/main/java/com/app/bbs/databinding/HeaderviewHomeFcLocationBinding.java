/*
 * Declares the six location-header text views as public final fields and provides static inflate
 * and bind helpers for the headerview_home_fc_location layout. The short helpers pass
 * DataBindingUtil.getDefaultComponent to the component-taking overloads, which inflate or bind
 * through ViewDataBinding using the layout id. A concrete subclass finds the views and passes them
 * in through the constructor.
 */
package com.app.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.LayoutIds;

public abstract class HeaderviewHomeFcLocationBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBeijingHot;

  @NonNull
  public final TextView tvCurrentLocation;

  @NonNull
  public final TextView tvGuangdongHot;

  @NonNull
  public final TextView tvHebeiHot;

  @NonNull
  public final TextView tvJiangsuHot;

  @NonNull
  public final TextView tvZhejiangHot;

  /**
   * The subclass calls this with views it has already located; _localFieldCount is the number of
   * observable slots that subclass registers.
   */
  protected HeaderviewHomeFcLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBeijingHot, TextView tvCurrentLocation, TextView tvGuangdongHot, TextView tvHebeiHot,
      TextView tvJiangsuHot, TextView tvZhejiangHot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBeijingHot = tvBeijingHot;
    this.tvCurrentLocation = tvCurrentLocation;
    this.tvGuangdongHot = tvGuangdongHot;
    this.tvHebeiHot = tvHebeiHot;
    this.tvJiangsuHot = tvJiangsuHot;
    this.tvZhejiangHot = tvZhejiangHot;
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root; otherwise root at most
   * supplies layout parameters.
   */
  @NonNull
  public static HeaderviewHomeFcLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderviewHomeFcLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view of this layout that has already been inflated instead of creating a new one.
   */
  public static HeaderviewHomeFcLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderviewHomeFcLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderviewHomeFcLocationBinding>inflateInternal(inflater, LayoutIds.headerview_home_fc_location, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HeaderviewHomeFcLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<HeaderviewHomeFcLocationBinding>inflateInternal(inflater, LayoutIds.headerview_home_fc_location, null, false, component);
  }

  @Deprecated
  public static HeaderviewHomeFcLocationBinding bind(@NonNull View view, @Nullable Object component) {
    return (HeaderviewHomeFcLocationBinding)bind(component, view, LayoutIds.headerview_home_fc_location);
  }
}
