/*
 * Applies a day or night color scheme to the exam work screen. setVModel supplies a DayNightModel
 * whose night-mode LiveData of Boolean is read in executeBindings. That method registers the
 * LiveData as observed local field 0, then picks night or day colors for the root background, the
 * result button's background and text, and the pager background. Three dirty bits drive a pass:
 * 0x1 when the LiveData changes, 0x2 when the model is replaced, and 0x4 for a full invalidate.
 * Any one of these bits repaints all four properties. setVariable sends the vModel id to
 * setVModel, so setting by id and setting by setter behave alike.
 */
package com.app.course.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.app.course.BindingVariableIds;

public class ActivityExamWorkBindingImpl extends ActivityExamWorkBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only four ids are mapped here, giving slots 3 to 6. Slots 1 and 2, the pager and the
        // result button, are not in this map, and the constructor clears their tags along with the
        // root's.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.course.ViewIds.exam_tool_bar, 3);
        sViewsWithIds.put(com.app.course.ViewIds.iv_question_guide, 4);
        sViewsWithIds.put(com.app.course.ViewIds.iv_setting_guide, 5);
        sViewsWithIds.put(com.app.course.ViewIds.no_data, 6);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityExamWorkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Seven slots: the root, the pager, the result button and the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityExamWorkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, Object[] bindings) {
        // One local field, slot 0, which holds the night-mode LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (com.app.course.questionbank.baseview.ExamToolbarView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.app.core.ui.SunlandNoNetworkLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.app.course.questionbank.ExamControlViewPager) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGoResult.setTag(null);
        this.vpExamWork.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than OR-ed, so any pending 0x1 or 0x2 is dropped.
                // 0x4 alone already repaints everything.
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
        // Only the vModel id is accepted; any other id returns false. A non-DayNightModel value
        // under this id fails the cast with ClassCastException.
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
            // Sets 0x2 so the next pass rereads the new model and re-registers its LiveData in
            // place of the old one.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that vModel changed, before the rebind is scheduled.
        notifyPropertyChanged(BindingVariableIds.vModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered by updateLiveDataRegistration(0, ...)
                // in executeBindings. The cast relies on that registration.
                return onChangeVModelIsNightModel((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVModelIsNightModel(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VModelIsNightModel, int fieldId) {
        // Only changes reported with the all-fields id mark the binding dirty. Returning false for
        // other ids means no rebind is requested.
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    // 0x1 alone is enough, because executeBindings tests the combined 0x7 mask.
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
            // Copying and clearing under the lock means changes that arrive during this pass set
            // fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vModelIsNightMode = null;
        boolean vModelIsNightModeUnbox = false;
        int tvGoResultColorResIdColorColorWhiteColorColor = 0;
        int vpExamWorkBindingAdapterRoundColorDrawableColorResIdColorColorExamWorkTikuBgColorDrawableColorResIdColorColorExamWorkTikuBgNight = 0;
        LiveData<java.lang.Boolean> vModelIsNightMode1 = null;
        int tvGoResultColorValueColorValueFf7767ColorColor = 0;
        int mboundView0BackgroundColorResIdColorColorExamWorkTikuBgBackgroundColorResIdColorColorExamWorkTikuBgNight = 0;
        com.app.course.questionbank.baseview.DayNightModel vModel = mVModel;

        // 0x7 covers all three input bits. When none of them is set, the views already show the
        // current colors and nothing is read.
        if ((dirtyFlags & 0x7L) != 0) {
            if (vModel != null) {
                // read vModel.isNightMode
                vModelIsNightMode1 = vModel.getNightMode();
            }
            // Registers null when the model is absent. Replacing the registration stops
            // observation of the previous model's LiveData, so an old model no longer triggers
            // rebinds.
            updateLiveDataRegistration(0, vModelIsNightMode1);


            if (vModelIsNightMode1 != null) {
                // read vModel.isNightMode.getValue()
                vModelIsNightMode = vModelIsNightMode1.getValue();
            }


            // read safeUnbox(vModel.isNightMode.getValue())
            vModelIsNightModeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(vModelIsNightMode);

            if((dirtyFlags & 0x7L) != 0) {
                // safeUnbox turns a null Boolean into false, so with no model or no value yet, the
                // day branch is taken.
                if(vModelIsNightModeUnbox) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }


            // read safeUnbox(vModel.isNightMode.getValue()) ? @color/color_value_t50_ffffff : @color/white
            tvGoResultColorResIdColorColorWhiteColorColor = ((vModelIsNightModeUnbox) ? (androidx.databinding.ViewDataBinding.getColorFromResource(tvGoResult, com.app.course.ColorRes2.color_value_t50_ffffff)) : (androidx.databinding.ViewDataBinding.getColorFromResource(tvGoResult, com.app.course.ColorRes2.white)));
            // read safeUnbox(vModel.isNightMode.getValue()) ? @color/color_value_3c5f96 : @color/color_value_ff7767
            tvGoResultColorValueColorValueFf7767ColorColor = ((vModelIsNightModeUnbox) ? (androidx.databinding.ViewDataBinding.getColorFromResource(tvGoResult, com.app.course.ColorRes2.color_value_3c5f96)) : (androidx.databinding.ViewDataBinding.getColorFromResource(tvGoResult, com.app.course.ColorRes2.color_value_ff7767)));
            // read safeUnbox(vModel.isNightMode.getValue()) ? @color/exam_work_tiku_bg_night : @color/exam_work_tiku_bg
            mboundView0BackgroundColorResIdColorColorExamWorkTikuBgBackgroundColorResIdColorColorExamWorkTikuBgNight = ((vModelIsNightModeUnbox) ? (androidx.databinding.ViewDataBinding.getColorFromResource(mboundView0, com.app.course.ColorRes2.exam_work_tiku_bg_night)) : (androidx.databinding.ViewDataBinding.getColorFromResource(mboundView0, com.app.course.ColorRes2.exam_work_tiku_bg)));
            // read safeUnbox(vModel.isNightMode.getValue()) ? @color/exam_work_tiku_bg_night : @color/exam_work_tiku_bg
            vpExamWorkBindingAdapterRoundColorDrawableColorResIdColorColorExamWorkTikuBgColorDrawableColorResIdColorColorExamWorkTikuBgNight = ((vModelIsNightModeUnbox) ? (androidx.databinding.ViewDataBinding.getColorFromResource(vpExamWork, com.app.course.ColorRes2.exam_work_tiku_bg_night)) : (androidx.databinding.ViewDataBinding.getColorFromResource(vpExamWork, com.app.course.ColorRes2.exam_work_tiku_bg)));
        }
        // All four properties are set together. For example, when the LiveData posts true, 0x1 is
        // set, the root and pager get exam_work_tiku_bg_night, and the button gets
        // color_value_3c5f96 behind color_value_t50_ffffff text.
        if ((dirtyFlags & 0x7L) != 0) {
            // convertColorToDrawable wraps the resolved color int in a ColorDrawable so it can
            // serve as a background.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(mboundView0BackgroundColorResIdColorColorExamWorkTikuBgBackgroundColorResIdColorColorExamWorkTikuBgNight));
            ViewBindingAdapter.setBackground(this.tvGoResult, Converters.convertColorToDrawable(tvGoResultColorValueColorValueFf7767ColorColor));
            this.tvGoResult.setTextColor(tvGoResultColorResIdColorColorWhiteColorColor);
            ViewBindingAdapter.setBackground(this.vpExamWork, Converters.convertColorToDrawable(vpExamWorkBindingAdapterRoundColorDrawableColorResIdColorColorExamWorkTikuBgColorDrawableColorResIdColorColorExamWorkTikuBgNight));
        }
    }
    // dirty flag: 0x1 vModel.isNightMode, 0x2 vModel, 0x4 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
