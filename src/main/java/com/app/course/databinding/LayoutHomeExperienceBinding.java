/*
 * Gives typed access to the layout_home_experience view tree: the container LinearLayout and a
 * FreeCoursePresenter held as the bindable vmodel. Callers get an instance from the static inflate
 * or bind factories, which all resolve to the same layout id. They then call setVmodel, whose body
 * lives in the concrete subclass that flags the change and refreshes the views.
 */
package com.app.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.course.LayoutRes2;
import com.app.course.home.FreeCoursePresenter;

public abstract class LayoutHomeExperienceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  /**
   * Read by the subclass on each rebind; assigned through setVmodel so that the dirty flag and the
   * change notification happen together with the assignment.
   */
  @Bindable
  protected FreeCoursePresenter mVmodel;

  /**
   * _localFieldCount is the number of observer slots the subclass tracks; the container arrives
   * already looked up from the inflated tree.
   */
  protected LayoutHomeExperienceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setVmodel(@Nullable FreeCoursePresenter vmodel);

  @Nullable
  public FreeCoursePresenter getVmodel() {
    return mVmodel;
  }

  @NonNull
  public static LayoutHomeExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so any adapters installed there apply;
    // attachToRoot decides whether the new tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHomeExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeExperienceBinding>inflateInternal(inflater, LayoutRes2.layout_home_experience, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutHomeExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the tree detached, so no parent supplies layout params for
    // the root.
    return ViewDataBinding.<LayoutHomeExperienceBinding>inflateInternal(inflater, LayoutRes2.layout_home_experience, null, false, component);
  }

  public static LayoutHomeExperienceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeExperienceBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an already inflated tree, cast to this type, using the same layout
    // id as inflate.
    return (LayoutHomeExperienceBinding)bind(component, view, LayoutRes2.layout_home_experience);
  }
}
