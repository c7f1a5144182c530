/*
 * Gives callers typed access to the views of the fragment_new_video_more_operation layout through
 * twenty-one public final fields. These are nine ImageView and TextView pairs that share a name
 * suffix, plus a ScrollView, a RelativeLayout and a plain View. A generated subclass resolves the
 * views and fills each field once through the protected constructor, whose parameters run in
 * alphabetical field order. The static bind and inflate overloads hand
 * LayoutRes2.fragment_new_video_more_operation to the data binding library and cast the result.
 * The overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated ones.
 */
package com.app.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.course.LayoutRes2;

public abstract class FragmentNewVideoMoreOperationBinding extends ViewDataBinding {
  /**
   * This is the only TextView whose name starts with itv. It pairs with ivExamMoreOpration and
   * comes from slot 7 of the subclass's bindings array.
   */
  @NonNull
  public final TextView itvExamMoreOpration;

  @NonNull
  public final ImageView ivAnchorMoreOpration;

  @NonNull
  public final ImageView ivBriefMoreOpration;

  @NonNull
  public final ImageView ivChangetoimMoreOpration;

  @NonNull
  public final ImageView ivCloseChatMoreOpration;

  @NonNull
  public final ImageView ivCommentTeacherMoreOpration;

  @NonNull
  public final ImageView ivExamMoreOpration;

  @NonNull
  public final ImageView ivFeedbackMoreOpration;

  @NonNull
  public final ImageView ivGiftMoreOpration;

  @NonNull
  public final ImageView ivScreenMoreOpration;

  @NonNull
  public final RelativeLayout rlContentMoreOperation;

  @NonNull
  public final ScrollView slContentMoreOperation;

  @NonNull
  public final TextView tvAnchorMoreOpration;

  @NonNull
  public final TextView tvBriefMoreOpration;

  @NonNull
  public final TextView tvChangetoimMoreOpration;

  @NonNull
  public final TextView tvCloseChatMoreOpration;

  @NonNull
  public final TextView tvCommentTeacherMoreOpration;

  @NonNull
  public final TextView tvFeedbackMoreOpration;

  @NonNull
  public final TextView tvGiftMoreOpration;

  @NonNull
  public final TextView tvScreenMoreOpration;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vNoUse;

  /**
   * Arguments are matched by parameter position, not by type alone. Swapping two ImageView or two
   * TextView arguments still compiles, but it wires the wrong views to the fields.
   */
  protected FragmentNewVideoMoreOperationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itvExamMoreOpration, ImageView ivAnchorMoreOpration,
      ImageView ivBriefMoreOpration, ImageView ivChangetoimMoreOpration,
      ImageView ivCloseChatMoreOpration, ImageView ivCommentTeacherMoreOpration,
      ImageView ivExamMoreOpration, ImageView ivFeedbackMoreOpration, ImageView ivGiftMoreOpration,
      ImageView ivScreenMoreOpration, RelativeLayout rlContentMoreOperation,
      ScrollView slContentMoreOperation, TextView tvAnchorMoreOpration,
      TextView tvBriefMoreOpration, TextView tvChangetoimMoreOpration,
      TextView tvCloseChatMoreOpration, TextView tvCommentTeacherMoreOpration,
      TextView tvFeedbackMoreOpration, TextView tvGiftMoreOpration, TextView tvScreenMoreOpration,
      View vNoUse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itvExamMoreOpration = itvExamMoreOpration;
    this.ivAnchorMoreOpration = ivAnchorMoreOpration;
    this.ivBriefMoreOpration = ivBriefMoreOpration;
    this.ivChangetoimMoreOpration = ivChangetoimMoreOpration;
    this.ivCloseChatMoreOpration = ivCloseChatMoreOpration;
    this.ivCommentTeacherMoreOpration = ivCommentTeacherMoreOpration;
    this.ivExamMoreOpration = ivExamMoreOpration;
    this.ivFeedbackMoreOpration = ivFeedbackMoreOpration;
    this.ivGiftMoreOpration = ivGiftMoreOpration;
    this.ivScreenMoreOpration = ivScreenMoreOpration;
    this.rlContentMoreOperation = rlContentMoreOperation;
    this.slContentMoreOperation = slContentMoreOperation;
    this.tvAnchorMoreOpration = tvAnchorMoreOpration;
    this.tvBriefMoreOpration = tvBriefMoreOpration;
    this.tvChangetoimMoreOpration = tvChangetoimMoreOpration;
    this.tvCloseChatMoreOpration = tvCloseChatMoreOpration;
    this.tvCommentTeacherMoreOpration = tvCommentTeacherMoreOpration;
    this.tvFeedbackMoreOpration = tvFeedbackMoreOpration;
    this.tvGiftMoreOpration = tvGiftMoreOpration;
    this.tvScreenMoreOpration = tvScreenMoreOpration;
    this.vNoUse = vNoUse;
  }

  /**
   * Delegates with the default component to the deprecated overload, which looks up the binding by
   * layout id.
   */
  public static FragmentNewVideoMoreOperationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewVideoMoreOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewVideoMoreOperationBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the library maps this layout id to this binding class.
    return (FragmentNewVideoMoreOperationBinding)bind(bindingComponent, view, LayoutRes2.fragment_new_video_more_operation);
  }

  @Deprecated
  @NonNull
  public static FragmentNewVideoMoreOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout under root and attaches the result only when
    // attachToRoot is true. It returns the binding built for the inflated tree.
    return (FragmentNewVideoMoreOperationBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes2.fragment_new_video_more_operation, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentNewVideoMoreOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewVideoMoreOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the root keeps no parent-generated layout parameters until the caller
    // attaches it.
    return (FragmentNewVideoMoreOperationBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes2.fragment_new_video_more_operation, null, false, bindingComponent);
  }
}
