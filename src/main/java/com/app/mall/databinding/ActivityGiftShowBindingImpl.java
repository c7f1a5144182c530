/*
 * Fills the gift-show screen from a PayGiftActivityEntity. setActivityEntity registers the entity
 * as observable field 0 and marks it dirty; onFieldChange turns property changes on that entity
 * into dirty bits, and executeBindings uses those bits to update only the affected views. The bits
 * are 0x1 (entity replaced, or all properties changed), 0x2 activityName, 0x4 startTime, 0x8
 * endTime and 0x10 full invalidate, while 0x20 and 0x40 are set only on a local copy during
 * executeBindings. The included IncludeGiftShowBinding in slot 3 receives the same entity and is
 * invalidated, checked, given the lifecycle owner and executed together with this binding.
 */
package com.app.mall.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.mall.BindingVariables;
import com.app.mall.entity.activity.PayGiftActivityEntity;

public class ActivityGiftShowBindingImpl extends ActivityGiftShowBinding  {

@Nullable
private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
@Nullable
private static final android.util.SparseIntArray sViewsWithIds;
static {
// Seven slots in total; the root at index 0 contains one include, which is bound through the
// include_gift_show layout into slot 3.
sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
sIncludes.setIncludes(0, 
new String[] {"include_gift_show"},
new int[] {3},
new int[] {com.app.mall.LayoutIds.include_gift_show});
sViewsWithIds = new android.util.SparseIntArray();
sViewsWithIds.put(com.app.mall.MallViewIds.btn_close, 4);
sViewsWithIds.put(com.app.mall.MallViewIds.layout_bottom, 5);
sViewsWithIds.put(com.app.mall.MallViewIds.btn_ok, 6);
}
// views
@NonNull
private final android.widget.RelativeLayout mboundView0;
@Nullable
private final com.app.mall.databinding.IncludeGiftShowBinding mboundView3;
private long mDirtyFlags = 0xffffffffffffffffL;

public ActivityGiftShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
}
private ActivityGiftShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
// A local field count of 1 reserves observable slot 0, the one that setActivityEntity registers.
super(bindingComponent, root, 1
, (android.widget.ImageView) bindings[4]
, (android.widget.Button) bindings[6]
, (android.widget.RelativeLayout) bindings[5]
, (android.widget.TextView) bindings[1]
, (android.widget.TextView) bindings[2]
);
this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
this.mboundView0.setTag(null);
this.mboundView3 = (com.app.mall.databinding.IncludeGiftShowBinding) bindings[3];
// Makes the include a child of this binding, so its rebinds are driven from here.
setContainedBinding(this.mboundView3);
this.activityName.setTag(null);
this.activityTime.setTag(null);
setRootTag(root);
invalidateAll();
}

@Override
public void invalidateAll() {
synchronized(this) {
        // 0x10 is the full-invalidate bit, and every mask in executeBindings except 0x40 includes
        // it, so every view is rewritten on the next pass.
        mDirtyFlags = 0x10L;
}
mboundView3.invalidateAll();
requestRebind();
}

@Override
public boolean hasPendingBindings() {
synchronized(this) {
if (mDirtyFlags != 0) {
return true;
}
}
if (mboundView3.hasPendingBindings()) {
return true;
}
return false;
}

@Override
public boolean setVariable(int variableId, @Nullable Object variable)  {
boolean variableSet = true;
        if (BindingVariables.activityEntity == variableId) {
            setActivityEntity((PayGiftActivityEntity) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
}

@Override
public void setActivityEntity(@Nullable PayGiftActivityEntity ActivityEntity) {
// Registers the new entity as local field 0 before storing it, so that its property changes reach
// onFieldChange through case 0.
updateRegistration(0, ActivityEntity);
this.activityEntity = ActivityEntity;
synchronized(this) {
    // Bit 0x1 refreshes every view that depends on the entity, including the include.
    mDirtyFlags |= 0x1L;
}
notifyPropertyChanged(BindingVariables.activityEntity);
super.requestRebind();
}

@Override
public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
super.setLifecycleOwner(lifecycleOwner);
mboundView3.setLifecycleOwner(lifecycleOwner);
}

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
switch (localFieldId) {
        case 0 :
            return onActivityEntityChanged((PayGiftActivityEntity) object, fieldId);
}
return false;
}
private boolean onActivityEntityChanged(PayGiftActivityEntity ActivityEntity, int fieldId) {
        // Each recognised property maps to its own bit, so a change to startTime alone (0x4)
        // refreshes only the time text and its visibility; any other property returns false and
        // triggers nothing.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
                    return true;
        }
        else if (fieldId == BindingVariables.activityName) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
                    return true;
        }
        else if (fieldId == BindingVariables.startTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
                    return true;
        }
        else if (fieldId == BindingVariables.endTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
                    return true;
        }
    return false;
}

@Override
protected void executeBindings() {
long dirtyFlags = 0;
synchronized(this) {
    // Takes a snapshot and resets the flags under the lock, so a change that arrives during this
    // pass sets fresh bits for the next one.
    dirtyFlags = mDirtyFlags;
    mDirtyFlags = 0;
}
PayGiftActivityEntity activityEntity = this.activityEntity;
java.lang.String activityEntityEndTime = null;
java.lang.String activityTimeText = null;
java.lang.String activityEntityActivityName = null;
java.lang.String activityEntityStartTime = null;
boolean activityEntityStartTimeNotEmpty = false;
boolean activityEntityEndTimeNotEmpty = false;
boolean activityTimeVisible = false;

if ((dirtyFlags & 0x1fL) != 0) {


    // Mask 0x1d groups entity, startTime, endTime and full invalidate, which are the bits that
    // affect the time line.
    if ((dirtyFlags & 0x1dL) != 0) {
    if (activityEntity != null) {
        // read activityEntity.startTime
        activityEntityStartTime = activityEntity.getStartTime();
        // read activityEntity.endTime
        activityEntityEndTime = activityEntity.getEndTime();
    }
    // read @string/activity_time + activityEntity.startTime
    activityTimeText = activityTime.getResources().getString(com.app.mall.MallStringIds.activity_time) + activityEntityStartTime;
    // read !TextUtils.isEmpty(activityEntity.startTime)
    activityEntityStartTimeNotEmpty = !TextUtils.isEmpty(activityEntityStartTime);
    // String concatenation turns a null time into the text "null"; for example, a null entity
    // gives the resource string followed by "null - null", and the visibility rule then hides it.
    activityTimeText = activityTimeText + " - ";

        if ((dirtyFlags & 0x1dL) != 0) {
            if (activityEntityStartTimeNotEmpty) {
                    // Setting 0x40 records that the start time is non-empty, so the end time is
                    // checked only in that case; for example, start "10:00" and end "" set 0x40,
                    // the end is found empty and the line is hidden.
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }


        activityTimeText = activityTimeText + activityEntityEndTime;
    }


    if ((dirtyFlags & 0x13L) != 0) {


        if (activityEntity != null) {
            // read activityEntity.activityName
            activityEntityActivityName = activityEntity.getActivityName();
        }
    }
}
if ((dirtyFlags & 0x40L) != 0) {
        // read !TextUtils.isEmpty(activityEntity.endTime)
        activityEntityEndTimeNotEmpty = !TextUtils.isEmpty(activityEntityEndTime);
}
if ((dirtyFlags & 0x1dL) != 0) {
        // shown only when both start and end time are set
        activityTimeVisible = activityEntityStartTimeNotEmpty ? activityEntityEndTimeNotEmpty : false;
}
    // Mask 0x11 means the entity is re-sent to the include only when it is replaced or everything
    // is invalidated; property changes on the same entity do not call setGiftActivity again.
    if ((dirtyFlags & 0x11L) != 0) {

        this.mboundView3.setGiftActivity(activityEntity);
    }
    if ((dirtyFlags & 0x13L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityName, activityEntityActivityName);
    }
        if ((dirtyFlags & 0x1dL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityTime, activityTimeText);
            this.activityTime.setVisibility(com.app.core.visibility.ViewBindingAdapters.booleanToVisibility(activityTimeVisible));
        }
    // Runs the include's pending bindings last, after it has been given the entity above.
    executeBindingsOn(mboundView3);
}

    }
