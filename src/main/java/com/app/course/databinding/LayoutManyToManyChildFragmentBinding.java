/*
 * Gives typed access to the layout_many_to_many_child_fragment view tree: a scroll container, a
 * recycler list, an analysis view, a question-type view, a divider and a next label under a
 * RelativeLayout root. It also keeps a DayNightModel as the bindable vModel. Instances come from
 * the static inflate or bind factories, all tied to the same layout id. Callers then pass the
 * model to setVModel, which a concrete subclass implements to flag the change and refresh the
 * views.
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
import com.app.course.questionbank.baseview.QuestionTypeView;

public abstract class LayoutManyToManyChildFragmentBinding extends ViewDataBinding {
  /**
   * Each view is a public final field filled once from the inflated tree and never reassigned
   * afterwards.
   */
  @NonNull
  public final TextView dividerAnalysis;

  @NonNull
  public final ExamAnalysisViewV3 manyToManyChildAnalysis;

  @NonNull
  public final RelativeLayout rlManyToManyChildFragment;

  @NonNull
  public final RecyclerView rvManyToManyChildContent;

  @NonNull
  public final NestedScrollView scrollManyToManyChild;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final QuestionTypeView viewProgressType;

  /**
   * Holds the model last passed to setVModel, for the subclass to read when it rebinds.
   */
  @Bindable
  protected DayNightModel mVModel;

  /**
   * Views arrive in the order the subclass maps them; swapping the two TextView arguments would
   * mislabel the divider and next label without a compile error.
   */
  protected LayoutManyToManyChildFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dividerAnalysis, ExamAnalysisViewV3 manyToManyChildAnalysis,
      RelativeLayout rlManyToManyChildFragment, RecyclerView rvManyToManyChildContent,
      NestedScrollView scrollManyToManyChild, TextView tvNext, QuestionTypeView viewProgressType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerAnalysis = dividerAnalysis;
    this.manyToManyChildAnalysis = manyToManyChildAnalysis;
    this.rlManyToManyChildFragment = rlManyToManyChildFragment;
    this.rvManyToManyChildContent = rvManyToManyChildContent;
    this.scrollManyToManyChild = scrollManyToManyChild;
    this.tvNext = tvNext;
    this.viewProgressType = viewProgressType;
  }

  /**
   * The subclass supplies the body, storing the model and requesting a rebind.
   */
  public abstract void setVModel(@Nullable DayNightModel vModel);

  @Nullable
  public DayNightModel getVModel() {
    return mVModel;
  }

  @NonNull
  public static LayoutManyToManyChildFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the inflated tree is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutManyToManyChildFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the detached inflate below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManyToManyChildFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutManyToManyChildFragmentBinding>inflateInternal(inflater, LayoutRes2.layout_many_to_many_child_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutManyToManyChildFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the tree stays detached and gets no layout params
    // from a parent.
    return ViewDataBinding.<LayoutManyToManyChildFragmentBinding>inflateInternal(inflater, LayoutRes2.layout_many_to_many_child_fragment, null, false, component);
  }

  public static LayoutManyToManyChildFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutManyToManyChildFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for an existing view tree of this layout, cast to this type, using the
    // same layout id as inflate.
    return (LayoutManyToManyChildFragmentBinding)bind(component, view, LayoutRes2.layout_many_to_many_child_fragment);
  }
}
