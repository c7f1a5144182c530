/*
 * Binds a share item's label to the text view and wires the row click to the ShareDispatcher. Each
 * setter records a dirty bit and requests a rebind: 0x1 for the item, 0x2 for the dispatcher and
 * 0x4 for a full invalidation. executeBindings snapshots and clears the bits and updates whatever
 * they cover. The click listener is created once in the constructor and attached only on full
 * passes. At click time, the callback reads the current item and dispatcher from the fields.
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
import com.app.bbs.callback.ItemClickListener;

public class ItemviewSunlandShareBindingImpl extends ItemviewSunlandShareBinding implements ItemClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The icon is located by id at index 2; the text view, located by its binding tag, takes
        // index 1, and the root takes index 0.
        sViewsWithIds.put(ViewIds.icon, 2);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemviewSunlandShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemviewSunlandShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only tag-located views have their tags cleared, so the icon is left as it is.
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariableIds.item == variableId) {
            setItem((com.app.bbs.share.SunlandShareAdapter.ShareItem) variable);
        }
        else if (BindingVariableIds.vmodel == variableId) {
            setVmodel((com.app.bbs.share.ShareDispatcher) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.app.bbs.share.SunlandShareAdapter.ShareItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariableIds.item);
        super.requestRebind();
    }
    @Override
    public void setVmodel(@Nullable com.app.bbs.share.ShareDispatcher Vmodel) {
        this.mVmodel = Vmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariableIds.vmodel);
        // Sets only 0x2, which neither 0x4 nor 0x5 covers, so executeBindings changes no view; the
        // new dispatcher is used on the next click.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.bbs.share.SunlandShareAdapter.ShareItem item = mItem;
        java.lang.String itemLabel = null;

        // 0x5 means the item changed or everything is invalid. For example, after setItem the
        // dirty value is 0x1, so the label is rebound and the listener is left alone. A null item
        // leaves the label null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.label
                    itemLabel = item.getLabel();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, itemLabel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // item
        com.app.bbs.share.SunlandShareAdapter.ShareItem item = mItem;
        // vmodel
        com.app.bbs.share.ShareDispatcher vmodel = mVmodel;
        // vmodel != null
        boolean vmodelJavaLangObjectNull = false;



        // A null dispatcher makes the click do nothing, while a null item is still passed through
        // when the dispatcher is set.
        vmodelJavaLangObjectNull = (vmodel) != (null);
        if (vmodelJavaLangObjectNull) {




            vmodel.onShareItemClick(view, item);
        }
    }
}
