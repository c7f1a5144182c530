/*
 * Switches the judge layout's divider colour and the submit label's background and text colour
 * between day and night resources. The choice follows a Boolean LiveData taken from the
 * DayNightModel. setVModel and LiveData changes each set a bit in mDirtyFlags and request a
 * rebind. executeBindings takes and clears the bits, re-observes the LiveData, resolves all three
 * resources from the one Boolean and applies them together. The low three bits are listed in the
 * flag mapping at the end.
 */
package com.app.course.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.app.course.BindingVariableIds;
import com.app.course.ColorRes2;
import com.app.course.DrawableRes2;
import com.app.course.ViewIds;

public class LayoutJudgeFragmentBindingImpl extends LayoutJudgeFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Five views are found by id into slots 3 to 7; slots 0 to 2 (root, divider, submit label)
        // are found through their binding tags instead.
        sViewsWithIds.put(ViewIds.exam_scroll, 3);
        sViewsWithIds.put(ViewIds.view_progress_type, 4);
        sViewsWithIds.put(ViewIds.exam_title, 5);
        sViewsWithIds.put(ViewIds.rv_judge_content, 6);
        sViewsWithIds.put(ViewIds.judge_analysis, 7);
    }

    public LayoutJudgeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, one for each view handed to the superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutJudgeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order must follow the base constructor's parameters: 1 divider, 3 scroll, 5 title,
        // 7 analysis, 0 root, 6 list, 2 submit label, 4 type view.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.app.course.questionbank.baseview.ExamTitleView) bindings[5]
            , (com.app.course.questionbank.baseview.ExamAnalysisViewV3) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.app.course.questionbank.baseview.QuestionTypeView) bindings[4]
            );
        // Clears the tags that marked the three bound views during mapping, once they have been
        // found.
        this.dividerAnalysis.setTag(null);
        this.rlJudgeFragment.setTag(null);
        this.tvSubmit.setTag(null);
        setRootTag(root);
        // Schedules the first pass so day resources are applied even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 alone falls inside the 0x7 mask that
                // executeBindings tests.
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
        // Any other id returns false, so the caller knows the variable does not belong to this
        // layout.
        if (BindingVariableIds.vModel == variableId) {
            setVModel((com.app.course.questionbank.baseview.DayNightModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVModel(@Nullable com.app.course.questionbank.baseview.DayNightModel VModel) {
        this.mVModel = VModel;
        synchronized(this) {
            // Bit 0x2 marks a replaced model; 0x2 & 0x7 is non-zero, so every resource is resolved
            // again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariableIds.vModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the night-mode LiveData registered in executeBindings; other slots
                // report no change.
                return onChangeVModelIsNightModel((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVModelIsNightModel(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VModel_isNightModel, int fieldId) {
        // Only whole-object notifications set bit 0x1; returning true lets the base class request
        // a rebind.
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
            // Copying and clearing under one lock keeps changes made during the pass as new bits
            // for a later rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vModelNightModelDynamicColorResColorResColorResColorRes2 = 0;
        Drawable vModelNightModelDynamicDrawableResDrawableResDrawableResDrawableRes2 = null;
        LiveData<java.lang.Boolean> vModelNightModel = null;
        java.lang.Boolean vModelNightModelGetValue = null;
        boolean androidDatabindingViewDataBindingSafeUnboxVModelNightModelGetValue = false;
        com.app.course.questionbank.baseview.DayNightModel vModel = mVModel;
        int vModelNightModel0Color = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                if (vModel != null) {
                    // read vModel.isNightModel()
                    vModelNightModel = vModel.getNightMode();
                }
                // Observes the current night-mode LiveData in slot 0 through the binding's
                // lifecycle owner; a null vModel passes null and clears the slot.
                updateLiveDataRegistration(0, vModelNightModel);


                // A missing LiveData and a null value both end as false after safeUnbox, so day
                // resources are the fallback.
                if (vModelNightModel != null) {
                    // read vModel.isNightModel().getValue()
                    vModelNightModelGetValue = vModelNightModel.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vModel.isNightModel().getValue())
                androidDatabindingViewDataBindingSafeUnboxVModelNightModelGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vModelNightModelGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                // Night sets bits 0x10, 0x40 and 0x100 on the local copy, and day sets 0x8, 0x20
                // and 0x80, recording which branch each resource choice took; mDirtyFlags itself
                // is not changed.
                if(androidDatabindingViewDataBindingSafeUnboxVModelNightModelGetValue) {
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


                // read androidx.databinding.ViewDataBinding.safeUnbox(vModel.isNightModel().getValue()) ? @drawable/selector_question_submit_enable_state_night : @drawable/selector_question_submit_enable_state
                vModelNightModelDynamicDrawableResDrawableResDrawableResDrawableRes2 = ((getDrawableFromResource(tvSubmit, (androidDatabindingViewDataBindingSafeUnboxVModelNightModelGetValue) ? (DrawableRes2.selector_question_submit_enable_state_night) : (DrawableRes2.selector_question_submit_enable_state))));
                // read androidx.databinding.ViewDataBinding.safeUnbox(vModel.isNightModel().getValue()) ? @color/selector_question_submit_enable_state_color_night : @color/selector_question_submit_enable_state_color
                vModelNightModelDynamicColorResColorResColorResColorRes2 = ((getColorFromResource(tvSubmit, (androidDatabindingViewDataBindingSafeUnboxVModelNightModelGetValue) ? (ColorRes2.selector_question_submit_enable_state_color_night) : (ColorRes2.selector_question_submit_enable_state_color))));
                // read androidx.databinding.ViewDataBinding.safeUnbox(vModel.isNightModel().getValue()) ? @color/exam_tiku_analysis_option_divide_line_night : @color/exam_tiku_analysis_option_divide_line
                vModelNightModel0Color = ((getColorFromResource(dividerAnalysis, (androidDatabindingViewDataBindingSafeUnboxVModelNightModelGetValue) ? (ColorRes2.exam_tiku_analysis_option_divide_line_night) : (ColorRes2.exam_tiku_analysis_option_divide_line))));
        }
        // All three properties are applied whenever any low bit is set; for example, a night-mode
        // change sets 0x1, and 0x1 & 0x7 = 0x1.
        if ((dirtyFlags & 0x7L) != 0) {

            // The colour is wrapped as a drawable because it is applied as the divider's
            // background.
            ViewBindingAdapter.setBackground(this.dividerAnalysis, Converters.convertColorToDrawable(vModelNightModel0Color));
            ViewBindingAdapter.setBackground(this.tvSubmit, vModelNightModelDynamicDrawableResDrawableResDrawableResDrawableRes2);
            // The submit label's background and text colour come from the same Boolean, so they
            // always switch together.
            this.tvSubmit.setTextColor(vModelNightModelDynamicColorResColorResColorResColorRes2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vModel.isNightModel
        flag 1 (0x2L): vModel
        flag 2 (0x4L): null
    flag mapping end*/
}
