/*
 * Binds a user avatar layout: a SimpleDraweeView (ivAvatar) for the picture and an ImageView for a
 * badge, filled from five nullable variables (teacher, isEnableClickAvatar, imageUrl, userId,
 * vip). Each setter stores its value, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits under the object lock and updates only the views
 * whose bits are set. The badge is shown when vip or teacher is true, and its image is the vip one
 * whenever vip is true. A click on ivAvatar comes back through _internalCallbackOnClick, which
 * opens the user's profile unless clicks are switched off.
 */
package com.app.bbs.databinding;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.bbs.BindingVariableIds;
import com.app.bbs.DimenIds;
import com.app.bbs.DrawableIds;
import com.app.bbs.callback.ItemClickListener;
import com.app.bbs.t.ImageBindingAdapter;
import com.app.core.RouteNavigator;
import com.app.core.visibility.ViewBindingAdapters;

/**
 * Also serves as the click callback behind mCallback1, so clicks on ivAvatar end in
 * _internalCallbackOnClick of this class.
 */
public class LayoutUserAvatarBindingImpl extends LayoutUserAvatarBinding  implements ItemClickListener.PositionClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Created once in the constructor with id 1 and attached to ivAvatar only on a full refresh
     * (bit 0x20).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    // flag mapping
    // 0: mTeacher
    // 1: mIsEnableClickAvatar
    // 2: mImageUrl
    // 3: mUserId
    // 4: mVip
    // 5: invalidateAll
    private long mDirtyFlags = -1L;

    public LayoutUserAvatarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
            // mapBindings fills three slots: 0 is the root RelativeLayout, 1 the avatar image
            // handed to the superclass, and 2 the badge ImageView.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutUserAvatarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 0 passed up means no observable fields are tracked, which is why onFieldChange has
        // nothing to mark.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            );
        this.ivAvatar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 1);
        // Leaves only the full-refresh bit set, so the first executeBindings sets up the listener,
        // the corner radius, the image and the badge.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing loses no work, because 0x20 is part of every mask
                // executeBindings uses to choose which views to update.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id this layout does not declare returns false. A value of the wrong type for a known
        // id fails its cast with ClassCastException.
        boolean variableSet = true;
        if (BindingVariableIds.teacher == variableId) {
            setTeacher((Boolean) variable);
        }
        else if (BindingVariableIds.isEnableClickAvatar == variableId) {
            setIsEnableClickAvatar((Boolean) variable);
        }
        else if (BindingVariableIds.imageUrl == variableId) {
            setImageUrl((String) variable);
        }
        else if (BindingVariableIds.userId == variableId) {
            setUserId((Integer) variable);
        }
        else if (BindingVariableIds.vip == variableId) {
            setVip((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTeacher(@Nullable Boolean Teacher) {
        // The value is stored before bit 0x1 is marked, so the rebind that follows reads the new
        // value. The other four setters follow the same order with their own bits.
        this.mTeacher = Teacher;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariableIds.teacher);
        super.requestRebind();
    }
    @Override
    public void setIsEnableClickAvatar(@Nullable Boolean IsEnableClickAvatar) {
        this.mIsEnableClickAvatar = IsEnableClickAvatar;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariableIds.isEnableClickAvatar);
        super.requestRebind();
    }
    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariableIds.imageUrl);
        super.requestRebind();
    }
    @Override
    public void setUserId(@Nullable Integer UserId) {
        this.mUserId = UserId;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariableIds.userId);
        super.requestRebind();
    }
    @Override
    public void setVip(@Nullable Boolean Vip) {
        this.mVip = Vip;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariableIds.vip);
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
            // Copying and zeroing the flags under the lock means a setter that runs during this
            // pass marks a fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean teacher = mTeacher;
        boolean androidxDatabindingViewDataBindingSafeUnboxMTeacher = false;
        java.lang.String imageUrl = mImageUrl;
        java.lang.Boolean vip = mVip;
        boolean androidxDatabindingViewDataBindingSafeUnboxMVip = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxMVipMTeacher = false;
        Drawable badgeDrawable = null;

        // 0x31 stands for teacher, vip or a full refresh. vip is unboxed here because both the
        // badge image and the visibility depend on it, and safeUnbox turns null into false.
        if ((dirtyFlags & 0x31L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(mVip)
                    androidxDatabindingViewDataBindingSafeUnboxMVip = androidx.databinding.ViewDataBinding.safeUnbox(vip);
                if((dirtyFlags & 0x30L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxMVip) {
                            // The bits above 0x20 only record which branch was taken. Of these,
                            // 0x100 (vip false) is the one read later to decide whether teacher
                            // must be unboxed.
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x31L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxMVip) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // Only vip or a full refresh swaps the image, because the choice between the two
                // drawables depends on vip alone. A teacher change alone updates only the
                // visibility.
                if((dirtyFlags & 0x30L) != 0) {
                    // vip badge if the user is a vip, teacher badge otherwise
                    badgeDrawable = ((androidxDatabindingViewDataBindingSafeUnboxMVip) ? (androidx.databinding.ViewDataBinding.getDrawableFromResource(mboundView2, DrawableIds.sunland_vip)) : (androidx.databinding.ViewDataBinding.getDrawableFromResource(mboundView2, DrawableIds.teacher)));
                }
        }
        // teacher is unboxed only when vip is false, because a true vip already decides that the
        // badge shows.
        if ((dirtyFlags & 0x100L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(mTeacher)
                    androidxDatabindingViewDataBindingSafeUnboxMTeacher = androidx.databinding.ViewDataBinding.safeUnbox(teacher);
        }

        if ((dirtyFlags & 0x31L) != 0) {

                    // Works as vip || teacher. For example, vip null and teacher true gives false,
                    // then bit 0x100, then true, so booleanToVisibility receives true.
                    androidxDatabindingViewDataBindingSafeUnboxMVipMTeacher = ((androidxDatabindingViewDataBindingSafeUnboxMVip) ? (androidxDatabindingViewDataBindingSafeUnboxMVip) : (androidxDatabindingViewDataBindingSafeUnboxMTeacher));
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listener and the 4f corner radius are set only on a full refresh, since neither
            // depends on a variable.
            this.ivAvatar.setOnClickListener(mCallback1);
                ViewBindingAdapters.setRadius(this.ivAvatar, 4f);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // Runs on an imageUrl change (0x4) or a full refresh. It passes the dimen35 dimension,
            // converted by getDimension, as both size arguments along with the avatar_square
            // drawable, and imageUrl may be null here.
            ImageBindingAdapter.loadImage(this.ivAvatar, imageUrl, this.ivAvatar.getResources().getDimension(DimenIds.dimen35), this.ivAvatar.getResources().getDimension(DimenIds.dimen35), androidx.databinding.ViewDataBinding.getDrawableFromResource(this.ivAvatar, DrawableIds.avatar_square));
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, badgeDrawable);
        }
        // Runs whenever teacher or vip changes, so the badge can hide or show even when its image
        // stays the same.
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView2.setVisibility(ViewBindingAdapters.booleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxMVipMTeacher));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        java.lang.Boolean isEnableClickAvatar = mIsEnableClickAvatar;
        java.lang.Integer userId = mUserId;

        // Without a user id there is no profile to open, so the click does nothing whatever the
        // enable flag holds.
        if (userId == null) {
            return;
        }
        // an unset flag counts as enabled
        if (isEnableClickAvatar == null) {
            // Only an explicit false blocks the click. userId is known to be non-null at this
            // point.
            RouteNavigator.openUserProfile(userId.intValue());
        } else if (isEnableClickAvatar) {
            RouteNavigator.openUserProfile(userId.intValue());
        }
    }
}
