/*
 * Binds the answer-sheet dialog layout. A static table maps twelve view IDs to slots 1 to 12 of
 * the array that mapBindings fills, and the private constructor casts those slots into the
 * superclass's view fields. The root RelativeLayout takes slot 0. The layout has no variables and
 * no observed fields, so the dirty-flag cycle only sets and clears one bit: construction calls
 * invalidateAll, which sets the flag and requests a rebind, and executeBindings later clears it.
 */
package com.app.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.course.ViewIds;

public class DialogVideoAnswerSheetBindingImpl extends DialogVideoAnswerSheetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry pairs a view ID with its slot in the bindings array, and the slot must match
        // the index the private constructor casts. For example, ViewIds.rb_2 goes to slot 11,
        // which is read as the third RadioButton argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.vv_bac_dialog_answer, 1);
        sViewsWithIds.put(ViewIds.rl_content_dialog_answer, 2);
        sViewsWithIds.put(ViewIds.iv_close_answer, 3);
        sViewsWithIds.put(ViewIds.cdp_timer, 4);
        sViewsWithIds.put(ViewIds.tv_hint_dialog_answer, 5);
        sViewsWithIds.put(ViewIds.rg_dialog_answer, 6);
        sViewsWithIds.put(ViewIds.ll_first_line_dialog_answer, 7);
        sViewsWithIds.put(ViewIds.rb_0, 8);
        sViewsWithIds.put(ViewIds.rb_1, 9);
        sViewsWithIds.put(ViewIds.ll_second_line_dialog_answer, 10);
        sViewsWithIds.put(ViewIds.rb_2, 11);
        sViewsWithIds.put(ViewIds.rb_3, 12);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogVideoAnswerSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: slot 0 for the root plus the twelve mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogVideoAnswerSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches the empty switch in
        // onFieldChange.
        super(bindingComponent, root, 0
            , (com.app.core.ui.customView.CountDownProgress) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on the slot-0 view, then setRootTag tags the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 replaces the all-ones starting value, so hasPendingBindings stays
                // true until executeBindings runs.
                mDirtyFlags = 0x1L;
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
        // Returns true for any variableId and stores nothing, because this class holds no variable
        // fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view is updated because nothing is bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
