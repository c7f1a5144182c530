/*
 * Fills the comprehensive-fragment binding's views and switches two drawables between day and
 * night versions, based on DayNightModel.getNightMode(). The constructor maps the view tree into a
 * ten-slot array, passes the slots to the base constructor, clears the lookup tags and calls
 * invalidateAll. setVModel, a LiveData change and invalidateAll each set a bit in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits, re-registers the LiveData
 * observer and applies the drawables. Every read or write of mDirtyFlags happens inside
 * synchronized(this).
 */
package com.app.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.course.BindingVariableIds;
import com.app.course.DrawableRes2;
import com.app.course.ViewIds;

public class LayoutComprehensiveFragmentBindingImpl extends LayoutComprehensiveFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. For example, split_comprehensive goes to
        // slot 3, which the constructor casts to SplitView. Slots 0 to 2 are not listed here;
        // those views are found through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.split_comprehensive, 3);
        sViewsWithIds.put(ViewIds.nest_comprehensive, 4);
        sViewsWithIds.put(ViewIds.ll_comprehensive, 5);
        sViewsWithIds.put(ViewIds.questionNumber, 6);
        sViewsWithIds.put(ViewIds.fragment_title_comprehensive, 7);
        sViewsWithIds.put(ViewIds.rl_comprehensive_divider, 8);
        sViewsWithIds.put(ViewIds.vp_comprehensive, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutComprehensiveFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count, covering indices 0 to 9 as read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutComprehensiveFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, the night-mode LiveData at local id 0. Each cast
        // must match the view type held in that slot, e.g. bindings[2] is the sliding ImageView
        // and bindings[1] the divider LinearLayout.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.app.course.questionbank.baseview.ExamTitleView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.app.course.questionbank.baseview.QuestionTypeView) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.app.course.exam.SplitView) bindings[3]
            , (com.app.course.questionbank.ExamControlViewPager) bindings[9]
            );
        // Clears the tags that were used to find these three views during mapping.
        this.examSynthesiseQuestionSlidingImage.setTag(null);
        this.examWorkDivider.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces a first bind, so the day drawables are set even if setVModel is never called,
        // because a null model unboxes to false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x4 on its own already passes every 0x7 check in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so this also reports true for a freshly built instance
            // until its first bind clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id, so the caller can tell this layout has no such variable;
        // a value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BindingVariableIds.vModel == variableId) {
            setVModel((com.app.course.questionbank.baseview.DayNightModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVModel(@Nullable com.app.course.questionbank.baseview.DayNightModel VModel) {
        // The model is stored before the dirty bit is set, so the scheduled executeBindings reads
        // the new model.
        this.mVModel = VModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property-change listeners that getVModel's value changed, then schedules
        // executeBindings instead of running it at once.
        notifyPropertyChanged(BindingVariableIds.vModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the slot under which executeBindings registers the night-mode LiveData;
        // returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVModelIsNightModel((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVModelIsNightModel(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VModelIsNightModel, int fieldId) {
        // Only the _all field id sets bit 0x1 and reports a change; any other id is ignored and
        // triggers no rebind.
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
        // Copies and clears the bits in one locked step, so a change that arrives during the bind
        // sets fresh bits and is picked up by a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.course.questionbank.baseview.DayNightModel vModel = mVModel;
        android.graphics.drawable.Drawable examWorkDividerAndroidDrawableExamWorkDividerBgExamWorkDividerAndroidDrawableExamWorkDividerBgNight = null;
        java.lang.Boolean vModelIsNightModelGetValue = null;
        boolean vModelIsNightModelAndroidDatabindingViewDataBindingSafeUnboxVModelIsNightModelGetValue = false;
        android.graphics.drawable.Drawable examSynthesiseQuestionSlidingImageAndroidDrawableExamWorkDividerLineExamSynthesiseQuestionSlidingImageAndroidDrawableExamWorkDividerLineNight = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vModelIsNightModel = null;

        // 0x7 covers all three cause bits, so any change recomputes both drawables.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vModel != null) {
                    // read vModel.getNightMode()
                    vModelIsNightModel = vModel.getNightMode();
                }
                // Observes the current LiveData in slot 0 and drops any earlier registration; a
                // null value, as when vModel is null, only removes the old observer.
                updateLiveDataRegistration(0, vModelIsNightModel);


                // safeUnbox turns a missing LiveData or a null value into false, which selects the
                // day resources.
                if (vModelIsNightModel != null) {
                    // read vModel.getNightMode().getValue()
                    vModelIsNightModelGetValue = vModelIsNightModel.getValue();
                }
                // read safeUnbox(vModel.getNightMode().getValue())
                vModelIsNightModelAndroidDatabindingViewDataBindingSafeUnboxVModelIsNightModelGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vModelIsNightModelGetValue);
            // Records the chosen branch only in the local copy: 0x10 and 0x40 for night, 0x8 and
            // 0x20 for day.
            if((dirtyFlags & 0x7L) != 0) {
                if(vModelIsNightModelAndroidDatabindingViewDataBindingSafeUnboxVModelIsNightModelGetValue) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // night mode ? @drawable/exam_work_divider_bg_night : @drawable/exam_work_divider_bg
                examWorkDividerAndroidDrawableExamWorkDividerBgExamWorkDividerAndroidDrawableExamWorkDividerBgNight = androidx.databinding.ViewDataBinding.getDrawableFromResource(examWorkDivider, vModelIsNightModelAndroidDatabindingViewDataBindingSafeUnboxVModelIsNightModelGetValue ? DrawableRes2.exam_work_divider_bg_night : DrawableRes2.exam_work_divider_bg);
                // night mode ? @drawable/exam_work_divider_line_night : @drawable/exam_work_divider_line
                examSynthesiseQuestionSlidingImageAndroidDrawableExamWorkDividerLineExamSynthesiseQuestionSlidingImageAndroidDrawableExamWorkDividerLineNight = androidx.databinding.ViewDataBinding.getDrawableFromResource(examSynthesiseQuestionSlidingImage, vModelIsNightModelAndroidDatabindingViewDataBindingSafeUnboxVModelIsNightModelGetValue ? DrawableRes2.exam_work_divider_line_night : DrawableRes2.exam_work_divider_line);
        }
        // Example: if getNightMode() holds true, the sliding image gets
        // exam_work_divider_line_night and the divider background gets exam_work_divider_bg_night.
        // A value of false or null, or no model, gives the plain versions instead.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.examSynthesiseQuestionSlidingImage, examSynthesiseQuestionSlidingImageAndroidDrawableExamWorkDividerLineExamSynthesiseQuestionSlidingImageAndroidDrawableExamWorkDividerLineNight);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.examWorkDivider, examWorkDividerAndroidDrawableExamWorkDividerBgExamWorkDividerAndroidDrawableExamWorkDividerBgNight);
        }
    }
    // dirty flag: 0x1L night mode LiveData, 0x2L vModel, 0x4L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
