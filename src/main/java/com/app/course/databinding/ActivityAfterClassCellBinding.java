/*
 * Binds one cell of the after-class term list: a title, a nested row list, a divider and a "no
 * course" text, all driven by one AfterClassTermEntity. The static inflate overloads create the
 * activity_after_class_cell tree, and the bind overloads wrap an existing one, using
 * DataBindingUtil's default component when none is given. The concrete subclass captures the four
 * views through the protected constructor, and it implements setExtraItem so that it also observes
 * the entity for property changes.
 */
package com.app.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.course.LayoutRes2;
import com.app.course.entity.AfterClassTermEntity;

public abstract class ActivityAfterClassCellBinding extends ViewDataBinding {
  @NonNull
  public final View dividerLine;

  @NonNull
  public final RecyclerView rvCourseCellRow;

  @NonNull
  public final TextView tvCourseCellRowTitle;

  @NonNull
  public final TextView tvNoCourse;

  /**
   * The entity shown by this cell; the subclass sets it and observes it, so changes to it after
   * binding also refresh the views.
   */
  @Bindable
  protected AfterClassTermEntity mExtraItem;

  /**
   * The views arrive already cast in the order of the parameters; the local field count tells the
   * base class how many observable objects it can watch.
   */
  protected ActivityAfterClassCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerLine, RecyclerView rvCourseCellRow,
      TextView tvCourseCellRowTitle, TextView tvNoCourse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLine = dividerLine;
    this.rvCourseCellRow = rvCourseCellRow;
    this.tvCourseCellRowTitle = tvCourseCellRowTitle;
    this.tvNoCourse = tvNoCourse;
  }

  /**
   * The implementation registers the entity for change callbacks before storing it, which a direct
   * write to mExtraItem would bypass.
   */
  public abstract void setExtraItem(@Nullable AfterClassTermEntity extraItem);

  @Nullable
  public AfterClassTermEntity getExtraItem() {
    return mExtraItem;
  }

  @NonNull
  public static ActivityAfterClassCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAfterClassCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAfterClassCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here with the layout id fixed to activity_after_class_cell, typically
    // while a list row is being created.
    return ViewDataBinding.<ActivityAfterClassCellBinding>inflateInternal(inflater, LayoutRes2.activity_after_class_cell, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAfterClassCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller attaches the returned root.
    return ViewDataBinding.<ActivityAfterClassCellBinding>inflateInternal(inflater, LayoutRes2.activity_after_class_cell, null, false, component);
  }

  public static ActivityAfterClassCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAfterClassCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_after_class_cell tree; otherwise the cast of the
    // returned binding fails.
    return (ActivityAfterClassCellBinding)bind(component, view, LayoutRes2.activity_after_class_cell);
  }
}
