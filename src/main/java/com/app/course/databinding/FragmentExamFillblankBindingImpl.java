/*
 * Binds an ExamFillBlankViewModel to the fill-in-the-blank fragment. Eight observable fields of
 * the model drive the title view's sequence, total, score and type name, the title text, the
 * question and analysis views, and which form of the title is visible. Each observable has a slot
 * whose change handler sets one dirty bit; setVmodel sets 0x100 and invalidateAll sets 0x200.
 * executeBindings copies and clears these bits, re-reads only the fields whose masks are hit,
 * registers their observers again and then updates only the affected views. The analysis view's
 * visibility combines two fields and needs an extra read driven by a bit that exists only locally.
 */
package com.app.course.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.core.visibility.ViewBindingAdapters;
import com.app.course.BindingVariableIds;

public class FragmentExamFillblankBindingImpl extends FragmentExamFillblankBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Plain View at index 2, shown according to the inverse of hasSubQuestion.
     */
    @NonNull
    private final android.view.View mboundView2;
    /**
     * TextView at index 3 that shows the model's title. Its visibility follows hasSubQuestion
     * directly, the opposite of the title view.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * Bits 0x1 to 0x80 follow observable slots 0 to 7 (hasSubQuestion, score, question, type,
     * title, showAnalysis, currSequence, total). 0x100 means a new model and 0x200 means a full
     * invalidation, and 0x3ff covers all of these. Bits 0x400 and 0x800 appear only in the local
     * copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    public FragmentExamFillblankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 slots are: 0 root, 1 title view, 2 plain View, 3 title TextView, 4 question view,
        // 5 analysis view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentExamFillblankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable fields the binding tracks, one per slot handled in
        // onFieldChange.
        super(bindingComponent, root, 8
            , (com.app.course.exam.ExamAnalysisView) bindings[5]
            , (com.app.course.newExamlibrary.NewExamQuestionView) bindings[4]
            , (com.app.course.exam.question.QuestionTitleView) bindings[1]
            );
        this.layoutAnalysis.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.questionView.setTag(null);
        this.viewTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 lies in every block mask, since each mask includes 0x300. A full
                // invalidation therefore re-reads every field and updates every view.
                mDirtyFlags = 0x200L;
        }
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
        // Any id other than vmodel is rejected with false and leaves the model unchanged.
        if (BindingVariableIds.vmodel == variableId) {
            setVmodel((com.app.course.exam.ExamFillBlankViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmodel(@Nullable com.app.course.exam.ExamFillBlankViewModel vmodel) {
        this.mVmodel = vmodel;
        synchronized(this) {
            // 0x100 is also in every block mask, so a new model, or null, re-reads every field.
            // The observers on the old model's fields are replaced by the updateRegistration calls
            // in executeBindings.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BindingVariableIds.vmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers must match the first argument of each updateRegistration call in
        // executeBindings. Each case sets the bit 1 shifted left by its slot, for example slot 5
        // gives 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeVmodelHasSubQuestion((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmodelScore((androidx.databinding.ObservableDouble) object, fieldId);
            case 2 :
                return onChangeVmodelQuestion((androidx.databinding.ObservableField<com.app.course.exam.ExamQuestionEntity>) object, fieldId);
            case 3 :
                return onChangeVmodelType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmodelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmodelShowAnalysis((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeVmodelCurrSequence((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeVmodelTotal((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmodelHasSubQuestion(androidx.databinding.ObservableBoolean Vmodel, int fieldId) {
        // Only the _all id marks the slot dirty, and returning true makes the framework schedule a
        // rebind. The seven handlers below follow the same pattern, each with its own bit.
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelScore(androidx.databinding.ObservableDouble Vmodel, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelQuestion(androidx.databinding.ObservableField<com.app.course.exam.ExamQuestionEntity> Vmodel, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelType(androidx.databinding.ObservableField<java.lang.String> Vmodel, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelTitle(androidx.databinding.ObservableField<java.lang.String> Vmodel, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelShowAnalysis(androidx.databinding.ObservableBoolean Vmodel, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelCurrSequence(androidx.databinding.ObservableInt Vmodel, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelTotal(androidx.databinding.ObservableInt Vmodel, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so bits set by observers after this
        // point survive into the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.course.exam.ExamFillBlankViewModel vmodel = mVmodel;
        java.lang.String vmodelTypeGet = null;
        java.lang.String vmodelTitleGet = null;
        boolean vmodelShowAnalysisGet = false;
        int AndroidxDatabindingViewDataBindingSafeUnboxVmodelTotalGet = 0;
        boolean vmodelShowAnalysisGetBooleanVIEWGONEVISIBLE = false;
        boolean vmodelHasSubQuestionGetBooleanVISIBLEGONE = false;
        androidx.databinding.ObservableBoolean vmodelHasSubQuestion = null;
        boolean vmodelHasSubQuestionGet = false;
        int vmodelCurrSequenceGet = 0;
        com.app.course.exam.ExamQuestionEntity vmodelQuestionGet = null;
        double androidxDatabindingViewDataBindingSafeUnboxVmodelScoreGet = 0.0;

        // Each block below tests its own bit together with 0x300, so a new model or a full
        // invalidation reaches all of them.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {

                    // With a null model, the registration drops the old observer and the value
                    // stays false. The title view and plain View are then switched on the inverse
                    // true, and the title TextView on false.
                    if (vmodel != null) {
                        // read vmodel.hasSubQuestion
                        vmodelHasSubQuestion = vmodel.hasSubQuestion;
                    }
                    updateRegistration(0, vmodelHasSubQuestion);
                    if (vmodelHasSubQuestion != null) {
                        vmodelHasSubQuestionGet = vmodelHasSubQuestion.get();
                    }


                    // read !(vmodel.hasSubQuestion.get())
                    vmodelHasSubQuestionGetBooleanVISIBLEGONE = !(vmodelHasSubQuestionGet);
            }
            if ((dirtyFlags & 0x302L) != 0) {
                androidx.databinding.ObservableDouble vmodelScore = null;
                if (vmodel != null) {
                    // read vmodel.score
                    vmodelScore = vmodel.score;
                }
                updateRegistration(1, vmodelScore);
                if (vmodelScore != null) {
                    androidxDatabindingViewDataBindingSafeUnboxVmodelScoreGet = vmodelScore.get();
                }
            }
            // This block also runs when showAnalysis changes (0x20), because the question view is
            // bound with both the question and the showAnalysis value.
            if ((dirtyFlags & 0x324L) != 0) {
                androidx.databinding.ObservableField<com.app.course.exam.ExamQuestionEntity> vmodelQuestion = null;
                        if (vmodel != null) {
                            // read vmodel.question
                            vmodelQuestion = vmodel.getQuestion();
                        }
                updateRegistration(2, vmodelQuestion);
                if (vmodelQuestion != null) {
                    vmodelQuestionGet = vmodelQuestion.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> vmodelType = null;
                    if (vmodel != null) {
                        // read vmodel.type
                        vmodelType = vmodel.type;
                    }
                updateRegistration(3, vmodelType);
                if (vmodelType != null) {
                    vmodelTypeGet = vmodelType.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> vmodelTitle = null;
                        if (vmodel != null) {
                            // read vmodel.title
                            vmodelTitle = vmodel.getTitle();
                        }
                updateRegistration(4, vmodelTitle);
                if (vmodelTitle != null) {
                    vmodelTitleGet = vmodelTitle.get();
                }
            }
            // This block also runs when hasSubQuestion (0x1) or question (0x4) changes, because
            // the analysis visibility and the question view binding both need the current
            // showAnalysis value.
            if ((dirtyFlags & 0x325L) != 0) {
                androidx.databinding.ObservableBoolean vmodelShowAnalysis = null;
                        if (vmodel != null) {
                            // read vmodel.showAnalysis
                            vmodelShowAnalysis = vmodel.showAnalysis;
                        }
                updateRegistration(5, vmodelShowAnalysis);
                if (vmodelShowAnalysis != null) {
                    vmodelShowAnalysisGet = vmodelShowAnalysis.get();
                }
                // Records in the local copy whether the analysis is on. 0x800 tells the block
                // below to read hasSubQuestion, which the first block skips when only showAnalysis
                // changed.
                if((dirtyFlags & 0x321L) != 0) {
                    if(vmodelShowAnalysisGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                androidx.databinding.ObservableInt vmodelCurrSequence = null;
                    if (vmodel != null) {
                        // read vmodel.currSequence
                        vmodelCurrSequence = vmodel.currSequence;
                    }
                updateRegistration(6, vmodelCurrSequence);
                if (vmodelCurrSequence != null) {
                    vmodelCurrSequenceGet = vmodelCurrSequence.get();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                androidx.databinding.ObservableInt vmodelTotal = null;
                        if (vmodel != null) {
                            // read vmodel.total
                            vmodelTotal = vmodel.total;
                        }
                updateRegistration(7, vmodelTotal);
                if (vmodelTotal != null) {
                    AndroidxDatabindingViewDataBindingSafeUnboxVmodelTotalGet = vmodelTotal.get();
                }
            }
        }
        // Trace: showAnalysis alone changes to true, so dirtyFlags is 0x20. The 0x301 block does
        // not run, 0x321 matches and sets 0x800, and this block reads hasSubQuestion and registers
        // slot 0 again. If hasSubQuestion is false, the value below becomes true and the analysis
        // view gets the visible state.
        if ((dirtyFlags & 0x800L) != 0) {
            if (vmodel != null) {
                vmodelHasSubQuestion = vmodel.hasSubQuestion;
            }
            updateRegistration(0, vmodelHasSubQuestion);
            if (vmodelHasSubQuestion != null) {
                vmodelHasSubQuestionGet = vmodelHasSubQuestion.get();
            }
            vmodelHasSubQuestionGetBooleanVISIBLEGONE = !(vmodelHasSubQuestionGet);
        }
        // the analysis is shown only when enabled and the question has no sub-questions
        if ((dirtyFlags & 0x321L) != 0 && vmodelShowAnalysisGet) {
            // When showAnalysis is false this stays false, so the analysis view gets the hidden
            // state whatever hasSubQuestion holds.
            vmodelShowAnalysisGetBooleanVIEWGONEVISIBLE = vmodelHasSubQuestionGetBooleanVISIBLEGONE;
        }
        if ((dirtyFlags & 0x321L) != 0) {
            this.layoutAnalysis.setVisibility(ViewBindingAdapters.toVisibility(vmodelShowAnalysisGetBooleanVIEWGONEVISIBLE));
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // The analysis view takes only the question, so it updates on 0x4 but not on
            // showAnalysis changes.
            com.app.course.exam.ExamAnalysisView.bindQuestion(this.layoutAnalysis, vmodelQuestionGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // The plain View and the title view take the inverse of hasSubQuestion, while the
            // title TextView takes the value itself, so the two title forms are switched opposite
            // to each other.
            this.mboundView2.setVisibility(ViewBindingAdapters.toVisibility(vmodelHasSubQuestionGetBooleanVISIBLEGONE));
            this.mboundView3.setVisibility(ViewBindingAdapters.toVisibility(vmodelHasSubQuestionGet));
            this.viewTitle.setVisibility(ViewBindingAdapters.toVisibility(vmodelHasSubQuestionGetBooleanVISIBLEGONE));
        }
        if ((dirtyFlags & 0x310L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmodelTitleGet);
        }
        if ((dirtyFlags & 0x324L) != 0) {
            // A null question is passed through when the model or its question field is null;
            // showAnalysis is then false.
            com.app.course.newExamlibrary.NewExamQuestionView.bindQuestion(this.questionView, vmodelQuestionGet, vmodelShowAnalysisGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // Each part of the title view is refreshed only on its own bit or 0x300. With a null
            // model, these parts receive 0, 0.0 and null.
            com.app.course.exam.question.QuestionTitleView.bindCurrent(this.viewTitle, vmodelCurrSequenceGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            com.app.course.exam.question.QuestionTitleView.bindScore(this.viewTitle, androidxDatabindingViewDataBindingSafeUnboxVmodelScoreGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            com.app.course.exam.question.QuestionTitleView.bindTotal(this.viewTitle, AndroidxDatabindingViewDataBindingSafeUnboxVmodelTotalGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            com.app.course.exam.question.QuestionTitleView.bindTypeName(this.viewTitle, vmodelTypeGet);
        }
    }
}
