/*
 * Declares the binding for a question row: four views exposed as public fields, a bindable
 * MyAskListViewModel and AskTeacherEntity, and static factories for the item_myask_normal layout.
 * The constructor only stores the view references the subclass passes in. Getters return the
 * protected fields, and the abstract setters leave storage and rebinding to the subclass. Shorter
 * inflate and bind overloads forward to longer ones with DataBindingUtil's default component.
 */
package com.app.bbs.databinding;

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

import com.app.bbs.LayoutIds;
import com.app.bbs.askteacher.MyAskListViewModel;
import com.app.core.greendao.entity.AskTeacherEntity;

public abstract class ItemMyaskNormalBinding extends ViewDataBinding {

  /**
   * No binding expression in the subclass's executeBindings writes to this image.
   */
  @NonNull
  public final ImageView ivAsk;

  /**
   * Shows the teacher name and the answer, and is hidden when the answer is empty.
   */
  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvAsk;

  /**
   * Only its visibility is bound, following whether the entity has an image URL.
   */
  @NonNull
  public final TextView tvPic;

  /**
   * Receives the openAsk call when the row is clicked.
   */
  @Bindable
  protected MyAskListViewModel mVmodel;

  /**
   * Source of the question, answer, teacher name and image URL shown in the row.
   */
  @Bindable
  protected AskTeacherEntity mAsk;

  protected ItemMyaskNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAsk, TextView tvAnswer, TextView tvAsk, TextView tvPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAsk = ivAsk;
    this.tvAnswer = tvAnswer;
    this.tvAsk = tvAsk;
    this.tvPic = tvPic;
  }

  @Nullable
  public AskTeacherEntity getAsk() {
    return mAsk;
  }

  public abstract void setAsk(@Nullable AskTeacherEntity ask);

  @Nullable
  public MyAskListViewModel getVmodel() {
    return mVmodel;
  }

  public abstract void setVmodel(@Nullable MyAskListViewModel vmodel);

  @NonNull
  public static ItemMyaskNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyaskNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyaskNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_myask_normal under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ItemMyaskNormalBinding>inflateInternal(inflater, LayoutIds.item_myask_normal, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMyaskNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyaskNormalBinding>inflateInternal(inflater, LayoutIds.item_myask_normal, null, false, component);
  }

  public static ItemMyaskNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyaskNormalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an item_myask_normal layout.
    return (ItemMyaskNormalBinding)bind(component, view, LayoutIds.item_myask_normal);
  }
}
