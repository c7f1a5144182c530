/*
 * Holds the views of item_free_course_adapter2 without running any bound expressions. The three
 * views with ids are mapped to slots 1–3, and the root row container fills slot 0. A bind pass
 * only clears the single dirty bit that invalidateAll sets. No variables or observables are
 * tracked, so onFieldChange never asks for a rebind.
 */
package com.app.bbs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemFreeCourseAdapter2BindingImpl extends ItemFreeCourseAdapter2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id: siv_avater goes to slot 1, tv_name to slot 2 and tv_desc to slot 3;
        // nothing is included.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.bbs.ViewIds.siv_avater, 1);
        sViewsWithIds.put(com.app.bbs.ViewIds.tv_name, 2);
        sViewsWithIds.put(com.app.bbs.ViewIds.tv_desc, 3);
    }

    public ItemFreeCourseAdapter2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFreeCourseAdapter2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 2 are passed in that order so that tvDesc and tvName line up with the parent
        // constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Only the root had a binding tag, so it is the only view whose tag is cleared.
        this.rlItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding has.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // Nothing is written to the views; resetting the flags is all that a bind pass does here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
