/*
 * Abstract binding for the experience course layout, exposing five views and two bindable values,
 * a course entity and a view model. The constructor stores the view references that the concrete
 * subclass passes in from the inflated layout. The static factories either inflate
 * LayoutRes2.view_exp_course or attach to an existing view, with the overloads that lack a
 * component passing DataBindingUtil's default component on to the deprecated ones. The setters are
 * abstract, so the subclass decides how new values reach the views.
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

import com.app.course.LayoutRes2;
import com.app.course.entity.FreeCourseEntity;
import com.app.course.home.ExpCourseView;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ViewExpCourseBinding extends ViewDataBinding {
  /**
   * The teacher image uses the Fresco SimpleDraweeView type, so the layout must declare that view
   * class.
   */
  @NonNull
  public final SimpleDraweeView ivTeacher;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTimer;

  /**
   * Null until setCourse runs; getCourse returns it unchanged.
   */
  @Bindable
  protected FreeCourseEntity mCourse;

  /**
   * Null until setVmodel runs; getVmodel returns it unchanged.
   */
  @Bindable
  protected ExpCourseView.ViewModel mVmodel;

  /**
   * The subclass supplies the views in this argument order, and each must match the field type it
   * is assigned to.
   */
  protected ViewExpCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivTeacher, TextView tvCourseName, TextView tvEnter, TextView tvTeacherName,
      TextView tvTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTeacher = ivTeacher;
    this.tvCourseName = tvCourseName;
    this.tvEnter = tvEnter;
    this.tvTeacherName = tvTeacherName;
    this.tvTimer = tvTimer;
  }

  public abstract void setCourse(@Nullable FreeCourseEntity course);

  public abstract void setVmodel(@Nullable ExpCourseView.ViewModel vmodel);

  @Nullable
  public FreeCourseEntity getCourse() {
    return mCourse;
  }

  @Nullable
  public ExpCourseView.ViewModel getVmodel() {
    return mVmodel;
  }

  @NonNull
  public static ViewExpCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewExpCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewExpCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewExpCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view.
    return ViewDataBinding.<ViewExpCourseBinding>inflateInternal(inflater, LayoutRes2.view_exp_course, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewExpCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewExpCourseBinding>inflateInternal(inflater, LayoutRes2.view_exp_course, null, false, component);
  }

  @Deprecated
  public static ViewExpCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from LayoutRes2.view_exp_course.
    return (ViewExpCourseBinding)bind(component, view, LayoutRes2.view_exp_course);
  }
}
