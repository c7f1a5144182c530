/*
 * Declares the binding for the view_post_focus layout: the TextView that shows the focus action,
 * plus two bindable variables (a post entity and a PostFocusViewModel) whose setters a subclass
 * implements. Every static inflate and bind factory ends in ViewDataBinding.inflateInternal or
 * bind with the view_post_focus layout id and casts the result to this type. Overloads without a
 * component argument use DataBindingUtil's default component.
 */
package com.app.bbs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ViewPostFocusBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView adapterPostFocus;

    /**
     * Read by getPost; only the subclass's setPost writes it, which also lets it mark the binding
     * dirty.
     */
    @Bindable
    protected com.app.core.greendao.entity.PostDetailEntity mPost;

    @Bindable
    protected com.app.bbs.post.PostFocusViewModel mVmodel;

    /**
     * _localFieldCount is how many observable objects the subclass can register;
     * ViewPostFocusBindingImpl passes 2.
     */
    protected ViewPostFocusBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView adapterPostFocus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adapterPostFocus = adapterPostFocus;
    }

    public abstract void setPost(@Nullable com.app.core.greendao.entity.PostDetailEntity Post);

    @Nullable
    public com.app.core.greendao.entity.PostDetailEntity getPost() {
        return mPost;
    }

    public abstract void setVmodel(@Nullable com.app.bbs.post.PostFocusViewModel Vmodel);

    @Nullable
    public com.app.bbs.post.PostFocusViewModel getVmodel() {
        return mVmodel;
    }

    @NonNull
    public static ViewPostFocusBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the new view is not
        // added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewPostFocusBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPostFocusBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and attachToRoot false, so the returned binding's root view is
        // detached.
        return (ViewPostFocusBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.app.bbs.LayoutIds.view_post_focus, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ViewPostFocusBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ViewPostFocusBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.app.bbs.LayoutIds.view_post_focus, root, attachToRoot, bindingComponent);
    }

    public static ViewPostFocusBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPostFocusBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view must be the root of a view_post_focus layout for the lookup by layout id to produce
        // this binding type.
        return (ViewPostFocusBinding)bind(bindingComponent, view, com.app.bbs.LayoutIds.view_post_focus);
    }

}
