/*
 * Binds the header_askteacher_detail layout, a header that shows a question and its answer. It
 * exposes seven views and an AskTeacherDetailViewModel variable. The inflate and bind overloads
 * all route through ViewDataBinding with this layout id, using DataBindingUtil's default component
 * when none is given. The concrete subclass implements setVmodel and decides how the model's data
 * reaches these views.
 */
package com.app.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.LayoutIds;
import com.app.bbs.askteacher.AskTeacherDetailViewModel;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class HeaderAskteacherDetailBinding extends ViewDataBinding {
  /**
   * Image attached to the question; its visibility and click handling are set by the subclass from
   * the model.
   */
  @NonNull
  public final SimpleDraweeView imageView;

  /**
   * Avatar image loaded from the model's teacher image URL.
   */
  @NonNull
  public final SimpleDraweeView ivAvatar;

  /**
   * Root of the header, taken from slot 0 of the bindings array.
   */
  @NonNull
  public final RelativeLayout layoutQuestion;

  /**
   * Shown or hidden together with tvAnswerContent, depending on whether a reply time is present.
   */
  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvAnswerContent;

  /**
   * Has an id but no expression, so the binding never writes to it.
   */
  @NonNull
  public final TextView tvAsk;

  @NonNull
  public final TextView tvQuestion;

  /**
   * Set only through setVmodel; getVmodel returns null before that.
   */
  @Bindable
  protected AskTeacherDetailViewModel mVmodel;

  protected HeaderAskteacherDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView imageView, SimpleDraweeView ivAvatar, RelativeLayout layoutQuestion,
      TextView tvAnswer, TextView tvAnswerContent, TextView tvAsk, TextView tvQuestion) {
    // The local field count tells the base class how many observable slots the subclass may
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.ivAvatar = ivAvatar;
    this.layoutQuestion = layoutQuestion;
    this.tvAnswer = tvAnswer;
    this.tvAnswerContent = tvAnswerContent;
    this.tvAsk = tvAsk;
    this.tvQuestion = tvQuestion;
  }

  public abstract void setVmodel(@Nullable AskTeacherDetailViewModel vmodel);

  @Nullable
  public AskTeacherDetailViewModel getVmodel() {
    return mVmodel;
  }

  @NonNull
  public static HeaderAskteacherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true the root view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderAskteacherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderAskteacherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false: no parent layout params are applied.
    return (HeaderAskteacherDetailBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.header_askteacher_detail, null, false, component);
  }

  @Deprecated
  @NonNull
  public static HeaderAskteacherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the layout's root; the cast assumes the layout maps to this binding
    // class.
    return (HeaderAskteacherDetailBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.header_askteacher_detail, root, attachToRoot, component);
  }

  public static HeaderAskteacherDetailBinding bind(@NonNull View view) {
    // For a view already inflated from header_askteacher_detail, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderAskteacherDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from header_askteacher_detail.
    return (HeaderAskteacherDetailBinding)bind(component, view, LayoutIds.header_askteacher_detail);
  }
}
