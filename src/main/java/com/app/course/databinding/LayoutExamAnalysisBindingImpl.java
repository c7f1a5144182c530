/*
 * Binds an ExamAnalysisViewModel's observable fields to the views of an exam analysis layout, so
 * that text, colours, backgrounds, visibility and click handling follow the model. Change tracking
 * uses one long bit mask: bits 0x1 to 0x10000 each stand for one observable, in the order of the
 * localFieldId cases in onFieldChange. Bit 0x20000 marks a new view model and bit 0x40000 marks a
 * full invalidation. Observable callbacks and setVmodel only set bits and ask for a rebind.
 * executeBindings later takes and clears the mask, re-reads just the flagged values, re-registers
 * listeners, and writes the results to the views. A single cached OnClickListenerImpl forwards
 * clicks on both help buttons to the current model's onHelpClick.
 */
package com.app.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.course.BR;
import com.app.course.exam.ExamAnalysisViewModel;

/**
 * Concrete binding for the exam analysis layout; all mutable state is mDirtyFlags and the cached
 * listener, and mDirtyFlags is read and written under the instance lock.
 */
public class LayoutExamAnalysisBindingImpl extends LayoutExamAnalysisBinding {

    /**
     * Null because this layout pulls in no included layouts, so mapBindings has no nested bindings
     * to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression, so mapBindings can still place them in the array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 19 to 26 hold these id-only views; slots 0 to 18 are the views that take bound
        // values.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot here must match the cast used for the same index in the private constructor,
        // e.g. rv_answer_detail goes to slot 20, which is cast to RecyclerView there.
        sViewsWithIds.put(com.app.course.ViewIds.ll_score_node, 19);
        sViewsWithIds.put(com.app.course.ViewIds.rv_answer_detail, 20);
        sViewsWithIds.put(com.app.course.ViewIds.layout_average, 21);
        sViewsWithIds.put(com.app.course.ViewIds.tv_analyse_title, 22);
        sViewsWithIds.put(com.app.course.ViewIds.tv_import_title, 23);
        sViewsWithIds.put(com.app.course.ViewIds.tv_from_title, 24);
        sViewsWithIds.put(com.app.course.ViewIds.view_line_label, 25);
        sViewsWithIds.put(com.app.course.ViewIds.tv_analysis_label, 26);
    }
    /**
     * Made lazily in executeBindings the first time a non-null view model is bound, then reused
     * and re-pointed at each later model through setValue.
     */
    private OnClickListenerImpl mVmodelOnHelpClickAndroidViewViewOnClickListener;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // bit holder for ViewModel's observable fields
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the inflated view tree and fills an array of 27 slots (indexes 0 to 26),
     * using sViewsWithIds for the id-only views.
     */
    public LayoutExamAnalysisBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled slot array, hands the typed views to the superclass and keeps the views
     * that only this class binds.
     */
    private LayoutExamAnalysisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 17 is the number of observable slots the superclass tracks, matching localFieldId 0
        // to 16 in onFieldChange and the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 17
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (com.app.course.exam.ExamQuestionView) bindings[3]
            , (com.app.course.exam.ExamQuestionView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[25]
            , (com.app.course.newExamlibrary.NewExamQuestionView) bindings[14]
            );
        // Each bound view's tag is cleared once the view has been located, so the tag no longer
        // carries mapping data at runtime.
        this.analyseLine.setTag(null);
        this.btnHasHelp.setTag(null);
        this.btnNoHelp.setTag(null);
        this.llScoreDetail.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvAnswer.setTag(null);
        this.tvAnswerCorrect.setTag(null);
        this.tvFrom.setTag(null);
        this.tvImport.setTag(null);
        this.tvResult.setTag(null);
        this.tvScoreDetail.setTag(null);
        this.tvScoreNode.setTag(null);
        this.webviewAnalyse.setTag(null);
        // Attaches this binding to the root view so the data binding library can find it again
        // from the view.
        setRootTag(root);
        // Schedules the first full bind; until it runs, the views show only what the layout
        // inflated with.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough, because every section mask in
                // executeBindings includes 0x40000, so all values are re-read anyway; e.g. 0x40000
                // & 0x60001 is nonzero.
                mDirtyFlags = 0x40000L;
        }
        // Only schedules the pass; the views change when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vmodel == variableId) {
            setVmodel((ExamAnalysisViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmodel(@Nullable ExamAnalysisViewModel Vmodel) {
        this.mVmodel = Vmodel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        // Notifies observers of the binding itself that the vmodel property changed; the views
        // still wait for executeBindings.
        notifyPropertyChanged(BR.vmodel);
        // Schedules a pass of executeBindings rather than binding at once, so several changes made
        // in a row end up in one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmodelAvgCorrectRate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmodelAvgAnswerTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmodelNoHelpLabel((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmodelShowScoresNode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmodelAnswerTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmodelExamPoint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmodelShowAnalysis((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeVmodelAnalysis((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmodelIsHelpLabel((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeVmodelAnswer((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeVmodelAvgSiteScore((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeVmodelIsSelect((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeVmodelErrorProneAnswer((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeVmodelFrom((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeVmodelResult((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeVmodelShowAnalysisLine((androidx.databinding.ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeVmodelTotalscore((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Observable fields report plain value changes with BR._all, so only that id marks the field
     * dirty. Any other fieldId returns false and leaves the views alone.
     */
    private boolean onChangeVmodelAvgCorrectRate(androidx.databinding.ObservableField<java.lang.String> VmodelAvgCorrectRate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelAvgAnswerTime(androidx.databinding.ObservableField<java.lang.String> VmodelAvgAnswerTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives both the text colour and the background of btnNoHelp in the same pass.
     */
    private boolean onChangeVmodelNoHelpLabel(androidx.databinding.ObservableBoolean VmodelNoHelpLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelShowScoresNode(androidx.databinding.ObservableBoolean VmodelShowScoresNode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelAnswerTime(androidx.databinding.ObservableField<java.lang.String> VmodelAnswerTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelExamPoint(androidx.databinding.ObservableField<java.lang.String> VmodelExamPoint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelShowAnalysis(androidx.databinding.ObservableBoolean VmodelShowAnalysis, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelAnalysis(androidx.databinding.ObservableField<java.lang.String> VmodelAnalysis, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives both the text colour and the background of btnHasHelp.
     */
    private boolean onChangeVmodelIsHelpLabel(androidx.databinding.ObservableBoolean VmodelIsHelpLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelAnswer(androidx.databinding.ObservableField<java.lang.String> VmodelAnswer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelAvgSiteScore(androidx.databinding.ObservableField<java.lang.String> VmodelAvgSiteScore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 switches which of mboundView10, mboundView11 and mboundView12 are visible.
     */
    private boolean onChangeVmodelIsSelect(androidx.databinding.ObservableBoolean VmodelIsSelect, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelErrorProneAnswer(androidx.databinding.ObservableField<java.lang.String> VmodelErrorProneAnswer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelFrom(androidx.databinding.ObservableField<java.lang.String> VmodelFrom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelResult(androidx.databinding.ObservableField<java.lang.String> VmodelResult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelShowAnalysisLine(androidx.databinding.ObservableBoolean VmodelShowAnalysisLine, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 sets 0x10000, the highest observable bit; the next two bits, 0x20000 and 0x40000,
     * belong to setVmodel and invalidateAll.
     */
    private boolean onChangeVmodelTotalscore(androidx.databinding.ObservableInt VmodelTotalscore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a change that arrives while this pass
        // runs sets fresh bits and starts another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (null, false, 0) are what the views receive when the model or one of its
        // fields is null.
        java.lang.String vmodelAvgCorrectRateGet = null;
        java.lang.String vmodelAvgAnswerTimeGet = null;
        boolean vmodelNoHelpLabelGet = false;
        int btnNoHelpTextColor = 0;
        android.graphics.drawable.Drawable btnNoHelpBackground = null;
        boolean vmodelShowScoresNodeGet = false;
        boolean vmodelShowScoresNodeGetNot = false;
        java.lang.String answerTimeGet = null;
        java.lang.String vmodelExamPointGet = null;
        boolean vmodelShowAnalysisGet = false;
        java.lang.String analysisGet = null;
        boolean vmodelIsHelpLabelGet = false;
        int btnHasHelpTextColor = 0;
        android.graphics.drawable.Drawable btnHasHelpBackground = null;
        java.lang.String answerGet = null;
        java.lang.String vmodelAvgSiteScoreGet = null;
        boolean vmodelIsSelectGet = false;
        boolean vmodelIsSelectGetNot = false;
        java.lang.String vmodelErrorProneAnswerGet = null;
        java.lang.String vmodelFromGet = null;
        OnClickListenerImpl vmodelOnHelpClickAndroidViewView = null;
        java.lang.String vmodelResultGet = null;
        boolean vmodelShowAnalysisLineGet = false;
        int vmodelTotalscoreGetValue = 0;
        boolean vmodelTotalscoreGet = false;
        java.lang.String vmodelTotalscoreScoreNodeStr = null;
        java.lang.String vmodelTotalscoreScoreNode = null;
        int tvScoreNodeTextColor = 0;
        // The model is read once, so the whole pass works from a single model even if setVmodel is
        // called meanwhile.
        com.app.course.exam.ExamAnalysisViewModel vmodel = mVmodel;

        // 0x7ffff covers bits 0x1 to 0x40000, every observable bit plus the new-model and
        // invalidate bits; when none is set, the reads are skipped.
        if ((dirtyFlags & 0x7ffffL) != 0) {


            // Each section's mask is its own observable bit OR 0x20000 OR 0x40000, so it runs when
            // that field changed, the model was replaced or everything was invalidated.
            if ((dirtyFlags & 0x60001L) != 0) {
                    // read vmodel.avgCorrectRate
                    androidx.databinding.ObservableField<java.lang.String> vmodelAvgCorrectRate = null;
                    if (vmodel != null) {
                        vmodelAvgCorrectRate = vmodel.avgCorrectRate;
                    }
                    // Registering in slot 0 moves the change listener to the current field.
                    // Passing null drops any earlier registration, so an old model's field stops
                    // triggering this binding.
                    updateRegistration(0, vmodelAvgCorrectRate);

                    if (vmodelAvgCorrectRate != null) {
                        // read vmodel.avgCorrectRate.get()
                        vmodelAvgCorrectRateGet = vmodelAvgCorrectRate.get();
                    }
            }
            if ((dirtyFlags & 0x60002L) != 0) {
                    // read vmodel.avgAnswerTime
                    androidx.databinding.ObservableField<java.lang.String> vmodelAvgAnswerTime = null;
                    if (vmodel != null) {
                        vmodelAvgAnswerTime = vmodel.avgAnswerTime;
                    }
                    updateRegistration(1, vmodelAvgAnswerTime);

                    if (vmodelAvgAnswerTime != null) {
                        // read vmodel.avgAnswerTime.get()
                        vmodelAvgAnswerTimeGet = vmodelAvgAnswerTime.get();
                    }
            }
            if ((dirtyFlags & 0x60004L) != 0) {
                    // read vmodel.noHelpLabel
                    androidx.databinding.ObservableBoolean vmodelNoHelpLabel = null;
                    if (vmodel != null) {
                        vmodelNoHelpLabel = vmodel.noHelpLabel;
                    }
                    updateRegistration(2, vmodelNoHelpLabel);

                    if (vmodelNoHelpLabel != null) {
                        // read vmodel.noHelpLabel.get()
                        vmodelNoHelpLabelGet = vmodelNoHelpLabel.get();
                    }
                    // These higher bits are set only on the local copy to record which branch was
                    // chosen; they are never written back to mDirtyFlags.
                    if(vmodelNoHelpLabelGet) {
                            dirtyFlags |= 0x400000L | 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L | 0x800000L;
                    }
                    // read vmodel.noHelpLabel.get() ? color_value_ce0000 : color_value_323232
                    btnNoHelpTextColor = getColorFromResource(btnNoHelp, vmodelNoHelpLabelGet ? com.app.course.ColorRes2.color_value_ce0000 : com.app.course.ColorRes2.color_value_323232);
                    // read vmodel.noHelpLabel.get() ? btn_analysis_label_chosen : btn_analysis_label_unchosen
                    btnNoHelpBackground = ((vmodelNoHelpLabelGet) ? (getDrawableFromResource(btnNoHelp, com.app.course.DrawableRes2.btn_analysis_label_chosen)) : (getDrawableFromResource(btnNoHelp, com.app.course.DrawableRes2.btn_analysis_label_unchosen)));
            }
            // showScoresNode and its negation split five views into two groups that are never
            // shown together; a null model or field gives false, which shows the second group.
            if ((dirtyFlags & 0x60008L) != 0) {
                    // read vmodel.showScoresNode
                    androidx.databinding.ObservableBoolean vmodelShowScoresNode = null;
                    if (vmodel != null) {
                        vmodelShowScoresNode = vmodel.showScoresNode;
                    }
                    updateRegistration(3, vmodelShowScoresNode);

                    if (vmodelShowScoresNode != null) {
                        // read vmodel.showScoresNode.get()
                        vmodelShowScoresNodeGet = vmodelShowScoresNode.get();
                    }
                    // read !vmodel.showScoresNode.get()
                    vmodelShowScoresNodeGetNot = !vmodelShowScoresNodeGet;
            }
            if ((dirtyFlags & 0x60010L) != 0) {
                    // read vmodel.answerTime
                    androidx.databinding.ObservableField<java.lang.String> vmodelAnswerTime = null;
                    if (vmodel != null) {
                        vmodelAnswerTime = vmodel.answerTime;
                    }
                    updateRegistration(4, vmodelAnswerTime);

                    if (vmodelAnswerTime != null) {
                        // read vmodel.answerTime.get()
                        answerTimeGet = vmodelAnswerTime.get();
                    }
            }
            if ((dirtyFlags & 0x60020L) != 0) {
                    // read vmodel.examPoint
                    androidx.databinding.ObservableField<java.lang.String> vmodelExamPoint = null;
                    if (vmodel != null) {
                        vmodelExamPoint = vmodel.examPoint;
                    }
                    updateRegistration(5, vmodelExamPoint);

                    if (vmodelExamPoint != null) {
                        // read vmodel.examPoint.get()
                        vmodelExamPointGet = vmodelExamPoint.get();
                    }
            }
            if ((dirtyFlags & 0x60040L) != 0) {
                    // read vmodel.showAnalysis
                    androidx.databinding.ObservableBoolean vmodelShowAnalysis = null;
                    if (vmodel != null) {
                        vmodelShowAnalysis = vmodel.showAnalysis;
                    }
                    updateRegistration(6, vmodelShowAnalysis);

                    if (vmodelShowAnalysis != null) {
                        // read vmodel.showAnalysis.get()
                        vmodelShowAnalysisGet = vmodelShowAnalysis.get();
                    }
            }
            if ((dirtyFlags & 0x60080L) != 0) {
                    // read vmodel.analysis
                    androidx.databinding.ObservableField<java.lang.String> vmodelAnalysis = null;
                    if (vmodel != null) {
                        vmodelAnalysis = vmodel.analysis;
                    }
                    updateRegistration(7, vmodelAnalysis);

                    if (vmodelAnalysis != null) {
                        // read vmodel.analysis.get()
                        analysisGet = vmodelAnalysis.get();
                    }
            }
            if ((dirtyFlags & 0x60100L) != 0) {
                    // read vmodel.isHelpLabel
                    androidx.databinding.ObservableBoolean vmodelIsHelpLabel = null;
                    if (vmodel != null) {
                        vmodelIsHelpLabel = vmodel.isHelpLabel;
                    }
                    updateRegistration(8, vmodelIsHelpLabel);

                    if (vmodelIsHelpLabel != null) {
                        // read vmodel.isHelpLabel.get()
                        vmodelIsHelpLabelGet = vmodelIsHelpLabel.get();
                    }
                    // As with noHelpLabel, these bits record the chosen branch locally and are not
                    // checked again.
                    if(vmodelIsHelpLabelGet) {
                            dirtyFlags |= 0x4000000L | 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L | 0x8000000L;
                    }
                    // read vmodel.isHelpLabel.get() ? btn_analysis_label_chosen : btn_analysis_label_unchosen
                    btnHasHelpBackground = ((vmodelIsHelpLabelGet) ? (getDrawableFromResource(btnHasHelp, com.app.course.DrawableRes2.btn_analysis_label_chosen)) : (getDrawableFromResource(btnHasHelp, com.app.course.DrawableRes2.btn_analysis_label_unchosen)));
                    // read vmodel.isHelpLabel.get() ? color_value_ce0000 : color_value_323232
                    btnHasHelpTextColor = getColorFromResource(btnHasHelp, vmodelIsHelpLabelGet ? com.app.course.ColorRes2.color_value_ce0000 : com.app.course.ColorRes2.color_value_323232);
            }
            if ((dirtyFlags & 0x60200L) != 0) {
                    // read vmodel.answer
                    androidx.databinding.ObservableField<java.lang.String> vmodelAnswer = null;
                    if (vmodel != null) {
                        vmodelAnswer = vmodel.answer;
                    }
                    updateRegistration(9, vmodelAnswer);

                    if (vmodelAnswer != null) {
                        // read vmodel.answer.get()
                        answerGet = vmodelAnswer.get();
                    }
            }
            if ((dirtyFlags & 0x60400L) != 0) {
                    // read vmodel.avgSiteScore
                    androidx.databinding.ObservableField<java.lang.String> vmodelAvgSiteScore = null;
                    if (vmodel != null) {
                        vmodelAvgSiteScore = vmodel.avgSiteScore;
                    }
                    updateRegistration(10, vmodelAvgSiteScore);

                    if (vmodelAvgSiteScore != null) {
                        // read vmodel.avgSiteScore.get()
                        vmodelAvgSiteScoreGet = vmodelAvgSiteScore.get();
                    }
            }
            // isSelect decides between mboundView10 (when false) and mboundView11 plus
            // mboundView12 (when true).
            if ((dirtyFlags & 0x60800L) != 0) {
                    // read vmodel.isSelect
                    androidx.databinding.ObservableBoolean vmodelIsSelect = null;
                    if (vmodel != null) {
                        vmodelIsSelect = vmodel.isSelect;
                    }
                    updateRegistration(11, vmodelIsSelect);

                    if (vmodelIsSelect != null) {
                        // read vmodel.isSelect.get()
                        vmodelIsSelectGet = vmodelIsSelect.get();
                    }
                    // read !vmodel.isSelect.get()
                    vmodelIsSelectGetNot = !vmodelIsSelectGet;
            }
            if ((dirtyFlags & 0x61000L) != 0) {
                    // read vmodel.errorProneAnswer
                    androidx.databinding.ObservableField<java.lang.String> vmodelErrorProneAnswer = null;
                    if (vmodel != null) {
                        vmodelErrorProneAnswer = vmodel.errorProneAnswer;
                    }
                    updateRegistration(12, vmodelErrorProneAnswer);

                    if (vmodelErrorProneAnswer != null) {
                        // read vmodel.errorProneAnswer.get()
                        vmodelErrorProneAnswerGet = vmodelErrorProneAnswer.get();
                    }
            }
            if ((dirtyFlags & 0x62000L) != 0) {
                    // read vmodel.from
                    androidx.databinding.ObservableField<java.lang.String> vmodelFrom = null;
                    if (vmodel != null) {
                        vmodelFrom = vmodel.from;
                    }
                    updateRegistration(13, vmodelFrom);

                    if (vmodelFrom != null) {
                        // read vmodel.from.get()
                        vmodelFromGet = vmodelFrom.get();
                    }
            }
            // onHelpClick is not observable, so the listener only has to be refreshed when the
            // model changes or everything is invalidated (0x60000). With a null model the local
            // stays null and both buttons get a null listener.
            if ((dirtyFlags & 0x60000L) != 0 && vmodel != null) {
                    // read vmodel::onHelpClick
                    vmodelOnHelpClickAndroidViewView = (((mVmodelOnHelpClickAndroidViewViewOnClickListener == null) ? (mVmodelOnHelpClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmodelOnHelpClickAndroidViewViewOnClickListener).setValue(vmodel));
            }
            if ((dirtyFlags & 0x64000L) != 0) {
                    // read vmodel.result
                    androidx.databinding.ObservableField<java.lang.String> vmodelResult = null;
                    if (vmodel != null) {
                        vmodelResult = vmodel.result;
                    }
                    updateRegistration(14, vmodelResult);

                    if (vmodelResult != null) {
                        // read vmodel.result.get()
                        vmodelResultGet = vmodelResult.get();
                    }
            }
            // One boolean controls both analyseLine and tvScoreDetail.
            if ((dirtyFlags & 0x68000L) != 0) {
                    // read vmodel.showAnalysisLine
                    androidx.databinding.ObservableBoolean vmodelShowAnalysisLine = null;
                    if (vmodel != null) {
                        vmodelShowAnalysisLine = vmodel.showAnalysisLine;
                    }
                    updateRegistration(15, vmodelShowAnalysisLine);

                    if (vmodelShowAnalysisLine != null) {
                        // read vmodel.showAnalysisLine.get()
                        vmodelShowAnalysisLineGet = vmodelShowAnalysisLine.get();
                    }
            }
            // Example: a total score of 85 gives the text analysis_score + "85" +
            // analysis_score_node in color_value_38cda2. A total of 0, also what a null model or
            // field yields, gives analysis_score + "0" + analysis_score_node in
            // color_value_ce0000.
            if ((dirtyFlags & 0x70000L) != 0) {
                    // read vmodel.totalscore
                    androidx.databinding.ObservableInt vmodelTotalscore = null;
                    if (vmodel != null) {
                        vmodelTotalscore = vmodel.totalscore;
                    }
                    updateRegistration(16, vmodelTotalscore);

                    if (vmodelTotalscore != null) {
                        // read vmodel.totalscore.get()
                        vmodelTotalscoreGetValue = vmodelTotalscore.get();
                    }


                    // read vmodel.totalscore.get() != 0
                    vmodelTotalscoreGet = (vmodelTotalscoreGetValue) != (0);
                    // read analysis_score + vmodel.totalscore.get()
                    vmodelTotalscoreScoreNodeStr = tvScoreNode.getResources().getString(com.app.course.StringResources.analysis_score) + vmodelTotalscoreGetValue;
                    // Like the other branch bits, 0x100000 and 0x80000 stay in the local copy
                    // only.
                    if(vmodelTotalscoreGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                    // read vmodel.totalscore.get() != 0 ? color_value_38cda2 : color_value_ce0000
                    tvScoreNodeTextColor = getColorFromResource(tvScoreNode, vmodelTotalscoreGet ? com.app.course.ColorRes2.color_value_38cda2 : com.app.course.ColorRes2.color_value_ce0000);
                    // read analysis_score + vmodel.totalscore.get() + analysis_score_node
                    vmodelTotalscoreScoreNode = vmodelTotalscoreScoreNodeStr + tvScoreNode.getResources().getString(com.app.course.StringResources.analysis_score_node);
            }
        }

        // From here on the values read above are written to the views, each group under the same
        // mask that guarded its read, so a view is only touched when its input may have changed.
        if ((dirtyFlags & 0x68000L) != 0) {
            this.analyseLine.setVisibility(com.app.core.visibility.ViewBindingAdapters.booleanToVisibility(vmodelShowAnalysisLineGet));
            this.tvScoreDetail.setVisibility(com.app.core.visibility.ViewBindingAdapters.booleanToVisibility(vmodelShowAnalysisLineGet));
        }
        if ((dirtyFlags & 0x60100L) != 0) {
            // Text colour and background are applied together, so the button never shows a colour
            // from one state with the drawable from the other.
            this.btnHasHelp.setTextColor(btnHasHelpTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnHasHelp, btnHasHelpBackground);
        }
        // Both help buttons share one listener; onHelpClick receives the clicked view as its
        // argument, so telling the two buttons apart is left to the model.
        if ((dirtyFlags & 0x60000L) != 0) {
            this.btnHasHelp.setOnClickListener(vmodelOnHelpClickAndroidViewView);
            this.btnNoHelp.setOnClickListener(vmodelOnHelpClickAndroidViewView);
        }
        if ((dirtyFlags & 0x60004L) != 0) {
            this.btnNoHelp.setTextColor(btnNoHelpTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnNoHelp, btnNoHelpBackground);
        }
        if ((dirtyFlags & 0x60008L) != 0) {
            // llScoreDetail and tvAnswerCorrect follow showScoresNode, while mboundView1, tvAnswer
            // and tvResult follow its negation.
            this.llScoreDetail.setVisibility(com.app.core.visibility.ViewBindingAdapters.booleanToVisibility(vmodelShowScoresNodeGet));
            this.mboundView1.setVisibility(com.app.core.visibility.ViewBindingAdapters.booleanToVisibility(vmodelShowScoresNodeGetNot));
            this.tvAnswer.setVisibility(com.app.core.visibility.ViewBindingAdapters.booleanToVisibility(vmodelShowScoresNodeGetNot));
            this.tvAnswerCorrect.setVisibility(com.app.core.visibility.ViewBindingAdapters.booleanToVisibility(vmodelShowScoresNodeGet));
            this.tvResult.setVisibility(com.app.core.visibility.ViewBindingAdapters.booleanToVisibility(vmodelShowScoresNodeGetNot));
        }
        if ((dirtyFlags & 0x60040L) != 0) {
            // Hides or shows the whole layout root.
            this.mboundView0.setVisibility(com.app.core.visibility.ViewBindingAdapters.booleanToVisibility(vmodelShowAnalysisGet));
        }
        if ((dirtyFlags & 0x60400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, vmodelAvgSiteScoreGet);
        }
        if ((dirtyFlags & 0x60800L) != 0) {
            this.mboundView10.setVisibility(com.app.core.visibility.ViewBindingAdapters.booleanToVisibility(vmodelIsSelectGetNot));
            this.mboundView11.setVisibility(com.app.core.visibility.ViewBindingAdapters.booleanToVisibility(vmodelIsSelectGet));
            this.mboundView12.setVisibility(com.app.core.visibility.ViewBindingAdapters.booleanToVisibility(vmodelIsSelectGet));
        }
        if ((dirtyFlags & 0x60001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, vmodelAvgCorrectRateGet);
        }
        if ((dirtyFlags & 0x61000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, vmodelErrorProneAnswerGet);
        }
        if ((dirtyFlags & 0x60010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, answerTimeGet);
        }
        if ((dirtyFlags & 0x60002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmodelAvgAnswerTimeGet);
        }
        if ((dirtyFlags & 0x60200L) != 0) {
            // Both question views get the same answer text; the showScoresNode group above decides
            // which one the user actually sees.
            com.app.course.exam.ExamQuestionView.setQuestion(this.tvAnswer, answerGet);
            com.app.course.exam.ExamQuestionView.setQuestion(this.tvAnswerCorrect, answerGet);
        }
        if ((dirtyFlags & 0x62000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFrom, vmodelFromGet);
        }
        if ((dirtyFlags & 0x60020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvImport, vmodelExamPointGet);
        }
        if ((dirtyFlags & 0x64000L) != 0) {
            // The result is passed through setHtmlText, so markup in the string is handled by that
            // adapter rather than shown as plain text.
            com.app.core.visibility.ViewBindingAdapters.setHtmlText(this.tvResult, vmodelResultGet);
        }
        if ((dirtyFlags & 0x70000L) != 0) {
            // Text and colour both come from the same total-score read, so they always agree.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScoreNode, vmodelTotalscoreScoreNode);
            this.tvScoreNode.setTextColor(tvScoreNodeTextColor);
        }
        if ((dirtyFlags & 0x60080L) != 0) {
            // The analysis string goes through NewExamQuestionView.bindQuestionText into
            // webviewAnalyse rather than through a plain text setter.
            com.app.course.newExamlibrary.NewExamQuestionView.bindQuestionText(this.webviewAnalyse, analysisGet);
        }
    }
    /**
     * Reusable click listener that forwards clicks to the view model it was last given.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.app.course.exam.ExamAnalysisViewModel value;
        /**
         * Returns null for a null model, so the caller installs no listener instead of one that
         * has no target.
         */
        public OnClickListenerImpl setValue(com.app.course.exam.ExamAnalysisViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is non-null whenever this listener is attached, since executeBindings only
            // calls setValue with a non-null model.
            this.value.onHelpClick(view);
        }
    }
}
