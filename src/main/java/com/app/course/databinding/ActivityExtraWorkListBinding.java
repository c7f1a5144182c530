/*
 * Declares typed view handles and one bindable view-model slot for the activity_extra_work_list
 * layout, plus static factories that either inflate that layout or bind a view already inflated
 * from it. Every factory ends in ViewDataBinding with the LayoutRes2.activity_extra_work_list id.
 * The concrete subclass chosen there fills in the view fields and implements setVModel.
 */
package com.app.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.course.LayoutRes2;
import com.app.course.newquestionlibrary.extra.ExtraWorkListViewModel;

public abstract class ActivityExtraWorkListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContent;

  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvGroupLink;

  @NonNull
  public final TextView tvGroupWork;

  @NonNull
  public final View viewLineLeft;

  @NonNull
  public final View viewLineRight;

  @Bindable
  protected ExtraWorkListViewModel mVModel;

  /**
   * Receives views already located by the subclass; _localFieldCount tells the base class how many
   * observable slots to reserve for change listeners.
   */
  protected ActivityExtraWorkListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContent, View toolbar, TextView tvGroupLink, TextView tvGroupWork,
      View viewLineLeft, View viewLineRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContent = fragmentContent;
    this.toolbar = toolbar;
    this.tvGroupLink = tvGroupLink;
    this.tvGroupWork = tvGroupWork;
    this.viewLineLeft = viewLineLeft;
    this.viewLineRight = viewLineRight;
  }

  /**
   * Implementations store the model in mVModel and schedule a rebind, so getVModel returns null
   * until this has been called.
   */
  public abstract void setVModel(@Nullable ExtraWorkListViewModel vModel);

  @Nullable
  public ExtraWorkListViewModel getVModel() {
    return mVModel;
  }

  @NonNull
  public static ActivityExtraWorkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExtraWorkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The short inflate overloads land here with the default component; with attachToRoot true the
   * inflated tree is added to root, with false root only supplies layout parameters.
   */
  @NonNull
  @Deprecated
  public static ActivityExtraWorkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExtraWorkListBinding>inflateInternal(inflater, LayoutRes2.activity_extra_work_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, so no parent layout parameters are applied to the root
   * element.
   */
  @NonNull
  @Deprecated
  public static ActivityExtraWorkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExtraWorkListBinding>inflateInternal(inflater, LayoutRes2.activity_extra_work_list, null, false, component);
  }

  /**
   * Use this for a view already inflated from this layout; it delegates with the default binding
   * component.
   */
  public static ActivityExtraWorkListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExtraWorkListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityExtraWorkListBinding)bind(component, view, LayoutRes2.activity_extra_work_list);
  }
}
