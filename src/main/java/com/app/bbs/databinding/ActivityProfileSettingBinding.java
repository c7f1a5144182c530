/*
 * Gives typed access to the activity_profile_setting layout: a SwitchButton and the toolbar, both
 * held as final fields, plus a bindable ProfileSettingViewModel kept in mVmodel. The inflate
 * overloads build the view tree through ViewDataBinding.inflateInternal with this layout's id. The
 * bind overloads wrap a view already inflated from it. Overloads without a component argument pass
 * DataBindingUtil's default component. The view model arrives only through the subclass's
 * setVmodel, and getVmodel returns the stored reference.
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
import com.app.bbs.user.ProfileSettingViewModel;
import com.app.core.ui.customView.switchbutton.SwitchButton;

public abstract class ActivityProfileSettingBinding extends ViewDataBinding {

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final View toolbar;

  /**
   * Null until a subclass's setVmodel assigns it; getVmodel returns null before that.
   */
  @Bindable
  protected ProfileSettingViewModel mVmodel;

  protected ActivityProfileSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchButton switchButton, View toolbar) {
    // The count tells the base class how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.switchButton = switchButton;
    this.toolbar = toolbar;
  }

  public abstract void setVmodel(@Nullable ProfileSettingViewModel vmodel);

  @Nullable
  public ProfileSettingViewModel getVmodel() {
    return mVmodel;
  }

  @NonNull
  public static ActivityProfileSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProfileSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters and the view is not added
    // to it.
    return ViewDataBinding.<ActivityProfileSettingBinding>inflateInternal(inflater, LayoutIds.activity_profile_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProfileSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a detached view with no parent layout parameters.
    return ViewDataBinding.<ActivityProfileSettingBinding>inflateInternal(inflater, LayoutIds.activity_profile_setting, null, false, component);
  }

  public static ActivityProfileSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class match the view against activity_profile_setting before
    // returning the binding of this type.
    return (ActivityProfileSettingBinding)bind(component, view, LayoutIds.activity_profile_setting);
  }
}
