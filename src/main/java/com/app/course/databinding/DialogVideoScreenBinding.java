/*
 * Holds typed references to the fifteen views of the dialog_video_screen layout, and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal, and every bind overload ends in
 * ViewDataBinding.bind, both with LayoutRes2.dialog_video_screen. Overloads without a component
 * argument fill it in from DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the
 * views, in constructor-argument order, and the rebinding logic.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.course.LayoutRes2;

public abstract class DialogVideoScreenBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so it keeps pointing at the view
   * found when the binding was created.
   */
  @NonNull
  public final ImageView dialogBack;

  @NonNull
  public final TextView itvCloseTeacherVideo;

  @NonNull
  public final ImageView ivChangeRoadMoreOperation;

  @NonNull
  public final ImageView ivChangeTeacherVideo;

  @NonNull
  public final ImageView ivCloseTeacherVideo;

  @NonNull
  public final ImageView ivMoreOperationChangeline;

  @NonNull
  public final RelativeLayout rlChangeLine;

  @NonNull
  public final RelativeLayout rlChangeTeacherVideo;

  @NonNull
  public final RelativeLayout rlCloseTeacherVideo;

  @NonNull
  public final RelativeLayout rlTitleVideoSrceen;

  @NonNull
  public final TextView tvChangeRoadMoreOperation;

  @NonNull
  public final TextView tvChangeTeacherVideo;

  @NonNull
  public final TextView tvChangelineMoreOpration;

  @NonNull
  public final TextView tvMainVideo;

  @NonNull
  public final View vDividerVideoSreen;

  /**
   * Parameters of the same type, such as the five ImageViews and four RelativeLayouts, can be
   * swapped without a compile error, so a subclass must pass views in exactly this order or fields
   * end up holding the wrong view.
   */
  protected DialogVideoScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dialogBack, TextView itvCloseTeacherVideo, ImageView ivChangeRoadMoreOperation,
      ImageView ivChangeTeacherVideo, ImageView ivCloseTeacherVideo,
      ImageView ivMoreOperationChangeline, RelativeLayout rlChangeLine,
      RelativeLayout rlChangeTeacherVideo, RelativeLayout rlCloseTeacherVideo,
      RelativeLayout rlTitleVideoSrceen, TextView tvChangeRoadMoreOperation,
      TextView tvChangeTeacherVideo, TextView tvChangelineMoreOpration, TextView tvMainVideo,
      View vDividerVideoSreen) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogBack = dialogBack;
    this.itvCloseTeacherVideo = itvCloseTeacherVideo;
    this.ivChangeRoadMoreOperation = ivChangeRoadMoreOperation;
    this.ivChangeTeacherVideo = ivChangeTeacherVideo;
    this.ivCloseTeacherVideo = ivCloseTeacherVideo;
    this.ivMoreOperationChangeline = ivMoreOperationChangeline;
    this.rlChangeLine = rlChangeLine;
    this.rlChangeTeacherVideo = rlChangeTeacherVideo;
    this.rlCloseTeacherVideo = rlCloseTeacherVideo;
    this.rlTitleVideoSrceen = rlTitleVideoSrceen;
    this.tvChangeRoadMoreOperation = tvChangeRoadMoreOperation;
    this.tvChangeTeacherVideo = tvChangeTeacherVideo;
    this.tvChangelineMoreOpration = tvChangelineMoreOpration;
    this.tvMainVideo = tvMainVideo;
    this.vDividerVideoSreen = vDividerVideoSreen;
  }

  @NonNull
  public static DialogVideoScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates through the component overload, which passes no parent and attachToRoot false, so
    // the root view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVideoScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates LayoutRes2.dialog_video_screen and returns the binding created for
    // that layout.
    return ViewDataBinding.<DialogVideoScreenBinding>inflateInternal(inflater, LayoutRes2.dialog_video_screen, null, false, component);
  }

  @NonNull
  public static DialogVideoScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; the binding is returned either
    // way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVideoScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogVideoScreenBinding>inflateInternal(inflater, LayoutRes2.dialog_video_screen, root, attachToRoot, component);
  }

  /**
   * For a view already inflated from dialog_video_screen; only the component is defaulted before
   * delegating.
   */
  public static DialogVideoScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVideoScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID lets ViewDataBinding.bind pick the binding class for this layout; the cast
    // assumes that class is a DialogVideoScreenBinding.
    return (DialogVideoScreenBinding)bind(component, view, LayoutRes2.dialog_video_screen);
  }
}
