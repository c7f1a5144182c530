/*
 * Connects a QuestionBankHeadView to the question bank head layout by wrapping four of its click
 * methods in View.OnClickListener holders and attaching them to four views. The binding watches no
 * observables. Its only triggers are setHeadView (bit 0x1) and invalidateAll (bit 0x2), and either
 * makes executeBindings rebuild all four listeners from the current headView. Each holder is
 * created once per binding and repointed at the current headView on later passes.
 */
package com.app.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.course.BindingVariableIds;

public class QuestionBankHeadBindingImpl extends QuestionBankHeadBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // toolbar and ll_exercise_entry receive no values from this binding, so they are found by
        // id and placed in slots 5 and 6; the other views are found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.course.ViewIds.toolbar, 5);
        sViewsWithIds.put(com.app.course.ViewIds.ll_exercise_entry, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mHeadViewOnGoHomeAllAndroidViewViewOnClickListener;
    /**
     * These holders start null, are created on the first pass with a non-null headView, and are
     * reused after that.
     */
    private OnClickListenerImpl1 mHeadViewOnGoIntelligentAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHeadViewOnGoCourseAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mHeadViewOnGoCollectionAndroidViewViewOnClickListener;

    public QuestionBankHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root RelativeLayout, 1 to 4 are the views that receive listeners,
        // and 5 and 6 are the id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private QuestionBankHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since no observable is registered; onFieldChange therefore has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are reset only on the tag-located views; the two views found by id are left as they
        // are.
        this.llGoCourseExercise.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGoAllCourse.setTag(null);
        this.tvGoError.setTag(null);
        this.tvGoIntelligent.setTag(null);
        setRootTag(root);
        // The first pass runs even without a headView, and in that case it sets all four click
        // listeners to null.
        invalidateAll();
    }

    /**
     * Replaces the bits outright; 0x2 alone is enough because the only mask tested, 0x3, includes
     * it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (BindingVariableIds.headView == variableId) {
            setHeadView((com.app.course.newquestionlibrary.homepage.QuestionBankHeadView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeadView(@Nullable com.app.course.newquestionlibrary.homepage.QuestionBankHeadView HeadView) {
        this.mHeadView = HeadView;
        synchronized(this) {
            // Bit 0x1 causes a full pass; notifyPropertyChanged also informs anyone observing this
            // binding's headView property.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariableIds.headView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so no slot reaches a handler and the result is always
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the bits under the lock, so a setHeadView during the pass
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.course.newquestionlibrary.homepage.QuestionBankHeadView headView = mHeadView;
        android.view.View.OnClickListener headViewOnGoCollectionAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        View.OnClickListener headViewOnGoIntelligentAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener headViewOnGoCourseAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null headView all four locals stay null and the views below lose their
                // click listeners. Otherwise each holder is created if missing, pointed at
                // headView, and returned by setValue.
                if (headView != null) {
                    // read headView::onAllSubjectsClick
                    androidViewViewOnClickListener = (((mHeadViewOnGoHomeAllAndroidViewViewOnClickListener == null) ? (mHeadViewOnGoHomeAllAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHeadViewOnGoHomeAllAndroidViewViewOnClickListener).setValue(headView));
                    // read headView::onEverydayExercisesClick
                    headViewOnGoIntelligentAndroidViewViewOnClickListener = (((mHeadViewOnGoIntelligentAndroidViewViewOnClickListener == null) ? (mHeadViewOnGoIntelligentAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHeadViewOnGoIntelligentAndroidViewViewOnClickListener).setValue(headView));
                    // read headView::onClassExercisesClick
                    headViewOnGoCourseAndroidViewViewOnClickListener = (((mHeadViewOnGoCourseAndroidViewViewOnClickListener == null) ? (mHeadViewOnGoCourseAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHeadViewOnGoCourseAndroidViewViewOnClickListener).setValue(headView));
                    // read headView::onMistakeCollectionClick
                    headViewOnGoCollectionAndroidViewViewOnClickListener = (((mHeadViewOnGoCollectionAndroidViewViewOnClickListener == null) ? (mHeadViewOnGoCollectionAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mHeadViewOnGoCollectionAndroidViewViewOnClickListener).setValue(headView));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // llGoCourseExercise calls onClassExercisesClick, tvGoAllCourse calls
            // onAllSubjectsClick, tvGoError calls onMistakeCollectionClick and tvGoIntelligent
            // calls onEverydayExercisesClick; llExerciseEntry and toolbar get no listener.
            this.llGoCourseExercise.setOnClickListener(headViewOnGoCourseAndroidViewViewOnClickListener);
            this.tvGoAllCourse.setOnClickListener(androidViewViewOnClickListener);
            this.tvGoError.setOnClickListener(headViewOnGoCollectionAndroidViewViewOnClickListener);
            this.tvGoIntelligent.setOnClickListener(headViewOnGoIntelligentAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The click target is replaced on each pass with a non-null headView and keeps its last
         * value when the binding later gets a null one.
         */
        private com.app.course.newquestionlibrary.homepage.QuestionBankHeadView value;
        /**
         * Returns null for a null value so the caller attaches no listener; otherwise it returns
         * this same instance. The three holders below follow the same pattern.
         */
        public OnClickListenerImpl setValue(com.app.course.newquestionlibrary.homepage.QuestionBankHeadView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onAllSubjectsClick(arg0);
        }
    }
    /**
     * Same holder pattern as above, forwarding each click to onEverydayExercisesClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.app.course.newquestionlibrary.homepage.QuestionBankHeadView value;
        public OnClickListenerImpl1 setValue(com.app.course.newquestionlibrary.homepage.QuestionBankHeadView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onEverydayExercisesClick(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.app.course.newquestionlibrary.homepage.QuestionBankHeadView value;
        public OnClickListenerImpl2 setValue(com.app.course.newquestionlibrary.homepage.QuestionBankHeadView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClassExercisesClick(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.app.course.newquestionlibrary.homepage.QuestionBankHeadView value;
        public OnClickListenerImpl3 setValue(com.app.course.newquestionlibrary.homepage.QuestionBankHeadView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onMistakeCollectionClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headView
        flag 1 (0x2L): null
    flag mapping end*/
}
