/*
 * Concrete binding for activity_nice_choice_detail that only locates views, because the layout has
 * no expressions. The constructor maps five slots out of the tree, clears the root's tag and calls
 * invalidateAll. After that, executeBindings only clears the dirty bit, so hasPendingBindings
 * stays true until the first pass has run. setVariable ignores both arguments and returns true,
 * and onFieldChange always returns false, because nothing here is observed.
 */
package com.app.bbs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityNiceChoiceDetailBindingImpl extends ActivityNiceChoiceDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is kept for the root; these four id-only views fill slots 1 to 4 in the order
        // read by the constructor below.
        sViewsWithIds.put(com.app.bbs.ViewIds.toolbar, 1);
        sViewsWithIds.put(com.app.bbs.ViewIds.rv_nice_choice_detail, 2);
        sViewsWithIds.put(com.app.bbs.ViewIds.bac_nice_choice_detail, 3);
        sViewsWithIds.put(com.app.bbs.ViewIds.view_no_data, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flags: all bits set until the first binding pass
    private long mDirtyFlags = -1L;

    public ActivityNiceChoiceDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: the root plus the four views listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityNiceChoiceDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observable is registered.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (com.app.core.PostRecyclerView) bindings[2]
            , (android.view.View) bindings[1]
            , (com.app.core.ui.SunlandNoNetworkLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this binding uses; it overwrites the initial -1L.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole pass, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
