/*
 * Declares the binding for the fragment_home_free_course_bbs layout. It holds public final
 * references to the layout's views, set once in the constructor, and a bindable
 * HomeFreeCourseFragment in mView. Static inflate and bind methods create instances: each overload
 * without a component passes DataBindingUtil's default component, and the overloads with one reach
 * inflateInternal or the base bind with the fixed layout id. setView is abstract, so pushing mView
 * into the views is left to a concrete subclass.
 */
package com.app.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bbs.LayoutIds;
import com.app.core.ui.customView.NoConflicScrollView;

public abstract class FragmentHomeFreeCourseBbsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose1;

  @NonNull
  public final ImageView ivClose2;

  @NonNull
  public final LinearLayout llClose1;

  @NonNull
  public final LinearLayout llClose2;

  @NonNull
  public final LinearLayout llHomeFreeNull;

  @NonNull
  public final RecyclerView rvHomeFreeCourse1;

  @NonNull
  public final RecyclerView rvHomeFreeCourse2;

  @NonNull
  public final RecyclerView rvHomeFreeCourse3;

  @NonNull
  public final RecyclerView rvHomeFreeCourse4;

  @NonNull
  public final NoConflicScrollView slContentHomeFree;

  @NonNull
  public final RelativeLayout toolbarHomeFree;

  @NonNull
  public final TextView tvLocationFreeCourse;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  /**
   * getView reads this field back; this class never assigns it, so its value comes from the
   * subclass.
   */
  @Bindable
  protected com.app.bbs.homefreecourse.HomeFreeCourseFragment mView;

  /**
   * Each view argument is stored unchanged in the field of the same name, and _localFieldCount
   * goes straight to the base constructor.
   */
  protected FragmentHomeFreeCourseBbsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose1, ImageView ivClose2, LinearLayout llClose1, LinearLayout llClose2,
      LinearLayout llHomeFreeNull, RecyclerView rvHomeFreeCourse1, RecyclerView rvHomeFreeCourse2,
      RecyclerView rvHomeFreeCourse3, RecyclerView rvHomeFreeCourse4,
      NoConflicScrollView slContentHomeFree, RelativeLayout toolbarHomeFree,
      TextView tvLocationFreeCourse, TextView tvTitle1, TextView tvTitle2, TextView tvTitle3,
      TextView tvTitle4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose1 = ivClose1;
    this.ivClose2 = ivClose2;
    this.llClose1 = llClose1;
    this.llClose2 = llClose2;
    this.llHomeFreeNull = llHomeFreeNull;
    this.rvHomeFreeCourse1 = rvHomeFreeCourse1;
    this.rvHomeFreeCourse2 = rvHomeFreeCourse2;
    this.rvHomeFreeCourse3 = rvHomeFreeCourse3;
    this.rvHomeFreeCourse4 = rvHomeFreeCourse4;
    this.slContentHomeFree = slContentHomeFree;
    this.toolbarHomeFree = toolbarHomeFree;
    this.tvLocationFreeCourse = tvLocationFreeCourse;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
  }

  public abstract void setView(@Nullable com.app.bbs.homefreecourse.HomeFreeCourseFragment view);

  @Nullable
  public com.app.bbs.homefreecourse.HomeFreeCourseFragment getView() {
    return mView;
  }

  @NonNull
  public static FragmentHomeFreeCourseBbsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeFreeCourseBbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and attachToRoot false, so the caller must add the returned
    // root view to a container itself.
    return ViewDataBinding.<FragmentHomeFreeCourseBbsBinding>inflateInternal(inflater, LayoutIds.fragment_home_free_course_bbs, null, false, component);
  }

  @NonNull
  public static FragmentHomeFreeCourseBbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeFreeCourseBbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. Passing root with false still
    // lets root supply layout parameters without attaching.
    return ViewDataBinding.<FragmentHomeFreeCourseBbsBinding>inflateInternal(inflater, LayoutIds.fragment_home_free_course_bbs, root, attachToRoot, component);
  }

  public static FragmentHomeFreeCourseBbsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeFreeCourseBbsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This binds an already inflated view against the fixed layout id and casts the result to this
    // type.
    return (FragmentHomeFreeCourseBbsBinding)bind(component, view, LayoutIds.fragment_home_free_course_bbs);
  }
}
