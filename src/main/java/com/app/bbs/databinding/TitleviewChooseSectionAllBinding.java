/*
 * Entry points for the titleview_choose_section_all layout binding. The overloads without a
 * component fill in DataBindingUtil's default component and hand off to the deprecated overloads,
 * which inflate through inflateInternal or bind through ViewDataBinding.bind with this layout id.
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

public abstract class TitleviewChooseSectionAllBinding extends ViewDataBinding {
    @NonNull
    public static TitleviewChooseSectionAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

    }
    @NonNull
    public static TitleviewChooseSectionAllBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToRoot false, so the inflated view is not added to
        // any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Binds a view that already exists, using the default component.
     */
    public static TitleviewChooseSectionAllBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TitleviewChooseSectionAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, 
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout id and returns the binding, typed through the
        // explicit type argument.
        return ViewDataBinding.<TitleviewChooseSectionAllBinding>inflateInternal(inflater, LayoutIds.titleview_choose_section_all, root, attachToRoot, component);

    }
    @Deprecated
    @NonNull
    public static TitleviewChooseSectionAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TitleviewChooseSectionAllBinding>inflateInternal(inflater, LayoutIds.titleview_choose_section_all, null, false, component);

    }


    @Deprecated
    public static TitleviewChooseSectionAllBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the view having been inflated from titleview_choose_section_all.
        return (TitleviewChooseSectionAllBinding)bind(component, view, LayoutIds.titleview_choose_section_all);
    }


    /**
     * Passes the number of observable slots the concrete binding uses up to the base class.
     */
    protected TitleviewChooseSectionAllBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
