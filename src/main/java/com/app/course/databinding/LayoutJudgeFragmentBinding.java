/*
 * Gives typed access to the layout_judge_fragment view tree: a scroll container, a recycler list,
 * title, analysis and question-type views, a divider and a submit label. It also keeps a
 * DayNightModel as the bindable vModel. Callers get an instance from the inflate or bind
 * factories, all tied to the same layout id, and then assign the model with setVModel. The
 * concrete subclass reads that model to switch colours and backgrounds between day and night.
 */
package com.app.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.course.LayoutRes2;
import com.app.course.questionbank.baseview.DayNightModel;
import com.app.course.questionbank.baseview.ExamAnalysisViewV3;
import com.app.course.questionbank.baseview.ExamTitleView;
import com.app.course.questionbank.baseview.QuestionTypeView;

public abstract class LayoutJudgeFragmentBinding extends ViewDataBinding {
  /**
   * Each view is a public final field filled once from the inflated tree and never reassigned
   * afterwards.
   */
  @NonNull
  public final TextView dividerAnalysis;

  @NonNull
  public final NestedScrollView examScroll;

  @NonNull
  public final ExamTitleView examTitle;

  @NonNull
  public final ExamAnalysisViewV3 judgeAnalysis;

  @NonNull
  public final RelativeLayout rlJudgeFragment;

  @NonNull
  public final RecyclerView rvJudgeContent;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final QuestionTypeView viewProgressType;

  /**
   * Holds the model last passed to setVModel; the subclass reads it on each rebind to pick day or
   * night resources.
   */
  @Bindable
  protected DayNightModel mVModel;

  /**
   * Views arrive in the order the subclass maps them; swapping two arguments of the same type,
   * such as the two TextViews, would mislabel views without a compile error.
   */
  protected LayoutJudgeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dividerAnalysis, NestedScrollView examScroll, ExamTitleView examTitle,
      ExamAnalysisViewV3 judgeAnalysis, RelativeLayout rlJudgeFragment,
      RecyclerView rvJudgeContent, TextView tvSubmit, QuestionTypeView viewProgressType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerAnalysis = dividerAnalysis;
    this.examScroll = examScroll;
    this.examTitle = examTitle;
    this.judgeAnalysis = judgeAnalysis;
    this.rlJudgeFragment = rlJudgeFragment;
    this.rvJudgeContent = rvJudgeContent;
    this.tvSubmit = tvSubmit;
    this.viewProgressType = viewProgressType;
  }

  /**
   * Implemented by the subclass, which also sets a dirty bit and requests a rebind.
   */
  public abstract void setVModel(@Nullable DayNightModel vModel);

  @Nullable
  public DayNightModel getVModel() {
    return mVModel;
  }

  @NonNull
  public static LayoutJudgeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the inflated tree is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutJudgeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutJudgeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutJudgeFragmentBinding>inflateInternal(inflater, LayoutRes2.layout_judge_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutJudgeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the tree stays detached and gets no layout params
    // from a parent.
    return ViewDataBinding.<LayoutJudgeFragmentBinding>inflateInternal(inflater, LayoutRes2.layout_judge_fragment, null, false, component);
  }

  public static LayoutJudgeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutJudgeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an existing view tree of this layout, cast to this type.
    return (LayoutJudgeFragmentBinding)bind(component, view, LayoutRes2.layout_judge_fragment);
  }
}
