/*
 * Abstract binding for item_free_course_adapter that exposes one SimpleDraweeView, sivBac. Its
 * static inflate and bind methods create the binding from that layout or attach one to an existing
 * view. The overloads that take no component delegate to the deprecated ones, using
 * DataBindingUtil's default component.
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
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemFreeCourseAdapterBinding extends ViewDataBinding {
  /**
   * Image view from the layout, set once by the constructor.
   */
  @NonNull
  public final SimpleDraweeView sivBac;

  /**
   * _localFieldCount is the number of observable slots the base class tracks for the concrete
   * binding.
   */
  protected ItemFreeCourseAdapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView sivBac) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sivBac = sivBac;
  }

  /**
   * Inflates with no parent and without attaching the new view.
   */
  @NonNull
  public static ItemFreeCourseAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFreeCourseAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFreeCourseAdapterBinding>inflateInternal(inflater, LayoutIds.item_free_course_adapter, null, false, component);
  }

  @NonNull
  public static ItemFreeCourseAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate paths pass the item_free_course_adapter layout id to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ItemFreeCourseAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFreeCourseAdapterBinding>inflateInternal(inflater, LayoutIds.item_free_course_adapter, root, attachToRoot, component);
  }

  public static ItemFreeCourseAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding for a view that was already inflated from this layout.
   */
  @Deprecated
  public static ItemFreeCourseAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFreeCourseAdapterBinding)bind(component, view, LayoutIds.item_free_course_adapter);
  }
}
