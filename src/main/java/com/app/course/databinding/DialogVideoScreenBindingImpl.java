/*
 * Concrete binding for the dialog_video_screen layout. A static table maps fifteen view IDs to
 * slots 1 to 15 of the array that mapBindings fills, and the private constructor hands those slots
 * to the superclass in its parameter order, with slot 0 holding the root RelativeLayout. There are
 * no variables or observable fields, so rebinding only sets and clears one dirty bit: construction
 * calls invalidateAll, which marks the binding dirty and requests a rebind, and executeBindings
 * clears the flag.
 */
package com.app.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.course.ViewIds;

public class DialogVideoScreenBindingImpl extends DialogVideoScreenBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here must agree with the indexes cast below. For example,
        // ViewIds.tv_main_video maps to slot 8, which becomes the tvMainVideo argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.rl_title_video_srceen, 1);
        sViewsWithIds.put(ViewIds.dialog_back, 2);
        sViewsWithIds.put(ViewIds.v_divider_video_sreen, 3);
        sViewsWithIds.put(ViewIds.rl_close_teacher_video, 4);
        sViewsWithIds.put(ViewIds.itv_close_teacher_video, 5);
        sViewsWithIds.put(ViewIds.iv_close_teacher_video, 6);
        sViewsWithIds.put(ViewIds.rl_change_teacher_video, 7);
        sViewsWithIds.put(ViewIds.tv_main_video, 8);
        sViewsWithIds.put(ViewIds.iv_change_teacher_video, 9);
        sViewsWithIds.put(ViewIds.tv_change_teacher_video, 10);
        sViewsWithIds.put(ViewIds.rl_change_line, 11);
        sViewsWithIds.put(ViewIds.tv_changeline_more_opration, 12);
        sViewsWithIds.put(ViewIds.iv_change_road_more_operation, 13);
        sViewsWithIds.put(ViewIds.tv_change_road_more_operation, 14);
        sViewsWithIds.put(ViewIds.iv_more_operation_changeline, 15);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogVideoScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is slot 0 for the root plus the fifteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogVideoScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not passed in numeric order, because the superclass takes views in its own
        // field order. So dialog_back (slot 2) is the first argument and rl_title_video_srceen
        // (slot 1) is the tenth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the requested rebind works on a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with bit 0, the only flag this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no local field is observed, so field changes never trigger a
        // rebind here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending flag; there are no bound expressions to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
