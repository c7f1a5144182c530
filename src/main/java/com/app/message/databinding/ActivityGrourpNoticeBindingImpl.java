/*
 * Implements the group notice binding without data expressions. Views are located once and exposed
 * through the base fields, and the dirty flag only tracks whether the initial pass has run. It
 * follows the same pattern as the group file binding, but with nine id-mapped slots instead of
 * four.
 */
package com.app.message.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.core.PostRecyclerView;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.message.MessageViewIds;

public class ActivityGrourpNoticeBindingImpl extends ActivityGrourpNoticeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(MessageViewIds.toolbar, 1);
        viewIdMap.put(MessageViewIds.rv_act_group_notice, 2);
        viewIdMap.put(MessageViewIds.ll_null_group_notice, 3);
        viewIdMap.put(MessageViewIds.group_notice_refresh_layout, 4);
        viewIdMap.put(MessageViewIds.no_bulletin_rl, 5);
        viewIdMap.put(MessageViewIds.no_bulletin_iv, 6);
        viewIdMap.put(MessageViewIds.no_bulletin_tv, 7);
        viewIdMap.put(MessageViewIds.no_bulletin_tv1, 8);
        viewIdMap.put(MessageViewIds.create_bulletin_btn, 9);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    public ActivityGrourpNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count: the root at 0 plus the nine mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply, so a pass only clears the pending flag that invalidateAll
        // set.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always reports success and stores nothing, unlike the group detail binding, which
        // returns false for ids it does not know.
        return true;
    }

    private ActivityGrourpNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[9], (SunlandNoNetworkLayout) bindings[4], (LinearLayout) bindings[3], (ImageView) bindings[6], (RelativeLayout) bindings[5], (TextView) bindings[7], (TextView) bindings[8], (PostRecyclerView) bindings[2], (View) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the initial pass as pending and schedules it.
        invalidateAll();
    }
}
