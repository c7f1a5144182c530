/*
 * Declares the binding for the comprehensive-question fragment layout: nine final view references
 * found in the inflated layout, plus one bindable DayNightModel variable. Every static inflate and
 * bind factory ends in ViewDataBinding.inflateInternal or bind with
 * LayoutRes2.layout_comprehensive_fragment, and uses DataBindingUtil's default component when none
 * is given. A subclass fills the view fields through the protected constructor and implements
 * setVModel. getVModel only returns the stored value, which stays null until setVModel runs.
 */
package com.app.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.course.LayoutRes2;
import com.app.course.exam.SplitView;
import com.app.course.questionbank.ExamControlViewPager;
import com.app.course.questionbank.baseview.DayNightModel;
import com.app.course.questionbank.baseview.ExamTitleView;
import com.app.course.questionbank.baseview.QuestionTypeView;

/**
 * The view fields are final, so each binding instance stays tied to the one inflated view tree it
 * was built from.
 */
public abstract class LayoutComprehensiveFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView examSynthesiseQuestionSlidingImage;

  @NonNull
  public final LinearLayout examWorkDivider;

  @NonNull
  public final ExamTitleView fragmentTitleComprehensive;

  @NonNull
  public final LinearLayout llComprehensive;

  @NonNull
  public final NestedScrollView nestComprehensive;

  @NonNull
  public final QuestionTypeView questionNumber;

  @NonNull
  public final RelativeLayout rlComprehensiveDivider;

  @NonNull
  public final SplitView splitComprehensive;

  @NonNull
  public final ExamControlViewPager vpComprehensive;

  /**
   * Written by the subclass's setVModel and null until then; in the implementation a null model
   * leaves the views in their day appearance.
   */
  @Bindable
  protected DayNightModel mVModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields, and the implementation
   * passes 1 for the night-mode LiveData. The view arguments must arrive in declaration order,
   * because each one is assigned to the field of the same name.
   */
  protected LayoutComprehensiveFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView examSynthesiseQuestionSlidingImage, LinearLayout examWorkDivider,
      ExamTitleView fragmentTitleComprehensive, LinearLayout llComprehensive,
      NestedScrollView nestComprehensive, QuestionTypeView questionNumber,
      RelativeLayout rlComprehensiveDivider, SplitView splitComprehensive,
      ExamControlViewPager vpComprehensive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.examSynthesiseQuestionSlidingImage = examSynthesiseQuestionSlidingImage;
    this.examWorkDivider = examWorkDivider;
    this.fragmentTitleComprehensive = fragmentTitleComprehensive;
    this.llComprehensive = llComprehensive;
    this.nestComprehensive = nestComprehensive;
    this.questionNumber = questionNumber;
    this.rlComprehensiveDivider = rlComprehensiveDivider;
    this.splitComprehensive = splitComprehensive;
    this.vpComprehensive = vpComprehensive;
  }

  public abstract void setVModel(@Nullable DayNightModel vModel);

  @Nullable
  public DayNightModel getVModel() {
    return mVModel;
  }

  @NonNull
  public static LayoutComprehensiveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument inflate with the default component; when attachToRoot is
    // true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutComprehensiveFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutComprehensiveFragmentBinding bind(@NonNull View view) {
    // Expects the root view of this layout and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutComprehensiveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by its resource id and returns the binding that the base class creates
    // for it.
    return ViewDataBinding.<LayoutComprehensiveFragmentBinding>inflateInternal(inflater, LayoutRes2.layout_comprehensive_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutComprehensiveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view is returned unattached to any
    // parent.
    return ViewDataBinding.<LayoutComprehensiveFragmentBinding>inflateInternal(inflater, LayoutRes2.layout_comprehensive_fragment, null, false, component);
  }

  @Deprecated
  public static LayoutComprehensiveFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding.
    return (LayoutComprehensiveFragmentBinding)bind(component, view, LayoutRes2.layout_comprehensive_fragment);
  }
}
