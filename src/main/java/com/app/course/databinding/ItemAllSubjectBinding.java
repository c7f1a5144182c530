/*
 * Holds the views of the item_all_subject row and one bindable AfterAllTermEntity. The views
 * include a nested RecyclerView for terms and a no-course label. The inflate and bind overloads
 * resolve to the item_all_subject layout id; the short forms add
 * DataBindingUtil.getDefaultComponent() and then call the overloads that take a component.
 * ItemAllSubjectBindingImpl supplies setSubjectItem and maps the entity to the title text and to
 * the visibility of the divider and the no-course label.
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
import com.app.course.entity.AfterAllTermEntity;

public abstract class ItemAllSubjectBinding extends ViewDataBinding {

  /**
   * Observed entity. Its package name becomes the title, and its empty-list flag shows or hides
   * the no-course views.
   */
  @Bindable
  protected AfterAllTermEntity mSubjectItem;

  @NonNull
  public final View dividerLine;

  /**
   * No binding expression writes to this list, so its adapter and contents must be set through
   * this field.
   */
  @NonNull
  public final RecyclerView rvTermList;

  @NonNull
  public final TextView tvNoCourse;

  @NonNull
  public final TextView tvSubjectName;

  /**
   * _localFieldCount is 1 in the implementation, for the subject item.
   */
  protected ItemAllSubjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerLine, RecyclerView rvTermList, TextView tvNoCourse, TextView tvSubjectName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLine = dividerLine;
    this.rvTermList = rvTermList;
    this.tvNoCourse = tvNoCourse;
    this.tvSubjectName = tvSubjectName;
  }

  public abstract void setSubjectItem(@Nullable AfterAllTermEntity subjectItem);

  @Nullable
  public AfterAllTermEntity getSubjectItem() {
    return mSubjectItem;
  }

  @NonNull
  public static ItemAllSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAllSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAllSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates the row without a parent.
    return ViewDataBinding.<ItemAllSubjectBinding>inflateInternal(inflater, LayoutRes2.item_all_subject, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemAllSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAllSubjectBinding>inflateInternal(inflater, LayoutRes2.item_all_subject, root, attachToRoot, component);
  }

  public static ItemAllSubjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAllSubjectBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by the item_all_subject layout id, and the cast needs a view
    // inflated from that layout.
    return (ItemAllSubjectBinding)bind(component, view, LayoutRes2.item_all_subject);
  }
}
