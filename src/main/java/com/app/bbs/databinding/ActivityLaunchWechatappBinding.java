/*
 * Base binding for the launch wechatapp layout, which exposes no child views. It only wraps the
 * root, and its static helpers inflate or bind that layout with the default binding component.
 */
package com.app.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.LayoutIds;

public abstract class ActivityLaunchWechatappBinding extends ViewDataBinding {
  protected ActivityLaunchWechatappBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityLaunchWechatappBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchWechatappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityLaunchWechatappBinding>inflateInternal(inflater, LayoutIds.activity_launch_wechatapp, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLaunchWechatappBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_launch_wechatapp; the cast assumes that layout.
    return (ActivityLaunchWechatappBinding)bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.activity_launch_wechatapp);
  }
}
