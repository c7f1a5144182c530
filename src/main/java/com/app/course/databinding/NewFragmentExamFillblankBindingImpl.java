/*
 * Binds an ExamFillBlankViewModel to a fill-in-the-blank question screen. The screen is a root
 * RelativeLayout holding a QuestionTitleView header, a NewExamQuestionView, a NewExamAnalysisView
 * and two plain views that swap with the header. Setting the view model, or changing any of its
 * eight observable fields (hasSubQuestion, score, question, type, title, showAnalysis,
 * currSequence, total), sets a bit in mDirtyFlags and asks for a rebind. executeBindings later
 * snapshots those bits, rereads only the affected fields and pushes them into the views. Bits 0x1
 * to 0x80 stand for the eight fields in that order, 0x100 for the view model and 0x200 for a full
 * refresh, so every mask tested includes 0x300. Each read also re-registers a listener in local
 * slot 0 to 7, which is how later changes come back through onFieldChange.
 */
package com.app.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.core.visibility.ViewBindingAdapters;
import com.app.course.BindingVariableIds;

/**
 * The three typed views handed to the base class (layoutAnalysis, questionView, viewTitle) are
 * inherited fields; the remaining views are held here as mboundView0, mboundView2 and mboundView3.
 */
public class NewFragmentExamFillblankBindingImpl extends NewFragmentExamFillblankBinding  {

    /**
     * Both tables are null, so no view in this layout is located by id alone and none comes from
     * an included layout; mapBindings finds every view through its binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public NewFragmentExamFillblankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5, are filled from the inflated tree: 0 is the root, 1 the title view, 2
        // and 3 the plain views, 4 the question view and 5 the analysis view, matching the casts
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NewFragmentExamFillblankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observables this binding can listen to, one per local slot used
        // by updateRegistration and onFieldChange.
        super(bindingComponent, root, 8
            , (com.app.course.newExamlibrary.NewExamAnalysisView) bindings[5]
            , (com.app.course.newExamlibrary.NewExamQuestionView) bindings[4]
            , (com.app.course.exam.question.QuestionTitleView) bindings[1]
            );
        // The binding tags were only needed by mapBindings to locate these views, so each is reset
        // to null once its reference is stored.
        this.layoutAnalysis.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.questionView.setTag(null);
        this.viewTitle.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Requests the first pass with the full-refresh bit, so every view is written once; this
        // also overwrites the all-ones starting value of mDirtyFlags.
        invalidateAll();
    }

    /**
     * Assigns instead of ORing: 0x200 alone is enough, because every mask in executeBindings
     * includes it, so any pending field bits would add nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * True while any bit waits for executeBindings; the read uses the same lock as every writer of
     * mDirtyFlags.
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
     * Only the vmodel id is accepted; any other id returns false so the caller can tell this
     * layout has no such variable. A value of the wrong type fails in the cast with a
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariableIds.vmodel == variableId) {
            setVmodel((com.app.course.exam.ExamFillBlankViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x100 is part of every mask in executeBindings, so a new view model, or null, rereads
     * all eight fields and moves every listener registration onto the new model's observables.
     */
    @Override
    public void setVmodel(@Nullable com.app.course.exam.ExamFillBlankViewModel Vmodel) {
        this.mVmodel = Vmodel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BindingVariableIds.vmodel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings, so each cast
     * matches the observable registered in that slot. A true result marks the binding for a
     * rebind; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    /**
     * Only a whole-value change (fieldId _all, which set() on these observable types reports) sets
     * the bit; notifications for other property ids are ignored. The seven handlers below repeat
     * this with bits 0x2 to 0x80.
     */
    private boolean onChangeVmodelHasSubQuestion(androidx.databinding.ObservableBoolean VmodelHasSubQuestion, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelScore(androidx.databinding.ObservableDouble VmodelScore, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelQuestion(androidx.databinding.ObservableField<com.app.course.exam.ExamQuestionEntity> VmodelQuestion, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelType(androidx.databinding.ObservableField<java.lang.String> VmodelType, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelTitle(androidx.databinding.ObservableField<java.lang.String> VmodelTitle, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelShowAnalysis(androidx.databinding.ObservableBoolean VmodelShowAnalysis, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelCurrSequence(androidx.databinding.ObservableInt VmodelCurrSequence, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelTotal(androidx.databinding.ObservableInt VmodelTotal, int fieldId) {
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
        // Copies and clears the bits under the lock, so a change arriving while views are being
        // written sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (false, 0, null) are what the views receive when vmodel or one of its
        // fields is null.
        boolean vmodelAndVmodelHasSubQuestion = false;
        double vmodelScoreGet = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmodelShowAnalysisGet = false;
        com.app.course.exam.ExamFillBlankViewModel vmodel = mVmodel;
        androidx.databinding.ObservableBoolean vmodelHasSubQuestion = null;
        androidx.databinding.ObservableField<com.app.course.exam.ExamQuestionEntity> vmodelQuestion = null;
        boolean vmodelHasSubQuestionGetAndVmodelShowAnalysisGetAndAndroidxDatabindingViewDataBindingSafeUnboxVmodelShowAnalysisGet = false;
        java.lang.String vmodelTypeGet = null;
        com.app.course.exam.ExamQuestionEntity vmodelQuestionGet = null;
        androidx.databinding.ObservableDouble vmodelScore = null;
        androidx.databinding.ObservableField<java.lang.String> vmodelType = null;
        java.lang.String vmodelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmodelTitle = null;
        boolean vmodelHasSubQuestionGet = false;
        int vmodelTotalGet = 0;
        int vmodelCurrSequenceGet = 0;
        boolean vmodelHasSubQuestionGet_1 = false;
        androidx.databinding.ObservableBoolean vmodelShowAnalysis = null;
        androidx.databinding.ObservableInt vmodelCurrSequence = null;
        androidx.databinding.ObservableInt vmodelTotal = null;

        // 0x3ff covers the eight field bits plus 0x100 and 0x200; if none is set, the whole
        // reading phase is skipped.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {

                    if (vmodel != null) {
                        // read vmodel.hasSubQuestion
                        vmodelHasSubQuestion = vmodel.hasSubQuestion;
                    }
                    // Registering slot 0 with the current observable, or with null when there is
                    // none, routes its later changes to onChangeVmodelHasSubQuestion.
                    updateRegistration(0, vmodelHasSubQuestion);


                    if (vmodelHasSubQuestion != null) {
                        // read vmodel.hasSubQuestion.get()
                        vmodelHasSubQuestionGet = vmodelHasSubQuestion.get();
                    }

                // Seeds the layoutAnalysis visibility term with the negation; it is ANDed with
                // showAnalysis further down.
                vmodelHasSubQuestionGetAndVmodelShowAnalysisGetAndAndroidxDatabindingViewDataBindingSafeUnboxVmodelShowAnalysisGet = !vmodelHasSubQuestionGet;
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (vmodel != null) {
                        // read vmodel.score
                        vmodelScore = vmodel.score;
                    }
                    updateRegistration(1, vmodelScore);


                    if (vmodelScore != null) {
                        // read vmodel.score.get()
                        vmodelScoreGet = vmodelScore.get();
                    }
            }
            // The question is also reread when showAnalysis (0x20) changes, because both values
            // feed questionView's binding below.
            if ((dirtyFlags & 0x324L) != 0) {


                    if (vmodel != null) {
                        // read vmodel.question
                        vmodelQuestion = vmodel.getQuestion();
                    }
                    updateRegistration(2, vmodelQuestion);


                    if (vmodelQuestion != null) {
                        // read vmodel.question.get()
                        vmodelQuestionGet = vmodelQuestion.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {


                    if (vmodel != null) {
                        // read vmodel.type
                        vmodelType = vmodel.type;
                    }
                    updateRegistration(3, vmodelType);


                    if (vmodelType != null) {
                        // read vmodel.type.get()
                        vmodelTypeGet = vmodelType.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {


                    if (vmodel != null) {
                        // read vmodel.title
                        vmodelTitle = vmodel.getTitle();
                    }
                    updateRegistration(4, vmodelTitle);


                    if (vmodelTitle != null) {
                        // read vmodel.title.get()
                        vmodelTitleGet = vmodelTitle.get();
                    }
            }
            // 0x325 adds the hasSubQuestion and question bits to showAnalysis's own, because its
            // value is needed for layoutAnalysis visibility (0x321) and questionView (0x324) even
            // when it did not change itself.
            if ((dirtyFlags & 0x325L) != 0) {


                    if (vmodel != null) {
                        // read vmodel.showAnalysis
                        vmodelShowAnalysis = vmodel.showAnalysis;
                    }
                    updateRegistration(5, vmodelShowAnalysis);


                    if (vmodelShowAnalysis != null) {
                        // read vmodel.showAnalysis.get()
                        androidxDatabindingViewDataBindingSafeUnboxVmodelShowAnalysisGet = vmodelShowAnalysis.get();
                    }
                // Chooses the branch for the visibility term. 0x800 means showAnalysis is true, so
                // hasSubQuestion must be known. 0x400 means it is false, and the term ends false
                // whatever hasSubQuestion holds.
                if((dirtyFlags & 0x321L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmodelShowAnalysisGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {


                    if (vmodel != null) {
                        // read vmodel.currSequence
                        vmodelCurrSequence = vmodel.currSequence;
                    }
                    updateRegistration(6, vmodelCurrSequence);


                    if (vmodelCurrSequence != null) {
                        // read vmodel.currSequence.get()
                        vmodelCurrSequenceGet = vmodelCurrSequence.get();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {


                    if (vmodel != null) {
                        // read vmodel.total
                        vmodelTotal = vmodel.total;
                    }
                    updateRegistration(7, vmodelTotal);


                    if (vmodelTotal != null) {
                        // read vmodel.total.get()
                        vmodelTotalGet = vmodelTotal.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x800L) != 0) {


                // Rereads hasSubQuestion because the 0x301 block may have been skipped. If only
                // showAnalysis changed, dirtyFlags is 0x20 and the term would still be its default
                // false; for example, showAnalysis becoming true with hasSubQuestion false gives
                // 0x20, then 0x800, then a term of true.
                if (vmodel != null) {
                    // read vmodel.hasSubQuestion
                    vmodelHasSubQuestion = vmodel.hasSubQuestion;
                }
            updateRegistration(0, vmodelHasSubQuestion);


                if (vmodelHasSubQuestion != null) {
                    // read vmodel.hasSubQuestion.get()
                    vmodelHasSubQuestionGet_1 = vmodelHasSubQuestion.get();
                }

            vmodelHasSubQuestionGetAndVmodelShowAnalysisGetAndAndroidxDatabindingViewDataBindingSafeUnboxVmodelShowAnalysisGet = !vmodelHasSubQuestionGet_1;
        }

        if ((dirtyFlags & 0x321L) != 0) {

                // The final term is !hasSubQuestion && showAnalysis: hasSubQuestion false with
                // showAnalysis true yields true, and every other pair yields false.
                vmodelHasSubQuestionGetAndVmodelShowAnalysisGetAndAndroidxDatabindingViewDataBindingSafeUnboxVmodelShowAnalysisGet =  
                    vmodelHasSubQuestionGetAndVmodelShowAnalysisGetAndAndroidxDatabindingViewDataBindingSafeUnboxVmodelShowAnalysisGet  && 
                    androidxDatabindingViewDataBindingSafeUnboxVmodelShowAnalysisGet ;
        }
        // batch finished
        if ((dirtyFlags & 0x321L) != 0) {

            // layoutAnalysis visibility follows that term, converted through
            // ViewBindingAdapters.toVisibility.
            this.layoutAnalysis.setVisibility(ViewBindingAdapters.toVisibility(vmodelHasSubQuestionGetAndVmodelShowAnalysisGetAndAndroidxDatabindingViewDataBindingSafeUnboxVmodelShowAnalysisGet));
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // layoutAnalysis receives each new question whether or not it is currently visible.
            com.app.course.newExamlibrary.NewExamAnalysisView.bindQuestion(this.layoutAnalysis, vmodelQuestionGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // mboundView2 and viewTitle follow !hasSubQuestion, while mboundView3 follows
            // hasSubQuestion, so a true value swaps the header for mboundView3.
            this.mboundView2.setVisibility(ViewBindingAdapters.toVisibility(!vmodelHasSubQuestionGet));
            this.mboundView3.setVisibility(ViewBindingAdapters.toVisibility(vmodelHasSubQuestionGet));
            this.viewTitle.setVisibility(ViewBindingAdapters.toVisibility(!vmodelHasSubQuestionGet));
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // The title text is written even while mboundView3 is hidden, so it is already current
            // when hasSubQuestion turns true.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmodelTitleGet);
        }
        if ((dirtyFlags & 0x324L) != 0) {

            // questionView gets both the question and the showAnalysis value, and the 0x324 mask
            // reruns this call when either one changes.
            com.app.course.newExamlibrary.NewExamQuestionView.bindQuestion(this.questionView, vmodelQuestionGet, androidxDatabindingViewDataBindingSafeUnboxVmodelShowAnalysisGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // Each header value reaches viewTitle through its own static binder, guarded only by
            // that field's bit plus 0x300, so a change to total does not rewrite the score or the
            // position.
            com.app.course.exam.question.QuestionTitleView.bindCurrent(this.viewTitle, vmodelCurrSequenceGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            com.app.course.exam.question.QuestionTitleView.bindScore(this.viewTitle, vmodelScoreGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            com.app.course.exam.question.QuestionTitleView.bindTotal(this.viewTitle, vmodelTotalGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // The type name is passed as read and is null when the view model or its type field is
            // null.
            com.app.course.exam.question.QuestionTitleView.bindTypeName(this.viewTitle, vmodelTypeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
