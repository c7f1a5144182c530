/*
 * Shows or hides the empty-state layout according to the view model's showEmpty ObservableBoolean.
 * The constructor pulls four views out of the inflated tree and calls invalidateAll so that a
 * first binding pass always runs. Replacing the view model, or a change to the observed flag, sets
 * a bit in mDirtyFlags under the instance lock and asks for a rebind. executeBindings takes and
 * clears those bits in one step, moves the listener onto the current flag and applies the
 * visibility. Bits: 0x1 means the flag changed, 0x2 means the view model was replaced, 0x4 means
 * invalidate all.
 */
package com.app.bbs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.BindingVariableIds;
import com.app.core.visibility.ViewBindingAdapters;

public class ActivityMyAsklistBindingImpl extends ActivityMyAsklistBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 3 go to id-only views; slot 0 (the root) and slot 1 (layoutEmpty) are the
        // bound views whose tags the constructor clears.
        sViewsWithIds.put(com.app.bbs.ViewIds.toolbar, 2);
        sViewsWithIds.put(com.app.bbs.ViewIds.recyclerView, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flags: all bits set until the first binding pass
    private long mDirtyFlags = -1L;

    public ActivityMyAsklistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: root, layoutEmpty, toolbar and recyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMyAsklistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the showEmpty observable, registered at index 0 in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (com.app.core.PostRecyclerView) bindings[3]
            , (android.view.View) bindings[2]
            );
        // Clears the tags used to find bound views once mapping is done.
        this.layoutEmpty.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4; since executeBindings tests the mask 0x7,
                // this alone forces the visibility to be recomputed.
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
        // vmodel is the only id this binding recognises; any other id returns false so the caller
        // knows it was not applied.
        if (BindingVariableIds.vmodel == variableId) {
            setVmodel((com.app.bbs.askteacher.MyAskListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmodel(@Nullable com.app.bbs.askteacher.MyAskListViewModel Vmodel) {
        this.mVmodel = Vmodel;
        synchronized(this) {
            // 0x2 marks the view model as replaced; the next pass re-reads its flag even when the
            // flag itself did not change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariableIds.vmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Index 0 matches updateRegistration(0, ...), so callbacks from the showEmpty
                // observable arrive here.
                return onChangeVmodelShowEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmodelShowEmpty(androidx.databinding.ObservableBoolean VmodelShowEmpty, int fieldId) {
        // ObservableBoolean reports set() as a change to _all; other field ids leave the flags
        // untouched and return false.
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
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean vmodelShowEmptyGet = false;
        com.app.bbs.askteacher.MyAskListViewModel vmodel = mVmodel;
        androidx.databinding.ObservableBoolean vmodelShowEmpty = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (vmodel != null) {
                    // read vmodel.showEmpty
                    vmodelShowEmpty = vmodel.getEmpty();
                }
                // Runs on every pass, so a replaced view model's old flag stops being observed and
                // null drops the registration.
                updateRegistration(0, vmodelShowEmpty);


                // With a null view model or null flag the value stays false. Example: setVmodel
                // with showEmpty true gives flags 0x2, which passes the mask, so true is read.
                if (vmodelShowEmpty != null) {
                    // read vmodel.showEmpty.get()
                    vmodelShowEmptyGet = vmodelShowEmpty.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.layoutEmpty.setVisibility(ViewBindingAdapters.toVisibility(vmodelShowEmptyGet));
        }
    }
}
