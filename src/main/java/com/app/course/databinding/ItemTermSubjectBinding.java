/*
 * Abstract binding for the term subject list item, holding its views as public final fields and
 * two bindable variables: the activity and the subject entity. Getters return whatever the setters
 * last stored, and a concrete subclass decides how setting either one updates the views. Static
 * inflate methods create layout item_term_subject, and bind methods wrap a view that is already
 * inflated. Overloads without a component use the data binding default component.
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
import com.app.course.entity.AfterAllTermEntity;
import com.app.course.newquestionlibrary.extra.ExtraSubjectListActivity;

public abstract class ItemTermSubjectBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivGoto;

  /**
   * Set through setActivity, and null until that is called.
   */
  @Bindable
  protected ExtraSubjectListActivity mActivity;

  /**
   * The subject shown in this row, stored by the subclass's setSubjectItem, and null until that
   * runs.
   */
  @Bindable
  protected AfterAllTermEntity.SubjectEntity mSubjectItem;

  @NonNull
  public final RelativeLayout rlItemSubject;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvTermSequence;

  @NonNull
  public final View viewSpace;

  /**
   * _localFieldCount is the number of observable slots the subclass reserves for its variables.
   */
  protected ItemTermSubjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGoto, RelativeLayout rlItemSubject, TextView tvSubject, TextView tvTermSequence,
      View viewSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGoto = ivGoto;
    this.rlItemSubject = rlItemSubject;
    this.tvSubject = tvSubject;
    this.tvTermSequence = tvTermSequence;
    this.viewSpace = viewSpace;
  }

  /**
   * Returns the stored field directly, so the value may be null if setActivity has not run yet.
   */
  @Nullable
  public ExtraSubjectListActivity getActivity() {
    return mActivity;
  }

  /**
   * Subclasses are expected to store the value in mActivity so that getActivity returns it.
   */
  public abstract void setActivity(@Nullable ExtraSubjectListActivity activity);

  @Nullable
  public AfterAllTermEntity.SubjectEntity getSubjectItem() {
    return mSubjectItem;
  }

  /**
   * Stores the subject in mSubjectItem, which getSubjectItem then returns.
   */
  public abstract void setSubjectItem(@Nullable AfterAllTermEntity.SubjectEntity subjectItem);

  @NonNull
  public static ItemTermSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters for the new row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTermSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTermSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<ItemTermSubjectBinding>inflateInternal(inflater, LayoutRes2.item_term_subject, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemTermSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemTermSubjectBinding>inflateInternal(inflater, LayoutRes2.item_term_subject, parent, attachToParent, component);
  }

  public static ItemTermSubjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTermSubjectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_term_subject.
    return (ItemTermSubjectBinding)bind(component, view, LayoutRes2.item_term_subject);
  }
}
