/*
 * Declares the binding for the exam-analysis layout. It holds twenty final view references, among
 * them text views, linear layouts, two ExamQuestionView fields, a NewExamQuestionView and a
 * RecyclerView, plus one bindable ExamAnalysisViewModel. Every factory resolves to
 * LayoutRes2.layout_exam_analysis through ViewDataBinding.inflateInternal or bind, and uses
 * DataBindingUtil's default component when none is passed. A subclass supplies the view instances
 * through the constructor and implements setVmodel. getVmodel returns whatever was last stored in
 * mVmodel.
 */
package com.app.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.course.LayoutRes2;
import com.app.course.exam.ExamAnalysisViewModel;
import com.app.course.exam.ExamQuestionView;
import com.app.course.newExamlibrary.NewExamQuestionView;

/**
 * The fields are final and set once in the constructor, so each instance stays bound to a single
 * inflated view tree.
 */
public abstract class LayoutExamAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final View analyseLine;

  @NonNull
  public final TextView btnHasHelp;

  @NonNull
  public final TextView btnNoHelp;

  @NonNull
  public final LinearLayout layoutAverage;

  @NonNull
  public final LinearLayout llScoreDetail;

  @NonNull
  public final LinearLayout llScoreNode;

  @NonNull
  public final RecyclerView rvAnswerDetail;

  @NonNull
  public final TextView tvAnalyseTitle;

  @NonNull
  public final TextView tvAnalysisLabel;

  @NonNull
  public final ExamQuestionView tvAnswer;

  @NonNull
  public final ExamQuestionView tvAnswerCorrect;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvFromTitle;

  @NonNull
  public final TextView tvImport;

  @NonNull
  public final TextView tvImportTitle;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvScoreDetail;

  @NonNull
  public final TextView tvScoreNode;

  @NonNull
  public final View viewLineLabel;

  @NonNull
  public final NewExamQuestionView webviewAnalyse;

  /**
   * Spelled with a lower-case m in Vmodel, so its accessors are setVmodel and getVmodel, unlike
   * the vModel pair in the day-night bindings. It is null until set.
   */
  @Bindable
  protected ExamAnalysisViewModel mVmodel;

  /**
   * The arguments must follow the field declaration order, because each is stored in the field of
   * the same name. _localFieldCount goes to the base class to size its table of observed fields.
   */
  protected LayoutExamAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View analyseLine, TextView btnHasHelp, TextView btnNoHelp, LinearLayout layoutAverage,
      LinearLayout llScoreDetail, LinearLayout llScoreNode, RecyclerView rvAnswerDetail,
      TextView tvAnalyseTitle, TextView tvAnalysisLabel, ExamQuestionView tvAnswer,
      ExamQuestionView tvAnswerCorrect, TextView tvFrom, TextView tvFromTitle, TextView tvImport,
      TextView tvImportTitle, TextView tvResult, TextView tvScoreDetail, TextView tvScoreNode,
      View viewLineLabel, NewExamQuestionView webviewAnalyse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.analyseLine = analyseLine;
    this.btnHasHelp = btnHasHelp;
    this.btnNoHelp = btnNoHelp;
    this.layoutAverage = layoutAverage;
    this.llScoreDetail = llScoreDetail;
    this.llScoreNode = llScoreNode;
    this.rvAnswerDetail = rvAnswerDetail;
    this.tvAnalyseTitle = tvAnalyseTitle;
    this.tvAnalysisLabel = tvAnalysisLabel;
    this.tvAnswer = tvAnswer;
    this.tvAnswerCorrect = tvAnswerCorrect;
    this.tvFrom = tvFrom;
    this.tvFromTitle = tvFromTitle;
    this.tvImport = tvImport;
    this.tvImportTitle = tvImportTitle;
    this.tvResult = tvResult;
    this.tvScoreDetail = tvScoreDetail;
    this.tvScoreNode = tvScoreNode;
    this.viewLineLabel = viewLineLabel;
    this.webviewAnalyse = webviewAnalyse;
  }

  /**
   * This is abstract, so the concrete subclass decides how storing the model leads to a rebind.
   */
  public abstract void setVmodel(@Nullable ExamAnalysisViewModel vmodel);

  @Nullable
  public ExamAnalysisViewModel getVmodel() {
    // Returns null if setVmodel has not yet been called.
    return mVmodel;
  }

  @NonNull
  public static LayoutExamAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument inflate with the default component; when attachToRoot is
    // true, the layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutExamAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutExamAnalysisBinding bind(@NonNull View view) {
    // Binds an already inflated root view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExamAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_exam_analysis by its resource id and returns the binding created for it.
    return ViewDataBinding.<LayoutExamAnalysisBinding>inflateInternal(inflater, LayoutRes2.layout_exam_analysis, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutExamAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the view unattached, so the caller places it.
    return ViewDataBinding.<LayoutExamAnalysisBinding>inflateInternal(inflater, LayoutRes2.layout_exam_analysis, null, false, component);
  }

  @Deprecated
  public static LayoutExamAnalysisBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding.
    return (LayoutExamAnalysisBinding)bind(component, view, LayoutRes2.layout_exam_analysis);
  }
}
