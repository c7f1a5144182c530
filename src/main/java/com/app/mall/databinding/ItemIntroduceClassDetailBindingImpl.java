/*
 * Wraps a layout whose root is a relative layout and whose name text view is located by its view
 * id. Having no variables, its binding pass does nothing beyond clearing the pending flag.
 */
package com.app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.mall.MallViewIds;

public class ItemIntroduceClassDetailBindingImpl extends ItemIntroduceClassDetailBinding {

    private static final @Nullable
    IncludedLayouts includedLayouts;
    private static final @Nullable
    SparseIntArray sparseArray;

    private final @NonNull
    RelativeLayout rootLayout;
    /**
     * Only bit 1, set by invalidateAll, is used; -1L marks the binding pending until construction
     * finishes.
     */
    private long dirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private ItemIntroduceClassDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the name text view because the static map below assigns its view id to
        // index 1; slot 0 is the root.
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    static {
        includedLayouts = null;
        // Views found by id rather than by binding tag are listed here with their slot in the
        // bindings array, which mapBindings sizes at 2.
        sparseArray = new SparseIntArray();
        sparseArray.put(MallViewIds.tv_name_introduce, 1);
    }

    public ItemIntroduceClassDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, sparseArray));
    }
}
