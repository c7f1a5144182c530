/*
 * Implements the group file binding without data expressions. The constructor maps five views into
 * slots, and the dirty flag only records that an initial pass is pending. executeBindings just
 * clears that flag, so the views are configured by the layout and by code that uses the public
 * fields.
 */
package com.app.message.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.core.PostRecyclerView;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.message.MessageViewIds;

public class ActivityGroupFileBindingImpl extends ActivityGroupFileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(MessageViewIds.toolbar, 1);
        viewIdMap.put(MessageViewIds.rv_act_group_file, 2);
        viewIdMap.put(MessageViewIds.ll_null_group_file, 3);
        viewIdMap.put(MessageViewIds.group_file_refresh_layout, 4);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    public ActivityGroupFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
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
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Local field count is 0, so no observable is ever registered and there is no change to
        // handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true without storing anything, so setting any variable has no effect on the
        // views.
        return true;
    }

    private ActivityGroupFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SunlandNoNetworkLayout) bindings[4], (LinearLayout) bindings[3], (PostRecyclerView) bindings[2], (View) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag makes this binding retrievable from root later.
        setRootTag(root);
        invalidateAll();
    }
}
