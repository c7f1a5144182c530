/*
 * Applies day or night text and hint colors to the single edit text, based on
 * DayNightModel.getNightMode(). The edit text is the layout root, so mapping needs one slot and no
 * id table. setVModel, a LiveData change and invalidateAll set bits 0x2, 0x1 and 0x4 in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock,
 * re-registers the LiveData observer in slot 0 and sets both colors.
 */
package com.app.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.course.BindingVariableIds;
import com.app.course.ColorRes2;

public class LayoutExamSingleEdittextDayBindingImpl extends LayoutExamSingleEdittextDayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is needed, because the one view is found by its binding tag.
        sViewsWithIds = null;
    }

    public LayoutExamSingleEdittextDayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count is 1, holding only bindings[0], the edit text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutExamSingleEdittextDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.app.core.ui.customView.EditTextAvoidParentScrollView) bindings[0]
            );
        // Clears the tag used to find the edit text, which is also the root, before the binding is
        // attached to that root.
        this.editText.setTag(null);
        setRootTag(root);
        // Triggers the first bind, so the day colors apply even when no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 outright, since it passes both 0x7 checks on its own.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so a new instance reports pending bindings until its
            // first bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for unknown ids; a value of the wrong type throws ClassCastException at
        // the cast.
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
        this.mVModel = VModel;
        synchronized(this) {
            // Bit 0x2 marks the model itself as changed.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of getVModel, then schedules executeBindings.
        notifyPropertyChanged(BindingVariableIds.vModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 matches the slot passed to updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeVModelIsNightModel((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVModelIsNightModel(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VModelIsNightModel, int fieldId) {
        // Only the _all field id sets 0x1 and asks for a rebind; other ids change nothing.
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
        // Snapshots and clears the bits in one locked step, so bits set during the bind trigger a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.course.questionbank.baseview.DayNightModel vModel = mVModel;
        int editTextAndroidColorExamTikuEditTextEditTextAndroidColorExamTikuEditTextNight = 0;
        java.lang.Boolean vModelIsNightModelGetValue = null;
        boolean vModelIsNightModelAndroidDatabindingViewDataBindingSafeUnboxVModelIsNightModelGetValue = false;
        int editTextAndroidColorExamTikuEditTextHintEditTextAndroidColorExamTikuEditTextHintNight = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> vModelIsNightModel = null;

        // Any of the three cause bits recomputes both colors.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vModel != null) {
                    // read vModel.getNightMode()
                    vModelIsNightModel = vModel.getNightMode();
                }
                // Replaces the observed LiveData; when vModel is null, the previous observer is
                // removed and nothing new is watched.
                updateLiveDataRegistration(0, vModelIsNightModel);


                // A null LiveData or a null value unboxes to false, which selects the day colors.
                if (vModelIsNightModel != null) {
                    // read vModel.getNightMode().getValue()
                    vModelIsNightModelGetValue = vModelIsNightModel.getValue();
                }
                // read safeUnbox(vModel.getNightMode().getValue())
                vModelIsNightModelAndroidDatabindingViewDataBindingSafeUnboxVModelIsNightModelGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vModelIsNightModelGetValue);
            // The branch bits go only into the local copy: 0x10 and 0x40 for night, 0x8 and 0x20
            // for day.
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


                // night mode ? @color/exam_tiku_edit_text_night : @color/exam_tiku_edit_text
                editTextAndroidColorExamTikuEditTextEditTextAndroidColorExamTikuEditTextNight = androidx.databinding.ViewDataBinding.getColorFromResource(editText, vModelIsNightModelAndroidDatabindingViewDataBindingSafeUnboxVModelIsNightModelGetValue ? ColorRes2.exam_tiku_edit_text_night : ColorRes2.exam_tiku_edit_text);
                // night mode ? @color/exam_tiku_edit_text_hint_night : @color/exam_tiku_edit_text_hint
                editTextAndroidColorExamTikuEditTextHintEditTextAndroidColorExamTikuEditTextHintNight = androidx.databinding.ViewDataBinding.getColorFromResource(editText, vModelIsNightModelAndroidDatabindingViewDataBindingSafeUnboxVModelIsNightModelGetValue ? ColorRes2.exam_tiku_edit_text_hint_night : ColorRes2.exam_tiku_edit_text_hint);
        }
        // Example: if night mode is true, the text color is exam_tiku_edit_text_night and the hint
        // color is exam_tiku_edit_text_hint_night. A value of false or null, or no model, gives
        // exam_tiku_edit_text and exam_tiku_edit_text_hint. Both colors are resolved through the
        // edit text's own resources.
        if ((dirtyFlags & 0x7L) != 0) {

            this.editText.setTextColor(editTextAndroidColorExamTikuEditTextEditTextAndroidColorExamTikuEditTextNight);
            this.editText.setHintTextColor(editTextAndroidColorExamTikuEditTextHintEditTextAndroidColorExamTikuEditTextHintNight);
        }
    }
    // dirty flag: 0x1L night mode LiveData, 0x2L vModel, 0x4L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
