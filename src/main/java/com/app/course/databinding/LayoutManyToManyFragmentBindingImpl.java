/*
 * Keeps four views of an inflated layout in step with a DayNightModel. It watches the model's
 * Boolean LiveData from getNightMode() and, on each rebind, chooses between two resources each for
 * the examSynthesiseQuestionSlidingImage drawable, the examWorkDivider background, the tvSubmit
 * background and the tvSubmit text colour. setVModel, a LiveData change and invalidateAll each set
 * a bit in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the
 * lock, reads the Boolean once and applies all four results. The LiveData is tracked as local
 * field 0, which onFieldChange maps back to the night-mode handler.
 */
package com.app.course.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.course.BindingVariableIds;
import com.app.course.ColorRes2;
import com.app.course.DrawableIds;
import com.app.course.ViewIds;
import com.app.course.questionbank.baseview.DayNightModel;

public class LayoutManyToManyFragmentBindingImpl extends LayoutManyToManyFragmentBinding {

    /**
     * There are no included sub-layouts, so the include table handed to mapBindings is null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fills slots 4 to 10 from view ids. Slots 0 to 3 are the tagged views, which gives the 11
        // slots mapBindings allocates.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.split_many_to_many, 4);
        sViewsWithIds.put(ViewIds.nest_many_to_many, 5);
        sViewsWithIds.put(ViewIds.ll_many_to_many, 6);
        sViewsWithIds.put(ViewIds.questionNumber, 7);
        sViewsWithIds.put(ViewIds.fragment_title_many_to_many, 8);
        sViewsWithIds.put(ViewIds.rl_many_to_many_divider, 9);
        sViewsWithIds.put(ViewIds.vp_many_to_many, 10);
    }

    /**
     * 0x1 records a LiveData change, 0x2 a new model and 0x4 a full invalidate. The initial -1
     * sets every bit, so a pending bind is reported right from construction.
     */
    private long mDirtyFlags = -1L;

    public LayoutManyToManyFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the base constructor's alphabetical field order, not slot order. For
     * example, slot 0, the root RelativeLayout, becomes rlManyToManyFragment, and slot 3 becomes
     * tvSubmit. The 1 before them is the single observed LiveData.
     */
    private LayoutManyToManyFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.app.course.questionbank.baseview.ExamTitleView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (com.app.course.questionbank.baseview.QuestionTypeView) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.app.course.exam.SplitView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            );
        // Resets the binding tags on the four views found by tag. setRootTag then attaches this
        // binding to the root view.
        this.examSynthesiseQuestionSlidingImage.setTag(null);
        this.examWorkDivider.setTag(null);
        this.rlManyToManyFragment.setTag(null);
        this.tvSubmit.setTag(null);
        setRootTag(root);
        // Queues the first bind so the views receive day or night resources.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x4 instead of OR-ing. That bit alone lies in the 0x7
                // mask, so all four values are recomputed.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, meaning this layout has no such variable. A value
        // of the wrong type throws ClassCastException on the cast.
        if (BindingVariableIds.vModel == variableId) {
            setVModel((DayNightModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVModel(@Nullable DayNightModel VModel) {
        this.mVModel = VModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property observers are notified before the rebind is queued. The next executeBindings
        // reads getNightMode() from the new model and re-registers the LiveData.
        notifyPropertyChanged(BindingVariableIds.vModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Id 0 is the slot executeBindings used in updateLiveDataRegistration, so the
                // object here is that LiveData.
                return onChangeVModelIsNightModel((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVModelIsNightModel(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VModelIsNightModel, int fieldId) {
        // LiveData reports changes as _all. Setting 0x1 and returning true tells the base class a
        // rebind is needed; other ids return false.
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock. Anything that changes during the
            // bind sets new bits and so schedules a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.course.questionbank.baseview.DayNightModel vModel = mVModel;
        int androidxDatabindingViewDataBindingSafeUnboxVModelIsNightModelTvSubmitColorSelectorQuestionSubmitEnableStateColorNightTvSubmitColorSelectorQuestionSubmitEnableStateColor = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> vModelIsNightModel = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVModelIsNightModel = false;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxVModelIsNightModelExamSynthesiseQuestionSlidingImageAndroidDrawableExamWorkDividerLineNightExamSynthesiseQuestionSlidingImageAndroidDrawableExamWorkDividerLine = null;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxVModelIsNightModelExamWorkDividerAndroidDrawableExamWorkDividerBgNightExamWorkDividerAndroidDrawableExamWorkDividerBg = null;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxVModelIsNightModelTvSubmitAndroidDrawableSelectorQuestionSubmitEnableStateNightTvSubmitAndroidDrawableSelectorQuestionSubmitEnableState = null;

        // Each of the three causes recomputes all four outputs, since they all hang off one
        // Boolean.
        if ((dirtyFlags & 0x7L) != 0) {

                if (vModel != null) {
                    // read vModel.isNightMode
                    vModelIsNightModel = vModel.getNightMode();
                }
                // Moves observation to the current LiveData under id 0, dropping the previous one.
                // A null model or null LiveData only removes the registration. Updates arrive only
                // while the binding has a LifecycleOwner.
                updateLiveDataRegistration(0, vModelIsNightModel);

                // A null Boolean unboxes to false. So with no model, no LiveData or no value yet,
                // every choice below falls to the day resource.
                if (vModelIsNightModel != null) {
                    // read vModel.isNightMode.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxVModelIsNightModel = androidx.databinding.ViewDataBinding.safeUnbox(vModelIsNightModel.getValue());
                }
            if((dirtyFlags & 0x7L) != 0) {
                // These bits and the ones set just below exist only in the local copy; they record
                // the chosen branch and are never written back to mDirtyFlags.
                if(androidxDatabindingViewDataBindingSafeUnboxVModelIsNightModel) {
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
            // A second pair of branch bits: 0x400 for night and 0x200 for day.
            if((dirtyFlags & 0x7L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVModelIsNightModel) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
            }

                // read isNightMode ? @color/selector_question_submit_enable_state_color_night : @color/selector_question_submit_enable_state_color
                androidxDatabindingViewDataBindingSafeUnboxVModelIsNightModelTvSubmitColorSelectorQuestionSubmitEnableStateColorNightTvSubmitColorSelectorQuestionSubmitEnableStateColor = ((androidxDatabindingViewDataBindingSafeUnboxVModelIsNightModel) ? (getColorFromResource(tvSubmit, ColorRes2.selector_question_submit_enable_state_color_night)) : (getColorFromResource(tvSubmit, ColorRes2.selector_question_submit_enable_state_color)));
                // read isNightMode ? @drawable/selector_question_submit_enable_state_night : @drawable/selector_question_submit_enable_state
                androidxDatabindingViewDataBindingSafeUnboxVModelIsNightModelTvSubmitAndroidDrawableSelectorQuestionSubmitEnableStateNightTvSubmitAndroidDrawableSelectorQuestionSubmitEnableState = ((androidxDatabindingViewDataBindingSafeUnboxVModelIsNightModel) ? (getDrawableFromResource(tvSubmit, DrawableIds.selector_question_submit_enable_state_night)) : (getDrawableFromResource(tvSubmit, DrawableIds.selector_question_submit_enable_state)));
                // read isNightMode ? @drawable/exam_work_divider_bg_night : @drawable/exam_work_divider_bg
                androidxDatabindingViewDataBindingSafeUnboxVModelIsNightModelExamWorkDividerAndroidDrawableExamWorkDividerBgNightExamWorkDividerAndroidDrawableExamWorkDividerBg = ((androidxDatabindingViewDataBindingSafeUnboxVModelIsNightModel) ? (getDrawableFromResource(examWorkDivider, DrawableIds.exam_work_divider_bg_night)) : (getDrawableFromResource(examWorkDivider, DrawableIds.exam_work_divider_bg)));
                // read isNightMode ? @drawable/exam_work_divider_line_night : @drawable/exam_work_divider_line
                androidxDatabindingViewDataBindingSafeUnboxVModelIsNightModelExamSynthesiseQuestionSlidingImageAndroidDrawableExamWorkDividerLineNightExamSynthesiseQuestionSlidingImageAndroidDrawableExamWorkDividerLine = ((androidxDatabindingViewDataBindingSafeUnboxVModelIsNightModel) ? (getDrawableFromResource(examSynthesiseQuestionSlidingImage, DrawableIds.exam_work_divider_line_night)) : (getDrawableFromResource(examSynthesiseQuestionSlidingImage, DrawableIds.exam_work_divider_line)));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // The sliding image takes its drawable as image content, while examWorkDivider and
            // tvSubmit take drawables as backgrounds. tvSubmit's text colour is a colour int
            // resolved from its own context, so the current theme applies.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.examSynthesiseQuestionSlidingImage, androidxDatabindingViewDataBindingSafeUnboxVModelIsNightModelExamSynthesiseQuestionSlidingImageAndroidDrawableExamWorkDividerLineNightExamSynthesiseQuestionSlidingImageAndroidDrawableExamWorkDividerLine);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.examWorkDivider, androidxDatabindingViewDataBindingSafeUnboxVModelIsNightModelExamWorkDividerAndroidDrawableExamWorkDividerBgNightExamWorkDividerAndroidDrawableExamWorkDividerBg);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvSubmit, androidxDatabindingViewDataBindingSafeUnboxVModelIsNightModelTvSubmitAndroidDrawableSelectorQuestionSubmitEnableStateNightTvSubmitAndroidDrawableSelectorQuestionSubmitEnableState);
            this.tvSubmit.setTextColor(androidxDatabindingViewDataBindingSafeUnboxVModelIsNightModelTvSubmitColorSelectorQuestionSubmitEnableStateColorNightTvSubmitColorSelectorQuestionSubmitEnableStateColor);
        }
    }
}
