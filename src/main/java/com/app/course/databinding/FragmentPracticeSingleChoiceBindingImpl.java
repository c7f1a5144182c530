/*
 * Keeps the single-choice question layout's next button and dividing line in step with the
 * night-mode flag of a DayNightModel. Setting vModel marks the binding dirty and requests a
 * rebind. executeBindings then reads getNightMode(), registers that LiveData in observer slot 0 so
 * later value changes come back through onFieldChange, and picks the day or night color and
 * drawable for the two views. mDirtyFlags is shared by the setter, the change callback and
 * executeBindings, is changed only under the object's lock, and is cleared at the start of each
 * pass.
 */
package com.app.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the single-choice layout to a DayNightModel. Only the next button and the divider
 * change with night mode. Dirty bits: 0x1 means the value changed, 0x2 means the model was
 * replaced, 0x4 means a full rebind; 0x7 covers all of them.
 */
public class FragmentPracticeSingleChoiceBindingImpl extends FragmentPracticeSingleChoiceBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 3 to 7; slots 0 to 2 are not listed here and are found by
     * binding tag instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.course.ViewIds.exam_scroll, 3);
        sViewsWithIds.put(com.app.course.ViewIds.questionNumber, 4);
        sViewsWithIds.put(com.app.course.ViewIds.questionContentView, 5);
        sViewsWithIds.put(com.app.course.ViewIds.optionRecyclerView, 6);
        sViewsWithIds.put(com.app.course.ViewIds.analysisView, 7);
    }

    public FragmentPracticeSingleChoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, 0 to 7, one per view the constructor below casts out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPracticeSingleChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: slot 0, which holds the night-mode LiveData.
        super(bindingComponent, root, 1
            , (com.app.course.questionbank.baseview.ExamAnalysisViewV3) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.app.course.questionbank.baseview.ExamTitleView) bindings[5]
            , (com.app.course.questionbank.baseview.QuestionTypeView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            );
        // The binding tags were only needed to locate these views, so they are cleared; setRootTag
        // then ties the root back to this binding.
        this.dividingLine.setTag(null);
        this.next.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        // Runs last so the first pass sees every view assigned, and it applies the day colors even
        // before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because 0x4 alone already passes every 0x7 test in
                // executeBindings.
                mDirtyFlags = 0x4L;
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

    /**
     * Only vModel is accepted; any other id returns false and leaves the binding unchanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.app.course.BindingVariableIds.vModel == variableId) {
            setVModel((com.app.course.questionbank.baseview.DayNightModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model without observing it; the observer is attached to its LiveData on the next
     * executeBindings, and a null model leaves day mode.
     */
    public void setVModel(@Nullable com.app.course.questionbank.baseview.DayNightModel VModel) {
        this.mVModel = VModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.app.course.BindingVariableIds.vModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so any other slot reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeVModelIsNightModel((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }

    private boolean onChangeVModelIsNightModel(androidx.lifecycle.MutableLiveData<java.lang.Boolean> vModelNightMode, int fieldId) {
        // Only a whole-object change (_all) counts; a change reported with any other field id
        // returns false and schedules nothing.
        if (fieldId == com.app.course.BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a change that arrives while the views are being
        // updated sets new bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean nightModeGetValue = false;
        int dividingLineAndroidColorExamTikuAnalysisOptionDivideLineNightAndroidColorExamTikuAnalysisOptionDivideLine = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> vModelNightMode = null;
        java.lang.Boolean vModelNightModeGetValue = null;
        int nextAndroidColorSelectorQuestionSubmitEnableStateColorNightAndroidColorSelectorQuestionSubmitEnableStateColor = 0;
        // Read once into a local so the whole pass works from one model even if setVModel runs
        // meanwhile.
        com.app.course.questionbank.baseview.DayNightModel vModel = mVModel;
        android.graphics.drawable.Drawable nextAndroidDrawableSelectorQuestionSubmitEnableStateNightAndroidDrawableSelectorQuestionSubmitEnableState = null;

        // Any of the three bits forces the recompute, since each can change which color set
        // applies.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vModel != null) {
                    // read vModel.nightMode
                    vModelNightMode = vModel.getNightMode();
                }
            // Re-registering on every pass moves the observer to the current model's LiveData;
            // with no model, the null drops the previous observer, so changes from an old model
            // stop arriving.
            updateLiveDataRegistration(0, vModelNightMode);


            if (vModelNightMode != null) {
                // read vModel.nightMode.getValue()
                vModelNightModeGetValue = vModelNightMode.getValue();
            }
            // a missing value counts as day mode
            nightModeGetValue = safeUnbox(vModelNightModeGetValue);
        if((dirtyFlags & 0x7L) != 0) {
            if(nightModeGetValue) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
        }


                // read color exam_tiku_analysis_option_divide_line_night : exam_tiku_analysis_option_divide_line
                dividingLineAndroidColorExamTikuAnalysisOptionDivideLineNightAndroidColorExamTikuAnalysisOptionDivideLine = nightModeGetValue ? getColorFromResource(dividingLine, com.app.course.ColorRes2.exam_tiku_analysis_option_divide_line_night) : getColorFromResource(dividingLine, com.app.course.ColorRes2.exam_tiku_analysis_option_divide_line);
                // read color selector_question_submit_enable_state_color_night : selector_question_submit_enable_state_color
                nextAndroidColorSelectorQuestionSubmitEnableStateColorNightAndroidColorSelectorQuestionSubmitEnableStateColor = nightModeGetValue ? getColorFromResource(next, com.app.course.ColorRes2.selector_question_submit_enable_state_color_night) : getColorFromResource(next, com.app.course.ColorRes2.selector_question_submit_enable_state_color);
                // read drawable.selector_question_submit_enable_state_night : drawable.selector_question_submit_enable_state
                nextAndroidDrawableSelectorQuestionSubmitEnableStateNightAndroidDrawableSelectorQuestionSubmitEnableState = nightModeGetValue ? getDrawableFromResource(next, com.app.course.DrawableRes2.selector_question_submit_enable_state_night) : getDrawableFromResource(next, com.app.course.DrawableRes2.selector_question_submit_enable_state);
        }
        // Worked case: when nightMode holds true, next gets the _night drawable and text color and
        // the divider gets the _night color; false or null gives the plain ones.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.next, nextAndroidDrawableSelectorQuestionSubmitEnableStateNightAndroidDrawableSelectorQuestionSubmitEnableState);
            this.next.setTextColor(nextAndroidColorSelectorQuestionSubmitEnableStateColorNightAndroidColorSelectorQuestionSubmitEnableStateColor);
            // The divider takes a color int, wrapped into a ColorDrawable by
            // convertColorToDrawable because setBackground needs a Drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividingLine, androidx.databinding.adapters.Converters.convertColorToDrawable(dividingLineAndroidColorExamTikuAnalysisOptionDivideLineNightAndroidColorExamTikuAnalysisOptionDivideLine));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
