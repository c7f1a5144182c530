/*
 * Binds the after-class page layout: a no-network layout, a current-course block, a class list, a
 * toolbar and an "all courses" text. It also exposes one bindable variable that holds the
 * ExtraWorkActivity. The static inflate and bind overloads create or wrap the view tree for
 * activity_after_class, and they fall back to DataBindingUtil's default component when none is
 * given. The concrete subclass fills the final view fields through the protected constructor and
 * implements setExtraWork, which stores the activity and schedules a rebind.
 */
package com.app.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.course.LayoutRes2;
import com.app.course.newquestionlibrary.extra.ExtraWorkActivity;

public abstract class ActivityAfterClassBinding extends ViewDataBinding {
  @NonNull
  public final SunlandNoNetworkLayout extraNoNet;

  @NonNull
  public final LinearLayout llCurrentCourse;

  @NonNull
  public final RecyclerView ryClassList;

  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvGoAllCourse;

  /**
   * Backing field for the extraWork variable; it is written only by the subclass's setExtraWork
   * and read during binding to wire the click listener.
   */
  @Bindable
  protected ExtraWorkActivity mExtraWork;

  protected ActivityAfterClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SunlandNoNetworkLayout extraNoNet, LinearLayout llCurrentCourse, RecyclerView ryClassList,
      View toolbar, TextView tvGoAllCourse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.extraNoNet = extraNoNet;
    this.llCurrentCourse = llCurrentCourse;
    this.ryClassList = ryClassList;
    this.toolbar = toolbar;
    this.tvGoAllCourse = tvGoAllCourse;
  }

  /**
   * The implementation must store the value, mark it dirty and request a rebind; setting the field
   * directly would skip the listener update.
   */
  public abstract void setExtraWork(@Nullable ExtraWorkActivity extraWork);

  @Nullable
  public ExtraWorkActivity getExtraWork() {
    return mExtraWork;
  }

  @NonNull
  public static ActivityAfterClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAfterClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAfterClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, with the layout id fixed to activity_after_class.
    return ViewDataBinding.<ActivityAfterClassBinding>inflateInternal(inflater, LayoutRes2.activity_after_class, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAfterClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so layout params from a parent are not
    // applied.
    return ViewDataBinding.<ActivityAfterClassBinding>inflateInternal(inflater, LayoutRes2.activity_after_class, null, false, component);
  }

  public static ActivityAfterClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAfterClassBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an activity_after_class tree, or the cast of the
    // returned binding fails.
    return (ActivityAfterClassBinding)bind(component, view, LayoutRes2.activity_after_class);
  }
}
