/*
 * Binds an ExamAnalysisViewModel to the views of an exam-analysis layout. It keeps texts, text
 * colours, backgrounds, visibility and the help-button click listener in step with the model's
 * observable fields. Setting the model, or calling invalidateAll, raises a bit in the shared
 * mDirtyFlags word and requests a rebind, and each observable field that later reports a change
 * raises its own bit through onFieldChange. executeBindings then takes and clears those bits under
 * the object's lock, re-reads and re-registers only the fields whose bits are set, and writes only
 * the views that depend on them. Bits 0 to 17 belong to the eighteen observable fields in
 * registration order, bit 18 to the model variable and bit 19 to a full invalidation, so either of
 * the last two refreshes everything.
 */
package com.app.course.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.app.core.visibility.ViewBindingAdapters;
import com.app.course.BindingVariableIds;
import com.app.course.ColorRes2;
import com.app.course.DrawableRes2;
import com.app.course.StringResources;
import com.app.course.ViewIds;
import com.app.course.exam.ExamAnalysisViewModel;
import com.app.course.newExamlibrary.NewExamQuestionView;

/**
 * The unchecked suppression covers the casts in onFieldChange to ObservableField<String>, whose
 * type argument cannot be checked at run time; a wrong pairing of id and field would only fail
 * later, when the value is read.
 */
@SuppressWarnings("unchecked")
public class LayoutNewExamAnalysisBindingImpl extends LayoutNewExamAnalysisBinding  {

    /**
     * No included sub-layouts are bound here, so this stays null and mapBindings receives null for
     * includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the IDs of views that carry no binding expression to their slots in the bindings array,
     * so mapBindings can place them. They take slots 20 to 27, after the bound views in slots 0 to
     * 19; for example, ll_score_node lands in slot 20 and is handed to the base class from there.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.ll_score_node, 20);
        sViewsWithIds.put(ViewIds.rv_answer_detail, 21);
        sViewsWithIds.put(ViewIds.layout_average, 22);
        sViewsWithIds.put(ViewIds.tv_analyse_title, 23);
        sViewsWithIds.put(ViewIds.tv_import_title, 24);
        sViewsWithIds.put(ViewIds.tv_from_title, 25);
        sViewsWithIds.put(ViewIds.view_line_label, 26);
        sViewsWithIds.put(ViewIds.tv_analysis_label, 27);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * These TextViews and mboundView10 are held only here, not passed to the base class.
     * executeBindings writes the answer time and average figures into slots 9 to 12 and the
     * error-prone answer into slot 13, and toggles the visibility of slots 11 to 13 from isSelect.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView9;
    // variables
    private OnClickListenerImpl mVmodelOnHelpClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the view tree under root and fills a 28-slot array. Slots 0 to 19 hold the
     * views found by their binding markers and slots 20 to 27 the IDs listed in sViewsWithIds.
     */
    public LayoutNewExamAnalysisBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * The slot numbers here must match the layout's markers and the sViewsWithIds table; a shifted
     * index would cast the wrong view or hand the base class a view of another type. The 18 passed
     * to super is the number of observable fields this binding can register, matching ids 0 to 17
     * in updateRegistration and onFieldChange.
     */
    private LayoutNewExamAnalysisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 18
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (com.app.course.newExamlibrary.NewExamQuestionView) bindings[4]
            , (com.app.course.newExamlibrary.NewExamQuestionView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[26]
            , (com.app.course.newExamlibrary.NewExamQuestionView) bindings[15]
            );
        // Clearing the tags on the bound views removes the markers mapBindings used to find them,
        // so the tag property no longer carries binding data.
        this.analyseLine.setTag(null);
        this.btnHasHelp.setTag(null);
        this.btnNoHelp.setTag(null);
        this.llScoreDetail.setTag(null);
        this.llTips.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rootView.setTag(null);
        this.tvAnswer.setTag(null);
        this.tvAnswerCorrect.setTag(null);
        this.tvFrom.setTag(null);
        this.tvImport.setTag(null);
        this.tvResult.setTag(null);
        this.tvScoreDetail.setTag(null);
        this.tvScoreNode.setTag(null);
        this.viewLine.setTag(null);
        this.webviewAnalyse.setTag(null);
        // setRootTag stores this binding on the root view. invalidateAll then schedules the first
        // full pass, so no view shows model data until executeBindings has run once.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * This assigns rather than ORs bit 19 (0x80000). Because every test in executeBindings
     * includes 0x80000, any earlier pending bits are covered and the next pass recomputes and
     * rewrites every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        // requestRebind schedules executeBindings rather than running it inline, so several
        // changes reported before the pass runs are written in one go.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set. The read takes the same lock that every writer of
     * mDirtyFlags holds, so a bit raised on another thread is seen.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the vmodel id is accepted. Any other id leaves the binding untouched and returns false,
     * so the caller can tell the variable does not belong to this layout. A value of another type
     * makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariableIds.vmodel == variableId) {
            setVmodel((ExamAnalysisViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before bit 18 (0x40000) is raised, so the pass that follows reads the
     * new instance. Since 0x40000 is part of every mask, all eighteen fields are re-read and
     * re-registered, which moves the change listeners off the old model's observables. Null is
     * allowed: every value then falls back to null, false or 0, and both help buttons lose their
     * click listener.
     */
    @Override
    public void setVmodel(@Nullable ExamAnalysisViewModel Vmodel) {
        this.mVmodel = Vmodel;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        // Observers of this binding hear that vmodel changed before the rebind is requested.
        notifyPropertyChanged(BindingVariableIds.vmodel);
        super.requestRebind();
    }

    /**
     * localFieldId is the index that executeBindings passed to updateRegistration for the same
     * field, so each case must stay paired with the same field, cast and dirty bit there. For
     * example, id 17 is the ObservableInt totalscore and id 2 the ObservableBoolean noHelpLabel.
     * An id outside 0 to 17 returns false, which marks nothing and requests no rebind.
     */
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
                return onChangeVmodelNoSupportTips((androidx.databinding.ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeVmodelShowAnalysisLine((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeVmodelTotalscore((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below works the same way: a whole-object change (fieldId _all) sets bit 1 <<
     * localFieldId and returns true so a rebind follows, and any other fieldId is ignored. Here id
     * 0 sets 0x1, which selects the avgCorrectRate block and mboundView12.
     */
    private boolean onChangeVmodelAvgCorrectRate(androidx.databinding.ObservableField<java.lang.String> VmodelAvgCorrectRate, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelAvgAnswerTime(androidx.databinding.ObservableField<java.lang.String> VmodelAvgAnswerTime, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 re-reads noHelpLabel, which restyles btnNoHelp's text colour and background.
     */
    private boolean onChangeVmodelNoHelpLabel(androidx.databinding.ObservableBoolean VmodelNoHelpLabel, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelShowScoresNode(androidx.databinding.ObservableBoolean VmodelShowScoresNode, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelAnswerTime(androidx.databinding.ObservableField<java.lang.String> VmodelAnswerTime, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelExamPoint(androidx.databinding.ObservableField<java.lang.String> VmodelExamPoint, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelShowAnalysis(androidx.databinding.ObservableBoolean VmodelShowAnalysis, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelAnalysis(androidx.databinding.ObservableField<java.lang.String> VmodelAnalysis, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 re-reads isHelpLabel, which restyles btnHasHelp the same way.
     */
    private boolean onChangeVmodelIsHelpLabel(androidx.databinding.ObservableBoolean VmodelIsHelpLabel, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelAnswer(androidx.databinding.ObservableField<java.lang.String> VmodelAnswer, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelAvgSiteScore(androidx.databinding.ObservableField<java.lang.String> VmodelAvgSiteScore, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelIsSelect(androidx.databinding.ObservableBoolean VmodelIsSelect, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelErrorProneAnswer(androidx.databinding.ObservableField<java.lang.String> VmodelErrorProneAnswer, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelFrom(androidx.databinding.ObservableField<java.lang.String> VmodelFrom, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelResult(androidx.databinding.ObservableField<java.lang.String> VmodelResult, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelNoSupportTips(androidx.databinding.ObservableBoolean VmodelNoSupportTips, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 re-reads showAnalysisLine, which drives the visibility of both analyseLine and
     * tvScoreDetail.
     */
    private boolean onChangeVmodelShowAnalysisLine(androidx.databinding.ObservableBoolean VmodelShowAnalysisLine, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 is the only dirty bit for totalscore, and it recomputes both the score text and
     * its colour.
     */
    private boolean onChangeVmodelTotalscore(androidx.databinding.ObservableInt VmodelTotalscore, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing mDirtyFlags inside the lock means a change reported while views are
        // being written sets fresh bits and schedules another pass, rather than being cleared
        // unseen by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass works on one instance even if
        // setVmodel runs on another thread meanwhile.
        ExamAnalysisViewModel vmodel = mVmodel;
        // These defaults (null, false or 0) are what reach the views when vmodel or one of its
        // fields is null.
        java.lang.String vmodelAvgAnswerTimeGet = null;
        int btnNoHelpTextColor = 0;
        Drawable btnNoHelpBackground = null;
        boolean vmodelShowScoresNodeGet = false;
        boolean vmodelShowScoresNodeNot = false;
        Drawable btnHasHelpBackground = null;
        boolean vmodelIsSelectGet = false;
        boolean vmodelIsSelectNot = false;
        boolean vmodelNoSupportTipsGet = false;
        boolean vmodelShowAnalysisLineGet = false;
        java.lang.String vmodelAvgCorrectRateGet = null;
        java.lang.String scoreNodeText = null;
        int scoreNodeTextColor = 0;
        java.lang.String vmodelExamPointGet = null;
        java.lang.String vmodelAnalysisGet = null;
        int btnHasHelpTextColor = 0;
        java.lang.String vmodelAvgSiteScoreGet = null;
        java.lang.String vmodelErrorProneAnswerGet = null;
        java.lang.String vmodelFromGet = null;
        OnClickListenerImpl vmodelOnHelpClickAndroidViewViewOnClickListener = null;
        java.lang.String vmodelResultGet = null;
        boolean vmodelShowAnalysisGet = false;
        java.lang.String vmodelAnswerTimeGet = null;
        java.lang.String vmodelAnswerGet = null;

        // 0xfffff covers bits 0 to 19, every source bit, so a pass with nothing pending skips all
        // reads. The view writes below still test their own masks.
        if ((dirtyFlags & 0xfffffL) != 0) {

            // Each block tests its own field bit plus 0xc0000 (model set or full invalidation).
            // For example, a change to answerTime sets only 0x10; 0x10 & 0xc0010 is non-zero for
            // the answerTime block alone, so the pass rewrites just mboundView9.
            if ((dirtyFlags & 0xc0001L) != 0) {
                ObservableField<java.lang.String> vmodelAvgCorrectRate = null;
                if (vmodel != null) {
                    // read vmodel.avgCorrectRate
                    vmodelAvgCorrectRate = vmodel.avgCorrectRate;
                }
                // updateRegistration ties local id 0 to the observable now held by the model,
                // dropping any earlier one. It runs even when the field or model is null, which is
                // how the listener on an old observable is removed.
                updateRegistration(0, vmodelAvgCorrectRate);

                if (vmodelAvgCorrectRate != null) {
                    // read vmodel.avgCorrectRate.get()
                    vmodelAvgCorrectRateGet = vmodelAvgCorrectRate.get();
                }
            }
            if ((dirtyFlags & 0xc0002L) != 0) {
                ObservableField<java.lang.String> vmodelAvgAnswerTime = null;
                if (vmodel != null) {
                    // read vmodel.avgAnswerTime
                    vmodelAvgAnswerTime = vmodel.avgAnswerTime;
                }
                updateRegistration(1, vmodelAvgAnswerTime);

                if (vmodelAvgAnswerTime != null) {
                    // read vmodel.avgAnswerTime.get()
                    vmodelAvgAnswerTimeGet = vmodelAvgAnswerTime.get();
                }
            }
            // A true noHelpLabel picks the color_value_ce0000 text colour and
            // btn_analysis_label_chosen background for btnNoHelp. False picks color_value_323232
            // and btn_analysis_label_unchosen, which is also the result with a null model.
            if ((dirtyFlags & 0xc0004L) != 0) {
                ObservableBoolean vmodelNoHelpLabel = null;
                boolean vmodelNoHelpLabelGet = false;
                if (vmodel != null) {
                    // read vmodel.noHelpLabel
                    vmodelNoHelpLabel = vmodel.noHelpLabel;
                }
                updateRegistration(2, vmodelNoHelpLabel);

                if (vmodelNoHelpLabel != null) {
                    // read vmodel.noHelpLabel.get()
                    vmodelNoHelpLabelGet = vmodelNoHelpLabel.get();
                }
                if((dirtyFlags & 0xc0004L) != 0) {
                    if(vmodelNoHelpLabelGet) {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                    }
                }

                // read vmodel.noHelpLabel.get() ? @color/color_value_ce0000 : @color/color_value_323232
                btnNoHelpTextColor = ((vmodelNoHelpLabelGet) ? (ViewDataBinding.getColorFromResource(this.btnNoHelp, ColorRes2.color_value_ce0000)) : (ViewDataBinding.getColorFromResource(this.btnNoHelp, ColorRes2.color_value_323232)));
                // read vmodel.noHelpLabel.get() ? @drawable/btn_analysis_label_chosen : @drawable/btn_analysis_label_unchosen
                btnNoHelpBackground = ViewDataBinding.getDrawableFromResource(this.btnNoHelp, (vmodelNoHelpLabelGet) ? (DrawableRes2.btn_analysis_label_chosen) : (DrawableRes2.btn_analysis_label_unchosen));
            }
            // Both the value and its negation are kept, because two groups of views take opposite
            // visibility from this one flag.
            if ((dirtyFlags & 0xc0008L) != 0) {
                ObservableBoolean vmodelShowScoresNode = null;
                if (vmodel != null) {
                    // read vmodel.showScoresNode
                    vmodelShowScoresNode = vmodel.showScoresNode;
                }
                updateRegistration(3, vmodelShowScoresNode);

                if (vmodelShowScoresNode != null) {
                    // read vmodel.showScoresNode.get()
                    vmodelShowScoresNodeGet = vmodelShowScoresNode.get();
                }
                // read !vmodel.showScoresNode.get()
                vmodelShowScoresNodeNot = !vmodelShowScoresNodeGet;
            }
            if ((dirtyFlags & 0xc0010L) != 0) {
                ObservableField<java.lang.String> vmodelAnswerTime = null;
                if (vmodel != null) {
                    // read vmodel.answerTime
                    vmodelAnswerTime = vmodel.answerTime;
                }
                updateRegistration(4, vmodelAnswerTime);

                if (vmodelAnswerTime != null) {
                    // read vmodel.answerTime.get()
                    vmodelAnswerTimeGet = vmodelAnswerTime.get();
                }
            }
            if ((dirtyFlags & 0xc0020L) != 0) {
                ObservableField<java.lang.String> vmodelExamPoint = null;
                if (vmodel != null) {
                    // read vmodel.examPoint
                    vmodelExamPoint = vmodel.examPoint;
                }
                updateRegistration(5, vmodelExamPoint);

                if (vmodelExamPoint != null) {
                    // read vmodel.examPoint.get()
                    vmodelExamPointGet = vmodelExamPoint.get();
                }
            }
            if ((dirtyFlags & 0xc0040L) != 0) {
                ObservableBoolean vmodelShowAnalysis = null;
                if (vmodel != null) {
                    // read vmodel.showAnalysis
                    vmodelShowAnalysis = vmodel.showAnalysis;
                }
                updateRegistration(6, vmodelShowAnalysis);

                if (vmodelShowAnalysis != null) {
                    // read vmodel.showAnalysis.get()
                    vmodelShowAnalysisGet = vmodelShowAnalysis.get();
                }
            }
            if ((dirtyFlags & 0xc0080L) != 0) {
                ObservableField<java.lang.String> vmodelAnalysis = null;
                if (vmodel != null) {
                    // read vmodel.analysis
                    vmodelAnalysis = vmodel.analysis;
                }
                updateRegistration(7, vmodelAnalysis);

                if (vmodelAnalysis != null) {
                    // read vmodel.analysis.get()
                    vmodelAnalysisGet = vmodelAnalysis.get();
                }
            }
            // isHelpLabel styles btnHasHelp with the same resource pair as noHelpLabel uses for
            // btnNoHelp. The two flags are read independently, so nothing here stops both buttons
            // from showing the chosen style at once.
            if ((dirtyFlags & 0xc0100L) != 0) {
                ObservableBoolean vmodelIsHelpLabel = null;
                boolean vmodelIsHelpLabelGet = false;
                if (vmodel != null) {
                    // read vmodel.isHelpLabel
                    vmodelIsHelpLabel = vmodel.isHelpLabel;
                }
                updateRegistration(8, vmodelIsHelpLabel);

                if (vmodelIsHelpLabel != null) {
                    // read vmodel.isHelpLabel.get()
                    vmodelIsHelpLabelGet = vmodelIsHelpLabel.get();
                }
                if((dirtyFlags & 0xc0100L) != 0) {
                    if(vmodelIsHelpLabelGet) {
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x10000000L;
                    }
                }

                // read vmodel.isHelpLabel.get() ? @drawable/btn_analysis_label_chosen : @drawable/btn_analysis_label_unchosen
                btnHasHelpBackground = ((vmodelIsHelpLabelGet) ? (ViewDataBinding.getDrawableFromResource(btnHasHelp, DrawableRes2.btn_analysis_label_chosen)) : (ViewDataBinding.getDrawableFromResource(btnHasHelp, DrawableRes2.btn_analysis_label_unchosen)));
                // read vmodel.isHelpLabel.get() ? @color/color_value_ce0000 : @color/color_value_323232
                btnHasHelpTextColor = ViewDataBinding.getColorFromResource(btnHasHelp, (vmodelIsHelpLabelGet) ? (ColorRes2.color_value_ce0000) : (ColorRes2.color_value_323232));
            }
            if ((dirtyFlags & 0xc0200L) != 0) {
                ObservableField<java.lang.String> vmodelAnswer = null;
                if (vmodel != null) {
                    // read vmodel.answer
                    vmodelAnswer = vmodel.answer;
                }
                updateRegistration(9, vmodelAnswer);

                if (vmodelAnswer != null) {
                    // read vmodel.answer.get()
                    vmodelAnswerGet = vmodelAnswer.get();
                }
            }
            if ((dirtyFlags & 0xc0400L) != 0) {
                ObservableField<java.lang.String> vmodelAvgSiteScore = null;
                if (vmodel != null) {
                    // read vmodel.avgSiteScore
                    vmodelAvgSiteScore = vmodel.avgSiteScore;
                }
                updateRegistration(10, vmodelAvgSiteScore);

                if (vmodelAvgSiteScore != null) {
                    // read vmodel.avgSiteScore.get()
                    vmodelAvgSiteScoreGet = vmodelAvgSiteScore.get();
                }
            }
            // As with showScoresNode, the negation is kept so mboundView11 and the pair
            // mboundView12/13 can take opposite visibility.
            if ((dirtyFlags & 0xc0800L) != 0) {
                ObservableBoolean vmodelIsSelect = null;
                if (vmodel != null) {
                    // read vmodel.isSelect
                    vmodelIsSelect = vmodel.isSelect;
                }
                updateRegistration(11, vmodelIsSelect);

                if (vmodelIsSelect != null) {
                    // read vmodel.isSelect.get()
                    vmodelIsSelectGet = vmodelIsSelect.get();
                }
                // read !vmodel.isSelect.get()
                vmodelIsSelectNot = !vmodelIsSelectGet;
            }
            if ((dirtyFlags & 0xc1000L) != 0) {
                ObservableField<java.lang.String> vmodelErrorProneAnswer = null;
                if (vmodel != null) {
                    // read vmodel.errorProneAnswer
                    vmodelErrorProneAnswer = vmodel.errorProneAnswer;
                }
                updateRegistration(12, vmodelErrorProneAnswer);

                if (vmodelErrorProneAnswer != null) {
                    // read vmodel.errorProneAnswer.get()
                    vmodelErrorProneAnswerGet = vmodelErrorProneAnswer.get();
                }
            }
            if ((dirtyFlags & 0xc2000L) != 0) {
                ObservableField<java.lang.String> vmodelFrom = null;
                if (vmodel != null) {
                    // read vmodel.from
                    vmodelFrom = vmodel.from;
                }
                updateRegistration(13, vmodelFrom);

                if (vmodelFrom != null) {
                    // read vmodel.from.get()
                    vmodelFromGet = vmodelFrom.get();
                }
            }
            // The listener is refreshed only when the model is set or everything is invalidated,
            // never on a field change. One OnClickListenerImpl is created lazily and reused;
            // setValue points it at the current model. With a null model this block is skipped,
            // the local stays null, and both buttons get a null listener.
            if ((dirtyFlags & 0xc0000L) != 0 && vmodel != null) {
                // read vmodel::onHelpClick
                vmodelOnHelpClickAndroidViewViewOnClickListener = ((((mVmodelOnHelpClickAndroidViewViewOnClickListener == null) ? (mVmodelOnHelpClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmodelOnHelpClickAndroidViewViewOnClickListener).setValue(vmodel)));
            }
            if ((dirtyFlags & 0xc4000L) != 0) {
                ObservableField<java.lang.String> vmodelResult = null;
                if (vmodel != null) {
                    // read vmodel.result
                    vmodelResult = vmodel.result;
                }
                updateRegistration(14, vmodelResult);

                if (vmodelResult != null) {
                    // read vmodel.result.get()
                    vmodelResultGet = vmodelResult.get();
                }
            }
            if ((dirtyFlags & 0xc8000L) != 0) {
                ObservableBoolean vmodelNoSupportTips = null;
                if (vmodel != null) {
                    // read vmodel.noSupportTips
                    vmodelNoSupportTips = vmodel.noSupportTips;
                }
                updateRegistration(15, vmodelNoSupportTips);

                if (vmodelNoSupportTips != null) {
                    // read vmodel.noSupportTips.get()
                    vmodelNoSupportTipsGet = vmodelNoSupportTips.get();
                }
            }
            // Mask 0xd0000 is bit 16 (showAnalysisLine) plus bits 18 and 19.
            if ((dirtyFlags & 0xd0000L) != 0) {
                ObservableBoolean vmodelShowAnalysisLine = null;
                if (vmodel != null) {
                    // read vmodel.showAnalysisLine
                    vmodelShowAnalysisLine = vmodel.showAnalysisLine;
                }
                updateRegistration(16, vmodelShowAnalysisLine);

                if (vmodelShowAnalysisLine != null) {
                    // read vmodel.showAnalysisLine.get()
                    vmodelShowAnalysisLineGet = vmodelShowAnalysisLine.get();
                }
            }
            // Mask 0xe0000 is bit 17 (totalscore) plus bits 18 and 19. A null model or field
            // leaves the score at 0.
            if ((dirtyFlags & 0xe0000L) != 0) {
                ObservableInt vmodelTotalscore = null;
                int vmodelTotalscoreGet = 0;
                if (vmodel != null) {
                    // read vmodel.totalscore
                    vmodelTotalscore = vmodel.totalscore;
                }
                updateRegistration(17, vmodelTotalscore);

                if (vmodelTotalscore != null) {
                    // read vmodel.totalscore.get()
                    vmodelTotalscoreGet = vmodelTotalscore.get();
                }

                // read vmodel.totalscore.get() != 0
                boolean vmodelTotalscoreNonZero = vmodelTotalscoreGet != 0;
                java.lang.String scoreText = tvScoreNode.getResources().getString(StringResources.analysis_score) + vmodelTotalscoreGet;
                if((dirtyFlags & 0xe0000L) != 0) {
                    if(vmodelTotalscoreNonZero) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }

                // read (vmodel.totalscore.get() != 0) ? @color/color_value_38cda2 : @color/color_value_ce0000
                scoreNodeTextColor = ViewDataBinding.getColorFromResource(tvScoreNode, (vmodelTotalscoreNonZero) ? (ColorRes2.color_value_38cda2) : (ColorRes2.color_value_ce0000));
                scoreNodeText = (scoreText + tvScoreNode.getResources().getString(StringResources.analysis_score_node));
            }
        }

        // A single flag controls both analyseLine and tvScoreDetail, so they always show or hide
        // together.
        if ((dirtyFlags & 0xd0000L) != 0) {
            analyseLine.setVisibility(ViewBindingAdapters.visibleOrGone(vmodelShowAnalysisLineGet));
            tvScoreDetail.setVisibility(ViewBindingAdapters.visibleOrGone(vmodelShowAnalysisLineGet));
        }
        if ((dirtyFlags & 0xc0100L) != 0) {
            btnHasHelp.setTextColor(btnHasHelpTextColor);
            ViewBindingAdapter.setBackground(btnHasHelp, btnHasHelpBackground);
        }
        // Both help buttons share one listener, and the model's onHelpClick receives whichever
        // view was clicked.
        if ((dirtyFlags & 0xc0000L) != 0) {
            btnHasHelp.setOnClickListener(vmodelOnHelpClickAndroidViewViewOnClickListener);
            btnNoHelp.setOnClickListener(vmodelOnHelpClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {
            btnNoHelp.setTextColor(btnNoHelpTextColor);
            ViewBindingAdapter.setBackground(btnNoHelp, btnNoHelpBackground);
        }
        // When showScoresNode is true, llScoreDetail and tvAnswerCorrect show while tvAnswer,
        // tvResult and viewLine hide; false reverses all five.
        if ((dirtyFlags & 0xc0008L) != 0) {
            llScoreDetail.setVisibility(ViewBindingAdapters.visibleOrGone(vmodelShowScoresNodeGet));
            tvAnswer.setVisibility(ViewBindingAdapters.visibleOrGone(vmodelShowScoresNodeNot));
            tvAnswerCorrect.setVisibility(ViewBindingAdapters.visibleOrGone(vmodelShowScoresNodeGet));
            tvResult.setVisibility(ViewBindingAdapters.visibleOrGone(vmodelShowScoresNodeNot));
            viewLine.setVisibility(ViewBindingAdapters.visibleOrGone(vmodelShowScoresNodeNot));
        }
        if ((dirtyFlags & 0xc8000L) != 0) {
            llTips.setVisibility(ViewBindingAdapters.visibleOrGone(vmodelNoSupportTipsGet));
        }
        // The average answer time goes to mboundView10, and the user's own answer time goes to
        // mboundView9 further down.
        if ((dirtyFlags & 0xc0002L) != 0) {
            TextViewBindingAdapter.setText(mboundView10, vmodelAvgAnswerTimeGet);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {
            TextViewBindingAdapter.setText(mboundView11, vmodelAvgSiteScoreGet);
        }
        // isSelect true shows mboundView12 (avgCorrectRate) and mboundView13 (errorProneAnswer)
        // and hides mboundView11 (avgSiteScore); false shows only mboundView11.
        if ((dirtyFlags & 0xc0800L) != 0) {
            mboundView11.setVisibility(ViewBindingAdapters.visibleOrGone(vmodelIsSelectNot));
            mboundView12.setVisibility(ViewBindingAdapters.visibleOrGone(vmodelIsSelectGet));
            mboundView13.setVisibility(ViewBindingAdapters.visibleOrGone(vmodelIsSelectGet));
        }
        if ((dirtyFlags & 0xc0001L) != 0) {
            TextViewBindingAdapter.setText(mboundView12, vmodelAvgCorrectRateGet);
        }
        if ((dirtyFlags & 0xc1000L) != 0) {
            TextViewBindingAdapter.setText(mboundView13, vmodelErrorProneAnswerGet);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {
            TextViewBindingAdapter.setText(mboundView9, vmodelAnswerTimeGet);
        }
        // showAnalysis controls the root view itself, so false hides the whole layout while each
        // child keeps its own visibility setting.
        if ((dirtyFlags & 0xc0040L) != 0) {
            rootView.setVisibility(ViewBindingAdapters.visibleOrGone(vmodelShowAnalysisGet));
        }
        // The same answer string goes to both tvAnswer and tvAnswerCorrect through
        // NewExamQuestionView.bindQuestionText. Whichever of the two showScoresNode leaves visible
        // shows it.
        if ((dirtyFlags & 0xc0200L) != 0) {
            NewExamQuestionView.bindQuestionText(tvAnswer, vmodelAnswerGet);
            NewExamQuestionView.bindQuestionText(tvAnswerCorrect, vmodelAnswerGet);
        }
        if ((dirtyFlags & 0xc2000L) != 0) {
            TextViewBindingAdapter.setText(tvFrom, vmodelFromGet);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {
            TextViewBindingAdapter.setText(tvImport, vmodelExamPointGet);
        }
        // result is written through setHtmlText rather than plain setText, unlike the other text
        // fields.
        if ((dirtyFlags & 0xc4000L) != 0) {
            ViewBindingAdapters.setHtmlText(tvResult, vmodelResultGet);
        }
        // Text and colour are written together because both come from the same totalscore block.
        if ((dirtyFlags & 0xe0000L) != 0) {
            TextViewBindingAdapter.setText(tvScoreNode, scoreNodeText);
            tvScoreNode.setTextColor(scoreNodeTextColor);
        }
        // The analysis string is bound into webviewAnalyse, a NewExamQuestionView, through the
        // same bindQuestionText helper as the answer.
        if ((dirtyFlags & 0xc0080L) != 0) {
            NewExamQuestionView.bindQuestionText(webviewAnalyse, vmodelAnalysisGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the model whose onHelpClick handles clicks; it is replaced on each pass that sets
         * or invalidates the model.
         */
        private ExamAnalysisViewModel value;
        /**
         * Returns this for a non-null model and null for null, so the assignment in
         * executeBindings yields either a working listener or none at all.
         */
        public OnClickListenerImpl setValue(ExamAnalysisViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the current model's onHelpClick.
            this.value.onHelpClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
