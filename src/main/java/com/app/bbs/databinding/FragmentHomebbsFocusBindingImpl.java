/*
 * Concrete binding that shows the focus tab's no-network view while the ViewModel's isHasNetwork
 * flag is false. Three dirty bits, for the flag, the model and invalidateAll, all fall under the
 * 0x7 mask in executeBindings, so any one of them triggers a full recompute. setVmodel and changes
 * to isHasNetwork schedule passes through the data-binding runtime, and each pass re-registers the
 * observable from the current model.
 */
package com.app.bbs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.BindingVariableIds;
import com.app.bbs.ViewIds;
import com.app.core.visibility.ViewBindingAdapters;

public class FragmentHomebbsFocusBindingImpl extends FragmentHomebbsFocusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 2 and 3 hold views that are only referenced. The no-network view takes slot 1 from
        // its binding tag in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.listView, 2);
        sViewsWithIds.put(ViewIds.tv_unread_toast, 3);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomebbsFocusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 4 slots, indices 0 to 3, which covers the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentHomebbsFocusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, id 0, used for the isHasNetwork observable.
        super(bindingComponent, root, 1
                , (com.app.core.PostRecyclerView) bindings[2]
                , (TextView) bindings[3]
                , (com.app.core.ui.SunlandNoNetworkLayout) bindings[1]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag from the bound no-network view. The root is re-tagged with
        // setRootTag on the next line.
        this.viewNoNetwork.setTag(null);
        setRootTag(root);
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
        // Any variable id other than vmodel is reported as not set.
        if (BindingVariableIds.vmodel == variableId) {
            setVmodel((com.app.bbs.homecommunity.HomeBBSFocusFragment.ViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVmodel(@Nullable com.app.bbs.homecommunity.HomeBBSFocusFragment.ViewModel Vmodel) {
        this.mVmodel = Vmodel;
        synchronized(this) {
            // Setting a model, even the same one or null, marks bit 0x2 and requests a rebind.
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
        // Only _all notifications mark bit 0x1 and return true. Other field ids are ignored.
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
        com.app.bbs.homecommunity.HomeBBSFocusFragment.ViewModel vmodel = mVmodel;

        // With a single bound value there is one mask. For example, setVmodel(null) sets 0x2, the
        // observable stays null and is unregistered, the value read is false, and so the
        // no-network view gets toVisibility(true).
        if ((dirtyFlags & 0x7L) != 0) {

                    if (vmodel != null) {
                        vmodelIsHasNetwork = vmodel.isHasNetwork;
                    }
                    // Registers isHasNetwork as local field 0 on every pass, so a model replaced
                    // by setVmodel stops feeding this binding.
                    updateRegistration(0, vmodelIsHasNetwork);
                    if (vmodelIsHasNetwork != null) {
                        vmodelIsHasNetworkGet = vmodelIsHasNetwork.get();
                    }
                    // The visibility is the inverse of the network flag, and a missing model or a
                    // missing flag counts as having no network.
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
