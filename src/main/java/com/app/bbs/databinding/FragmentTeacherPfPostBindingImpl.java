/*
 * Concrete binding for the teacher post fragment layout, with no binding expressions. mapBindings
 * fills a two-slot array: slot 0 is the root RelativeLayout and slot 1 is the recycler view,
 * placed there by sViewsWithIds. The fragment variable is stored but no expression reads it. For
 * that reason setFragment requests no rebind, onFieldChange observes nothing, and executeBindings
 * only clears the dirty flags.
 */
package com.app.bbs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.BindingVariableIds;
import com.app.bbs.ViewIds;

public class FragmentTeacherPfPostBindingImpl extends FragmentTeacherPfPostBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler view has an id but no expression, so it is mapped by id into slot 1 of the
        // bindings array.
        sViewsWithIds.put(ViewIds.recyclerView, 1);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentTeacherPfPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentTeacherPfPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, because no field of the fragment is watched.
        super(bindingComponent, root, 0
            , (com.app.core.PostRecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the layout set on the root so it can be used like any other view.
        this.mboundView0.setTag(null);
        // Links the root view to this binding so DataBindingUtil can find the binding from the
        // view later.
        setRootTag(root);
        // Replaces the all-ones initial flags with the single invalidation bit and schedules one
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only flag this layout uses; it marks a full rebind.
                mDirtyFlags = 0x2L;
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
        if (BindingVariableIds.fragment == variableId) {
            // The unchecked cast throws ClassCastException if the id matches but the object is of
            // another type.
            setFragment((com.app.bbs.user.profile.teacher.fragment.TeacherPFilePostFragment) variable);
        }
        else {
            // Unknown ids return false so the caller can tell that the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.app.bbs.user.profile.teacher.fragment.TeacherPFilePostFragment Fragment) {
        // No dirty bit and no requestRebind here, since nothing in the layout depends on the
        // fragment.
        this.mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to update, so a pending pass only resets the flags; hasPendingBindings then
            // reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
