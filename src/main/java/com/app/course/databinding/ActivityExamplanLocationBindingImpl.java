/*
 * Concrete binding for the exam plan location layout. It gathers the toolbar, location list and
 * quick index view into a four-slot array, hands them to the parent and keeps the root
 * RelativeLayout itself. There are no variables or observed fields, so a binding pass has nothing
 * to set and only clears the single dirty flag. The constructor raises that flag through
 * invalidateAll.
 */
package com.app.course.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class ActivityExamplanLocationBindingImpl extends ActivityExamplanLocationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so these three ids take slots 1 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.course.ViewIds.toolbar, 1);
        sViewsWithIds.put(com.app.course.ViewIds.rv_location, 2);
        sViewsWithIds.put(com.app.course.ViewIds.quickIndexView, 3);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityExamplanLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityExamplanLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, Object[] bindings) {
        // Zero observed fields. The views are passed in the parent's parameter order, from slot 3
        // down to slot 1.
        super(bindingComponent, root, 0
            , (com.app.course.ui.vip.examplan.ExamPlanQuickIndexView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit here. requestRebind schedules the executeBindings call that
                // clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones start value, counts as pending.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
