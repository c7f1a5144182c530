/*
 * Offers typed fields for the eight child views of the question-and-answer search-result item: a
 * SimpleDraweeView avatar, a RelativeLayout and six TextViews. Static methods inflate the
 * item_search_result_qa layout or wrap an existing view from it. Both go through ViewDataBinding
 * with the default component, and the concrete subclass supplies the located views to the
 * constructor.
 */
package com.app.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.LayoutIds;

public abstract class ItemSearchResultQaBinding extends ViewDataBinding {
  /**
   * Fresco drawee view, so images are set through Fresco rather than ImageView setters.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivAvatar;

  /**
   * A RelativeLayout child of the root; the root itself is not exposed here.
   */
  @NonNull
  public final android.widget.RelativeLayout rlItem;

  @NonNull
  public final android.widget.TextView tvAnswer;

  @NonNull
  public final android.widget.TextView tvAnswerPraiseCount;

  @NonNull
  public final android.widget.TextView tvAnswerReplyCount;

  @NonNull
  public final android.widget.TextView tvAsk;

  @NonNull
  public final android.widget.TextView tvGrade;

  @NonNull
  public final android.widget.TextView tvName;

  /**
   * Arguments follow alphabetical field order, matching the slots 1 to 8 that the subclass casts.
   * _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected ItemSearchResultQaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView ivAvatar,
      android.widget.RelativeLayout rlItem,
      android.widget.TextView tvAnswer,
      android.widget.TextView tvAnswerPraiseCount,
      android.widget.TextView tvAnswerReplyCount,
      android.widget.TextView tvAsk,
      android.widget.TextView tvGrade,
      android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.rlItem = rlItem;
    this.tvAnswer = tvAnswer;
    this.tvAnswerPraiseCount = tvAnswerPraiseCount;
    this.tvAnswerReplyCount = tvAnswerReplyCount;
    this.tvAsk = tvAsk;
    this.tvGrade = tvGrade;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemSearchResultQaBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the caller adds the returned root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and attach flag follow LayoutInflater.inflate rules.
    return ViewDataBinding.<ItemSearchResultQaBinding>inflateInternal(inflater, LayoutIds.item_search_result_qa, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSearchResultQaBinding bind(@NonNull View view) {
    // Intended for views inflated from item_search_result_qa; the cast depends on that.
    return (ItemSearchResultQaBinding)bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.item_search_result_qa);
  }
}
