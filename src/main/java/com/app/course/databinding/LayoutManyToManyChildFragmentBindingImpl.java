/*
 * Keeps three views of an inflated layout in step with a DayNightModel. It watches the Boolean
 * LiveData from the model's getNightMode() and, on each rebind, picks one of two resources for
 * each of three targets: the dividerAnalysis background colour, the tvNext background drawable and
 * the tvNext text colour. Setting the model, the LiveData emitting, or invalidateAll each mark
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object lock and applies the chosen resources. The LiveData is registered under local
 * field id 0, the only id onFieldChange handles.
 */
package com.app.course.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.app.course.BindingVariableIds;
import com.app.course.ColorRes2;
import com.app.course.DrawableIds;
import com.app.course.ViewIds;
import com.app.course.questionbank.baseview.DayNightModel;

public class LayoutManyToManyChildFragmentBindingImpl extends LayoutManyToManyChildFragmentBinding {

    /**
     * The layout has no included sub-layouts, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 3 to 6 of the bindings array. Slots 0 to 2 hold the views the
        // layout marks for binding, which gives the 7 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.scroll_many_to_many_child, 3);
        sViewsWithIds.put(ViewIds.view_progress_type, 4);
        sViewsWithIds.put(ViewIds.rv_many_to_many_child_content, 5);
        sViewsWithIds.put(ViewIds.many_to_many_child_analysis, 6);
    }

    /**
     * Bit 0x1 means the night-mode LiveData changed, 0x2 means a new model was set, and 0x4 means
     * a full invalidate. Starting at -1, with every bit set, makes hasPendingBindings report true
     * even before the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public LayoutManyToManyChildFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the array that the private constructor
        // casts slot by slot. A view in a slot that is not of the cast type fails there with
        // ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutManyToManyChildFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the single LiveData kept under id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (com.app.course.questionbank.baseview.ExamAnalysisViewV3) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.app.course.questionbank.baseview.QuestionTypeView) bindings[4]
            );
        // Resets the tags that marked these views for binding. setRootTag then stores this binding
        // on the root so it can be found from the view.
        this.dividerAnalysis.setTag(null);
        this.rlManyToManyChildFragment.setTag(null);
        this.tvNext.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings pass, with a flag inside the 0x7 mask so every value
        // is computed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone already falls inside the 0x7 mask that
                // recomputes everything, so any other bits would change nothing.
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
        // Only vModel belongs to this layout, and any other id returns false so the caller can
        // tell the variable is not used here. A non-null value that is not a DayNightModel throws
        // ClassCastException on the cast.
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
        // Observers of this binding's vModel property hear of the change first. requestRebind then
        // schedules executeBindings, which reads getNightMode() from the new model and moves the
        // LiveData registration to it.
        notifyPropertyChanged(BindingVariableIds.vModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered in executeBindings, so this cast
                // matches what was registered.
                return onChangeVModelIsNightModel((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVModelIsNightModel(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VModelIsNightModel, int fieldId) {
        // A LiveData change arrives with fieldId _all. Returning true makes the base class request
        // a rebind, and false means there is nothing to redo.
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
            // The flags are copied and cleared under the same lock the setters use. A change that
            // lands while the views are being updated sets fresh bits and causes another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.course.questionbank.baseview.DayNightModel vModel = mVModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> vModelIsNightModel = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVModelIsNightModel = false;
        int androidxDatabindingViewDataBindingSafeUnboxVModelIsNightModelTvNextColorSelectorQuestionSubmitEnableStateColorNightTvNextColorSelectorQuestionSubmitEnableStateColor = 0;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxVModelIsNightModelTvNextAndroidDrawableSelectorQuestionSubmitEnableStateNightTvNextAndroidDrawableSelectorQuestionSubmitEnableState = null;
        int androidxDatabindingViewDataBindingSafeUnboxVModelIsNightModelDividerAnalysisColorExamTikuAnalysisOptionDivideLineNightDividerAnalysisColorExamTikuAnalysisOptionDivideLine = 0;

        // Any of the three causes recomputes all three values, since each one depends only on the
        // single Boolean.
        if ((dirtyFlags & 0x7L) != 0) {

                if (vModel != null) {
                    // read vModel.isNightMode
                    vModelIsNightModel = vModel.getNightMode();
                }
                // Registers the current LiveData under id 0 and replaces any earlier one, so a new
                // model's LiveData is watched instead of the old one. A null here, from no model
                // or no LiveData, just drops the registration. Updates are only delivered once the
                // binding has a LifecycleOwner.
                updateLiveDataRegistration(0, vModelIsNightModel);

                // safeUnbox turns a null Boolean into false, so a missing model, LiveData or value
                // all give day resources. For example, a null vModel leaves vModelIsNightModel
                // null and the flag false, which selects every non-night resource below.
                if (vModelIsNightModel != null) {
                    // read vModel.isNightMode.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxVModelIsNightModel = androidx.databinding.ViewDataBinding.safeUnbox(vModelIsNightModel.getValue());
                }
            if((dirtyFlags & 0x7L) != 0) {
                // These higher bits live only in the local copy and never reach mDirtyFlags; they
                // record which branch was taken.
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

                // read isNightMode ? @color/exam_tiku_analysis_option_divide_line_night : @color/exam_tiku_analysis_option_divide_line
                androidxDatabindingViewDataBindingSafeUnboxVModelIsNightModelDividerAnalysisColorExamTikuAnalysisOptionDivideLineNightDividerAnalysisColorExamTikuAnalysisOptionDivideLine = ((androidxDatabindingViewDataBindingSafeUnboxVModelIsNightModel) ? (getColorFromResource(dividerAnalysis, ColorRes2.exam_tiku_analysis_option_divide_line_night)) : (getColorFromResource(dividerAnalysis, ColorRes2.exam_tiku_analysis_option_divide_line)));
                // read isNightMode ? @drawable/selector_question_submit_enable_state_night : @drawable/selector_question_submit_enable_state
                androidxDatabindingViewDataBindingSafeUnboxVModelIsNightModelTvNextAndroidDrawableSelectorQuestionSubmitEnableStateNightTvNextAndroidDrawableSelectorQuestionSubmitEnableState = ((androidxDatabindingViewDataBindingSafeUnboxVModelIsNightModel) ? (getDrawableFromResource(tvNext, DrawableIds.selector_question_submit_enable_state_night)) : (getDrawableFromResource(tvNext, DrawableIds.selector_question_submit_enable_state)));
                // read isNightMode ? @color/selector_question_submit_enable_state_color_night : @color/selector_question_submit_enable_state_color
                androidxDatabindingViewDataBindingSafeUnboxVModelIsNightModelTvNextColorSelectorQuestionSubmitEnableStateColorNightTvNextColorSelectorQuestionSubmitEnableStateColor = ((androidxDatabindingViewDataBindingSafeUnboxVModelIsNightModel) ? (getColorFromResource(tvNext, ColorRes2.selector_question_submit_enable_state_color_night)) : (getColorFromResource(tvNext, ColorRes2.selector_question_submit_enable_state_color)));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // The divider's colour int is wrapped as a ColorDrawable to serve as a background.
            // Each resource was resolved against its own view's context, so the current theme and
            // configuration apply.
            ViewBindingAdapter.setBackground(this.dividerAnalysis, Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxVModelIsNightModelDividerAnalysisColorExamTikuAnalysisOptionDivideLineNightDividerAnalysisColorExamTikuAnalysisOptionDivideLine));
            ViewBindingAdapter.setBackground(this.tvNext, androidxDatabindingViewDataBindingSafeUnboxVModelIsNightModelTvNextAndroidDrawableSelectorQuestionSubmitEnableStateNightTvNextAndroidDrawableSelectorQuestionSubmitEnableState);
            this.tvNext.setTextColor(androidxDatabindingViewDataBindingSafeUnboxVModelIsNightModelTvNextColorSelectorQuestionSubmitEnableStateColorNightTvNextColorSelectorQuestionSubmitEnableStateColor);
        }
    }
}
