/*
 * Declares the abstract binding for the section-info layout, exposing its FrameLayout content
 * container and toolbar view as final fields that the subclass constructor sets once. The static
 * bind and inflate overloads all end in ViewDataBinding's bind or inflateInternal with the
 * activity_section_info_activity_new layout id and cast the result to this type. The short forms
 * pass DataBindingUtil's default component.
 */
package com.app.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.LayoutIds;

public abstract class ActivitySectionInfoActivityNewBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout flContentActSectionInfoNew;

    @NonNull
    public final View toolbar;

    /**
     * _localFieldCount is the number of observables the subclass tracks; the generated Impl passes
     * 0 because this layout observes nothing.
     */
    protected ActivitySectionInfoActivityNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flContentActSectionInfoNew
        , View toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContentActSectionInfoNew = flContentActSectionInfoNew;
        this.toolbar = toolbar;
    }
    // static methods
    public static ActivitySectionInfoActivityNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySectionInfoActivityNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    // For Binding Inflation
    @Deprecated
    public static ActivitySectionInfoActivityNewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view tree that already exists instead of inflating a new one; the layout id
        // tells the base class which generated binding to create.
        return (ActivitySectionInfoActivityNewBinding)bind(bindingComponent, view, LayoutIds.activity_section_info_activity_new);
    }

    @Deprecated
    @NonNull
    public static ActivitySectionInfoActivityNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Follows LayoutInflater: with attachToRoot true the inflated tree is added to root,
        // otherwise root only supplies layout parameters.
        return (ActivitySectionInfoActivityNewBinding)inflateInternal(inflater, LayoutIds.activity_section_info_activity_new, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySectionInfoActivityNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySectionInfoActivityNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and attachToRoot false, so the inflated root gets no parent layout
        // parameters and stays detached until the caller adds it.
        return (ActivitySectionInfoActivityNewBinding)inflateInternal(inflater, LayoutIds.activity_section_info_activity_new
            , null, false, bindingComponent);
    }
}
