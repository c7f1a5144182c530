/*
 * Concrete binding that shows the selected-posts tab's no-network view whenever the ViewModel's
 * isHasNetwork flag is false or missing. setVmodel and changes to that flag set dirty bits 0x2 and
 * 0x1, and invalidateAll sets 0x4. executeBindings clears the bits under the lock, re-registers
 * the flag from the current model and writes the view's visibility.
 */
package com.app.bbs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.BindingVariableIds;
import com.app.bbs.ViewIds;
import com.app.core.visibility.ViewBindingAdapters;

public class FragmentHomebbsSelectnessBindingImpl extends FragmentHomebbsSelectnessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the recycler view needs an id lookup. It goes to slot 2, and the no-network view
        // uses slot 1 through its layout tag.
        sViewsWithIds.put(ViewIds.recyclerView, 2);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentHomebbsSelectnessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 3 binding slots, 0 to 2, matching the indices cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentHomebbsSelectnessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. Field 0 is the isHasNetwork observable registered in
        // executeBindings.
        super(bindingComponent, root, 1
                , (com.app.core.PostRecyclerView) bindings[2]
                , (com.app.core.ui.SunlandNoNetworkLayout) bindings[1]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewNoNetwork.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x4 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any variable id except vmodel, so callers can tell that the variable
        // was not used.
        if (BindingVariableIds.vmodel == variableId) {
            setVmodel((com.app.bbs.homecommunity.HomeBBSSelectnessFragment.ViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVmodel(@Nullable com.app.bbs.homecommunity.HomeBBSSelectnessFragment.ViewModel Vmodel) {
        this.mVmodel = Vmodel;
        synchronized(this) {
            // Bit 0x2 forces the next pass to re-read isHasNetwork from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariableIds.vmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmodelIsHasNetwork((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmodelIsHasNetwork(androidx.databinding.ObservableBoolean VmodelIsHasNetwork, int fieldId) {
        // Marks the flag dirty only for _all notifications. Returning false for other ids means no
        // rebind.
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean vmodelIsHasNetwork = null;
        boolean vmodelIsNotHasNetwork = false;
        boolean vmodelIsHasNetworkGet = false;
        com.app.bbs.homecommunity.HomeBBSSelectnessFragment.ViewModel vmodel = mVmodel;

        // 0x7 covers all three bits, so any dirty bit recomputes the single value. For example, if
        // the flag changes to true, bit 0x1 is set, the value read is true, and the no-network
        // view gets toVisibility(false).
        if ((dirtyFlags & 0x7L) != 0) {

                    if (vmodel != null) {
                        vmodelIsHasNetwork = vmodel.isHasNetwork;
                    }
                    // Re-registering on each pass moves the listener to the current model's
                    // observable, or removes it when the model or the field is null.
                    updateRegistration(0, vmodelIsHasNetwork);
                    if (vmodelIsHasNetwork != null) {
                        vmodelIsHasNetworkGet = vmodelIsHasNetwork.get();
                    }
                    // A null model or a null observable leaves the value false, which is treated
                    // as having no network, so the no-network view is shown.
                    vmodelIsNotHasNetwork = !(vmodelIsHasNetworkGet);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.viewNoNetwork.setVisibility(ViewBindingAdapters.toVisibility(vmodelIsNotHasNetwork));
        }
    }
    /* flag mapping
        flag 0 (0x1L): vmodel.isHasNetwork
        flag 1 (0x2L): vmodel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
