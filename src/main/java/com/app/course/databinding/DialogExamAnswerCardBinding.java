/*
 * Holds typed references to the views of the dialog_exam_answer_card layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * factory hands the layout id to ViewDataBinding, which returns the concrete subclass. The one
 * bound variable is a DayNightModel kept in mVmodel, which the subclass's setVmodel stores and
 * then pushes to the views.
 */
package com.app.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.ui.customView.MaxHeightRelativeLayout;
import com.app.course.LayoutRes2;
import com.app.course.questionbank.baseview.DayNightModel;

public abstract class DialogExamAnswerCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivExamCardClose;

  @NonNull
  public final LinearLayout llExam;

  @NonNull
  public final LinearLayout llExercise;

  @NonNull
  public final LinearLayout llRestart;

  @NonNull
  public final MaxHeightRelativeLayout maxRv;

  @NonNull
  public final RelativeLayout rlExamCardDialog;

  @NonNull
  public final RecyclerView rvExamCard;

  @NonNull
  public final TextView tvAnswerCard;

  @NonNull
  public final TextView tvRestart;

  @NonNull
  public final TextView tvUnAnswerCount;

  /**
   * Read by the subclass each time it rebinds; assigning it directly instead of through setVmodel
   * marks nothing dirty, so the views keep their old resources until something else triggers a
   * pass.
   */
  @Bindable
  protected DayNightModel mVmodel;

  /**
   * Called by the subclass once it has located every view; _localFieldCount is the number of
   * observables the binding tracks, and the subclass passes 1.
   */
  protected DialogExamAnswerCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivExamCardClose, LinearLayout llExam, LinearLayout llExercise,
      LinearLayout llRestart, MaxHeightRelativeLayout maxRv, RelativeLayout rlExamCardDialog,
      RecyclerView rvExamCard, TextView tvAnswerCard, TextView tvRestart,
      TextView tvUnAnswerCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExamCardClose = ivExamCardClose;
    this.llExam = llExam;
    this.llExercise = llExercise;
    this.llRestart = llRestart;
    this.maxRv = maxRv;
    this.rlExamCardDialog = rlExamCardDialog;
    this.rvExamCard = rvExamCard;
    this.tvAnswerCard = tvAnswerCard;
    this.tvRestart = tvRestart;
    this.tvUnAnswerCount = tvUnAnswerCount;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind; null is accepted and
   * gives the day resources.
   */
  public abstract void setVmodel(@Nullable DayNightModel vmodel);

  @Nullable
  public DayNightModel getVmodel() {
    return mVmodel;
  }

  @NonNull
  public static DialogExamAnswerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogExamAnswerCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to its own
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogExamAnswerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component overloads end here; inflateInternal inflates the layout by id and returns the
    // binding typed to this class.
    return ViewDataBinding.<DialogExamAnswerCardBinding>inflateInternal(inflater, LayoutRes2.dialog_exam_answer_card, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogExamAnswerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogExamAnswerCardBinding>inflateInternal(inflater, LayoutRes2.dialog_exam_answer_card, null, false, component);
  }

  /**
   * The view must come from dialog_exam_answer_card, because the two-argument form casts whatever
   * binding the base lookup returns for that layout id.
   */
  public static DialogExamAnswerCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogExamAnswerCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogExamAnswerCardBinding)bind(component, view, LayoutRes2.dialog_exam_answer_card);
  }
}
