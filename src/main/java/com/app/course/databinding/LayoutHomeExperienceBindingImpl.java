/*
 * Shows or hides the root RelativeLayout of the home experience layout according to an
 * ObservableBoolean taken from the presenter. setVmodel and changes to that observable each set a
 * bit in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under
 * the lock, rereads the flag, moves the observer to the current object and applies the visibility.
 * Any of the three bits in the flag mapping at the end triggers the same full refresh.
 */
package com.app.course.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.core.visibility.ViewBindingAdapters;
import com.app.course.BindingVariableIds;
import com.app.course.ViewIds;

public class LayoutHomeExperienceBindingImpl extends LayoutHomeExperienceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the container needs an id lookup, into slot 1; slot 0 is the root, found without an
        // id.
        sViewsWithIds.put(ViewIds.container, 1);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public LayoutHomeExperienceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-element array from the inflated tree: index 0 is the root and
        // index 1 is the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutHomeExperienceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observer slot, used for the region flag in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that marked the root for mapping, once the root has been found.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass so visibility is set even before any vmodel is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 alone is enough because executeBindings only tests
                // the mask 0x7.
                mDirtyFlags = 0x4L;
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
        // Any other id returns false, telling the caller this layout has no such variable.
        if (BindingVariableIds.vmodel == variableId) {
            setVmodel((com.app.course.home.FreeCoursePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmodel(@Nullable com.app.course.home.FreeCoursePresenter Vmodel) {
        this.mVmodel = Vmodel;
        synchronized(this) {
            // Bit 0x2 marks the vmodel as replaced; for example 0x2 & 0x7 = 0x2, non-zero, so the
            // next pass rereads everything.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariableIds.vmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmodelIsShow((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmodelIsShow(androidx.databinding.ObservableBoolean Vmodel_isShow, int fieldId) {
        // Only whole-object notifications count; returning true lets the base class request a
        // rebind.
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change arriving during the pass sets
            // fresh bits and leads to another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.course.home.FreeCoursePresenter vmodel = mVmodel;
        boolean androidDatabindingViewDataBindingSafeUnboxVmodelIsShowB = false;
        boolean androidxDatabindingObservableFieldsGetVmodelIsShow = false;
        androidx.databinding.ObservableBoolean vmodelIsShow = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (vmodel != null) {
                    // read vmodel.isShow()
                    vmodelIsShow = vmodel.getRegionBlocked();
                }
                // Moves the slot 0 observer to the current flag object; a null vmodel yields null,
                // which drops any earlier listener.
                updateRegistration(0, vmodelIsShow);


                if (vmodelIsShow != null) {
                    // read vmodel.isShow().get()
                    androidxDatabindingObservableFieldsGetVmodelIsShow = vmodelIsShow.get();
                }


                // read !vmodel.isShow().get()
                androidDatabindingViewDataBindingSafeUnboxVmodelIsShowB = !androidxDatabindingObservableFieldsGetVmodelIsShow;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The negated flag goes to toVisibility; with no vmodel or no flag object the read
            // value stays false, so true is passed.
            this.mboundView0.setVisibility(ViewBindingAdapters.toVisibility(androidDatabindingViewDataBindingSafeUnboxVmodelIsShowB));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vmodel.isShow
        flag 1 (0x2L): vmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
