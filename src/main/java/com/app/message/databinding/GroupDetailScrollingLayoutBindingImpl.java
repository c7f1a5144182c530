/*
 * Binds the scrolling group-detail layout, which includes the ratio head and the info layout, and
 * passes its one variable, pageInfo, to the info binding as groupInfo. setPageInfo registers the
 * entity as observed field 0 and sets a dirty bit; executeBindings forwards the entity when dirty,
 * then runs both included bindings' pending work in the same pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each extend to the two included bindings, so the three
 * act as one.
 */
package com.app.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.app.message.BR;
import com.app.message.entity.GroupPageInfoEntity;

public class GroupDetailScrollingLayoutBindingImpl extends GroupDetailScrollingLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    static {
        // Slot 0, the root, includes the ratio head (slot 1) and the info layout (slot 2).
        includes = new ViewDataBinding.IncludedLayouts(3);
        // Slot 0 includes two layouts: the tag strings name the include points, 1 and 2 are the
        // slots their bindings take, and the ids are the layouts inflated there.
        includes.setIncludes(0, new String[]{"group_detail_ratio_head_layout", "group_detail_info_layout"}, new int[]{1, 2}, new int[]{com.app.message.R.layout.group_detail_ratio_head_layout, com.app.message.R.layout.group_detail_info_layout});
    }

    @NonNull
    private final View rootView;
    /**
     * Bits: 0x1 pageInfo replaced or all of its fields changed, 0x2 invalidateAll.
     */
    private long dirtyFlags = -1L;

    public GroupDetailScrollingLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With includes given, mapBindings puts the included layouts' bindings into slots 1 and 2,
        // which the constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, null));
    }

    @Override
    public void setPageInfo(@Nullable GroupPageInfoEntity pageInfo) {
        updateRegistration(0, pageInfo);
        this.pageInfo = pageInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pageInfo);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // 0x3 covers replacing or wholly changing pageInfo (0x1) and invalidateAll (0x2);
        // setGroupInfo then marks the info binding dirty and registers it on the same entity.
        if ((dirtyFlags & 0x3L) != 0L) {
            this.infoLayout.setGroupInfo(this.pageInfo);
        }
        // Runs after setGroupInfo so the info binding sees the new entity in this same pass.
        ViewDataBinding.executeBindingsOn(this.ratioHeadLayout);
        ViewDataBinding.executeBindingsOn(this.infoLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending if this binding or either included one still has work.
        return this.ratioHeadLayout.hasPendingBindings() || this.infoLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        // The included bindings are invalidated too, so the whole tree is redrawn.
        this.ratioHeadLayout.invalidateAll();
        this.infoLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Only whole-entity changes matter here; a single field such as mGroupName is caught by
        // the info binding, which observes the same entity through setGroupInfo.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same owner, so their lifecycle-aware data follows this
        // binding's.
        this.ratioHeadLayout.setLifecycleOwner(lifecycleOwner);
        this.infoLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.pageInfo == variableId) {
            setPageInfo((GroupPageInfoEntity) variable);
            return true;
        }
        return false;
    }

    private GroupDetailScrollingLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, the info layout, is passed before slot 1, the ratio head, as the superclass
        // constructor orders them; swapping the casts fails with a ClassCastException.
        super(bindingComponent, root, 1, (GroupDetailInfoLayoutBinding) bindings[2], (GroupDetailRatioHeadLayoutBinding) bindings[1]);
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        // Marks both as contained, so their rebind requests are handled through this root binding.
        setContainedBinding(this.ratioHeadLayout);
        setContainedBinding(this.infoLayout);
        setRootTag(root);
        invalidateAll();
    }
}
