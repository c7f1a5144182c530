/*
 * Holds the views of the item_after_subject_cell row and two bindable variables, an
 * ExtraWorkActivity and a CurrentSubjectEntity. Its static inflate and bind overloads all resolve
 * to the item_after_subject_cell layout id. The short overloads add
 * DataBindingUtil.getDefaultComponent() and then call the overloads that take a component.
 * ItemAfterSubjectCellBindingImpl supplies the abstract setters, which store the values and
 * schedule a rebind. The getters here only return the stored fields.
 */
package com.app.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.course.LayoutRes2;
import com.app.course.entity.AfterClassTermEntity;
import com.app.course.newquestionlibrary.extra.ExtraWorkActivity;

public abstract class ItemAfterSubjectCellBinding extends ViewDataBinding {

  /**
   * Receives row taps. A null value makes a tap do nothing, because the click callback in the
   * implementation checks it before calling onSubjectClick.
   */
  @Bindable
  protected ExtraWorkActivity mActivity;

  /**
   * Row data: its subject name fills tvSubject, and its first-position flag picks the divider
   * colour.
   */
  @Bindable
  protected AfterClassTermEntity.CurrentSubjectEntity mItem;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView ivGoto;

  @NonNull
  public final RelativeLayout rlExtraItem;

  @NonNull
  public final TextView tvSubject;

  /**
   * The views arrive already located by the subclass. _localFieldCount is the number of observed
   * variables, which is 1 in the implementation (the item).
   */
  protected ItemAfterSubjectCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerLine, ImageView ivGoto, RelativeLayout rlExtraItem, TextView tvSubject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLine = dividerLine;
    this.ivGoto = ivGoto;
    this.rlExtraItem = rlExtraItem;
    this.tvSubject = tvSubject;
  }

  public abstract void setActivity(@Nullable ExtraWorkActivity activity);

  @Nullable
  public ExtraWorkActivity getActivity() {
    return mActivity;
  }

  public abstract void setItem(
      @Nullable AfterClassTermEntity.CurrentSubjectEntity item);

  @Nullable
  public AfterClassTermEntity.CurrentSubjectEntity getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAfterSubjectCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAfterSubjectCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAfterSubjectCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates the row on its own, with no parent layout
    // params applied.
    return ViewDataBinding.<ItemAfterSubjectCellBinding>inflateInternal(inflater, LayoutRes2.item_after_subject_cell, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemAfterSubjectCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAfterSubjectCellBinding>inflateInternal(inflater, LayoutRes2.item_after_subject_cell, root, attachToRoot, component);
  }

  public static ItemAfterSubjectCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAfterSubjectCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by the item_after_subject_cell layout id, and the cast only holds
    // for a view inflated from that layout.
    return (ItemAfterSubjectCellBinding)bind(component, view, LayoutRes2.item_after_subject_cell);
  }
}
