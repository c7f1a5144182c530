/*
 * Holds the views of the item_exp_review row and two bindable variables, a FreeCourseEntity and an
 * ExpReviewItemView.ViewModel. The views include a Fresco SimpleDraweeView for the teacher image
 * and TextViews for an index and a name. Each variable has a protected field, a public getter that
 * returns the field and an abstract setter that a subclass implements. The static inflate and bind
 * overloads resolve to the item_exp_review layout id; the short forms add
 * DataBindingUtil.getDefaultComponent().
 */
package com.app.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.course.LayoutRes2;
import com.app.course.entity.FreeCourseEntity;
import com.app.course.home.ExpReviewItemView;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemExpReviewBinding extends ViewDataBinding {

  /**
   * Course data for the row. It stays null until a subclass setter stores a value.
   */
  @Bindable
  protected FreeCourseEntity mCourse;

  @Bindable
  protected ExpReviewItemView.ViewModel mVmodel;

  @NonNull
  public final ImageView ivIcon;

  /**
   * A Fresco view, so its image is loaded through the Drawee pipeline rather than set like a plain
   * ImageView.
   */
  @NonNull
  public final SimpleDraweeView ivTeacher;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvName;

  /**
   * The four views arrive already located by the subclass, and _localFieldCount is passed through
   * unchanged.
   */
  protected ItemExpReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, SimpleDraweeView ivTeacher, TextView tvIndex, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivTeacher = ivTeacher;
    this.tvIndex = tvIndex;
    this.tvName = tvName;
  }

  /**
   * The implementing subclass stores the value in mCourse, and getCourse reads that field
   * directly.
   */
  public abstract void setCourse(@Nullable FreeCourseEntity course);

  @Nullable
  public FreeCourseEntity getCourse() {
    return mCourse;
  }

  public abstract void setVmodel(@Nullable ExpReviewItemView.ViewModel vmodel);

  @Nullable
  public ExpReviewItemView.ViewModel getVmodel() {
    return mVmodel;
  }

  @NonNull
  public static ItemExpReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemExpReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExpReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates the row with no parent.
    return ViewDataBinding.<ItemExpReviewBinding>inflateInternal(inflater, LayoutRes2.item_exp_review, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemExpReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemExpReviewBinding>inflateInternal(inflater, LayoutRes2.item_exp_review, root, attachToRoot, component);
  }

  public static ItemExpReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExpReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs a view inflated from item_exp_review.
    return (ItemExpReviewBinding)bind(component, view, LayoutRes2.item_exp_review);
  }
}
