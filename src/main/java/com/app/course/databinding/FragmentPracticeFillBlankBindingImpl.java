/*
 * Applies day or night styling to the bottom button and the dividing line of the
 * fragment_practice_fill_blank layout, driven by a DayNightModel's nightMode LiveData. setVModel
 * sets bit 0x2, a LiveData change reported through onFieldChange sets 0x1, and invalidateAll sets
 * 0x4; each one requests a rebind. executeBindings then swaps the flags for zero under the lock
 * and re-registers the observer on the current model's LiveData. It reads the Boolean and sets the
 * button background, button text color and divider color from the matching resources.
 */
package com.app.course.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.app.course.BindingVariableIds;
import com.app.course.ColorRes2;
import com.app.course.DrawableRes2;

public class FragmentPracticeFillBlankBindingImpl extends FragmentPracticeFillBlankBinding {

    /**
     * Null tells mapBindings that the layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id go to slots 3 to 7. Slots 0 to 2 hold the root LinearLayout and the
        // two TextViews whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.course.ViewIds.exam_scroll, 3);
        sViewsWithIds.put(com.app.course.ViewIds.questionNumber, 4);
        sViewsWithIds.put(com.app.course.ViewIds.questionContentView, 5);
        sViewsWithIds.put(com.app.course.ViewIds.optionRecyclerView, 6);
        sViewsWithIds.put(com.app.course.ViewIds.analysisView, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings fills an 8-entry array whose slots the private constructor casts to view types.
     */
    public FragmentPracticeFillBlankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPracticeFillBlankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 means one observed local field, slot 0, used for nightMode. The casts follow the
        // base constructor's order: 7 analysisView, 2 bottomButton, 1 dividingLine, 3 examScroll,
        // 6 optionRecyclerView, 5 questionContentView, 4 questionNumber.
        super(bindingComponent, root, 1
            , (com.app.course.questionbank.baseview.ExamAnalysisViewV3) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.app.course.questionbank.baseview.ExamTitleView) bindings[5]
            , (com.app.course.questionbank.baseview.QuestionTypeView) bindings[4]
            );
        this.bottomButton.setTag(null);
        this.dividingLine.setTag(null);
        // The root LinearLayout in slot 0 is kept only as this private field, because the base
        // class declares no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with bit 0x4 so the first pass styles the views in day mode before any model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits. 0x4 alone is enough because every check in
                // executeBindings uses the mask 0x7.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any leftover bit. That includes the all-ones initial value, which holds
            // until invalidateAll in the constructor replaces it with 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the vModel id; other ids return false. A value of another type throws
        // ClassCastException at the cast.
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
        // The next executeBindings picks up the new model and moves the LiveData observer from the
        // old model's nightMode to the new one's.
        this.mVModel = VModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariableIds.vModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the nightMode LiveData, is observed. Other ids return false and
        // request nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVModelIsNightModel((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVModelIsNightModel(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VModelIsNightModel, int fieldId) {
        // Marks bit 0x1 and returns true only for _all. Other field ids leave the flags unchanged.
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
        // Snapshot and clear are one locked step, so a flag set by another thread during binding
        // remains for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vModelIsNightModelGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vModelIsNightModel = null;
        int bottomButtonTextColor = 0;
        int dividingLineColor = 0;
        Drawable bottomButtonBackground = null;
        com.app.course.questionbank.baseview.DayNightModel vModel = mVModel;

        // Example: the LiveData fires and dirtyFlags is 0x1. Since 0x1 & 0x7 is nonzero, both
        // colors and the background are all recomputed.
        if ((dirtyFlags & 0x7L) != 0) {

                if (vModel != null) {
                    // read vModel.nightMode
                    vModelIsNightModel = vModel.getNightMode();
                }
                // Runs even with a null LiveData, which drops any observer left on a previous
                // model.
                updateLiveDataRegistration(0, vModelIsNightModel);

                if (vModelIsNightModel != null) {
                    // read vModel.nightMode.getValue(), a missing value counts as day mode
                    vModelIsNightModelGetValue = safeUnbox(vModelIsNightModel.getValue());
                }
            // Records the branch taken, in the local copy only: 0x10, 0x40 and 0x100 for night,
            // 0x8, 0x20 and 0x80 for day.
            if((dirtyFlags & 0x7L) != 0) {
                if(vModelIsNightModelGetValue) {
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
                // @color/selector_question_submit_enable_state_color_night : @color/selector_question_submit_enable_state_color
                bottomButtonTextColor = vModelIsNightModelGetValue ? getColorFromResource(bottomButton, ColorRes2.selector_question_submit_enable_state_color_night) : getColorFromResource(bottomButton, ColorRes2.selector_question_submit_enable_state_color);
                // @color/exam_tiku_analysis_option_divide_line_night : @color/exam_tiku_analysis_option_divide_line
                dividingLineColor = vModelIsNightModelGetValue ? getColorFromResource(dividingLine, ColorRes2.exam_tiku_analysis_option_divide_line_night) : getColorFromResource(dividingLine, ColorRes2.exam_tiku_analysis_option_divide_line);
                // @drawable/selector_question_submit_enable_state_night : @drawable/selector_question_submit_enable_state
                bottomButtonBackground = (vModelIsNightModelGetValue) ? getDrawableFromResource(bottomButton, DrawableRes2.selector_question_submit_enable_state_night) : getDrawableFromResource(bottomButton, DrawableRes2.selector_question_submit_enable_state);
        }
        // Example: nightMode true gives bottomButton the night selector background and night text
        // color, and gives dividingLine the night divide-line color. False, null or no model gives
        // the day resources.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapter.setBackground(this.bottomButton, bottomButtonBackground);
            this.bottomButton.setTextColor(bottomButtonTextColor);
            // convertColorToDrawable wraps the int color in a ColorDrawable, so the divider's
            // background becomes a solid fill of that color.
            ViewBindingAdapter.setBackground(this.dividingLine, Converters.convertColorToDrawable(dividingLineColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
