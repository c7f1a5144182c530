/*
 * Holds typed references to the views of the exam_analysis_view_v3 layout plus two bindable
 * variables, an ExamQuestionEntity and a DayNightModel. It also provides static factories that
 * inflate the layout or attach to an existing view. Callers get a binding through inflate or bind,
 * then supply data through setEntity and setVModel, whose bodies a concrete subclass provides;
 * getEntity and getVModel return what is stored. All inflate overloads go through
 * ViewDataBinding.inflateInternal and both bind overloads through ViewDataBinding.bind, each with
 * LayoutRes2.exam_analysis_view_v3. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

import com.app.course.exam.ExamQuestionEntity;
import com.app.course.LayoutRes2;
import com.app.course.questionbank.baseview.DayNightModel;
import com.app.course.questionbank.baseview.ExamTitleView;

public abstract class ExamAnalysisViewV3Binding extends ViewDataBinding {
  /**
   * The view fields are final and assigned once by the constructor, so they always refer to the
   * views found at creation.
   */
  @NonNull
  public final LinearLayout answerBottomLayout;

  @NonNull
  public final LinearLayout answerWholeLayout;

  @NonNull
  public final ExamTitleView etvAnalysisContent;

  /**
   * Despite the shared prefix, this is a plain TextView, while etvAnalysisContent and
   * etvReferenceAnswer are ExamTitleView.
   */
  @NonNull
  public final TextView etvCorrectAnswer;

  @NonNull
  public final ExamTitleView etvReferenceAnswer;

  @NonNull
  public final TextView etvStudentAnswer;

  @NonNull
  public final RelativeLayout examTikuAnalysisPlayVideoLayout;

  @NonNull
  public final ImageView ivAnalysisUseful;

  @NonNull
  public final ImageView ivAnalysisUseless;

  @NonNull
  public final ImageView ivExamAnalysisResult;

  @NonNull
  public final ImageView ivSeeShortVideo;

  @NonNull
  public final LinearLayout layoutScoreAnswer;

  @NonNull
  public final LinearLayout layoutStudentAnswer;

  @NonNull
  public final View lineScorePoint;

  @NonNull
  public final LinearLayout llExamAnalysis;

  @NonNull
  public final LinearLayout referenceAnswerLayout;

  @NonNull
  public final TextView relevantPlace;

  /**
   * This class sets no adapter on the RecyclerView; the caller must attach one before it shows any
   * items.
   */
  @NonNull
  public final RecyclerView scorePointRecyclerView;

  @NonNull
  public final TextView tvAnalysisError;

  @NonNull
  public final TextView tvAnalysisLine;

  @NonNull
  public final TextView tvAnalysisTitle;

  @NonNull
  public final TextView tvCorrectAnswer;

  @NonNull
  public final TextView tvExamAnalysis;

  @NonNull
  public final TextView tvExamAnalysisResultScore;

  @NonNull
  public final TextView tvReferenceAnswer;

  @NonNull
  public final TextView tvRelevantFrequency;

  @NonNull
  public final TextView tvRelevantName;

  @NonNull
  public final TextView tvSeeShortVideo;

  @NonNull
  public final TextView tvStudentAnswer;

  @NonNull
  public final View viewLineDivider;

  @NonNull
  public final View viewLineDivider2;

  @NonNull
  public final View viewLineDivider3;

  /**
   * These start null and this class never assigns them, so the getters return null until a
   * subclass setter stores a value.
   */
  @Bindable
  protected ExamQuestionEntity mEntity;

  @Bindable
  protected DayNightModel mVModel;

  /**
   * Many parameters share a type (TextViews, LinearLayouts, ImageViews, Views), so a subclass
   * passing views out of order would still compile but wire the wrong view to a field.
   */
  protected ExamAnalysisViewV3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout answerBottomLayout, LinearLayout answerWholeLayout,
      ExamTitleView etvAnalysisContent, TextView etvCorrectAnswer, ExamTitleView etvReferenceAnswer,
      TextView etvStudentAnswer, RelativeLayout examTikuAnalysisPlayVideoLayout,
      ImageView ivAnalysisUseful, ImageView ivAnalysisUseless, ImageView ivExamAnalysisResult,
      ImageView ivSeeShortVideo, LinearLayout layoutScoreAnswer, LinearLayout layoutStudentAnswer,
      View lineScorePoint, LinearLayout llExamAnalysis, LinearLayout referenceAnswerLayout,
      TextView relevantPlace, RecyclerView scorePointRecyclerView, TextView tvAnalysisError,
      TextView tvAnalysisLine, TextView tvAnalysisTitle, TextView tvCorrectAnswer,
      TextView tvExamAnalysis, TextView tvExamAnalysisResultScore, TextView tvReferenceAnswer,
      TextView tvRelevantFrequency, TextView tvRelevantName, TextView tvSeeShortVideo,
      TextView tvStudentAnswer, View viewLineDivider, View viewLineDivider2, View viewLineDivider3) {
    // _localFieldCount is the number of observable fields the subclass tracks through
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.answerBottomLayout = answerBottomLayout;
    this.answerWholeLayout = answerWholeLayout;
    this.etvAnalysisContent = etvAnalysisContent;
    this.etvCorrectAnswer = etvCorrectAnswer;
    this.etvReferenceAnswer = etvReferenceAnswer;
    this.etvStudentAnswer = etvStudentAnswer;
    this.examTikuAnalysisPlayVideoLayout = examTikuAnalysisPlayVideoLayout;
    this.ivAnalysisUseful = ivAnalysisUseful;
    this.ivAnalysisUseless = ivAnalysisUseless;
    this.ivExamAnalysisResult = ivExamAnalysisResult;
    this.ivSeeShortVideo = ivSeeShortVideo;
    this.layoutScoreAnswer = layoutScoreAnswer;
    this.layoutStudentAnswer = layoutStudentAnswer;
    this.lineScorePoint = lineScorePoint;
    this.llExamAnalysis = llExamAnalysis;
    this.referenceAnswerLayout = referenceAnswerLayout;
    this.relevantPlace = relevantPlace;
    this.scorePointRecyclerView = scorePointRecyclerView;
    this.tvAnalysisError = tvAnalysisError;
    this.tvAnalysisLine = tvAnalysisLine;
    this.tvAnalysisTitle = tvAnalysisTitle;
    this.tvCorrectAnswer = tvCorrectAnswer;
    this.tvExamAnalysis = tvExamAnalysis;
    this.tvExamAnalysisResultScore = tvExamAnalysisResultScore;
    this.tvReferenceAnswer = tvReferenceAnswer;
    this.tvRelevantFrequency = tvRelevantFrequency;
    this.tvRelevantName = tvRelevantName;
    this.tvSeeShortVideo = tvSeeShortVideo;
    this.tvStudentAnswer = tvStudentAnswer;
    this.viewLineDivider = viewLineDivider;
    this.viewLineDivider2 = viewLineDivider2;
    this.viewLineDivider3 = viewLineDivider3;
  }

  /**
   * Abstract, so the concrete binding decides how the entity is stored and which views refresh;
   * null is accepted.
   */
  public abstract void setEntity(@Nullable ExamQuestionEntity entity);

  @Nullable
  public ExamQuestionEntity getEntity() {
    return mEntity;
  }

  /**
   * Accepts null, like setEntity; the subclass supplies the body.
   */
  public abstract void setVModel(@Nullable DayNightModel vModel);

  @Nullable
  public DayNightModel getVModel() {
    return mVModel;
  }

  @NonNull
  public static ExamAnalysisViewV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates through the component overload, which passes no parent and attachToRoot false, so
    // the inflated root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExamAnalysisViewV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates exam_analysis_view_v3 and returns the binding created for it.
    return ViewDataBinding.<ExamAnalysisViewV3Binding>inflateInternal(inflater, LayoutRes2.exam_analysis_view_v3, null, false, component);
  }

  @NonNull
  public static ExamAnalysisViewV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the component is defaulted; with attachToRoot true the root is also added to the given
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExamAnalysisViewV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExamAnalysisViewV3Binding>inflateInternal(inflater, LayoutRes2.exam_analysis_view_v3, root, attachToRoot, component);
  }

  public static ExamAnalysisViewV3Binding bind(@NonNull View view) {
    // For a view already inflated from exam_analysis_view_v3; only the component is defaulted.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExamAnalysisViewV3Binding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind uses the layout ID to pick the binding class, and the cast assumes that
    // class is an ExamAnalysisViewV3Binding.
    return (ExamAnalysisViewV3Binding)bind(component, view, LayoutRes2.exam_analysis_view_v3);
  }
}
