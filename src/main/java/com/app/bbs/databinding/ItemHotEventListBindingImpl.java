/*
 * Concrete binding for the hot-event list item that only locates views: five children are looked
 * up by id, and the tagged root RelativeLayout fills slot 0. It declares no variables and no
 * observables, so executeBindings only clears the dirty flags and no view is ever written by the
 * binding.
 */
package com.app.bbs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemHotEventListBindingImpl extends ItemHotEventListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 5 follow the order in which the constructor hands the views to the base class,
     * with slot 0 taken by the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.bbs.ViewIds.siv_item_hot_event_list, 1);
        sViewsWithIds.put(com.app.bbs.ViewIds.tv_name_item_hot_event_list, 2);
        sViewsWithIds.put(com.app.bbs.ViewIds.tv_num_item_hot_event_list, 3);
        sViewsWithIds.put(com.app.bbs.ViewIds.tv_status_item_hot_event_list, 4);
        sViewsWithIds.put(com.app.bbs.ViewIds.iv_status_item_hot_event_list, 5);
    }

    private long mDirtyFlags = -1L;

    public ItemHotEventListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemHotEventListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observer slots means no observable is ever registered, which is why onFieldChange
        // simply returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rlLayoutItemHotEventList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing finer is tracked; it only keeps
                // hasPendingBindings true until the next pass runs.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, and it ends the pending state that
        // hasPendingBindings reports.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
