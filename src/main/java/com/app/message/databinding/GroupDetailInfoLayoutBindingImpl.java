/*
 * Binds a GroupPageInfoEntity, groupInfo, to the group detail's info layout: the name view shows
 * mGroupName, and three score tiles show the first three classAffect entries. setGroupInfo
 * registers the entity as observed field 0, sets a dirty bit and asks for a rebind; onFieldChange
 * turns the entity's property changes into further bits. executeBindings takes and clears the bits
 * under the lock and updates only the views whose masks match. Every access to dirtyFlags holds
 * the object's lock, since changes can be reported from other threads than the one that binds.
 */
package com.app.message.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.message.BR;
import com.app.message.entity.GroupPageInfoEntity;
import com.facebook.drawee.view.SimpleDraweeView;

public class GroupDetailInfoLayoutBindingImpl extends GroupDetailInfoLayoutBinding {

    @NonNull
    private final View rootView;
    /** The three score tiles, "binding_22" to "binding_24": each its classAffect entry's remark and score. */
    @NonNull
    private final TextView mboundView22;
    @NonNull
    private final TextView mboundView23;
    @NonNull
    private final TextView mboundView24;
    /**
     * Bits: 0x1 groupInfo replaced or all of its fields changed, 0x2 mGroupName changed, 0x4
     * invalidateAll, 0x8 classAffect changed.
     */
    private long dirtyFlags = -1L;

    public GroupDetailInfoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The views are the layout's "binding_1" to "binding_21", in the order of the superclass
        // parameters, then the score tiles.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, null));
    }

    @Override
    public void setGroupInfo(@Nullable GroupPageInfoEntity groupInfo) {
        // Local field 0 is the only one this binding has (the constructor passes a count of 1), so
        // the entity's change events come back to onFieldChange with localFieldId 0.
        updateRegistration(0, groupInfo);
        this.groupInfo = groupInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.groupInfo);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GroupPageInfoEntity groupInfo = this.groupInfo;
        // Mask 0x7 takes bits 0x1, 0x2 and 0x4 but not 0x8: with only classAffect changed (dirty
        // 0x8), 0x8 & 0x7 is 0 and the name is left alone, while 0x8 & 0xd is 0x8 and the tiles
        // are rebound.
        if ((dirtyFlags & 0x7L) != 0L) {
            TextViewBindingAdapter.setText(this.nameView, groupInfo != null ? groupInfo.getmGroupName() : null);
        }
        // 0xd is 0x1, 0x4 and 0x8; a change of mGroupName alone (0x2) leaves the tiles untouched.
        if ((dirtyFlags & 0xdL) != 0L) {
            List<GroupPageInfoEntity.DistributeEntity> groupInfoClassAffect = groupInfo != null ? groupInfo.getClassAffect() : null;
            TextView[] tiles = {this.mboundView22, this.mboundView23, this.mboundView24};
            for (int i = 0; i < tiles.length; i++) {
                // getFromList gives null for a null list or an index past its end, so with two
                // entries the third tile's text is set to null and cleared.
                GroupPageInfoEntity.DistributeEntity entry = ViewDataBinding.getFromList(groupInfoClassAffect, i);
                // A tile reads remark, a line break, then score: remark "Homework" with score 90
                // gives "Homework" over "90".
                TextViewBindingAdapter.setText(tiles[i], entry != null ? entry.getRemark() + "\n" + entry.getScore() : null);
            }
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
            // Assigns rather than ORs, yet 0x4 matches both masks, so every view is rebound
            // anyway.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // A change of all properties counts like replacing the entity; field ids not listed here
        // return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.mGroupName) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.classAffect) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false, so callers can tell the variable does not belong to this
        // layout.
        if (BR.groupInfo == variableId) {
            setGroupInfo((GroupPageInfoEntity) variable);
            return true;
        }
        return false;
    }

    private GroupDetailInfoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the mapBindings slots, and several neighbouring parameters share a
        // type, so a swap still compiles but fills the wrong fields.
        super(bindingComponent, root, 1, (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (View) bindings[6], (View) bindings[7], (View) bindings[8], (View) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (SimpleDraweeView) bindings[12], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[15], (SimpleDraweeView) bindings[16], (TextView) bindings[17], (RelativeLayout) bindings[18], (RelativeLayout) bindings[19], (RelativeLayout) bindings[20], (LinearLayout) bindings[21]);
        this.rootView = (View) bindings[0];
        // Clearing the tags drops the "binding_N" markers that mapBindings used to find the views.
        this.rootView.setTag(null);
        this.nameView.setTag(null);
        this.mboundView22 = (TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (TextView) bindings[24];
        this.mboundView24.setTag(null);
        setRootTag(root);
        // Runs last, once every view is assigned, so the first pass can reach them all.
        invalidateAll();
    }
}
