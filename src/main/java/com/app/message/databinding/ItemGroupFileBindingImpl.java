/*
 * Binds a group file row layout that has no layout variables. The constructor maps the inflated
 * views by id into a nine-slot array, passes slots 1 to 8 to the base binding as its typed views
 * and marks the binding dirty. Because nothing is bound, executeBindings only clears the dirty
 * flags. The flags are read and written under the instance lock.
 */
package com.app.message.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.message.MessageViewIds;
import com.facebook.drawee.view.SimpleDraweeView;

public class ItemGroupFileBindingImpl extends ItemGroupFileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Gives each view id its slot in the array that mapBindings fills. Slot 0 is the root, so the
     * ids start at 1.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(MessageViewIds.group_file_rl, 1);
        viewIdMap.put(MessageViewIds.sdv_avater_item_group_file, 2);
        viewIdMap.put(MessageViewIds.siv_file_icon_item_group_file, 3);
        viewIdMap.put(MessageViewIds.tv_file_name_item_group_file, 4);
        viewIdMap.put(MessageViewIds.tv_file_size_item_group_file, 5);
        viewIdMap.put(MessageViewIds.tv_file_type_item_group_file, 6);
        viewIdMap.put(MessageViewIds.tv_name_item_group_file, 7);
        viewIdMap.put(MessageViewIds.tv_time_item_group_file, 8);
    }

    @NonNull
    private final View rootView;
    /**
     * Starts as -1 (all bits set), so a new binding reports pending bindings until the first
     * executeBindings clears them.
     */
    private long dirtyFlags = -1L;

    public ItemGroupFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the array size: the root plus the eight mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag in use. requestRebind after it schedules executeBindings.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // The local field count is 0 and nothing is observed, so a field change never asks for a
        // rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, so no variable is ever reported as unknown.
        return true;
    }

    private ItemGroupFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the viewIdMap slots: 1 is the RelativeLayout, 2 and 3 are drawee
        // views, and 4 to 8 are TextViews. A mismatch throws ClassCastException here.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[1], (SimpleDraweeView) bindings[2], (SimpleDraweeView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8]);
        this.rootView = (View) bindings[0];
        // The root's tag is cleared after mapping, and then setRootTag attaches this binding to
        // the root.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
