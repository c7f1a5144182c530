/*
 * Declares the typed binding for headview_vip_course_detail: six final view fields set by the
 * constructor, plus inflate and bind overloads that all pass LayoutRes2.headview_vip_course_detail
 * to ViewDataBinding. There are no variables, so a caller reads the views and fills them itself.
 */
package com.app.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.course.LayoutRes2;

public abstract class HeadviewVipCourseDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBacGoodVipCourseDetail;
  @NonNull
  public final android.widget.TextView tvCoursePackageName;
  @NonNull
  public final android.widget.TextView tvHintVipCourseDetail;
  @NonNull
  public final android.widget.TextView tvScoreGetVipCourseDetail;
  @NonNull
  public final android.widget.TextView tvScoreVipCourseDetail;
  /**
   * vStudyReport is typed as plain View, so code using it must cast for anything beyond View
   * methods.
   */
  @NonNull
  public final View vStudyReport;

  /**
   * The parameter order is fixed: the Impl passes slots 1 to 6 in exactly this order, so adding or
   * reordering a view means changing both.
   */
  protected HeadviewVipCourseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBacGoodVipCourseDetail, android.widget.TextView tvCoursePackageName, android.widget.TextView tvHintVipCourseDetail, android.widget.TextView tvScoreGetVipCourseDetail, android.widget.TextView tvScoreVipCourseDetail, View vStudyReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBacGoodVipCourseDetail = ivBacGoodVipCourseDetail;
    this.tvCoursePackageName = tvCoursePackageName;
    this.tvHintVipCourseDetail = tvHintVipCourseDetail;
    this.tvScoreGetVipCourseDetail = tvScoreGetVipCourseDetail;
    this.tvScoreVipCourseDetail = tvScoreVipCourseDetail;
    this.vStudyReport = vStudyReport;
  }

  @NonNull
  public static HeadviewVipCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The short overloads fill in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeadviewVipCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeadviewVipCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a root and attachToRoot true the view joins root during inflation; with false, root
    // only guides the layout parameters.
    return ViewDataBinding.<HeadviewVipCourseDetailBinding>inflateInternal(inflater, LayoutRes2.headview_vip_course_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HeadviewVipCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and not attached, so the caller adds the returned root itself.
    return ViewDataBinding.<HeadviewVipCourseDetailBinding>inflateInternal(inflater, LayoutRes2.headview_vip_course_detail, null, false, component);
  }

  public static HeadviewVipCourseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadviewVipCourseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from headview_vip_course_detail; the cast fails if the binding found for
    // it is of another class.
    return (HeadviewVipCourseDetailBinding)bind(component, view, LayoutRes2.headview_vip_course_detail);
  }
}
