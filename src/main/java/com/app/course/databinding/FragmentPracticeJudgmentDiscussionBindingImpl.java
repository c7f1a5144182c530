/*
 * Binds the judgment/discussion practice layout to a DayNightModel. It switches text colours,
 * backgrounds, an icon and the visibility of two edit views between day and night resources. The
 * constructor maps the inflated view tree into a 17-slot array, passes the typed views to the
 * superclass, clears their tags and calls invalidateAll, so the first pass binds everything.
 * setVModel, and value changes of the model's nightMode LiveData, each set a bit in mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits under the object lock,
 * observes the current LiveData, reads its value and pushes the chosen resources to the views.
 */
package com.app.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPracticeJudgmentDiscussionBindingImpl extends FragmentPracticeJudgmentDiscussionBinding  {

    /**
     * Null because the layout has no included layouts, so mapBindings resolves none.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 10 to 16 are found by view id; mapBindings fills the remaining slots, 0 to 9, from
        // the binding tags in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.course.ViewIds.exam_scroll, 10);
        sViewsWithIds.put(com.app.course.ViewIds.questionNumber, 11);
        sViewsWithIds.put(com.app.course.ViewIds.questionContentView, 12);
        sViewsWithIds.put(com.app.course.ViewIds.optionRecyclerView, 13);
        sViewsWithIds.put(com.app.course.ViewIds.answerLayout, 14);
        sViewsWithIds.put(com.app.course.ViewIds.seeAnswerNow, 15);
        sViewsWithIds.put(com.app.course.ViewIds.analysisView, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPracticeJudgmentDiscussionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count, indices 0 to 16, which covers the highest id slot, 16, in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentPracticeJudgmentDiscussionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the nightMode LiveData, registered as
        // local field id 0 in executeBindings. Each cast fixes which slot feeds which superclass
        // parameter; for example, slot 2 becomes answerTv and slot 1 becomes answerTvMark. The
        // order must match the superclass constructor.
        super(bindingComponent, root, 1
            , (com.app.course.questionbank.baseview.ExamAnalysisViewV3) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.app.core.ui.customView.EditTextAvoidParentScrollView) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (com.app.core.ui.customView.EditTextAvoidParentScrollView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.app.course.questionbank.baseview.ExamTitleView) bindings[12]
            , (com.app.course.questionbank.baseview.QuestionTypeView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[6]
            );
        // Only the views located by binding tag are reset here; the views in slots 10 to 16 were
        // found by id.
        this.answerTv.setTag(null);
        this.answerTvMark.setTag(null);
        this.bottomButton.setTag(null);
        this.dividingLine.setTag(null);
        this.editText.setTag(null);
        this.editTextLayout.setTag(null);
        this.editTextNight.setTag(null);
        // Slot 0 is the root LinearLayout; it has no public field, so it is kept here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seeAnswerIv.setTag(null);
        this.seeAnswerTv.setTag(null);
        // Stores this binding on the root view so a later bind or lookup on that view returns this
        // same instance.
        setRootTag(root);
        // Comes after every field is assigned, because the rebind it schedules reads those fields.
        invalidateAll();
    }

    /**
     * Replaces the flags rather than OR-ing them, which also discards the all-ones start value.
     * Bit 0x4 alone passes the 0x7 test in executeBindings, so every view is refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including the all-ones start value before the constructor's
     * invalidateAll.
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
     * Accepts only the vModel id. Any other id returns false so callers can tell the variable does
     * not belong to this layout. A value of the wrong type fails the cast with ClassCastException.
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
     * Null is allowed; executeBindings then skips nightMode, drops the observer on any earlier
     * LiveData and binds the day resources.
     */
    public void setVModel(@Nullable com.app.course.questionbank.baseview.DayNightModel VModel) {
        this.mVModel = VModel;
        synchronized(this) {
            // Bit 0x2 marks the model reference itself as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.app.course.BindingVariableIds.vModel);
        super.requestRebind();
    }

    /**
     * Only local field 0, the nightMode LiveData, is observed. Any other id returns false, which
     * schedules no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeVModelIsNightModel((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }

    private boolean onChangeVModelIsNightModel(androidx.lifecycle.MutableLiveData<java.lang.Boolean> vModelNightMode, int fieldId) {
        // Only the _all id marks the field dirty. Returning true tells the library to schedule a
        // rebind, which then sees bit 0x1.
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
        // The flags are copied and cleared in one locked step. A change that arrives while the
        // views are being updated sets a fresh bit and schedules another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean nightModeGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vModelNightMode = null;
        java.lang.Boolean vModelNightModeGetValue = null;
        com.app.course.questionbank.baseview.DayNightModel vModel = mVModel;
        int answerTvMarkAndroidColorExamTikuMyAnswerNightAndroidColorExamTikuMyAnswer = 0;
        int dividingLineAndroidColorExamTikuAnalysisOptionDivideLineNightAndroidColorExamTikuAnalysisOptionDivideLine = 0;
        android.graphics.drawable.Drawable bottomButtonAndroidDrawableSelectorQuestionSubmitEnableStateNightAndroidDrawableSelectorQuestionSubmitEnableState = null;
        android.graphics.drawable.Drawable seeAnswerIvAndroidDrawableIconExamSeeAnswerNightAndroidDrawableIconExamSeeAnswer = null;
        int answerTvAndroidColorExamTikuEditTextNightAndroidColorExamTikuEditText = 0;
        android.graphics.drawable.Drawable editTextLayoutAndroidDrawableExamFillBlankNightAndroidDrawableExamFillBlank = null;
        boolean booleanToVisibilityVModelNightModeGetValue = false;
        int bottomButtonAndroidColorSelectorQuestionSubmitEnableStateColorNightAndroidColorSelectorQuestionSubmitEnableStateColor = 0;
        int seeAnswerTvAndroidColorExamTikuSeeAnswerNowNightAndroidColorExamTikuSeeAnswerNow = 0;

        // Any of the three bits triggers the same full recomputation: 0x1 for a LiveData value
        // change, 0x2 for a new model and 0x4 for invalidateAll.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vModel != null) {
                    // read vModel.nightMode
                    vModelNightMode = vModel.getNightMode();
                }
            // Runs even when vModelNightMode is null. Registering null under id 0 stops observing
            // a previous model's LiveData, and a new LiveData is observed as local field 0.
            updateLiveDataRegistration(0, vModelNightMode);


            if (vModelNightMode != null) {
                // read vModel.nightMode.getValue()
                vModelNightModeGetValue = vModelNightMode.getValue();
            }
            // a missing value counts as day mode
            nightModeGetValue = safeUnbox(vModelNightModeGetValue);
        // Sets branch bits only in the local copy; mDirtyFlags is untouched and the view updates
        // below test just 0x7.
        if((dirtyFlags & 0x7L) != 0) {
            if(nightModeGetValue) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000L;
            }
        }


                // read color exam_tiku_my_answer_night : exam_tiku_my_answer
                answerTvMarkAndroidColorExamTikuMyAnswerNightAndroidColorExamTikuMyAnswer = nightModeGetValue ? getColorFromResource(answerTvMark, com.app.course.ColorRes2.exam_tiku_my_answer_night) : getColorFromResource(answerTvMark, com.app.course.ColorRes2.exam_tiku_my_answer);
                // read color exam_tiku_analysis_option_divide_line_night : exam_tiku_analysis_option_divide_line
                dividingLineAndroidColorExamTikuAnalysisOptionDivideLineNightAndroidColorExamTikuAnalysisOptionDivideLine = nightModeGetValue ? getColorFromResource(dividingLine, com.app.course.ColorRes2.exam_tiku_analysis_option_divide_line_night) : getColorFromResource(dividingLine, com.app.course.ColorRes2.exam_tiku_analysis_option_divide_line);
                // read drawable.selector_question_submit_enable_state_night : drawable.selector_question_submit_enable_state
                bottomButtonAndroidDrawableSelectorQuestionSubmitEnableStateNightAndroidDrawableSelectorQuestionSubmitEnableState = nightModeGetValue ? getDrawableFromResource(bottomButton, com.app.course.DrawableRes2.selector_question_submit_enable_state_night) : getDrawableFromResource(bottomButton, com.app.course.DrawableRes2.selector_question_submit_enable_state);
                // read drawable.icon_exam_see_answer_night : drawable.icon_exam_see_answer
                seeAnswerIvAndroidDrawableIconExamSeeAnswerNightAndroidDrawableIconExamSeeAnswer = nightModeGetValue ? getDrawableFromResource(seeAnswerIv, com.app.course.DrawableRes2.icon_exam_see_answer_night) : getDrawableFromResource(seeAnswerIv, com.app.course.DrawableRes2.icon_exam_see_answer);
                // read color exam_tiku_edit_text_night : exam_tiku_edit_text
                answerTvAndroidColorExamTikuEditTextNightAndroidColorExamTikuEditText = nightModeGetValue ? getColorFromResource(answerTv, com.app.course.ColorRes2.exam_tiku_edit_text_night) : getColorFromResource(answerTv, com.app.course.ColorRes2.exam_tiku_edit_text);
                // read drawable.exam_fill_blank_night : drawable.exam_fill_blank
                editTextLayoutAndroidDrawableExamFillBlankNightAndroidDrawableExamFillBlank = nightModeGetValue ? getDrawableFromResource(editTextLayout, com.app.course.DrawableRes2.exam_fill_blank_night) : getDrawableFromResource(editTextLayout, com.app.course.DrawableRes2.exam_fill_blank);
                // read !(vModel.nightMode.getValue())
                booleanToVisibilityVModelNightModeGetValue = !(nightModeGetValue);
                // read color selector_question_submit_enable_state_color_night : selector_question_submit_enable_state_color
                bottomButtonAndroidColorSelectorQuestionSubmitEnableStateColorNightAndroidColorSelectorQuestionSubmitEnableStateColor = nightModeGetValue ? getColorFromResource(bottomButton, com.app.course.ColorRes2.selector_question_submit_enable_state_color_night) : getColorFromResource(bottomButton, com.app.course.ColorRes2.selector_question_submit_enable_state_color);
                // read color exam_tiku_see_answer_now_night : exam_tiku_see_answer_now
                seeAnswerTvAndroidColorExamTikuSeeAnswerNowNightAndroidColorExamTikuSeeAnswerNow = nightModeGetValue ? getColorFromResource(seeAnswerTv, com.app.course.ColorRes2.exam_tiku_see_answer_now_night) : getColorFromResource(seeAnswerTv, com.app.course.ColorRes2.exam_tiku_see_answer_now);
        }
        // Example: when nightMode holds true, answerTv gets exam_tiku_edit_text_night, seeAnswerIv
        // gets icon_exam_see_answer_night and bottomButton gets the night selector background.
        // When the value is false or null, every view gets the day resource instead.
        if ((dirtyFlags & 0x7L) != 0) {

            this.answerTv.setTextColor(answerTvAndroidColorExamTikuEditTextNightAndroidColorExamTikuEditText);
            this.answerTvMark.setTextColor(answerTvMarkAndroidColorExamTikuMyAnswerNightAndroidColorExamTikuMyAnswer);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bottomButton, bottomButtonAndroidDrawableSelectorQuestionSubmitEnableStateNightAndroidDrawableSelectorQuestionSubmitEnableState);
            this.bottomButton.setTextColor(bottomButtonAndroidColorSelectorQuestionSubmitEnableStateColorNightAndroidColorSelectorQuestionSubmitEnableStateColor);
            // The divider colour is a plain int, so it is wrapped in a ColorDrawable before being
            // set as the background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividingLine, androidx.databinding.adapters.Converters.convertColorToDrawable(dividingLineAndroidColorExamTikuAnalysisOptionDivideLineNightAndroidColorExamTikuAnalysisOptionDivideLine));
            // editText gets booleanToVisibility of the negated value and editTextNight gets it of
            // the value itself, so the two always receive opposite inputs.
            this.editText.setVisibility(com.app.core.visibility.ViewBindingAdapters.booleanToVisibility(booleanToVisibilityVModelNightModeGetValue));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.editTextLayout, editTextLayoutAndroidDrawableExamFillBlankNightAndroidDrawableExamFillBlank);
            this.editTextNight.setVisibility(com.app.core.visibility.ViewBindingAdapters.booleanToVisibility(nightModeGetValue));
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.seeAnswerIv, seeAnswerIvAndroidDrawableIconExamSeeAnswerNightAndroidDrawableIconExamSeeAnswer);
            this.seeAnswerTv.setTextColor(seeAnswerTvAndroidColorExamTikuSeeAnswerNowNightAndroidColorExamTikuSeeAnswerNow);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
