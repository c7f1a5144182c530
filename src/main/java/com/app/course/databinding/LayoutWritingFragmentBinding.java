/*
 * Declares the typed binding for the writing-question layout: one final reference per view the
 * layout exposes, a bindable DayNightModel variable, and static factories that either inflate the
 * layout resource or attach to an already inflated view. The constructor only stores the views it
 * is handed; a concrete subclass supplies them and implements setVModel, which is where the
 * variable becomes view updates. The shorter factories forward to their deprecated overloads with
 * DataBindingUtil's default component, so every path ends in inflateInternal or the base bind call
 * with the same layout resource.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.core.ui.customView.EditTextAvoidParentScrollView;
import com.app.course.LayoutRes2;
import com.app.course.questionbank.baseview.DayNightModel;
import com.app.course.questionbank.baseview.ExamAnalysisViewV3;
import com.app.course.questionbank.baseview.ExamTitleView;
import com.app.course.questionbank.baseview.QuestionTypeView;

public abstract class LayoutWritingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView dividerAnalysis;

  @NonNull
  public final EditTextAvoidParentScrollView editText;

  @NonNull
  public final EditTextAvoidParentScrollView editTextNight;

  @NonNull
  public final NestedScrollView examScroll;

  @NonNull
  public final ExamTitleView examTitle;

  @NonNull
  public final RelativeLayout rlEt;

  @NonNull
  public final RelativeLayout rlWritingFragment;

  @NonNull
  public final ImageView seeAnswerIv;

  @NonNull
  public final LinearLayout seeAnswerNow;

  @NonNull
  public final TextView seeAnswerTv;

  @NonNull
  public final TextView tvMyAnswer;

  @NonNull
  public final TextView tvMyAnswerContent;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final QuestionTypeView viewProgressType;

  @NonNull
  public final ExamAnalysisViewV3 writingAnalysis;

  /**
   * Holds the day/night model last passed to setVModel; it stays null until one is set, and
   * getVModel returns it as is.
   */
  @Bindable
  protected DayNightModel mVModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass may register;
   * the views arrive already cast, in the same order as the fields above.
   */
  protected LayoutWritingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dividerAnalysis, EditTextAvoidParentScrollView editText,
      EditTextAvoidParentScrollView editTextNight, NestedScrollView examScroll,
      ExamTitleView examTitle, RelativeLayout rlEt, RelativeLayout rlWritingFragment,
      ImageView seeAnswerIv, LinearLayout seeAnswerNow, TextView seeAnswerTv, TextView tvMyAnswer,
      TextView tvMyAnswerContent, TextView tvNext, TextView tvSubmit,
      QuestionTypeView viewProgressType, ExamAnalysisViewV3 writingAnalysis) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerAnalysis = dividerAnalysis;
    this.editText = editText;
    this.editTextNight = editTextNight;
    this.examScroll = examScroll;
    this.examTitle = examTitle;
    this.rlEt = rlEt;
    this.rlWritingFragment = rlWritingFragment;
    this.seeAnswerIv = seeAnswerIv;
    this.seeAnswerNow = seeAnswerNow;
    this.seeAnswerTv = seeAnswerTv;
    this.tvMyAnswer = tvMyAnswer;
    this.tvMyAnswerContent = tvMyAnswerContent;
    this.tvNext = tvNext;
    this.tvSubmit = tvSubmit;
    this.viewProgressType = viewProgressType;
    this.writingAnalysis = writingAnalysis;
  }

  /**
   * In the implementation shown, this stores the model, marks it dirty and schedules a rebind, so
   * the views are not updated inside the call itself.
   */
  public abstract void setVModel(@Nullable DayNightModel vModel);

  @Nullable
  public DayNightModel getVModel() {
    return mVModel;
  }

  @NonNull
  public static LayoutWritingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless the app has installed one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWritingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the returned binding's
    // root view has no parent yet.
    return ViewDataBinding.<LayoutWritingFragmentBinding>inflateInternal(inflater, LayoutRes2.layout_writing_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWritingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWritingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the inflated root is detached and gets no layout
    // parameters from a container.
    return ViewDataBinding.<LayoutWritingFragmentBinding>inflateInternal(inflater, LayoutRes2.layout_writing_fragment, null, false, component);
  }

  public static LayoutWritingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWritingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_writing_fragment, because the base bind
    // picks the binding class by layout id.
    return (LayoutWritingFragmentBinding)bind(component, view, LayoutRes2.layout_writing_fragment);
  }
}
