/*
 * Declares the binding for the question like view. It exposes a like icon, a like-count text view
 * and a bindable QuestionEntity whose setter the implementing class supplies, plus static inflate
 * overloads that build it from the layout resource.
 */
package com.app.mall.databinding;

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

import com.app.core.greendao.entity.QuestionEntity;
import com.app.mall.LayoutIds;

public abstract class ViewQuestionDetailLikeBinding extends ViewDataBinding {
  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final ImageView likeIcon;

  @Bindable
  protected QuestionEntity mQuestion;

  /**
   * _localFieldCount goes to the base class; the two views are kept as final public fields.
   */
  protected ViewQuestionDetailLikeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView likeIcon, TextView likeCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.likeCountText = likeCountText;
    this.likeIcon = likeIcon;
  }

  public abstract void setQuestion(@Nullable QuestionEntity Question);

  @NonNull
  public static ViewQuestionDetailLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the application-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewQuestionDetailLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; the cast holds because this
    // layout's binding is of this type.
    return (ViewQuestionDetailLikeBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.view_question_detail_like, root, attachToRoot, component);
  }
}
