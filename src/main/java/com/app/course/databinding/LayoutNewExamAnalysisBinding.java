/*
 * Declares typed, non-null handles to 23 views of the layout_new_exam_analysis layout together
 * with one bindable ExamAnalysisViewModel variable. Static factories create the binding: inflate
 * overloads reach ViewDataBinding.inflateInternal with that layout id, and bind overloads reach
 * ViewDataBinding.bind. Both cast the result to this type. A subclass passes the views in and
 * implements setVmodel.
 */
package com.app.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.course.LayoutRes2;
import com.app.course.exam.ExamAnalysisViewModel;
import com.app.course.newExamlibrary.NewExamQuestionView;

public abstract class LayoutNewExamAnalysisBinding extends ViewDataBinding {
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
    public final LinearLayout llTips;
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final RecyclerView rvAnswerDetail;
    @NonNull
    public final TextView tvAnalyseTitle;
    @NonNull
    public final TextView tvAnalysisLabel;
    @NonNull
    public final NewExamQuestionView tvAnswer;
    @NonNull
    public final NewExamQuestionView tvAnswerCorrect;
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
    public final View viewLine;
    @NonNull
    public final View viewLineLabel;
    @NonNull
    public final NewExamQuestionView webviewAnalyse;
    @Bindable
    protected ExamAnalysisViewModel mVmodel;

    /**
     * _localFieldCount sizes the base class's table of observed fields. The view parameters are in
     * alphabetical order by field name. Two views of the same type passed in swapped order would
     * still compile, but each field would then hold the other view.
     */
    protected LayoutNewExamAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View analyseLine
        , TextView btnHasHelp
        , TextView btnNoHelp
        , LinearLayout layoutAverage
        , LinearLayout llScoreDetail
        , LinearLayout llScoreNode
        , LinearLayout llTips
        , RelativeLayout rootView
        , RecyclerView rvAnswerDetail
        , TextView tvAnalyseTitle
        , TextView tvAnalysisLabel
        , NewExamQuestionView tvAnswer
        , NewExamQuestionView tvAnswerCorrect
        , TextView tvFrom
        , TextView tvFromTitle
        , TextView tvImport
        , TextView tvImportTitle
        , TextView tvResult
        , TextView tvScoreDetail
        , TextView tvScoreNode
        , View viewLine
        , View viewLineLabel
        , NewExamQuestionView webviewAnalyse
    ) {
        // The base constructor must run first, before the final view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.analyseLine = analyseLine;
        this.btnHasHelp = btnHasHelp;
        this.btnNoHelp = btnNoHelp;
        this.layoutAverage = layoutAverage;
        this.llScoreDetail = llScoreDetail;
        this.llScoreNode = llScoreNode;
        this.llTips = llTips;
        this.rootView = rootView;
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
        this.viewLine = viewLine;
        this.viewLineLabel = viewLineLabel;
        this.webviewAnalyse = webviewAnalyse;
    }

    /**
     * The subclass stores the model, which may be null, and is expected to schedule a rebind.
     */
    public abstract void setVmodel(@Nullable ExamAnalysisViewModel Vmodel);

    @Nullable
    public ExamAnalysisViewModel getVmodel() {
        // Returns null until setVmodel has been called.
        return mVmodel;
    }

    @NonNull
    public static LayoutNewExamAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component; the chosen overload then inflates with a null
        // parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutNewExamAnalysisBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutNewExamAnalysisBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout is attached to root only when attachToRoot is true. Otherwise root, if given,
        // only supplies layout params.
        return ViewDataBinding.<LayoutNewExamAnalysisBinding>inflateInternal(inflater, LayoutRes2.layout_new_exam_analysis, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LayoutNewExamAnalysisBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LayoutNewExamAnalysisBinding>inflateInternal(inflater, LayoutRes2.layout_new_exam_analysis, null, false, component);
    }

    /**
     * The view must already be the root of an inflated layout_new_exam_analysis. The cast in the
     * overload below assumes the binding returned is for that layout.
     */
    public static LayoutNewExamAnalysisBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutNewExamAnalysisBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutNewExamAnalysisBinding)bind(component, view, LayoutRes2.layout_new_exam_analysis);
    }
}
