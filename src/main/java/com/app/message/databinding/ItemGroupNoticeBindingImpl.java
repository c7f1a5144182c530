/*
 * Binds a notice list-item layout: a root RelativeLayout and five child views found by id, passed
 * to the base binding class as typed fields. No variables or observable fields feed it, so the
 * dirty-flag cycle of invalidateAll, requestRebind and executeBindings only sets and clears one
 * bit. The constructor fills the slots through mapBindings, hands them to the base, and only then
 * tags the root and requests the first rebind.
 */
package com.app.message.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.message.MessageViewIds;

public class ItemGroupNoticeBindingImpl extends ItemGroupNoticeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each view id maps to its slot in the bindings array. Slot 0 is the root, so five ids
        // need the array size of 6 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(MessageViewIds.sdv_avater_item_group_notice, 1);
        sViewsWithIds.put(MessageViewIds.tv_name_item_group_notice, 2);
        sViewsWithIds.put(MessageViewIds.tv_time_item_group_notice, 3);
        sViewsWithIds.put(MessageViewIds.v_divider_item_group_notice, 4);
        sViewsWithIds.put(MessageViewIds.tv_content_item_group_notice, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemGroupNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemGroupNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero is the count of observable local fields, which is why onFieldChange has nothing to
        // handle. Slots follow the base constructor's parameter order, so slot 5 comes before slot
        // 2.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and setting it marks the whole item for the next
                // executeBindings.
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
        // No variable ids exist for this layout, so nothing is stored and any id reports true.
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
            // With no binding expressions, a pass only resets the flags, which makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
