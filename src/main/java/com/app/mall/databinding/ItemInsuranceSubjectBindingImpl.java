/*
 * Binds a single subject name into one text view that is also the layout's root. setSubjectName
 * records the change as bit 1 and requests a rebind; executeBindings clears the pending bits and
 * writes the text when bit 1 or the full-refresh bit 2 is set.
 */
package com.app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.mall.BindingVariables;

public class ItemInsuranceSubjectBindingImpl extends ItemInsuranceSubjectBinding{

    private static final @Nullable
    ViewDataBinding.IncludedLayouts includedLayouts;
    private static final @Nullable
    SparseIntArray sparseArray;

    private final @NonNull
    TextView nameView;
    /**
     * Pending-change bits: 1 subject name, 2 full refresh; -1L keeps hasPendingBindings true until
     * the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    @Override
    public void setSubjectName(@Nullable String subjectName) {
        this.subjectName = subjectName;

        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        notifyPropertyChanged(BindingVariables.subjectName);
         super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together under the lock keeps a concurrent setSubjectName from
        // being lost, because its bit survives for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String subjectName = this.subjectName;

        // Mask 3 covers both bits, so either a new name or invalidateAll rewrites the text; a null
        // name is passed on to the adapter as is.
        if((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.nameView, subjectName);
        }
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    public void invalidateAll() {
        synchronized(this) { this.dirtyFlags = 2L; }
        requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;

        if(BindingVariables.subjectName == variableId) {
            setSubjectName((String) variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    private ItemInsuranceSubjectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // mapBindings was asked for one slot, so the root text view is the only entry.
        this.nameView = (TextView) bindings[0];
        this.nameView.setTag((Object) null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    static {
        sparseArray = null;
        includedLayouts = null;
    }

    public ItemInsuranceSubjectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, sparseArray));
    }
}
