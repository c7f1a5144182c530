/*
 * Binds a layout with no variables and no observed fields: executeBindings only clears the dirty
 * flags, and the other overrides fill out ViewDataBinding's contract. The scrolling binding that
 * includes it still invalidates, checks and executes it along with itself, so hasPendingBindings
 * is true only until the first executeBindings.
 */
package com.app.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GroupDetailRatioHeadLayoutBindingImpl extends GroupDetailRatioHeadLayoutBinding {

    @NonNull
    private final View rootView;
    /**
     * Any non-zero value means pending; it starts at -1, and the constructor's invalidateAll sets
     * 0x1.
     */
    private long dirtyFlags = -1L;

    public GroupDetailRatioHeadLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: only the root is mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // There are no observed fields (the constructor passes a count of 0), so no change causes
        // a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id although it stores nothing, so a caller cannot tell from the
        // result that a variable was ignored.
        return true;
    }

    private GroupDetailRatioHeadLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
