/*
 * Entry points for the view_home_bbs_lable layout binding. The plain inflate and bind overloads
 * pass DataBindingUtil's default component to the deprecated overloads, which inflate with
 * inflateInternal or attach to an existing view with ViewDataBinding.bind.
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

public abstract class ViewHomeBbsLableBinding extends ViewDataBinding {
    @NonNull
    public static ViewHomeBbsLableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach flag and adds the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

    }
    @NonNull
    public static ViewHomeBbsLableBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    public static ViewHomeBbsLableBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewHomeBbsLableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, 
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates view_home_bbs_lable and returns the binding typed through the
        // type argument.
        return ViewDataBinding.<ViewHomeBbsLableBinding>inflateInternal(inflater, LayoutIds.view_home_bbs_lable, root, attachToRoot, component);

    }
    @Deprecated
    @NonNull
    public static ViewHomeBbsLableBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means no layout parameters from a parent are applied.
        return ViewDataBinding.<ViewHomeBbsLableBinding>inflateInternal(inflater, LayoutIds.view_home_bbs_lable, null, false, component);

    }


    @Deprecated
    public static ViewHomeBbsLableBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from view_home_bbs_lable.
        return (ViewHomeBbsLableBinding)bind(component, view, LayoutIds.view_home_bbs_lable);
    }


    protected ViewHomeBbsLableBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // Passes the subclass's observable slot count to the base class.
        super(_bindingComponent, _root, _localFieldCount);
    }
}
