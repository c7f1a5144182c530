/*
 * Binding type for the toolbar_section_send_post layout. It exposes the send and back TextViews as
 * final fields and holds a ConcernedAlbumsViewModel that subclasses set through setVmodel and
 * callers read through getVmodel. The static inflate and bind methods work as in the other
 * bindings: the default component is filled in, and the deprecated overloads do the work with this
 * layout id.
 */
package com.app.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.LayoutIds;

public abstract class ToolbarSectionSendPostBinding extends ViewDataBinding {
    @NonNull
    public static ToolbarSectionSendPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and keeps the caller's parent and attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

    }
    @NonNull
    public static ToolbarSectionSendPostBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach; the caller places the returned root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    public static ToolbarSectionSendPostBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ToolbarSectionSendPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, 
            boolean attachToRoot, @Nullable Object component) {
        // Inflates toolbar_section_send_post and returns the typed binding.
        return ViewDataBinding.<ToolbarSectionSendPostBinding>inflateInternal(inflater, LayoutIds.toolbar_section_send_post, root, attachToRoot, component);

    }
    @Deprecated
    @NonNull
    public static ToolbarSectionSendPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ToolbarSectionSendPostBinding>inflateInternal(inflater, LayoutIds.toolbar_section_send_post, null, false, component);

    }


    @Deprecated
    public static ToolbarSectionSendPostBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only for a view inflated from toolbar_section_send_post, or the cast fails.
        return (ToolbarSectionSendPostBinding)bind(component, view, LayoutIds.toolbar_section_send_post);
    }


    /**
     * Set once in the constructor from the slot that the subclass maps to the send button id.
     */
    @NonNull

    public final android.widget.TextView toolbarBbsBtnSend;

    @NonNull

    public final android.widget.TextView toolbarBbsIvBack;



    @Bindable
    protected com.app.bbs.send.ConcernedAlbumsViewModel mVmodel;
    /**
     * Argument order is send view first, then back view; the subclass must pass its array slots in
     * that order.
     */
    protected ToolbarSectionSendPostBinding(Object _bindingComponent, View _root, int _localFieldCount, 
        android.widget.TextView toolbarBbsBtnSend, android.widget.TextView toolbarBbsIvBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBbsBtnSend = toolbarBbsBtnSend;
        this.toolbarBbsIvBack = toolbarBbsIvBack;
    }


    /**
     * Each concrete binding decides how storing a model affects its views.
     */
    public abstract void setVmodel(@Nullable com.app.bbs.send.ConcernedAlbumsViewModel Vmodel);

    @Nullable
    public com.app.bbs.send.ConcernedAlbumsViewModel getVmodel() {
        return mVmodel;
    }
}
