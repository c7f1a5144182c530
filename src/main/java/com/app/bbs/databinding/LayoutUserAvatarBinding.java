/*
 * Declares the typed holder for the user avatar layout: one SimpleDraweeView, ivAvatar, and five
 * nullable bindable values, mImageUrl, mIsEnableClickAvatar, mTeacher, mUserId and mVip. The
 * getters return those fields directly, while the setters are abstract and left to a subclass.
 * Instances come from the inflate overloads, which inflate LayoutIds.layout_user_avatar, or from
 * bind on an existing root view.
 */
package com.app.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.LayoutIds;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class LayoutUserAvatarBinding extends ViewDataBinding {


    // variables
    @Bindable
    protected String mImageUrl;
    /**
     * These are boxed Booleans, so null is a third value distinct from true and false.
     */
    @Bindable
    protected Boolean mIsEnableClickAvatar;
    @Bindable
    protected Boolean mTeacher;
    @Bindable
    protected Integer mUserId;
    @Bindable
    protected Boolean mVip;


    /**
     * _localFieldCount tells the base class how many observable slots the subclass registers. Only
     * the avatar view is passed in.
     */
    protected LayoutUserAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,SimpleDraweeView ivAvatar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
    }

    // variable getters
    @Nullable
    public String getImageUrl() { return mImageUrl;}
    @Nullable
    public Boolean getIsEnableClickAvatar() { return mIsEnableClickAvatar;}
    @Nullable
    public Boolean getTeacher() { return mTeacher;}
    /**
     * This returns null until a value is set, so callers that unbox to int must check first.
     */
    @Nullable
    public Integer getUserId() { return mUserId;}
    @Nullable
    public Boolean getVip() { return mVip;}

    // variable setters
    public abstract void setImageUrl(@Nullable String ImageUrl);
    /**
     * The getters only read the m fields, so a subclass setter has to store into them for a getter
     * to return the new value.
     */
    public abstract void setIsEnableClickAvatar(@Nullable Boolean IsEnableClickAvatar);
    public abstract void setTeacher(@Nullable Boolean Teacher);
    public abstract void setUserId(@Nullable Integer UserId);
    public abstract void setVip(@Nullable Boolean Vip);

    // binding inflate methods

        @NonNull
        public static LayoutUserAvatarBinding inflate(@NonNull LayoutInflater inflater) {
            // This uses the default binding component and inflates with no parent, so the root is
            // not attached.
            return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }

        @NonNull
        public static LayoutUserAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }

        @Deprecated
        @NonNull
        public static LayoutUserAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
            return inflate(inflater, null, false, bindingComponent);
        }

        @Deprecated
        @NonNull
        public static LayoutUserAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
            // inflateInternal inflates by layout id and returns the binding tied to the new root.
            // The cast relies on that id mapping to this type.
            return (LayoutUserAvatarBinding)androidx.databinding.ViewDataBinding
                    .<LayoutUserAvatarBinding>inflateInternal(inflater, LayoutIds.layout_user_avatar, root, attachToRoot, bindingComponent);
        }

    // binding bind methods

        public static LayoutUserAvatarBinding bind(@NonNull View view) {
            return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }

        @Deprecated
        public static LayoutUserAvatarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
            // This maps an existing hierarchy, so view must be the root of an inflated
            // layout_user_avatar.
            return (LayoutUserAvatarBinding)androidx.databinding.ViewDataBinding.<LayoutUserAvatarBinding>bind(bindingComponent, view, LayoutIds.layout_user_avatar);
        }

    // data fields
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivAvatar;

}
