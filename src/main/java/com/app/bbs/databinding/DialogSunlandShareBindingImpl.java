/*
 * Concrete binding for the share dialog. It reads the ShareDispatcher's getSharing() observable
 * and sets the RecyclerView's left and right padding from one of two dimension resources. Three
 * dirty bits are kept: the observable (0x1), the model (0x2) and all bindings (0x4). They are set
 * under the object lock by onChangeVmodelFourIcon, setVmodel and invalidateAll, and
 * executeBindings takes and clears them in one step before applying the padding.
 */
package com.app.bbs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.BindingVariableIds;
import com.app.bbs.DimenIds;
import com.app.bbs.ViewIds;

public class DialogSunlandShareBindingImpl extends DialogSunlandShareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // btnCancel has no bound expression, so it is found by its view id and stored at bindings
        // index 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.btnCancel, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogSunlandShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 3 views: index 0 is the root layout, 1 the RecyclerView and 2 the cancel
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogSunlandShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Uses 1 observable slot, filled with getSharing() in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only views found by binding tag have their tag cleared. btnCancel was found by id and
        // keeps its tag.
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the all-bindings bit. The constructor calls this as well, so the first pass
                // applies the padding.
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
        // Any other id is ignored and returns false. A value that is not a ShareDispatcher throws
        // ClassCastException.
        if (BindingVariableIds.vmodel == variableId) {
            setVmodel((com.app.bbs.share.ShareDispatcher) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmodel(@Nullable com.app.bbs.share.ShareDispatcher Vmodel) {
        // Bit 0x2 lies inside mask 0x7, so any model change, including a change to null,
        // recomputes the padding.
        this.mVmodel = Vmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariableIds.vmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmodelFourIcon((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmodelFourIcon(androidx.databinding.ObservableBoolean VmodelFourIcon, int fieldId) {
        // Marks slot 0 dirty only for a whole-observable change (_all). Other field ids are
        // ignored.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean vmodelFourIcon = null;
        android.content.res.Resources recyclerViewResources = null;
        float vmodelFourIconFloat0Float30 = 0;
        com.app.bbs.share.ShareDispatcher vmodel = mVmodel;
        boolean vmodelFourIconJavaLangObjectNull = false;
        boolean vmodelFourIconBoolean = false;

        // 0x7 covers all three source bits, so every pass with any dirty bit recomputes the
        // padding.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (vmodel != null) {
                        // read vmodel.fourIcon
                        vmodelFourIcon = vmodel.getSharing();
                    }
                    // Registers the current observable in slot 0 so later changes reach
                    // onChangeVmodelFourIcon. A null value clears the slot.
                    updateRegistration(0, vmodelFourIcon);
                vmodelFourIconJavaLangObjectNull = (vmodelFourIcon) != (null);
                if (vmodelFourIconJavaLangObjectNull) {
                    // read vmodelFourIcon.get()
                    vmodelFourIconBoolean = vmodelFourIcon.get();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(vmodelFourIconBoolean) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // true selects DimenIds.dimen0. false, or a missing model or observable, selects
                // DimenIds.dimen30. getDimension returns the size in pixels as a float.
                if(vmodelFourIconBoolean) {
                        // read recyclerView.getResources()
                        recyclerViewResources = recyclerView.getResources();
                        // read recyclerView.getResources().getDimension(vmodelFourIcon ? @dimen/dimen0 : @dimen/dimen30)
                        vmodelFourIconFloat0Float30 = recyclerViewResources.getDimension(DimenIds.dimen0);
                }
                else {
                        // read recyclerView.getResources()
                        recyclerViewResources = recyclerView.getResources();
                        // read recyclerView.getResources().getDimension(vmodelFourIcon ? @dimen/dimen0 : @dimen/dimen30)
                        vmodelFourIconFloat0Float30 = recyclerViewResources.getDimension(DimenIds.dimen30);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Both sides receive the same value.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.recyclerView, vmodelFourIconFloat0Float30);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.recyclerView, vmodelFourIconFloat0Float30);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vmodel.fourIcon
        flag 1 (0x2L): vmodel
        flag 2 (0x4L): all bindings
        flag 3 (0x8L): vmodel.fourIcon ? @dimen/dimen0 : @dimen/dimen30
        flag 4 (0x10L): vmodel.fourIcon ? @dimen/dimen0 : @dimen/dimen30
    flag mapping end*/
}
