/*
 * Gives typed access to the views of the dialog_video_answer_sheet layout: a countdown progress
 * view, a close icon, two LinearLayouts, four RadioButtons and a RadioGroup, a RelativeLayout, a
 * hint TextView and a plain View. The class declares no bound variable and no setter, so nothing
 * here changes the views on its own. Instances come from the static inflate and bind methods,
 * which pass the layout id to ViewDataBinding and get back the concrete subclass.
 */
package com.app.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.core.ui.customView.CountDownProgress;
import com.app.course.LayoutRes2;

public abstract class DialogVideoAnswerSheetBinding extends ViewDataBinding {
  @NonNull
  public final CountDownProgress cdpTimer;

  @NonNull
  public final ImageView ivCloseAnswer;

  @NonNull
  public final LinearLayout llFirstLineDialogAnswer;

  @NonNull
  public final LinearLayout llSecondLineDialogAnswer;

  @NonNull
  public final RadioButton rb0;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioGroup rgDialogAnswer;

  @NonNull
  public final RelativeLayout rlContentDialogAnswer;

  @NonNull
  public final TextView tvHintDialogAnswer;

  /**
   * Typed only as View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vvBacDialogAnswer;

  /**
   * Assigns each located view once; the fields are final, so they point at the same views for the
   * whole life of the binding.
   */
  protected DialogVideoAnswerSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CountDownProgress cdpTimer, ImageView ivCloseAnswer,
      LinearLayout llFirstLineDialogAnswer, LinearLayout llSecondLineDialogAnswer,
      RadioButton rb0, RadioButton rb1, RadioButton rb2, RadioButton rb3,
      RadioGroup rgDialogAnswer, RelativeLayout rlContentDialogAnswer, TextView tvHintDialogAnswer,
      View vvBacDialogAnswer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cdpTimer = cdpTimer;
    this.ivCloseAnswer = ivCloseAnswer;
    this.llFirstLineDialogAnswer = llFirstLineDialogAnswer;
    this.llSecondLineDialogAnswer = llSecondLineDialogAnswer;
    this.rb0 = rb0;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rgDialogAnswer = rgDialogAnswer;
    this.rlContentDialogAnswer = rlContentDialogAnswer;
    this.tvHintDialogAnswer = tvHintDialogAnswer;
    this.vvBacDialogAnswer = vvBacDialogAnswer;
  }

  @NonNull
  public static DialogVideoAnswerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogVideoAnswerSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to its own
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVideoAnswerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component overloads end in inflateInternal, which inflates the layout by id and returns
    // the binding typed to this class.
    return ViewDataBinding.<DialogVideoAnswerSheetBinding>inflateInternal(inflater, LayoutRes2.dialog_video_answer_sheet, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogVideoAnswerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, but with a null parent and attachToRoot false.
    return ViewDataBinding.<DialogVideoAnswerSheetBinding>inflateInternal(inflater, LayoutRes2.dialog_video_answer_sheet, null, false, component);
  }

  public static DialogVideoAnswerSheetBinding bind(@NonNull View view) {
    // The view must be the root of a dialog_video_answer_sheet inflation, because the lookup is
    // keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVideoAnswerSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base lookup's result, which is assumed to be this binding type for this layout id.
    return (DialogVideoAnswerSheetBinding)bind(component, view, LayoutRes2.dialog_video_answer_sheet);
  }
}
