/*
 * Gives typed access to the fragment_practice_cloze layout through eight public final view fields,
 * among them ExamTitleView, QuestionTypeView, SplitView and ExamControlViewPager. It also holds
 * one bindable variable, a DayNightModel kept in mVModel. Subclasses pass the views into the
 * protected constructor and must implement setVModel, while getVModel only reads the field back.
 * The static bind and inflate overloads hand LayoutRes2.fragment_practice_cloze to the data
 * binding library and cast the result. The shorter overloads fill in DataBindingUtil's default
 * component.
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

public abstract class FragmentPracticeClozeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout clozeDivider;

  @NonNull
  public final ImageView examSynthesiseQuestionSlidingImage;

  @NonNull
  public final LinearLayout examWorkDivider;

  @NonNull
  public final NestedScrollView nestComprehensive;

  @NonNull
  public final ExamTitleView questionContentView;

  @NonNull
  public final QuestionTypeView questionNumber;

  @NonNull
  public final SplitView splitView;

  @NonNull
  public final ExamControlViewPager viewpager;

  @Bindable
  protected DayNightModel mVModel;

  /**
   * The views are passed in rather than looked up, so the fields hold exactly the instances the
   * subclass resolved. _localFieldCount tells ViewDataBinding how many observable fields it may
   * track.
   */
  protected FragmentPracticeClozeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout clozeDivider, ImageView examSynthesiseQuestionSlidingImage,
      LinearLayout examWorkDivider, NestedScrollView nestComprehensive,
      ExamTitleView questionContentView, QuestionTypeView questionNumber, SplitView splitView,
      ExamControlViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clozeDivider = clozeDivider;
    this.examSynthesiseQuestionSlidingImage = examSynthesiseQuestionSlidingImage;
    this.examWorkDivider = examWorkDivider;
    this.nestComprehensive = nestComprehensive;
    this.questionContentView = questionContentView;
    this.questionNumber = questionNumber;
    this.splitView = splitView;
    this.viewpager = viewpager;
  }

  public static FragmentPracticeClozeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPracticeClozeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Abstract, so the concrete binding decides how a new model is stored and when the views are
   * refreshed.
   */
  public abstract void setVModel(@Nullable DayNightModel VModel);

  @Nullable
  public DayNightModel getVModel() {
    return mVModel;
  }

  @Deprecated
  public static FragmentPracticeClozeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an existing view. The cast relies on the library's layout-id lookup returning this
    // binding type.
    return (FragmentPracticeClozeBinding)bind(bindingComponent, view, LayoutRes2.fragment_practice_cloze);
  }

  @Deprecated
  @NonNull
  public static FragmentPracticeClozeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates into root only when attachToRoot is true; otherwise root only guides the layout
    // parameters.
    return (FragmentPracticeClozeBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes2.fragment_practice_cloze, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentPracticeClozeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPracticeClozeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return (FragmentPracticeClozeBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes2.fragment_practice_cloze, null, false, bindingComponent);
  }
}
