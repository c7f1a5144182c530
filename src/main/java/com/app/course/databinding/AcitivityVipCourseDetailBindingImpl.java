/*
 * Concrete binding for the VIP course detail layout; it has no variables or expressions, so it
 * only finds the views and clears its own dirty state. The static id table gives each view a slot
 * in the bindings array, and the private constructor reads those slots into the parent's final
 * fields. The dirty flags go through set in invalidateAll, checked in hasPendingBindings and
 * cleared in executeBindings, all while holding the binding's lock.
 */
package com.app.course.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.course.ViewIds;

public class AcitivityVipCourseDetailBindingImpl extends AcitivityVipCourseDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so no slots are reserved for nested bindings.
        sIncludes = null;
        // Slot 0 is the root, so the views with ids take slots 1 to 3, and these numbers are the
        // indices read in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.toolbar, 1);
        sViewsWithIds.put(ViewIds.rv_vip_course_detail, 2);
        sViewsWithIds.put(ViewIds.snnl_vip_course_detail, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AcitivityVipCourseDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 4 is the root plus the three id-mapped views; mapBindings walks the
        // tree once and fills those slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AcitivityVipCourseDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are registered, so onFieldChange is
        // never expected to do anything.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.app.core.ui.SunlandNoNetworkLayout) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that data binding placed on the root view, so the tag does not
        // stay on the view after binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty right away so that the first frame runs executeBindings, even
        // though nothing is bound here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit, the full-rebind bit named in the flag mapping.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock because invalidateAll and executeBindings write the flags from
            // within synchronized blocks.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is declared for this layout; every id gets true and nothing is stored.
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
            // There are no expressions to evaluate, so a rebind only resets the flags to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
