/*
 * Binds the acitivity_vip_course_detail layout to typed fields for its toolbar, course list and
 * no-network layout, with no binding variables. The static inflate overloads build a new view tree
 * from the layout resource, and the bind overloads wrap a view tree that already exists. Overloads
 * without a component argument pass DataBindingUtil's default component. A concrete subclass
 * locates the views and hands them in through the protected constructor.
 */
package com.app.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.course.LayoutRes2;

public abstract class AcitivityVipCourseDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvVipCourseDetail;

  @NonNull
  public final SunlandNoNetworkLayout snnlVipCourseDetail;

  @NonNull
  public final View toolbar;

  /**
   * Called only by subclasses once the views have been found; the count is the number of observed
   * fields, which ViewDataBinding sizes its listener slots from.
   */
  protected AcitivityVipCourseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvVipCourseDetail, SunlandNoNetworkLayout snnlVipCourseDetail, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvVipCourseDetail = rvVipCourseDetail;
    this.snnlVipCourseDetail = snnlVipCourseDetail;
    this.toolbar = toolbar;
  }

  @NonNull
  public static AcitivityVipCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form defers to the component overload so that every inflate path ends at
    // the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcitivityVipCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcitivityVipCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcitivityVipCourseDetailBinding>inflateInternal(inflater, LayoutRes2.acitivity_vip_course_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AcitivityVipCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the tree comes back detached, so the caller must attach binding.getRoot()
    // itself.
    return ViewDataBinding.<AcitivityVipCourseDetailBinding>inflateInternal(inflater, LayoutRes2.acitivity_vip_course_detail, null, false, component);
  }

  public static AcitivityVipCourseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcitivityVipCourseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type, and the view must
    // come from this layout id for the cast to hold.
    return (AcitivityVipCourseDetailBinding)bind(component, view, LayoutRes2.acitivity_vip_course_detail);
  }
}
