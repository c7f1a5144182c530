/*
 * Defines the typed binding for one common-question list item. It exposes the title, answer,
 * like-count and reply-count text views and declares two bindable variables: a view model that
 * handles clicks and the question entity whose fields fill the views. The static inflate methods
 * build the binding from the item_common_question layout.
 */
package com.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.core.greendao.entity.QuestionEntity;
import com.app.mall.LayoutIds;
import com.app.mall.question.CommonQuestionItemViewModel;

public abstract class ItemCommonQuestionBinding extends ViewDataBinding {
  @NonNull
  public final TextView replyCountView;

  @NonNull
  public final TextView likeCountView;

  @NonNull
  public final TextView answerView;

  @NonNull
  public final TextView titleView;

  /**
   * Only used when the item is clicked. It does not feed any view text.
   */
  @Bindable
  protected CommonQuestionItemViewModel viewModel;

  /**
   * Supplies the title, answer and both counts shown in the item.
   */
  @Bindable
  protected QuestionEntity question;

  protected ItemCommonQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView replyCountView, TextView likeCountView, TextView answerView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.replyCountView = replyCountView;
    this.likeCountView = likeCountView;
    this.answerView = answerView;
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable CommonQuestionItemViewModel viewModel);

  public abstract void setQuestion(@Nullable QuestionEntity question);

  @NonNull
  public static ItemCommonQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so callers do not need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommonQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_common_question into root, or detached when attachToRoot is
    // false, and returns the binding created for that layout.
    return ViewDataBinding.<ItemCommonQuestionBinding>inflateInternal(inflater, LayoutIds.item_common_question, root, attachToRoot, component);
  }
}
