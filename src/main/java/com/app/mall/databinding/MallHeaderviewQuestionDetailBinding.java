/*
 * Declares the binding for the question-detail header layout. It exposes final references to the
 * answer and question containers and the question text view, plus two bindable inputs, a comment
 * count and a QuestionEntity, whose setters the implementing class supplies. The static inflate
 * overloads build the binding from the layout resource.
 */
package com.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.app.core.greendao.entity.QuestionEntity;
import com.app.mall.LayoutIds;

public abstract class MallHeaderviewQuestionDetailBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout answerLayout;

  /**
   * Observable count shown in the comment label; the implementation watches it so a change to its
   * value refreshes the text.
   */
  @Bindable
  protected ObservableInt mCommentCount;

  @NonNull
  public final TextView questionText;

  @Bindable
  protected QuestionEntity mQuestion;

  @NonNull
  public final RelativeLayout questionLayout;

  /**
   * _localFieldCount is how many observables the implementation may register; it goes straight to
   * the base class.
   */
  protected MallHeaderviewQuestionDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout answerLayout, RelativeLayout questionLayout,
      TextView questionAsk, TextView questionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerLayout = answerLayout;
    this.questionLayout = questionLayout;
    this.questionText = questionText;
  }

  public abstract void setCommentCount(@Nullable ObservableInt CommentCount);

  public abstract void setQuestion(@Nullable QuestionEntity Question);

  @NonNull
  public static MallHeaderviewQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the application-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MallHeaderviewQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; the cast holds because this
    // layout's binding is of this type.
    return (MallHeaderviewQuestionDetailBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.mall_headerview_question_detail, root, attachToRoot, component);
  }
}
