/*
 * Abstract binding for the no-class VIP course detail item, exposing its root RelativeLayout and
 * three TextViews as public final fields. Static inflate methods create the layout, and bind
 * methods wrap a view that is already inflated. Overloads that take no component use the data
 * binding default component. ItemNoClassVipCourseDetailBindingImpl supplies the four views through
 * the constructor.
 */
package com.app.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.course.LayoutRes2;

public abstract class ItemNoClassVipCourseDetailBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout rlContentNoClass;

  @NonNull
  public final TextView tvNameVipCourseAdapter;

  @NonNull
  public final TextView tvStatusVipCourseAdapter;

  @NonNull
  public final TextView tvTimeVipCourseAdapter;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve, and the Impl
   * passes 0.
   */
  protected ItemNoClassVipCourseDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlContentNoClass, TextView tvNameVipCourseAdapter,
      TextView tvStatusVipCourseAdapter, TextView tvTimeVipCourseAdapter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlContentNoClass = rlContentNoClass;
    this.tvNameVipCourseAdapter = tvNameVipCourseAdapter;
    this.tvStatusVipCourseAdapter = tvStatusVipCourseAdapter;
    this.tvTimeVipCourseAdapter = tvTimeVipCourseAdapter;
  }

  @NonNull
  public static ItemNoClassVipCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false the row gets root's layout parameters but is not added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNoClassVipCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNoClassVipCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent means the root view has no parent layout parameters applied.
    return ViewDataBinding.<ItemNoClassVipCourseDetailBinding>inflateInternal(inflater, LayoutRes2.item_no_class_vip_course_detail, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemNoClassVipCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate overload ends here or in the overload above, both using layout
    // item_no_class_vip_course_detail.
    return ViewDataBinding.<ItemNoClassVipCourseDetailBinding>inflateInternal(inflater, LayoutRes2.item_no_class_vip_course_detail, parent, attachToParent, component);
  }

  public static ItemNoClassVipCourseDetailBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNoClassVipCourseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from the item_no_class_vip_course_detail layout.
    return (ItemNoClassVipCourseDetailBinding)bind(component, view, LayoutRes2.item_no_class_vip_course_detail);
  }
}
