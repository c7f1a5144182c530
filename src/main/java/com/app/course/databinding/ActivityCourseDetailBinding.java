/*
 * Binds the course detail layout to typed fields for its content container, tab strip and toolbar;
 * there are no binding variables. The static inflate overloads build the activity_course_detail
 * tree, and the bind overloads wrap an existing one, both falling back to DataBindingUtil's
 * default component. A concrete subclass finds the views and passes them through the protected
 * constructor.
 */
package com.app.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.course.LayoutRes2;

public abstract class ActivityCourseDetailBinding extends ViewDataBinding {
  /**
   * The views are final and marked non-null, so each is set exactly once, in the constructor.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout layoutTabs;

  @NonNull
  public final View toolbar;

  /**
   * Reached only from subclasses once the views have been resolved; the field count is forwarded
   * to the base class for its observer slots.
   */
  protected ActivityCourseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, LinearLayout layoutTabs, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.layoutTabs = layoutTabs;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument overload forwards with the default component so that every inflate call
    // ends at inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_course_detail and, when attachToRoot is true, adds the tree to root.
    return ViewDataBinding.<ActivityCourseDetailBinding>inflateInternal(inflater, LayoutRes2.activity_course_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is built without a parent, so the caller is responsible for attaching the root.
    return ViewDataBinding.<ActivityCourseDetailBinding>inflateInternal(inflater, LayoutRes2.activity_course_detail, null, false, component);
  }

  public static ActivityCourseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_course_detail tree for the cast to succeed.
    return (ActivityCourseDetailBinding)bind(component, view, LayoutRes2.activity_course_detail);
  }
}
